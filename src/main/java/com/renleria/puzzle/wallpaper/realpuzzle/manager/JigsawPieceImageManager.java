package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.PixmapPacker;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawInterlockImage;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPieceImage;
import com.renleria.puzzle.wallpaper.realpuzzle.model.entity.JigsawPieceRawData;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawInterlockDirection;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;
import com.renleria.puzzle.wallpaper.realpuzzle.util.JigsawUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Responsible for building puzzle piece images and packing them into a texture atlas.
 */
public class JigsawPieceImageManager {

    private PixmapPacker piecePixmapPacker;

    private TextureAtlas piecesTextureAtlas;

    // Single interlock masks, cached by interlock id
    private final Map<Integer, Pixmap> interlockUnitCacheMap = new HashMap<Integer, Pixmap>();

    // Interlock pair images, cached by pair id
    private final Map<Integer, Pixmap> interlockPairCacheMap = new HashMap<Integer, Pixmap>();

    private Pixmap workPixmapPiece;

    private final JigsawInterlockImage[] interlockMasksArray = new JigsawInterlockImage[4];

    private final JigsawGame jigsawGame;

    public JigsawPieceImageManager(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
    }

    /**
     * Loads the interlock pair image that contains the given interlock. Pair images are cached.
     */
    private Pixmap getCachedOrLoadBaseInterlockPairFromInterlockId(int interlockId) {
        // Two interlocks share one pair image: ids 0 and 1 map to pair 1, ids 2 and 3 to pair 2,
        // and so on.
        final int interlockPairId = (interlockId / 2) + 1;

        Pixmap intGroupPix = interlockPairCacheMap.get(interlockPairId);

        if (intGroupPix == null) {
            // Pair 5 loads "gfx/interlocks/intnew_005.png".
            final String groupString = JigsawUtil.getNumberWithLeadingZeros(3, interlockPairId);
            final String fullInterlockMaskFilename = "intnew_" + groupString + ".png";

            Pixmap newIntImg = new Pixmap(Gdx.files.internal("gfx/interlocks/" + fullInterlockMaskFilename));

            // Cached pair images are never disposed in this class, so they stay in memory for the
            // life of the manager.
            interlockPairCacheMap.put(interlockPairId, newIntImg);

            intGroupPix = newIntImg;
        }

        return intGroupPix;
    }

    /**
     * Returns a new interlock mask image for the given direction, built on the cached single interlock pixmap.
     */
    public JigsawInterlockImage getOrBuildInterlockMaskImage(JigsawInterlockDirection interlockDirection, int interlockId, boolean interlockMirrored) {
        Pixmap finalInterlockPix;

        // The cached pixmap is shared by every mask built from this id, so it must not be altered
        // later.
        finalInterlockPix = getCachedOrBuildSingleInterlockPixmap(interlockId);

        // Direction and mirroring are stored on the mask object; the shared pixmap itself stays
        // unrotated.
        JigsawInterlockImage finalInterlock = new JigsawInterlockImage(finalInterlockPix, interlockId, interlockDirection, interlockMirrored);

        return finalInterlock;
    }

