package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * Returns localized UI text, chosen by the game's current language.
 */
public class JigsawTranslationManager {
    /**
     * Held for reading langType and selectedTheme on every call, so each getter reflects the
     * current language without caching any text.
     */
    private final JigsawGame jigsawGame;

    /**
     * The translation for a finished download of all photos of the selected theme.
     * @return The localized translation.
     */
    public String getDownloadBatchFinishedSuccess() {
        // The theme name is looked up on each call and spliced into the sentence at a
        // language-dependent position: first for TR and HI, mid-sentence elsewhere, so callers
        // must not append it themselves.
        switch (jigsawGame.langType) {
            case ID: return "Semua foto dari tema " + getThemeName(jigsawGame.selectedTheme) + " telah diunduh! Selamat bersenang-senang!";
            case PL: return "Wszystkie zdjęcia z motywu " + getThemeName(jigsawGame.selectedTheme) + " zostały pobrane! Udanej zabawy!";
            case PT: return "Todas as fotos do tema " + getThemeName(jigsawGame.selectedTheme) + " foram baixadas! Divirta-se!";
            case TR: return getThemeName(jigsawGame.selectedTheme) + " temasındaki bütün fotoğraflar indirildi! Keyfini çıkarın!";
            case ZH_TRADITIONAL: return "所有" + getThemeName(jigsawGame.selectedTheme) + "的主题照片被下載！Have fun!";
            case ZH_SIMPLIFIED: return "所有" + getThemeName(jigsawGame.selectedTheme) + "照片的主题是！";
            case UK: return "\u0412\u0441\u0456 \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0456\u0457 \u0437 \u0442\u0435\u043c\u0430\u0442\u0438\u043ai " + getThemeName(jigsawGame.selectedTheme) + " були завантажені! Веселіться!";
            case RU: return "Все фото из категории " + getThemeName(jigsawGame.selectedTheme) + " были загружены! Веселись!";
            case AR: return "كل الصور في تصنيف " + getThemeName(jigsawGame.selectedTheme) + " تم تحميلها! استمتع!";
            case CS: return "Všechny fotografie z kategorie " + getThemeName(jigsawGame.selectedTheme) + " byly staženy! Hodně štěstí!";
            case NL: return "Alle foto's van het thema " + getThemeName(jigsawGame.selectedTheme) + " zijn gedownload! Veel plezier!";
            case HI: return getThemeName(jigsawGame.selectedTheme) + " विषय की सभी तस्वीरें लोड हो चुकी हैं! मजे करें ";
            case KO: return "이 테마" + getThemeName(jigsawGame.selectedTheme) + "의 모든 사진을 다운로드했습니다. 재미있게 하세요!";
            case DE: return "Alle Fotos des Themas " + getThemeName(jigsawGame.selectedTheme) + " wurden heruntergeladen! Viel Spaß!";
            case IT: return "Tutte le foto del tema " + getThemeName(jigsawGame.selectedTheme) + " sono state scaricate! Buon divertimento!";
            // No space separates the theme name from the following word here, unlike the other
            // languages, so the name runs straight into the next word on screen.
            case ES: return "¡Todas las fotos del tema " + getThemeName(jigsawGame.selectedTheme) + "fueron descargados! ¡Diviértete!";
            case FR: return "Toutes les photos du thème " + getThemeName(jigsawGame.selectedTheme) + " ont été téléchargées! Amusez-vous bien!";
            case JA: return "ジャンル「" + getThemeName(jigsawGame.selectedTheme) + "」の写真がダウンロードされました！お楽しみ下さい！";
            case EN: return "All " + getThemeName(jigsawGame.selectedTheme) + " photos were downloaded! Have fun!";
            case SV: return "Alla foton från temat " + getThemeName(jigsawGame.selectedTheme) + " hämtades! Ha så kul!";
            case EL: return "Όλες οι φωτογραφίες από το θέμα " + getThemeName(jigsawGame.selectedTheme) + " έχουν ληφθεί! Καλή διασκέδαση!";
            // Reached for any langType without its own case, including a null-free value added to
            // the enum later; it repeats the EN text so unsupported languages fall back to
            // English.
            default: return "All " + getThemeName(jigsawGame.selectedTheme) + " photos were downloaded! Have fun!";
        }
    }

