package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

// Getters that return localized dialog titles and bodies, chosen by the game's language type.
public class JigsawTranslationManager {
    /**
     * All getters read the game's current language on each call, so a language change takes effect
     * on the next call without rebuilding this object.
     */
    private final JigsawGame jigsawGame;

    public String getDialogTooManyPiecesTitle() {
        String translation;
        // Each case assigns and breaks, and the default path ends in the English case, so the
        // local is always assigned before it is returned and the method never returns null unless
        // the language type itself is null. A null type makes the switch throw a
        // NullPointerException before any case runs.
        switch (jigsawGame.langType) {
            // The default label sits directly above the English case with no break between them,
            // so any language type not listed here falls through to the English text. A new
            // language added to the enum therefore shows English until it gets its own case.
            default:
            case EN:
                translation = "Too Many Pieces";
                break;
            case AR:
                translation = "القطع كثيرة جدا";
                break;
            case PT:
                translation = "Muitas Peças";
                break;
            case RU:
                translation = "Слишком много пазлов";
                break;
            case NL:
                translation = "Te Veel Stukjes";
                break;
            case FR:
                translation = "Trop De Pièces";
                break;
            case IT:
                translation = "Troppi Pezzi";
                break;
            case ZH_TRADITIONAL:
                translation = "太多塊";
                break;
            case ZH_SIMPLIFIED:
                translation = "太多块";
                break;
            case HI:
                // This string, and the Japanese one below, keep a trailing space; trimming or
                // comparing titles by exact text must allow for it.
                translation = "बहुत से भाग ";
                break;
            case JA:
                translation = "ピースが多すぎます ";
                break;
            case DE:
                translation = "Zu viele Teile";
                break;
            case KO:
                translation = "조각이 너무 많습니다";
                break;
            case ES:
                translation = "Demasiadas Piezas";
                break;
            case SV:
                translation = "För många bitar";
                break;
            case EL:
                translation = "Πάρα πολλά κομμάτια";
                break;
            case ID:
                translation = "Terlalu Banyak Bagian";
                break;
            case PL:
                translation = "Zbyt Wiele Puzzli";
                break;
            case TR:
                translation = "Çok Fazla Parça Mevcut";
                break;
            case UK:
                translation = "Занадто багато частин";
                break;
            case CS:
                translation = "Příliš mnoho dílků";
                break;
        }
        return translation;
    }

    /**
     * Title for the dialog asking whether to start a new purchase or restore an earlier one. It
     * pairs with the body getter below, and the option names in both should match when either is
     * edited.
     */
    public String getDialogBuyOrRestoreTitle() {
        String translation;
        switch (jigsawGame.langType) {
            // Same fallthrough as the other getters: unknown language types get the English title.
            default:
            case EN:
                translation = "Buy or Restore?";
                break;
            case AR:
                translation = "شراء أم استرجاع ؟";
                break;
            case PT:
                translation = "Comprar ou Restaurar?";
                break;
            case RU:
                translation = "Купить или восстановить?";
                break;
            case NL:
                translation = "Kopen of Herstellen?";
                break;
            case FR:
                translation = "Achetez ou Restaurez?";
                break;
            case IT:
                translation = "Acquista o Ripristina?";
                break;
            case ZH_TRADITIONAL:
                translation = "購買或還原？";
                break;
            case ZH_SIMPLIFIED:
                translation = "购买或还原？";
                break;
            case HI:
                translation = "खरीदे या पुनःस्थापन";
                break;
            case JA:
                // The Japanese title ends with a space after the question mark.
                translation = "購入またはリストアをご希望ですか？ ";
                break;
            case DE:
                translation = "Kaufen oder Restaurieren?";
                break;
            case KO:
                translation = "구입하거나 복구하시겠습니까?";
                break;
            case ES:
                translation = "¿Comprar o Restaurar?";
                break;
            case SV:
                translation = "Köp eller Återställ?";
                break;
            case EL:
                translation = "Αγορά ή Επαναφορά;";
                break;
            case ID:
                translation = "Beli atau Kembalikan?";
                break;
            case PL:
                translation = "Kup lub Przywróć?";
                break;
            case TR:
                translation = "Satın Al veya Restore Et?";
                break;
            case UK:
                translation = "Купити або Відновити?";
                break;
            case CS:
                translation = "Zakoupit či obnovit?";
                break;
        }
        return translation;
    }

