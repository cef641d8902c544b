/*
 * Central libGDX game object: it creates most managers, holds the selection and match state that
 * screens read and write, and routes platform events to the current screen. The photo manager is
 * the one manager taken from the runtime manager rather than built here. Screens are switched
 * through setCurrentScreen, which builds a fresh screen for the requested type, installs it, then
 * disposes the previous one either at once or in a posted runnable. Platform callbacks such as
 * purchases, photo picks, permission grants and resumes arrive here and are forwarded to the
 * current screen after a type check, so a callback arriving while another screen is shown is
 * dropped or logged. initializeGameOnSplash brings the managers up in a fixed order.
 */
package com.renleria.puzzle.wallpaper.realpuzzle;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawAdsManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawApiManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawDatabaseManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawGamesApiManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawInterMatchManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawIntraMatchManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawPhotoManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawPieceImageManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawPrefsManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawSoundManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawTextureManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawTranslationManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawCurrentMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGooglePlayGamesLoginState;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapPurchasableItemType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIncentivizedVideoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawLanguageType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawBaseScreen;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenCreateCustomPhoto;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenDownloadAllPhotos;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenNewLoadingMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenNewStartMatch;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenSelectPhoto;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenSelectTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenSplash;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;

import java.util.List;

public class JigsawGame extends Game {
	/**
	 * Platform bridge supplied to the constructor; used here for connectivity, language,
	 * permissions, error reports and main-thread posting.
	 */
	public final JigsawRuntimeManager runtimeManager; 
	public final JigsawTextureManager texManager;
	public final JigsawInterMatchManager interMatchManager;
	public final JigsawIntraMatchManager intraMatchManager;
	public final JigsawDatabaseManager databaseManager;
	public final JigsawAdsManager adsManager;
	public final JigsawPieceImageManager pieceImageManager;
	public final JigsawPrefsManager prefsManager;
	public final JigsawApiManager apiManager;
	public final JigsawPhotoManager photoManager;
	public final JigsawSoundManager soundManager;
	public final JigsawTranslationManager translationManager;
	public final JigsawGamesApiManager gamesApiManager;
	public long lastPressedRemoveAdsMs = 0;
	/**
	 * Set from the current match's drawing id when the end-of-match animation is requested, even
	 * if no match screen is showing to play it.
	 */
	public int matchEndedAnimationPendingId = 0;

	/**
	 * Written by setCurrentScreen, which copies the old value into previousScreenType before
	 * overwriting it.
	 */
	public JigsawScreenType currentScreenType;
	public JigsawCurrentMatch currentMatch;

	//SelectTheme info
	public JigsawPuzzleTheme selectedTheme = null;
	public int selectedPhotoId = 0;
	
	//SelectPuzzleSize & rotation info
	public JigsawPuzzleSize currentPuzzleSize = null;
	public boolean currentRotationSelection = false;
	
	//CreateCustomPhoto info
	public Pixmap selectedPhotoBitmap = null;
	public TextureAtlas selectedPhotoTexture = null;
	public TextureRegion selectedPhotoTextureRegion = null;
	public long lastChangedCustomPhotosMs = 0;
	public boolean isZoomLocked = false;
	
	public JigsawScreenType previousScreenType;
	public final JigsawLanguageType langType;
	public long lastVideoStartedMs;
	public JigsawIncentivizedVideoType lastVideoStartedType = null;
	public long lastClickedThemeMs;
	public JigsawGooglePlayGamesLoginState googlePlayGamesLoginState = JigsawGooglePlayGamesLoginState.LOADING_GAME;
	public boolean isPendingShowRationaleForWritePermission = false;
	public boolean isPendingShowWritePermissionDeniedForever = false;
	public long lastShownRationaleForWritePermissionMs = 0;
	/**
	 * Time of the last Escape press acted on in render; starting at 0 lets the first press through
	 * immediately.
	 */
	private long lastEscPressedMs;
	public long lastUploadedAllAchievementsToServerMs;
	
