// Host stand-in (tests only): Robolectric gives the GL thread no surface, so this plays its part on the
// calling thread: it launches JigsawAndroidActivity, calls AndroidGraphics' surface callbacks with
// HostGL, drives frames (Gdx.app.postRunnable work, input, render) and idles the Android main looper.
package com.renleria.puzzle.wallpaper.realpuzzle.host;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawAndroidActivity;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;
import com.renleria.puzzle.wallpaper.realpuzzle.model.type.JigsawScreenType;
import com.renleria.puzzle.wallpaper.realpuzzle.screen.JigsawBaseScreen;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;
import javax.microedition.khronos.opengles.GL10;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public final class GameHost {
    public final ActivityController<JigsawAndroidActivity> controller;
    public final JigsawAndroidActivity activity;
    public final JigsawGame game;
    private final AndroidGraphics graphics;
    private JigsawScreenType lastPrintedScreen;
    public boolean printScreens;

    public GameHost() {
        controller = Robolectric.buildActivity(JigsawAndroidActivity.class).setup();
        activity = controller.get();
        game = activity.jigsawGame;
        graphics = (AndroidGraphics) activity.getGraphics();
        Object gl = HostGL.create();
        // Called on the test thread; on a device GLSurfaceView makes these calls on its GL thread.
        graphics.onSurfaceCreated((GL10) gl, null);
        graphics.setGL20((GL20) gl);
        graphics.onSurfaceChanged((GL10) gl, 480, 800);
    }

    /** One frame of about 10 ms (the game times itself by the clock): postRunnable work, input
     *  events, render(); then the Android main looper, whose clock moves on by the same 10 ms. */
    public void frame() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        graphics.onDrawFrame(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        if (printScreens && game.currentScreenType != lastPrintedScreen) {
            lastPrintedScreen = game.currentScreenType;
            System.out.println("screen: " + lastPrintedScreen);
        }
    }

    public void frames(int n) {
        for (int i = 0; i < n; i++) frame();
    }

    /** Plays frames until the condition holds; false if it did not within maxFrames. */
    public boolean playUntil(BooleanSupplier condition, int maxFrames) {
        for (int i = 0; i < maxFrames; i++) {
            if (condition.getAsBoolean()) return true;
            frame();
        }
        return condition.getAsBoolean();
    }

    /** A tap through Gdx.input's processor at a point inside the actor (fractions of its size). */
    public void tap(Actor actor, float fractionX, float fractionY) {
        Vector2 p = actor.localToStageCoordinates(new Vector2(actor.getWidth() * fractionX, actor.getHeight() * fractionY));
        // Flips y against the fixed 800 px height given to onSurfaceChanged, not against a real
        // surface height.
        int screenX = Math.round(p.x), screenY = Math.round(800 - p.y);
        Gdx.input.getInputProcessor().touchDown(screenX, screenY, 0, Input.Buttons.LEFT);
        Gdx.input.getInputProcessor().touchUp(screenX, screenY, 0, Input.Buttons.LEFT);
        frame();
    }

    /** The first actor on the current screen's stage, depth first, that passes the test. */
    public <T extends Actor> T find(Class<T> type, Predicate<T> test) {
        return find(((JigsawBaseScreen) game.getScreen()).mainStage.getRoot(), type, test);
    }

    /** Whether a label on the current screen shows the text (a toast breaks it into lines). */
    public boolean labelShown(String text) {
        return find(Label.class, label -> label.getText().toString().replaceAll("\\s+", " ").equals(text)) != null;
    }

    /** The first visible button on the current screen whose up image is the given atlas region. */
    public Button findButton(TextureRegion upRegion) {
        return find(Button.class, button -> button.isVisible() && button.getStyle().up instanceof TextureRegionDrawable
                && ((TextureRegionDrawable) button.getStyle().up).getRegion() == upRegion);
    }

    private <T extends Actor> T find(Group group, Class<T> type, Predicate<T> test) {
        for (Actor child : group.getChildren()) {
            if (type.isInstance(child) && test.test(type.cast(child))) return type.cast(child);
            if (child instanceof Group) {
                T found = find((Group) child, type, test);
                if (found != null) return found;
            }
        }
        return null;
    }

    public boolean playUntilScreen(JigsawScreenType screenType, int maxFrames) {
        return playUntil(() -> game.currentScreenType == screenType, maxFrames);
    }
}
