/*
 * Paints the background layer: a bitmap the size of the view filled with a solid colour, with an
 * optional asset picture drawn over it. The picture and a pending colour live in static ImageState
 * fields shared with other code. onSizeChanged builds both before onDraw needs them, and
 * setActivity must come first so that load failures can show a snackbar.
 */
package com.jalsanix.base_library.view;

import com.jalsanix.artist_greeting_card.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

import app.ads.AdFreeStore;
import app.resources.StringResources;
import app.model.ImageState;
import app.ads2.ImageFileUtil;
import app.ads2.SnackbarHelper;
import app.util.PreferenceStore;

public class Canvas_SupportView_Syntaxia_Bg extends View{

    public Activity activity;
    /**
     * Read once at construction, with white as the default.
     */
    public int backgroundColor = PreferenceStore.getInt(getContext(),"currentBackGroundColor", AdFreeStore.WHITE);
    public Bitmap bgBitmap;
    public Canvas bgCanvas;

    public Canvas_SupportView_Syntaxia_Bg(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

    }

    /**
     * The colour is only stored; bgBitmap is filled in onSizeChanged, so nothing changes on screen
     * until the next resize.
     */
    public void setGreetingCardCanvasBgColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    /**
     * The second try swaps ".webp" for ".png" in the stored name, and the third swaps ".png" for
     * ".jpg" in that same stored name. The result is stretched to bgBitmap's size without
     * filtering, so bgBitmap must already exist.
     */
    public Bitmap getBackgroundPicture() {

        String backgroundPicture = PreferenceStore.getString(getContext(), "currentBackGroundPicture"
                , "artist/default_image/0_default_blank_picture.webp");

        Bitmap bitmapToDraw = ImageFileUtil.loadAssetBitmap(getContext(), backgroundPicture);
        if(bitmapToDraw == null){
            bitmapToDraw = ImageFileUtil
                    .loadAssetBitmap(getContext(), backgroundPicture.replace(".webp",".png"));
        }
        if(bitmapToDraw == null){
            bitmapToDraw = ImageFileUtil
                    .loadAssetBitmap(getContext(), backgroundPicture.replace(".png",".jpg"));
        }

        if (bitmapToDraw != null) {
            bitmapToDraw = Bitmap.createScaledBitmap(bitmapToDraw, bgBitmap.getWidth(), bgBitmap.getHeight(), false);
        }
        ImageState.offsetX = 0;
        ImageState.offsetY = 0;

        if (bitmapToDraw == null) {

            SnackbarHelper.showSnackbar(this.activity, activity.findViewById(R.id.parent_view), activity.getString(StringResources.error_loading_image_for_bg), activity.getString(StringResources.action_ok), Snackbar.LENGTH_LONG);
            return null;
        }

        return bitmapToDraw;

    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(bgBitmap,0,0,null);

        // A picture that could not be loaded leaves the colour alone.
        if(ImageState.backgroundPictureBitmap != null)
            canvas.drawBitmap(ImageState.backgroundPictureBitmap,0,0,null);

    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types
        bgBitmap = Bitmap.createBitmap(w, h, conf); // this creates a MUTABLE BITMAP
        // A nonzero pending colour takes over and is reset to 0 further down, so 0 means none is
        // pending.
        if(ImageState.pendingBackgroundColor != 0){
            backgroundColor = ImageState.pendingBackgroundColor;
        }
        bgBitmap.eraseColor(backgroundColor);
        bgCanvas = new Canvas(bgBitmap);
        bgCanvas.drawColor(backgroundColor);

        // Null when loading failed, which makes onDraw skip the picture.
        ImageState.backgroundPictureBitmap = getBackgroundPicture();
        ImageState.pendingBackgroundColor = 0;

    }

    /**
     * Returning false leaves touches for the views that handle them.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        super.onTouchEvent(event);

        return false;

    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

}
