/*
 * Holds fixed settings shared across the game: piece-edge colours, server locations, rating and
 * backup timing, animation speeds, board and image sizes, snap distances, platform request codes
 * and ad timing. Every member is a static final field read without an instance. Only the two
 * server strings are worked out at class load, from system properties. Several values are built
 * from others here, so changing a base value also shifts every value derived from it.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.util;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;

public class JigsawConfigConstants {

//*********************************************************************************
//*********************************************************************************
//********************************* Constants + Config ****************************
//*********************************************************************************
//*********************************************************************************

	public static final int COLOR_INTERLOCK_TOP_RGBA = 0xff8800ff;
	public static final int COLOR_INTERLOCK_LEFT_RGBA = 0x88ff00ff;
	public static final int COLOR_INTERLOCK_BOTTOM_RGBA = 0xffff88ff;
	public static final int COLOR_INTERLOCK_RIGHT_RGBA = 0x0088ffff;

	/** The system properties jigsaw.apiServer and jigsaw.downloadUrl point these at another server. */
	public static final String ROTTZ_API_SERVER = System.getProperty("jigsaw.apiServer", "http://jigsaw.gamestudio.example/gamesapi/GamesAPI");
	/**
	 * Both server strings are read once, when the class loads. A value passed with
	 * -Djigsaw.apiServer or -Djigsaw.downloadUrl wins; otherwise the built-in default is kept.
	 * Changing the property after load has no effect.
	 */
	public static final String JIGSAW_BASE_DOWNLOAD_URL = System.getProperty("jigsaw.downloadUrl", "http://static.gamestudio.example/jigsaw/");

	public static final int RATING_NUMBER_OF_MATCHES_NEEDED = 5;
	/**
	 * 50 × 60 × 60 × 1000 = 180,000,000 ms, which still fits in an int (limit about 2.1 billion).
	 * A delay about twelve times longer would overflow, so switch to long before raising it much.
	 */
	public static final int RATING_TIME_MS_ON_REMIND_LATER = 50 * 60 * 60 * 1000; //50 hrs
	public static final int MAX_RATINGS_BEFORE_DOUBLE_TIME = 2;

	public static final String ANDROID_DB_SQLDROID_CLASS_NAME = "org.sqldroid.SQLDroidDriver";


