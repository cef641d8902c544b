package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/**
 * * * * * * * * * * * * * * * * * * * * * * * * *
 * * NEVER USE NUM IDs for this type, those are saved in DB * *
 * * * * * * * * * * * * * * * * * * * * * * * * * *
 */

public enum JigsawGamesApiEventType
{
	STARTED_NEW_MATCH,
	RESUMED_MATCH,
	MATCH_FINISHED,
	CREATED_CUSTOM_PHOTO,
	OPENED_ACHIEVEMENTS_PANEL,
	OPENED_LEADEARBOARD_PANEL,
	SHARE_FACEBOOK,
	SHARE_TWITTER,
	SHARE_WHATSAPP,
	SHARE_LINE,
	ANDROID_BUG_PHOTO_TOO_SMALL,
	DOWNLOAD_PHOTO_BATCH,
	STARTED_SHOWING_VIDEO_FOR_NO_BANNER,
	SHARE_EMAIL,
	;

	//returns null if no event has this name
	public static JigsawGamesApiEventType getEventByName (String eventName)
	{
		// Linear name lookup returning the first match; a null name matches nothing and gives
		// null.
		for(int i = 0; i < JigsawGamesApiEventType.values().length; i++)
		{
			if (JigsawGamesApiEventType.values()[i].name().equals(eventName))
			{
				return JigsawGamesApiEventType.values()[i];
			}
		}
		return null;
	}

}
