/*
 * Ties one piece's raw data to its texture region, which is fetched on first use from the game's
 * piece image manager and cached for later calls.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawPuzzleSize;

public class JigsawPieceImage extends JigsawBasePieceImage {

    public final int photoId;
    public final boolean isCustom;
    public final JigsawPuzzleSize puzzleSize;
    public final JigsawPieceRawData pieceData;
    private final JigsawGame jigsawGame;

    /**
     * Null until getTexture gets a region; once set, it is reused and never refreshed.
     */
    private TextureRegion tex;

    public JigsawPieceImage(JigsawGame jigsawGame,
                            int photoId,
                            boolean isCustom,
                            JigsawPuzzleSize puzzleSize,
                            JigsawPieceRawData pieceData) {
        this.jigsawGame = jigsawGame;
        this.photoId = photoId;
        this.isCustom = isCustom;
        this.puzzleSize = puzzleSize;
        this.pieceData = pieceData;
    }

    public TextureRegion getTexture(){
        // If the manager returned null, tex stays null and the next call asks the manager again.
        if (tex!=null){
            return tex;
        }

        TextureRegion wholeImg = jigsawGame.pieceImageManager.getPieceTextureRegion(pieceData);
        tex = wholeImg;

        return tex;
    }


}
