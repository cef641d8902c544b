/*
 * Gathers static helpers for the jigsaw game: clock, decimal, title and toast text formatting;
 * photo filename building and parsing; random id generation; label font fitting; and locating and
 * copying database backup files under external storage. Most methods stand alone.
 * extractPhotoIdFromFilename reads names in the shape buildDrawingFilenameServer produces for
 * types whose size is not 200 pixels. getDatabaseBackupFileHandle relies on
 * getDatabaseBkpsRootFolder to create the backup folder. formatTime reuses shared static buffers
 * rather than allocating on each call.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.util;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;

import java.io.File;
import java.math.BigInteger;
import java.security.SecureRandom;
import java.util.List;

public class JigsawUtil {

	/**
	 * Expected name lengths: 17 characters for the .jgsaw form and 15 for the .jpg form;
	 * extractPhotoIdFromFilename accepts only names of one of these lengths.
	 */
	private static final int DOWNLOADED_PHOTO_FILENAME_LEN = "drawXX_####.jgsaw".length();
	private static final int INTERNAL_PHOTO_FILENAME_LEN = "drawXX_####.jpg".length();

	private final static SecureRandom rand = new SecureRandom();
	
	/**
	 * formatTime overwrites these on each call and never touches the colons at buffer positions 2
	 * and 5; toString returns a new String, so earlier results keep their text.
	 */
	private static final int[] timeDigits = new int[6];
	private static final StringBuffer timeStringBuffer = new StringBuffer("00:00:00");

	/**
	 * Hours wrap modulo 24, so 3725 seconds gives 01:02:05 and 90000 seconds (25 hours) gives
	 * 01:00:00.
	 */
	public static String formatTime(int timeSeconds) {
		// 3600 > hora / 60 > minuto do minuto
		int hour = timeSeconds / 3600 % 24;
		int minutes = timeSeconds / 60 % 60;
		int secs = timeSeconds %60;

		timeDigits[0] = hour / 10;
		timeDigits[1] = hour % 10;
		timeDigits[2] = minutes / 10;
		timeDigits[3] = minutes % 10;
		timeDigits[4] = secs / 10;
		timeDigits[5] = secs % 10;
		
		int arrIdx;
		// The target index arrIdx/2+arrIdx maps digits 0..5 to buffer positions 0,1,3,4,6,7,
		// skipping both colons.
		for(arrIdx=0; arrIdx<timeDigits.length; arrIdx++) {
			// 48 da tabela ASCII
			timeStringBuffer.setCharAt( (arrIdx/ 2 + arrIdx), (char)(timeDigits[arrIdx]+48) );
		}
		
		return timeStringBuffer.toString();
	}

	/**
	 * Prefixes 13 zeros and keeps the last totalDigits characters: (4, 7) gives 0007, and (4,
	 * 12345) gives 2345 because surplus leading digits are cut off.
	 */
	public static String getNumberWithLeadingZeros(int totalDigits, int photoId) {
		String numberString =  "0000000000000" + photoId;
		numberString = numberString.substring(numberString.length() - totalDigits, numberString.length());
		
		return numberString;
	}

	public static String generateRandomDeviceId() {
		
		// Each 130-bit number prints as at most 26 base-32 digits, and fewer when its top bits are
		// zero, so the combined id varies in length up to 52 characters.
		String deviceIdPart1 = new BigInteger(130, rand).toString(32);
		String deviceIdPart2 = new BigInteger(130, rand).toString(32);
		
		String deviceId = deviceIdPart1 + deviceIdPart2;
		
		return deviceId.toUpperCase();
	}

	public static String generateRandomMatchToken() {
		return generateRandomDeviceId();
	}
	
	public static String formatDecimal(float value, int precision) {
		int precisionValue = 1;
		int loopIdx = 0;
		
		// Scales both value and precisionValue by ten for each digit of precision; the int cast
		// then truncates, so (3.14159f, 2) becomes 314, split into 3 and 14, giving 3.14.
		while (loopIdx < precision) {
			precisionValue *= 10;
			value *= 10;
			loopIdx++;
		}
		
		int valueInt = (int)value;
		int integerPart = valueInt / precisionValue;
		int decimalPart = valueInt % precisionValue;
		
		// Padding and then keeping the last precision characters restores leading zeros in the
		// fraction, as 305 with precision 2 gives 3.05; with precision 0 the result ends in a bare
		// dot.
		String decimalPartString = "0000000000000000" + String.valueOf(decimalPart);
		decimalPartString = decimalPartString.substring(decimalPartString.length() - precision);
		
		return integerPart + "." + decimalPartString;
	}
	
	// drawXX_####.jpg
	public static String buildDrawingFilenameServer(int photoId, JigsawPhotoType photoType) {

		// Any size other than 200 pixels uses the bi tag, so photo 42 at 200 pixels gives
		// drawsm_0042.jpg and at any other size drawbi_0042.jpg.
		String photoDownloadServerPath = "bi";
		if (photoType.sizePixels == 200) {
			photoDownloadServerPath = "sm";
		}
		
		return "draw" + photoDownloadServerPath + "_" + getNumberWithLeadingZeros(4, photoId) + ".jpg";
	}
	
	/**
	 * For photo 42, a 200-pixel custom type gives custom/custom_0042_sm.jgsaw, and a non-custom
	 * type of another size gives .draw_0042.jgsaw.
	 */
	public static String buildDrawingFilenameV2(int photoId, JigsawPhotoType photoType) {
		
		String sizeString = "";
		if (photoType.sizePixels == 200) {
			sizeString = "_sm";
		}
		
		String baseName = ".draw";
		
		if (photoType.isCustom()) {
			baseName = "custom/custom";
		}
		
		return baseName + "_" + getNumberWithLeadingZeros(4, photoId) + sizeString + ".jgsaw";
	}
	
	/**
	 * Counts angles within 0.01 degrees of 0, 360 or -360 as zero, so 359.995 qualifies but 720
	 * does not.
	 */
	public static boolean angleNearZero(float angle) {
		return	Math.abs(angle) <= 0.01f || 
				Math.abs(angle-360) <= 0.01f || 
				Math.abs(angle+360) <= 0.01f;
	}
	
	
	// builds the chain of up to 4 callers that follow logHandledException in the current stack
	public static String getCallerMethodName() {
		// After the first frame whose method name contains logHandledException, each later frame
		// is appended as file:method<-. If no frame matches, the result stays empty.
		String methodInfo = "";
		StackTraceElement[] callStack = Thread.currentThread().getStackTrace();
		
		boolean nextWillBeIt = false;
		int callStackTotalElements = 0;
		
		for (StackTraceElement elem : callStack) {

			if (nextWillBeIt) {
				methodInfo += elem.getFileName() + ":" + elem.getMethodName() + "<-";				
				callStackTotalElements++;
			}
			
			if (callStackTotalElements >= 4) {
				break;
			}
			
			if (elem.getMethodName().contains("logHandledException")) {
				nextWillBeIt = true;
			}			
		}
		
		if (methodInfo.length() > 0) {
			methodInfo = " / Chain : " + methodInfo;
		}

		return methodInfo;
	}

	/**
	 * Blending and filter are set per pixmap in libGDX 1.11: the given pixmaps copy pixels as they
	 * are (alpha included) and scale bilinearly.
	 */
	public static void resetBlendingAndFilter(Pixmap... pixmaps) {
		for (Pixmap pixmap : pixmaps) {
			pixmap.setBlending(Pixmap.Blending.None);
			pixmap.setFilter(Pixmap.Filter.BiLinear);
		}
	}
	
	/**
	 * A title of 39 or more characters (41 with the quotes) is cut to its first 38 characters plus
	 * an ellipsis inside the quotes.
	 */
	public static String getPhotoTitleFormatted(String photoTitle) {
		String formattedPhotoTitle = "\"" + photoTitle + "\"";
		
		if (formattedPhotoTitle.length() >= 41) {
			formattedPhotoTitle = "\"" + photoTitle.substring(0, 38) + "...\"";
		}
		
		return formattedPhotoTitle;
	}
	
	public static String getToastTextSplitted(String origText) {
		int maxLineSize = 38;
		
		int lastCharOcurrence = 0;
		int loopIdx = 0;
		
		// Each replacement swaps one space for one newline, so the length and later indexes stay
		// valid; the last four characters are never scanned.
		while (loopIdx < origText.length()-4) {
			int currentCharOcurrence = loopIdx;
			
			// Breaks at the first space at least 38 characters past the previous break, such as a
			// space at index 40 when the last break was at 0.
			if (	(currentCharOcurrence - lastCharOcurrence) >= maxLineSize &&
					origText.charAt(currentCharOcurrence) == ' ') {
				String left = origText.substring(0, loopIdx);
				String right = origText.substring(loopIdx+1, origText.length());
				
				origText = left + "\n" + right;
				lastCharOcurrence = loopIdx;
			}
			
			loopIdx++;
		}
		
		return origText;
	}
	
	public static int extractPhotoIdFromFilename(String filename) {
		int photoId = -1;
		
		if (filename == null || filename.length() == 0) {
			return photoId;
		}
		
		// drawbi_0042.jpg or drawbi_0042.jgsaw gives 42; drawsm names, other lengths, other
		// suffixes or a non-numeric id give -1.
		if (	(filename.length() == DOWNLOADED_PHOTO_FILENAME_LEN || filename.length() == INTERNAL_PHOTO_FILENAME_LEN) &&
				filename.startsWith("drawbi_")) {
			
			String internalFilenameUUIDEnding = ".jgsaw";
			if (!filename.endsWith(internalFilenameUUIDEnding)) {
				internalFilenameUUIDEnding = ".jpg";
				if (!filename.endsWith(internalFilenameUUIDEnding)) {
					return photoId;
				}
			}
			
			String photoIdStr = filename.substring("drawbi_".length(), filename.indexOf(internalFilenameUUIDEnding));
			try {
				photoId = Integer.parseInt(photoIdStr);
			} catch (Exception ignore) {
			}
		}
		
		return photoId;
	}
	
	public static float getHeightToWidthRatio(TextureRegion region) {
		// Multiplying by 1.0f forces float division, so a region 100 wide and 50 high gives 0.5.
		return 1.0f * region.getRegionHeight() / region.getRegionWidth();
	}
	
	public static void forceFontScaleToRect(Label label, GlyphLayout glyphLayout) {
		// Empty text returns early because its measured width would be zero and the width factor
		// would divide by it.
		if (label.getText().length == 0) {
			return;
		}

		glyphLayout.setText(label.getStyle().font, label.getText());
		float heightScaleFactor = label.getHeight() / glyphLayout.height;
		float widthScaleFactor = label.getWidth() / glyphLayout.width;
		
		// The smaller factor wins so the text fits both sides: a 200x40 label with 400x20 text
		// gets 0.5 and 2 and is scaled by 0.5.
		if (widthScaleFactor < heightScaleFactor) {
			heightScaleFactor = label.getWidth() / glyphLayout.width;
		}
		
		label.setFontScale(heightScaleFactor);
	}
	
	public static int countNumberOfLines(String str) {
		int countLines = 1;
		// The loop stops before the last character, so a trailing newline adds no line; an empty
		// string still counts as 1.
		for (int i = 0; i < str.length() - 1; i++) {
			if (str.charAt(i) == '\n') {
				countLines++;
			}
		}
		return countLines;
	}
	
	public static String buildStringWithCommaFromList(List<Integer> elems) {
		StringBuilder begunString = new StringBuilder();
		
		int loopIdx = 0;
		// Joins without spaces: [1, 2, 3] gives 1,2,3 and an empty list gives an empty string.
		while (loopIdx < elems.size()) {
			int id = elems.get(loopIdx);
			begunString.append(id);
			
			if (loopIdx < elems.size()-1) {
				begunString.append(",");
			}

			loopIdx++;
		}
		
		return begunString.toString();
	}
	
	public static FileHandle getDatabaseBackupFileHandle(int databaseIdx) {

		// Each index maps to its own jigref_<index>.jg file; getDatabaseBkpsRootFolder also
		// creates the folder.
		String backupDatabaseFilename = "jigref_" + databaseIdx + ".jg";
		return new FileHandle(new File(getDatabaseBkpsRootFolder(), backupDatabaseFilename));
	}
	
	public static File getDatabaseBkpsRootFolder() {
		String databaseBkpsFolderRootPath = Gdx.files.getExternalStoragePath(); 
		
		if (!databaseBkpsFolderRootPath.endsWith("/")) {
			databaseBkpsFolderRootPath += "/";
		}
		
		databaseBkpsFolderRootPath += "jigsawphotos/bkps/";

		File databaseBackupsFolderRoot = new File(databaseBkpsFolderRootPath);
		try {
			// mkdirs reports failure by returning false rather than throwing, and that result is
			// not checked here.
			databaseBackupsFolderRoot.mkdirs();
		} catch (Exception ignored) {
			ignored.printStackTrace();
		}
		
		return databaseBackupsFolderRoot;
	}

	public static void copyFromToFile(FileHandle src, FileHandle dest) {
		// A missing source is skipped, leaving dest as it was.
		if (src.exists()) {
			src.copyTo(dest);
		}
	}

}
