package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * Supplies localized help text and dialog wording, picked by the game's current language.
 */
public class JigsawTranslationManager {

    private final JigsawGame jigsawGame;

    public String getBottomBarHelpSizeAndRotationBody() {
        String text;
        // The language is read from the game on every call and nothing is cached, so a language
        // change shows up the next time this text is asked for. Because this is a switch on an
        // enum, a null langType throws a NullPointerException here rather than falling back to
        // English.
        switch (this.jigsawGame.langType) {
            case AR:
                text = "حجم اللغز: تحكم في عدد القطع الموجودة باللغزالدوران: تحكم في اذا ما كانت القطع تحتاج للدوران للإتجاة الصحيح قبل وضعها";
                break;
            case CS:
                text = "Velkost Puzzle: Kontroluje počet dílků puzzle.\n\nRotace: kontroluje rotaci dílku.";
                break;
            case DE:
                text = "Puzzlegröße: Kontrolliert die Anzahl an Teilen im Puzzle.\n\nRotation: Kontrolliert ob die Teile vor dem Platzieren in die richtige Richtung gedreht werden müssen.";
                break;
            case EL:
                text = "Μέγεθος Παζλ: ελέγχει τον αριθμό των κομματιών του παζλ.\n\nΠεριστροφή: έλεγχοι εάν τα κομμάτια πρέπει να περιστραφούν προς τη σωστή κατεύθυνση πριν από την τοποθέτηση.";
                break;
            case EN:
            // The default label shares the English branch, so any language without its own case
            // below gets the English text. A label's position inside a switch does not affect
            // matching, so the cases after it are still reached for their own values.
            default:
                // The blank line made by "\n\n" splits the size help from the rotation help into
                // two paragraphs. Most translations keep that split, but the Arabic one has no
                // line break and so shows as one run of text.
                text = "Puzzle Size: controls the number of pieces of the puzzle.\n\nRotation: controls if the pieces need to be rotated to the correct direction before placing.";
                break;
            // Every case ends in break, so nothing falls through. Together with the default label,
            // this means text is always assigned before the return, which is why the compiler
            // accepts the uninitialized local.
            case ES:
                text = "Tamaño del Rompecabezas: controla el número de piezas del puzzle. \n\nRotación: controla si las piezas necesitan ser rotadas en la dirección correcta antes de ubicarlas.";
                break;
            case FR:
                text = "Taille de Puzzle: contrôle le nombre de pièces du puzzle.\n\nRotation: contrôle si les pièces doivent être pivotées dans le bon sens avant d'être placées.";
                break;
            case HI:
                // The Hindi text is split into two literals joined with "+" and forms a single
                // string. The "\n\n" at the end of the first literal is the paragraph break
                // between the two parts.
                text = "पहेली आकर : पहेली केभागो की संख्या को नियंत्रित करता हैं\n\n" +
                        "चक्रानुक्रम: नियंत्रित करता हैंअगरपहेली के भागो कोरखने से पहले सही दिशामें घूमने की आवशयकता हो तो";
                break;
            case ID:
                text = "Ukuran Puzzle: mengontrol jumlah bagian puzzle.\n\nRotasi: mengontrol jika bagian-bagian perlu diputar ke arah yang benar sebelum Anda menempatkannya.";
                break;
            case IT:
                text = "Dimensione: controlla il numero di pezzi del puzzle.\n\nRotazione: controlla se i pezzi devono essere ruotati nella corretta direzione prima di essere posizionati.";
                break;
            case JA:
                text = "パズルの大きさ：パズルのピース数を選択できます。\n\n回転：ピースを当てはめるために正しい角度に回転する必要があるかどうかを決定します。 ";
                break;
            case KO:
                text = "퍼즐 사이즈: 퍼즐 조각들 수를 조정하세요.\n\n회전 : 조각들을 위치시키기 전에 올바른 방향으로 회전시키는 것이 필요할 때 조정하세요.";
                break;
            case NL:
                text = "Puzzelformaat: geeft het aantal puzzelstukjes aan.\n\nRotatie: geeft aan of de stukjes gedraaid moeten worden voor ze gelegd kunnen worden.";
                break;
            case PL:
                text = "Rozmiar Uk\u0142adanki: sprawdza ilo\u015bci cz\u0119\u015bci w Puzzlach.\n\nObr\u00f3t: sprawdza czy cz\u0119\u015bci uk\u0142adanki musz\u0105 by\u0107 obr\u00f3cone do w\u0142a\u015bciwego kierunku przed po\u0142o\u017ceniem.";
                break;
            case PT:
                text = "Tamanho: controla o número de peças do quebra-cabeça.\n\nRotação: controla se a peça tem que ser girada até a direção correta antes de colocar no tabuleiro.";
                break;
            case RU:
                text = "Размер пазлов: определяет количество пазлов в картинке.\n\nПоворот: определяет, нужно ли поворачивать пазлы, чтобы расположить их правильно.";
                break;
            case SV:
                text = "Pusselstorlek: styr antalet pusselbitar.\n\nRotation: kontrollerar om bitarna måste vridas åt rätt håll innan du placerar dem.";
                break;
            case TR:
                text = "Yapboz Boyutu. Yapbozdaki parka sayısını kontrol eder.\n\nRotasyon: Parçaları doğru bir şekilde yerleştirmeden önce döndürülüp döndürülmeyeceğini kontrol eder.";
                break;
            case UK:
                text = "Розмір головоломки: контролює кількість шматочків головоломки.\n\nОбертання: контролює, якщо шматки потрібно обертати в правильному напрямку перед розміщенням.";
                break;
            case ZH_SIMPLIFIED:
                text = "拼图尺寸：控制拼图的数量。\n\n旋转：块在放置之前旋转到正确的方向。";
                break;
            case ZH_TRADITIONAL:
                text = "拼圖尺寸：控制拼圖的數量。\n\n旋轉：塊在放置之前旋轉到正確的方向。";
                break;
        }
        // The result is never null for a non-null language, because every branch assigns a
        // literal.
        return text;
    }

