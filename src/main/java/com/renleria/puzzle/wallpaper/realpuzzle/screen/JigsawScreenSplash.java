/*
 * Shows a splash screen while the game initialises, then moves on to theme selection. showInner
 * loads common and main-menu textures and fonts, builds a background, a logo and a loading label
 * with cycling dots, and sets two deadlines. After the start deadline, renderInner calls
 * startLoadingStuff each frame, which posts jigsawGame.initializeGameOnSplash through
 * runtimeManager only once. When that runnable has set finishedLoadingGame and the minimum display
 * time has passed, the screen switches to SELECT_THEME. onScreenInitialized resets both deadlines,
 * so they count from whichever of the two calls runs last.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

public class JigsawScreenSplash extends JigsawBaseScreen {

    private Label loadingLabel;
    /**
     * A value of 0 means no switch is pending; it is zeroed after switching, so setCurrentScreen
     * runs only once.
     */
    private long minSplashEndMs = 0;

    /**
     * Set by the posted runnable only after initializeGameOnSplash returns.
     */
    private boolean finishedLoadingGame = false;

    /**
     * Never reset to 0 once set, so startLoadingStuff is called on every frame after the deadline,
     * and hasStartedLoadingStuff limits it to one post.
     */
    private long timeToStartLoadingMs = 0;
    private boolean hasStartedLoadingStuff = false;

    public JigsawScreenSplash(JigsawGame jigsawGame){
        super(jigsawGame, JigsawScreenType.SPLASH);
    }

    @Override
    public void showInner(){
        // Loaded here, before building the stage, because every widget below reads its textures
        // and fonts from texManager.
        jigsawGame.texManager.loadCommonTextures();
        jigsawGame.texManager.loadMainMenuTextures();
        jigsawGame.texManager.loadFonts();

        /////////////////////////////////////////
        // Clear group to start generating it
        /////////////////////////////////////////
        mainStage.clear();

        /////////////////////////////////////////
        // Add all relevant components, in order
        // of being drawn
        ////////////////////////////////////////

        Image backgroundImage = new Image(jigsawGame.texManager.commonNewBkg);
        backgroundImage.setSize(1.006f * getScreenWidth(), 1.006f * getScreenHeight());

        backgroundImage.setPosition(getScreenWidth() / 2 - backgroundImage.getWidth()/2, getScreenHeight() / 2 - backgroundImage.getHeight()/2);
        mainStage.addActor(backgroundImage);

        Image logoImage = new Image(jigsawGame.texManager.mainMenuNewLogo);
        logoImage.setSize(getScreenWidth() * 0.75f, getScreenWidth() * 0.75f * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewLogo));
        // Horizontally centred, with the logo's top edge about 1% of its height above the top of
        // the screen.
        logoImage.setPosition((getScreenWidth() - logoImage.getWidth())/2, getScreenHeight() - logoImage.getHeight() * 0.99f);
        mainStage.addActor(logoImage);


        Label.LabelStyle loadingLabelStyle = new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE);
        loadingLabel = new Label(jigsawGame.translationManager.getSplashLoadingText(), loadingLabelStyle);
        // Offsets are scaled by screenSizeFactor so the margin follows the screen size.
        loadingLabel.setPosition(25 * screenSizeFactor, 15 * screenSizeFactor);
        loadingLabel.setSize(getScreenWidth() * 0.25f, getScreenWidth() * 0.07f);
        JigsawUtil.forceFontScaleToRect(loadingLabel, glyphLayout);
        mainStage.addActor(loadingLabel);

        // Every 0.2 s the label gains a dot until it is three characters longer than the base
        // text, then it resets. With a base length of n, the lengths cycle n, n+1, n+2, n+3, n,
        // repeating every 0.8 s.
        loadingLabel.addAction(Actions.forever(Actions.sequence(Actions.delay(0.2f), Actions.run(new Runnable() {
            @Override
            public void run() {
                if(loadingLabel.getText().toString().length() < jigsawGame.translationManager.getSplashLoadingText().toString().length() + 3){
                    loadingLabel.setText(loadingLabel.getText() + ".");
                }
                else{
                    loadingLabel.setText(jigsawGame.translationManager.getSplashLoadingText());
                }
            }
        }))));

        Gdx.input.setInputProcessor(mainStage);

        // For example, a show at 5000 ms starts loading after 5200 ms and allows the switch no
        // earlier than 6000 ms.
        minSplashEndMs = System.currentTimeMillis() + 1000;
        timeToStartLoadingMs = System.currentTimeMillis() + 200; // wait 200ms before starting to load
        finishedLoadingGame = false;
    }

    @Override
    public void onScreenInitialized() {
        minSplashEndMs = System.currentTimeMillis() + 1000;
        timeToStartLoadingMs = System.currentTimeMillis() + 200; // wait 200ms before starting to load
    }

    @Override
    public void sendAnalyticsScreen() {

    }

    @Override
    public void onPuzzleSizeOrRotationChanged() {

    }

    @Override
    public void renderInner(float delta) {
        // Set the background color
        Gdx.gl.glClearColor(0, 0, 0, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        mainStage.act(delta);
        mainStage.draw();


        // The start deadline must be strictly in the past; a value of 0 disables the check.
        if(timeToStartLoadingMs > 0 && timeToStartLoadingMs < System.currentTimeMillis()){
            startLoadingStuff();
        }

        // Both conditions are required, so a slow initialisation delays the switch past the
        // one-second minimum, and a fast one still waits out the minimum.
        if(finishedLoadingGame && minSplashEndMs > 0 && minSplashEndMs <= System.currentTimeMillis()){
            minSplashEndMs = 0;

            // Go directly to the theme selection screen
            jigsawGame.setCurrentScreen(JigsawScreenType.SELECT_THEME);
        }
    }

    private void startLoadingStuff() {
        if(!hasStartedLoadingStuff){
            // Set before posting, so later frames cannot post the runnable a second time.
            hasStartedLoadingStuff = true;

            ///////////////////////////////
            // Initialize game now,
            // posted to the main thread
            ///////////////////////////////
            jigsawGame.runtimeManager.postRunnableOnMainThread( new Runnable() {
                @Override
                public void run() {
                    jigsawGame.initializeGameOnSplash();
                    finishedLoadingGame = true;
                }
            });
        }
    }

    @Override
    public void resize(int width, int height) {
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
        // The back key is consumed and ignored during the splash.
        return true;
    }

    @Override
    public void onIapPurchaseUpdated() {

    }

    @Override
    public void onAppResumed() {

    }


}
