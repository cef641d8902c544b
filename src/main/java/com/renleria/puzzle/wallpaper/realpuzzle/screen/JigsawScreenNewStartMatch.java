/*
 * Builds and runs the screen shown before a jigsaw match starts. It shows a preview of the
 * selected photo with an interlock grid drawn over it for the chosen piece count, a flag with
 * three config lines (photo credit, rotation toggle, size slider), and a start or continue button.
 * The constructor looks up the board's raw data once, and showInner rebuilds the whole stage
 * through populateScreen, whose build steps must run in order because each one places itself from
 * actors an earlier step created. Everything that depends on the saved match state is set by
 * updateAllElementsFromDynamicData, which runs after building and again each time a config line
 * reports a size or rotation change. The static JigsawPauseConfigLine.lastTouchedAnySliderMs
 * timestamp is shared with the config lines and decides how long renderInner keeps updating their
 * slider positions.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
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
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawMatchToastData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleDefinitionRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAnalyticsEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.match.JigsawMatchConfigLineParent;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.match.JigsawPauseConfigLine;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.toggle.JigsawHudToggleHelper;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

import java.util.Random;

/**
 * Acts as the parent of its three JigsawPauseConfigLine rows: it supplies their width, height and
 * X position and receives their change callbacks.
 */
public class JigsawScreenNewStartMatch extends JigsawBaseScreen implements JigsawMatchConfigLineParent {

    /**
     * Set to false while populateScreen runs and to true afterwards; renderInner returns early
     * while it is false.
     */
    public boolean isScreenPopulated = false;

    private Label screenFlagTitleLabel;
    private Label screenFlagTitleShadowLabel;

    //Header group
    private Group topHeaderBarWithTitle;
    private Image topHeaderFlagBkg;
    private Button btnBack;

    //Container shelf
    private Image gameInfoFlagBkg;

    //Photo
    private Image photoOuterWhiteContainer;
    private Image photoOuterDropShadow;
    private Image photoInnerImage;

    private Label configLineSizeLabel;

    private Label continueMatchLabel;
    private Label continueMatchShadowLabel;

    private Label startMatchLabel;
    private Label startMatchShadowLabel;

    //Status
    private Image statusMatchProgressOrangeTag;
    private Label statusMatchProgressLabel;
    private Image trophyIcon;

    //Plain buttons
    private Button btnStartOrContinueMatch;

    /**
     * Time of the last accepted start press, used to ignore further presses for 3 seconds; it
     * starts at 0, so the first press always passes that check.
     */
    protected long lastPressedStartMatchMs;

    /**
     * Each interlock grid is sized for the largest puzzle side so that any piece count fits, and
     * refreshInterlockGridVisibilities hides the cells beyond the current side. The two regular
     * grids are built on the first population; the two small-piece grids are built only once a
     * size of at least 324 pieces is selected.
     */
    private final Image[][] interlockImagesLines = new Image[JigsawPuzzleSize.PIECES_1024.sidePieces][JigsawPuzzleSize.PIECES_1024.sidePieces];
    private final Image[][] interlockImagesCols = new Image[JigsawPuzzleSize.PIECES_1024.sidePieces][JigsawPuzzleSize.PIECES_1024.sidePieces];
    private final Image[][] interlockImagesLinesSmallPieces = new Image[JigsawPuzzleSize.PIECES_1024.sidePieces][JigsawPuzzleSize.PIECES_1024.sidePieces];
    private final Image[][] interlockImagesColsSmallPieces = new Image[JigsawPuzzleSize.PIECES_1024.sidePieces][JigsawPuzzleSize.PIECES_1024.sidePieces];

    /**
     * Sized and placed exactly over photoInnerImage, so interlock coordinates are local to the
     * photo, with (0,0) at its lower left corner.
     */
    private Group photoInterlocksContainer;

    private JigsawPauseConfigLine configLinePhoto;
    private JigsawPauseConfigLine configLineRotation;
    private JigsawPauseConfigLine configLineSize;

    /**
     * Credit data copied from the board raw data; the empty defaults remain when the lookup
     * returns null.
     */
    private String rawDataDrawingTitle = "";
    private String rawDataDrawingAuthorName = "";
    private String rawDataDrawingAuthorUrl = "";

    private boolean rawDataIsCustomPhoto = false;
    /**
     * Checked in onScreenInitialized, which leaves this screen when the raw data could not be
     * found.
     */
    private boolean rawDataFailedToLoad = false;

    /**
     * Only reads the board data for jigsawGame.selectedPhotoId here; no actors are built until
     * showInner.
     */
    public JigsawScreenNewStartMatch(JigsawGame jigsawGame) {
        super(jigsawGame, JigsawScreenType.NEW_START_MATCH);

        //Reset the last slider touch time
        JigsawPauseConfigLine.lastTouchedAnySliderMs = System.currentTimeMillis();

        // A null result marks the load as failed rather than throwing, and the credit fields keep
        // their empty defaults.
        JigsawPuzzleDefinitionRawData boardRawData = jigsawGame.interMatchManager.getBoardRawDataFromIdOnly(jigsawGame.selectedPhotoId);
        if (boardRawData != null) {
            rawDataDrawingTitle = boardRawData.drawingTitle;
            rawDataDrawingAuthorName = boardRawData.drawingAuthorName;
            rawDataDrawingAuthorUrl = boardRawData.drawingAuthorUrl;
            rawDataIsCustomPhoto = boardRawData.isCustomPhoto;
            rawDataFailedToLoad = false;
        } else {
            rawDataFailedToLoad = true;
        }
    }

    @Override
    public void showInner() {
        JigsawUtil.resetBlendingAndFilter();

        // The flag stays false for the whole rebuild, so renderInner skips any frame that arrives
        // before every actor exists.
        isScreenPopulated = false;
        populateScreen();
        isScreenPopulated = true;

        //Reset all toggle auto-click times
        JigsawPauseConfigLine.lastTouchedAnySliderMs = System.currentTimeMillis();
    }

    @Override
    public void sendAnalyticsScreen() {
    }

