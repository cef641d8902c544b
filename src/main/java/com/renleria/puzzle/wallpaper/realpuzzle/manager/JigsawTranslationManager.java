package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/*
 * Picks the localized UI text for the board best time, the percent solved
 * label, the photo credit lines and the hint about watching a video to hide
 * the banner, each chosen by the game's current language.
 */
public class JigsawTranslationManager {
    private final JigsawGame jigsawGame;

    public JigsawTranslationManager(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
    }

    /**
     * The returned labels mostly end in a colon and space so the caller can append the time
     * directly. The Hindi and Arabic labels have no colon, and the Arabic one also has no trailing
     * space, so their text runs straight into whatever follows.
     */
    public String getBoardBestTime() {
        String word;
        // Each call reads langType at that moment, so a language change shows up on the next call
        // with nothing cached here. Any langType value not listed falls through to the English
        // default.
        switch (jigsawGame.langType) {
            case EL:
                word = "Καλύτερος χρόνος: ";
                break;
            case ES:
                word = "Mejor Tiempo: ";
                break;
            case SV:
                word = "Bästa tid: ";
                break;
            case JA:
                // These East Asian labels use a full-width colon followed by an ASCII space.
                word = "最高記録 ： ";
                break;
            case ZH_SIMPLIFIED:
                word = "最快的时间： ";
                break;
            case ZH_TRADITIONAL:
                word = "最快的時間： ";
                break;
            case KO:
                word = "최고 시간: ";
                break;
            case RU:
                word = "Лучшее время: ";
                break;
            case IT:
                word = "Miglior Tempo: ";
                break;
            case NL:
                word = "Beste Tijd: ";
                break;
            case DE:
                word = "Bestzeit: ";
                break;
            case HI:
                word = "उपयुक्त समय ";
                break;
            case AR:
                word = "أفضل توقيت";
                break;
            case CS:
                word = "Nejlepší čas: ";
                break;
            case UK:
                word = "Кращий час: ";
                break;
            case TR:
                word = "En İyi Zamanlama: ";
                break;
            case PL:
                word = "Najlepszy Czas: ";
                break;
            case ID:
                word = "Waktu Terbaik: ";
                break;
            case FR:
                word = "Meilleur temps: ";
                break;
            case PT:
                word = "Melhor Tempo: ";
                break;
            case EN:
            default:
                word = "Best Time: ";
                break;
        }
        return word;
    }

    /**
     * The caller supplies percent, and it is not clamped or checked. Negative or over-100 values
     * are printed exactly as given, and 0 yields "0% ..." in each language.
     */
    public String getBoardPercentSolved(int percent) {
        String word;
        // The number is not always at the front. Chinese, Italian and Polish put the word first,
        // Turkish puts the percent sign before the number, and Arabic puts the label and sign
        // before the number. A new language must follow its own order rather than copying the
        // English pattern.
        switch (jigsawGame.langType) {
            case EL:
                word = percent + "% ΕΠΙΛΥΣΗ";
                break;
            case ES:
                word = percent + "% RESUELTO";
                break;
            case SV:
                word = percent + "% LÖST";
                break;
            case JA:
                word = percent + "%完了";
                break;
            case ZH_SIMPLIFIED:
                word = "解决了 " + percent + "%";
                break;
            case ZH_TRADITIONAL:
                word = "解決了 " + percent + "%";
                break;
            case KO:
                word = percent + "% 해결함";
                break;
            case RU:
                word = percent + "% РЕШЕНО";
                break;
            case IT:
                word = "RISOLTO L'" + percent + "%";
                break;
            case NL:
                word = percent + "% OPGELOST";
                break;
            case DE:
                word = percent + "% GELÖST";
                break;
            case HI:
                word = percent + "% हल";
                break;
            case AR:
                // The sign sits between the label and the number here, with no space on either
                // side, unlike every other case.
                word = "تم حلهم%" + percent;
                break;
            case CS:
                word = percent + "% DOKONČENO";
                break;
            case UK:
                // This string is written with Unicode escapes and one plain Latin letter among
                // them. Keep it exactly as it is when editing, since retyping it could change the
                // characters shown.
                word = percent + "% \u0412\u0418\u0420I\u0428\u0415\u041d\u041e";
                break;
            case TR:
                // The percent sign goes before the number, for example 75 gives "%75 ÇÖZÜLDÜ".
                word = "%" + percent + " ÇÖZÜLDÜ";
                break;
            case PL:
                word = "ROZWIĄZANO " + percent + "%";
                break;
            case ID:
                word = percent + "% TERPECAHKAN";
                break;
            case FR:
                word = percent + "% SOLUTIONNE";
                break;
            case PT:
                word = percent + "% FEITO";
                break;
            case EN:
            default:
                word = percent + "% SOLVED";
                break;
        }
        return word;
    }

