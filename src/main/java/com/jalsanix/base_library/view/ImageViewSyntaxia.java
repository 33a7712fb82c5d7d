/*
 * Image view that is resized by pinch zoom or moved on finger lift, depending on the drawingMode
 * preference. onTouchEvent feeds the scale detector in the three screen-zoom modes and otherwise
 * passes the lift position to the pan listener. onDraw then turns a changed zoom into new layout
 * sizes. The first onDraw captures the base size, pan bounds and screen limits, so zooming relies
 * on one draw having happened. A view marked as the main picture takes all touches and does
 * nothing with them.
 */
package com.jalsanix.base_library.view;

import androidx.appcompat.widget.AppCompatImageView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import app.ads2.ScreenLayout;
import app.gesture.PanGestureListener;
import app.gesture.ZoomGestureListener;
import app.util.PreferenceStore;

public class ImageViewSyntaxia extends AppCompatImageView
{
    public Bitmap bitmap;
    public int defaultWidth;
    public int defaultHeight;

    /**
     * Size values set and read only through the accessors below; this class itself never uses
     * them.
     */
    public float currentImageWidth;
    public float currentImageHeight;
    public float minWidth;
    public float minHeight;

    public int currentDrawable;
    public int currentListId;

    public boolean initialized;
    public boolean mainPicture;

    /**
     * Base pixel size taken from the layout params on the first draw; each zoom multiplies these,
     * so zoom is absolute, not cumulative.
     */
    public int currentWidth;
    public int currentHeight;

    /**
     * Filled by getLocationOnScreen: index 0 holds x and index 1 holds y, in screen pixels.
     */
    public int[] screenLocation;

    /**
     * Set after the first finger lift, so only that one pan uses raw screen coordinates.
     */
    public boolean firstTouchCaptured = false;

    // zooming approach
    public ZoomGestureListener zoomListener;
    public ScaleGestureDetector scaleDetector;

    // Resize and drag approach
    public PanGestureListener imageTouchHandler;

    public ImageViewSyntaxia(Context context, AttributeSet attrs)
    {
        super(context, attrs);

        initialized = false;
        currentListId = 0;

        screenLocation = new int[2];

        zoomListener = new ZoomGestureListener(getContext(), this);
        scaleDetector = new ScaleGestureDetector(getContext(),
                zoomListener);

        // Zoom range 0.4 to 2.0 in steps of 0.1, so this view can shrink as well as grow.
        zoomListener.minZoom = 0.4f;
        zoomListener.maxZoom = 2.0f;
        zoomListener.stepSize = 0.1f;

        // Screen size is converted from dp to pixels and passed, with the view's screen position,
        // to the pan listener.
        int screenWidth = ScreenLayout.dpToPx(getContext(), getContext().getResources().getConfiguration().screenWidthDp);
        int screenHeight = ScreenLayout.dpToPx(getContext(), getContext().getResources().getConfiguration().screenHeightDp);

        getLocationOnScreen(screenLocation);

        imageTouchHandler = new PanGestureListener(getContext(), this, screenLocation[0], screenLocation[1], screenWidth, screenHeight);
        imageTouchHandler.setBounds(getLeft(), getTop(), getRight(), getBottom());
        GestureDetector gestureDetector = new GestureDetector(getContext(),
                imageTouchHandler);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        super.onTouchEvent(event);

        // Returns true before anything else, so the main picture keeps receiving the gesture but
        // neither zooms nor moves.
        if (mainPicture)
        {
            return true;
        }

        float x = event.getX();
        float y = event.getY();

        boolean performingZoom = false;

        // The mode is re-read from preferences on every event; any other value, including the
        // default, falls through to panning.
        String drawingMode = PreferenceStore.getString(getContext(), "drawingMode", "drawingModeWrite");

        switch (drawingMode)
        {
            case "screenZoomStart":
            case "screenZoomIn":
            case "screenZoomOut":
                performingZoom = true;
        }

        if (performingZoom)
        {
            scaleDetector.onTouchEvent(event);

            // Invalidating makes onDraw run, which is where a zoom change becomes a layout size
            // change.
            invalidate();
        }
        else // if user not performing zoom and decide to move with a single finger
        {
            // Only ACTION_UP moves the view, to where the finger lifted; down and move events do
            // nothing in this branch.
            if (event.getAction() == MotionEvent.ACTION_UP)
            {
                imageTouchHandler.setBounds(getLeft(), getTop(), getRight(), getBottom());
                x = event.getX();
                y = event.getY();

                // the first captured touch uses screen coordinates
                if (!firstTouchCaptured)
                {
                    x = event.getRawX();
                    y = event.getRawY();

                    firstTouchCaptured = true;
                }

                imageTouchHandler.setBounds(getLeft(), getTop(), getRight(), getBottom());
                imageTouchHandler.pan(x, y);
            }
        }

        // Consuming every event keeps the rest of the gesture, including its ACTION_UP, coming to
        // this view.
        return true;
    }

