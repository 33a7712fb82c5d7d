/*
 * Custom view that draws a shared top-layer bitmap, magnified by pinch zoom when active, and does
 * not keep any touch gesture. The constructor sets up a darkening paint and the zoom and scroll
 * listeners. onSizeChanged builds an off-screen bitmap in the saved background color and schedules
 * a picture refresh. onDraw paints ImageState's top picture through drawTopPicture, scaled when
 * the zoom listener reports a change above 1.0. The picture and its position are static fields on
 * ImageState, so every instance draws the same image.
 */
package com.jalsanix.base_library.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import app.drawing.view.BlankPictureRefresher;
import app.gesture.ScrollGestureListener;
import app.gesture.ZoomGestureListener;
import app.model.ImageState;
import app.util.PreferenceStore;
import app.ads.AdFreeStore;

public class Canvas_SupportView_Syntaxia_Top extends View
{
    /**
     * Draws the top picture rather than strokes: opaque, with rounded joins and caps, and blended
     * with DARKEN so each pixel keeps the darker of the picture and what is already on the canvas.
     */
    public Paint strokePaint;

    public Bitmap backgroundBitmap;
    public Canvas backgroundCanvas;
    /**
     * Color read from preferences, defaulting to AdFreeStore.WHITE, and used to fill
     * backgroundBitmap on every size change.
     */
    public int backgroundColor;

    public ZoomGestureListener zoomListener;

    public ImageState imageState;
    public ScrollGestureListener touchListener;
    public GestureDetector gestureDetector;

    public Activity activity;

    public Canvas_SupportView_Syntaxia_Top(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        backgroundColor = PreferenceStore.getInt(getContext(), "currentBackGroundColor", AdFreeStore.WHITE);
        imageState = new ImageState(getContext());
        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setColor(AdFreeStore.WHITE);
        strokePaint.setAlpha(255);

        // BlendMode exists only from API 29 (Q); older devices get the PorterDuff DARKEN xfermode
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        {
            strokePaint.setBlendMode(BlendMode.DARKEN);
        }
        else
        {
            strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DARKEN));
        }

        zoomListener = new ZoomGestureListener(getContext(), this);
        ScaleGestureDetector scaleDetector = new ScaleGestureDetector(getContext(),
                zoomListener);

        // Zoom range 1.0 to 1.7 in steps of 0.05; onDraw scales only above 1.0, so this view can
        // magnify but not shrink the picture.
        zoomListener.minZoom = 1.0f;
        zoomListener.maxZoom = 1.7f;
        zoomListener.stepSize = 0.05f;

        touchListener = new ScrollGestureListener(getContext(), this);
        gestureDetector = new GestureDetector(getContext(),
                touchListener);
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // Scaling is around the canvas origin, so positions grow too: at zoom 1.5 a picture at
        // topPictureLeft 20 is drawn at x 30. save and restore keep the scale from reaching later
        // drawing on this canvas.
        if (zoomListener.changed && zoomListener.zoom > 1.0f)
        {
            canvas.save();

            canvas.scale(zoomListener.zoom, zoomListener.zoom);
            drawTopPicture(canvas);
            canvas.restore();
        }
        else
        {
            drawTopPicture(canvas);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh)
    {
        super.onSizeChanged(w, h, ow, oh);

        // Each size change creates a new bitmap that matches the view exactly and replaces the
        // previous one.
        backgroundBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        backgroundBitmap.eraseColor(backgroundColor);
        backgroundCanvas = new Canvas(backgroundBitmap);

        String currentBackGroundPicture = PreferenceStore.getString(getContext(), "currentBackGroundPicture", "blank");
        // The refresh is posted 100 ms later on this thread's looper instead of running now, and
        // gets this view and the saved picture name ("blank" when none is stored).
        Handler handler = new Handler(Looper.myLooper());
        handler.postDelayed(new BlankPictureRefresher(Canvas_SupportView_Syntaxia_Top.this, currentBackGroundPicture), 100);
    }

    /**
     * Draws nothing until ImageState.topPictureBitmap is set.
     */
    public void drawTopPicture(Canvas cs)
    {
        if (ImageState.topPictureBitmap != null)
        {
            cs.drawBitmap(ImageState.topPictureBitmap, ImageState.topPictureLeft, ImageState.topPictureTop, strokePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);

        // Returning false means this view never keeps a gesture, so later events of that gesture
        // are not delivered to it.
        return false;
    }
}
