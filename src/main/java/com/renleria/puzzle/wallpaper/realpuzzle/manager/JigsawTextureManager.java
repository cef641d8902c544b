/*
 * Owns every libGDX texture atlas and bitmap font the game draws with, grouped by app state: a
 * nearest-filtered common atlas loaded once by initializeTextures, a linear common atlas, a
 * main-menu atlas and a match atlas. Each is read from a packed .atlas file and then split into
 * public region fields that screens read directly. Load methods do nothing when their atlas is
 * already present, and unload methods dispose the atlas and null every region taken from it, so a
 * region field is only valid between a load and the matching unload of its group. Theme icons and
 * per-theme photo thumbnails are instead built at run time, by packing photos read through the
 * game's photo manager into generated atlases that are rebuilt when missing or when the requested
 * theme changes. Fonts are picked once from the language's font type, and their glyph coordinates
 * are trimmed to avoid picking up neighbouring glyphs.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Pixmap.Format;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion;
import com.badlogic.gdx.utils.Array;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleDefinitionRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawSocialPlatformType;

import java.util.ArrayList;
import java.util.List;

/**
 * Manages loading and unloading all textures in the game. Has methods to
 * load/unload all those texes grouped by the states of the app. For example
 * loading the texes related to main menu.
 */
public class JigsawTextureManager {

	/**
	 * Game object this manager reads from: its photo manager supplies photo pixmaps, its
	 * inter-match manager lists a theme's photos, its language type picks the font set, and its
	 * lastChangedCustomPhotosMs tells when custom thumbnails are out of date.
	 */
	private final JigsawGame jigsawGame;
	
	public JigsawTextureManager(JigsawGame jigsawGame) {
		this.jigsawGame = jigsawGame;
	}
	
	/**
	 * Only the nearest-filtered atlas is loaded here; the linear common, main-menu and match
	 * atlases and the fonts each wait for their own load call.
	 */
	public void initializeTextures() {
		loadCommonNonLinearTextures();
	}
	
	// Nonlinear (nearest filtered) textures, loaded once and never unloaded.
	private TextureAtlas commonNotLinearTexAtlas;
	/**
	 * The nearest-filtered atlas also supplies the two bar fill rectangles, the three
	 * loading-progress pieces and the linen background declared below among the linear common
	 * regions, so those fields are set at startup and loadCommonTextures does not fill them.
	 */
	public TextureAtlas.AtlasRegion commonWhiteSquare;		
	
	// Common textures with linear filtering
	private TextureAtlas commonTexAtlas;
	// Game common single regions
	public TextureAtlas.AtlasRegion commonNewSliderBall, commonNewShelfWithShadow, commonNewBigPhotoOrangeTag,
			commonNewPuzzleSizeBarFilledRect, commonNewPuzzleRotationBarFilledRect, commonNewTitleFlag,
			commonNewBkg, commonNewPuzzleRotationBarBkg, commonNewDialogBkgFlag, commonNewPhotoRightShadow,
			commonNewTrophySmall, commonNewTrophyBig, commonNewSmallIconSound, commonNewSmallIconRotate, 
			commonNewSmallIconZoom, commonNewSmallIconPhoto, commonNewSmallIconSize, commonNewSmallIconTimer, 
			commonNewSmallIconBackground, commonNewSmallIconVideo, commonNewRateStarEmpty, commonNewRateStarFilled,
			commonNewLoadingMatchProgressLeft, commonNewLoadingMatchProgressCenter, commonNewLoadingMatchProgressRight,
			commonNewMatchLinenBkg;
	// Game common multi-frame regions
	public Array<TextureAtlas.AtlasRegion> commonNewBtnBack, commonNewBtnLinkToPhoto, commonNewDialogBtnNo,
			commonNewDialogBtnYes, commonNewDialogBtnYesBig, commonNewBtnCarvedBkg; 							
	
	// Main Menu textures
	private TextureAtlas mainMenuGeneralTexAtlas;
	/**
	 * Built at run time by loadTextureWithIconsOfAllThemes rather than read from a file;
	 * getThemeRegion builds it on demand and unloadMainMenuTextures disposes it.
	 */
	public TextureAtlas loadedIconsForThemesMainMenu;	// icons of all themes, AtlasRegions are named [themeicon+index]
	/**
	 * Holds the thumbnails of a single theme, the one recorded in loadedThemeIcons; loading
	 * another theme replaces it.
	 */
	private TextureAtlas loadedAllSmallPhotosFromThemeTexture;		// AtlasRegions are named [photo+photoId]
	/**
	 * Time the current thumbnail build started, compared with the game's last change of custom
	 * photos to decide whether the custom theme must be rebuilt.
	 */
	private long lastLoadedThemeIconsMs;
	/**
	 * Theme whose thumbnails are in the atlas above, or null when none are loaded or the last
	 * build did not finish.
	 */
	private JigsawPuzzleTheme loadedThemeIcons;
	/**
	 * Single-frame main-menu regions, set by loadMainMenuTextures and nulled again by
	 * unloadMainMenuTextures.
	 */
	public AtlasRegion mainMenuNewLogo, mainMenuNewBottomBarBkg, mainMenuNewLastPlayedPieces, mainMenuNewScrollHole,
			mainMenuNewScrollKnob, mainMenuNewPuzzleSizeBarBkg, mainMenuNewPhotoCloudTag, mainMenuNewPhotoCloudTagWithShadow,
			mainMenuNewBottomSizeIcon, mainMenuNewBottomRotationIcon, mainMenuNewPhotoLightOverlay,
			mainMenuNewPhotoTopOrangeBar, mainMenuNewPhotoClickHighlight, mainMenuNewCustomPhotoWorkArea,
			mainMenuNewBottomZoomMinusIcon, mainMenuNewBottomZoomPlusIcon, mainMenuNewDotsForGameInfoPanel,
			mainMenuNewLoadingMatchProgressBkg, mainMenuNewCustomPhoto, mainMenuNewFlagForStartMatch,
			mainMenuNewRemoveAdsIcon, mainMenuNewInterlockHoriz, mainMenuNewInterlockVert, mainMenuNewInterlockHorizSmall,
			mainMenuNewInterlockVertSmall, mainMenuNewSmallPhotoOrangeTagTrophy, mainMenuNewSmallPhotoOrangeTagNormal,
			mainMenuNewIconControllerGPG, mainMenuNewFlagForUnfinishedShelf, mainMenuNewThemeIconShadow,
			mainMenuNewCustomPhotoIconOnly, mainMenuNewCustomPhotoSelection;
	/**
	 * Multi-frame main-menu regions from findRegions: all frames share one region name and differ
	 * by their index in the atlas.
	 */
	public Array<TextureAtlas.AtlasRegion> mainMenuNewBtnLoginGPG, mainMenuNewBtnLogoutGPG, mainMenuNewBtnAchievementsGPG,
			mainMenuNewBtnLeaderboardGPG, mainMenuNewBtnBottomSlidersBarHelp, mainMenuNewThemeSlot, mainMenuNewBtnPhotoDelete,
			mainMenuNewBtnScrollUp, mainMenuNewBtnCustomPhotoConfirm;
	/**
	 * Static, so it is shared by every instance and readable without a reference to this manager;
	 * it is set to the current time both when the main-menu atlas is created and when it is
	 * unloaded, marking each change of the main-menu region set.
	 */
	public static long lastMainMenuTexResetMs = 0L;
	
