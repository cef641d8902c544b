/*
 * Saves puzzle photos as PNG files, opens the gallery picker, and turns the picked photo into
 * bytes for the game. Loading reads the whole picked file into memory, rotates it upright from its
 * EXIF tag, then posts a task that hands the bytes to the game and, if the game accepts them,
 * checks the decoded size before opening the crop screen. It also checks free external storage
 * against the raw size of one big photo and lists the bundled big photos.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.managers;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Build;
import android.os.StatFs;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.utils.StreamUtils;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawPickPhotoHolder;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawErrorManager;
import com.renleria.puzzle.wallpaper.realpuzzle.manager.JigsawPhotoManager;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawGamesApiEventType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPhotoType;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigConstants;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawConfigDebug;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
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
        // The picker result comes back to the activity tagged with ANDROID_INTENT_PICK_PHOTO,
        // which tells it apart from other results.
        pickIntent.setType("image/*");
        baseActivity.startActivityForResult(pickIntent, JigsawConfigConstants.ANDROID_INTENT_PICK_PHOTO);
    }

    /**
     * Reads the photo picked in the gallery (baseActivity.pickPhotoHolder.uri), turned upright as its
     * EXIF orientation says; a photo of at least MATCH_IMAGE_SIZE_BIG on each side opens
     * CREATE_CUSTOM_PHOTO, anything else goes back to the photo list with the reason.
     */
    @Override
    public boolean loadUserPhotoFromUriAndroid() {
        final JigsawPickPhotoHolder holder = baseActivity.pickPhotoHolder;
        byte[] readBytes;
        // The stream is closed by try-with-resources; the bytes are kept so the EXIF read and any
        // decode reuse them without reopening the uri.
        try (InputStream photoStream = baseActivity.getContentResolver().openInputStream(holder.uri)) {
            readBytes = StreamUtils.copyStreamToByteArray(photoStream);
            // Before API 24 the framework ExifInterface has no stream constructor, so the
            // orientation is taken as normal there.
            int orientation = Build.VERSION.SDK_INT < Build.VERSION_CODES.N ? ExifInterface.ORIENTATION_NORMAL
                    : new ExifInterface(new ByteArrayInputStream(readBytes)).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            // Only the three pure rotations are matched; normal, undefined and mirrored
            // orientations leave originalRotationDegrees as it was.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90: holder.originalRotationDegrees = 90; break;
                case ExifInterface.ORIENTATION_ROTATE_180: holder.originalRotationDegrees = 180; break;
                case ExifInterface.ORIENTATION_ROTATE_270: holder.originalRotationDegrees = 270; break;
            }
            // Only a rotated photo is decoded and re-encoded, as JPEG at quality 95, so the bytes
            // then hold the upright image; createBitmap with the matrix swaps the sides for 90 and
            // 270, so 4000x3000 becomes 3000x4000.
            if (holder.originalRotationDegrees != 0) {
                Matrix rotation = new Matrix();
                rotation.postRotate(holder.originalRotationDegrees);
                Bitmap picked = BitmapFactory.decodeByteArray(readBytes, 0, readBytes.length);
                holder.bitmap = Bitmap.createBitmap(picked, 0, 0, picked.getWidth(), picked.getHeight(), rotation, true);
                ByteArrayOutputStream uprightBytes = new ByteArrayOutputStream();
                holder.bitmap.compress(Bitmap.CompressFormat.JPEG, 95, uprightBytes);
                readBytes = uprightBytes.toByteArray();
            }
        } catch (Exception e) {
            JigsawErrorManager.logHandledException("PHOTO_PICKER_READ_URI", String.valueOf(holder.uri), e);
            readBytes = null;
        }

        final byte[] photoBytes = readBytes;
        // The checks and screen change are posted through the activity rather than run here, so
        // they happen after this method returns.
        baseActivity.postRunnable(new Runnable() {
            @Override
            public void run() {
                if (!jigsawGame.handlePickedPhotoBytes(photoBytes)) {
                    // The toast shows only for missing or tiny data under 100 bytes; other
                    // rejections just cancel the selection.
                    if (photoBytes == null || photoBytes.length < 100) jigsawGame.showToast(jigsawGame.translationManager.getErrorFailedToReadPickedPhoto());
                    jigsawGame.cancelCustomPhotoSelection();
                    return;
                }
                Pixmap picked = jigsawGame.currentPickedPhotoPixmap;
                // The recorded size is that of the decoded, already upright photo.
                holder.originalWidth = picked.getWidth();
                holder.originalHeight = picked.getHeight();
                // The shorter side decides: a 3000x500 photo fails whenever MATCH_IMAGE_SIZE_BIG
                // exceeds 500, however wide it is.
                if (Math.min(picked.getWidth(), picked.getHeight()) < JigsawConfigConstants.MATCH_IMAGE_SIZE_BIG) {
                    jigsawGame.showToast(jigsawGame.translationManager.getErrorPhotoTooSmall(picked.getWidth(), picked.getHeight()));
                    jigsawGame.runtimeManager.sendEvent(JigsawGamesApiEventType.ANDROID_BUG_PHOTO_TOO_SMALL);
                    jigsawGame.cancelCustomPhotoSelection();
                    return;
                }
                jigsawGame.setCurrentScreen(JigsawScreenType.CREATE_CUSTOM_PHOTO);
            }
        });
        // Only says whether bytes were read; the accept and size checks run later in the posted
        // task.
        return photoBytes != null;
    }

    /**
     * Room for one more big photo, as raw pixels.
     */
    @Override
    public boolean hasEnoughStorageSpaceToSaveNewPhoto() {
        if (JigsawConfigDebug.is_DEBUG_FORCE_FILL_DISK()) return false;
        // Four bytes per pixel for an uncompressed square of the big size; a side of 1000 would
        // need 4,000,000 bytes.
        long photoBytes = 4L * JigsawConfigConstants.MATCH_IMAGE_SIZE_BIG * JigsawConfigConstants.MATCH_IMAGE_SIZE_BIG;
        // Free space must be strictly greater than that, on the volume holding the external
        // storage path.
        return new StatFs(Gdx.files.getExternalStoragePath()).getAvailableBytes() > photoBytes;
    }

    /**
     * File names of the big photos bundled in the assets (gfx/drawings_big/drawbi_####.jpg).
     */
    @Override
    public List<String> getAllInternalAssetsFolderPhotos() {
        List<String> photoNames = new ArrayList<>();
        // Every entry of the asset folder is listed, in the order list returns it, whatever its
        // name.
        for (FileHandle photoFH : Gdx.files.internal("gfx/drawings_big").list()) {
            photoNames.add(photoFH.name());
        }
        return photoNames;
    }
}
