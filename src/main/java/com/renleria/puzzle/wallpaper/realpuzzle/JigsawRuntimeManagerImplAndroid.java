/*
 * Bridges the shared puzzle game to Android services: store detection, in-app purchase and ads
 * runtimes, package checks, sharing through intents, storage permission, Firebase remote config,
 * analytics and crash reports. The constructor picks the purchase runtime from the detected store,
 * and the hosting activity forwards its lifecycle and activity results here, which pass them on to
 * that runtime and, when enabled, to the games API runtime. onAppCreated must run before share
 * queries, because it probes installed apps and sets the share flags. setJigsawGame must run
 * before the store, share, permission and games methods, since they dereference jigsawGame and its
 * runtimeManager.
 */
package com.renleria.puzzle.wallpaper.realpuzzle;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.util.Log;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crash.FirebaseCrash;
import com.renleria.puzzle.wallpaper.realpuzzle.database.JigsawDatabaseDynamicsImplAndroid;
import com.renleria.puzzle.wallpaper.realpuzzle.database.JigsawDatabaseStaticsImplAndroid;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawPhotoManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.runtime.JigsawAdsRuntime;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.runtime.JigsawIapRuntime;
import com.renleria.puzzle.wallpaper.realpuzzle.managers.JigsawAdsRuntimeImplAndroid;
import com.renleria.puzzle.wallpaper.realpuzzle.managers.JigsawGamesApiRuntimeImplAndroid;
import com.renleria.puzzle.wallpaper.realpuzzle.managers.JigsawPhotoManagerImplAndroid;
import com.renleria.puzzle.wallpaper.realpuzzle.managers.iap.JigsawIapRuntimeAndroidBase;
import com.renleria.puzzle.wallpaper.realpuzzle.managers.iap.JigsawIapRuntimeImplAmazon;
import com.renleria.puzzle.wallpaper.realpuzzle.managers.iap.JigsawIapRuntimeImplDummy;
import com.renleria.puzzle.wallpaper.realpuzzle.managers.iap.JigsawIapRuntimeImplGooglePlay;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseDynamics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseStatics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.AppStoreType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAchievementType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAnalyticsEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesApiEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGooglePlayGamesLoginState;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIncentivizedVideoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawRealGameType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawRemoteParamType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawRuntimeType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawSocialPlatformType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

import java.io.File;
import java.util.Locale;

public class JigsawRuntimeManagerImplAndroid implements JigsawRuntimeManager {
	
	/**
	 * Request code for the app-details settings screen opened by openSettingsToChangePermission,
	 * so its result can be told apart in onActivityResult.
	 */
	private static final int REQUEST_PERMISSION_SETTING = 9816;	
	
	/**
	 * Package names probed by isAppInstalled and used by getPackageForPlatform to aim a share
	 * intent at one app.
	 */
	private static final String FACEBOOK_ANDROID_PACKAGE_NAME = "com.facebook.android";
	private static final String FACEBOOK_KATANA_PACKAGE_NAME = "com.facebook.katana";
	private static final String TWITTER_PACKAGE_NAME = "com.twitter.android";
	private static final String WHATSAPP_PACKAGE_NAME = "com.whatsapp";
	private static final String LINE_PACKAGE_NAME = "jp.naver.line.android";
	
	/**
	 * The activity supplies every Android service used here: package manager, system services,
	 * permissions, Firebase objects and the main-thread runnable queue.
	 */
	private final JigsawAndroidActivity baseActivity;
	
	private final JigsawIapRuntimeAndroidBase iapRuntime;
	private final JigsawAdsRuntimeImplAndroid adsRuntime;
	/**
	 * Null until setJigsawGame runs, so getPhotoManager returns null before then.
	 */
	private JigsawPhotoManagerImplAndroid photoManager;
	
	/**
	 * Created only in onAppCreated when hasGooglePlayGamesImplemented is true, so it stays null
	 * otherwise; the lifecycle forwarders check for null for this reason.
	 */
	private JigsawGamesApiRuntimeImplAndroid gamesApiRuntime;
	
	private JigsawGame jigsawGame;

