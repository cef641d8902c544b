package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;

// Localized text lookups for the game's UI.
public class JigsawTranslationManager {
    /**
     * Read on every lookup rather than cached, so a change to jigsawGame.langType shows up in the
     * next string requested without rebuilding this manager.
     */
    private final JigsawGame jigsawGame;

    /**
     * Maps a theme to its English display name. Display names need not match the constant:
     * PAINTINGS shows as "Arts" and URBAN as "Cities", so the label cannot be derived from name().
     * A null themeType throws NullPointerException at the switch, as Java does for a switch on a
     * null enum.
     */
    private String getThemeNameEnglish(JigsawPuzzleTheme themeType) {
        String themeName;
        switch (themeType) {
            case AIRPLANES: themeName = "Airplanes";
                break;
            case ANIMALS: themeName = "Animals";
                break;
            case BEACHES: themeName = "Beaches";
                break;
            case BIRDS: themeName = "Birds";
                break;
            case BRIDGES: themeName = "Bridges";
                break;
            case CARS: themeName = "Cars";
                break;
            case CASTLES: themeName = "Castles";
                break;
            case CAVES: themeName = "Caves";
                break;
            case FLOWERS: themeName = "Flowers";
                break;
            case FRUITS: themeName = "Fruits";
                break;
            case HOLIDAYS: themeName = "Holidays";
                break;
            case INSECTS: themeName = "Insects";
                break;
            case LAKES: themeName = "Lakes";
                break;
            case LANDMARKS: themeName = "Landmarks";
                break;
            case LIGHTHOUSES: themeName = "Lighthouses";
                break;
            case MOUNTAINS: themeName = "Mountains";
                break;
            case OCEAN: themeName = "Ocean";
                break;
            case PAINTINGS: themeName = "Arts";
                break;
            case PETS: themeName = "Pets";
                break;
            case ROADS: themeName = "Roads";
                break;
            case SHIPS: themeName = "Ships";
                break;
            case SPORTS: themeName = "Sports";
                break;
            case TRAINS: themeName = "Trains";
                break;
            case URBAN: themeName = "Cities";
                break;
            case WEATHER: themeName = "Weather";
                break;
            case USER_CUSTOM: themeName = "Your Photos!";
                break;
            // A theme without a case here shows its raw constant name, for example "AIRPLANES",
            // instead of failing. Adding a theme therefore needs a case in each of the three
            // theme-name methods, or it appears in upper case in that language.
            default: themeName = themeType.name();
                break;
        }
        return themeName;
    }

    /**
     * Indonesian counterpart of the English theme names. It has the same case list, the same null
     * behaviour and the same fallback to the constant name.
     */
    private String getThemeNameIndonesian(JigsawPuzzleTheme themeType) {
        String themeName;
        switch (themeType) {
            case AIRPLANES: themeName = "Pesawat";
                break;
            case ANIMALS: themeName = "Hewan";
                break;
            case BEACHES: themeName = "Pantai";
                break;
            case BIRDS: themeName = "Burung";
                break;
            case BRIDGES: themeName = "Jembatan";
                break;
            case CARS: themeName = "Mobil";
                break;
            case CASTLES: themeName = "Istana";
                break;
            case CAVES: themeName = "Gua";
                break;
            case FLOWERS: themeName = "Bunga";
                break;
            case FRUITS: themeName = "Buah";
                break;
            case HOLIDAYS: themeName = "Liburan";
                break;
            case INSECTS: themeName = "Serangga";
                break;
            case LAKES: themeName = "Danau";
                break;
            case LANDMARKS: themeName = "Tonggak batas";
                break;
            case LIGHTHOUSES: themeName = "Mercusuar";
                break;
            case MOUNTAINS: themeName = "Pegunungan";
                break;
            case OCEAN: themeName = "Lautan";
                break;
            case PAINTINGS: themeName = "Seni";
                break;
            case PETS: themeName = "Peliharaan";
                break;
            case ROADS: themeName = "Jalan";
                break;
            case SHIPS: themeName = "Kapal";
                break;
            case SPORTS: themeName = "Olahraga";
                break;
            case TRAINS: themeName = "Kereta api";
                break;
            case URBAN: themeName = "Kota";
                break;
            case WEATHER: themeName = "Cuaca";
                break;
            case USER_CUSTOM: themeName = "Foto-foto Anda!";
                break;
            default: themeName = themeType.name();
                break;
        }
        return themeName;
    }

