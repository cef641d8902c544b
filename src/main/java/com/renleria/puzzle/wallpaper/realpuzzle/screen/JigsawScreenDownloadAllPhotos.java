/*
 * Shows a progress screen while a batch of photos downloads, and offers three ways to cancel it.
 * On show it releases match textures and piece images, loads main-menu textures and hides the
 * banner. It then rebuilds the stage with a background, a header flag holding a back button and
 * the theme title, a title label, a status label and a cancel button. While isScreenPopulated is
 * true, each frame hands this screen to interMatchManager.updateDownloadBatch, throttled to once
 * per 150 ms. The header back button, the cancel button and the device back key all end in
 * abortDownloadAndGoBackToPhotosScreen, which aborts the batch and switches to SELECT_PHOTOS.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAnalyticsEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

public class JigsawScreenDownloadAllPhotos extends JigsawBaseScreen {


    /**
     * Kept false while populateScreen rebuilds the stage; renderInner neither acts, clears nor
     * draws until it is true.
     */
    public boolean isScreenPopulated = false;

    /////////////////////////////////////////
    // Screen-specific vars
    /////////////////////////////////////////
    protected long lastPressedBackMs;
    /**
     * Holds the flag, back button, title and title shadow; populateScreen raises it to z-index 20
     * at the end so it draws above the actors added after it.
     */
    private Group topHeaderBarWithTitle;
    private Image topHeaderFlagBkg;
    private Label themeTitleLabel;
    private Label themeTitleShadowLabel;
    private Button btnBack;
    /**
     * Public, unlike the other widgets, and passed along with this screen to updateDownloadBatch
     * each poll.
     */
    public Label downloadingStatusLabel;
    private Label downloadingTitleLabel;


    public JigsawScreenDownloadAllPhotos(JigsawGame jigsawGame){
        super(jigsawGame, JigsawScreenType.DOWNLOAD_ALL_PHOTOS);
    }

    @Override
    public void showInner(){
        JigsawUtil.resetBlendingAndFilter();

        // Reset before rebuilding so a second show also suppresses rendering until the new stage
        // is complete.
        isScreenPopulated = false;
        populateScreen();
        isScreenPopulated = true;
    }

    @Override
    public void sendAnalyticsScreen() {

    }

    private void populateScreen() {
        ////////////////////////////////
        // Unload match assets
        ////////////////////////////////
        jigsawGame.texManager.unloadMatchTextures();
        // Match resources are released first, then main-menu textures are loaded, because the
        // cloud tag and other elements below come from the main-menu set.
        jigsawGame.pieceImageManager.unloadAllPieces();
        jigsawGame.texManager.loadMainMenuTextures(); // Some elements used are from the main menu


        jigsawGame.adsManager.hideBanner();

        /////////////////////////////////////////
        // Clear group to start generating it
        /////////////////////////////////////////
        mainStage.clear();



        /////////////////////////////////////////
        // Add all relevant components, in order
        // of being drawn
        ////////////////////////////////////////
        InputMultiplexer multiplexer = new InputMultiplexer();
        // The back-key handler is added before the stage, so key events reach it first; the
        // multiplexer stops at the first processor that reports the event handled.
        multiplexer.addProcessor(jigsawGame.backKeyHandler); // For handling Android back key
        multiplexer.addProcessor(mainStage);
        Gdx.input.setInputProcessor(multiplexer);

        /////////////////////////////////////////
        // Background images
        /////////////////////////////////////////
        Image bkgStatic = new Image(jigsawGame.texManager.commonNewBkg);
        // Oversized by 0.6% and centred so the image overhangs every edge. For example, a 720 px
        // wide screen gives a width of 724.32 and x = 360 - 362.16 = -2.16, leaving no gap at the
        // borders.
        bkgStatic.setSize(getScreenWidth() * 1.006f, getScreenHeight() * 1.006f);
        bkgStatic.setPosition(getScreenWidth()/2 - bkgStatic.getWidth()/2,
                getScreenHeight()/2 - bkgStatic.getHeight()/2);
        mainStage.addActor(bkgStatic);



        /////////////////////////////////////////
        // Header flag
        /////////////////////////////////////////
        buildHeaderTitleFlag();

        /////////////////////////////////////////
        // Downloading title label
        /////////////////////////////////////////
        downloadingTitleLabel = new Label(jigsawGame.translationManager.getDownloadBatchTitle(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        // The label takes 60% of the width and 6% of the height, centred at 70% of the height. On
        // a 720x1280 screen that is 432x76.8 at x = 144, y = 896 - 38.4 = 857.6.
        downloadingTitleLabel.setSize(0.6f * getScreenWidth(), getScreenHeight() * 0.06f);
        downloadingTitleLabel.setColor(Color.WHITE);
        downloadingTitleLabel.setAlignment(Align.center);
        downloadingTitleLabel.setX(getScreenWidth()/2 - downloadingTitleLabel.getWidth()/2);
        downloadingTitleLabel.setY(getScreenHeight() * 0.7f - downloadingTitleLabel.getHeight()/2);
        // Called after size and position are set, because it works from the label's rectangle and
        // the shared glyphLayout.
        JigsawUtil.forceFontScaleToRect(downloadingTitleLabel, glyphLayout);
        mainStage.addActor(downloadingTitleLabel);


        // Built with the text for status 1 of 100, and its font scale is fitted against that text.
        downloadingStatusLabel = new Label(jigsawGame.translationManager.getDownloadBatchStatusXOfY(1, 100), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansRegularBig, Color.WHITE));
        downloadingStatusLabel.setSize(0.2f * getScreenWidth(), getScreenHeight() * 0.06f);
        downloadingStatusLabel.setColor(Color.WHITE);
        downloadingStatusLabel.setAlignment(Align.center);
        downloadingStatusLabel.setX(getScreenWidth()/2 - downloadingStatusLabel.getWidth()/2);
        // Placed 1.3 of its own height below the title's bottom edge, leaving a 0.3-height gap.
        // With a height of 76.8 and the title at 857.6, y = 857.6 - 99.84 = 757.76.
        downloadingStatusLabel.setY(downloadingTitleLabel.getY() - downloadingStatusLabel.getHeight() * 1.3f);
        JigsawUtil.forceFontScaleToRect(downloadingStatusLabel, glyphLayout);
        mainStage.addActor(downloadingStatusLabel);

        /////////////////////////////////////////
        // Cancel download button
        /////////////////////////////////////////
        Button cancelDownloadBkgButton = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnCarvedBkg.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnCarvedBkg.get(1)));
        float cancelButtonWidth = getScreenWidth() * 0.61333333f;
        // The height is the width times the texture's height/width ratio, so the button keeps the
        // texture's aspect. For example, 720 px gives a width of 441.6, and a ratio of 0.25 gives
        // a height of 110.4.
        float cancelButtonScaleWidth = getScreenWidth() * 0.61333333f; // very much not a typo, scale WRT the width to respect original proportions
        cancelDownloadBkgButton.setSize(cancelButtonWidth, cancelButtonScaleWidth * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewBtnCarvedBkg.get(0)));
        cancelDownloadBkgButton.setX(getScreenWidth()/2 - cancelDownloadBkgButton.getWidth()/2);
        // Centred horizontally and vertically at 15% of the screen height.
        cancelDownloadBkgButton.setY(getScreenHeight() * 0.15f - cancelDownloadBkgButton.getHeight()/2);
        cancelDownloadBkgButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicks are ignored while an ad is in the foreground. Unlike the header back
                // button, this button has no 5-second repeat guard.
                if(jigsawGame.runtimeManager.isAdRunningOnForeground()) return;

                jigsawGame.soundManager.playButtonSound();
                abortDownloadAndGoBackToPhotosScreen();
            }
        });
        mainStage.addActor(cancelDownloadBkgButton);

        // Cancel download button left icon
        Image cancelDownloadLeftIcon = new Image(jigsawGame.texManager.mainMenuNewPhotoCloudTag);
        // The icon is half the button's height, and its width is that height divided by the icon's
        // height/width ratio to keep its aspect. A height of 55.2 with a ratio of 0.5 gives a
        // width of 110.4.
        cancelDownloadLeftIcon.setSize((cancelDownloadBkgButton.getHeight() * 0.5f)/JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewPhotoCloudTag), cancelDownloadBkgButton.getHeight() * 0.5f);
        cancelDownloadLeftIcon.setX(cancelDownloadBkgButton.getX() + cancelDownloadBkgButton.getWidth() * 0.101123594f);
        cancelDownloadLeftIcon.setY(cancelDownloadBkgButton.getY() + cancelDownloadBkgButton.getHeight()/2 - cancelDownloadLeftIcon.getHeight()/2);
        // Not touchable, so taps on the icon fall through to the cancel button beneath it.
        cancelDownloadLeftIcon.setTouchable(Touchable.disabled);
        mainStage.addActor(cancelDownloadLeftIcon);

        // Cancel download button right label
        Label cancelDownloadRightLabel = new Label(jigsawGame.translationManager.getScreenDownloadAllCancelButton(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldSmall, Color.WHITE));
        // Starts 0.2 icon widths past the icon and stretches to the right-hand inset, with its
        // height set to 40% of the button's and centred vertically.
        cancelDownloadRightLabel.setX(cancelDownloadLeftIcon.getX() + (cancelDownloadLeftIcon.getWidth() * 1.2f));
        cancelDownloadRightLabel.setWidth(cancelDownloadBkgButton.getRight() - (cancelDownloadBkgButton.getWidth() * 0.101123594f) - cancelDownloadRightLabel.getX());
        cancelDownloadRightLabel.setHeight(cancelDownloadBkgButton.getHeight() * 0.4f);
        cancelDownloadRightLabel.setY(cancelDownloadBkgButton.getY() + cancelDownloadBkgButton.getHeight() / 2 - (cancelDownloadRightLabel.getHeight() / 2));
        cancelDownloadRightLabel.setAlignment(Align.center);
        cancelDownloadRightLabel.setTouchable(Touchable.disabled);
        JigsawUtil.forceFontScaleToRect(cancelDownloadRightLabel, glyphLayout);
        mainStage.addActor(cancelDownloadRightLabel);

        // In scene2d an index past the last child moves the actor to the end of the list. The
        // header group therefore draws over the seven root actors added above.
        topHeaderBarWithTitle.setZIndex(20);
    }

    private void buildHeaderTitleFlag() {
        /////////////////////////////////////////
        // Header Title Flag (with back button)
        /////////////////////////////////////////
        topHeaderBarWithTitle = new Group();
        // Width is 99% of the screen, and height follows the flag texture's ratio, both scaled
        // from the screen width.
        topHeaderBarWithTitle.setSize(getScreenWidth() * 0.99f, getScreenWidth() * 0.99f * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewTitleFlag));

        // Placed at x = 0, with its top edge 0.2 header heights below the top of the screen.
        topHeaderBarWithTitle.setPosition(0, getScreenHeight() - topHeaderBarWithTitle.getHeight() * 1.2f);
        // The group itself ignores touches, but its children, such as the back button, still
        // receive them.
        topHeaderBarWithTitle.setTouchable(Touchable.childrenOnly);
        mainStage.addActor(topHeaderBarWithTitle);

        topHeaderFlagBkg = new Image(jigsawGame.texManager.commonNewTitleFlag);
        topHeaderFlagBkg.setSize(topHeaderBarWithTitle.getWidth(), topHeaderBarWithTitle.getHeight());
        topHeaderFlagBkg.setPosition(0, topHeaderBarWithTitle.getHeight()/2 - topHeaderFlagBkg.getHeight()/2);
        topHeaderFlagBkg.setTouchable(Touchable.disabled);
        topHeaderBarWithTitle.addActor(topHeaderFlagBkg);

        btnBack = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnBack.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnBack.get(1)));
        btnBack.setSize(topHeaderFlagBkg.getHeight() * 0.7f, topHeaderFlagBkg.getHeight() * 0.7f);
        // A square button at 70% of the flag's height, centred vertically at 51% of the flag's
        // height.
        btnBack.setPosition(getScreenWidth() * 0.04f, topHeaderFlagBkg.getY() + topHeaderFlagBkg.getHeight() * 0.51f - btnBack.getHeight()/2);
        btnBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if(jigsawGame.runtimeManager.isAdRunningOnForeground()) return;
                // Shares lastPressedBackMs with onBackPressed, so the header button and the device
                // back key share one 5-second window. The field starts at 0, so the first press
                // always passes.
                if (lastPressedBackMs + 5000 < System.currentTimeMillis()) {
                    lastPressedBackMs = System.currentTimeMillis();

                    jigsawGame.soundManager.playButtonSound();
                    abortDownloadAndGoBackToPhotosScreen();
                }
            }
        });
        topHeaderBarWithTitle.addActor(btnBack);

        themeTitleLabel = new Label(jigsawGame.translationManager.getThemeName(jigsawGame.selectedTheme), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        themeTitleLabel.setSize(topHeaderFlagBkg.getWidth() * 0.65f, topHeaderFlagBkg.getHeight() * 0.45f);

        themeTitleLabel.setPosition(getScreenWidth() / 2 - themeTitleLabel.getWidth()/2, topHeaderFlagBkg.getY() + topHeaderFlagBkg.getHeight() * 0.57f - themeTitleLabel.getHeight()/2);
        themeTitleLabel.setAlignment(Align.center);
        themeTitleLabel.setTouchable(Touchable.disabled);
        JigsawUtil.forceFontScaleToRect(themeTitleLabel, glyphLayout);
        topHeaderBarWithTitle.addActor(themeTitleLabel);

        // The shadow sits right by 3% and down by 7% of the title's height.
        float shadowDisplacementHoriz = themeTitleLabel.getHeight() * 0.03f;
        float shadowDisplacementVert = -themeTitleLabel.getHeight() * 0.07f;
        themeTitleShadowLabel = new Label(themeTitleLabel.getText(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        themeTitleShadowLabel.setSize(themeTitleLabel.getWidth(), themeTitleLabel.getHeight());
        themeTitleShadowLabel.setPosition(themeTitleLabel.getX() + shadowDisplacementHoriz, themeTitleLabel.getY() + shadowDisplacementVert);
        themeTitleShadowLabel.setAlignment(Align.center);
        // Copies the title's fitted font scale, because the shadow is not passed through
        // forceFontScaleToRect itself.
        themeTitleShadowLabel.setFontScale(themeTitleLabel.getFontScaleX());
        themeTitleShadowLabel.setColor(Color.BLACK);
        // The black tint is made 60% opaque by changing the alpha of the label's own colour.
        themeTitleShadowLabel.getColor().a = 0.6f;
        themeTitleShadowLabel.setTouchable(Touchable.disabled);
        topHeaderBarWithTitle.addActor(themeTitleShadowLabel);
        topHeaderBarWithTitle.addActor(themeTitleLabel);
    }

    @Override
    public void onPuzzleSizeOrRotationChanged() {

    }

    @Override
    public void onScreenInitialized() {
        mainStage.setDebugAll(false);

        // Reports the download-all screen to analytics through runtimeManager.
        jigsawGame.runtimeManager.notifyAnalyticsEvent(JigsawAnalyticsEventType.SCREEN_DOWNLOAD_ALL);
    }

    @Override
    public void renderInner(float delta) {
        if(isScreenPopulated) {
            updateShowPermissionRationaleIfNeeded();

            updateDownloadBatchStatus();

            mainStage.act(delta);

            // A dark brown clear colour; the full-screen background drawn afterwards covers it.
            Gdx.gl.glClearColor(0.33f, 0.11f, 0.04f, 1f);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

            mainStage.draw();
        }
    }

    private void updateDownloadBatchStatus(){
        // The last-update time is stored on interMatchManager rather than on this screen. For
        // example, after an update at 1000 ms the next one runs at 1150 ms or later.
        if(jigsawGame.interMatchManager.lastUpdateStatusOfDownloadMs + 150L <= System.currentTimeMillis()) {
            jigsawGame.interMatchManager.lastUpdateStatusOfDownloadMs = System.currentTimeMillis();
            jigsawGame.interMatchManager.updateDownloadBatch(this);
        }
    }

    @Override
    public void resize(int width, int height) {
        // Passing true recentres the camera on the new viewport size.
        mainStage.getViewport().update(width, height, true);
    }

    @Override
    public void hide() {
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    @Override
    public void dispose() {
        mainStage.dispose();
    }



    @Override
    public boolean onBackPressed() {
        /////////////////////////////////////////
        // If a dialog is open, simply close it
        /////////////////////////////////////////
        if(currentShowingDialog != null && currentShowingDialog.isVisible()){
            currentShowingDialog.hide();
            currentShowingDialog.setVisible(false);
            currentShowingDialog.remove();
            currentShowingDialog = null;
        }

        ////////////////////////////////////////////
        // Wasn't a dialog, do what back key does
        ////////////////////////////////////////////
        else if(lastPressedBackMs + 5000 < System.currentTimeMillis()){
            lastPressedBackMs = System.currentTimeMillis();

            abortDownloadAndGoBackToPhotosScreen();
        }

        // Always reports the key as handled, whichever branch ran.
        return true;
    }

    private void abortDownloadAndGoBackToPhotosScreen() {
        // The batch is aborted before the screen switch, so the next screen starts with no
        // download in progress.
        jigsawGame.interMatchManager.abortDownloadOfPhotosBatch();

        jigsawGame.setCurrentScreen(JigsawScreenType.SELECT_PHOTOS);
    }

    @Override
    public void onIapPurchaseUpdated() {

    }

    @Override
    public void onAppResumed() {

    }


}