	/**
	 * Lets requestFilePermissionOrShowRationale tell a first request apart from a repeat one in
	 * the same session; it is set after the first call that finds the permission not granted.
	 */
	private boolean hasRequestedWritePermissionBefore;

	/**
	 * Kept separately from isFacebookShareActive so getPackageForPlatform can choose which
	 * Facebook package receives the share.
	 */
	private boolean isFacebookAndroidInstalled;
	private boolean isFacebookKatanaInstalled;
	
	public JigsawRuntimeManagerImplAndroid(JigsawAndroidActivity activity) {
		// baseActivity must be assigned before buildIapRuntime runs, because getAppStoreType reads
		// the package manager through it.
		this.baseActivity = activity;		
		this.adsRuntime = new JigsawAdsRuntimeImplAndroid(activity);		
		this.iapRuntime = buildIapRuntime();
	}

	public void onAppCreated() {
		this.iapRuntime.onAppCreated();
		// hasGooglePlayGamesImplemented returns false in this class, so this branch and all the
		// games API branches below are skipped.
		if (hasGooglePlayGamesImplemented()) {
			this.gamesApiRuntime = new JigsawGamesApiRuntimeImplAndroid(baseActivity);
			gamesApiRuntime.onAppCreated();
		}
	
		//
		// Check installed social platforms on Android
		this.isFacebookAndroidInstalled = isAppInstalled(FACEBOOK_ANDROID_PACKAGE_NAME);
		this.isFacebookKatanaInstalled = isAppInstalled(FACEBOOK_KATANA_PACKAGE_NAME);
		// Facebook sharing counts as available when either of the two Facebook packages is
		// present.
		this.isFacebookShareActive = isFacebookAndroidInstalled || isFacebookKatanaInstalled;
		
		this.isTwitterShareActive = isAppInstalled(TWITTER_PACKAGE_NAME);
		this.isWhatsappShareActive = isAppInstalled(WHATSAPP_PACKAGE_NAME);
		this.isLineShareActive = isAppInstalled(LINE_PACKAGE_NAME);
		
		// Email is not probed; it is left to the system chooser to find a handler.
		this.isEmailShareActive = true;		
	}
		
	public void onAppDestroyed() {
		this.iapRuntime.onAppDestroyed();
	}

	public void onStop() {
		// Both conditions are checked because gamesApiRuntime is only built when the feature flag
		// was true at onAppCreated.
		if (this.hasGooglePlayGamesImplemented() && this.gamesApiRuntime != null) {
			this.gamesApiRuntime.onStop();
		}
		this.iapRuntime.onAppStopped();
	}
	
	public void onStart() {
		this.iapRuntime.onAppStarted();
	}
	
	public void onResume() {
		if (this.hasGooglePlayGamesImplemented() && this.gamesApiRuntime != null) {
			this.gamesApiRuntime.onResume();
		}
		this.iapRuntime.onAppResumed();
	}

	public void onActivityResult(int requestCode, int resultCode, Intent data) {		
		if (this.hasGooglePlayGamesImplemented() && this.gamesApiRuntime != null) {
			this.gamesApiRuntime.onActivityResult(requestCode, resultCode, data);
		}

		// The purchase runtime receives every result, whatever the request code, after the games
		// runtime has seen it.
		this.iapRuntime.onAppActivityResult(requestCode, resultCode, data);
	}
	
	/**
	 * Reports whether a package is installed by asking for its info; getPackageInfo throws
	 * NameNotFoundException when it is absent, and any exception here is treated as not installed.
	 */
	private boolean isAppInstalled(String appPackageName) {
	    PackageManager packageManager = baseActivity.getPackageManager();
	    boolean appInstalled;
	    try {
	        packageManager.getPackageInfo(appPackageName, PackageManager.GET_ACTIVITIES);
	        appInstalled = true;
	    } catch (Exception e) {	    	
	        appInstalled = false;
	    }
	    return appInstalled; 
	}		

	// These are assigned in onAppCreated
	private	boolean isFacebookShareActive;
	private boolean isTwitterShareActive;
	private	boolean isWhatsappShareActive;
	private	boolean isLineShareActive;	
	private boolean isEmailShareActive;