    /**
     * This is the body line of the remove-photo confirmation dialog, with the same language choice
     * and English fallback as the other methods. Callers pair it with getDialogRemovePhotoTitle,
     * so a language added to one switch should also be added to the other, or that language gets
     * English in only one of the two.
     */
    public String getDialogRemovePhotoBody() {
        String text;
        switch (this.jigsawGame.langType) {
            case AR:
                // Arabic: Delete the custom puzzle permanently?
                text = "احذف اللغز المصنوع خصيصا بشكل دائم ؟";
                break;
            case CS:
                // Czech: Really remove your puzzle permanently?
                text = "Opravdu chcete permanentně odstranit vaše puzzle?";
                break;
            case DE:
                // German: Permanently remove your own puzzle?
                text = "Ihr eigenes Puzzle permanent entfernen?";
                break;
            case EL:
                // Greek: Permanent deletion of your puzzle?
                text = "Οριστική κατάργηση του δικού σας παζλ;";
                break;
            case EN:
            // Languages without their own case get this English question, just as in the help
            // text.
            default:
                text = "Permanently remove your custom puzzle?";
                break;
            case ES:
                // Spanish: Permanently remove your personalized puzzle?
                text = "¿Quitar permanentemente tu puzzle a la medida?";
                break;
            case FR:
                // French: Permanently remove your personalized puzzle?
                text = "Retirer de manière permanente votre puzzle personnalisé?";
                break;
            case HI:
                // Hindi: Permanently delete your own puzzle?
                text = "अपनी पहेली स्थायी रूप से हटायें ?";
                break;
            case ID:
                // Indonesian: Permanently remove your own custom puzzle?
                text = "Hapus puzzle kustom Anda secara permanen?";
                break;
            case IT:
                // Italian: Permanently remove your own puzzle?
                text = "Rimuovere per sempre il tuo puzzle personalizzato?";
                break;
            case JA:
                // Japanese: permanently delete this custom puzzle?
                text = "このカスタムパズルを完全に削除しても宜しいですか？";
                break;
            case KO:
                // Korean: Permanently remove your personalized puzzle?
                text = "당신의 맞춤형 퍼즐을 영구히 제거할까요?";
                break;
            case NL:
                // Dutch: Permanently remove your personalized puzzle?
                text = "Je gepersonaliseerde puzzel permanent verwijderen?";
                break;
            case PL:
                // Polish: Permanently remove your puzzle?
                text = "Trwale usunąć twoją układankę?";
                break;
            case PT:
                // Portuguese: Permanently remove your puzzle?
                text = "Remover permanentemente seu quebra-cabeça?";
                break;
            case RU:
                // Russian: Delete your own puzzle permanently?
                text = "Постоянно удалять ваши индивидуальные пазлы?";
                break;
            case SV:
                // Swedish: Permanently remove your puzzle?
                text = "Radera dina pussel permanent?";
                break;
            case TR:
                // Turkish: Permanently remove your custom puzzle?
                text = "Özel yapbozunuz tamamen kaldırılsın mı?";
                break;
            case UK:
                // Ukrainian: Permanently delete the user's puzzle?
                text = "Постійно видаляти головоломку користувача?";
                break;
            case ZH_SIMPLIFIED:
                // Chinese (Simplified): permanently remove your own custom puzzle?
                text = "永久删除您的自定义的拼图？";
                break;
            case ZH_TRADITIONAL:
                // Chinese (Traditional): permanently remove your own custom puzzle?
                text = "永久刪除您的自定義的拼圖？";
                break;
        }
        return text;
    }

