package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Base for platform photo storage: resolves photo file paths, loads photos into Pixmaps and tracks
 * the last download outcome; saving, picking and asset listing are left to subclasses.
 */
public abstract class JigsawPhotoManager {

    protected final JigsawGame jigsawGame;

    /**
     * Id of the last photo that was downloaded and saved successfully, -1 if none.
     */
    public int lastDownloadedSuccessPhotoId = -1;

    /**
     * Id of the last photo whose download failed, -1 if none.
     */
    public int lastDownloadFailedPhotoId = -1;


    public JigsawPhotoManager(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
    }

    ///////////////// Public Methods

    public void deletePhotoFromDisk(int drawingId, JigsawPhotoType photoType) {
        try {
            // Passing false, false asks for the external path with the old-location fallback, so a
            // file kept only where older versions saved it is deleted too.
            FileHandle photoFH = getDrawingFileHandle(drawingId, photoType, false, false);

            if (photoFH != null && photoFH.exists()) {
                photoFH.delete();
            }
        } catch (Exception e) {
            // Errors are logged and swallowed, so a failed delete never reaches the caller.
            Gdx.app.log(getClass().getName(), "deletePhotoFromDisk: Failed deleting: ", e);
        }
    }

    /**
     * Loads a photo from disk, either big or small depending on the photo type.
     * <p>
     * Handles static photos and also custom photos. Returns null on failure.
     */
    public Pixmap loadPhotoFromDisk(int drawingId, JigsawPhotoType photoType) {
        Pixmap drawingPix = null;

        try {
            // Types of 200 pixels or less take the small-image path; anything larger loads the big
            // image.
            if (photoType.sizePixels <= 200) {
                drawingPix = loadSmallOrTinyPhoto(drawingId, photoType.isCustom());
            } else {
                drawingPix = loadBigPhoto(drawingId, photoType.isCustom());
            }
        } catch (Exception e) {
            // Any exception during decoding ends up here and the method returns null, so callers
            // must handle a null Pixmap.
            Gdx.app.log(getClass().getName(), "loadPhotoFromDisk: ERROR, will delete photo if downloaded. ", e);
        }

        return drawingPix;
    }

    private Pixmap loadBigPhoto(int drawingId, boolean isCustomPhoto) {
        Pixmap drawingPix = null;

        FileHandle drawingFH = getPhotoFileHandleIfFileExists(drawingId, isCustomPhoto);

        if (drawingFH == null) {
            drawingPix = null;
        } else {
            drawingPix = new Pixmap(drawingFH);
            drawingPix.setFilter(Pixmap.Filter.BiLinear);
        }

        return drawingPix;
    }

    /**
     * Check if the photo exists on disk, in internal or external storage.
     */
    public boolean isPhotoOnDisk(int drawingId, JigsawPhotoType photoType) {
        return getPhotoFileHandleIfFileExists(drawingId, photoType.isCustom()) != null;
    }

    /**
     * Tells whether the big static photo is bundled in the internal assets.
     */
    public boolean isPhotoOnInternalDisk(int drawingId) {
        final FileHandle drawingFH = getDrawingFileHandle(drawingId, JigsawPhotoType.STATIC_BIG, true, false);

        // Only a static big photo shipped in the assets counts here; a downloaded copy in external
        // storage gives false.
        return drawingFH.exists();
    }

    private FileHandle getPhotoFileHandleIfFileExists(int drawingId, boolean isCustomPhoto) {
        FileHandle drawingFH;

        if (isCustomPhoto) {
            drawingFH = getDrawingFileHandle(drawingId, JigsawPhotoType.CUSTOM_BIG, false, false);
        } else {
            /**
             * Try the internal photo first, if not available try the external one.
             */
            drawingFH = getDrawingFileHandle(drawingId, JigsawPhotoType.STATIC_BIG, true, false);

            // A bundled asset wins over a downloaded copy with the same id.
            if (!drawingFH.exists()) {
                drawingFH = getDrawingFileHandle(drawingId, JigsawPhotoType.STATIC_BIG, false, false);
            }
        }

        // Callers test only for null, so a handle to a missing file is turned into null here.
        if (!drawingFH.exists()) {
            drawingFH = null;
        }

        return drawingFH;
    }

    private Pixmap loadSmallOrTinyPhoto(int drawingId, boolean isCustomPhoto) {
        FileHandle drawingFH;

        if (isCustomPhoto) {
            drawingFH = getDrawingFileHandle(drawingId, JigsawPhotoType.CUSTOM_SMALL, false, false);
        } else {
            // Static small photos are read only from the assets, with no external fallback.
            drawingFH = getDrawingFileHandle(drawingId, JigsawPhotoType.STATIC_SMALL, true, false);
        }

        Pixmap drawingPix = null;

        // A missing small photo is logged and gives null rather than an exception.
        if (!drawingFH.exists()) {
            drawingPix = null;

            Gdx.app.log(getClass().getName(), "loadSmallOrTinyPhoto: FATAL, photo image not found: " + drawingId);
        } else {
            drawingPix = new Pixmap(drawingFH);
            drawingPix.setFilter(Pixmap.Filter.BiLinear);
        }

        return drawingPix;
    }