	/**
	 * Maps the store to a purchase runtime: sideloaded APKs use the Google Play runtime, and
	 * non-Android store types get the dummy runtime. Any other value leaves the result null.
	 */
	private JigsawIapRuntimeAndroidBase buildIapRuntime() {
		JigsawIapRuntimeAndroidBase returnedRuntime = null;
		AppStoreType appStoreType = this.getAppStoreType();
		switch (appStoreType) {
		case ANDROID_LOCALLY_INSTALLED_APK:
			returnedRuntime = new JigsawIapRuntimeImplGooglePlay(baseActivity);
			break;
		case ANDROID_STORE_AMAZON:
			returnedRuntime = new JigsawIapRuntimeImplAmazon(baseActivity);
			break;
		case ANDROID_STORE_GOOGLE_PLAY:
			returnedRuntime = new JigsawIapRuntimeImplGooglePlay(baseActivity);
			break;
		case DESKTOP_LOCALLY_INSTALLED:
		case IOS_APPLE:
		case IOS_LOCALLY_INSTALLED:
			System.out.println("buildIapRuntime: IAP_RUNTIME_OTHER_PLATFORM_ON_ANDROID");
			returnedRuntime = new JigsawIapRuntimeImplDummy(baseActivity);
			break;
		default:
			break;
		}
		return returnedRuntime;
	}
			
	/**
	 * Also stores the game on the activity and builds the photo manager, which needs the game
	 * reference.
	 */
	@Override public void setJigsawGame(JigsawGame jigsawGame) {
		this.jigsawGame = jigsawGame;
		this.baseActivity.jigsawGame = jigsawGame;
		this.photoManager = new JigsawPhotoManagerImplAndroid(jigsawGame, baseActivity);
	}
	@Override public JigsawDatabaseStatics buildDatabaseStatics() {
		return new JigsawDatabaseStaticsImplAndroid(baseActivity);		
	}
	@Override public JigsawDatabaseDynamics buildDatabaseDyn() {
		return new JigsawDatabaseDynamicsImplAndroid(baseActivity);
	}
	/**
	 * Starts from true, so when the connectivity lookup throws, the method reports a connection;
	 * it returns false only when there is no active network or it is neither connected nor
	 * connecting.
	 */
	@Override public boolean hasInternetConnection() {
		boolean returnedBool = true;
		try {
			ConnectivityManager connectivity = (ConnectivityManager) baseActivity.getSystemService(Context.CONNECTIVITY_SERVICE);		
			NetworkInfo netInfo = connectivity.getActiveNetworkInfo();
			if (netInfo == null ||
					!netInfo.isConnectedOrConnecting()) {
				returnedBool = false;
			}
		} catch (Exception e) {
			JigsawErrorManager.logHandledException("HAS_INTERNET_EXCEPTION", e);
			reportFirebaseError("HAS_INTERNET_EXCEPTION", e);
		}
		return returnedBool;
	}	
	/**
	 * Returns the manifest versionCode, or 0 when the lookup fails.
	 */
	@Override public int getAppVersion() {
		int returnVer = 0;
		try {
			PackageManager manager = baseActivity.getPackageManager();
			PackageInfo info = manager.getPackageInfo(this.getPackageName(), 0);		
			returnVer = info.versionCode;
		} catch (Exception e) {
			JigsawErrorManager.logHandledException("GET_APP_VERSION", e);
			reportFirebaseError("GET_APP_VERSION", e);
		}
		return returnVer;		
	}

	@Override public AppStoreType getAppStoreType() {
		// A debug override wins when it is non-null; otherwise the installer package decides. For
		// example, an installer starting with "com.android" gives ANDROID_STORE_GOOGLE_PLAY, no
		// installer at all (an adb or file install) gives ANDROID_LOCALLY_INSTALLED_APK, and an
		// unknown installer falls back to the same locally-installed type.
		AppStoreType returnedStoreType = JigsawConfigDebug.get_DEBUG_FORCE_APP_STORE();
		if (returnedStoreType == null) {
			PackageManager pm = baseActivity.getPackageManager();
			String installerPkgName = pm.getInstallerPackageName(this.getPackageName());
			if (installerPkgName == null) {
				returnedStoreType = AppStoreType.ANDROID_LOCALLY_INSTALLED_APK;
			} else if (installerPkgName.startsWith("com.android")) {
				returnedStoreType = AppStoreType.ANDROID_STORE_GOOGLE_PLAY;
			} else if (installerPkgName.startsWith("com.amazon")) {
				returnedStoreType = AppStoreType.ANDROID_STORE_AMAZON;
			} else {
				returnedStoreType = AppStoreType.ANDROID_LOCALLY_INSTALLED_APK;
			}
		}
		return returnedStoreType;
	}
	
