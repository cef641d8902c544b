package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

/**
 * Returns localized label text for buttons and titles, chosen by the game's language type.
 */
public class JigsawTranslationManager {
    /**
     * Read on every call and never copied, so a change to the game's langType shows up on the next
     * lookup without rebuilding this object.
     */
    private final JigsawGame jigsawGame;

    /**
     * Every getter repeats the same language list with an English default, so a new language needs
     * a case in each method to be shown in it.
     */
    public String getPausePanelButtonContinueMatch() {
        // Each getter switches on the current language type; a language not listed falls to the
        // English default, so adding an enum constant without a case here yields English rather
        // than an error. A null langType would throw before any case is tried.
        switch (jigsawGame.langType) {
            case EN: return "Continue"; case ID: return "Lanjutkan"; case EL: return "Συνέχεια";case ES: return "Continúa";
            case FR: return "Continuer"; case IT: return "Continua"; case NL: return "Ga verder";case TR: return "Devam Et";
            case RU: return "Продолжить"; case UK: return "Продовжити"; case PT: return "Continuar";
            case AR: return "استكمل"; case CS: return "Pokračovat"; case DE: return "Weiter"; case HI: return "जारी रखे";
            case JA: return "再開"; case KO: return "계속하기"; case PL: return "Wznów grę"; case SV: return "Fortsätt";
            // The two Chinese variants are separate constants with their own script, so one cannot
            // stand in for the other when a string changes.
            case ZH_TRADITIONAL: return "繼續"; case ZH_SIMPLIFIED: return "继续"; default: return "Continue";
        }
    }

    public String getMatchEndPanelButtonFinish() {
        switch (jigsawGame.langType) {
            case EN: return "Finish"; case ID: return "Selesai"; case EL: return "Τέλος";case ES: return "Terminar";
            case FR: return "Terminer"; case IT: return "Finito"; case NL: return "Voltooi";case TR: return "Bitir";
            case RU: return "Завершить"; case UK: return "Кiнець"; case PT: return "Finalizar";
            // Several returned strings end with a trailing space, as here; callers that measure or
            // centre text get that extra width.
            case AR: return "انهاء"; case CS: return "Dokončit"; case DE: return "Fertig"; case HI: return "खत्म ";
            case JA: return "閉じる"; case KO: return "종료"; case PL: return "Zakończ"; case SV: return "Slutför";
            case ZH_TRADITIONAL: return "結束"; case ZH_SIMPLIFIED: return "结束"; default: return "Finish";
        }
    }

    public String getStartMatchScreenTitle() {
        switch (jigsawGame.langType) {
            // Titles vary widely in length across languages, so layouts that hold this text must
            // allow for the longest entry rather than the English one.
            case EN: return "Start Puzzle"; case ID: return "Mulai Puzzle"; case EL: return "Εκκίνηση Παζλ";case ES: return "Comienza el Rompecabezas";
            case FR: return "Commencer Puzzle"; case IT: return "Comincia il Puzzle"; case NL: return "Begin Puzzel";case TR: return "Yapbozu Başlat";
            case RU: return "Начать пазлы"; case UK: return "Почать грати в пазл"; case PT: return "Iniciar Quebra-Cabeça";
            case AR: return "إبدأ اللغز"; case CS: return "Začít Puzzle"; case DE: return "Puzzle Beginnen"; case HI: return "पहेली शुरू करें ";
            case JA: return "パズルを開始"; case KO: return "퍼즐 시작"; case PL: return "Start Puzzli"; case SV: return "Starta Pussel";
            case ZH_TRADITIONAL: return "開始拼圖"; case ZH_SIMPLIFIED: return "开始拼图"; default: return "Start Puzzle";
        }
    }

