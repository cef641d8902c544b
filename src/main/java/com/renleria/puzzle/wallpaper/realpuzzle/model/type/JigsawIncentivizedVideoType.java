package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/*** * * * * * * * * * * * * * * * * * * * * * * * *
 * * NEVER USE NUM IDs for this type, those are saved in DB * *
 * * * * * * * * * * * * * * * * * * * * * * * * * *
 */
public enum JigsawIncentivizedVideoType
{
	VIDEO_FOR_NO_BANNER,
	;

	public static JigsawIncentivizedVideoType fromName (String elemName)
	{
		// Null or empty names give null before the scan.
		if (elemName == null || elemName.length() == 0)
		{
			return null;
		}
		for (JigsawIncentivizedVideoType type : JigsawIncentivizedVideoType.values())
		{
			if (type.name().equals(elemName))
			{
				return type;
			}
		}
		return null;
	}


}