    /**
     * Creates and returns a single interlock Pixmap given an interlock id, without rotation. Interlock pixmaps are cached.
     * Only the alpha channel carries the mask.
     */
    private Pixmap getCachedOrBuildSingleInterlockPixmap(int interlockId) {
        Pixmap singleInterlock = interlockUnitCacheMap.get(interlockId);

        if (singleInterlock == null) {
            Pixmap baseInterlockPairImage = getCachedOrLoadBaseInterlockPairFromInterlockId(interlockId);

            // Starts fully opaque white; the pair image is drawn 23 rows down, and the loop below
            // rewrites the alpha.
            Pixmap singleInterlockPixmap = new Pixmap(120, 120, Pixmap.Format.RGBA8888);
            singleInterlockPixmap.setColor(0xFFFFFFFF);
            singleInterlockPixmap.fill();
            // Copies the pair image's alpha and writes transparent pixels as they are.
            JigsawUtil.resetBlendingAndFilter(singleInterlockPixmap);

            singleInterlockPixmap.drawPixmap(baseInterlockPairImage, 0, 23);

            /**
             * Even interlock ids use the left half (columns 0-59) of the pair image, odd ones the right half (60-119).
             */
            int startPixCol = 0, endPixCol = 59;

            if (interlockId % 2 != 0) {
                startPixCol = 60;
                endPixCol = 119;
            }

            // The loops run on width and height of a square 120x120 pixmap, so swapping them would
            // change nothing.
            for (int pixLine = 0; pixLine < singleInterlockPixmap.getWidth(); pixLine++) {

                // Row offset into the pair image, which covers image rows 23 through 96 (74 rows).
                int interlockPixLine = pixLine - 23;

                for (int pixCol = 0; pixCol < singleInterlockPixmap.getHeight(); pixCol++) {
                    /**
                     * Rows covered by the pair image: keep the alpha of our half, make the other half fully opaque.
                     */
                    if ((interlockPixLine >= 0) && (interlockPixLine < 74)) {
                        int pixel = singleInterlockPixmap.getPixel(pixCol, pixLine);

                        // Pixels are RRGGBBAA
                        int colAlpha = pixel & 0x000000FF;

                        if (pixCol < startPixCol || pixCol > endPixCol) {
                            /**
                             * Fully opaque
                             */
                            singleInterlockPixmap.drawPixel(pixCol, pixLine, 0xFFFFFFFF);
                            continue;
                        }

                        // Keeps only the pair image's alpha and forces RGB to white, because only
                        // alpha is read when masking.
                        singleInterlockPixmap.drawPixel(pixCol, pixLine, colAlpha | 0xFFFFFF00);
                    } else {
                        /**
                         * Outside the pair image rows, the corners become transparent.
                         */
                        if ((pixCol > 23 && pixCol < 97)) {
                            continue;
                        } else {
                            singleInterlockPixmap.drawPixel(pixCol, pixLine, 0x00000000);
                        }
                    }
                }
            }

            interlockUnitCacheMap.put(interlockId, singleInterlockPixmap);

            singleInterlock = singleInterlockPixmap;
        }

        return singleInterlock;
    }

    /**
     * Creates the piece image from the photo in memory and adds it to the pixmap packer.
     */
    public boolean loadPiece(int drawingId, boolean isCustomPhoto, JigsawPuzzleSize puzzleSize, JigsawPieceRawData pieceDataReferenceFromPuzzle) {
        if (pieceDataReferenceFromPuzzle.pieceImage != null) {
            Gdx.app.log(this.getClass().getName(), "loadPiece: Piece image was already loaded?? Line/Col: " + pieceDataReferenceFromPuzzle.posLine + " / " + pieceDataReferenceFromPuzzle.posCol);
        }

        // A new image object always replaces any earlier one; the log above only warns.
        pieceDataReferenceFromPuzzle.pieceImage = new JigsawPieceImage(jigsawGame, drawingId, isCustomPhoto, puzzleSize, pieceDataReferenceFromPuzzle);

        /**
         * Order: 0 TOP, 1 RIGHT, 2 BOTTOM, 3 LEFT.
         */
        interlockMasksArray[0] = getOrBuildInterlockMaskImage(JigsawInterlockDirection.TOP, pieceDataReferenceFromPuzzle.interlockTopId, pieceDataReferenceFromPuzzle.interlockTopMirrored);
        interlockMasksArray[1] = getOrBuildInterlockMaskImage(JigsawInterlockDirection.RIGHT, pieceDataReferenceFromPuzzle.interlockRightId, pieceDataReferenceFromPuzzle.interlockRightMirrored);
        interlockMasksArray[2] = getOrBuildInterlockMaskImage(JigsawInterlockDirection.BOTTOM, pieceDataReferenceFromPuzzle.interlockBottomId, pieceDataReferenceFromPuzzle.interlockBottomMirrored);
        interlockMasksArray[3] = getOrBuildInterlockMaskImage(JigsawInterlockDirection.LEFT, pieceDataReferenceFromPuzzle.interlockLeftId, pieceDataReferenceFromPuzzle.interlockLeftMirrored);

        // One work pixmap is reused for every piece; this is fine because the packer copies it.
        if (workPixmapPiece == null) {
            workPixmapPiece = new Pixmap(120, 120, Pixmap.Format.RGBA8888);
            // The masks and the border write alpha values as they are.
            JigsawUtil.resetBlendingAndFilter(workPixmapPiece);
        }

        /**
         * 1. Load the unmasked piece from the photo.
         * 2. Mask it with the interlock images around it.
         * 3. Add the border to the piece.
         * 4. Add it to the PixmapPacker.
         */
        loadUnmskedPiece(pieceDataReferenceFromPuzzle.pieceImage.pieceData.posLine, pieceDataReferenceFromPuzzle.pieceImage.pieceData.posCol);
        applyInterlocksToUnmaskedPiece(workPixmapPiece, interlockMasksArray);
        applyBorderToPiece(workPixmapPiece);
        addPiecePixmapToPacker(pieceDataReferenceFromPuzzle, workPixmapPiece);

        return true;
    }

