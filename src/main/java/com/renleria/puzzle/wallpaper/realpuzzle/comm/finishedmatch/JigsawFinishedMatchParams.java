package com.renleria.puzzle.wallpaper.realpuzzle.comm.finishedmatch;

import com.renleria.puzzle.wallpaper.realpuzzle.comm.JigsawGenericParams;

/**
 * Parameters of the CmdJigsawMatchFinished command, serialized to JSON by field name.
 */
public class JigsawFinishedMatchParams extends JigsawGenericParams {
    /**
     * Renaming either field changes its JSON key.
     */
    public int appVersion;
    public String boardFinished;

    public JigsawFinishedMatchParams(int appVersion, String boardFinished) {
        this.appVersion = appVersion;
        this.boardFinished = boardFinished;
    }
}
