/*
 * Pair of calls through which a toggle reads and stores its on/off value.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen.toggle;

public interface JigsawHudToggleHelper {

	boolean getToggleValueFromPrefs();
	void setToggleValueOnPrefs(boolean isEnabled);

}
