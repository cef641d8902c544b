/*
 * Builds the end-of-match screen as one full-screen group: a background, a shelf, a flag with a
 * title and a finish button, the solved photo in a white frame with a stats overlay (trophy,
 * orange tag, time and piece count), and a share button for each platform the runtime supports.
 * The constructor places each actor relative to ones placed before it, so the order of steps
 * matters. showPanel makes the group visible and fades in the trophy. Clicking the photo, or a
 * one-off 4-second timer, toggles the overlay. A share click makes the overlay opaque, captures
 * the frame buffer to a PNG and passes the file to the runtime.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen.match;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.math.MathUtils;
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
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.ScreenUtils;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.dat.AdConfig;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesApiEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawSocialPlatformType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class JigsawMatchPanelNewMatchEnd extends Group {

	private final JigsawGame jigsawGame;
	private final JigsawScreenMatch screenMatch;

	private Image photoOuterImage;
	private final Image photoInnerImage;

	private Image statsOrangeTag;
	private final Image trophyIcon;

	private Image totalTimeIcon;
	private final Label totalTimeLabel;
	private Image piecesNumberIcon;
	private final Label piecesNumberLabel;

	private Image mainFlagBkg;
	private Label shareTitleLabel;
	private final Label congratsTitle;

	private final Button btnFinishMatch;
	private boolean hasToggledTrophyAndOrange = false;

	public JigsawMatchPanelNewMatchEnd(final JigsawGame jigsawGameParam, final JigsawScreenMatch screenMatch) {
		super();
		// The ad is requested as soon as the panel is constructed, not when showPanel is called.
		AdConfig.loadAndShowAds("win_game", JigsawAndroidActivity.atv);
		
		this.jigsawGame = jigsawGameParam;
		this.screenMatch = screenMatch;

		// The panel stays hidden until showPanel is called.
		setVisible(false);
		setSize(screenMatch.getScreenWidth(), screenMatch.getScreenHeight());
		// Returning true consumes every touch-down on the panel, so touches never reach actors
		// drawn beneath it.
		addListener(new InputListener() {public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
			return true;//disable
		}});

		Image bkgStatic = new Image(jigsawGame.texManager.commonNewBkg);
		// Scaling by 1.006 and centring makes the background overhang each edge by 0.3% of the
		// panel size.
		bkgStatic.setSize(getWidth() * 1.006f, getHeight() * 1.006f);
		bkgStatic.setPosition(getWidth()/2f - bkgStatic.getWidth()/2f, getHeight()/2f - bkgStatic.getHeight()/2f);
		this.addActor(bkgStatic);

		// The shelf's top edge sits 40.625% of the height above the banner. The photo fills the
		// space above this line, and the shelf and flag hang below it.
		float posYForShelf = getHeight()*0.40625f + screenMatch.getBannerHeight();

		Image baseShelf = new Image(jigsawGame.texManager.commonNewShelfWithShadow);
		// The height follows the texture's aspect ratio, so the shelf is not distorted.
		baseShelf.setSize(getWidth() * 0.95f, getWidth() * 0.95f * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewShelfWithShadow));
		baseShelf.setX(getWidth()/2f - baseShelf.getWidth()/2f);
		baseShelf.setY(posYForShelf - baseShelf.getHeight());
		addActor(baseShelf);

		// The flag takes 96% of the span between the banner and the shelf top. Because its top is
		// aligned with the shelf top, its bottom stops just above the banner.
		float flagHeight = (baseShelf.getTop() - screenMatch.getBannerHeight())*0.96f;
		float flagWidth = baseShelf.getWidth() * 0.75f;
		mainFlagBkg = new Image(jigsawGame.texManager.matchNewMatchEndFlagBkg);
		mainFlagBkg.setSize(flagWidth, flagHeight);
		mainFlagBkg.setX(baseShelf.getX() + baseShelf.getWidth()*0.5f - mainFlagBkg.getWidth()/2f);
		mainFlagBkg.setY(baseShelf.getTop() - mainFlagBkg.getHeight());
		addActor(mainFlagBkg);

		congratsTitle = new Label(jigsawGame.translationManager.getMatchEndPanelTitle(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
		congratsTitle.setSize(mainFlagBkg.getWidth()*0.8f, mainFlagBkg.getHeight()*0.115384616f);
		congratsTitle.setPosition(mainFlagBkg.getX() + mainFlagBkg.getWidth()/2f - congratsTitle.getWidth()/2f,
				mainFlagBkg.getTop() - congratsTitle.getHeight()*1.2f);
		congratsTitle.setAlignment(Align.center);
		screenMatch.makeLabelFitOnItsSize(congratsTitle, 0.99f, true);
		addActor(congratsTitle);

		// The button width starts at 58.5% of the flag width. If the height derived from it
		// exceeds 14.5% of the flag height, the height is clamped and the width is recomputed at
		// 1.3 times the aspect. Example: ratio 0.5, flag 400x600 gives width 234 and height 105.3;
		// the height is clamped to 87.1 and the width becomes 226.5.
		float bottomButtonsMaxWidth = mainFlagBkg.getWidth()*0.65f*0.9f;
		float bottomButtonsMaxHeight = mainFlagBkg.getHeight()*0.14521453f;
		float buttonWidth = bottomButtonsMaxWidth;
		float buttonHeight = buttonWidth * 0.9f * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewDialogBtnYesBig.get(0));
		if (buttonHeight > bottomButtonsMaxHeight) {
			buttonHeight = bottomButtonsMaxHeight;
			buttonWidth = 1.3f * buttonHeight / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewDialogBtnYesBig.get(0));
		}
		// Region 0 is the up state and region 1 the pressed state.
		btnFinishMatch = new Button(new TextureRegionDrawable(jigsawGame.texManager.commonNewDialogBtnYesBig.get(0)),
				new TextureRegionDrawable(jigsawGame.texManager.commonNewDialogBtnYesBig.get(1)));
		btnFinishMatch.setSize(buttonWidth, buttonHeight);
		btnFinishMatch.setX(mainFlagBkg.getX() + mainFlagBkg.getWidth()*0.5f - btnFinishMatch.getWidth()/2f);
		btnFinishMatch.setY(mainFlagBkg.getY() + 0.19f*mainFlagBkg.getHeight());
		btnFinishMatch.addListener(new ClickListener(){public void clicked(InputEvent event, float x, float y) {
			JigsawMatchPanelNewMatchEnd.this.jigsawGame.soundManager.playButtonSound();
			JigsawMatchPanelNewMatchEnd.this.jigsawGame.setCurrentScreen(JigsawScreenType.SELECT_PHOTOS);
		}});
		addActor(btnFinishMatch);

		Label finishMatchButtonLabel = new Label(jigsawGame.translationManager.getMatchEndPanelButtonFinish(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
		finishMatchButtonLabel.setSize(btnFinishMatch.getWidth()*0.7f, btnFinishMatch.getHeight()*0.5f);
		// The label is added to the button, so these coordinates are local to the button; the text
		// is centred at 60% of the button height.
		finishMatchButtonLabel.setPosition(btnFinishMatch.getWidth()/2f - finishMatchButtonLabel.getWidth()/2f,
				btnFinishMatch.getHeight()*0.6f - finishMatchButtonLabel.getHeight()/2f);
		finishMatchButtonLabel.setAlignment(Align.center);
		JigsawUtil.forceFontScaleToRect(finishMatchButtonLabel, screenMatch.glyphLayout);
		// The shadow is offset 5% of the label height to the right and 10% down.
		float shadowDisplacementLabelHoriz = finishMatchButtonLabel.getHeight()*0.05f;
		float shadowDisplacementLabelVert = -finishMatchButtonLabel.getHeight()*0.1f;
		Label finishMatchButtonShadowLabel = new Label(finishMatchButtonLabel.getText(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
		finishMatchButtonShadowLabel.setSize(finishMatchButtonLabel.getWidth(), finishMatchButtonLabel.getHeight());
		finishMatchButtonShadowLabel.setPosition(finishMatchButtonLabel.getX() + shadowDisplacementLabelHoriz, finishMatchButtonLabel.getY()+shadowDisplacementLabelVert);
		finishMatchButtonShadowLabel.setAlignment(Align.center);
		// The font scale is copied after forceFontScaleToRect so the shadow text matches the
		// label's size exactly.
		finishMatchButtonShadowLabel.setFontScale(finishMatchButtonLabel.getFontScaleX());
		finishMatchButtonShadowLabel.setColor(Color.BLACK);
		finishMatchButtonShadowLabel.getColor().a = 0.6f;
		finishMatchButtonShadowLabel.setTouchable(Touchable.disabled);
		// Children draw in the order they are added, so the shadow is added first to render
		// beneath the label.
		btnFinishMatch.addActor(finishMatchButtonShadowLabel);//shadow below button label
		btnFinishMatch.addActor(finishMatchButtonLabel);

		// The photo is a square of 95% of the width, capped at 99% of the space above the shelf
		// line. Example: a 1080x1920 screen with a 100 banner gives a line at 880, a cap of 1029.6
		// and a side of 1026.
		float maxImageHeight = (getHeight() - posYForShelf)*0.99f;
		float outerImageSize = getWidth()*0.95f;
		if (outerImageSize > maxImageHeight) { outerImageSize = maxImageHeight; }

		photoOuterImage = new Image(jigsawGame.texManager.commonWhiteSquare);
		photoOuterImage.setSize(outerImageSize, outerImageSize);
		photoOuterImage.setPosition(getWidth()/2f - outerImageSize/2f, posYForShelf);
		// The white frame is the click target, because every overlay actor above it has touch
		// disabled. Recording the click also stops the hint toast from appearing later.
		photoOuterImage.addListener(new ClickListener(){public void clicked(InputEvent event, float x, float y) {
			toggleTrophyAndOrangeVisible();
			jigsawGame.prefsManager.setHasEverClickedMatchEndPhotoToToggle();
		}});
		addActor(photoOuterImage);

		photoInnerImage = new Image(jigsawGame.selectedPhotoTextureRegion);
		// At 96% the inner photo leaves a white border of 2% of the frame on each side.
		photoInnerImage.setSize(outerImageSize*0.96f, outerImageSize*0.96f);
		photoInnerImage.setPosition(photoOuterImage.getX()+photoOuterImage.getWidth()/2f - photoInnerImage.getWidth()/2f,
				photoOuterImage.getY()+photoOuterImage.getHeight()/2f - photoInnerImage.getHeight()/2f);
		photoInnerImage.setTouchable(Touchable.disabled);
		addActor(photoInnerImage);

		statsOrangeTag = new Image(jigsawGame.texManager.commonNewBigPhotoOrangeTag);
		statsOrangeTag.setSize(photoInnerImage.getWidth()*1.004f, photoInnerImage.getHeight()*0.35f);
		// The tag is slightly wider than the photo, 35% of its height, and sits at the photo's
		// bottom edge.
		statsOrangeTag.setPosition(photoInnerImage.getX() + photoInnerImage.getWidth()/2f - statsOrangeTag.getWidth()/2f,
				photoInnerImage.getY()*0.9995f);
		statsOrangeTag.setTouchable(Touchable.disabled);
		addActor(statsOrangeTag);

		float trophyHeight = photoInnerImage.getHeight() * 0.6f;
		float trophyWidth = trophyHeight / JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.commonNewTrophyBig);
		trophyIcon = new Image(jigsawGame.texManager.commonNewTrophyBig);
		// The trophy starts transparent. toggleTrophyAndOrangeVisible reads the trophy's alpha as
		// the state of the whole overlay.
		trophyIcon.getColor().a = 0f;
		trophyIcon.setSize(trophyWidth, trophyHeight);
		// The trophy sits against the right screen edge, dipping 2% of its height below the shelf
		// line.
		trophyIcon.setPosition(getWidth() - trophyIcon.getWidth(), posYForShelf - 0.02f*trophyIcon.getHeight());
		trophyIcon.setTouchable(Touchable.disabled);
		// After 4 seconds, the overlay toggles once and the hint may show, unless a click has
		// already toggled it.
		trophyIcon.addAction(Actions.delay(4f, Actions.run(new Runnable() { public void run() {
			if (!hasToggledTrophyAndOrange) {
				toggleTrophyAndOrangeVisible();
				notifyOfClickToToggleIfApplicable();
			}
		}})));
		addActor(trophyIcon);

		// The stats row is 7.2% of the photo height, and its icons are squares of that side.
		float lineElemsHeight = 0.072222225f * photoInnerImage.getHeight();

		totalTimeIcon = new Image(jigsawGame.texManager.matchNewIconMatchEndTime);
		totalTimeIcon.setSize(lineElemsHeight, lineElemsHeight);
		totalTimeIcon.setPosition(photoInnerImage.getX() + photoInnerImage.getWidth()*0.05f,
				photoInnerImage.getY() + photoInnerImage.getHeight()*0.03f);
		totalTimeIcon.setTouchable(Touchable.disabled);
		addActor(totalTimeIcon);

		totalTimeLabel = new Label(JigsawUtil.formatTime(jigsawGame.currentMatch.totalSecondsPlayed),
				new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
		// The time label gets about 27.8% of the photo width.
		totalTimeLabel.setSize(photoInnerImage.getWidth()*0.5555556f*0.5f, lineElemsHeight);
		totalTimeLabel.setPosition(totalTimeIcon.getRight() + photoInnerImage.getWidth()*0.03f,
				totalTimeIcon.getY());
		totalTimeLabel.setAlignment(Align.left);
		totalTimeLabel.setTouchable(Touchable.disabled);
		JigsawUtil.forceFontScaleToRect(totalTimeLabel, screenMatch.glyphLayout);
		addActor(totalTimeLabel);

		piecesNumberIcon = new Image(jigsawGame.texManager.matchNewIconMatchEndPiecesNumber);
		piecesNumberIcon.setSize(lineElemsHeight, lineElemsHeight);
		// The pieces icon follows the time label with a gap of 5% of the photo width, on the same
		// row.
		piecesNumberIcon.setPosition(totalTimeLabel.getRight() + photoInnerImage.getWidth()*0.05f,
				photoInnerImage.getY() + photoInnerImage.getHeight()*0.03f);
		piecesNumberIcon.setTouchable(Touchable.disabled);
		addActor(piecesNumberIcon);

		piecesNumberLabel = new Label(jigsawGame.currentMatch.puzzleData.size.totalPieces + "",
				new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
		piecesNumberLabel.setSize(photoInnerImage.getWidth()*0.16666667f, lineElemsHeight);
		piecesNumberLabel.setPosition(piecesNumberIcon.getRight() + photoInnerImage.getWidth()*0.03f,
				piecesNumberIcon.getY());
		piecesNumberLabel.setAlignment(Align.left);
		piecesNumberLabel.setTouchable(Touchable.disabled);
		JigsawUtil.forceFontScaleToRect(piecesNumberLabel, screenMatch.glyphLayout);
		// The piece count is never drawn larger than the time, so both numbers share one text size
		// when the count would fit bigger.
		if (piecesNumberLabel.getFontScaleX() > totalTimeLabel.getFontScaleX()) {
			piecesNumberLabel.setFontScale(totalTimeLabel.getFontScaleX());
		}
		addActor(piecesNumberLabel);

		// Platforms are kept in enum order, and that order sets the left-to-right order of the
		// buttons.
		List<JigsawSocialPlatformType> activeSharePlatforms = new ArrayList<JigsawSocialPlatformType>();
		for (int i = 0; i < JigsawSocialPlatformType.values().length; i++) {
			JigsawSocialPlatformType socialType = JigsawSocialPlatformType.values()[i];
			if (jigsawGame.runtimeManager.hasShareImplemented(socialType)) {
				activeSharePlatforms.add(socialType);
			}
		}

		// With no platform supported, no share title or buttons are created, and shareTitleLabel
		// stays null.
		if (activeSharePlatforms.size() > 0) {

			final float totalShareWidth = mainFlagBkg.getWidth()*0.9f;
			final float totalShareHeight = mainFlagBkg.getHeight()*0.19f;
			shareTitleLabel = new Label(jigsawGame.translationManager.getMatchEndPanelShareWithFriends(), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansRegularBig, Color.WHITE));
			shareTitleLabel.setSize(totalShareWidth, totalShareHeight);
			shareTitleLabel.setPosition(mainFlagBkg.getX() + mainFlagBkg.getWidth()/2f - shareTitleLabel.getWidth()/2f,
					congratsTitle.getY() - 10f*screenMatch.screenSizeFactor - shareTitleLabel.getHeight());
			shareTitleLabel.setAlignment(Align.center);
			screenMatch.makeLabelFitOnItsSize(shareTitleLabel, 0.99f, true);
			addActor(shareTitleLabel);

			// Each share button is a square whose side is the smaller of 17% of the flag width and
			// the share row height.
			float shareButtonSize = Math.min(mainFlagBkg.getWidth()*0.17f, totalShareHeight);
			float shareBtnPosY = shareTitleLabel.getY() - 5f*screenMatch.screenSizeFactor - shareButtonSize;
			// The share width is split into equal slots, one button centred in each. Example:
			// width 360 with 3 platforms gives 120 per slot, so button i is centred at left +
			// i*120 + 60.
			float shiftPerShareSlot = totalShareWidth / activeSharePlatforms.size();

			for (int i = 0; i < activeSharePlatforms.size(); i++) {
				final JigsawSocialPlatformType shareType = activeSharePlatforms.get(i);
				Array<TextureAtlas.AtlasRegion> shareTexture = jigsawGame.texManager.getShareTexture(shareType);
				float shareBtnPosLeft = mainFlagBkg.getX() + mainFlagBkg.getWidth()/2f - totalShareWidth/2f + i*shiftPerShareSlot;
				float shareBtnPosX = shiftPerShareSlot/2f + shareBtnPosLeft - shareButtonSize/2f;

				Button btnShare = new Button(new TextureRegionDrawable(shareTexture.get(0)),
						new TextureRegionDrawable(shareTexture.get(1)));
				btnShare.setSize(shareButtonSize, shareButtonSize);
				btnShare.setPosition(shareBtnPosX, shareBtnPosY);
				btnShare.addListener(new ClickListener(){public void clicked(InputEvent event, float x, float y) {
					//no animations when sharing
					JigsawMatchPanelNewMatchEnd.this.trophyIcon.getColor().a = 1f;
					JigsawMatchPanelNewMatchEnd.this.piecesNumberLabel.getColor().a = 1f;
					JigsawMatchPanelNewMatchEnd.this.totalTimeLabel.getColor().a = 1f;
					JigsawMatchPanelNewMatchEnd.this.statsOrangeTag.getColor().a = 1f;
					JigsawMatchPanelNewMatchEnd.this.totalTimeIcon.getColor().a = 1f;
					JigsawMatchPanelNewMatchEnd.this.piecesNumberIcon.getColor().a = 1f;
					saveScreenshotAndShareDelayed(shareType);
				}});
				this.addActor(btnShare);
			}
		}

	}

	/**
	 * While a file-permission request is pending, only the permission prompt is triggered and
	 * nothing is shared on this click. Otherwise the capture runs after a 0.1-second action on the
	 * trophy, so a frame with the opaque overlay has been drawn first. A failed save shows a
	 * toast; a successful one is shared, and an analytics event is sent for the five listed
	 * platforms.
	 */
	protected void saveScreenshotAndShareDelayed(final JigsawSocialPlatformType shareType) {
		if (jigsawGame.runtimeManager.isPendingFilePermissionRequest()) {
			jigsawGame.runtimeManager.requestFilePermissionOrShowRationale(JigsawConfigConstants.REQ_FILE_PERMISSION_MATCH_END_SHARE);
		}
		else {
			trophyIcon.addAction(Actions.delay(0.1f, Actions.run(new Runnable() { public void run() {
				// The runtime may supply a different extension for the platform; a null value
				// falls back to png in saveScreenshot.
				FileHandle savedScreenshot = saveScreenshot(jigsawGame.runtimeManager.getWhatsappIosPngFakeExtension(shareType));
				if (savedScreenshot == null) {
					jigsawGame.showToast(jigsawGame.translationManager.getMatchEndPanelFailedToSaveScreenshot());
				}
				else {
					Gdx.app.log(getClass().getName(), "Saved SShot: " + savedScreenshot.path());
					jigsawGame.runtimeManager.shareScoreOn(shareType, savedScreenshot);
					switch(shareType) {
						case FACEBOOK: jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.SHARE_FACEBOOK); break;
						case LINE: jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.SHARE_LINE); break;
						case TWITTER: jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.SHARE_TWITTER); break;
						case WHATSAPP: jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.SHARE_WHATSAPP); break;
						case EMAIL: jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.SHARE_EMAIL); break;
					}
				}
			}})));
		}
	}

	/**
	 * The hint toast appears only while the player has never clicked the photo.
	 */
	protected void notifyOfClickToToggleIfApplicable() {
		if (!jigsawGame.prefsManager.hasEverClickedMatchEndPhotoToToggle()) {
			jigsawGame.showToast(jigsawGame.translationManager.getMatchEndNotifyClickToToggleTrophy());
		}
	}

	/**
	 * Setting the flag first cancels the pending 4-second auto-toggle. The two checks run in
	 * sequence, but a fade started by the first does not change alpha until the next act, so the
	 * second check cannot reverse it. When the alpha is between 0.1 and 0.9 (mid-fade), neither
	 * branch runs.
	 */
	protected void toggleTrophyAndOrangeVisible() {
		hasToggledTrophyAndOrange = true;
		if (trophyIcon.getColor().a >= 0.9f) {
			trophyIcon.addAction(Actions.alpha(0f, 0.5f));
			piecesNumberLabel.addAction(Actions.alpha(0f, 0.5f));
			totalTimeLabel.addAction(Actions.alpha(0f, 0.5f));
			statsOrangeTag.addAction(Actions.alpha(0f, 0.5f));
			totalTimeIcon.addAction(Actions.alpha(0f, 0.5f));
			piecesNumberIcon.addAction(Actions.alpha(0f, 0.5f));
		}
		if (trophyIcon.getColor().a <= 0.1f) {
			trophyIcon.addAction(Actions.alpha(1f, 0.5f));
			piecesNumberLabel.addAction(Actions.alpha(1f, 0.5f));
			totalTimeLabel.addAction(Actions.alpha(1f, 0.5f));
			statsOrangeTag.addAction(Actions.alpha(1f, 0.5f));
			totalTimeIcon.addAction(Actions.alpha(1f, 0.5f));
			piecesNumberIcon.addAction(Actions.alpha(1f, 0.5f));
		}
	}

	/**
	 * The trophy restarts from transparent and fades in over 1.5 seconds.
	 */
	public void showPanel() {
		setVisible(true);
		trophyIcon.getColor().a = 0f;
		trophyIcon.addAction(Actions.alpha(1f, 1.5f));
	}

	/**
	 * The name uses a random number from 1 to 5, so at most five files are written and older ones
	 * are overwritten. The whole back buffer is captured. Any exception makes the method return
	 * null, which the caller reports with a toast.
	 */
	private static FileHandle saveScreenshot(String pngFakeExtension) {
		FileHandle handle = null;
		try {
			String fileExtension = pngFakeExtension == null? "png" : pngFakeExtension;
			handle = Gdx.files.external("jigsaw_saved_" + MathUtils.random(1, 5) + "." + fileExtension);
			Pixmap pixmap = getScreenshot(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
			PixmapIO.writePNG(handle, pixmap);
			pixmap.dispose();
		} catch (Exception ignored) {
			handle = null;
		}
		return handle;
	}
	/**
	 * Frame-buffer rows come bottom-up. With yDown, rows are copied in reverse order into a
	 * temporary array at 4 bytes per pixel. Example: w=2, h=3 gives 8 bytes per line, and row 0 is
	 * read from byte offset 16.
	 */
	private static Pixmap getScreenshot(int x, int y, int w, int h, boolean yDown) {
		final Pixmap pixmap = ScreenUtils.getFrameBufferPixmap(x, y, w, h);
		if (yDown) {
			// Flip the pixmap upside down
			ByteBuffer pixels = pixmap.getPixels();
			int numBytes = w * h * 4;
			byte[] lines = new byte[numBytes];
			int numBytesPerLine = w * 4;
			for (int i = 0; i < h; i++) {
				((Buffer) pixels).position((h - i - 1) * numBytesPerLine);
				pixels.get(lines, i * numBytesPerLine, numBytesPerLine);
			}
			((Buffer) pixels).clear();
			pixels.put(lines);
			((Buffer) pixels).clear();
		}
		return pixmap;
	}
}
