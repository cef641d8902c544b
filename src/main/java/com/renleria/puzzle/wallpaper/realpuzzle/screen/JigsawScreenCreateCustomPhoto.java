/*
 * Lets the player frame a square crop of the picked photo and save it as a new custom puzzle.
 * showInner builds the layout from the bottom bar upward, sizes the photo image so its shorter
 * side fills the selection square, and reapplies the kept zoom; onZoomSliderChanged and the drag
 * listener both end in movePhotoTo, which keeps the square covered. On confirm the crop is read
 * back from the image's size and position on the stage and saved at two sizes. Back cancels the
 * selection through the game; a failed save shows a toast and stays on the screen.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.DragListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAnalyticsEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesApiEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawMainMenuBottomBarWithCustomPhotoZoom;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

/**
 * Crops a photo picked from the gallery into a new custom puzzle: the picked photo lies under the
 * selection square, the slider zooms it, dragging moves it, and confirm saves what the square shows.
 */
public class JigsawScreenCreateCustomPhoto extends JigsawBaseScreen {

    /**
     * Made from the picked pixmap on each show, and disposed before being replaced and in dispose.
     */
    private Texture pickedPhotoTexture;
    private Image pickedPhotoImage;
    private Image selectionSquare;
    /**
     * Kept across shows, so a rebuilt screen reapplies the same zoom; 0 gives the fit-to-square
     * scale, 1 the largest.
     */
    private float zoomFactor;

    public JigsawScreenCreateCustomPhoto(JigsawGame jigsawGame) {
        super(jigsawGame, JigsawScreenType.CREATE_CUSTOM_PHOTO);
    }

    /**
     * At zoom 0 the photo's shorter side fills the square; at zoom 1 the square shows 768 photo
     * pixels, so the crop never has fewer pixels than a big photo. The square's center stays put.
     */
    public void onZoomSliderChanged(float zoomFactor) {
        this.zoomFactor = zoomFactor;
        // The bar calls this from its constructor, before the photo is on the stage.
        if (pickedPhotoImage == null) return;

        Pixmap photo = jigsawGame.currentPickedPhotoPixmap;
        float shorterSide = Math.min(photo.getWidth(), photo.getHeight());
        // Example: a 2000x1500 photo and a 600-unit square give minScale 0.4, where 1500 photo
        // pixels span the square.
        float minScale = selectionSquare.getWidth() / shorterSide;
        // The max never drops below the min; if MATCH_IMAGE_SIZE_BIG were 500, maxScale would be
        // 1.2 and zoom 0.5 would give 0.4 + 0.8 * 0.5 = 0.8.
        float maxScale = Math.max(minScale, selectionSquare.getWidth() / JigsawConfigConstants.MATCH_IMAGE_SIZE_BIG);
        // Read from the image itself, so the rescale is relative to whatever scale showInner or
        // the last slider move left.
        float oldScale = pickedPhotoImage.getWidth() / photo.getWidth();
        float newScale = minScale + (maxScale - minScale) * zoomFactor;
        float centerX = selectionSquare.getX(Align.center), centerY = selectionSquare.getY(Align.center);

        pickedPhotoImage.setSize(photo.getWidth() * newScale, photo.getHeight() * newScale);
        // Each edge keeps its distance from the square's center scaled by new over old: with the
        // center at 300, x at 100 and scale going 0.4 to 0.8, x becomes 300 - 200 * 2 = -100,
        // before clamping.
        movePhotoTo(centerX - (centerX - pickedPhotoImage.getX()) * newScale / oldScale,
                centerY - (centerY - pickedPhotoImage.getY()) * newScale / oldScale);
    }

    /** Moves the photo, keeping the selection square covered by it. */
    private void movePhotoTo(float x, float y) {
        // The photo's left edge stays at or left of the square's and its right edge at or right of
        // it: a 600-wide square at x 100 and an 800-wide photo allow x from -100 to 100; this
        // relies on the photo being at least as large as the square, which the minimum scale
        // gives.
        x = Math.min(selectionSquare.getX(), Math.max(selectionSquare.getRight() - pickedPhotoImage.getWidth(), x));
        y = Math.min(selectionSquare.getY(), Math.max(selectionSquare.getTop() - pickedPhotoImage.getHeight(), y));
        pickedPhotoImage.setPosition(x, y);
    }

