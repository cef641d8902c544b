/*
 * Builds and runs the full-screen pause panel of a jigsaw match as a scene2d group. The panel
 * holds a dimmed cover, a title bar with a back button, a framed preview of the selected photo on
 * a shelf, and a flag holding up to six config lines (photo credit, sound, zoom, timer, background
 * color, reward video) above exit and continue buttons. The constructor lays out every actor once
 * from the screen size and texture aspect ratios, caching the current match's photo credit data
 * first so the panel still builds when no match exists. Toggle lines read and write preferences
 * through helper callbacks, and the zoom and timer toggles also notify the match screen.
 * showPausePanel recomputes the line layout and recolors the photo frame before showing the panel;
 * a hidden topmost group shows a palette grid whose touch position picks the match background.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen.match;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawBackgroundType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesApiEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIncentivizedVideoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawBaseScreen;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.toggle.JigsawHudToggleHelper;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

/**
 * Serves as the JigsawMatchConfigLineParent of every config line it creates, giving them their
 * width, height and x position from the flag background's bounds.
 */
public class JigsawMatchPanelNewPauseConfig extends Group implements JigsawMatchConfigLineParent {
    private final JigsawGame jigsawGame;
    /**
     * Used to reset zoom, refresh the timer HUD, show the pieces warning and act as the parent
     * screen for the config lines.
     */
    public final JigsawScreenMatch screenMatch;
    private final Image darkBackgroundImage;
    private final Group topHeaderBarWithTitle;
    private final Image topHeaderFlagBkg;
    private final Button btnBack;
    private final Label pauseTitleLabel;
    private Label pauseTitleShadowLabel;
    /**
     * Its bounds drive the placement of the config lines and both bottom buttons, so it must be
     * sized before any builder or layout method reads it.
     */
    public final Image configItemsFlagBkg;
    private final Image photoOuterWhiteContainer;
    private Image photoOuterDropShadow;
    private final Image photoInnerImage;
    private final Button btnExitMatch, btnContinueMatch;
    /**
     * Covers the whole panel while the palette is open, so a tap anywhere on it closes the
     * palette.
     */
    private final Group paletteSelectionTopmostGroup;
    /**
     * Still null during the constructor's first repositionConfigLines call, which is why that
     * method checks it before sizing the grid.
     */
    private Image paletteGridImage;
    /**
     * Swatch inside the palette button that shows the match's current background color; it is
     * recolored by hand after each pick.
     */
    private Image configPaletteColorImage;
    private JigsawPauseConfigLine configLineSound;
    private JigsawPauseConfigLine configLineZoom;
    private JigsawPauseConfigLine configLineTimer;
    private JigsawPauseConfigLine configLineBackground;
    private JigsawPauseConfigLine configLineVideo;
    private JigsawPauseConfigLine configLinePhoto;

    //Last check for watch video
    private long lastCheckUpdateVideoButtonMs;

    //Raw data cache
    private String rawDataDrawingTitle = "";
    private String rawDataDrawingAuthorName = "";
    /**
     * Read only by launchBrowserToPhotoInfo, which opens it when it is longer than five
     * characters.
     */
    private String rawDataDrawingAuthorUrl = "";
    private boolean rawDataIsCustomPhoto = false;
    private boolean rawDataFailedToLoad = false;

