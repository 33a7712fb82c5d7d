/*
 * Keeps a transparent ARGB sketch bitmap the size of the view and shows it, scaled by the zoom
 * listener's factor when zoomed in. Touch events draw freehand strokes, shapes, stamped pictures
 * or text onto it, depending on the "drawingMode" preference. onSizeChanged creates sketchBitmap
 * and sketchCanvas, so it must run before any drawing or touch handling. After each resize and
 * each finished gesture, updateUndoStep pushes a copy of the bitmap into the
 * BitmapHistoryViewModel that setViewModelSketch supplies. Brush settings are read from
 * PreferenceStore into the one shared brushPaint, and the erasing, writing and painting flags keep
 * it from being reconfigured on every move.
 */
package com.jalsanix.base_library.view;

import com.jalsanix.artist_greeting_card.R;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlendMode;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import com.google.android.material.snackbar.Snackbar;

import app.ads.AdFreeStore;
import app.resources.StringResources;
import app.drawing.view.DraggableCanvasView;
import app.drawing.view.SharedRectHolder;
import app.drawing.view.TextStyler;
import app.gesture.ScrollGestureListener;
import app.gesture.ZoomGestureListener;
import app.gallery.BitmapHistoryViewModel;
import app.ads2.ImageFileUtil;
import app.ads2.SnackbarHelper;
import app.ads2.ScreenLayout;
import app.util.PreferenceStore;
import com.jalsanix.base_library.widget.SketchState;

import java.util.ArrayList;
import java.util.List;

public class Canvas_MainView_Syntaxia_GreetingCard extends View{

    public Activity activity;
    /**
     * Static, so every instance shares it; drawSyntaxiaViews iterates it directly, so it must be
     * set before that call.
     */
    public static List<ImageViewSyntaxia> imageViewList;
    public TextStyler textRenderer;
    public BitmapHistoryViewModel viewModel;
    public LifecycleOwner lifecycleOwner;
    public boolean restoreSketch;
    public boolean sketchingDisabled;
    /**
     * When true, the next updateUndoStep passes true to addBitmap; it is cleared there only while
     * undoStep is not at its initial value.
     */
    public boolean pendingCommit = false;
    public boolean erasing;
    public boolean writing;
    public boolean painting;
    public static List<DraggableCanvasView> textViewList;
    public Path path = new Path();
    public int undoCount = 0;
    /**
     * While undoStep still equals this initial value, updateUndoStep passes it to addBitmap but
     * neither adjusts it nor clears pendingCommit.
     */
    public int undoStep = 77777777;
    public String bitmapImagePath;
    public String currentImagePath;
    public Bitmap sketchBitmap, imageBitmap;
    public Canvas sketchCanvas;
    /**
     * Java runs field initializers after the super constructor, so getContext() is already usable
     * here; white is used when no colour is stored.
     */
    public int backgroundColor = PreferenceStore.getInt(getContext(),"currentBackGroundColor", AdFreeStore.WHITE);
    public Paint brushPaint;
    public float lastX, lastY;
    public Canvas_SupportView_Syntaxia_Bg backgroundView;
    public Canvas_SupportView_Syntaxia_Top topView;
    /**
     * Only checked for null when stamping; the rectangle it guards is the static
     * SharedRectHolder.cachedRect.
     */
    public SharedRectHolder stickerPlacer = new SharedRectHolder();
    public Paint borderPaint;
    public ZoomGestureListener scaleListener;
    public ScrollGestureListener panListener;
    public ScaleGestureDetector scaleDetector;
    public GestureDetector gestureDetector;
    public OnUndoStateSetListener undoListener;
    public OnNextStateSetListener nextListener;
    public SketchState sketchState;