    /**
     * The translation for the note that clicking the photo toggles the trophy.
     * @return The localized translation.
     */
    public String getMatchEndNotifyClickToToggleTrophy() {
        // Every listed language returns a fixed string with no theme lookup, so this getter does
        // not depend on selectedTheme being set.
        switch (jigsawGame.langType) {
            case ID: return "Catatan: klik pada foto untuk menunjukkan dan menyembunyikan trofi.";
            case PL: return "Uwaga: kliknij na zdjęcie, aby pokazać i ukryć trofeum.";
            case TR: return "Not: ödülü göstermek veya saklamak için fotoğrafa tıklayın.";
            case ZH_TRADITIONAL: return "注意：點擊照片顯示和隱藏獎杯。";
            case ZH_SIMPLIFIED: return "注意：点击照片显示和隐藏奖杯。";
            case UK: return "Примітка: натисніть на фото, щоб показати і приховати трофей.";
            case RU: return "Внимание: нажмите на фото, чтобы показать и спрятать трофей.";
            case AR: return "ملاحظة: اضغط على الصورة لتظهر وتخفي الجائزة.";
            case CS: return "Poznámka: Klikněte na fotografii pro zobrazení či skrytí trofeje.";
            case NL: return "Let op: klik op de foto om de trofee te tonen of te verbergen.";
            case HI: return "टिप्पणी : तस्वीर पर क्लिक करेंट्रॉफी कोदेखने या छुपाने के लिए";
            case KO: return "노트: 트로피를 보이고 숨기기 위해 사진을 클릭하세요.";
            case DE: return "Hinweis: Klicke auf das Foto um die Trophäe anzuzeigen oder zu verstecken.";
            case IT: return "Nota: Clicca sulla foto per mostrare e nascondere il trofeo.";
            case ES: return "Nota: haz click en la foto para mostrar y esconder el trofeo.";
            case FR: return "Remarque: cliquez sur la photo pour afficher et masquer le trophée.";
            case PT: return "Dica: clique na foto para mostrar ou esconder o troféu.";
            case JA: return "補足：写真をクリックしてトロフィー表示のオン/オフを切り替えられます。";
            case EN: return "Note: click on the photo to show and hide the trophy.";
            case SV: return "Obs: Klicka på bilden för att visa och dölja trofén.";
            case EL: return "Σημείωση: κάντε κλικ στη φωτογραφία για εμφάνιση και απόκρυψη του τρόπαιου.";
            // Same English fallback as EN; keep the two in step when changing the wording.
            default: return "Note: click on the photo to show and hide the trophy.";
        }
    }

    /**
     * Return restore button label.
     * @return restore button translation.
     */
    public String getDialogButtonTextRestore() {

        // Case order differs from the other getters but has no effect, since each case returns
        // immediately and no case falls through.
        switch (jigsawGame.langType) {
            case ID: return "kembalikan";
            case PL: return "przywróć";
            // TR returns the English word, so Turkish users see the same label as the default.
            case TR: return "restore";
            case UK: return "b\u0456\u0434\u043d\u043e\u0432\u043b\u0435\u043d\u043d\u044f";
            case RU: return "восстановить";
            case HI: return "पुनःस्थापन";
            case AR: return "استرجاع";
            case CS: return "obnovit";
            case NL: return "herstellen";
            case ZH_TRADITIONAL: return "恢復";
            case ZH_SIMPLIFIED: return "恢复";
            case KO: return "복구";
            case IT: return "ripristina";
            case DE: return "restaurieren";
            case ES: return "Restaura";
            case FR: return "rétablir";
            case PT: return "restaurar";
            case JA: return "リストア";
            case EN: return "restore";
            case SV: return "återställ";
            case EL: return "Επαναφορά";
            // Matches EN so that languages without a case still get a label rather than an empty
            // button.
            default: return "restore";
        }
    }

    /**
     * Return buy button label.
     * @return buy button translation.
     */
    public String getDialogButtonTextBuy() {
        // Labels are returned with the casing used per language (lowercase in most, capitalized in
        // a few), so any uppercasing for display must be done by the caller.
        switch (jigsawGame.langType) {
            case ID: return "beli";
            case PL: return "kup";
            case TR: return "satın Al";
            case UK: return "k\u0443\u043f\u0438\u0442\u0438";
            case RU: return "купить";
            case HI: return "\u0959\u0930\u0940\u0926\u0947";
            case AR: return "شراء";
            case CS: return "zakoupit";
            case NL: return "koop";
            case ZH_TRADITIONAL: return "購買";
            case ZH_SIMPLIFIED: return "购买";
            case KO: return "구입";
            case IT: return "acquista";
            case DE: return "kaufen";
            case ES: return "compra";
            case FR: return "acheter";
            case PT: return "comprar";
            case JA: return "購入する";
            case EN: return "buy";
            case SV: return "köpa";
            case EL: return "αγορά";
            // English fallback identical to EN.
            default: return "buy";
        }
    }

    /**
     * Return restore dialog title when no purchases are found.
     * @return restore dialog title translation text.
     */
    public String getDialogRestoreDidntHaveTitle() {
        // Titles are mostly title-cased; JA carries a trailing space, which a caller comparing or
        // measuring the text would see.
        switch (jigsawGame.langType) {
            case ID: return "Tidak Ada Pembelian yang Ditemukan";
            case PL: return "Nie Wykryto Zakupów";
            case TR: return "Satın Alım Bulunmadı";
            case UK: return "Не знайдено закупок";
            case RU: return "Покупок не обнаружено";
            case HI: return "कोई खरीद नहीं मिली";
            case AR: return "\u0644\u0645 \u064a\u062a\u0645 \u0627\u0644\u0639\u062b\u0648\u0631 \u0639\u0644\u064a \u0645\u0634\u062a\u0631\u064a\u0627\u062a";
            case CS: return "Nebyla nalezena žádná koupě";
            case NL: return "Geen Aankopen Gevonden";
            case ZH_TRADITIONAL: return "沒有發現購買";
            case ZH_SIMPLIFIED: return "没有发现购买";
            case KO: return "구매 내역이 없습니다";
            case IT: return "Nessun acquisto trovato";
            case DE: return "Keine Käufe gefunden";
            case FR: return "Aucun achat trouvé";
            case ES: return "No se Encontraron Compras";
            case PT: return "Nenhuma Compra";
            case JA: return "購入履歴が見つかりません ";
            case EN: return "No Purchases Found";
            case SV: return "Inga inköp funna";
            case EL: return "Δεν Βρέθηκαν Αγορές";
            // English fallback identical to EN; every branch returns a non-null string, so callers
            // need no null check.
            default: return "No Purchases Found";
        }
    }
}