	// photo picked by the user, decoded in handlePickedPhotoBytes
	public Pixmap currentPickedPhotoPixmap;
	/**
	 * Set on every call to handlePickedPhotoBytes, including calls whose bytes were rejected.
	 */
	public long currentPickedPhotoMs;
	/**
	 * Built in create; it consumes BACK and MENU and passes other keys to the InputAdapter
	 * default.
	 */
	public InputProcessor backKeyHandler;

	/**
	 * runtimeManager is assigned and given this game before any manager is built, because each
	 * manager receives this partly built instance; any field assigned later in the constructor,
	 * including langType, is still null while earlier managers' constructors run.
	 */
	public JigsawGame(JigsawRuntimeManager manager) {
		super();
	    this.runtimeManager = manager;
	    manager.setJigsawGame(this);
		this.texManager = new JigsawTextureManager(this);
		this.interMatchManager = new JigsawInterMatchManager(this);
		this.intraMatchManager = new JigsawIntraMatchManager(this);
		this.databaseManager = new JigsawDatabaseManager(this);
		this.adsManager = new JigsawAdsManager(this);
		this.pieceImageManager = new JigsawPieceImageManager(this);
		this.prefsManager = new JigsawPrefsManager(this);
		this.apiManager = new JigsawApiManager(this);
		// Taken from the runtime manager instead of constructed here.
		this.photoManager = manager.getPhotoManager();
		this.soundManager = new JigsawSoundManager(this);
		this.translationManager = new JigsawTranslationManager(this);
		this.gamesApiManager = new JigsawGamesApiManager(this);
		// Resolved last, after the runtime manager is already set, since the language code comes
		// from it.
		this.langType = getDeviceLanguage();
	}

	@Override
	public void create () {
		// Catching BACK and MENU stops the platform from handling them itself, so the key handler
		// below can route them to the current screen.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
		this.backKeyHandler = new InputAdapter() {
		    @Override
		    public boolean keyDown(int keycode) {
		    	// BACK and MENU are reported as handled whatever the screen's own handler
		    	// returned.
		    	boolean processed = true;
		    	if(keycode == Input.Keys.BACK) {
		    		onBackPressed();
		    	} else if(keycode == Input.Keys.MENU) {
		    		onMenuKeyPressed();
		    	} else {
		    		processed = super.keyDown(keycode);
		    	}
		    	return processed;
		    }
		};
		// On this first call there is no current screen, so previousScreenType becomes null and
		// nothing is disposed.
		setCurrentScreen(JigsawScreenType.SPLASH);
	}
	
	public void setCurrentScreen(JigsawScreenType newScreenType) {
		// After SPLASH then SELECT_THEME, previousScreenType holds SPLASH.
		this.previousScreenType = this.currentScreenType;
		this.currentScreenType = newScreenType;
		JigsawBaseScreen newScreenElem = null;
		switch(newScreenType) {
		case SPLASH:
			newScreenElem = new JigsawScreenSplash(this);
			break;
		case MATCH:
			newScreenElem = new JigsawScreenMatch(this);
			break;
		case SELECT_THEME:
			newScreenElem = new JigsawScreenSelectTheme(this);
			break;
		case SELECT_PHOTOS:
			newScreenElem = new JigsawScreenSelectPhoto(this);
			break;
		case DOWNLOAD_ALL_PHOTOS:
			newScreenElem = new JigsawScreenDownloadAllPhotos(this);
			break;
		case CREATE_CUSTOM_PHOTO:
			newScreenElem = new JigsawScreenCreateCustomPhoto(this);
			break;
		case NEW_START_MATCH:
			newScreenElem = new JigsawScreenNewStartMatch(this);
			break;
		case NEW_LOADING_MATCH:
			newScreenElem = new JigsawScreenNewLoadingMatch(this);
			break;			
		}
		// The mismatch check only logs; the created screen is still installed.
		if(newScreenElem.screenType != newScreenType) {
			Gdx.app.log(this.getClass().getName(), "setCurrentScreen: ERROR: wrong screen type: " + newScreenType);
		}
		
		// Read before setScreen replaces it; screens installed by this method are all
		// JigsawBaseScreen subclasses, which the cast relies on.
		JigsawBaseScreen oldScreenToDispose = (JigsawBaseScreen) this.getScreen();
		//the old screen is disposed later, so that the new screen can be rendered first
		this.setScreen(newScreenElem);
		
		// The old screen reaches the disposer only after the new one is current; it is null when
		// no screen was showing.
		JigsawDelayedScreenDisposer screenDisposer = new JigsawDelayedScreenDisposer(oldScreenToDispose, newScreenType);
		screenDisposer.disposeDelayed();
		
	}
	
