/*
 * Base for the game's libGDX screens. It owns a Stage on a ScreenViewport and wraps show and
 * render in final methods. Those compute a size factor, replay a recent toast, send analytics and
 * fire onScreenInitialized after the first rendered frame. It also offers a lazily built toast
 * that slides in from the left, and one dialog slot that each warning and permission dialog
 * empties before filling. Static timestamps, shared by every screen, throttle toasts and warnings.
 * Permission dialogs come from pending flags on the game object, which subclasses poll through
 * updateShowPermissionRationaleIfNeeded.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.viewport.ScreenViewport;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.AppStoreType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.dialog.JigsawDefaultDialog;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

/**
 * Subclasses fill in the abstract hooks, while show and render stay final so the base bookkeeping
 * always runs around showInner and renderInner.
 */
public abstract class JigsawBaseScreen implements Screen {
    protected final JigsawGame jigsawGame;
    public final JigsawScreenType screenType;
    public final Stage mainStage;
    public final GlyphLayout glyphLayout = new GlyphLayout();
    /**
     * Set once after the first renderInner and never cleared, so onScreenInitialized runs once per
     * screen instance.
     */
    private boolean isScreenInitialized = false;
    /**
     * Static together with lastShownToastText, so a toast outlives the screen that showed it and
     * show() on the next screen can replay it.
     */
    private static long lastShownToastMs = 0;
    private static String lastShownToastText = null;
    private Label toastLabel;
    private Image toastBkgFlag;
    private Group toastContainer;
    /**
     * Kept so the previous toast sequence can be reset before a new one is added to the same
     * container.
     */
    private Action lastToastAction;
    /**
     * Single slot for the visible dialog; every dialog helper below closes it before storing a new
     * one.
     */
    public JigsawDefaultDialog currentShowingDialog = null;
    /**
     * Static throttle timestamps shared by all screens; they are compared against
     * System.currentTimeMillis() in the warning methods.
     */
    private static long lastShowWarningTooManyPieces = 0;
    private static long lastShowWarningRotationOn = 0;
    /**
     * Set in show() as the smaller of height/800 and width/480, e.g. a 1600x720 stage gives min(2,
     * 1.5) = 1.5.
     */
    public float screenSizeFactor;
    public float totalScreenTimeSeconds = 0;


    public JigsawBaseScreen(JigsawGame jigsawGame, JigsawScreenType screenType) {
        this.jigsawGame = jigsawGame;
        this.screenType = screenType;
        // With ScreenViewport the stage size follows the window size in pixels, which the size
        // getters below rely on.
        mainStage = new Stage(new ScreenViewport());
        if(JigsawConfigDebug.is_DEBUG_SHOW_TABLE_LINES()){
            mainStage.setDebugTableUnderMouse(true);
        } else {
            mainStage.setDebugAll(false);
        }
    }

    @Override
    public final void show() {
        screenSizeFactor = Math.min(getScreenHeight() / 800f, getScreenWidth() / 480f);
        showInner();
        // Runs after showInner, so debug drawing on actors built there is switched off whatever
        // the constructor chose.
        mainStage.setDebugAll(false);
        // Replays a toast shown less than 2000 ms ago, so one raised just before a screen change
        // appears again on the new stage; the replay also refreshes the timestamp.
        if(lastShownToastMs + 2000 > System.currentTimeMillis() &&
                lastShownToastText != null && lastShownToastText.length() > 0){
            showToast(lastShownToastText);
        }
        sendAnalyticsScreen();
    }

    public abstract void showInner();

    public abstract void sendAnalyticsScreen();

    @Override
    public final void render(float delta) {
        // Sums frame deltas from the first render onward; nothing here resets it.
        totalScreenTimeSeconds += delta;
        renderInner(delta);
        // Checked after renderInner, so the hook sees a screen that has already rendered one
        // frame.
        if(!isScreenInitialized){
            isScreenInitialized = true;
            onScreenInitialized();
        }
    }

    public abstract void renderInner(float delta);

    public abstract void onScreenInitialized();

    public abstract void onPuzzleSizeOrRotationChanged();

    public int getScreenHeight(){
        // The float stage size is truncated to int for callers that lay out in whole pixels.
        return (int)mainStage.getHeight(); //fyi getHeight is not the screen real height, but the height of current stage
    }

    public int getScreenWidth() {
        return (int)mainStage.getWidth(); //fyi getWidth() is not the screen real width, but the width of current stage
    }

    public abstract boolean onBackPressed();

    public boolean onMenuKeyPressed(){
        return false;
    }

    public abstract void onAppResumed();

    public abstract void onIapPurchaseUpdated();

