package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseDynamics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.database.JigsawDatabaseStatics;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawBoardDynamicRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawMatchToastData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPuzzleDefinitionRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapPurchasableItemType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawIapUnlockableFeatureType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleTheme;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.mainmenu.JigsawPhotosListPhotoElem;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

import java.io.File;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

/**
 * Main class that manages database, including initialization and higher level functions.
 */
public class JigsawDatabaseManager {
    private final JigsawGame jigsawGame;
    private final JigsawDatabaseStatics databaseStatics;
    private final JigsawDatabaseDynamics databaseDyn;
    private boolean isInitialized = false;

    public JigsawDatabaseManager(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
        databaseStatics = jigsawGame.runtimeManager.buildDatabaseStatics();
        databaseDyn = jigsawGame.runtimeManager.buildDatabaseDyn();
    }

    /**
     * Determines whether user purchased an IAP that removes ads.
     * @return true if user purchased said IAP.
     */
    public boolean readIsAdsRemovedFromDatabase() {
        if(JigsawConfigDebug.is_FORCE_REMOVE_ADS()) {
            return true;
        } else {
            return databaseDyn.iapsDAO.isFeaturePurchased(JigsawIapUnlockableFeatureType.REMOVE_ADS);
        }
    }

    /**
     * Processes all successful IAP transactions that were owned when initializing the game.
     * Stores in database those IAPs. That way we can use all users IAPs by just reading DB.
     * @param allPurchasedItems All items that were successful for this user. Can be null.
     */
    public void processOwnedItems(List<JigsawIapPurchasableItemType> allPurchasedItems) {
        // Handling purchased items.
        databaseDyn.iapsDAO.resetOwnedIaps();
        if(allPurchasedItems != null && allPurchasedItems.size() > 0) {
            databaseDyn.iapsDAO.setOwnedIaps(allPurchasedItems);
        }

        // The listener runs on the main thread, after the database has been updated.
        jigsawGame.runtimeManager.postRunnableOnMainThread(new Runnable() {
            @Override
            public void run() {
                jigsawGame.onIapPurchaseUpdated();
            }
        });
    }

    public List<JigsawIapPurchasableItemType> getOwnedIaps() {
        return databaseDyn.iapsDAO.getOwnedIaps();
    }

    public boolean isInitialized() {
        return isInitialized;
    }

    public int getStaticDbVersion() {
        // -1 means the version could not be read; any exception is swallowed.
        int version = -1;
        try {
            version = databaseStatics.dbVersionDAO.getCurrentVersion();
        } catch (Exception e) {
        }

        return version;
    }

    public int getDynamicDbVersion() {
        int version = -1;
        try {
            version = databaseDyn.dbVersionDAO.getCurrentVersion();
        } catch (Exception e) {
        }
        return version;
    }

    /**
     * Initializes databases - called once on the splash screen.
     * It may 1st copy the databases to the local folder, and then initialize those copies.
     */
    public void initializeDatabasesOnSplash() {
        // Debug deletion or restore must run before the create, restore and upgrade steps, so
        // those steps see the replaced file and rebuild or upgrade it as usual.
        initializeDebugRestoreAndDeleteDatabasesIfNeeded();

        // It is necessary to copy the static database from assets to instance folder.
        initializeStaticDbCopyFromInternalToDatabaseFolder();

        // Order matters: create runs first so a missing database gets tables, a corrupted one may
        // then be replaced from backup, and only then is the final file upgraded to version 6.
        initializeDynamicCreateIfNeeded();

        initializeDynamicRestoreFromBackupIfNeeded();

        initializeDynamicUpgradeIfNeeded();

        // Set only after every step returns; an exception in any step leaves this false.
        isInitialized = true;
    }