    @Override
    public void showInner() {
        jigsawGame.texManager.loadMainMenuTextures();
        jigsawGame.adsManager.hideBanner();
        // Clearing drops the actors of any earlier show, so showInner can run again without
        // duplicates.
        mainStage.clear();

        InputMultiplexer multiplexer = new InputMultiplexer();
        // The back key handler is added first, so it sees key events before the stage.
        multiplexer.addProcessor(jigsawGame.backKeyHandler);
        multiplexer.addProcessor(mainStage);
        Gdx.input.setInputProcessor(multiplexer);

        Image bkgStatic = new Image(jigsawGame.texManager.commonNewBkg);
        // Slightly oversized and centered, so the background overlaps every screen edge by 0.3%.
        bkgStatic.setSize(getScreenWidth() * 1.006f, getScreenHeight() * 1.006f);
        bkgStatic.setPosition((getScreenWidth() - bkgStatic.getWidth()) / 2f, (getScreenHeight() - bkgStatic.getHeight()) / 2f);
        mainStage.addActor(bkgStatic);

        // header: title and back button
        Image headerFlag = new Image(jigsawGame.texManager.commonNewTitleFlag);
        headerFlag.setSize(getScreenWidth() * 0.99f, getScreenWidth() * 0.99f * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewTitleFlag));
        // The flag's top sits 0.2 of its height below the screen top.
        headerFlag.setPosition(0, getScreenHeight() - headerFlag.getHeight() * 1.2f);
        headerFlag.setTouchable(Touchable.disabled);

