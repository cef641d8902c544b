/*
 * Declares the contract between the shared puzzle game and each platform runtime. Callers reach
 * ads, sharing, file permissions, database files, store links, remote parameters, analytics and
 * the games service only through these methods, and getRuntimeType tells them which runtime
 * answers. The interface holds no state. Ads, photos and in-app purchases are handed to separate
 * runtime objects returned by getter methods.
 */
package com.renleria.puzzle.wallpaper.realpuzzle;

import com.badlogic.gdx.files.FileHandle;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawPhotoManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.runtime.JigsawAdsRuntime;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.runtime.JigsawIapRuntime;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseDynamics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseStatics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.AppStoreType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAchievementType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawAnalyticsEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesApiEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIncentivizedVideoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawRealGameType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawRemoteParamType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawRuntimeType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawSocialPlatformType;

import java.io.File;

public interface JigsawRuntimeManager {

    // Lifecycle
    void initializeAfterSplash();
    JigsawRuntimeType getRuntimeType();
    void postRunnableOnMainThread(Runnable runnable);
    /**
     * Takes an internal file handle together with an app version number and a photo type, so the
     * handle returned can differ per version and per kind of photo.
     */
    FileHandle getOldVersionFileHandleOnAndroid(FileHandle internalFileHandle, int appVersion, JigsawPhotoType photoType);
    String getWhatsappIosPngFakeExtension(JigsawSocialPlatformType iosPlatform);

    // Ads
    boolean isImplementedVideoAd();
    /**
     * Passes the game object to the implementation; the ad methods below take no game argument of
     * their own.
     */
    void setJigsawGame(JigsawGame jigsawGame);
    /**
     * The argument selects which incentivized video kind is started, while hasVideoAdToShow
     * reports availability without starting anything.
     */
    void startShowingVideoAd(JigsawIncentivizedVideoType type);
    void showToastWithDesktopLanguageFilePath();
    boolean hasVideoAdToShow();
    boolean isAdRunningOnForeground();
    JigsawAdsRuntime getAdsRuntime();

    // Social
    void sendEvent(JigsawGamesApiEventType event);
    void notifyAnalyticsEvent(JigsawAnalyticsEventType event);
    boolean hasInternetConnection();
    boolean hasShareImplemented(JigsawSocialPlatformType platform);
    void shareScoreOn(JigsawSocialPlatformType platform, FileHandle imageFile);

    // Permission
    boolean isPendingFilePermissionRequest();
    /**
     * The int request code is chosen by the caller and passed on with the request.
     */
    void requestFilePermissionOrShowRationale(int requestCode);
    void openSettingsToChangePermission();

    // File handling
    JigsawDatabaseStatics buildDatabaseStatics();
    JigsawDatabaseDynamics buildDatabaseDyn();
    /**
     * Both file calls pick the database by its name string.
     */
    File getDatabaseFile(String databaseName);
    void deleteDatabase(String databaseName);

    // Device + app
    float getRetinaMultiplier();
    AppStoreType getAppStoreType();
    String getPackageName();
    boolean isTabletScreenSize();
    void openNativeStoreToRate();
    void openNativeStoreToAnotherGame(JigsawRealGameType realGameType);
    boolean checkAlreadyHasRealGame(JigsawRealGameType realGameType);

    /**
     * Answers per remote parameter type with a plain boolean; loadRemoteParams takes no arguments
     * and returns nothing.
     */
    boolean isRemoteParamEnabled(JigsawRemoteParamType remoteParamType);
    void loadRemoteParams();

    // Analytics
    void reportFirebaseError(String errorMessage, Exception e);
    int getAppVersion();
    void sendAnalyticsScreenView(String localScreenName);

    // Games API
    void openGamesApiAchievements();
    void openGamesApiLoaderboardPanel();
    boolean hasGooglePlayGamesImplemented();
    void loginToGooglePlayGames();
    void logoutFromGooglePlayGames();

    // Games API Achievement
    boolean notifyAchievementObtainedToGPG(JigsawAchievementType achievementTypeToUnlock);

    // Games API Leaderboard
    void addLeaderboardScoreForChallenge441(int score);

    /**
     * Like getAdsRuntime, these getters hand out separate objects for photos and in-app purchases.
     */
    JigsawPhotoManager getPhotoManager();
    JigsawIapRuntime getIapRuntime();

    String getSystemLanguageCode();
    String getDeviceModelName();
    int getOSVersion();
}