    /**
     * Restores the dynamic database from backup if a backup exists and the live database is corrupted.
     */
    private void initializeDynamicRestoreFromBackupIfNeeded() {
        // While a file permission request is pending, the backup is neither checked nor restored
        // during this startup.
        if(!jigsawGame.runtimeManager.isPendingFilePermissionRequest()) {
            // Backup slot 1 is both checked here and copied below; the two calls must keep naming
            // the same slot.
            FileHandle bkpDatabaseFileHandle = JigsawUtil.getDatabaseBackupFileHandle(1);
            if(bkpDatabaseFileHandle.exists()) {
                boolean needsToRestoreBackup = false;
                if(databaseDyn.isDynamicDatabaseCorrupted()) {
                    needsToRestoreBackup = true;
                }

                if(needsToRestoreBackup) {
                    // File exists and we need to restore backup.
                    // Replace current live DB with the one in backup folder.
                    if(needsToRestoreBackup) {
                        Gdx.app.log(getClass().getName(), "initializeDynamicRestoreFromBackupIfNeeded: restoring from backup!");
                    }

                    // Just replace file that is in files folder with the backup file.
                    File destLiveDatabaseFile = jigsawGame.runtimeManager.getDatabaseFile("jigdynamics");
                    FileHandle destLiveDatabaseFileHandle = new FileHandle(destLiveDatabaseFile);
                    FileHandle sourceDatabaseFileHandle = JigsawUtil.getDatabaseBackupFileHandle(1);
                    // The live file is overwritten directly with the backup copy; the database is
                    // not reopened here.
                    JigsawUtil.copyFromToFile(sourceDatabaseFileHandle, destLiveDatabaseFileHandle);
                }
            }
        }
    }

    /**
     * Initializes dynamic database - if it doesn't exist, create it.
     */
    private void initializeDynamicCreateIfNeeded() {
        int currentDynamicDbVersion = getDynamicDbVersion();
        // getDynamicDbVersion returns -1 when reading the version throws, so a missing or
        // unreadable database falls here; version 0 is also treated as not created.
        if(currentDynamicDbVersion <= 0) {
            databaseDyn.createDatabaseAndTables();
        }
    }

    /**
     * Initializes dynamic database - upgrades it if its version is older than the expected one.
     */
    private void initializeDynamicUpgradeIfNeeded() {
        int currentDynamicDbVersion = getDynamicDbVersion();
        JigsawErrorManager.logDebugMessage("CurrDyn[" + currentDynamicDbVersion + "]  ExpDyn["
                + 6  + "]");
        // Upgrades from the version read after create and restore, so a restored backup of an
        // older version is brought up to 6 as well. For example, a backup at version 2 calls
        // upgradeFromToVersions(2, 6).
        if(currentDynamicDbVersion < 6) {
            databaseDyn.upgradeFromToVersions(currentDynamicDbVersion, 6);
        }
    }

    /**
     * Copies the static database - it is stored in the assets, so we need to copy it ourselves.
     */
    private void initializeStaticDbCopyFromInternalToDatabaseFolder() {
        FileHandle sourceInternalFile = Gdx.files.internal("configs/jigstatics.db");
        FileHandle destDatabaseFolderFile = new FileHandle(jigsawGame.runtimeManager
                .getDatabaseFile("jigstatics"));

        try {
            File destFile = destDatabaseFolderFile.file();
            File parentFile = destFile.getParentFile();
            // A mkdirs failure is only logged; the copy below still runs and, if it fails, the CSV
            // fallback builds the database.
            parentFile.mkdirs();
        } catch (Exception e1) {
            Gdx.app.log(getClass().getName(), "initializeCopyStaticFromInternalToDatabaseFolder: " +
                    "mkdirs except: ", e1);
        }

        try {
            // On a successful copy the method returns early, and the CSV build below runs only
            // when the copy throws or the CSV debug flag is set.
            sourceInternalFile.copyTo(destDatabaseFolderFile);

            // If we are debugging creating database from CSV, don't proceed with assets-copied DB!
            if(!JigsawConfigDebug.is_DEBUG_REPLACE_STATIC_DATABASE_FROM_CSV()) {
                return;
            }
        } catch (Exception e) {
            // On failure, fall back to creating the database from CSVs.
            Gdx.app.log(getClass().getName(), "initializeCopyStaticFromInternalToDatabaseFolder: Failed" +
                    " to copy Statics DB ", e);
        }

        Gdx.app.log(getClass().getName(), "initializeCopyStaticFromInternalToDatabaseFolder:" +
                " CREATING DATABASE FROM CSVs!!!!!!!!!");
        // Reached when the asset copy throws or the CSV debug flag is on; in the latter case the
        // copied file is then rebuilt from CSVs.
        databaseStatics.createDatabaseAndTablesFromCSV();
    }

