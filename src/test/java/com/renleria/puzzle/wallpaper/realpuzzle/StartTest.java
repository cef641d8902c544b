/*
 * Checks a first launch under Robolectric. GameHost starts the activity on the splash screen and
 * plays frames until the theme-selection screen appears. The test then inspects the game's
 * database files, the theme table, the catalogue of drawings and stored preferences.
 */
package com.renleria.puzzle.wallpaper.realpuzzle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.renleria.puzzle.wallpaper.realpuzzle.host.GameHost;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenSelectTheme;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void launcherReachesThemeScreenWithDatabasesAndCatalogue() {
        GameHost host = new GameHost();
        assertEquals(JigsawScreenType.SPLASH, host.game.currentScreenType);
        // 600 frames of about 10 ms give start-up roughly six seconds. playUntilScreen returns
        // false, and the test fails, if the screen never comes.
        assertTrue(host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600));
        host.frames(3);

        assertTrue(host.game.runtimeManager.getDatabaseFile("jigstatics").isFile());
        assertTrue(host.game.runtimeManager.getDatabaseFile("jigdynamics").isFile());
        JigsawScreenSelectTheme screen = (JigsawScreenSelectTheme) host.game.getScreen();
        // The scroll table holds one row per theme, so any theme added to the enum must also
        // appear on this screen.
        assertEquals(JigsawPuzzleTheme.values().length, screen.scrollThemesDataTable.getChildren().size);
        assertEquals(5, host.game.databaseManager.getAllDrawingsOfTheme(JigsawPuzzleTheme.BEACHES).size());
        assertEquals(1, host.game.databaseManager.getPrefsInt("JIGSAW_NUMBER_OF_EXECUTIONS", 0));
        assertTrue(host.game.isZoomLocked); // a new player starts with zoom locked
    }
}
