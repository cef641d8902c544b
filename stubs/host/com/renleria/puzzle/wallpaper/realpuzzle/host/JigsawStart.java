// Host stand-in (tests only): the README's start command. It launches the game under Robolectric,
// plays frames and prints each screen the game shows, until the theme screen is reached.
package com.renleria.puzzle.wallpaper.realpuzzle.host;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class JigsawStart {
    @Test
    public void start() {
        ShadowLog.stream = System.out;
        GameHost host = new GameHost();
        host.printScreens = true;
        host.playUntilScreen(JigsawScreenType.SELECT_THEME, 600);
        host.frames(30);
    }
}
