package com.renleria.puzzle.wallpaper.realpuzzle.comm;

/**
 *
 * Wraps a command name together with its JSON contents
 */


public class MobileCommandWrapper {
    /**
     * Every wrapper has command version 1; neither it nor the other fields have a getter here.
     */
    private final int cmdVersion = 1;
    private final String cmdName;

    private final String jsonContents;

    public MobileCommandWrapper(String cmdName, String jsonContents) {
        this.cmdName = cmdName;
        this.jsonContents = jsonContents;
    }
}