    /**
     * If indicated in the code, deletes the dynamic database or restores it from an backup file.
     */
    private void initializeDebugRestoreAndDeleteDatabasesIfNeeded() {

        // Debug only - delete database if needed, so database gets re-created with all data
        // that was provided to it. This DB will be vanilla, with no additions made by user.
        if(JigsawConfigDebug.is_DELETE_DATABASE_DYNAMIC()) {
            Gdx.app.log(getClass().getName(), "openDatabasesAndInitializeIfNeeded: DELETING DYNAMIC DB");
            jigsawGame.runtimeManager.deleteDatabase("jigdynamics");
        }

        // Debug only - restore a dynamic database of an old version from assets.
        if(JigsawConfigDebug.is_DEBUG_RESTORE_DATABASE_DYNAMIC_FROM_OLD_VER_BKP()) {
            Gdx.app.log(getClass().getName(), "openDatabasesAndInitializeIfNeeded: RESTORING OLD DYNAMIC DEBUG DB");
            restoreDebugDynamicDatabaseFromAssets("jigdyn_bkp_ver2.db");
        }
    }

    /**
     * Debug Only - Restores a dynamic database from asset folder.
     * @param dynDbFilenameToRestore Filename in Assets/configs.
     */
    private void restoreDebugDynamicDatabaseFromAssets(String dynDbFilenameToRestore) {
        // Rechecks the same flag as the caller, so a call from elsewhere copies nothing unless the
        // flag is on.
        if(JigsawConfigDebug.is_DEBUG_RESTORE_DATABASE_DYNAMIC_FROM_OLD_VER_BKP()) {
            FileHandle sourceFile = Gdx.files.internal("configs/" + dynDbFilenameToRestore);
            FileHandle destFile = new FileHandle(jigsawGame.runtimeManager
                    .getDatabaseFile("jigdynamics"));

            if (!sourceFile.exists()) {
                Gdx.app.log(getClass().getName(), "restoreDebugDynamicDatabaseFromAssets: " +
                        "File doesnt exist: " + sourceFile.path());
            } else {
                // Overwrites the live dynamic database; it runs before create and upgrade, so an
                // old-version file here gets upgraded at startup.
                sourceFile.copyTo(destFile);

                Gdx.app.log(getClass().getName(), "restoreDebugDynamicDatabaseFromAssets: " +
                        "Copied debug dyn db OK: " + dynDbFilenameToRestore);
            }
        }
    }

    public void saveOngoingMatch(JigsawBoardDynamicRawData rawData) {
        databaseDyn.matchSaveDAO.saveOngoingMatch(rawData);
    }

    public JigsawBoardDynamicRawData getMatchDynamicData(int drawingId, JigsawPuzzleTheme puzzleTheme,
                                                         JigsawPuzzleSize puzzleSize, boolean hasPieceRotation) {
        return databaseDyn.matchSaveDAO.getMatchDynamicData(drawingId, puzzleTheme, puzzleSize, hasPieceRotation);
    }

    public JigsawMatchToastData getMatchToastData(int drawingId, JigsawPuzzleSize puzzleSize, boolean hasPieceRotation) {
        // Load best time from finished game database.
        int bestTimeSeconds = databaseDyn.matchFinishedDAO.getMatchFinishedBestTime(drawingId, puzzleSize, hasPieceRotation);

        // Load ongoing match info.
        JigsawMatchToastData toastData = databaseDyn.matchSaveDAO.getMatchToastData(drawingId, puzzleSize, hasPieceRotation);

        // With no ongoing match saved, a default entry with the finished best time and a zero last
        // value is made, so the caller never gets null.
        if(toastData == null) {
            toastData = new JigsawMatchToastData(bestTimeSeconds, false, drawingId, puzzleSize, hasPieceRotation, 0);
        }

        // Best time always comes from the finished-match table, overwriting whatever the
        // ongoing-match entry held.
        toastData.bestTimeSeconds = bestTimeSeconds;

        return toastData;
    }

