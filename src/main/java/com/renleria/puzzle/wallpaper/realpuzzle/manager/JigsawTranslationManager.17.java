package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * Localized dialog text lookups, each choosing a string by the game's current language.
 */
public class JigsawTranslationManager {
    /**
     * Each lookup reads the language from this game object at call time, so a language change
     * applies to the next string requested, with nothing cached here.
     */
    private final JigsawGame jigsawGame;

    /**
     * Body text for a restore that found no purchases. Every case names the Apple ID, so this text
     * belongs to the store restore flow.
     */
    public String getDialogRestoreDidntHaveBody() {
        // Switching on an enum throws NullPointerException when the value is null, so langType
        // must be set before any dialog asks for text. The default branch does not cover null.
        switch (jigsawGame.langType) {
            case ID:
                return "Tidak ada pembelian yang ditemukan untuk dikembalikan di Apple ID Anda.";
            case PL:
                return "Nie wykryto zakupów, aby przywrócić je po twoim Apple ID.";
            case TR:
                return "Apple ID’nizde restore edilcek alımlar bulunmadı.";
            case UK:
                return "Не знайдено закупокдля оновлення на Вашому Apple ID.";
            case CS:
                return "Na vašem Apple ID nebyly nalezeny žádné koupě k obnově.";
            case AR:
                return "لم يتم العثور علي مشتريات ليتم استرجاعها علي حساب أبل خاصتك";
            case HI:
                return "पुनःस्थापन के लिए कोई खरीद नहीं मिली आपकी Apple ID.पर ";
            case DE:
                return "Keine Käufe gefunden um durch Ihre Apple ID wiederherzustellen.";
            case NL:
                return "Geen aankopen gevonden om opnieuw in te stellen op je Apple ID.";
            case IT:
                return "Nessun acquisto trovato da ripristinare nel tuo ID Apple.";
            case RU:
                return "Не обнаружены покупки для восстановления на твоем Apple ID.";
            case KO:
                return "당신의 애플 ID에서 복구할 구매 내역이없습니다.";
            case ZH_TRADITIONAL:
                return "沒有從你的Apple ID恢復中找到之前的購買";
            case ZH_SIMPLIFIED:
                return "没有你的Apple ID恢复中从找到之前的购买";
            case JA:
                return "このApple IDに関連付けられた購入履歴が見つかりません。";
            case SV:
                return "Inga inköp fanns att återställa på ditt Apple-ID.";
            case ES:
                return "No se encontraron compras para restaurar en tu identificación de Apple.";
            case EL:
                return "Δεν βρέθηκαν αγορές για να αποκατασταθεί στο Apple ID σας.";
            case FR:
                return "Aucun achat trouvé pour rétablir votre Apple ID.";
            case EN:
                return "No purchases found to restore on your Apple ID.";
            case PT:
                return "Não foram encontradas compras no seu Apple ID.";
            // Any language constant without its own case, including ones added to the enum later,
            // falls back to this English text. Keep it equal to the EN case so both paths show the
            // same message.
            default:
                return "No purchases found to restore on your Apple ID.";
        }
    }

    /**
     * Shared by both buying and restoring while a store transaction is pending. The ellipsis marks
     * an ongoing wait, so callers are expected to replace or dismiss this text when the
     * transaction ends.
     */
    public String getBuyOrRestoreTransactionsPleaseWait() {
        switch (jigsawGame.langType) {
            case ID:
                return "Mohon tunggu...";
            case PL:
                return "Proszę czekać...";
            case TR:
                return "Lütfen bekleyin...";
            case UK:
                return "Будь ласка, зачекайте...";
            case CS:
                return "Počkejte prosím...";
            case AR:
                return "برجاء الانتظار...";
            case HI:
                // The escape stands for one Devanagari character. It is written as an escape
                // inside an otherwise literal string, so keep it as one code point when editing;
                // splitting or normalizing it changes the rendered word.
                return "कृपया इंत\u095bार करें …";
            case DE:
                return "Bitte warten...";
            case NL:
                return "Wachten a.u.b. ...";
            case IT:
                return "Attendere prego...";
            case RU:
                return "Минуточку...";
            case KO:
                return "잠시만 기다리세요...";
            case ZH_TRADITIONAL:
                return "請稍候...";
            case ZH_SIMPLIFIED:
                return "请稍候...";
            case JA:
                return "少々お待ち下さい...";
            case SV:
                return "Vänta...";
            case ES:
                return "Por favor, espera...";
            case EL:
                return "Παρακαλώ περιμένετε...";
            case FR:
                return "Merci d'attendre...";
            case EN:
                return "Please wait...";
            case PT:
                return "Aguarde um momento...";
            // This matches the EN case, so languages without a translation get the English prompt.
            default:
                return "Please wait...";
        }
    }

