package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/*** * * * * * * * * * * * * * * * * * * * * * * * *
 * * NEVER USE NUM IDs for this type, those are saved in DB * *
 * * * * * * * * * * * * * * * * * * * * * * * * * *
 */
public enum JigsawButtonType
{
	MATCH_TOGGLE_SHOW_DRAWING(true),
	MATCH_SHOW_OPTIONS(false),
	MATCH_EXIT_MATCH(true),
	MATCH_TOGGLE_SOUND(false),
	MATCH_CHANGE_BACKGROUND(true),
	MATCH_VISIT_PHOTO_LINK(true),

	MAINMENU_SELECT_GROUP(true),
	MAINMENU_SELECT_DRAWING(true),
	MAINMENU_RETURN_TO_PREV_SCREEN(true),

	PICKPHOTO_ZOOM_IN(true),
	PICKPHOTO_ZOOM_OUT(true),
	PICKPHOTO_SAVE_PHOTO(false),
	PICKPHOTO_DELETE_PHOTO(true),
	;

	/** if we play button sound for this button */
	final public boolean playButtonSound;

	private JigsawButtonType (boolean playButtonSound)
	{
		this.playButtonSound = playButtonSound;
	}


}