	@Override public File getDatabaseFile(String databaseName) {
		// Places the database under the libGDX local storage path, which on Android is the app's
		// internal files directory.
		return new File(Gdx.files.getLocalStoragePath(), databaseName);
	}
	
	@Override public void deleteDatabase(String databaseName) {		
		try {
			File file = this.getDatabaseFile(databaseName);
			// deleteFile takes a bare name and resolves it in the application's private files
			// directory, which is why only file.getName() is passed; on failure the log shows the
			// file's state to help tell a missing file from a permission problem.
			if (baseActivity.getApplication().deleteFile(file.getName())) {
				Gdx.app.log(getClass().getName(), "deleteDatabase: file.Delete OK " + file.getName());
			} else {
				Gdx.app.log(getClass().getName(), "deleteDatabase: file.Delete FAILED!!! IsFile[" + file.isFile() + "]     Exists[" + file.exists() + "] CanWrite[" + file.canWrite() + "] CanRead[" + file.canRead() + "]   " + file.getName());
			}
		} catch (Exception e) {
			JigsawErrorManager.logHandledException("ERROR_DELETING_DB", "Db: " + databaseName, e);
			reportFirebaseError("DELETE_DB", e);
		}
	}
	
	@Override public JigsawAdsRuntime getAdsRuntime() {
		return this.adsRuntime;
	}
	@Override public JigsawIapRuntime getIapRuntime() {
		return this.iapRuntime;
	}
	@Override public JigsawPhotoManager getPhotoManager() {
		return this.photoManager;
	}
	
	@Override public boolean isTabletScreenSize() {
		boolean returnedBool = false;
		try {
			// Masks out the size bits of screenLayout and compares them; LARGE and XLARGE count as
			// tablet sizes, NORMAL and SMALL do not. Any exception leaves the answer false.
			returnedBool = (baseActivity.getResources().getConfiguration().screenLayout &
					Configuration.SCREENLAYOUT_SIZE_MASK)
					>= Configuration.SCREENLAYOUT_SIZE_LARGE;
		} catch (Exception e) {
			Log.d(this.getClass().getName(), "isTabletScreenSize - Failed to get screen size", e);
			JigsawErrorManager.logHandledException("IS_TABLET_EXCEPT", e);
			reportFirebaseError("IS_TABLET_EXCEPT", e);
		}
		return returnedBool;
	}
	   
	/**
	 * Only NameNotFoundException is caught, and it is also sent to Firebase even though it is the
	 * normal outcome when the other game is not installed.
	 */
	@Override public boolean checkAlreadyHasRealGame(JigsawRealGameType gameType) {
	    try {
	       PackageManager pm = baseActivity.getPackageManager();
	       pm.getPackageInfo(gameType.packageName, PackageManager.GET_ACTIVITIES);
	    } catch (PackageManager.NameNotFoundException e) {
	    	this.reportFirebaseError("CheckHasRealGame", e);
	        return false;
	    }
	    return true;
	}

	@Override public void postRunnableOnMainThread(Runnable runnable) {
		baseActivity.postRunnable(runnable);
	}
	
	/**
	 * Builds the path under the external storage root used for saved drawings. For example, a root
	 * of "/storage/emulated/0" gives "/storage/emulated/0/realjigsaw/" plus the file name from
	 * buildDrawingFilenameV2.
	 */
	@Override public FileHandle getOldVersionFileHandleOnAndroid(FileHandle newVerFileHandle, int photoId, JigsawPhotoType photoType) {
		String photoFilename = JigsawUtil.buildDrawingFilenameV2(photoId, photoType);
		
		String rootSaveDir = Environment.getExternalStorageDirectory().toString();
		// The slash is added only when missing, so the folder name never runs into the root path.
		if (!rootSaveDir.endsWith("/")) {
			rootSaveDir += "/";
		}
		
		String fullPath = rootSaveDir + "realjigsaw/" + photoFilename;
		
		FileHandle extFileHandle = Gdx.files.absolute(fullPath);
		return extFileHandle;
	}
		