    /**
     * Portuguese counterpart of the English theme names. It has the same case list, the same null
     * behaviour and the same fallback to the constant name.
     */
    private String getThemeNamePortuguese(JigsawPuzzleTheme themeType) {
        String themeName;
        switch (themeType) {
            case AIRPLANES: themeName = "Aviões";
                break;
            case ANIMALS: themeName = "Animais";
                break;
            case BEACHES: themeName = "Praias";
                break;
            case BIRDS: themeName = "Pássaros";
                break;
            case BRIDGES: themeName = "Pontes";
                break;
            case CARS: themeName = "Carros";
                break;
            case CASTLES: themeName = "Castelos";
                break;
            case CAVES: themeName = "Cavernas";
                break;
            case FLOWERS: themeName = "Flores";
                break;
            case FRUITS: themeName = "Frutas";
                break;
            case HOLIDAYS: themeName = "Feriados";
                break;
            case INSECTS: themeName = "Insetos";
                break;
            case LAKES: themeName = "Lagos";
                break;
            case LANDMARKS: themeName = "Pontos Turísticos";
                break;
            case LIGHTHOUSES: themeName = "Faróis";
                break;
            case MOUNTAINS: themeName = "Montanhas";
                break;
            case OCEAN: themeName = "Oceano";
                break;
            case PAINTINGS: themeName = "Artes";
                break;
            case PETS: themeName = "Bichos de Estimação";
                break;
            case ROADS: themeName = "Estradas";
                break;
            case SHIPS: themeName = "Barcos";
                break;
            case SPORTS: themeName = "Esportes";
                break;
            case TRAINS: themeName = "Trens";
                break;
            case URBAN: themeName = "Cidades";
                break;
            case WEATHER: themeName = "Estações";
                break;
            case USER_CUSTOM: themeName = "Suas Fotos!";
                break;
            default: themeName = themeType.name();
                break;
        }
        return themeName;
    }

    /**
     * Builds the sign-in failure message for the current language, with the numeric code appended
     * last in every language. The code is written as plain decimal digits, so a negative code
     * keeps its minus sign. A null langType throws NullPointerException at the switch.
     */
    public String getGoogleGamesLoginError(int code) {
        String errorMessage;
        switch (jigsawGame.langType) {
            case ID: errorMessage = "Error masuk ke Google Games: " + code;
                break;
            case PL: errorMessage = "Błąd logowania do Google Games: " + code;
                break;
            case TR: errorMessage = "Google Games’e giriş yaparken hata meydana geldi: " + code;
                break;
            case UK: errorMessage = "Помилка входу на Google Games: " + code;
                break;
            case CS: errorMessage = "Chyba při načítání Google Games: " + code;
                break;
            case AR: errorMessage = "فشل في الدخول علي ألعاب جوجل " + code;
                break;
            case HI: errorMessage = "गूगल गेम्स में जाने में असफलता : " + code;
                break;
            case DE: errorMessage = "Fehler der Anmeldung auf Google Games: " + code;
                break;
            case NL: errorMessage = "Inloggen op Google Games mislukt: " + code;
                break;
            case IT: errorMessage = "Errore nell'accesso a Google Games: " + code;
                break;
            case RU: errorMessage = "Произошла ошибка при входе в Google Games: " + code;
                break;
            case KO: errorMessage = "구글 게임에 서명하는 동안 에러가 발생했습니다: " + code;
                break;
            case ZH_TRADITIONAL: errorMessage = "谷歌遊戲登錄的錯誤: " + code;
                break;
            case ZH_SIMPLIFIED: errorMessage = "谷歌游戏登录的错误: " + code;
                break;
            case JA: errorMessage = "Google Gamesへのログインエラー：" + code;
                break;
            case SV: errorMessage = "Fel att logga in på Google Games: " + code;
                break;
            case ES: errorMessage = "Error al iniciar sesión en Google Games: " + code;
                break;
            case EL: errorMessage = "Σφάλμα σύνδεσης στο Google Games: " + code;
                break;
            case FR: errorMessage = "Erreur connexion sur Google Games: " + code;
                break;
            case EN: errorMessage = "Error signing in on Google Games: " + code;
                break;
            case PT: errorMessage = "Erro logando no Google Games: " + code;
                break;
            // Languages without their own case fall back to the English text, so a new language
            // constant still gets a readable message.
            default: errorMessage = "Error signing in on Google Games: " + code;
                break;
        }
        return errorMessage;
    }

