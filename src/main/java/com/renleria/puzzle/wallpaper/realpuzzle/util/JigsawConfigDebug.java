/*
 * Selects the build mode and exposes debug switches as static flags and getter methods.
 * GAME_DEPLOY_MODE picks one of three mode codes, and IS_PRODUCTION, IS_DEBUG_EXECUTION and the
 * two platform flags all follow from it. With the Google Play code set here, production is true
 * and every debug-gated switch resolves to false. Most boolean getters return a private constant
 * ANDed with IS_DEBUG_EXECUTION, either in the getter or already in the field, so that behaviour
 * can only turn on in a non-production build. The interstitial check and the two object-typed
 * overrides do not follow that rule.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.util;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.AppStoreType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawLanguageType;

public class JigsawConfigDebug {

	private static final int MODE_PRODUCTION_GOOGLE_PLAY_DEPLOY = 111;
	private static final int MODE_PRODUCTION_APPLE_IOS_DEPLOY = 333;
	private static final int MODE_DEBUG_EXECUTION = 1;

	/**
	 * Changing this one value switches the whole build. 111 or 333 make IS_PRODUCTION true, while
	 * 1 makes IS_DEBUG_EXECUTION true and lets the debug switches below take effect.
	 */
	private static final int GAME_DEPLOY_MODE = MODE_PRODUCTION_GOOGLE_PLAY_DEPLOY;

	public static final boolean IS_PRODUCTION = GAME_DEPLOY_MODE == MODE_PRODUCTION_GOOGLE_PLAY_DEPLOY || GAME_DEPLOY_MODE == MODE_PRODUCTION_APPLE_IOS_DEPLOY;

	private static final boolean DEBUG_AMAZON_AD_DEBUG_MODE = false;

	public static boolean is_AMAZON_AD_DEBUG_MODE() {
		// IS_DEBUG_EXECUTION is declared below this method. That is legal because the method body
		// runs only after the class has finished initialising.
		return DEBUG_AMAZON_AD_DEBUG_MODE && IS_DEBUG_EXECUTION;
	}
	public static final boolean IS_DEBUG_EXECUTION = !IS_PRODUCTION;

	public static final boolean IS_GOOGLEPLAY_DEPLOY = GAME_DEPLOY_MODE == MODE_PRODUCTION_GOOGLE_PLAY_DEPLOY;
	public static final boolean IS_IOS_DEPLOY = GAME_DEPLOY_MODE == MODE_PRODUCTION_APPLE_IOS_DEPLOY;

	public static final boolean IS_AMAZON_ADS_INTERSTITIAL_ENABLED = false;

	public static final boolean IS_AMAZON_ADS_BANNER_REDUCED = true;

	public static final int APP_VERSION_LINKED_WITH_MANIFEST = 390; //EXACTLY THE SAME VALUE IN ANDROID MANIFEST AND IN LIBGDX PROGRAM

	//TODO: THIS MUST BE FALSE ON PUBLISH
	public static final boolean PROD_FLAG_SHOW_WHITE_BANNER = !IS_PRODUCTION;

	////00000-------------------------- DEBUG PARAMS -------------------------- 00000

	private static final boolean DEBUG_SHOW_INTERSTITIAL_AD_EVERY_TIME = true;

	//each 15 sec
	public static boolean is_SHOW_INTERSTITIAL_AD_EVERY_TIME() {
		// The ternary binds last, so this reads as (DEBUG flag && debug build) ||
		// IS_AMAZON_ADS_INTERSTITIAL_ENABLED. With the present values both sides are false, so the
		// result is false. Setting the Amazon flag to true would force the 15-second mode even in
		// production.
		return (DEBUG_SHOW_INTERSTITIAL_AD_EVERY_TIME && IS_DEBUG_EXECUTION) || IS_AMAZON_ADS_INTERSTITIAL_ENABLED ? true : false;
	}

	public static long getTimeBetweenInterstitialsMs() {
		// Returns 15,000 ms when the forced mode is on, otherwise 11 × 60 × 1000 = 660,000 ms
		// widened to long. The protected constant is reachable because both classes share a
		// package.
		return is_SHOW_INTERSTITIAL_AD_EVERY_TIME() ? 15000 : JigsawConfigConstants.TIME_BETWEEN_INTERSTITIAL_MS;
	}

	/**
	 * The literal false before && makes this field false whatever IS_DEBUG_EXECUTION holds.
	 * Changing the literal to true enables it only in a debug build, and the same pattern applies
	 * to the fields down to the 1000-saves flag.
	 */
	private static final boolean DEBUG_DATABASE_DELETE_DYNAMIC = false && IS_DEBUG_EXECUTION;

	private static final boolean DEBUG_DATABASE_REPLACE_STATIC_FROM_CSV = false && IS_DEBUG_EXECUTION;

	private static final boolean DEBUG_DATABASE_RESTORE_DYNAMIC_FROM_OLD_VER_BKP = false && IS_DEBUG_EXECUTION;

	private static final boolean DEBUG_FORCE_FILL_DISK = false && IS_DEBUG_EXECUTION;
	private static final boolean DEBUG_ADS_REMOVED = false && IS_DEBUG_EXECUTION;
	private static final boolean DEBUG_LOG_FPS_TO_CONSOLE = false && IS_DEBUG_EXECUTION;
	private static final boolean DEBUG_FAKE_COMPLETED_PUZZLES_AND_LAST_PLAYED = false && IS_DEBUG_EXECUTION;
	private static final boolean DEBUG_FAKE_IMPLEMENTED_VIDEO_ADS = false && IS_DEBUG_EXECUTION;

	private static final boolean DEBUG_DATABASE_CREATE_1000_FAKE_SAVES = false && IS_DEBUG_EXECUTION;

	/**
	 * !true is false, so this stays off in every mode until the literal is flipped.
	 */
	private static final boolean DEBUG_ENABLE_LANDSCAPE_MODE = !true && IS_DEBUG_EXECUTION;

	/**
	 * These flags carry no mode check in the field. Their getters below add the IS_DEBUG_EXECUTION
	 * check, so setting one to true has no effect in a production build.
	 */
	private static final boolean DEBUG_FORCE_SHOW_RATING = false;
	/**
	 * Although this is true, is_DEBUG_CHEAT_MODE_ACTIVE still returns false while the build is
	 * production.
	 */
	private static final boolean DEBUG_CHEAT_MODE_ACTIVE = true;
	private static final boolean DEBUG_SNAP_LONG_DISTANCE = false;
	private static final boolean DEBUG_FORCE_SHOW_PIECE_SUGGESTION = false;
	private static final boolean DEBUG_FORCE_SHOW_TOAST = false;
	private static final boolean DEBUG_REMOVE_ADS_AFTER_1MIN_OF_MATCH = false;
	private static final boolean DEBUG_FORCE_SHOW_ZOOM_NEW_FEATURE_DIALOG = false;
	private static final boolean DEBUG_FORCE_SHOW_TABLET_SIZE_DIALOG = false;
	private static final boolean DEBUG_SHOW_RECTANGLE_BEHIND_LABELS = false;
	private static final boolean DEBUG_DESKTOP_GOOGLE_PLAY_GAMES_IMPLEMENTED = false;
	private static final boolean DEBUG_SHOW_TABLE_LINES = false;
	private static final boolean DEBUG_FORCE_SAME_INTERLOCK = false;
	private static final boolean DEBUG_FORCE_SAVE_EVERY_TIME = false;

	/**
	 * Both overrides are null here, and their getters return them with no debug check. A non-null
	 * value would therefore reach callers in every build mode, and callers must handle null.
	 */
	private static final AppStoreType DEBUG_FORCE_APP_STORE = null;
	private static final JigsawLanguageType DEBUG_FORCE_IOS_LANGUAGE = null;

	public static AppStoreType get_DEBUG_FORCE_APP_STORE() {
		return DEBUG_FORCE_APP_STORE;
	}

	public static boolean is_DEBUG_FORCE_SHOW_RATING() {
		return DEBUG_FORCE_SHOW_RATING && IS_DEBUG_EXECUTION;
	}

	public static boolean is_DEBUG_CHEAT_MODE_ACTIVE() {
		return DEBUG_CHEAT_MODE_ACTIVE && IS_DEBUG_EXECUTION;
	}

	public static boolean is_DEBUG_SNAP_LONG_DISTANCE() {
		return DEBUG_SNAP_LONG_DISTANCE && IS_DEBUG_EXECUTION;
	}

	public static boolean is_DEBUG_FORCE_SHOW_PIECE_SUGGESTION() {
		return DEBUG_FORCE_SHOW_PIECE_SUGGESTION && IS_DEBUG_EXECUTION;
	}

	public static boolean is_DEBUG_REPLACE_STATIC_DATABASE_FROM_CSV() {
		// No mode check is needed here, because the field already includes IS_DEBUG_EXECUTION; the
		// same holds for the other getters that return a field directly.
		return DEBUG_DATABASE_REPLACE_STATIC_FROM_CSV;
	}

	public static boolean is_LOGGING_FPS() {
		return DEBUG_LOG_FPS_TO_CONSOLE;
	}


	public static boolean is_DEBUG_RESTORE_DATABASE_DYNAMIC_FROM_OLD_VER_BKP() {
		return DEBUG_DATABASE_RESTORE_DYNAMIC_FROM_OLD_VER_BKP;
	}

	public static boolean is_DELETE_DATABASE_DYNAMIC() {
		return DEBUG_DATABASE_DELETE_DYNAMIC;
	}

	public static boolean is_FORCE_REMOVE_ADS() {
		return DEBUG_ADS_REMOVED;
	}

	public static boolean is_DEBUG_FORCE_SHOW_TOAST() {
		return DEBUG_FORCE_SHOW_TOAST && IS_DEBUG_EXECUTION;
	}

	public static boolean is_DEBUG_REMOVE_ADS_AFTER_1MIN_OF_MATCH() {
		return DEBUG_REMOVE_ADS_AFTER_1MIN_OF_MATCH && IS_DEBUG_EXECUTION;
	}

	public static boolean is_DEBUG_FAKE_COMPLETED_PUZZLES_AND_LAST_PLAYED() {
		return DEBUG_FAKE_COMPLETED_PUZZLES_AND_LAST_PLAYED;
	}

	public static boolean is_DEBUG_FAKE_IMPLEMENTED_VIDEO_ADS() {
		return DEBUG_FAKE_IMPLEMENTED_VIDEO_ADS && IS_DEBUG_EXECUTION;
	}

	public static boolean is_DEBUG_FORCE_SHOW_ZOOM_NEW_FEATURE_DIALOG() {
		return DEBUG_FORCE_SHOW_ZOOM_NEW_FEATURE_DIALOG && IS_DEBUG_EXECUTION;
	}

	public static boolean is_DEBUG_FORCE_SHOW_TABLET_SIZE_DIALOG() {
		return DEBUG_FORCE_SHOW_TABLET_SIZE_DIALOG && IS_DEBUG_EXECUTION;
	}


	public static JigsawLanguageType get_DEBUG_FORCE_IOS_LANGUAGE() {
		return DEBUG_FORCE_IOS_LANGUAGE;
	}


	public static boolean is_DEBUG_ENABLE_LANDSCAPE_MODE() {
		// Returns false while the field keeps its !true literal, whatever the build mode.
		return DEBUG_ENABLE_LANDSCAPE_MODE;
	}



	public static boolean is_DEBUG_SHOW_RECTANGLE_BEHIND_LABELS() {
		return DEBUG_SHOW_RECTANGLE_BEHIND_LABELS && IS_DEBUG_EXECUTION;
	}

	public static boolean is_DEBUG_DESKTOP_GOOGLE_PLAY_GAMES_IMPLEMENTED() {
		return DEBUG_DESKTOP_GOOGLE_PLAY_GAMES_IMPLEMENTED && IS_DEBUG_EXECUTION;
	}



	public static boolean is_DEBUG_SHOW_TABLE_LINES() {
		return (DEBUG_SHOW_TABLE_LINES && IS_DEBUG_EXECUTION);
	}

	public static boolean is_DEBUG_DATABASE_CREATE_1000_FAKE_SAVES() {
		// The field is false && IS_DEBUG_EXECUTION, so this returns false in every build.
		return DEBUG_DATABASE_CREATE_1000_FAKE_SAVES;
	}

	public static boolean is_DEBUG_FORCE_SAME_INTERLOCK() {
		return DEBUG_FORCE_SAME_INTERLOCK && IS_DEBUG_EXECUTION;
	}

	public static boolean is_DEBUG_FORCE_FILL_DISK() {
		// Returns false in every build for the same reason: the field starts with a false literal.
		return DEBUG_FORCE_FILL_DISK;
	}

	public static boolean is_DEBUG_FORCE_SAVE_EVERY_TIME() {
		return DEBUG_FORCE_SAVE_EVERY_TIME && IS_DEBUG_EXECUTION;
	}

}
