/*
 * Exposes static light, flash and vibra calls that accept their arguments and change nothing on
 * the device.
 */
package com.nokia.mid.ui;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Stand-in for the Nokia device control API; lights and vibra calls do nothing.
 */
public class DeviceControl {
    /**
     * Timer and task-client fields are static, so any state they held would be shared by every
     * caller.
     */
    private static Timer vibraTimer = null;
    private static Timer lightTimer = null;
    private static VibraTimerClient vibraTimerClient = null;
    private static LightTimerClient lightTimerClient = null;

    /**
     * The private constructor leaves the static methods as the only way to use the class.
     */
    private DeviceControl() {
    }

    public static void setLights(int lightIdentifier, int level) {
    }

    public static void flashLights(long duration) {
    }

    public static void startVibra(int intensity, long duration) {
    }

    public static void stopVibra() {
    }


    private static class VibraTimerClient extends TimerTask {
        public final void run() {
        }
    }

    private static class LightTimerClient extends TimerTask {
        public final void run() {
        }
    }
}
