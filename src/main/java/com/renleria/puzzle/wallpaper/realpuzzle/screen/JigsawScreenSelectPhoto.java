/*
 * Builds the photo-picking screen for the selected theme and rebuilds it from scratch on each
 * showInner call, including after a custom photo is deleted. populateScreen swaps textures, lays
 * out the header and bottom bar, and then asks buildPhotoTiles for the tiles. It then lays those
 * tiles out in a three-column scrolling grid. Tiles come from a static pool shared by every
 * instance: getFreePhotoElem hands out idle ones and releaseShowingPhotoElems returns them. A tile
 * flagged markedForDeletion, or one whose texture is invalid, is never handed out again.
 * isScreenPopulated blocks rendering and slider callbacks while the rebuild is running.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawMatchToastData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleDefinitionRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAnalyticsEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.dialog.JigsawDefaultDialog;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawMainMenuBottomBarWithSliders;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawPhotosListPhotoElem;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Photo list of the selected theme: a tile per photo (the add-photo tile first in the custom
 * theme), the size and rotation sliders, and a download-all button while photos are missing.
 */
public class JigsawScreenSelectPhoto extends JigsawBaseScreen {

    /**
     * Debug fake completed photos shown in the current listing, reset when the list is rebuilt.
     */
    public static int numFakeCompletedPhotos;

    /**
     * Photo tiles, reused across screen instances while their textures stay valid.
     */
    private static final List<JigsawPhotosListPhotoElem> photoElemsPool = new ArrayList<>();

    /**
     * Tiles in display order, after sorting; each entry has isBeingUsed set until
     * releaseShowingPhotoElems runs.
     */
    private final List<JigsawPhotosListPhotoElem> currentShowingPhotoElems = new ArrayList<>();
    private JigsawMainMenuBottomBarWithSliders bottomBarWithSliders;
    /**
     * Stays false while populateScreen runs, so renderInner and onPuzzleSizeOrRotationChanged do
     * not touch a half-built stage or a null bottom bar.
     */
    private boolean isScreenPopulated = false;
    /**
     * Assigned only when the download-all branch in populateScreen runs.
     */
    public Button btnDownloadAll;

    public JigsawScreenSelectPhoto(JigsawGame jigsawGame) {
        super(jigsawGame, JigsawScreenType.SELECT_PHOTOS);
    }

    /**
     * Empties the shared pool, so the next getFreePhotoElem call builds a new tile instead of
     * reusing one.
     */
    public static void unloadAllElemsFromList() {
        photoElemsPool.clear();
    }

    @Override
    public void showInner() {
        // The flag brackets the rebuild; handleDeletePhoto also comes through here, so a rebuild
        // can happen on a screen that is already shown.
        isScreenPopulated = false;
        populateScreen();
        isScreenPopulated = true;
    }

    private void populateScreen() {
        // Frees match textures and piece images first and then loads the main-menu textures,
        // because the images below read texManager fields that only the main-menu load fills.
        jigsawGame.texManager.unloadMatchTextures();
        jigsawGame.pieceImageManager.unloadAllPieces();
        jigsawGame.texManager.loadMainMenuTextures();
        jigsawGame.adsManager.hideBanner();
        // Drops every actor from any previous build, so that a second call does not stack a new
        // layout over the old one.
        mainStage.clear();

        InputMultiplexer multiplexer = new InputMultiplexer();
        // The back-key handler is added before the stage, so it sees key events first.
        multiplexer.addProcessor(jigsawGame.backKeyHandler);
        multiplexer.addProcessor(mainStage);
        Gdx.input.setInputProcessor(multiplexer);

        Image bkgStatic = new Image(jigsawGame.texManager.commonNewBkg);
        // The background is scaled to 100.6% and then centred. For example, with a 480-wide screen
        // it becomes 482.88 wide at x = -1.44, so no seam shows at the edges.
        bkgStatic.setSize(getScreenWidth() * 1.006f, getScreenHeight() * 1.006f);
        bkgStatic.setPosition((getScreenWidth() - bkgStatic.getWidth()) / 2f, (getScreenHeight() - bkgStatic.getHeight()) / 2f);
        mainStage.addActor(bkgStatic);

        // header: theme name and back button
        Image headerFlag = new Image(jigsawGame.texManager.commonNewTitleFlag);
        // Height follows the texture's aspect ratio, so the header flag is not stretched.
        headerFlag.setSize(getScreenWidth() * 0.99f, getScreenWidth() * 0.99f * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewTitleFlag));
        // Leaves a gap of 0.2 × its height above the flag; the flag's y is also the top edge of
        // the photo list.
        headerFlag.setPosition(0, getScreenHeight() - headerFlag.getHeight() * 1.2f);
        headerFlag.setTouchable(Touchable.disabled);
        mainStage.addActor(headerFlag);