	// Match textures
	private TextureAtlas matchTexAtlas;
	/**
	 * Single-frame match regions, set by loadMatchTextures and nulled again by
	 * unloadMatchTextures.
	 */
	public TextureAtlas.AtlasRegion matchNewBannerBkgTiled, matchNewPausePanelFlagBkg, matchNewPaletteGrid,
			matchNewIconMatchEndPiecesNumber, matchNewIconMatchEndTime, matchNewInnerSquare, matchNewMatchEndFlagBkg;
	/**
	 * Multi-frame match regions; the five share buttons are also handed out through
	 * getShareTexture.
	 */
	public Array<TextureAtlas.AtlasRegion> matchNewBtnCloseBanner, matchNewBtnPauseMatch, matchNewBtnPauseOpenBkgPalette, 
			matchNewBtnTogglePhotoVisible, matchNewBtnVideoPlay,
			matchBtnNewShareWhatsapp, matchBtnNewShareEmail, matchBtnNewShareLine, matchBtnNewShareFacebook, matchBtnNewShareTwitter;
	
	// FONTS
	public BitmapFont fontOpenSansBoldBig, fontOpenSansRegularBig;
	/**
	 * For every font type except Greek, Latin and Russian, the Big fields point to the same
	 * objects as the Small fields, so only two distinct fonts exist and any change made to a Big
	 * font also affects its Small twin.
	 */
	public BitmapFont fontOpenSansBoldSmall, fontOpenSansRegularSmall;
	
	/**
	 * Get the theme icon in the main menu.
	 */
	public TextureAtlas.AtlasRegion getThemeRegion(JigsawPuzzleTheme theme) {
		// Returns null for the custom theme unless loadMainMenuTextures has run, since its icon
		// comes from the main-menu atlas.
		TextureAtlas.AtlasRegion photoThumbnailTex;			
		// The custom theme has no sample photo in the packed icon atlas, so it uses the fixed icon
		// from the main-menu atlas instead.
		if (theme == JigsawPuzzleTheme.USER_CUSTOM) {
			photoThumbnailTex = mainMenuNewCustomPhotoIconOnly;
		} 
		else {
			// Built lazily, so the first call after startup, or after unloadMainMenuTextures, pays
			// for reading and packing the sample photo of every theme.
			if (loadedIconsForThemesMainMenu == null) {
				loadTextureWithIconsOfAllThemes();
			}
			// This name formula must match the one used when packing: the theme with ordinal 0 is
			// stored and looked up as themeicon1, ordinal 4 as themeicon5.
			int themeIndex = theme.ordinal()+1;
			String themeName = "themeicon"+themeIndex;
			// findRegion gives null when a theme's photo could not be read and was skipped during
			// packing, so callers can receive null here.
			photoThumbnailTex = loadedIconsForThemesMainMenu.findRegion(themeName);
		} // else it is not user custom
		return photoThumbnailTex;
	}
	
	/**
	 * Given a drawingId and a theme, returns a region to the tex that has only the photo inside
	 * loaded from texture of all small normal photos from current loaded theme.
	 */
	public TextureAtlas.AtlasRegion getSmallPhotoByThemeAndPhotoId(int photoId, JigsawPuzzleTheme theme) {
		// Stays null when the photo is not among the regions of the theme's thumbnail atlas.
		TextureAtlas.AtlasRegion photoThumbnailTex = null;
		// A null theme or photo id 0 is treated as no photo and returns before any loading
		// happens.
		if ((theme == null) || (photoId == 0)) {
			return null;
		}
		// Switches the thumbnail atlas to this theme when needed, disposing the previous theme's
		// thumbnails, so asking alternately for two themes rebuilds the atlas on every call.
		loadTextureWithThemeIcons(theme);
		// Still null when the packer could not be created or atlas generation failed.
		if (loadedAllSmallPhotosFromThemeTexture != null) {
			photoThumbnailTex = loadedAllSmallPhotosFromThemeTexture.findRegion("photo" + photoId);
		}
		return photoThumbnailTex;
	}

