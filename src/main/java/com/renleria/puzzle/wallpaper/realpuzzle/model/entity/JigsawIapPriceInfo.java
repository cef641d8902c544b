/*
 * Immutable pair of currency text and price text for an in-app purchase price.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

public class JigsawIapPriceInfo {

    public final String currencyText;
    public final String priceText;

    public JigsawIapPriceInfo(String currencyText, String priceText) {
        this.currencyText = currencyText;
        this.priceText = priceText;
    }
}