    /**
     * The brush is set up first because borderPaint copies it, including the blur mask filter.
     * Zoom is limited to 1.0 to 1.7 in steps of 0.05.
     */
    public Canvas_MainView_Syntaxia_GreetingCard(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        brushPaint = new Paint();
        brushPaint.setAntiAlias(true);
        brushPaint.setDither(true);
        brushPaint.setStyle(Paint.Style.STROKE);
        brushPaint.setStrokeJoin(Paint.Join.ROUND);
        brushPaint.setStrokeCap(Paint.Cap.ROUND);
        brushPaint.setFilterBitmap(true);
        applyStrokeWidth();
        applyBrushColor();

        BlurMaskFilter blurMaskFilter = new BlurMaskFilter(1, BlurMaskFilter.Blur.INNER);
        brushPaint.setMaskFilter(blurMaskFilter);

        borderPaint = new Paint(brushPaint);

        scaleListener = new ZoomGestureListener(getContext(),this);
        scaleDetector = new ScaleGestureDetector(getContext(), scaleListener);
        scaleListener.minZoom = 1.0f;
        scaleListener.maxZoom = 1.7f;
        scaleListener.stepSize = 0.05f;

        panListener = new ScrollGestureListener(getContext(),this);
        gestureDetector = new GestureDetector(getContext(), panListener);

        erasing = false;
        writing = false;
        painting = false;

        currentImagePath = "";

    }

    public String getCurrentImagePath() {
        return currentImagePath;
    }