    @Override
    public void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);

        // One-time setup on first draw. The base size is the raw layout param value, so it is a
        // real size only when the layout gives one in pixels.
        if (!initialized)
        {
            initialized = true;
            ViewGroup.LayoutParams myParam = getLayoutParams();

            // set initial width, height
            currentWidth = myParam.width;
            currentHeight = myParam.height;

            imageTouchHandler.setBounds(0, 0, currentWidth, currentHeight);

            int screenWidth = ScreenLayout.dpToPx(getContext(), getContext().getResources().getConfiguration().screenWidthDp);
            int screenHeight = ScreenLayout.dpToPx(getContext(), getContext().getResources().getConfiguration().screenHeightDp);

            getLocationOnScreen(screenLocation);

            // RectF takes left, top, right and bottom, so the limits run from the view's screen
            // position to the full screen width and height.
            imageTouchHandler.limits = new RectF(screenLocation[0], screenLocation[1], screenWidth, screenHeight);
        }

        // Example: base 300 x 200 at zoom 1.5 becomes 450 x 300. Clearing changed makes each zoom
        // step resize once; setLayoutParams requests a new layout.
        if (zoomListener.changed && zoomListener.zoom >= zoomListener.minZoom)
        {
            ViewGroup.LayoutParams myParam = getLayoutParams();

            int imageWidth = Math.round(currentWidth * zoomListener.zoom);
            int imageHeight = Math.round(currentHeight * zoomListener.zoom);

            myParam.width = imageWidth;
            myParam.height = imageHeight;

            setLayoutParams(myParam);
            zoomListener.changed = false;
        }

        // Clears the pan listener's dirty flag once the frame after a pan has been drawn.
        if (imageTouchHandler.dirty)
        {
            imageTouchHandler.dirty = false;
        }
    }

    /**
     * Converts the current layout width, not the base width, from pixels to dp.
     */
    public int currentWidthDp()
    {
        ViewGroup.LayoutParams myParam = getLayoutParams();

        int imageWidth = myParam.width;

        int imageWidthDp = ScreenLayout.pxToDp(getContext(), imageWidth);

        return imageWidthDp;
    }

    public Bitmap getBitmap()
    {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap)
    {
        this.bitmap = bitmap;
    }

    public int getImageDefaultWidth()
    {
        return defaultWidth;
    }

    public void setImageDefaultWidth(int defaultWidth)
    {
        this.defaultWidth = defaultWidth;
    }

    public int getImageDefaultHeight()
    {
        return defaultHeight;
    }

    public void setImageDefaultHeight(int defaultHeight)
    {
        this.defaultHeight = defaultHeight;
    }

    public int getCurrentDrawable()
    {
        return currentDrawable;
    }

    public void setCurrentDrawable(int currentDrawable)
    {
        this.currentDrawable = currentDrawable;
    }

    public void setImageCurrentWidth(float currentImageWidth)
    {
        this.currentImageWidth = currentImageWidth;
    }

    public void setImageCurrentHeight(float currentImageHeight)
    {
        this.currentImageHeight = currentImageHeight;
    }

    public int getCurrentListId()
    {
        return currentListId;
    }

    public void setCurrentListId(int currentListId)
    {
        this.currentListId = currentListId;
    }

    public float getImageCurrentWidth()
    {
        return currentImageWidth;
    }

    public float getImageCurrentHeight()
    {
        return currentImageHeight;
    }

    public float getImageMinWidth()
    {
        return minWidth;
    }

    public void setImageMinWidth(float width)
    {
        this.minWidth = width;
    }

    public float getImageMinHeight()
    {
        return minHeight;
    }

    public void setImageMinHeight(float height)
    {
        this.minHeight = height;
    }

    public void setMainPicture(boolean mainPicture)
    {
        this.mainPicture = mainPicture;
    }
}
