package com.renleria.puzzle.wallpaper.realpuzzle.screen;

import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawPhotosListPhotoElem;

import java.util.ArrayList;
import java.util.List;

/**
 * Photo list of the selected theme.
 */
public class JigsawScreenSelectPhoto extends JigsawBaseScreen {

    /**
     * Debug fake completed photos shown in the current listing.
     */
    public static int numFakeCompletedPhotos;

    /**
     * Photo tiles, reused across screen instances.
     */
    private static final List<JigsawPhotosListPhotoElem> photoElemsPool = new ArrayList<>();

    public JigsawScreenSelectPhoto(JigsawGame jigsawGame) {
        super(jigsawGame, JigsawScreenType.SELECT_PHOTOS);
    }

    public static void unloadAllElemsFromList() {
        photoElemsPool.clear();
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
        jigsawGame.setCurrentScreen(JigsawScreenType.SELECT_THEME);
        return true;
    }

    @Override
    public void onAppResumed() {
    }

    @Override
    public void onIapPurchaseUpdated() {
    }

    public void handleClickedPhoto(int photoId) {
    }

    public void handleDeletePhoto(int photoId) {
    }

    public void onAcceptedFilePermissionAddCustomPhoto() {
    }

    public void onAcceptedFilePermissionDownloadAllPhotos() {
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
