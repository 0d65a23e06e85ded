/*
 * Stand-in for GPUImage's lookup filter (its 1.x line is not served, and the library renders
 * with OpenGL, which the host here lacks). It holds the lookup image that GPUImage applies on
 * the CPU.
 */
package jp.co.cyberagent.android.gpuimage;

import android.graphics.Bitmap;

public class GPUImageLookupFilter {
    Bitmap lookup;

    public void setBitmap(Bitmap bitmap) {
        lookup = bitmap;
    }
}
