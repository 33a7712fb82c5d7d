/*
 * Builds an antialiased text paint with fill-and-stroke style and round joins and caps, and owns a
 * DraggableCanvasView whose color applyPaint copies into that paint.
 */
package app.drawing.view;

import android.app.Activity;
import android.graphics.BlendMode;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;

public class TextStyler {
    public TextPaint paint;
    public DraggableCanvasView styledTextView;
    public Activity activity;
    public Typeface typeface;
    public TextStyler(Activity activity) {
        this.activity = activity;
        this.paint = new TextPaint();
        this.paint.setAntiAlias(true);
        this.paint.setDither(false);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeJoin(Paint.Join.ROUND);
        this.paint.setStrokeCap(Paint.Cap.ROUND);
        this.paint.setFilterBitmap(true);
        this.paint.setElegantTextHeight(true);
        if (this.styledTextView != null) {
            int textSize = this.styledTextView.getTxtSize();
            this.paint.setTextSize(textSize);
            applyPaint();
        }
        // styledTextView is created last, and applyPaint reads its color, so applyPaint can be called
        // only after construction.
        this.styledTextView = new DraggableCanvasView(activity.getApplicationContext());
    }

    /**
     * The color is copied and then alpha is forced to 255, so the paint is always opaque while the
     * return value keeps the view's own alpha. For example, a color of 0x80FF0000 paints as
     * 0xFFFF0000 but returns 0x80FF0000.
     */
    public int applyPaint() {
        int textColor = this.styledTextView.getColor();
        this.paint.setColor(textColor);

        this.paint.setAlpha(255);

        // BlendMode exists only from API 29; older versions get the same source-over mode as a
        // Porter-Duff transfer mode.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            this.paint.setBlendMode(BlendMode.SRC_OVER);
        } else {
            this.paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OVER));
        }
        return textColor;
    }
}