    /**
     * A new TextStyler is made on each call, and its single paint is restyled for every text view
     * in turn. Each style attribute must therefore be set per view, or it would carry over from
     * the previous one.
     */
    public final void drawTextViews(Canvas canvas, List<DraggableCanvasView> textViews) {

        textRenderer = new TextStyler(activity);

        int[] textViewLocation = new int[2];
        Paint textPaint = new Paint();
        int textLen;

        for (DraggableCanvasView txtView : textViews) {

            txtView.getLocationOnScreen(textViewLocation);
            int width = txtView.getWidth();
            int height = txtView.getHeight();

            int left = txtView.getTotalPaddingLeft();
            int top = txtView.getTotalPaddingTop();
            int bottom = txtView.getTotalPaddingBottom();

            int lineNos;
            int len;
            // textLeft is the view's screen x plus its left padding. The single-line baseline is
            // height minus both vertical paddings plus screen y; for example, height 100, paddings
            // 10 and 10 and screen y 300 give 380.
            float textLeft = (float) textViewLocation[0] + left;
            float lineBaseline = height - (float) (top + bottom) + (float) textViewLocation[1];

            textRenderer.styledTextView = txtView;
            textRenderer.typeface = ScreenLayout.loadTypeface(textRenderer.activity.getApplicationContext(), textRenderer.styledTextView);
            textRenderer.paint.setTypeface(textRenderer.typeface);
            textRenderer.paint.setTextSize(textRenderer.styledTextView.getTxtSize());

            // With neither flag set, the plain typeface from the lines above stays in place.
            if (txtView.bold && txtView.italic) {
                textRenderer.paint.setTypeface(Typeface.create(textRenderer.typeface, Typeface.BOLD_ITALIC));
            } else {
                if (txtView.bold) {
                    textRenderer.paint.setTypeface(Typeface.create(textRenderer.typeface, Typeface.BOLD));
                }
                if (txtView.italic) {
                    textRenderer.paint.setTypeface(Typeface.create(textRenderer.typeface, Typeface.ITALIC));
                }
            }
            // Set for every text, as the paint is shared by all of them.
            textRenderer.paint.setUnderlineText(txtView.underlined);
            textRenderer.applyPaint();
            textPaint = textRenderer.paint;

            if (txtView.getLineCount() > 1) {

                String text = txtView.getText().toString().trim();
                char chars[] = text.toCharArray();
                textLen = text.length();
                // breakText gives how many characters fit in the view width, so charsPerLine is a
                // character count per line and is used below as the wrap length.
                int fittingChars = textPaint.breakText(text, true, width, null);
                int charsPerLine = fittingChars - 1;
                if(txtView.getLineCount() > 4){
                    charsPerLine = textPaint.breakText(text, true, width, null) - 2;
                }
                // Rounds up. For example, 25 characters at 10 per line give 25 / 10 = 2, and the
                // remainder 5 adds a third line.
                lineNos = textLen / charsPerLine;
                if(textLen % charsPerLine > 0){
                    lineNos++;
                }

                ArrayList<Integer> currentLineIndexes = new ArrayList<>();
                ArrayList<ArrayList> indexGroup = new ArrayList<>();

                int startLetterIndex = 0;
                currentLineIndexes.add(startLetterIndex);
                int letterIndex;
                //Getting the beginning and ending character index
                //of each line of text based on splitting text up on single whitespace
                for(letterIndex = 0, len = 1;letterIndex < chars.length;letterIndex++, len++){
                    if(String.valueOf(chars[letterIndex]).trim().equals("")){
                        startLetterIndex = letterIndex;
                    }
                    if(len == charsPerLine){
                        currentLineIndexes.add(startLetterIndex);
                        len = 1;
                    }
                    if(letterIndex == chars.length - 1){
                        currentLineIndexes.add(letterIndex);
                    }
                }

                //Grouping the beginning and ending character index
                ArrayList<Integer> letterIndexLine = new ArrayList<>();

                // Pairs consecutive boundaries as start and end. The last end is raised by one so
                // substring keeps the final character, turning [0, 2, 5, 7] into [0, 2], [2, 5]
                // and [5, 8], which trim to "ab", "cd" and "ef".
                for(int i = 0;i < currentLineIndexes.size();i++){
                    if(i == 0){
                        letterIndexLine.add(currentLineIndexes.get(i));
                    }else{
                        int idx = i == currentLineIndexes.size() - 1 ?
                                currentLineIndexes.get(i) + 1 : currentLineIndexes.get(i);
                        letterIndexLine.add(idx);
                        indexGroup.add(letterIndexLine);
                        letterIndexLine = new ArrayList<>();
                        letterIndexLine.add(currentLineIndexes.get(i));
                    }
                }

                //Display text line by line
                int savedGravity = txtView.getGravity();
                txtView.setGravity(Gravity.FILL_HORIZONTAL);
                lineBaseline = textViewLocation[1] + (float) (top + bottom);
                int lineHeight = height / lineNos;

                for(List l:indexGroup){

                    lineBaseline += lineHeight;

                    String lineText = text.substring
                            ((int)l.get(0),((int)l.get(1))).trim();

                    canvas.drawText(lineText
                            ,textLeft
                            ,lineBaseline
                            ,textRenderer.paint);

                }
                txtView.setGravity(savedGravity);

            }else{

                // A single line is drawn whole at the baseline computed before the styling.
                CharSequence lineText = textRenderer.styledTextView.getText();
                canvas.drawText(lineText.toString()
                        ,textLeft
                        ,lineBaseline
                        ,textRenderer.paint);

            }

        }

    }

