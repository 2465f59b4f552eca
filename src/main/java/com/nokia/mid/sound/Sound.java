/*
 * Offers Nokia-style tone and sampled-sound constructors, playback, gain and listener methods that
 * produce no sound; gain, state and concurrency queries answer -1.
 */
package com.nokia.mid.sound;

/**
 * Stand-in for the Nokia sound API; every operation is a no-op.
 */
public class Sound {
    public Sound(int frequency, long durations) {
    }

    public Sound(byte[] soundData, int type) {
    }

    public void init(int frequency, long duration) {
    }

    public void init(byte[] soundData, int type) {
    }

    public void play(int loop) {
    }

    public void resume() {
    }

    public void stop() {
    }

    public void setGain(int gain) {
    }

    public int getGain() {
        return -1;
    }

    public int getState() {
        return -1;
    }

    /**
     * The new array has one element that defaults to 0, so callers see a one-entry format list.
     */
    public static int[] getSupportedFormats() {
        return new int[1];
    }

    public static int getConcurrentSoundCount(int format) {
        return -1;
    }

    public void release() {
    }

    public void setSoundListener(SoundListener soundListener) {
    }
}
