/*
 * A loading screen that turns the selected photo into a playable match, then hands off to the
 * MATCH screen. showInner clears old match graphics, builds a header with a back button, two
 * labels and a three-part progress bar, and asks interMatchManager to start or resume the match.
 * Each frame, renderInner runs a throttled state machine on currentMatch.graphicsLoadState: photo
 * check or download, photo decode and packing, then pieces loaded 20 at a time. A second throttled
 * method maps the same state to a percentage that stretches the bar. The back button and system
 * back key share one 5-second debounce; either one cancels a pending download and returns to
 * NEW_START_MATCH.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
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
import com.renleria.puzzle.wallpaper.realpuzzle.comm.ApiGetRequestCallback;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPieceRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAnalyticsEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawMatchGraphicsLoadState;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

public class JigsawScreenNewLoadingMatch extends JigsawBaseScreen {

    // Set this to true once the elements have been added to the screen, so we can safely render it.
    public boolean isScreenPopulated = false;
    /**
     * Time of the last accepted back action. The button listener and onBackPressed both read and
     * write it, so a second back within 5000 ms of either one is ignored.
     */
    protected long lastPressedBackMs;

    /**
     * Throttles updateLoadingPercentIfApplicable to at most one bar refresh every 50 ms.
     */
    private long lastUpdateLoadingTextMs;
    /**
     * Throttles the load state machine to one step every 70 ms. With 20 pieces per step, a
     * 400-piece puzzle needs 20 steps, or at least 1.4 s, once piece loading begins.
     */
    private long lastProcessingGraphicsLoadMs;
    private long startedLoadingPiecesMs;

    /**
     * The bar is drawn as a background plus three overlapping pieces: a fixed left cap, a center
     * whose width tracks progress, and a right cap that follows the center's right edge.
     */
    private Image loadingProgressBarBkg;
    private Image loadingProgressBarLeft;
    private Image loadingProgressBarCenter;
    private Image loadingProgressBarRight;
    private Label loadingTitleLabel;
    public Label loadingSubtitleLabel;

    private Button btnBack;
    private Group topHeaderBarWithTitle;
    private Image topHeaderFlagBkg;
    private Label screenTitleLabel;
    private Label screenTitleShadowLabel;

    /**
     * Registers this screen under the NEW_LOADING_MATCH type.
     */
    public JigsawScreenNewLoadingMatch(JigsawGame jigsawGame) {
        super(jigsawGame, JigsawScreenType.NEW_LOADING_MATCH);
    }

    @Override
    public void showInner() {
        JigsawUtil.resetBlendingAndFilter();
        // Kept false while the stage is rebuilt, so renderInner neither steps the loader nor draws
        // a half-built stage.
        this.isScreenPopulated = false;
        // populateScreen unloads match textures and pieces, so the match is started only after
        // that teardown.
        populateScreen();

        // Start the match loading sequence.
        jigsawGame.interMatchManager.startOrResumeMatch(jigsawGame.selectedPhotoId, jigsawGame.currentPuzzleSize, jigsawGame.currentRotationSelection);

        this.isScreenPopulated = true;
    }

    /**
     * The screen's analytics event is sent from onScreenInitialized instead.
     */
    @Override
    public void sendAnalyticsScreen() {
        // Nothing to log.
    }

    /**
     * Tears down the previous match's graphics and rebuilds the stage. The main-menu textures
     * loaded here supply the background, header and progress bar art used below.
     */
    private void populateScreen() {

        jigsawGame.texManager.unloadMatchTextures();
        jigsawGame.pieceImageManager.unloadAllPieces();
        jigsawGame.texManager.loadMainMenuTextures();

        jigsawGame.adsManager.hideBanner();

        mainStage.clear();

        // The back key handler is added before the stage, so the multiplexer offers key events to
        // it first.
        InputMultiplexer im = new InputMultiplexer();
        im.addProcessor(jigsawGame.backKeyHandler);
        im.addProcessor(mainStage);
        Gdx.input.setInputProcessor(im);

        // Screen Elements - Static Background
        final Image bkgStatic = new Image(jigsawGame.texManager.commonNewBkg);
        // Oversizes the background by 0.6% and centers it, so it reaches 0.3% past each edge. For
        // example, a 1080-wide screen gives a width of 1086.48 at x = -3.24.
        bkgStatic.setSize(this.getScreenWidth()*1.006f, this.getScreenHeight()*1.006f);
        bkgStatic.setPosition(this.getScreenWidth()/2f - bkgStatic.getWidth()/2f, this.getScreenHeight()/2f - bkgStatic.getHeight()/2f);
        mainStage.addActor(bkgStatic);

        // The header must exist first, because buildLoadingStuff sizes both labels from
        // topHeaderFlagBkg's height.
        buildHeaderTitleFlag();
        buildLoadingStuff();

        // Lastly, bring front headers
        topHeaderBarWithTitle.setZIndex(20);
    }

    /**
     * Places the title centered at 60% of screen height and the subtitle at 40%. The bar is
     * centered vertically between them.
     */
    private void buildLoadingStuff() {

        // Main loading title (loading puzzle)
        loadingTitleLabel = new Label(jigsawGame.translationManager.getLoadingMatchTitleLoading(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        // Label heights are fractions of the header flag height, so text boxes scale with the
        // header art rather than the screen height.
        loadingTitleLabel.setSize(this.getScreenWidth() * 0.60f, topHeaderFlagBkg.getHeight()*0.42f);
        loadingTitleLabel.setColor(Color.WHITE);
        loadingTitleLabel.setAlignment(Align.center);
        loadingTitleLabel.setX(this.getScreenWidth() / 2f - loadingTitleLabel.getWidth() / 2f);
        loadingTitleLabel.setY(this.getScreenHeight() * 0.60f - loadingTitleLabel.getHeight() / 2f);
        JigsawUtil.forceFontScaleToRect(loadingTitleLabel, glyphLayout);
        mainStage.addActor(loadingTitleLabel);

        // Loading subtitle
        loadingSubtitleLabel = new Label(jigsawGame.translationManager.getLoadingMatchSubtitle(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansRegularBig, Color.WHITE));
        // The subtitle box is wider than the title's (75% vs 60% of screen width) but shorter (30%
        // vs 42% of flag height).
        loadingSubtitleLabel.setSize(this.getScreenWidth() * 0.75f, topHeaderFlagBkg.getHeight()*0.30f);
        loadingSubtitleLabel.setColor(Color.WHITE);
        loadingSubtitleLabel.setAlignment(Align.center);
        loadingSubtitleLabel.setX(this.getScreenWidth() / 2f - loadingSubtitleLabel.getWidth() / 2f);
        loadingSubtitleLabel.setY(this.getScreenHeight() * 0.40f - loadingSubtitleLabel.getHeight() / 2f);
        JigsawUtil.forceFontScaleToRect(loadingSubtitleLabel, glyphLayout);
        mainStage.addActor(loadingSubtitleLabel);

        // Loading Bar
        loadingProgressBarBkg = new Image(jigsawGame.texManager.mainMenuNewLoadingMatchProgressBkg);
        // The background is 80% of screen width, with its height following the texture's aspect
        // ratio.
        loadingProgressBarBkg.setSize(this.getScreenWidth()*0.8f, this.getScreenWidth()*0.8f*JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewLoadingMatchProgressBkg));
        loadingProgressBarBkg.setX(this.getScreenWidth()/2f - loadingProgressBarBkg.getWidth()/2f);
        // Averages the two label centers. Since those sit at 0.60H and 0.40H, this lands at half
        // screen height, e.g. 960 on a 1920-high screen.
        float loadingMidYCoord = (loadingTitleLabel.getY()+loadingTitleLabel.getHeight()/2f + loadingSubtitleLabel.getY()+loadingSubtitleLabel.getHeight()/2f) / 2f;
        loadingProgressBarBkg.setY(loadingMidYCoord-loadingProgressBarBkg.getHeight()/2f);
        mainStage.addActor(loadingProgressBarBkg);

        loadingProgressBarLeft = new Image(jigsawGame.texManager.commonNewLoadingMatchProgressLeft);
        // Divides the bar height by the cap's height-to-width ratio, so the cap keeps its texture
        // aspect at the bar's height.
        loadingProgressBarLeft.setSize(loadingProgressBarBkg.getHeight() / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewLoadingMatchProgressLeft), loadingProgressBarBkg.getHeight());
        loadingProgressBarLeft.setX(loadingProgressBarBkg.getX());
        loadingProgressBarLeft.setY(loadingProgressBarBkg.getY());
        mainStage.addActor(loadingProgressBarLeft);

        loadingProgressBarCenter = new Image(jigsawGame.texManager.commonNewLoadingMatchProgressCenter);
        // The center starts 5 px wide; the first progress refresh replaces that width. It starts
        // 15% of the left cap's width inside the cap, so no gap shows at the joint.
        loadingProgressBarCenter.setSize(5, loadingProgressBarBkg.getHeight());
        loadingProgressBarCenter.setX(loadingProgressBarLeft.getRight() - loadingProgressBarLeft.getWidth()*0.15f);
        loadingProgressBarCenter.setY(loadingProgressBarLeft.getY());
        mainStage.addActor(loadingProgressBarCenter);

        loadingProgressBarRight = new Image(jigsawGame.texManager.commonNewLoadingMatchProgressRight);
        loadingProgressBarRight.setSize(loadingProgressBarBkg.getHeight() / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewLoadingMatchProgressRight), loadingProgressBarBkg.getHeight());
        // Initial placement only; updateLoadingPercentIfApplicable repositions the right cap with
        // a 15% overlap on every refresh.
        loadingProgressBarRight.setX(loadingProgressBarCenter.getRight() - 2f);
        loadingProgressBarRight.setY(loadingProgressBarBkg.getY());
        mainStage.addActor(loadingProgressBarRight);
    }

    /**
     * Builds a full-width group whose height comes from the flag texture's aspect at 80% of screen
     * width. The flag image then fills the whole group, so it is drawn 1.25 times wider than its
     * aspect at that height.
     */
    private void buildHeaderTitleFlag() {
        topHeaderBarWithTitle = new Group();
        topHeaderBarWithTitle.setSize(this.getScreenWidth()*1.0f, this.getScreenWidth()*0.8f*JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewTitleFlag));
        // Leaves a gap of 20% of the header height above it at the top of the screen.
        topHeaderBarWithTitle.setPosition(0, this.getScreenHeight() - topHeaderBarWithTitle.getHeight()*1.2f);
        // The group itself takes no touches, but its children can, so the back button inside still
        // receives clicks.
        topHeaderBarWithTitle.setTouchable(Touchable.childrenOnly);
        mainStage.addActor(topHeaderBarWithTitle);

        topHeaderFlagBkg = new Image(jigsawGame.texManager.commonNewTitleFlag);
        topHeaderFlagBkg.setSize(topHeaderBarWithTitle.getWidth(), topHeaderBarWithTitle.getHeight());
        // This works out to y = 0 because the flag's height equals the group's height.
        topHeaderFlagBkg.setPosition(0, topHeaderBarWithTitle.getHeight()/2f - topHeaderFlagBkg.getHeight()/2f);
        topHeaderFlagBkg.setTouchable(Touchable.disabled);
        topHeaderBarWithTitle.addActor(topHeaderFlagBkg);

        // The first region is the button's up state, the second its pressed state.
        btnBack = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnBack.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnBack.get(1)));
        btnBack.setSize(topHeaderFlagBkg.getHeight()*0.7f, topHeaderFlagBkg.getHeight()*0.7f);
        btnBack.setPosition(this.getScreenWidth()*0.04f,
                topHeaderFlagBkg.getY()+topHeaderFlagBkg.getHeight()*0.51f - btnBack.getHeight()/2f);
        btnBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Clicks are ignored while an ad is in the foreground, and within 5 s of any
                // earlier back action.
                if (jigsawGame.runtimeManager.isAdRunningOnForeground()) return;
                if (lastPressedBackMs + 5000 >= System.currentTimeMillis()) return;
                lastPressedBackMs = System.currentTimeMillis();
                jigsawGame.soundManager.playButtonSound();
                // Unlike onBackPressed, this path plays a button sound and does not close an open
                // dialog first.
                abortDownloadAndGoBackToStartMatchScreen();
            }
        });
        topHeaderBarWithTitle.addActor(btnBack);

        screenTitleLabel = new Label(jigsawGame.translationManager.getLoadingMatchScreenTopTitle(),
                new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        // The title box spans 75% of the header width and 45% of the flag height, centered
        // horizontally on the screen.
        screenTitleLabel.setSize(topHeaderBarWithTitle.getWidth()*0.75f, topHeaderFlagBkg.getHeight()*0.45f);
        screenTitleLabel.setX(this.getScreenWidth()*0.5f - screenTitleLabel.getWidth()/2f);
        screenTitleLabel.setY(topHeaderFlagBkg.getY()+topHeaderFlagBkg.getHeight()*0.55f - screenTitleLabel.getHeight()/2f);
        screenTitleLabel.setAlignment(Align.center);
        screenTitleLabel.setTouchable(Touchable.disabled);
        JigsawUtil.forceFontScaleToRect(screenTitleLabel, glyphLayout);
        topHeaderBarWithTitle.addActor(screenTitleLabel);

        // The shadow is offset right by 3% and down by 7% of the title height; a 100-px-tall title
        // gives 3 px right and 7 px down.
        final float shadowDisplacementHoriz = screenTitleLabel.getHeight()*0.03f;
        final float shadowDisplacementVert = -screenTitleLabel.getHeight()*0.07f;
        // The shadow reuses the title's text and size so the two stay aligned when drawn offset.
        screenTitleShadowLabel = new Label(screenTitleLabel.getText(),
                new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        screenTitleShadowLabel.setSize(screenTitleLabel.getWidth(), screenTitleLabel.getHeight());
        screenTitleShadowLabel.setPosition(screenTitleLabel.getX()+shadowDisplacementHoriz,
                screenTitleLabel.getY()+shadowDisplacementVert);
        screenTitleShadowLabel.setAlignment(Align.center);
        // Copied after forceFontScaleToRect ran on the title, so the shadow matches the fitted
        // title size exactly.
        screenTitleShadowLabel.setFontScale(screenTitleLabel.getFontScaleX());
        screenTitleShadowLabel.setColor(Color.BLACK);
        // Black at 60% opacity, so the background still shows faintly through the shadow.
        screenTitleShadowLabel.getColor().a = 0.6f;
        screenTitleShadowLabel.setTouchable(Touchable.disabled);
        topHeaderBarWithTitle.addActor(screenTitleShadowLabel);

        // In libGDX, adding an actor that already has a parent removes it first. This moves the
        // title after the shadow, so the title draws on top.
        topHeaderBarWithTitle.addActor(screenTitleLabel);
    }

    @Override
    public void onPuzzleSizeOrRotationChanged() {
    }

    /**
     * Turns off debug outlines and records the SCREEN_LOADING_PUZZLE analytics event.
     */
    @Override
    public void onScreenInitialized() {
        mainStage.setDebugAll(false);

        jigsawGame.runtimeManager.notifyAnalyticsEvent(JigsawAnalyticsEventType.SCREEN_LOADING_PUZZLE);
    }

    /**
     * Each frame runs, in order: the permission rationale check, at most one load step, a bar
     * refresh, actor updates, then a full clear and draw. A step may switch screens before the
     * draw.
     */
    @Override
    public void renderInner(float delta) {
        if (isScreenPopulated) {
            updateShowPermissionRationaleIfNeeded();
            loadPendingCurrentMatchGraphicsIfApplicable();
            updateLoadingPercentIfApplicable();
            mainStage.act(delta);
            // Clears to a fixed opaque color, covering the frame before the stage draws.
            Gdx.gl.glClearColor(0.33f, 0.11f, 0.04f, 1);
            Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
            mainStage.draw();
        }
    }

    @Override
    public void resize(int width, int height) {
        // The true argument re-centers the camera on the new viewport size.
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
        // Releases the stage and its resources.
        mainStage.dispose();
    }

    /**
     * Always returns true, so the system back press never goes further. An open dialog is closed
     * first; that press neither aborts loading nor stamps the debounce time.
     */
    @Override
    public boolean onBackPressed() {

        // Close dialog if showing
        if (currentShowingDialog != null && currentShowingDialog.isVisible()) {
            currentShowingDialog.hide();
            currentShowingDialog.setVisible(false);
            currentShowingDialog.remove();
            currentShowingDialog = null;
            return true;
        }

        // Same 5-second debounce as the header back button, since both read the shared timestamp.
        if (lastPressedBackMs + 5000 >= System.currentTimeMillis()) return true;
        lastPressedBackMs = System.currentTimeMillis();

        abortDownloadAndGoBackToStartMatchScreen();
        return true;
    }

    @Override
    public void onIapPurchaseUpdated() {
    }

    @Override
    public void onAppResumed() {
    }

    /**
     * Maps the load state to a percentage. Fixed stages give 0, 10, 20, 25 and 30; piece loading
     * fills 30 to 100 in proportion to pieces loaded. With no match, or a state not listed, the
     * bar stays at 0.
     */
    private void updateLoadingPercentIfApplicable() {
        if (lastUpdateLoadingTextMs + 50 > System.currentTimeMillis()) return;
        lastUpdateLoadingTextMs = System.currentTimeMillis();

        int loadingPercent = 0; // 0 = no progress, 100 = finished.
        if (jigsawGame.currentMatch != null) {
            switch (jigsawGame.currentMatch.graphicsLoadState) {

                case WILL_START:
                    loadingPercent = 0;
                    break;

                case WAITING_DOWNLOAD_BIG_PHOTO:
                    loadingPercent = 10;
                    break;

                case LOAD_BIG_PHOTO_SYNCHRONOUS:
                    loadingPercent = 20;
                    break;

                case LOAD_INTERLOCKS_SYNCHRONOUS:
                    loadingPercent = 25;
                    break;

                case WILL_START_LOADING_PIECES:
                    loadingPercent = 30;
                    startedLoadingPiecesMs = System.currentTimeMillis();
                    break;

                case LOADING_PIECES:
                    float loadedPieces = jigsawGame.currentMatch.piecesLoaded;
                    float totalPieces = jigsawGame.currentMatch.puzzleData.size.totalPieces;
                    // For example, 45 of 100 pieces gives 0.45, then 70 × 0.45 = 31.5, truncated
                    // to 31, plus 30 gives 61%. The factor is capped at 1, so the result never
                    // exceeds 100.
                    float piecesLoadedFactor = loadedPieces / totalPieces;
                    if (piecesLoadedFactor > 1f) piecesLoadedFactor = 1f;
                    loadingPercent = ((int) (70f * piecesLoadedFactor)) + 30;
                    break;

                case FINISHED:
                    loadingPercent = 100;
                    break;
            }
        }

        if (loadingPercent < 0) loadingPercent = 0;
        if (loadingPercent > 100) loadingPercent = 100;
        float loadingFactor = loadingPercent * 1f / 100f;

        // The center fills at most 87% of the background width. For an 800-px background at 61%,
        // that is 800 × 0.87 × 0.61 = 424.56 px. The right cap then moves to overlap the center's
        // end by 15% of its own width.
        loadingProgressBarCenter.setWidth(loadingProgressBarBkg.getWidth()*0.87f*loadingFactor);
        loadingProgressBarRight.setX(loadingProgressBarCenter.getRight() - loadingProgressBarRight.getWidth()*0.15f);
    }

    /**
     * Advances the match's graphics one step per call. WAITING_DOWNLOAD_BIG_PHOTO and FINISHED
     * have no case here: the waiting state moves on only when the download success handler sets
     * the next state.
     */
    private void loadPendingCurrentMatchGraphicsIfApplicable() {

        // Do nothing if no current match
        if (jigsawGame.currentMatch == null) return;

        // Do nothing if we don't want to process state
        if (lastProcessingGraphicsLoadMs + 70 > System.currentTimeMillis()) return;
        lastProcessingGraphicsLoadMs = System.currentTimeMillis();

        switch (jigsawGame.currentMatch.graphicsLoadState) {

            case WILL_START:
                // Loading big photo not yet started. Do it synchronously
                JigsawUtil.resetBlendingAndFilter();
                processPhotoLoadStateNotStarted();
                break;

            case LOAD_BIG_PHOTO_SYNCHRONOUS:

                // Big photo is already downloaded and on disk, now it's time to load it into memory, synchronously.
                JigsawPhotoType photoType = JigsawPhotoType.STATIC_BIG;
                // Custom photos are read from the CUSTOM_BIG store; every other theme uses
                // STATIC_BIG.
                if (jigsawGame.selectedTheme == JigsawPuzzleTheme.USER_CUSTOM) {
                    photoType = JigsawPhotoType.CUSTOM_BIG;
                }

                // Disposes the previous photo atlas before replacing it, so its textures are freed
                // rather than orphaned.
                if (jigsawGame.selectedPhotoTexture != null) {
                    jigsawGame.selectedPhotoTexture.dispose();
                    jigsawGame.selectedPhotoTexture = null;
                }
                jigsawGame.selectedPhotoTextureRegion = null;

                JigsawUtil.resetBlendingAndFilter();
                jigsawGame.selectedPhotoBitmap = jigsawGame.photoManager.loadPhotoFromDisk(jigsawGame.selectedPhotoId, photoType);
                // If the photo cannot be read, the match is aborted and the screen goes back to
                // photo selection. The file is deleted, so the next attempt will not find it on
                // disk and takes the download path.
                if (jigsawGame.selectedPhotoBitmap == null) {
                    jigsawGame.showToast(jigsawGame.translationManager.getErrorLoadingPhoto(jigsawGame.selectedPhotoId));
                    jigsawGame.interMatchManager.abortLoadingCurrentMatch();
                    jigsawGame.setCurrentScreen(JigsawScreenType.SELECT_PHOTOS);
                    jigsawGame.photoManager.deletePhotoFromDisk(jigsawGame.selectedPhotoId, photoType);
                } else {
                    // Pack it
                    PixmapPacker photoPixmapPacker;
                    // Packs onto 1024×1024 RGBA8888 pages with 4 px padding. The true flag copies
                    // edge pixels into that padding, so linear filtering at the photo's border
                    // does not sample empty space.
                    photoPixmapPacker = new PixmapPacker(1024, 1024, Pixmap.Format.RGBA8888, 4, true);
                    photoPixmapPacker.pack("photo", jigsawGame.selectedPhotoBitmap);
                    jigsawGame.selectedPhotoTexture = photoPixmapPacker.generateTextureAtlas(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, false);
                    // Found by the same "photo" name it was packed under.
                    jigsawGame.selectedPhotoTextureRegion = jigsawGame.selectedPhotoTexture.findRegion("photo");

                    // Now move on to the next step
                    jigsawGame.currentMatch.graphicsLoadState = JigsawMatchGraphicsLoadState.LOAD_INTERLOCKS_SYNCHRONOUS;
                }
                break;

            // This stage only resets blending and filter state, then moves on to pieces.
            case LOAD_INTERLOCKS_SYNCHRONOUS:
                JigsawUtil.resetBlendingAndFilter();
                jigsawGame.currentMatch.graphicsLoadState = JigsawMatchGraphicsLoadState.WILL_START_LOADING_PIECES;
                break;

            case WILL_START_LOADING_PIECES:
                // Unloading every piece and zeroing the counter makes piece loading start from the
                // first piece each time, even when resuming a match.
                jigsawGame.pieceImageManager.unloadAllPieces();
                jigsawGame.currentMatch.piecesLoaded = 0;
                jigsawGame.currentMatch.graphicsLoadState = JigsawMatchGraphicsLoadState.LOADING_PIECES;
                JigsawUtil.resetBlendingAndFilter();
                break;

            case LOADING_PIECES:
                JigsawUtil.resetBlendingAndFilter();

                // Load the next block of pieces.
                loadNextPieceBlock();

                // Also load the snap sound if applicable
                jigsawGame.soundManager.loadSnapSoundIfApplicable();

                // All pieces loaded? Go to the next step!
                if (jigsawGame.currentMatch.piecesLoaded >= jigsawGame.currentMatch.puzzleData.size.totalPieces) {

                    // Pack all loaded pieces into a single texture atlas, then start the match.
                    jigsawGame.pieceImageManager.buildPiecesTextureAtlas();
                    jigsawGame.currentMatch.graphicsLoadState = JigsawMatchGraphicsLoadState.FINISHED;
                    jigsawGame.setCurrentScreen(JigsawScreenType.MATCH);
                }
                break;
        }
    }

    /**
     * Loads up to 20 pieces per call, in row-major order, using piecesLoaded as the cursor. For
     * example, with sidePieces = 10, index 23 maps to row 2, column 3.
     */
    private void loadNextPieceBlock() {
        final JigsawPuzzleRawData puzzleData = jigsawGame.currentMatch.puzzleData;

        for (int i=0; i<20; i++) {
            int currentLoadIndex = jigsawGame.currentMatch.piecesLoaded;
            int currentLoadLine = currentLoadIndex / puzzleData.size.sidePieces;
            int currentLoadCol = currentLoadIndex % puzzleData.size.sidePieces;

            JigsawPieceRawData pieceData = puzzleData.puzzlePieces[currentLoadLine][currentLoadCol];
            boolean wasSuccessful = jigsawGame.pieceImageManager.loadPiece(puzzleData.drawingId, puzzleData.isCustomPhoto, puzzleData.size, pieceData);

            if (wasSuccessful) {
                jigsawGame.currentMatch.piecesLoaded++;
                // Returns once the total is reached, so the cursor never indexes past the last
                // piece.
                if (jigsawGame.currentMatch.piecesLoaded >= puzzleData.size.totalPieces) return;
            } else {
                // Break condition: Failed to load piece.
                break;
            }
        }
    }

    // To be called when we are going to start loading a match that has its graphics load state at WILL_START.
    // This depends on whether or not it's on disk.
    private void processPhotoLoadStateNotStarted() {
        // Chooses the photo store the same way as the LOAD_BIG_PHOTO_SYNCHRONOUS case, so both
        // check the same file.
        final JigsawPhotoType photoType = jigsawGame.selectedTheme == JigsawPuzzleTheme.USER_CUSTOM ? JigsawPhotoType.CUSTOM_BIG : JigsawPhotoType.STATIC_BIG;
        // Drops the previous photo atlas, region and bitmap before this match's photo is loaded.
        if (jigsawGame.selectedPhotoTexture != null) {
            jigsawGame.selectedPhotoTexture.dispose();
            jigsawGame.selectedPhotoTexture = null;
        }
        jigsawGame.selectedPhotoTextureRegion = null;
        jigsawGame.selectedPhotoBitmap = null;

        // Is the photo downloaded on disk?
        if (jigsawGame.photoManager.isPhotoOnDisk(jigsawGame.selectedPhotoId, photoType)) {

            // Go directly to the next state
            jigsawGame.currentMatch.graphicsLoadState = JigsawMatchGraphicsLoadState.LOAD_BIG_PHOTO_SYNCHRONOUS;

        } else {

            // Start downloading it asynchronously.
            // Need internet connection, we have nothing on disk...
            if (!jigsawGame.hasInternetConnection()) {
                // With nothing on disk and no connection, the match is aborted at once and no
                // request is sent.
                jigsawGame.showToast(jigsawGame.translationManager.getDownloadFailedNoInternet());
                jigsawGame.interMatchManager.abortLoadingCurrentMatch();
                return;
            }

            // Do the actual download
            jigsawGame.apiManager.doDownloadPhoto(jigsawGame.selectedPhotoId, photoType, new ApiGetRequestCallback() {
                @Override
                public void onSuccess(String resultAsString, byte[] resultAsRawBytes) {
                    handleDownloadPhotoOnMatchStartSuccess();
                }

                @Override
                public void onFailedNoInternet() {
                    handleDownloadPhotoOnMatchStartNoInternet();
                }

                @Override
                public void onCommException(Throwable t) {
                    handleDownloadPhotoOnMatchStartCommException(t);
                }
            });
            // Parks the state machine until a callback handler changes the state.
            jigsawGame.currentMatch.graphicsLoadState = JigsawMatchGraphicsLoadState.WAITING_DOWNLOAD_BIG_PHOTO;
        }
    }

    /**
     * Runs on the main thread via runtimeManager. It is ignored if the match was cleared
     * meanwhile; otherwise it refreshes the downloaded-photos table and lets the next step decode
     * the photo.
     */
    protected void handleDownloadPhotoOnMatchStartSuccess() {
        jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (jigsawGame.currentMatch == null) return;
                jigsawGame.databaseManager.updateTableOfDownloadedPhotos();
                jigsawGame.currentMatch.graphicsLoadState = JigsawMatchGraphicsLoadState.LOAD_BIG_PHOTO_SYNCHRONOUS;
            }
        });
    }

    /**
     * Ignored if the match is already gone; otherwise it shows the no-internet message and aborts
     * loading.
     */
    protected void handleDownloadPhotoOnMatchStartNoInternet() {
        jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (jigsawGame.currentMatch == null) return;
                jigsawGame.showToast(jigsawGame.translationManager.getDownloadFailedNoInternet());
                jigsawGame.interMatchManager.abortLoadingCurrentMatch();
            }
        });
    }

    /**
     * Logs the throwable with the photo id when there is one, and the photo id alone when it is
     * null, then aborts the match.
     */
    protected void handleDownloadPhotoOnMatchStartCommException(final Throwable t) {
        jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (jigsawGame.currentMatch == null) return;
                jigsawGame.showToast(jigsawGame.translationManager.getDownloadFailedCommError());
                if (t != null) {
                    Gdx.app.log(getClass().getName(), "onCommException: Failed to download photo " +
                            jigsawGame.selectedPhotoId + ": ", t);
                } else {
                    Gdx.app.log(getClass().getName(), "onCommException: Failed to download photo " +
                            jigsawGame.selectedPhotoId);
                }
                jigsawGame.interMatchManager.abortLoadingCurrentMatch();
            }
        });
    }

    /**
     * Cancels the photo batch download only while the match is waiting on the photo. It goes to
     * NEW_START_MATCH in every case, including when there is no current match.
     */
    private void abortDownloadAndGoBackToStartMatchScreen() {
        if (jigsawGame.currentMatch != null &&
                jigsawGame.currentMatch.graphicsLoadState == JigsawMatchGraphicsLoadState.WAITING_DOWNLOAD_BIG_PHOTO) {
            jigsawGame.interMatchManager.abortDownloadOfPhotosBatch();
        }

        jigsawGame.setCurrentScreen(JigsawScreenType.NEW_START_MATCH);
    }
}
