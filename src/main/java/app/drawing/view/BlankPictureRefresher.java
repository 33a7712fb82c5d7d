/*
 * Repaints the top canvas view's background bitmap with its background color. For a blank picture
 * that is not yet loaded, it also loads a picture, scales it to fit that bitmap and records where
 * the picture sits. The scaled bitmap and its left and top offsets are kept in static fields of
 * ImageState, so every view and every run shares them. When the bitmap is set and both offsets are
 * non-zero, a run reuses the stored picture instead of loading it again. The view is invalidated
 * at the end of every run so the cleared background is redrawn.
 */
package app.drawing.view;

import app.util.PreferenceStore;
import android.content.Context;
import android.graphics.Bitmap;

import app.model.ImageState;
import app.ads2.ImageFileUtil;
import app.ads2.ScreenLayout;

import com.jalsanix.base_library.view.Canvas_SupportView_Syntaxia_Top;

import java.util.ArrayList;
import java.util.List;

public class BlankPictureRefresher implements Runnable {
    public final Canvas_SupportView_Syntaxia_Top view;
    public final String imagePath;
    public BlankPictureRefresher(Canvas_SupportView_Syntaxia_Top topCanvasView, String imagePath) {
        this.view = topCanvasView;
        this.imagePath = imagePath;
    }

    @Override
    public void run() {
        // Filling with one color overwrites the whole background bitmap, so anything drawn on it
        // before is erased on every run, whether the picture is blank or not.
        this.view.backgroundCanvas.drawColor(this.view.backgroundColor);
        if (this.imagePath.contains("blank")) {
            ImageState picture = this.view.imageState;
            if (!picture.isLoaded) {
                Bitmap bitmap = this.view.backgroundBitmap;
                Bitmap loadedPicture = null;
                if (ImageState.topPictureBitmap == null || ImageState.topPictureLeft == 0 || ImageState.topPictureTop == 0) {
                    Context ctx = picture.context;
                    // The saved picture location picks the source. When nothing is saved, it falls
                    // back to the default blank asset path.
                    String catUri = PreferenceStore.getString(
                            ctx,
                            "currentCatAppUri",
                            "artist/default_image/0_default_blank_picture.webp"
                    );
                    // This flag takes priority over the saved location and loads the default blank
                    // asset.
                    if (picture.useBlankImage) {
                        ImageState.topPictureBitmap = ImageFileUtil.loadAssetBitmap(
                                ctx,
                                "artist/default_image/0_default_blank_picture.webp"
                        );
                    } else if (catUri.toLowerCase().contains("coloring_images/categories")
                            || catUri.toLowerCase().contains("artist/default_image/0_default_blank_picture.webp")) {
                        ImageState.topPictureBitmap = ImageFileUtil.loadAssetBitmap(ctx, catUri);
                    } else if (catUri.toLowerCase().contains("user_own_image") && ImageState.topPictureBitmap == null) {
                        // A user image is read from a file path rather than from assets, and only
                        // when nothing is cached; a bitmap that is already cached is kept and
                        // scaled again below.
                        ImageState.topPictureBitmap = ImageFileUtil.decodeBitmapFile(catUri);
                    }
                    // If no branch loaded anything and nothing was cached, the bitmap is still
                    // null, the fitting is skipped and no offsets are stored.
                    if (ImageState.topPictureBitmap != null) {
                        ImageState.topPictureBitmap.setHasAlpha(true);
                        Bitmap sourcePicture = ImageState.topPictureBitmap;
                        List<Integer> bounds = new ArrayList<>();
                        int bw = bitmap.getWidth();
                        int bh = bitmap.getHeight();
                        int pw = ScreenLayout.dpToPx(ctx, sourcePicture.getWidth());
                        int ph = ScreenLayout.dpToPx(ctx, sourcePicture.getHeight());
                        float pa = ScreenLayout.aspectRatio(pw, ph);
                        float ba = ScreenLayout.aspectRatio(bw, bh);
                        // Fit the picture into the background bitmap while keeping its aspect ratio
                        float scaledWidth;
                        float scaledHeight;
                        // The 0.02 margin treats nearly equal ratios as equal and stretches the
                        // picture to the full bitmap; otherwise the picture is scaled by height or
                        // by width. For example, in the height branch a 1000x800 bitmap and a
                        // 500x500 picture give scale 1.6, an 800x800 result, and offsets of 100
                        // and 0.
                        if (ba < pa - 0.02f) {
                            float scale = bh / (float) ph;
                            scaledWidth = pw * scale;
                            scaledHeight = ph * scale;
                        } else if (ba > pa + 0.02f) {
                            float scale = bw / (float) pw;
                            scaledWidth = pw * scale;
                            scaledHeight = ph * scale;
                        } else {
                            scaledWidth = bw;
                            scaledHeight = bh;
                        }
                        float offsetX = (bw - scaledWidth) / 2.0f;
                        float offsetY = (bh - scaledHeight) / 2.0f;
                        // The list holds width, height, x offset and y offset in that order, and
                        // the index reads below depend on that order.
                        bounds.add(Math.round(scaledWidth));
                        bounds.add(Math.round(scaledHeight));
                        bounds.add(Math.round(offsetX));
                        bounds.add(Math.round(offsetY));
                        int targetW = bounds.get(0);
                        int targetH = bounds.get(1);
                        // The scaled copy replaces the cached bitmap, and filtering is on for
                        // smoother resampling.
                        ImageState.topPictureBitmap = Bitmap.createScaledBitmap(
                                ImageState.topPictureBitmap,
                                targetW,
                                targetH,
                                true
                        );
                        // Stores the x and y offsets, which are what the zero
                        // check above tests.
                        ImageState.topPictureLeft = bounds.get(2);
                        ImageState.topPictureTop = bounds.get(3);
                        loadedPicture = ImageState.topPictureBitmap;
                    }
                } else {
                    loadedPicture = ImageState.topPictureBitmap;
                }
                // isLoaded is set only when a picture is available, so a failed load leaves it
                // false and the next run tries again.
                if (loadedPicture != null) {
                    this.view.imageState.isLoaded = true;
                }
            }
        }
        this.view.invalidate();
    }
}
