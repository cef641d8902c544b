package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * Supplies the user-facing text for the pause panel in the language chosen by the game. Each
 * getter reads jigsawGame.langType at call time, so a language change shows up on the next call
 * without rebuilding this object. Adding a language means adding a case to every getter; any
 * getter left without the case falls back to English.
 */
public class JigsawTranslationManager {
    /**
     * Only langType is read from the game. If it is null, every getter throws a
     * NullPointerException, because switching on a null enum does.
     */
    private final JigsawGame jigsawGame;

    public String getPausePanelTitleText() {
        // Returns the pause panel heading. Any langType value without a case here gets the English
        // text through default.
        switch (jigsawGame.langType) {

            case EN: return "Game Paused";
            case AR: return "اللعبة متوقفة";
            case CS: return "Hra pozastavena";
            case DE: return "Spielpause";
            case EL: return "Παύση παιχνιδιού";
            case ES: return "Juego Pausado";
            case FR: return "Pause Jeu";
            case HI: return "खेल रोक दिया गया हैं ";
            case IT: return "Pausa";
            case JA: return "一時停止中";
            case KO: return "게임이 정지됨";
            case NL: return "Spel Gepauzeerd";
            case PL: return "Gra Wstrzymana";
            case PT: return "Jogo Pausado";
            case RU: return "Пауза";
            case SV: return "Spelat Pausat";
            case TR: return "Oyun Durduruldu";
            case UK: return "Iгра приостановлена";
            case ZH_SIMPLIFIED: return "暂停游戏";
            case ZH_TRADITIONAL: return "暫停遊戲";
            case ID: return "Permainan Dihentikan Sementara";
            // The default repeats the EN text, so English is also the fallback for languages that
            // have no translation.
            default: return "Game Paused";
        }
    }

    /**
     * Returns the label for the sound-effects setting row. Labels are returned as written, with
     * their punctuation and spacing, so the layout code receives exactly these strings.
     */
    public String getPausePanelConfigLineSound() {
        switch (jigsawGame.langType) {

            case EN: return "Sound Effects:";
            case AR: return "مؤثرات صوتية ";
            case CS: return "Zvukové efekty";
            case DE: return "Geräuscheffekte:";
            case EL: return "Ηχητικά εφέ:";
            case ES: return "Efectos de Sonido";
            case FR: return "Effets Sonores:";
            case HI: return "ध्वनि प्रभाव";
            case IT: return "Effetti Sonori:";
            case JA: return "サウンド効果：";
            case KO: return "사운드 효과:";
            case NL: return "Geluidseffecten:";
            case PL: return "Efekty Dźwiękowe:";
            case PT: return "Sons:";
            case RU: return "Звуковые эффекты:";
            case SV: return "Ljudeffekter:";
            case TR: return "Ses Efektleri:";
            case UK: return "Звукові ефекти:";
            case ZH_SIMPLIFIED: return "声音特效:";
            case ZH_TRADITIONAL: return "聲音特效:";
            case ID: return "Efek Suara:";
            default: return "Sound Effects:";
        }
    }

    /**
     * Returns the label for the music setting row, with English as the default.
     */
    public String getPausePanelConfigLineMusic() {
        switch (jigsawGame.langType) {

            case EN: return "Music:";
            case AR: return "موسيقي";
            case CS: return "Hudba:";
            case DE: return "Musik:";
            case EL: return "μουσική:";
            case ES: return "Música:";
            case FR: return "Musique:";
            case HI: return "गाना:";
            case IT: return "Musica:";
            case JA: return "音楽:";
            case KO: return "음악:";
            case NL: return "Muziek:";
            case PL: return "Muzyka:";
            case PT: return "Música:";
            case RU: return "Музыка:";
            case SV: return "Musik:";
            case TR: return "Müzik:";
            case UK: return "Музика:";
            case ZH_SIMPLIFIED: return "音乐:";
            case ZH_TRADITIONAL: return "音樂:";
            case ID: return "Musik:";
            default: return "Music:";
        }
    }

