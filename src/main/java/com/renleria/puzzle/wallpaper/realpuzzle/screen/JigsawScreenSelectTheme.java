/*
 * Builds and runs the theme-selection menu: showing it frees match resources, loads menu textures
 * and assembles a stage with the background, logo, a shelf of last-played puzzles, a scrollable
 * list of theme rows with its own scroll bar, and an optional remove-ads row. Build order matters,
 * because the shelf is placed from the logo and the list container is sized from the shelf and the
 * bottom bar. Each frame, renderInner moves the scroll knob, polls the Google Play Games login
 * state at most every 300 ms to show the matching buttons, updates the sliders and draws. Taps
 * write selections into jigsawGame and switch screens, or start a purchase or a buy-or-restore
 * dialog. Photo textures made for last-played icons are kept in a list and freed on rebuild and on
 * dispose.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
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
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawBoardDynamicRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.AppStoreType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAnalyticsEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesApiEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesLoginDesireType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGooglePlayGamesLoginState;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapPurchasableItemType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.dialog.JigsawDefaultDialog;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawLastPlayedPuzzleInfo;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawMainMenuBottomBarWithSliders;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawThemesListThemeElem;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.match.JigsawPauseConfigLine;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Screen registered as SELECT_THEME; its fields keep actors and textures between showInner calls
 * so later rebuilds, per-frame updates and callbacks can reach them.
 */
public class JigsawScreenSelectTheme extends JigsawBaseScreen {

    /**
     * Its bottomSlidersBkg top is the floor for the theme scroll pane and the knob's start, and
     * getBottomBarHeight reports that background's height.
     */
    private JigsawMainMenuBottomBarWithSliders bottomBarWithSliders;

    /**
     * Placement anchor for the shelf below it; tapping it scrolls the theme list back to the top.
     */
    private Image jigsawLogo;
    /**
     * Created in buildLastPlayedPuzzles; its width sets the last-played photo size (22%), and its
     * Y and height set how tall the theme scroll pane can be.
     */
    private Image shelfUnfinishedPuzzles;
    /**
     * Built only when at least one unfinished puzzle exists; its being non-null also raises the
     * first theme row's top padding from 45 to 60 scaled units.
     */
    private Image shelfPurpleFlagUnfinished;
    private Label shelfPurpleFlagLabel;

    /**
     * Textures made here with new Texture from photos read from disk, so this screen must free
     * them; emptied by disposePreviousLastPlayedTextures before each shelf rebuild and on dispose.
     */
    private final List<Texture> lastPuzzlePhotoTexturesToDispose = new ArrayList<>();

    /**
     * The Google Play Games buttons are built on the first poll, not in populateScreen; a non-null
     * login button marks them as built.
     */
    private Button btnGooglePlayGamesLogin;
    private Button btnGooglePlayGamesLogout;
    private Image iconGooglePlayGamesController;
    private Button btnGooglePlayGamesAchievements;
    private Button btnGooglePlayGamesLeaderboard;
    /**
     * Time of the last login-state poll; starting at zero makes the first rendered frame poll
     * right away.
     */
    private long lastGooglePlayGamesCheckMs;

    /**
     * The pane holds scrollThemesDataTable; both the logo tap and populateThemes scroll it to the
     * table's top.
     */
    public ScrollPane scrollThemesContainer;
    public Table scrollThemesDataTable;
    /**
     * Only the click area takes touches; the hole and knob beneath it are drawn with touch
     * disabled.
     */
    private Group scrollBarClickArea;
    private Image scrollBarHole;
    private Image scrollBarKnob;

    /**
     * Kept false while populateScreen runs so renderInner skips frames until every actor it
     * touches exists.
     */
    public boolean isScreenPopulated = false;

    /**
     * Theme rows currently in the table, kept so onPuzzleSizeOrRotationChanged can refresh each
     * one without rebuilding the list.
     */
    private final List<Group> currentShowingThemesElems = new ArrayList<>();

    public JigsawScreenSelectTheme(JigsawGame jigsawGame) {
        super(jigsawGame, JigsawScreenType.SELECT_THEME);
    }

    @Override
    public void showInner() {
        JigsawUtil.resetBlendingAndFilter();
        isScreenPopulated = false;
        populateScreen();
        isScreenPopulated = true;
    }

    @Override
    public void sendAnalyticsScreen() {
    }