    /**
     * Builds every actor in one pass, in a fixed order because later steps read earlier ones. The
     * flag must be sized before the config lines, whose builders read its height. The lines must
     * get their text before their font scales are compared. The palette grid is created last, so
     * the first layout pass sees it as null.
     */
    public JigsawMatchPanelNewPauseConfig(JigsawGame jigsawGameParam, JigsawScreenMatch screenMatchParam) {
        jigsawGame = jigsawGameParam;
        screenMatch = screenMatchParam;

        // Without a current match the credit fields keep their defaults, and the panel still
        // builds with an empty credit.
        if (jigsawGame.currentMatch != null) {
            rawDataDrawingTitle = jigsawGame.currentMatch.puzzleData.boardRawData.drawingTitle;
            rawDataDrawingAuthorName = jigsawGame.currentMatch.puzzleData.boardRawData.drawingAuthorName;
            rawDataDrawingAuthorUrl = jigsawGame.currentMatch.puzzleData.boardRawData.drawingAuthorUrl;
            rawDataIsCustomPhoto = jigsawGame.currentMatch.puzzleData.boardRawData.isCustomPhoto;
            rawDataFailedToLoad = false;
        } else {
            rawDataFailedToLoad = true;
        }

        // Stays hidden until showPausePanel is called.
        setVisible(false); //By default
        setSize(screenMatchParam.getScreenWidth(), screenMatchParam.getScreenHeight());

        //Touch listener
        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                return true; //Consumes input to prevent touch-through to game screen.
            }
        });

        // !!!!! --------------- Background and semi-dark cover to obstruct the background ---------------

            //Dark semi-transparent background
            darkBackgroundImage = new Image(jigsawGame.texManager.commonWhiteSquare);
            darkBackgroundImage.setColor(0.0f, 0.0f, 0.0f, 0.7f); //Semi-transparent
            // The cover is 10% larger than the panel on each axis and is centered by the next
            // line, so it overhangs by 5% on every side; a 1000x2000 panel gets a 1100x2200 cover
            // at (-50, -100).
            darkBackgroundImage.setSize(1.10f * getWidth(), 1.10f * getHeight());
            darkBackgroundImage.setPosition(getWidth()/2.0f - darkBackgroundImage.getWidth()/2.0f,  getHeight()/2.0f - darkBackgroundImage.getHeight()/2.0f);
            addActor(darkBackgroundImage);

        // !!!!! --------------- Top section ---------------

            topHeaderBarWithTitle = new Group();
            // The header is 1.2 times the panel width, but its height uses 0.8 times the panel
            // width times the flag texture's height-to-width ratio; on a 1000-wide panel with
            // ratio 0.25 that is 1200 x 200.
            topHeaderBarWithTitle.setSize(getWidth() * 1.2f, 0.8f * getWidth() * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewTitleFlag));
            // Puts the header's top edge one tenth of its height below the panel top; a header 200
            // high in a 2000-high panel sits at y 1780, with its top at 1980.
            topHeaderBarWithTitle.setPosition(0.0f, getHeight() - topHeaderBarWithTitle.getHeight()*1.1f);
            // The group itself takes no touches; only its children can, and of those only the back
            // button is left touchable.
            topHeaderBarWithTitle.setTouchable(Touchable.childrenOnly);
            addActor(topHeaderBarWithTitle);

            //Flag BKG
            topHeaderFlagBkg = new Image(jigsawGame.texManager.commonNewTitleFlag);
            topHeaderFlagBkg.setSize(topHeaderBarWithTitle.getWidth(), topHeaderBarWithTitle.getHeight());
            topHeaderFlagBkg.setTouchable(Touchable.disabled);
            topHeaderBarWithTitle.addActor(topHeaderFlagBkg);

            //Button back
            btnBack = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnBack.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnBack.get(1)));
            // A square 70% as high as the flag, with its center at 51% of the flag height and its
            // left edge at 3% of the panel width.
            btnBack.setSize(0.7f * topHeaderFlagBkg.getHeight(), 0.7f * topHeaderFlagBkg.getHeight());
            btnBack.setPosition(0.03f*getWidth(), topHeaderFlagBkg.getY() + 0.51f*topHeaderFlagBkg.getHeight() - btnBack.getHeight()/2.0f);
            btnBack.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {
                    if (jigsawGame.runtimeManager.isAdRunningOnForeground() == false) { //Ignored while an ad is showing on top
                        jigsawGame.soundManager.playButtonSound();
                        // Closes the panel exactly as the continue button does.
                        closePausePanel();
                    }
                }
            });
            topHeaderBarWithTitle.addActor(btnBack);

            //Title label
            pauseTitleLabel = new Label(jigsawGame.translationManager.getPausePanelTitleText(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
            pauseTitleLabel.setSize(getWidth() * 0.75f, topHeaderFlagBkg.getHeight() * 0.45f);
            pauseTitleLabel.setX(getWidth() * 0.5f - pauseTitleLabel.getWidth() / 2.0f);
            pauseTitleLabel.setHeight(topHeaderFlagBkg.getHeight() * 0.5f); //Bigger label if necessary
            pauseTitleLabel.setY(topHeaderFlagBkg.getY() + 0.57f*topHeaderFlagBkg.getHeight() - pauseTitleLabel.getHeight()/2.0f); //Moved the title label a bit towards the center
            pauseTitleLabel.setAlignment(Align.center);
            pauseTitleLabel.setTouchable(Touchable.disabled);
            // JigsawUtil sets the font scale from the label's final size, so that size must be set
            // before this call; the shadow then copies the scale instead of recomputing it.
            JigsawUtil.forceFontScaleToRect(pauseTitleLabel, screenMatchParam.glyphLayout);
            topHeaderBarWithTitle.addActor(pauseTitleLabel);

                //Label shadow
                float shadowDisplacementHoriz = pauseTitleLabel.getHeight() * 0.03f;
                // The shadow is offset 3% of the label height to the right and 7% down; a 100-high
                // label casts its shadow at (+3, -7).
                float shadowDisplacementVert = -pauseTitleLabel.getHeight() * 0.07f;
                pauseTitleShadowLabel = new Label(pauseTitleLabel.getText(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
                pauseTitleShadowLabel.setSize(pauseTitleLabel.getWidth(), pauseTitleLabel.getHeight());
                pauseTitleShadowLabel.setPosition(pauseTitleLabel.getX() + shadowDisplacementHoriz, pauseTitleLabel.getY() + shadowDisplacementVert);
                pauseTitleShadowLabel.setAlignment(Align.center);
                pauseTitleShadowLabel.setFontScale(pauseTitleLabel.getFontScaleX()); //Same font scale!
                pauseTitleShadowLabel.setColor(Color.BLACK);
                // setColor copies the values into the label's own color, so changing the alpha
                // here leaves the shared Color.BLACK constant untouched.
                pauseTitleShadowLabel.getColor().a = 0.6f;
                pauseTitleShadowLabel.setTouchable(Touchable.disabled);
                topHeaderBarWithTitle.addActor(pauseTitleShadowLabel);

                //Re-added so the label is drawn above its shadow
                topHeaderBarWithTitle.addActor(pauseTitleLabel);

        // !!!!! --------------- White squares for the photo display ---------------

        float posYForShelf = 0.60f * getHeight() + screenMatchParam.getBannerHeight(); //Always at the same position

        //Shelf
        Image baseShelf = new Image(jigsawGame.texManager.commonNewShelfWithShadow);
        // posYForShelf is 60% of the panel height plus the banner height (1200 + 100 = 1300 on a
        // 2000-high panel with a 100 banner). It marks the shelf top and the bottom of the photo
        // frame. The shelf is 95% of the panel width, sized by its texture ratio and centered.
        baseShelf.setSize(getWidth() * 0.95f, 0.95f * getWidth() * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewShelfWithShadow));
        baseShelf.setX(getWidth() / 2.0f - baseShelf.getWidth() / 2.0f);
        baseShelf.setY(posYForShelf - baseShelf.getHeight());
        addActor(baseShelf);

        // !!!!! --------------- Elements next to photo and photo itself ---------------

        //Big flag on top of base shelf
        float flagHeight = 0.94f * (baseShelf.getTop() - screenMatchParam.getBannerHeight());
        // 90% of the shelf width; the next lines center it on the shelf.
        float flagWidth = 0.90f * baseShelf.getWidth();
        configItemsFlagBkg = new Image(jigsawGame.texManager.matchNewPausePanelFlagBkg);
        configItemsFlagBkg.setSize(flagWidth, flagHeight);
        configItemsFlagBkg.setX(baseShelf.getX() + (baseShelf.getWidth() * 0.50f) - configItemsFlagBkg.getWidth()/2.0f); //Centered on the shelf
        configItemsFlagBkg.setY(baseShelf.getTop() - configItemsFlagBkg.getHeight()); //Top aligned with the shelf top
        addActor(configItemsFlagBkg);

        //Make the shelf smaller (Note that the configItemsFlagBkg MUST BE PLACED BEFORE this!)
        float baseShelfHeight = 0.14f * flagHeight;
        // The flag was sized from the shelf's original top, so the shelf is shrunk only now, to
        // 14% of the flag height. Moving y up by the lost height keeps the top edge fixed: a shelf
        // 300 high at y 1000 becomes 157.92 high at y 1142.08, with its top still at 1300.
        float baseShelfDeltaY = baseShelf.getHeight() - baseShelfHeight;
        baseShelf.setHeight(baseShelfHeight); //Lower size
        baseShelf.setY(baseShelf.getY() + baseShelfDeltaY); //Keep the shelf top edge the same

        //Outer White square
        float outerContainerSize = 0.90f * (topHeaderBarWithTitle.getY() - posYForShelf); //Follows from top of shelf to bottom of top big banner
        // The frame is a square 90% as tall as the gap between the shelf top and the header
        // bottom; with the header at 1780 and the shelf top at 1300 it is 432 on each side,
        // centered horizontally and resting on the shelf.
        photoOuterWhiteContainer = new Image(jigsawGame.texManager.commonWhiteSquare);
        photoOuterWhiteContainer.setSize(outerContainerSize, outerContainerSize);
        // White only until a background is applied; handleSelectedBackground and showPausePanel
        // recolor it to the match background.
        photoOuterWhiteContainer.setColor(Color.WHITE);
        photoOuterWhiteContainer.setX(getWidth()/2.0f - outerContainerSize/2.0f);
        photoOuterWhiteContainer.setY(posYForShelf);
        addActor(photoOuterWhiteContainer);

            //Drop shadow; It needs to be sized with ratio of base object
            photoOuterDropShadow = new Image(jigsawGame.texManager.commonNewPhotoRightShadow);
            // The shadow is as tall as the frame and half the width its texture ratio would give;
            // a 432 frame with ratio 4 gets a shadow 54 wide, placed against the frame's right
            // edge.
            photoOuterDropShadow.setSize(outerContainerSize * 0.5f / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewPhotoRightShadow), outerContainerSize);
            photoOuterDropShadow.setX(photoOuterWhiteContainer.getRight());
            photoOuterDropShadow.setY(photoOuterWhiteContainer.getY());
            addActor(photoOuterDropShadow);

        //Photo
        float innerPhotoSize = 0.94f * outerContainerSize;
        // The photo is 94% of the frame and centered in it, leaving a 3% border on each side; a
        // 432 frame holds a 406.08 photo with a 12.96 border.
        photoInnerImage = new Image(jigsawGame.selectedPhotoTextureRegion); //No flip is necessary
        photoInnerImage.setSize(innerPhotoSize, innerPhotoSize);
        photoInnerImage.setPosition(photoOuterWhiteContainer.getX() + (outerContainerSize/2.0f) - innerPhotoSize/2.0f,  photoOuterWhiteContainer.getY() + (outerContainerSize/2.0f) - innerPhotoSize/2.0f);
        addActor(photoInnerImage);

        // !!!!! --------------- Configuration lines inside the flag (as children of this actor) ---------------

        //All lines, top-down
        addActor(buildConfigLinePhoto());
        addActor(buildConfigLineSound());
        addActor(buildConfigLineZoom());
        addActor(buildConfigLineTimer());
        addActor(buildConfigLineBackground());
        addActor(buildConfigLineVideo());
        // First layout pass; paletteGridImage is still null here, so only the lines are placed.
        repositionConfigLines();

            String photoDescriptionFormattedString = JigsawUtil.getPhotoTitleFormatted(rawDataDrawingTitle);
            String photoAuthorFormattedString = jigsawGame.translationManager.getPhotoByConnector() + " " + truncateAuthorName(rawDataDrawingAuthorName);
            // A custom photo swaps the description for the "by you" text and passes a null author,
            // so the photo line gets no second text.
            if (rawDataIsCustomPhoto) {
                photoDescriptionFormattedString = jigsawGame.translationManager.getPhotoByYou(); //By you instead
                photoAuthorFormattedString = null;
            }
            configLinePhoto.setTextLines(photoDescriptionFormattedString, photoAuthorFormattedString);

        // Applies to the five option lines but not to the photo line.
        configLineSound.setCenterGroupSmallerWithPadding();
        configLineZoom.setCenterGroupSmallerWithPadding();
        configLineTimer.setCenterGroupSmallerWithPadding();
        configLineBackground.setCenterGroupSmallerWithPadding();
        configLineVideo.setCenterGroupSmallerWithPadding();

            //Config lines
            configLineSound.setTextLines(jigsawGame.translationManager.getPausePanelConfigLineSound(), null);
            configLineZoom.setTextLines(jigsawGame.translationManager.getPausePanelConfigLineZoom(), null);
            configLineTimer.setTextLines(jigsawGame.translationManager.getPausePanelConfigLineTimer(), null);
            configLineBackground.setTextLines(jigsawGame.translationManager.getPausePanelConfigLineBackground(), null);
            configLineVideo.setTextLines(jigsawGame.translationManager.getPausePanelConfigLineVideoTitle(), jigsawGame.translationManager.getPausePanelConfigLineVideoSubtitle(20));

            //Fixed and equal scale for texts in config lines unless it is the photo (which has a smaller label)
            float minFontScale = Math.min(configLineSound.mainLineLabel.getFontScaleX(), configLineZoom.mainLineLabel.getFontScaleX()); //You must use the scale before changing any of them
            minFontScale = Math.min(minFontScale, configLineTimer.mainLineLabel.getFontScaleX()); //You must use the scale before changing any of them
            minFontScale = Math.min(minFontScale, configLineBackground.mainLineLabel.getFontScaleX()); //You must use the scale before changing any of them
            minFontScale = Math.min(minFontScale, configLineVideo.mainLineLabel.getFontScaleX()); //You must use the scale before changing any of them
            configLineSound.mainLineLabel.setFontScale(minFontScale);
            configLineZoom.mainLineLabel.setFontScale(minFontScale);
            configLineTimer.mainLineLabel.setFontScale(minFontScale);
            configLineBackground.mainLineLabel.setFontScale(minFontScale);
            configLineVideo.mainLineLabel.setFontScale(minFontScale);

            // The video subtitle is capped at 90% of the shared scale; with 0.7 shared the cap is
            // 0.63, and a fitted 0.5 stays 0.5.
            configLineVideo.secondaryLineLabel.setFontScale(Math.min(0.90f * minFontScale, configLineVideo.secondaryLineLabel.getFontScaleX()));

            // The photo description never exceeds the shared scale, and its author line gets 85%
            // of that; 0.7 gives 0.595. The null check guards a line that has no secondary label.
            float minFontBetweenDescriptionAndRest = Math.min(configLinePhoto.mainLineLabel.getFontScaleX(), minFontScale);
            configLinePhoto.mainLineLabel.setFontScale(minFontBetweenDescriptionAndRest);
            if (configLinePhoto.secondaryLineLabel != null) {
                configLinePhoto.secondaryLineLabel.setFontScale(0.85f * minFontBetweenDescriptionAndRest);
            }

// !!!!! --------------- Bottom two buttons ---------------

        float bottomButtonsMaxWidth = 0.44f * configItemsFlagBkg.getWidth() * 0.90f;
        float bottomButtonsMaxHeight = 0.103286386f * configItemsFlagBkg.getHeight();
        float buttonsWidth = bottomButtonsMaxWidth;
        float buttonsHeight = buttonsWidth * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewDialogBtnNo.get(0));
        // When the texture ratio makes the buttons too tall, height is capped and width recomputed
        // with the 1.22 factor. With a flag 1128 high the cap is 116.51; a ratio of 0.4 gives
        // 135.43 > 116.51, so the buttons become 355.36 x 116.51.
        if (buttonsHeight > bottomButtonsMaxHeight) { //If the height is larger than the max available height then that is used instead
            buttonsHeight = bottomButtonsMaxHeight;
            buttonsWidth = 1.22f * buttonsHeight / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewDialogBtnNo.get(0)); //The button is slightly bigger than the available area, hence the 1.22f
        }

        //Button left
        btnExitMatch = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewDialogBtnNo.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewDialogBtnNo.get(1)));
        btnExitMatch.setSize(buttonsWidth, buttonsHeight);
        // The button centers sit at 25% and 75% of the flag's inner 90% span; for a flag at x 72
        // and 855 wide, the span starts at 114.75, is 769.5 long, and the centers fall at 307.1
        // and 691.9.
        btnExitMatch.setX(configItemsFlagBkg.getX() + (configItemsFlagBkg.getWidth() * 0.05f) + (configItemsFlagBkg.getWidth() * 0.90f) * 0.25f - btnExitMatch.getWidth()/2.0f);
        btnExitMatch.setY(configItemsFlagBkg.getY() + 0.14553991f*configItemsFlagBkg.getHeight() - btnExitMatch.getHeight()/2.0f); //Lower button
        btnExitMatch.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                // Unlike the back button, this does not check for a foreground ad before exiting.
                exitOngoingMatch();
            }
        });
        addActor(btnExitMatch);

        //Button text
        Label exitMatchButtonLabel = new Label(jigsawGame.translationManager.getPausePanelButtonExitMatch(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        // The label is a child of the button, so these coordinates are local to it: 75% wide, 47%
        // high, centered horizontally, with its center at 55% of the button height.
        exitMatchButtonLabel.setSize(0.75f * btnExitMatch.getWidth(), 0.47f * btnExitMatch.getHeight());
        exitMatchButtonLabel.setPosition(btnExitMatch.getWidth()/2.0f - exitMatchButtonLabel.getWidth()/2.0f, 0.550f*btnExitMatch.getHeight() - exitMatchButtonLabel.getHeight()/2.0f);
        exitMatchButtonLabel.setAlignment(Align.center);
        JigsawUtil.forceFontScaleToRect(exitMatchButtonLabel, screenMatchParam.glyphLayout);

            //Shadow
            float shadowDisplacementLabelHoriz = 0.04f * exitMatchButtonLabel.getHeight();
            // Offsets are 4% of the label height to the right and 8% down.
            float shadowDisplacementLabelVert = -0.08f * exitMatchButtonLabel.getHeight();
            Label exitButtonShadowLabel = new Label(exitMatchButtonLabel.getText(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
            exitButtonShadowLabel.setSize(exitMatchButtonLabel.getWidth(), exitMatchButtonLabel.getHeight());
            exitButtonShadowLabel.setPosition(exitMatchButtonLabel.getX() + shadowDisplacementLabelHoriz, exitMatchButtonLabel.getY() + shadowDisplacementLabelVert);
            exitButtonShadowLabel.setAlignment(Align.center);
            exitButtonShadowLabel.setFontScale(exitMatchButtonLabel.getFontScaleX());
            exitButtonShadowLabel.setColor(Color.BLACK);
            exitButtonShadowLabel.getColor().a = 0.6f;
            exitButtonShadowLabel.setTouchable(Touchable.disabled);
            // The shadow is added before the label, so the label draws on top of it.
            btnExitMatch.addActor(exitButtonShadowLabel); //No multi-shadow for button labels

        btnExitMatch.addActor(exitMatchButtonLabel);

        //Button right
        btnContinueMatch = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewDialogBtnYes.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewDialogBtnYes.get(1)));
        btnContinueMatch.setSize(buttonsWidth, buttonsHeight);
        btnContinueMatch.setX(configItemsFlagBkg.getX() + (configItemsFlagBkg.getWidth() * 0.05f) + (configItemsFlagBkg.getWidth() * 0.90f) * 0.75f - btnContinueMatch.getWidth() / 2.0f);
        btnContinueMatch.setY(btnExitMatch.getY()); //Same height as the other button!
        btnContinueMatch.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                closePausePanel();
            }
        });
        addActor(btnContinueMatch);

        //Button text
        Label continueMatchButtonLabel = new Label(jigsawGame.translationManager.getPausePanelButtonContinueMatch(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        // Sized from the exit button, which has the same size, so both labels share identical
        // bounds.
        continueMatchButtonLabel.setSize(0.75f * btnExitMatch.getWidth(), 0.47f * btnExitMatch.getHeight());
        continueMatchButtonLabel.setPosition(btnExitMatch.getWidth()/2.0f - continueMatchButtonLabel.getWidth()/2.0f, 0.550f*btnExitMatch.getHeight() - continueMatchButtonLabel.getHeight()/2.0f);
        continueMatchButtonLabel.setAlignment(Align.center);
        JigsawUtil.forceFontScaleToRect(continueMatchButtonLabel, screenMatchParam.glyphLayout);
        // Keeps the two labels close in size: with an exit scale of 0.6 and a fitted continue
        // scale of 0.9, the continue scale is capped at 0.72.
        if (continueMatchButtonLabel.getFontScaleX() > 1.2f * exitMatchButtonLabel.getFontScaleX()) { //Font scale is too high - We want to avoid acute differences
            continueMatchButtonLabel.setFontScale(1.2f * exitMatchButtonLabel.getFontScaleX());
        }

            //Shadow
            Label continueButtonShadowLabel = new Label(continueMatchButtonLabel.getText(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
            continueButtonShadowLabel.setSize(continueMatchButtonLabel.getWidth(), continueMatchButtonLabel.getHeight());
            // Reuses the exit label's shadow offsets, which fit here because both labels have the
            // same height.
            continueButtonShadowLabel.setPosition(continueMatchButtonLabel.getX() + shadowDisplacementLabelHoriz, continueMatchButtonLabel.getY() + shadowDisplacementLabelVert);
            continueButtonShadowLabel.setAlignment(Align.center);
            continueButtonShadowLabel.setFontScale(continueMatchButtonLabel.getFontScaleX());
            continueButtonShadowLabel.setColor(Color.BLACK);
            continueButtonShadowLabel.getColor().a = 0.6f;
            continueButtonShadowLabel.setTouchable(Touchable.disabled);
            btnContinueMatch.addActor(continueButtonShadowLabel);

        btnContinueMatch.addActor(continueMatchButtonLabel);

        // !!!!! --------------- Special topmost group for the palette selector ---------------

        paletteSelectionTopmostGroup = new Group(); //Note that it does NOT have a fixed position since it always matches this group.
        // Matches the panel's size at its origin, and is added after the buttons, so when visible
        // it is drawn and hit-tested above everything else.
        paletteSelectionTopmostGroup.setSize(getWidth(), getHeight());
        paletteSelectionTopmostGroup.setTouchable(Touchable.enabled); //Can be touched to close it if necessary
        paletteSelectionTopmostGroup.setVisible(false); //Default
        paletteSelectionTopmostGroup.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                hideColorPalettePanel();
            }
        });
        addActor(paletteSelectionTopmostGroup);

            //Palette image
            paletteGridImage = new Image(jigsawGame.texManager.matchNewPaletteGrid);
            // A size placeholder only; repositionConfigLines sets the real size and position once
            // the grid exists, which happens in showPausePanel.
            paletteGridImage.setSize(10.0f, 10.0f); //NOTE!!! It has NO set position and MUST be updated when this group is shown.
            paletteGridImage.addListener(new ClickListener() {
                @Override
                public void clicked(InputEvent event, float x, float y) {

                    // Click coordinates are local to the image, so these are fractions from 0 to
                    // 1, with y measured from the bottom edge as scene2d does.
                    float clickedFactorX = x / paletteGridImage.getWidth();
                    float clickedFactorY = y / paletteGridImage.getHeight();

                    // The pick is applied before the palette closes.
                    handleSelectedBackground(clickedFactorX, clickedFactorY);
                    hideColorPalettePanel();
                }
            });
         paletteSelectionTopmostGroup.addActor(paletteGridImage);
    }

    /**
     * Maps a touch fraction onto a grid of two columns and three rows, counted from the top
     * because y grows upward. It stores the pick in the current match and recolors the swatch and
     * the photo frame. For example, (0.7, 0.5) is the right column of the second row, which gives
     * BKG_04; x exactly 0.5 counts as left, and y exactly 0.666 counts as the first row.
     */
    private void handleSelectedBackground(float clickedFactorX, float clickedFactorY) {

        //Determine columns and rows
        boolean isLeft = clickedFactorX <= 0.50f;

        //Determine background color
        if (clickedFactorY >= 0.666f) { //First  row
            if (isLeft) {
                jigsawGame.currentMatch.desiredBackground = JigsawBackgroundType.BKG_01;
            } else {
                jigsawGame.currentMatch.desiredBackground = JigsawBackgroundType.BKG_02;
            }
        } else if (clickedFactorY >= 0.333f) { //Second  row
            if (isLeft) {
                jigsawGame.currentMatch.desiredBackground = JigsawBackgroundType.BKG_03;
            } else {
                jigsawGame.currentMatch.desiredBackground = JigsawBackgroundType.BKG_04;
            }
        } else { //Third row
            if (isLeft) {
                jigsawGame.currentMatch.desiredBackground = JigsawBackgroundType.BKG_05;
            } else {
                jigsawGame.currentMatch.desiredBackground = JigsawBackgroundType.BKG_06;
            }
        }

        configPaletteColorImage.setColor(jigsawGame.currentMatch.desiredBackground.colorLibgdx);
        photoOuterWhiteContainer.setColor(jigsawGame.currentMatch.desiredBackground.colorLibgdx);
    }

    /**
     * A null name becomes the translated unknown-author text. A name at or above
     * MAX_AUTHOR_NAME_LEN is cut to that length and gets "..." appended; with a limit of 10,
     * "Abcdefghijkl" becomes "Abcdefghij...". Shorter names are returned unchanged.
     */
    private String truncateAuthorName(String longAuthorName) {

        if (longAuthorName == null) {
            longAuthorName = jigsawGame.translationManager.getPhotoAuthorUnknown();
        }
        else if (longAuthorName.length() >= JigsawConfigConstants.MAX_AUTHOR_NAME_LEN) {
            longAuthorName = longAuthorName + "     ";
            longAuthorName = longAuthorName.substring(0, JigsawConfigConstants.MAX_AUTHOR_NAME_LEN);
            longAuthorName += "...";
        }

        return longAuthorName;
    }

    /**
     * Splits the band from 23.47% to 96.01% of the flag height into equal slots: six slots, or
     * five when no reward video is available, in which case the video line is hidden. With a flag
     * at y 172 and 1128 high, the band runs from 436.79 to 1254.99, giving 136.37 per line, or
     * 163.64 without video. Each line is placed by its index from the top.
     */
    private void repositionConfigLines() {

        float topY = configItemsFlagBkg.getY() + 0.9600939f*configItemsFlagBkg.getHeight();
        float bottomY = configItemsFlagBkg.getY() + 0.23474178f*configItemsFlagBkg.getHeight();
        int numberOfLines = 6; //You must tell us here how many different lines are being shown!
        boolean hasVideoLine = this.hasVideoAvailableToWatch();
        configLineVideo.setVisible(hasVideoLine);
        if (hasVideoLine == false) {
            numberOfLines--;
        }
        float heightPerLine = (topY - bottomY) / numberOfLines;

        //Set all lines y positions, top-down by index
        configLinePhoto.setLineHeightAndPosition(heightPerLine, topY, 0);
        configLineSound.setLineHeightAndPosition(heightPerLine, topY, 1);
        configLineZoom.setLineHeightAndPosition(heightPerLine, topY, 2);
        configLineTimer.setLineHeightAndPosition(heightPerLine, topY, 3);
        configLineBackground.setLineHeightAndPosition(heightPerLine, topY, 4);
        configLineVideo.setLineHeightAndPosition(heightPerLine, topY, 5);

        if (paletteGridImage != null) { //NOTE!!! This will ONLY be unavailable the first time! After it is set, it can never be null.

            // The grid is twice as wide as the background line's action element height, keeps its
            // texture ratio, and is placed to the right of that element, slightly below its y.
            float paletteGridWidth = 2.0f * configLineBackground.getRightActionElemHeight();
            paletteGridImage.setSize(paletteGridWidth, paletteGridWidth * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.matchNewPaletteGrid));
            paletteGridImage.setPosition(configLineBackground.getRightActionElemPosX() + paletteGridWidth/2.2f, configLineBackground.getRightActionElemPosY() - 0.02f*paletteGridWidth);

        }

    }

    /**
     * True only when ads are not removed, the banner is not hidden due to a watched video, a video
     * ad is implemented and one is ready; evaluation stops at the first false condition.
     */
    private boolean hasVideoAvailableToWatch() {

        return  (jigsawGame.adsManager.isAdsRemoved() == false)
                &&
                (jigsawGame.adsManager.shouldBannerBeInvisibleDueToVideoWatched() == false)
                &&
                (jigsawGame.runtimeManager.isImplementedVideoAd())
                &&
                jigsawGame.runtimeManager.hasVideoAdToShow()
                ;
    }


    //-------------------------------------------------------- Config lines inside the main container

    private JigsawPauseConfigLine buildConfigLineVideo() {
        // Builds the video line around a square play button sized at 10% of the flag height,
        // stores it in configLineVideo and returns it; its text is set later in the constructor.
        TextureAtlas.AtlasRegion photoIconTex = jigsawGame.texManager.commonNewSmallIconVideo;

        float videoButtonSize = configItemsFlagBkg.getHeight() * 0.10f;
        Button openVideoButton = new Button(new TextureRegionDrawable(jigsawGame.texManager.matchNewBtnVideoPlay.get(0)), new TextureRegionDrawable(jigsawGame.texManager.matchNewBtnVideoPlay.get(1)));
        openVideoButton.setSize(videoButtonSize, videoButtonSize);
        openVideoButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                handleStartVideo();
            }
        });

        // false and null mark this as a plain action line without a toggle.
        configLineVideo = buildConfigLine(photoIconTex, openVideoButton, false, null);

        //Note that the text assignment must happen later

        return configLineVideo;
    }

    /**
     * Sends the analytics event before asking the runtime to show the reward video.
     */
    protected void handleStartVideo() {

        jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.STARTED_SHOWING_VIDEO_FOR_NO_BANNER);
        jigsawGame.runtimeManager.startShowingVideoAd(JigsawIncentivizedVideoType.VIDEO_FOR_NO_BANNER);

    }

    /**
     * The palette button is 9% of the flag height tall, with its width taken from its texture
     * ratio.
     */
    private JigsawPauseConfigLine buildConfigLineBackground() {
        TextureAtlas.AtlasRegion photoIconTex = jigsawGame.texManager.commonNewSmallIconBackground;

        float buttonHeight = configItemsFlagBkg.getHeight() * 0.090f;
        Button openBkgPaletteButton = new Button(new TextureRegionDrawable(jigsawGame.texManager.matchNewBtnPauseOpenBkgPalette.get(0)), new TextureRegionDrawable(jigsawGame.texManager.matchNewBtnPauseOpenBkgPalette.get(1)));
        openBkgPaletteButton.setSize(buttonHeight / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.matchNewBtnPauseOpenBkgPalette.get(0)), buttonHeight);
        openBkgPaletteButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                showColorPalettePanel();
            }
        });

        //Color image INSIDE the palette button
        configPaletteColorImage = new Image(jigsawGame.texManager.commonWhiteSquare);
        // The swatch is 84% of the button height and sits inside the button's own coordinates,
        // with an equal border; a button 100 high gets an 84 swatch and an 8 border.
        configPaletteColorImage.setSize(0.84f*buttonHeight, 0.84f*buttonHeight);
        float borderSize = (buttonHeight - configPaletteColorImage.getHeight()) / 2.0f;
        configPaletteColorImage.setPosition(borderSize, borderSize);
        // Without a current match the swatch keeps the white texture's color.
        if (jigsawGame.currentMatch != null) {
            configPaletteColorImage.setColor(jigsawGame.currentMatch.desiredBackground.colorLibgdx);
        }
        configPaletteColorImage.setTouchable(Touchable.disabled); //Because this needs to be manually refreshed anyway
        openBkgPaletteButton.addActor(configPaletteColorImage);

        // After the line is built, the button is moved left by 20% of its own width from whatever
        // x the line gave it.
        configLineBackground = buildConfigLine(photoIconTex, openBkgPaletteButton, false, null);

        //Note that the text assignment must happen later
        openBkgPaletteButton.setX(openBkgPaletteButton.getX() - openBkgPaletteButton.getWidth()*0.20f);

        return configLineBackground;
    }

    /**
     * Only reveals the group; the grid's size and position come from the last
     * repositionConfigLines call.
     */
    private void showColorPalettePanel() {
        //NOTE!!! Position update is done beforehand
        paletteSelectionTopmostGroup.setVisible(true);
        jigsawGame.soundManager.playButtonSound();
    }

    /**
     * Returns true only when it actually closed an open palette, so callers can tell whether
     * anything changed.
     */
    public boolean hideColorPalettePanel() {

        boolean wasVisible = false;

        if (paletteSelectionTopmostGroup.isVisible()) {
            jigsawGame.soundManager.playButtonSound();
            paletteSelectionTopmostGroup.setVisible(false);
            wasVisible = true;
        }

        return wasVisible;
    }

    /**
     * The helper flips the stored timer setting only when it differs from the requested value, so
     * repeating the same value does nothing; a change plays the button sound and updates the match
     * screen.
     */
    private JigsawPauseConfigLine buildConfigLineTimer() {
        TextureAtlas.AtlasRegion photoIconTex = jigsawGame.texManager.commonNewSmallIconTimer;

        configLineTimer = buildConfigLine(photoIconTex, null, true, new JigsawHudToggleHelper() {
            @Override
            public void setToggleValueOnPrefs(boolean isOn) {

                //If the match timer visibility status is different from the value sent in here
                if (jigsawGame.prefsManager.isTimerShowing() != isOn) {
                    jigsawGame.soundManager.playButtonSound();
                    toggleTimerOnOff(); //The net gain is updating the prefs value
                }

            }

            @Override
            public boolean getToggleValueFromPrefs() {
                return jigsawGame.prefsManager.isTimerShowing();
            }
        });

        //Note that the text assignment must happen later

        return configLineTimer;
    }

    /**
     * In this line "on" means zoom is unlocked, so the getter inverts isZoomLocked; a request for
     * on while locked differs and triggers toggleZoomLockOnOff.
     */
    private JigsawPauseConfigLine buildConfigLineZoom() {
        TextureAtlas.AtlasRegion photoIconTex = jigsawGame.texManager.commonNewSmallIconZoom;

        configLineZoom = buildConfigLine(photoIconTex, null, true, new JigsawHudToggleHelper() {
            @Override
            public void setToggleValueOnPrefs(boolean newValue) {

                //If zoom lock is different from the value we know is on
                if (getToggleValueFromPrefs() != newValue) {
                    jigsawGame.soundManager.playButtonSound();
                    toggleZoomLockOnOff(); //The net gain is updating the prefs value
                }

            }

            @Override
            public boolean getToggleValueFromPrefs() {

                    boolean isZoomLocked = jigsawGame.prefsManager.isZoomLocked(); //The zoom option in the settings has a LOCKED meaning
                    return (isZoomLocked == false); //We need it as UNLOCKED
            }
        });

        //Note that the text assignment must happen later

        return configLineZoom;
    }

    /**
     * Same pattern as the other toggles, but no button sound is played here.
     */
    private JigsawPauseConfigLine buildConfigLineSound() {
        TextureAtlas.AtlasRegion photoIconTex = jigsawGame.texManager.commonNewSmallIconSound;

        configLineSound = buildConfigLine(photoIconTex, null, true, new JigsawHudToggleHelper() {
            @Override
            public void setToggleValueOnPrefs(boolean isOn) {

                //If the sound option is different from the value sent in here
                if (getToggleValueFromPrefs() != isOn) {
                    toggleSoundOnOff(); //The net gain is updating the prefs value
                }

            }

            @Override
            public boolean getToggleValueFromPrefs() {
                return jigsawGame.prefsManager.isSoundEffectsOn();
            }
        });

        //Note that the text assignment must happen later

        return configLineSound;
    }

    /**
     * The left half of the reference group means on. A point exactly at the center counts as off:
     * for a group at x 100 and 200 wide, posX 199 is on and 200 is off.
     */
    protected boolean getOnOrOffFromPosition(Group refGroup, float posX) {

        float centerPosX = refGroup.getX() + (refGroup.getWidth()*0.5f);
        if (posX < centerPosX) { //ON (left half)
            return true;
        } else { //OFF (right half)
            return false;
        }

    }

    /**
     * The link button is hidden for custom photos, and this line's main text is not bold.
     */
    private JigsawPauseConfigLine buildConfigLinePhoto() {
        TextureAtlas.AtlasRegion photoIconTex = jigsawGame.texManager.commonNewSmallIconPhoto;

        float linkButtonSize = configItemsFlagBkg.getHeight() * 0.10f;
        Button linkButton = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnLinkToPhoto.get(0)), new TextureRegionDrawable(jigsawGame.texManager.commonNewBtnLinkToPhoto.get(1)));
        linkButton.setSize(linkButtonSize, linkButtonSize);
        linkButton.setVisible(rawDataIsCustomPhoto == false); //Button is hidden from custom photos
        linkButton.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                launchBrowserToPhotoInfo();
            }
        });

        configLinePhoto = buildConfigLine(photoIconTex, linkButton, false, null);
        configLinePhoto.isBoldMainText = false;

        //Note that the text assignment must happen later

        return configLinePhoto;
    }

    /**
     * Passes this panel as the line's parent and false for the fixed sixth argument.
     */
    private JigsawPauseConfigLine buildConfigLine(TextureAtlas.AtlasRegion iconTex, Actor rightActionElem, boolean isToggleButton, JigsawHudToggleHelper toggleHelperParam) {
        return new JigsawPauseConfigLine(jigsawGame, this, iconTex, rightActionElem, isToggleButton, false, toggleHelperParam);
    }


    //-------------------------------------------------------- Update and listeners

    @Override
    public void draw(Batch batch, float parentAlpha) {
        super.draw(batch, parentAlpha);

        // Runs after the children are drawn, once per frame, and is throttled inside.
        updateWatchVideoButtonIfApplicable();
    }

    private void updateWatchVideoButtonIfApplicable() {

        //Check every 1.5 seconds
        if (lastCheckUpdateVideoButtonMs + 1500L <= System.currentTimeMillis()) {

            lastCheckUpdateVideoButtonMs = System.currentTimeMillis();
            updateWatchVideoButton();
        }
    }

    private void updateWatchVideoButton() {

        if (jigsawGame.adsManager.isAdsRemoved()) {
            //Nothing to do
        }

        if (jigsawGame.adsManager.shouldBannerBeInvisibleDueToCloseBtnOrVideoWatched()) { //User either watched a video or tried to close the banner
            //Nothing to do
        }

    }

    private void toggleSoundOnOff() {

        // Flips the stored sound effects setting; nothing else is refreshed here.
        boolean oldSoundOn = jigsawGame.prefsManager.isSoundEffectsOn();
        boolean newSoundOn = !oldSoundOn;

        jigsawGame.prefsManager.setSoundEffectsOn(newSoundOn);
    }

    private void toggleZoomLockOnOff() {

        boolean oldZoomLockedStatus = jigsawGame.prefsManager.isZoomLocked();
        boolean newZoomLocked = !oldZoomLockedStatus;
        jigsawGame.prefsManager.setZoomLocked(newZoomLocked);

        // Locking resets the match zoom through the screen; unlocking leaves the current zoom as
        // it is.
        if (newZoomLocked) {
            screenMatch.resetZoomToLockedStatus(); //If we are now locked then reset the zoom no matter what
        }

    }

    protected void toggleTimerOnOff() {

        boolean oldTimerOn = jigsawGame.prefsManager.isTimerShowing();
        boolean newTimerOn = !oldTimerOn;
        // The preference is written before the screen is told, so the screen's refresh happens
        // after the new value is stored.
        jigsawGame.prefsManager.setTimerShowing(newTimerOn);

        screenMatch.handleTimerToggleChanged(); //Updates the GUI
    }

    private void exitOngoingMatch() {

        // If saving throws, the screen switch is skipped, the error is logged and reported through
        // the runtime manager, and the panel stays open.
        try {

            //Save match
            jigsawGame.interMatchManager.saveCurrentMatch(true);

            //Go to "new start match" screen
            jigsawGame.setCurrentScreen(JigsawScreenType.NEW_START_MATCH);
        }
        catch (Exception e) {
            JigsawErrorManager.logHandledException("EXIT_ONGOING_MATCH_EXCEPT", e);
            if (jigsawGame != null && jigsawGame.runtimeManager != null) { jigsawGame.runtimeManager.reportFirebaseError("EXIT_ONGOING_MATCH_EXCEPT", e); }
        }

    }

    private void launchBrowserToPhotoInfo() {

        final String photoUrl = rawDataDrawingAuthorUrl; //Always check the URL in the RAW DATA

        // A null URL or one of five characters or fewer does nothing.
        if ((photoUrl != null) && (photoUrl.length() > 5)) { //There is a URL to launch to

            jigsawGame.launchBrowserWithUrl(photoUrl);

        }
    }


    //-------------------------------------------------------- Show and hide

    public void showPausePanel() {

        //Update most recently touched slider timestamp
        JigsawPauseConfigLine.lastTouchedAnySliderMs = System.currentTimeMillis();

        // Relaid on every open because video availability can change between pauses; this pass
        // also sizes and places the palette grid, which the constructor's first pass skipped.
        repositionConfigLines();

        //Update background
        if (jigsawGame.currentMatch != null) {
            // Restores the frame color from the match, including after a palette pick.
            photoOuterWhiteContainer.setColor(jigsawGame.currentMatch.desiredBackground.colorLibgdx);
        }

        setVisible(true);
    }

    public void closePausePanel() {
        setVisible(false);
    }


    //-------------------------------------------------------- Interface things implementation

    @Override
    public float getConfigLineWidth() {
        // The same 90% span of the flag that the bottom buttons are spread across.
        return configItemsFlagBkg.getWidth() * 0.90f;
    }

    @Override
    public float getConfigLineHeight() {

        {
            // Uses the same band as repositionConfigLines but always divides by six, so the
            // reported height does not depend on video availability; the example flag gives 818.2
            // / 6 = 136.37.
            float topY = configItemsFlagBkg.getY() + 0.9600939f*configItemsFlagBkg.getHeight();
            float bottomY = configItemsFlagBkg.getY() + 0.23474178f*configItemsFlagBkg.getHeight();
            int numberOfLines = 6; //Always six lines here, regardless of the video line
            float heightPerLine = (topY - bottomY) / numberOfLines;
            return heightPerLine;
        }

    }

    @Override
    public float getConfigLinePosX() {
        // Centers the lines on the flag; for a flag at x 72 and 855 wide this gives 72 + 427.5 -
        // 384.75 = 114.75.
        return configItemsFlagBkg.getX() + configItemsFlagBkg.getWidth()/2.0f - getConfigLineWidth()/2.0f;
    }

    @Override
    public void onSizeSliderTextResynchedWithValue(int numberOfPiecesToUse) {
        //NOT USED
    }

    @Override
    public JigsawBaseScreen getParentScreen() {
        return screenMatch;
    }

    @Override
    public void showWarningMoreThanMaximumPieces() {
        screenMatch.showWarningMoreThanMaximumPieces(); //Delegates to the match screen
    }

}
