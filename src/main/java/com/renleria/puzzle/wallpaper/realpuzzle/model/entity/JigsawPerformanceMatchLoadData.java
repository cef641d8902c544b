/*
 * Records the parameters of one match load, such as drawing, size, and restart and new-match
 * flags, together with device, OS, app and store details. The start time is stamped from the
 * system clock when the object is built.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

import com.renleria.puzzle.wallpaper.realpuzzle.model.type.AppStoreType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;

public class JigsawPerformanceMatchLoadData {

    public final int drawingId;
    public final String puzzleSize;
    public final boolean isRestart;
    public final boolean isNewMatch;
    public final long startTime;
    public final String deviceModel;
    public final int osVersion;
    public final int appVersion;
    public final String deviceId;
    public final String storeType;

    public JigsawPerformanceMatchLoadData(int drawingId,
                                          JigsawPuzzleSize puzzleSize,
                                          boolean isRestart,
                                          boolean isNewMatch,
                                          String deviceModel,
                                          int osVersion,
                                          int appVersion,
                                          String deviceId,
                                          AppStoreType storeType) {

        this.drawingId = drawingId;
        this.isNewMatch = isNewMatch;
        // Enum values are stored by name, so puzzleSize and storeType must be non-null, or the
        // constructor throws NullPointerException.
        this.puzzleSize = puzzleSize.name();
        this.isRestart = isRestart;
        // Taken at construction, so it marks when this object was created, not a time passed in by
        // the caller.
        this.startTime = System.currentTimeMillis();
        this.deviceModel = deviceModel;
        this.osVersion = osVersion;
        this.appVersion = appVersion;
        this.deviceId = deviceId;
        this.storeType = storeType.name();

    }
}