    public List<JigsawMatchToastData> getMatchToastDataList(List<Integer> photoIdList, JigsawPuzzleSize puzzleSize, boolean hasPieceRotation) {
        List<JigsawMatchToastData> toastFinishedDataList = databaseDyn.matchSaveDAO.getMatchToastDataList(photoIdList, puzzleSize, hasPieceRotation);
        List<JigsawMatchToastData> bestTimeList = databaseDyn.matchFinishedDAO.getMatchFinishedBestTimeList(photoIdList, puzzleSize, hasPieceRotation);

        List<JigsawMatchToastData> finalToastList = new ArrayList<JigsawMatchToastData>();

        // One result per requested id in input order; ids absent from both lists get a zero-filled
        // default entry.
        for(Integer photoId : photoIdList) {
            JigsawMatchToastData toastWithFinishedData = getToastFromList(toastFinishedDataList, photoId);
            JigsawMatchToastData toastWithBestTime = getToastFromList(bestTimeList, photoId);


            JigsawMatchToastData toastToUse = null;
            if(toastWithBestTime != null) {
                toastToUse = toastWithBestTime;
            }

            // The ongoing-match entry wins over the best-time entry, but takes its best time. For
            // example, an ongoing entry plus a best time of 95 gives the ongoing entry with
            // bestTimeSeconds 95.
            if(toastWithFinishedData != null) {
                toastToUse = toastWithFinishedData;

                if(toastWithBestTime != null) {
                    toastToUse.bestTimeSeconds = toastWithBestTime.bestTimeSeconds;
                }
            }

            if(toastToUse == null) {
                toastToUse = new JigsawMatchToastData(0, false, photoId, puzzleSize, hasPieceRotation, 0);
            }

            finalToastList.add(toastToUse);
        }

        return finalToastList;
    }

    /**
     * Linear search returning the first entry with a matching id, or null when none matches.
     */
    private JigsawMatchToastData getToastFromList(List<JigsawMatchToastData> refList, int photoId) {
        for(JigsawMatchToastData data : refList) {
            if(data.drawingId == photoId) {
                return data;
            }
        }

        return null;
    }

    /**
     * Loads database data into memory for current theme,
     * so we don't have to search for data in database every time.
     */
    public void preloadToastDataForCategory(JigsawPuzzleTheme currentTheme, JigsawPuzzleSize currentPuzzleSize,
                                            boolean currentRotationSelection) {
        if(currentTheme != null) {
            databaseDyn.matchSaveDAO.preloadMatchToastData(currentTheme, currentPuzzleSize, currentRotationSelection);
        }
    }

    public void setPrefsString(String prefName, String value) {
        // Text prefs store 0 in the numeric slot; numeric prefs below store an empty string in the
        // text slot.
        databaseDyn.prefsDAO.setPrefValue(prefName, 0L, value);
    }

    public void setPrefsInt(String prefName, long value) {
        databaseDyn.prefsDAO.setPrefValue(prefName, value, "");
    }

    public String getPrefsString(String prefName, String defaultVal) {
        return databaseDyn.prefsDAO.getPrefValueText(prefName, defaultVal);
    }

    public long getPrefsInt(String prefName, long defaultVal) {
        return databaseDyn.prefsDAO.getPrefValueInt(prefName, defaultVal);
    }

    public void saveFinishedMatchDataTime(int drawingId, JigsawPuzzleTheme drawingTheme, JigsawPuzzleSize puzzleSize,
                                      boolean hasRotation, int timeFinishedSeconds) {
        boolean hasFailedDatabase = false;

        // Saving match record.
        if(!(databaseDyn.matchFinishedDAO.saveFinishedMatchDataTime(drawingId, drawingTheme, puzzleSize, hasRotation, timeFinishedSeconds))) {
            hasFailedDatabase = true;
        }

        // Deleting ongoing match.
        if (!(databaseDyn.matchSaveDAO.deleteOngoingFinishedMatch(drawingId, drawingTheme, puzzleSize, hasRotation))) {
            hasFailedDatabase = true;
        }

        // The backup is taken only when both the finished-match save and the ongoing-match delete
        // succeed.
        if(!hasFailedDatabase) {
            databaseDyn.backupDatabaseIfNotCorrupted();
        }
    }

