/*
 * Stand-in for GPUImage (its 1.x line is not served, and the library renders with OpenGL, which
 * the host here lacks). It applies the lookup filter on the CPU: the lookup image is 8 x 8 tiles
 * of 64 blue levels; blue picks the two nearest tiles, red and green the point inside each, and
 * the two colours are blended by the fraction of blue between them. Positions are fractions of
 * the lookup image's size, so any size works.
 */
package jp.co.cyberagent.android.gpuimage;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

public class GPUImage {
    private GPUImageLookupFilter filter;

    public GPUImage(Context context) {
    }

    public void setFilter(GPUImageLookupFilter filter) {
        this.filter = filter;
    }

    public Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        int width = bitmap.getWidth(), height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        Bitmap lookup = filter.lookup;
        int lw = lookup.getWidth(), lh = lookup.getHeight();
        int[] table = new int[lw * lh];
        lookup.getPixels(table, 0, lw, 0, 0, lw, lh);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            float r = Color.red(p) / 255f, g = Color.green(p) / 255f;
            float blue = Color.blue(p) / 255f * 63f;
            int low = (int) Math.floor(blue), high = (int) Math.ceil(blue);
            int c1 = sample(table, lw, lh, low, r, g), c2 = sample(table, lw, lh, high, r, g);
            float f = blue - low;
            pixels[i] = Color.argb(Color.alpha(p), mix(Color.red(c1), Color.red(c2), f),
                    mix(Color.green(c1), Color.green(c2), f), mix(Color.blue(c1), Color.blue(c2), f));
        }
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    private static int sample(int[] table, int lw, int lh, int tile, float r, float g) {
        float x = (tile % 8) * 0.125f + 0.5f / lw + (0.125f - 1f / lw) * r;
        float y = (tile / 8) * 0.125f + 0.5f / lh + (0.125f - 1f / lh) * g;
        int px = Math.min(lw - 1, (int) (x * lw)), py = Math.min(lh - 1, (int) (y * lh));
        return table[py * lw + px];
    }

    private static int mix(int a, int b, float f) {
        return Math.round(a + (b - a) * f);
    }
}
