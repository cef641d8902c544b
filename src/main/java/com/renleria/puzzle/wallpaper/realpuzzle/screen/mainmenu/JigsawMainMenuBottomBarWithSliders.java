/*
 * Builds the main menu's bottom bar: a background strip, a help button and two sliders, one
 * choosing a puzzle size from the JigsawPuzzleSize values and one switching piece rotation off or
 * on. Each slider has an invisible touch group whose listener records drag positions in the
 * protected fields and, on release, writes the chosen value to preferences through prefsManager.
 * The public updatePositionOf methods read those same fields and the game's current selections,
 * then move each ball image one step toward its target and stretch the filled bar to the ball's
 * center. The constructor builds both sliders before calling the update methods, because those
 * methods read the ball images.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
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
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawBaseScreen;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.dialog.JigsawDefaultDialog;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

public class JigsawMainMenuBottomBarWithSliders extends Group {

    private final JigsawGame jigsawGame;
    private final JigsawBaseScreen parentScreen;
    /**
     * Spans the full group width, with its height taken from the texture's height-to-width ratio;
     * every slider, label and icon is sized and placed as a fraction of this image's width or
     * height.
     */
    public final Image bottomSlidersBkg;
    public final Button btnHelp;

    /* Each slider has 3 elements:
     * A) An image representing the bkg (total possible area).
     * B) An image representing the filled rect (partial area)
     * C) A clickable area.
     */

    private Image sliderForSizeBkg;
    private Image sliderForSizeFilledRect;
    private Group selectPuzzleSizeClickableArea;
    private Image sliderForRotationBkg;
    private Image sliderForRotationFilledRect;
    /**
     * Both balls are created hidden, and the update methods use that hidden state to snap the ball
     * into place on their first call instead of animating it.
     */
    private Image rotationSliderBall;
    private Image sizeSliderBall;
    private Group selectPuzzleRotationClickableArea;
    private Label sizeLabel;
    private Image sizeIcon;
    private Image rotationIcon;

    /* sizeSliderDraggingFactorCenterX represents the position of the ball while
     * the user is dragging it. This value varies from 0 to 1, and represents the
     * position on the slot; for example, if the ball was dragged to the center of
     * the slot, this value would be precisely 0.5.
     *
     * Since each puzzle size corresponds to a range of values of this factor,
     * the size under the ball can be shown even while it is being dragged. */

    // -1 means the size slider is not being dragged
    protected float sizeSliderDraggingFactorCenterX = -1.0f;
    // screen x of the dragged rotation ball; 0 means it is not being dragged
    protected float rotationSliderDraggingCenterX;

    /**
     * Set only after a touch has moved past a threshold, so a tap can be told apart from a drag;
     * touchDown clears them again.
     */
    protected boolean isDraggingSize;
    protected boolean isDraggingRotation;
    /**
     * Touch-down position in the size click area's local coordinates, compared against later drag
     * positions to decide whether a drag has started.
     */
    protected float touchDownSizeX;
    protected float touchDownSizeY;

    /**
     * Takes the whole screen size, but childrenOnly lets only the child actors receive touches, so
     * the group itself does not block input elsewhere on the screen.
     */
    public JigsawMainMenuBottomBarWithSliders(final JigsawGame jigsawGame, JigsawBaseScreen parentScreen) {

        this.jigsawGame = jigsawGame;
        this.parentScreen = parentScreen;
        setSize(parentScreen.getScreenWidth(), parentScreen.getScreenHeight());
        setTouchable(Touchable.childrenOnly);

        bottomSlidersBkg = new Image(jigsawGame.texManager.mainMenuNewBottomBarBkg);
        bottomSlidersBkg.setSize(getWidth(), getWidth() * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewBottomBarBkg));
        // With the image as wide as the group, this puts it at x = 0, and y = 0 places it on the
        // bottom edge.
        bottomSlidersBkg.setPosition(getWidth() / 2.0f - bottomSlidersBkg.getWidth() / 2.0f, 0.0f);
        addActor(bottomSlidersBkg);

        btnHelp = new Button(new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnBottomSlidersBarHelp.get(0)),
                new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewBtnBottomSlidersBarHelp.get(1)));
        // Square at 55% of the bar height; the position leaves 20% of the button past the right
        // edge and lifts 60% of it above the bar's top, e.g. bar height 100 gives a 55 button
        // spanning y 78 to 133.
        btnHelp.setSize(bottomSlidersBkg.getHeight() * 0.55f, bottomSlidersBkg.getHeight() * 0.55f);
        btnHelp.setPosition(getWidth() - btnHelp.getWidth() * 0.8f, bottomSlidersBkg.getTop() - btnHelp.getHeight() * 0.4f);
        btnHelp.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                handleClickedShowHelp();
            }
        });
        addActor(btnHelp);

        // Build order matters: both update calls read the ball images, and since the balls are
        // still hidden they snap to the saved selections; the label then shows the current size.
        buildElemsForSizeSlider();
        buildElemsForRotationSlider();
        updatePositionOfSizeSlider();
        updatePositionOfRotationSlider();
        resynchTextOfSizeSlider(false);
    }

    /**
     * Does nothing while an ad is in the foreground; otherwise it closes any open dialog first, so
     * parentScreen.currentShowingDialog holds only the new help dialog, whose close button closes
     * it again.
     */
    protected void handleClickedShowHelp() {
        if (!jigsawGame.runtimeManager.isAdRunningOnForeground()) {
            jigsawGame.soundManager.playButtonSound();
            parentScreen.closeShowingDialogfIfOpen();
            parentScreen.currentShowingDialog = new JigsawDefaultDialog(jigsawGame,
                    jigsawGame.translationManager.getBottomBarHelpSizeAndRotationTitle(),
                    jigsawGame.translationManager.getBottomBarHelpSizeAndRotationBody()).
                    addCloseButton(new ClickListener() {
                        @Override
                        public void clicked(InputEvent event, float x, float y) {
                            jigsawGame.soundManager.playButtonSound();
                            parentScreen.closeShowingDialogfIfOpen();
                        }
                    }).showDialog(parentScreen.mainStage);
            // the help text is larger than usual
            parentScreen.currentShowingDialog.increaseHeightToAccomodateBigText();
        }
    }

    private void buildElemsForRotationSlider() {

        // The track is 14.1% of the bar width, starts at 73.6% of it, and is centered vertically
        // in the bar.
        sliderForRotationBkg = new Image(jigsawGame.texManager.commonNewPuzzleRotationBarBkg);
        sliderForRotationBkg.setSize(bottomSlidersBkg.getWidth() * 0.14133333f,
                bottomSlidersBkg.getHeight() * 0.44347826f);
        sliderForRotationBkg.setX(bottomSlidersBkg.getWidth() * 0.736f);
        sliderForRotationBkg.setY(bottomSlidersBkg.getHeight() / 2.0f - sliderForRotationBkg.getHeight() / 2.0f);
        sliderForRotationBkg.setTouchable(Touchable.disabled);
        addActor(sliderForRotationBkg);
        sliderForRotationFilledRect = new Image(jigsawGame.texManager.commonNewPuzzleRotationBarFilledRect);
        // Starts at zero width; updatePositionOfRotationSlider widens it so it always ends at the
        // ball's center.
        sliderForRotationFilledRect.setSize(0.0f, sliderForRotationBkg.getHeight());
        sliderForRotationFilledRect.setX(sliderForRotationBkg.getX() + sliderForRotationBkg.getWidth() * 0.19811320754717f);
        sliderForRotationFilledRect.setY(sliderForRotationBkg.getY());
        sliderForRotationFilledRect.setTouchable(Touchable.disabled);
        addActor(sliderForRotationFilledRect);
        selectPuzzleRotationClickableArea = new Group();
        selectPuzzleRotationClickableArea.setTouchable(Touchable.enabled);
        // The touch area is 1.4 times the track's width and 75% of the bar's height, centered on
        // the track, so touches slightly beside the track still count.
        selectPuzzleRotationClickableArea.setSize(sliderForRotationBkg.getWidth() * 1.4f, bottomSlidersBkg.getHeight() * 0.75f);
        selectPuzzleRotationClickableArea.setX(sliderForRotationBkg.getX() + sliderForRotationBkg.getWidth() / 2.0f - selectPuzzleRotationClickableArea.getWidth() / 2.0f);
        selectPuzzleRotationClickableArea.setY(sliderForRotationBkg.getY() + sliderForRotationBkg.getHeight() / 2.0f - selectPuzzleRotationClickableArea.getHeight() / 2.0f);
        selectPuzzleRotationClickableArea.addListener(new ClickListener() {

            // Kept per listener in the click area's local coordinates; it sets the reference point
            // for the drag threshold.
            private float touchDownRotationX;

            @Override
            public void clicked(InputEvent event, float x, float y) {
                // ClickListener calls clicked from inside super.touchUp, before this listener's
                // own touchUp code runs, so once a drag has set isDraggingRotation a release does
                // not also toggle; a plain tap flips the current selection.
                if (!isDraggingRotation) {
                    jigsawGame.soundManager.playButtonSound();
                    setRotationOnPrefs(!jigsawGame.currentRotationSelection);
                }
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Zero tells updatePositionOfRotationSlider that no drag is in progress, so each
                // new press clears any previous drag target.
                rotationSliderDraggingCenterX = 0.0f;
                isDraggingRotation = false;
                touchDownRotationX = x;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                if (isDraggingRotation) {
                    // Converts the stored drag center back to the clamped local x by subtracting
                    // the track's x; if no value was stored it falls back to the raw release x.
                    // The flag itself stays set until the next touchDown.
                    updateRotationSliderFromPosition(rotationSliderDraggingCenterX > 0 ? rotationSliderDraggingCenterX - sliderForRotationBkg.getX() : x);
                    rotationSliderDraggingCenterX = 0.0f;
                }
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);

                // to avoid building unintentional drags
                float dragThreshold = 0.1f * selectPuzzleRotationClickableArea.getWidth();

                if (isDraggingRotation || Math.abs(x - touchDownRotationX) > dragThreshold) {

                    // The track's left edge in the click area's local coordinates; touches left of
                    // it are pulled onto it.
                    float posGoToLeft = sliderForRotationBkg.getX() - selectPuzzleRotationClickableArea.getX();
                    if (x < posGoToLeft) {
                        x = posGoToLeft;
                    }

                    float posGoToRight = sliderForRotationBkg.getRight() - selectPuzzleRotationClickableArea.getX();
                    // The right limit stops 0.8 ball widths short of the track's right edge.
                    float slotEndX = posGoToRight - rotationSliderBall.getWidth() * 0.8f;
                    if (x > slotEndX) {
                        x = slotEndX;
                    }

                    // A positive value marks an active drag and is read as the ball's target
                    // center x by updatePositionOfRotationSlider.
                    rotationSliderDraggingCenterX = sliderForRotationBkg.getX() + x;

                    isDraggingRotation = true;
                }
            }
        });
        addActor(selectPuzzleRotationClickableArea);

        // The icon is square at 6.7% of the bar width, set 1.2 track widths right of the track's
        // left edge and centered on it vertically.
        float rotationIconSize = bottomSlidersBkg.getWidth() * 0.06666667f;
        rotationIcon = new Image(jigsawGame.texManager.mainMenuNewBottomRotationIcon);
        rotationIcon.setSize(rotationIconSize, rotationIconSize);
        rotationIcon.setPosition(sliderForRotationBkg.getX() + sliderForRotationBkg.getWidth() * 1.2f,
                sliderForRotationBkg.getY() + sliderForRotationBkg.getHeight() / 2.0f - rotationIcon.getHeight() / 2.0f);
        rotationIcon.setTouchable(Touchable.disabled);
        addActor(rotationIcon);

        float ballSize = bottomSlidersBkg.getHeight() * 0.5f;
        rotationSliderBall = new Image(jigsawGame.texManager.commonNewSliderBall);
        rotationSliderBall.setSize(ballSize, ballSize);
        rotationSliderBall.setVisible(false);
        rotationSliderBall.setTouchable(Touchable.disabled);
        addActor(rotationSliderBall);
    }

    /**
     * Both a tap and a drag release reach the preference through this method, so the parent screen
     * always gets the chance to show its rotation warning.
     */
    protected void setRotationOnPrefs(boolean rotationOn) {
        jigsawGame.prefsManager.setSelectedPieceRotation(rotationOn);
        parentScreen.showWarningRotationOnIfNeeded();
    }

    private void buildElemsForSizeSlider() {

        sliderForSizeBkg = new Image(jigsawGame.texManager.mainMenuNewPuzzleSizeBarBkg);
        // The track is 42.7% of the bar width and 19.1% of its height, starts at 4% of the bar
        // width, and is centered vertically.
        sliderForSizeBkg.setSize(bottomSlidersBkg.getWidth() * 0.42666666666666667f,
                bottomSlidersBkg.getHeight() * 0.19130434782608695f);
        sliderForSizeBkg.setX(bottomSlidersBkg.getWidth() * 0.04f);
        sliderForSizeBkg.setY(bottomSlidersBkg.getHeight() / 2.0f - sliderForSizeBkg.getHeight() / 2.0f);
        sliderForSizeBkg.setTouchable(Touchable.disabled);
        addActor(sliderForSizeBkg);
        sliderForSizeFilledRect = new Image(jigsawGame.texManager.commonNewPuzzleSizeBarFilledRect);
        sliderForSizeFilledRect.setSize(0.0f, sliderForSizeBkg.getHeight());
        sliderForSizeFilledRect.setX(sliderForSizeBkg.getX() + sliderForSizeBkg.getWidth() * 0.03797468f);
        sliderForSizeFilledRect.setY(sliderForSizeBkg.getY());
        sliderForSizeFilledRect.setTouchable(Touchable.disabled);
        addActor(sliderForSizeFilledRect);
        selectPuzzleSizeClickableArea = new Group();
        selectPuzzleSizeClickableArea.setTouchable(Touchable.enabled);
        // The touch area is 15% wider than the track and centered on it, so the track begins 0.075
        // track widths into the area.
        selectPuzzleSizeClickableArea.setSize(sliderForSizeBkg.getWidth() * 1.15f, bottomSlidersBkg.getHeight() * 0.75f);
        selectPuzzleSizeClickableArea.setX(sliderForSizeBkg.getX() + sliderForSizeBkg.getWidth() / 2.0f - selectPuzzleSizeClickableArea.getWidth() / 2.0f);
        selectPuzzleSizeClickableArea.setY(sliderForSizeBkg.getY() + sliderForSizeBkg.getHeight() / 2.0f - selectPuzzleSizeClickableArea.getHeight() / 2.0f);
        selectPuzzleSizeClickableArea.addListener(new ClickListener() {

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                // Turns the local touch x into a fraction of the track width: with the 0.075
                // offset, a touch at 0.575 track widths gives 0.5, and touches beyond either end
                // are clamped to 0 or 1.
                float clickFactorCenterX = (x - (sliderForSizeBkg.getX() - selectPuzzleSizeClickableArea.getX())) / sliderForSizeBkg.getWidth();
                if (clickFactorCenterX < 0.0f) {
                    clickFactorCenterX = 0.0f;
                }
                if (clickFactorCenterX > 1.0f) {
                    clickFactorCenterX = 1.0f;
                }

                // A recorded drag wins over the release point; resetting to -1 afterwards ends
                // drag mode for updatePositionOfSizeSlider.
                updateSizeSliderFromPosition(sizeSliderDraggingFactorCenterX >= 0 ? sizeSliderDraggingFactorCenterX : clickFactorCenterX);
                sizeSliderDraggingFactorCenterX = -1.0f;

                isDraggingSize = false;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                isDraggingSize = false;
                touchDownSizeX = x;
                touchDownSizeY = y;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {

                super.touchDragged(event, x, y, pointer);

                // to avoid building unintentional drags
                float dragThreshold = 0.04f * getWidth();

                if (isDraggingSize || Math.abs(x - touchDownSizeX) > dragThreshold || Math.abs(y - touchDownSizeY) > dragThreshold) {

                    float posGoToLeft = sliderForSizeBkg.getX() - selectPuzzleSizeClickableArea.getX();
                    float posGoToRight = sliderForSizeBkg.getRight() - selectPuzzleSizeClickableArea.getX();
                    // for the left side of the slot, the ball stays a little inside the slot
                    float slotStartX = posGoToLeft + sizeSliderBall.getWidth() * 0.26f;
                    if (x < slotStartX) {
                        x = slotStartX;
                    }
                    // for the right side of the slot, only a small part of the ball width is cut
                    float slotEndX = posGoToRight - sizeSliderBall.getWidth() * 0.08f;
                    if (x > slotEndX) {
                        x = slotEndX;
                    }

                    // Same conversion as in touchUp, applied to the clamped x, so the stored value
                    // is a fraction of the track width.
                    sizeSliderDraggingFactorCenterX = (x - (sliderForSizeBkg.getX() - selectPuzzleSizeClickableArea.getX())) / sliderForSizeBkg.getWidth();
                    // check limits, just in case
                    if (sizeSliderDraggingFactorCenterX < 0.0f) {
                        sizeSliderDraggingFactorCenterX = 0.0f;
                    }
                    if (sizeSliderDraggingFactorCenterX > 1.0f) {
                        sizeSliderDraggingFactorCenterX = 1.0f;
                    }

                    isDraggingSize = true;
                }
            }
        });
        addActor(selectPuzzleSizeClickableArea);

        // The label is 12% of the bar width wide and half that tall, starting at 56% of the bar
        // width.
        float sizeLabelWidth = bottomSlidersBkg.getWidth() * 0.12f;
        sizeLabel = new Label("1024", new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldSmall, Color.WHITE));
        sizeLabel.setSize(sizeLabelWidth, sizeLabelWidth * 0.5f);
        sizeLabel.setX(bottomSlidersBkg.getX() + bottomSlidersBkg.getWidth() * 0.56f);
        sizeLabel.setY(bottomSlidersBkg.getY() + bottomSlidersBkg.getHeight() * 0.5f - sizeLabel.getHeight() / 2.0f);
        sizeLabel.setColor(Color.WHITE);
        sizeLabel.setAlignment(Align.left);
        sizeLabel.setTouchable(Touchable.disabled);
        // The scale is applied while the label holds the text "1024"; the text is then cleared and
        // resynchTextOfSizeSlider fills in the real count.
        JigsawUtil.forceFontScaleToRect(sizeLabel, parentScreen.glyphLayout);
        sizeLabel.setText("");
        addActor(sizeLabel);

        float sizeIconSize = bottomSlidersBkg.getWidth() * 0.049333334f;
        sizeIcon = new Image(jigsawGame.texManager.mainMenuNewBottomSizeIcon);
        sizeIcon.setSize(sizeIconSize, sizeIconSize);
        // The icon sits 1.2 icon widths left of the label and is centered on it vertically.
        sizeIcon.setPosition(sizeLabel.getX() - sizeIconSize*1.2f,
                sizeLabel.getY() + sizeLabel.getHeight() / 2.0f - sizeIcon.getHeight() / 2.0f);
        sizeIcon.setTouchable(Touchable.disabled);
        addActor(sizeIcon);

        float ballSize = bottomSlidersBkg.getHeight() * 0.5f;
        sizeSliderBall = new Image(jigsawGame.texManager.commonNewSliderBall);
        sizeSliderBall.setSize(ballSize, ballSize);
        sizeSliderBall.setVisible(false);
        sizeSliderBall.setTouchable(Touchable.disabled);
        addActor(sizeSliderBall);
    }

    /**
     * Plays a sound and saves a new value only when the chosen side differs from the current
     * selection.
     */
    protected void updateRotationSliderFromPosition(float clickPosX) {
        boolean newRotationSelection = getBestPuzzleRotationForPosition(clickPosX);
        if (jigsawGame.currentRotationSelection != newRotationSelection) {
            jigsawGame.soundManager.playButtonSound();
            setRotationOnPrefs(newRotationSelection);
        }
    }

    private boolean getBestPuzzleRotationForPosition(float clickPosX) {

        // we check if we are at the left or the right side (that corresponds to rotation off or on)
        return clickPosX > sliderForRotationBkg.getWidth()/2.0f;
    }

    /**
     * Reacts only to an actual change. A warning is shown when the new size has more pieces than
     * getMaximumSizeForDevice, and a debug flag can force it for any size of 1000 pieces or more.
     */
    protected void updateSizeSliderFromPosition(float clickPosX) {
        JigsawPuzzleSize puzzleSize = getBestPuzzleSizeForPosition(clickPosX);
        if (jigsawGame.currentPuzzleSize != puzzleSize) {
            jigsawGame.soundManager.playButtonSound();
            jigsawGame.prefsManager.setSelectedPuzzleSize(puzzleSize);

            // show messages to user as needed
            boolean needsToShowBiggerDialog =  puzzleSize.totalPieces > jigsawGame.interMatchManager.getMaximumSizeForDevice().totalPieces;
            if (puzzleSize.totalPieces >= 1000 && JigsawConfigDebug.is_DEBUG_FORCE_SHOW_TABLET_SIZE_DIALOG()) {
                needsToShowBiggerDialog = true;
            }

            if (needsToShowBiggerDialog) {
                parentScreen.showWarningMoreThanMaximumPieces();
            }
        }
    }

    /**
     * Divides the 0..1 range into one equal interval per size. With, say, 5 values the interval is
     * 0.2: factor 0.5 gives (0.5 - 0.1) / 0.2 = 2, factor 0 gives round(-0.5) = 0, and factor 1
     * gives round(4.5) = 5, which is clamped to 4.
     */
    private JigsawPuzzleSize getBestPuzzleSizeForPosition(float posCenterFactorX) {
        int slotCount = JigsawPuzzleSize.values().length;
        float sizeInterval = 1.0f / slotCount;

        // we apply a -sizeInterval/2.0 to achieve the effect the ball starts
        // on the left always
        int slotAtIndex = (int) Math.round((posCenterFactorX - sizeInterval / 2.0f)  / sizeInterval);
        if (slotAtIndex < 0) {
            // stay in the left boundary
            slotAtIndex = 0;
        }
        if (slotAtIndex >= slotCount) {
            // stay in the right boundary
            slotAtIndex = slotCount - 1;
        }
        return JigsawPuzzleSize.values()[slotAtIndex];
    }

    /**
     * When dragging, it shows the size under the ball rather than the saved one, and both paths
     * pass the count on to the parent screen.
     */
    public void resynchTextOfSizeSlider(boolean calledWhileDragging) {
        int pieces = jigsawGame.currentPuzzleSize.totalPieces;
        if (calledWhileDragging) {
            // while dragging we show the size for the current dragged position
            pieces = getBestPuzzleSizeForPosition(sizeSliderDraggingFactorCenterX).totalPieces;
        }
        sizeLabel.setText("" + pieces);
        parentScreen.onSizeSliderTextResynchedWithValue(pieces);
    }

    /**
     * Each call moves the ball one step toward its target at 0.7 group widths per second, using
     * the frame's delta time.
     */
    public void updatePositionOfSizeSlider() {

        boolean makeInstantMove = false;

        if (!sizeSliderBall.isVisible()) {
            // will make the initial build instant instead of slowly moving the position on the first time
            makeInstantMove = true;
        }

        if (sizeSliderDraggingFactorCenterX >= 0) {
            // while dragging, there is no animation
            makeInstantMove = true;
            // but it updates the text for the dragged size
            resynchTextOfSizeSlider(true);
        }

        sizeSliderBall.setVisible(true);
        float timeElapsedSeconds = Gdx.graphics.getDeltaTime();
        if (makeInstantMove) {
            // Ten seconds of travel is at least 7 group widths, more than any distance on the bar,
            // so the ball lands on its target in a single call.
            timeElapsedSeconds = 10.0f;
        }

        // The saved size's slot center minus half the ball width gives the ball's left x.
        final float destBallScreenPosX = (getSizeSliderPositionCenterX() - sizeSliderBall.getWidth() / 2.0f);
        float sizeSliderDestPosX = destBallScreenPosX;
        if (sizeSliderDraggingFactorCenterX >= 0) {
            // for draggings, we get last dragged value
            sizeSliderDestPosX = (sliderForSizeBkg.getX() + bottomSlidersBkg.getX() + sizeSliderDraggingFactorCenterX * sliderForSizeBkg.getWidth() - sizeSliderBall.getWidth() / 2.0f);
        }
        if (sizeSliderDestPosX != sizeSliderBall.getX()) {
            // if ball did not reach final pos:
            float sizeSliderMoveSpeed = getWidth() * 0.7f;
            float sizeSliderWillMove = sizeSliderMoveSpeed * timeElapsedSeconds;
            float sizeSliderWillMoveDiff = sizeSliderDestPosX - sizeSliderBall.getX();
            if (sizeSliderWillMoveDiff < 0) {
                sizeSliderWillMove *= -1.0f;
            }
            float sizeSliderTotalWillMove = (Math.abs(sizeSliderWillMove) > Math.abs(sizeSliderWillMoveDiff) ? sizeSliderWillMoveDiff : sizeSliderWillMove);

            float yCenter = bottomSlidersBkg.getY() + bottomSlidersBkg.getHeight() * 0.47f;
            sizeSliderBall.setX(sizeSliderBall.getX() + sizeSliderTotalWillMove);
            sizeSliderBall.setY(yCenter - sizeSliderBall.getHeight() / 2.0f);
            // the scissoring effect of the filled bar is implemented simply by increasing
            // the width. since we have a confortable number of sizes, it looks good
            sliderForSizeFilledRect.setWidth(sizeSliderBall.getX() + sizeSliderBall.getWidth() / 2.0f - sliderForSizeFilledRect.getX());
        }
    }

    /**
     * Works like updatePositionOfSizeSlider but compares ball centers rather than left edges, and
     * moves at a quarter of the group width per second, so the instant move covers 2.5 widths.
     */
    public void updatePositionOfRotationSlider() {

        boolean makeInstantMove = false;

        if (!rotationSliderBall.isVisible()) {
            // will make the initial build instant instead of slowly moving the position on the first time
            makeInstantMove = true;
        }

        if (rotationSliderDraggingCenterX > 0) {
            // while dragging, there is no animation
            makeInstantMove = true;
        }

        rotationSliderBall.setVisible(true);

        // calculate elapsed time
        float timeElapsedSeconds = Gdx.graphics.getDeltaTime();
        if (makeInstantMove) {
            timeElapsedSeconds = 10.0f;
        }

        float destPuzzleRotationSliderCenterX = getRotationSliderPositionCenterX();
        // The dragged value is already a center x, so it is used as the target without the
        // half-ball shift.
        if (rotationSliderDraggingCenterX > 0) {
            // for draggings, we get last dragged value
            destPuzzleRotationSliderCenterX = rotationSliderDraggingCenterX;
        }
        if (destPuzzleRotationSliderCenterX != rotationSliderBall.getX() + rotationSliderBall.getWidth() / 2.0f) {
            // if ball did not reach final pos:
            float rotationSliderMoveSpeed = (getWidth()) / (float) 4.0f;
            float rotationSliderWillMove = rotationSliderMoveSpeed * timeElapsedSeconds;
            float rotationSliderWillMoveDiff = destPuzzleRotationSliderCenterX - (rotationSliderBall.getX() + rotationSliderBall.getWidth() / 2.0f);
            if (rotationSliderWillMoveDiff < 0) {
                rotationSliderWillMove *= -1.0f;
            }
            float rotationSliderTotalWillMove = (Math.abs(rotationSliderWillMove) > Math.abs(rotationSliderWillMoveDiff) ? rotationSliderWillMoveDiff : rotationSliderWillMove);

            float yCenter = bottomSlidersBkg.getY() + bottomSlidersBkg.getHeight() * 0.47f;
            rotationSliderBall.setX(rotationSliderBall.getX() + rotationSliderTotalWillMove);
            rotationSliderBall.setY(yCenter - rotationSliderBall.getHeight() / 2.0f);
            // the scissoring effect of the filled bar is implemented simply by increasing the width
            sliderForRotationFilledRect.setWidth(rotationSliderBall.getX() + rotationSliderBall.getWidth() / 2.0f - sliderForRotationFilledRect.getX());
        }
    }

    private float getRotationSliderPositionCenterX() {
        int itemIndex = (jigsawGame.currentRotationSelection ? 1 : 0);
        // Off sits at 76.13% of the bar width and on another 8.67% to the right; for a bar 750
        // wide that gives about 571 and 636.
        return bottomSlidersBkg.getX() + bottomSlidersBkg.getWidth() * (0.76133335f + ((float) itemIndex * 0.08666664f));
    }

    private float getSizeSliderPositionCenterX() {
        // The slot centers are spread evenly over 40% of the bar width starting at 5.33%, so the
        // first slot is at 5.33% and the last at 45.33%, inside the track that spans 4% to about
        // 46.7%.
        float mainMenuSizeBarBarLength = 0.4f;
        float sizeBarBarSlotDistance = mainMenuSizeBarBarLength / (JigsawPuzzleSize.values().length - 1);
        return bottomSlidersBkg.getX() + bottomSlidersBkg.getWidth() * (0.053333335f + ((float) jigsawGame.currentPuzzleSize.ordinal() * sizeBarBarSlotDistance));
    }
}