	/**
	 * Load a single texture with the sample photo of every theme, shown as icons in the main menu,
	 * instead of loading one texture per theme.
	 */
	public void loadTextureWithIconsOfAllThemes() {
		// Once the atlas exists, repeated calls do nothing.
		if (loadedIconsForThemesMainMenu == null) {
			// Pages are 1024 by 1024 RGBA8888 with 2 pixels of padding and duplicated borders, so
			// linear sampling at a photo's edge reads a copy of that edge rather than a
			// neighbouring photo; photos that do not fit on one page go to further pages.
			PixmapPacker packer = new PixmapPacker(1024, 1024, Format.RGBA8888, 2, true);
			// Collects each loaded pixmap so all of them can be disposed once the atlas has been
			// generated.
			List<Pixmap> loadedPixmaps = new ArrayList<>();
			for (JigsawPuzzleTheme theme : JigsawPuzzleTheme.values()) {
				if (theme != JigsawPuzzleTheme.USER_CUSTOM) {
					// Each theme is represented by its sample photo, read in the small static
					// format.
					Pixmap jigsawPixmap = jigsawGame.photoManager.loadPhotoFromDisk(
							theme.getSamplePhotoId(), 
							JigsawPhotoType.STATIC_SMALL);
					// A photo that cannot be read is logged and skipped, leaving that theme
					// without a region while the other themes are still packed.
					if (jigsawPixmap == null) {
						JigsawErrorManager.logHandledException("LOAD_THEME_ICON_TEX_NULL", "PhotoId[" + theme.getSamplePhotoId() + "] Theme[" + theme.name() + "]");
						continue;
					}
					loadedPixmaps.add(jigsawPixmap);
					// Same naming as getThemeRegion: ordinal plus one, so ordinal 2 is packed as
					// themeicon3.
					packer.pack("themeicon"+(theme.ordinal()+1), jigsawPixmap);
				}
			}
			// Turns the packer's pages into textures with linear min and mag filters and no
			// mipmaps; after this the packer and source pixmaps are no longer needed and are
			// disposed.
			loadedIconsForThemesMainMenu = packer.generateTextureAtlas(TextureFilter.Linear, TextureFilter.Linear, false);
			packer.dispose();
			for (Pixmap pxm : loadedPixmaps) { pxm.dispose(); }
			loadedPixmaps.clear();
		}
	}

	/**
	 * Load into a single texture all the small photos of one theme when selected in the GUI.
	 */
	public void loadTextureWithThemeIcons(JigsawPuzzleTheme theme) {
		// If already loaded no reason to reload of course, but if it is custom theme then maybe it has been updated
		if ((loadedThemeIcons != theme) || 
				(theme == JigsawPuzzleTheme.USER_CUSTOM && lastLoadedThemeIconsMs < jigsawGame.lastChangedCustomPhotosMs)) {
			// The timestamp is taken before the photos are read, so a custom photo changed during
			// this build carries a later change time and causes another rebuild on a later call.
			// Example: thumbnails built at 1000 ms and custom photos changed at 1500 ms give 1000
			// < 1500, so the custom theme is rebuilt even though it is already the loaded one,
			// while any other already loaded theme is kept.
			lastLoadedThemeIconsMs = System.currentTimeMillis();
			// The previous atlas is disposed and loadedThemeIcons cleared first, so if the build
			// below stops part way, no theme is reported as loaded and the next call tries again.
			unloadThumbnailsOfTheme();
			// Which photos belong to the theme is decided by the inter-match manager, not here.
			List<JigsawPuzzleDefinitionRawData> allRawPhotosOfTheme = jigsawGame.interMatchManager.getAllPhotosOfTheme(theme);
			PixmapPacker packer;
			try {
				// Padding is 1 pixel here instead of the 2 used for the all-themes icons; a
				// failure while creating the packer is logged and leaves no thumbnails loaded.
				packer = new PixmapPacker(1024, 1024, Format.RGBA8888, 1, true);
			}
			catch (Exception e) {
				Gdx.app.log(getClass().getName(), "loadTextureWithThemeIcons: no memory to load photos: ", e);
				return;
			}
			List<Pixmap> loadedPixmaps = new ArrayList<>();
			for (JigsawPuzzleDefinitionRawData puzzleRaw : allRawPhotosOfTheme) {
				// Custom photos are read in their own small format, every other theme in the
				// static small format.
				JigsawPhotoType photoSmallType = JigsawPhotoType.STATIC_SMALL;
				if (theme == JigsawPuzzleTheme.USER_CUSTOM) {
					photoSmallType = JigsawPhotoType.CUSTOM_SMALL;
				}
				Pixmap jigsawPixmap = jigsawGame.photoManager.loadPhotoFromDisk(puzzleRaw.drawingId, photoSmallType);
				// A photo that cannot be read is logged and skipped, so that drawing id later
				// finds no region.
				if (jigsawPixmap == null) {
					JigsawErrorManager.logHandledException("LOAD_THEME_ICON_TEX_NULL", "PhotoId[" + puzzleRaw.drawingId + "] Theme[" + theme.name() + "]");
					continue;
				}
				loadedPixmaps.add(jigsawPixmap);
				try {
					// Regions are named photo plus the drawing id, the name
					// getSmallPhotoByThemeAndPhotoId looks up; drawing id 37 becomes photo37.
					packer.pack("photo" + puzzleRaw.drawingId, jigsawPixmap);
				}
				catch (Exception e) {
					Gdx.app.log(getClass().getName(), "loadTextureWithThemeIcons: failed to run packer.pack: ", e);
					return;
				}
			}
			try {
				loadedAllSmallPhotosFromThemeTexture = 
						packer.generateTextureAtlas(TextureFilter.Linear, TextureFilter.Linear, false);
				// Recorded only after the atlas exists, so a failed generation leaves
				// loadedThemeIcons null and the next request retries.
				loadedThemeIcons = theme;
			}
			catch (Exception e) {
				Gdx.app.log(getClass().getName(), "loadTextureWithThemeIcons: Except: ", e);
			}
			try {
				// Runs whether or not generation succeeded, releasing the packer pages and every
				// source pixmap.
				packer.dispose();
				for (Pixmap pxm : loadedPixmaps) { pxm.dispose(); }
				loadedPixmaps.clear();
			}
			catch (Exception e) {
				Gdx.app.log(getClass().getName(), "loadTextureWithThemeIcons: except: ", e);
			}
		}
	}