    /**
     * The scale is applied about the top-left corner inside save and restore, so it does not leak
     * into later drawing on this canvas.
     */
    @Override
    public void onDraw(Canvas canvas) {

        super.onDraw(canvas);
        if(scaleListener.changed && scaleListener.zoom > 1.0f){
            canvas.save();
            canvas.scale(scaleListener.zoom, scaleListener.zoom);
            canvas.drawBitmap(sketchBitmap,0,0, null);
            canvas.restore();
        }else{
            canvas.drawBitmap(sketchBitmap,0,0, null);
        }

    }

    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Without a view model nothing is recorded. createScaledBitmap can return the source itself
     * when the size is unchanged, so the copy is what gives the history its own mutable bitmap,
     * separate from the live sketch.
     */
    public final void updateUndoStep() {

        if(viewModel == null)
            return;

        Bitmap b = Bitmap.createScaledBitmap(
                this.sketchBitmap
                , this.sketchBitmap.getWidth()
                , this.sketchBitmap.getHeight()
                , true
        ).copy(sketchBitmap.getConfig(), true);

        // addBitmap's result is read as whether the oldest entry was dropped. Outside a commit,
        // undoCount grows only when nothing was dropped.
        boolean oldestDropped;
        if(pendingCommit){
            oldestDropped = viewModel.addBitmap(b, undoStep, true);
        }else{
            oldestDropped = viewModel.addBitmap(b, undoStep, false);
            if(!oldestDropped){
                undoCount += 1;
            }
        }

        // For example, undoStep 3 becomes 4 when nothing was dropped and 2 when the oldest was
        // dropped. A commit that dropped nothing also sets undoCount to the new undoStep.
        if(undoStep != 77777777) {
            if(!oldestDropped){
                //When the full history did not drop its oldest entry
                undoStep += 1;
            }else{
                undoStep -= 1;
            }
            if(pendingCommit){
                if(!oldestDropped){
                    undoCount = undoStep;
                }
                pendingCommit = false;
            }
        }

    }

    /**
     * The stored path defaults to the last one that decoded. On success the picture is cached in
     * imageBitmap, so getBitmapToDraw stops reading from disk; on failure it returns null and the
     * next call tries again.
     */
    private Bitmap getBitmapToDrawFromImagePath() {
        String imagePath;
        imagePath = PreferenceStore.getString(getContext(), "bitmapToDrawImageUri", this.bitmapImagePath);
        imageBitmap = ImageFileUtil.decodeBitmapFile(imagePath);
        if(imageBitmap != null){
            bitmapImagePath = imagePath;
        }else{
            imageBitmap = null;
        }
        return imageBitmap;
    }

    /**
     * With onlyAtElevation true only views whose elevation equals the given value are drawn, otherwise all
     * the others, so one call with each flag draws every view once. x is the raw screen position
     * while y is relative to this view.
     */
    public final void drawSyntaxiaViews(Canvas c, float elevation, boolean onlyAtElevation) {

        // Each view's bitmap is scaled to the view's current size. A view with no bitmap is
        // skipped and shows its own snackbar, so several such views show several snackbars.
        int[] location = new int[2];
        int[] backgroundLocation = new int[2];
        for(ImageViewSyntaxia syntaxiaView: imageViewList){
            if(onlyAtElevation)
                if(syntaxiaView.getElevation() != elevation)
                    continue;
            if(!onlyAtElevation)
                if(syntaxiaView.getElevation() == elevation)
                    continue;
            syntaxiaView.getLocationOnScreen(location);
            getLocationOnScreen(backgroundLocation);
            int left = location[0];
            int top = location[1] - backgroundLocation[1];
            Bitmap bitmap = syntaxiaView.getBitmap();
            if(bitmap != null){
                Bitmap resizedBitmap = Bitmap.createScaledBitmap(bitmap, syntaxiaView.getWidth(), syntaxiaView.getHeight(), true);
                c.drawBitmap(resizedBitmap, left, top, null);
            }else{
                SnackbarHelper.showSnackbar(activity
                        ,activity.findViewById(R.id.parent_view)
                        ,activity.getString(StringResources.error_processing_card_maker_photo)
                        ,activity.getString(StringResources.action_ok)
                        ,Snackbar.LENGTH_LONG);
            }
        }

    }