    private void populateScreen() {
        jigsawGame.matchEndedAnimationPendingId = 0; //Just in case
        //Unload all pieces and match textures
        jigsawGame.texManager.unloadMatchTextures();
        jigsawGame.pieceImageManager.unloadAllPieces();
        jigsawGame.texManager.loadMainMenuTextures();

        jigsawGame.adsManager.hideBanner();
        // Clearing the stage drops every actor from a previous population, so each build method
        // below creates fresh actors and reassigns its fields.
        mainStage.clear();

        // InputMultiplexer offers each event to its processors in order until one handles it, so
        // the back key handler gets the first chance and the stage gets the touches for buttons
        // and config lines.
        InputMultiplexer multiplexer = new InputMultiplexer();
        multiplexer.addProcessor(jigsawGame.backKeyHandler);
        multiplexer.addProcessor(mainStage);
        Gdx.input.setInputProcessor(multiplexer);

        //Background
        Image bkgStatic = new Image(jigsawGame.texManager.commonNewBkg);
        // The background is 0.6% larger than the screen and centered, so it overhangs each edge by
        // 0.3% and leaves no gap at the borders; for example, a 1000-wide screen gives a width of
        // 1006 at X -3.
        bkgStatic.setSize(getScreenWidth() * 1.006f, getScreenHeight() * 1.006f);
        bkgStatic.setPosition(getScreenWidth() / 2.0f - bkgStatic.getWidth() / 2.0f, getScreenHeight() / 2.0f - bkgStatic.getHeight() / 2.0f);
        mainStage.addActor(bkgStatic);

        // The order matters: the photo container is placed from the header's Y, the shelf and flag
        // from the container's bottom, the start button from the flag, and the interlocks need
        // photoInterlocksContainer.
        buildHeaderTitleFlag();
        buildPhotoContainer();
        buildShelfWithMatchInfoFlag();
        buildStartOrContinueButton();
        buildInterlocksIfNeeded();

        // Moves the header group up the stage's draw order so it is drawn over actors that were
        // added after it.
        topHeaderBarWithTitle.setZIndex(20);

        // Runs last because it reads and changes actors from every build step.
        updateAllElementsFromDynamicData();
    }

    /**
     * The regular grids are created once, guarded by their first cell. The small-piece grids are
     * created only when the current size counts as small pieces and they do not exist yet. New
     * images start hidden at (0,0) with a placeholder size, and refreshInterlockGridVisibilities
     * sets their real size, position and visibility.
     */
    private void buildInterlocksIfNeeded() {
        if (interlockImagesLines[0][0] == null) {
            for (int i = 0; i < interlockImagesLines.length; i++) {
                // The inner loop reuses the outer length because each grid is square.
                for (int j = 0; j < interlockImagesLines.length; j++) {
                    interlockImagesLines[i][j] = new Image(jigsawGame.texManager.mainMenuNewInterlockHoriz);
                    interlockImagesLines[i][j].setSize(screenSizeFactor * 11.0f, screenSizeFactor * 11.0f);
                    interlockImagesLines[i][j].setPosition(0, 0);
                    interlockImagesLines[i][j].setVisible(false);
                    photoInterlocksContainer.addActor(interlockImagesLines[i][j]);

                    interlockImagesCols[i][j] = new Image(jigsawGame.texManager.mainMenuNewInterlockVert);
                    interlockImagesCols[i][j].setSize(screenSizeFactor * 11.0f, screenSizeFactor * 11.0f);
                    interlockImagesCols[i][j].setPosition(0, 0);
                    interlockImagesCols[i][j].setVisible(false);
                    photoInterlocksContainer.addActor(interlockImagesCols[i][j]);
                }
            }
        }
        //Build small pieces
        if (isCurrentSizeSelectionSmallPieces() && interlockImagesLinesSmallPieces[0][0] == null) {
            // Uses the small-piece horizontal and vertical textures but fills the arrays and
            // container in the same way as the regular grids.
            for (int i = 0; i < interlockImagesLines.length; i++) {
                for (int j = 0; j < interlockImagesLines.length; j++) {
                    interlockImagesLinesSmallPieces[i][j] = new Image(jigsawGame.texManager.mainMenuNewInterlockHorizSmall);
                    interlockImagesLinesSmallPieces[i][j].setSize(screenSizeFactor * 11.0f, screenSizeFactor * 11.0f);
                    interlockImagesLinesSmallPieces[i][j].setPosition(0, 0);
                    interlockImagesLinesSmallPieces[i][j].setVisible(false);
                    photoInterlocksContainer.addActor(interlockImagesLinesSmallPieces[i][j]);

                    interlockImagesColsSmallPieces[i][j] = new Image(jigsawGame.texManager.mainMenuNewInterlockVertSmall);
                    interlockImagesColsSmallPieces[i][j].setSize(screenSizeFactor * 11.0f, screenSizeFactor * 11.0f);
                    interlockImagesColsSmallPieces[i][j].setPosition(0, 0);
                    interlockImagesColsSmallPieces[i][j].setVisible(false);
                    photoInterlocksContainer.addActor(interlockImagesColsSmallPieces[i][j]);
                }
            }
        }
    }

    /**
     * Sizes from 324 pieces upward use the small-piece interlock textures; any size with fewer
     * total pieces than PIECES_0324 uses the regular ones.
     */
    private boolean isCurrentSizeSelectionSmallPieces() {
        return jigsawGame.currentPuzzleSize.totalPieces >= JigsawPuzzleSize.PIECES_0324.totalPieces;
    }

    private void buildPhotoContainer() {
        // The container takes 80% of the screen width unless the space between the header and 42%
        // of screen height is too short, in which case it takes 95% of that space. Example: with
        // width 1000, height 2000 and header Y 1700, the cap is (1700 - 840) * 0.95 = 817, so 800
        // is kept.
        float outerContainerSize = 0.80f * getScreenWidth();

        //Limit the photo size by the available height
        float maxSizeByHeight = (topHeaderBarWithTitle.getY() - getScreenHeight() * 0.42f) * 0.95f;
        if (outerContainerSize > maxSizeByHeight) {
            outerContainerSize = maxSizeByHeight;
        }

        //White container behind photo
        photoOuterWhiteContainer = new Image(jigsawGame.texManager.commonWhiteSquare);
        photoOuterWhiteContainer.setSize(outerContainerSize, outerContainerSize);
        photoOuterWhiteContainer.setX(getScreenWidth() / 2.0f - outerContainerSize / 2.0f);
        // Centers the container vertically on the midpoint between the header's Y and 45% of
        // screen height; with header Y 1700 and height 2000 that midpoint is 1300, so an 800 box
        // starts at Y 900.
        photoOuterWhiteContainer.setY((topHeaderBarWithTitle.getY() + getScreenHeight() * 0.45f) / 2.0f - outerContainerSize / 2.0f);
        mainStage.addActor(photoOuterWhiteContainer);

        //Drop Shadow for white photo bkg that extends to the right
        photoOuterDropShadow = new Image(jigsawGame.texManager.commonNewPhotoRightShadow);
        // Has the same height as the container; its width is half of the container size divided by
        // the texture's height-to-width ratio, and it starts at the container's right edge.
        photoOuterDropShadow.setSize(outerContainerSize * 0.5f / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewPhotoRightShadow), outerContainerSize);
        photoOuterDropShadow.setX(photoOuterWhiteContainer.getRight());
        photoOuterDropShadow.setY(photoOuterWhiteContainer.getY());
        mainStage.addActor(photoOuterDropShadow);

