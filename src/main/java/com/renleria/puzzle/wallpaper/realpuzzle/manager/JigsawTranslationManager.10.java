package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * Getters that return localized interface text chosen by the game's current
 * language setting.
 */
public class JigsawTranslationManager {

    /**
     * This is the only state the class reads. None of the getters changes the game object.
     */
    private final JigsawGame jigsawGame;

    /**
     * Title shown while a batch download runs. The result depends only on the current language.
     */
    public String getDownloadBatchTitle() {

		// Every branch, including default, assigns this variable exactly once. That is what lets
		// the compiler accept the return below. A new case that forgets to assign it will not
		// compile.
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "Downloading...";
                break;
            case PT:
                text = "Baixando...";
                break;
            case TR:
                text = "İndiriliyor...";
                break;
            case PL:
                text = "Pobieranie...";
                break;
            case DE:
                text = "Herunterladen...";
                break;
            case FR:
                text = "Téléchargement...";
                break;
            case AR:
                text = "تنزيل...";
                break;
            case UK:
                text = "Завантаження...";
                break;
            case ZH_TRADITIONAL:
                text = "下載中...";
                break;
            case ZH_SIMPLIFIED:
                text = "下载中...";
                break;
            case CS:
                text = "Stahování...";
                break;
            case EL:
                text = "Λήψη...";
                break;
            case IT:
                text = "Scaricamento...";
                break;
            case JA:
                text = "ダウンロード中...";
                break;
            case KO:
                text = "다운로딩중...";
                break;
            case NL:
                text = "Downloaden...";
                break;
            case RU:
                text = "Загружается...";
                break;
            case HI:
                text = "डाउनलोड हो रहाँहैं ";
                break;
            case ID:
                text = "Mengunduh...";
                break;
            case SV:
                text = "Laddar ner...";
                break;
            case ES:
                text = "Descargando...";
                break;
            // The default handles enum constants that have no case here and returns the English
            // text. A newly added language therefore falls back to English instead of failing.
            default:
                text = "Downloading...";
                break;
        }
        return text;
    }



    /**
     * Label for the cancel button on the download-all screen.
     */
    public String getScreenDownloadAllCancelButton() {
		String text;
        switch (jigsawGame.langType) {
            case EN:
                text = "Cancel";
                break;
            case PT:
                text = "Cancelar";
                break;
            case TR:
                text = "İptal";
                break;
            case PL:
                text = "Anuluj";
                break;
            case DE:
                text = "Abbrechen";
                break;
            case FR:
                text = "Annuler";
                break;
            case AR:
                text = "إلغاء";
                break;
            case UK:
                text = "Скасувати";
                break;
            case ZH_TRADITIONAL:
                text = "取消";
                break;
            case ZH_SIMPLIFIED:
                text = "取消";
                break;
            case CS:
                text = "Zrušit";
                break;
            case EL:
                text = "Ακύρωση";
                break;
            case IT:
                text = "Annulla";
                break;
            case JA:
                text = "キャンセル";
                break;
            case KO:
                text = "취소";
                break;
            case NL:
                text = "Annuleer";
                break;
            case RU:
                text = "Отменить";
                break;
            case HI:
                text = "रद्द करें";
                break;
            case ID:
                text = "Batalkan";
                break;
            case SV:
                text = "Avbryt";
                break;
            case ES:
                text = "Cancelar";
                break;
            // This matches the EN case, so unlisted languages show the English label.
            default:
                text = "Cancel";
                break;
        }
        return text;
    }

    /**
     * Title of the screen for creating a puzzle from the user's own photo.
     */
    public String getCustomPhotoScreenTitle() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "Create Photo";
                break;
            case PT:
                text = "Criar Foto";
                break;
            case TR:
                text = "Fotoğraf Oluştur";
                break;
            case PL:
                text = "Utwórz Zdjęcie";
                break;
            case DE:
                text = "Foto Erzeugen";
                break;
            case FR:
                text = "Créer Photo";
                break;
            case AR:
                text = "إصنع صورة";
                break;
            case UK:
                text = "C\u0442\u0432\u043e\u0440\u0435\u043d\u043d\u044f \u0444\u043e\u0442\u043e";
                break;
            case ZH_TRADITIONAL:
                text = "創建照片";
                break;
            case ZH_SIMPLIFIED:
                text = "创建照片";
                break;
            case CS:
                text = "Vytvořit fotografii";
                break;
            case EL:
                text = "Δημιουργία Φωτογραφίας";
                break;
            case IT:
                text = "Crea Foto";
                break;
            case JA:
                text = "写真を作成";
                break;
            case KO:
                text = "사진 만들기";
                break;
            case NL:
                text = "Maak Foto";
                break;
            case RU:
                text = "Сделать фото";
                break;
            case HI:
                text = "तस्वीर बनायें ";
                break;
            case ID:
                text = "Buat Foto";
                break;
            case SV:
                text = "Skapa Foto";
                break;
            case ES:
                text = "Crear Foto";
                break;
            default:
                text = "Create Photo";
                break;
        }
        return text;
    }

    /**
     * Label for the start button on the start-match screen. The companion getter below supplies
     * the continue label for the same screen.
     */
    public String getScreenStartMatchButtonStart() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "Start";
                break;
            case PT:
                text = "Começar";
                break;
            case TR:
                text = "Başlat";
                break;
            case PL:
                text = "Rozpocznij";
                break;
            case DE:
                text = "Start";
                break;
            case FR:
                text = "Commencer";
                break;
            case AR:
                text = "إبدأ";
                break;
            case UK:
                text = "Старт";
                break;
            case ZH_TRADITIONAL:
                text = "開始";
                break;
            case ZH_SIMPLIFIED:
                text = "开始";
                break;
            case CS:
                text = "Start";
                break;
            case EL:
                text = "Εκκίνηση";
                break;
            case IT:
                text = "Comincia";
                break;
            case JA:
                text = "開始";
                break;
            case KO:
                text = "시작";
                break;
            case NL:
                text = "Begin";
                break;
            case RU:
                text = "Начать";
                break;
            case HI:
                text = "शुरू करें ";
                break;
            case ID:
                text = "Mulai";
                break;
            case SV:
                text = "Start";
                break;
            case ES:
                text = "Comienza";
                break;
            default:
                text = "Start";
                break;
        }
        return text;
    }

    /**
     * Alternative label for the same start-match button, returned instead of the start text.
     */
    public String getScreenStartMatchButtonContinue() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "Continue";
                break;
            case PT:
                text = "Continuar";
                break;
            case TR:
                text = "Devam";
                break;
            case PL:
                text = "Kontynuuj";
                break;
            case DE:
                text = "Weiter";
                break;
            case FR:
                text = "Continuer";
                break;
            case AR:
                text = "إستكمل";
                break;
            case UK:
                text = "Продовжити";
                break;
            case ZH_TRADITIONAL:
                text = "繼續";
                break;
            case ZH_SIMPLIFIED:
                text = "继续";
                break;
            case CS:
                text = "Pokračovat";
                break;
            case EL:
                text = "Συνέχεια";
                break;
            case IT:
                text = "Continua";
                break;
            case JA:
                text = "続行";
                break;
            case KO:
                text = "계속하기";
                break;
            case NL:
                text = "Ga verder";
                break;
            case RU:
                text = "Продолжить";
                break;
            case HI:
                text = "जारी रखे";
                break;
            case ID:
                text = "Lanjutkan";
                break;
            case SV:
                text = "Fortsätt";
                break;
            case ES:
                text = "Continúa";
                break;
            default:
                text = "Continue";
                break;
        }
        return text;
    }

    /**
     * The flag picks between the two words in every branch. True selects the first operand and
     * false the second. Callers pass the current rotation setting and get back one word, never
     * both.
     */
    public String getRotationOnOffText(boolean isRotationOn) {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                // When adding a language, keep the same order as the other branches: the "on" word
                // comes first, the "off" word second.
                text = isRotationOn ? "On" : "Off";
                break;
            case PT:
                text = isRotationOn ? "Ligada" : "Desligada";
                break;
            case TR:
                text = isRotationOn ? "Aç" : "Kapat";
                break;
            case PL:
                text = isRotationOn ? "Włącz" : "Wyłącz";
                break;
            case DE:
                text = isRotationOn ? "An" : "Aus";
                break;
            case FR:
                text = isRotationOn ? "On" : "Off";
                break;
            case AR:
                text = isRotationOn ? "إيقاف" : "تشغيل";
                break;
            case UK:
                text = isRotationOn ? "Вкл" : "Вимк";
                break;
            case ZH_TRADITIONAL:
                text = isRotationOn ? "開" : "關";
                break;
            case ZH_SIMPLIFIED:
                text = isRotationOn ? "开" : "关";
                break;
            case CS:
                text = isRotationOn ? "Zapnout" : "vypnout";
                break;
            case EL:
                text = isRotationOn ? "On" : "Off";
                break;
            case IT:
                text = isRotationOn ? "On" : "Off";
                break;
            case JA:
                text = isRotationOn ? "オン" : "オフ";
                break;
            case KO:
                text = isRotationOn ? "온" : "오프";
                break;
            case NL:
                text = isRotationOn ? "Aan" : "Uit";
                break;
            case RU:
                text = isRotationOn ? "Вкл" : "выкл";
                break;
            case HI:
                text = isRotationOn ? "चालू " : "बंद";
                break;
            case ID:
                text = isRotationOn ? "Nyala" : "Mati";
                break;
            case SV:
                text = isRotationOn ? "Av" : "På";
                break;
            case ES:
                text = isRotationOn ? "Encendido" : "Apagado";
                break;
            // Unlisted languages get the English pair, following the same true-then-false order.
            default:
                text = isRotationOn ? "On" : "Off";
                break;
        }
        return text;
    }

    /**
     * Heading at the top of the screen shown while a match loads.
     */
    public String getLoadingMatchScreenTopTitle() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "Starting Puzzle";
                break;
            case PT:
                text = "Começando o Quebra-Cabeça";
                break;
            case TR:
                text = "Yapboz Başlatılıyor";
                break;
            case PL:
                text = "Rozpoczynanie Puzzli";
                break;
            case DE:
                text = "Puzzle Beginnen";
                break;
            case FR:
                text = "Commencer le Puzzle";
                break;
            case AR:
                text = "اللغز يبدأ";
                break;
            case UK:
                text = "Почати пазл";
                break;
            case ZH_TRADITIONAL:
                text = "開始拼圖";
                break;
            case ZH_SIMPLIFIED:
                text = "开始拼图";
                break;
            case CS:
                text = "Vytváříme puzzle";
                break;
            case EL:
                text = "Εκκίνηση Παζλ";
                break;
            case IT:
                text = "Comincia il Puzzle";
                break;
            case JA:
                text = "パズル開始";
                break;
            case KO:
                text = "퍼즐 시작하기";
                break;
            case NL:
                text = "Begin aan Puzzel";
                break;
            case RU:
                text = "Начало пазлов";
                break;
            case HI:
                text = "पहेली शुरू कर रहे हैं ";
                break;
            case ID:
                text = "Memulai Puzzle";
                break;
            case SV:
                text = "Startar Pussel";
                break;
            case ES:
                text = "Empezando el Rompecabezas";
                break;
            default:
                text = "Starting Puzzle";
                break;
        }
        return text;
    }

    /**
     * Subtitle shown under the loading heading while the puzzle is being built.
     */
    public String getLoadingMatchSubtitle() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "Your puzzle is being created!";
                break;
            case PT:
                text = "Seu quebra-cabeça está sendo criado!";
                break;
            case TR:
                text = "Yapbozunuz oluşturuluyor!";
                break;
            case PL:
                text = "Twoje puzzle są właśnie tworzone!";
                break;
            case DE:
                text = "Ihr Puzzle wurde erzeugt!";
                break;
            case FR:
                text = "Votre Puzzle est créé!";
                break;
            case AR:
                text = "تم صنع اللغز الخاص بك";
                break;
            case UK:
                text = "Ваша головоломка створюється!";
                break;
            case ZH_TRADITIONAL:
                text = "正在創建您的拼圖！";
                break;
            case ZH_SIMPLIFIED:
                text = "正在创建您的拼图！";
                break;
            case CS:
                text = "Vaše puzzle bylo vytvořeno!";
                break;
            case EL:
                text = "Το παζλ σας δημιουργείται!";
                break;
            case IT:
                text = "Il tuo puzzle è stato creato!";
                break;
            case JA:
                text = "パズルの仕上げ中です！";
                break;
            case KO:
                text = "당신의 퍼즐이 만들어졌습니다!";
                break;
            case NL:
                text = "Je puzzel wordt gemaakt!";
                break;
            case RU:
                text = "Ваши пазлы создаются!";
                break;
            case HI:
                text = "आपकी पहेली बन रही हैं ";
                break;
            case ID:
                text = "Puzzle Anda sedang dibuat!";
                break;
            case SV:
                text = "Ditt pussel skapas!";
                break;
            case ES:
                text = "¡Tu rompecabezas está siendo creado!";
                break;
            default:
                text = "Your puzzle is being created!";
                break;
        }
        return text;
    }

    /**
     * Affirmative dialog button label. These dialog labels are lowercase, unlike the title-case
     * screen strings, and the getter returns them unchanged.
     */
    public String getDialogButtonTextYes() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "yes";
                break;
            case PT:
                text = "sim";
                break;
            case TR:
                text = "evet";
                break;
            case PL:
                text = "tak";
                break;
            case DE:
                text = "ja";
                break;
            case FR:
                text = "oui";
                break;
            case AR:
                text = "نعم";
                break;
            case UK:
                text = "так";
                break;
            // Both Chinese variants have separate cases even when their text is identical. This
            // keeps each script editable on its own.
            case ZH_TRADITIONAL:
                text = "是";
                break;
            case ZH_SIMPLIFIED:
                text = "是";
                break;
            case CS:
                text = "ano";
                break;
            case EL:
                text = "v\u03b1\u03b9";
                break;
            case IT:
                text = "sì";
                break;
            case JA:
                text = "はい";
                break;
            case KO:
                text = "네";
                break;
            case NL:
                text = "ja";
                break;
            case RU:
                text = "Да";
                break;
            case HI:
                text = "हाँ";
                break;
            case ID:
                text = "ya";
                break;
            case SV:
                text = "ja";
                break;
            case ES:
                text = "sí";
                break;
            default:
                text = "yes";
                break;
        }
        return text;
    }

    /**
     * Negative dialog button label, the counterpart of the yes label above.
     */
    public String getDialogButtonTextNo() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "no";
                break;
            case PT:
                text = "não";
                break;
            case TR:
                text = "hayır";
                break;
            case PL:
                text = "nie";
                break;
            case DE:
                text = "nein";
                break;
            case FR:
                text = "non";
                break;
            case AR:
                text = "لا";
                break;
            case UK:
                text = "hi";
                break;
            case ZH_TRADITIONAL:
                text = "不是";
                break;
            case ZH_SIMPLIFIED:
                text = "不是";
                break;
            case CS:
                text = "ne";
                break;
            case EL:
                text = "o\u03c7\u03b9";
                break;
            case IT:
                text = "no";
                break;
            case JA:
                text = "いいえ";
                break;
            case KO:
                text = "아니오";
                break;
            case NL:
                text = "nee";
                break;
            case RU:
                text = "h\u0435\u0442";
                break;
            case HI:
                text = "नहीं";
                break;
            case ID:
                text = "tidak";
                break;
            case SV:
                text = "nej";
                break;
            case ES:
                text = "no";
                break;
            // Unlisted languages fall back to the English "no", which matches the EN case.
            default:
                text = "no";
                break;
        }
        return text;
    }

    /**
     * Confirmation dialog button label. Many languages share the same Latin "ok" text but still
     * have their own case, so each can be changed separately.
     */
    public String getDialogButtonTextOk() {
		String text;

        switch (jigsawGame.langType) {
            case EN:
                text = "ok";
                break;
            case PT:
                text = "ok";
                break;
            case TR:
                text = "tamam";
                break;
            case PL:
                text = "ok";
                break;
            case DE:
                text = "ok";
                break;
            case FR:
                text = "ok";
                break;
            case AR:
                text = "حسنا";
                break;
            case UK:
                text = "ok";
                break;
            case ZH_TRADITIONAL:
                text = "好的";
                break;
            case ZH_SIMPLIFIED:
                text = "好的";
                break;
            case CS:
                text = "ok";
                break;
            case EL:
                text = "\u03bf\u03ba";
                break;
            case IT:
                text = "ok";
                break;
            case JA:
                text = "了解";
                break;
            case KO:
                text = "오케이";
                break;
            case NL:
                text = "oké";
                break;
            case RU:
                text = "o\u043a";
                break;
            case HI:
                text = "ठीक हैं";
                break;
            case ID:
                text = "oke";
                break;
            case SV:
                text = "ok";
                break;
            case ES:
                text = "ok";
                break;
            // Unlisted languages fall back to the English "ok".
            default:
                text = "ok";
                break;
        }
        return text;
    }
}
