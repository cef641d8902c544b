package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/*** * * * * * * * * * * * * * * * * * * * * * * * *
 * * NEVER USE NUM IDs for this type, those are saved in DB * *
 * * * * * * * * * * * * * * * * * * * * * * * * * *
 */
public enum JigsawGamesLoginDesireType
{
	/**
	 * Saved by name, so constants must not be renamed.
	 */
	FIRST_LAUNCH_TRY_LOGIN, //it will try to login, on first attempt only
	
	WANT_TO_LOGIN, //when networks available we should login 

	DONT_WANT_TO_LOGIN, //requested disconnect, or never logged in
	
	;

}