        //Real Photo on top
        float innerPhotoSize = outerContainerSize * 0.98f;
        //Small photo for the selected theme and photo id, white square if missing
        TextureAtlas.AtlasRegion photoRegion = jigsawGame.texManager.getSmallPhotoByThemeAndPhotoId(jigsawGame.selectedPhotoId, jigsawGame.selectedTheme);
        // A missing small photo falls back to the white square so the screen still builds.
        if (photoRegion == null) {
            photoRegion = jigsawGame.texManager.commonWhiteSquare;
        }
        photoInnerImage = new Image(photoRegion);
        // The photo is 98% of the container and centered on it, leaving a 1% white border on each
        // side, e.g. 8 units on an 800 box.
        photoInnerImage.setSize(innerPhotoSize, innerPhotoSize);
        photoInnerImage.setPosition(photoOuterWhiteContainer.getX() + outerContainerSize / 2.0f - innerPhotoSize / 2.0f, photoOuterWhiteContainer.getY() + outerContainerSize / 2.0f - innerPhotoSize / 2.0f);
        mainStage.addActor(photoInnerImage);

        //Add group to hold the interlocks
        photoInterlocksContainer = new Group();
        photoInterlocksContainer.setSize(innerPhotoSize, innerPhotoSize);
        photoInterlocksContainer.setPosition(photoInnerImage.getX(), photoInnerImage.getY());
        mainStage.addActor(photoInterlocksContainer);

