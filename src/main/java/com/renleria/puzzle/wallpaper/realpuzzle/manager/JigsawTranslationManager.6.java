package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * Returns localized texts, chosen by the game's language.
 */
public class JigsawTranslationManager {

    /**
     * Read on every call rather than cached, so a change to the game's language shows up in the
     * next string requested without rebuilding this manager.
     */
    private final JigsawGame jigsawGame;

    /**
     * Builds the message for a photo below the minimum size. The 768 x 768 limit is written into
     * every translation as literal text and is never derived from a constant, so changing the
     * limit means editing each case here. The arguments are only inserted into the text and never
     * compared to the limit, so the caller decides when the photo is too small. For example, 640
     * and 480 in English give "Photo too small! Minimum: 768 x 768. Selected photo: 640 x 480".
     */
    public String getErrorPhotoTooSmall(int photoWidth, int photoHeight) {
        // Switching on an enum throws NullPointerException when langType is null, so the English
        // fallback below only covers non-null values that have no case.
        switch (jigsawGame.langType) {
            case EN:
                return "Photo too small! Minimum: 768 x 768. Selected photo: " + photoWidth + " x "+ photoHeight;
            case IT:
                return "Foto troppo piccola! Minimo: 768 x 768. Foto selezionata: " + photoWidth + " x " + photoHeight;
            case TR:
                return "Fotoğraf çok küçük! Minimum: 768 x 768. Seçili fotoğraf: " + photoWidth + " x " + photoHeight;
            case RU:
                return "Фото слишком маленькое! Минимальные размеры: 768 x 768. Размеры выбранного фото: " + photoWidth + " x " + photoHeight;
            case ID:
                return "Foto terlalu kecil! Maksimal: 768 x 768. Foto yang dipilih: " + photoWidth + " x " + photoHeight;
            case DE:
                return "Foto zu klein! Minimum 768 x 768. Gewähltes Foto: " + photoWidth + " x " + photoHeight;
            case JA:
                return "写真が小さすぎます！768 \u00d7 768以上にして下さい。選択した写真のサイズ： " + photoWidth + " x " + photoHeight;
            case FR:
                return "Photo trop petite! Minimum: 768 x 768. Photo sélectionnée: " + photoWidth + " x " + photoHeight;
            case ES:
                return "¡Foto demasiado pequeña! Mínimo: 768 x 768. Foto seleccionada: " + photoWidth + " x " + photoHeight;
            case PL:
                return "Zdjęcie za małe! Minimalny rozmiar to: 768 x 768. Wybrane zdjęcie: " +photoWidth + " x " +photoHeight ;
            case EL:
                return "Φωτογραφία πάρα πολύ μικρή! Ελάχιστο: 768 x 768. Επιλεγμένη φωτογραφία: " +photoWidth + " x " +photoHeight;
            case NL:
                return "Foto is te klein! Minimum: 768 x 768. De gekozen foto is: " +photoWidth + " x " +photoHeight;
            case PT:
                return "Foto muito pequena! Mínimo: 768 x 768. Foto selecionada: " +photoWidth + " x " +photoHeight;
            case SV:
                return "Foto för litet! Minst: 768 x 768. Valt foto: " + photoWidth + " x " + photoHeight;
            case HI:
                return "तस्वीर बहुत छोटी ! कम से कम : 768 x 768 चुनी हुइ तस्वीर : " +photoWidth + " x " +photoHeight;
            case CS:
                return "Fotografie je příliš malá! Minimum je 768 x 768. Vybrané foto má velikost: " + photoWidth + " x " + photoHeight;
            case UK:
                return "\u0424\u043e\u0442\u043e \u0434\u0443\u0436\u0435 \u043c\u0430\u043b\u0435! \u041c\u0456\u043d\u0456\u043c\u0443\u043c: 768 \u0445 768. \u0412\u0438\u0431\u0435\u0440\u0456\u0442\u044c \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444\u0456\u044e: " + photoWidth + " x " + photoHeight;
            case AR:
                return "الصورة صغيرة جدا! الحد الأدنى: 768 x 768. الصورة المختارة: " +photoWidth + " x " +photoHeight;
            case ZH_SIMPLIFIED:
                return "照片太小了！最低配置：768点\u00afx768选定的照片： " + photoWidth + " x " +photoHeight;
            case ZH_TRADITIONAL:
                return "照片太小了！最低配置：768點\u00afx768選定的照片"+ photoWidth + " x " +photoHeight;
            case KO:
                return "사진이 너무 작습니다! 최소 : 768 x 768. 선택된 사진: " +photoWidth + " x " +photoHeight;
        }
        // Reached for any language value without a case above. It must stay identical to the EN
        // text so that untranslated languages read the same as English.
        return "Photo too small! Minimum: 768 x 768. Selected photo: " + photoWidth + " x " + photoHeight;
    }