	@Override public String getPackageName() {
		return baseActivity.getPackageName();
	}
	
	/**
	 * The store type is read through jigsawGame.runtimeManager, so setJigsawGame must have been
	 * called first.
	 */
	@Override public void openNativeStoreToRate() {
		String desiredUrl;
		AppStoreType appStoreType = this.jigsawGame.runtimeManager.getAppStoreType();
		switch (appStoreType) {
		case ANDROID_LOCALLY_INSTALLED_APK:			//	<- sideload of APK (Android only)
		case ANDROID_STORE_GOOGLE_PLAY:				//	<- Google Play Store (Android only)
			desiredUrl = this.getMarketBaseUrl() + this.getPackageName();
			this.jigsawGame.launchBrowserWithUrl(desiredUrl);
			break;
		case ANDROID_STORE_AMAZON:					//	<- Amazon Store (Android only)
			// Amazon first tries its app-scheme link; if launching throws, it falls back to the
			// web URL from getMarketBaseUrl. The break statements inside both the try and the
			// catch keep control from falling into the non-Android cases.
			try {
				desiredUrl = "amzn://apps/android?p=" + this.getPackageName();
				this.jigsawGame.launchBrowserWithUrl(desiredUrl);
				break;
			} catch (Throwable t) {
				Gdx.app.log(this.getClass().getName(), "openNativeStoreToRate: Failed to rate on new URL, will fallback to old URL. ", t);
				try {
					desiredUrl = this.getMarketBaseUrl() + this.getPackageName();
					this.jigsawGame.launchBrowserWithUrl(desiredUrl);
				} catch (Exception e) {
					e.printStackTrace();
					this.reportFirebaseError("openNativeStore", e);
				}
				break;
			}
		// Non-Android store types open nothing here; the call is only logged.
		case IOS_APPLE:
		case DESKTOP_LOCALLY_INSTALLED:
		case IOS_LOCALLY_INSTALLED:
			Gdx.app.log(this.getClass().getName(), "openNativeStoreToRate: non-Android? Store: " + appStoreType);
			break;
		}
	}

	@Override public void openNativeStoreToAnotherGame(JigsawRealGameType gameType) {
		// Builds the store URL with the other game's package in place of this app's.
		String desiredUrl = this.getMarketBaseUrl() + gameType.packageName;
		this.jigsawGame.launchBrowserWithUrl(desiredUrl);
	}

	/**
	 * Returns the prefix to which a package name is appended; for the iOS store types and any
	 * other value it returns null.
	 */
	private String getMarketBaseUrl() {
		String desiredUrl = null;
		AppStoreType appStoreType = this.jigsawGame.runtimeManager.getAppStoreType();
		switch (appStoreType) {
		case ANDROID_LOCALLY_INSTALLED_APK:			//	<- sideload of APK (Android only)
		case ANDROID_STORE_GOOGLE_PLAY:				//	<- Google Play Store (Android only)
			desiredUrl = "market://details?id=";
			break;
		case ANDROID_STORE_AMAZON:					//	<- Amazon Store (Android only)
			desiredUrl = "http://www.amazon.com/gp/mas/dl/android?p=";
			break;
		case IOS_APPLE:
			break;
		case DESKTOP_LOCALLY_INSTALLED:
			// The desktop type gets the Play Store web page, because a desktop cannot follow a
			// market: link.
			desiredUrl = "http://play.google.com/store/apps/details?id=";
			break;
		case IOS_LOCALLY_INSTALLED:
			break;
		default:
			break;
		}
		return desiredUrl;
	}