    /**
     * Label for themes that are not yet finished on the theme selection screen. ZH_TRADITIONAL,
     * ZH_SIMPLIFIED and JA return the same characters; they are kept as separate cases so each can
     * change on its own.
     */
    public String getSelectThemeScreenUnfinishedLabel() {
        String label;
        switch (jigsawGame.langType) {
            case ID: label = "tidak selesai";
                break;
            case PL: label = "nieukończone";
                break;
            case TR: label = "tamamlanmadı";
                break;
            case UK: label = "\u043d\u0435\u0437\u0430\u043a\u0456\u043d\u0447\u0435\u043di";
                break;
            case CS: label = "nedokončeno";
                break;
            case AR: label = "غير منتهي";
                break;
            case HI: label = "अधूरा";
                break;
            case DE: label = "unvollendet";
                break;
            case NL: label = "onafgemaakt";
                break;
            case IT: label = "incompleto";
                break;
            case RU: label = "Не завершено";
                break;
            case KO: label = "완료 안됨";
                break;
            case ZH_TRADITIONAL: label = "未完成";
                break;
            case ZH_SIMPLIFIED: label = "未完成";
                break;
            case JA: label = "未完成";
                break;
            case SV: label = "oavslutat";
                break;
            case ES: label = "incompleto";
                break;
            case EL: label = "ημιτελή";
                break;
            case FR: label = "non fini";
                break;
            case EN: label = "unfinished";
                break;
            case PT: label = "continuar";
                break;
            default: label = "unfinished";
                break;
        }
        return label;
    }

    /**
     * Progress text for a theme. Word order follows each language, so the two numbers do not
     * always appear in argument order. For solved = 3 and total = 10, EN gives "Solved 3 of 10",
     * DE gives "3 von 10 gelöst", TR gives "10 fotoğraftan 3’i çözüldü." and KO gives "10 개 중 3 개가
     * 해결됨". The numbers are concatenated as decimal digits with no locale formatting or range
     * check, so zero, negative values and solved > total all print as given.
     */
    public String getSolvedXOfYText(int solved, int total) {
        String text;
        switch (jigsawGame.langType) {
            case ID: text = "Memecahkan " + solved + " dari " + total;
                break;
            case PL: text = "Rozwiązano " + solved + " z " + total;
                break;
            // Turkish puts total before solved, so swapping the arguments here would silently flip
            // the meaning.
            case TR: text = total + " fotoğraftan " + solved + "’i çözüldü.";
                break;
            case UK: text = "\u0412\u0438\u0440i\u0448\u0435\u043d\u043e " + solved + " з " + total;
                break;
            case CS: text = "Vyřešeno " + solved + " ze " + total;
                break;
            case AR: text = "تم حل " + solved + " من " + total;
                break;
            // The Hindi text has no spaces around the numbers; for 3 of 10 it yields "3में
            // से10हल".
            case HI: text = solved + "में से" + total + "हल";
                break;
            case DE: text = solved + " von " + total + " gelöst";
                break;
            case NL: text = solved + " van " + total + " opgelost";
                break;
            case IT: text = "Risolti " + solved + " su " + total;
                break;
            case RU: text = "Решено " + solved + " из " + total;
                break;
            // Korean and both Chinese forms also put total first.
            case KO: text = total + " 개 중 " + solved + " 개가 해결됨";
                break;
            case ZH_TRADITIONAL: text = "解決" + total + "中的" + solved + "個";
                break;
            case ZH_SIMPLIFIED: text = "解决" + total + "中的" + solved + "个";
                break;
            case JA: text = solved + "/" + total + "クリア";
                break;
            case SV: text = "Löste " + solved + " av " + total;
                break;
            case ES: text = "Resueltos " + solved + " de " + total;
                break;
            case EL: text = "Λύθηκαν " + solved + " από " + total;
                break;
            case FR: text = "Résolu " + solved + " sur " + total;
                break;
            case EN: text = "Solved " + solved + " of " + total;
                break;
            case PT: text = "Feito " + solved + " de " + total;
                break;
            // Unlisted languages get the English form.
            default: text = "Solved " + solved + " of " + total;
                break;
        }
        return text;
    }