	/**
	 * Free up the memory of texture with all small icons photos from current loaded theme.
	 */
	public void unloadThumbnailsOfTheme() {
		// Clearing the theme makes the next loadTextureWithThemeIcons call rebuild for any
		// non-null theme, including the one that was loaded.
		loadedThemeIcons = null;
		if (loadedAllSmallPhotosFromThemeTexture != null) { loadedAllSmallPhotosFromThemeTexture.dispose(); }
		loadedAllSmallPhotosFromThemeTexture = null;
	}

	/**
	 * Public entry point for fonts; every language is served by prebuilt bitmap fonts read from
	 * internal files.
	 */
	public void loadFonts() {
		loadFontsStaticBMFont();
	}

	private void loadFontsStaticBMFont() {
		// Fonts are loaded once per instance: when the small bold font already exists, later calls
		// do nothing, even if the language type has changed since.
		if (fontOpenSansBoldSmall == null) {
			// A font type without a case here leaves every font field null.
			switch (jigsawGame.langType.fontType) {
			case CHINESE_SIMPLIFIED:
				loadFontsChineseSimplifiedAlphabet();
				break;
			case CHINESE_TRADITIONAL:
				loadFontsChineseTraditionalAlphabet();
				break;
			case KOREAN:
				loadFontsKoreanAlphabet();
				break;
			case JAPANESE:
				loadFontsJapaneseAlphabet();
				break;
			case LATIN:
				loadFontsLatinAlphabet();
				break;
			case RUSSIAN:
				loadFontsRussianAlphabet();
				break;
			case GREEK:
				loadFontsGreekAlphabet();
				break;
			case ARABIC:
				loadFontsArabicAlphabet();
				break;
			case CZECH:
				loadFontsCzechAlphabet();
				break;
			case DEVANAGARI_HINDI:
				loadFontsDevanagariAlphabet();
				break;
			case POLISH:
				loadFontsPolishAlphabet();
				break;
			case TURKISH:
				loadFontsTurkishAlphabet();
				break;
			case UKRANIAN:
				loadFontsUkranianAlphabet();
				break;
			default:
				break;
			}
		}
	}
	
