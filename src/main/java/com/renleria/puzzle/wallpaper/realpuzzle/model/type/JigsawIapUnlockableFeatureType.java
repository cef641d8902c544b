package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/*** * * * * * * * * * * * * * * * * * * * * * * * *
 * * * * * * * * * * * * * * * * * * * * * * * * * *
 * * NEVER USE NUM IDs for this type, those are saved in DB * *
 * * * * * * * * * * * * * * * * * * * * * * * * * *
 */
public enum JigsawIapUnlockableFeatureType
{
	/**
	 * Referenced by purchasable items through containedFeatures.
	 */
	REMOVE_ADS,
	;


}
