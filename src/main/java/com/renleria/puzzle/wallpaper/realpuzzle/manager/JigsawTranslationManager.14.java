package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * Provides localized message strings picked according to the game's selected language.
 */
public class JigsawTranslationManager {

    /**
     * Every getter reads langType from this game on each call. The value is never cached, so the
     * language used always matches the game's current setting.
     */
    private final JigsawGame jigsawGame;

    /**
     * Returns the message for a failed Store launch in the current language. The language is read
     * on every call, so a change to jigsawGame.langType takes effect on the next call without
     * rebuilding this object.
     */
    public String getErrorFailedToLaunchStore() {
        String errFailedToLaunchStore;
        // The switch is on the enum value, so a null langType throws NullPointerException before
        // any branch runs. Any constant without its own case, including one added to the enum
        // later, falls through to the English text in the default branch.
        switch (jigsawGame.langType) {
            case TR:
                errFailedToLaunchStore = "Mağaza başlatılamadı.";
                break;
            case PT:
                errFailedToLaunchStore = "Falha ao abrir a Loja.";
                break;
            case FR:
                errFailedToLaunchStore = "Impossible de lancer la Store.";
                break;
            case ES:
                errFailedToLaunchStore = "No se pudo lanzar la Tienda.";
                break;
            case RU:
                errFailedToLaunchStore = "Не удалось запустить магазин.";
                break;
            case DE:
                errFailedToLaunchStore = "Fehler bei der Eröffnung des Stores.";
                break;
            case NL:
                errFailedToLaunchStore = "Winkel laden mislukt.";
                break;
            case IT:
                errFailedToLaunchStore = "Errore nell'avvio dello Store.";
                break;
            case PL:
                errFailedToLaunchStore = "Nie udało się uruchomić Sklepu.";
                break;
            case CS:
                errFailedToLaunchStore = "Nelze načíst Obchod.";
                break;
            case EL:
                errFailedToLaunchStore = "Αποτυχία εκκίνησης του καταστήματος.";
                break;
            case ZH_SIMPLIFIED:
                errFailedToLaunchStore = "无法启动商店";
                break;
            case AR:
                errFailedToLaunchStore = "فشل فى فتح المتجر";
                break;
            case HI:
                errFailedToLaunchStore = "स्टोर लांच करने में असफलता";
                break;
            case ZH_TRADITIONAL:
                errFailedToLaunchStore = "無法啟動商店";
                break;
            case JA:
                errFailedToLaunchStore = "ストアの起動に失敗しました。";
                break;
            case KO:
                errFailedToLaunchStore = "스토어를 런치하는데 실패했습니다.";
                break;
            case ID:
                errFailedToLaunchStore = "Gagal membuka Store.";
                break;

            case SV:
                errFailedToLaunchStore = "Misslyckades att öppna affären.";
                break;

            case UK:
                errFailedToLaunchStore = "Не вдалося запустити магазин.";
                break;

            // EN shares its text with default, so English is also the fallback for any unlisted
            // language.
            case EN:
            default:
                errFailedToLaunchStore = "Failed to launch the Store.";
                break;
        }
        return errFailedToLaunchStore;
    }

    /**
     * Returns the message for a failed match load in the current language. Every branch assigns
     * before the break, so the returned value is never null.
     */
    public String getErrorLoadingMatch() {
        String errLoadingMatch;
        switch (jigsawGame.langType) {
            case TR:
                errLoadingMatch = "Eşleşme yüklenirken hata meydana geldi";
                break;
            case PT:
                errLoadingMatch = "Erro carregando partida";
                break;
            case FR:
                errLoadingMatch = "Erreur chargement correspondant";
                break;
            case ES:
                errLoadingMatch = "Error al descargar la pareja";
                break;
            case RU:
                errLoadingMatch = "Ошибка при загрузке";
                break;
            case DE:
                errLoadingMatch = "Fehler beim laden des Match";
                break;
            case NL:
                errLoadingMatch = "Wedstrijd laden mislukt";
                break;
            case IT:
                errLoadingMatch = "Errore nel caricamento della partita";
                break;
            case PL:
                errLoadingMatch = "Błąd dopasowania";
                break;
            case CS:
                errLoadingMatch = "Chyba při načítání";
                break;
            case EL:
                errLoadingMatch = "Αποτυχία φόρτωσης του αγώνα";
                break;
            case ZH_SIMPLIFIED:
                errLoadingMatch = "匹配加载错误";
                break;
            case AR:
                errLoadingMatch = "خطأ في تحميل المثيل";
                break;
            case HI:
                errLoadingMatch = "मैच लोड करने में त्रुटि";
                break;
            case ZH_TRADITIONAL:
                errLoadingMatch = "匹配加載錯誤";
                break;
            case JA:
                errLoadingMatch = "データの読み込みエラー";
                break;
            case KO:
                errLoadingMatch = "로딩 매치 에러가 발생했습니다";
                break;
            case ID:
                errLoadingMatch = "Gagal memuat kecocokan";
                break;

            case SV:
                errLoadingMatch = "Fel att ladda match";
                break;

            case UK:
                errLoadingMatch = "Помилка завантаження";
                break;

            // EN and any unlisted language both get the English text.
            case EN:
            default:
                errLoadingMatch = "Error loading match";
                break;
        }
        return errLoadingMatch;
    }

