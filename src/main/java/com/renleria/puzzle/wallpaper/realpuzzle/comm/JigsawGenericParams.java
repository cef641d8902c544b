/*
 * Empty class with no fields or methods.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.comm;

public class JigsawGenericParams {
}