	/**
	 * Same steps as the other two-font loaders: one bold and one regular font read from a .fnt and
	 * .png pair, linear filtering set on each font's page texture, glyphs trimmed, then the Big
	 * fields aliased to the Small fonts.
	 */
	private void loadFontsUkranianAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansbolduk.fnt"), 
				Gdx.files.internal("font/opensansbolduk.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregularuk.fnt"), 
				Gdx.files.internal("font/opensansregularuk.png"), 
				false);
		// getRegion gives the font's first page only, so any further page texture keeps its
		// default filter.
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		// Trimming is applied to each font object once; because the Big fields are assigned
		// afterwards and point to these same objects, they are not trimmed a second time.
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fontOpenSansBoldBig = fontOpenSansBoldSmall;
		fontOpenSansRegularBig = fontOpenSansRegularSmall;
	}
	
	/**
	 * Turkish glyph set, loaded with the same steps as the Ukrainian loader.
	 */
	private void loadFontsTurkishAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansboldtr.fnt"), 
				Gdx.files.internal("font/opensansboldtr.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregulartr.fnt"), 
				Gdx.files.internal("font/opensansregulartr.png"), 
				false);
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fontOpenSansBoldBig = fontOpenSansBoldSmall;
		fontOpenSansRegularBig = fontOpenSansRegularSmall;
	}
	
	/**
	 * Polish glyph set, loaded with the same two-font steps.
	 */
	private void loadFontsPolishAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansboldpl.fnt"), 
				Gdx.files.internal("font/opensansboldpl.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregularpl.fnt"), 
				Gdx.files.internal("font/opensansregularpl.png"), 
				false);
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fontOpenSansBoldBig = fontOpenSansBoldSmall;
		fontOpenSansRegularBig = fontOpenSansRegularSmall;
	}
	
	/**
	 * Devanagari glyph set, loaded with the same two-font steps.
	 */
	private void loadFontsDevanagariAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansboldhi.fnt"), 
				Gdx.files.internal("font/opensansboldhi.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregularhi.fnt"), 
				Gdx.files.internal("font/opensansregularhi.png"), 
				false);
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fontOpenSansBoldBig = fontOpenSansBoldSmall;
		fontOpenSansRegularBig = fontOpenSansRegularSmall;
	}
	
	/**
	 * Czech glyph set, loaded with the same two-font steps.
	 */
	private void loadFontsCzechAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansboldcs.fnt"), 
				Gdx.files.internal("font/opensansboldcs.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregularcs.fnt"), 
				Gdx.files.internal("font/opensansregularcs.png"), 
				false);
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fontOpenSansBoldBig = fontOpenSansBoldSmall;
		fontOpenSansRegularBig = fontOpenSansRegularSmall;
	}
	
	/**
	 * Arabic glyph set, loaded with the same two-font steps.
	 */
	private void loadFontsArabicAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansboldar.fnt"), 
				Gdx.files.internal("font/opensansboldar.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregularar.fnt"), 
				Gdx.files.internal("font/opensansregularar.png"), 
				false);
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fontOpenSansBoldBig = fontOpenSansBoldSmall;
		fontOpenSansRegularBig = fontOpenSansRegularSmall;
	}
	
	/**
	 * Japanese glyph set, loaded with the same two-font steps.
	 */
	private void loadFontsJapaneseAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansboldjp.fnt"), 
				Gdx.files.internal("font/opensansboldjp.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregularjp.fnt"), 
				Gdx.files.internal("font/opensansregularjp.png"), 
				false);
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fontOpenSansBoldBig = fontOpenSansBoldSmall;
		fontOpenSansRegularBig = fontOpenSansRegularSmall;
	}
	
	/**
	 * Simplified Chinese glyph set, loaded with the same two-font steps.
	 */
	private void loadFontsChineseSimplifiedAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansboldzh.fnt"), 
				Gdx.files.internal("font/opensansboldzh.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregularzh.fnt"), 
				Gdx.files.internal("font/opensansregularzh.png"), 
				false);
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fontOpenSansBoldBig = fontOpenSansBoldSmall;
		fontOpenSansRegularBig = fontOpenSansRegularSmall;
	}
	
	/**
	 * Traditional Chinese glyph set, loaded with the same two-font steps.
	 */
	private void loadFontsChineseTraditionalAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansboldzhtrad.fnt"), 
				Gdx.files.internal("font/opensansboldzhtrad.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregularzhtrad.fnt"), 
				Gdx.files.internal("font/opensansregularzhtrad.png"), 
				false);
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fontOpenSansBoldBig = fontOpenSansBoldSmall;
		fontOpenSansRegularBig = fontOpenSansRegularSmall;
	}
	
	/**
	 * Korean glyph set, loaded with the same two-font steps.
	 */
	private void loadFontsKoreanAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansboldko.fnt"), 
				Gdx.files.internal("font/opensansboldko.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregularko.fnt"), 
				Gdx.files.internal("font/opensansregularko.png"), 
				false);
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fontOpenSansBoldBig = fontOpenSansBoldSmall;
		fontOpenSansRegularBig = fontOpenSansRegularSmall;
	}
	
	/**
	 * Greek, like Latin and Russian, gets four distinct fonts, a small and a big size for both
	 * weights, so all four are filtered and trimmed separately.
	 */
	private void loadFontsGreekAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansboldsmallel.fnt"), 
				Gdx.files.internal("font/opensansboldsmallel.png"), 
				false);
		fontOpenSansBoldBig = new BitmapFont(
				Gdx.files.internal("font/opensansboldbigel.fnt"), 
				Gdx.files.internal("font/opensansboldbigel.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregularsmallel.fnt"), 
				Gdx.files.internal("font/opensansregularsmallel.png"), 
				false);	
		fontOpenSansRegularBig = new BitmapFont(
				Gdx.files.internal("font/opensansregularbigel.fnt"), 
				Gdx.files.internal("font/opensansregularbigel.png"), 
				false);
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansBoldBig.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularBig.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		// The four objects are distinct here, so each is trimmed exactly once.
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansBoldBig);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularBig);
	}

	/**
	 * Latin glyph set with four distinct fonts, loaded with the same steps as the Greek loader.
	 */
	private void loadFontsLatinAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansboldsmall.fnt"), 
				Gdx.files.internal("font/opensansboldsmall.png"), 
				false);
		fontOpenSansBoldBig = new BitmapFont(
				Gdx.files.internal("font/opensansboldbig.fnt"), 
				Gdx.files.internal("font/opensansboldbig.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregularsmall.fnt"), 
				Gdx.files.internal("font/opensansregularsmall.png"), 
				false);	
		fontOpenSansRegularBig = new BitmapFont(
				Gdx.files.internal("font/opensansregularbig.fnt"), 
				Gdx.files.internal("font/opensansregularbig.png"), 
				false);
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansBoldBig.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularBig.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansBoldBig);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularBig);
	}

	/**
	 * Russian glyph set with four distinct fonts, loaded with the same steps as the Greek loader.
	 */
	private void loadFontsRussianAlphabet() {
		fontOpenSansBoldSmall = new BitmapFont(
				Gdx.files.internal("font/opensansboldsmallru.fnt"), 
				Gdx.files.internal("font/opensansboldsmallru.png"), 
				false);
		fontOpenSansBoldBig = new BitmapFont(
				Gdx.files.internal("font/opensansboldbigru.fnt"), 
				Gdx.files.internal("font/opensansboldbigru.png"), 
				false);
		fontOpenSansRegularSmall = new BitmapFont(
				Gdx.files.internal("font/opensansregularsmallru.fnt"), 
				Gdx.files.internal("font/opensansregularsmallru.png"), 
				false);	
		fontOpenSansRegularBig = new BitmapFont(
				Gdx.files.internal("font/opensansregularbigru.fnt"), 
				Gdx.files.internal("font/opensansregularbigru.png"), 
				false);
		fontOpenSansBoldSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansBoldBig.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularSmall.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fontOpenSansRegularBig.getRegion().getTexture().setFilter(
				TextureFilter.Linear, 
				TextureFilter.Linear);
		fixFontGlyphsForArtifacts(fontOpenSansBoldSmall);
		fixFontGlyphsForArtifacts(fontOpenSansBoldBig);
		fixFontGlyphsForArtifacts(fontOpenSansRegularSmall);
		fixFontGlyphsForArtifacts(fontOpenSansRegularBig);
	}

	// Shrinks U2 and V2 of every glyph by 0.001f so that sampling does not pick up artifacts
	// from neighbouring glyphs.
	private void fixFontGlyphsForArtifacts(BitmapFont fontToFix) {
		// The glyph table is a two-level array of pages, and both missing pages and missing glyphs
		// are null, hence the two checks.
		for (BitmapFont.Glyph[] glyphPage : fontToFix.getData().glyphs) {
			if (glyphPage != null) {
				for (BitmapFont.Glyph g : glyphPage) {
					if (g != null) {
						// u2 and v2 are normalized texture coordinates, so 0.001 is a fraction of
						// the texture size: on a 1024-pixel page it pulls the right and bottom
						// edges about one pixel inward. Running this twice on one font would
						// shrink the glyphs twice.
						g.u2 -= 0.001f;
						g.v2 -= 0.001f;
					}
				}
			}
		}
	}
	
	public Array<AtlasRegion> getShareTexture(JigsawSocialPlatformType shareType) {
		Array<TextureAtlas.AtlasRegion> shareRegions;
		// The result is null for any platform type without a case, and for every type while the
		// match atlas is not loaded.
		switch (shareType) {
		case FACEBOOK:
			shareRegions = matchBtnNewShareFacebook;
			break;
		case LINE:
			shareRegions = matchBtnNewShareLine;
			break;
		case TWITTER:
			shareRegions = matchBtnNewShareTwitter;
			break;
		case WHATSAPP:
			shareRegions = matchBtnNewShareWhatsapp;
			break;
		case EMAIL:
			shareRegions = matchBtnNewShareEmail;
			break;
		default:
			shareRegions = null;
			break;
		}
		return shareRegions;
	}

	// Loading and unloading code
	
	public void unloadMatchTextures() {
		// Does nothing when the match atlas is not loaded, so calling it again has no effect.
		if (matchTexAtlas != null) {
			// Disposing frees the textures behind every match region, and the fields are nulled
			// afterwards so no code draws from a disposed texture.
			matchTexAtlas.dispose();
			matchTexAtlas = null;
			matchNewPausePanelFlagBkg = null;  
			matchNewBtnPauseOpenBkgPalette = null;
			matchNewBtnVideoPlay = null;
			matchNewPaletteGrid = null;
			matchNewIconMatchEndPiecesNumber = null;
			matchNewIconMatchEndTime = null;
			matchNewBannerBkgTiled = null;
			matchNewBtnCloseBanner = null;
			matchBtnNewShareFacebook = null;
			matchBtnNewShareWhatsapp = null;
			matchBtnNewShareLine = null;
			matchBtnNewShareTwitter = null;
			matchBtnNewShareEmail = null;
			matchNewBtnPauseMatch = null;
			matchNewBtnTogglePhotoVisible = null;
			matchNewInnerSquare = null;
			matchNewMatchEndFlagBkg = null;
		}
	}

	public void loadMatchTextures() {
		// Loaded at most once until unloadMatchTextures runs.
		if (matchTexAtlas == null) {
			matchTexAtlas =	new TextureAtlas(Gdx.files.internal("gfx/packs/match.atlas"));
			// Linear filtering is set on every page of the atlas after loading.
			for (Texture tex : matchTexAtlas.getTextures()) {
				tex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			}
			// findRegion returns null and findRegions an empty array when a name is missing from
			// the atlas file, so a renamed asset appears here as a null or empty field rather than
			// as an error.
			matchNewPausePanelFlagBkg = matchTexAtlas.findRegion("newpausepanelbkg");
			matchNewBtnPauseOpenBkgPalette = matchTexAtlas.findRegions("newselbkgbtn");
			matchNewBtnVideoPlay = matchTexAtlas.findRegions("newbtnvideoplay");
			matchNewPaletteGrid = matchTexAtlas.findRegion("newpalettegrid");
			matchNewIconMatchEndPiecesNumber = matchTexAtlas.findRegion("newmatchendiconpieces");
			matchNewIconMatchEndTime = matchTexAtlas.findRegion("newmatchendicontime");
			matchNewBannerBkgTiled = matchTexAtlas.findRegion("newbkgbannertiled");
			matchNewBtnCloseBanner = matchTexAtlas.findRegions("newbtnclosebanner");
			matchBtnNewShareFacebook = matchTexAtlas.findRegions("newbtnsharefacebook");
			matchBtnNewShareWhatsapp = matchTexAtlas.findRegions("newbtnsharewhatsapp");
			matchBtnNewShareLine = matchTexAtlas.findRegions("newbtnshareline");
			matchBtnNewShareTwitter = matchTexAtlas.findRegions("newbtnsharetwitter");
			matchBtnNewShareEmail = matchTexAtlas.findRegions("newbtnshareemail");
			matchNewBtnPauseMatch = matchTexAtlas.findRegions("newbtnmenu");
			matchNewBtnTogglePhotoVisible = matchTexAtlas.findRegions("newbtntogglephoto");
			matchNewInnerSquare = matchTexAtlas.findRegion("newinnersquare");
			matchNewMatchEndFlagBkg = matchTexAtlas.findRegion("newmatchendflagbkg");
		}
	}
	
	public void loadMainMenuTextures() {
		if (mainMenuGeneralTexAtlas == null) {
			// Stamped when a new main-menu atlas is created, as it is again on unload.
			lastMainMenuTexResetMs = System.currentTimeMillis();
			mainMenuGeneralTexAtlas = new TextureAtlas(
					Gdx.files.internal("gfx/packs/mainmenu.atlas"));
			// Every page of the main-menu atlas gets linear filtering, like the match atlas.
			for (Texture tex : mainMenuGeneralTexAtlas.getTextures()) {
				tex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			}
			mainMenuNewBtnLoginGPG = mainMenuGeneralTexAtlas.findRegions("newbtngpglogin");
			mainMenuNewBtnLogoutGPG = mainMenuGeneralTexAtlas.findRegions("newbtngpglogout");
			mainMenuNewIconControllerGPG = mainMenuGeneralTexAtlas.findRegion("gpgcontrollericon");
			mainMenuNewBtnAchievementsGPG = mainMenuGeneralTexAtlas.findRegions("newbtngpgachievs");
			mainMenuNewBtnLeaderboardGPG = mainMenuGeneralTexAtlas.findRegions("newbtngpgleaderboard");
			mainMenuNewLogo = mainMenuGeneralTexAtlas.findRegion("newlogo");
			mainMenuNewBottomBarBkg = mainMenuGeneralTexAtlas.findRegion("newbottombar");
			mainMenuNewBtnBottomSlidersBarHelp = mainMenuGeneralTexAtlas.findRegions("newbtnslidershelp");
			mainMenuNewThemeSlot = mainMenuGeneralTexAtlas.findRegions("newthemeslot");
			mainMenuNewLastPlayedPieces = mainMenuGeneralTexAtlas.findRegion("newlastplayedsize");
			mainMenuNewScrollHole = mainMenuGeneralTexAtlas.findRegion("newscrollhole");
			mainMenuNewScrollKnob = mainMenuGeneralTexAtlas.findRegion("newscrollknob");
			mainMenuNewPuzzleSizeBarBkg = mainMenuGeneralTexAtlas.findRegion("newpuzzlesizebarbkg");
			mainMenuNewPhotoCloudTag = mainMenuGeneralTexAtlas.findRegion("newphotoclouddownload");
			mainMenuNewPhotoCloudTagWithShadow = mainMenuGeneralTexAtlas.findRegion("newphotoclouddownloadwithshadow");
			mainMenuNewBtnPhotoDelete = mainMenuGeneralTexAtlas.findRegions("newphotocustomdelete");
			mainMenuNewBtnScrollUp = mainMenuGeneralTexAtlas.findRegions("newbtnscrollup");
			mainMenuNewBottomSizeIcon = mainMenuGeneralTexAtlas.findRegion("newbottombariconsize");
			mainMenuNewBottomRotationIcon = mainMenuGeneralTexAtlas.findRegion("newbottombariconrotation");
			mainMenuNewPhotoLightOverlay = mainMenuGeneralTexAtlas.findRegion("newphotolightoverlay");
			mainMenuNewPhotoTopOrangeBar = mainMenuGeneralTexAtlas.findRegion("newphotoorangetopbkg");
			mainMenuNewPhotoClickHighlight = mainMenuGeneralTexAtlas.findRegion("newphotoactiveeffect");
			mainMenuNewCustomPhotoWorkArea = mainMenuGeneralTexAtlas.findRegion("newcustomphotoworkarea");
			mainMenuNewBtnCustomPhotoConfirm = mainMenuGeneralTexAtlas.findRegions("newbtncustomphotoconfirm");
			mainMenuNewBottomZoomMinusIcon = mainMenuGeneralTexAtlas.findRegion("newcustomphotozoomminus");
			mainMenuNewBottomZoomPlusIcon = mainMenuGeneralTexAtlas.findRegion("newcustomphotozoomplus");
			mainMenuNewDotsForGameInfoPanel = mainMenuGeneralTexAtlas.findRegion("newgameinfodots");
			mainMenuNewLoadingMatchProgressBkg = mainMenuGeneralTexAtlas.findRegion("newloadingmatchprogresscarved");
			mainMenuNewCustomPhoto = mainMenuGeneralTexAtlas.findRegion("newcustomphoto");
			mainMenuNewFlagForStartMatch = mainMenuGeneralTexAtlas.findRegion("newflagstartmatch");
			mainMenuNewRemoveAdsIcon = mainMenuGeneralTexAtlas.findRegion("newremoveadsicon");
			mainMenuNewInterlockHoriz = mainMenuGeneralTexAtlas.findRegion("newinterlockhorizx");
			mainMenuNewInterlockVert = mainMenuGeneralTexAtlas.findRegion("newinterlockvertx");
			mainMenuNewInterlockHorizSmall = mainMenuGeneralTexAtlas.findRegion("newinterlockhorizsmallx");
			mainMenuNewInterlockVertSmall = mainMenuGeneralTexAtlas.findRegion("newinterlockvertsmallx");
			mainMenuNewSmallPhotoOrangeTagTrophy = mainMenuGeneralTexAtlas.findRegion("newsmallphotoorangetagbright");
			mainMenuNewSmallPhotoOrangeTagNormal = mainMenuGeneralTexAtlas.findRegion("newsmallphotoorangetagnormal");
			mainMenuNewFlagForUnfinishedShelf = mainMenuGeneralTexAtlas.findRegion("newshelfflagunfinished");
			mainMenuNewThemeIconShadow = mainMenuGeneralTexAtlas.findRegion("newphotoinnershadow");
			mainMenuNewCustomPhotoIconOnly = mainMenuGeneralTexAtlas.findRegion("newcustomphotoicononly");
			mainMenuNewCustomPhotoSelection = mainMenuGeneralTexAtlas.findRegion("newcustomphotoselectedarea");
		}
	}

	/** When unloading the main menu textures the timestamp of this reset is stored in lastMainMenuTexResetMs.
	 */
	public void unloadMainMenuTextures() {
		// Skipped when the main-menu atlas is not loaded, but the theme icon block below still
		// runs.
		if (mainMenuGeneralTexAtlas != null) {
			mainMenuGeneralTexAtlas.dispose();
			mainMenuGeneralTexAtlas = null;
			// The stamp is taken right after disposal, before the region fields are nulled.
			lastMainMenuTexResetMs = System.currentTimeMillis();
			mainMenuNewBtnLoginGPG = null;
			mainMenuNewBtnLogoutGPG = null;
			mainMenuNewIconControllerGPG = null;
			mainMenuNewBtnAchievementsGPG = null;
			mainMenuNewBtnLeaderboardGPG = null;
			mainMenuNewLogo = null;
			mainMenuNewBottomBarBkg = null;
			mainMenuNewBtnBottomSlidersBarHelp = null;
			mainMenuNewThemeSlot = null;
			mainMenuNewLastPlayedPieces = null;
			mainMenuNewScrollHole = null;
			mainMenuNewScrollKnob = null;
			mainMenuNewPuzzleSizeBarBkg = null;
			mainMenuNewPhotoCloudTag = null;
			mainMenuNewPhotoCloudTagWithShadow = null;
			mainMenuNewBtnPhotoDelete = null;
			mainMenuNewBtnScrollUp = null;
			mainMenuNewBottomSizeIcon = null;
			mainMenuNewBottomRotationIcon = null;
			mainMenuNewPhotoLightOverlay = null;
			mainMenuNewPhotoTopOrangeBar = null;
			mainMenuNewPhotoClickHighlight = null;
			mainMenuNewCustomPhotoWorkArea = null; 
			mainMenuNewBtnCustomPhotoConfirm = null;
			mainMenuNewBottomZoomMinusIcon = null;
			mainMenuNewBottomZoomPlusIcon = null;
			mainMenuNewDotsForGameInfoPanel = null;
			mainMenuNewLoadingMatchProgressBkg = null;
			mainMenuNewCustomPhoto = null;
			mainMenuNewFlagForStartMatch = null;
			mainMenuNewRemoveAdsIcon = null;
			mainMenuNewInterlockHoriz = null;
			mainMenuNewInterlockVert = null;
			mainMenuNewInterlockHorizSmall = null;
			mainMenuNewInterlockVertSmall = null;
			mainMenuNewSmallPhotoOrangeTagTrophy = null;
			mainMenuNewSmallPhotoOrangeTagNormal = null;
			mainMenuNewFlagForUnfinishedShelf = null; 
			mainMenuNewThemeIconShadow = null;
			mainMenuNewCustomPhotoIconOnly = null;
			mainMenuNewCustomPhotoSelection = null;
		}
		// The theme icon atlas is released with the main menu, but the per-theme thumbnail atlas
		// is not; that one is freed only by unloadThumbnailsOfTheme or replaced when another theme
		// is loaded.
		if (loadedIconsForThemesMainMenu != null) {
			loadedIconsForThemesMainMenu.dispose();
			loadedIconsForThemesMainMenu = null;
		}
	}
	
	/**
	 * Has no loaded check, and this class has no unload for it, so the nearest-filtered atlas
	 * stays for the manager's lifetime.
	 */
	private void loadCommonNonLinearTextures() {
		commonNotLinearTexAtlas = new TextureAtlas(Gdx.files.internal("gfx/packs/commonnotlinear.atlas"));
		for (Texture tex : commonNotLinearTexAtlas.getTextures()) {
			// Nearest filtering takes the closest texel without blending its neighbours, so these
			// regions keep hard edges when scaled instead of being smoothed like the linear
			// atlases.
			tex.setFilter(TextureFilter.Nearest, TextureFilter.Nearest);
		}
		commonWhiteSquare = commonNotLinearTexAtlas.findRegion("commonwhitebkg");
		commonNewPuzzleSizeBarFilledRect = commonNotLinearTexAtlas.findRegion("newsizebarfillrect");
		commonNewPuzzleRotationBarFilledRect = commonNotLinearTexAtlas.findRegion("newrotationbarfillrect");
		commonNewLoadingMatchProgressLeft = commonNotLinearTexAtlas.findRegion("newloadprogressleft");
		commonNewLoadingMatchProgressCenter = commonNotLinearTexAtlas.findRegion("newloadprogresscenter");
		commonNewLoadingMatchProgressRight = commonNotLinearTexAtlas.findRegion("newloadprogressright");
		commonNewMatchLinenBkg = commonNotLinearTexAtlas.findRegion("newoldlinen");
	}
	
	public void loadCommonTextures() {
		// Guarded like the other loaders; this class has no unload for the common atlas, so once
		// loaded its regions stay set.
		if (commonTexAtlas == null) {
			commonTexAtlas = new TextureAtlas(
					Gdx.files.internal("gfx/packs/common.atlas"));
			// Every page gets linear filtering, unlike the nearest-filtered common atlas loaded at
			// startup.
			for (Texture tex : commonTexAtlas.getTextures()) {
				tex.setFilter(TextureFilter.Linear, TextureFilter.Linear);
			}
			commonNewSliderBall = commonTexAtlas.findRegion("newsliderball");
			commonNewShelfWithShadow = commonTexAtlas.findRegion("newshelfwithshadow");
			commonNewBtnBack = commonTexAtlas.findRegions("newbtnback");
			commonNewTrophySmall = commonTexAtlas.findRegion("newtrophysmall");
			commonNewTrophyBig = commonTexAtlas.findRegion("newtrophybig");
			commonNewBtnCarvedBkg = commonTexAtlas.findRegions("newbtncarved");
			commonNewBtnLinkToPhoto = commonTexAtlas.findRegions("newbtnlink");
			commonNewDialogBtnYes = commonTexAtlas.findRegions("newbtndialogyes");
			commonNewDialogBtnYesBig = commonTexAtlas.findRegions("newbtndialogyesbig");
			commonNewDialogBtnNo = commonTexAtlas.findRegions("newbtndialogno");
			commonNewTitleFlag = commonTexAtlas.findRegion("newtoptitleflag");
			commonNewPuzzleRotationBarBkg = commonTexAtlas.findRegion("newpuzzlerotationbarbkg");
			commonNewBkg = commonTexAtlas.findRegion("newstaticbkg");
			commonNewRateStarEmpty = commonTexAtlas.findRegion("newstarempty");
			commonNewRateStarFilled = commonTexAtlas.findRegion("newstarfilled");
			commonNewPhotoRightShadow = commonTexAtlas.findRegion("newphotoshadow");
			commonNewBigPhotoOrangeTag = commonTexAtlas.findRegion("newbigorangetag");
			commonNewDialogBkgFlag = commonTexAtlas.findRegion("newshelfflagdialog");
			commonNewSmallIconBackground = commonTexAtlas.findRegion("newsmalliconbackground");
			commonNewSmallIconPhoto = commonTexAtlas.findRegion("newsmalliconphoto");
			commonNewSmallIconRotate = commonTexAtlas.findRegion("newsmalliconrotate");
			commonNewSmallIconSize = commonTexAtlas.findRegion("newsmalliconsize");
			commonNewSmallIconSound = commonTexAtlas.findRegion("newsmalliconsound");
			commonNewSmallIconTimer = commonTexAtlas.findRegion("newsmallicontimer");
			commonNewSmallIconVideo = commonTexAtlas.findRegion("newsmalliconvideo");
			commonNewSmallIconZoom = commonTexAtlas.findRegion("newsmalliconzoom");
		}
	}
	
}
