package com.elrenor.home.tool;

import android.graphics.Bitmap;
import android.graphics.Matrix;

/**
 * Bitmap helpers: scaling to a fixed size (share thumbnails) and a box blur (head image background).
 */
public class ImageTool {

    public static Bitmap scaleImg(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        Matrix matrix = new Matrix();
        // Each axis is scaled on its own, so the aspect ratio is not kept: 300x200 to 150x150 uses
        // 0.5 and 0.75.
        matrix.postScale(((float) newWidth) / width, ((float) newHeight) / height);
        return Bitmap.createBitmap(bm, 0, 0, width, height, matrix, true);
    }

    /**
     * Blurs a copy of the bitmap with a box blur of the given radius, run once horizontally and
     * once vertically. The source bitmap is left unchanged.
     */
    public static Bitmap fastblur(Bitmap sentBitmap, int radius) {
        // A mutable ARGB_8888 copy, so setPixels works and the source stays unchanged; a radius
        // below 1 returns this copy unblurred.
        Bitmap bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pix = new int[w * h];
        bitmap.getPixels(pix, 0, w, 0, 0, w, h);
        int[] tmp = new int[w * h];
        blurPass(pix, tmp, w, h, radius, 1, w);
        // The second pass runs down the columns of the first pass's result.
        blurPass(tmp, pix, h, w, radius, w, 1);
        bitmap.setPixels(pix, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * Averages each pixel with its neighbours within radius along one direction. len is the
     * length of a line, lines the number of lines, step the index distance between neighbours and
     * lineStep the index distance between lines.
     */
    private static void blurPass(int[] in, int[] out, int len, int lines, int radius, int step, int lineStep) {
        for (int line = 0; line < lines; line++) {
            int base = line * lineStep;
            for (int i = 0; i < len; i++) {
                int a = 0, r = 0, g = 0, b = 0, n = 0;
                // The window is clipped at the edges and n counts only pixels inside, e.g. radius
                // 2 at i = 0 averages 3.
                for (int k = Math.max(0, i - radius); k <= Math.min(len - 1, i + radius); k++) {
                    int p = in[base + k * step];
                    // >>> keeps alpha in 0..255 instead of going negative.
                    a += p >>> 24;
                    r += (p >> 16) & 0xff;
                    g += (p >> 8) & 0xff;
                    b += p & 0xff;
                    n++;
                }
                // Each mean stays in 0..255, so no masking is needed when repacking.
                out[base + i * step] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
            }
        }
    }
}
