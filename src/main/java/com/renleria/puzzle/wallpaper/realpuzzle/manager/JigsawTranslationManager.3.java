package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * Localized text getters, which pick a string for the game's current language and return it.
 */
public class JigsawTranslationManager {
    /**
     * The game object is the only source of the current language. Nothing is cached here, so every
     * getter reflects the game's state at the moment it is called.
     */
    private final JigsawGame jigsawGame;

    /** Returns the localized "Unknown" photo-author label for the current language. */
    public String getPhotoAuthorUnknown() {
        // Java throws NullPointerException when switching on a null enum, so langType must be set
        // before any getter here is called. The language is read fresh on every call, so a change
        // to langType shows up on the next lookup without rebuilding this manager.
        switch (jigsawGame.langType) {
            case ID:    return "Tidak diketahui";
            case PL:    return "Nieznany";
            case TR:    return "Bilinmeyen";
            case UK:    return "Невідомий";
            case CS:    return "Neznámý";
            case AR:    return "غير معروف";
            case HI:    return "अनजान";
            case DE:    return "Unbekannt";
            case NL:    return "Onbekend";
            case IT:    return "Sconosciuto";
            case RU:    return "неизвестен";
            case KO:    return "알려지지 않음";
            case ZH_TRADITIONAL: return "未知";
            case ZH_SIMPLIFIED:  return "未知";
            case JA:    return "不明";
            case SV:    return "Okänd";
            case ES:    return "Desconocido";
            case EL:    return "Άγνωστος";
            case FR:    return "Inconnu";
            case EN:    return "Unknown";
            case PT:    return "Desconhecido";
            // This catches any language constant without its own case, so a newly added language
            // shows English text until a case is written for it. It returns the same string as EN;
            // change both together.
            default:    return "Unknown";
        }
    }

    /** Returns the localized body message for the "more pieces" dialog. */
    public String getDialogMorePiecesBody() {
        switch (jigsawGame.langType) {
            // The two line breaks put a blank line between the invitation and the hint. The dialog
            // showing this text must render newlines for the layout to hold.
            case ID:    return "Coba mainkan dengan lebih banyak bagian puzzle!\n\nPetunjuk: gunakan slider di panel bawah.";
            case PL:    return "Spróbuj zagrać większą ilością puzzli!\n\nWskazówka: użyj suwaka z dolnego panelu";
            case TR:    return "Daha fazla yapboz parçalarıyla oynamayı deneyin!\n\nİpucu: alt paneldeki kaydırıcıyı kullanın.";
            case UK:    return "Спробуйте грати з більшими головоломками!\n\nПримітка: використовуйте повзунок у нижній панелі.";
            case CS:    return "Zkuste hrát s více dílky!\n\nRada: Použijte slider na bočním panelu.";
            case AR:    return "حاول ان تلعب بقطع أكثر في اللغز!\n\nتلميح: استخدم الزر المنزلق بالأسفل";
            case HI:    return "और पहेली भागो के साथ खेलने की कोशिश करें!\n\nसंकेत: नीचे के स्लाइडर पैनल का उपयोग करें।";
            case DE:    return "Versuche mit mehr Puzzleteilen zu spielen!\n\nHinweis: Nutzen Sie den Schieber unten.";
            case NL:    return "Probeer de puzzel met meer stukjes!\n\nHint: gebruik de navigatiebalk onderaan.";
            case IT:    return "Prova a giocare con più tasselli di puzzle!\n\nSuggerimento: usa il cursore del pannello in fondo.";
            case RU:    return "Поиграй с большим количеством пазлов!\n\nПодсказка: Используй слайдер в нижней панели.";
            case KO:    return "더 많은 퍼즐 조각들을 가지고 플레이를 해보세요!\n\n힌트: 아래 패널의 슬라이더를 사용하세요.";
            case ZH_TRADITIONAL: return "試著玩更多的拼圖！\n\n提示：使用底部的滑塊";
            case ZH_SIMPLIFIED:  return "试着玩更多的拼图！\n\n提示：使用底部的滑块 ";
            case JA:    return "もっとたくさんのパズルピースで遊んでみましょう！ ";
            case SV:    return "Prova att spela med fler pusselbitar!\n\nTips: använd reglaget på undersidan.";
            case ES:    return "¡Intenta jugar con más piezas de rompecabezas!\n\nPista: utiliza el deslizador en el panel inferior.";
            case EL:    return "Δοκιμάστε να παίξετε με περισσότερα κομμάτια του παζλ!\n\nΣυμβουλή: χρησιμοποιήστε τη ροδέλα στο κάτω πάνελ.";
            case FR:    return "Essayez de jouer avec plus de pièces de puzzle!\n\nAstuce: utilisez le curseur sur le panneau inférieur.";
            case EN:    return "Try playing with more puzzle pieces!\n\nHint: use the slider on the bottom panel.";
            case PT:    return "Tente jogar com mais peças!\n\nDica: use o controle na parte inferior da tela.";
            // Any language without its own case gets this English text, the same as EN.
            default:    return "Try playing with more puzzle pieces!\n\nHint: use the slider on the bottom panel.";
        }
    }

