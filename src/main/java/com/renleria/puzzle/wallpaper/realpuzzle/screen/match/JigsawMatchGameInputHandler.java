/*
 * Routes touch, pinch and scroll input on the match screen into piece dragging, camera panning and
 * camera zooming. It exposes three processors: a gesture detector that reacts only to pinch zoom,
 * an adapter that converts every touch to HUD and world coordinates for the screen's last-touch
 * record without consuming it, and this class itself for touch-up, drag and scroll. The dragMode
 * field is shared between them and decides what a drag does. It is set to PANNING_SCREEN when a
 * pan starts, ZOOMING_SCREEN on a pinch, and back to NONE on a touch-up after a pan or zoom. Zoom
 * attempts while the game's zoom lock is on are counted instead of applied.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.screen.match;

import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawDragState;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawTouchType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawScreenMatch;

public class JigsawMatchGameInputHandler implements InputProcessor {

    private final JigsawGame jigsawGame;
    private final JigsawScreenMatch jigsawScreenMatch;

    /**
     * A gesture detector whose only active callback is zoom; every other gesture returns false so
     * the touch stays available to other processors.
     */
    public final InputProcessor zoomAdapter;
    /**
     * Records each touch down, drag and up through updateTouchVariables and always returns false,
     * so the same event still reaches the real handlers.
     */
    public final InputAdapter updateTouchVariablesAdapter;
    /**
     * One scratch vector reused for both unprojections in updateTouchVariables.
     */
    private final Vector3 tempScreenToCameraCoords = new Vector3();

    private JigsawDragState dragMode = JigsawDragState.NONE;
    /**
     * Screen-pixel position of the last pan event; pan deltas are measured from it.
     */
    private int lastDragPosX;
    private int lastDragPosY;
    /**
     * A pinch is identified by its initial finger distance, and the camera zoom captured at its
     * start is the base for the ratio.
     */
    private float lastZoomChangeInitialDistance;
    private float lastZoomChangeInitialZoom;

    /**
     * Counts pinch and scroll zoom attempts made while zoom is locked.
     */
    public int numZoomLockedTries = 0;

    public JigsawMatchGameInputHandler(JigsawGame jigsawGameParam, JigsawScreenMatch jigsawScreenMatchParam) {
        jigsawGame = jigsawGameParam;
        jigsawScreenMatch = jigsawScreenMatchParam;

        // Zoom adapter
        zoomAdapter = new GestureDetector(new GestureDetector.GestureListener() {
            public boolean touchDown(float x, float y, int pointer, int button) { return false; }
            @Override
            public boolean tap(float x, float y, int count, int button) {
                return false;
            }
            @Override
            public boolean longPress(float x, float y) {
                return false;
            }
            @Override
            public boolean fling(float velocityX, float velocityY, int button) {
                return false;
            }
            @Override
            public boolean pan(float x, float y, float deltaX, float deltaY) {
                return false;
            }
            @Override
            public boolean panStop(float x, float y, int pointer, int button) {
                return false;
            }
            @Override
            public boolean zoom(float initialDistance, float distance) {
                boolean boolHandled = false;
                // Pinches are ignored with no match, or while the start or end animation plays.
                if (jigsawGame.currentMatch != null && !jigsawGame.currentMatch.isAnimatingMatchStart && !jigsawGame.currentMatch.isAnimatingMatchEnd) {
                    //Zoom is locked, only count the attempt:
                    if (jigsawGame.isZoomLocked) {
                        numZoomLockedTries++;
                    } else {
                        setDragMode(JigsawDragState.ZOOMING_SCREEN);
                        // The detector reports the same initialDistance for the whole of one
                        // pinch, so a different value means a new pinch, and the current camera
                        // zoom becomes its base.
                        boolean makeNewSpecialZoom = (lastZoomChangeInitialDistance != initialDistance);
                        if (makeNewSpecialZoom) {
                            lastZoomChangeInitialZoom = jigsawScreenMatch.cameraMatch.zoom;
                            lastZoomChangeInitialDistance = initialDistance;
                        }
                        // New zoom is the base zoom times initial over current distance. Starting
                        // at 1 with fingers moving from 200 to 400 pixels apart gives 0.5, so
                        // spreading the fingers lowers the zoom value.
                        jigsawScreenMatch.updateMatchCameraZoom(lastZoomChangeInitialZoom * (lastZoomChangeInitialDistance / distance), true);
                        boolHandled = true;
                    }
                }
                return boolHandled;
            }
            @Override
            public boolean pinch(Vector2 initialPointer1, Vector2 initialPointer2, Vector2 pointer1, Vector2 pointer2) {
                return false;
            }

            public void pinchStop () {}
        });

        // Adapter to update the Last Actions Vars
        updateTouchVariablesAdapter = new InputAdapter() {
            @Override
            public boolean touchDown(int screenPixelX, int screenPixelY, int pointer, int button) {
                updateTouchVariables(screenPixelX, screenPixelY, JigsawTouchType.TOUCH_DOWN);
                return false;
            }
            @Override
            public boolean touchDragged(int screenPixelX, int screenPixelY, int pointer) {
                updateTouchVariables(screenPixelX, screenPixelY, JigsawTouchType.TOUCH_MOVE);
                return false;
            }
            @Override
            public boolean touchUp(int screenPixelX, int screenPixelY, int pointer, int button) {
                updateTouchVariables(screenPixelX, screenPixelY, JigsawTouchType.TOUCH_UP);
                return false;
            }
        };
    }

    public void setDragMode(JigsawDragState newDragState) {
        dragMode = newDragState;
    }

    /**
     * Unprojects the same screen point twice: through the stage viewport for HUD coordinates, and
     * through the match camera for world coordinates. x and y are reset before the second pass
     * because unproject overwrites the vector.
     */
    public void updateTouchVariables(float screenPixelX, float screenPixelY, JigsawTouchType touchType) {
        //Update hud
        tempScreenToCameraCoords.x = screenPixelX;
        tempScreenToCameraCoords.y = screenPixelY;
        jigsawScreenMatch.mainStage.getViewport().unproject(tempScreenToCameraCoords);
        float hudX = tempScreenToCameraCoords.x;
        float hudY = tempScreenToCameraCoords.y;
        //Update world
        tempScreenToCameraCoords.x = screenPixelX;
        tempScreenToCameraCoords.y = screenPixelY;
        jigsawScreenMatch.cameraMatch.unproject(tempScreenToCameraCoords);
        float worldX = tempScreenToCameraCoords.x;
        float worldY = tempScreenToCameraCoords.y;
        //Update last actions
        jigsawScreenMatch.updateLastTouch(worldX, worldY, hudX, hudY, touchType);
    }

    @Override
    public boolean keyDown(int keycode) {
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        return false;
    }

    @Override
    public boolean keyTyped(char character) {
        return false;
    }

    /**
     * Does nothing here; the touch-variables adapter records the position.
     */
    @Override
    public boolean touchDown(int screenPixelX, int screenPixelY, int pointer, int button) {
        return false;
    }

    @Override
    public boolean touchUp(int screenPixelX, int screenPixelY, int pointer, int button) {
        boolean boolHandled = false;
        // Consumes the touch only while a match is active and not animating.
        if (jigsawGame.currentMatch != null && !jigsawGame.currentMatch.isAnimatingMatchStart && !jigsawGame.currentMatch.isAnimatingMatchEnd) {
            boolHandled = true;
            //If it's a switch to handling touch up on screen:
            if (dragMode == JigsawDragState.DRAGGING_PIECE || dragMode == JigsawDragState.NONE) {
                //Handle touch up (rotations, etc), return true is a piece was rotated
                boolean hasRotatedPiece = jigsawScreenMatch.handleTouchUpOnScreen();

                //logic for ending a piece slide:
                if (!hasRotatedPiece && dragMode == JigsawDragState.DRAGGING_PIECE) {
                    jigsawScreenMatch.handleFinishDraggingPiece();
                }
            } else {
                // Ending a pan or zoom just returns to NONE, so the next drag can choose its
                // action again.
                setDragMode(JigsawDragState.NONE);
            }
        }
        return boolHandled;
    }

    @Override
    public boolean touchDragged(int screenPixelX, int screenPixelY, int pointer) {
        //Touch dragged:
        boolean boolHandled = false;
        // Dragging is also blocked while a modal panel is open, unlike touch-up.
        if (!jigsawScreenMatch.hasModalPanelOpen() && jigsawGame.currentMatch != null && !jigsawGame.currentMatch.isAnimatingMatchStart && !jigsawGame.currentMatch.isAnimatingMatchEnd) {
            //If we're currently dragging a piece, drag it:
            if (dragMode == JigsawDragState.DRAGGING_PIECE) {
                jigsawScreenMatch.handleMoveDraggingPieceBlock();
                boolHandled = true;
            }
            //If that's not the case, then start a drag (the type will be based on context of the current drag):
            else if (dragMode == JigsawDragState.NONE) {
                boolean canStartPan = false;
                // The screen decides from the current drag's context whether it becomes a pan; if
                // not, it tries to pick up a piece.
                if (jigsawScreenMatch.canStartPanOnCurrentDrag()) {
                    canStartPan = true;
                }

                //If they are not curr map panning, check for new pan:
                if (canStartPan) {
                    handlePanOnScreen(screenPixelX, screenPixelY, true);
                }
                //If that's not the case (no drag started, or they're already in a drag), then just switch to the proper dragging action:
                else {
                    jigsawScreenMatch.handleStartDraggingPieceIfApplicable();
                }

                boolHandled = true;
            }
            //If we're already panning the map, update it:
            else if (dragMode == JigsawDragState.PANNING_SCREEN) {
                handlePanOnScreen(screenPixelX, screenPixelY, false);
                boolHandled = true;
            } else {
                //Doing nothing (zooming, etc)
                boolHandled = true;
            }
        }

        return boolHandled;
    }

    private void handlePanOnScreen(int screenPixelX, int screenPixelY, boolean canStartPan) {
        if (canStartPan || dragMode == JigsawDragState.PANNING_SCREEN) {

            int deltaX = screenPixelX - lastDragPosX;
            int deltaY = screenPixelY - lastDragPosY;

            // Starting a pan zeroes the delta, because lastDragPos still holds the end of the
            // previous pan and would make the camera jump.
            if (canStartPan) {
                setDragMode(JigsawDragState.PANNING_SCREEN);
                deltaX = 0;
                deltaY = 0;
            }

            jigsawScreenMatch.hasChangedZoomOrPan = true;

            lastDragPosX = screenPixelX;
            lastDragPosY = screenPixelY;

            // The camera shifts by the pixel delta times the screen's world-per-pixel factors: a
            // 10-pixel deltaX with a factor of 0.5 moves x by -5.
            float newX = (jigsawScreenMatch.cameraMatch.position.x - (deltaX * jigsawScreenMatch.lastDeltaWorldPerPixelWidth));
            float newY = (jigsawScreenMatch.cameraMatch.position.y - (deltaY * jigsawScreenMatch.lastDeltaWorldPerPixelHeight));

            jigsawScreenMatch.cameraMatch.position.x = newX;
            jigsawScreenMatch.cameraMatch.position.y = newY;
            jigsawScreenMatch.cameraMatch.update();

            // The prefs flag is written only once, on the first pan.
            if (!jigsawGame.prefsManager.hasUsedZoomOnMatch()) {
                jigsawGame.prefsManager.setHasUsedZoomOnMatch();
            }
        }
    }

    @Override
    public boolean mouseMoved(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY) {
        // Unlike pinch zoom, scroll zoom is not gated on match state or animations, and it always
        // consumes the event.
        if (jigsawGame.isZoomLocked) {
            numZoomLockedTries++;
        } else {
            float mouseZoomFactor = 2f;
            // Each scroll step changes zoom by 20%: amountY 1 gives a factor of 1.2 (zoom out), and
            // -1 gives 0.8.
            float zoomChangeFactor = (1f + (mouseZoomFactor * amountY) / 10f);
            // The factor multiplies the current zoom, so steps compound: two steps of 1 give 1.44
            // times the starting zoom.
            jigsawScreenMatch.updateMatchCameraZoom(jigsawScreenMatch.cameraMatch.zoom * zoomChangeFactor, true);
        }
        return true;
    }

    public JigsawDragState getDragMode() {
        return dragMode;
    }
}
