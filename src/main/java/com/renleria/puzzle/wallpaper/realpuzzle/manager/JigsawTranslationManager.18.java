package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * Supplies localized text chosen by the game's current language, such as the
 * title and body strings for the permission rationale and the
 * permanently-denied prompt.
 */
public class JigsawTranslationManager {
    private final JigsawGame jigsawGame;

    /**
     * Returns the title of the dialog that explains why the permission is requested. Every branch
     * assigns text exactly once and ends in break, so each language yields exactly one string.
     */
    public String getDialogPermissionRationaleTitle() {
        String text;
        // Switching on an enum throws NullPointerException when langType is null, so the game's
        // language must be set before any dialog text is requested. The same holds for the other
        // two switches.
        switch (jigsawGame.langType) {
            case FR:
                text = "L'Autorisation est Nécessaire";
                break;
            case DE:
                text = "Berechtigung ist erforderlich";
                break;
            case AR:
                text = "هناك حاجة إلى إذن";
                break;
            case KO:
                text = "허가가 필요합니다";
                break;
            case ZH_TRADITIONAL:
                text = "需要權限";
                break;
            case ZH_SIMPLIFIED:
                text = "需要权限";
                break;
            case RU:
                text = "Разрешение необходимо";
                break;
            case HI:
                text = "अनुमति की जरूरत है";
                break;
            case ID:
                text = "Izin Diperlukan";
                break;
            case ES:
                text = "El Permiso es Necesario";
                break;
            case PT:
                text = "Permissão Necessária";
                break;
            case IT:
                text = "Autorizzazione è Necessaria";
                break;
            case PL:
                text = "Potrzebne jest Pozwolenie";
                break;
            // EN shares its branch with default, so any language value without its own case,
            // including one added to the enum later, shows the English title. The cases below this
            // label are still matched normally, because the position of a case label inside a
            // switch does not affect which labels are reached.
            case EN:
            default:
                text = "Permission Needed";
                break;
            case TR:
                text = "İzin Gerekiyor";
                break;
            case UK:
                text = "Дозвіл необхідний";
                break;
            case NL:
                text = "Toestemming Nodig is";
                break;
            case SV:
                text = "Tillstånd Behövs";
                break;
            case JA:
                text = "許可が必要です";
                break;
            case EL:
                text = "Η άδεια είναι απαραίτητη.";
                break;
            case CS:
                text = "je zapotřebí povolení";
                break;
        }
        return text;
    }

    /**
     * Returns the rationale body for the current language. The Portuguese text mentions creating
     * puzzles from the album, so it is worded differently from the other languages.
     */
    public String getDialogPermissionRationaleBody() {
        String text;
        switch (jigsawGame.langType) {
            case FR:
                text = "Cette autorisation est nécessaire pour télécharger et créer de nouvelles photos. Sans elle, vous ne pourrez pas télécharger de nouveaux casse-tête.";
                break;
            case DE:
                text = "Diese Berechtigung ist zum Herunterladen und Erstellen neuer Fotos erforderlich. Ohne sie können Sie kein neues Puzzle herunterladen.";
                break;
            case AR:
                text = "هناك حاجة إلى هذا الإذن لتحميل وخلق صور جديدة. وبدون ذلك فلن تتمكن من تحميل أي لغز جديد.";
                break;
            case KO:
                text = "이 권한은 새 사진을 다운로드하고 작성하는 데 필요합니다. 그것 없이는 새로운 퍼즐을 다운로드 할 수 없습니다.";
                break;
            case ZH_TRADITIONAL:
                text = "需要此權限才能下載和創建新照片。 沒有它，你將不能下載任何新的謎題。";
                break;
            case ZH_SIMPLIFIED:
                text = "需要此权限才能下载和创建新照片。 没有它，你将不能下载任何新的谜题。";
                break;
            case RU:
                text = "Это разрешение необходимо для загрузки и создавать новые фотографии. Без него вы не будете в состоянии загрузить любую новую головоломку.";
                break;
            case HI:
                text = "यह अनुमति डाउनलोड करने और नई तस्वीरें बनाने की जरूरत है। इसके बिना आप किसी भी नई पहेली डाउनलोड करने में सक्षम नहीं होगा।";
                break;
            case ID:
                text = "Izin ini diperlukan untuk men-download dan membuat foto baru. Tanpa itu Anda tidak akan dapat mendownload puzzle baru.";
                break;
            case ES:
                text = "Este permiso es necesario para descargar y crear nuevas fotos. Sin ella no podrás descargar ningún nuevo rompecabezas.";
                break;
            case PT:
                text = "Esta permissão é necessária para baixar fotos ou criar puzzles do álbum. Sem a permissão não conseguirá baixar fotos novas ou criar puzzles do álbum.";
                break;
            case IT:
                text = "Questa autorizzazione è necessaria per scaricare e creare nuove foto. Senza di essa non sarà in grado di scaricare qualsiasi nuovo puzzle.";
                break;
            case PL:
                text = "Uprawnienie to jest potrzebne, aby pobrać i tworzenie nowych zdjęć. Bez niego nie będzie mógł pobrać jakąkolwiek nową zagadkę.";
                break;
            // As in the title method, EN and every language with no case of its own share this
            // English body, and the later cases still match normally.
            case EN:
            default:
                text = "This permission is needed to download and create new photos. Without it you won't able to download any new puzzle.";
                break;
            case TR:
                text = "Bu izin, yeni fotoğraflar indirmek ve oluşturmak için gereklidir. Onsuz, yeni bir bulmaca indirmek mümkün olmayacaktır.";
                break;
            case UK:
                text = "Цей дозвіл необхідно для завантаження і створювати нові фотографії. Без нього ви не будете в змозі завантажити будь-яку нову головоломку.";
                break;
            case NL:
                text = "Deze toestemming is nodig om te downloaden en nieuwe foto's. Zonder dat doe je niet in staat om een nieuwe puzzel te downloaden.";
                break;
            case SV:
                text = "Behövs detta tillstånd för att ladda ner och skapa nya bilder. Utan den kommer du inte kunna ladda ner alla nya pussel.";
                break;
            case JA:
                text = "この許可は、新しい写真をダウンロードして作成するために必要です。 それがなければ、新しいパズルをダウンロードすることはできません。";
                break;
            case EL:
                text = "Αυτή η άδεια είναι απαραίτητη για να κατεβάσετε και να δημιουργήσουν νέες φωτογραφίες. Χωρίς αυτό δεν θα μπορείτε να κατεβάσετε οποιοδήποτε νέο παζλ.";
                break;
            case CS:
                text = "Toto oprávnění je zapotřebí stáhnout a vytvořit nové fotografie. Bez něj nebudete moci stahovat žádné nové puzzle.";
                break;
        }
        return text;
    }

