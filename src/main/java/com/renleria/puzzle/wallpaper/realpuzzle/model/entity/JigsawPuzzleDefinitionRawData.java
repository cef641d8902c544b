/*
 * Immutable catalogue entry for one drawing: its id, active flag, theme, default background,
 * title, author name and link, and the date added, kept as a string. All fields are final and set
 * once by the single constructor.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawBackgroundType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;

/***
 * Holds only the data necessary to load the Jigsaw.
 * No images etc should be initialized here
 */
public class JigsawPuzzleDefinitionRawData
{
    public final int					 	drawingId;
    public final boolean                    isActive;
    public final boolean				    isCustomPhoto;
    public final JigsawPuzzleTheme        	drawingTheme;
    public final JigsawBackgroundType       defaultBkg;
    public final String                     drawingTitle;
    public final String                     drawingAuthorName;
    public final String                     drawingAuthorUrl;
    public final String                     dateAdded;


    public JigsawPuzzleDefinitionRawData (int drawingId, boolean isActive, JigsawPuzzleTheme theme, JigsawBackgroundType defaultBkg
            , String title, String authorName, String authorUrl, String dateString)
    {
        this.drawingId = drawingId;
        this.isActive = isActive;
        // A drawing counts as a custom photo exactly when its theme is USER_CUSTOM, and the flag
        // is derived from the theme, so the two fields can never disagree.
        this.isCustomPhoto = (theme == JigsawPuzzleTheme.USER_CUSTOM);
        this.drawingTheme = theme;
        this.defaultBkg = defaultBkg;
        this.drawingTitle = title;
        this.drawingAuthorName = authorName;
        this.drawingAuthorUrl = authorUrl;
        this.dateAdded = dateString;
    }

}