    /**
     * Takes no arguments. Each case returns a fixed literal.
     */
    public String getErrorFailedToSavePhoto() {
        switch (jigsawGame.langType) {
            case EN:
                return "Failed to save photo!";
            case FR:
                return "Echec enregistrement photo!";
            case ES:
                return "¡No se pudo guardar la foto!";
            case IT:
                return "Errore nel salvataggio della foto!";
            case DE:
                return "Foto konnte nicht gespeichert werden!";
            case TR:
                return "Fotoğraf kaydeilemedi!";
            case RU:
                return "Не удалось сохранить фото!";
            case JA:
                return "写真が保存できませんでした！ ";
            case PT:
                return "Falha ao salvar foto!";
            case PL:
                return "Nie udało się zapisać zdjęcia!";
            case ID:
                return "Gagal menyimpan foto!";
            case EL:
                return "Αποτυχία αποθήκευσης της φωτογραφίας!";
            case NL:
                return "Foto opslaan mislukt!";
            case SV:
                return "Det gick inte att spara fotot!";
            case HI:
                return "तस्वीर save करने मे असफलता";
            case CS:
                return "Nelze uložit fotografii!";
            case UK:
                return "\u041d\u0435\u043c\u043e\u0436\u043b\u0438\u0432\u043e \u0437\u0431\u0435\u0440\u0435\u0433\u0442\u0438 \u0444\u043e\u0442\u043e\u0433\u0440\u0430\u0444i\u044e!";
            case AR:
                return "حفظ الصورة فشل!";
            case ZH_SIMPLIFIED:
                return "无法保存照片！";
            case ZH_TRADITIONAL:
                return "無法保存照片！";
            case KO:
                return "사진을 저장하는데 실패했습니다!";
        }
        // English fallback for languages without a case. Keep it in step with the EN branch.
        return "Failed to save photo!";

    }

    /**
     * Confirmation shown after a puzzle is built from a user photo. Like the other getters, it has
     * one case per supported language plus an English fallback.
     */
    public String getNewPuzzleCreated() {
        switch (jigsawGame.langType) {
            case EN:
                return "New puzzle created from your photo! Enjoy!";
            case FR:
                return "Nouveau puzzle créé depuis votre photo! Amusez-vous bien!";
            case ES:
                return "¡Nuevo puzzle creado de tu foto! ¡Disfruta!";
            case IT:
                return "Nuovo puzzle creato dalla tua foto! Buon divertimento!";
            case DE:
                return "Neues Puzzle wurde aus Ihren Fotos erzeugt! Viel Spaß!";
            case TR:
                return "Fotoğrafınızdan yapboz oluşturuldu! Keyfini çıkarın!";
            case RU:
                return "Новые пазлы созданы из твоей фотографии! Наслаждайся!";
            case JA:
                return "あなたの写真から新しいパズルが作成されました！お楽しみ下さい！ ";
            case PT:
                return "Novo quebra-cabeça criado da sua foto! Divirta-se!";
            case PL:
                return "Nowa układanka stworzona z twojego zdjęcia! Baw się dobrze!";
            case ID:
                return "Puzzle baru yang dibuat dari foto Anda! Selamat menikmati!";
            case EL:
                return "Δημιουργήθηκε νέο παζλ από τη φωτογραφία σας! Απολαύστε το!";
            case NL:
                return "Nieuwe puzzel, gemaakt van jouw foto! Veel plezier!";
            case SV:
                return "Nya pussel som skapats från ditt foto! Njut!";
            case HI:
                return "आपकी तस्वीरोंसे नई पहेली बन गई ! आनंद ले !";
            case CS:
                return "Nové puzzle vytvořené z vaší fotografie!";
            case UK:
                return "Новий пазл з вашого фото! Насолоджуйтесь!";
            case AR:
                return "لغز جديد تم صنعه من صورتك! استمتع!";
            case ZH_SIMPLIFIED:
                return "从你的照片创建新的拼图！ 享受！";
            case ZH_TRADITIONAL:
                return "從你的照片創建新的拼圖！享受！";
            case KO:
                return "당신 사진으로부터 새로운 퍼즐이 만들어졌습니다! 즐기세요!";
        }
        // Same English text as the EN case, used when the language has no case.
        return "New puzzle created from your photo! Enjoy!";
    }

