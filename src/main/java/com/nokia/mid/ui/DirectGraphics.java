/*
 * Wraps a standard lcdui Graphics so code written against DirectGraphics can run. drawImage
 * forwards to the wrapped Graphics with the anchor intact. Colour, triangle, polygon and pixel
 * methods do nothing, and the alpha and native-format queries return -1. The constants mirror the
 * flip, rotation and pixel-format identifiers that callers pass in.
 */
package com.nokia.mid.ui;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Stand-in for the Nokia DirectGraphics API; only drawImage does real work.
 */
public class DirectGraphics {
    /**
     * Public, so callers can reach the underlying Graphics directly; drawImage dereferences it
     * without a null check.
     */
    public Graphics gp;
    /**
     * The flip flags are separate bits (8192 is 1<<13 and 16384 is 1<<14), so they can be combined
     * with |; the rotations are plain degree counts.
     */
    public static final int FLIP_HORIZONTAL = 8192;
    public static final int FLIP_VERTICAL = 16384;
    public static final int ROTATE_90 = 90;
    public static final int ROTATE_180 = 180;
    public static final int ROTATE_270 = 270;
    public static final int TYPE_BYTE_1_GRAY_VERTICAL = -1;
    /**
     * Format identifiers echo their bit layout, e.g. 565 for 5-6-5 RGB and 8888 for 8-8-8-8 ARGB.
     */
    public static final int TYPE_BYTE_1_GRAY = 1;
    public static final int TYPE_BYTE_2_GRAY = 2;
    public static final int TYPE_BYTE_4_GRAY = 4;
    public static final int TYPE_BYTE_8_GRAY = 8;
    public static final int TYPE_BYTE_332_RGB = 332;
    public static final int TYPE_USHORT_4444_ARGB = 4444;
    public static final int TYPE_USHORT_444_RGB = 444;
    public static final int TYPE_USHORT_555_RGB = 555;
    public static final int TYPE_USHORT_1555_ARGB = 1555;
    public static final int TYPE_USHORT_565_RGB = 565;
    public static final int TYPE_INT_888_RGB = 888;
    public static final int TYPE_INT_8888_ARGB = 8888;

    public DirectGraphics(Graphics g) {
        this.gp = g;
    }

    public int getAlphaComponent() {
        return -1;
    }

    public void setARGBColor(int argb) {
    }

    /**
     * Draws the image at (x, y); the manipulation is ignored.
     */
    public void drawImage(Image img, int x, int y, int anchor, int manipulation) {
        // The anchor passes through unchanged, so TOP|LEFT still puts the image's top-left corner
        // at (x, y).
        gp.drawImage(img, x, y, anchor);
    }

    public void drawTriangle(int x0, int y0, int x1, int y1, int x2,
            int y2, int argb) {
    }

    public void fillTriangle(int x0, int y0, int x1, int y1, int x2, int y2,
            int argb) {
    }

    public void drawPolygon(int X_Path[], int xOffset, int Y_Path[], int yOffset,
            int nVertexes, int argb) {
    }

    public void fillPolygon(int X_Path[], int xOffset, int Y_Path[], int yOffset,
            int nVertexes, int argb) {
    }

    public void drawPixels(int[] pixels, boolean transparency, int offset,
            int scanlength, int x, int y, int width, int height,
            int processAlpha, int format) {
    }

    public void getPixels(int[] rgbData, int offset, int scanlength, int x,
            int y, int width, int height, int format) {
    }

    public void getPixels(byte[] rgb, byte[] alpha, int offset, int scanlength,
            int x, int y, int width, int height, int format) {
    }

    public void getPixels(short[] rgbData, int offset, int scanlength, int x,
            int y, int width, int height, int format) {
    }

    public void drawPixels(byte[] rgb, byte[] alpha, int offset, int scanlength,
            int x, int y, int width, int height, int manipulation, int format) {
    }

    public void drawPixels(short[] rgb, boolean transparency, int offset,
            int scanlength, int x, int y, int width, int height,
            int manipulation, int format) {
    }

    /**
     * The fixed -1 matches the vertical one-bit gray constant rather than a real native format.
     */
    public int getNativePixelFormat() {
        return -1;
    }
}