    /**
     * Returns the message for a photo the user picked that could not be opened, in the current
     * language.
     */
    public String getErrorFailedToReadPickedPhoto() {
        String errFailedToReadPickedPhoto;
        switch (jigsawGame.langType) {
            case TR:
                errFailedToReadPickedPhoto = "Seçili fotoğraf açılırken hata meydana geldi";
                break;
            case PT:
                errFailedToReadPickedPhoto = "Falha ao abrir foto selecionada";
                break;
            case FR:
                errFailedToReadPickedPhoto = "Impossible d'ouvrir la photo sélectionnée";
                break;
            case ES:
                errFailedToReadPickedPhoto = "No se pudo abrir la foto seleccionada";
                break;
            case RU:
                errFailedToReadPickedPhoto = "Не удалось открыть выбранное фото";
                break;
            case DE:
                errFailedToReadPickedPhoto = "Fehler beim Öffnen des ausgewählten Fotos";
                break;
            case NL:
                errFailedToReadPickedPhoto = "Gekozen foto openen mislukt";
                break;
            case IT:
                errFailedToReadPickedPhoto = "Errore nell'apertura della foto selezionata";
                break;
            case PL:
                errFailedToReadPickedPhoto = "Nie udało się otworzyć wybranego zdjęcia";
                break;
            case CS:
                errFailedToReadPickedPhoto = "Nelze otevřít označené foto";
                break;
            case EL:
                errFailedToReadPickedPhoto = "Αποτυχία ανοίγματος της επιλεγμένης φωτογραφίας";
                break;
            case ZH_SIMPLIFIED:
                errFailedToReadPickedPhoto = "无法打开所选的照片";
                break;
            case AR:
                errFailedToReadPickedPhoto = "فشل في فتح الصورة المختارة";
                break;
            case HI:
                errFailedToReadPickedPhoto = "चुनी हुई तस्वीर खोलने में असफलता";
                break;
            case ZH_TRADITIONAL:
                errFailedToReadPickedPhoto = "無法打開所選的照片";
                break;
            case JA:
                errFailedToReadPickedPhoto = "選択した写真を開けませんでした";
                break;
            case KO:
                errFailedToReadPickedPhoto = "선택한 사진을 여는데 실패했습니다";
                break;
            case ID:
                errFailedToReadPickedPhoto = "Gagal membuka foto yang dipilih";
                break;

            case SV:
                errFailedToReadPickedPhoto = "Misslyckades att öppna valt foto";
                break;

            case UK:
                errFailedToReadPickedPhoto = "Не вдалося відкрити обрану фотографію";
                break;

            case EN:
                errFailedToReadPickedPhoto = "Failed to open selected photo";
                break;
            // Unlike the other getters, EN and the default branch return different texts here. EN
            // gets "open selected photo", while any other value gets "read selected photo".
            // Folding EN into the default would change the English message.
            default:
                errFailedToReadPickedPhoto = "Failed to read selected photo";
                break;
        }
        return errFailedToReadPickedPhoto;
    }