    /**
     * @return FileHandle to where the photo should be found, or where it should be saved.
     * Internal photos use the jpg extension, all others use the jgsaw extension in external storage.
     * NOTE: Won't load the file itself, just return FileHandle.
     */
    public FileHandle getDrawingFileHandle(int drawingId, JigsawPhotoType photoType, boolean isInternalFolder, boolean forceNewVersion) {
        // Names look like "drawbi_0042.jpg" or "drawsm_0042.jgsaw": prefix, type tag, id padded to
        // 4 digits, then extension.
        String drawingName = "draw";

        switch (photoType) {
            case STATIC_BIG:
            case CUSTOM_BIG:
                drawingName += "bi";
                break;
            case CUSTOM_SMALL:
            case STATIC_SMALL:
                drawingName += "sm";
                break;
        }

        String drawingInternalFolder = "";

        switch (photoType) {
            case STATIC_BIG:

                if (isInternalFolder) {
                    drawingInternalFolder = "gfx/drawings_big/";
                } else {
                    drawingInternalFolder = "jigsawphotos/big/";
                }
                break;
            case CUSTOM_BIG:
                // Custom photos always live in external storage, whatever the caller passed.
                isInternalFolder = false;
                drawingInternalFolder = "jigsawphotos/custom/big/";
                break;
            case CUSTOM_SMALL:
                isInternalFolder = false;
                drawingInternalFolder = "jigsawphotos/custom/small/";
                break;
            case STATIC_SMALL:
                // Static small photos always come from the assets, whatever the caller passed.
                isInternalFolder = true;
                drawingInternalFolder = "gfx/drawings_small/";
                break;
        }

        String drawingExtension = "jpg";

        // The extension is chosen after the switch because the cases above may override
        // isInternalFolder.
        if (!isInternalFolder) {
            drawingExtension = "jgsaw";
        }

        drawingName += "_" + JigsawUtil.getNumberWithLeadingZeros(4, drawingId) + "." + drawingExtension;

        String fullDrawingPath = drawingInternalFolder + drawingName;

        FileHandle drawFH = null;

        if (isInternalFolder) {
            drawFH = Gdx.files.internal(fullDrawingPath);
        } else {
            // On Desktop the external root is added by the handle itself, so the storage path is
            // prepended only on other platforms.
            if (Gdx.app.getType() != Application.ApplicationType.Desktop) {
                fullDrawingPath = Gdx.files.getExternalStoragePath() + fullDrawingPath;
            }

            drawFH = Gdx.files.external(fullDrawingPath);

            boolean fileNotFound = !drawFH.exists();

            /**
             * Fall back to the file location used by older versions.
             */
            if (!forceNewVersion && fileNotFound && (photoType.isBig() || photoType.isCustom())) {
                drawFH = jigsawGame.runtimeManager.getOldVersionFileHandleOnAndroid(drawFH, drawingId, photoType);
            }
        }

        return drawFH;
    }

    /**
     * Given Pixmap object, save to disk, returns false if failed.
     */
    public abstract boolean savePhotoToDisk(int drawingId, Pixmap drawingPixMap, JigsawPhotoType photoToSave);

    public abstract void showCustomPhotoPicker();

    /**
     * AKA Load Gallery Photo into the game.
     */
    public abstract boolean loadUserPhotoFromUriAndroid();

    public abstract boolean hasEnoughStorageSpaceToSaveNewPhoto();

    /**
     * Decodes the downloaded bytes, saves the photo to disk and remembers its id.
     */
    protected void saveDownloadedImage(byte[] photoBytes, int drawingId, JigsawPhotoType photoToSave) {
        // The whole byte array is decoded; bytes that cannot be decoded throw here before anything
        // is saved.
        Pixmap drawingPix = new Pixmap(photoBytes, 0, photoBytes.length);

        // The boolean result is ignored, so the id below is recorded even if saving failed.
        savePhotoToDisk(drawingId, drawingPix, photoToSave);

        lastDownloadedSuccessPhotoId = drawingId;
    }

    /**
     * Retrieve a list of all downloaded photo file names.
     */
    public List<String> getNameOfAllDownloadedPhotos() {
        List<String> photoNames = new ArrayList<>();

        // External downloads come first in the list, then the bundled asset names; a name present
        // in both places shows up twice.
        photoNames.addAll(getAllExternalFolderPhotos());
        photoNames.addAll(getAllInternalAssetsFolderPhotos());

        return photoNames;
    }

    private List<String> getAllExternalFolderPhotos() {
        List<String> photoNames = new ArrayList<>();

        // Only the static big folder is listed; small and custom photos are not included.
        String rootExternalBigPhotosPath = Gdx.files.getExternalStoragePath() + "jigsawphotos/big/";

        if (Gdx.app.getType() == Application.ApplicationType.Desktop) {
            rootExternalBigPhotosPath = "jigsawphotos/big/";
        }

        final FileHandle rootExternalBigPhotosFileHandle = Gdx.files.external(rootExternalBigPhotosPath);

        // File.list() gives null when the folder is missing or unreadable, which yields an empty
        // list.
        final String[] allExternalDownloadedPhotosNames = rootExternalBigPhotosFileHandle.file().list();

        if (allExternalDownloadedPhotosNames != null) {
            for (String downloadedFileName : allExternalDownloadedPhotosNames) {
                photoNames.add(downloadedFileName);
            }
        }

        return photoNames;
    }

    public abstract List<String> getAllInternalAssetsFolderPhotos();

}
