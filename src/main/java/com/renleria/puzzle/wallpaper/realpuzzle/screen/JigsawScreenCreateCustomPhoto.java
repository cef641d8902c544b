package com.renleria.puzzle.wallpaper.realpuzzle.screen;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;

/**
 * Crops a photo picked from the gallery into a new custom puzzle.
 */
public class JigsawScreenCreateCustomPhoto extends JigsawBaseScreen {

    public JigsawScreenCreateCustomPhoto(JigsawGame jigsawGame) {
        super(jigsawGame, JigsawScreenType.CREATE_CUSTOM_PHOTO);
    }

    public void onZoomSliderChanged(float zoomFactor) {
    }

    @Override
    public void showInner() {
    }

    @Override
    public void sendAnalyticsScreen() {
    }

    @Override
    public void renderInner(float delta) {
    }

    @Override
    public void onScreenInitialized() {
    }

    @Override
    public void onPuzzleSizeOrRotationChanged() {
    }

    @Override
    public boolean onBackPressed() {
        jigsawGame.cancelCustomPhotoSelection();
        return true;
    }

    @Override
    public void onAppResumed() {
    }

    @Override
    public void onIapPurchaseUpdated() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void dispose() {
    }
}
