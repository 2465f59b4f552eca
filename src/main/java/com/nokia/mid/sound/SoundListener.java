package com.nokia.mid.sound;

/**
 * Stand-in for the Nokia sound listener interface.
 */
public interface SoundListener {
}