    /**
     * Returns the label for the zoom-and-drag setting row. Some translations keep the English
     * words, and they are returned as written.
     */
    public String getPausePanelConfigLineZoom() {
        switch (jigsawGame.langType) {

            case EN: return "Zoom and Drag:";
            case AR: return "تقريب وسحب ";
            case CS: return "Zoom a posun:";
            case DE: return "Zoom und Ziehen:";
            case EL: return "Ζουμ και Σύρσιμο:";
            case ES: return "Zoom y Arrastra";
            case FR: return "Zoomer et Glisser:";
            case HI: return "Zoom और Drag";
            case IT: return "Zoom e Trascina:";
            case JA: return "ズームとドラッグ：";
            case KO: return "줌과 드래그:";
            case NL: return "Zoom en Sleep:";
            case PL: return "Powiększenie i Przeciąganie:";
            case PT: return "Zoom e Drag:";
            case RU: return "зум и перемещение:";
            case SV: return "Zooma och Dra:";
            case TR: return "Yakınlaştır ve Sürükle:";
            case UK: return "Масштаб та Перетягування:";
            case ZH_SIMPLIFIED: return "缩放和拖动:";
            case ZH_TRADITIONAL: return "縮放和拖動:";
            case ID: return "Zoom dan Geret:";
            default: return "Zoom and Drag:";
        }
    }

    /**
     * Returns the label for the puzzle timer setting row, with English as the default.
     */
    public String getPausePanelConfigLineTimer() {
        switch (jigsawGame.langType) {

            case EN: return "Puzzle Timer:";
            case AR: return "توقيت اللغز ";
            case CS: return "Časovač:";
            case DE: return "Puzzle Timer:";
            case EL: return "Χρονομετρητής:";
            case ES: return "Cronómetro:";
            case FR: return "Chronomètre:";
            case HI: return "पहेलीघड़ी";
            case IT: return "Timer del Puzzle:";
            case JA: return "パズルタイマー：";
            case KO: return "퍼즐 타이머:";
            case NL: return "Puzzel Timer:";
            case PL: return "Stoper:";
            case PT: return "Relógio:";
            case RU: return "Таймер:";
            case SV: return "Pusseltimer:";
            case TR: return "Yapboz Zamanlayıcısı:";
            case UK: return "Пазл таймер:";
            case ZH_SIMPLIFIED: return "拼图定时器:";
            case ZH_TRADITIONAL: return "拼圖定時器:";
            case ID: return "Timer Puzzle:";
            default: return "Puzzle Timer:";
        }
    }

    /**
     * Returns the label for the background setting row. Two languages may share the same text, as
     * ZH_SIMPLIFIED and ZH_TRADITIONAL do here.
     */
    public String getPausePanelConfigLineBackground() {
        switch (jigsawGame.langType) {

            case EN: return "Background:";
            case AR: return "الخلفية ";
            case CS: return "Pozadí:";
            case DE: return "Hintergrund:";
            case EL: return "Υπόβαθρο:";
            case ES: return "Fondo";
            case FR: return "Fonds:";
            case HI: return "पृष्ठभूमि";
            case IT: return "Sfondo:";
            case JA: return "背景：";
            case KO: return "배경:";
            case NL: return "Achtergrond:";
            case PL: return "Tło:";
            case PT: return "Plano de Fundo:";
            case RU: return "Фон:";
            case SV: return "Bakgrund:";
            case TR: return "Arka Plan:";
            case UK: return "Фон:";
            case ZH_SIMPLIFIED: return "背景:";
            case ZH_TRADITIONAL: return "背景:";
            case ID: return "Latar belakang:";
            default: return "Background:";
        }
    }