//*********************************************************************************
//*********************************************************************************
//********************************* Code Dependent Constants **********************
//*********************************************************************************
//*********************************************************************************
	public static final JigsawPuzzleSize CURRENT_MAXIMUM_PUZZLE_SIZE = JigsawPuzzleSize.PIECES_1024;

	public static final JigsawPuzzleSize MAX_NUM_PIECES_TO_DRAW_SHADOW = JigsawPuzzleSize.PIECES_0064;

	public static final long MINI_PHOTO_FADE_OUT_MS = 600;

	public static final int TOTAL_DATABASE_BACKUPS = 5;
	/**
	 * 1 × 60 × 60 × 1000 = 3,600,000 ms, computed in int arithmetic.
	 */
	public static final int TIME_BETWEEN_DATABASE_BACKUPS_MS = 1 * 60 * 60 * 1000; //1 hour in ms

	public static final float ANIM_SPEED_PIECE_MOVE_PER_SEC = 1400f;
	public static final float ANIM_SPEED_PIECE_ROTATE_PER_SEC = 1080f;
	public static final float ANIM_SPEED_MAINMENU_PINS_PIX_PER_SECOND = 400;
	/**
	 * Held as a float although it counts milliseconds, unlike the long just below; arithmetic that
	 * mixes the two yields a float.
	 */
	public static final float ANIM_MATCH_START_MAX_DELAY_MS = 4000;
	public static final long ANIM_MATCH_START_MAXIMUM_TIME_PER_PIECE_MS = 50;

	public static final int INTERLOCK_BMP_INNER_SIZE = 74; //pixels from original image
	/**
	 * 120 - 74 leaves 46 pixels of the cut image outside the inner size.
	 */
	public static final int INTERLOCK_BMP_OUTER_SIZE = 120; //size of cutted image
	public static final int TOTAL_INTERLOCK_PAIRS = 32;

	/**this size is the useful draw size of game board*/
	public static final int MATCH_BOARD_INNER_SIZE = 1000;

	/**The size of transparent space of the image that will be drawn showing the board*/
	public static final int MATCH_BOARD_OUTER_SIZE = 2600;

	/**
	 * (2600 - 1000) / 2 = 800, the margin on each side of the inner board. This is integer
	 * division, so an odd difference would drop the half pixel.
	 */
	public static final int MATCH_BOARD_BORDER_SIZE = (MATCH_BOARD_OUTER_SIZE - MATCH_BOARD_INNER_SIZE)/2;

	/**This size must be big to there be no lower resolution of original image*/
	public static final int MATCH_IMAGE_SIZE_BIG = 768; //pixels

	/**Icon for small thumbnails must be this size*/
	public static final int MATCH_IMAGE_SIZE_SMALL = 200; //pixels

	/**
	 * Both banner values are given in percent, where 10 means ten percent, not a 0..1 fraction;
	 * divide by 100 before using one as a scale.
	 */
	public static final float BANNER_HEIGHT_PERCENT_IF_NO_BANNER = 10f; //%
	public static final float BANNER_EXTRA_BORDER_PERCENT = 3f; //%

	public static final int SCREEN_WIDTH = 480;
	/**
	 * 480 wide by 800 tall, so the layout is taller than it is wide.
	 */
	public static final int SCREEN_HEIGHT = 800;

	public static final int MAX_SNAP_TO_CORNER_DISTANCE =  120;
	/**
	 * Snapping to a corner accepts twice the distance of snapping to another piece, 120 against
	 * 60.
	 */
	public static final int MAX_SNAP_TO_PIECE_DISTANCE =  60;

	/**
	 * Custom match ids begin at 20000, so any other match id kept below it cannot collide with
	 * them.
	 */
	public static final int MATCH_ID_START_FOR_CUSTOM = 20000;
	public static final int MAX_SAVED_LAST_PLAYED_PUZZLES = 3;
	public static final int MIN_MATCHES_PLAYED_BEFORE_SUGGESTING_MORE_PIECES = 8;


	public static final int GAMESAPI_ANDROID_GOOGLE_REQUEST_CODE = 29112;

	public static final int ANDROID_INTENT_PICK_PHOTO = 1337;
	public static final int PHOTO_ID_FOR_ADD_PHOTO = -999;

	public static final int MAX_FREE_PIECES_TO_START_HIGHLIGHT = 5;
	/**
	 * Limit on the number of characters in an author name.
	 */
	public static final int MAX_AUTHOR_NAME_LEN = 15;

	public static final int MATCH_LINEN_MAX_MOVE_ANIM = 40;

	/**
	 * The seven permission request codes run consecutively from 2345 to 2351 and differ from the
	 * other request codes here, 29112 and 1337. This lets a result callback tell which request it
	 * answers, so any new code must stay unique.
	 */
	public static final int REQ_FILE_PERMISSION_ADD_CUSTOM_PHOTO = 2345;
	public static final int REQ_FILE_PERMISSION_START_MATCH = 2346;
	public static final int REQ_FILE_PERMISSION_MATCH_END_SHARE = 2347;
	public static final int REQ_FILE_PERMISSION_DOWNLOAD_ALL_CLICKED = 2348;
	public static final int REQ_FILE_PERMISSION_SELECT_THEME_USER_CUSTOM = 2349;
	public static final int REQ_FILE_PERMISSION_AFTER_10_MATCHES = 2350;
	public static final int REQ_FILE_PERMISSION_ON_RATIONALE = 2351;

	/**11 minutes between interstitials*/
	protected static final int TIME_BETWEEN_INTERSTITIAL_MS = 11 * 60 * 1000;

	/**20 minutes hiding the banner after a video*/
	public static final int TIME_BANNER_HIDDEN_DUE_TO_VIDEO_MINUTES = 20;

	/**
	 * 20 × 60 × 1000 = 1,200,000 ms. It is derived from the minutes value above, so the two stay
	 * in step when that value changes.
	 */
	public static final int TIME_BANNER_HIDDEN_DUE_TO_VIDEO_MS = TIME_BANNER_HIDDEN_DUE_TO_VIDEO_MINUTES * 60 * 1000;

	/**80 seconds to prevent some close/invalid buttons*/
	public static final int TIME_BANNER_HIDDEN_DUE_TO_CLICK_CLOSE_BTN_MS = 80000;

	/**to prevent from closing by accident after 5 seconds*/
	public static final float TIME_BANNER_HIDDEN_ON_MATCH_START_SECONDS = 5;

	/**8 minutes*/
	public static final int TIME_CLOSE_BANNER_BUTTON_CLICKABLE_MS = 8 * 60 * 1000;

}
