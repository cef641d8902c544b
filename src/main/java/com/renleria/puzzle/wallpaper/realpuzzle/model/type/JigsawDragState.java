package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/*** * * * * * * * * * * * * * * * * * * * * * * * *
 * * NEVER USE NUM IDs for this type, those are saved in DB * *
 * * * * * * * * * * * * * * * * * * * * * * * * * *
 */
public enum JigsawDragState
{
	/**
	 * Saved by name, so renaming a constant breaks stored state.
	 */
	NONE, //when starting, or nothing, not dragging/zooming/panning
	PANNING_SCREEN,
	DRAGGING_PIECE,
	ZOOMING_SCREEN,
	;

}
