package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

/***
 * enum used to load different Fonts, according to languages
 * Here you shall add all names for the available font languages
 *
 */
public enum JigsawFontType
{

	/**
	 * Each new language needs its own constant here.
	 */
	LATIN,                            //englsh, espanish, italian etc, none of the below
	RUSSIAN,                            //cyrillic letters
	GREEK,                                //greek alphabet
	JAPANESE,                            //Hyragana, katakana
	KOREAN,
	CHINESE_SIMPLIFIED,
	POLISH,
	TURKISH,                      //separated from Latin for the dotless i
	UKRANIAN,
	CZECH,
	ARABIC,
	DEVANAGARI_HINDI,
	CHINESE_TRADITIONAL,
	;

}
