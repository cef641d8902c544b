/*
 * Builds a screen-sized overlay holding a bottom bar with a horizontal zoom slider for the custom
 * photo screen, and reports the slider position to that screen as a factor from 0 to 1. The
 * constructor lays out the bar background, then buildElemsForSizeSlider stacks the track, filled
 * rect, touch area, minus and plus icons and ball on it, each placed relative to the bar. Touches
 * on the enlarged touch area are mapped to a factor by getSliderFactor, and
 * setZoomSliderBallPositionByFactor then moves the ball, stretches the filled rect to the ball's
 * centre and calls parentScreen.onZoomSliderChanged.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenCreateCustomPhoto;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

public class JigsawMainMenuBottomBarWithCustomPhotoZoom extends Group {
    private final JigsawGame jigsawGame;
    private final JigsawScreenCreateCustomPhoto parentScreen;


    public final Image bottomSlidersBkg;

    private Image zoomSliderBkg;
    private Image zoomSliderFilledRect;
    private Group zoomClickableArea;
    private Image zoomSliderBall;

    private Image leftZoomMinusIcon;
    private Image rightZoomPlusIcon;




    public JigsawMainMenuBottomBarWithCustomPhotoZoom(JigsawGame jigsawGame, JigsawScreenCreateCustomPhoto parentScreen) {
        this.jigsawGame = jigsawGame;
        this.parentScreen = parentScreen;

        setSize(parentScreen.getScreenWidth(), parentScreen.getScreenHeight());
        // With childrenOnly, this screen-sized group takes no hits itself, so only its touchable
        // children (here the clickable area) get input and other touches reach whatever lies
        // beneath.
        this.setTouchable(Touchable.childrenOnly);


        this.bottomSlidersBkg = new Image(jigsawGame.texManager.mainMenuNewBottomBarBkg);
        bottomSlidersBkg.setSize(getWidth(), getWidth() * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewBottomBarBkg));
        bottomSlidersBkg.setPosition(getWidth()/2f - bottomSlidersBkg.getWidth()/2f, 0f);
        addActor(bottomSlidersBkg);


        // Must run after bottomSlidersBkg is sized and placed, because every slider element is
        // laid out from its width and height.
        buildElemsForSizeSlider();
    }

    private void buildElemsForSizeSlider() {
        // slider bkg + slider filled rect
        zoomSliderBkg = new Image(jigsawGame.texManager.mainMenuNewPuzzleSizeBarBkg);
        zoomSliderBkg.setSize(bottomSlidersBkg.getWidth() * 0.53333336f, bottomSlidersBkg.getHeight() * 0.19130434f);
        zoomSliderBkg.setX( bottomSlidersBkg.getWidth()/2f - zoomSliderBkg.getWidth()/2f);
        zoomSliderBkg.setY( bottomSlidersBkg.getHeight()/2f - zoomSliderBkg.getHeight()/2f);
        zoomSliderBkg.setTouchable(Touchable.disabled);
        addActor(zoomSliderBkg);

        zoomSliderFilledRect = new Image(jigsawGame.texManager.commonNewPuzzleSizeBarFilledRect);
        // Starts at width 0, and setZoomSliderBallPositionByFactor later sets its width so that it
        // ends at the ball's centre.
        zoomSliderFilledRect.setSize(0, zoomSliderBkg.getHeight());
        zoomSliderFilledRect.setX( zoomSliderBkg.getX() +  zoomSliderBkg.getWidth()*0.03797468f );
        zoomSliderFilledRect.setY(zoomSliderBkg.getY());
        zoomSliderFilledRect.setTouchable(Touchable.disabled);
        addActor(zoomSliderFilledRect);

        zoomClickableArea = new Group();
        zoomClickableArea.setTouchable(Touchable.enabled);
        // The touch area is 1.3 times the track's width and three quarters of the bar's height,
        // centred on the track, so touches slightly off the thin track still move the ball.
        zoomClickableArea.setSize(zoomSliderBkg.getWidth() * 1.3f, bottomSlidersBkg.getHeight() * 0.75f);
        zoomClickableArea.setX(zoomSliderBkg.getX() + zoomSliderBkg.getWidth()/2f - zoomClickableArea.getWidth()/2f);
        zoomClickableArea.setY(zoomSliderBkg.getY() + zoomSliderBkg.getHeight()/2f - zoomClickableArea.getHeight()/2f);
        zoomClickableArea.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                // Listener x is local to the clickable area, so adding the area's x converts it to
                // this group's coordinates, which getSliderFactor compares against the track
                // position.
                float clickedFactor = getSliderFactor(zoomClickableArea.getX() + x);
                setZoomSliderBallPositionByFactor(clickedFactor);
            }

            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                // Touches outside the area's bounds leave the ball where it is, while a touch
                // inside makes the ball jump there before dragging starts.
                if (x<0 || x>zoomClickableArea.getWidth() || y<0 || y>zoomClickableArea.getHeight()) return super.touchDown(event, x, y, pointer, button);
                else {
                    float clickedFactor = getSliderFactor(zoomClickableArea.getX() + x);
                    setZoomSliderBallPositionByFactor(clickedFactor);
                }

                return super.touchDown(event, x, y, pointer, button);
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                super.touchDragged(event, x, y, pointer);

                // Drags past the area's left or right edge are ignored, so the ball stays at the
                // last in-range position, but vertical drift is not checked.
                if (x<0 || x>zoomClickableArea.getWidth()) return;

                float clickedFactor = getSliderFactor(zoomClickableArea.getX() + x);
                setZoomSliderBallPositionByFactor(clickedFactor);
            }
        });
        addActor(zoomClickableArea);


        // slider icons
        float iconSize = bottomSlidersBkg.getWidth() * 0.053333335f;

        leftZoomMinusIcon = new Image(jigsawGame.texManager.mainMenuNewBottomZoomMinusIcon);
        leftZoomMinusIcon.setSize(iconSize, iconSize);
        leftZoomMinusIcon.setPosition(zoomSliderBkg.getX() - iconSize * 1.4f, zoomSliderBkg.getY() + zoomSliderBkg.getHeight()/2f - leftZoomMinusIcon.getHeight()/2f);
        leftZoomMinusIcon.setTouchable(Touchable.disabled);
        addActor(leftZoomMinusIcon);

        rightZoomPlusIcon = new Image(jigsawGame.texManager.mainMenuNewBottomZoomPlusIcon);
        rightZoomPlusIcon.setSize(iconSize, iconSize);
        rightZoomPlusIcon.setPosition(zoomSliderBkg.getRight() + iconSize*0.5f, zoomSliderBkg.getY() + zoomSliderBkg.getHeight()/2f - rightZoomPlusIcon.getHeight()/2f);
        rightZoomPlusIcon.setTouchable(Touchable.disabled);
        addActor(rightZoomPlusIcon);


        // slider ball
        float ballSize = bottomSlidersBkg.getHeight() * 0.400000000f;
        zoomSliderBall = new Image(jigsawGame.texManager.commonNewSliderBall);
        zoomSliderBall.setSize(ballSize, ballSize);
        zoomSliderBall.setTouchable(Touchable.disabled);
        zoomSliderBall.setY(zoomSliderBkg.getY() + zoomSliderBkg.getHeight() * 0.480000000f - zoomSliderBall.getHeight()/2f);
        addActor(zoomSliderBall);
        // Placing the ball at factor 0 also sizes the filled rect, and it already notifies the
        // parent screen during construction.
        setZoomSliderBallPositionByFactor(0f);

    }

    private float getSliderFactor(float posXInScreen) {
        // Ball travel is inset by half the track height at each end. With the track at x 100,
        // width 400 and height 40, minPos is 120 and maxPos is 480, so x 300 gives (300-120)/360 =
        // 0.5, and any x at or beyond an end clamps to 0 or 1.
        float minPos = zoomSliderBkg.getX() + zoomSliderBkg.getHeight()/2f;
        float maxPos = zoomSliderBkg.getRight() - zoomSliderBkg.getHeight()/2f;
        if (posXInScreen<=minPos) return 0f;
        if (posXInScreen>=maxPos) return 1f;

        return (posXInScreen-minPos) / (maxPos-minPos);
    }

    public float getZoomSliderFactor() {
        // Derives the factor from the ball's centre instead of storing it, so the result follows
        // the ball's current position.
        return getSliderFactor(zoomSliderBall.getX() + zoomSliderBall.getWidth()/2f);
    }

    public void setZoomSliderBallPositionByFactor(float newZoomFactor) {
        // Clamping here means the parent is only ever told values within 0 to 1 by this method.
        if (newZoomFactor<0f) newZoomFactor = 0f;
        if (newZoomFactor>1f) newZoomFactor = 1f;

        float minPos = zoomSliderBkg.getX() + zoomSliderBkg.getHeight()/2f;
        float maxPos = zoomSliderBkg.getRight() - zoomSliderBkg.getHeight()/2f;

        float newBallX = minPos + (maxPos-minPos)*newZoomFactor;
        zoomSliderBall.setX( newBallX - zoomSliderBall.getWidth()/2f );

        // The filled rect keeps its fixed left edge and grows to the ball's centre.
        zoomSliderFilledRect.setWidth(zoomSliderBall.getX() + zoomSliderBall.getWidth()/2f - zoomSliderFilledRect.getX());

        parentScreen.onZoomSliderChanged(newZoomFactor);
    }



}