    /**
     * Each resize starts a new blank bitmap, so earlier strokes are lost unless restoreSketch
     * brings back the stored sketch.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        Bitmap.Config conf = Bitmap.Config.ARGB_8888; // see other conf types
        sketchBitmap = Bitmap.createBitmap(w, h, conf); // this creates a MUTABLE BITMAP

        sketchBitmap.setHasAlpha(true);
        sketchBitmap.eraseColor(AdFreeStore.TRANSPARENT);
        if(restoreSketch){
            // The stored sketch is restored only when its path differs from the default blank
            // picture path and it decodes; otherwise a snackbar says it was not found.
            String sketchImagePath = PreferenceStore.getString(getContext(),"currentSketchImageUri","artist/default_image/0_default_blank_picture.webp");
            Bitmap storedSketch = sketchImagePath.equals("artist/default_image/0_default_blank_picture.webp") ? null : ImageFileUtil.decodeBitmapFile(sketchImagePath);
            if(storedSketch != null){
                // The copy keeps the decoded picture's own dimensions rather than the view's size.
                sketchBitmap = storedSketch.copy(sketchBitmap.getConfig(), true);
            }else{
                SnackbarHelper.showSnackbar(activity, activity.findViewById(R.id.parent_view), activity.getString(StringResources.page_sketch_bitmap_not_found), activity.getString(StringResources.action_ok), Snackbar.LENGTH_LONG);
            }
        }
        // Created after the possible restore, so the canvas draws into whichever bitmap is kept.
        sketchCanvas = new Canvas(sketchBitmap);
        sketchCanvas.drawColor(AdFreeStore.TRANSPARENT);

        float canvasWidth = getWidth();
        float canvasHeight = getHeight();

        // A one-pixel black frame becomes part of the sketch and of the first history entry, which
        // updateUndoStep records below.
        int BORDER_WIDTH = 1;
        int BORDER_COLOR = AdFreeStore.BLACK;

        borderPaint.setStrokeCap(Paint.Cap.SQUARE);
        borderPaint.setStrokeWidth(BORDER_WIDTH);
        borderPaint.setColor(BORDER_COLOR);

        sketchCanvas.drawRect(0,0,canvasWidth,canvasHeight, borderPaint);

        updateUndoStep();

    }

    /**
     * Always returns true, so this view consumes every gesture, even while sketching is disabled.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        super.onTouchEvent(event);

        if(sketchingDisabled) {
            return true;
        }

        float x = event.getX();
        float y = event.getY();

        // Read on every event, so a mode change takes effect at once; the default is freehand
        // writing.
        String touchDrawingMode = PreferenceStore.getString(activity.getApplicationContext(),"drawingMode","drawingModeWrite");
        boolean navigationMode = touchDrawingMode.equals("screenZoomStart") || touchDrawingMode.equals("screenPanTool") || touchDrawingMode.equals("screenZoomIn") || touchDrawingMode.equals("screenZoomOut");

        //Zooming and panning move the view instead of drawing on it
        if(navigationMode){
            if(touchDrawingMode.equals("screenPanTool")){
                gestureDetector.onTouchEvent(event);
                // The top layer follows this one's scroll; a second detector would add each move again.
                topView.scrollTo(getScrollX(), getScrollY());
                topView.invalidate();
            }else{
                scaleDetector.onTouchEvent(event);
            }
            invalidate();
            return true;
        }

        //Map the touch point onto the zoomed and panned sketch
        if(scaleListener.zoom > 1.0f){
            x /= scaleListener.zoom;
            y /= scaleListener.zoom;
            if(ScrollGestureListener.scrollOffsetX != 0 || ScrollGestureListener.scrollOffsetY != 0){
                x = x + (ScrollGestureListener.offsetX/scaleListener.zoom);
                y = y + (ScrollGestureListener.offsetY/scaleListener.zoom);
            }
        }else if(ScrollGestureListener.scrollOffsetX != 0 || ScrollGestureListener.scrollOffsetY != 0){
            x = x + (ScrollGestureListener.offsetX/scaleListener.zoom);
            y = y + (ScrollGestureListener.offsetY/scaleListener.zoom);
        }

        int action = event.getAction();
        switch (action){
            //When starting a new gesture
            case MotionEvent.ACTION_DOWN:

                // Clearing cachedRect makes the first stamp of a new gesture always draw.
                path.moveTo(x, y);
                lastX = x;
                lastY = y;
                SharedRectHolder.cachedRect = null;
                if(touchDrawingMode.equals("drawingModeText")){
                    // Uses textRenderer's current styled view and paint, so textRenderer must
                    // already be set, as drawTextViews does.
                    sketchCanvas.drawText(textRenderer.styledTextView.getText().toString(), x, y, textRenderer.paint);
                }
                break;

            //When dragging fingertip
            case MotionEvent.ACTION_MOVE:

                if(touchDrawingMode.equals("drawingModeWrite") || touchDrawingMode.equals("drawingModePaint")
                        || touchDrawingMode.equals("drawingModeErase")) {
                    // Moves of less than 2 px on both axes are ignored and leave lastX and lastY
                    // in place, so small jitter adds up until it crosses the threshold.
                    float dx = Math.abs(x - lastX);
                    float dy = Math.abs(y - lastY);

                    if (dx >= 2 || dy >= 2) {
                        // The previous point serves as the curve's control point. The whole path
                        // built since ACTION_DOWN is drawn again on each accepted move.
                        path.quadTo(lastX, lastY, x, y);
                        if(touchDrawingMode.equals("drawingModeWrite")){
                            if(!writing){
                                applyBrushColor();
                                //applySourceBlend() is called in applyBrushColor

                                erasing = false;
                                writing = true;
                                painting = false;
                            }
                        }else if(touchDrawingMode.equals("drawingModePaint")){
                            if(!painting){
                                applyBrushColor();
                                applyShadow();
                                //applySourceBlend() is called in applyBrushColor
                                erasing = false;
                                writing = false;
                                painting = true;
                            }
                        }else if (touchDrawingMode.equals("drawingModeErase")){
                            if(!erasing){

                                // CLEAR turns pixels under the stroke fully transparent, so the
                                // background layer shows through.
                                brushPaint.clearShadowLayer();
                                brushPaint.setColor(AdFreeStore.TRANSPARENT);
                                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                                    brushPaint.setBlendMode(BlendMode.CLEAR);
                                }else {
                                    PorterDuffXfermode pdMode = new PorterDuffXfermode(PorterDuff.Mode.CLEAR);
                                    brushPaint.setXfermode(pdMode);
                                }

                                erasing = true;
                                writing = false;
                                painting = false;

                            }
                        }
                        sketchCanvas.drawPath(path, brushPaint);
                    }
                }else if(touchDrawingMode.equals("drawingModeBitmap")){
                    float dx = Math.abs(x - lastX);
                    float dy = Math.abs(y - lastY);
                    // Without a picture nothing is stamped. A stamp is placed only once the finger
                    // has moved at least the bitmap width on the larger axis or its height
                    // vertically; the early return keeps lastX and lastY at the last stamp.
                    float distToRect = dy > dx ? dy : dx;
                    Bitmap bitmapToDraw = getBitmapToDraw();
                    if(bitmapToDraw == null || !(distToRect >= bitmapToDraw.getWidth()) && !(dy >= bitmapToDraw.getHeight())){
                        return true;
                    }
                    SharedRectHolder holder = stickerPlacer;
                    // Both branches of getBitmapToDraw leave a non-null result in imageBitmap, so
                    // these are the stamp's own dimensions.
                    int w = imageBitmap.getWidth();
                    int h = imageBitmap.getHeight();
                    if(holder == null)
                        throw new NullPointerException();
                    Rect cachedRect = SharedRectHolder.cachedRect;
                    //The bitmap is not drawn again while it would lie inside the last drawn one
                    if(cachedRect == null){
                        sketchCanvas.drawBitmap(bitmapToDraw, x, y, null);
                        SharedRectHolder.cachedRect = new Rect(Math.round(x),Math.round(y),Math.round(x) + w,Math.round(y) + h);
                    }else if(!cachedRect.contains(Math.round(x),Math.round(y),Math.round(x) + w,Math.round(y) + h)){
                        sketchCanvas.drawBitmap(bitmapToDraw, x, y, null);
                        SharedRectHolder.cachedRect = new Rect(Math.round(x),Math.round(y),Math.round(x) + w,Math.round(y) + h);
                    }
                }else{
                    // Other modes, such as shapes and text, ignore moves and keep lastX and lastY
                    // at the ACTION_DOWN point; ACTION_UP uses that point as the shape's start.
                    return true;
                }
                invalidate();

                lastX = x;
                lastY = y;
                break;

            //When lifting fingertip
            case MotionEvent.ACTION_UP:

                if(touchDrawingMode.equals("drawingModeWrite") || touchDrawingMode.equals("drawingModeErase")
                        || touchDrawingMode.equals("drawingModePaint")) {
                    // The stroke is already on the bitmap, so resetting stops the next stroke from
                    // joining this one.
                    path.reset();
                }else{
                    float dx = Math.abs(x - lastX);
                    float dy = Math.abs(y - lastY);
                    // The circle is centred at the release point. For example, DOWN at (100, 100)
                    // and UP at (130, 160) give a radius of 60.
                    float radius = dy > dx ? dy:dx;
                    if (dx >= 2 || dy >= 2) {

                        // Shapes use the painting setup with colour and shadow. Bitmap and text
                        // modes also reach this branch, but no shape matches them, so nothing is
                        // drawn.
                        if (!painting) {
                            applyBrushColor();
                            applyShadow();
                            //applySourceBlend() is called in applyBrushColor
                            erasing = false;
                            writing = false;
                            painting = true;
                        }

                        if (touchDrawingMode.equals("drawingModeLine")) {
                            sketchCanvas.drawLine(lastX, lastY, x, y, brushPaint);
                        } else if (touchDrawingMode.equals("drawingModeCircle")) {
                            sketchCanvas.drawCircle(x, y, radius, brushPaint);
                        } else if (touchDrawingMode.equals("drawingModeOval")) {
                            sketchCanvas.drawOval(lastX, lastY, x, y, brushPaint);
                        } else if (touchDrawingMode.equals("drawingModeArc")) {
                            //Arcs are not drawn
                        } else if (touchDrawingMode.equals("drawingModeRectangle")) {
                            sketchCanvas.drawRect(lastX, lastY, x, y, brushPaint);
                        }
                    }

                    lastX = x;
                    lastY = y;
                }
                // Every lift, in any mode, records a history entry.
                invalidate();
                updateUndoStep();
                break;

            case MotionEvent.ACTION_BUTTON_PRESS:

                if(touchDrawingMode.equals("drawingModeWrite") || touchDrawingMode.equals("drawingModePaint")){
                    float dx = Math.abs(x - lastX);
                    float dy = Math.abs(y - lastY);
                    // Draws a point when either axis moved less than 2 px since the last point.
                    if (dx < 2 || dy < 2) {
                        sketchCanvas.drawPoint(x, y, brushPaint);
                    }
                }
                break;
        }
        return true;
    }

    /**
     * The model is scoped to the given owner, and any list it already holds is emptied in place,
     * so history starts fresh for this view.
     */
    public void setViewModelSketch(ViewModelStoreOwner viewModelStoreOwner) {

        ViewModelProvider provider = new ViewModelProvider(viewModelStoreOwner);
        viewModel = provider.get(BitmapHistoryViewModel.class);
        if(viewModel.bitmaps.getValue() != null){
            if(!viewModel.bitmaps.getValue().isEmpty()){
                viewModel.bitmaps.getValue().clear();
            }
        }

    }

