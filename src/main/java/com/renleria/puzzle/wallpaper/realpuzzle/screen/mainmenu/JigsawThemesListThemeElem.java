/*
 * Builds one row of the main-menu theme list as a group of actors: a background button, the theme
 * icon with an inner shadow, a title label and a progress label. The row's width comes from the
 * parent screen's container width, and its height keeps the aspect ratio of the slot texture.
 * Tapping the background plays the button sound and passes the theme to the parent screen's
 * handleClickedTheme. updateProgressText reads solved and total board counts from the database
 * manager, writes the "solved X of Y" text, and moves the title to match. The constructor calls it
 * once, and it can be called again whenever the counts change.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenSelectTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

public class JigsawThemesListThemeElem extends Group {

    private final JigsawGame jigsawGame;
    private final JigsawPuzzleTheme theme;
    private final JigsawScreenSelectTheme parentScreen;

    private Button bkgBtnImage;
    private final Image themeIcon;
    private Image themeIconInnerShadow;
    private final Label themeTitle;
    private Label themeProgress;

    public JigsawThemesListThemeElem(JigsawGame jigsawGameParam, JigsawScreenSelectTheme parentScreenParam, JigsawPuzzleTheme themeParam) {
        jigsawGame = jigsawGameParam;
        theme = themeParam;
        parentScreen = parentScreenParam;

        if (JigsawConfigDebug.is_DEBUG_SHOW_TABLE_LINES()) {
            debug();
        }

        // Row width is 97% of the container, and height follows the slot texture's height-to-width
        // ratio: a 1000-wide container gives a 970-wide row.
        float elemWidth = 0.97f * parentScreen.getContainersWidth();
        float elemHeight = elemWidth * JigsawUtil.getHeightToWidthRatio(jigsawGame.texManager.mainMenuNewThemeSlot.get(0));
        setSize(elemWidth, elemHeight);

        // The group itself ignores hits and only its children can receive them. The icon, shadow
        // and labels are all disabled, so a tap anywhere on the row reaches the background button.
        setTouchable(Touchable.childrenOnly);

        //Main BKG ImageButton:
        bkgBtnImage = new Button(new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewThemeSlot.get(0)),
                new TextureRegionDrawable(jigsawGame.texManager.mainMenuNewThemeSlot.get(1)));
        // The button uses slot texture 0 as its up state and texture 1 as its pressed state, and
        // fills the whole row.
        bkgBtnImage.setSize(getWidth(), getHeight());
        bkgBtnImage.addListener(new ClickListener() {
            @Override
            public void clicked(InputEvent event, float x, float y) {
                jigsawGame.soundManager.playButtonSound();
                parentScreen.handleClickedTheme(theme);
            }
        });
        addActor(bkgBtnImage);

        //Theme Icon (image):
        float themeIconSize = getHeight() * 0.92f;
        // The icon frame is a square 92% of the row height. The custom theme draws a smaller 65%
        // icon centred inside that frame. For a height of 100: borderSize is 4, and
        // extraInnerBorder is 0 for normal themes or 13.5 for custom ones, so a custom icon sits
        // at 17.5.
        float innerIconSize = themeIconSize;
        if (theme == JigsawPuzzleTheme.USER_CUSTOM) {
            innerIconSize = getHeight() * 0.65f;
        }
        float borderSize = getHeight() / 2f - themeIconSize / 2f;
        float extraInnerBorder = themeIconSize / 2f - innerIconSize / 2f;
        themeIcon = new Image(jigsawGame.texManager.getThemeRegion(theme));
        themeIcon.setSize(innerIconSize, innerIconSize);
        themeIcon.setPosition(borderSize + extraInnerBorder, borderSize + extraInnerBorder);
        themeIcon.setTouchable(Touchable.disabled);
        addActor(themeIcon);

        //Theme Icon Inner Shadow (image):
        themeIconInnerShadow = new Image(jigsawGame.texManager.mainMenuNewThemeIconShadow);
        // The shadow is 2% larger than the icon frame and shifted back by 1%, so it stays centred
        // over it. It is hidden for the custom theme, which has no full-size icon.
        themeIconInnerShadow.setSize(1.02f * themeIconSize, 1.02f * themeIconSize);
        themeIconInnerShadow.setPosition(borderSize - 0.01f * themeIconSize, borderSize - 0.01f * themeIconSize);
        themeIconInnerShadow.setTouchable(Touchable.disabled);
        themeIconInnerShadow.setVisible(theme != JigsawPuzzleTheme.USER_CUSTOM);
        addActor(themeIconInnerShadow);

        //The title:
        themeTitle = new Label(jigsawGame.translationManager.getThemeName(theme), new Label.LabelStyle(jigsawGame.texManager.fontOpenSansBoldBig, Color.WHITE));
        // The title's x starts at the row height (the square icon area) plus about 5.4% of the
        // width, so the text sits to the right of the icon.
        themeTitle.setSize(0.6615385f * getWidth(), 0.26666668f * getHeight());
        themeTitle.setFontScale(1.1f * parentScreen.screenSizeFactor);
        themeTitle.setAlignment(Align.left);
        themeTitle.setPosition(getHeight() + 0.053846154f* getWidth(), 0.43333334f * getHeight());
        themeTitle.setTouchable(Touchable.disabled);
        // This runs after the text, size and base font scale are set, measuring with the parent
        // screen's shared glyph layout.
        JigsawUtil.forceFontScaleToRect(themeTitle, parentScreen.glyphLayout);
        addActor(themeTitle);

        //Title text color
        if (theme == JigsawPuzzleTheme.USER_CUSTOM) {
            // The actor colour tints the label's white font, so the custom theme's title draws in
            // this colour.
            themeTitle.setColor(Color.valueOf("e99232"));
        }

        //The progress:
        themeProgress = new Label("", new Label.LabelStyle(jigsawGame.texManager.fontOpenSansRegularSmall, Color.WHITE));
        themeProgress.setSize(0.6615385f * getWidth(), 0.14666666f * getHeight());
        themeProgress.setFontScale(0.7f * parentScreen.screenSizeFactor);
        themeProgress.setAlignment(Align.left);
        // The progress label sits 1.5 of its own heights below the title's starting y: for a
        // height of 100 that is 43.33 - 22 = 21.33. It is placed only here, so it does not follow
        // later title moves.
        themeProgress.setPosition(getHeight() + 0.053846154f * getWidth(), themeTitle.getY() - themeProgress.getHeight() * 1.5f);
        themeProgress.setTouchable(Touchable.disabled);
        addActor(themeProgress);

        // Fills the progress text and sets the title position for the current counts.
        updateProgressText();
    }

    public void updateProgressText() {
        // The solved count depends on the game's current puzzle size and rotation selection, so
        // the text is only correct for the selection active when this runs.
        int solvedPhotosInTheme = jigsawGame.databaseManager.getCountOfFinishedBoards(
                theme,
                jigsawGame.currentPuzzleSize,
                jigsawGame.currentRotationSelection
        );
        int totalPhotosInTheme = jigsawGame.databaseManager.getBoardCount(theme);
        // In the debug fake mode, total is raised to at least 17 and solved is drawn from 5 to
        // total-5 inclusive, for example 5 to 12 when total is 17.
        if (JigsawConfigDebug.is_DEBUG_FAKE_COMPLETED_PUZZLES_AND_LAST_PLAYED()) {
            if (totalPhotosInTheme < 17) totalPhotosInTheme = 17;
            solvedPhotosInTheme = MathUtils.random(5, totalPhotosInTheme - 5);
        }
        // Clamps the solved count so the text never shows more solved boards than exist.
        if (solvedPhotosInTheme > totalPhotosInTheme) solvedPhotosInTheme = totalPhotosInTheme;

        //Update the progress label text:
        themeProgress.setText(jigsawGame.translationManager.getSolvedXOfYText(solvedPhotosInTheme, totalPhotosInTheme));
        JigsawUtil.forceFontScaleToRect(themeProgress, parentScreen.glyphLayout);

        //Hide the progress and center the title vertically if nothing is solved
        themeProgress.setVisible(solvedPhotosInTheme > 0);
        if (solvedPhotosInTheme > 0) {
            themeTitle.setY(0.43333334f * getHeight());
        } else {
            themeTitle.setY(getHeight() / 2f - themeTitle.getHeight() / 2f);
        }
    }
}
