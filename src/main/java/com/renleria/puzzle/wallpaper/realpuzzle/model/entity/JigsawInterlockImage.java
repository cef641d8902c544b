package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Pixmap;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawInterlockDirection;

/**
 * This class reads interlock pixels with the respective interlock
 * mirroring and rotation applied.
 *
 */
public class JigsawInterlockImage extends JigsawBasePieceImage {

    /**
     * The interlock mask is read as a square, size taken from its width.
     */
    public final Pixmap pixmap;
    public final int interlockId;
    private final int size;

    private final JigsawInterlockDirection originalInterlockDir;
    public final JigsawInterlockDirection targetInterlockDir;
    public final boolean isMirrored;

    //Transformation that maps the original interlock image onto the target direction
    private final int rotateDegrees;
    private final boolean isVertical;


    public JigsawInterlockImage(Pixmap interlockPixmap,
                                int interlockId,
                                JigsawInterlockDirection targetInterlockDir,
                                boolean isMirrored) {
        this.pixmap = interlockPixmap;
        this.interlockId = interlockId;
        this.size = this.pixmap.getWidth();
        this.originalInterlockDir = getDirectionFromInterlockId(interlockId);
        this.targetInterlockDir = targetInterlockDir;
        this.isMirrored = isMirrored;

        this.rotateDegrees = getDegreeFromToDir(originalInterlockDir,targetInterlockDir);
        this.isVertical = targetInterlockDir==JigsawInterlockDirection.BOTTOM || targetInterlockDir==JigsawInterlockDirection.TOP;
    }

    //Returns the pixel of the original image at the transformed position
    public int getTransformedPixel(int pixCol, int pixLine) {
        int transfCol = pixCol;
        int transfLine = pixLine;

        //First mirror against the respective direction of the target interlocking
        if (isMirrored){
            if (isVertical){
                //Mirror vertically
                transfCol = size - transfCol - 1;
            } else {
                //Mirror horizontally
                transfLine = size - transfLine - 1;
            }
        }

        //Rotation (some interlocks are mirrored and some not, so we may need subsequent rotation for them to interlock)
        if (rotateDegrees!=0){
            int refCol = transfCol;
            int refLine = transfLine;
            // Clockwise turn: in a 10-pixel image, column 2 on line 7 reads from column 7 on line
            // 7.
            if (rotateDegrees==90){
                //Rotate clockwise
                transfCol = refLine;
                transfLine = size - refCol - 1;

            } else if (rotateDegrees==180){
                //Rotate 180
                transfCol = size - refCol - 1;
                transfLine = size - refLine - 1;

            } else {
                //Rotate 270 clockwise
                transfCol = size-refLine-1;
                transfLine = refCol;

            }

        }

        return pixmap.getPixel(transfCol,transfLine);
    }

    /**
     * Source images only face LEFT or RIGHT; TOP or BOTTOM sources log an error and return -999,
     * which getTransformedPixel then treats as a 270-degree turn.
     */
    private int getDegreeFromToDir(JigsawInterlockDirection fromDir, JigsawInterlockDirection toDir) {
        if (fromDir==toDir || fromDir==null || toDir==null) {
            return 0;
        }
        switch (fromDir){
            case TOP: Gdx.app.log(getClass().getName(),"getDegreeFromToDir: ERROR - TOP"); return -999;
            case RIGHT:
                switch (toDir){
                    case TOP: return 270;
                    case RIGHT: return 0;
                    case BOTTOM: return 90;
                    case LEFT: return 180;

                }
                break;
            case BOTTOM: Gdx.app.log(getClass().getName(),"getDegreeFromToDir: ERROR - BOTTOM"); return -999;
            case LEFT:
                switch (toDir){
                    case TOP: return 90;
                    case RIGHT: return 180;
                    case BOTTOM: return 270;
                    case LEFT: return 0;

                }
                break;

        }
        Gdx.app.log(getClass().getName(),"getDegreeFromToDir:  Unreachable?? "+fromDir+" / "+toDir);
        return 0;
    }

    /**
     * Source direction depends only on id parity: 4 faces LEFT, 5 faces RIGHT.
     */
    public static JigsawInterlockDirection getDirectionFromInterlockId(int interlockId) {
        if (interlockId % 2 == 0) {
            //Even ids point LEFT
            return JigsawInterlockDirection.LEFT;
        } else {
            //Odd ids point RIGHT
            return JigsawInterlockDirection.RIGHT;
        }
    }



}