    public void setOnNextStateSetListener(Canvas_MainView_Syntaxia_GreetingCard.OnNextStateSetListener onNextStateSetListener) {
        this.nextListener = onNextStateSetListener;
    }

    public void setOnUndoStateSetListener(Canvas_MainView_Syntaxia_GreetingCard.OnUndoStateSetListener onUndoStateSetListener) {
        this.undoListener = onUndoStateSetListener;
    }

    public void setBackgroundCanvasView(Canvas_SupportView_Syntaxia_Bg backgroundView) {
        this.backgroundView = backgroundView;
    }

    public void setTopCanvasView(Canvas_SupportView_Syntaxia_Top topView) {
        this.topView = topView;
    }

    /**
     * Only the field changes; this view's bitmap gets a transparent fill, the state is recorded
     * and the view is redrawn.
     */
    public void setCanvasBgColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
        this.sketchCanvas.drawColor(AdFreeStore.TRANSPARENT);
        updateUndoStep();
        // Trigger a redraw
        invalidate();

    }

    public void applyStrokeWidth() {
        int currentStrokeWidth = PreferenceStore.getInt(getContext(),"currentStrokeWidth",7);
        brushPaint.setStrokeWidth(currentStrokeWidth);
    }

    /**
     * SRC replaces the destination pixels, alpha included, instead of blending over them. API 29
     * and later use BlendMode; older versions use the equivalent Xfermode.
     */
    public void applySourceBlend(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
            brushPaint.setBlendMode(BlendMode.SRC);
        }else {
            PorterDuffXfermode pdMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);
            brushPaint.setXfermode(pdMode);
        }
    }

    /**
     * Below full opacity SRC is set; at 255 the blend mode is cleared back to the default.
     */
    public void applyBrushAlpha() {
        int brushAlpha = PreferenceStore.getInt(getContext(),"currentBrushColorAlpha", 255);
        brushPaint.setAlpha(Math.round(brushAlpha));
        if(brushAlpha < 255){
            applySourceBlend();
        }else if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            brushPaint.setBlendMode(null);
        } else {
            brushPaint.setXfermode(null);
        }
    }

    /**
     * Returns the live bitmap that drawing keeps changing.
     */
    public Bitmap getBitmap() {
        return this.sketchBitmap;
    }

    public Bitmap getBitmapToDraw() {
        return (this.imageBitmap != null) ? this.imageBitmap : getBitmapToDrawFromImagePath();
    }

    public void setDisableSketchingTemporarily(boolean disableSketching) {
        sketchingDisabled = disableSketching;
    }

    /**
     * Blur radius and both offsets all equal shadowSize, and a radius of 0, the default, removes
     * the shadow. The corner radius follows the stroke width.
     */
    public void applyShadow() {

        int currentStrokeWidth = PreferenceStore.getInt(getContext(),"currentStrokeWidth",7);
        int shadowSize = PreferenceStore.getInt(getContext(),"currentPaintShadowSize",0);
        int shadowColor = PreferenceStore.getInt(getContext(),"currentPaintShadowColor",AdFreeStore.GREY);
        brushPaint.setShadowLayer(shadowSize, shadowSize, shadowSize, shadowColor);
        brushPaint.setPathEffect(new CornerPathEffect(currentStrokeWidth));

    }

    /**
     * setColor also replaces the paint's alpha, so the stored alpha must be applied after it.
     * applySourceBlend at the end leaves SRC set whatever the alpha.
     */
    public final int applyBrushColor() {
        int brushColor = PreferenceStore.getInt(getContext(), "currentBrushColor", AdFreeStore.BLACK);
        brushPaint.clearShadowLayer();
        brushPaint.setColor(brushColor);
        brushPaint.setPathEffect(new CornerPathEffect(1));
        applyBrushAlpha();
        applySourceBlend();
        return brushColor;
    }

    /**
     * The bitmap is drawn at the origin without scaling, and no history entry is recorded.
     */
    public void setCanvasBitmap(Bitmap bmp) {
        this.sketchBitmap.eraseColor(AdFreeStore.TRANSPARENT);
        this.sketchCanvas.drawBitmap(bmp,0,0,null);
        invalidate();
    }

    public interface OnNextStateSetListener{
        void onBitmapChanged(Bitmap bitmap);
    }

    public interface OnUndoStateSetListener{
        void onBitmapChanged(Bitmap bitmap);
    }

}
