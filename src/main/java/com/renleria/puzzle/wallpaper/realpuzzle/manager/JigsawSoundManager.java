/*
 * Loads and plays the game's sound effects through libGDX, with every play going through
 * playSoundWithVolume, which checks the sound-effects preference and posts the play call to the
 * rendering thread. initializeSounds must run before the button, save or match-end sounds are
 * played; until then those fields are null, so playing them only logs a message. The eight snap
 * sounds load lazily on the first snap.
 */
package com.renleria.puzzle.wallpaper.realpuzzle.manager;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.renleria.puzzle.wallpaper.realpuzzle.JigsawGame;

import java.util.Random;

public class JigsawSoundManager {
    /**
     * Seeded from the clock, so the order of snap sounds differs between runs.
     */
    private final Random rand = new Random(System.currentTimeMillis());
    private final JigsawGame jigsawGame;
    private Sound[] soundInterlock = new Sound[8];
    private Sound soundClickButton;
    private Sound soundSavePhoto;
    private Sound soundMatchEnd;

    public JigsawSoundManager(JigsawGame jigsawGame) {
        this.jigsawGame = jigsawGame;
    }

    public void initializeSounds() {
        soundClickButton = Gdx.audio.newSound(Gdx.files.internal("sfx/button_press.mp3"));
        soundSavePhoto = Gdx.audio.newSound(Gdx.files.internal("sfx/save_photo.mp3"));
        soundMatchEnd = Gdx.audio.newSound(Gdx.files.internal("sfx/win_game.mp3"));
    }

    public void playButtonSound() {
        playSound(soundClickButton);
    }

    public void playMatchEndSound() {
        playSound(soundMatchEnd);
    }

    public void playSavePhotoSound() {
        playSound(soundSavePhoto);
    }

    public void loadSnapSoundIfApplicable() {
        // All eight slots are filled together, so a null first slot means none are loaded yet.
        if (soundInterlock[0] == null) {
            // Load sound...
            for (int i = 0; i < soundInterlock.length; i++) {
                // The name is built as "0" plus i + 1, giving jig_lock_01 to jig_lock_08, which
                // only holds while the array has fewer than 10 slots.
                soundInterlock[i] = Gdx.audio.newSound(Gdx.files.internal("sfx/jig_lock_0" + (i + 1) + ".mp3"));
            }
        }
    }

    /**
     * Plays one of the snap sounds at random, loading them first if needed.
     */
    public void playSnapSound() {
        loadSnapSoundIfApplicable();

        // nextInt(8) yields 0 to 7, always a valid index.
        playSound(soundInterlock[rand.nextInt(soundInterlock.length)]);
    }

    /**
     * Plays the sound at full volume if sound effects are on.
     *
     * @param soundObj
     */
    public void playSound(Sound soundObj) {
        if (jigsawGame.prefsManager.isSoundEffectsOn()) {
            playSoundWithVolume(soundObj, 1.0f);
        }
    }

    /**
     * Plays the sound with the given volume, posted to the rendering thread.
     *
     * @param soundObj
     */
    public void playSoundWithVolume(final Sound soundObj, final float volume) {
        // The preference is checked here as well, so callers that skip playSound still respect the
        // setting.
        if (soundObj == null) {
            Gdx.app.log(this.getClass().getName(), "playSoundWithVolume: Sound null??");
        } else if (jigsawGame.prefsManager.isSoundEffectsOn()) {
            Gdx.app.postRunnable(new Runnable() {
                @Override
                public void run() {
                    soundObj.play(volume);
                }
            });
        }
    }
}