    /**
     * Adds to PixmapPacker, finalPiecePixmap is copied, so can be reused later.
     */
    private void addPiecePixmapToPacker(JigsawPieceRawData pieceDataReferenceFromPuzzle, Pixmap finalPiecePixmap) {
        // Each piece is keyed by its texture key; the same key is used later to look up its region
        // in the atlas.
        getPiecePixmapPacker().pack(pieceDataReferenceFromPuzzle.getPieceTextureKey(), finalPiecePixmap);
    }

    public void unloadAllPieces() {
        unloadTextureAtlas();
        // The atlas goes first since it owns the page textures; the packer is then disposed and
        // rebuilt on next use.
        unloadPiecesPacker();
    }

    private void unloadPiecesPacker() {
        if (piecePixmapPacker != null) {
            piecePixmapPacker.dispose();
        }

        /**
         * Restore to null, so a new packer is created on next use.
         */
        piecePixmapPacker = null;
    }

    private void unloadTextureAtlas() {
        if (piecesTextureAtlas != null) {
            piecesTextureAtlas.dispose();
        }

        piecesTextureAtlas = null;
    }


    /**
     * Generates the pieces texture atlas from the packer.
     * IMPORTANT: Only call this AFTER ALL pieces have been added to the packer.
     */
    public void buildPiecesTextureAtlas() {
        /**
         * Make sure the previous TextureAtlas is always disposed.
         */
        unloadTextureAtlas();

        // Uses the field directly, so a packer must already exist, meaning at least one piece was
        // loaded since the last unload.
        piecesTextureAtlas = piecePixmapPacker.generateTextureAtlas(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear, false);
    }

    public TextureRegion getPieceTextureRegion(JigsawPieceRawData pieceData) {
        // Valid only after buildPiecesTextureAtlas; before that the atlas is null.
        TextureRegion pieceTextureRegion = piecesTextureAtlas.findRegion(pieceData.getPieceTextureKey());

        return pieceTextureRegion;
    }

    private PixmapPacker getPiecePixmapPacker() {
        if (piecePixmapPacker != null) return piecePixmapPacker;

        // 1024x1024 pages with 1 pixel padding
        piecePixmapPacker = new PixmapPacker(1024, 1024, Pixmap.Format.RGBA8888, 1, false) {

            // Always builds a new atlas from the current pages
            @Override
            public synchronized TextureAtlas generateTextureAtlas(Texture.TextureFilter minFilter, Texture.TextureFilter magFilter, boolean useMipMaps) {
                // Each call returns a new atlas, so the caller owns it and must dispose the
                // earlier one.
                TextureAtlas atlas = new TextureAtlas();
                updatePageTextures(minFilter, magFilter, useMipMaps);
                updateTextureAtlas(atlas, minFilter, magFilter, useMipMaps);
                return atlas;
            }
        };

        return piecePixmapPacker;
    }