    /**
     * This is the title of the same confirmation dialog. Its case list matches the body method one
     * for one.
     */
    public String getDialogRemovePhotoTitle() {
        String text;
        switch (this.jigsawGame.langType) {
            case AR:
                // Arabic: Delete photo?
                text = "احذف الصورة ؟";
                break;
            case CS:
                // Czech: Delete photo?
                text = "Odstranit fotografii?";
                break;
            case DE:
                // German: Remove photo?
                text = "Foto Entfernen?";
                break;
            case EL:
                // Greek: Remove photo?
                text = "Κατάργηση Φωτογραφίας;";
                break;
            case EN:
            default:
                text = "Remove Photo?";
                break;
            case ES:
                // Spanish: Remove photo?
                text = "¿Quitar la Foto?";
                break;
            case FR:
                // French: Remove photo?
                text = "Retire une Photo?";
                break;
            case HI:
                // Hindi: Remove photo?
                text = "फोटो हटायें ";
                break;
            case ID:
                // Indonesian: Remove photo?
                text = "Hapus Foto?";
                break;
            case IT:
                // Italian: Remove photo
                text = "Rimuovere Foto?";
                break;
            case JA:
                // Japanese: Delete Photo
                text = "写真削除の確認";
                break;
            case KO:
                // Korean: Remove photo?
                text = "사진을 제거할까요?";
                break;
            case NL:
                // Dutch: Remove photo?
                text = "Verwijder Foto?";
                break;
            case PL:
                // Polish: Remove photo?
                text = "Usunąć Zdjęcie?";
                break;
            case PT:
                // Portuguese: Remove Photo?
                text = "Apagar Foto?";
                break;
            case RU:
                // Russian: Remove photo?
                text = "Удалить фото?";
                break;
            case SV:
                // Swedish: Remove photo?
                text = "Ta bort Foto?";
                break;
            case TR:
                // Turkish: Remove photo?
                text = "Fotoğraf Kaldırılsın mı?";
                break;
            case UK:
                // Ukrainian: Delete photo?
                text = "Видалити фото?";
                break;
            case ZH_SIMPLIFIED:
                // Chinese (Simplified): Remove photo?
                text = "删除照片？";
                break;
            case ZH_TRADITIONAL:
                // Chinese (Traditional): Remove photo?
                text = "刪除照片？";
                break;
        }
        // As with the other methods, the default label guarantees an assignment, so this returns a
        // non-null literal for any non-null language.
        return text;
    }
}