    /**
     * Title text for the loading state. Some entries keep the trailing ellipsis and others differ
     * in punctuation, so code that trims or measures this text should not assume a fixed suffix.
     */
    public String getLoadingMatchTitleLoading() {
        switch (jigsawGame.langType) {
            case EN:
                return "Loading...";
            case FR:
                return "Chargement...";
            case ES:
                return "Cargando...";
            case IT:
                return "Caricamento...";
            case DE:
                return "Laden...";
            case TR:
                return "Yükleniyor...";
            case RU:
                return "Загружаемся...";
            case JA:
                return "読み込み中...";
            case PT:
                return "Carregando...";
            case PL:
                return "Ładowanie...";
            case ID:
                return "Memuat...";
            case EL:
                return "Φόρτωση...";
            case NL:
                return "Laden...";
            case SV:
                return "Laddar...";
            case HI:
                return "लोड हो रहाँहैं ";
            case CS:
                return "Načítání...";
            case UK:
                return "Загрузка...";
            case AR:
                return "تحميل...";
            case ZH_SIMPLIFIED:
                return "加载...";
            case ZH_TRADITIONAL:
                return "加載...";
            case KO:
                return "로딩중...";
        }
        // English fallback, matching the EN case.
        return "Loading...";
    }

    /**
     * The id is appended in parentheses in every language so the failing photo can be identified
     * whatever the language. Java int concatenation prints it in decimal, so an id of 42 gives
     * "Error loading photo (42)" and a negative id keeps its minus sign.
     */
    public String getErrorLoadingPhoto(int selectedPhotoId) {
        switch (jigsawGame.langType) {
            case EN:
                return "Error loading photo (" + selectedPhotoId + ")";
            case FR:
                return "Erreur chargement photo (" + selectedPhotoId + ")";
            case ES:
                return "Error al cargar la foto (" + selectedPhotoId + ")";
            case IT:
                return "Errore nel caricamento della foto (" + selectedPhotoId + ")";
            case DE:
                return "Fehler beim Laden des Fotos (" + selectedPhotoId + ")";
            case TR:
                return "Fotoğraf yüklenirken hata meydana geldi (" + selectedPhotoId + ")";
            case RU:
                return "Произошла ошибка при загрузке фото (" + selectedPhotoId + ")";
            case JA:
                return "写真の読み込みエラー(" + selectedPhotoId + ")";
            case PT:
                return "Erro carregando foto (" + selectedPhotoId + ")";
            case PL:
                return "Wystąpił błąd przy ładowaniu zdjęcia (" + selectedPhotoId + ")";
            case ID:
                return "Error dalam memuat foto (" + selectedPhotoId + ")";
            case EL:
                // Escaped Greek text. The id concatenation sits outside the escaped literal, the
                // same as in the other cases.
                return "\u03a3\u03c6\u03ac\u03bb\u03bc\u03b1 \u03ba\u03b1\u03c4\u03ac \u03c4\u03b7 \u03c6\u03cc\u03c1\u03c4\u03c9\u03c3\u03b7 \u03c6\u03c9\u03c4\u03bf\u03b3\u03c1\u03b1\u03c6\u03b9\u03b1\u03c2 (" + selectedPhotoId + ")";
            case NL:
                return "Error bij het laden van de foto (" + selectedPhotoId + ")";
            case SV:
                return "Fel vid inläsning av bild (" + selectedPhotoId + ")";
            case HI:
                return "तस्वीर लोड होने मे परेशानी (" + selectedPhotoId + ")";
            case CS:
                return "Chyba při načítání (" + selectedPhotoId + ")";
            case UK:
                return "Помилка при завантаженні фото (" + selectedPhotoId + ")";
            case AR:
                return "خطأ في تحميل الصورة (" + selectedPhotoId + ")";
            case ZH_SIMPLIFIED:
                return "错误加载照片 (" + selectedPhotoId + ")";
            case ZH_TRADITIONAL:
                return "錯誤加載照片 (" + selectedPhotoId + ")";
            case KO:
                return "사진 로딩중 에러가 발생했습니다 (" + selectedPhotoId + ")";
        }
        // English fallback. It must match the EN case, including the parenthesized id.
        return "Error loading photo (" + selectedPhotoId + ")";
    }


}
