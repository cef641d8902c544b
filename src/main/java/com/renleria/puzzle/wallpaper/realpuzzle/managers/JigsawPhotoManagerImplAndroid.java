package com.renleria.puzzle.wallpaper.realpuzzle.managers;

import android.content.Intent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawPhotoManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Android photo storage: photos are saved as PNG files where getDrawingFileHandle looks for them,
 * and custom photos are picked from the gallery.
 */
public class JigsawPhotoManagerImplAndroid extends JigsawPhotoManager {

    private final JigsawAndroidActivity baseActivity;

    public JigsawPhotoManagerImplAndroid(JigsawGame jigsawGame, JigsawAndroidActivity activity) {
        super(jigsawGame);
        this.baseActivity = activity;
    }

    @Override
    public boolean savePhotoToDisk(int drawingId, Pixmap drawingPixMap, JigsawPhotoType photoToSave) {
        try {
            FileHandle photoFH = getDrawingFileHandle(drawingId, photoToSave, false, true);
            PixmapIO.writePNG(photoFH, drawingPixMap);
            return true;
        } catch (Exception e) {
            JigsawErrorManager.logHandledException("SAVE_PHOTO_TO_DISK", "Photo: " + drawingId, e);
            return false;
        }
    }

    @Override
    public void showCustomPhotoPicker() {
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        baseActivity.startActivityForResult(pickIntent, JigsawConfigConstants.ANDROID_INTENT_PICK_PHOTO);
    }

    @Override
    public boolean loadUserPhotoFromUriAndroid() {
        return false;
    }

    /**
     * Room for one more big photo, as raw pixels.
     */
    @Override
    public boolean hasEnoughStorageSpaceToSaveNewPhoto() {
        if (JigsawConfigDebug.is_DEBUG_FORCE_FILL_DISK()) return false;
        long photoBytes = 4L * JigsawConfigConstants.MATCH_IMAGE_SIZE_BIG * JigsawConfigConstants.MATCH_IMAGE_SIZE_BIG;
        return new File(Gdx.files.getExternalStoragePath()).getUsableSpace() > photoBytes;
    }

    /**
     * File names of the big photos bundled in the assets (gfx/drawings_big/drawbi_####.jpg).
     */
    @Override
    public List<String> getAllInternalAssetsFolderPhotos() {
        List<String> photoNames = new ArrayList<>();
        for (FileHandle photoFH : Gdx.files.internal("gfx/drawings_big").list()) {
            photoNames.add(photoFH.name());
        }
        return photoNames;
    }
}