	@Override public JigsawRuntimeType getRuntimeType() {
		return JigsawRuntimeType.ANDROID;
	}
	@Override public float getRetinaMultiplier() {
		return 1;
	}
	@Override public int getOSVersion() {
		return android.os.Build.VERSION.SDK_INT;
	}
	@Override public String getDeviceModelName() {
		return Build.MODEL.toUpperCase();
	}
	@Override public String getSystemLanguageCode() {
		return Locale.getDefault().getLanguage();
	}
	@Override public void showToastWithDesktopLanguageFilePath() {}

	/**
	 * Reads the flags set in onAppCreated, so every platform reports false before that call.
	 */
	@Override public boolean hasShareImplemented(JigsawSocialPlatformType socialType) {
		boolean returnedBool = false;
		switch (socialType) {
		case LINE:
			returnedBool = this.isLineShareActive;
			break;
		case WHATSAPP:
			returnedBool = this.isWhatsappShareActive;
			break;
		case FACEBOOK:
			returnedBool = this.isFacebookShareActive;
			break;
		case TWITTER:
			returnedBool = this.isTwitterShareActive;
			break;
		case EMAIL:
			returnedBool = this.isEmailShareActive;
			break;
		}
		return returnedBool;
	}

	@Override public void initializeAfterSplash() {}



	@Override public String getWhatsappIosPngFakeExtension(JigsawSocialPlatformType shareType) {
		return null;
	}