    /**
     * This returns only the joining word for a credit line, with no surrounding spaces. Several
     * languages return an empty string, so any spacing or ordering around it belongs to the
     * caller.
     */
    public String getPhotoByConnector() {
        String word;
        switch (jigsawGame.langType) {
            case EL:
                word = "από τον";
                break;
            case ES:
                word = "por";
                break;
            case SV:
                word = "av";
                break;
            case JA:
                word = "製作";
                break;
            case ZH_SIMPLIFIED:
                word = "由";
                break;
            case ZH_TRADITIONAL:
                word = "由";
                break;
            case KO:
                // The Korean connector differs from the others in word order relative to the name,
                // so callers that place it between photo and author may not read naturally.
                word = "가 한";
                break;
            case RU:
                word = "Выполнил";
                break;
            case IT:
                word = "da";
                break;
            case NL:
                word = "door";
                break;
            case DE:
                word = "von";
                break;
            // Hindi, Arabic, Czech and Turkish all return an empty connector.
            case HI:
                word = "";
                break;
            case AR:
                word = "";
                break;
            case CS:
                word = "";
                break;
            case UK:
                word = "за допомогою";
                break;
            case TR:
                word = "";
                break;
            case PL:
                word = "przez";
                break;
            case ID:
                word = "oleh";
                break;
            case FR:
                word = "par";
                break;
            case PT:
                word = "por";
                break;
            case EN:
            default:
                word = "by";
                break;
        }
        return word;
    }

    /**
     * This is a complete standalone credit for user-supplied photos. It is not built from
     * getPhotoByConnector, so the two can be changed independently.
     */
    public String getPhotoByYou() {
        String word;
        switch (jigsawGame.langType) {
            case EL:
                word = "Φωτογραφία από εσάς!";
                break;
            case ES:
                word = "¡Foto por Ti!";
                break;
            case SV:
                word = "Foto av dig!";
                break;
            case JA:
                word = "あなたによる写真！";
                break;
            case ZH_SIMPLIFIED:
                word = "由你的照片！";
                break;
            case ZH_TRADITIONAL:
                word = "由你的照片！";
                break;
            case KO:
                word = "당신의 사진!";
                break;
            case RU:
                word = "Твоё фото!";
                break;
            case IT:
                word = "Foto fatta da te!";
                break;
            case NL:
                word = "Foto van Jou!";
                break;
            case DE:
                word = "Foto von Ihnen!";
                break;
            case HI:
                word = "तस्वीरें आपकी !";
                break;
            case AR:
                word = "صورتك انت";
                break;
            case CS:
                word = "Vaše fotografie!";
                break;
            case UK:
                word = "Ваше Фото!";
                break;
            case TR:
                word = "Sizin Fotoğrafınız!";
                break;
            case PL:
                word = "Twoje Zdjęcie!";
                break;
            case ID:
                word = "Foto oleh Anda!";
                break;
            case FR:
                word = "Photo de Vous!";
                break;
            case PT:
                word = "Foto tirada por Você!";
                break;
            case EN:
            default:
                word = "Photo by You!";
                break;
        }
        return word;
    }

