package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/*** * * * * * * * * * * * * * * * * * * * * * * * *
 * * NEVER USE NUM IDs for this type, those are saved in DB * *
 * * * * * * * * * * * * * * * * * * * * * * * * * *
 */
public enum AppStoreType
{
	ANDROID_LOCALLY_INSTALLED_APK(false),
    ANDROID_STORE_GOOGLE_PLAY(true),
    ANDROID_STORE_AMAZON(true),
	IOS_APPLE(true),
    IOS_LOCALLY_INSTALLED(true),
	DESKTOP_LOCALLY_INSTALLED(false),
	;

	/**
	 * Enums are saved by name, so renaming a constant breaks stored rows, and reordering changes
	 * ordinals.
	 */
	public final boolean hasIapImplemented;
	private AppStoreType(boolean hasIapImplemented)
    {
		this.hasIapImplemented = hasIapImplemented;
    }


}