    /**
     * Records text and time in the statics first, so a screen switch can replay the toast. The
     * container height grows with the line count: (0.02 + 0.04·lines)·screenHeight, e.g. 2 lines
     * on an 800-high stage give 0.10·800 = 80.
     */
    public void showToast(final String toastText){
        lastShownToastMs = System.currentTimeMillis();
        lastShownToastText = toastText;
        createToastIfNeeded();
        String toastTextSplitted = JigsawUtil.getToastTextSplitted(toastText);
        int numberOfLines = JigsawUtil.countNumberOfLines(toastTextSplitted);
        toastContainer.setHeight((0.02f + 0.04f * numberOfLines) * getScreenHeight());
        toastBkgFlag.setHeight(toastContainer.getHeight());
        // A single line uses 65% of the container height and several lines use 90%, before
        // forceFontScaleToRect scales the font into that box.
        if(numberOfLines <= 1) {
            toastLabel.setHeight(toastContainer.getHeight() * 0.65f);
        } else {
            toastLabel.setHeight(toastContainer.getHeight() * 0.9f);
        }
        // Centres the label at 55% of the container height, slightly above the middle.
        toastLabel.setY(toastContainer.getHeight() * 0.55f - toastLabel.getHeight() / 2f);
        // Sits above banner and bottom bar plus a 3% gap; with banner 50, bar 100 and height 800
        // this gives 50 + 100 + 24 = 174.
        toastContainer.setY(getBannerHeight() + getBottomBarHeight() + 0.03f * getScreenHeight());
        toastLabel.setText(toastTextSplitted);
        JigsawUtil.forceFontScaleToRect(toastLabel, glyphLayout);
        toastContainer.setVisible(true);
        // Display time is 2.5 s, plus 1 s from 25 characters of split text or 2 s from 50, since
        // the second check overwrites the first.
        float extraTimeForLongText = 0;
        if(toastTextSplitted.length() >= 25){
            extraTimeForLongText = 1f;
        }
        if(toastTextSplitted.length() >= 50){
            extraTimeForLongText = 2f;
        }
        if(lastToastAction != null){
            lastToastAction.reset();
        }

        // Slides in to x = 0 over 0.3 s, waits, slides out to -1.1 widths (the same off-screen
        // start used on creation), then hides.
        lastToastAction = Actions.sequence(
                Actions.moveTo(0, toastContainer.getY(), 0.3f),
                Actions.delay(2.5f + extraTimeForLongText),
                Actions.moveTo(-toastContainer.getWidth() * 1.1f, toastContainer.getY(), 0.3f),
                Actions.run(new Runnable() {
                    @Override
                    public void run() {
                        toastContainer.setVisible(false);
                    }
                })
        );
        toastContainer.addAction(lastToastAction);
    }

    /**
     * Defaults of zero put the toast near the bottom; screens with a bottom bar or banner override
     * these to lift it.
     */
    protected float getBottomBarHeight() {
        return 0; //please override in subclasses
    }

    protected int getBannerHeight() {
        return 0; //please override in subclasses
    }

    /**
     * Builds the toast lazily, once per screen and again after the stage was cleared, sized from
     * the stage at first use; later size changes don't resize the width.
     */
    private void createToastIfNeeded(){
        // Rebuilds when the container was never made or has been detached from the stage, e.g.
        // after the stage was cleared.
        if(toastContainer == null || toastContainer.getStage() == null){
            final float TOAST_WIDTH_FACTOR = 0.98f;
            float toastWidth = TOAST_WIDTH_FACTOR * mainStage.getWidth();
            toastContainer = new Group();
            toastContainer.setSize(toastWidth, getScreenHeight() * 0.05f);
            // Starts 1.1 widths to the left, fully outside the stage, until the slide-in action
            // moves it.
            toastContainer.setPosition(-toastContainer.getWidth() * 1.1f, getBannerHeight() + toastContainer.getHeight() * 1.5f);
            toastContainer.setTouchable(Touchable.disabled);
            mainStage.addActor(toastContainer);
            // Applied after adding to the stage; with fewer than 99 root children the index is
            // clamped to the end, drawing the toast above actors added before it.
            toastContainer.setZIndex(98);
            toastBkgFlag = new Image(jigsawGame.texManager.commonNewTitleFlag);
            toastBkgFlag.setSize(toastContainer.getWidth(), toastContainer.getHeight());
            toastContainer.addActor(toastBkgFlag);
            toastLabel = new Label("", new Label.LabelStyle(jigsawGame.texManager.fontOpenSansRegularBig, Color.WHITE));
            toastLabel.setAlignment(Align.left);
            final float LABEL_WIDTH_FACTOR = 0.85f;
            toastLabel.setWidth(LABEL_WIDTH_FACTOR * toastWidth);
            toastLabel.setHeight(toastContainer.getHeight() * 0.9f);
            // Label width is 85% of the container, so this offset leaves 7.5% of the width on each
            // side.
            toastLabel.setPosition(toastContainer.getWidth() / 2f - toastLabel.getWidth() / 2f,
                    toastContainer.getHeight() / 2f - toastLabel.getHeight() / 2f);
            toastContainer.addActor(toastLabel);
        }
    }

