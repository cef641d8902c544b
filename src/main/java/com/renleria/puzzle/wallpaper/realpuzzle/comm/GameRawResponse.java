package com.renleria.puzzle.wallpaper.realpuzzle.comm;

/**
 *
 * Raw HTTP response, with id and json body
 *
 */
public class GameRawResponse {
    public String status;
    public String reason;
    public int originalCmdId;
    public String originalCmdName;
    /**
     * Plain public fields with no checks, so any of them may be null or zero.
     */
    public int responseId;

    public String contentsJSON;
}
