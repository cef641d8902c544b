/*
 * Server commands, each mapped to a command name string for the match-loaded or match-finished
 * case.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.type;

public enum JigsawServerCommandType {
    MATCH_LOADED ("CmdJigsawMatchLoadState"),
    MATCH_FINISHED ("CmdJigsawMatchFinished");

    public final String commandName;

    private JigsawServerCommandType (String cmdName) {
        this.commandName = cmdName;
    }
}
