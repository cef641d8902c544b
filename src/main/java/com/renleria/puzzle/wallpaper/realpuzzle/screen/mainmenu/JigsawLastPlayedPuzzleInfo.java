/*
 * Packs the details of the last played puzzle (photo id, theme, custom-photo flag, piece count,
 * rotation flag) into one string and rebuilds them from it; buildString writes the fields in the
 * same order that buildInfo reads them back.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;

public class JigsawLastPlayedPuzzleInfo {
    public final int photoId;
    public final JigsawPuzzleTheme theme;
    public final boolean isCustomPhoto;
    public final JigsawPuzzleSize size;
    public final boolean hasRotation;


    public JigsawLastPlayedPuzzleInfo(int photoId, JigsawPuzzleTheme theme, boolean isCustomPhoto, JigsawPuzzleSize size, boolean hasRotation) {
        this.photoId = photoId;
        this.theme = theme;
        this.isCustomPhoto = isCustomPhoto;
        this.size = size;
        this.hasRotation = hasRotation;
    }


    /**
     * Joins the five fields with "xxx", writing booleans as 1 or 0 and the size as its piece
     * count, e.g. photo 7, a custom photo, 100 pieces and no rotation gives 7xxx<theme
     * name>xxx1xxx100xxx0.
     */
    public String buildString() {
        String string= photoId+"";
        string += "xxx" + theme.name();
        string += "xxx" + (isCustomPhoto ? "1":"0");
        string += "xxx" + (size.totalPieces+"");
        string += "xxx" + (hasRotation ? "1":"0");

        return string;
    }

    public static JigsawLastPlayedPuzzleInfo buildInfo(String string) {
        String[] comps = string.split("xxx");

        // Any field count other than five gives null, while numeric fields that don't parse throw
        // NumberFormatException instead of returning null.
        if (comps.length!=5) return null;

        int id = Integer.parseInt(comps[0]);
        String themeName = comps[1];
        boolean isCustom = Integer.parseInt(comps[2]) != 0;
        int size = Integer.parseInt(comps[3]);
        boolean rotation = Integer.parseInt(comps[4]) != 0;

        JigsawPuzzleTheme theme = JigsawPuzzleTheme.fromName(themeName);
        if (theme==null) return null;

        JigsawPuzzleSize puzzleSize = JigsawPuzzleSize.fromNumberOfPieces(size);
        if (puzzleSize==null) return null;

        return new JigsawLastPlayedPuzzleInfo(id, theme, isCustom, puzzleSize, rotation);
    }

}