        Button btnBack = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnBack.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnBack.get(1)));
        btnBack.setSize(headerFlag.getHeight() * 0.8f, headerFlag.getHeight() * 0.8f);
        btnBack.setPosition(getScreenWidth() * 0.04f, headerFlag.getY() + (headerFlag.getHeight() - btnBack.getHeight()) / 2f);
        btnBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                onBackPressed();
            }
        });

        Label titleLabel = new Label(jigsawGame.translationManager.getCustomPhotoScreenTitle(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        titleLabel.setSize(headerFlag.getWidth() * 0.65f, headerFlag.getHeight() * 0.6f);
        titleLabel.setPosition((getScreenWidth() - titleLabel.getWidth()) / 2f, headerFlag.getY() + (headerFlag.getHeight() - titleLabel.getHeight()) / 2f);
        titleLabel.setAlignment(Align.center);
        titleLabel.setTouchable(Touchable.disabled);
        JigsawUtil.forceFontScaleToRect(titleLabel, glyphLayout);

        // Built before the confirm button, which is placed from the top of the bar's slider
        // background.
        JigsawMainMenuBottomBarWithCustomPhotoZoom bottomBar = new JigsawMainMenuBottomBarWithCustomPhotoZoom(jigsawGame, this);

        // work area and selection square, between the header and the confirm button
        Button btnConfirm = new Button(new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnCustomPhotoConfirm.get(0)), new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnCustomPhotoConfirm.get(1)));
        btnConfirm.setSize(getScreenWidth() * 0.5f, getScreenWidth() * 0.5f * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewBtnCustomPhotoConfirm.get(0)));
        btnConfirm.setPosition((getScreenWidth() - btnConfirm.getWidth()) / 2f, bottomBar.bottomSlidersBkg.getTop() + getScreenHeight() * 0.02f);
        btnConfirm.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                saveSelectionAsNewPuzzle();
            }
        });

        // The work area is the largest square that fits between the confirm button and the header
        // with 2% screen-height gaps, capped at 96% of the screen width.
        float areaBottom = btnConfirm.getTop() + getScreenHeight() * 0.02f;
        float areaSize = Math.min(getScreenWidth() * 0.96f, headerFlag.getY() - getScreenHeight() * 0.02f - areaBottom);
        Image workArea = new Image(jigsawGame.texManager.mainMenuNewCustomPhotoWorkArea);
        workArea.setSize(areaSize, areaSize);
        workArea.setPosition((getScreenWidth() - areaSize) / 2f, areaBottom);
        workArea.setTouchable(Touchable.disabled);

        selectionSquare = new Image(jigsawGame.texManager.mainMenuNewCustomPhotoSelection);
        // The selection square is 80% of the work area, centered in it.
        selectionSquare.setSize(areaSize * 0.8f, areaSize * 0.8f);
        selectionSquare.setPosition(workArea.getX(Align.center), workArea.getY(Align.center), Align.center);
        selectionSquare.setTouchable(Touchable.disabled);

        // A repeated show frees the previous texture before making a new one from the current
        // pixmap.
        if (pickedPhotoTexture != null) pickedPhotoTexture.dispose();
        pickedPhotoTexture = new Texture(jigsawGame.currentPickedPhotoPixmap);
        pickedPhotoImage = new Image(pickedPhotoTexture);
        // The texture has the pixmap's size, so this equals minScale in onZoomSliderChanged.
        float minScale = selectionSquare.getWidth() / Math.min(pickedPhotoTexture.getWidth(), pickedPhotoTexture.getHeight());
        pickedPhotoImage.setSize(pickedPhotoTexture.getWidth() * minScale, pickedPhotoTexture.getHeight() * minScale);
        pickedPhotoImage.setPosition(selectionSquare.getX(Align.center), selectionSquare.getY(Align.center), Align.center);
        pickedPhotoImage.addListener(new DragListener() {
            @Override
            public void drag(InputEvent event, float x, float y, int pointer) {
                // DragListener gives local coordinates, and since the image follows the finger the
                // pointer stays over the same local point, so x minus the touch-down x is the move
                // since the last drag event.
                movePhotoTo(pickedPhotoImage.getX() + x - getTouchDownX(), pickedPhotoImage.getY() + y - getTouchDownY());
            }
        });
        // Applies the kept zoom to the new image and clamps its position; at zoom 0 the scale is
        // unchanged and the photo stays centered.
        onZoomSliderChanged(zoomFactor);

        // Add order is draw order: the photo over the work area, the square over the photo, then
        // header, buttons and bar on top; the square and work area ignore touches so drags reach
        // the photo.
        mainStage.addActor(workArea);
        mainStage.addActor(pickedPhotoImage);
        mainStage.addActor(selectionSquare);
        mainStage.addActor(headerFlag);
        mainStage.addActor(btnBack);
        mainStage.addActor(titleLabel);
        mainStage.addActor(bottomBar);
        mainStage.addActor(btnConfirm);
    }

    /**
     * Saves what the square shows as the big and small photos of a new custom puzzle and goes back
     * to the photo list, where it shows.
     */
    private void saveSelectionAsNewPuzzle() {
        Pixmap photo = jigsawGame.currentPickedPhotoPixmap;
        // The crop is mapped back to photo pixels. Example: scale 0.8 and a 600-wide square at x
        // 100 over an image at x -100 give cropSize 750 and cropX 250.
        float scale = pickedPhotoImage.getWidth() / photo.getWidth();
        int cropSize = Math.round(selectionSquare.getWidth() / scale);
        int cropX = Math.round((selectionSquare.getX() - pickedPhotoImage.getX()) / scale);
        // Pixmap rows run from the top, the stage's from the bottom.
        int cropY = Math.round((pickedPhotoImage.getTop() - selectionSquare.getTop()) / scale);

        boolean saved = false;
        int newPhotoId = 0;
        // Without enough space no id is taken and the save counts as failed.
        if (jigsawGame.photoManager.hasEnoughStorageSpaceToSaveNewPhoto()) {
            newPhotoId = jigsawGame.prefsManager.getNewCustomPhotoId();
            // The small copy is saved only if the big one was; both come from the same crop of the
            // full-resolution pixmap.
            saved = saveCrop(photo, cropX, cropY, cropSize, newPhotoId, JigsawPhotoType.CUSTOM_BIG)
                    && saveCrop(photo, cropX, cropY, cropSize, newPhotoId, JigsawPhotoType.CUSTOM_SMALL);
        }
        if (!saved) {
            // On failure the screen stays, so the player can retry or go back.
            showToast(jigsawGame.translationManager.getErrorFailedToSavePhoto());
            return;
        }

        // The board is created only after both files are saved.
        jigsawGame.databaseManager.createBoard(newPhotoId);
        jigsawGame.soundManager.playSavePhotoSound();
        jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.CREATED_CUSTOM_PHOTO);
        jigsawGame.lastChangedCustomPhotosMs = System.currentTimeMillis();
        jigsawGame.showToast(jigsawGame.translationManager.getNewPuzzleCreated());
        jigsawGame.setCurrentScreen(JigsawScreenType.SELECT_PHOTOS);
    }

    private boolean saveCrop(Pixmap photo, int cropX, int cropY, int cropSize, int photoId, JigsawPhotoType photoType) {
        // A square of the type's pixel size; drawPixmap scales the cropSize square into it with
        // bilinear filtering.
        Pixmap crop = new Pixmap(photoType.sizePixels, photoType.sizePixels, Pixmap.Format.RGBA8888);
        crop.setFilter(Pixmap.Filter.BiLinear);
        crop.drawPixmap(photo, cropX, cropY, cropSize, cropSize, 0, 0, photoType.sizePixels, photoType.sizePixels);
        boolean saved = jigsawGame.photoManager.savePhotoToDisk(photoId, crop, photoType);
        // The temporary crop is disposed whether or not the save worked.
        crop.dispose();
        return saved;
    }

    @Override
    public void sendAnalyticsScreen() {
    }

    @Override
    public void renderInner(float delta) {
        mainStage.act(delta);
        Gdx.gl.glClearColor(0.33f, 0.11f, 0.04f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        mainStage.draw();
    }

    @Override
    public void onScreenInitialized() {
        jigsawGame.runtimeManager.notifyAnalyticsEvent(JigsawAnalyticsEventType.SCREEN_CREATE_CUSTOM_PHOTO);
    }

    @Override
    public void onPuzzleSizeOrRotationChanged() {
    }

    @Override
    public boolean onBackPressed() {
        // Returning true reports the back press as handled.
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
        // The photo texture is disposed before the stage.
        if (pickedPhotoTexture != null) pickedPhotoTexture.dispose();
        mainStage.dispose();
    }
}