	@Override
	public void render() {
		// Game.render draws the current screen first; the ads manager then gets its per-frame
		// update.
		super.render();
		this.adsManager.tickUpdates();
		// Escape is polled rather than caught by the key handler, and debounced to 300 ms: a press
		// acted on at 1000 ms blocks the next until after 1300 ms, even while the key stays held.
		if(this.lastEscPressedMs + 300 < System.currentTimeMillis() && Gdx.input.isKeyPressed(Input.Keys.ESCAPE)) {
			lastEscPressedMs = System.currentTimeMillis();
			onBackPressed();
		}
	}
	
	public boolean hasInternetConnection() {
		return runtimeManager.hasInternetConnection();
	}
	
	/**
	 * Returns false when no screen is set, otherwise whatever the screen's own back handling
	 * returns.
	 */
	public boolean onBackPressed() {
		Screen currentScreenLibgdx = this.getScreen();
		if(currentScreenLibgdx == null) return false;		
		JigsawBaseScreen currentScreenJigsaw = (JigsawBaseScreen) currentScreenLibgdx;
		return currentScreenJigsaw.onBackPressed();
	}
	
	public boolean onMenuKeyPressed() {
		Screen currentScreenLibgdx = this.getScreen();
		if(currentScreenLibgdx == null) return false;		
		JigsawBaseScreen currentScreenJigsaw = (JigsawBaseScreen) currentScreenLibgdx;
		return currentScreenJigsaw.onMenuKeyPressed();
	}
	
	public void setAllPurchasedItems(List<JigsawIapPurchasableItemType> allPurchasedItems) {
		this.databaseManager.processOwnedItems(allPurchasedItems);
	}
	
	/**
	 * The ads manager is updated before the screen; with no screen set only the ads manager hears
	 * of the change.
	 */
	public void onIapPurchaseUpdated() {
		this.adsManager.onIapPurchaseChanged();
		Screen currentScreenLibgdx = this.getScreen();
		if(currentScreenLibgdx == null) return;		
		JigsawBaseScreen currentScreenJigsaw = (JigsawBaseScreen) currentScreenLibgdx;
		currentScreenJigsaw.onIapPurchaseUpdated();
	}
	
	/**
	 * Fixed 480 by 800 virtual size; these constants do not depend on the device.
	 */
	public float getScreenHeight() {
		return 800;
	}
	
	public float getScreenWidth() {
		return 480;
	}
	
	public int getOuterCameraWidth() {
		return 480;
	}

	public int getOuterCameraHeight() {
		return 800;
	}
	
	
	public void showToast(String toastText) {
		// Null or empty text shows nothing; any failure, including no current screen, is logged
		// instead of thrown.
		if(toastText == null || toastText.length() == 0) return;
		try {
			JigsawBaseScreen currentScreen = (JigsawBaseScreen) this.getScreen();
			currentScreen.showToast(toastText);
		} catch(Exception e) {
			JigsawErrorManager.logHandledException("TOAST_EXCEPT", "Toast: " + toastText, e);
		}
	}
	
	public void startMatchEndAnimation(int drawingId) {
		// The pending id comes from currentMatch, so currentMatch must be set; the trophy
		// animation runs only when the match screen is current.
		this.matchEndedAnimationPendingId = this.currentMatch.drawingId;
		JigsawBaseScreen currentScreen = (JigsawBaseScreen) this.getScreen();
		if(currentScreen != null && currentScreen.screenType == JigsawScreenType.MATCH) {
			JigsawScreenMatch screenMatch = (JigsawScreenMatch) currentScreen;
			screenMatch.animateTrophyMatchFinished();
		}
	}
	