    /**
     * Unlike the two methods above, EN has its own case here and the default returns different
     * wording, so a language with no case of its own gets "Change Permission on Settings?" while
     * English gets "Change Permission (Settings)?".
     */
    public String getDialogPermissionDeniedForeverTitle() {
        String text;
        switch (jigsawGame.langType) {
            case FR:
                text = "Changer d'autorisation?";
                break;
            case DE:
                text = "Änderungsberechtigung?";
                break;
            case AR:
                text = "تغيير إذن؟";
                break;
            case KO:
                text = "권한을 변경 하시겠습니까?";
                break;
            case ZH_TRADITIONAL:
                text = "更改權限？";
                break;
            case ZH_SIMPLIFIED:
                text = "更改权限？";
                break;
            case RU:
                text = "Изменение разрешения?";
                break;
            case HI:
                text = "अनुमति बदलें?";
                break;
            case ID:
                text = "Ubah izin?";
                break;
            // Spanish, Portuguese and Japanese mention the Settings screen in the title, while the
            // other languages only ask about changing the permission.
            case ES:
                text = "¿Cambiar permiso (Configuración)?";
                break;
            case PT:
                text = "Ajustar Permissão (Configurações)?";
                break;
            case IT:
                text = "Modificare il Permesso?";
                break;
            case PL:
                text = "Zmień pozwolenie?";
                break;
            // EN is kept apart from default on purpose; merging them would change either the
            // English title or the fallback title.
            case EN:
                text = "Change Permission (Settings)?";
                break;
            case TR:
                text = "İzin değiştirilsin mi?";
                break;
            case UK:
                text = "Зміна дозволу?";
                break;
            case NL:
                text = "toestemming te veranderen?";
                break;
            case SV:
                text = "Ändra tillstånd?";
                break;
            case JA:
                text = "権限を変更しますか (設定)？";
                break;
            case EL:
                text = "Αλλάξτε την άδεια;";
                break;
            case CS:
                text = "Změnit oprávnění?";
                break;
            // This default is required, not only a fallback: without it the compiler would reject
            // "return text" because text might be unassigned.
            default:
                text = "Change Permission on Settings?";
                break;
        }
        return text;
    }

    /**
     * The permanently-denied prompt reuses the rationale body word for word, so any edit to
     * getDialogPermissionRationaleBody changes the text of both dialogs.
     */
    public String getDialogPermissionDeniedForeverBody() {
        return getDialogPermissionRationaleBody();
    }
}
