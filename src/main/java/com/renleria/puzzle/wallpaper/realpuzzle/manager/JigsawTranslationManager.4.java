package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

// Localized text lookups for the download-failure messages and the too-many-pieces dialog body,
// chosen by the game's current language type.
public class JigsawTranslationManager {
    /**
     * Each getter reads langType at call time, so a language change applies to the next lookup
     * with no cached strings to clear.
     */
    private final JigsawGame jigsawGame;
    
    /**
     * Returns the message for a download that fails because there is no connection. It never
     * returns null, because every path leaves at least the English text.
     */
    public String getDownloadFailedNoInternet() {
        // This English value is the result for any language without its own case, so it must stay
        // equal to the EN case text.
        String text = "No Internet to download photos";
        // Switching on the enum throws NullPointerException when langType is null, so a language
        // must be set before any text is requested.
        switch(jigsawGame.langType) {
            case EN: text = "No Internet to download photos"; break;
            case FR: text = "Pas d'internet pour télécharger les photos"; break;
            case ES: text = "No hay internet para descargar las fotos"; break;
            case DE: text = "Kein Internet um die Fotos herunterzuladen"; break;
            case NL: text = "Geen Internet om foto's te downloaden"; break;
            case EL: text = "Δεν υπάρχει Internet για να κατεβάσετε φωτογραφίες"; break;
            case IT: text = "Nessuna connessione per scaricare foto"; break;
            case PT: text = "Sem Internet para baixar as fotos"; break;
            case RU: text = "Нет соединения с интернетом для загрузки фото"; break;
            case ZH_TRADITIONAL: text = "沒有網下載照片"; break;
            case ZH_SIMPLIFIED: text = "没有网下载照片"; break;
            case JA: text = "写真ダウンロードのためのインターネットがありません。"; break;
            case KO: text = "사진들을 다운로드할 인터넷이 없습니다";break;
            case SV: text = "Inget internet för att ladda ner bilder"; break;
            // The default label sits in the middle of the cases, but every case ends in break, so
            // its position changes nothing. A language with no case here falls through to default
            // and keeps the English text set above.
            default: break;
            case ID: text = "Tidak ada Internet untuk mengunduh foto"; break;
            case PL: text = "Brak Internetu, aby pobrać zdjęcia"; break;
            case AR: text = "لا يوجد انترنت لتنزيل الصور"; break;
            case CS: text = "Bez internetového připojení"; break;
            case TR: text = "Fotoğrafları indirmek için internet bağlantısı yok"; break;
            case HI: text = "तस्वीर डाउनॅलोड करने के लिएइंटरनेट नही हैं"; break;
            case UK: text = "Нема Інтернета для завантаження фотографій"; break;
        }
        return text;
    }
    /**
     * Returns the message for a download that fails for some other reason, worded as a question
     * about the connection. It never returns null.
     */
    public String getDownloadFailedCommError() {
        // This is the fallback for languages with no case, and it must stay equal to the EN text.
        String text = "Failed to download photos. No Internet?";
        switch(jigsawGame.langType) {
            case EN: text = "Failed to download photos. No Internet?"; break;
            case DE: text = "Fotos konnten nicht heruntergeladen werden. Kein Internet?"; break;
            case NL: text = "Foto's downloaden mislukt. Geen Internet?"; break;
            case EL: text = "Απέτυχε η λήψη φωτογραφιών. Δεν υπάρχει Internet;"; break;
            case FR: text = "Echec dans le téléchargement de photos. Pas d'Internet?"; break;
            case ZH_TRADITIONAL: text = "無法下載照片。沒有網？"; break;
            case ZH_SIMPLIFIED: text = "无法下载照片。没有网？"; break;
            case IT: text = "Errore nello scaricamento delle foto. Nessuna connessione?"; break;
            case JA: text = "写真ダウンロードに失敗しました。インターネット接続をご確認下さい。"; break;
            case KO: text = "사진들을 다운로드하는데 실패했습니다. 인터넷이 없나요?";break;
            case PT: text = "Falha ao baixar as fotos. Sem Internet?"; break;
            case RU: text = "Не удалось загрузить фото. Нет соединения с интернетом?"; break;
            case ES: text = "No se pudieron descargar las fotos. ¿No hay Internet?"; break;
            case SV: text = "Misslyckades att ladda ner bilder. Inget Internet?"; break;
            // Unlisted languages drop to this default and return the English fallback set before
            // the switch.
            default: break;
            case ID: text = "Gagal mengunduh foto. Tidak ada Internet?"; break;
            case PL: text = "Nie udało się pobrać zdjęć. Brak Internetu?"; break;
            case AR: text = "فشل في تنزيل الصور. لا يوجد انترنت ؟"; break;
            case CS: text = "Nelze stáhnout fotografie. Zkontrolujte vaše připojení!"; break;
            case TR: text = "Fotoğraflar indirilemedi. İnternetiniz yok mu?"; break;
            case HI: text = "तस्वीरेंडाउनॅलोड करने में असफल । इंटरनेट नही"; break;
            case UK: text = "Не вдалося завантажити фотографії. Нема Інтернета?"; break;
        }
        return text;
    }
    /**
     * isApple only picks between "iPad" and tablet wording inside each language. Every case needs
     * both variants so the choice still holds after the language is picked.
     */
    public String getDialogTooManyPiecesBody(boolean isApple) {
        // The fallback must carry the same isApple split as the EN case; otherwise unlisted
        // languages would show the wrong device wording.
        String text = isApple ? "This puzzle size works best on an iPad. Try anyway?" : "This puzzle size works best on Tablets. Try anyway?";
        // Adding a language means adding a case to all three switches. A language left out of one
        // of them silently gets English there.
        switch(jigsawGame.langType) {
            case EN: text = isApple ? "This puzzle size works best on an iPad. Try anyway?" : "This puzzle size works best on Tablets. Try anyway?"; break;
            case FR: text = isApple ? "Cette taille de puzzle fonctionne mieux sur iPad. Essayez de toute façon?" : "Cette taille de puzzle fonctionne mieux sur tablette. Essayez de toute façon?"; break;
            case ES: text = isApple ? "Este tamaño de rompecabezas funciona mejor en un iPad. ¿Intentar de todas formas?" : "Este tamaño de rompecabezas funciona mejor en Tabletas. ¿Intentar de todas formas?"; break;
            case DE: text = isApple ? "Diese Puzzlegröße funktioniert am besten am iPad. Trotzdem versuchen?" : "Diese Puzzlegröße funktioniert am besten mit Tablets. Trotzdem versuchen?"; break;
            case NL: text = isApple ? "Dit puzzelformaat werkt het beste op een iPad. Toch proberen?" : "Dit puzzelformaat werkt het beste op een Tablet. Toch proberen?"; break;
            case EL: text = isApple ? "Αυτό το μέγεθος παζλ λειτουργεί καλύτερα σε ένα iPad. Δοκιμή έτσι κι αλλιώς;" : "Αυτό το μέγεθος παζλ λειτουργεί καλύτερα σε τάμπλετ. Δοκιμή έτσι κι αλλιώς;"; break;
            case IT: text = isApple ? "Questo puzzle è più adatto ad un iPad. Vuoi provare comunque?" : "Questo puzzle è più adatto ad un Tablet. Vuoi provare comunque?"; break;
            case PT: text = isApple ? "Esse tamanho funciona melhor no iPad. Tentar mesmo assim?" : "Esse tamanho funciona melhor em Tablets. Tentar mesmo assim?"; break;
            case RU: text = isApple ? "Этот размер пазлов лучше всего подходит для iPad. Всё равно попробовать?" : "Этот размер пазла лучше всего подходит для планшета. Всё равно попробовать?"; break;
            case ZH_TRADITIONAL: text = isApple ? "這個拼圖的大小最適合在iPad上玩。試試呢？" : "這個難題的大小最適合平板電腦上玩。試試呢？"; break;
            case ZH_SIMPLIFIED: text = isApple ? "这个拼图的大小最适合在iPad上玩。试试呢？" : "这个难题的大小最适合平板电脑上。试试呢？"; break;
            case JA: text = isApple ? "このパズルの大きさはiPadに最適ですが、続行しますか？ " : "このパズルの大きさはタブレットに最適ですが、続行しますか？ "; break;
            case KO: text = isApple ? "이 퍼즐 사이즈는 아이패드에서 제일 잘 됩니다. 어쩻든 해보시겠습니까?" : "이 퍼즐 사이즈는 태블릿에서 제일 잘 됩니다. 어쩻든 해보시겠습니까? "; break;
            case SV: text = isApple ? "Denna pusselstorlek fungerar bäst på en iPad. Försök ändå?" : "Denna pusselstorlek fungerar bäst på plattor. Försök ändå?"; break;
            // Same mid-switch default as the other getters: harmless because each case breaks, and
            // unlisted languages keep the English text from above.
            default: break;
            case ID: text = isApple ? "Ukuran puzzle ini terbaik untuk iPad. Coba saja?" : "Ukuran puzzle ini terbaik untuk Tablet. Coba saja?"; break;
            case PL: text = isApple ? "Ten rozmiar puzzli najlepiej działa na iPadzie. Mimo to wciąż chcesz spróbować?" : "Ten rozmiar puzzli najlepiej działa na Tabletach. Mimo to wciąż chcesz spróbować?"; break;
            case AR: text = isApple ? "يعمل لغز بهذا الحجم بشكل أفضل علي الآيباد. أتريد تجربته بغض النظر عن ذلك ؟" : "يعمل لغز بهذا الحجم بشكل أفضل علي الجهاز اللوحي. أتريد تجربته بغض النظر عن ذلك ؟"; break;
            case CS: text = isApple ? "Tato velikost vyhovuje iPadu! Chcete ji zkusit?" : "Tato velikost vyhovuje tabletům! Chcete ji zkusit?"; break;
            case TR: text = isApple ? "Bu yapboz boyutu en iyi iPad’de çalışır. Yine de denemek ister misiniz?" : "Bu yapboz boyutu en iyi Tabletlerde çalışır. Yine de denemek ister misiniz?"; break;
            case HI: text = isApple ? "ये पहेली आकार iPad पर उत्तम काम करता हैं!ऐसे ही एस्तेमाल करें?" : "ये पहेली आकार Tablets पर उत्तम काम करता हैं!ऐसे ही एस्तेमाल करें?"; break;
            case UK: text = isApple ? "Розмір цієї головоломки найкраще працює на IPad. Все одно спробувати?" : "Розмір цієї головоломки найкраще працює на Tablets. Все одно спробувати?" ; break;
        }
        return text;
    }
}