    /** Returns the localized title of the "more pieces" dialog. */
    public String getDialogMorePiecesTitle() {
        switch (jigsawGame.langType) {
            case ID:    return "Lebih Banyak Bagian";
            case PL:    return "Więcej Puzzli";
            case TR:    return "Daha Fazla Parça";
            case UK:    return "Бiльше";
            case CS:    return "Více dílků";
            case AR:    return "قطع أكثر";
            case HI:    return "ज्यादा भाग ";
            case DE:    return "Mehr Teile";
            case NL:    return "Meer Stukjes";
            case IT:    return "Più Pezzi";
            case RU:    return "Больше пазлов";
            case KO:    return "더 많은 조각들";
            case ZH_TRADITIONAL: return "多塊";
            case ZH_SIMPLIFIED:  return "多块";
            case JA:    return "さらに多くのピース ";
            case SV:    return "Fler bitar";
            case ES:    return "Más Piezas";
            case EL:    return "Περισσότερα κομμάτια";
            case FR:    return "Plus de Pièces";
            case EN:    return "More Pieces";
            case PT:    return "Mais Peças";
            // Any language without its own case gets this English text, the same as EN.
            default:    return "More Pieces";
        }
    }

    /** Returns the localized body message for the "rate the game" dialog. */
    public String getDialogRateGameBody() {
        switch (jigsawGame.langType) {
            case ID:    return "Nilai permainan dan bantu kami berkembang!";
            case PL:    return "Oceń grę i pomóż nam się rozwijać!";
            case TR:    return "Oyunu oylayın ve gelişmemize yardımcı olun!";
            case UK:    return "Оцінити гру і допоможить нам рости далi!";
            case CS:    return "Ohodnoťte nás a pomozte nám růst!";
            case AR:    return "قيم اللعبة وساعدنا علي النمو!";
            // The two literals are joined when the code is compiled. Nothing is inserted between
            // them, so the first literal's end runs straight into the second's start.
            case HI:    return "इस खेल का मूल्यांकन करें"
                              + "ओर हमे आगे बड्ने में सहाँ यता करें!";
            case DE:    return "Bewerten Sie das Spiel und helfen Sie uns zu wachsen!";
            case NL:    return "Beoordeel het spel en help ons!";
            case IT:    return "Dai un voto al gioco ed aiutaci a crescere!";
            case RU:    return "Оцени игру, помоги нам развиваться!";
            case KO:    return "이 게임을 평가하고 우리가 성장하는 것을 도와주세요!";
            case ZH_TRADITIONAL: return "評價這個遊戲以幫助我們拓展!";
            case ZH_SIMPLIFIED:  return "评价这个游戏以帮助我们扩展!";
            case JA:    return "ゲームのご感想をお聞かせ下さい！ ";
            case SV:    return "Betyg spelet och hjälpa oss att växa!";
            case ES:    return "¡Califica el juego y ayúdanos a crecer!";
            case EL:    return "Βαθμολογήστε το παιχνίδι και βοηθήστε μας να αναπτυχθούμε!";
            case FR:    return "Evaluez le jeu et aidez-nous à évoluer!";
            case EN:    return "Rate the game and help us grow!";
            case PT:    return "Avalie o jogo e nos ajude a crescer!";
            // Any language without its own case gets this English text, the same as EN.
            default:    return "Rate the game and help us grow!";
        }
    }