    /**
     * Body text explaining the two choices in the buy-or-restore dialog. Most languages split the
     * two explanations with a blank line made by two newline characters, so the dialog should
     * render line breaks.
     */
    public String getDialogBuyOrRestoreBody() {
        String translation;
        switch (jigsawGame.langType) {
            default:
            case EN:
                // The English text names Restore first and then Buy; the other languages follow
                // that order, so the body lines up with any button order chosen by the caller.
                translation = "Restore: select it if you have already purchased and want to restore it.\n\nBuy: select it if you have never bought Remove Ads.";
                break;
            case AR:
                // This string has no newline separators, unlike the others, so both explanations
                // appear as one run of text.
                translation = "استرجاع: إختر هذا اذا كنت اشتريت وتريد استرجاع هذاشراء: إختر هذا اذا لم تشتر حذف الاعلانات من قبل";
                break;
            case PT:
                translation = "Restaurar: selecione se você já comprou Remover Propagandas no passado.\n\nComprar: selecione para iniciar uma nova compra.";
                break;
            case RU:
                translation = "Восстановить: выбери эту опцию, если покупка уже сделана, и нужно восстановить её.\n\nКупить: выбери эту опцию, если возможность сокрытия рекламы еще не была куплена";
                break;
            case NL:
                translation = "Herstellen: selecteer als je het al gekocht hebt en het opnieuw wilt instellen.\n\nKopen: selecteer als je nog nooit Advertenties Verwijderen hebt gekocht.";
                break;
            case FR:
                translation = "Restaurer: sélectionnez si vous avez déjà acheté et si vous voulez le restaurer.\n\nAcheter: sélectionner si vous n'avez jamais acheté Retirer annonces.";
                break;
            case IT:
                translation = "Ripristina: seleziona se hai già acquistato e lo vuoi ripristinare.\n\nAcquista: seleziona se non hai mai acquistato Rimuovi Ads.";
                break;
            case ZH_TRADITIONAL:
                translation = "恢復：請選擇它，如果你已經購買了，想恢復它。\n\n買：選擇它，如果你從來沒有買過刪除廣告。";
                break;
            case ZH_SIMPLIFIED:
                translation = "恢复：请选择它，如果你已经购买了，想恢复它。\n\n买：选择它，如果你从来没有买过删除广告。";
                break;
            case HI:
                translation = "पुनःस्थापन: इसे चुने यदि आप खरीद चुकेहैंओर इसेपुनस्थापितकरना चाहते हैं \n\nखरीदे : इसे चुने यदि आपने ये नही खरीदामशहूरी हटाए ।";
                break;
            case JA:
                // The Japanese body also ends with a trailing space.
                translation = "リストア：既に購入記録があり、それを復元する場合にお選び下さい。\n\n購入：広告除去オプションの購入履歴が無い場合にだけ、ご選択下さい。 ";
                break;
            case DE:
                translation = "Restaurieren: Wählen Sie dies wenn Sie bereits gekauft haben und es wiederherstellen möchten.\n\nKaufen: Wählen Sie dies wenn Sie die Werbung noch nie entfernt haben.";
                break;
            case KO:
                translation = "복구: 당신이 이미 구입했던 적이 있고 복구하기를 원한다면 선택하세요.\n\n구입: 당신이 구입한 적이 없고 광고를 제거하려면 선택하세요.";
                break;
            case ES:
                translation = "Restaurar: selecciónalo si ya has comprado y quieres restaurarlo.\n\nComprar: selecciónalo si nunca has comprado Eliminar Anuncios.";
                break;
            case SV:
                translation = "Återställ: välj om du redan har köpt och vill återställa det.\n\nKöp: välj om du aldrig har köpt Remove Ads.";
                break;
            case EL:
                translation = "Επαναφορά: επιλέξτε το αν το έχετε ήδη αγοράσει και θέλετε να το επαναφέρετε.\n\nΑγορά: επιλέξτε το αν δεν έχετε αγοράσει ποτέ την Αφαίρεση Διαφημίσεων.";
                break;
            case ID:
                translation = "Kembalikan: pilihlah jika Anda telah membeli dan ingin mengembalikannya.\n\nBeli: pilihlah jika Anda belum pernah membeli Hilangkan Iklan.";
                break;
            case PL:
                translation = "Przywróć: wybierz tę opcję, jeśli już dokonałeś zakupu i chcesz go przywrócić.\n\nKup: wybierz tę opcję, jeśli nigdy nie dokonałeś zakupu Usunięcia Reklam.";
                break;
            case TR:
                translation = "Restore: Daha önce satın aldıysanız ve restore etmek istiyorsanız seçin.\n\nSatın Al: Reklamları Kaldırmayı daha önce satın almadıysanız seçin.";
                break;
            case UK:
                translation = "Відновлення: виберіть, якщо ви вже придбали і хочете відновити його.\n\nКупити: вибрати його, якщо ви ніколи не купували. Видалити оголошення.";
                break;
            case CS:
                translation = "Obnovit: Vyberte, pokud jste něco již koupili a přejete si to obnovit!\n\nZakoupit: Vyberte, pokud jste nikdy nezakoupili Remove ads.";
                break;
        }
        return translation;
    }
}