	public boolean isTabletScreenSize() {
		return this.runtimeManager.isTabletScreenSize();
	}
	
	/**
	 * Copies the saved rotation flag and puzzle size into the shared fields, then lets the current
	 * screen refresh.
	 */
	public void loadCurrentPuzzleSizeAndRotation() {
		this.currentRotationSelection = this.prefsManager.getSelectedPieceRotation();
		this.currentPuzzleSize = this.prefsManager.getSelectedPuzzleSize();
		JigsawBaseScreen currentScreen = (JigsawBaseScreen) this.getScreen();
		if(currentScreen != null) currentScreen.onPuzzleSizeOrRotationChanged();
	}
	
	/**
	 * Disposes a replaced screen: when the new screen has the same type the old one is disposed at
	 * once, otherwise disposal goes through Gdx.app.postRunnable, which runs it on the rendering
	 * thread before a later frame.
	 */
	class JigsawDelayedScreenDisposer {
		
		private final JigsawBaseScreen oldScreenToDispose;
		private final JigsawScreenType newScreenType;
		
		public JigsawDelayedScreenDisposer(JigsawBaseScreen oldScreenToDispose, JigsawScreenType newScreenType) {
			this.oldScreenToDispose = oldScreenToDispose;
			this.newScreenType = newScreenType;
		}
		
		public void disposeDelayed() {
			// Null on the first screen switch, when nothing was showing.
			if(this.oldScreenToDispose != null) { 
				// Example: SELECT_PHOTOS replaced by a new SELECT_PHOTOS disposes the old instance
				// synchronously inside setCurrentScreen.
				if(this.oldScreenToDispose.screenType == this.newScreenType) {
					this.oldScreenToDispose.dispose();
				} else {
					Gdx.app.postRunnable(new Runnable() {
				    	@Override
				        public void run() {
				    		if(oldScreenToDispose != null) oldScreenToDispose.dispose();
				    	}
					});
				}
			}
		}
	}
	
	public void launchBrowserWithUrl(String desiredUrl) {
		Gdx.net.openURI(desiredUrl);
	}
	
	/**
	 * Null input or fewer than 100 bytes is rejected without decoding; the result is true only
	 * when a Pixmap was built. The previous reference is cleared first, so a failed pick leaves
	 * currentPickedPhotoPixmap null.
	 */
	public boolean handlePickedPhotoBytes(byte[] photoDataBytes) {
		boolean photoLoaded = false;
		this.currentPickedPhotoPixmap = null;
		this.currentPickedPhotoMs = System.currentTimeMillis();
		if(photoDataBytes != null && photoDataBytes.length >= 100) {
			try {
				// Pixmap decodes the encoded image bytes; a decoding failure throws into the
				// catch, which shows a toast and logs and reports the error.
				this.currentPickedPhotoPixmap = new Pixmap(photoDataBytes, 0, photoDataBytes.length);
				photoLoaded = true;
			} catch(Exception e) {
				showToast(this.translationManager.getErrorFailedToReadPickedPhoto());
				JigsawErrorManager.logHandledException("PHOTO_PICKER_INVALID_PHOTO_SELECTED", e);
				if(this.runtimeManager != null) this.runtimeManager.reportFirebaseError("PHOTO_PICKER_INVALID_PHOTO_SELECTED", e);
			}
		}
		return photoLoaded;
	}
	
	/**
	 * Exceptions from the screen's resume handling are logged and reported, not rethrown.
	 */
	public void onAppResumed() {
		try {
			JigsawBaseScreen currentScreen = (JigsawBaseScreen) this.getScreen();
			if(currentScreen != null) currentScreen.onAppResumed();
		} catch(Exception e) {
			JigsawErrorManager.logHandledException("SCREEN_ON_APP_RESUMED", e);
			if(this.runtimeManager != null) this.runtimeManager.reportFirebaseError("SCREEN_ON_APP_RESUMED", e);
		}
	}

