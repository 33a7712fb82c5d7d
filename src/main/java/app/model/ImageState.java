package app.model;

import android.content.Context;
import android.graphics.Bitmap;

/**
 * Holds the state of the image currently in use.
 */
public class ImageState {

    public Context context;
    /**
     * The colour and offset fields and both bitmaps are static, so every ImageState shares
     * them; only context and the flags are per instance.
     */
    public static int pendingBackgroundColor = 0;
    public static int topPictureLeft = 0;
    public static int topPictureTop = 0;
    public static int offsetX = 0;
    public static int offsetY = 0;
    public boolean useBlankImage;

    public static Bitmap topPictureBitmap;
    public static Bitmap backgroundPictureBitmap;
    public boolean isLoaded;

    public ImageState(Context context) {
        this.context = context;
        this.isLoaded = false;
    }

}