        Button btnBack = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnBack.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnBack.get(1)));
        // A square 80% of the header height, centred vertically in the flag by the next line.
        btnBack.setSize(headerFlag.getHeight() * 0.8f, headerFlag.getHeight() * 0.8f);
        btnBack.setPosition(getScreenWidth() * 0.04f, headerFlag.getY() + (headerFlag.getHeight() - btnBack.getHeight()) / 2f);
        btnBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Taps are ignored while an ad is in the foreground.
                if (jigsawGame.runtimeManager.isAdRunningOnForeground()) return;
                jigsawGame.soundManager.playButtonSound();
                onBackPressed();
            }
        });
        mainStage.addActor(btnBack);

        Label themeTitleLabel = new Label(jigsawGame.translationManager.getThemeName(jigsawGame.selectedTheme), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        themeTitleLabel.setSize(headerFlag.getWidth() * 0.65f, headerFlag.getHeight() * 0.6f);
        themeTitleLabel.setPosition((getScreenWidth() - themeTitleLabel.getWidth()) / 2f, headerFlag.getY() + (headerFlag.getHeight() - themeTitleLabel.getHeight()) / 2f);
        themeTitleLabel.setAlignment(Align.center);
        themeTitleLabel.setTouchable(Touchable.disabled);
        // Shrinks the font until the translated theme name fits the label rectangle.
        JigsawUtil.forceFontScaleToRect(themeTitleLabel, glyphLayout);
        mainStage.addActor(themeTitleLabel);

        bottomBarWithSliders = new JigsawMainMenuBottomBarWithSliders(jigsawGame, this);
        mainStage.addActor(bottomBarWithSliders);

        buildPhotoTiles();

        // The list starts just above the slider background. It moves up again if the download-all
        // button is added.
        float listBottom = bottomBarWithSliders.bottomSlidersBkg.getTop();
        // The custom theme never shows download-all. Other themes show it only when at least one
        // of the tiles just built is still missing its download, so buildPhotoTiles has to run
        // before this check.
        if (jigsawGame.selectedTheme != JigsawPuzzleTheme.USER_CUSTOM
                && jigsawGame.databaseManager.getCountOfMissingDownloadPhotosOfList(currentShowingPhotoElems) > 0) {
            btnDownloadAll = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnCarvedBkg.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnCarvedBkg.get(1)));
            btnDownloadAll.setSize(getScreenWidth() * 0.6f, getScreenHeight() * 0.06f);
            btnDownloadAll.setPosition((getScreenWidth() - btnDownloadAll.getWidth()) / 2f, listBottom + getScreenHeight() * 0.01f);
            Label downloadAllLabel = new Label(jigsawGame.translationManager.getScreenPhotosDownloadAllText(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldSmall, Color.WHITE));
            downloadAllLabel.setSize(btnDownloadAll.getWidth() * 0.85f, btnDownloadAll.getHeight() * 0.6f);
            downloadAllLabel.setPosition((btnDownloadAll.getWidth() - downloadAllLabel.getWidth()) / 2f, (btnDownloadAll.getHeight() - downloadAllLabel.getHeight()) / 2f);
            downloadAllLabel.setAlignment(Align.center);
            downloadAllLabel.setTouchable(Touchable.disabled);
            JigsawUtil.forceFontScaleToRect(downloadAllLabel, glyphLayout);
            btnDownloadAll.addActor(downloadAllLabel);
            btnDownloadAll.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (jigsawGame.runtimeManager.isAdRunningOnForeground()) return;
                    jigsawGame.soundManager.playButtonSound();
                    // With a file permission still pending, the request is made first, tagged with
                    // the download-all code so the answer can be routed back. Otherwise the
                    // download screen opens straight away.
                    if (jigsawGame.runtimeManager.isPendingFilePermissionRequest()) {
                        jigsawGame.runtimeManager.requestFilePermissionOrShowRationale(JigsawConfigConstants.REQ_FILE_PERMISSION_DOWNLOAD_ALL_CLICKED);
                    } else {
                        onAcceptedFilePermissionDownloadAllPhotos();
                    }
                }
            });
            mainStage.addActor(btnDownloadAll);
            // The list's bottom edge moves to the button's top, so the scroll pane sits above the
            // button instead of under it.
            listBottom = btnDownloadAll.getTop();
        }

        Table photosTable = new Table();
        int column = 0;
        for (JigsawPhotosListPhotoElem elem : currentShowingPhotoElems) {
            // Each cell keeps the tile's own size, with padding of 1% of the screen width.
            photosTable.add(elem).size(elem.getWidth(), elem.getHeight()).pad(getScreenWidth() * 0.01f);
            // Starts a new row after every third tile (column 3, 6, 9 …), which gives a
            // three-column grid.
            if (++column % 3 == 0) photosTable.row();
        }
        ScrollPane scrollPhotos = new ScrollPane(photosTable);
        // Fills the space between the list bottom and the header flag's bottom edge.
        scrollPhotos.setSize(getScreenWidth(), headerFlag.getY() - listBottom);
        scrollPhotos.setPosition(0, listBottom);
        mainStage.addActor(scrollPhotos);
        // An index past the stage's child count moves the bar to the end, so it draws over the
        // scroll pane that was added after it.
        bottomBarWithSliders.setZIndex(20);
    }

    /**
     * Builds (or reuses) a tile per photo of the selected theme, ongoing matches first and
     * finished ones last.
     */
    private void buildPhotoTiles() {
        // Cleared at the start of each rebuild.
        numFakeCompletedPhotos = 0;
        // The previous tiles go back to the pool before new ones are taken, so the same tiles can
        // be handed out again on this pass.
        releaseShowingPhotoElems();
        JigsawPuzzleTheme theme = jigsawGame.selectedTheme;
        List<JigsawPuzzleDefinitionRawData> photos = jigsawGame.interMatchManager.getAllPhotosOfTheme(theme);
        List<Integer> photoIds = new ArrayList<>();
        for (JigsawPuzzleDefinitionRawData photo : photos) photoIds.add(photo.drawingId);
        // Looked up for the current size and rotation. The code expects exactly one entry per id,
        // in the same order as photoIds, because the loop below indexes both lists with i.
        List<JigsawMatchToastData> toastDataList = jigsawGame.databaseManager.getMatchToastDataList(photoIds,
                jigsawGame.currentPuzzleSize, jigsawGame.currentRotationSelection);

        if (theme == JigsawPuzzleTheme.USER_CUSTOM) {
            JigsawPhotosListPhotoElem addElem = getFreePhotoElem();
            // The add-photo tile uses the sentinel id and has no toast data. It is added only for
            // the custom theme.
            addElem.refreshDataForPhoto(JigsawConfigConstants.PHOTO_ID_FOR_ADD_PHOTO, theme, true, jigsawGame.texManager.mainMenuNewCustomPhoto, null);
            currentShowingPhotoElems.add(addElem);
        }
        for (int i = 0; i < photoIds.size(); i++) {
            JigsawPhotosListPhotoElem elem = getFreePhotoElem();
            elem.refreshDataForPhoto(photoIds.get(i), theme, false,
                    jigsawGame.texManager.getSmallPhotoByThemeAndPhotoId(photoIds.get(i), theme), toastDataList.get(i));
            currentShowingPhotoElems.add(elem);
        }
        // The add-photo tile always sorts first. The rest go by sortGroup from high to low, and
        // because Collections.sort is stable, tiles with equal groups keep the theme's order.
        Collections.sort(currentShowingPhotoElems, new Comparator<JigsawPhotosListPhotoElem>() {
            @Override
            public int compare(JigsawPhotosListPhotoElem a, JigsawPhotosListPhotoElem b) {
                if (a.isAddNewPhoto != b.isAddNewPhoto) return a.isAddNewPhoto ? -1 : 1;
                return Integer.compare(b.sortGroup, a.sortGroup);
            }
        });
    }

    /**
     * Does a linear scan of the shared pool for the first tile that is idle, not marked for
     * deletion, and has a valid texture, and marks it used. If none qualifies, it creates a tile
     * sized from the screen width and adds it to the pool. Tiles that fail the check stay in the
     * pool but are skipped; only unloadAllElemsFromList removes them.
     */
    private JigsawPhotosListPhotoElem getFreePhotoElem() {
        for (JigsawPhotosListPhotoElem elem : photoElemsPool) {
            if (!elem.isBeingUsed && !elem.markedForDeletion && !elem.isTextureInvalid()) {
                elem.isBeingUsed = true;
                return elem;
            }
        }
        JigsawPhotosListPhotoElem elem = new JigsawPhotosListPhotoElem(jigsawGame, getScreenWidth());
        elem.isBeingUsed = true;
        photoElemsPool.add(elem);
        return elem;
    }

    private void releaseShowingPhotoElems() {
        for (JigsawPhotosListPhotoElem elem : currentShowingPhotoElems) {
            // Detaching the tile from its old table lets it be added to the next grid.
            elem.remove();
            elem.isBeingUsed = false;
        }
        currentShowingPhotoElems.clear();
    }

    @Override
    public void sendAnalyticsScreen() {
    }

    @Override
    public void renderInner(float delta) {
        // Skips frames while the screen is being rebuilt.
        if (!isScreenPopulated) return;
        // Slider positions are updated before the stage acts, so this frame's actions and drawing
        // use them.
        bottomBarWithSliders.updatePositionOfSizeSlider();
        bottomBarWithSliders.updatePositionOfRotationSlider();
        updateShowPermissionRationaleIfNeeded();
        mainStage.act(delta);
        Gdx.gl.glClearColor(0.330f, 0.11f, 0.04f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        mainStage.draw();
    }

    @Override
    public void onScreenInitialized() {
        jigsawGame.runtimeManager.notifyAnalyticsEvent(JigsawAnalyticsEventType.SCREEN_SELECT_PHOTO);
    }

    /**
     * Tiles show progress for the current size and rotation, so they are refreshed.
     */
    @Override
    public void onPuzzleSizeOrRotationChanged() {
        // Calls that arrive during a rebuild are ignored; buildPhotoTiles already reads the new
        // size and rotation.
        if (!isScreenPopulated) return;
        bottomBarWithSliders.resynchTextOfSizeSlider(false);
        for (JigsawPhotosListPhotoElem elem : currentShowingPhotoElems) {
            // The add-photo tile has no match progress, so it is skipped.
            if (!elem.isAddNewPhoto) elem.refreshDynamicData(null);
        }
    }

    @Override
    public boolean onBackPressed() {
        // The first back press only closes an open dialog. Without a dialog it returns to theme
        // selection. Returning true marks the back key as handled either way.
        if (!closeShowingDialogfIfOpen()) {
            jigsawGame.setCurrentScreen(JigsawScreenType.SELECT_THEME);
        }
        return true;
    }

    @Override
    public void onAppResumed() {
    }

    @Override
    public void onIapPurchaseUpdated() {
    }

    public void handleClickedPhoto(int photoId) {
        // The sentinel id means the add-photo tile was tapped. A pending file permission is
        // requested first, tagged so that acceptance can lead to
        // onAcceptedFilePermissionAddCustomPhoto.
        if (photoId == JigsawConfigConstants.PHOTO_ID_FOR_ADD_PHOTO) {
            if (jigsawGame.runtimeManager.isPendingFilePermissionRequest()) {
                jigsawGame.runtimeManager.requestFilePermissionOrShowRationale(JigsawConfigConstants.REQ_FILE_PERMISSION_ADD_CUSTOM_PHOTO);
            } else {
                onAcceptedFilePermissionAddCustomPhoto();
            }
        } else {
            // The id is stored before the screen switch so the start-match screen can read it.
            jigsawGame.selectedPhotoId = photoId;
            jigsawGame.setCurrentScreen(JigsawScreenType.NEW_START_MATCH);
        }
    }

    /**
     * Asks first; yes removes the custom photo's board and files and rebuilds the list.
     */
    public void handleDeletePhoto(final int photoId) {
        // Any open dialog is closed first, so only one delete dialog exists at a time.
        closeShowingDialogfIfOpen();
        currentShowingDialog = new JigsawDefaultDialog(jigsawGame, jigsawGame.translationManager.getDialogRemovePhotoTitle(),
                jigsawGame.translationManager.getDialogRemovePhotoBody())
                .addYesNoButtons(new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        jigsawGame.soundManager.playButtonSound();
                        closeShowingDialogfIfOpen();
                        // Deletes the stored board and both the big and small image files of the
                        // photo.
                        jigsawGame.databaseManager.deleteCustomBoard(photoId);
                        jigsawGame.photoManager.deletePhotoFromDisk(photoId, JigsawPhotoType.CUSTOM_BIG);
                        jigsawGame.photoManager.deletePhotoFromDisk(photoId, JigsawPhotoType.CUSTOM_SMALL);
                        // Stamps the moment the custom photo set changed.
                        jigsawGame.lastChangedCustomPhotosMs = System.currentTimeMillis();
                        for (JigsawPhotosListPhotoElem elem : currentShowingPhotoElems) {
                            // Marking the tiles before showInner runs means getFreePhotoElem will
                            // not reuse them for the rebuilt list, even though they become idle.
                            if (elem.photoId == photoId) elem.markedForDeletion = true;
                        }
                        showInner();
                    }
                }, new ClickListener() {
                    @Override
                    public void clicked(InputEvent event, float x, float y) {
                        jigsawGame.soundManager.playButtonSound();
                        closeShowingDialogfIfOpen();
                    }
                })
                .showDialog(mainStage);
    }

    public void onAcceptedFilePermissionAddCustomPhoto() {
        // The picker opens only when there is room to save a new photo; otherwise a failure toast
        // is shown and nothing is picked.
        if (jigsawGame.photoManager.hasEnoughStorageSpaceToSaveNewPhoto()) {
            jigsawGame.photoManager.showCustomPhotoPicker();
        } else {
            showToast(jigsawGame.translationManager.getErrorFailedToSavePhoto());
        }
    }

    public void onAcceptedFilePermissionDownloadAllPhotos() {
        jigsawGame.setCurrentScreen(JigsawScreenType.DOWNLOAD_ALL_PHOTOS);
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
        // Tiles go back to the shared pool as idle before the stage is disposed, so later screens
        // can still reuse them.
        releaseShowingPhotoElems();
        mainStage.dispose();
    }
}