    /** Returns the localized title of the "rate the game" dialog. */
    public String getDialogRateGameTitle() {
        switch (jigsawGame.langType) {
            case ID:    return "Menyukai Permainan Ini?";
            case PL:    return "Podobała ci się Gra?";
            case TR:    return "Oyunu Sevdiniz mi?";
            case UK:    return "Нравиться гра?";
            case CS:    return "Líbí se vám naše hra?";
            case AR:    return "أعجبتك اللعبة ؟";
            case HI:    return "खेल पसंद आया ?";
            case DE:    return "Sie mögen das Spiel?";
            case NL:    return "Vind je het Spel Leuk?";
            case IT:    return "Ti è piaciuto il Gioco?";
            case RU:    return "Нравится игра?";
            case KO:    return "이 게임을 좋아하나요?";
            case ZH_TRADITIONAL: return "喜歡這個遊戲嗎?";
            case ZH_SIMPLIFIED:  return "喜欢这个游戏吗?";
            case JA:    return "ゲームはお気に召しましたか？";
            case SV:    return "Gillar du spelet?";
            case ES:    return "¿Te gustó el Juego?";
            case EL:    return "Σας αρέσει το παιχνίδι;";
            case FR:    return "Vous aimez le Jeu?";
            case EN:    return "Like the Game?";
            case PT:    return "Gostando do Jogo?";
            // Any language without its own case gets this English text, the same as EN.
            default:    return "Like the Game?";
        }
    }

    /** Returns the localized "Photo n of total" status text shown during batch download. */
    public String getBatchDownloadStatus(int p, int total) {
        // The order of p and total differs by language to fit each grammar, so each case builds
        // its own string rather than filling one shared template. For p = 3 and total = 10, EN
        // gives "Photo 3 of 10", while TR puts the total first: "10 fotoğraftan 3’i". Neither
        // value is checked, so zero, negative, or p greater than total are inserted as they are.
        switch (jigsawGame.langType) {
            // Concatenating an int with a String writes the number in plain decimal, with no digit
            // grouping and no locale-specific digits, whatever the language.
            case ID: return  "Foto " + p + " dari " + total;
            case PL: return  "Zdjęcie " + p + " z " + total;
            case TR: return total + " fotoğraftan "+ p + "’i";
            case UK: return  "Фотографія " + p + " з " + total;
            case CS: return p + " z " + total + " fotografií";
            case AR: return total + "الصورة رقم " +  p +  " من ";
            case HI: return "तस्वीर " + total +"में से" + p;
            case DE: return  "Foto " + p + " von " + total;
            case NL: return  "Foto " + p + " van " + total;
            case IT: return  "Foto " + p + " di " + total;
            case RU: return  "Фото " + p + " из " + total;
            case KO: return  total + "개 중" + p + "번째 사진";
            case ZH_TRADITIONAL: return  total + "張照片的第"+ p + "張照片";
            case ZH_SIMPLIFIED:  return  total + "张照片的第张"+ p + "照片";
            case JA: return  "写真" + p + "/" + total;
            case SV: return  "Foto " + p + " ay " + total;
            case ES: return  "Foto " + p + " de " + total;
            case EL: return  "Φωτογραφία " + p + " из " + total;
            case FR: return  "Photo " + p + " sur " + total;
            case EN: return  "Photo " + p + " of " + total;
            case PT: return  "Foto " + p + " de " + total;
            // This matches the EN case exactly, so any wording change must be made in both.
            default: return  "Photo " + p + " of " + total;
        }
    }
}