    public int createBoard(int newCustomPhotoId) {
        return databaseDyn.customPhotoRawDAO.createBoard(newCustomPhotoId);
    }

    public void deleteCustomBoard(int drawingId) {
        databaseDyn.customPhotoRawDAO.deleteCustomBoard(drawingId);
    }

    /**
     * Core function that retrieves puzzle board data for the puzzle board class.
     */
    public JigsawPuzzleDefinitionRawData getBoardData(int drawingId, boolean isCustomPhoto) {
        // Custom photos are read from the dynamic database, all others from the static one.
        return (isCustomPhoto) ? databaseDyn.customPhotoRawDAO.getBoardData(drawingId)
                : databaseStatics.staticPhotoRawDAO.getBoardData(drawingId);
    }

    public int getBoardCount(JigsawPuzzleTheme theme) {
        return (theme == JigsawPuzzleTheme.USER_CUSTOM) ? databaseDyn.customPhotoRawDAO.getBoardCount() :
                databaseStatics.staticPhotoRawDAO.getBoardCount(theme);
    }

    /**
     * Used to load drawing previews on Select Drawing screen.
     * @param currTheme Only get drawing previews of said theme.
     * @return List of boards.
     */
    public List<JigsawPuzzleDefinitionRawData> getAllDrawingsOfTheme(JigsawPuzzleTheme currTheme) {
        return (currTheme == JigsawPuzzleTheme.USER_CUSTOM) ? databaseDyn.customPhotoRawDAO.getAllCustomPhotos() :
                databaseStatics.staticPhotoRawDAO.getAllDrawingDataOfStaticTheme(currTheme);
    }

    /**
     * Returns total number of finished boards for a certain category.
     */
    public int getCountOfFinishedBoards(JigsawPuzzleTheme theme, JigsawPuzzleSize puzzleSize, boolean rotationSelection) {
        return databaseDyn.matchFinishedDAO.getCountOfFinishedBoards(theme, puzzleSize, rotationSelection);
    }

    public int getCountOfOfficialFinishedBoardsOfSize(JigsawPuzzleSize puzzleSize) {
        return databaseDyn.matchFinishedDAO.getCountOfOfficialFinishedBoardsOfSize(puzzleSize);
    }

    public void closeStaticDbConnectionForMigration(Connection conn,
                                                    Statement statement,
                                                    ResultSet rs) {
        databaseStatics.closeConnection(conn, statement, rs);
    }

    public Connection openStaticDbConnectionForMigration() {
        return databaseStatics.openConnection(false, false);
    }

    public void updateTableOfDownloadedPhotos() {
        List<String> nameOfAllDownloadedPhotos =  jigsawGame.photoManager.getNameOfAllDownloadedPhotos();
        databaseDyn.downloadedPhotosDAO.updateDownloadedPhotos(nameOfAllDownloadedPhotos);
    }

    public boolean isPhotoApparentlyDownloaded(int photoId) {
        return databaseDyn.downloadedPhotosDAO.isPhotoDownloaded(photoId);
    }

    /**
     * Identifies how many images are missing from a list, so we can estimate if the drawing pack
     * should be downloaded/
     * @param photoElems List of photo elements in a certain category.
     * @return Number of photos that are not in device.
     */
    public int getCountOfMissingDownloadPhotosOfList(List<JigsawPhotosListPhotoElem> photoElems) {
        List<Integer> photoIdList = new ArrayList<>();
        for(JigsawPhotosListPhotoElem elem : photoElems) {
            photoIdList.add(elem.photoId);
        }

        int numDownloadedPhotos = databaseDyn.downloadedPhotosDAO.getCountOfDownloadedPhotosOfIds(photoIdList);
        int totalPhotos = photoElems.size();

        // Clamped at zero so a downloaded count above the list size never yields a negative
        // result. For example, 10 photos with 7 downloaded gives 3.
        return numDownloadedPhotos >= totalPhotos ? 0 :  totalPhotos - numDownloadedPhotos;
    }

    public int getCountOfFinishedBoardsWithRotation() {
        return databaseDyn.matchFinishedDAO.getCountOfFinishedBoardsWithRotation();
    }
}
