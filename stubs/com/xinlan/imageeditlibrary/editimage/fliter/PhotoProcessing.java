/*
 * Stand-in for the image-edit library's native filters (no registry serves it), in plain Java:
 * skin smoothing and whitening.
 */
package com.xinlan.imageeditlibrary.editimage.fliter;

import android.graphics.Bitmap;

public class PhotoProcessing {

    /**
     * Changes the bitmap in place: a box blur of radius smooth, then a brightening curve that grows
     * with white. Level 0 leaves that effect out.
     */
    public static void handleSmoothAndWhiteSkin(Bitmap bitmap, int smooth, int white) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        if (smooth > 0) {
            pixels = blur(blur(pixels, w, h, smooth, 1, w), w, h, smooth, w, 1);
        }
        if (white > 0) {
            // v' = log(v * (beta - 1) + 1) / log(beta), on v in [0, 1]
            double beta = white + 1;
            int[] curve = new int[256];
            for (int v = 0; v < 256; v++) {
                curve[v] = (int) Math.round(255 * Math.log(v / 255.0 * (beta - 1) + 1) / Math.log(beta));
            }
            for (int i = 0; i < pixels.length; i++) {
                int p = pixels[i];
                pixels[i] = (p & 0xFF000000) | curve[(p >> 16) & 0xFF] << 16 | curve[(p >> 8) & 0xFF] << 8 | curve[p & 0xFF];
            }
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
    }

    /**
     * One pass of a box blur along lines: step is the distance between neighbours on a line,
     * next the distance between the starts of two lines.
     */
    private static int[] blur(int[] src, int w, int h, int radius, int step, int next) {
        int[] out = new int[src.length];
        int lines = step == 1 ? h : w;
        int length = step == 1 ? w : h;
        for (int line = 0; line < lines; line++) {
            int start = line * next;
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++, n++) {
                    int p = src[start + k * step];
                    a += p >>> 24;
                    r += (p >> 16) & 0xFF;
                    g += (p >> 8) & 0xFF;
                    b += p & 0xFF;
                }
                out[start + i * step] = (a / n) << 24 | (r / n) << 16 | (g / n) << 8 | b / n;
            }
        }
        return out;
    }
}