    /**
     * Most labels in this getter and the size getter end with a colon, but a few languages have
     * none; code that appends a value after the label cannot assume the separator is present.
     */
    public String getStartMatchConfigLineRotation() {
        switch (jigsawGame.langType) {
            case EN: return "Piece Rotation:"; case ID: return "Rotasi Bagian:"; case EL: return "Περιστροφή Κομματιού:";case ES: return "Rotación de la Pieza";
            case FR: return "Rotation des Pièces:"; case IT: return "Rotazione dei Pezzi:"; case NL: return "Stukjes Roteren:";case TR: return "Parça Rotasyonu:";
            case RU: return "Поворот пазла:"; case UK: return "Вращати шматок:"; case PT: return "Rotação de Peças:";
            case AR: return "دوران القطع "; case CS: return "Rotace dílku:"; case DE: return "Teilerotation:"; case HI: return "भाग चक्रानुक्रम";
            case JA: return "ピースの回転："; case KO: return "조각 회전:"; case PL: return "Obracanie Puzzlami:"; case SV: return "Bitrotation:";
            case ZH_TRADITIONAL: return "塊旋轉:"; case ZH_SIMPLIFIED: return "块旋转:"; default: return "Piece Rotation:";
        }
    }

    public String getStartMatchConfigLineSize() {
        switch (jigsawGame.langType) {
            case EN: return "Number of Pieces:"; case ID: return "Jumlah Bagian:"; case EL: return "Αριθμός Κομματιών:";case ES: return "Número de Piezas:";
            case FR: return "Nombre de Pièces:"; case IT: return "Numero di Pezzi:"; case NL: return "Aantal Stukjes:";case TR: return "Parça Sayısı:";
            case RU: return "Количество пазлов:"; case UK: return "Кiлькiсть шматкiв:"; case PT: return "Peças:";
            case AR: return "عدد القطع "; case CS: return "Počet dílků:"; case DE: return "Anzahl an Teilen:"; case HI: return "भागो की संख्या";
            case JA: return "ピース数："; case KO: return "조각들 수:"; case PL: return "Ilość Puzzli:"; case SV: return "Antal Bitar:";
            case ZH_TRADITIONAL: return "多少塊:"; case ZH_SIMPLIFIED: return "多少块:"; default: return "Number of Pieces:";
        }
    }

    /**
     * Only the text is chosen here; what the button does is handled elsewhere and is the same in
     * every language.
     */
    public String getScreenThemesRemoveAdsButton() {
        switch (jigsawGame.langType) {
            case EN: return "Remove Ads"; case ID: return "Hilangkan Iklan"; case EL: return "Αφαιρέστε τις διαφημίσεις";case ES: return "Eliminar Anuncios";
            case FR: return "Retirer la Publicité"; case IT: return "Rimuovi Ads"; case NL: return "Verwijder Advertenties";case TR: return "Reklamları Kaldır";
            case RU: return "Удалить рекламы"; case UK: return "Прибрати рекламу"; case PT: return "Remover Propaganda";
            case AR: return "إحذف الاعلانات"; case CS: return "Odstranit reklamy"; case DE: return "Werbung Entfernen"; case HI: return "मशहूरी हटायें ";
            case JA: return "広告を取り除く"; case KO: return "광고 제거"; case PL: return "Usuń Reklamy"; case SV: return "Ta bort annonser";
            case ZH_TRADITIONAL: return "移除廣告"; case ZH_SIMPLIFIED: return "移除广告"; default: return "Remove Ads";
        }
    }

    public String getBottomBarHelpSizeAndRotationTitle() {
        switch (jigsawGame.langType) {
            case EN: return "Size and Rotation"; case ID: return "Ukuran dan Rotasi"; case EL: return "Μέγεθος και περιστροφή";case ES: return "Tamaño y Rotación";
            case FR: return "Taille et Rotation"; case IT: return "Dimensione e Rotazione"; case NL: return "Formaat en Rotatie";case TR: return "Boyut ve Rotasyon";
            case RU: return "Размер и поворот"; case UK: return "Розмір і поворот"; case PT: return "Tamanho e Rotação";
            case AR: return "الحجم والدوران"; case CS: return "Velikost a rotace"; case DE: return "Puzzlegröße und Rotation"; case HI: return "आकार और चक्रानुक्रम";
            case JA: return "大きさと回転"; case KO: return "사이즈와 회전"; case PL: return "Rozmiar i Obrót"; case SV: return "Storlek och Rotation";
            case ZH_TRADITIONAL: return "大小和旋轉"; case ZH_SIMPLIFIED: return "大小和旋转"; default: return "Size and Rotation";
        }
    }
}