    /**
     * Returns the prefix or message for a failed share in the current language. Only some
     * languages end with ": ", so a caller that appends details gets different spacing depending
     * on the language.
     */
    public String getErrorFailedToShare() {
        String errFailedToShare;
        switch (jigsawGame.langType) {
            case TR:
                errFailedToShare = "Paylaşım yaparken hata meydana geldi";
                break;
            case PT:
                errFailedToShare = "Falha ao compartilhar: ";
                break;
            case FR:
                errFailedToShare = "Impossible de partager: ";
                break;
            case ES:
                errFailedToShare = "No se pudo compartir";
                break;
            case RU:
                errFailedToShare = "Не удалось поделиться: ";
                break;
            case DE:
                errFailedToShare = "Fehler beim Teilen: ";
                break;
            case NL:
                errFailedToShare = "Delen mislukt: ";
                break;
            case IT:
                errFailedToShare = "Errore nella condivisione: ";
                break;
            case PL:
                errFailedToShare = "Nie udało się udostępnić";
                break;
            case CS:
                errFailedToShare = "Nelze sdílet";
                break;
            case EL:
                errFailedToShare = "Αποτυχία να μοιραστείτε: ";
                break;
            case ZH_SIMPLIFIED:
                errFailedToShare = "无法分享: ";
                break;
            case AR:
                errFailedToShare = "فشل في المشاركة";
                break;
            case HI:
                errFailedToShare = "साँझा करने में असफलता";
                break;
            case ZH_TRADITIONAL:
                errFailedToShare = "無法分享: ";
                break;
            case JA:
                // This string ends with a full-width colon and no trailing space, unlike the ASCII
                // ": " used by other languages.
                errFailedToShare = "共有できませんでした：";
                break;
            case KO:
                errFailedToShare = "공유를 실패했습니다: ";
                break;
            case ID:
                errFailedToShare = "Gagal berbagi";
                break;

            case SV:
                errFailedToShare = "Misslyckades att dela: ";
                break;

            case UK:
                errFailedToShare = "Неможливо поширити";
                break;

            case EN:
            default:
                // Some translations end with ": " and others do not. Text appended after this
                // string reads as "label: detail" in the first group and runs straight on in the
                // second. A caller that adds its own separator would double it for the first
                // group.
                errFailedToShare = "Failed to share: ";
                break;
        }
        return errFailedToShare;
    }

    /**
     * Returns the subject line for sharing a finished puzzle by email, in the current language.
     * English is used for EN and for any language without its own case.
     */
    public String getShareEmailTitle() {
        String shareEmailTitle;
        switch (jigsawGame.langType) {
            case TR:
                shareEmailTitle = "Az önce bitirdiğim yapboza bir bak!";
                break;
            case PT:
                shareEmailTitle = "Veja o Quebra-Cabeça que eu terminei!";
                break;
            case FR:
                shareEmailTitle = "Regardez le puzzle que je viens juste de terminer!";
                break;
            case ES:
                shareEmailTitle = "¡Fíjate en el puzzle que acabo de terminar!";
                break;
            case RU:
                shareEmailTitle = "Посмотри-ка на пазл, который я решил!";
                break;
            case DE:
                shareEmailTitle = "Seht euch das Puzzle an, das ich gerade beendet habe!";
                break;
            case NL:
                shareEmailTitle = "Bekijk de puzzel die ik net heb gemaakt!";
                break;
            case IT:
                shareEmailTitle = "Dai un'occhiata al puzzle che ho appena finito!";
                break;
            case PL:
                shareEmailTitle = "Sprawdź Układankę. Właśnie skończyłem!";
                break;
            case CS:
                shareEmailTitle = "Hele! Tohle jsem složil!";
                break;
            case EL:
                shareEmailTitle = "Τσέκαρε το παζλ που μόλις τελείωσα!";
                break;
            case ZH_SIMPLIFIED:
                shareEmailTitle = "看看我刚刚完成的拼图！";
                break;
            case AR:
                shareEmailTitle = "شاهد اللغز الذي أنهيته للتو!";
                break;
            case HI:
                shareEmailTitle = "मेरी अभी खत्म हुई पहेली देखें";
                break;
            case ZH_TRADITIONAL:
                shareEmailTitle = "看看我剛剛完成的拼圖!";
                break;
            case JA:
                shareEmailTitle = "こんなパズルを自作しました！";
                break;
            case KO:
                shareEmailTitle = "방금 내가 완료한 퍼즐을 검토하세요";
                break;
            case ID:
                shareEmailTitle = "Lihat puzzle yang baru saya selesaikan!";
                break;

            case SV:
                shareEmailTitle = "Kolla in pusslet jag nyss skapade!";
                break;

            case UK:
                shareEmailTitle = "Перевірте головоломку яку я тільки що закінчив!";
                break;

            // EN and the default share one text, so unlisted languages get the English subject.
            case EN:
            default:
                shareEmailTitle = "Check out the Puzzle I just finished!";
                break;

        }
        return shareEmailTitle;
    }
}
