/*
 * Lists the board background colours. Each one unpacks a 0xAARRGGBB int into red, green and blue
 * floats, a hex string and a libGDX Color, ignoring the top byte. The constants can be looked up
 * by name or cycled in declaration order.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

import com.badlogic.gdx.graphics.Color;

/*** * * * * * * * * * * * * * * * * * * * * * * * *
 * * NEVER USE NUM IDs for this type, those are saved in DB * *
 * * * * * * * * * * * * * * * * * * * * * * * * * *
 */
public enum JigsawBackgroundType
{
	BKG_01 (0xFFFCFFE8),
	BKG_02 (0xFF5454C0),
	BKG_03 (0xFFDBF6DC),
	BKG_04 (0xFFD46767),
	BKG_05 (0xFFCFC9CE),
	BKG_06 (0xFF60986E),
	;

	final public float colorRed;
	final public float colorGreen;
	final public float colorBlue;
	final public String colorHexa;
	final public Color colorLibgdx;

	private JigsawBackgroundType(int colorAsInt)
	{
		// Red is bits 16 to 23. For BKG_02 (0xFF5454C0) that gives 0x54 = 84, and 84/255 ≈ 0.329.
		int tempRed = (colorAsInt & 0x00FF0000) >> 16;
		int tempGreen = (colorAsInt & 0x0000FF00) >> 8;
		int tempBlue =  (colorAsInt & 0x000000FF);
		this.colorRed = (float)tempRed/255f;
		this.colorGreen = (float)tempGreen/255f;
		this.colorBlue = (float)tempBlue/255f;
		// Masking drops the top byte, so BKG_02 yields "5454c0". That six-digit string then feeds
		// Color.valueOf.
		this.colorHexa = Integer.toHexString(0x00FFFFFF & colorAsInt);
		colorLibgdx = Color.valueOf(this.colorHexa);

	}

	public static JigsawBackgroundType fromName(String elemName)
	{
		for (JigsawBackgroundType type : JigsawBackgroundType.values())
		{
			if (type.name().equals(elemName))
			{
				return type;
			}
		}
		return null;
	}

	/** cycles to the next background, wrapping around after the last one */
	public JigsawBackgroundType getNextBackground()
	{
		// From BKG_06 (ordinal 5), (5+1) % 6 = 0, which gives BKG_01.
		int nextVal = (this.ordinal() + 1) % JigsawBackgroundType.values().length;
		return JigsawBackgroundType.values()[nextVal];
	}

}
