/*
 * One row of a configuration panel: a left icon, one or two lines of text in the middle, a
 * right-hand action (either a built toggle or an actor supplied by the caller) and, optionally, a
 * puzzle-size slider along the bottom. The constructor lays the three columns out horizontally
 * from the parent panel's sizes, while `setLineHeightAndPosition` later fixes the heights and
 * stacks the row by its index, so it must run before `setTextLines`, which sizes the labels from
 * the centre group's height. The slider's touch listener writes a drag factor into
 * `sizeSliderDraggingFactorCenterX` (-1 when idle) and commits a size on release.
 * `updatePositionOfSizeSlider` reads that same field and moves the ball by the frame's delta time,
 * so repeated calls animate the ball toward the drag point or the current size.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen.match;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.toggle.JigsawHudToggleElement;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.toggle.JigsawHudToggleHelper;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

public class JigsawPauseConfigLine extends Group {

    // actual pos, used to keep track when touching on slider (for swipes VS touches)
    public static long lastTouchedAnySliderMs = 0;

    private final JigsawGame jigsawGame;
    private final JigsawMatchConfigLineParent parentPanel;

    // icons
    public Image leftIconElem;
    private Actor rightActionElem; // either toggle element or the given action actor
    private Group bottomGroup;

    // text label
    public final GlyphLayout glyphLayout = new GlyphLayout();

    // group containing all
    final Group leftIconGroup;
    final Group centerTextGroup;
    public final Group rightActionGroup;

    // elements for bottom slider
    private Image sizeSliderBall;
    private Image sliderForSizeBkg;

    private Group selectPuzzleSizeClickableArea;
    private Image sliderForSizeFilledRect;

    public JigsawPauseConfigLine(final JigsawGame jigsawGameParam, final JigsawMatchConfigLineParent parentPanelParam,
                                 TextureAtlas.AtlasRegion iconTex, Actor rightActionElemParam,
                                 boolean isToggleButton, boolean isBottomSlider, JigsawHudToggleHelper toggleHelperParam) {
        // param
        this.jigsawGame = jigsawGameParam;
        this.parentPanel = parentPanelParam;

        // Only the initial height; `setLineHeightAndPosition` replaces it once the panel knows how
        // many rows it has.
        setSize(this.parentPanel.getConfigLineWidth(), this.parentPanel.getConfigLineHeight());
        setX(this.parentPanel.getConfigLinePosX());

        leftIconGroup = new Group();
        centerTextGroup = new Group();
        rightActionGroup = new Group();

        if (isToggleButton) {
            // The toggle is 55% of the row height, and its width is that height divided by the
            // texture's ratio; e.g. a row height of 100 gives 55, and a ratio of 0.5 gives a width
            // of 110.
            float rightActionHeight = getHeight() * 0.55f;
            float rightActionWidth = rightActionHeight / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewPuzzleRotationBarBkg);
            rightActionElem = new JigsawHudToggleElement(jigsawGame, rightActionWidth, rightActionHeight, toggleHelperParam);
        } else {
            // When `isToggleButton` is false, `rightActionElemParam` must be non-null, because its
            // width and position are read further down.
            rightActionElem = rightActionElemParam;
        }

        if (isBottomSlider) {
            // Runs before the columns are sized, but it needs only `getWidth()`, which is already
            // set.
            buildElemsForBottomSliderControl();
        }

        // size
        leftIconGroup.setSize(getWidth() * 0.10f, getHeight());
        rightActionGroup.setSize(rightActionElem.getWidth(), getHeight());
        // The centre column takes whatever width is left; e.g. a row 1000 wide with a 100-wide
        // icon column and a 110-wide action gets a 790-wide centre.
        centerTextGroup.setSize(getWidth() - leftIconGroup.getWidth() - rightActionGroup.getWidth(), getHeight());

        // add
        addActor(leftIconGroup);
        addActor(centerTextGroup);
        addActor(rightActionGroup);

        // x pos (y pos set in setLineHeightAndPosition)
        centerTextGroup.setX(leftIconGroup.getRight());
        rightActionGroup.setX(centerTextGroup.getRight());

        // icon main
        leftIconElem = new Image(iconTex);
        // The icon's height is half the icon column's width, and its width is that height divided
        // by the texture ratio; a 100-wide column gives a 50-high icon centred in the column.
        leftIconElem.setSize(leftIconGroup.getWidth() * 0.50f / JigsawUtil.getHeightToWidthRatio(iconTex), leftIconGroup.getWidth() * 0.50f);
        leftIconElem.setPosition(leftIconGroup.getWidth() / 2.0f - leftIconElem.getWidth() / 2.0f, leftIconGroup.getHeight() / 2.0f - leftIconElem.getHeight() / 2.0f);

        // action right
        rightActionElem.setPosition(rightActionGroup.getWidth() / 2.0f - rightActionElem.getWidth() / 2.0f, rightActionGroup.getHeight() / 2.0f - rightActionElem.getHeight() / 2.0f);

        // add
        leftIconGroup.addActor(leftIconElem);
        rightActionGroup.addActor(rightActionElem);

        // not adding main text label, created on request
    }

    /**
     * Narrows the centre to 70% of the leftover width without moving the right group, so a gap
     * opens before the action. Call it before `setTextLines`, which reads this width.
     */
    public void setCenterGroupSmallerWithPadding() {
        centerTextGroup.setWidth(0.7f * (getWidth() - leftIconGroup.getWidth() - rightActionGroup.getWidth()));
    }

    /**
     * With a bottom slider, the given height is split 65% for the icon/text/action strip and 35%
     * for the slider beneath it. The row's Y steps down by its full height per index; e.g. total
     * 200, start 1000 and index 2 give a strip of 130 over a bar of 70, with the row at y = 1000 -
     * 200*3 = 400.
     */
    public void setLineHeightAndPosition(float totalLineHeight, float startLineLeftPosY, final int lineIndex) {
        // possible bottom bar
        float heightBottomBar = 0;
        if (bottomGroup != null) {
            heightBottomBar = totalLineHeight * 0.35f;
            totalLineHeight = totalLineHeight * 0.65f; // always 65% height for top line
        }
        setHeight(totalLineHeight + heightBottomBar);
        setY(startLineLeftPosY - getHeight() * (lineIndex + 1));
        // The three columns are lifted by the bar height, leaving the bottom strip (where
        // `bottomGroup` sits at y 0) free for the slider.
        leftIconGroup.setY(heightBottomBar);
        centerTextGroup.setY(heightBottomBar);
        rightActionGroup.setY(heightBottomBar);
        rightActionGroup.setHeight(totalLineHeight);
        leftIconGroup.setHeight(totalLineHeight);
        centerTextGroup.setHeight(totalLineHeight);
        // The icon and the action are re-centred because their column heights have just changed.
        leftIconElem.setY(leftIconGroup.getHeight() / 2.0f - leftIconElem.getHeight() / 2.0f);
        rightActionElem.setY(rightActionGroup.getHeight() / 2.0f - rightActionElem.getHeight() / 2.0f);
    }

    public boolean isBoldMainText = true;

    public Label mainLineLabel;

    public Label secondaryLineLabel;

    /**
     * Creates the labels on first use. A null `secondaryString` hides any existing second label
     * instead of removing it, so a later call can show it again.
     */
    public void setTextLines(String mainString, String secondaryString) {
        buildMainLineLabelIfNeeded();
        boolean isSecondaryLine = false;
        if (secondaryString != null) {
            isSecondaryLine = true;
            buildSecondaryLineLabelIfNeeded();
            secondaryLineLabel.setVisible(true);
        } else {
            if (secondaryLineLabel != null) {
                secondaryLineLabel.setVisible(false);
            }
        }

        // text position
        float textHeight0 = centerTextGroup.getHeight() * 0.40f;
        float textHeight1 = 0;
        if (isSecondaryLine) {
            textHeight0 = centerTextGroup.getHeight() * 0.40f;
            textHeight1 = centerTextGroup.getHeight() * 0.30f;
        }

        // main label
        mainLineLabel.setWidth(centerTextGroup.getWidth());
        mainLineLabel.setHeight(textHeight0);
        // The main label is centred at 52% of the centre height; with a height of 100 it is 40
        // high at y = 52 - 20 = 32.
        mainLineLabel.setY(centerTextGroup.getHeight() * 0.52f - textHeight0 / 2.0f);
        mainLineLabel.setText(mainString);
        JigsawUtil.forceFontScaleToRect(mainLineLabel, glyphLayout);

        if (isSecondaryLine) {
            secondaryLineLabel.setWidth(centerTextGroup.getWidth());
            secondaryLineLabel.setHeight(textHeight1);
            // The second line is centred at half the main label's Y; continuing the example, it is
            // 30 high at y = 16 - 15 = 1.
            secondaryLineLabel.setY(mainLineLabel.getY() / 2.0f - textHeight1 / 2.0f);
            secondaryLineLabel.setText(secondaryString);
            JigsawUtil.forceFontScaleToRect(secondaryLineLabel, glyphLayout);

            // Keeps the second line visibly smaller: with a main scale of 1.0, the secondary scale
            // is capped at 0.85 even if its own fit allowed more.
            if (secondaryLineLabel.getFontScaleX() > mainLineLabel.getFontScaleX() * 0.85f) {
                secondaryLineLabel.setFontScale(mainLineLabel.getFontScaleX() * 0.85f);
            }
        }
    }

    private void buildSecondaryLineLabelIfNeeded() {
        if (secondaryLineLabel == null) {
            // Created lazily with the same bold font and colour as the main line; only the scale
            // fitting later makes it smaller.
            secondaryLineLabel = new Label("", new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
            secondaryLineLabel.setAlignment(Align.left);
            centerTextGroup.addActor(secondaryLineLabel);
        }
    }

    private void buildMainLineLabelIfNeeded() {
        if (mainLineLabel == null) {
            BitmapFont fontToUse = jigsawGame.texManager.fontOpenSansBoldBig;
            mainLineLabel = new Label("", new Label.LabelStyle(fontToUse, Color.WHITE));
            mainLineLabel.setAlignment(Align.left);
            centerTextGroup.addActor(mainLineLabel);
        }
    }

    /**
     * The bar group is 90% of the row width and centred. Its height comes from the panel's base
     * line height, so it does not follow later height changes made in `setLineHeightAndPosition`.
     */
    private void buildElemsForBottomSliderControl() {
        bottomGroup = new Group();
        bottomGroup.setSize(getWidth() * 0.90f, parentPanel.getConfigLineHeight() * 0.35f);
        bottomGroup.setX(getWidth() * 0.5f - bottomGroup.getWidth() / 2.0f);
        addActor(bottomGroup);

        sliderForSizeBkg = new Image(jigsawGame.texManager.mainMenuNewPuzzleSizeBarBkg);
        sliderForSizeBkg.setSize(bottomGroup.getWidth(), bottomGroup.getHeight());
        sliderForSizeBkg.setTouchable(Touchable.disabled);
        bottomGroup.addActor(sliderForSizeBkg);

        sliderForSizeFilledRect = new Image(jigsawGame.texManager.commonNewPuzzleSizeBarFilledRect);
        // Starts with zero width; `updatePositionOfSizeSlider` stretches it to the ball's centre.
        sliderForSizeFilledRect.setSize(0, sliderForSizeBkg.getHeight());
        sliderForSizeFilledRect.setX(sliderForSizeBkg.getX() + sliderForSizeBkg.getWidth() * 0.03797468f);
        sliderForSizeFilledRect.setY(sliderForSizeBkg.getY());
        sliderForSizeFilledRect.setTouchable(Touchable.disabled);
        bottomGroup.addActor(sliderForSizeFilledRect);

        selectPuzzleSizeClickableArea = new Group();
        selectPuzzleSizeClickableArea.setTouchable(Touchable.enabled);

        // The hit area is 120% of the bar's width and 220% of its height, centred on the bar,
        // which gives a larger target than the bar itself.
        selectPuzzleSizeClickableArea.setSize(sliderForSizeBkg.getWidth() * 1.20f, bottomGroup.getHeight() * 2.20f);
        selectPuzzleSizeClickableArea.setX(sliderForSizeBkg.getX() + sliderForSizeBkg.getWidth() / 2.0f - selectPuzzleSizeClickableArea.getWidth() / 2.0f);
        selectPuzzleSizeClickableArea.setY(sliderForSizeBkg.getY() + sliderForSizeBkg.getHeight() / 2.0f - selectPuzzleSizeClickableArea.getHeight() / 2.0f);

        // A touch that moves less than the drag threshold counts as a tap and selects the size
        // under the finger on release. A longer move becomes a drag that previews a position, and
        // that position is committed on release.
        selectPuzzleSizeClickableArea.addListener(new ClickListener() {
            // for touch
            private float touchDownSizeX;
            private boolean isDraggingSize = false;

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                super.touchUp(event, x, y, pointer, button);
                lastTouchedAnySliderMs = System.currentTimeMillis();

                // set pos
                float clickFactorCenterX = (x - (sliderForSizeBkg.getX() - selectPuzzleSizeClickableArea.getX())) / sliderForSizeBkg.getWidth();
                if (clickFactorCenterX < 0) {
                    clickFactorCenterX = 0;
                }
                if (clickFactorCenterX > 1) {
                    clickFactorCenterX = 1;
                }
                // A drag factor of 0 or more wins over the release point. It is then reset to -1,
                // so the ball animates back to whatever size is now current.
                updateSizeSliderFromPosition(sizeSliderDraggingFactorCenterX < 0 ? clickFactorCenterX : sizeSliderDraggingFactorCenterX);

                sizeSliderDraggingFactorCenterX = -1;
                isDraggingSize = false;
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                lastTouchedAnySliderMs = System.currentTimeMillis();
                isDraggingSize = false;
                touchDownSizeX = x;
                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);
                lastTouchedAnySliderMs = System.currentTimeMillis();

                // allowed to move ball, after drag perform
                if (isDraggingSize || Math.abs(x - touchDownSizeX) > getWidth() * 0.040f) {
                    float minX = sliderForSizeBkg.getX() - selectPuzzleSizeClickableArea.getX();
                    float maxX = sliderForSizeBkg.getRight() - selectPuzzleSizeClickableArea.getX();
                    // The finger position is held between 0.4 ball widths inside the bar's left
                    // edge and 0.1 ball widths past its right edge. The factor clamp below then
                    // trims anything beyond 1.
                    if (x < minX + (sizeSliderBall.getWidth() * 0.40f)) {
                        x = minX + (sizeSliderBall.getWidth() * 0.40f);
                    }

                    if (x > maxX + (sizeSliderBall.getWidth() * 0.10f)) {
                        x = maxX + (sizeSliderBall.getWidth() * 0.10f);
                    }

                    // clamp after
                    sizeSliderDraggingFactorCenterX = (x - (sliderForSizeBkg.getX() - selectPuzzleSizeClickableArea.getX())) / sliderForSizeBkg.getWidth();
                    if (sizeSliderDraggingFactorCenterX < 0) {
                        sizeSliderDraggingFactorCenterX = 0;
                    }
                    if (sizeSliderDraggingFactorCenterX > 1) {
                        sizeSliderDraggingFactorCenterX = 1;
                    }
                    isDraggingSize = true;
                }
            }
        });

        bottomGroup.addActor(selectPuzzleSizeClickableArea);

        // The ball is 1.6 times the bar height and stays hidden until the first position update.
        // Touch is disabled on it, so touches on it still reach the hit area beneath.
        float ballSize = bottomGroup.getHeight() * 1.6f;
        sizeSliderBall = new Image(jigsawGame.texManager.commonNewSliderBall);
        sizeSliderBall.setSize(ballSize, ballSize);
        sizeSliderBall.setY(bottomGroup.getHeight() * 0.44f - sizeSliderBall.getHeight() / 2.0f);
        sizeSliderBall.setVisible(false);
        sizeSliderBall.setTouchable(Touchable.disabled);
        bottomGroup.addActor(sizeSliderBall);
    }

    /**
     * During a drag, the text shows the piece count the drag would select; otherwise it shows the
     * current size.
     */
    public void resynchTextOfSizeSlider(boolean isPreviewOfDrag) {
        int numberOfPiecesToUse = jigsawGame.currentPuzzleSize.totalPieces;
        if (isPreviewOfDrag) {
            numberOfPiecesToUse = getBestPuzzleSizeForPosition(sizeSliderDraggingFactorCenterX).totalPieces;
        }
        parentPanel.onSizeSliderTextResynchedWithValue(numberOfPiecesToUse);
    }


    /**
     * A value of -1 means no drag is active; 0 to 1 is the finger's position as a fraction of the
     * bar width.
     */
    private float sizeSliderDraggingFactorCenterX = -1;

    public void updatePositionOfSizeSlider() {
        if (bottomGroup == null) {
            return;
        }

        // The first appearance and any drag use a fake 10-second step. That step outruns the
        // distance, so the ball jumps straight to its target instead of sliding.
        boolean skipAnimationForSize = false;
        if (!sizeSliderBall.isVisible()) {
            skipAnimationForSize = true;
        }

        if (sizeSliderDraggingFactorCenterX >= 0) {
            skipAnimationForSize = true;

            // Refreshes the previewed text on each update while a drag is active.
            resynchTextOfSizeSlider(true);
        }

        // size slider appear
        sizeSliderBall.setVisible(true);
        float timeElapsedSecondsForSize = Gdx.graphics.getDeltaTime();
        if (skipAnimationForSize) {
            timeElapsedSecondsForSize = 10;
        }

        // When no drag is active, the target comes from the current size's ordinal; during a drag,
        // the ball is centred on the drag factor times the bar width.
        float destBallScreenPosX = getSizeSliderPositionCenterX() - sizeSliderBall.getWidth() / 2.0f;
        if (sizeSliderDraggingFactorCenterX >= 0) {
            destBallScreenPosX = sizeSliderDraggingFactorCenterX * sliderForSizeBkg.getWidth() - sizeSliderBall.getWidth() / 2.0f;
        }
        // Returns early once the ball is already at the target, which also skips the fill update.
        if (destBallScreenPosX == sizeSliderBall.getX()) {
            return;
        }
        // The speed is 1.3 row widths per second. A 1000-wide row at a 0.016 s frame steps 20.8;
        // if only 10 remain, the ball moves exactly 10 and stops on target.
        float sizeSliderMoveSpeedPerSecond = getWidth() * 1.30f;

        // ball
        float sizeSliderMoveBySpeed = sizeSliderMoveSpeedPerSecond * timeElapsedSecondsForSize;
        float sizeSliderMoveByPosition = destBallScreenPosX - sizeSliderBall.getX();
        if (sizeSliderMoveByPosition < 0) {
            sizeSliderMoveBySpeed = sizeSliderMoveBySpeed * -1;
        }
        float sizeSliderTotalWillMove = 0;
        if (Math.abs(sizeSliderMoveBySpeed) > Math.abs(sizeSliderMoveByPosition)) {
            // position
            sizeSliderTotalWillMove = sizeSliderMoveByPosition;
        } else {
            // by speed
            sizeSliderTotalWillMove = sizeSliderMoveBySpeed;
        }

        // use move
        sizeSliderBall.setX(sizeSliderBall.getX() + sizeSliderTotalWillMove);

        // filled
        sliderForSizeFilledRect.setWidth(sizeSliderBall.getX() + sizeSliderBall.getWidth() / 2.0f - sliderForSizeFilledRect.getX());
    }

    /**
     * Spreads the sizes evenly across 0.98 of the bar, starting 0.03 left of it. With five sizes
     * the step is 0.245, so ordinal 2 sits at -0.03 + 0.49 = 0.46 of the bar width, offset by the
     * bar's X.
     */
    private float getSizeSliderPositionCenterX() {
        float deltaFactorPerStep = 0.97999996f / (JigsawPuzzleSize.values().length - 1);
        int currentStepIndex = jigsawGame.currentPuzzleSize.ordinal();
        return bottomGroup.getX() + (bottomGroup.getWidth() * (-0.030f + (currentStepIndex * deltaFactorPerStep)));
    }

    public float getRightActionElemHeight() {
        return rightActionElem.getHeight();
    }

    /**
     * Sums the row, column and element offsets to give the action's position in the row's parent
     * coordinates.
     */
    public float getRightActionElemPosX() {
        return getX() + rightActionGroup.getX() + rightActionElem.getX();
    }

    public float getRightActionElemPosY() {
        return getY() + rightActionGroup.getY() + rightActionElem.getY();
    }

    /**
     * Divides the bar into equal slots, one per size, and rounds `f*n - 0.5`. With five sizes, 0.5
     * gives index 2, 0.95 gives 4, and 1.0 gives 5, which is clamped to 4.
     */
    private JigsawPuzzleSize getBestPuzzleSizeForPosition(float posCenterFactorX) {
        int totalElements = JigsawPuzzleSize.values().length;

        // slot width
        float slotWidth = 1.0f / totalElements;

        // check
        int elementIndex = Math.round((posCenterFactorX - slotWidth / 2.0f) / slotWidth);
        if (elementIndex < 0) {
            elementIndex = 0;
        }
        if (elementIndex >= totalElements) {
            elementIndex = totalElements - 1;
        }
        return JigsawPuzzleSize.values()[elementIndex];
    }

    /**
     * Selecting the current size again does nothing and plays no sound. Otherwise it plays a
     * sound, stores the size in preferences, and may show a warning.
     */
    private void updateSizeSliderFromPosition(float clickFactorX) {
        JigsawPuzzleSize clickedPuzzleSize = getBestPuzzleSizeForPosition(clickFactorX);

        // same, do nothing
        if (jigsawGame.currentPuzzleSize == clickedPuzzleSize) {
            return;
        }


        // apply
        jigsawGame.soundManager.playButtonSound();
        jigsawGame.prefsManager.setSelectedPuzzleSize(clickedPuzzleSize);

        // maybe show alert if selected more than MAXIMUM
        boolean exceedsDeviceMaximum = (clickedPuzzleSize.totalPieces > jigsawGame.interMatchManager.getMaximumSizeForDevice().totalPieces);
        // The debug flag forces the device-limit warning for any size of 1000 pieces or more, even
        // when the device would allow it.
        if (clickedPuzzleSize.totalPieces >= 1000 && JigsawConfigDebug.is_DEBUG_FORCE_SHOW_TABLET_SIZE_DIALOG()) {
            exceedsDeviceMaximum = true;
        }
        if (exceedsDeviceMaximum) {
            parentPanel.showWarningMoreThanMaximumPieces();
        }
    }
}
