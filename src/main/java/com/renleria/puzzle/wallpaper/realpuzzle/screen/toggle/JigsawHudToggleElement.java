package com.renleria.puzzle.wallpaper.realpuzzle.screen.toggle;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.match.JigsawPauseConfigLine;

/**
 * A horizontal on/off toggle whose ball can be tapped to flip or dragged and released on either
 * half to set the value; the ball is only drawn once a slider was touched within the last second.
 */
public class JigsawHudToggleElement extends Group {

	private final JigsawGame jigsawGame;
	private final float width;
	private final float height;
	private final JigsawHudToggleHelper toggleHelper;

	private final Actor touchArea;

	private boolean isForcingDragManually;
	private float forceDragPosCenterX;

	private final Image toggleSliderBall;
	private Image bkgFilledRect;

	public JigsawHudToggleElement(final JigsawGame jigsawGameParam, final float widthParam, final float heightParam, final JigsawHudToggleHelper toggleHelperParam) {
		this.jigsawGame = jigsawGameParam;
		this.width = widthParam;
		this.height = heightParam;
		this.toggleHelper = toggleHelperParam;
		setSize(width, height);
		setTouchable(Touchable.childrenOnly);

		//--------------------------- TOUCH AREA ------------//
		this.touchArea = new Actor();
		// The touch area is 1.4 times the element and centred on it, so touches slightly outside
		// the drawn bar still reach the listener.
		touchArea.setSize(width*1.4f, height*1.4f);
		touchArea.setPosition(width*0.5f - touchArea.getWidth()*0.5f, height*0.5f - touchArea.getHeight()*0.5f);
		touchArea.setTouchable(Touchable.enabled);
		touchArea.addListener(new ClickListener() {

			private long clickStartMs;
			private float clickStartX;

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
				// Every touch callback stamps this shared time, which updateState uses to keep the
				// ball visible and moving for one second afterwards.
				JigsawPauseConfigLine.lastTouchedAnySliderMs = System.currentTimeMillis();
				clickStartMs = System.currentTimeMillis();
				clickStartX = x;
				return super.touchDown(event, x, y, pointer, button);
			}

			@Override
			public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
				JigsawPauseConfigLine.lastTouchedAnySliderMs = System.currentTimeMillis();
				resetForcedDragPosX();
				super.touchUp(event, x, y, pointer, button);
				// A tap handled in clicked() zeroes clickStartMs, so the release does not also set
				// the value from the ball position.
				if (clickStartMs > 0) {
					handleReleasedBall();
				}
			}

			@Override
			public void touchDragged(InputEvent event, float x, float y, int pointer) {
				JigsawPauseConfigLine.lastTouchedAnySliderMs = System.currentTimeMillis();
				// Dragging only takes over once the finger has moved more than 10% of the width
				// (for example 30 units on a 300-wide toggle), or once a drag is already in
				// progress.
				if (isForcingDragManually || Math.abs(clickStartX - x) > getWidth()*0.1f) { //only allow forced if forced already, or dragged value 10% of slider size to avoid ball missing if good click
					setForcedDragPosX(x + touchArea.getX());
				}
				super.touchDragged(event, x, y, pointer);
			}
			@Override
			public void clicked(InputEvent event, float x, float y) {
				JigsawPauseConfigLine.lastTouchedAnySliderMs = System.currentTimeMillis();
				// A tap counts as a click only if released within 500 ms of touchDown and moved no
				// more than 10% of the width; otherwise the release is handled as a drag.
				if (clickStartMs + 500 >= System.currentTimeMillis() && !(Math.abs(clickStartX - x) > getWidth()*0.1f)) {//TAP within 500ms means is click, and click started are less then 10% from slider size
					//is just a click
					toggleHelper.setToggleValueOnPrefs(!toggleHelper.getToggleValueFromPrefs());
					//clear the click so the release does not also handle the ball position
					clickStartMs = 0;
					clickStartX = 0;
					resetForcedDragPosX();
				}
			}
		});

		addActor(touchArea);
		//--------------------------- TOUCH AREA ------------//

		//add static bkg
    	final Image staticBkg = new Image(jigsawGame.texManager.commonNewPuzzleRotationBarBkg);
    	staticBkg.setSize(getWidth(), getHeight());
    	staticBkg.setX(getWidth()/2f - staticBkg.getWidth()/2f);
    	staticBkg.setY(getHeight()/2f - staticBkg.getHeight()/2f);
    	staticBkg.setTouchable(Touchable.disabled);
    	addActor(staticBkg);

    	//bkg filled rect
		bkgFilledRect = new Image(jigsawGame.texManager.commonNewPuzzleRotationBarFilledRect);
		bkgFilledRect.setSize(0f, staticBkg.getHeight());
		// The filled bar starts at about 19.8% of the background width; its width later follows
		// the ball centre.
		bkgFilledRect.setX(staticBkg.getX() + staticBkg.getWidth() * 0.1981132f);
		bkgFilledRect.setY(staticBkg.getY());
		bkgFilledRect.setTouchable(Touchable.disabled);
		addActor(bkgFilledRect);

    	//add slider ball
		final float ballSize = getHeight()*1.16f;
    	toggleSliderBall = new Image(jigsawGame.texManager.commonNewSliderBall);
    	toggleSliderBall.setSize(ballSize, ballSize);
    	// The ball is 1.16 times the bar height and centred at 44% of the height, so it overhangs
    	// the bar.
    	toggleSliderBall.setY(getHeight()*0.44f - toggleSliderBall.getHeight()/2f);
    	toggleSliderBall.setTouchable(Touchable.disabled);
    	// Hidden until the first updateState inside the touch window, which then places it
    	// instantly instead of animating.
    	toggleSliderBall.setVisible(false);
    	addActor(toggleSliderBall);

	}


	protected void setForcedDragPosX(float x) {
		isForcingDragManually = true;
		forceDragPosCenterX = x;
	}

	protected void resetForcedDragPosX() {
		isForcingDragManually = false;
	}

	/**
	 * Sets the value from which half the ball ended on, then forces one instant update so the ball
	 * snaps to the new end position.
	 */
	protected void handleReleasedBall() {
		boolean ballNearOnPosition = isBallNearOnPosition();
		Gdx.app.log(getClass().getName(), "handleReleasedBall: ballNearOnPosition = " + ballNearOnPosition);
		toggleHelper.setToggleValueOnPrefs(ballNearOnPosition);

		//set to draw new ball position
		isForcingDragManually = true;
		updateState();
		isForcingDragManually = false;
	}

	private boolean isBallNearOnPosition() {
		// On means the ball centre is at or right of the middle of the element.
		return (toggleSliderBall.getX() + toggleSliderBall.getWidth()*0.5f) >= getWidth()*0.5f;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Runs after the children are drawn, so a position change shows on the next frame.
		updateState();
	}


	private void updateState() {
		// The ball only moves within one second of the last touch on any slider; otherwise it
		// stays where it is, even if the stored value changes.
		if (JigsawPauseConfigLine.lastTouchedAnySliderMs + 1000 >= System.currentTimeMillis()) {
			//if touch anything, always show, it is MODAL for atm
	    	boolean skipAnimationForRotation = false;
	    	if (!toggleSliderBall.isVisible()) {
	    		//make it appear instantly
	        	skipAnimationForRotation = true;
	    	}
	    	if (isForcingDragManually) {
	    		//if it is still held, animations don't make any difference, it will always follow the touch
	        	skipAnimationForRotation = true;
	    	}
	    	toggleSliderBall.setVisible(true);


	    	//handle animated rotation bar and ball position
			float timeElapsedSecondsForRotation = Gdx.graphics.getDeltaTime();
			if (skipAnimationForRotation) {
				//increase to jump to finish
				timeElapsedSecondsForRotation = 10f;
			}

			float destRotationCenterX = getDestBallPositionX();
	    	if (destRotationCenterX != (toggleSliderBall.getX() + toggleSliderBall.getWidth()/2f)) {
	    		//target position is not equal current position
				final float rotationSliderMoveSpeedPerSecond = 3f * getWidth();//speed 3 times the element width
				// At 60 fps the step is about 3 * width / 60, so crossing from 15% to 80% takes
				// roughly a fifth of a second.
				float rotationSliderMoveBySpeed = rotationSliderMoveSpeedPerSecond * timeElapsedSecondsForRotation;
				float rotationSliderMoveByPosition = destRotationCenterX - (toggleSliderBall.getX() + toggleSliderBall.getWidth()/2f);

				//set final slider slide amount
				if (rotationSliderMoveByPosition < 0) {//if should move negative, invert movement
					rotationSliderMoveBySpeed *= -1;//must subtract instead of sum
				}
				float rotationSliderTotalWillMove;
				// Never overshoot: if the step is larger than what remains, move exactly the
				// remaining distance.
				if (Math.abs(rotationSliderMoveBySpeed) > Math.abs(rotationSliderMoveByPosition)) {//if final speed is faster then the movement, then only use the final movement, if not, use the quantity calculated by the speed
					rotationSliderTotalWillMove = rotationSliderMoveByPosition;
				} else {
					rotationSliderTotalWillMove = rotationSliderMoveBySpeed;
				}

				//actually move slider ball to its new position now
				toggleSliderBall.setX(toggleSliderBall.getX() + rotationSliderTotalWillMove);
				//move filled background
				bkgFilledRect.setWidth((toggleSliderBall.getX() + toggleSliderBall.getWidth()/2f) - bkgFilledRect.getX());
	    	}
		}
	}

	/**
	 * Returns the target x of the ball centre: the clamped finger position while dragging, else
	 * 15% of the width for off and 80% for on.
	 */
	private float getDestBallPositionX() {
    	float destRotationCenterX = 0f;

    	if (isForcingDragManually) {
    		//forcing drag
    		float minPosX = getWidth()*0.15f;
    		float maxPosX = getWidth()*0.8f;
    		// The same 15% and 80% bounds as the rest positions, so a drag cannot move the ball
    		// beyond either end.
    		destRotationCenterX = MathUtils.clamp(forceDragPosCenterX, minPosX, maxPosX);
    	} else {
			//not forcing drag, animate native toggle
			boolean toggleIsOn = toggleHelper.getToggleValueFromPrefs();
	    	int i = (toggleIsOn)?(1):(0);
	    	destRotationCenterX = getWidth() * (0.15f + (i*0.65f));
		}

    	return destRotationCenterX;
	}

}