	public void onVideoCompleted(JigsawIncentivizedVideoType videoType) {
		// Only VIDEO_FOR_NO_BANNER has an effect, stamping the time the ads manager keeps for the
		// banner reward; other types are ignored and null is only logged.
		if(videoType == null) Gdx.app.log(this.getClass().getName(), "onVideoCompleted: null video!");
		else switch(videoType) {
		case VIDEO_FOR_NO_BANNER:
			this.adsManager.lastWatchedIncentivizedVideoForBannerMs = System.currentTimeMillis();
			break;
		default:
			break;
		}
	}
	
	public void cancelCustomPhotoSelection() {
		// The screen switch is posted through the runtime manager's main-thread runnable rather
		// than made inline.
		runtimeManager.postRunnableOnMainThread(new Runnable() {
			@Override
			public void run() {
				setCurrentScreen(JigsawScreenType.SELECT_PHOTOS);
			}
		});
	}
	
	/**
	 * Unlike the other forwarders, both a missing screen and a wrong screen type are logged.
	 */
	public void handleSelectPhotoScreenClickedPhoto(int photoId) {
		Screen currentScreenLibgdx = this.getScreen();
		if(currentScreenLibgdx == null) {
			Gdx.app.log(this.getClass().getName(), "handleSelectPhotoScreenClickedPhoto: screen null");
		} else {
			JigsawBaseScreen currentScreenJigsaw = (JigsawBaseScreen) currentScreenLibgdx;
			if(currentScreenJigsaw.screenType != JigsawScreenType.SELECT_PHOTOS) {
				Gdx.app.log(this.getClass().getName(), "handleSelectPhotoScreenClickedPhoto: not on selphotos? " + currentScreenJigsaw.screenType);
			} else {
				JigsawScreenSelectPhoto screenSelectPhoto = (JigsawScreenSelectPhoto) currentScreenJigsaw;
				screenSelectPhoto.handleClickedPhoto(photoId);
			}
		}
	}
	
	/**
	 * Silently ignored unless the photo selection screen is current; the forwarders that follow
	 * use the same pattern, each accepting one screen type.
	 */
	public void handleSelectPhotoScreenDeletePhoto(int photoId) {
		Screen currentScreenLibgdx = this.getScreen();
		if(currentScreenLibgdx == null) return;		
		JigsawBaseScreen currentScreenJigsaw = (JigsawBaseScreen) currentScreenLibgdx;
		if(currentScreenJigsaw.screenType == JigsawScreenType.SELECT_PHOTOS) {
			JigsawScreenSelectPhoto screenSelectPhoto = (JigsawScreenSelectPhoto) currentScreenJigsaw;
			screenSelectPhoto.handleDeletePhoto(photoId);
		}
	}
	
	public void onFinishedAppleRestoreButHadNone() {
		Screen currentScreenLibgdx = this.getScreen();
		if(currentScreenLibgdx == null) return;		
		JigsawBaseScreen currentScreenJigsaw = (JigsawBaseScreen) currentScreenLibgdx;
		if(currentScreenJigsaw.screenType == JigsawScreenType.SELECT_THEME) {
			JigsawScreenSelectTheme screenSelectTheme = (JigsawScreenSelectTheme) currentScreenJigsaw;
			screenSelectTheme.onFinishedRestoreButHadNone();
		}
	}
	
	public void handleAcceptedFilePermissionStartMatch() {
		Screen currentScreenLibgdx = this.getScreen();
		if(currentScreenLibgdx == null) return;		
		JigsawBaseScreen currentScreenJigsaw = (JigsawBaseScreen) currentScreenLibgdx;
		if(currentScreenJigsaw.screenType == JigsawScreenType.NEW_START_MATCH) {
			JigsawScreenNewStartMatch screenStartMatch = (JigsawScreenNewStartMatch) currentScreenJigsaw;
			screenStartMatch.onAcceptedFilePermission();
		}
	}
	