    /**
     * Text shown while the splash screen loads. The Hindi value ends in a trailing space, which is
     * part of the returned string.
     */
    public String getSplashLoadingText() {
        String text;
        switch (jigsawGame.langType) {
            case ID: text = "Memuat";
                break;
            case PL: text = "Ładowanie";
                break;
            case TR: text = "Yükleniyor";
                break;
            case UK: text = "Загрузка";
                break;
            case CS: text = "Načítání";
                break;
            case AR: text = "تحميل";
                break;
            case HI: text = "\u0932\u094b\u0921 \u0939\u094b \u0930\u0939\u093e\u0901\u0939\u0948\u0902 ";
                break;
            case DE: text = "Laden";
                break;
            case NL: text = "Laden";
                break;
            case IT: text = "Caricamento";
                break;
            case RU: text = "Загружаемся";
                break;
            case KO: text = "로딩중";
                break;
            case ZH_TRADITIONAL: text = "加載";
                break;
            case ZH_SIMPLIFIED: text = "加载";
                break;
            case JA: text = "読み込み中";
                break;
            case SV: text = "Laddar";
                break;
            case ES: text = "Cargando";
                break;
            case EL: text = "Φόρτωση";
                break;
            case FR: text = "Chargement";
                break;
            case EN: text = "Loading";
                break;
            case PT: text = "Carregando";
                break;
            default: text = "Loading";
                break;
        }
        return text;
    }

    /**
     * Label for the control that downloads every photo. As with the other lookups, languages
     * without a case get the English text.
     */
    public String getScreenPhotosDownloadAllText() {
        String label;
        switch (jigsawGame.langType) {
            case ID: label = "Unduh Semua";
                break;
            case PL: label = "Pobierz Wszystkie";
                break;
            case TR: label = "Hpesini İndir";
                break;
            case UK: label = "Завантажити все";
                break;
            case CS: label = "Stahování všeho";
                break;
            case AR: label = "تنزيل الجميع";
                break;
            case HI: label = "सभी डाउनलोड करें ";
                break;
            case DE: label = "Alle Herunterladen";
                break;
            case NL: label = "Alles Downloaden";
                break;
            case IT: label = "Scarica Tutte";
                break;
            case RU: label = "Загрузить всё";
                break;
            case KO: label = "전체 다운로드";
                break;
            case ZH_TRADITIONAL: label = "全部下載";
                break;
            case ZH_SIMPLIFIED: label = "全部下载";
                break;
            case JA: label = "全てダウンロード";
                break;
            case SV: label = "Ladda ner allt";
                break;
            case ES: label = "Descargar Todo";
                break;
            case EL: label = "Λήψη Όλων";
                break;
            case FR: label = "Tout Téléchargé";
                break;
            case EN: label = "Download All";
                break;
            case PT: label = "Baixar Todas";
                break;
            default: label = "Download All";
                break;
        }
        return label;
    }

    /**
     * Short "x of y" status for a batch download, without the verb used in getSolvedXOfYText. For
     * downloaded = 4 and total = 12, EN gives "4 of 12", JA gives "4/12" and ZH_SIMPLIFIED gives
     * "12中的4个".
     */
    public String getDownloadBatchStatusXOfY(int downloaded, int total) {
        String status;
        switch (jigsawGame.langType) {
            case ID: status = downloaded + " dari " + total;
                break;
            case PL: status = downloaded + " z " + total;
                break;
            // Turkish, Korean and both Chinese forms put total before downloaded, matching the
            // order used in getSolvedXOfYText.
            case TR: status = total + " fotoğraftan " + downloaded + "’i";
                break;
            case UK: status = downloaded + " з " + total;
                break;
            case CS: status = downloaded + " z " + total;
                break;
            case AR: status = downloaded + " من " + total;
                break;
            case HI: status = downloaded + " में से " + total;
                break;
            case DE: status = downloaded + " von " + total;
                break;
            case NL: status = downloaded + " van " + total;
                break;
            case IT: status = downloaded + " su " + total;
                break;
            case RU: status = downloaded + " из " + total;
                break;
            // Korean has no space between the number and the counter word here, so 4 of 12 yields
            // "12개 중4개".
            case KO: status = total + "개 중" + downloaded + "개";
                break;
            case ZH_TRADITIONAL: status = total + "中的" + downloaded + "個";
                break;
            case ZH_SIMPLIFIED: status = total + "中的" + downloaded + "个";
                break;
            case JA: status = downloaded + "/" + total;
                break;
            case SV: status = downloaded + " av " + total;
                break;
            case ES: status = downloaded + " de " + total;
                break;
            case EL: status = downloaded + " από " + total;
                break;
            case FR: status = downloaded + " sur " + total;
                break;
            case EN: status = downloaded + " of " + total;
                break;
            case PT: status = downloaded + " de " + total;
                break;
            // Unlisted languages get the English "x of y" form.
            default: status = downloaded + " of " + total;
                break;
        }
        return status;
    }
}
