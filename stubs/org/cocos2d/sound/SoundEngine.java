/* Stand-in for cocos2d-android (an engine and renderer no registry serves): written from this game's calls; it draws nothing. */
package org.cocos2d.sound;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;

/** Stand-in for the sound device: it opens each raw resource and keeps what would play; no audio. */
public class SoundEngine {
    private static final SoundEngine shared = new SoundEngine();
    private int sound = 0, lastEffect = 0;
    private boolean paused;
    private float volume = 1;

    public static SoundEngine sharedEngine() { return shared; }

    private void open(Context c, int id) {
        try {
            c.getResources().openRawResource(id).close();
        } catch (IOException e) {
            throw new Resources.NotFoundException("raw resource " + id);
        }
    }

    public void preloadSound(Context c, int id) { open(c, id); }

    public void preloadEffect(Context c, int id) { open(c, id); }

    public void playSound(Context c, int id, boolean loop) {
        sound = id;
        paused = false;
    }

    public void playEffect(Context c, int id) {
        lastEffect = id;
    }

    public void pauseSound() { paused = true; }

    public void resumeSound() { paused = false; }

    public void setSoundVolume(float v) { volume = v; }

    /** The music last started (0 for none), whether it is paused, and the volume. */
    public int getSound() { return sound; }

    public boolean isSoundPaused() { return paused; }

    public float getSoundVolume() { return volume; }

    public int getLastEffect() { return lastEffect; }
}