	public void handleAcceptedFilePermissionAddCustomPhoto() {
		Screen currentScreenLibgdx = this.getScreen();
		if(currentScreenLibgdx == null) return;		
		JigsawBaseScreen currentScreenJigsaw = (JigsawBaseScreen) currentScreenLibgdx;
		if(currentScreenJigsaw.screenType == JigsawScreenType.SELECT_PHOTOS) {
			JigsawScreenSelectPhoto screenSelectPhotos = (JigsawScreenSelectPhoto) currentScreenJigsaw;
			screenSelectPhotos.onAcceptedFilePermissionAddCustomPhoto();
		}
	}
	
	public void handleAcceptedFilePermissionDownloadAllPhotos() {
		Screen currentScreenLibgdx = this.getScreen();
		if(currentScreenLibgdx == null) return;		
		JigsawBaseScreen currentScreenJigsaw = (JigsawBaseScreen) currentScreenLibgdx;
		if(currentScreenJigsaw.screenType == JigsawScreenType.SELECT_PHOTOS) {
			JigsawScreenSelectPhoto screenSelectPhotos = (JigsawScreenSelectPhoto) currentScreenJigsaw;
			screenSelectPhotos.onAcceptedFilePermissionDownloadAllPhotos();
		}
	}
	
	/**
	 * Turns the saved rotation option off while no board with rotation has been finished: a count
	 * of 0 or less resets it, 1 or more keeps it.
	 */
	public void resetRotationToOffIfApplicable() {
		if(this.prefsManager.getSelectedPieceRotation()) {
			int countOfFinishedBoardsWithRotation = this.databaseManager.getCountOfFinishedBoardsWithRotation();
			if(countOfFinishedBoardsWithRotation <= 0) this.prefsManager.setSelectedPieceRotation(false);
		}
	}
	
	/**
	 * Database initialization precedes the steps that query the database manager, and the rotation
	 * reset runs before loadCurrentPuzzleSizeAndRotation so the shared fields pick up the reset
	 * value.
	 */
	public void initializeGameOnSplash() {
		this.databaseManager.initializeDatabasesOnSplash();
		this.adsManager.initializeAds();
		this.runtimeManager.getIapRuntime().onAppInitializedOnSplash(this);
		this.prefsManager.incrementExecutions();
		this.texManager.initializeTextures();
		this.resetRotationToOffIfApplicable();
		this.loadCurrentPuzzleSizeAndRotation();
		this.soundManager.initializeSounds();
		this.databaseManager.updateTableOfDownloadedPhotos();
		this.requestFilePermissionIfMultipleMatchesPlayed();
		this.runtimeManager.initializeAfterSplash();
	}
	
	private void requestFilePermissionIfMultipleMatchesPlayed() {
		// Needs both at least 10 finished matches and a pending request: 9 finished matches, or no
		// pending request, skips it.
		if(this.prefsManager.getNumberOfMatchesFinished() >= 10 && runtimeManager.isPendingFilePermissionRequest()) {
			runtimeManager.requestFilePermissionOrShowRationale(JigsawConfigConstants.REQ_FILE_PERMISSION_AFTER_10_MATCHES);
		}
	}
	
	/**
	 * A null code or one shorter than two characters gives the default; otherwise the first
	 * enabled language in enum declaration order that matches the code wins, with the default as
	 * fallback.
	 */
	private JigsawLanguageType getDeviceLanguage() {
		String systemLanguageISO = this.runtimeManager.getSystemLanguageCode();
		if(systemLanguageISO == null || systemLanguageISO.length() < 2) {
			return JigsawLanguageType.getDefaultLang();
		} else {
			for(JigsawLanguageType aLangType : JigsawLanguageType.values()) {
				if(aLangType.enabledLang) {
					if(aLangType.isEqualToIsoString(systemLanguageISO)) return aLangType;
				}
			}
			return JigsawLanguageType.getDefaultLang();
		}
	}
	
}