    /**
     * Title shown alongside getDialogWarningRotationOnBody. When adding a language, add a case to
     * both methods, or that language will show a translated title over an English body, or the
     * reverse.
     */
    public String getDialogWarningRotationOnTitle() {
        switch (jigsawGame.langType) {
            case ID:
                return "Rotasi Bagian: Nyala";
            case PL:
                return "Obracanie Puzzlami: Włącz";
            case TR:
                return "Parça Rotasyonu: Aç";
            case UK:
                return "Вращати шматок: Вкл";
            case CS:
                return "Rotace dílku: Zapnout";
            case AR:
                return "إيقاف:دوران القطع ";
            case HI:
                return "भाग चक्रानुक्र: चालू";
            case DE:
                return "Teilerotation: An";
            case NL:
                return "Roteren: Aan";
            case IT:
                return "Rotazione: On";
            case RU:
                return "Поворот пазла: Вкл";
            case KO:
                return "조각 회전: 온";
            case ZH_TRADITIONAL:
                return "旋轉片：開";
            case ZH_SIMPLIFIED:
                return "旋转片：开";
            case JA:
                return "ピースの回転: オン";
            case SV:
                return "Bitrotation: Av";
            case ES:
                return "Rotación: Encendido";
            case EL:
                return "Περιστροφή: On";
            case FR:
                return "Rotation: On";
            case EN:
                return "Rotation: On";
            case PT:
                return "Rotação: Ligada";
            // The English fallback must stay in step with the EN case above.
            default:
                return "Rotation: On";
        }
    }

    /**
     * This body asks the player to confirm that piece rotation should stay on. The dialog that
     * shows it decides what happens on confirm or cancel; this method only supplies the text.
     */
    public String getDialogWarningRotationOnBody() {
        switch (jigsawGame.langType) {
            case ID:
                return "Rotasi bagian dinyalakan. Rotasi membuat teka-teki jauh lebih sulit, jadi harap mengkonfirmasi bahwa Anda menginginkannya.";
            case PL:
                return "Obracanie puzzlami włączone. Obrót sprawia zagadki znacznie trudniejsze, więc proszę potwierdzić, że chcesz.";
            case TR:
                return "Parça rotasyonu açıldı. Rotasyon yüzden bunu istediğinizi teyit ediniz, bulmaca çok daha zor hale getirir.";
            case UK:
                return "Вращати шматок було включено. Обертання робить головоломки набагато складніше, тому, будь ласка, переконайтеся, що ви хотете.";
            case CS:
                return "Rotace dílku zapnuto. Rotace dělá hádanky mnohem obtížnější, tak prosím potvrďte, že chcete.";
            case AR:
                return "تحولت دوران القطع على. دوران يجعل الألغاز أكثر صعوبة بكثير، لذا يرجى تأكيد أنك تريد ذلك.";
            case HI:
                return "भाग चक्रानुक्र चालू किया गया था। रोटेशन पहेली ज्यादा मुश्किल इसलिए कृपया पुष्टि करें कि आप यह चाहते हैं बनाता है।";
            case DE:
                return "Teilerotation eingeschaltet wurde. Rotation macht die Rätsel viel schwieriger, so bestätigen Sie bitte, dass Sie es wollen.";
            case NL:
                return "Stuk roteren werd ingeschakeld. Rotatie maakt de puzzels veel moeilijker, dus gelieve te bevestigen dat u het wilt.";
            case IT:
                return "Rotazione pezzo è stato acceso. Rotazione rende i puzzle molto più difficile, quindi conferma che si desidera.";
            case RU:
                return "Кусок вращение было включено. Вращение делает головоломки гораздо сложнее, поэтому, пожалуйста, убедитесь, что вы хотите.";
            case KO:
                return "조각 회전에가되었습니다. 회전은 그래서 당신이 그것을를 확인하시기 바랍니다, 퍼즐 훨씬 더 어렵게 만든다.";
            case ZH_TRADITIONAL:
                return "旋轉片被打開。轉動使難題更加困難，所以請確認你想要它。";
            case ZH_SIMPLIFIED:
                return "旋转片被打开。转动使难题更加困难，所以请确认你想要它。";
            case JA:
                return "ピースの回転がオンになりました。回転はそうあなたがそれをすることを確認してください、パズルがはるかに困難になります。";
            case SV:
                return "Bitrotation slogs på. Rotation gör pussel mycket svårare, så bekräfta att du vill ha det.";
            case ES:
                return "La rotación de piezas fue encendida. La rotación hace que el rompecabeza seja mucho más difícil, por lo que debes confirmar si lo desea.";
            case EL:
                return "περιστροφή κομμάτι ενεργοποιημένη. Περιστροφή κάνει το παζλ πολύ πιο δύσκολη, γι 'αυτό παρακαλώ να επιβεβαιώσετε ότι θέλετε.";
            case FR:
                return "Piece rotation a été allumé. Rotation rend les puzzles beaucoup plus difficile, s'il vous plaît afin de confirmer que vous voulez.";
            case EN:
                return "Piece rotation was turned on. Rotation makes the puzzles much more difficult, so please confirm that you want it.";
            case PT:
                return "Rotação de peça foi ligado. A rotação faz com que os quebra-cabeças fiquem muito mais difíceis, então por favor, confirme que você deseja.";
            // The fallback repeats the EN text. Keep the two identical so untranslated languages
            // read exactly like English users do.
            default:
                return "Piece rotation was turned on. Rotation makes the puzzles much more difficult, so please confirm that you want it.";
        }
    }
}
