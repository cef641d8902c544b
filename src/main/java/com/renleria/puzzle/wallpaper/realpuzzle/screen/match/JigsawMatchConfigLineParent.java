/*
 * Callbacks a match configuration line needs from its host: layout width, height and x, the owning
 * screen, a size-slider resync notification, and a maximum-pieces warning.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen.match;

import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawBaseScreen;

public interface JigsawMatchConfigLineParent {
    float getConfigLineWidth();
    float getConfigLineHeight();
    float getConfigLinePosX();
    JigsawBaseScreen getParentScreen();
    void onSizeSliderTextResynchedWithValue(int newValue);
    void showWarningMoreThanMaximumPieces();
}
