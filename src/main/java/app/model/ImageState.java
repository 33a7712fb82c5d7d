package app.model;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Holds the state of the image currently in use.
 */
public class ImageState {

    public Context context;
    /**
     * The size, quality and offset fields and both bitmaps are static, so every ImageState shares
     * them; only context and the flags are per instance.
     */
    public static int maxWidth = 0;
    public static int maxHeight = 0;
    public static int quality = 0;
    public static int offsetX = 0;
    public static int offsetY = 0;
    public boolean isDirty;

    public static Bitmap previewBitmap;
    public static Bitmap thumbnailBitmap;
    public boolean isLoaded;

    public ImageState(Context context) {
        this.context = context;
        this.isLoaded = false;
    }

}
