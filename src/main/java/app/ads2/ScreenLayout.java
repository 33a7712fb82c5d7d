/*
 * Derives on-screen sizes in pixels from the configuration's screen size in dp and the display
 * density, and stores most results in public static fields that other code reads.
 * computeContentSize fills contentWidth and contentHeight, and applyContentSize and
 * computeColumnLayout run it first when contentWidth is still 0, then build on those values.
 * sizeDialogView and computeGridSizes work straight from the screen size: the first sets a view's
 * layout params, and the second fills spanCount, padding, itemWidth and itemHeight.
 * buildStyledText and loadTypeface turn a DraggableCanvasView's style flags, color, size and font
 * name into spans and a Typeface.
 */
package app.ads2;

import com.jalsanix.artist_greeting_card.R;
import androidx.core.content.res.ResourcesCompat;
import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.FrameLayout;

import app.drawing.view.DraggableCanvasView;

/**
 * Calculates sizes to fit content on the screen,
 * with aspect ratio and dp/px conversions.
 */
public class ScreenLayout {
    /**
     * Shared results, in px except the two counts; each compute method overwrites its own set, and
     * a contentWidth of 0 is read as not yet computed.
     */
    public static int contentWidth;
    public static int contentHeight;
    public static int columnCount;
    public static int cellWidth;
    public static int rowHeight;
    public static int minColumnWidth;
    public static int padding;
    public static int spanCount;
    public static int itemWidth;
    public static int itemHeight;


    /**
     * Returns second over first in float, so aspectRatio(1080, 1920) is about 1.778; a zero first
     * argument gives Infinity or NaN instead of an exception.
     */
    public static float aspectRatio(int firstDimension, int secondDimension) {
        return (float) secondDimension / firstDimension;
    }