        //Trophy
        trophyIcon = new Image(jigsawGame.texManager.commonNewTrophySmall);
        trophyIcon.setSize(outerContainerSize * 0.4f, outerContainerSize * 0.4f * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewTrophySmall));
        // The X places the trophy so that 20% of its width hangs past the container's right edge;
        // the Y sits 15% of the container size above the container's bottom.
        trophyIcon.setPosition(photoOuterWhiteContainer.getX() + outerContainerSize - trophyIcon.getWidth() * 0.8f, photoOuterWhiteContainer.getY() + outerContainerSize * 0.15f);
        mainStage.addActor(trophyIcon);

        statusMatchProgressOrangeTag = new Image(jigsawGame.texManager.commonNewBigPhotoOrangeTag);
        statusMatchProgressOrangeTag.setSize(innerPhotoSize * 1.004f, innerPhotoSize * 0.4f);
        // The tag is 0.4% wider than the photo and centered on it; its Y is the photo's Y scaled
        // by 0.9995, so it starts just below the photo's bottom edge.
        statusMatchProgressOrangeTag.setPosition(photoInnerImage.getX() + photoInnerImage.getWidth() / 2.0f - statusMatchProgressOrangeTag.getWidth() / 2.0f, photoInnerImage.getY() * 0.9995f);
        mainStage.addActor(statusMatchProgressOrangeTag);

        // Starts empty; showProgressStatusIfNeeded sets its text and visibility.
        statusMatchProgressLabel = new Label("", new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        statusMatchProgressLabel.setColor(Color.WHITE);
        statusMatchProgressLabel.setAlignment(Align.center);
        statusMatchProgressLabel.setSize(statusMatchProgressOrangeTag.getWidth() * 0.8f, statusMatchProgressOrangeTag.getHeight() * 0.3f);
        // The label is 30% of the tag's height and sits just above the photo's bottom, inside the
        // part of the tag that overlaps the photo.
        statusMatchProgressLabel.setPosition(photoInnerImage.getX() + photoInnerImage.getWidth() * 0.5f - statusMatchProgressLabel.getWidth() / 2.0f, photoInnerImage.getY() + statusMatchProgressLabel.getHeight() * 0.13f);
        mainStage.addActor(statusMatchProgressLabel);
    }

    private void buildShelfWithMatchInfoFlag() {
        //One complex shelf container with both the upward flag and the shelf itself
        Image baseShelf = new Image(jigsawGame.texManager.commonNewShelfWithShadow);
        // The shelf starts at full height with its top at the photo container's bottom; its height
        // is cut down further below, once the flag size is known.
        baseShelf.setSize(getScreenWidth() * 0.9f, getScreenWidth() * 0.9f * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewShelfWithShadow));
        baseShelf.setX(getScreenWidth() / 2.0f - baseShelf.getWidth() / 2.0f);
        baseShelf.setY(photoOuterWhiteContainer.getY() - baseShelf.getHeight());
        mainStage.addActor(baseShelf);

        //Flag hanging down from the top of the shelf
        float flagHeight = baseShelf.getTop() * 0.9f;
        // At this point getTop() is the container's bottom edge, so the flag fills 90% of the
        // distance from stage Y 0 up to the photo.
        float flagWidth = baseShelf.getWidth() * 0.94f;
        gameInfoFlagBkg = new Image(jigsawGame.texManager.mainMenuNewFlagForStartMatch);
        gameInfoFlagBkg.setSize(flagWidth, flagHeight);
        // The flag is centered at 51.7% of the shelf width rather than 50%, and hung so that its
        // top meets the shelf top.
        gameInfoFlagBkg.setX(baseShelf.getX() + baseShelf.getWidth() * 0.517f - gameInfoFlagBkg.getWidth() / 2.0f);
        gameInfoFlagBkg.setY(baseShelf.getTop() - gameInfoFlagBkg.getHeight());
        mainStage.addActor(gameInfoFlagBkg);

        //Move up the base shelf and reduce its height, keeping its top in place
        float baseShelfHeight = flagHeight * 0.2f;
        // Keeps the top fixed while shrinking the shelf to 20% of the flag height. For example, a
        // shelf 100 high at Y 500 (top 600) with a 540 flag becomes 108 high at Y 492, and its top
        // stays at 600.
        float baseShelfDeltaY = baseShelf.getHeight() - baseShelfHeight;
        baseShelf.setHeight(baseShelfHeight);
        baseShelf.setY(baseShelf.getY() + baseShelfDeltaY);
        // The lines are added to the stage first; repositionConfigLines then sets their heights
        // and positions from the flag.
        mainStage.addActor(buildConfigLinePhoto());
        mainStage.addActor(buildConfigLineRotation());
        mainStage.addActor(buildConfigLineSize());

        repositionConfigLines();

        //Format starting text for title/author
        String photoDescriptionFormattedString = JigsawUtil.getPhotoTitleFormatted(rawDataDrawingTitle);
        // For custom photos the title becomes the translated "by you" text and null is passed as
        // the second line, which is why the code further down checks the secondary labels for
        // null.
        String photoAuthorFormattedString = jigsawGame.translationManager.getPhotoByConnector() + " " + truncateAuthorName(rawDataDrawingAuthorName);
        if (rawDataIsCustomPhoto) {
            photoDescriptionFormattedString = jigsawGame.translationManager.getPhotoByYou();
            photoAuthorFormattedString = null;
        }

        configLineRotation.setCenterGroupSmallerWithPadding();
        configLineSize.setCenterGroupSmallerWithPadding();

        configLinePhoto.setTextLines(photoDescriptionFormattedString, photoAuthorFormattedString);
        // "Off" is a placeholder; updateAllElementsFromDynamicData replaces it with the translated
        // on or off text for the current choice.
        configLineRotation.setTextLines(jigsawGame.translationManager.getStartMatchConfigLineRotation(), "Off");
        configLineSize.setTextLines(jigsawGame.translationManager.getStartMatchConfigLineSize(), null);

        //Normalize font scale between the various lines
        float minFontScale = Math.min(configLineSize.mainLineLabel.getFontScaleX(), configLineRotation.mainLineLabel.getFontScaleX());
        configLineRotation.mainLineLabel.setFontScale(minFontScale);
        configLineSize.mainLineLabel.setFontScale(minFontScale);
        if (configLineRotation.secondaryLineLabel != null) {
            configLineRotation.secondaryLineLabel.setFontScale(minFontScale * 0.85f);
        }
        float minFontBetweenDescriptionAndRest = Math.min(configLinePhoto.mainLineLabel.getFontScaleX(), minFontScale);
        configLinePhoto.mainLineLabel.setFontScale(minFontBetweenDescriptionAndRest);
        if (configLinePhoto.secondaryLineLabel != null) {
            configLinePhoto.secondaryLineLabel.setFontScale(minFontBetweenDescriptionAndRest * 0.85f);
        }
    }

    private JigsawPauseConfigLine buildConfigLineSize() {
        TextureAtlas.AtlasRegion iconTex = jigsawGame.texManager.commonNewSmallIconSize;
        // The label is 16.5% of the flag width wide and 34% of that width high.
        float labelWidth = 0.165f * gameInfoFlagBkg.getWidth();
        // The font scale is fitted to the text "1024" before the text is cleared. Later counts are
        // set without refitting, so every count uses the scale that fits four digits.
        configLineSizeLabel = new Label("1024", new Label.LabelStyle(jigsawGame.texManager.fontOpenSansRegularBig, Color.WHITE));
        configLineSizeLabel.setSize(labelWidth, 0.34f * labelWidth);
        configLineSizeLabel.setAlignment(Align.right);
        JigsawUtil.forceFontScaleToRect(configLineSizeLabel, glyphLayout);
        configLineSizeLabel.setText("");

        // The label is passed as the right-side element with isBottomSlider true and no toggle
        // helper, and the line's icon is then shrunk to 90%.
        configLineSize = buildConfigLine(iconTex, configLineSizeLabel, false, true, null);
        configLineSize.leftIconElem.setSize(configLineSize.leftIconElem.getWidth() * 0.9f, configLineSize.leftIconElem.getHeight() * 0.9f);

        return configLineSize;
    }

    private JigsawPauseConfigLine buildConfigLineRotation() {
        TextureAtlas.AtlasRegion iconTex = jigsawGame.texManager.commonNewSmallIconRotate;
        // A toggle line with no right element; its helper reads and writes the rotation choice
        // held on jigsawGame.
        configLineRotation = buildConfigLine(iconTex, null, true, false, new JigsawHudToggleHelper() {
            @Override
            public void setToggleValueOnPrefs(boolean isOn) {
                // Acts only when the requested state differs from the current one, so a repeated
                // call with the same value plays no sound; when they differ,
                // !currentRotationSelection equals isOn.
                if (jigsawGame.currentRotationSelection != isOn) {
                    jigsawGame.soundManager.playButtonSound();
                    jigsawGame.prefsManager.setSelectedPieceRotation(!jigsawGame.currentRotationSelection);
                }
            }

            @Override
            public boolean getToggleValueFromPrefs() {
                return jigsawGame.currentRotationSelection;
            }
        });
        // Enlarges the rotation icon by 20% after the line has sized it.
        configLineRotation.leftIconElem.setSize(configLineRotation.leftIconElem.getWidth() * 1.2f, configLineRotation.leftIconElem.getHeight() * 1.2f);

        return configLineRotation;
    }

    /**
     * Returns true when posX lies left of the group's horizontal center. For example, a group at X
     * 100 with width 200 has its center at 200, so 150 gives true and 250 gives false.
     */
    protected boolean getOnOrOffFromPosition(Group refGroup, float posX) {
        float centerPosX = refGroup.getX() + refGroup.getWidth() * 0.5f;
        return posX < centerPosX;
    }

    /**
     * A null name becomes the translated unknown-author text. A name of 15 or more characters
     * keeps its first 15 characters plus "...", so a 17-character name loses 2 characters and a
     * name of exactly 15 still gains the ellipsis; shorter names are returned unchanged.
     */
    private String truncateAuthorName(String originalName) {
        if (originalName == null) {
            originalName = jigsawGame.translationManager.getPhotoAuthorUnknown();
        } else if (originalName.length() >= 15) {
            originalName = (originalName + "     ").substring(0, 15) + "...";
        }
        return originalName;
    }

    /**
     * Splits the flag band between 96.6967% and 37.53754% of its height into three equal rows and
     * gives each line the same topY with index 0, 1 or 2. Example: a flag 1000 high at Y 0 gives a
     * band from 966.967 to 375.375, so each row gets about 197.2.
     */
    private void repositionConfigLines() {
        float topY = gameInfoFlagBkg.getY() + gameInfoFlagBkg.getHeight() * 0.966967f;
        float bottomY = gameInfoFlagBkg.getY() + gameInfoFlagBkg.getHeight() * 0.3753754f;
        float heightPerLine = (topY - bottomY) / 3.0f;
        configLinePhoto.setLineHeightAndPosition(heightPerLine, topY, 0);
        configLineRotation.setLineHeightAndPosition(heightPerLine, topY, 1);
        configLineSize.setLineHeightAndPosition(heightPerLine, topY, 2);
    }

    private JigsawPauseConfigLine buildConfigLinePhoto() {
        TextureAtlas.AtlasRegion photoIconTex = jigsawGame.texManager.commonNewSmallIconPhoto;

        // The link button is a square 9% of the flag width wide, with region 0 as its up state and
        // region 1 as its down state.
        float linkButtonSize = gameInfoFlagBkg.getWidth() * 0.09f;
        Button linkButton = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnLinkToPhoto.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnLinkToPhoto.get(1)));
        linkButton.setSize(linkButtonSize, linkButtonSize);
        // Hidden for custom photos; for other photos a click plays the button sound and tries to
        // open the author URL.
        linkButton.setVisible(!rawDataIsCustomPhoto);
        linkButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                launchBrowserToPhotoInfo();
            }
        });

        // isBoldMainText is cleared so that the photo line's main text is not drawn bold.
        configLinePhoto = buildConfigLine(photoIconTex, linkButton, false, false, null);
        configLinePhoto.isBoldMainText = false;
        return configLinePhoto;
    }

    /**
     * Passes this screen as the line's parent, so the line can call back the size, position and
     * change methods of this class.
     */
    private JigsawPauseConfigLine buildConfigLine(TextureAtlas.AtlasRegion iconTex, Actor rightActionElem, boolean isToggleButton, boolean isBottomSlider, JigsawHudToggleHelper toggleHelperParam) {
        return new JigsawPauseConfigLine(jigsawGame, this, iconTex, rightActionElem, isToggleButton, isBottomSlider, toggleHelperParam);
    }

    /**
     * Continues to the same loading screen that the start button opens when no permission request
     * is needed.
     */
    public void onAcceptedFilePermission() {
        jigsawGame.setCurrentScreen(JigsawScreenType.NEW_LOADING_MATCH);
    }

    private void buildStartOrContinueButton() {
        btnStartOrContinueMatch = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewDialogBtnYesBig.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewDialogBtnYesBig.get(1)));
        // The button is 45% of the flag width, with its height following region 0's
        // height-to-width ratio; it is centered on the flag at 14% of the flag height.
        btnStartOrContinueMatch.setSize(gameInfoFlagBkg.getWidth() * 0.45f, gameInfoFlagBkg.getWidth() * 0.45f * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewDialogBtnYesBig.get(0)));
        btnStartOrContinueMatch.setX(gameInfoFlagBkg.getX() + gameInfoFlagBkg.getWidth() * 0.5f - btnStartOrContinueMatch.getWidth() / 2.0f);
        btnStartOrContinueMatch.setY(gameInfoFlagBkg.getY() + gameInfoFlagBkg.getHeight() * 0.14f);

        btnStartOrContinueMatch.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Presses made while an ad is in the foreground are dropped before the debounce
                // time is updated, so they do not block later presses.
                if (jigsawGame.runtimeManager.isAdRunningOnForeground()) {
                    return;
                }
                //Ignore repeated presses within 3 seconds
                if ((lastPressedStartMatchMs + 3000L) > System.currentTimeMillis()) {
                    return;
                }
                // The time is stored before the permission check, so a press that ends in a
                // permission request also blocks presses for the next 3 seconds. Example: after a
                // press accepted at 10000 ms, a press at 12000 ms fails because 13000 > 12000 and
                // is ignored.
                lastPressedStartMatchMs = System.currentTimeMillis();

                jigsawGame.soundManager.playButtonSound();

                // User custom photos count as downloaded; photos from other themes are checked for
                // the big static photo on disk.
                boolean isPhotoDownloaded = true;
                if (jigsawGame.selectedTheme != JigsawPuzzleTheme.USER_CUSTOM) {
                    isPhotoDownloaded = jigsawGame.photoManager.isPhotoOnDisk(jigsawGame.selectedPhotoId, JigsawPhotoType.STATIC_BIG);
                }
                // Applies only while a file permission request is pending. In that case a photo
                // that is not downloaded, or is downloaded but not on internal disk, starts the
                // request and stops here.
                if (jigsawGame.runtimeManager.isPendingFilePermissionRequest()) {
                    boolean requestPermissionNeeded = false;
                    if (!isPhotoDownloaded) {
                        requestPermissionNeeded = true;
                    } else {
                        if (!jigsawGame.photoManager.isPhotoOnInternalDisk(jigsawGame.selectedPhotoId)) {
                            requestPermissionNeeded = true;
                        }
                    }
                    if (requestPermissionNeeded) {
                        //Ask for the file permission, or explain why it is needed
                        jigsawGame.runtimeManager.requestFilePermissionOrShowRationale(JigsawConfigConstants.REQ_FILE_PERMISSION_START_MATCH);
                        return;
                    }
                }

                // Reached when no request is pending, or when the photo is already on internal
                // disk.
                jigsawGame.setCurrentScreen(JigsawScreenType.NEW_LOADING_MATCH);
            }
        });

        mainStage.addActor(btnStartOrContinueMatch);

        //Label START with shadow
        String startText = jigsawGame.translationManager.getScreenStartMatchButtonStart();
        // The START and CONTINUE labels occupy the same spot over the button, and
        // updateStartOrContinueButton shows one pair and hides the other. All four labels are
        // untouchable, so presses on them go to the button underneath.
        startMatchLabel = new Label(startText, new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        startMatchLabel.setSize(btnStartOrContinueMatch.getWidth() * 0.80f, btnStartOrContinueMatch.getHeight() * 0.50f);
        startMatchLabel.setX(btnStartOrContinueMatch.getX() + btnStartOrContinueMatch.getWidth() * 0.5f - startMatchLabel.getWidth() / 2.0f);
        startMatchLabel.setY(btnStartOrContinueMatch.getY() + btnStartOrContinueMatch.getHeight() * 0.57f - startMatchLabel.getHeight() / 2.0f);
        startMatchLabel.setAlignment(Align.center);
        startMatchLabel.setTouchable(Touchable.disabled);
        JigsawUtil.forceFontScaleToRect(startMatchLabel, glyphLayout);

        // The shadow offsets scale with the label height: 4% to the right and 8% down.
        float shadowDisplacementLabelHoriz = startMatchLabel.getHeight() * 0.04f;
        float shadowDisplacementLabelVert = startMatchLabel.getHeight() * -0.08f;
        //Shadow on label above
        startMatchShadowLabel = new Label(startMatchLabel.getText(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        startMatchShadowLabel.setSize(startMatchLabel.getWidth(), startMatchLabel.getHeight());
        startMatchShadowLabel.setPosition(startMatchLabel.getX() + shadowDisplacementLabelHoriz, startMatchLabel.getY() + shadowDisplacementLabelVert);
        startMatchShadowLabel.setAlignment(Align.center);
        startMatchShadowLabel.setFontScale(startMatchLabel.getFontScaleX());
        startMatchShadowLabel.setColor(Color.BLACK);
        startMatchShadowLabel.getColor().a = 0.6f;
        startMatchShadowLabel.setTouchable(Touchable.disabled);
        mainStage.addActor(startMatchShadowLabel);

        mainStage.addActor(startMatchLabel);

        //Label CONTINUE with shadow
        String continueText = jigsawGame.translationManager.getScreenStartMatchButtonContinue();
        continueMatchLabel = new Label(continueText, new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        continueMatchLabel.setSize(btnStartOrContinueMatch.getWidth() * 0.80f, btnStartOrContinueMatch.getHeight() * 0.50f);
        continueMatchLabel.setX(btnStartOrContinueMatch.getX() + btnStartOrContinueMatch.getWidth() * 0.5f - continueMatchLabel.getWidth() / 2.0f);
        continueMatchLabel.setY(btnStartOrContinueMatch.getY() + btnStartOrContinueMatch.getHeight() * 0.57f - continueMatchLabel.getHeight() / 2.0f);
        continueMatchLabel.setAlignment(Align.center);
        continueMatchLabel.setTouchable(Touchable.disabled);
        // Hidden at first, so START shows until the saved match data has been read.
        continueMatchLabel.setVisible(false);
        JigsawUtil.forceFontScaleToRect(continueMatchLabel, glyphLayout);

        continueMatchShadowLabel = new Label(continueMatchLabel.getText(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        continueMatchShadowLabel.setSize(continueMatchLabel.getWidth(), continueMatchLabel.getHeight());
        continueMatchShadowLabel.setPosition(continueMatchLabel.getX() + shadowDisplacementLabelHoriz, continueMatchLabel.getY() + shadowDisplacementLabelVert);
        continueMatchShadowLabel.setAlignment(Align.center);
        continueMatchShadowLabel.setFontScale(continueMatchLabel.getFontScaleX());
        continueMatchShadowLabel.setColor(Color.BLACK);
        continueMatchShadowLabel.getColor().a = 0.6f;
        continueMatchShadowLabel.setTouchable(Touchable.disabled);
        mainStage.addActor(continueMatchShadowLabel);

        mainStage.addActor(continueMatchLabel);
    }

    private void updateAllElementsFromDynamicData() {
        // The match data is looked up by photo, puzzle size and rotation choice, so changing
        // either setting can switch between start and continue and change the progress tag.
        JigsawMatchToastData matchToastData = jigsawGame.databaseManager.getMatchToastData(jigsawGame.selectedPhotoId, jigsawGame.currentPuzzleSize, jigsawGame.currentRotationSelection);

        boolean hasMatchInProgress = matchToastData.hasOngoingMatch;

        refreshInterlockGridVisibilities();
        updateStartOrContinueButton(hasMatchInProgress);
        // Passing -1 makes the label show the current size's total piece count.
        updateNumberOfPiecesLabels(-1);
        showProgressStatusIfNeeded(matchToastData);

        // Replaces the "Off" placeholder with the translated text for the current rotation choice.
        configLineRotation.secondaryLineLabel.setText(jigsawGame.translationManager.getRotationOnOffText(jigsawGame.currentRotationSelection));
        configLineSizeLabel.setText("" + jigsawGame.currentPuzzleSize.totalPieces);
    }

    /**
     * Calls buildInterlocksIfNeeded first so that the small-piece grids exist once a small size is
     * selected. A new time-seeded Random gives each refresh different flips.
     */
    private void refreshInterlockGridVisibilities() {
        buildInterlocksIfNeeded();
        Random rand = new Random(System.currentTimeMillis());
        float imageSize = photoInnerImage.getWidth();
        int sidePieces = jigsawGame.currentPuzzleSize.sidePieces;
        boolean isSmallPieces = isCurrentSizeSelectionSmallPieces();
        // One cell per piece along a side; for example, a 600-wide photo with 4 side pieces gives
        // cells of 150.
        float interlockSize = imageSize / sidePieces;
        for (int i = 0; i < interlockImagesLines.length; i++) {
            // Only the sidePieces - 1 inner boundaries get interlocks, with one per piece along
            // each boundary; with 4 side pieces, rows 0 to 2 and columns 0 to 3 are shown.
            boolean isMainVisible = i < (sidePieces - 1);
            float mainPositionFactor = (i + 1) * interlockSize;
            for (int j = 0; j < interlockImagesLines[i].length; j++) {
                boolean isSecondaryVisible = j < sidePieces;
                // At most one of the two grid sets is visible, chosen by isSmallPieces.
                interlockImagesLines[i][j].setVisible(isMainVisible && isSecondaryVisible && !isSmallPieces);
                interlockImagesCols[i][j].setVisible(isMainVisible && isSecondaryVisible && !isSmallPieces);
                //Size
                interlockImagesLines[i][j].setSize(interlockSize, interlockSize);
                interlockImagesCols[i][j].setSize(interlockSize, interlockSize);
                //Origin
                interlockImagesLines[i][j].setOrigin(interlockSize / 2.0f, interlockSize / 2.0f);
                // The origin at the center lets the random -1 scales below mirror each image in
                // place, changing which way its tabs face without moving it.
                interlockImagesCols[i][j].setOrigin(interlockSize / 2.0f, interlockSize / 2.0f);
                //Scale / Flip
                interlockImagesLines[i][j].setScale(rand.nextBoolean() ? 1.0f : -1.0f, rand.nextBoolean() ? 1.0f : -1.0f);
                interlockImagesCols[i][j].setScale(rand.nextBoolean() ? 1.0f : -1.0f, rand.nextBoolean() ? 1.0f : -1.0f);
                //position over container (on the lines between pieces)
                float secondaryPositionFactor = j * interlockSize;
                interlockImagesLines[i][j].setX(secondaryPositionFactor);
                // Each horizontal interlock is centered on boundary i + 1. With 150-unit cells,
                // row 0 sits at Y 75 and spans 75 to 225 around the boundary at 150, and column j
                // sits at X j * 150; vertical interlocks swap X and Y.
                interlockImagesLines[i][j].setY(mainPositionFactor - interlockSize / 2.0f);
                interlockImagesCols[i][j].setX(mainPositionFactor - interlockSize / 2.0f);
                interlockImagesCols[i][j].setY(secondaryPositionFactor);
                //Small-piece interlocks exist only once they were built
                if (interlockImagesLinesSmallPieces[0][0] != null) {
                    // Checking only the first cell is enough because buildInterlocksIfNeeded fills
                    // the small grids completely in one pass.
                    interlockImagesLinesSmallPieces[i][j].setVisible(isMainVisible && isSecondaryVisible && isSmallPieces);
                    interlockImagesColsSmallPieces[i][j].setVisible(isMainVisible && isSecondaryVisible && isSmallPieces);
                    interlockImagesLinesSmallPieces[i][j].setSize(interlockSize, interlockSize);
                    interlockImagesColsSmallPieces[i][j].setSize(interlockSize, interlockSize);
                    interlockImagesLinesSmallPieces[i][j].setOrigin(interlockSize / 2.0f, interlockSize / 2.0f);
                    interlockImagesColsSmallPieces[i][j].setOrigin(interlockSize / 2.0f, interlockSize / 2.0f);
                    interlockImagesLinesSmallPieces[i][j].setScale(rand.nextBoolean() ? 1.0f : -1.0f, rand.nextBoolean() ? 1.0f : -1.0f);
                    interlockImagesColsSmallPieces[i][j].setScale(rand.nextBoolean() ? 1.0f : -1.0f, rand.nextBoolean() ? 1.0f : -1.0f);
                    interlockImagesLinesSmallPieces[i][j].setX(secondaryPositionFactor);
                    interlockImagesLinesSmallPieces[i][j].setY(mainPositionFactor - interlockSize / 2.0f);
                    interlockImagesColsSmallPieces[i][j].setX(mainPositionFactor - interlockSize / 2.0f);
                    interlockImagesColsSmallPieces[i][j].setY(secondaryPositionFactor);
                }
            }
        }
    }

    /**
     * A count of zero or less means the current size's total; a positive count, such as one sent
     * by the size slider, is shown as given. Does nothing while the label does not exist.
     */
    private void updateNumberOfPiecesLabels(int numPiecesToUse) {
        if (configLineSizeLabel != null) {
            int i = numPiecesToUse <= 0 ? jigsawGame.currentPuzzleSize.totalPieces : numPiecesToUse;
            configLineSizeLabel.setText("" + i);
        }
    }

    /**
     * Shows exactly one of START and CONTINUE, together with its shadow.
     */
    private void updateStartOrContinueButton(boolean hasMatchInProgress) {
        startMatchLabel.setVisible(!hasMatchInProgress);
        startMatchShadowLabel.setVisible(!hasMatchInProgress);
        continueMatchLabel.setVisible(hasMatchInProgress);
        continueMatchShadowLabel.setVisible(hasMatchInProgress);
    }

    private void showProgressStatusIfNeeded(JigsawMatchToastData matchToastData) {
        //Only show the tag if there is an ongoing match or a best time for this photo
        boolean hasLabelTag = matchToastData.hasOngoingMatch || matchToastData.bestTimeSeconds > 0;
        statusMatchProgressOrangeTag.setVisible(hasLabelTag);
        statusMatchProgressLabel.setVisible(hasLabelTag);

        // The trophy shows only for a best time above zero, whether or not a match is ongoing.
        trophyIcon.setVisible(matchToastData.bestTimeSeconds <= 0 ? false : true);

        if (hasLabelTag) {
            // An ongoing match takes priority, so its percentage is shown even when a best time
            // exists.
            if (matchToastData.hasOngoingMatch) {
                int percentSolved = getPercentSolved(matchToastData.totalSnappedPieces, jigsawGame.currentPuzzleSize.totalPieces);
                statusMatchProgressLabel.setText(jigsawGame.translationManager.getBoardPercentSolved(percentSolved));
            } else if (matchToastData.bestTimeSeconds > 0) {
                statusMatchProgressLabel.setText(jigsawGame.translationManager.getBoardBestTime() + JigsawUtil.formatTime(matchToastData.bestTimeSeconds));
            }
            // The label is refitted after each text change because the percentage and best-time
            // texts differ in length.
            JigsawUtil.forceFontScaleToRect(statusMatchProgressLabel, glyphLayout);
        }
    }

    /**
     * Truncates the snapped share to a whole percent and clamps it to the range 0 to 100; for
     * example, 50 of 144 pieces gives 0.347 and then 34. With a zero total, the float division
     * gives NaN for 0 snapped pieces, which casts to 0, or Infinity otherwise, which casts to
     * Integer.MAX_VALUE and is clamped to 100.
     */
    private int getPercentSolved(int totalSnappedPieces, int totalPuzzlePieces) {
        float solvedFactor = (float) totalSnappedPieces / (float) totalPuzzlePieces;
        int solvedPercent = (int) (solvedFactor * 100.0f);
        if (solvedPercent < 0) {
            solvedPercent = 0;
        }
        if (solvedPercent > 100) {
            solvedPercent = 100;
        }
        return solvedPercent;
    }

    /**
     * The group spans the full width and has the height the title texture would have at 80% of the
     * width; it is placed so that a gap of 10% of its height stays above it.
     */
    private void buildHeaderTitleFlag() {
        topHeaderBarWithTitle = new Group();
        topHeaderBarWithTitle.setSize(getScreenWidth() * 1.000f, getScreenWidth() * 0.8f * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewTitleFlag));
        topHeaderBarWithTitle.setPosition(0, getScreenHeight() - topHeaderBarWithTitle.getHeight() * 1.1f);
        // With childrenOnly, the back button receives touches while the group itself is never the
        // hit target.
        topHeaderBarWithTitle.setTouchable(Touchable.childrenOnly);
        mainStage.addActor(topHeaderBarWithTitle);

        //Title Flag
        topHeaderFlagBkg = new Image(jigsawGame.texManager.commonNewTitleFlag);
        topHeaderFlagBkg.setSize(topHeaderBarWithTitle.getWidth(), topHeaderBarWithTitle.getHeight());
        topHeaderFlagBkg.setTouchable(Touchable.disabled);
        topHeaderBarWithTitle.addActor(topHeaderFlagBkg);

        //Back button
        btnBack = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnBack.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnBack.get(1)));
        // The back button is 70% of the flag height, sits 4% of the screen width from the left and
        // is centered at 51% of the flag height.
        btnBack.setSize(topHeaderFlagBkg.getHeight() * 0.70f, topHeaderFlagBkg.getHeight() * 0.70f);
        btnBack.setPosition(getScreenWidth() * 0.04f, topHeaderFlagBkg.getY() + topHeaderFlagBkg.getHeight() * 0.510f - btnBack.getHeight() / 2.0f);
        btnBack.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                if (jigsawGame.runtimeManager.isAdRunningOnForeground()) {
                    return;
                }
                jigsawGame.soundManager.playButtonSound();
                goToPreviousScreen();
            }
        });
        topHeaderBarWithTitle.addActor(btnBack);

        String screenTitle = jigsawGame.translationManager.getStartMatchScreenTitle();
        screenFlagTitleLabel = new Label(screenTitle, new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        // The title box is 65% of the group width and 47% of the flag height, centered
        // horizontally on the screen at 55% of the flag height, and its font scale is fitted to
        // that box.
        screenFlagTitleLabel.setSize(topHeaderBarWithTitle.getWidth() * 0.65f, topHeaderFlagBkg.getHeight() * 0.47f);
        screenFlagTitleLabel.setX(getScreenWidth() * 0.5f - screenFlagTitleLabel.getWidth() / 2.0f);
        screenFlagTitleLabel.setY(topHeaderFlagBkg.getY() + topHeaderFlagBkg.getHeight() * 0.55f - screenFlagTitleLabel.getHeight() / 2.0f);
        screenFlagTitleLabel.setAlignment(Align.center);
        screenFlagTitleLabel.setTouchable(Touchable.disabled);
        JigsawUtil.forceFontScaleToRect(screenFlagTitleLabel, glyphLayout);
        topHeaderBarWithTitle.addActor(screenFlagTitleLabel);

        //Text shadow
        float shadowDisplacementHoriz = screenFlagTitleLabel.getHeight() * 0.03f;
        float shadowDisplacementVert = screenFlagTitleLabel.getHeight() * -0.07f;
        // The shadow copies the title text and fitted scale and is shifted right by 3% and down by
        // 7% of the label height, drawn in black at 60% alpha.
        screenFlagTitleShadowLabel = new Label(screenFlagTitleLabel.getText(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        screenFlagTitleShadowLabel.setSize(screenFlagTitleLabel.getWidth(), screenFlagTitleLabel.getHeight());
        screenFlagTitleShadowLabel.setPosition(screenFlagTitleLabel.getX() + shadowDisplacementHoriz, screenFlagTitleLabel.getY() + shadowDisplacementVert);
        screenFlagTitleShadowLabel.setAlignment(Align.center);
        screenFlagTitleShadowLabel.setFontScale(screenFlagTitleLabel.getFontScaleX());
        screenFlagTitleShadowLabel.setColor(Color.BLACK);
        screenFlagTitleShadowLabel.getColor().a = 0.6f;
        screenFlagTitleShadowLabel.setTouchable(Touchable.disabled);
        // The title is then added again; Group.addActor first removes an actor from its current
        // parent, so this moves the title after the shadow and it is drawn on top.
        topHeaderBarWithTitle.addActor(screenFlagTitleShadowLabel);

        //text label
        topHeaderBarWithTitle.addActor(screenFlagTitleLabel);
    }

    private void launchBrowserToPhotoInfo() {
        // The URL opens only when it is non-null and longer than 5 characters; otherwise the click
        // does nothing beyond the sound.
        String photoUrl = rawDataDrawingAuthorUrl;
        if (photoUrl != null && photoUrl.length() > 5) {
            jigsawGame.launchBrowserWithUrl(photoUrl);
        }
    }

    protected void goToPreviousScreen() {
        // Defaults to photo selection, goes back to the previous screen only when that was photo
        // or theme selection, and always goes to theme selection when no theme is selected.
        JigsawScreenType destScreen = JigsawScreenType.SELECT_PHOTOS;
        if (jigsawGame.previousScreenType == JigsawScreenType.SELECT_PHOTOS || jigsawGame.previousScreenType == JigsawScreenType.SELECT_THEME) {
            destScreen = jigsawGame.previousScreenType;
        }
        if (jigsawGame.selectedTheme == null) {
            destScreen = JigsawScreenType.SELECT_THEME;
        }
        jigsawGame.setCurrentScreen(destScreen);
    }

    /**
     * Config line callback for a changed size or rotation; the refreshed timestamp makes
     * updateToggleAndSlidersBalls run for another second.
     */
    @Override
    public void onPuzzleSizeOrRotationChanged() {
        //Update timeout for showing rotation/size sliders
        JigsawPauseConfigLine.lastTouchedAnySliderMs = System.currentTimeMillis();

        //Need to reload all data from DB
        updateAllElementsFromDynamicData();
    }

    /**
     * Lets the size slider put its own piece count on the label through
     * updateNumberOfPiecesLabels.
     */
    @Override
    public void onSizeSliderTextResynchedWithValue(int numberOfPiecesToUse) {
        updateNumberOfPiecesLabels(numberOfPiecesToUse);
    }

    /**
     * When the raw data failed to load, shows a toast and switches to theme selection; the
     * analytics event below is sent in either case.
     */
    @Override
    public void onScreenInitialized() {
        mainStage.setDebugAll(false);
        JigsawPauseConfigLine.lastTouchedAnySliderMs = System.currentTimeMillis();

        if (rawDataFailedToLoad) {
            showToast(jigsawGame.translationManager.getErrorFailedToLoadBoardRawData());
            jigsawGame.setCurrentScreen(JigsawScreenType.SELECT_THEME);
        }

        //Notify Analytics that the user is in the start match screen
        jigsawGame.runtimeManager.notifyAnalyticsEvent(JigsawAnalyticsEventType.SCREEN_START_MATCH);
    }

    /**
     * Nothing is updated or drawn until populateScreen has finished. Toggle and slider positions
     * are updated before the stage acts, and the stage acts before it is drawn on the freshly
     * cleared screen.
     */
    @Override
    public void renderInner(float delta) {
        if (!isScreenPopulated) {
            return;
        }
        updateShowPermissionRationaleIfNeeded();
        updateToggleAndSlidersBalls();

        mainStage.act(delta);
        Gdx.gl.glClearColor(0.33f, 0.11f, 0.04f, 1);
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);

        mainStage.draw();
    }

    /**
     * Updates the three lines only within 1000 ms of the last slider touch or setting change; for
     * example, a touch at 5000 ms keeps them updating through 6000 ms.
     */
    private void updateToggleAndSlidersBalls() {
        if ((JigsawPauseConfigLine.lastTouchedAnySliderMs + 1000L) >= System.currentTimeMillis()) {
            configLinePhoto.updatePositionOfSizeSlider();
            configLineRotation.updatePositionOfSizeSlider();
            configLineSize.updatePositionOfSizeSlider();
        }
    }

    /**
     * Updates the viewport to the new size and recenters the camera.
     */
    @Override
    public void resize(int width, int height) {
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

    /**
     * Only the stage is disposed here.
     */
    @Override
    public void dispose() {
        mainStage.dispose();
    }

    /**
     * A visible dialog is hidden, removed and cleared instead of leaving the screen; otherwise
     * back navigation runs. Always returns true, so the key counts as handled.
     */
    @Override
    public boolean onBackPressed() {
        if (currentShowingDialog != null && currentShowingDialog.isVisible()) {
            currentShowingDialog.hide();
            currentShowingDialog.setVisible(false);
            currentShowingDialog.remove();
            currentShowingDialog = null;
        } else {
            goToPreviousScreen();
        }
        return true;
    }

    @Override
    public void onIapPurchaseUpdated() {
    }

    @Override
    public void onAppResumed() {
    }

    /**
     * This screen reserves no bottom bar height.
     */
    @Override
    protected float getBottomBarHeight() {
        return 0.0f;
    }

    /**
     * Config lines take 90% of the flag width, and getConfigLinePosX centers that width on the
     * flag.
     */
    @Override
    public float getConfigLineWidth() {
        return gameInfoFlagBkg.getWidth() * 0.9f;
    }

    /**
     * Uses the same band as repositionConfigLines but divides by four, so the reported height is
     * three quarters of each row's slot: about 147.9 instead of 197.2 for a flag 1000 high.
     */
    @Override
    public float getConfigLineHeight() {
        float topY = gameInfoFlagBkg.getY() + gameInfoFlagBkg.getHeight() * 0.966967f;
        float bottomY = gameInfoFlagBkg.getY() + gameInfoFlagBkg.getHeight() * 0.3753754f;
        float heightPerLine = (topY - bottomY) / 4.0f;
        return heightPerLine;
    }

    @Override
    public float getConfigLinePosX() {
        return gameInfoFlagBkg.getX() + gameInfoFlagBkg.getWidth() / 2.0f - getConfigLineWidth() / 2.0f;
    }

    /**
     * Config lines get this screen as their base screen.
     */
    @Override
    public JigsawBaseScreen getParentScreen() {
        return this;
    }
}
