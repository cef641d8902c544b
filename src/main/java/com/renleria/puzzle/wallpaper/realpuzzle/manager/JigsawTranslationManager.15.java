package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * Supplies localized text. The field below is the game whose language selects the text.
 */
public class JigsawTranslationManager {
    private final JigsawGame jigsawGame;

    /**
     * Builds the body of a share message for the current language. Each body holds a short boast,
     * then store links separated by blank lines ("\n\n"), then a sign-off. The language is read
     * again on every call, so a language change shows up in the next message without rebuilding
     * this object.
     */
    public String getShareEmailBody() {
        String text;
        // Switching on the enum throws NullPointerException if langType is null, so a language
        // must be set before any text is requested.
        switch (this.jigsawGame.langType) {
            case AR:
                // This body is one literal with the link text placed after each URL. That order
                // differs from the other languages, so any edit to the links must be made inside
                // this single string.
                text = "أنهيت للتو لغز أخر علي لعبة ألغازReal Jigsaw ! :)\n\nhttps://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle متاح علي متجر جوجل\n\nhttp://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle متاح علي متجر أمازون\n\nhttps://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 متاح للأيفون\n\nاستمتع!";
                break;
            case CS:
                text = "Dokončil jsem další puzzle na Real Jigsaw! :)\n\n" +
                    "ДDostupné na Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Na Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "A na iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Hodně štěstí! ";
                break;
            case DE:
                text = "Ich habe gerade ein weiteres Puzzle auf Real Jingsaw beendet! :)\n\n" +
                    "Verfügbar auf Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Im Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Und auf iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Viel Spaß!";
                break;
            case EL:
                text = "Μόλις τελείωσα άλλο ένα παζλ στο Real Jigsaw! :)\n\n" +
                    "Διαθέσιμο στο Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Στο Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Και στο iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Καλή διασκέδαση!";
                break;
            case ES:
                text = "¡Acabo de terminar otro puzzle en Real Jigsaw! :)\n\n" +
                    "Disponible en Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "En Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Y en iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "¡Diviértete!";
                break;
            case FR:
                text = "Je viens de terminer un autre puzzle sur Real Jigsaw ! :)\n\n" +
                    "Disponible sur Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Sur Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Et sur iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Amusez-vous bien!";
                break;
            case HI:
                text = "ने अभी एक और पहेली खत्म करी Real Jigsaw पर!\n\n" +
                    "गूगल प्ले पर उपलब्ध : https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "अमे\u095bन अप्पस्टोरे पर : http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "और IOS पर भी : https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "मजे करें!";
                break;
            case ID:
                text = "Saya baru saja menyelesaikan puzzle lainnya di Real Jigsaw! :)\n\n" +
                    "Tersedia di Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Di Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Dan di iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Selamat bersenang-senang!";
                break;
            case IT:
                text = "Ho appena finito un altro puzzle su Real Jigsaw! :)\n\n" +
                    "Disponibile su Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Sulla Appstore Amazon: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "E su iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Buon divertimento!";
                break;
            case JA:
                text = "Real Jigsawでパズルをつくりました！ \n\n" +
                    "Google Play： https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Amazon Appstore： http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "iOS： https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "是非とも遊んでみて下さい！";
                break;
            case KO:
                // Here each label and its URL are separate literals with no space between them.
                // Concatenation places the URL directly after the colon.
                text = "나는 리얼 직소에서 방금 다른 퍼즐을 완료했습니다! :)\n\n" +
                    "구글 플레이에서 이용하세요:" +
                    "https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "아마존 앱스토어:" +
                    "http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "그리고 iOS:" +
                    "https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "재미있게 하세요!";
                break;
            case NL:
                text = "Ik heb net weer een puzzel gemaakt op Real Jigsaw! :)\n\n" +
                    "Beschikbaar in Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Op Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "En op iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Veel plezier!";
                break;
            case PL:
                // The labels in this case have no space before the URL. Keep that in mind if the
                // links are parsed or matched by text.
                text = "Właśnie skończyłem kolejną układankę w Real Jigsaw!\n\n" +
                    "Dostępna w Google Play:https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "W Amazon Appstore:http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "I na iOS:https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Udanej zabawy!";
                break;
            case PT:
                text = "Acabei de finalizar outro quebra-cabeça no jogo Real Jigsaw! :)\n\n" +
                    "Disponível em Android: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Na Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "E também para iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Divirta-se!";
                break;
            case RU:
                text = "Я только что закончил еще один пазл на Real Jigsaw! :)\n\n" +
                    "Доступно на Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "На Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "И на iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Веселись!";
                break;
            case SV:
                text = "Jag har precis avslutat ett annat pussel på Real Jigsaw! :)\n\n" +
                    "Finns på Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "På Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Och på iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Ha så kul!";
                break;
            case TR:
                text = "Real Jigsaw’da başka bir yapboz bitirdim! \n\n" +
                    "Google Play’den İndirin: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "iOs: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Keyfini çıkarın!";
                break;
            case UK:
                text = "Я тільки що закінчив іншу загадку на реальній головоломц\u0069! :)\n\n" +
                    "Доступно на Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "На Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "Iна iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Веселіться!";
                break;
            case ZH_TRADITIONAL:
                text = "我在Real Jigsaw剛剛完成了另一個拼圖！\n\n" +
                    "可在Google Play下載： https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "在亞馬遜的Appstore： http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "和在iOS： https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Have fun!";
                break;
            case ZH_SIMPLIFIED:
                // This body ends after the iOS link, with no trailing blank line or sign-off. Code
                // that expects every body to end with a sign-off will not find one here.
                text = "我在Real Jigsaw刚刚完成了另一个拼图！\n\n" +
                    "可在Google Play下载: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "在亚马逊的Appstore： http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "和在iOS： https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 ";
                break;
            // English has its own case even though a default exists, because the default text is
            // different.
            case EN:
                text = "I just finished another puzzle on Real Jigsaw! :)\n\n" +
                    "Available on Google Play: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "On Amazon Appstore: http://www.amazon.com/gp/mas/dl/android?p=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "And on iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Have fun!";
                break;
            // Any language value without a case above lands here. This text names only Android and
            // iOS and leaves out the Amazon link that EN includes, so a new enum constant gets a
            // shorter message until it has its own case.
            default:
                text = "I just finished another puzzle on Real Jigsaw! :)\n\n" +
                    "Available on Android: https://play.google.com/store/apps/details?id=com.renleria.puzzle.wallpaper.realpuzzle \n\n" +
                    "And on iOS: https://itunes.apple.com/us/app/jigsaw-puzzles-real-free/id945885228 \n\n" +
                    "Have fun!";
                break;
        }
        // Every branch assigns text before breaking, so the returned value is never null when
        // langType is set.
        return text;
    }