    public void debugShowRectangle(Actor refActor, Group parentGroup) {

    }

    /**
     * Measures the text with the style font and scales the label to fill at most
     * innerContentFactor of its box, using the smaller axis scale. An axis is fitted only when the
     * text reaches that fraction, unless growIfPossible. E.g. box 200x50, factor 0.8, text 300x20:
     * height 20 < 40 keeps 1, width gives 0.8·200/300 ≈ 0.53, so the scale is 0.53.
     */
    public void makeLabelFitOnItsSize(Label refLabel, float innerContentFactor, boolean growIfPossible){
        glyphLayout.setText(refLabel.getStyle().font, refLabel.getText());
        float heightScaleNeeded = 1;
        float widthScaleNeeded = 1;
        if(glyphLayout.height >= refLabel.getHeight() * innerContentFactor || growIfPossible){
            heightScaleNeeded = innerContentFactor * (refLabel.getHeight() / glyphLayout.height);
        }
        if(glyphLayout.width >= refLabel.getWidth() * innerContentFactor || growIfPossible){
            widthScaleNeeded = innerContentFactor * (refLabel.getWidth() / glyphLayout.width);
        }
        refLabel.setFontScale(Math.min(widthScaleNeeded, heightScaleNeeded)); //we use the more conservative factor to be sure the text is not too big
    }

    /**
     * Acts only on a visible dialog; after hiding it also removes it from the stage and clears the
     * slot, returning whether anything was closed.
     */
    public boolean closeShowingDialogfIfOpen(){
        boolean didClose = false;
        if(currentShowingDialog != null && currentShowingDialog.isVisible()){
            currentShowingDialog.hide();
            currentShowingDialog.setVisible(false);
            currentShowingDialog.remove();
            currentShowingDialog = null;
            didClose = true;
        }
        return didClose;
    }

    public boolean hasShowingDialog() {
        return currentShowingDialog != null && currentShowingDialog.isVisible();
    }

    public void onSizeSliderTextResynchedWithValue(int numberOfPiecesToUse) {

    }

    /**
     * At most once per 30 s, and only while rotation is selected and no rotated board has been
     * finished; the timestamp moves only when the dialog is really shown.
     */
    public void showWarningRotationOnIfNeeded(){
        if(lastShowWarningRotationOn + 30000 <= System.currentTimeMillis()) {
            if (jigsawGame.prefsManager.getSelectedPieceRotation() &&
                    jigsawGame.databaseManager.getCountOfFinishedBoardsWithRotation() <= 0) {
                lastShowWarningRotationOn = System.currentTimeMillis();
                closeShowingDialogfIfOpen();
                String warningTitleText = jigsawGame.translationManager.getDialogWarningRotationOnTitle();
                String warningBodyText = jigsawGame.translationManager.getDialogWarningRotationOnBody();
                // The first listener only closes the dialog; the second also turns piece rotation
                // off in the preferences.
                currentShowingDialog = new JigsawDefaultDialog(jigsawGame, warningTitleText, warningBodyText)
                        .addYesNoButtons(new ClickListener() {
                                             @Override
                                             public void clicked(InputEvent event, float x, float y) {
                                                 jigsawGame.soundManager.playButtonSound();
                                                 closeShowingDialogfIfOpen();
                                             }
                                         },
                                new ClickListener() {
                                    @Override
                                    public void clicked(InputEvent event, float x, float y) {
                                        jigsawGame.soundManager.playButtonSound();
                                        closeShowingDialogfIfOpen();
                                        jigsawGame.prefsManager.setSelectedPieceRotation(false);
                                    }
                                })
                        .showDialog(mainStage);
            }
        }
    }