    /**
     * The hint tells the player to open the Pause Menu at the top. If that menu or the video
     * option moves, every language entry here must be changed to match.
     */
    public String getHintWatchVideoToHideBanner() {
        String word;
        switch (jigsawGame.langType) {
            case EL:
                word = "Συμβουλή: μπορείτε να παρακολουθήσετε ένα σύντομο βίντεο για να κρύψει τη διαφήμιση για λίγο! Ανοίξτε το μενού Παύση στην κορυφή για να το δείτε.";
                break;
            case ES:
                word = "Pista: ¡puedes mirar un video corto para esconder el banner por un rato! Abre el Menú de Pausa en la parte superior para verlo.";
                break;
            case SV:
                word = "Tips: du kan titta på en kort video för att dölja banner för en stund! Öppna Paus Meny på toppen för att se det.";
                break;
            case JA:
                word = "ポイント：短い動画を見るだけでバナーを一定期間消すことができます！画面上部ポーズメニューから実行可能です。";
                break;
            case ZH_SIMPLIFIED:
                word = "提示：你可以观看一个简短的视频去隐藏旗帜一阵子! 打开顶部的暂停菜单才能看到它。";
                break;
            case ZH_TRADITIONAL:
                word = "提示：你可以觀看一個簡短的視頻去隱藏旗幟一陣子! 打開頂部的暫停菜單才能看到它。";
                break;
            case KO:
                word = "힌트: 당신은 잠시동안 배너를 숨기기 위해 짧은 비디오를 볼 수 있습니다! 이것을 보기 위해 위쪽 정지 매뉴을 여세요.";
                break;
            case RU:
                word = "Подсказка: ты можешь посмотреть короткое видео, чтобы убрать на время баннер! Открой меню паузы сверху, чтобы включить видео.";
                break;
            case IT:
                word = "Suggerimento: puoi vedere un breve video per nascondere il banner per un po'! Aprì il menù Pause in cima per vederlo.";
                break;
            case NL:
                word = "Hint: je kan een korte video kijken waardoor de banner een tijdje weg blijft! Open het Pauzemenu bovenaan om het te bekijken.";
                break;
            case DE:
                word = "Hinweis: Sie können ein kurzes Video schauen um den Banner für eine kurze Weile zu verstecken! Öffnen Sie das Pause-Menü oben um es zu sehen.";
                break;
            case HI:
                // This entry is written entirely as Unicode escapes with some English words mixed
                // in. Edit it only as escapes, so the characters stay exactly as they are.
                word = "\u0938\u0902\u0915\u0947\u0924: \u0906\u092a \u0926\u0947\u0916 \u0938\u0915\u0924\u0947 \u0939\u0948\u0902 \u090f\u0915 \u091b\u094b\u091f\u0940 \u0935\u093f\u0921\u093f\u092f\u094b \u0915\u0941\u091b \u0938\u092e\u092f \u0915\u0947 \u0932\u093f\u090f\u092c\u0948\u0928\u0930 \u0915\u094b \u0939\u091f\u093e\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f! \u090a\u092a\u0930 \u0915\u093ePause Menu \u0916\u094b\u0932\u0947 \u0926\u0947\u0916\u0928\u0947 \u0915\u0947 \u0932\u093f\u090f ";
                break;
            case AR:
                word = "تلميح: بإمكانك مشاهدة فيديو قصير حتي تختفي الإعلانات لفترة! إفتح قائمة التوقف الموجودة بالأعلى لتراه.";
                break;
            case CS:
                word = "Rada: můžete spustit a sledovat krátké video, které na chvíli vypne banner! K dispozici je v horní části menu, které se zobrazí při pozastavení hry.";
                break;
            case UK:
                word = "Підказка: ви можете подивитися короткий відеоролик, щоб приховати банер на деякий час! Відкрити меню паузи на вершині, щоб побачити його.";
                break;
            case TR:
                word = "İpucu: Reklam bandını bir süreliğine saklamak için kısa bir video izleyebilirsiniz! Görebilmek için yukarıdaki Durdurma Menüsünü açın.";
                break;
            case PL:
                word = "Wskazówka: możesz obejrzeć krótkie video, aby ukryć baner na chwilę! Otwórz Menu Pauzy na górze, aby go zobaczyć.";
                break;
            case ID:
                word = "Petunjuk: Anda dapat menonton sebuah video singkat untuk menyembunyikan banner untuk sementara! Buka Menu Pause diatas untuk melihatnya.";
                break;
            case FR:
                word = "Astuce: vous pouvez regarder une courte vidéo pour cacher la bannière pendant un certain temps! Ouvrez le Menu Pause sur le dessus pour la voir.";
                break;
            case PT:
                // Unlike the others, this Portuguese text ends its first sentence with a period
                // rather than an exclamation mark and adds a parenthesised note. Keep that in mind
                // if the wording is made consistent across languages.
                word = "Dica: você pode assistir um vídeo curto para esconder o banner por alguns minutos. Abra o menu de Pausa (no topo) para ver essa opção.";
                break;
            case EN:
            default:
                word = "Hint: you can watch a short video to hide the banner for a while! Open the Pause Menu on the top to see it.";
                break;
        }
        return word;
    }
}
