/*
 * Runs the in-match screen of a jigsaw puzzle. Each frame, renderInner first advances timed state:
 * the camera fence and zoom easing, the banner layout, the opening scatter of pieces, the clock,
 * pending snaps, pushing stray pieces back into view, the last-piece mode and analytics. It then
 * draws a tinted linen background in HUD coordinates, then the board border, the reference photos
 * and the pieces in world coordinates, and finally the scene2d HUD stage. Touches reach the screen
 * through the InputMultiplexer built in showInner. The match input handler reports each touch
 * through updateLastTouch and then calls the drag and tap handlers, which share the last-touch
 * fields and pieceBeingDragged. In world units the 1000x1000 inner board spans 800..1800 on both
 * axes, centred at 1300,1300, inside an outer area of MATCH_BOARD_OUTER_SIZE.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.FPSLogger;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector3;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPieceRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAnalyticsEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawDragState;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapPurchasableItemType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPieceRotation;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawRuntimeType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenRotation;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawTouchType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.dialog.JigsawDefaultDialog;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.dialog.JigsawDialogRateTheGame;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.match.JigsawMatchGameInputHandler;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.match.JigsawMatchPanelNewMatchEnd;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.match.JigsawMatchPanelNewPauseConfig;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

import java.util.ArrayList;
import java.util.Random;

public class JigsawScreenMatch extends JigsawBaseScreen {

	/**
	 * States for the reference photo, cycled in declaration order by toggleNextMiniPhotoState.
	 * VISIBLE_TOPMOST draws the mini photo above the pieces. VISIBLE_BOTTOM draws it under the
	 * pieces while the topmost copy fades out. HIDDEN lets the under-piece copy fade out.
	 */
	public static enum JigsawMiniPhotoState {
		VISIBLE_TOPMOST,
		VISIBLE_BOTTOM,
		HIDDEN
	}
	
	/**
	 * The zoom animations aim at the board-fitting zoom times this factor. OrthographicCamera
	 * shows more world as zoom grows, so the board ends up with about 16% of extra room around it.
	 */
	private static final float ZOOM_ANIM_MULTIPLIER = 1.16f;
	/**
	 * The big end-of-match photo ramps its alpha from 0 to 1 over this many seconds. For example,
	 * 500 ms after matchEndAnimationBeginMs the alpha is 0.5.
	 */
	private static final float ANIM_MATCH_END_PHOTO_FADE_IN_SECONDS = 1.0f;
	private static final float ANIM_MATCH_END_PHOTO_SHOWING_SECONDS = 1.0f;

	// Reusable vector to avoid allocations
	private final Vector3 tempScreenToWorldCoords = new Vector3();
	/**
	 * Seeded from the wall clock. It drives scatter positions, start rotations and z-orders, the
	 * random inward offsets when pieces are pushed back on screen, and the interstitial roll on
	 * resume.
	 */
	private final Random rand = new Random(System.currentTimeMillis());
	
	private Group topHeader;
	private Group openPausePanelContainer;
	private Group topClockContainer;
	private Group togglePhotoContainer;
	
	private FPSLogger fpsLogger;

	private Button btnTogglePhoto;
	private Button btnOpenTopPanel;

	/**
	 * lastTouchDownMs and lastTouchUpMs give the tap duration in handleTouchUpOnScreen.
	 * lastTouchMs is refreshed on every touch and during the scatter animation, and it picks the
	 * frame-rate cap in renderInner.
	 */
	private long lastTouchDownMs = 0;
	private long lastTouchMs = 0;
	private long lastTouchUpMs = 0;
	private long lastStartDragPieceMs = 0;
	private long lastMiniPhotoStateChangedMs = 0;
	private long screenShownTimeMs;
	
	private JigsawMiniPhotoState currentMiniPhotoState = JigsawMiniPhotoState.HIDDEN;
	/**
	 * Only the target state is read by the drawing code; clicks change it and drawing follows it
	 * at once, with fades timed from lastMiniPhotoStateChangedMs.
	 */
	private JigsawMiniPhotoState targetMiniPhotoState = JigsawMiniPhotoState.HIDDEN;
	
	private Sprite bigPhotoSprite;
	private Sprite miniPhotoSprite;
	private Sprite miniPhotoBorderSprite;
	/**
	 * A value of zero or below means no zoom animation is running. A positive value is the zoom
	 * that updateCameraZoomAnimation eases toward.
	 */
	private float animTargetZoom = 0f;
	/**
	 * These defaults are replaced in resetCameraToInnerBoard with 0.25x and 1.9x of the starting
	 * zoom, and updateMatchCameraZoom clamps every zoom to them.
	 */
	private float cameraMinZoom = 0.3f;
	private float cameraMaxZoom = 2.0f;
	private boolean isDoingMatchStartZoomAnim = false;
	/**
	 * Set by any human zoom. While true, the automatic pushing of off-screen pieces and the timed
	 * zoom-feature dialog stay off for the rest of this screen's life.
	 */
	public boolean hasChangedZoomOrPan = false;
	
	private long lastSentMatchAnalyticsMs = 0;
	private long lastZoomAnimChangeMs;
	private long lastAnimMatchStartPieceMs;
	
	private Label topClockLabel;
	/**
	 * Fractional seconds not yet moved into totalSecondsPlayed; updateClockAndDrawIt moves one
	 * whole second at a time.
	 */
	private float clockTimeAccumulatorSeconds;
	/**
	 * Created only when isDebugDrawFakeBannerEnabled is set, which showInner does on the desktop
	 * runtime; otherwise it stays null and the banner helpers skip it.
	 */
	private Image bottomBannerFakeDraw;
	private Button bottomCloseBannerBtn;
	private Image bigTrophyImage;
	
	private JigsawMatchGameInputHandler jigsawInputHandler;
	private JigsawPieceRawData pieceBeingDragged;
	public OrthographicCamera cameraMatch;
	
	// What was pressed by user (if anything)
	private float lastTouchDownWorldX;
	private float lastTouchDownWorldY;
	private float lastTouchDownHudX;
	private float lastTouchDownHudY;
	/**
	 * Filled on each touch-down. The piece found under the finger lands in the Movable field if it
	 * is loose, or stays in the Snapped field if it is already on the board, never both. The Far
	 * field comes from a second, differently flagged lookup.
	 */
	private JigsawPieceRawData lastTouchDownPieceExactSnapped;
	private JigsawPieceRawData lastTouchDownPieceExactMovable;
	private JigsawPieceRawData lastTouchDownPieceFar;
	/**
	 * Offset from the touch-down point to the centre of the Far piece and of the exact Movable
	 * piece. They are zero when no piece was found, so a drag keeps the finger at the same spot on
	 * the piece.
	 */
	private float deltaTouchFarX;
	private float deltaTouchFarY;
	private float deltaTouchExactX;
	private float deltaTouchExactY;
	
	// Continued drag after touch 
	private float dragAnchorDeltaPosX;
	/**
	 * Set with its X partner when a drag starts, from the exact or the Far offsets;
	 * handleMoveDraggingPieceBlock adds them to the current touch point.
	 */
	private float dragAnchorDeltaPosY;
	
	// Where is the touch (any event)
	private float lastTouchWorldX;
	private float lastTouchWorldY;
	private float lastTouchHudX;
	private float lastTouchHudY;
	private float lastTouchUpWorldX;
	private float lastTouchUpWorldY;
	private float lastTouchUpHudX;
	private float lastTouchUpHudY;
	
	/**
	 * World units per screen pixel at the current zoom, measured by unprojecting two pixels one
	 * apart. The Y value comes out negative because unproject treats screen Y as growing downward;
	 * for example, zoom 1.2 gives 1.2 and -1.2.
	 */
	public float lastDeltaWorldPerPixelWidth;
	public float lastDeltaWorldPerPixelHeight;

	// When dragging a piece
	private float draggingBlockMaxCenterX;
	/**
	 * Clamp range for the dragged piece's centre, computed in calculateDraggingMaxPositions so
	 * that the whole dragged block stays inside the outer board area.
	 */
	private float draggingBlockMinCenterX;
	private float draggingBlockMaxCenterY;
	private float draggingBlockMinCenterY;
	
	/**
	 * Throttle stamp for updateShowZoomTriesDialogIfApplicable, which looks at the locked-zoom
	 * attempts at most every 10 seconds.
	 */
	private long lastCheckZoomTriesWhileLockedMs;
	private boolean hasSuggestedZoomOnThisMatch;
	private boolean hasTriedToShowBanner;

	/**
	 * Both panels are created on first use, added to the stage once, and then reused, so their
	 * visibility is the open or closed state that onBackPressed and the clock check.
	 */
	private JigsawMatchPanelNewPauseConfig configPanel = null;
	private JigsawMatchPanelNewMatchEnd matchEndPanel = null;
	/**
	 * A single SpriteBatch serves two passes per frame: the linen background with the HUD camera's
	 * projection and the board with cameraMatch's projection. Each pass sets its projection before
	 * begin.
	 */
	private final SpriteBatch matchWorldBatch;
	
	private boolean isDebugDrawFakeBannerEnabled = false;
	/**
	 * Tiled backgrounds behind the bottom ad banner. Element 0's height and visibility define
	 * getBannerHeight, and the setters below always change every tile together.
	 */
	private Image[] bottomBannerPanel;
	private long lastUpdateBannerPanelMs;
	private float lastBannerHeightPercent;
	private long lastLogScreenRotationMs;
	private long lastCheckMovePiecesInsideScreenMs;
	private long lastMoveHighlightPieceToInScreenMs;
	private long lastShownToastAboutWatchingVideoMs;
	
	/**
	 * Ring buffer of the last 10 accelerometer readings, each taken 300 ms apart, so it covers
	 * about 3 seconds; desiredScreenRotation is the majority vote over it.
	 */
	private int currentScreenRotationMeasureIndex = 0;
	private final JigsawScreenRotation[] screenRotationMeasures = new JigsawScreenRotation[10];
	private JigsawScreenRotation desiredScreenRotation = JigsawScreenRotation.PORTRAIT;
	private boolean hasDebugFakedAdsRemoved;
	
	/**
	 * Only the world batch is made here; cameras, HUD and sprites are built in showInner, after
	 * the match textures are loaded.
	 */
	public JigsawScreenMatch(JigsawGame mainGame) {
		super(mainGame, JigsawScreenType.MATCH);
		
		matchWorldBatch = new SpriteBatch(); 
	}
	
	@Override
	public void showInner() {
		if((jigsawGame.runtimeManager.getRuntimeType() == JigsawRuntimeType.DESKTOP)) {
			isDebugDrawFakeBannerEnabled = true;
		}
		this.screenShownTimeMs = System.currentTimeMillis();
		
		// Menu textures are unloaded and match textures loaded before populateHud, since every HUD
		// image and sprite below takes its regions from texManager.
		jigsawGame.texManager.unloadMainMenuTextures();
		jigsawGame.texManager.unloadThumbnailsOfTheme();
		JigsawScreenSelectPhoto.unloadAllElemsFromList();
		jigsawGame.texManager.loadMatchTextures();
		
		// setToOrtho(false) makes the viewport the screen size with Y pointing up;
		// getPreStartMatchZoom divides by this viewport width, so the camera must exist before
		// resetCameraToInnerBoard.
		cameraMatch = new OrthographicCamera();
		cameraMatch.setToOrtho(false);
		
		hasTriedToShowBanner = false;
		populateHud();
		
		jigsawInputHandler = new JigsawMatchGameInputHandler(this.jigsawGame, this);
		
		// Order sets the touch priority: back key first, then the HUD stage, whose buttons and
		// banner tiles consume touches. Only then come the handler that records touch positions,
		// the zoom adapter and the game input handler.
		InputMultiplexer im = new InputMultiplexer();
	    im.addProcessor(jigsawGame.backKeyHandler);
	    im.addProcessor(this.mainStage);
	    im.addProcessor(jigsawInputHandler.updateTouchVariablesAdapter);
	    im.addProcessor(jigsawInputHandler.zoomAdapter);
	    im.addProcessor(jigsawInputHandler);
	    Gdx.input.setInputProcessor(im);
		
	    // The zoom is set before updateWorldPerPixelRatio runs, because that ratio depends on it.
	    resetCameraToInnerBoard();
	    updateWorldPerPixelRatio();
	    
		this.lastTouchMs = System.currentTimeMillis();
		this.clockTimeAccumulatorSeconds = 0f;
		
		updateClockLabel();
		
		// Center of the world
		float centerPos = 1300.0f;
		
		float miniPhotoSize = 540.0f;
		
		// The big photo covers exactly the inner board: 1300 - 1000/2 = 800, so it spans 800..1800
		// on both axes.
		this.bigPhotoSprite = new Sprite(jigsawGame.selectedPhotoTextureRegion);
		this.bigPhotoSprite.setPosition(centerPos - 1000/2, centerPos - 1000/2);
		this.bigPhotoSprite.setSize(1000, 1000);
		
		// The mini photo is 540 units wide and centred, spanning 1030..1570 on both axes.
		this.miniPhotoSprite = new Sprite(jigsawGame.selectedPhotoTextureRegion);
		this.miniPhotoSprite.setPosition(centerPos - miniPhotoSize / 2, centerPos - miniPhotoSize / 2);
		this.miniPhotoSprite.setSize(miniPhotoSize, miniPhotoSize);
		
		this.miniPhotoBorderSprite = new Sprite(jigsawGame.texManager.matchNewInnerSquare);
		// The border sticks out 4.5% of the photo size on each side: 540 * 0.045 = 24.3, so it
		// spans about 1005.7..1594.3 with a size of 588.6.
		final float MARGIN2 = 0.045f;
		this.miniPhotoBorderSprite.setPosition(centerPos - miniPhotoSize / 2 - MARGIN2 * miniPhotoSize, centerPos - miniPhotoSize / 2 - MARGIN2 * miniPhotoSize);
		this.miniPhotoBorderSprite.setSize(miniPhotoSize * (1.0f + MARGIN2 * 2), miniPhotoSize * (1.0f + MARGIN2 * 2));
		
		// While the opening scatter is still running, finishMatchStartAnimationIfApplicable starts
		// the zoom once all pieces have landed. Otherwise it starts here.
		if(!jigsawGame.currentMatch.isAnimatingMatchStart) {
			beginMatchStartZoomAnimation();
		}
		
		jigsawGame.intraMatchManager.refreshIsHighlightPiecesMode();
		jigsawGame.interMatchManager.addCurrentMatchToLastPlayedIfPending();
		handleTimerToggleChanged();
		
		this.mainStage.setDebugAll(false);
	}
	
	/**
	 * updateCameraZoomAnimation eases toward the target. For a 1080-wide viewport the fitting zoom
	 * is 1000/1080 * 1.02, about 0.944, so the target is about 1.096.
	 */
	private void beginMatchStartZoomAnimation() {
		isDoingMatchStartZoomAnim = true;
		this.animTargetZoom = this.getPreStartMatchZoom() * ZOOM_ANIM_MULTIPLIER;
	}
	
	private void finishMatchStartZoomAnimation() {
		isDoingMatchStartZoomAnim = false;
	}
	
	/**
	 * Runs only on a settled, zoom-locked match: more than 1 s played, at least 2 s after the
	 * screen was shown, no animation, no human zoom. It computes the visible world rectangle above
	 * the banner, inset by 15 units, and re-aims loose pieces lying outside it. Pieces under the
	 * two HUD buttons get aimed lower.
	 */
	private void movePiecesFromOutsideScreenIfApplicable() {
		if(jigsawGame.currentMatch == null || 
				jigsawGame.currentMatch.finished ||
				jigsawGame.currentMatch.isAnimatingMatchStart ||
				jigsawGame.currentMatch.isAnimatingMatchEnd ||
				jigsawGame.currentMatch.totalSecondsPlayed <= 1 ||
				this.animTargetZoom > 0 ||
				this.hasChangedZoomOrPan ||
				!jigsawGame.prefsManager.isZoomLocked() ||
				this.screenShownTimeMs + 2000 > System.currentTimeMillis()) {
			return;
		}
		
		// Screen point 0,0 is the top-left corner, so after unprojecting it gives the world's left
		// edge and top edge.
		tempScreenToWorldCoords.x = 0;
		tempScreenToWorldCoords.y = 0;
		cameraMatch.unproject(tempScreenToWorldCoords);
		final int MARGIN = 15;
		
		final int validPosWorldLeft = (int)tempScreenToWorldCoords.x + MARGIN;
		final int validPosWorldTop = (int)tempScreenToWorldCoords.y - MARGIN;

		tempScreenToWorldCoords.x = this.getScreenWidth();
		// Uses the height without the banner, so the bottom of the valid area lies just above the
		// banner.
		tempScreenToWorldCoords.y = this.getScreenHeight() - this.getBannerHeight(); // World 0,0 is down-left
		cameraMatch.unproject(tempScreenToWorldCoords);
		final int validPosWorldRight = (int)tempScreenToWorldCoords.x - MARGIN;
		final int validPosWorldBottom = (int)tempScreenToWorldCoords.y + MARGIN;
		
		// Only the pause and photo-toggle containers are treated as obstacles; the clock label is
		// not.
		Actor[] hudElems = new Actor[] {
				this.openPausePanelContainer,
				this.togglePhotoContainer
		};
		
		// World-space areas covered by the HUD elements
		Rectangle[] hudElemsPos = new Rectangle[hudElems.length];
		
		for(int i = 0; i < hudElems.length; i++) {
			hudElemsPos[i] = new Rectangle();
			
			tempScreenToWorldCoords.x = hudElems[i].getX();
			// HUD children are placed relative to topHeader in a Y-up stage, so adding the header
			// Y and subtracting from the stage height gives the Y-down screen coordinate that
			// unproject expects.
			tempScreenToWorldCoords.y = mainStage.getHeight() - (this.topHeader.getY() + hudElems[i].getY()); // Hud 0,0 is top-left
			cameraMatch.unproject(tempScreenToWorldCoords);
			hudElemsPos[i].x = (int)tempScreenToWorldCoords.x - MARGIN;
			hudElemsPos[i].y = (int)tempScreenToWorldCoords.y - MARGIN;
			
			tempScreenToWorldCoords.x = hudElems[i].getX() + hudElems[i].getWidth();
			tempScreenToWorldCoords.y = mainStage.getHeight() - (this.topHeader.getY() + hudElems[i].getY() + hudElems[i].getHeight()); // Hud 0,0 is top-left
			cameraMatch.unproject(tempScreenToWorldCoords);
			
			// abs is needed because unproject flips Y, so the second corner can be below the first
			// in world space; the margin is added on both sides.
			hudElemsPos[i].width = Math.abs((int)tempScreenToWorldCoords.x - hudElemsPos[i].x) + MARGIN * 2;
			hudElemsPos[i].height = Math.abs((int)tempScreenToWorldCoords.y - hudElemsPos[i].y) + MARGIN * 2;
		}
		
		final int destBorderSize = 20; // How much inside we'll draw the piece if it was stickied on the border
		
		final JigsawPuzzleRawData puzzleData = this.jigsawGame.currentMatch.puzzleData;
		
		for(int line = 0; line < puzzleData.size.sidePieces; line++) {
			for(int col = 0; col < puzzleData.size.sidePieces; col++) {
				JigsawPieceRawData refPiece = puzzleData.puzzlePieces[line][col];
				
				// Snapped pieces and the block being dragged keep their positions.
				if(refPiece.snappedToBoard || refPiece.beingDragged) {
					continue;
				}
				
				// L-R
				if(refPiece.posCenterX < validPosWorldLeft) {
					// Only the animation target changes, for example a left edge of 400 gives a
					// target between 400 and 419. updatePieceAnimation, called while drawing,
					// moves the piece there.
					refPiece.animTargetPosCenterX = validPosWorldLeft + rand.nextInt(destBorderSize);
				}
				if(refPiece.posCenterX > validPosWorldRight) {
					refPiece.animTargetPosCenterX = validPosWorldRight - rand.nextInt(destBorderSize);
				}
				
				// B-T
				if(refPiece.posCenterY < validPosWorldBottom) {
					refPiece.animTargetPosCenterY = validPosWorldBottom + rand.nextInt(destBorderSize);
				}
				if(refPiece.posCenterY > validPosWorldTop) {
					refPiece.animTargetPosCenterY = validPosWorldTop - rand.nextInt(destBorderSize);
				}
				
				// Piece is behind a HUD element
				for(int i = 0; i < hudElemsPos.length; i++) {
					if((refPiece.posCenterX < hudElemsPos[i].x) || refPiece.posCenterX > (hudElemsPos[i].x + hudElemsPos[i].width) ||
							(refPiece.posCenterY < hudElemsPos[i].y) || (refPiece.posCenterY > (hudElemsPos[i].y + hudElemsPos[i].height))) {
						// Piece is not behind this one
					}
					else {
						// Lowers the target by 50 units from its current value, which may already
						// have been adjusted above; the break means only the first HUD box that
						// contains the piece applies.
						refPiece.animTargetPosCenterY -= 50;
						break;
					}
				}
			}
		}
	}
	
	@Override
	public void onScreenInitialized() {
		this.jigsawGame.runtimeManager.notifyAnalyticsEvent(JigsawAnalyticsEventType.SCREEN_MATCH);
	}
	
	/**
	 * Rebuilds the whole HUD in stage coordinates with Y up. It creates the top header bar with
	 * the photo toggle, pause button and clock, the hidden banner tiles and close button, the
	 * optional fake banner and the hidden trophy. The order matters because later actors draw
	 * above earlier ones.
	 */
	private void populateHud() {
		mainStage.clear();
		
		topHeader = new Group();
		// Height is 40 units scaled by screenSizeFactor, capped at 10% of the width. For example,
		// width 1080 and factor 2.5 gives min(100, 108) = 100.
		topHeader.setSize(this.getScreenWidth(), Math.min(40 * screenSizeFactor, getScreenWidth() * 0.1f));
		topHeader.setY(this.getScreenHeight() - topHeader.getHeight());
		mainStage.addActor(topHeader);
		
		Image topHeaderBkg = new Image(jigsawGame.texManager.commonWhiteSquare);
		topHeaderBkg.setSize(topHeader.getWidth(), topHeader.getHeight());
		topHeaderBkg.setColor(Color.valueOf("d50037"));
		topHeaderBkg.getColor().a = 0.4f;
		topHeader.addActor(topHeaderBkg);
		
		float buttonsHeight = topHeader.getHeight() * 0.65f;
		
		this.togglePhotoContainer = new Group();
		// The container is 1.4 times the header height, larger than the bar, to give a bigger
		// touch target. The button inside is made untouchable so that clicks reach the container's
		// listener.
		this.togglePhotoContainer.setSize(topHeader.getHeight() * 1.4f, topHeader.getHeight() * 1.4f);
		this.togglePhotoContainer.setX(topHeader.getHeight() * 0.3f);
		this.togglePhotoContainer.setY(topHeader.getHeight() / 2 - this.togglePhotoContainer.getHeight() / 2);
		this.togglePhotoContainer.setTouchable(Touchable.enabled);
		this.togglePhotoContainer.addListener(new ClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				// Clicks are ignored while an ad is in the foreground or a start or end animation
				// runs.
				if(JigsawScreenMatch.this.jigsawGame.runtimeManager.isAdRunningOnForeground() ||
						jigsawGame.currentMatch.isAnimatingMatchStart ||
						jigsawGame.currentMatch.isAnimatingMatchEnd) {
					return;
				}
				JigsawScreenMatch.this.jigsawGame.soundManager.playButtonSound();
			
				toggleNextMiniPhotoState();
			}
		});
		topHeader.addActor(this.togglePhotoContainer);
		
		this.btnTogglePhoto = new Button(new TextureRegionDrawable(jigsawGame.texManager.matchNewBtnTogglePhotoVisible.get(0)),
				new TextureRegionDrawable(jigsawGame.texManager.matchNewBtnTogglePhotoVisible.get(1)));
		// Height is 65% of the header and the width follows the texture's aspect ratio, so the
		// icon is not stretched.
		this.btnTogglePhoto.setSize(buttonsHeight / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.matchNewBtnTogglePhotoVisible.get(0)),
				buttonsHeight);
		this.btnTogglePhoto.setX(this.togglePhotoContainer.getWidth() / 2 - this.btnTogglePhoto.getWidth() / 2);
		this.btnTogglePhoto.setY(this.togglePhotoContainer.getHeight() / 2 - this.btnTogglePhoto.getHeight() / 2);
		this.btnTogglePhoto.setTouchable(Touchable.disabled);
		this.togglePhotoContainer.addActor(this.btnTogglePhoto);
		
		// ==========================
		
		openPausePanelContainer = new Group();
		openPausePanelContainer.setSize(topHeader.getHeight() * 1.4f, topHeader.getHeight() * 1.4f);
		openPausePanelContainer.setX(topHeader.getWidth() - topHeader.getHeight() * 0.3f - openPausePanelContainer.getWidth());
		openPausePanelContainer.setY(topHeader.getHeight() / 2 - openPausePanelContainer.getHeight() / 2);
		openPausePanelContainer.setTouchable(Touchable.enabled);
		openPausePanelContainer.addListener(new ClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				if(JigsawScreenMatch.this.jigsawGame.runtimeManager.isAdRunningOnForeground() ||
						JigsawScreenMatch.this.jigsawGame.currentMatch.isAnimatingMatchStart ||
						JigsawScreenMatch.this.jigsawGame.currentMatch.isAnimatingMatchEnd) {
					return;
				}
				JigsawScreenMatch.this.jigsawGame.soundManager.playButtonSound();
				
				showPanelPauseConfig();
			}
		});
		this.topHeader.addActor(openPausePanelContainer);
		
		btnOpenTopPanel = new Button(new TextureRegionDrawable(jigsawGame.texManager.matchNewBtnPauseMatch.get(0)),
				new TextureRegionDrawable(jigsawGame.texManager.matchNewBtnPauseMatch.get(1)));
		btnOpenTopPanel.setSize(buttonsHeight / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.matchNewBtnPauseMatch.get(0)),
				buttonsHeight);
		// Uses the container's height for the X centring; the container is square, so that equals
		// its width.
		btnOpenTopPanel.setX(openPausePanelContainer.getHeight() / 2 - btnOpenTopPanel.getWidth() / 2);
		btnOpenTopPanel.setY(openPausePanelContainer.getHeight() / 2 - btnOpenTopPanel.getHeight() / 2);
		btnOpenTopPanel.setTouchable(Touchable.disabled);
		openPausePanelContainer.addActor(btnOpenTopPanel);
		
		// ==============================
		
		topClockContainer = new Group();
		// The clock box is four header-heights wide and 55% of the header tall, centred in the
		// bar.
		topClockContainer.setSize(topHeader.getHeight() * 4.0f, topHeader.getHeight() * 0.55f);
		topClockContainer.setX(topHeader.getWidth() / 2.0f - topClockContainer.getWidth() / 2);
		topClockContainer.setY(topHeader.getHeight() / 2 - topClockContainer.getHeight() / 2);
		topClockContainer.setTouchable(Touchable.disabled);
		topHeader.addActor(topClockContainer);
		
		// 00:00:00
		topClockLabel = new Label("00:00:00", new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
		topClockLabel.setTouchable(Touchable.disabled);
		topClockLabel.setSize(topClockContainer.getWidth(), topClockContainer.getHeight());
		topClockLabel.setAlignment(Align.center);
		topClockLabel.setY(topClockContainer.getHeight() / 2 - topClockLabel.getHeight() / 2);
		// Font scale is fitted while the label holds "00:00:00", so later times formatted to the
		// same length still fit.
		JigsawUtil.forceFontScaleToRect(topClockLabel, glyphLayout);
		
		topClockContainer.addActor(topClockLabel);
		
		//=======================
		
		float averageBannerHeight = 0.1f * getScreenHeight();
		float bannerBkgWidth = averageBannerHeight / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.matchNewBannerBkgTiled);
		int numTiledBannerBkgs = (int)(1 + Math.floor(getScreenWidth() / bannerBkgWidth));
		bottomBannerPanel = new Image[numTiledBannerBkgs];
		for(int i = 0; i < numTiledBannerBkgs; i++) {
			bottomBannerPanel[i] = new Image(jigsawGame.texManager.matchNewBannerBkgTiled);
			// Each tile is 0.4% wider than the step and shifted left by half the extra, so
			// neighbours overlap slightly and leave no seam.
			bottomBannerPanel[i].setSize(bannerBkgWidth * 1.004f, averageBannerHeight);
			bottomBannerPanel[i].setX(i * bannerBkgWidth - (bottomBannerPanel[i].getWidth() - bannerBkgWidth) / 2);
			bottomBannerPanel[i].setVisible(false);
			// Returning true from touchDown makes the tile consume the touch, so presses on the
			// banner area never reach the board input processors.
			bottomBannerPanel[i].addListener(new InputListener() {
			    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
			        return true;
			    }
			});
			mainStage.addActor(bottomBannerPanel[i]);
		}
		
		// Stays hidden until updateBannerPanelSizeIfNeeded sees a fully shown banner and places it
		// on the tiles' top edge.
		bottomCloseBannerBtn = new Button(new TextureRegionDrawable(jigsawGame.texManager.matchNewBtnCloseBanner.get(0)),
				new TextureRegionDrawable(jigsawGame.texManager.matchNewBtnCloseBanner.get(1)));
		bottomCloseBannerBtn.setSize(30 * screenSizeFactor, 30 * screenSizeFactor);
		bottomCloseBannerBtn.setPosition(0, 0);
		bottomCloseBannerBtn.setVisible(false);
		bottomCloseBannerBtn.addListener(new ClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				if(JigsawScreenMatch.this.jigsawGame.runtimeManager.isAdRunningOnForeground() ||
						jigsawGame.currentMatch.isAnimatingMatchEnd) {
					return;
				}
				
				handleClickedButtonHideBannerTemporarily();
			}
		});
		mainStage.addActor(bottomCloseBannerBtn);
		
		if(this.isDebugDrawFakeBannerEnabled) {
			bottomBannerFakeDraw = new Image(jigsawGame.texManager.commonWhiteSquare);
			bottomBannerFakeDraw.setSize(this.getScreenWidth(), averageBannerHeight);
			bottomBannerFakeDraw.setVisible(false);
			// Consumes touches like the real banner tiles, so desktop runs behave the same.
			bottomBannerFakeDraw.addListener(new InputListener() {
				    public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				        return true;
				    }
				});
			mainStage.addActor(bottomBannerFakeDraw);
		}
		
		// The trophy is half the screen wide, centred slightly right of middle, and starts hidden
		// with alpha 0 until animateTrophyMatchFinished fades it in. A z-index beyond the child
		// count moves it to the end of the stage's current children.
		float bigTrophyWidth = getScreenWidth() * 0.5f;
		this.bigTrophyImage = new Image(jigsawGame.texManager.commonNewTrophyBig);
		this.bigTrophyImage.setSize(bigTrophyWidth, JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewTrophyBig) *
				bigTrophyWidth);
		this.bigTrophyImage.setX(getScreenWidth() * 0.55f - this.bigTrophyImage.getWidth() / 2f);
		this.bigTrophyImage.setY(getScreenHeight() / 2f - this.bigTrophyImage.getHeight() / 2f);
		this.bigTrophyImage.setVisible(false);
		this.bigTrophyImage.getColor().a = 0f;
		mainStage.addActor(this.bigTrophyImage);
		this.bigTrophyImage.setZIndex(77);
		
	}

	/**
	 * Created on first use and then reused; the rating dialog, if due, opens after the panel, so
	 * it is added to the stage later and draws above it.
	 */
	protected void showMatchEndPanel() {
		if(matchEndPanel == null) {
			matchEndPanel = new JigsawMatchPanelNewMatchEnd(jigsawGame, this);
			mainStage.addActor(matchEndPanel);
		}
		matchEndPanel.showPanel();
		
		this.jigsawGame.runtimeManager.notifyAnalyticsEvent(JigsawAnalyticsEventType.MATCH_SHOW_MATCH_END_PANEL);

		if(jigsawGame.prefsManager.shouldAskForRating()) {
			showRateDialog();
		}
	}

	/** Yes opens the store and never asks again; no asks again after a while. */
	private void showRateDialog() {
		// Closes any earlier dialog first, so currentShowingDialog always refers to the one dialog
		// on screen, which onBackPressed relies on.
		closeShowingDialogfIfOpen();
		currentShowingDialog = JigsawDialogRateTheGame.buildRateDialog(jigsawGame, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				jigsawGame.soundManager.playButtonSound();
				closeShowingDialogfIfOpen();
				jigsawGame.prefsManager.setRatingFinished();
				jigsawGame.runtimeManager.openNativeStoreToRate();
			}
		}, new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				jigsawGame.soundManager.playButtonSound();
				closeShowingDialogfIfOpen();
				jigsawGame.prefsManager.setRemindRatingLater();
			}
		}).showDialog(mainStage);
	}

	/**
	 * Created on first use. While it is visible the clock and the scatter animation stop, because
	 * both check configPanel.isVisible.
	 */
	protected void showPanelPauseConfig() {
		if(configPanel == null) {
			configPanel = new JigsawMatchPanelNewPauseConfig(jigsawGame, this);
			mainStage.addActor(configPanel);
		}
		configPanel.showPausePanel();
		this.jigsawGame.runtimeManager.notifyAnalyticsEvent(JigsawAnalyticsEventType.MATCH_SHOW_PAUSE_PANEL);
	}

	/**
	 * The click time is stored on adsManager; shouldBannerBeInvisibleDueToCloseBtnOrVideoWatched
	 * and the close-button check in updateBannerPanelSizeIfNeeded both compare against it.
	 */
	private void handleClickedButtonHideBannerTemporarily() {
		jigsawGame.adsManager.lastClickedButtonHideBannerMs = System.currentTimeMillis();
		
		showToastAboutWatchVideoAdIfApplicable();
	}

	private void showToastAboutWatchVideoAdIfApplicable() {
		// The toast shows only when video ads exist and one is ready, and at most once every 10
		// minutes (600000 ms); the stamp starts at 0, so the first close click can show it.
		if(this.jigsawGame.runtimeManager.isImplementedVideoAd() 
				&& this.jigsawGame.runtimeManager.hasVideoAdToShow()
				// Temporal blocking for the toast
				&& this.lastShownToastAboutWatchingVideoMs + 10 * 60 * 1000 <= System.currentTimeMillis()
				
			) {
			this.lastShownToastAboutWatchingVideoMs = System.currentTimeMillis();
			showToast(this.jigsawGame.translationManager.getHintWatchVideoToHideBanner());
		}
	}
	
	@Override
	public int getBannerHeight() {
		float bannerHeight = bottomBannerPanel[0].getHeight();
		if(!bottomBannerPanel[0].isVisible()) {
			bannerHeight = 0;
		}
		return (int)bannerHeight;
	}

	protected void toggleNextMiniPhotoState() {
		// Wraps with a modulo over the enum size. For example, HIDDEN (2) becomes (2 + 1) % 3 = 0,
		// VISIBLE_TOPMOST.
		int nextStateInt = (this.targetMiniPhotoState.ordinal() + 1) % JigsawMiniPhotoState.values().length;
		this.targetMiniPhotoState = JigsawMiniPhotoState.values()[nextStateInt];
		
		// This timestamp is the start of the fade-outs in both photo drawing methods.
		this.lastMiniPhotoStateChangedMs = System.currentTimeMillis();
	}

	protected void launchBrowserToPhotoInfo() {
		String photoUrl = this.jigsawGame.currentMatch.puzzleData.boardRawData.drawingAuthorUrl;
		// URLs of five characters or fewer are treated as absent.
		if(photoUrl != null && photoUrl.length() > 5) {
			this.jigsawGame.launchBrowserWithUrl(photoUrl);
		}
	}

	@Override
	public void renderInner(float delta) {
		if(jigsawGame.currentMatch == null) {
			return;
		}
		
		cameraMatch.update();
		updateCameraPositionFence();
		updateCameraZoomAnimation();
		updateDebugRemoveAdsAfter1minIfApplicable();

		updateBannerPanelSizeIfNeeded();
		updateMatchStartPieceAnimationIfNeeded();
		updateClockAndDrawIt(delta);
		
		updateSnapAllPiecesIfNeeded();
		updateMovePiecesInsideScreenIfApplicable();
		updateMoveLastPieceAndLockZoomIfApplicable(); 
		updateShowZoomTriesDialogIfApplicable();
		
		updateMatchAnalyticsIfApplicable();
		updateScreenToLandscapeOrPortraitIfApplicable();
		
		this.jigsawGame.interMatchManager.saveMatchDebugByTime();
		
		mainStage.act(delta);

		drawLinenBackgroundOnHudCamera();
		
		// Draw world-batch (Background & pieces & trophy & photo...)
		matchWorldBatch.setProjectionMatrix(cameraMatch.combined);
		
		matchWorldBatch.begin();
	
		drawInnerBorderOnWorldBatch();
		drawPhotoUnderPiecesIfApplicableOnWorldBatch();
		// The shadow pass runs completely before the piece pass, so no shadow is ever drawn over
		// another piece.
		drawPiecesOnWorldBatch(delta, true);
		drawPiecesOnWorldBatch(delta, false);
		
		drawMiniPhotoOverPiecesIfApplicableOnWorldBatch();
		drawBigMatchEndPhotoOverPiecesIfApplicableOnWorldBatch();
		
		// Ending world-batch
		matchWorldBatch.end();
		
		mainStage.draw(); 
		
		// Frame cap: under 400 ms since the last touch allows 60 fps (16.7 ms per frame), under
		// 3.5 s allows 30, otherwise 20 (50 ms). The sleep is the frame budget minus the last
		// frame time; for example, idle with a 20 ms frame sleeps 30 ms. Gaps under 3 ms are not
		// slept.
		final long timeSinceLastTouchMs = System.currentTimeMillis() - this.lastTouchMs;
		final float currentMaxFPS;
		if(timeSinceLastTouchMs < 400) {
			currentMaxFPS = 60.0f;
		}
		else if(timeSinceLastTouchMs < 3500) {
			currentMaxFPS = 30.0f;
		}
		else {
			currentMaxFPS = 20.0f;
		}
		final float sleepMs = (1000.0f / currentMaxFPS);
		
		try {
			int diff = (int)(sleepMs - (Gdx.graphics.getDeltaTime() * 1000));
			if(diff >= 3) {
				Thread.sleep((int)diff);
			}
		} catch (Exception ignore) {}
		
		if(JigsawConfigDebug.is_LOGGING_FPS()) {
			// Created only the first time FPS logging is found enabled; FPSLogger writes at most
			// about once per second.
			if(this.fpsLogger == null) {
				this.fpsLogger = new FPSLogger();
			}
			this.fpsLogger.log();
		}
	}

	private void updateScreenToLandscapeOrPortraitIfApplicable() {
		if(JigsawConfigDebug.is_DEBUG_ENABLE_LANDSCAPE_MODE()) {
			updateCountOfScreenRotationDetection();
		}
	}

	/**
	 * Samples the accelerometer every 300 ms. An X reading of 5 or more counts as LANDSCAPE_LEFT,
	 * -5 or less as LANDSCAPE_RIGHT, anything in between as PORTRAIT; the sample then goes into
	 * the ring buffer.
	 */
	private void updateCountOfScreenRotationDetection() {

		final long LOG_PERIOD = 300;
		
		if(this.lastLogScreenRotationMs + LOG_PERIOD <= System.currentTimeMillis()) {
			this.lastLogScreenRotationMs = System.currentTimeMillis();

			float degAccelX = Gdx.input.getAccelerometerX();
			JigsawScreenRotation measuredScreenRotation = JigsawScreenRotation.PORTRAIT;

			final float MIN_ACCEL = 5.0f;
			
			if(Math.abs(degAccelX) >= MIN_ACCEL) {
				if(degAccelX > 0) {
					measuredScreenRotation = JigsawScreenRotation.LANDSCAPE_LEFT; 
				}
				else {
					measuredScreenRotation = JigsawScreenRotation.LANDSCAPE_RIGHT; 
				}
			}
			
			JigsawScreenRotation desiredScreenRot = this.desiredScreenRotation;
			
			addMeasuredScreenRotation(measuredScreenRotation);
		}
	}

	/**
	 * Writes the sample at the current slot and wraps the index at 10. A landscape side wins only
	 * with more than 5 of the 10 slots; unfilled slots are null and count for nothing, so early on
	 * the result stays PORTRAIT.
	 */
	private void addMeasuredScreenRotation(JigsawScreenRotation measuredScreenRotation) {

		this.screenRotationMeasures[this.currentScreenRotationMeasureIndex] = measuredScreenRotation;
		
		this.currentScreenRotationMeasureIndex++;
		if(this.currentScreenRotationMeasureIndex >= this.screenRotationMeasures.length) {
			this.currentScreenRotationMeasureIndex = 0;
		}
		
		int countOfPortrait = 0;
		int countOfLandscapeRight = 0;
		int countOfLandscapeLeft = 0;
		for(int i = 0; i < this.screenRotationMeasures.length; i++) {
			if(this.screenRotationMeasures[i] == JigsawScreenRotation.PORTRAIT) {
				countOfPortrait++;
			}
			else if(this.screenRotationMeasures[i] == JigsawScreenRotation.LANDSCAPE_RIGHT) {
				countOfLandscapeRight++;
			}
			else if(this.screenRotationMeasures[i] == JigsawScreenRotation.LANDSCAPE_LEFT) {
				countOfLandscapeLeft++;
			}
		}
		
		if(countOfLandscapeRight > this.screenRotationMeasures.length / 2) {
			this.desiredScreenRotation = JigsawScreenRotation.LANDSCAPE_RIGHT;
		}
		else if(countOfLandscapeLeft > this.screenRotationMeasures.length / 2) {
			this.desiredScreenRotation = JigsawScreenRotation.LANDSCAPE_LEFT;
		}
		else {
			this.desiredScreenRotation = JigsawScreenRotation.PORTRAIT;
		}
	}

	/**
	 * Debug path: after 70 seconds of play it grants a remove-ads purchase exactly once per
	 * screen, through the same setAllPurchasedItems path that real purchases feed.
	 */
	private void updateDebugRemoveAdsAfter1minIfApplicable() {
		if(!JigsawConfigDebug.is_DEBUG_REMOVE_ADS_AFTER_1MIN_OF_MATCH() || 
				this.hasDebugFakedAdsRemoved ||
				jigsawGame.currentMatch.totalSecondsPlayed < 70) {
			return;
		}
			
		this.hasDebugFakedAdsRemoved = true;

		ArrayList<JigsawIapPurchasableItemType> fakePurchase = new ArrayList<JigsawIapPurchasableItemType>();
		fakePurchase.add(JigsawIapPurchasableItemType.jig_remove_ads_v1);
		
		jigsawGame.setAllPurchasedItems(fakePurchase);
	}

	@Override
	public void sendAnalyticsScreen() {
	
	}

	private void updateMatchAnalyticsIfApplicable() {
		// It sends it every 52 seconds at least 
		if(this.lastSentMatchAnalyticsMs + 52 * 1000 <= System.currentTimeMillis()) {
			this.lastSentMatchAnalyticsMs = System.currentTimeMillis();
			
			try {
				String puzzleTheme = jigsawGame.currentMatch.puzzleData.puzzleTheme.name();
				
				int numberOfMatchesFinished = jigsawGame.prefsManager.getNumberOfMatchesFinished();
				
				if(numberOfMatchesFinished == 0) {
					puzzleTheme = "NEWPLAYER_" + puzzleTheme;
				}
				
				jigsawGame.runtimeManager.sendAnalyticsScreenView("Match_" + puzzleTheme);
			}
			catch (Exception e) {
				JigsawErrorManager.logHandledException("MATCH_TRACK_EXCEPT", e);
				if(jigsawGame != null && jigsawGame.runtimeManager != null) {
					jigsawGame.runtimeManager.reportFirebaseError("MATCH_TRACK_EXCEPT", e);
				}
			}
			
		}
	}
	
	private void updateMoveLastPieceAndLockZoomIfApplicable() {
		// Enters the last-piece mode once, 7 seconds after the match reported a single missing
		// piece.
		if(jigsawGame.currentMatch.isMissingOnlyOnePiece && 
				!jigsawGame.currentMatch.isOnMissingOnlyOnePieceMode &&
				jigsawGame.currentMatch.missingOnlyOnePieceStartMs + 7000 <= System.currentTimeMillis()) {
			initializeMissingOnlyOnePieceMode();
		}
	}

	/**
	 * Locks zoom, eases the camera back to the fitted view, and sends the one loose piece to
	 * 1300,2000, horizontally centred and 200 units above the inner board's top edge at 1800. The
	 * break leaves only the column loop, so with exactly one unsnapped piece the scan still finds
	 * it.
	 */
	private void initializeMissingOnlyOnePieceMode() {
		jigsawGame.currentMatch.isOnMissingOnlyOnePieceMode = true;
		this.jigsawGame.prefsManager.setZoomLocked(true);
		
		resetZoomToLockedStatus();
		
		JigsawPieceRawData missingPiece = null;
		for(int line = 0; line < jigsawGame.currentMatch.puzzleData.size.sidePieces; line++) {
			for(int col = 0; col < jigsawGame.currentMatch.puzzleData.size.sidePieces; col++) {
				if(!jigsawGame.currentMatch.puzzleData.puzzlePieces[line][col].snappedToBoard) {
					missingPiece = jigsawGame.currentMatch.puzzleData.puzzlePieces[line][col];
					break;
				}
			}
		}
		
		// Move it to middle-top
		if(missingPiece == null) {
			Gdx.app.log(this.getClass().getName(), "initializeMissingOnlyOnePieceMode: Failed to find missing piece?");
		}
		else {
			missingPiece.animTargetPosCenterX = 1300;
			missingPiece.animTargetPosCenterY = 2000;
		}
	}

	private void updateMovePiecesInsideScreenIfApplicable() {
		// Checks every 5 seconds, or every second during the first 3 seconds played, so stray
		// pieces from the scatter are pulled back quickly.
		int delayMs = 5000;
		if(jigsawGame.currentMatch.totalSecondsPlayed <= 3) {
			delayMs = 1000;
		}
		if(this.lastCheckMovePiecesInsideScreenMs + delayMs <= System.currentTimeMillis()) {
			this.lastCheckMovePiecesInsideScreenMs = System.currentTimeMillis();
			movePiecesFromOutsideScreenIfApplicable();
		}
	}

	private void updateSnapAllPiecesIfNeeded() {
		// Fires only while the pending stamp is positive and not earlier than now, with no piece
		// being dragged. It clears the stamp before snapping, so one request snaps once.
		if(jigsawGame.intraMatchManager.pendingTryToSnapAllPiecesMs > 0 &&
				jigsawGame.currentMatch != null && !jigsawGame.currentMatch.finished &&
				!jigsawGame.currentMatch.isAnimatingMatchStart &&
				this.jigsawInputHandler.getDragMode() != JigsawDragState.DRAGGING_PIECE &&
				jigsawGame.intraMatchManager.pendingTryToSnapAllPiecesMs >= System.currentTimeMillis()
				) {
			jigsawGame.intraMatchManager.pendingTryToSnapAllPiecesMs = 0;
			jigsawGame.intraMatchManager.tryToSnapAllPieces(true);
		}
	}

	/**
	 * Every 14 ms the zoom moves 1/14 of the remaining distance and stops within 0.01 of the
	 * target. For example, 0.944 toward 1.096 first steps by about 0.0109. It goes through
	 * updateMatchCameraZoom with isHumanZoom false, so the min/max clamp applies but the animation
	 * is not cancelled.
	 */
	private void updateCameraZoomAnimation() {
		if(animTargetZoom <= 0) {
			return;
		}
		
		final long ANIM_STEP_MS = 14;
		
		if(this.lastZoomAnimChangeMs + ANIM_STEP_MS <= System.currentTimeMillis()) {
			this.lastZoomAnimChangeMs = System.currentTimeMillis();
			
			float deltaZoom = (animTargetZoom - cameraMatch.zoom) / 14.0f;
			updateMatchCameraZoom(cameraMatch.zoom + deltaZoom, false);
			
			if(Math.abs(cameraMatch.zoom - animTargetZoom) < 0.01f) {
				this.animTargetZoom = 0f;
				if(isDoingMatchStartZoomAnim) {
					finishMatchStartZoomAnimation();
				}
			}
		}
		
	}

	private void drawBigMatchEndPhotoOverPiecesIfApplicableOnWorldBatch() {
		if(!this.jigsawGame.currentMatch.isAnimatingMatchEnd ||
				this.jigsawGame.currentMatch.matchEndAnimationBeginMs <= 0) {
			return;
		}
		final long MS_PER_SECOND = 1000;
		
		long timeSinceAnimBeginMs = System.currentTimeMillis() - this.jigsawGame.currentMatch.matchEndAnimationBeginMs;
		if(timeSinceAnimBeginMs < 0) {
			return;
		}
		
		// Alpha is elapsed time over the fade length, clamped to 0..1; after the first second the
		// photo stays fully opaque over the pieces.
		float bigPhotoAlpha = timeSinceAnimBeginMs / (MS_PER_SECOND * ANIM_MATCH_END_PHOTO_FADE_IN_SECONDS);
		if(bigPhotoAlpha < 0) {
			bigPhotoAlpha = 0;
		}
		if(bigPhotoAlpha > 1) {
			bigPhotoAlpha = 1;
		}
		
		drawMiniPhotoWithAlphaOnWorldBatch(bigPhotoAlpha, true);
	}

	/**
	 * In VISIBLE_BOTTOM a topmost copy fades out over MINI_PHOTO_FADE_OUT_MS after the change; the
	 * alpha is the remaining fraction, so halfway through the fade it is 0.5.
	 */
	private void drawMiniPhotoOverPiecesIfApplicableOnWorldBatch() {
		if(targetMiniPhotoState == JigsawMiniPhotoState.VISIBLE_TOPMOST) {
			drawMiniPhotoWithAlphaOnWorldBatch(1.0f, false);
		}
		else if(targetMiniPhotoState == JigsawMiniPhotoState.VISIBLE_BOTTOM) {
			
			long timeSinceClickMs = System.currentTimeMillis() - this.lastMiniPhotoStateChangedMs;
			if(timeSinceClickMs < 0) {
				return;
			}
			
			if(timeSinceClickMs > JigsawConfigConstants.MINI_PHOTO_FADE_OUT_MS) {
				return;
			}
			
			float miniPhotoAlpha = (JigsawConfigConstants.MINI_PHOTO_FADE_OUT_MS - timeSinceClickMs) / (float)JigsawConfigConstants.MINI_PHOTO_FADE_OUT_MS;
			if(miniPhotoAlpha < 0) {
				miniPhotoAlpha = 0;
			}
			if(miniPhotoAlpha > 1) {
				miniPhotoAlpha = 1;
			}
			
			drawMiniPhotoWithAlphaOnWorldBatch(miniPhotoAlpha, false);
		}
	}

	/**
	 * Draws before the pieces, so it appears under them. In HIDDEN it fades the under-piece copy
	 * out with the same timing the topmost copy uses in VISIBLE_BOTTOM.
	 */
	private void drawPhotoUnderPiecesIfApplicableOnWorldBatch() {

		if(targetMiniPhotoState == JigsawMiniPhotoState.VISIBLE_TOPMOST) {
			// Nothing
		}
		else if(targetMiniPhotoState == JigsawMiniPhotoState.VISIBLE_BOTTOM) {
			drawMiniPhotoWithAlphaOnWorldBatch(1.0f, false);
		}
		else {
			long timeSinceClickMs = System.currentTimeMillis() - this.lastMiniPhotoStateChangedMs;
			if(timeSinceClickMs < 0) {
				return;
			}
			
			if(timeSinceClickMs > JigsawConfigConstants.MINI_PHOTO_FADE_OUT_MS) {
				return;
			}
			
			float miniPhotoAlpha = (JigsawConfigConstants.MINI_PHOTO_FADE_OUT_MS - timeSinceClickMs) / (float)JigsawConfigConstants.MINI_PHOTO_FADE_OUT_MS;
			if(miniPhotoAlpha < 0) {
				miniPhotoAlpha = 0;
			}
			if(miniPhotoAlpha > 1) {
				miniPhotoAlpha = 1;
			}
			
			drawMiniPhotoWithAlphaOnWorldBatch(miniPhotoAlpha, false);
		}
	}

	/**
	 * The big photo is drawn without the border. Alpha stays on the Sprite between draws, so it is
	 * set before every draw.
	 */
	private void drawMiniPhotoWithAlphaOnWorldBatch(float miniOrBigPhotoAlpha, boolean isBigPhoto) {
		Sprite photoSprite = this.miniPhotoSprite;
		Sprite photoBorderSprite = this.miniPhotoBorderSprite;
		
		if(isBigPhoto) {
			photoSprite = this.bigPhotoSprite;
			photoBorderSprite = null;
		}
		
		if(photoBorderSprite != null) {
			photoBorderSprite.setAlpha(miniOrBigPhotoAlpha);
			photoBorderSprite.draw(matchWorldBatch);
		}
		
		photoSprite.setAlpha(miniOrBigPhotoAlpha);
		photoSprite.draw(matchWorldBatch);
	}

	/**
	 * Clamps the camera centre, not its edges, to 0..MATCH_BOARD_OUTER_SIZE, so at high zoom the
	 * view can still reach past the outer area.
	 */
	private void updateCameraPositionFence() {
		Vector3 cameraPos = cameraMatch.position;
		if(cameraPos.x < 0) {
			cameraPos.x = 0;
		}
		if(cameraPos.x > JigsawConfigConstants.MATCH_BOARD_OUTER_SIZE) {
			cameraPos.x = JigsawConfigConstants.MATCH_BOARD_OUTER_SIZE;
		}
		if(cameraPos.y < 0) {
			cameraPos.y = 0;
		}
		if(cameraPos.y > JigsawConfigConstants.MATCH_BOARD_OUTER_SIZE) {
			cameraPos.y = JigsawConfigConstants.MATCH_BOARD_OUTER_SIZE;
		}
		
		cameraMatch.update();
	}

	/**
	 * Counts only while playing: not during start or end animation, not after the match is
	 * finished, not while an ad is in the foreground or the pause panel is shown. For example, an
	 * accumulator of 1.2 drops to 0.2 and adds one second.
	 */
	private void updateClockAndDrawIt(float delta) {
		if(jigsawGame.currentMatch == null || jigsawGame.currentMatch.isAnimatingMatchStart || jigsawGame.currentMatch.isAnimatingMatchEnd || jigsawGame.currentMatch.finished) {
			return; // We don't increment the clock ^_^
		}
		
		this.clockTimeAccumulatorSeconds += delta;
		
		if(this.clockTimeAccumulatorSeconds < 0) {
			this.clockTimeAccumulatorSeconds = 0;
		}
		// A jump to 2 or more, such as after a long stall, is dropped rather than counted, so the
		// clock never jumps by several seconds.
		if(this.clockTimeAccumulatorSeconds >= 2) { // Just in case it missed the addition
			this.clockTimeAccumulatorSeconds = 0;
		}
		
		if(this.clockTimeAccumulatorSeconds < 1) {
			return;
		}
		
		if(jigsawGame.runtimeManager.isAdRunningOnForeground()) {
			this.clockTimeAccumulatorSeconds = 0;
			return;
		}
		
		if(configPanel != null && configPanel.isVisible()) {
			this.clockTimeAccumulatorSeconds = 0;
			return;
		}
		
		this.clockTimeAccumulatorSeconds -= 1;
		
		jigsawGame.currentMatch.totalSecondsPlayed++;
		
		updateClockLabel();
	}

	private void updateClockLabel() {
		topClockLabel.setText(JigsawUtil.formatTime(jigsawGame.currentMatch.totalSecondsPlayed));
	}

	/**
	 * Sends pieces out one at a time, every timePerPieceMs, and the while loop catches up on any
	 * missed steps. If the last step is older than 3 s, for example after pausing, the base time
	 * is reset so no burst follows. When the index passes the last piece, it hands over to
	 * finishMatchStartAnimationIfApplicable.
	 */
	private void updateMatchStartPieceAnimationIfNeeded() {
		if(jigsawGame.currentMatch == null || 
				jigsawGame.currentMatch.animatingMatchStartPieceIndex < 0 || 
				!jigsawGame.currentMatch.isAnimatingMatchStart || 
				(configPanel != null && configPanel.isVisible())
				) {
			return;
		}
		if(jigsawGame.currentMatch.animatingMatchStartPieceIndex >= jigsawGame.currentMatch.puzzleData.size.totalPieces) {
			// Finish!
			finishMatchStartAnimationIfApplicable();
			return;
		}
		
		// Keeps the frame cap at 60 fps for the whole scatter, as if the user were touching.
		this.lastTouchMs = System.currentTimeMillis();
		
		if(this.lastAnimMatchStartPieceMs <= 0 || this.lastAnimMatchStartPieceMs + 3000 < System.currentTimeMillis()) {
			this.lastAnimMatchStartPieceMs = System.currentTimeMillis();
		}
		
		// Animate a new piece
		// The scatter aims to finish in about 4 s, but takes no more than 50 ms per piece; 36
		// pieces gives 111 ms, capped to 50.
		long timePerPieceMs = (long)(JigsawConfigConstants.ANIM_MATCH_START_MAX_DELAY_MS / jigsawGame.currentMatch.puzzleData.size.totalPieces);
				
		if(timePerPieceMs > JigsawConfigConstants.ANIM_MATCH_START_MAXIMUM_TIME_PER_PIECE_MS) {
			timePerPieceMs = JigsawConfigConstants.ANIM_MATCH_START_MAXIMUM_TIME_PER_PIECE_MS;
		}
		
		// Randomly around the world center, leaving room for the banner
		// Pieces must land outside the inner board <800..1800> x <800..1800>
		final int totalWidth = 1160;
		final int totalHeight = 1760;
		int bannerHeightPixels = 0;
		if(!this.jigsawGame.adsManager.isAdsRemoved()) {
			bannerHeightPixels = 100;
		}
		
		float pieceInnerSize = 1000.0f / jigsawGame.currentMatch.puzzleData.size.sidePieces;
		
		
		final int invalidAreaMin = (int)(800.0f - 0.4f * pieceInnerSize);
		final int invalidAreaMax = (int)(1800.0f + 0.4f * pieceInnerSize);
		
		while(this.lastAnimMatchStartPieceMs + timePerPieceMs < System.currentTimeMillis() && jigsawGame.currentMatch.animatingMatchStartPieceIndex < jigsawGame.currentMatch.puzzleData.size.totalPieces) {
			this.lastAnimMatchStartPieceMs += timePerPieceMs;
			
			JigsawPieceRawData pieceRaw = jigsawGame.currentMatch.puzzleData.getPuzzlePieceByIndex(jigsawGame.currentMatch.animatingMatchStartPieceIndex);
			if(pieceRaw == null) {
				Gdx.app.log(this.getClass().getName(), "updateMatchStartPieceAnimationIfNeeded: Error, null piece?? Index = " + jigsawGame.currentMatch.animatingMatchStartPieceIndex);
				// Something failed!
				return;
			}
			
			int targetX = -1;
			int targetY = -1;
			
			int numOverlaps = 0;
			// Rejected spots are retried with no limit. After 12 overlap rejections the overlap
			// test is skipped, so crowded boards still place every piece.
			while(targetX < 0) {
				int randX = (int)(1300.0f - totalWidth / 2.0f + rand.nextInt(totalWidth));
				int randY = (int)(1300.0f - totalHeight / 2.0f + bannerHeightPixels + rand.nextInt(totalHeight - bannerHeightPixels));
				if(randX >= invalidAreaMin && randX <= invalidAreaMax && randY >= invalidAreaMin && randY <= invalidAreaMax) {
					continue; // Invalid X or Y position
				}
				
				// Check overlap of the piece with anyone below
				if(numOverlaps < 12) {
					if(this.checkPieceOverlapOnMatchStartAnim(jigsawGame.currentMatch.animatingMatchStartPieceIndex, randX, randY, pieceInnerSize)) {
						numOverlaps++;
						continue;
					}
				}
				
				targetX = randX;
				targetY = randY;
				break;
			}
			
			pieceRaw.animTargetPosCenterX = targetX;
			pieceRaw.animTargetPosCenterY = targetY;
			// Each piece's flight to its target lasts 300 ms.
			pieceRaw.animTargetEndTimeMs = System.currentTimeMillis() + 300;
			pieceRaw.animTargetRotation = JigsawPieceRotation.NO_ROTATION;
			if(jigsawGame.currentMatch.puzzleData.hasPieceRotation) {
				pieceRaw.animTargetRotation = JigsawPieceRotation.values()[rand.nextInt(JigsawPieceRotation.values().length)];
			}
			// Random layer 2..21 mixes the pieces; values above 1 also let
			// drawPieceShadowIfApplicable tell scattered pieces from ones still waiting.
			pieceRaw.zOrder = 2 + rand.nextInt(20);
			
			jigsawGame.currentMatch.animatingMatchStartPieceIndex++;
			
			// The z-ordered list is re-sorted on every tenth piece (indices 3, 13, 23 and so on)
			// instead of after each one.
			if(jigsawGame.currentMatch.animatingMatchStartPieceIndex % 10 == 3) {
				jigsawGame.currentMatch.puzzleData.sortZOrderedList();
			}
		}
	}

	/** Returns TRUE if it overlaps with an older piece (below in the ZOrder) */
	private boolean checkPieceOverlapOnMatchStartAnim(int pieceMaxIndex, int pieceX, int pieceY, float pieceInnerSize) {
		float innerSize = pieceInnerSize * 0.7f;
		
		boolean overlaps = false;
		int checkingIndex = 0;
		
		final JigsawPuzzleRawData puzzleData = this.jigsawGame.currentMatch.puzzleData;
		
		check_piece_overlap_main_loop:
		for(int line = 0; line < puzzleData.size.sidePieces; line++) {
			for(int col = 0; col < puzzleData.size.sidePieces; col++) {
				if(checkingIndex >= pieceMaxIndex - 1) {
					break check_piece_overlap_main_loop;
				}
				
				checkingIndex++;
				
				// Check overlap of the piece
				JigsawPieceRawData refPiece = puzzleData.puzzlePieces[line][col];
				
				if(Math.abs(refPiece.animTargetPosCenterX - pieceX) < innerSize &&
						Math.abs(refPiece.animTargetPosCenterY - pieceY) < innerSize) {
					overlaps = true;
					break check_piece_overlap_main_loop;
				}
			}
		}
		
		return overlaps;
	}
	
	/**
	 * Returns early while any piece still has a positive animTargetEndTimeMs. Once none do, it
	 * leaves start mode, snaps, re-sorts and starts the zoom-in.
	 */
	private void finishMatchStartAnimationIfApplicable() {
		final JigsawPuzzleRawData puzzleData = this.jigsawGame.currentMatch.puzzleData;
		
		for(int i = puzzleData.size.totalPieces - 1; i >= 0; i--) {
			JigsawPieceRawData pieceRaw = puzzleData.getPuzzlePieceByIndex(i);
			if(pieceRaw != null && pieceRaw.animTargetEndTimeMs > 0) {
				return;
			}
		}
		
		// All pieces over => Enable normal mode
		jigsawGame.currentMatch.isAnimatingMatchStart = false;
		
		jigsawGame.intraMatchManager.tryToSnapAllPieces(true);
		jigsawGame.currentMatch.puzzleData.sortZOrderedList();
		
		// Autozoom (aka trigger animation)
		beginMatchStartZoomAnimation();
	}

	/** Set the proper size of the banner bottom background panels */
	private void updateBannerPanelSizeIfNeeded() {
		final long UPDATE_BAR_SIZE_MS = 1000;
		
		if(this.lastUpdateBannerPanelMs + UPDATE_BAR_SIZE_MS > System.currentTimeMillis()) {
			return; // Not yet
		}
		
		// Update it!
		this.lastUpdateBannerPanelMs = System.currentTimeMillis();

		if(jigsawGame.adsManager.isAdsRemoved() || jigsawGame.currentMatch.totalSecondsPlayed <= 5) {
			// No ads or initial small time? Then no banner
			setBannerBkgPanelVisibility(false);
			bottomCloseBannerBtn.setVisible(false);
			jigsawGame.adsManager.hideBanner();
			return;
		}
		
		// Show!

		if(!hasTriedToShowBanner) {
			// The first showBanner call on this screen happens here; later passes call showBanner
			// again each second while the banner should be up.
			hasTriedToShowBanner = true;
			this.jigsawGame.adsManager.showBanner();
		}
		
		
		// Temporal: User clicked the "close banner" button
		if(this.jigsawGame.adsManager.shouldBannerBeInvisibleDueToCloseBtnOrVideoWatched()) {
			jigsawGame.adsManager.hideBanner();
			setBannerBkgPanelVisibility(false);
			bottomCloseBannerBtn.setVisible(false);
			return;
		}
		
		// Is banner visible?
		jigsawGame.adsManager.showBanner();
		float bannerHeightPercent = jigsawGame.adsManager.getVisibleBannerHeightPercent();
		// Exact float comparison detects changes, so a steady banner causes no relayout.
		if(bannerHeightPercent != lastBannerHeightPercent) {
			debugUpdateFakeBannerSizeIfApplicable(bannerHeightPercent);
			
			// Is banner changing?
			lastBannerHeightPercent = bannerHeightPercent;
			setBannerBkgPanelVisibility(bannerHeightPercent >= 1f);
			bottomCloseBannerBtn.setVisible(bannerHeightPercent >= 1f);
			// Keeps the close button hidden for TIME_CLOSE_BANNER_BUTTON_CLICKABLE_MS after its
			// last click.
			if(jigsawGame.adsManager.lastClickedButtonHideBannerMs + JigsawConfigConstants.TIME_CLOSE_BANNER_BUTTON_CLICKABLE_MS > System.currentTimeMillis()) {
				bottomCloseBannerBtn.setVisible(false);
			}
			if(bannerHeightPercent >= 1) { // Full show
				// Tile height is the screen height times (extra border + banner percent) / 100;
				// for example, 8% plus 2% extra on 1920 gives 192.
				setBannerBkgPanelHeight(getScreenHeight() * (JigsawConfigConstants.BANNER_EXTRA_BORDER_PERCENT + bannerHeightPercent) / 100f);
				
				float closeBtnPosX = getScreenWidth() - bottomCloseBannerBtn.getWidth() * 0.80f;
				
				// Should we move the button to the top-left?
				if((System.currentTimeMillis() % 120000) < 60000) {
					closeBtnPosX = -bottomCloseBannerBtn.getWidth() * 0.20f;
				}
				
				bottomCloseBannerBtn.setPosition(closeBtnPosX, bottomBannerPanel[0].getHeight() - bottomCloseBannerBtn.getHeight() * 0.20f);
			}
		}
	}
	
	private void debugUpdateFakeBannerSizeIfApplicable(float bannerHeightPercent) {
		if(bottomBannerFakeDraw == null) {
			return;
		}
		
		// Percent of screen height; for example, 8% of 1920 gives 153.6.
		bottomBannerFakeDraw.setHeight(bannerHeightPercent / 100f * this.getScreenHeight());
	}

	private void setBannerBkgPanelHeight(float newHeight) {
		for(Image elem : bottomBannerPanel) {
			elem.setHeight(newHeight);
		}
	}

	private void setBannerBkgPanelVisibility(boolean newVisibility) {
		for(Image elem : bottomBannerPanel) {
			elem.setVisible(newVisibility);
		}
		
		if(bottomBannerFakeDraw != null) {
			bottomBannerFakeDraw.setVisible(newVisibility);
		}
	}


	private void drawInnerBorderOnWorldBatch() {
		// The border image spans 754..1846, leaving 46 units around each side of the 800..1800
		// inner board.
		matchWorldBatch.draw(jigsawGame.texManager.matchNewInnerSquare, 754, 754, 1092, 1092);
	}

	/**
	 * Clears to white, then draws two columns by three rows of linen tiles in HUD coordinates,
	 * tinted with the match background colour. Each tile is enlarged by 80 pixels plus a little
	 * with zoom and starts at -40, so shifting never shows a gap.
	 */
	private void drawLinenBackgroundOnHudCamera() {
		Gdx.gl.glClearColor(1, 1, 1, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		
		float colorRed = jigsawGame.currentMatch.desiredBackground.colorRed;
		float colorGreen = jigsawGame.currentMatch.desiredBackground.colorGreen;
		float colorBlue = jigsawGame.currentMatch.desiredBackground.colorBlue;
		
		Batch batch = matchWorldBatch;
		
		batch.setProjectionMatrix(mainStage.getCamera().combined);
		
		batch.begin();
		
		// Draw linen background at the bottom of everything
		batch.setColor(colorRed, colorGreen, colorBlue, 1.0f);
		
		// Shift the linen slightly with the camera to give a parallax effect
		final float cameraMoveFactorX = cameraMatch.position.x / JigsawConfigConstants.MATCH_BOARD_OUTER_SIZE;
		final float cameraMoveFactorY = cameraMatch.position.y / JigsawConfigConstants.MATCH_BOARD_OUTER_SIZE;
		
		// Shift runs from -MAX when the camera is at 0 to +MAX at the outer size, and is 0 at the
		// centre 1300 if the outer size is 2600.
		float linenCameraShiftX = -JigsawConfigConstants.MATCH_LINEN_MAX_MOVE_ANIM + 2 * cameraMoveFactorX * JigsawConfigConstants.MATCH_LINEN_MAX_MOVE_ANIM;
		float linenCameraShiftY = -JigsawConfigConstants.MATCH_LINEN_MAX_MOVE_ANIM + 2 * cameraMoveFactorY * JigsawConfigConstants.MATCH_LINEN_MAX_MOVE_ANIM;
		
		float deltaExtraZoomSize = (cameraMatch.zoom / cameraMaxZoom) * 10;
		
		float deltaX = (this.getScreenWidth() + 80 + deltaExtraZoomSize) / 2.0f;
		float deltaY = (this.getScreenHeight() + 80 + deltaExtraZoomSize) / 3.0f;

		for(int i = 0; i < 3; i++) {
			float posY = i * deltaY - 40 - linenCameraShiftY;
			
			for(int j = 0; j < 2; j++) {
				float posX = j * deltaX - 40 - linenCameraShiftX;

				batch.draw(jigsawGame.texManager.commonNewMatchLinenBkg, posX, posY, deltaX, deltaY);
			}
		}
		
		batch.end();
		
		// Reset color (or the GUI could look funny)
		batch.setColor(1, 1, 1, 1);
	}
	
	/**
	 * Draws in zOrderedPieces order, so later pieces cover earlier ones. Outer size is the inner
	 * cell times 1.6216, which leaves room for the tabs; for example, 10 per side gives 162.16.
	 * Movement and rotation steps are per-second speeds times delta.
	 */
	private void drawPiecesOnWorldBatch(float delta, boolean isShadow) {
		
		// Can't draw shadows if we have too many
		if(isShadow && (jigsawGame.currentMatch.puzzleData.size.totalPieces > JigsawConfigConstants.MAX_NUM_PIECES_TO_DRAW_SHADOW.totalPieces)) {
			return;
		}
		
		final int sidePieces = jigsawGame.currentMatch.puzzleData.size.sidePieces;
		final float pieceOuterSize = (1000.0f / sidePieces) * 1.6216216f;
		final float maxMove = delta * JigsawConfigConstants.ANIM_SPEED_PIECE_MOVE_PER_SEC;
		final float maxRotate = delta * JigsawConfigConstants.ANIM_SPEED_PIECE_ROTATE_PER_SEC;
		final float pieceOuterHalfSize = pieceOuterSize / 2;
		
		for(JigsawPieceRawData pieceRaw : jigsawGame.currentMatch.puzzleData.zOrderedPieces) {
			// Piece animation is advanced inside the drawing loop, so positions move only while
			// the screen renders.
			jigsawGame.intraMatchManager.updatePieceAnimation(pieceRaw, maxMove, maxRotate, delta);
			
			float clockwiseRotation = 0f;
			if(pieceRaw.animCurrentRotationDegrees != 0) {
				// Stored rotation is clockwise; the batch turns counter-clockwise, so it gets the
				// rest of the full turn.
				clockwiseRotation = 360f - pieceRaw.animCurrentRotationDegrees;
				
				// Don't rotate something with 359.99999 degrees
				if(JigsawUtil.angleNearZero(clockwiseRotation)) {
					clockwiseRotation = 0;
				}
			}
			
			if(isShadow) {
				drawPieceShadowIfApplicable(matchWorldBatch, pieceRaw, clockwiseRotation, pieceOuterSize, pieceOuterHalfSize);
			}
			else {
				drawHighlightPieceIfApplicable(matchWorldBatch, pieceRaw, clockwiseRotation, pieceOuterSize, pieceOuterHalfSize);
				
				// Origin at the half size rotates the piece about its centre.
				matchWorldBatch.draw(pieceRaw.pieceImage.getTexture(), 
						pieceRaw.posCenterX - pieceOuterHalfSize, pieceRaw.posCenterY - pieceOuterHalfSize, pieceOuterHalfSize, pieceOuterHalfSize,
						pieceOuterSize, pieceOuterSize, 1f, 1f, clockwiseRotation);
			}
		}
		
		
	}

	/**
	 * Shadows are tinted copies shifted right and down by 4% of the half size; for example, half
	 * 81 gives about 3.2 units. Puzzles up to half the shadow limit get a fainter second copy at
	 * 7%. The batch colour is reset after, since it persists.
	 */
	private void drawPieceShadowIfApplicable(SpriteBatch matchWorldBatch, JigsawPieceRawData pieceRaw, float clockwiseRotation,
			final float pieceOuterSize, final float pieceOuterHalfSize) {
		if(jigsawGame.currentMatch.puzzleData.size.totalPieces > JigsawConfigConstants.MAX_NUM_PIECES_TO_DRAW_SHADOW.totalPieces) {
			return;
		}
		// Skips snapped pieces and, during the scatter, pieces with z-order 1 or below, which have
		// not been sent out yet.
		if(pieceRaw.snappedToBoard || (jigsawGame.currentMatch.isAnimatingMatchStart && pieceRaw.zOrder <= 1)) {
			return; // No shadow on snapped pieces
		}
		
		matchWorldBatch.setColor(0.5f, 0.5f, 0.5f, 0.25f);
		
		final float PIECE_SHADOW_PERCENT1 = 0.96f;
		final float PIECE_SHADOW_PERCENT2 = 1.04f;
		
		matchWorldBatch.draw(pieceRaw.pieceImage.getTexture(), 
				pieceRaw.posCenterX - pieceOuterHalfSize * PIECE_SHADOW_PERCENT1, 
				pieceRaw.posCenterY - pieceOuterHalfSize * PIECE_SHADOW_PERCENT2, pieceOuterHalfSize, pieceOuterHalfSize,
				pieceOuterSize, pieceOuterSize, 1f, 1f, clockwiseRotation);
		

		if(jigsawGame.currentMatch.puzzleData.size.totalPieces <= JigsawConfigConstants.MAX_NUM_PIECES_TO_DRAW_SHADOW.totalPieces / 2) { // Second shadow only on smaller puzzles
			matchWorldBatch.setColor(0.5f, 0.5f, 0.5f, 0.1f);
			
			final float PIECE_SHADOW_PERCENT3 = 0.93f;
			final float PIECE_SHADOW_PERCENT4 = 1.07f;
			matchWorldBatch.draw(pieceRaw.pieceImage.getTexture(), 
					pieceRaw.posCenterX - pieceOuterHalfSize * PIECE_SHADOW_PERCENT3, 
					pieceRaw.posCenterY - pieceOuterHalfSize * PIECE_SHADOW_PERCENT4, pieceOuterHalfSize, pieceOuterHalfSize,
					pieceOuterSize, pieceOuterSize, 1f, 1f, clockwiseRotation);
		}
		
		matchWorldBatch.setColor(1f, 1f, 1f, 1f);
	}

	/**
	 * In highlight mode each loose piece inside the inner board gets a red copy drawn behind it,
	 * offset in one of eight directions that change every 125 ms. The radius goes 3.2, 5.2, 3.2
	 * across each second of the ~3-second cycle. Loose pieces outside the board are pulled into
	 * view instead.
	 */
	private void drawHighlightPieceIfApplicable(Batch matchWorldBatch, JigsawPieceRawData pieceRaw, float clockwiseRotation,
			final float pieceOuterSize, final float pieceOuterHalfSize) {
		if(!jigsawGame.currentMatch.isHighlightPiecesMode || pieceRaw.snappedToBoard) {
			return;
		}
		
		if(pieceRaw.posCenterX < 800 || pieceRaw.posCenterX > 1800 ||
				pieceRaw.posCenterY < 800 || pieceRaw.posCenterY > 1800) {
			moveHighlightModePieceToInsideScreenIfApplicable(pieceRaw);
			return;
		}
		
		long innerCycleMs = (System.currentTimeMillis() + pieceRaw.posLine * 137 + pieceRaw.posCol * 191) % 2999;
		
		float highlightRadius = 0;
		int highlightDirection = 0;
		if(innerCycleMs < 1000) {
			highlightRadius = 3.2f;
			highlightDirection = (int)((innerCycleMs - 0) / 125);
		}
		else if(innerCycleMs < 2000) {
			highlightRadius = 5.2f;
			highlightDirection = (int)((innerCycleMs - 1000) / 125);
		}
		else if(innerCycleMs <= 3000) {
			highlightRadius = 3.2f;
			highlightDirection = (int)((innerCycleMs - 2000) / 125);
		}
		
		float highlightDeltaX;
		float highlightDeltaY;
		
		switch(highlightDirection) {
		case 0:
			highlightDeltaX = 0; 
			highlightDeltaY = highlightRadius;
			break;
		case 1:
			highlightDeltaX = highlightRadius; 
			highlightDeltaY = highlightRadius;
			break;
		case 2:
			highlightDeltaX = +highlightRadius; 
			highlightDeltaY = 0;
			break;
		case 3:
			highlightDeltaX = +highlightRadius; 
			highlightDeltaY = -highlightRadius;
			break;
		case 4:
			highlightDeltaX = 0;
			highlightDeltaY = -highlightRadius;
			break;
		case 5:
			highlightDeltaX = -highlightRadius; 
			highlightDeltaY = -highlightRadius;
			break;
		case 6:
			highlightDeltaX = -highlightRadius; 
			highlightDeltaY = 0;
			break;
		case 7:
		case 8:
			highlightDeltaX = -highlightRadius; 
			highlightDeltaY = highlightRadius;
			break;
		default:
			return;
		}
		
		// Overdraw the piece with Y,X delta
		matchWorldBatch.setColor(0.9f, 0.1f, 0.1f, 0.85f);
		matchWorldBatch.draw(pieceRaw.pieceImage.getTexture(), 
				pieceRaw.posCenterX - pieceOuterHalfSize + highlightDeltaX, 
				pieceRaw.posCenterY - pieceOuterHalfSize + highlightDeltaY, 
				pieceOuterHalfSize, pieceOuterHalfSize,
				pieceOuterSize, pieceOuterSize, 1f, 1f, clockwiseRotation);
		
		matchWorldBatch.setColor(1f, 1f, 1f, 1f);
	}

	/**
	 * Throttled to once per second for all pieces together. The valid area is the view inset by
	 * 10% of the screen width and height, with the bottom measured above the banner. A stray piece
	 * is aimed up to 80 units inside that edge.
	 */
	private void moveHighlightModePieceToInsideScreenIfApplicable(JigsawPieceRawData refPiece) {
		final long MOVE_HIGHLIGHT_PIECE_ELERT_MS = 1000;
		if(this.lastMoveHighlightPieceToInScreenMs + MOVE_HIGHLIGHT_PIECE_ELERT_MS > System.currentTimeMillis()) {
			return;
		}
		
		this.lastMoveHighlightPieceToInScreenMs = System.currentTimeMillis();

		
		tempScreenToWorldCoords.x = this.getScreenWidth() * 0.1f;
		tempScreenToWorldCoords.y = this.getScreenHeight() * 0.1f;
		cameraMatch.unproject(tempScreenToWorldCoords);
		final int validPosWorldLeft = (int)tempScreenToWorldCoords.x ;
		final int validPosWorldTop = (int)tempScreenToWorldCoords.y ;

		tempScreenToWorldCoords.x = this.getScreenWidth() * 0.9f;
		tempScreenToWorldCoords.y = (this.getScreenHeight() - this.getBannerHeight()) * 0.9f; // World 0,0 is down-left
		cameraMatch.unproject(tempScreenToWorldCoords);
		final int validPosWorldRight = (int)tempScreenToWorldCoords.x ;
		final int validPosWorldBottom = (int)tempScreenToWorldCoords.y;
	
		final int MARGIN = 80;
		
		// L-R
		if(refPiece.posCenterX < validPosWorldLeft) {
			refPiece.animTargetPosCenterX = validPosWorldLeft + rand.nextInt(MARGIN);
		}
		if(refPiece.posCenterX > validPosWorldRight) {
			refPiece.animTargetPosCenterX = validPosWorldRight - rand.nextInt(MARGIN);
		}
		
		// B-T
		if(refPiece.posCenterY < validPosWorldBottom) {
			refPiece.animTargetPosCenterY = validPosWorldBottom + rand.nextInt(MARGIN);
		}
		if(refPiece.posCenterY > validPosWorldTop) {
			refPiece.animTargetPosCenterY = validPosWorldTop - rand.nextInt(MARGIN);
		}
	}

	@Override
	public void resize(int width, int height) {
		
	}

	/**
	 * Centres the camera on the board and derives the zoom limits from the starting zoom. For
	 * example, 0.944 gives a range of 0.236..1.794.
	 */
	private void resetCameraToInnerBoard() {
		cameraMatch.zoom = this.getPreStartMatchZoom();

		// Min and max zoom based on start zoom
		cameraMinZoom = cameraMatch.zoom * 0.25f;
		cameraMaxZoom = cameraMatch.zoom * 1.9f;
		
		cameraMatch.position.x = 1300;
		cameraMatch.position.y = 1300;
		
		cameraMatch.update();
	}
	
	/**
	 * Zoom at which the 1000-unit board fills the viewport width plus 2%; for example, 1000/1080 *
	 * 1.02 is about 0.944.
	 */
	private float getPreStartMatchZoom() {
		// Fit the 1000x1000 inner board to the camera width, with a small margin
		return (1000.0f / cameraMatch.viewportWidth) * 1.020f;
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
		// Only the stage is disposed here; matchWorldBatch is left as it is.
		this.mainStage.dispose();
	}

	@Override
	public boolean onBackPressed() {
		
		// One step back per press, in priority order: close the dialog, then let the pause panel
		// close its colour palette or itself, then leave the end panel for photo selection,
		// otherwise open the pause panel. The press is always consumed.
		if(currentShowingDialog != null && currentShowingDialog.isVisible()) {
			currentShowingDialog.hide();
			currentShowingDialog.setVisible(false);
			currentShowingDialog.remove();
			currentShowingDialog = null;
		}
		else if(configPanel != null && configPanel.isVisible()) {
			if(!configPanel.hideColorPalettePanel()) {
				configPanel.closePausePanel();
			}
		}
		else if(matchEndPanel != null && matchEndPanel.isVisible()) {
			jigsawGame.setCurrentScreen(JigsawScreenType.SELECT_PHOTOS);
		}
		else {
			showPanelPauseConfig();
		}
		
		return true;
	}

	@Override
	public boolean onMenuKeyPressed() {
		boolean consumed = false;
		
		// No menu on game over or match starting
		if(this.jigsawGame.currentMatch.isAnimatingMatchEnd || this.jigsawGame.currentMatch.isAnimatingMatchStart) {
			return consumed;
		}
		
		if(configPanel == null || !configPanel.isVisible()) {
			showPanelPauseConfig();
		}
		consumed = true;
		
		return consumed;
	}

	@Override
	public void onPuzzleSizeOrRotationChanged() {
		
	}
	
	@Override
	public void onIapPurchaseUpdated() {
		
	}

	/**
	 * Timeline after the match ends: 1 s wait, end sound, 1 s wait, 1 s trophy fade-in, 1 s hold,
	 * then the end flag clears and the end panel opens, about 4 s in all. The big photo fades in
	 * during the first second from matchEndAnimationBeginMs.
	 */
	public void animateTrophyMatchFinished() {
		this.jigsawGame.currentMatch.isAnimatingMatchEnd = true;
		this.jigsawGame.currentMatch.matchEndAnimationBeginMs = System.currentTimeMillis();
		
		final float trophyFadeInDuration = 1.0f;
		final float endDelayDuration = 1.0f;
		
		this.bigTrophyImage.getColor().a = 0f;
		this.bigTrophyImage.setVisible(true);
		
		this.bigTrophyImage.addAction(
				Actions.sequence(
						Actions.delay(1.0f), 
						Actions.run(new Runnable() {
							@Override
							public void run() {
								JigsawScreenMatch.this.jigsawGame.soundManager.playMatchEndSound();
							}
						}),
						Actions.delay(1.0f), 
						Actions.fadeIn(trophyFadeInDuration),
						Actions.delay(endDelayDuration), 
						Actions.run(new Runnable() {
					
					@Override
					public void run() {
						JigsawScreenMatch.this.jigsawGame.currentMatch.isAnimatingMatchEnd = false;
						showMatchEndPanel();
					}
				})));
	}

	/** 
	 * @param worldX what was pressed, in game world coordinates (0,0 bottom-left, considering camera zoom and pan)
	 * @param worldY
	 * @param hudX left and up, 0,0 top-left corner and based on Hud camera
	 * @param hudY
	 */
	public void updateLastTouch(float worldX, float worldY, float hudX, float hudY, JigsawTouchType touchType) {
		// Every touch refreshes lastTouchMs and the current positions. A touch-down also resolves
		// which pieces lie under the finger, and a touch-up stores the values
		// handleTouchUpOnScreen compares.
		if(jigsawGame.currentMatch == null) {
			return;
		}
		
		lastTouchMs = System.currentTimeMillis();
		
		lastTouchWorldX = worldX;
		lastTouchWorldY = worldY;
		lastTouchHudX = hudX;
		lastTouchHudY = hudY;
		
		if(touchType == JigsawTouchType.TOUCH_DOWN) {

			// Cheat path: in cheat debug mode, two touch-downs less than 200 ms apart force the
			// near-finished state.
			if(JigsawConfigDebug.is_DEBUG_CHEAT_MODE_ACTIVE() &&
					this.lastTouchDownMs + 200 > System.currentTimeMillis() // Previous "touch down" is < 200 ms (it's being spammed)
					) {
				this.jigsawGame.intraMatchManager.forceMatchSemiEndCheatMode();
			}
			
			lastTouchDownMs = System.currentTimeMillis();
			lastTouchDownWorldX = worldX;
			lastTouchDownWorldY = worldY;
			lastTouchDownHudX = hudX;
			lastTouchDownHudY = hudY;
			lastTouchDownPieceExactMovable = null;
			
			// Two lookups with different flags: the first is split below into snapped or movable,
			// and the second is kept as the Far piece.
			lastTouchDownPieceExactSnapped = jigsawGame.intraMatchManager.getTopmostPuzzlePieceOnPosition(
					lastTouchDownWorldX, lastTouchDownWorldY, true, false, null);
			lastTouchDownPieceFar = jigsawGame.intraMatchManager.getTopmostPuzzlePieceOnPosition(
					lastTouchDownWorldX, lastTouchDownWorldY, false, true, null);
			
			if(lastTouchDownPieceExactSnapped != null && !lastTouchDownPieceExactSnapped.snappedToBoard) {
				lastTouchDownPieceExactMovable = lastTouchDownPieceExactSnapped;
				lastTouchDownPieceExactSnapped = null;
			}
			
			deltaTouchFarX = 0;
			deltaTouchFarY = 0;
			deltaTouchExactX = 0;
			deltaTouchExactY = 0;
			
			if(lastTouchDownPieceFar != null) {
				// Offset is piece centre minus touch point. For example, touch 1000 and centre
				// 1020 gives +20, so dragging the finger to 1100 puts the centre at 1120.
				deltaTouchFarX = -(lastTouchDownWorldX - lastTouchDownPieceFar.posCenterX);
				deltaTouchFarY = -(lastTouchDownWorldY - lastTouchDownPieceFar.posCenterY);
			}
			if(lastTouchDownPieceExactMovable != null) {
				deltaTouchExactX = -(lastTouchDownWorldX - lastTouchDownPieceExactMovable.posCenterX);
				deltaTouchExactY = -(lastTouchDownWorldY - lastTouchDownPieceExactMovable.posCenterY);
			}
		}
		
		if(touchType == JigsawTouchType.TOUCH_UP) {
			lastTouchUpMs = System.currentTimeMillis();
			lastTouchUpWorldX = worldX;
			lastTouchUpWorldY = worldY;
			lastTouchUpHudX = hudX;
			lastTouchUpHudY = hudY;
		}
	}

	/**
	 * CASE: touch-down and touch-up on pieces => Since it doesn't reach the "touch-up" event while dragging
	 * @return TRUE if we have a valid rotation and we can consider that the dragging doesn't exist (we no longer touch the piece, 
	 * we are expected to turn off the "dragging" flag)
	 */
	public boolean handleTouchUpOnScreen() {
		// Without rotation, a touch-up on a loose piece counts a move, raises it, and returns
		// false. With rotation, the tap must last 0..300 ms and move at most 40 HUD pixels, and
		// also be 60 ms or less or move 15 pixels or less. Then the piece is raised and rotated,
		// and the method returns true; for example, 200 ms and 10 px rotates, 200 ms and 30 px
		// does nothing.
		boolean handled = false;

		// What was clicked last? (it was clicked on the movable version)
		final JigsawPieceRawData touchedPiece = lastTouchDownPieceExactMovable;
		
		if(touchedPiece != null && !touchedPiece.snappedToBoard) {
			if(!jigsawGame.currentMatch.puzzleData.hasPieceRotation) {
				// Selected (the rotation didn't start)
				jigsawGame.intraMatchManager.incrementMatchMovements();
				int maxZOrder = jigsawGame.intraMatchManager.getTopmostZOrder(touchedPiece);
				touchedPiece.zOrder = maxZOrder + 1;
				jigsawGame.currentMatch.puzzleData.sortZOrderedList();
			}
			else {
				// Rotation! But wait. Is this really a rotative touch?.. measure time between touchdown and touchup
				final long deltaTouchTimeMs = lastTouchUpMs - lastTouchDownMs;
				
				// It should be a mere "click"
				if(deltaTouchTimeMs >= 0 && deltaTouchTimeMs <= 300) {
					int deltaDisplacement = (int)Math.max(Math.abs(lastTouchDownHudX - lastTouchUpHudX), Math.abs(lastTouchDownHudY - lastTouchUpHudY));
					final int ACCEPTABLE_TOUCH_DELTA = 40;
					
					if(deltaDisplacement <= ACCEPTABLE_TOUCH_DELTA) {
						
						// Very fast touch, or very small displacement
						if(deltaTouchTimeMs <= 60 || deltaDisplacement <= 15) {
							// Put the piece on top
							int maxZOrder = jigsawGame.intraMatchManager.getTopmostZOrder(touchedPiece);
							touchedPiece.zOrder = maxZOrder + 1;
							jigsawGame.currentMatch.puzzleData.sortZOrderedList();
							
							jigsawInputHandler.setDragMode(JigsawDragState.NONE);

							jigsawGame.intraMatchManager.incrementMatchMovements();

							jigsawGame.intraMatchManager.rotatePiece(touchedPiece, false);
							jigsawGame.intraMatchManager.propagateAlignmentStartingFromPiece(touchedPiece);
							jigsawGame.intraMatchManager.tryToSnapAllPieces(true);
							
							handled = true;
						}
					}
				}
			}
		}
		
		return handled;
	}

	/**
	 * Prefers the loose piece exactly under the finger, with its anchor, and falls back to the Far
	 * piece. Snapped pieces never start a drag. The alignment call runs before
	 * calculateDraggingMaxPositions, which reads every piece's beingDragged flag.
	 */
	public void handleStartDraggingPieceIfApplicable() {
		pieceBeingDragged = null;
		
		// Start dragging!
		JigsawPieceRawData touchedPiece = lastTouchDownPieceExactMovable;
		dragAnchorDeltaPosX = deltaTouchExactX;
		dragAnchorDeltaPosY = deltaTouchExactY;
		
		if(touchedPiece == null) {
			touchedPiece = lastTouchDownPieceFar;
			dragAnchorDeltaPosX = deltaTouchFarX;
			dragAnchorDeltaPosY = deltaTouchFarY;
		}
		
		if(touchedPiece != null && !touchedPiece.snappedToBoard) {
			jigsawGame.intraMatchManager.incrementMatchMovements();
			
			pieceBeingDragged = touchedPiece;
			pieceBeingDragged.beingDragged = true;
			jigsawInputHandler.setDragMode(JigsawDragState.DRAGGING_PIECE);
			
			int maxZOrder = jigsawGame.intraMatchManager.getTopmostZOrder(touchedPiece);
			touchedPiece.zOrder = maxZOrder + 1;

			jigsawGame.intraMatchManager.propagateAlignmentStartingFromPiece(touchedPiece);
			
			calculateDraggingMaxPositions();
		}
	}

	/**
	 * Measures how many grid cells the dragged block reaches on each side of the held piece, turns
	 * those counts for the block's rotation, and converts them to centre limits. For example, 10
	 * per side with two cells to the right and no rotation gives maxX = outer size - 2.5 * 100.
	 */
	private void calculateDraggingMaxPositions() {
		int numPiecesRight = 0;
		int numPiecesLeft = 0;
		int numPiecesTop = 0;
		int numPiecesBottom = 0;
		
		JigsawPieceRotation blockRotationDir = null;

		final JigsawPuzzleRawData puzzleData = this.jigsawGame.currentMatch.puzzleData;
		
		for(int line = 0; line < puzzleData.size.sidePieces; line++) {
			for(int col = 0; col < puzzleData.size.sidePieces; col++) {
				JigsawPieceRawData refPiece = puzzleData.puzzlePieces[line][col];
				if(refPiece.beingDragged) {
					if(blockRotationDir == null) {
						blockRotationDir = refPiece.rotation; // All pieces of the dragged block share the same rotation
					}
					
					numPiecesRight = Math.max(numPiecesRight, refPiece.posCol - pieceBeingDragged.posCol);
					numPiecesLeft = Math.max(numPiecesLeft, pieceBeingDragged.posCol - refPiece.posCol);
					numPiecesTop = Math.max(numPiecesTop, pieceBeingDragged.posLine - refPiece.posLine);
					numPiecesBottom = Math.max(numPiecesBottom, refPiece.posLine - pieceBeingDragged.posLine);
				}
			}
		}
		
		// Adjust the dimensions if it is rotated
		if(blockRotationDir != null && blockRotationDir != JigsawPieceRotation.NO_ROTATION) {
			int numShifts = 0;
			switch(blockRotationDir) {
			case NO_ROTATION: default: break;
			case CLOCK_90: numShifts = 1; break;
			case CLOCK_180: numShifts = 2; break;
			case CLOCK_270: numShifts = 3; break;
			}
			
			// Rotate the numbers
			// RIGHT => BOTTOM
			// TOP => RIGHT
			// LEFT => TOP
			// BOTTOM => LEFT
			while(numShifts > 0) {
				// Each 90-degree step moves every count one side along, so CLOCK_180 swaps left
				// with right and top with bottom.
				numShifts--;
				int tempVar = numPiecesBottom; 
				numPiecesBottom = numPiecesRight;
				numPiecesRight = numPiecesTop;
				numPiecesTop = numPiecesLeft;
				numPiecesLeft = tempVar;
			}
		}
		
		float pieceInnerSize = 1000.0f / puzzleData.size.sidePieces;
		
		draggingBlockMaxCenterX = JigsawConfigConstants.MATCH_BOARD_OUTER_SIZE - (numPiecesRight + 0.5f) * pieceInnerSize;
		draggingBlockMinCenterX = (numPiecesLeft + 0.5f) * pieceInnerSize; 

		draggingBlockMaxCenterY = JigsawConfigConstants.MATCH_BOARD_OUTER_SIZE - (numPiecesTop + 0.5f) * pieceInnerSize;
		draggingBlockMinCenterY = (numPiecesBottom + 0.5f) * pieceInnerSize;
	}

	public void handleFinishDraggingPiece() {
		// Clears the drag flag on every piece, not just the held one, before snapping, so the
		// whole block is released. The end check runs after snapping so the last placement counts.
		jigsawInputHandler.setDragMode(JigsawDragState.NONE);

		// Remove everyone from the "beingDragged"
		final JigsawPuzzleRawData puzzleData = this.jigsawGame.currentMatch.puzzleData;
		
		for(int line = 0; line < puzzleData.size.sidePieces; line++) {
			for(int col = 0; col < puzzleData.size.sidePieces; col++) {
				puzzleData.puzzlePieces[line][col].beingDragged = false;
			}
		}
		
		jigsawGame.intraMatchManager.tryToSnapAllPieces(true);
		
		pieceBeingDragged = null;
		jigsawGame.interMatchManager.checkIfMatchEnded();

		notifyAboutNewZoomFeatureIfApplicable();
	}

	private void updateShowZoomTriesDialogIfApplicable() {
		long UPDATE_ZOOM_TRIES_MS = 10 * 1000;
		if(this.lastCheckZoomTriesWhileLockedMs + UPDATE_ZOOM_TRIES_MS <= System.currentTimeMillis()) {
			this.lastCheckZoomTriesWhileLockedMs = System.currentTimeMillis();

			// After 3 or more locked-zoom attempts, the zoom dialog may show, at most once per
			// match and only if the user has not zoomed.
			if(jigsawInputHandler.numZoomLockedTries >= 3) {
				if(!hasSuggestedZoomOnThisMatch && !hasChangedZoomOrPan) {
					notifyAboutNewZoomFeatureIfApplicable();
				}
			}
		}
	}

	private void notifyAboutNewZoomFeatureIfApplicable() {

		// Shows at most once per match and never after the end. Outside forced debug it also needs
		// more than 20 moves, over 144 pieces, locked zoom, and no zoom ever used.
		if(hasSuggestedZoomOnThisMatch ||
				jigsawGame.currentMatch.finished || 
				this.jigsawGame.currentMatch.isAnimatingMatchEnd) {
			return;
		}

		boolean is_DEBUG_SHOW_ALWAYS_ZOOM_DIALOG = JigsawConfigDebug.is_DEBUG_FORCE_SHOW_ZOOM_NEW_FEATURE_DIALOG(); 
		
		// Only bigger puzzles, and with some movements, and not using it on this match
		if(!is_DEBUG_SHOW_ALWAYS_ZOOM_DIALOG && (
				jigsawGame.currentMatch.numMovements <= 20 ||
				jigsawGame.currentMatch.puzzleData.size.totalPieces <= JigsawPuzzleSize.PIECES_0144.totalPieces ||
				hasChangedZoomOrPan ||
				jigsawGame.prefsManager.hasUsedZoomOnMatch() ||
				!jigsawGame.prefsManager.isZoomLocked())) {
			return;
		}
		this.hasSuggestedZoomOnThisMatch = true;
		
		this.closeShowingDialogfIfOpen();
		
		currentShowingDialog = new JigsawDefaultDialog(jigsawGame, 
				jigsawGame.translationManager.getDialogZoomAndDragTitle(),
				jigsawGame.translationManager.getDialogZoomAndDragBody()
 				).addCloseButton(new ClickListener() {
			@Override
			public void clicked (InputEvent event, float x, float y) {
				jigsawGame.soundManager.playButtonSound();
				
				closeShowingDialogfIfOpen();
			}
		}).showDialog(mainStage);
	}

	/**
	 * A null held piece resets the drag mode and does nothing else. Otherwise the centre goes to
	 * finger plus anchor, clamped to the block limits, and the rest of the block is realigned to
	 * it.
	 */
	public void handleMoveDraggingPieceBlock() {
		if(pieceBeingDragged == null) {
			// Error!
			jigsawInputHandler.setDragMode(JigsawDragState.NONE);
			return;
		}
		
		
		float moveToX = lastTouchWorldX + dragAnchorDeltaPosX;
		float moveToY = lastTouchWorldY + dragAnchorDeltaPosY;
		
		// Fence!
		moveToX = Math.max(moveToX, draggingBlockMinCenterX);
		moveToX = Math.min(moveToX, draggingBlockMaxCenterX);
		moveToY = Math.max(moveToY, draggingBlockMinCenterY);
		moveToY = Math.min(moveToY, draggingBlockMaxCenterY);
		
		// Force the piece over the finger now
		jigsawGame.intraMatchManager.setPositionCenter(pieceBeingDragged, moveToX, moveToY, true, false);
		// And move everyone else
		jigsawGame.intraMatchManager.propagateAlignmentStartingFromPiece(pieceBeingDragged);
	}

	public boolean hasModalPanelOpen() {
		return false;
	}

	public void updateMatchCameraZoom(float newZoom, boolean isHumanZoom) {
		// Human zoom is ignored while zoom is locked. The value is always clamped to the limits
		// from resetCameraToInnerBoard, and the per-pixel ratio is refreshed after every change.
		if(isHumanZoom && jigsawGame.isZoomLocked) {
			return;
		}
		
		if(newZoom > cameraMaxZoom) {
			newZoom = cameraMaxZoom;
		}
		if(newZoom < cameraMinZoom) {
			newZoom = cameraMinZoom; 
		}

		// Human zoom cancels any running zoom animation
		cameraMatch.zoom = newZoom;
		this.cameraMatch.update();
		updateWorldPerPixelRatio();
		
		// A human zoom marks the view as changed, stops any zoom animation including the start
		// one, and records once that zoom was used.
		if(isHumanZoom) {
			this.hasChangedZoomOrPan = true;
			
			this.animTargetZoom = 0;
			isDoingMatchStartZoomAnim = false;

			if(!jigsawGame.prefsManager.hasUsedZoomOnMatch()) {
				jigsawGame.prefsManager.setHasUsedZoomOnMatch();
			}
		}
	}

	private void updateWorldPerPixelRatio() {
		// Any two pixels one apart give the same ratio because the projection is orthographic;
		// 1000 and 1001 are just sample points.
		tempScreenToWorldCoords.x = 1000;
		tempScreenToWorldCoords.y = 1000;
		cameraMatch.unproject(tempScreenToWorldCoords);
		float startWorldCoordX = tempScreenToWorldCoords.x;
		float startWorldCoordY = tempScreenToWorldCoords.y;
		
		tempScreenToWorldCoords.x = 1001;
		tempScreenToWorldCoords.y = 1001;
		cameraMatch.unproject(tempScreenToWorldCoords);
		lastDeltaWorldPerPixelWidth = tempScreenToWorldCoords.x - startWorldCoordX;
		lastDeltaWorldPerPixelHeight = tempScreenToWorldCoords.y - startWorldCoordY; // Should be equal on both axis
	}

	/**
	 * Panning starts only when the touch-down found no Far piece and zoom is unlocked.
	 */
	public boolean canStartPanOnCurrentDrag() {
		return(lastTouchDownPieceFar == null) && !jigsawGame.isZoomLocked;
	}

	@Override
	public void onAppResumed() {
		
		try {
			if(jigsawGame.currentMatch == null) {
				return;
			}
			
			// The pause panel is shown again if it was open.
			if(configPanel != null && configPanel.isVisible()) {
				configPanel.showPausePanel();
			}
			
			// For puzzles of 64 or more pieces, at least 2 minutes after the last video, an
			// interstitial is rolled. nextInt(100) <= 30 matches 31 of 100 values, so the chance
			// is 31%, or 81% with 80. The ad runs on the main thread, and errors are only logged.
			if(jigsawGame.currentMatch.puzzleData.size.totalPieces >= JigsawPuzzleSize.PIECES_0064.totalPieces && 
					jigsawGame.lastVideoStartedMs + 2 * 60 * 1000 <= System.currentTimeMillis()) { 
				// We shouldn't show it right after a video
				
				int interstitialChancePercent = 30;
				// Higher chance of seeing interstitial once rating is finished
				if(jigsawGame.prefsManager.isRatingFinished()) {
					interstitialChancePercent = 80;
				}
				
				if(rand.nextInt(100) <= interstitialChancePercent) {
					jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {
						@Override
						public void run() {
							jigsawGame.adsManager.showInterstitialIfApplicable();
						}
					});
				}
			}
		}
		catch(Exception e) {
			JigsawErrorManager.logHandledException("APP_RESUME_MATCH_SCREEN_EXCEPT", e);
			if(jigsawGame != null && jigsawGame.runtimeManager != null) {
				jigsawGame.runtimeManager.reportFirebaseError("APP_RESUME_MATCH_SCREEN_EXCEPT", e);
			}
		}
	}

	public void resetZoomToLockedStatus() {
		// Only the target is set; updateCameraZoomAnimation eases the zoom there, while the
		// position jumps to the board centre at once.
		this.animTargetZoom = this.getPreStartMatchZoom() * ZOOM_ANIM_MULTIPLIER;
		cameraMatch.position.x = 1300;
		cameraMatch.position.y = 1300;
		
		cameraMatch.update();
	}

	public void handleTimerToggleChanged() {
		// Reads the timer preference; it must run after populateHud has created topClockContainer.
		topClockContainer.setVisible(jigsawGame.prefsManager.isTimerShowing());
	}
	
}