    /**
     * Returns the message shown when a puzzle's board data cannot be loaded, in the current
     * language. Like the share body, it is chosen fresh on every call.
     */
    public String getErrorFailedToLoadBoardRawData() {
        String text;
        // Same rule as the share body: a null langType throws here rather than falling to the
        // default.
        switch (this.jigsawGame.langType) {
            case AR:
                text = "فشل في تحميل اللغز! برجاء محاولة تحميل لغز آخر";
                break;
            case CS:
                text = "Nelze načíst Puzzle! Zkuste to znovu.";
                break;
            case DE:
                text = "Puzzle konnte nicht geladen werden! Bitte versuchen Sie ein anderes.";
                break;
            case EL:
                text = "Απέτυχε η φόρτωση του παζλ! Παρακαλώ δοκιμάστε ένα άλλο.";
                break;
            case ES:
                text = "¡No se pudo descargar el rompecabezas! Por favor, intenta otro.";
                break;
            case FR:
                // Some of these messages end with a trailing space. Callers that compare or
                // measure the text should trim it first.
                text = "Impossible de charger le puzzle! Merci d'essayer un autre. ";
                break;
            case HI:
                text = "पहेली लोड करने में असमर्थ ! दूसरी देखें !";
                break;
            case ID:
                text = "Gagal memuat puzzle! Mohon coba lainnya.";
                break;
            case IT:
                text = "Errore nel caricamento del puzzle! Per piacere provane un altro.";
                break;
            case JA:
                // This message only reports the failure. It does not ask the user to try another
                // puzzle as most other languages do.
                text = "パズルを読み込めませんでした！ ";
                break;
            case KO:
                text = "퍼즐을 로드하는데 실패했습니다! 다시 시도하시기 바랍니다. ";
                break;
            case NL:
                text = "Puzzel laden mislukt! Probeer een andere a.u.b.";
                break;
            case PL:
                text = "Nie udało się załadować układanki. Spróbuj innej.";
                break;
            case PT:
                text = "Falha ao carregar quebra-cabeca! Por favor tente outro.";
                break;
            case RU:
                text = "Не удалось загрузить картинку! Пожалуйста, попробуй другую!";
                break;
            case SV:
                text = "Det gick inte att läsa in pussel! Försök ett annat.";
                break;
            case TR:
                text = "Yapboz yüklenirken hata meydana geldi! Lütfen başka bir yapboz deneyin.";
                break;
            case UK:
                text = "Не вдалося завантажити головоломку! Спробуйте інший.";
                break;
            case ZH_TRADITIONAL:
                text = "無法加載拼圖! 請嘗試其他。";
                break;
            case ZH_SIMPLIFIED:
                text = "无法加载拼图! 请尝试其他。";
                break;
            case EN:
                text = "Failed to load puzzle! Please try another.";
                break;
            // Unlisted languages get English text that says "puzzle info", which is worded
            // differently from the EN case. Tests that match the English string need to know which
            // path was taken.
            default:
                text = "Failed to load puzzle info! Please try another.";
                break;
        }
        return text;
    }
}
