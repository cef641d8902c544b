/*
 * Empty base class with only a no-argument constructor, extended by the piece image types.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.model.entity;

public class JigsawBasePieceImage {

    public JigsawBasePieceImage() {


    }



}