	/**
	 * A null screenshot means saving failed; the user sees a toast naming the platform and no
	 * intent is sent.
	 */
	@Override public void shareScoreOn(JigsawSocialPlatformType socialType, FileHandle savedScreenshotFile) {
		if (this.hasShareImplemented(socialType)) {
			if (savedScreenshotFile == null) {
				Gdx.app.log(this.getClass().getName(), "shareScoreOn: failed to save screenshot");
				this.jigsawGame.showToast(this.jigsawGame.translationManager.getErrorFailedToShare() + socialType.name());
			} else {
				try {
					Intent shareIntent = new Intent(Intent.ACTION_SEND);		
					shareIntent.setType("image/png");
					// Email gets subject and body text from the translation manager and no target
					// package, so the chooser lists every app that handles image/png sends.
					if (socialType == JigsawSocialPlatformType.EMAIL) {
						shareIntent.putExtra(Intent.EXTRA_SUBJECT, jigsawGame.translationManager.getShareEmailTitle());
						shareIntent.putExtra(Intent.EXTRA_TEXT, jigsawGame.translationManager.getShareEmailBody());
					}
					// Attaches the screenshot as a file URI.
					shareIntent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(savedScreenshotFile.file()));
					if (socialType != JigsawSocialPlatformType.EMAIL) {
						// Restricting the intent to one package makes the chooser offer only that
						// app.
						shareIntent.setPackage(this.getPackageForPlatform(socialType));
					}

					baseActivity.startActivity(Intent.createChooser(shareIntent, "Share with " + socialType.name())); 
				} catch (Exception e) {
					e.printStackTrace();
					this.reportFirebaseError("ShareScore", e);
				}
			}
		}
	}

	/**
	 * Returns the package a share intent is aimed at; Facebook prefers the com.facebook.android
	 * package over katana, and email gets an empty name, which shareScoreOn never sets.
	 */
	private String getPackageForPlatform(JigsawSocialPlatformType socialType) {
		String packageName;
		switch (socialType) {
		case LINE:
			packageName = LINE_PACKAGE_NAME;
			break;
		case WHATSAPP:
			packageName = WHATSAPP_PACKAGE_NAME;
			break;
		case FACEBOOK:
			packageName = "";
			// An empty name here is not reached through shareScoreOn, since hasShareImplemented
			// reports Facebook as unavailable when neither package is installed.
			if (this.isFacebookAndroidInstalled) {
				packageName = FACEBOOK_ANDROID_PACKAGE_NAME;
			} else if (this.isFacebookKatanaInstalled) {
				packageName = FACEBOOK_KATANA_PACKAGE_NAME;
			}
			break;
		case TWITTER:
			packageName = TWITTER_PACKAGE_NAME;
			break;
		default:			//	Email
			packageName = "";
			break;
		}
		return packageName;
	}

	@Override public boolean isImplementedVideoAd() {
		return false;
	}

	@Override public boolean hasVideoAdToShow() {
		return false;
	}

	@Override public void startShowingVideoAd(JigsawIncentivizedVideoType videoType) {}

	@Override public boolean hasGooglePlayGamesImplemented() {
		return false;
	}

	@Override public boolean isAdRunningOnForeground() {
		return false;
	}

	/**
	 * Moves the shared login state: LOGGED_IN with a lost connection is first downgraded to
	 * DISCONNECTED_RETRY_WHEN_POSSIBLE, and any state other than LOGGING_IN then starts a connect.
	 * Because the state is set before connect, repeated calls during a pending login do nothing.
	 */
	@Override public void loginToGooglePlayGames() {
		if (this.hasGooglePlayGamesImplemented()) {
			if (this.jigsawGame.googlePlayGamesLoginState == JigsawGooglePlayGamesLoginState.LOGGED_IN &&
					!this.gamesApiRuntime.isConnected()) {
				// State says logged in but the connection is gone; mark it for a reconnect.
				this.jigsawGame.googlePlayGamesLoginState = JigsawGooglePlayGamesLoginState.DISCONNECTED_RETRY_WHEN_POSSIBLE;
			}
			
			if (this.jigsawGame.googlePlayGamesLoginState != JigsawGooglePlayGamesLoginState.LOGGING_IN) {
				this.jigsawGame.googlePlayGamesLoginState = JigsawGooglePlayGamesLoginState.LOGGING_IN;
				this.gamesApiRuntime.connect();
			}
		}
	}
	
	@Override public void logoutFromGooglePlayGames() {
		if (this.hasGooglePlayGamesImplemented()) {
			// Only a logged-in player is disconnected; DONT_WANT_TO_LOGIN records the user's
			// choice on the game shared with the activity.
			if (this.jigsawGame.googlePlayGamesLoginState == JigsawGooglePlayGamesLoginState.LOGGED_IN) {
				this.gamesApiRuntime.disconnect();
				
				this.baseActivity.jigsawGame.googlePlayGamesLoginState = JigsawGooglePlayGamesLoginState.DONT_WANT_TO_LOGIN;
			}
		}
	}

	/**
	 * Returns whether the games runtime accepted the unlock; it returns false without a call when
	 * the feature is off or the player is not logged in.
	 */
	@Override public boolean notifyAchievementObtainedToGPG(JigsawAchievementType achievType) {
		boolean returnedBool = false;
		if (this.hasGooglePlayGamesImplemented()) {
			if (this.jigsawGame.googlePlayGamesLoginState != JigsawGooglePlayGamesLoginState.LOGGED_IN) {
				Gdx.app.log(this.getClass().getName(), "notifyAchievementObtainedToGPG: Not notifying GPG because state isnt LOGGED_IN");
			} else {
				returnedBool = this.gamesApiRuntime.setAchievementUnlocked(achievType);
			}
		}
		return returnedBool;
	}
	
	@Override public void sendEvent(JigsawGamesApiEventType eventType) {
		if (this.hasGooglePlayGamesImplemented()) {
			if (this.jigsawGame.googlePlayGamesLoginState == JigsawGooglePlayGamesLoginState.LOGGED_IN) {
				// The activity maps the game's event type to the games service's event id.
				String googleEventId = this.baseActivity.getGoogleGamesEventId(eventType);
				this.gamesApiRuntime.sendRegularEvent(googleEventId );
			}
		}
	}
	
	@Override public void openGamesApiAchievements() {
		if (this.hasGooglePlayGamesImplemented()) {
			if (this.jigsawGame.googlePlayGamesLoginState == JigsawGooglePlayGamesLoginState.LOGGED_IN) {
				this.gamesApiRuntime.openAchievementsPanel();
			}
		}
	}	
	@Override public void addLeaderboardScoreForChallenge441(int totalBoardsFinished) {
		if (this.hasGooglePlayGamesImplemented()) {
			if (this.jigsawGame.googlePlayGamesLoginState == JigsawGooglePlayGamesLoginState.LOGGED_IN) {
				this.gamesApiRuntime.addLeaderboardScoreForChallenge441(totalBoardsFinished);
			}
		}
	}	
	@Override public void openGamesApiLoaderboardPanel() {
		if (this.hasGooglePlayGamesImplemented()) {
			if (this.jigsawGame.googlePlayGamesLoginState == JigsawGooglePlayGamesLoginState.LOGGED_IN) {
				this.gamesApiRuntime.openLoaderboardPanel();
			}
		}
	}
	
	/**
	 * Below API 23, permissions are granted at install time, so nothing counts as pending there;
	 * from 23 up, WRITE_EXTERNAL_STORAGE must be granted at run time.
	 */
	@TargetApi(23)
	@Override public boolean isPendingFilePermissionRequest() {
		boolean returnedBool = false;
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			int permissionGrantResult = baseActivity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
			if (permissionGrantResult != PackageManager.PERMISSION_GRANTED) {
				returnedBool = true;
			}
		}
		return returnedBool;
	}

	@TargetApi(23)
	@Override public void requestFilePermissionOrShowRationale(int requestPermissionTypeInt) {
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
			// requestPermissions only starts the system dialog, so the check right after it still
			// sees the state from before the user answers.
			this.baseActivity.requestPermissions(new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestPermissionTypeInt);
			
			int permissionGrantResult = baseActivity.checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);			
			if (permissionGrantResult != PackageManager.PERMISSION_GRANTED) {				
				
				// Should we show an explanation?
				boolean showRationaleRequestedRightNow = baseActivity.shouldShowRequestPermissionRationale(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
				// When the rationale is not requested after an earlier request in this session, this
				// is read as a permanent denial ("don't ask again"). The same false value also occurs
				// on the very first request, before any denial.
				this.jigsawGame.isPendingShowRationaleForWritePermission = showRationaleRequestedRightNow;
				this.jigsawGame.isPendingShowWritePermissionDeniedForever = !showRationaleRequestedRightNow && this.hasRequestedWritePermissionBefore;
				this.hasRequestedWritePermissionBefore = true;
			} 
		}
	}
	
	/**
	 * Opens this app's details page in system settings, where a permission denied with "don't ask
	 * again" can still be turned on by hand.
	 */
	@Override public void openSettingsToChangePermission() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
		Uri uri = Uri.fromParts("package", this.getPackageName(), null);
		intent.setData(uri);
		baseActivity.startActivityForResult(intent, REQUEST_PERMISSION_SETTING);
	}

	/**
	 * Without remote config, the enum's default decides, where any value above zero means enabled;
	 * for example, a default of 1 gives true and 0 gives false. With remote config, the key is the
	 * enum constant's name.
	 */
	@Override public boolean isRemoteParamEnabled(JigsawRemoteParamType paramType) {
		if (baseActivity.mFirebaseRemoteConfig == null) {
			return paramType.defaultValue > 0;
		} else {
			return baseActivity.mFirebaseRemoteConfig.getBoolean(paramType.name());
		}
	}
	
	@Override public void loadRemoteParams() {
		if (baseActivity.mFirebaseRemoteConfig != null) {
			// fetch runs asynchronously, and values become visible to isRemoteParamEnabled only
			// after activateFetched runs on success; a failed fetch leaves the previous values in
			// place.
			baseActivity.mFirebaseRemoteConfig.fetch()
					.addOnCompleteListener(new OnCompleteListener<Void>() {
						@Override public void onComplete(@NonNull Task<Void> task) {
							if (task.isSuccessful()) {
								baseActivity.mFirebaseRemoteConfig.activateFetched();
							}
						}
					});
		}
	}

	@Override public void notifyAnalyticsEvent(JigsawAnalyticsEventType eventType) {
		if (baseActivity.mFirebaseAnalytics != null) {
			// Events are logged under the enum constant's name with an empty parameter bundle.
			Bundle bundle = new Bundle();
			baseActivity.mFirebaseAnalytics.logEvent(eventType.name(), bundle);
		}
	}

	@Override public void reportFirebaseError(String logString, Exception ex) {
		// The label is logged before the exception is reported, so it is attached to that report.
		FirebaseCrash.log(logString);
		FirebaseCrash.report(ex);
	}

	@Override public void sendAnalyticsScreenView(String string) {}
	
}