    /**
     * Returns the title of the watch-video row. Its second line comes from
     * getPausePanelConfigLineVideoSubtitle.
     */
    public String getPausePanelConfigLineVideoTitle() {
        switch (jigsawGame.langType) {

            case EN: return "Watch Video:";
            case AR: return "شاهد الفيديو";
            case CS: return "Sledovat video:";
            case DE: return "Video Anschauen:";
            case EL: return "Προβολή Βίντεο:";
            case ES: return "Mira el Video:";
            case FR: return "Regarder Vidéo:";
            case HI: return "वीडियो देखे ";
            case IT: return "Guarda Video:";
            case JA: return "動画を見る：";
            case KO: return "비디오 보기:";
            case NL: return "Bekijk Video:";
            case PL: return "Oglądaj Video:";
            case PT: return "Assitir Vídeo:";
            case RU: return "Смотреть видео:";
            case SV: return "Titta på Video:";
            case TR: return "Video İzle:";
            case UK: return "Дивитися відео:";
            case ZH_SIMPLIFIED: return "看视频:";
            case ZH_TRADITIONAL: return "看視頻:";
            case ID: return "Tonton Video:";
            default: return "Watch Video:";
        }
    }

    /**
     * The minute count is placed before or after the text depending on the language's word order,
     * so new translations must concatenate in their own order rather than share one template. The
     * number is inserted unchanged, with no plural handling: 30 gives "No banner for 30 min", and
     * 1 gives "No banner for 1 min" in every language.
     */
    public String getPausePanelConfigLineVideoSubtitle(int noAdMinutes) {
        switch (jigsawGame.langType) {

            case EN: return "No banner for " + noAdMinutes + " min";
            case AR: return "لا اعلانات لمدة " + noAdMinutes + " دقيقة";
            case CS: return "Bez banneru na " + noAdMinutes + " minut";
            case DE: return "Kein Banner für " + noAdMinutes + " min";
            case EL: return "Κανένας τίτλος για " + noAdMinutes + " λεπτά";
            case ES: return "Ningún banner durante " + noAdMinutes + " min";
            case FR: return "Aucune bannière pendant " + noAdMinutes + " min";
            case HI: return noAdMinutes + "मिनट तक कोई बैनर नहीं";
            case IT: return "Nessun banner per " + noAdMinutes + " min";
            case JA: return noAdMinutes + "分間広告ゼロ";
            case KO: return noAdMinutes + " 분간 배너 없음";
            case NL: return "Geen banner gedurende " + noAdMinutes + " min";
            case PL: return "Brak banera przez " + noAdMinutes + " minut";
            case PT: return "Sem banner por " + noAdMinutes + " min";
            case RU: return "Никакого рекламного баннера целых " + noAdMinutes + " минут";
            case SV: return "Ingen banner under " + noAdMinutes + " min";
            case TR: return noAdMinutes + " dakika boyunca reklam afişi yok";
            case UK: return "Сховати банер протягом " + noAdMinutes + " хв";
            case ZH_SIMPLIFIED: return noAdMinutes + "分钟没有横幅";
            case ZH_TRADITIONAL: return noAdMinutes + "分鐘沒有橫幅";
            case ID: return "Tidak ada banner selama " + noAdMinutes + " menit";
            default: return "No banner for " + noAdMinutes + " min";
        }
    }

    /**
     * Returns the caption of the button that leaves the current puzzle, with English as the
     * default.
     */
    public String getPausePanelButtonExitMatch() {
        switch (jigsawGame.langType) {

            case EN: return "Exit Puzzle";
            case AR: return "اخرج من اللغز";
            case CS: return "Ukončit puzzle";
            case DE: return "Puzzle Beenden";
            case EL: return "Έξοδος Παζλ";
            case ES: return "Salir del Partido";
            case FR: return "Sortir du Puzzle";
            case HI: return "पहेली से बाहरनिकले ";
            case IT: return "Uscita dal Puzzle";
            case JA: return "パズルを閉じる";
            case KO: return "퍼즐 나가기";
            case NL: return "Verlaat Puzzel";
            case PL: return "Wyjdź z Puzzli";
            case PT: return "Sair do Jogo";
            case RU: return "Выйти из игры";
            case SV: return "Avsluta Pussel";
            case TR: return "Yapbozdan Çık";
            case UK: return "Вихід З Пазла";
            case ZH_SIMPLIFIED: return "退出拼图";
            case ZH_TRADITIONAL: return "退出拼圖";
            case ID: return "Keluar dari Puzzle";
            default: return "Exit Puzzle";
        }
    }

}