    /**
     * Rounds to the nearest pixel: 100 dp at density 2.625 is 262.5, which Math.round makes 263.
     */
    public static int dpToPx(Activity activity, int dp) {
        float density = activity.getApplicationContext().getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    public static int dpToPx(Context context, int dp) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Inverse of dpToPx, also rounded: 263 px at 2.625 gives 100 dp.
     */
    public static int pxToDp(Activity activity, int px) {
        float density = activity.getApplicationContext().getResources().getDisplayMetrics().density;
        return Math.round(px / density);
    }

    public static int pxToDp(Context context, int px) {
        float density = context.getResources().getDisplayMetrics().density;
        return Math.round(px / density);
    }

    /**
     * Builds a copy of the item's text with whole-range spans for each style set on it;
     * SPAN_INCLUSIVE_INCLUSIVE makes text added at either end take the same styles.
     */
    public static SpannableStringBuilder buildStyledText(DraggableCanvasView item) {
        SpannableStringBuilder editable = new SpannableStringBuilder(item.getText());
        int last = editable.length();

        // Drops any spans the copied text already carried, so only the item's current settings
        // below apply.
        editable.clearSpans();

        if (item.bold && item.italic) {
            editable.setSpan(new StyleSpan(Typeface.BOLD_ITALIC), 0, last, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        if (item.bold) {
            editable.setSpan(new StyleSpan(Typeface.BOLD), 0, last, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        if (item.italic) {
            editable.setSpan(new StyleSpan(Typeface.ITALIC), 0, last, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        if (item.underlined) {
            editable.setSpan(new UnderlineSpan(), 0, last, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // A color of 0 counts as unset and leaves the default text color.
        if (item.getColor() != 0) {
            editable.setSpan(new ForegroundColorSpan(item.getColor()), 0, last, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }

        // Sizes of 0 or below are skipped; AbsoluteSizeSpan with an int takes pixels.
        if (item.getTxtSize() > 0) {
            editable.setSpan(new AbsoluteSizeSpan(item.getTxtSize()), 0, last, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        }


        return editable;
    }

    public static Typeface loadTypeface(Context context, DraggableCanvasView item) {

        // A name matching no case keeps this roboto_regular default, and a null name makes the
        // string switch throw NullPointerException.
        int res = R.font.roboto_regular;

        switch (item.getFont()) {

            case "roboto_regular":
                res = R.font.roboto_regular;
                break;

            case "roboto_italic":
                res = R.font.roboto_italic;
                break;


            case "roboto_light":
                res = R.font.roboto_light;
                break;

            case "open_sans_regular":
                res = R.font.open_sans_regular;
                break;

            case "open_sans_condensed":
                res = R.font.open_sans_condensed;
                break;

            case "dancing_script":
                res = R.font.dancing_script;
                break;

            case "monte_carlo":
                res = R.font.monte_carlo;
                break;

            case "monoton":
                res = R.font.monoton;
                break;

            case "pacifico":
                res = R.font.pacifico;
                break;

            case "parisienne":
                res = R.font.parisienne;
                break;

            case "sacramento":
                res = R.font.sacramento;
                break;

            case "niconne":
                res = R.font.niconne;
                break;

            case "tangerine":
                res = R.font.tangerine;
                break;

            case "tourney":
                res = R.font.tourney;
                break;

            case "style_script":
                res = R.font.style_script;
                break;

            case "itim":
                res = R.font.itim;
                break;

        }

        return ResourcesCompat.getFont(context, res);
    }

    /**
     * The box is 90% of the screen width. In landscape its height keeps the screen ratio, so
     * 1920×1080 px gives 1728×972. In portrait the height is that width divided by the ratio, so
     * 1080×1920 gives 972×547.
     */
    public static void computeContentSize(Activity activity) {

        int width = activity.getResources().getConfiguration().screenWidthDp;
        int height = activity.getResources().getConfiguration().screenHeightDp;

        int pWidth = dpToPx(activity, width);
        int pHeight = dpToPx(activity, height);

        float aspectRatio = aspectRatio(pWidth, pHeight);

        float newWidth = pWidth - (.1f * pWidth);

        contentWidth = Math.round(newWidth);

        if (pWidth > pHeight) {
            float newHeight = newWidth * aspectRatio;
            contentHeight = Math.round(newHeight);

        } else {
            float newHeight = newWidth / aspectRatio;
            contentHeight = Math.round(newHeight);

        }

    }

    /**
     * Sizes a dialog's root view from the screen size in dp; its layout params must be
     * FrameLayout.LayoutParams or the cast throws ClassCastException.
     */
    public static void sizeDialogView(Activity activity, View view) {
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

        int pWidth;
        int pHeight;

        int width = activity.getResources().getConfiguration().screenWidthDp;
        int height = activity.getResources().getConfiguration().screenHeightDp;


        if (width > height) {
            // Wide landscape screens get a fixed 680×408 dp box, with the height cut to the screen
            // height when that is 408 dp or less.
            if (width > 680) {
                pWidth = dpToPx(activity, 680);
                pHeight = dpToPx(activity, 408);

                if (height <= 408) {
                    pHeight = dpToPx(activity, height);
                }


            } else {
                // Narrower landscape screens get 90% of the width and 99% of the height: 640×360
                // dp at density 3 gives 1728×1069 px.
                pWidth = dpToPx(activity, width);
                pHeight = dpToPx(activity, height);

                float newWidth = pWidth - (.1f * pWidth);
                pWidth = Math.round(newWidth);

                float newHeight = pHeight - (.01f * pHeight);
                pHeight = Math.round(newHeight);


            }

        } else {
            pWidth = dpToPx(activity, width);
            pHeight = dpToPx(activity, height);
            // This test is on pixels, not dp. Above 500 the view takes 80% of the width and 90% of
            // the height, so 360×640 dp at density 3 gives 864×1728 px; otherwise it takes the
            // full screen size.
            if (pHeight > 500) {
                float newWidth = pWidth - (.2f * pWidth);
                pWidth = Math.round(newWidth);

                float newHeight = pHeight - (.1f * pHeight);
                pHeight = Math.round(newHeight);


            }
        }

        params.height = pHeight;
        params.width = pWidth;

        view.setLayoutParams(params);

    }

    /**
     * Copies the content size onto a FrameLayout child's params, reusing earlier values; only a
     * contentWidth of 0 triggers computeContentSize.
     */
    public static void applyContentSize(Activity activity, View view) {
        if (contentWidth == 0) {
            computeContentSize(activity);
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();

        params.width = contentWidth;
        params.height = contentHeight;
        view.setLayoutParams(params);

    }

    /**
     * The column width tier comes from height in landscape and width in portrait: over 600 dp
     * gives 160, over 400 gives 120, over 320 gives 100, otherwise 60. Example at density 2.625
     * with a 972×547 px portrait content box: the tier is 100 dp, or 263 px. Adding the 30 px gap
     * gives 293. That yields 3 columns, minColumnWidth 368, cellWidth 201 and rowHeight 113.
     */
    public static void computeColumnLayout(Activity activity) {

        if (contentWidth == 0) {
            computeContentSize(activity);

        }
        // The tier tests and the ratio use dp, while the column count below uses contentWidth in
        // px.
        int height = pxToDp(activity, contentHeight);
        int width = pxToDp(activity, contentWidth);

        float aspectRatio = aspectRatio(width, height);

        int columnWidthDp;
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

            if (height > 600) {
                columnWidthDp = 160;
            } else if (height > 400) {
                columnWidthDp = 120;
            } else if (height > 320) {
                columnWidthDp = 100;
            } else {
                columnWidthDp = 60;
            }
        } else {
            if (width > 600) {
                columnWidthDp = 160;
            } else if (width > 400) {
                columnWidthDp = 120;
            } else if (width > 320) {
                columnWidthDp = 100;
            } else {
                columnWidthDp = 60;
            }

        }


        columnWidthDp = dpToPx(activity, columnWidthDp);

        int columnSpacing = 30;

        columnWidthDp = columnWidthDp + columnSpacing;
        int columnPadding = 25 * 2;

        // Integer division drops partial columns; at least one column must fit, since a count of 0
        // makes the division below throw ArithmeticException.
        columnCount = (contentWidth - columnPadding) / columnWidthDp;
        minColumnWidth = (columnCount * columnSpacing) + columnPadding;
        // The spacing-plus-padding total goes through dpToPx, so 140 becomes 368 at 2.625.
        minColumnWidth = dpToPx(activity, minColumnWidth);

        // Both operands are int, so the quotient is truncated before it becomes a float: 604 / 3
        // gives 201, not 201.33.
        float newWidth = (contentWidth - minColumnWidth) / columnCount;

        // The static cellWidth receives the width left per column. The local 30 px gap only feeds
        // the count.
        ScreenLayout.cellWidth = Math.round(newWidth);

        // Row height keeps the content box's dp ratio: 201 × 208/370 rounds to 113.
        float newHeight = newWidth * aspectRatio;

        rowHeight = Math.round(newHeight);

    }


    public static void computeGridSizes(Activity activity) {

        int width = activity.getResources().getConfiguration().screenWidthDp;
        int height = activity.getResources().getConfiguration().screenHeightDp;

        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

            int pWidth = dpToPx(activity, width);
            int pHeight = dpToPx(activity, height);
            // Height over width in dp, used to scale items in this branch.
            float aspectRatio = aspectRatio(width, height);


            spanCount = 3;
            padding = 100;

            if (width > 800) {
                spanCount = 4;
                padding = 130;
            } else if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && width <= 528) || width < 400) {
                spanCount = 2;
                padding = 70;
            }


            if (width < height) {


                padding = dpToPx(activity, padding);

                float newWidth = (float) (pWidth - padding) / spanCount;

                itemWidth = Math.round(newWidth);

                float newHeight = aspectRatio * newWidth;

                itemHeight = Math.round(newHeight);
            } else {
                // Items here are half the screen height tall, or 1/1.7 at 500 dp or less, and the
                // count is whatever fits; padding is still in dp while pWidth is px.
                float newHeight;
                if (height > 500) {
                    newHeight = (float) pHeight / 2f;
                } else {
                    newHeight = (float) pHeight / 1.7f;
                }

                float newWidth = newHeight * aspectRatio;
                spanCount = Math.round((float) (pWidth - padding) / newWidth);

                itemWidth = Math.round(newWidth);
                itemHeight = Math.round(newHeight);

            }
        }
        // Runs in every orientation after the portrait branch and sets spanCount, padding,
        // itemWidth and itemHeight again from the width alone.
        int pWidth = dpToPx(activity, width);

        spanCount = 3;
        padding = 110;
        // Two columns and 80 dp padding below 800 dp, or up to 1024 dp before Android 10;
        // otherwise three columns and 110 dp.
        if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.Q && width <= 1024) || width < 800) {
            spanCount = 2;
            padding = 80;
        }


        padding = dpToPx(activity, padding);

        float newWidth = (float) (pWidth - padding) / spanCount;

        // (float) 9 / 16 is 0.5625, so each item's height is 9/16 of its width.
        float newHeight = (float) 9 / 16 * newWidth;


        if (width > height) {
            itemWidth = Math.round(newWidth);
            itemHeight = Math.round(newHeight);
        } else {

            // In portrait the sides swap into 9:16 items. For example, 411 dp at 2.625 gives (1079
            // − 210) / 2 = 434.5, so itemWidth is 244 and itemHeight is 435.
            itemWidth = Math.round(newHeight);
            itemHeight = Math.round(newWidth);
        }

    }


}
