package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class DirectUtils {
    private DirectUtils() {
    }

    public static DirectGraphics getDirectGraphics(Graphics graphics) {
        return new DirectGraphics(graphics);
    }

    public static Image createImage(byte[] buffer, int offset, int length) {
        // The bytes are decoded as an encoded image; MIDP makes the result immutable.
        return Image.createImage(buffer, offset, length);
    }

    /**
     * Creates a blank mutable image of the given size; the color is ignored.
     */
    public static Image createImage(int width, int height, int argb) {
        // A new MIDP mutable image starts filled white, whatever argb holds.
        return Image.createImage(width, height);
    }
}