    /**
     * Copies the piece area, including the interlock padding, from the selected photo into the 120x120 work pixmap.
     */
    public void loadUnmskedPiece(int posLine, int posCol) {
        Pixmap currentPhotoPixmap = jigsawGame.selectedPhotoBitmap;

        float sidePieces = jigsawGame.currentPuzzleSize.sidePieces;

        // The photo is treated as 768 pixels wide: with 8 side pieces each inner piece is 96
        // pixels.
        float pieceInnerSize = 768.0f / sidePieces;

        // With a 96-pixel inner size the outer size is about 155.7 and the padding about 29.8 on
        // each side, so the region starts outside the photo for edge pieces.
        float pieceOuterSize = pieceInnerSize * 1.6216216f;
        float pieceInterlockPadding = (pieceOuterSize - pieceInnerSize) / 2;

        int puzzleXOff = (int) ((posCol * pieceInnerSize) - pieceInterlockPadding);
        int puzzleYOff = (int) ((posLine * pieceInnerSize) - pieceInterlockPadding);
        int drawWidth = (int) pieceOuterSize;
        int drawHeight = (int) pieceOuterSize;

        // The photo region, outer size square, is scaled into the full 120x120 work pixmap.
        workPixmapPiece.drawPixmap(currentPhotoPixmap, puzzleXOff, puzzleYOff, drawWidth, drawHeight, 0, 0, 120, 120);
    }

    /**
     * Adds a dark translucent border to the piece by encoding it into the image.
     * Mostly opaque pixels become fully opaque, semi transparent ones are darkened.
     */
    private void applyBorderToPiece(Pixmap pieceImage) {
        int redBorderIntensity = 95;
        int pix;
        int alpha;
        for (int pixLine = 0; pixLine < pieceImage.getWidth(); pixLine++) {
            for (int pixCol = 0; pixCol < pieceImage.getHeight(); pixCol++) {
                pix = pieceImage.getPixel(pixCol, pixLine);

                alpha = pix & 0x000000FF;

                // Alpha 128 and up becomes fully opaque; 32 to 127 becomes a dark edge with alpha
                // raised by 95 (max 222); below 32 is left as is.
                if (alpha >= 128) {
                    pix |= 0x000000FF;
                } else if (alpha >= 32) {
                    // Each colour channel is capped at 0x22, which gives the dark border tone.
                    pix &= 0x22222200;
                    pix |= (alpha + redBorderIntensity);
                } else {
                    continue;
                }

                pieceImage.drawPixel(pixCol, pixLine, pix);
            }
        }
    }

    /**
     * Applies the interlock masks to the piece, each pixel keeps the smallest alpha of all masks.
     *
     * @param interlocksArray: Ordered interlock images, 0: TOP, 1: RIGHT, 2: BOTTOM, 3: LEFT
     */
    private void applyInterlocksToUnmaskedPiece(Pixmap pieceImage, JigsawInterlockImage[] interlocksArray) {
        JigsawUtil.resetBlendingAndFilter();

        int smallestMaskAlpha;

        int currentMaskAlpha;

        for (int pixLine = 0; pixLine < 120; pixLine++) {
            for (int pixCol = 0; pixCol < 120; pixCol++) {

                // Starts at full opacity; the smallest mask alpha wins, so transparency from any
                // side survives.
                smallestMaskAlpha = 0x000000FF;

                for (JigsawInterlockImage currInterlock : interlocksArray) {
                    // Only the alpha byte of the transformed mask pixel is used.
                    currentMaskAlpha = currInterlock.getTransformedPixel(pixCol, pixLine) & 0x000000FF;

                    if (currentMaskAlpha < smallestMaskAlpha) {
                        smallestMaskAlpha = currentMaskAlpha;
                    }

                    /**
                     * Fully transparent already, no need to check the other masks.
                     */
                    if (smallestMaskAlpha == 0) {
                        break;
                    }
                } // end-interlock images loop

                int originalColor = pieceImage.getPixel(pixCol, pixLine) & 0xFFFFFF00;

                // The piece's RGB is kept and its alpha is replaced by the combined mask alpha.
                pieceImage.drawPixel(pixCol, pixLine, originalColor | smallestMaskAlpha);
            }
        }
    }

}