    public void showWarningMoreThanMaximumPieces(){
        // The timestamp is updated before the preference check, so even a suppressed call opens a
        // new 4 s window.
        if(lastShowWarningTooManyPieces + 4000 <= System.currentTimeMillis()) {
            lastShowWarningTooManyPieces = System.currentTimeMillis();
            if (!jigsawGame.prefsManager.hasAlreadyWarnedTooManyPiecesForDevice() ||
                    JigsawConfigDebug.is_DEBUG_FORCE_SHOW_TABLET_SIZE_DIALOG()) { //only show warning dialog on first time user selects too many pieces, then no need to annoy too much to bother user
                closeShowingDialogfIfOpen();
                String warningText = jigsawGame.translationManager.getDialogTooManyPiecesBody(false);
                // Both iOS store types get the text variant requested with true.
                if (jigsawGame.runtimeManager.getAppStoreType() == AppStoreType.IOS_APPLE ||
                        jigsawGame.runtimeManager.getAppStoreType() == AppStoreType.IOS_LOCALLY_INSTALLED) {
                    warningText = jigsawGame.translationManager.getDialogTooManyPiecesBody(true);
                }
                // The first listener records that this device was warned, so the dialog stops
                // appearing; the second clamps the selected size to the device maximum.
                currentShowingDialog = new JigsawDefaultDialog(jigsawGame,
                        jigsawGame.translationManager.getDialogTooManyPiecesTitle(), warningText)
                        .addYesNoButtons(new ClickListener() {
                                             @Override
                                             public void clicked(InputEvent event, float x, float y) {
                                                 jigsawGame.soundManager.playButtonSound();
                                                 closeShowingDialogfIfOpen();
                                                 jigsawGame.prefsManager.setAlreadyWarnedTooManyPiecesForDevice();
                                             }
                                         },
                                new ClickListener() {
                                    @Override
                                    public void clicked(InputEvent event, float x, float y) {
                                        jigsawGame.soundManager.playButtonSound();
                                        closeShowingDialogfIfOpen();
                                        jigsawGame.prefsManager.setSelectedPuzzleSize(jigsawGame.interMatchManager.getMaximumSizeForDevice());
                                    }
                                })
                        .showDialog(mainStage);
            }
        }
    }

    /**
     * Shows at most one dialog per call, and the rationale wins when both flags are set. Each flag
     * is cleared after its method runs, even when the rationale's 10 s throttle skipped the
     * dialog.
     */
    protected void updateShowPermissionRationaleIfNeeded() {
        if(jigsawGame.isPendingShowRationaleForWritePermission || jigsawGame.isPendingShowWritePermissionDeniedForever){
            if(jigsawGame.isPendingShowRationaleForWritePermission){
                showDialogPermissionRationale();
                jigsawGame.isPendingShowRationaleForWritePermission = false;
            } else if(jigsawGame.isPendingShowWritePermissionDeniedForever){
                showDialogPermissionDeniedForever();
                jigsawGame.isPendingShowWritePermissionDeniedForever = false;
            }
        }
    }

    private void showDialogPermissionRationale(){
        // Throttle time lives on the game object, so it holds across screens.
        if(jigsawGame.lastShownRationaleForWritePermissionMs + 10000 <= System.currentTimeMillis()) {
            jigsawGame.lastShownRationaleForWritePermissionMs = System.currentTimeMillis();
            closeShowingDialogfIfOpen();
            currentShowingDialog = new JigsawDefaultDialog(jigsawGame,
                    jigsawGame.translationManager.getDialogPermissionRationaleTitle(),
                    jigsawGame.translationManager.getDialogPermissionRationaleBody())
                    .addCloseButton(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            jigsawGame.soundManager.playButtonSound();
                            // The permission request is posted through runtimeManager instead of
                            // running in the click handler, and the dialog closes right after
                            // posting.
                            jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {
                                @Override
                                public void run() {
                                    jigsawGame.runtimeManager.requestFilePermissionOrShowRationale(JigsawConfigConstants.REQ_FILE_PERMISSION_ON_RATIONALE);
                                }
                            });
                            closeShowingDialogfIfOpen();
                        }
                    })
                    .showDialog(mainStage);
        }
    }

    /**
     * Not throttled. The first listener opens the system settings through the same posting route,
     * and the second only closes.
     */
    private void showDialogPermissionDeniedForever(){
        closeShowingDialogfIfOpen();
        currentShowingDialog = new JigsawDefaultDialog(jigsawGame,
                jigsawGame.translationManager.getDialogPermissionDeniedForeverTitle(),
                jigsawGame.translationManager.getDialogPermissionDeniedForeverBody())
                .addYesNoButtons(new ClickListener() {
                                     @Override
                                     public void clicked(InputEvent event, float x, float y) {
                                         jigsawGame.soundManager.playButtonSound();
                                         jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {
                                             @Override
                                             public void run() {
                                                 jigsawGame.runtimeManager.openSettingsToChangePermission();
                                             }
                                         });
                                         closeShowingDialogfIfOpen();
                                     }
                                 },
                        new ClickListener() {
                            @Override
                            public void clicked(InputEvent event, float x, float y) {
                                jigsawGame.soundManager.playButtonSound();
                                closeShowingDialogfIfOpen();
                            }
                        })
                .showDialog(mainStage);
    }

}
