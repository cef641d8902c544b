/*
 * Robolectric tests that drive the game through GameHost, tapping actors and waiting for screen
 * changes. One test goes from a theme to its photos to the start-match screen and back, checking
 * that a size picked on the slider is kept in the game state and in preferences. The other tests
 * check that the largest size opens a warning dialog, and that the rotation toggle follows where
 * its ball is let go after a drag.
 */
package com.renleria.puzzle.wallpaper.realpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.renleria.puzzle.wallpaper.realpuzzle.host.GameHost;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawBaseScreen;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawMainMenuBottomBarWithSliders;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawPhotosListPhotoElem;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawThemesListThemeElem;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.toggle.JigsawHudToggleElement;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ChoosePuzzleTest {

    /** The size slider's clickable area: the first plain Group of the bottom bar. */
    static Group sizeSliderArea(JigsawMainMenuBottomBarWithSliders bar) {
        // Matches the exact class Group, so subclasses of Group among the bar's children are
        // skipped. Returns null when no such child exists.
        for (Actor child : bar.getChildren()) {
            if (child.getClass() == Group.class) return (Group) child;
        }
        return null;
    }

    @Test
    public void themeThenPhotoThenStartMatchWithSliderSizeAndBack() {
        GameHost host = new GameHost();
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600));
        host.frames(2);

        // Picks the theme tile whose stage y is between 150 and 450, which keeps away from tiles
        // near the header and the bottom bar.
        host.tap(host.find(JigsawThemesListThemeElem.class, e -> e.localToStageCoordinates(new Vector2()).y > 150 && e.localToStageCoordinates(new Vector2()).y < 450), 0.5f, 0.5f);
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_PHOTOS, 50));
        host.frames(2);
        JigsawPuzzleTheme theme = host.game.selectedTheme;
        assertNotNull(theme);

        // a tap at the start of the size slider picks the smallest size, and the choice is stored
        host.tap(sizeSliderArea(host.find(JigsawMainMenuBottomBarWithSliders.class, b -> true)), 0.1f, 0.5f);
        assertEquals(JigsawPuzzleSize.PIECES_0009, host.game.currentPuzzleSize);
        // The stored preference holds the piece count (9), not the enum.
        assertEquals(9, host.game.databaseManager.getPrefsInt("JIGSAW_SELECTED_NUMBER_OF_PIECES", 0));

        JigsawPhotosListPhotoElem tile = host.find(JigsawPhotosListPhotoElem.class, e -> !e.isAddNewPhoto);
        host.tap(tile, 0.5f, 0.5f);
        assertTrue(host.playUntilScreen(JigsawScreenType.NEW_START_MATCH, 50));
        assertEquals(tile.photoId, host.game.selectedPhotoId);
        // The size picked on the photo list is still current on the start-match screen.
        assertEquals(JigsawPuzzleSize.PIECES_0009, host.game.currentPuzzleSize);

        // Each back press moves up one screen: start-match to photos, then photos to themes.
        host.game.onBackPressed();
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_PHOTOS, 50));
        host.frames(2);
        host.game.onBackPressed();
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 50));
    }

    @Test
    public void sizeAboveDeviceMaximumShowsTheWarning() {
        GameHost host = new GameHost();
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600));
        host.frames(2);
        // A tap at 99% of the slider width picks the largest size.
        host.tap(sizeSliderArea(host.find(JigsawMainMenuBottomBarWithSliders.class, b -> true)), 0.99f, 0.5f);
        assertEquals(JigsawPuzzleSize.PIECES_1024, host.game.currentPuzzleSize);
        JigsawBaseScreen screen = (JigsawBaseScreen) host.game.getScreen();
        // A warning dialog is now open on the current screen.
        assertNotNull(screen.currentShowingDialog);

        // The already-warned flag is still false after the dialog opens.
        assertFalse(host.game.prefsManager.hasAlreadyWarnedTooManyPiecesForDevice());
    }

    @Test
    public void rotationToggleTakesTheSideWhereItsBallIsLetGo() {
        GameHost host = new GameHost();
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600));
        // The rotation preference is switched on before the start-match screen is built, so the
        // toggle starts on the "on" side.
        host.game.prefsManager.setSelectedPieceRotation(true);
        host.game.selectedTheme = JigsawPuzzleTheme.BEACHES;
        host.game.selectedPhotoId = 27;
        host.game.setCurrentScreen(JigsawScreenType.NEW_START_MATCH);
        host.frames(2);
        JigsawHudToggleElement toggle = host.find(JigsawHudToggleElement.class, t -> true);

        // the ball is dragged from the "on" end to just left of the middle and let go there
        InputProcessor input = Gdx.input.getInputProcessor();
        Vector2 p = toggle.localToStageCoordinates(new Vector2(toggle.getWidth() * 0.8f, toggle.getHeight() * 0.5f));
        // Converts the stage y, which counts up from the bottom, to a screen y that counts down
        // from the top. This assumes a screen 800 pixels high.
        input.touchDown(Math.round(p.x), Math.round(800 - p.y), 0, Input.Buttons.LEFT);
        host.frame();
        // Drags in steps from 80% through 65% and 50% to 40% of the width, with a frame after each
        // step so the toggle can follow.
        for (float x : new float[] {0.65f, 0.5f, 0.4f}) {
            p = toggle.localToStageCoordinates(new Vector2(toggle.getWidth() * x, toggle.getHeight() * 0.5f));
            input.touchDragged(Math.round(p.x), Math.round(800 - p.y), 0);
            host.frame();
        }
        // Lets go at 40%, just left of the middle, which leaves rotation off.
        input.touchUp(Math.round(p.x), Math.round(800 - p.y), 0, Input.Buttons.LEFT);
        host.frame();
        assertFalse(host.game.currentRotationSelection);
    }
}