    /**
     * Runs in a fixed order: free match data, load menu textures, reset the stage and input, then
     * add actors back to front, since later placements read the sizes and positions of earlier
     * ones.
     */
    private void populateScreen() {

        //
        // init match
        //

        jigsawGame.matchEndedAnimationPendingId = 0;

        //
        // unload match data
        //

        jigsawGame.texManager.unloadMatchTextures();
        // Together with the match texture unload just before it, this releases what a finished or
        // left match held before the menu textures are loaded.
        jigsawGame.pieceImageManager.unloadAllPieces();

        //
        // load menu assets
        //

        jigsawGame.texManager.loadMainMenuTextures();

        //
        // hide ads
        //

        jigsawGame.adsManager.hideBanner();

        //
        // main stage
        //

        mainStage.clear();

        // key input for back and main stage inputs
        InputMultiplexer multiplexer = new InputMultiplexer();
        // The back-key handler is added ahead of the stage, so the multiplexer offers each input
        // event to it first and passes it on to the stage only if the handler does not handle it.
        multiplexer.addProcessor(jigsawGame.backKeyHandler);
        multiplexer.addProcessor(mainStage);
        Gdx.input.setInputProcessor(multiplexer);

        //
        // bkg
        //

        Image bkgStatic = new Image(jigsawGame.texManager.commonNewBkg);
        // Scaled 0.6% past the screen and then centred, so about 0.3% hangs over each edge; for a
        // width of 1080 the image is 1086.48 wide and sits at x = -3.24.
        bkgStatic.setSize((getScreenWidth() * 1.006f), (getScreenHeight() * 1.006f));
        bkgStatic.setPosition((getScreenWidth() / 2f) - (bkgStatic.getWidth() / 2f), (getScreenHeight() / 2f) - (bkgStatic.getHeight() / 2f));
        mainStage.addActor(bkgStatic);

        //
        // jigsaw logo in gameboard
        //

        jigsawLogo = new Image(jigsawGame.texManager.mainMenuNewLogo);
        // Width is 44% of the screen and height follows the texture's own aspect ratio; the Y
        // places the logo's top edge on the screen's top edge.
        jigsawLogo.setSize((getScreenWidth() * 0.44f), (getScreenWidth() * 0.44f) * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewLogo));
        jigsawLogo.setPosition((getScreenWidth() / 2f) - (jigsawLogo.getWidth() / 2f), (getScreenHeight() - jigsawLogo.getHeight()));
        // Ignored while an ad is in the foreground, like the other taps on this screen.
        jigsawLogo.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (!jigsawGame.runtimeManager.isAdRunningOnForeground()) {
                    jigsawGame.soundManager.playButtonSound();
                    // Scene2d scroll coordinates grow upward, so a 1 by 1 target just under the
                    // table height brings the first theme row into view, animated because smooth
                    // scrolling is on by default.
                    scrollThemesContainer.scrollTo(0, scrollThemesDataTable.getHeight() - 1, 1f, 1f);
                }
            }
        });
        mainStage.addActor(jigsawLogo);

        //
        // bottom bar with sliders
        //

        bottomBarWithSliders = new JigsawMainMenuBottomBarWithSliders(jigsawGame, this);
        // Must be on the stage before buildScrollableThemesList, which reads bottomSlidersBkg and
        // btnHelp from it.
        mainStage.addActor(bottomBarWithSliders);

        //
        // unfinished puzzles
        //

        buildLastPlayedPuzzles();

        //
        // themes scroll container
        //

        buildScrollableThemesList();

        //
        // order for overlapping
        //

        bottomBarWithSliders.setZIndex(20);
        // setZIndex reorders the stage's children: the bar goes to index 20, or last if there are
        // fewer children, and the shelf, flag and label go to 10, 11 and 12 in that order so the
        // label stays above the flag.
        shelfUnfinishedPuzzles.setZIndex(10);
        // The flag and its label exist only when buildLastPlayedPuzzles found unfinished puzzles.
        if (shelfPurpleFlagUnfinished != null) {
            shelfPurpleFlagUnfinished.setZIndex(11);
            shelfPurpleFlagLabel.setZIndex(12);
        }
    }

    /**
     * Places the shelf and, when saved puzzles exist, the flag and one photo icon per puzzle
     * standing on the shelf; with none, the shelf sits just under the logo and shows no icons.
     */
    private void buildLastPlayedPuzzles() {

        List<JigsawLastPlayedPuzzleInfo> lastPlayedPuzzles = jigsawGame.prefsManager.getLastPlayedPuzzles();
        // An empty list selects the anchor right under the logo; a non-empty one leaves a
        // photo-high gap for the icons above the shelf.
        boolean hasUnfinishedPuzzles = lastPlayedPuzzles.size() > 0;

        shelfUnfinishedPuzzles = new Image(jigsawGame.texManager.commonNewShelfWithShadow);
        // 92% of the screen width with its height taken from the texture's aspect ratio;
        // getLastPlayedPhotoSize depends on this width, so the width must be set before the
        // anchors below are computed.
        shelfUnfinishedPuzzles.setSize(0.92f * getScreenWidth(), 0.92f * getScreenWidth() * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewShelfWithShadow));
        shelfUnfinishedPuzzles.setX((getScreenWidth() / 2f) - (shelfUnfinishedPuzzles.getWidth() / 2f));
        shelfUnfinishedPuzzles.setTouchable(Touchable.disabled);

        // For a screen 1080 wide the shelf is 993.6 wide, a photo is 218.59, and the shelf's top
        // lands 240.45 below the logo's bottom edge.
        float anchorPosYForExistingUnfinished = jigsawLogo.getY() - getLastPlayedPhotoSize() * 1.1f;
        float anchorPosYForNotExistingUnfinished = jigsawLogo.getY() - jigsawLogo.getHeight() * 0.05f;
        // Both branches subtract the shelf height, so the shelf's top edge lands exactly on the
        // chosen anchor.
        shelfUnfinishedPuzzles.setY(hasUnfinishedPuzzles ?
                (anchorPosYForExistingUnfinished - shelfUnfinishedPuzzles.getHeight()) : (anchorPosYForNotExistingUnfinished - shelfUnfinishedPuzzles.getHeight()));

        mainStage.addActor(shelfUnfinishedPuzzles);

        if (hasUnfinishedPuzzles) {

            // Flag width is 42.67% of the screen, it is centred, and its top edge is set level
            // with the shelf's top edge.
            shelfPurpleFlagUnfinished = new Image(jigsawGame.texManager.mainMenuNewFlagForUnfinishedShelf);
            shelfPurpleFlagUnfinished.setSize(0.42666668f * getScreenWidth(), 0.42666668f * getScreenWidth() * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewFlagForUnfinishedShelf));
            shelfPurpleFlagUnfinished.setX((getScreenWidth() / 2f) - (shelfPurpleFlagUnfinished.getWidth() / 2f));
            shelfPurpleFlagUnfinished.setY(shelfUnfinishedPuzzles.getTop() - shelfPurpleFlagUnfinished.getHeight());
            shelfPurpleFlagUnfinished.setTouchable(Touchable.disabled);
            mainStage.addActor(shelfPurpleFlagUnfinished);

            // The label box is 70% of the flag's width and 40% of its height; after the 0.9 scale,
            // forceFontScaleToRect adjusts the scale against that box.
            shelfPurpleFlagLabel = new Label(jigsawGame.translationManager.getSelectThemeScreenUnfinishedLabel(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansRegularBig, Color.WHITE));
            shelfPurpleFlagLabel.setSize(shelfPurpleFlagUnfinished.getWidth() * 0.7f, shelfPurpleFlagUnfinished.getHeight() * 0.4f);
            shelfPurpleFlagLabel.setFontScale(0.9f * screenSizeFactor);
            shelfPurpleFlagLabel.setAlignment(Align.center);
            shelfPurpleFlagLabel.setX(shelfPurpleFlagUnfinished.getX() + (shelfPurpleFlagUnfinished.getWidth() / 2f) - (shelfPurpleFlagLabel.getWidth() / 2f));
            // The label's centre sits at 68% of the flag's height rather than at its middle.
            shelfPurpleFlagLabel.setY(shelfPurpleFlagUnfinished.getY() + (shelfPurpleFlagUnfinished.getHeight() * 0.68f) - (shelfPurpleFlagLabel.getHeight() / 2f));
            shelfPurpleFlagLabel.setTouchable(Touchable.disabled);
            mainStage.addActor(shelfPurpleFlagLabel);
            JigsawUtil.forceFontScaleToRect(shelfPurpleFlagLabel, glyphLayout);

            // unfinished shelf below the purple flag
            float baseShelfHeight = 0.9f * shelfPurpleFlagUnfinished.getHeight();
            // The old top is saved so the shelf can take 90% of the flag's height while its top
            // edge, where the icons stand, stays in place.
            float oldShelfTop = shelfUnfinishedPuzzles.getTop();
            shelfUnfinishedPuzzles.setHeight(baseShelfHeight);
            shelfUnfinishedPuzzles.setY(oldShelfTop - baseShelfHeight);
        }

        // add last played puzzles

        disposePreviousLastPlayedTextures();

        // After the previous photo textures are freed, the shelf width is split into equal slots,
        // one per puzzle, and each icon is centred in its slot; three puzzles on a 993.6 shelf
        // give 331.2-wide slots centred 165.6, 496.8 and 828 from the shelf's left edge.
        for (int i = 0; i < lastPlayedPuzzles.size(); i++) {
            Group lastPlayedElem = createLastPlayedIconGroup(lastPlayedPuzzles.get(i));

            float allocatedWidthPerElem = shelfUnfinishedPuzzles.getWidth() / lastPlayedPuzzles.size();

            // The icon's bottom edge rests on the shelf's top edge.
            lastPlayedElem.setY(shelfUnfinishedPuzzles.getTop());
            lastPlayedElem.setX(shelfUnfinishedPuzzles.getX() + ((i + 0.5f) * allocatedWidthPerElem) - (lastPlayedElem.getWidth() / 2f));

            mainStage.addActor(lastPlayedElem);
        }
    }

    /**
     * Stacks a square photo icon with shadow, light overlay, piece-count badge and percent-solved
     * caption into one group whose origin is the photo's bottom-left corner; tapping it reopens
     * that puzzle.
     */
    private Group createLastPlayedIconGroup(JigsawLastPlayedPuzzleInfo lastPlayedElem) {
        float photoIconSize = getLastPlayedPhotoSize();

        JigsawPhotoType photoType = JigsawPhotoType.STATIC_SMALL;
        // Custom photos are read with the small custom type and theme photos with the small static
        // type.
        if (lastPlayedElem.isCustomPhoto) {
            photoType = JigsawPhotoType.CUSTOM_SMALL;
        }

        Pixmap puzzlePhotoPixmap = jigsawGame.photoManager.loadPhotoFromDisk(lastPlayedElem.photoId, photoType);
        // If no pixmap comes back, a blank 32 by 32 one is used so the icon is still built and the
        // texture code below runs unchanged.
        if (puzzlePhotoPixmap == null) {
            puzzlePhotoPixmap = new Pixmap(32, 32, Pixmap.Format.RGBA8888);
        }

        Image puzzlePhotoShadow = new Image(jigsawGame.texManager.commonNewPhotoRightShadow);
        // Full photo height, width from the shadow texture's ratio, placed at 0.99 of the photo
        // width so it overlaps the photo's right edge by 1%.
        puzzlePhotoShadow.setSize((photoIconSize / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewPhotoRightShadow)), photoIconSize);
        puzzlePhotoShadow.setPosition(0.99f * photoIconSize, 0f);

        Image photoLightOverlay = new Image(jigsawGame.texManager.mainMenuNewPhotoLightOverlay);
        // Width is 1.2 times the photo size divided by the texture's height-to-width ratio;
        // starting at 12% of the photo, it runs past the photo's right edge.
        photoLightOverlay.setSize(((1.2f * photoIconSize) / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewPhotoLightOverlay)), photoIconSize);
        photoLightOverlay.setPosition(0.12f * photoIconSize, 0f);

        Image puzzlePhotoOrangeStaticTop = new Image(jigsawGame.texManager.mainMenuNewPhotoTopOrangeBar);
        puzzlePhotoOrangeStaticTop.setSize(photoIconSize, JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewPhotoTopOrangeBar) * photoIconSize);
        // The top bar's bottom edge sits 60% of its height below the photo's top, so 40% of it
        // shows above the photo.
        puzzlePhotoOrangeStaticTop.setPosition(0f, photoIconSize - (puzzlePhotoOrangeStaticTop.getHeight() * 0.6f));

        Image puzzlePhotoClickGlow = new Image(jigsawGame.texManager.mainMenuNewPhotoClickHighlight);
        // 1.2 times the photo size, centred at 55% of the height rather than 50%, and hidden until
        // a touch starts on the group.
        puzzlePhotoClickGlow.setSize(1.2f * photoIconSize, 1.2f * photoIconSize);
        puzzlePhotoClickGlow.setX((0.5f * photoIconSize) - (puzzlePhotoClickGlow.getWidth() / 2f));
        puzzlePhotoClickGlow.setY((0.55f * photoIconSize) - (puzzlePhotoClickGlow.getHeight() / 2f));
        puzzlePhotoClickGlow.setVisible(false);

        Image puzzleSizePiecesIcon = new Image(jigsawGame.texManager.mainMenuNewLastPlayedPieces);
        puzzleSizePiecesIcon.setSize(0.44f * photoIconSize, 0.44f * photoIconSize);
        // Square badge, 44% of the photo size, pinned to the photo's top-left corner.
        puzzleSizePiecesIcon.setPosition(0f, photoIconSize - puzzleSizePiecesIcon.getHeight());

        // Shows the puzzle's total piece count; its box is centred at 36% across and 72% up the
        // badge, then the font is fitted to that box.
        Label puzzleSizeLabel = new Label(lastPlayedElem.size.totalPieces + "", new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldSmall, Color.WHITE));
        puzzleSizeLabel.setSize(0.26f * photoIconSize, 0.125f * photoIconSize);
        puzzleSizeLabel.setX(puzzleSizePiecesIcon.getX() + (puzzleSizePiecesIcon.getWidth() * 0.36f) - (puzzleSizeLabel.getWidth() / 2f));
        puzzleSizeLabel.setY(puzzleSizePiecesIcon.getY() + (puzzleSizePiecesIcon.getHeight() * 0.72f) - (puzzleSizeLabel.getHeight() / 2f));
        puzzleSizeLabel.setAlignment(Align.center);
        JigsawUtil.forceFontScaleToRect(puzzleSizeLabel, glyphLayout);

        // Progress is looked up by photo, theme, size and rotation, so the same photo played at
        // another size shows its own percentage.
        int percentSolvedInt = getPercentSolved(lastPlayedElem.photoId, lastPlayedElem.theme, lastPlayedElem.size, lastPlayedElem.hasRotation);

        // Caption 90% of the photo wide and 14% high, centred horizontally, 2.5% above the photo's
        // bottom edge.
        Label puzzlePercentCompleteLabel = new Label(jigsawGame.translationManager.getBoardPercentSolved(percentSolvedInt), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldSmall, Color.WHITE));
        puzzlePercentCompleteLabel.setColor(Color.WHITE);
        puzzlePercentCompleteLabel.setAlignment(Align.center);
        puzzlePercentCompleteLabel.setSize(0.9f * photoIconSize, 0.14f * photoIconSize);
        puzzlePercentCompleteLabel.setX((photoIconSize / 2f) - (puzzlePercentCompleteLabel.getWidth() / 2f));
        puzzlePercentCompleteLabel.setY(0.025f * photoIconSize);
        JigsawUtil.forceFontScaleToRect(puzzlePercentCompleteLabel, glyphLayout);

        Group puzzlePhotoImageGroup = new Group();
        puzzlePhotoImageGroup.setSize(photoIconSize, photoIconSize);

        // small photo

        Texture puzzleImageSmallTex = loadPuzzlePhotoTexture(puzzlePhotoPixmap);
        // loadPuzzlePhotoTexture disposes the pixmap once the texture is made, so the pixmap is
        // not used after this.
        Image puzzlePhotoImage = new Image(puzzleImageSmallTex);
        puzzlePhotoImage.setSize(photoIconSize, photoIconSize);

        // orange bar
        Image puzzlePhotoUnsolvedOrangeBar = new Image(jigsawGame.texManager.mainMenuNewSmallPhotoOrangeTagNormal);
        // Left at the group's origin, so it covers the bottom 39% of the photo behind the caption.
        puzzlePhotoUnsolvedOrangeBar.setSize(photoIconSize, 0.39f * photoIconSize);

        // setup and fill group

        puzzlePhotoImageGroup.addActor(puzzlePhotoShadow);
        puzzlePhotoImageGroup.addActor(puzzlePhotoOrangeStaticTop);
        puzzlePhotoImageGroup.addActor(puzzlePhotoImage);
        puzzlePhotoImageGroup.addActor(photoLightOverlay);

        puzzlePhotoImageGroup.addActor(puzzlePhotoUnsolvedOrangeBar);
        puzzlePhotoImageGroup.addActor(puzzlePercentCompleteLabel);
        puzzlePhotoImageGroup.addActor(puzzleSizePiecesIcon);
        puzzlePhotoImageGroup.addActor(puzzleSizeLabel);

        puzzlePhotoImageGroup.addActor(puzzlePhotoClickGlow);

        puzzlePhotoImageGroup.addListener(new ClickListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                puzzlePhotoClickGlow.setVisible(true);
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                // The glow follows the finger: hidden while a drag is outside the photo square,
                // shown again when it comes back in.
                super.touchDragged(event, x, y, pointer);
                if (x < 0 || x > puzzlePhotoImageGroup.getWidth() || y < 0 || y > puzzlePhotoImageGroup.getHeight()) {
                    puzzlePhotoClickGlow.setVisible(false);
                } else {
                    puzzlePhotoClickGlow.setVisible(true);
                }
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                puzzlePhotoClickGlow.setVisible(false);
                jigsawGame.soundManager.playButtonSound();
                handleClickedLastPlayedPuzzle(lastPlayedElem.photoId, lastPlayedElem.theme, lastPlayedElem.isCustomPhoto, lastPlayedElem.size, lastPlayedElem.hasRotation);
            }
        });

        return puzzlePhotoImageGroup;
    }

    /**
     * Reads the shelf's width, so it can be called only after the shelf exists and has been sized.
     */
    private float getLastPlayedPhotoSize() {
        return 0.22f * shelfUnfinishedPuzzles.getWidth();
    }

    /**
     * Saves the puzzle's size and rotation as the selected settings, sets the game's theme and
     * photo id, then switches to NEW_START_MATCH, which reads those fields; nothing happens while
     * an ad is in the foreground.
     */
    private void handleClickedLastPlayedPuzzle(int puzzlePhotoId, JigsawPuzzleTheme puzzleTheme, boolean puzzleIsCustomPhoto, JigsawPuzzleSize puzzleSize, boolean puzzleHasRotation) {
        if (!jigsawGame.runtimeManager.isAdRunningOnForeground()) {
            jigsawGame.prefsManager.setSelectedPuzzleSize(puzzleSize);
            jigsawGame.prefsManager.setSelectedPieceRotation(puzzleHasRotation);

            jigsawGame.selectedTheme = puzzleTheme;
            jigsawGame.selectedPhotoId = puzzlePhotoId;

            jigsawGame.setCurrentScreen(JigsawScreenType.NEW_START_MATCH);
        }
    }

    /**
     * Clearing after disposing keeps a later call, from a rebuild or from dispose, from freeing
     * the same texture twice.
     */
    private void disposePreviousLastPlayedTextures() {
        for (Texture t : lastPuzzlePhotoTexturesToDispose) {
            t.dispose();
        }
        lastPuzzlePhotoTexturesToDispose.clear();
    }

    /**
     * On success the texture is recorded for later disposal and the source pixmap is freed; if
     * building it throws, the error is logged and a blank 32 by 32 texture is returned in its
     * place.
     */
    private Texture loadPuzzlePhotoTexture(Pixmap puzzlePhotoPixmap) {
        Texture puzzleImageSmallTex;
        try {
            puzzleImageSmallTex = new Texture(puzzlePhotoPixmap);
            lastPuzzlePhotoTexturesToDispose.add(puzzleImageSmallTex);
            puzzlePhotoPixmap.dispose();
        } catch (Exception e) {
            Gdx.app.log(this.getClass().getName(), "loadPuzzlePhotoTexture: Error loading pixmap/tex");
            puzzleImageSmallTex = new Texture(32, 32, Pixmap.Format.RGBA8888);
        }
        return puzzleImageSmallTex;
    }

    /**
     * Percent = snapped pieces divided by total pieces, times 100, truncated, then clamped to 0 to
     * 100; 37 of 150 gives 24.67 and so 24, and a puzzle with no saved data gives 0. The debug
     * switch returns a random 12 to 86 instead.
     */
    private int getPercentSolved(int photoId, JigsawPuzzleTheme theme, JigsawPuzzleSize size, boolean hasRotation) {
        int solvedPercent;

        if (JigsawConfigDebug.is_DEBUG_FAKE_COMPLETED_PUZZLES_AND_LAST_PLAYED()) {
            solvedPercent = MathUtils.random(12, 86);
        } else {
            JigsawBoardDynamicRawData matchDynamicData = jigsawGame.databaseManager.getMatchDynamicData(photoId, theme, size,
                    hasRotation);

            if (matchDynamicData == null) {
                solvedPercent = 0;
            } else {
                // Both counts are turned into floats so the division keeps its fraction; with int
                // division every unfinished puzzle would show 0.
                float snappedPieces = matchDynamicData.totalSnappedPieces;
                float totalPieces = size.totalPieces;
                float solvedFactor = snappedPieces / totalPieces;
                solvedPercent = (int) (solvedFactor * 100);
                if (solvedPercent < 0) {
                    solvedPercent = 0;
                }
                if (solvedPercent > 100) {
                    solvedPercent = 100;
                }
            }
        }
        return solvedPercent;
    }

    /**
     * Builds the scroll pane over the space between the bottom bar and the shelf, adds the scroll
     * bar beside it, then fills the table.
     */
    private void buildScrollableThemesList() {
        scrollThemesDataTable = new Table();
        scrollThemesDataTable.setWidth(getContainersWidth());

        // The pane runs from the bottom bar's top up to 80% of the shelf's height, so its upper
        // part lies behind the shelf; with the shelf at y 1200 and 150 high and the bar top at
        // 250, the pane is 1070 high.
        float containerHeight = shelfUnfinishedPuzzles.getY() + (shelfUnfinishedPuzzles.getHeight() * 0.8f) - bottomBarWithSliders.bottomSlidersBkg.getTop();

        scrollThemesContainer = new ScrollPane(scrollThemesDataTable);
        scrollThemesContainer.setSize(getContainersWidth(), containerHeight);
        scrollThemesContainer.setPosition((getScreenWidth() / 2f) - (scrollThemesContainer.getWidth() / 2f), bottomBarWithSliders.bottomSlidersBkg.getTop());
        // Keeps the pane's own scroll bars from fading out after scrolling stops.
        scrollThemesContainer.setFadeScrollBars(false);
        mainStage.addActor(scrollThemesContainer);

        //
        // scroll bar
        //

        scrollBarHole = new Image(jigsawGame.texManager.mainMenuNewScrollHole);
        // 1.33% of the screen wide and 80% of the pane's height.
        scrollBarHole.setSize(0.013333334f * getScreenWidth(), 0.8f * containerHeight);
        // Centred in the strip between the pane's right edge and the screen's right edge; a pane
        // 86% wide and centred ends at 93%, so on a 1080 width the hole is centred at 1042.2.
        scrollBarHole.setX(((scrollThemesContainer.getRight() + getScreenWidth()) / 2f) - (scrollBarHole.getWidth() / 2f));
        // Starts a quarter of the help button's height above that button.
        scrollBarHole.setY(bottomBarWithSliders.btnHelp.getTop() + (bottomBarWithSliders.btnHelp.getHeight() * 0.25f));
        scrollBarHole.setTouchable(Touchable.disabled);
        mainStage.addActor(scrollBarHole);

        scrollBarClickArea = new Group();
        // Covers the whole strip to the right of the pane and is 10% taller than the hole, centred
        // on it, so touches just past the hole's ends still count.
        scrollBarClickArea.setSize(getScreenWidth() - scrollThemesContainer.getRight(), scrollBarHole.getHeight() * 1.1f);
        scrollBarClickArea.setX(scrollThemesContainer.getRight());
        scrollBarClickArea.setY(scrollBarHole.getY() + scrollBarHole.getHeight() / 2f - scrollBarClickArea.getHeight() / 2f);
        scrollBarClickArea.addListener(new ClickListener() {
            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                scrollContainerByTouchFactor(y);
            }

            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                scrollContainerByTouchFactor(y);
            }

            private void scrollContainerByTouchFactor(float y) {
                // y is local to the click area, with 0 at its bottom; touches in the bottom or top
                // 15% snap to the ends, so the ends are easy to reach.
                float clickedScrollFactor = y / scrollBarClickArea.getHeight();
                if (clickedScrollFactor < 0.15f) {
                    clickedScrollFactor = 0.0001f;
                }
                if (clickedScrollFactor > 0.85f) {
                    clickedScrollFactor = 0.9999f;
                }
                // Scrolls so the touched fraction of the table lands mid-pane; with a 3000 table,
                // a 1200 pane and a touch halfway up, the 1200-tall target runs from 900 to 2100.
                scrollThemesContainer.scrollTo(0, (scrollThemesDataTable.getHeight() * clickedScrollFactor) - (scrollThemesContainer.getHeight() / 2f), 10, scrollThemesContainer.getHeight());
            }
        });
        mainStage.addActor(scrollBarClickArea);

        scrollBarKnob = new Image(jigsawGame.texManager.mainMenuNewScrollKnob);
        scrollBarKnob.setSize(scrollBarHole.getWidth(), 0.2f * scrollBarHole.getHeight());
        scrollBarKnob.setX(scrollBarHole.getX());
        // A starting spot only; updateScrollBarPosition sets the knob's Y every frame.
        scrollBarKnob.setY(bottomBarWithSliders.bottomSlidersBkg.getTop());
        scrollBarKnob.setTouchable(Touchable.disabled);
        mainStage.addActor(scrollBarKnob);

        // Called last because populateThemes scrolls the pane, which must exist by then.
        populateThemes();
    }

    /**
     * 86% of the screen width, shared by the table, the scroll pane and the remove-ads row.
     */
    public float getContainersWidth() {
        return getScreenWidth() * 0.86f;
    }

    /**
     * Clears and refills the table; runs when the screen is built and again after a purchase
     * update, so the remove-ads row can appear or disappear without rebuilding the stage.
     */
    private void populateThemes() {

        scrollThemesDataTable.clear();

        // The remove-ads row is shown only when ads are not yet removed and the current store has
        // in-app purchases.
        boolean hasRemoveAdsElement = true;

        if (jigsawGame.adsManager.isAdsRemoved()) {
            hasRemoveAdsElement = false;
        }

        if (!jigsawGame.runtimeManager.getAppStoreType().hasIapImplemented) {
            hasRemoveAdsElement = false;
        }

        // populate themes

        List<JigsawPuzzleTheme> themesList = jigsawGame.interMatchManager.getThemeListOrderedByTimeUsed();

        // Emptied first so rows from an earlier fill no longer get progress updates.
        currentShowingThemesElems.clear();

        for (JigsawPuzzleTheme theme : themesList) {
            currentShowingThemesElems.add(new JigsawThemesListThemeElem(jigsawGame, this, theme));
        }

        boolean isFirst = true;

        for (int elemIndex = 0; elemIndex < currentShowingThemesElems.size(); elemIndex++) {

            Group elem = currentShowingThemesElems.get(elemIndex);

            // first element top pad is larger

            float padTopSize = 5 * screenSizeFactor;
            float padBottomSize = 5 * screenSizeFactor;

            if (isFirst) {
                if (shelfPurpleFlagUnfinished != null) {
                    padTopSize = 60 * screenSizeFactor;
                } else {
                    padTopSize = 45 * screenSizeFactor;
                }
            }

            //
            // last element bottom pad is larger
            //
            boolean isLast = (elemIndex == currentShowingThemesElems.size() - 1) && !hasRemoveAdsElement;
            if (isLast) {
                padBottomSize = 30 * screenSizeFactor;
            }

            isFirst = false;

            scrollThemesDataTable.row();
            // pad sets all four sides to 4, then padTop and padBottom override top and bottom,
            // leaving 4 on the left and right.
            scrollThemesDataTable.add(elem).pad(4 * screenSizeFactor).padTop(padTopSize).padBottom(padBottomSize).expandX().fillX();
        }

        // add remove ads button
        if (hasRemoveAdsElement) {

            float padTopSize = 5 * screenSizeFactor;
            float padBottomSize = 30 * screenSizeFactor;

            Group removeAdsLine = new Group();
            // 97% of the container width and 18.73% of the screen height; childrenOnly lets the
            // button take touches while the row's empty area does not.
            removeAdsLine.setSize(getContainersWidth() * 0.97f, 0.18726592f * getScreenHeight());
            removeAdsLine.setTouchable(Touchable.childrenOnly);

            Button removeAdsBkgButton = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnCarvedBkg.get(0)),
                    new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnCarvedBkg.get(1)));
            // Button is 61.33% of the screen width with height from the texture's ratio, and it is
            // centred in the row.
            removeAdsBkgButton.setSize((getScreenWidth() * 0.61333334f), (JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewBtnCarvedBkg.get(0)) * (getScreenWidth() * 0.61333334f)));
            removeAdsBkgButton.setX((removeAdsLine.getWidth() / 2f) - (removeAdsBkgButton.getWidth() / 2f));
            removeAdsBkgButton.setY((removeAdsLine.getHeight() / 2f) - (removeAdsBkgButton.getHeight() / 2f));
            removeAdsBkgButton.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (!jigsawGame.runtimeManager.isAdRunningOnForeground()) {
                        jigsawGame.soundManager.playButtonSound();
                        handleClickedRemoveAds();
                    }
                }
            });
            removeAdsLine.addActor(removeAdsBkgButton);

            Image removeAdsLeftIcon = new Image(jigsawGame.texManager.mainMenuNewRemoveAdsIcon);
            removeAdsLeftIcon.setSize((removeAdsBkgButton.getHeight() * 0.50f), (removeAdsBkgButton.getHeight() * 0.50f));
            // The icon is half the button's height, set in from the button's left edge by about
            // 10.1% of the button's width, and centred vertically.
            removeAdsLeftIcon.setX(removeAdsBkgButton.getX() + (removeAdsBkgButton.getWidth() * 0.101123594f));
            removeAdsLeftIcon.setY(removeAdsBkgButton.getY() + (removeAdsBkgButton.getHeight() / 2f) - (removeAdsLeftIcon.getHeight() / 2f));
            removeAdsLeftIcon.setTouchable(Touchable.disabled);
            removeAdsLine.addActor(removeAdsLeftIcon);

            Label removeAdsRightLabel = new Label(jigsawGame.translationManager.getScreenThemesRemoveAdsButton(),
                    new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldSmall, Color.WHITE));
            removeAdsRightLabel.setX(removeAdsLeftIcon.getX() + (removeAdsLeftIcon.getWidth() * 1.30f));
            // The label spans from 1.3 icon widths right of the icon's left edge to the same 10.1%
            // inset from the button's right edge, is 70% of the button's height, and has its font
            // fitted to that box.
            removeAdsRightLabel.setWidth((removeAdsBkgButton.getRight() - (removeAdsBkgButton.getWidth() * 0.101123594f)) - removeAdsRightLabel.getX());
            removeAdsRightLabel.setHeight(removeAdsBkgButton.getHeight() * 0.70f);
            removeAdsRightLabel.setY(removeAdsBkgButton.getY() + (removeAdsBkgButton.getHeight() / 2f) - (removeAdsRightLabel.getHeight() / 2f));
            removeAdsRightLabel.setAlignment(Align.center);
            removeAdsRightLabel.setTouchable(Touchable.disabled);
            JigsawUtil.forceFontScaleToRect(removeAdsRightLabel, glyphLayout);
            removeAdsLine.addActor(removeAdsRightLabel);

            //
            // add to table
            //

            scrollThemesDataTable.row();
            // After the rows are in, the table is scrolled to its top just like the logo tap does.
            scrollThemesDataTable.add(removeAdsLine).padTop(padTopSize).padBottom(padBottomSize).expandX().fillX();
        }

        // scroll to top
        scrollThemesContainer.scrollTo(0, scrollThemesDataTable.getHeight() - 1, 1f, 1f);

    }

    @Override
    public void onPuzzleSizeOrRotationChanged() {
        JigsawPauseConfigLine.lastTouchedAnySliderMs = System.currentTimeMillis();
        bottomBarWithSliders.resynchTextOfSizeSlider(false);

        for (Group elem : currentShowingThemesElems) {
            // The list is typed as Group, so each entry is checked before the cast.
            if (elem instanceof JigsawThemesListThemeElem) {
                JigsawThemesListThemeElem themeElem = (JigsawThemesListThemeElem) elem;
                themeElem.updateProgressText();
            }
        }

    }

    @Override
    public void onScreenInitialized() {
        mainStage.setDebugAll(false);
        jigsawGame.runtimeManager.loadRemoteParams();

        jigsawGame.isZoomLocked = jigsawGame.prefsManager.isZoomLocked();

        jigsawGame.selectedTheme = null; // reset saved theme

        if (JigsawConfigDebug.is_DEBUG_FORCE_SHOW_TOAST()) {
            if (MathUtils.randomBoolean()) {
                showToast("Testing toast small with only a few chars");
            } else {
                showToast("Testing toast BIG with many chars. Testing toast BIG with many chars. Testing toast BIG with many chars.");
            }
        }

        // The language-file toast is shown only when running on the desktop backend.
        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            jigsawGame.runtimeManager.showToastWithDesktopLanguageFilePath();
        }

        jigsawGame.runtimeManager.notifyAnalyticsEvent(JigsawAnalyticsEventType.SCREEN_SELECT_THEME);
    }

    @Override
    public void renderInner(float delta) {

        if (!isScreenPopulated) return;

        updateScrollBarPosition();
        updateGooglePlayGamesButtonIfApplicable();
        bottomBarWithSliders.updatePositionOfSizeSlider();
        bottomBarWithSliders.updatePositionOfRotationSlider();
        updateShowPermissionRationaleIfNeeded();

        mainStage.act(delta);

        // Fills the screen with a dark red-brown before drawing the stage.
        Gdx.gl.glClearColor(0.330f, 0.11f, 0.04f, 1f);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        mainStage.draw();
    }

    /**
     * The knob shows only when the table is taller than the pane, that is, when there is something
     * to scroll.
     */
    private void updateScrollBarPosition() {

        // knob

        scrollBarKnob.setVisible(scrollThemesDataTable.getHeight() > scrollThemesContainer.getHeight());

        if (scrollBarKnob.isVisible()) {

            // getScrollPercentY is 0 at the top and 1 at the bottom, so it is inverted below to
            // put the knob at the top of the hole when the list is at its top.
            float scrollPositionFactor = scrollThemesContainer.getScrollPercentY();

            float MIN_SCROLL_POS_Y = scrollBarHole.getY() + (scrollBarKnob.getHeight() / 2f) + 1f * screenSizeFactor;
            float MAX_SCROLL_POS_Y = scrollBarHole.getTop() - (scrollBarKnob.getHeight() / 2f) - 1f * screenSizeFactor;

            // With the hole at y 200, 800 high, a 160 knob and a factor of 1, the range runs from
            // 281 to 919, and a scroll of 0.25 puts the knob's centre at 759.5.
            float scrollBarCenterY = (MIN_SCROLL_POS_Y + ((MAX_SCROLL_POS_Y - MIN_SCROLL_POS_Y) * (1f - scrollPositionFactor)));
            scrollBarKnob.setY(scrollBarCenterY - scrollBarKnob.getHeight() / 2f);
        }
    }

    @Override
    public void resize(int width, int height) {
        // The true flag re-centres the camera on the new viewport size.
        mainStage.getViewport().update(width, height, true);
    }

    @Override
    public void hide() {
        // ignore
    }

    @Override
    public void pause() {
        // ignore
    }

    @Override
    public void resume() {
        // ignore
    }

    @Override
    public void dispose() {
        mainStage.dispose();
        disposePreviousLastPlayedTextures();
    }

    @Override
    public boolean onBackPressed() {
        if (currentShowingDialog != null && currentShowingDialog.isVisible()) {
            currentShowingDialog.hide();
            currentShowingDialog.setVisible(false);
            currentShowingDialog.remove();
            currentShowingDialog = null;
        } else {
            Gdx.app.exit();
        }
        return true;
    }

    @Override
    public void onIapPurchaseUpdated() {
        jigsawGame.lastPressedRemoveAdsMs = System.currentTimeMillis();
        populateThemes();
    }

    @Override
    public void onAppResumed() {
    }

    /**
     * Runs only when Google Play Games is available, at most once every 300 ms. LOGGED_IN shows
     * logout, controller icon, achievements and leaderboard; LOGGING_IN hides all five; any other
     * state shows only the login button.
     */
    private void updateGooglePlayGamesButtonIfApplicable() {

        if (jigsawGame.runtimeManager.hasGooglePlayGamesImplemented() && (lastGooglePlayGamesCheckMs + 300) <= System.currentTimeMillis()) {

            lastGooglePlayGamesCheckMs = System.currentTimeMillis();

            buildGooglePlayGamesButtonIfNeeded();

            if (jigsawGame.googlePlayGamesLoginState == JigsawGooglePlayGamesLoginState.LOGGED_IN) {
                btnGooglePlayGamesLogin.setVisible(false);
                btnGooglePlayGamesLogout.setVisible(true);
                iconGooglePlayGamesController.setVisible(true);
                btnGooglePlayGamesAchievements.setVisible(true);
                btnGooglePlayGamesLeaderboard.setVisible(true);
            } else {
                if (jigsawGame.googlePlayGamesLoginState == JigsawGooglePlayGamesLoginState.LOGGING_IN) {
                    btnGooglePlayGamesLogin.setVisible(false);
                    btnGooglePlayGamesLogout.setVisible(false);
                    iconGooglePlayGamesController.setVisible(false);
                    btnGooglePlayGamesAchievements.setVisible(false);
                    btnGooglePlayGamesLeaderboard.setVisible(false);
                } else {
                    btnGooglePlayGamesLogin.setVisible(true);
                    btnGooglePlayGamesLogout.setVisible(false);
                    iconGooglePlayGamesController.setVisible(false);
                    btnGooglePlayGamesAchievements.setVisible(false);
                    btnGooglePlayGamesLeaderboard.setVisible(false);
                }
            }
        }
    }

    /**
     * Builds the buttons once and lays them out right to left along the top edge: login flush
     * right, leaderboard 10 scaled units to its left, achievements next to that, then the
     * controller icon. Logout takes login's exact spot, and visibility decides which of the two
     * shows.
     */
    private void buildGooglePlayGamesButtonIfNeeded() {

        // check if already build
        if (btnGooglePlayGamesLogin != null) {
            return;
        }

        // Every button is 50 scaled units tall; the widths come from fixed multipliers of that
        // height.
        float topPanelHeight = 50 * screenSizeFactor;

        btnGooglePlayGamesLogin = new Button(new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnLoginGPG.get(0)),
                new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnLoginGPG.get(1)));
        btnGooglePlayGamesLogin.setSize(topPanelHeight * 1.1052631f, topPanelHeight);
        btnGooglePlayGamesLogin.setPosition(getScreenWidth() - btnGooglePlayGamesLogin.getWidth(), getScreenHeight() - topPanelHeight - (3f * screenSizeFactor));
        btnGooglePlayGamesLogin.setVisible(false);
        btnGooglePlayGamesLogin.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                // Saves the wish to log in before starting the login call.
                jigsawGame.prefsManager.setGooglePlayGamesWantsToLogin(JigsawGamesLoginDesireType.WANT_TO_LOGIN);
                jigsawGame.runtimeManager.loginToGooglePlayGames();
            }
        });
        mainStage.addActor(btnGooglePlayGamesLogin);

        btnGooglePlayGamesLeaderboard = new Button(new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnLeaderboardGPG.get(0)),
                new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnLeaderboardGPG.get(1)));
        btnGooglePlayGamesLeaderboard.setSize(topPanelHeight * 0.6847826f, topPanelHeight);
        btnGooglePlayGamesLeaderboard.setPosition((btnGooglePlayGamesLogin.getX() - (10 * screenSizeFactor)) - btnGooglePlayGamesLeaderboard.getWidth(), btnGooglePlayGamesLogin.getY());
        btnGooglePlayGamesLeaderboard.setVisible(false);
        btnGooglePlayGamesLeaderboard.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.OPENED_LEADEARBOARD_PANEL);
                // Leaderboard taps send an event before opening the panel; achievement taps do the
                // same for their panel.
                jigsawGame.runtimeManager.openGamesApiLoaderboardPanel();
            }
        });
        mainStage.addActor(btnGooglePlayGamesLeaderboard);

        btnGooglePlayGamesAchievements = new Button(new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnAchievementsGPG.get(0)),
                new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnAchievementsGPG.get(1)));
        btnGooglePlayGamesAchievements.setSize(topPanelHeight * 0.6847826f, topPanelHeight);
        btnGooglePlayGamesAchievements.setPosition(btnGooglePlayGamesLeaderboard.getX() - btnGooglePlayGamesAchievements.getWidth(), btnGooglePlayGamesLogin.getY());
        btnGooglePlayGamesAchievements.setVisible(false);
        btnGooglePlayGamesAchievements.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.OPENED_ACHIEVEMENTS_PANEL);
                jigsawGame.runtimeManager.openGamesApiAchievements();
            }
        });
        mainStage.addActor(btnGooglePlayGamesAchievements);

        iconGooglePlayGamesController = new Image(jigsawGame.texManager.mainMenuNewIconControllerGPG);
        iconGooglePlayGamesController.setSize(btnGooglePlayGamesLogin.getWidth(), btnGooglePlayGamesLogin.getHeight());
        iconGooglePlayGamesController.setPosition((btnGooglePlayGamesAchievements.getX() - iconGooglePlayGamesController.getWidth()), btnGooglePlayGamesLogin.getY());
        iconGooglePlayGamesController.setVisible(false);
        mainStage.addActor(iconGooglePlayGamesController);

        btnGooglePlayGamesLogout = new Button(new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnLogoutGPG.get(0)),
                new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnLogoutGPG.get(1)));
        btnGooglePlayGamesLogout.setSize(topPanelHeight * 1.1052631f, topPanelHeight);
        btnGooglePlayGamesLogout.setPosition(btnGooglePlayGamesLogin.getX(), btnGooglePlayGamesLogin.getY());
        btnGooglePlayGamesLogout.setVisible(false);
        btnGooglePlayGamesLogout.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                // Saves the wish not to log in before logging out.
                jigsawGame.prefsManager.setGooglePlayGamesWantsToLogin(JigsawGamesLoginDesireType.DONT_WANT_TO_LOGIN);
                jigsawGame.runtimeManager.logoutFromGooglePlayGames();
            }
        });
        mainStage.addActor(btnGooglePlayGamesLogout);
    }

    /**
     * Ignored while an ad is in the foreground. The custom theme with a pending file permission
     * request asks for the permission or shows its rationale instead of opening the theme;
     * otherwise the photo id is reset, the theme is stored and SELECT_PHOTOS is shown.
     */
    public void handleClickedTheme(JigsawPuzzleTheme theme) {
        if (!jigsawGame.runtimeManager.isAdRunningOnForeground()) {

            if (theme == JigsawPuzzleTheme.USER_CUSTOM && jigsawGame.runtimeManager.isPendingFilePermissionRequest()) {
                jigsawGame.runtimeManager.requestFilePermissionOrShowRationale(JigsawConfigConstants.REQ_FILE_PERMISSION_SELECT_THEME_USER_CUSTOM);
            } else {
                jigsawGame.lastClickedThemeMs = System.currentTimeMillis();

                jigsawGame.selectedPhotoId = 0;
                jigsawGame.selectedTheme = theme;

                jigsawGame.setCurrentScreen(JigsawScreenType.SELECT_PHOTOS);

                jigsawGame.lastClickedThemeMs = System.currentTimeMillis();
            }
        }
    }

    /**
     * Stamps the press time, then, for the four store types listed, starts the purchase directly;
     * every other store type gets the buy-or-restore dialog.
     */
    public void handleClickedRemoveAds() {
        if (!jigsawGame.runtimeManager.isAdRunningOnForeground()) {

            jigsawGame.lastPressedRemoveAdsMs = System.currentTimeMillis();

            if (jigsawGame.runtimeManager.getAppStoreType() == AppStoreType.ANDROID_LOCALLY_INSTALLED_APK ||
                    jigsawGame.runtimeManager.getAppStoreType() == AppStoreType.ANDROID_STORE_GOOGLE_PLAY ||
                    jigsawGame.runtimeManager.getAppStoreType() == AppStoreType.ANDROID_STORE_AMAZON ||
                    jigsawGame.runtimeManager.getAppStoreType() == AppStoreType.DESKTOP_LOCALLY_INSTALLED) {

                // An exception here is logged and reported under one tag, and no toast is shown
                // for it.
                try {
                    // A store that cannot start the purchase refuses it; the player is told.
                    if (!jigsawGame.runtimeManager.getIapRuntime().buyPurchasableItem(JigsawIapPurchasableItemType.jig_remove_ads_v1)) {
                        showToast(jigsawGame.translationManager.getErrorFailedToLaunchStore());
                    }
                } catch (Exception e) {
                    JigsawErrorManager.logHandledException("CLICKED_BUY_REMOVE_ADS_EXCEPT", e);
                    if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                        jigsawGame.runtimeManager.reportFirebaseError("CLICKED_BUY_REMOVE_ADS_EXCEPT", e);
                    }
                }

            } else {
                askForBuyOrRestorePurchaseOnIOS();
            }
        }
    }

    /**
     * Closes any open dialog, then shows one with buy and restore buttons; each button closes the
     * dialog, shows a please-wait toast and then calls the purchase or restore, logging and
     * reporting any exception under its own tag.
     */
    private void askForBuyOrRestorePurchaseOnIOS() {
        closeShowingDialogfIfOpen();
        currentShowingDialog = new JigsawDefaultDialog(jigsawGame,
                jigsawGame.translationManager.getDialogBuyOrRestoreTitle(),
                jigsawGame.translationManager.getDialogBuyOrRestoreBody()).addBuyRestoreButtons(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                closeShowingDialogfIfOpen();
                showToast(jigsawGame.translationManager.getBuyOrRestoreTransactionsPleaseWait());

                try {
                    jigsawGame.runtimeManager.getIapRuntime().buyPurchasableItem(JigsawIapPurchasableItemType.jig_remove_ads_v1);
                } catch (Exception e) {
                    JigsawErrorManager.logHandledException("CLICKED_BUY_REMOVE_ADS_EXCEPT", e);
                    if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                        jigsawGame.runtimeManager.reportFirebaseError("CLICKED_BUY_REMOVE_ADS_EXCEPT", e);
                    }
                }
            }
        }, new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                closeShowingDialogfIfOpen();
                showToast(jigsawGame.translationManager.getBuyOrRestoreTransactionsPleaseWait());

                try {
                    jigsawGame.runtimeManager.getIapRuntime().restorePurchases();
                } catch (Exception e) {
                    JigsawErrorManager.logHandledException("CLICKED_RESTORE_REMOVE_ADS_EXCEPT", e);
                    if (jigsawGame != null && jigsawGame.runtimeManager != null) {
                        jigsawGame.runtimeManager.reportFirebaseError("CLICKED_RESTORE_REMOVE_ADS_EXCEPT", e);
                    }
                }
            }
        }).showDialog(mainStage);
        // Runs after showDialog has built and shown the dialog, so the height change applies to
        // the dialog as shown.
        currentShowingDialog.increaseHeightToAccomodateBigText();
    }

    @Override
    protected float getBottomBarHeight() {
        return bottomBarWithSliders.bottomSlidersBkg.getHeight();
    }

    /**
     * Replaces any open dialog with one saying the restore found no purchases, plus a close button
     * that closes it again.
     */
    public void onFinishedRestoreButHadNone() {
        closeShowingDialogfIfOpen();

        currentShowingDialog = new JigsawDefaultDialog(
                jigsawGame,
                jigsawGame.translationManager.getDialogRestoreDidntHaveTitle(),
                jigsawGame.translationManager.getDialogRestoreDidntHaveBody()).addCloseButton(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                closeShowingDialogfIfOpen();
            }
        }).showDialog(mainStage);
    }
}
