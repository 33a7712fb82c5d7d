/*
 * Runs the greeting-card editor: a freehand and shape drawing canvas sits between a background
 * canvas and a top canvas, with draggable text boxes and picture views stacked over it in one
 * container. Each onResume looks up the views and wires every tool button to a listener object
 * built with this activity. It also rebuilds as fresh views the text and picture views held in
 * static lists on Canvas_MainView_Syntaxia_GreetingCard, and onDestroy clears those lists through
 * resetSketchState. Drawing mode, colors, alpha, stroke width and shadow live in PreferenceStore
 * and are read back on every resume. Saving paints all layers into one bitmap, first as a preview
 * (showSavePreview) and then as a stored sketch (saveSketch).
 */
package com.jalsanix.artist_greeting_card.ui.greeting_card;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Size;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkRequest;

import app.util.PreferenceStore;
import app.greetingcard.listeners.*;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.jalsanix.artist_greeting_card.R;
import app.ads.AdFreeStore;
import com.jalsanix.artist_greeting_card.ui.AboutActivity;
import com.jalsanix.artist_greeting_card.ui.FAQsActivity;
import com.jalsanix.artist_greeting_card.ui.FeedbackActivity;
import com.jalsanix.artist_greeting_card.ui.OurAppsActivity;
import com.jalsanix.artist_greeting_card.ui.SettingsActivity;
import com.jalsanix.artist_greeting_card.ui.sketch.SketchListActivity;
import app.viewmodel.TemplateViewModel;
import app.ui.gallery.CategoryAdapter;
import app.ui.gallery.PictureAdapter;
import app.model.ImageState;
import app.ui.user.UserHelper;
import app.ui.user.UserObserver;
import app.ui.pager.Pager;
import app.ui.pager.PagerController;
import app.ads2.AdManager;
import com.jalsanix.base_library.util.AdsSdkInitializer;
import app.ads2.AppDialogs;
import app.ads2.ImageFileUtil;
import app.ads2.InterstitialAdListener;
import app.ads2.PendingVipDialog;
import app.ads2.PendingRatingDialog;
import app.ads2.ScreenLayout;
import app.ads2.SnackbarHelper;
import app.ads2.UnlockDialogs;
import com.jalsanix.base_library.view.Canvas_MainView_Syntaxia_GreetingCard;
import com.jalsanix.base_library.view.Canvas_SupportView_Syntaxia_Bg;
import com.jalsanix.base_library.view.Canvas_SupportView_Syntaxia_Top;
import com.jalsanix.base_library.view.CoordinatorLayoutSyntaxia;
import com.jalsanix.base_library.view.ImageViewSyntaxia;
import app.gallery.BitmapHistoryViewModel;
import app.user.UserViewModel;
import app.drawing.view.DraggableCanvasView;
import com.jalsanix.base_library.widget.SketchState;
import com.jalsanix.base_library.worker.WorkerClearTempSketches;
import app.colorpicker.dialog.ColorPickerDialog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Nearly all editor state is held in public fields so that the listener objects, which receive
 * this activity in their constructors, can read and change it. Most view fields stay null until
 * the first onResume, so code that touches them must run after it.
 */
public class GreetingCardActivity extends AppCompatActivity {

    /**
     * Elevation counters shared by every picture view: each added or reselected sticker takes the
     * next value, starting at 4 because the counter starts at 3 and is raised before use. onResume
     * winds it back to 3 once it passes 38.
     */
    public static float imageViewElevation;
    /**
     * Elevation counter for text boxes, starting at 40 and raised before each use, so texts begin
     * at 41 and stay above stickers, which stay at 39 or below. onResume winds it back to 40 once
     * it passes 80.
     */
    public static float textElevation;
    /**
     * Elevation that marks the main picture. Code throughout tells the main picture from stickers
     * by comparing a view's elevation with this value, so no sticker may be given it.
     */
    public static float baseElevation;
    /**
     * Holds the current main picture view. addPictureElement replaces the list when it finds an
     * older main picture, and onResume rebuilds the main picture from the bitmap of element 0.
     */
    public static List<ImageViewSyntaxia> pictureViews;

    /**
     * Shows the rating dialog from the options menu.
     */
    public AppDialogs rateAppHelper;
    public AdManager adHelper;
    public ConstraintLayout footerContainerParent;
    public LinearLayout toolbarCanvasContainer;
    public LinearLayout currentSketchContainer;
    public LinearLayout textSizeContainer;
    public LinearLayout toolbarBrushTypesContainer;
    public LinearLayout toolbarShapesContainer;
    public LinearLayout toolbarColorsContainer;
    public LinearLayout textEditorContainer;
    public LinearLayout toolbarViewContainer;
    public LinearLayout toolbarImageViewContainer;
    public LinearLayout pageHeaderContainer;
    public LinearLayout pageFooterContainer;
    public LinearLayout circleTypeButton;
    public LinearLayout rectangleTypeButton;
    public LinearLayout brushTypeButton;
    public LinearLayout pencilTypeButton;
    public LinearLayout selectTypeButton;
    public LinearLayout lineTypeButton;
    public LinearLayout ovalTypeButton;
    public LinearLayout arcTypeButton;
    public LinearLayout bitmapTypeButton;
    public LinearLayout viewZoomInButton;
    public LinearLayout viewZoomOutButton;
    public LinearLayout viewZoomResetButton;
    public LinearLayout viewPanToolButton;
    public LinearLayout bgColorButton;
    public LinearLayout textColorButton;
    public LinearLayout brushColorButton;
    public LinearLayout sketchSettingsButton;
    public LinearLayout shapesSettingsButton;
    public LinearLayout brushHeading;
    public LinearLayout shapesHeading;
    public LinearLayout colorHeading;
    public LinearLayout viewHeading;
    public LinearLayout imageViewHeading;
    public LinearLayout colorSettingsButton;
    public LinearLayout viewSettingsButton;
    public LinearLayout imageViewZoomInButton;
    public LinearLayout imageViewZoomOutButton;
    public LinearLayout imageViewZoomResetButton;
    public LinearLayout imageViewChangeButton;
    public LinearLayout deleteImageButton;
    public MaterialToolbar toolbar;
    public TextView pageTitle;
    public ActionBar actionBar;
    public RelativeLayout parentView;
    public AppCompatSeekBar brushWidthSeekBar;
    public AppCompatSeekBar sketchAlphaSeekBar;
    public AppCompatSeekBar shadowSeekBar;
    public AppCompatSeekBar textSizeSeekBar;
    public UserViewModel viewModel;
    public BitmapHistoryViewModel bitmapsViewModel;
    public Canvas_MainView_Syntaxia_GreetingCard greetingCardCanvas;
    public Canvas_SupportView_Syntaxia_Bg backgroundCanvas;
    public Canvas_SupportView_Syntaxia_Top topCanvasView;
    public ImageButton brushToolButton;
    public ImageButton shapesToolButton;
    public ImageButton colorsToolButton;
    public ImageButton photoToolButton;
    public ImageButton textToolButton;
    public ImageButton undoButton;
    public ImageButton redoButton;
    public ImageButton saveButton;
    public ImageButton viewToolButton;
    public ImageButton eraseButton;
    public ImageButton listSketchesButton;
    public ImageButton fullscreenButton;
    public ImageView currentModeIcon;
    public ImageView sketchImageView;
    public TextView saveSketchButton;
    public TextView discardSketchButton;
    public TextView imageViewHeadingText;
    /**
     * Current drawing mode key, such as drawingModePaint or screenZoomIn. It is mirrored in the
     * drawingMode preference by setDrawingMode.
     */
    public String drawingMode;
    /**
     * Brush opacity in the range 0 to 255, mirrored in the currentBrushColorAlpha preference.
     */
    public int brushAlpha;
    public int brushColor;
    /**
     * Drawable resource id of the icon for the current mode, stored as currentSketchModeIcon so it
     * survives restarts.
     */
    public int brushIconResource;
    public int backgroundColor;
    /**
     * Chooses the action to resume after the storage permission request succeeds:
     * displaySketchImage shows the save preview, togglePhotoToDisplayType opens the image picker,
     * and any other value opens the document picker.
     */
    public String pendingAction;
    public String sketchImageUri;
    /**
     * Chooses what saveSketch does after saving: 0 stays on the page, 2 closes the task, and any
     * other value opens the new-page chooser. saveSketch sets it back to 0.
     */
    public int pendingExitAction;
    /**
     * True only until the end of the first onResume, which uses it to start with every tool panel
     * hidden.
     */
    public boolean firstLaunch;
    /**
     * Makes sure the delayed AdsConsentRunnable is posted only once per activity instance, even
     * though onResume runs many times.
     */
    public boolean delayedTaskScheduled;
    /**
     * Thumbnail of the picture picked for the bitmap brush (request code 747), 100 by 100 pixels.
     */
    public Bitmap thumbnailBitmap;
    /**
     * Preview image inside the bitmap brush dialog. showBitmapDrawDialog sets it, and the 747
     * result in onActivityResult draws the picked thumbnail into it.
     */
    public ImageViewSyntaxia bitmapToDrawView;
    public CoordinatorLayoutSyntaxia canvasContainer;
    public LinearLayout templateContainer;
    /**
     * Target size in pixels for the current picture. Listeners set these fields and
     * updatePictureSize applies them to currentPictureView.
     */
    public float imageCurrentWidth = 0.0F;
    public float imageCurrentHeight = 0.0F;
    /**
     * The picture last selected through setupPictureSelection. Resizing and deleting act on this
     * view.
     */
    public ImageViewSyntaxia currentPictureView;
    /**
     * The text box last selected through selectTextBox. setTextSize, setTextFont and setTextColor
     * change it and need it to be non-null.
     */
    public DraggableCanvasView currentTextView;
    /**
     * Once set from the isEditingOrNewPage extra, it stays true for later resumes because onResume
     * only reads the extra while it is false.
     */
    public boolean isEditingSketch;
    public boolean resumeHandled;
    /**
     * Set when a picture pick succeeds in onActivityResult, which runs before the following
     * onResume. That resume then keeps its panels and skips rebuilding the layered views, so the
     * sticker just added stays as it is. It is reset at the end of that pass.
     */
    public boolean pictureChosen;
    public DraggableCanvasView newTextView;
    /**
     * Pixel size computed by decodeBitmapFromUri for the last decoded picture. addPictureElement
     * and addStickerElement size new views from these fields, so a decode must come before either
     * call.
     */
    public float pictureWidth;
    public float pictureHeight;

    /**
     * Storage permissions checked together by hasStoragePermissions and requested together with
     * request code 4477.
     */
    public String[] storagePermissions = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    /**
     * Labels that match storagePermissions by position. onRequestPermissionsResult picks the label
     * by result index, so both arrays must keep the same order and length.
     */
    public String[] storagePermissionLabels = {
            "Read files",
            "Write files"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only the layout, SDK setup and user loading happen here. Every view lookup and listener
        // binding is done in onResume.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_coloring);
        AdsSdkInitializer.initialize();
        UserHelper.setUserAppStore(this);
        AdFreeStore.selectAdFreePackage(this);
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);

        // User details are requested only when no request is pending. The view model is also kept
        // in UserHelper.userViewModel.
        if (!UserHelper.userDetailsPending) {
            UserHelper.userViewModel = viewModel;
            // Loads user 1 and hands every update to a UserObserver bound to this activity's
            // lifecycle.
            viewModel.loadUser(1).observe(this, new UserObserver(this));
        }

        new Handler(Looper.myLooper());
        // Makes the first onResume hide all tool panels before anything is shown.
        firstLaunch = true;
        delayedTaskScheduled = false;
    }

    @Override
    public void onDestroy() {
        // Ending the activity drops the static text and picture lists and the elevation counters,
        // so the next instance starts with an empty card.
        super.onDestroy();
        resetSketchState();
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen. It re-reads the intent, finds the views again,
        // restores the layered views and the drawing mode, and runs the ad and rating counter.
        super.onResume();
        // Stays 0 when the stored counter has passed 100, so the stored counter restarts at 1.
        int adsCounter = 0;

        if (!isEditingSketch) {
            // Read only while still false, so an edit session started by the intent keeps its flag
            // after later resumes.
            isEditingSketch = getIntent().getBooleanExtra("isEditingOrNewPage", false);
        }

        // Cleared on every resume and filled only for an edit session. getStringExtra gives null
        // when the extra is missing.
        sketchImageUri = "";
        if (isEditingSketch) {
            sketchImageUri = getIntent().getStringExtra("currentSketchImageUriExists");
        }

        if (!resumeHandled) {
            resumeHandled = false;
        }

        toolbar = (MaterialToolbar) findViewById(R.id.toolbar);
        pageTitle = (TextView) findViewById(R.id.page_title);

        toolbar.setTitle("");
        // Title rules by width: above 600 dp with an edit session, the edit title; 600 dp or less,
        // the title view is hidden; otherwise the coloring title. A 411 dp phone hides it, and an
        // 800 dp tablet that is editing shows the edit title.
        int screenWidthDp = getResources().getConfiguration().screenWidthDp;
        if (screenWidthDp > 600 && isEditingSketch) {
            pageTitle.setText(getString(R.string.page_title_sketch_edit));
        } else {
            if (screenWidthDp <= 600) {
                pageTitle.setVisibility(View.GONE);
            } else {
                pageTitle.setText(getString(R.string.page_title_coloring));
            }
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.a_i_switch_36));
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        // The navigation icon acts as a back button through BackPressClickListener.
        toolbar.setNavigationOnClickListener(new BackPressClickListener(this));

        parentView = (RelativeLayout) findViewById(R.id.parent_view);
        // ViewModelProvider keys view models by owner and class, so this returns the UserViewModel
        // that onCreate already made for this activity.
        viewModel = new ViewModelProvider(this).get(UserViewModel.class);
        bitmapsViewModel = new ViewModelProvider(this).get(BitmapHistoryViewModel.class);
        rateAppHelper = new AppDialogs();
        TemplateViewModel templateViewModel = new ViewModelProvider(this).get(TemplateViewModel.class);
        // Each resume starts with no pending exit action and with the save preview as the default
        // action after a permission grant.
        pendingExitAction = 0;
        pendingAction = "displaySketchImage";

        // The container views are looked up only on the first resume, and the same objects are
        // reused afterwards.
        if (canvasContainer == null) {
            canvasContainer = (CoordinatorLayoutSyntaxia) findViewById(R.id.canvas_and_photo_container);
        }
        if (templateContainer == null) {
            templateContainer = (LinearLayout) findViewById(R.id.greeting_card_template_container);
        }

        // Unlike the other canvases, the background canvas is looked up and bound to this activity
        // on every resume.
        backgroundCanvas = (Canvas_SupportView_Syntaxia_Bg) findViewById(R.id.canvas_view_bg_syntaxia);
        backgroundCanvas.setActivity(this);
        // The top canvas is set up once. useBlankImage takes the value of isEditingSketch at that
        // moment.
        if (topCanvasView == null) {
            Canvas_SupportView_Syntaxia_Top top = (Canvas_SupportView_Syntaxia_Top) findViewById(R.id.canvas_coloring_editor_syntaxia_top);
            topCanvasView = top;
            top.activity = this;
            top.imageState.useBlankImage = isEditingSketch;
        }

        // The first resume builds the main canvas state: it gets detached Bg and Top views and a
        // new SketchState, then the activity, lifecycle and shadow settings are applied, and
        // finally the on-screen backgroundCanvas and topCanvasView are passed through their
        // setters.
        if (greetingCardCanvas == null) {
            Canvas_MainView_Syntaxia_GreetingCard card = (Canvas_MainView_Syntaxia_GreetingCard) findViewById(R.id.canvas_greeting_card_syntaxia);
            greetingCardCanvas = card;
            card.activity = this;
            card.restoreSketch = isEditingSketch;
            card.backgroundView = new Canvas_SupportView_Syntaxia_Bg(this, null);
            card.topView = new Canvas_SupportView_Syntaxia_Top(this, null);
            card.sketchState = new SketchState();
            greetingCardCanvas.setViewModelSketch(this);
            greetingCardCanvas.setLifecycleOwner(this);
            greetingCardCanvas.applyShadow();
            greetingCardCanvas.setBackgroundCanvasView(backgroundCanvas);
            greetingCardCanvas.setTopCanvasView(topCanvasView);
        }

        toolbarBrushTypesContainer = (LinearLayout) findViewById(R.id.toolbar_brushtypes_container);
        toolbarShapesContainer = (LinearLayout) findViewById(R.id.toolbar_shapes_container);
        toolbarColorsContainer = (LinearLayout) findViewById(R.id.toolbar_colors_container);
        toolbarViewContainer = (LinearLayout) findViewById(R.id.toolbar_view_container);
        toolbarImageViewContainer = (LinearLayout) findViewById(R.id.toolbar_imageview_container);
        textEditorContainer = (LinearLayout) findViewById(R.id.text_editor_container);
        currentSketchContainer = (LinearLayout) findViewById(R.id.current_sketch_container);
        toolbarCanvasContainer = (LinearLayout) findViewById(R.id.toolbar_canvas_container);
        textSizeContainer = (LinearLayout) findViewById(R.id.app_seeker_text_size_container);

        brushToolButton = (ImageButton) findViewById(R.id.btn_canvas_type_brush);
        shapesToolButton = (ImageButton) findViewById(R.id.btn_canvas_type_shapes);
        colorsToolButton = (ImageButton) findViewById(R.id.btn_canvas_type_colors);
        saveButton = (ImageButton) findViewById(R.id.btn_canvas_save);
        undoButton = (ImageButton) findViewById(R.id.btn_canvas_undo);
        redoButton = (ImageButton) findViewById(R.id.btn_canvas_redo);
        textToolButton = (ImageButton) findViewById(R.id.btn_canvas_type_text);
        viewToolButton = (ImageButton) findViewById(R.id.btn_canvas_type_view);
        photoToolButton = (ImageButton) findViewById(R.id.btn_canvas_type_photo);
        brushColorButton = (LinearLayout) findViewById(R.id.btn_canvas_color_brush);
        sketchSettingsButton = (LinearLayout) findViewById(R.id.btn_canvas_sketch_settings);
        shapesSettingsButton = (LinearLayout) findViewById(R.id.btn_canvas_shapes_settings);
        colorSettingsButton = (LinearLayout) findViewById(R.id.btn_canvas_color_settings);
        viewSettingsButton = (LinearLayout) findViewById(R.id.btn_canvas_view_settings);
        brushHeading = (LinearLayout) findViewById(R.id.types_brush_heading);
        shapesHeading = (LinearLayout) findViewById(R.id.types_shapes_heading);
        colorHeading = (LinearLayout) findViewById(R.id.types_color_heading);
        viewHeading = (LinearLayout) findViewById(R.id.types_view_heading);
        imageViewHeading = (LinearLayout) findViewById(R.id.types_imageview_heading);
        bgColorButton = (LinearLayout) findViewById(R.id.btn_canvas_color_bg);
        textColorButton = (LinearLayout) findViewById(R.id.btn_canvas_color_text);
        eraseButton = (ImageButton) findViewById(R.id.btn_canvas_brush_erase);
        listSketchesButton = (ImageButton) findViewById(R.id.btn_canvas_list_sketches);
        pageHeaderContainer = (LinearLayout) findViewById(R.id.page_header_container);
        pageFooterContainer = (LinearLayout) findViewById(R.id.page_footer_container);
        footerContainerParent = (ConstraintLayout) findViewById(R.id.page_footer_container_parent);

        // In portrait the footer is pinned to the bottom of parentView. In landscape it is placed
        // below the page header. Any other orientation leaves the footer's layout params as they
        // were. Both branches copy parentView's params before adding their rules.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            // footer sits at the bottom of the parent
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(parentView.getLayoutParams());
            params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.removeRule(RelativeLayout.BELOW);
            footerContainerParent.setLayoutParams(params);
        }
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // footer sits below the page header
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(parentView.getLayoutParams());
            params.removeRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
            params.addRule(RelativeLayout.BELOW, pageHeaderContainer.getId());
            footerContainerParent.setLayoutParams(params);
        }

        pencilTypeButton = (LinearLayout) findViewById(R.id.btn_typebrush_pencil);
        brushTypeButton = (LinearLayout) findViewById(R.id.btn_typebrush_brush);
        circleTypeButton = (LinearLayout) findViewById(R.id.btn_typebrush_circle);
        rectangleTypeButton = (LinearLayout) findViewById(R.id.btn_typebrush_rectangle);
        selectTypeButton = (LinearLayout) findViewById(R.id.btn_typebrush_select);
        lineTypeButton = (LinearLayout) findViewById(R.id.btn_typebrush_line);
        ovalTypeButton = (LinearLayout) findViewById(R.id.btn_typebrush_oval);
        arcTypeButton = (LinearLayout) findViewById(R.id.btn_typebrush_arc);
        bitmapTypeButton = (LinearLayout) findViewById(R.id.btn_typebrush_bitmap);
        viewZoomInButton = (LinearLayout) findViewById(R.id.types_view_zoom_in);
        viewZoomOutButton = (LinearLayout) findViewById(R.id.types_view_zoom_out);
        viewZoomResetButton = (LinearLayout) findViewById(R.id.types_view_zoom_reset);
        imageViewZoomInButton = (LinearLayout) findViewById(R.id.types_imageview_zoom_in);
        imageViewZoomOutButton = (LinearLayout) findViewById(R.id.types_imageview_zoom_out);
        imageViewZoomResetButton = (LinearLayout) findViewById(R.id.types_imageview_zoom_reset);
        imageViewChangeButton = (LinearLayout) findViewById(R.id.types_imageview_change);
        imageViewHeadingText = (TextView) findViewById(R.id.types_imageview_heading_text);
        deleteImageButton = (LinearLayout) findViewById(R.id.btn_canvas_imageview_delete);
        viewPanToolButton = (LinearLayout) findViewById(R.id.types_view_pan_tool);

        // A fresh start hides every tool panel, the preview and the text editor. After a picture
        // pick, pictureChosen keeps this resume from closing the picture panel that
        // addStickerElement just opened.
        if (firstLaunch && !pictureChosen) {
            toolbarBrushTypesContainer.setVisibility(View.GONE);
            toolbarShapesContainer.setVisibility(View.GONE);
            toolbarColorsContainer.setVisibility(View.GONE);
            toolbarViewContainer.setVisibility(View.GONE);
            toolbarImageViewContainer.setVisibility(View.GONE);
            currentSketchContainer.setVisibility(View.GONE);
            selectTypeButton.setVisibility(View.GONE);
            textEditorContainer.setVisibility(View.GONE);
            textSizeContainer.setVisibility(View.GONE);
        }

        // A null list means a fresh session, either the first start or a start after
        // resetSketchState, so the elevation counters restart together with the new list.
        if (Canvas_MainView_Syntaxia_GreetingCard.imageViewList == null) {
            baseElevation = 1.0F;
            imageViewElevation = 3.0F;
            textElevation = 40.0F;
            Canvas_MainView_Syntaxia_GreetingCard.imageViewList = new ArrayList<>();
        }
        // restart the elevation counters once they grow too large
        if (imageViewElevation > 38.0F) {
            // For example, after 36 stickers the counter is 39, so it goes back to 3 and the
            // rebuilt stickers below get 4, 5 and so on again.
            imageViewElevation = 3.0F;
        }
        if (textElevation > 80.0F) {
            textElevation = 40.0F;
        }

        // Created lazily, because resetSketchState sets this list to null.
        if (pictureViews == null) {
            pictureViews = new ArrayList<>();
        }

        if (Canvas_MainView_Syntaxia_GreetingCard.textViewList == null) {
            Canvas_MainView_Syntaxia_GreetingCard.textViewList = new ArrayList<>();
        }

        saveSketchButton = (TextView) findViewById(R.id.btn_sketch_save);
        discardSketchButton = (TextView) findViewById(R.id.btn_sketch_discard);
        sketchImageView = (ImageView) findViewById(R.id.sketch_imaged);
        currentModeIcon = (ImageView) findViewById(R.id.current_mode);
        fullscreenButton = (ImageButton) findViewById(R.id.btn_canvas_fullscreen);

        // All four settings buttons share one listener class, each with its own instance.
        sketchSettingsButton.setOnClickListener(new SketchSettingsClickListener(this));
        shapesSettingsButton.setOnClickListener(new SketchSettingsClickListener(this));
        colorSettingsButton.setOnClickListener(new SketchSettingsClickListener(this));
        viewSettingsButton.setOnClickListener(new SketchSettingsClickListener(this));
        // Each panel heading gets a listener that hides its panel.
        brushHeading.setOnClickListener(new BrushHeadingClickListener(this));
        shapesHeading.setOnClickListener(new ShapesHeadingClickListener(this));
        colorHeading.setOnClickListener(new ColorHeadingClickListener(this));
        viewHeading.setOnClickListener(new HideViewToolsClickListener(this));
        imageViewHeading.setOnClickListener(new ImageHeadingClickListener(this));
        // Each button gets its own listener instance built with this activity, so the handlers
        // read and change the fields above.
        eraseButton.setOnClickListener(new EraserClickListener(this));
        toolbarCanvasContainer.setOnClickListener(new HideBrushTypesClickListener(this));
        brushToolButton.setOnClickListener(new BrushPanelToggleClickListener(this));
        shapesToolButton.setOnClickListener(new ShapesPanelToggleClickListener(this));
        colorsToolButton.setOnClickListener(new ColorsPanelToggleClickListener(this));
        undoButton.setOnClickListener(new UndoClickListener(this));
        redoButton.setOnClickListener(new RedoClickListener(this));
        saveButton.setOnClickListener(new DisplaySketchClickListener(this));
        textToolButton.setOnClickListener(new AddTextClickListener(this));
        photoToolButton.setOnClickListener(new ImageChooserClickListener(this));
        viewToolButton.setOnClickListener(new ZoomToggleClickListener(this));
        pencilTypeButton.setOnClickListener(new WriteModeClickListener(this));
        brushTypeButton.setOnClickListener(new PaintModeClickListener(this));
        bitmapTypeButton.setOnClickListener(new BitmapBrushClickListener(this));
        lineTypeButton.setOnClickListener(new LineModeClickListener(this));
        circleTypeButton.setOnClickListener(new CircleModeClickListener(this));
        rectangleTypeButton.setOnClickListener(new RectangleModeClickListener(this));
        ovalTypeButton.setOnClickListener(new DrawingModeOvalClickListener(this));
        arcTypeButton.setOnClickListener(new DrawingModeArcClickListener(this));
        viewZoomInButton.setOnClickListener(new ZoomInClickListener(this));
        viewZoomOutButton.setOnClickListener(new ZoomOutClickListener(this));
        viewZoomResetButton.setOnClickListener(new ZoomResetClickListener(this));
        viewPanToolButton.setOnClickListener(new PanToolClickListener(this));
        imageViewZoomInButton.setOnClickListener(new ScaleUpClickListener(this));
        imageViewZoomOutButton.setOnClickListener(new ScaleDownClickListener(this));
        imageViewZoomResetButton.setOnClickListener(new DefaultSizeClickListener(this));
        imageViewChangeButton.setOnClickListener(new ChangeTemplateClickListener(this));
        deleteImageButton.setOnClickListener(new RemoveImageClickListener(this));

        // The color picker is shared by the button's click listener and its color callback. Its
        // listener is set after the button is wired, which still comes before any click can reach
        // it.
        ColorPickerDialog colorPicker = new ColorPickerDialog();
        brushColorButton.setOnClickListener(new BrushColorClickListener(this, colorPicker));
        colorPicker.listener = new BrushColorListener(this);

        saveSketchButton.setOnClickListener(new SaveOrCopyClickListener(this));

        discardSketchButton.setOnClickListener(new DiscardPreviewClickListener(this));

        // The canvas reports through these listeners when undo and redo states change.
        greetingCardCanvas.setOnUndoStateSetListener(new UndoStateListener(this));
        greetingCardCanvas.setOnNextStateSetListener(new RedoStateListener(this));

        textColorButton.setOnClickListener(new ToolsRefreshClickListener(this));

        // The background color gets its own picker instance, so its callback stays apart from the
        // brush color picker.
        ColorPickerDialog bgColorPicker = new ColorPickerDialog();
        bgColorButton.setOnClickListener(new BackgroundColorClickListener(this, bgColorPicker));
        bgColorPicker.listener = new BackgroundColorListener(this);

        listSketchesButton.setOnClickListener(new OpenSketchListClickListener(this));

        fullscreenButton.setOnClickListener(new ToggleViewsClickListener(this));

        // Screen measurements go into ScreenLayout's static fields, which the dialogs below read
        // back. showImageOrNewPageChooser recomputes the content size only while contentWidth is
        // still 0.
        ScreenLayout.computeContentSize(this);
        ScreenLayout.computeGridSizes(this);
        ScreenLayout.computeColumnLayout(this);

        // From here on, resumes no longer hide the panels on their own.
        firstLaunch = false;

        // The rebuild of the layered views runs on every resume except the one right after a
        // picture pick, where pictureChosen holds.
        if (!pictureChosen) {
            if (!delayedTaskScheduled) {
                delayedTaskScheduled = true;
                // Posted once per activity instance, one second after the first resume that passes
                // the check above.
                new Handler(Looper.myLooper()).postDelayed(new AdsConsentRunnable(this), 1000L);
            }

            boolean reverseOrder = false;
            if (Canvas_MainView_Syntaxia_GreetingCard.textViewList.size() > 0) {
                // Text boxes are rebuilt from the last to the first. Each old view leaves the
                // container and its copy is inserted at the same index, so the order of the list
                // is kept.
                for (int i = Canvas_MainView_Syntaxia_GreetingCard.textViewList.size() - 1; i >= 0; i--) {

                    // The list is flipped at the end when the first entry, in a list of more than
                    // two, has a list id above 1. For example, three boxes stored with ids [3, 2,
                    // 1] come back as [1, 2, 3], while two boxes [2, 1] stay as they are.
                    if (i == 0 && Canvas_MainView_Syntaxia_GreetingCard.textViewList.size() > 2
                            && Canvas_MainView_Syntaxia_GreetingCard.textViewList.get(i).getCurrentListId() > 1) {
                        reverseOrder = true;
                    }
                    final DraggableCanvasView textViewToRemove = Canvas_MainView_Syntaxia_GreetingCard.textViewList.get(i);
                    canvasContainer.removeView(textViewToRemove);
                    Canvas_MainView_Syntaxia_GreetingCard.textViewList.remove(i);

                    // A new view replaces the old one. Every attribute the copy needs is set
                    // explicitly below, so a new text attribute on DraggableCanvasView must be
                    // copied here too or it is lost on resume.
                    DraggableCanvasView textViewNew = new DraggableCanvasView(getApplicationContext());

                    // Rebuilt text boxes get their listeners with no template border.
                    setupTextListeners(textViewNew, false);

                    // copy the text view attributes
                    textViewNew.setLayoutParams(textViewToRemove.getLayoutParams());
                    // The copy starts unfocused and not draggable, like a new box. The rest of the
                    // block carries over position, style, sizes and text.
                    textViewNew.clearFocus();
                    textViewNew.setDraggable(false);
                    textViewNew.setFocusableInTouchMode(true);
                    textViewNew.setCurrentListId(textViewToRemove.getCurrentListId());
                    textViewNew.setX(textViewToRemove.getX());
                    textViewNew.setY(textViewToRemove.getY());
                    textViewNew.setBold(textViewToRemove.bold);
                    textViewNew.setFont(textViewToRemove.getFont());
                    textViewNew.setGravity(textViewToRemove.getGravity());
                    textViewNew.setTxtSize(textViewToRemove.getTxtSize());
                    textViewNew.setColor(textViewToRemove.getColor());
                    textViewNew.setUnderlined(textViewToRemove.underlined);
                    textViewNew.setTextDefaultWidth(textViewToRemove.getTextDefaultWidth());
                    textViewNew.setTextDefaultHeight(textViewToRemove.getTextDefaultHeight());
                    textViewNew.setTextCurrentWidth(textViewToRemove.getTextCurrentWidth());
                    textViewNew.setTextCurrentHeight(textViewToRemove.getTextCurrentHeight());
                    textViewNew.setTextMinWidth(textViewToRemove.getTextMinWidth());
                    textViewNew.setTextMinHeight(textViewToRemove.getTextMinHeight());
                    textViewNew.setCurrentText(textViewToRemove.getCurrentText());
                    textViewNew.setText(textViewToRemove.getCurrentText());
                    // Put back at the index the old view had.
                    Canvas_MainView_Syntaxia_GreetingCard.textViewList.add(i, textViewNew);

                    // Styled text and typeface are derived from the copied attributes, so this
                    // must come after the copy.
                    textViewNew.setText(ScreenLayout.buildStyledText(textViewNew));
                    textViewNew.setTypeface(ScreenLayout.loadTypeface(getApplicationContext(), textViewNew));
                }

                if (reverseOrder) {
                    Collections.reverse(Canvas_MainView_Syntaxia_GreetingCard.textViewList);
                }

                // Views are added in list order with rising elevation. The last entry gets the
                // highest value and is drawn above the texts before it.
                for (DraggableCanvasView textView : Canvas_MainView_Syntaxia_GreetingCard.textViewList) {
                    textElevation++;
                    textView.setElevation(textElevation);
                    canvasContainer.addView(textView);
                }
            }

            // The main picture is restored from the first main view's bitmap. addPictureElement
            // finds the old main picture in imageViewList by its base elevation, takes over its
            // layout params and removes it from the container and the list.
            if (!pictureViews.isEmpty() && pictureViews.get(0).getBitmap() != null) {
                addPictureElement(Bitmap.createBitmap(pictureViews.get(0).getBitmap()));
            }

            // The same reversal rule as for texts applies to the stickers.
            reverseOrder = false;
            if (Canvas_MainView_Syntaxia_GreetingCard.imageViewList.size() > 0) {
                // Unlike the text pass, each copy is appended at the end, so the non-main pictures
                // come out reversed: [A, B, C] becomes [C', B', A']. The optional reverse below
                // turns them back when reverseOrder is set.
                for (int i = Canvas_MainView_Syntaxia_GreetingCard.imageViewList.size() - 1; i >= 0; i--) {
                    if (Canvas_MainView_Syntaxia_GreetingCard.imageViewList.get(i).getElevation() == baseElevation) {
                        // the main picture is restored separately
                        continue;
                    }
                    // The first entry here is not the main picture, because main-picture entries
                    // were skipped above.
                    if (i == 0 && Canvas_MainView_Syntaxia_GreetingCard.imageViewList.size() > 2
                            && Canvas_MainView_Syntaxia_GreetingCard.imageViewList.get(i).getCurrentListId() > 1) {
                        reverseOrder = true;
                    }
                    // The old sticker view leaves both the container and the list before its copy
                    // is appended.
                    ImageViewSyntaxia imageViewToRemove = Canvas_MainView_Syntaxia_GreetingCard.imageViewList.get(i);
                    canvasContainer.removeView(imageViewToRemove);
                    Canvas_MainView_Syntaxia_GreetingCard.imageViewList.remove(i);

                    // Each copy gets the same position, bitmap and sizes as the old view. The list
                    // id is copied, but the elevation is given out again below.
                    final ImageViewSyntaxia imageViewNew = new ImageViewSyntaxia(getApplicationContext(), null);

                    // copy the picture attributes
                    imageViewNew.setLayoutParams(imageViewToRemove.getLayoutParams());
                    imageViewNew.setX(imageViewToRemove.getX());
                    imageViewNew.setY(imageViewToRemove.getY());
                    imageViewNew.setImageBitmap(imageViewToRemove.getBitmap());
                    imageViewNew.setBitmap(imageViewToRemove.getBitmap());
                    imageViewNew.setImageDefaultWidth(imageViewToRemove.getImageDefaultWidth());
                    imageViewNew.setImageDefaultHeight(imageViewToRemove.getImageDefaultHeight());
                    imageViewNew.setImageCurrentWidth(imageViewToRemove.getImageCurrentWidth());
                    imageViewNew.setImageCurrentHeight(imageViewToRemove.getImageCurrentHeight());
                    // The smallest size is 5 % of the default size, so a picture with a default
                    // width of 400 px cannot shrink below 20 px.
                    imageViewNew.setImageMinWidth(imageViewToRemove.getImageDefaultWidth() * 0.05f);
                    imageViewNew.setImageMinHeight(imageViewToRemove.getImageDefaultHeight() * 0.05f);
                    imageViewNew.setCurrentListId(imageViewToRemove.getCurrentListId());

                    Canvas_MainView_Syntaxia_GreetingCard.imageViewList.add(imageViewNew);

                    // keep the shadow of one picture from being drawn on the others
                    imageViewNew.setOutlineProvider(null);

                    // A rebuilt sticker gets the same long-click handling as a newly added one.
                    imageViewNew.setOnLongClickListener(new StickerLongClickListener(this));
                }
                if (reverseOrder) {
                    Collections.reverse(Canvas_MainView_Syntaxia_GreetingCard.imageViewList);
                }

                // Stickers go back into the container in list order with new elevations from the
                // counter, and the main picture is skipped because it was added earlier.
                for (ImageViewSyntaxia imageViewNew : Canvas_MainView_Syntaxia_GreetingCard.imageViewList) {
                    if (imageViewNew.getElevation() == baseElevation) {
                        continue;
                    }
                    imageViewElevation++;
                    imageViewNew.setElevation(imageViewElevation);
                    canvasContainer.addView(imageViewNew);
                }
            }

        }
        // The skip applies to one resume only.
        pictureChosen = false;

        // The last drawing mode and its icon come back from the preferences, with paint and the
        // brush icon as defaults.
        drawingMode = PreferenceStore.getString(getApplicationContext(), "drawingMode", "drawingModePaint");
        brushIconResource = PreferenceStore.getInt(getApplicationContext(), "currentSketchModeIcon", R.drawable.a_i_brush_36);

        // Erase, view and text modes are not kept across resumes. They fall back to paint with the
        // brush icon, and the preferences are overwritten to match.
        if (drawingMode.equals("drawingModeErase")
                || isViewMode(drawingMode)
                || drawingMode.equals("drawingModeText")
        ) {
            drawingMode = "drawingModePaint";
            PreferenceStore.putString(getApplicationContext(), "drawingMode", "drawingModePaint");
            brushIconResource = R.drawable.a_i_brush_36;
            PreferenceStore.putInt(getApplicationContext(), "currentSketchModeIcon", R.drawable.a_i_brush_36);
        }

        // restore default sketching preferences
        PreferenceStore.getInt(getApplicationContext(), "currentStrokeWidth", 7);
        // The background and brush color default to AdFreeStore's white and black, and the brush
        // alpha defaults to 255, fully opaque.
        backgroundColor = PreferenceStore.getInt(getApplicationContext(), "currentBackGroundColor", AdFreeStore.WHITE);
        brushColor = PreferenceStore.getInt(getApplicationContext(), "currentBrushColor", AdFreeStore.BLACK);
        brushAlpha = PreferenceStore.getInt(getApplicationContext(), "currentBrushColorAlpha", 255);
        PreferenceStore.getInt(getApplicationContext(), "currentPaintShadowSize", 0);
        PreferenceStore.getInt(getApplicationContext(), "currentPaintShadowColor", AdFreeStore.GREY);

        // Brush modes also refresh the brush tool icon and shape modes the shapes tool icon. View
        // modes set a white tint on the mode icon.
        if (isBrushMode(drawingMode)) {
            setBrushDrawingMode(drawingMode, brushIconResource);
        } else {
            if (isShapeMode(drawingMode)) {
                setShapeDrawingMode(drawingMode, brushIconResource);
            } else {
                if (isViewMode(drawingMode)) {
                    setDrawingMode(drawingMode, brushIconResource, true);
                    setBrushTint(getResources().getColor(R.color.colorWhite), false);
                }
            }
        }

        // Each resume creates a new AdManager.
        adHelper = new AdManager();

        // Posted 1.6 seconds after every resume.
        new Handler(Looper.myLooper()).postDelayed(new GreetingCardNoOpRunnable(this), 1600L);

        // Passes the rating state to the user view model.
        UserHelper.updateRatedApp(this, viewModel);

        // Fullscreen is set on every resume.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // the Settings switch "keepScreenOn" (on by default) keeps the screen awake while editing
        if (PreferenceStore.getBoolean(getApplicationContext(), "keepScreenOn", true)) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        // Captured for the delayed dialogs posted below.
        final RelativeLayout parentView = this.parentView;

        String containerPath = AdFreeStore.selectAdFreePackage(this);
        AppDialogs adDialogs = new AppDialogs();
        // Visit counter stored in chanceToDisplayAds. A stored 20 gives adsCounter 20 and is saved
        // as 21. A stored 101 gives adsCounter 0 and is saved as 1.
        int sketchesCreated = PreferenceStore.getInt(getApplicationContext(), "chanceToDisplayAds", 0);
        // the counter starts again once it passes 100
        if (sketchesCreated <= 100) {
            adsCounter = sketchesCreated;
        }

        // The counter is written before the checks, so each resume counts once.
        PreferenceStore.putInt(getApplicationContext(), "chanceToDisplayAds", adsCounter + 1);
        PreferenceStore.putString(getApplicationContext(), "pageToGoToAfterGame", "adsServedIfNeeded");
        // Every 20th resume, users who are not ad-free and came from googlePlay get the VIP dialog
        // after 4 seconds. Other users fall through to the rating check, so at 140, which is a
        // multiple of both 20 and 14, they can get the rating prompt instead.
        if (!UserHelper.isAdsFreeUser && UserHelper.appStore.equals("googlePlay") && adsCounter > 0 && adsCounter % 20 == 0) {
            // Touch is blocked during the 4 s before the delayed VIP dialog opens. This method
            // does not clear the flag on this path.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
            new Handler(Looper.myLooper()).postDelayed(new PendingVipDialog(adDialogs, this, parentView, containerPath), 4000L);
        } else {
            // Every 14th resume the rating dialog opens after 4 seconds, and only while
            // getRatedAppState returns 0. Touch is blocked until then, the same way as on the VIP
            // path.
            if (adsCounter > 0 && adsCounter % 14 == 0) {
                if (PreferenceStore.getRatedAppState(this) == 0) {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                    );
                    new Handler(Looper.myLooper()).postDelayed(new PendingRatingDialog(adDialogs, this, parentView), 4000L);
                }
            } else {
                // On resumes with no dialog planned, touch is unblocked in case an earlier path
                // left the flag set.
                getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        }
    }

    /**
     * Ends a session: a WorkManager job for WorkerClearTempSketches is queued, the elevation
     * counters go back to their start values, and the static lists are set to null, so the next
     * onResume builds empty lists.
     */
    public final void resetSketchState() {
        // temporary sketches are cleared by a worker
        WorkRequest clearTmpFolderWork = OneTimeWorkRequest.from(WorkerClearTempSketches.class);
        WorkManager.getInstance(getApplicationContext()).enqueue(clearTmpFolderWork);
        baseElevation = 1.0F;
        imageViewElevation = 3.0F;
        textElevation = 40.0F;
        Canvas_MainView_Syntaxia_GreetingCard.imageViewList = null;
        Canvas_MainView_Syntaxia_GreetingCard.textViewList = null;
        pictureViews = null;
    }

    /**
     * Returns false at the first permission that is not granted. It returns true only when every
     * entry in storagePermissions is granted.
     */
    public final boolean hasStoragePermissions() {
        Context context = getApplicationContext();
        for (String permission : storagePermissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public final void requestStoragePermissions() {
        // The request code 4477 is the one onRequestPermissionsResult checks for.
        ActivityCompat.requestPermissions(this, storagePermissions, 4477);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public void openTemplateList() {
        // Opens the template list through PreferenceStore with an empty bundle.
        PreferenceStore.openActivity(this, ListCardTemplatesActivity.class, new Bundle());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every denied entry gets its own snackbar. The pending action resumes only when no entry
        // was denied, which includes a result with no entries at all.
        if (requestCode == 4477) {
            boolean allPermissionsGranted = true;
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    SnackbarHelper.showSnackbar(this, parentView, storagePermissionLabels[i] + " permission denied. You must allow to save your sketch.", getString(R.string.action_ok), BaseTransientBottomBar.LENGTH_INDEFINITE);
                    allPermissionsGranted = false;
                }
            }
            if (allPermissionsGranted) {
                // pendingAction picks what to resume. displaySketchImage shows the save preview,
                // togglePhotoToDisplayType opens the image picker, and any other value opens the
                // document picker.
                if (pendingAction.equals("displaySketchImage")) {
                    showSavePreview();
                } else if (pendingAction.equals("togglePhotoToDisplayType")) {
                    openImagePicker(null);
                } else {
                    openDocumentPicker(null);
                }
            }
        }
    }

    /**
     * Users who are not ad-free get the unlock dialog instead of the picker. Ad-free users get the
     * system document picker for images, and the result comes back with request code 7777 and is
     * added as a sticker.
     */
    public final void openImagePicker(Uri outputFileUri) {
        if (!UserHelper.isAdsFreeUser) {
            UnlockDialogs.showUnlockDialog(
                    this,
                    "Uploading your own picture"
            );
        } else {
            final Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
            pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
            pickIntent.setType("image/*");
            pickIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, (Uri) null);

            startActivityForResult(pickIntent, 7777);
        }
    }

    /**
     * Opens the image document picker at the given starting URI. Its result, code 747, becomes the
     * bitmap brush thumbnail.
     */
    public final void openDocumentPicker(Uri outputFileUri) {
        final Intent pickIntent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        pickIntent.addCategory(Intent.CATEGORY_OPENABLE);
        pickIntent.setType("image/*");
        pickIntent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, outputFileUri);

        startActivityForResult(pickIntent, 747);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
        super.onActivityResult(requestCode, resultCode, resultData);

        // Code 747 draws a 100 by 100 thumbnail into the bitmap brush dialog. On Android Q and
        // later the content resolver makes the thumbnail; earlier versions decode the whole image
        // and scale it to exactly 100 by 100, whatever its aspect ratio.
        if (requestCode == 747 && resultCode == Activity.RESULT_OK) {
            if (resultData != null) {
                Uri dialogSelectedUri = resultData.getData();
                try {
                    Size displaySize = new Size(100, 100);
                    try {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            thumbnailBitmap = this.getContentResolver().loadThumbnail(dialogSelectedUri, displaySize, null);
                        } else {
                            thumbnailBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(dialogSelectedUri));
                            thumbnailBitmap = Bitmap.createScaledBitmap(thumbnailBitmap, 100, 100, true);
                        }
                    } catch (FileNotFoundException e) {
                        SnackbarHelper.showSnackbar(this, findViewById(R.id.parent_view), getString(R.string.page_sketch_bitmap_not_found), getString(R.string.action_ok), BaseTransientBottomBar.LENGTH_LONG);
                    }

                    // When the thumbnail cannot be made, an error snackbar replaces it.
                    if (thumbnailBitmap != null) {
                        bitmapToDrawView.setImageBitmap(thumbnailBitmap);
                    } else {
                        SnackbarHelper.showSnackbar(this, findViewById(R.id.parent_view), getString(R.string.error_loading_image_to_color), getString(R.string.action_ok), BaseTransientBottomBar.LENGTH_LONG);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // Code 7777 decodes the pick as a content stream, sourceType 1, which also sets
        // pictureWidth and pictureHeight for addStickerElement. When the decode gives null,
        // control falls through to the error snackbar at the end.
        if (requestCode == 7777 && resultCode == Activity.RESULT_OK) {
            if (resultData == null) {
                return;
            }

            Bitmap bitmap = decodeBitmapFromUri(resultData.getData(), 1);
            if (bitmap != null) {
                pictureChosen = true;
                addStickerElement(bitmap);
                return;
            }
        } else {
            // A cancelled result for any code, or any code other than 4444, leaves here without a
            // message.
            if (requestCode != 4444 || resultCode != Activity.RESULT_OK || resultData == null) {
                return;
            }

            Uri selectedImageUri = resultData.getData();
            // A missing URI or an empty path for code 4444 ends in the generic error snackbar at
            // the end of the method.
            if (selectedImageUri != null && !selectedImageUri.getPath().isEmpty()) {
                Bitmap imageToColor = null;
                try {
                    imageToColor = BitmapFactory.decodeStream(getContentResolver().openInputStream(selectedImageUri));
                    // must be mutable; a file that is no image stays null and gets the error below
                    imageToColor = imageToColor == null ? null : imageToColor.copy(Bitmap.Config.ARGB_8888, true);
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                }

                if (imageToColor != null) {
                    // The decoded image is saved as the user's own image. A non-empty path that is
                    // not the marker user_image_too_small is stored as currentCatAppUri, and this
                    // activity is opened again. Any other outcome shows the display error.
                    String newFile = ImageFileUtil.saveUserOwnImage(getApplicationContext(), imageToColor);
                    if (!newFile.isEmpty() && !newFile.equals("user_image_too_small")) {
                        PreferenceStore.putString(getApplicationContext(), "currentCatAppUri", newFile);
                        PreferenceStore.openActivity(this, GreetingCardActivity.class, new Bundle());
                        return;
                    }
                }

                SnackbarHelper.showSnackbar(this, findViewById(R.id.parent_view), getString(R.string.error_loading_image_to_display), getString(R.string.action_ok), BaseTransientBottomBar.LENGTH_LONG);
                return;
            }
        }
        SnackbarHelper.showSnackbar(this, findViewById(R.id.parent_view), getString(R.string.error_loading_image_to_color), getString(R.string.action_ok), BaseTransientBottomBar.LENGTH_LONG);
    }

    /**
     * Closes every tool panel and the text editor and lets the canvas take strokes again. The save
     * preview and the text size row are left as they are.
     */
    public void hideToolbars() {
        toolbarBrushTypesContainer.setVisibility(View.GONE);
        toolbarShapesContainer.setVisibility(View.GONE);
        toolbarColorsContainer.setVisibility(View.GONE);
        toolbarViewContainer.setVisibility(View.GONE);
        toolbarImageViewContainer.setVisibility(View.GONE);
        textEditorContainer.setVisibility(View.GONE);
        // restore sketching
        greetingCardCanvas.setDisableSketchingTemporarily(false);
        imageViewChangeButton.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.header_menu_greeting_card, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu item either opens a screen through PreferenceStore or calls a method of this
        // activity, and returns true when it handled the item.
        int id = item.getItemId();

        switch (id) {

            case R.id.header_menu_about:
                PreferenceStore.openActivity(this, AboutActivity.class, new Bundle());
                return true;

            case R.id.header_menu_exit:
                onBackPressed();
                return true;

            case R.id.header_menu_faq:
                PreferenceStore.openActivity(this, FAQsActivity.class, new Bundle());
                return true;

            case R.id.header_menu_feedback:
                PreferenceStore.openActivity(this, FeedbackActivity.class, new Bundle());
                return true;

            case R.id.header_menu_go_vip:
                PreferenceStore.goAdsFree(this);
                return true;

            case R.id.header_menu_list_sketches:
                PreferenceStore.openActivity(this, SketchListActivity.class, new Bundle());
                return true;

            case R.id.header_menu_new:
                // A new page first observes the bitmap history. NewPageHistoryObserver receives
                // the LiveData itself as well as this activity.
                LiveData loadBitmaps = bitmapsViewModel.bitmaps;
                loadBitmaps.observe(this, new NewPageHistoryObserver(this, loadBitmaps));
                return true;

            case R.id.header_menu_our_apps:
                PreferenceStore.openActivity(this, OurAppsActivity.class, new Bundle());
                return true;

            case R.id.header_menu_picture:
                // Sets the picture panel to its zoom controls before the image chooser opens.
                setImageViewModeVisible(false);
                showImageOrNewPageChooser(false, "");
                return true;

            case R.id.header_menu_rate_app:
                rateAppHelper.showRatingDialog(this, parentView);
                return true;

            case R.id.header_menu_save:
                // Saving goes through the storage permission check. When permission is missing,
                // the pending action makes the grant open the preview.
                pendingAction = "displaySketchImage";
                if (!hasStoragePermissions()) {
                    requestStoragePermissions();
                } else {
                    showSavePreview();
                }
                return true;

            case R.id.header_menu_settings:
                PreferenceStore.openActivity(this, SettingsActivity.class, new Bundle());
                return true;

            case R.id.header_menu_sketch_color:
                toggleSketchColorPanelVisibility();
                return true;

            // A new text box has list id 0, so selectTextBox sets it up and adds it to
            // the container.
            case R.id.header_menu_text:
                setupTextListeners(newTextView = new DraggableCanvasView(getApplicationContext()), false);
                selectTextBox(newTextView, false, false);
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called. Leaving is handled by ExitHistoryObserver, which
        // observes the bitmap history.
        LiveData loadBitmaps = bitmapsViewModel.bitmaps;
        loadBitmaps.observe(this, new ExitHistoryObserver(this, loadBitmaps));
    }

    public final void showSavePreview() {
        // Selection borders and panels are cleared before the card is painted.
        resetImageViewsState();
        hideToolbars();

        ImageFileUtil.clearTmpFolder(getApplicationContext());

        // draw every layer of the card into one bitmap
        Canvas_MainView_Syntaxia_GreetingCard canvasView = greetingCardCanvas;
        // Layers are painted bottom to top: background color, cached background picture, sketch
        // strokes, top picture, main picture, stickers and texts. Each draw covers the ones before
        // it.
        float elevation = baseElevation;
        String backgroundPicture = PreferenceStore.getString(canvasView.getContext(), "currentBackGroundPicture", "blank");
        Bitmap sketchBitmap = canvasView.sketchBitmap;
        // Canvas needs a mutable bitmap, which the copy provides. The bitmap has the same size as
        // the sketch bitmap and is filled with the canvas background color.
        Bitmap bitmap = Bitmap.createScaledBitmap(sketchBitmap, sketchBitmap.getWidth(), canvasView.sketchBitmap.getHeight(), true)
                .copy(canvasView.sketchBitmap.getConfig(), true);
        bitmap.eraseColor(canvasView.backgroundColor);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(canvasView.backgroundColor);
        // The background picture is computed once and cached in ImageState. Later saves reuse it
        // at the cached offsets.
        Bitmap cachedBackground = ImageState.backgroundPictureBitmap;
        if (cachedBackground == null) {
            cachedBackground = canvasView.backgroundView.getBackgroundPicture();
            ImageState.backgroundPictureBitmap = cachedBackground;
        }
        // The background picture is drawn at the offsets stored in ImageState.
        canvas.drawBitmap(cachedBackground, ImageState.offsetX, ImageState.offsetY, null);
        // The strokes come next, at the origin, above the background picture.
        canvas.drawBitmap(canvasView.sketchBitmap, 0.0F, 0.0F, null);
        // From Android Q the top view paints its own picture. Older versions draw the bitmap
        // cached in ImageState at its stored position, and draw nothing when no bitmap is cached.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            canvasView.topView.drawTopPicture(canvas);
        } else {
            Bitmap topPicture = ImageState.topPictureBitmap;
            if (topPicture != null) {
                canvas.drawBitmap(topPicture, ImageState.topPictureLeft, ImageState.topPictureTop, null);
            }
        }
        backgroundPicture.contains("blank");
        // Called once with true and once with false, so the main-picture pass and the sticker pass
        // are drawn in that order.
        canvasView.drawSyntaxiaViews(canvas, elevation, true);
        canvasView.drawSyntaxiaViews(canvas, elevation, false);
        // Texts are drawn last so they sit above every picture. A null or empty list skips them.
        List<DraggableCanvasView> textViews = Canvas_MainView_Syntaxia_GreetingCard.textViewList;
        if (textViews != null && textViews.size() > 0) {
            canvasView.drawTextViews(canvas, Canvas_MainView_Syntaxia_GreetingCard.textViewList);
        }

        // The composed card is saved as a temporary image. Its path is stored as tmpImageNamePath
        // and shown in the preview container.
        String tmpImageNamePath = ImageFileUtil.saveTmpImage(canvasView.activity.getApplicationContext(), bitmap);
        PreferenceStore.putString(getApplicationContext(), "tmpImageNamePath", tmpImageNamePath);
        sketchImageView.setImageURI(Uri.parse(tmpImageNamePath));
        currentSketchContainer.setVisibility(View.VISIBLE);

        // Sketching stays off while the preview is shown. saveSketch turns it back on.
        greetingCardCanvas.setDisableSketchingTemporarily(true);
    }

    public final void toggleSketchColorPanelVisibility() {
        // The visibility is read before hideToolbars, because hideToolbars always sets the colors
        // panel to GONE. The call then works as a toggle: an open panel stays closed, and a closed
        // one opens with sketching turned off.
        int visibility = toolbarColorsContainer.getVisibility();
        hideToolbars();

        if (visibility == View.GONE) {
            toolbarColorsContainer.setVisibility(View.VISIBLE);
            // disable sketching
            greetingCardCanvas.setDisableSketchingTemporarily(true);
        }

    }

    /**
     * Removes the selection border from every text box. A null or empty list does nothing.
     */
    public final void resetTextBoxState() {
        List<DraggableCanvasView> textViews = Canvas_MainView_Syntaxia_GreetingCard.textViewList;
        if (textViews != null && !textViews.isEmpty()) {
            for (DraggableCanvasView textView : Canvas_MainView_Syntaxia_GreetingCard.textViewList) {
                textView.setBackgroundDrawable(null);
            }
        }
    }

    /**
     * Removes the selection border from every picture view, the main picture included.
     */
    public final void resetImageViewsState() {
        List<ImageViewSyntaxia> imageViews = Canvas_MainView_Syntaxia_GreetingCard.imageViewList;
        if (imageViews != null && !imageViews.isEmpty()) {
            for (ImageViewSyntaxia imageView : Canvas_MainView_Syntaxia_GreetingCard.imageViewList) {
                imageView.setBackgroundDrawable(null);
            }
        }
    }

    /**
     * Also shows the mode icon on the brush tool button.
     */
    public final void setBrushDrawingMode(String drawingMode, int iconResource) {
        setDrawingMode(drawingMode, iconResource, true);
        brushToolButton.setImageDrawable(getDrawable(iconResource));
    }

    /**
     * Also shows the mode icon on the shapes tool button.
     */
    public final void setShapeDrawingMode(String drawingMode, int iconResource) {
        setDrawingMode(drawingMode, iconResource, true);
        shapesToolButton.setImageDrawable(getDrawable(iconResource));
    }

    /**
     * Sets the mode and icon fields and re-reads the brush color from the preferences to tint the
     * mode icon. effect true also closes every panel. Both values are then written back to the
     * preferences, which the next onResume reads.
     */
    public final void setDrawingMode(String drawingMode, int iconResource, boolean effect) {

        this.drawingMode = drawingMode;
        this.brushIconResource = iconResource;
        brushColor = PreferenceStore.getInt(getApplicationContext(), "currentBrushColor", AdFreeStore.BLACK);

        currentModeIcon.setImageDrawable(getDrawable(brushIconResource));
        setBrushTint(brushColor, false);

        if (effect) {
            hideToolbars();
        }

        // remember the last chosen mode
        PreferenceStore.putString(getApplicationContext(), "drawingMode", this.drawingMode);
        PreferenceStore.putInt(getApplicationContext(), "currentSketchModeIcon", this.brushIconResource);

    }

    /**
     * Only the stored mode changes to drawingModeErase; the drawingMode field keeps its previous
     * value. The eraser stroke is the stored width plus half of it with integer division, so a
     * width of 7 gives 7 / 2 + 7 = 10.
     */
    public static void setEraserMode(GreetingCardActivity activity) {

        PreferenceStore.putString(activity.getApplicationContext(), "drawingMode", "drawingModeErase");
        Canvas_MainView_Syntaxia_GreetingCard canvasView = activity.greetingCardCanvas;
        int paintStrokeWidth = PreferenceStore.getInt(canvasView.getContext(), "currentStrokeWidth", 7);
        // make eraser slightly bigger than brush
        canvasView.brushPaint.setStrokeWidth(paintStrokeWidth / 2 + paintStrokeWidth);

        activity.currentModeIcon.setImageDrawable(activity.getDrawable(R.drawable.a_i_eraser_36));
        // Erase mode shows its icon on a white tint.
        activity.setBrushTint(activity.getResources().getColor(R.color.colorWhite), false);

        activity.hideToolbars();
    }

    /**
     * Tints the mode icon's background. effect true then re-applies the current brush or shape
     * mode, which tints again from the stored brush color, refreshes the tool icon and closes the
     * panels. The inner calls pass false, so this does not recurse.
     */
    public final void setBrushTint(int colorTint, boolean effect) {
        currentModeIcon.setBackgroundTintList(ColorStateList.valueOf(colorTint));

        if (effect && isBrushMode(drawingMode)) {
            setBrushDrawingMode(drawingMode, brushIconResource);
        } else if (effect && isShapeMode(drawingMode)) {
            setShapeDrawingMode(drawingMode, brushIconResource);
        }
    }

    /**
     * One dialog serves two flows. With startNewPage, button 1 opens the background list, button 2
     * the template list and button 3 the bitmap brush dialog. The title is titlePrefix plus the
     * new-page text, trimmed so an empty prefix leaves no leading space. Otherwise the buttons
     * open app stickers, saved sketches, the device gallery, the background list and the template
     * list.
     */
    public void showImageOrNewPageChooser(final boolean startNewPage, String titlePrefix) {
        final Dialog chooserDialog = new Dialog(this);
        // Chooser dialog with a transparent window background. Tapping outside or pressing back
        // closes it.
        chooserDialog.requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
        chooserDialog.setContentView(R.layout.dialog_image_or_new_page_chooser);
        chooserDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        chooserDialog.setCancelable(true);

        chooserDialog.findViewById(R.id.dialog_btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooserDialog.dismiss();
            }
        });

        View dialogView = chooserDialog.findViewById(R.id.parent_view_dialog);

        // The content size may not be measured yet, for example when this runs before onResume has
        // computed it.
        if (ScreenLayout.contentWidth == 0) {
            ScreenLayout.computeContentSize(this);
        }

        // the smaller screen side decides whether the dialog is resized
        boolean isLarge = !(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
                ? getResources().getConfiguration().screenHeightDp <= 300
                : getResources().getConfiguration().screenWidthDp <= 300);

        // Small screens keep the full content size. On larger ones the dialog takes 90 % of the
        // width with a height of 56.25 % of that width: a content width of 1000 px gives 900 by
        // 506 px.
        float dialogWidth = ScreenLayout.contentWidth;
        float dialogHeight = ScreenLayout.contentHeight;

        if (isLarge) {
            // 90% of the width with a 16:9 height
            dialogWidth -= 0.1F * dialogWidth;
            dialogHeight = dialogWidth * 0.5625F;

            if (dialogWidth < dialogHeight) {
                dialogHeight = dialogWidth * 1.7777F;
            }
        }

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) dialogView.getLayoutParams();

        params.width = Math.round(dialogWidth);
        params.height = Math.round(dialogHeight);
        // The new-page variant uses a fixed height of 240 dp.
        if (startNewPage) {
            params.height = ScreenLayout.dpToPx(this, 240);
        }
        dialogView.setLayoutParams(params);

        // recompute gutter
        int gutter = Math.round((ScreenLayout.contentWidth - 120) / 2.0F);

        TextView dialogTitle = chooserDialog.findViewById(R.id.dialog_title);
        TextView backgroundOrStickerChoice = chooserDialog.findViewById(R.id.text_box_1);
        TextView templateOrSketchChoice = chooserDialog.findViewById(R.id.text_box_2);
        TextView brushOrGalleryChoice = chooserDialog.findViewById(R.id.text_box_3);
        TextView backgroundChoice = chooserDialog.findViewById(R.id.text_box_4);
        TextView templateChoice = chooserDialog.findViewById(R.id.text_box_5);
        View orView = chooserDialog.findViewById(R.id.text_box_or_container);
        View newPageChoicesGroup = chooserDialog.findViewById(R.id.text_box_3_and_4_container);
        ViewGroup.LayoutParams buttonParams = backgroundOrStickerChoice.getLayoutParams();
        // Each choice button gets half of the content width minus 120 px, so a content width of
        // 1000 px gives 440 px buttons. The same params object is shared by all the buttons.
        buttonParams.width = gutter;
        backgroundOrStickerChoice.setLayoutParams(buttonParams);
        templateOrSketchChoice.setLayoutParams(buttonParams);
        brushOrGalleryChoice.setLayoutParams(buttonParams);
        // Both flows start with the OR divider and the extra buttons hidden. Only the image flow
        // shows them again.
        orView.setVisibility(View.GONE);
        newPageChoicesGroup.setVisibility(View.GONE);

        if (startNewPage) {
            // Trim removes the leading space when titlePrefix is empty, so the plain new-page
            // title is shown.
            dialogTitle.setText((titlePrefix + " " + getResources().getString(R.string.dialog_start_a_new_page_gc)).trim());
            backgroundOrStickerChoice.setText(getResources().getString(R.string.dialog_start_a_new_page_with_card_template_gc));
            templateOrSketchChoice.setText(getResources().getString(R.string.dialog_start_a_new_page_with_card_picture_gc));
            brushOrGalleryChoice.setText(getResources().getString(R.string.dialog_start_a_new_page_upload_picture_as_brush_gc));
        } else {
            dialogTitle.setText(getResources().getString(R.string.dialog_load_an_image_gc));

            templateOrSketchChoice.setLayoutParams(buttonParams);
            backgroundChoice.setLayoutParams(buttonParams);
            templateChoice.setLayoutParams(buttonParams);

            backgroundOrStickerChoice.setText(getResources().getString(R.string.dialog_start_a_new_page_app_gallery_gc));
            templateOrSketchChoice.setText(getResources().getString(R.string.dialog_start_a_new_page_your_sketches_gc));
            brushOrGalleryChoice.setText(getResources().getString(R.string.dialog_start_a_new_page_your_gallery_gc));
            backgroundChoice.setText(getResources().getString(R.string.dialog_start_a_new_page_with_card_template_gc));
            templateChoice.setText(getResources().getString(R.string.dialog_start_a_new_page_with_card_picture_gc));
            templateOrSketchChoice.setVisibility(View.VISIBLE);
            orView.setVisibility(View.VISIBLE);
            newPageChoicesGroup.setVisibility(View.VISIBLE);
        }

        // Button 1 opens the background list in the new-page flow. In the image flow it opens a
        // dialog of the app's own stickers.
        backgroundOrStickerChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooserDialog.dismiss();
                if (startNewPage) {
                    GreetingCardActivity.openBackgroundList(GreetingCardActivity.this);
                } else {
                    GreetingCardActivity activity = GreetingCardActivity.this;
                    List stickerList;
                    try {
                        // Each asset under artist/stickers becomes a two-item list of path and
                        // file name. Any error while listing falls back to an empty list after
                        // logging it.
                        String[] pathArray = ImageFileUtil.listAssets(activity.getApplicationContext(), "artist/stickers");
                        stickerList = new ArrayList<>();
                        for (String file : pathArray) {
                            String relativeFilePath = "artist/stickers/" + file;
                            ArrayList<String> listItem = new ArrayList<>();
                            listItem.add(relativeFilePath);
                            listItem.add(file);
                            stickerList.add(listItem);
                        }

                        // randomize the order of the stickers
                        Collections.shuffle(stickerList);
                    } catch (Exception e) {
                        SnackbarHelper.logError(" file error: " + e.getMessage());
                        stickerList = new ArrayList<>();
                    }

                    final Dialog stickerDialog = new Dialog(activity);
                    stickerDialog.requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
                    stickerDialog.setContentView(R.layout.dialog_picture_sticker_and_sketch);
                    stickerDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    stickerDialog.setCancelable(true);

                    stickerDialog.findViewById(R.id.dialog_btn_close).setOnClickListener(new CloseDialogClickListener(activity, stickerDialog));

                    ScreenLayout.sizeDialogView(activity, stickerDialog.findViewById(R.id.parent_view_dialog));

                    if (ScreenLayout.contentWidth == 0) {
                        ScreenLayout.computeContentSize(activity);
                    }

                    // The thumbnail size depends on the shorter screen side in dp, which is the
                    // height in landscape and the width in portrait: above 600 gives 160 dp, above
                    // 400 gives 120, above 320 gives 100, and anything smaller gives 60.
                    int screenWidthDp = ScreenLayout.pxToDp(activity, ScreenLayout.contentWidth);
                    int screenHeightDp = ScreenLayout.pxToDp(activity, ScreenLayout.contentHeight);
                    float thumbSize = 60.0F;
                    if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                        // in landscape the height is the primary screen size
                        if (screenHeightDp > 600) {
                            thumbSize = 160.0F;
                        } else if (screenHeightDp > 400) {
                            thumbSize = 120.0F;
                        } else if (screenHeightDp > 320) {
                            thumbSize = 100.0F;
                        }
                    } else {
                        if (screenWidthDp > 600) {
                            thumbSize = 160.0F;
                        } else if (screenWidthDp > 400) {
                            thumbSize = 120.0F;
                        } else if (screenWidthDp > 320) {
                            thumbSize = 100.0F;
                        }
                    }

                    float thumbSizePx = ScreenLayout.dpToPx(activity, Math.round(thumbSize));
                    int gridViewPadding = ScreenLayout.dpToPx(activity, 30);

                    // now calculate columns
                    int parentViewPadding = ScreenLayout.dpToPx(activity, 50);
                    // Each grid cell is the thumbnail plus 30 dp of padding. With 1 px per dp, a
                    // 1080 px content width and 120 dp thumbnails give (1080 − 50) / 150 = 6
                    // columns.
                    float stickerGridWidth = Math.round(thumbSizePx) + gridViewPadding;
                    int colNum = (ScreenLayout.contentWidth - parentViewPadding) / Math.round(stickerGridWidth);
                    ScreenLayout.columnCount = colNum;
                    // The fixed padding of all columns plus the outer padding, 30 × 6 + 50 = 230
                    // px in the example above.
                    int minColumnWidth = ScreenLayout.minColumnWidth = gridViewPadding * colNum + parentViewPadding;
                    // Cell width and row height share one value: (1080 − 230) / 6 = 141 px with
                    // integer division. The column count and cell size are kept in ScreenLayout,
                    // where later grids such as the sketch dialog read them.
                    ScreenLayout.rowHeight = ScreenLayout.cellWidth = Math.round((ScreenLayout.contentWidth - minColumnWidth) / colNum);

                    final CategoryAdapter adapter = new CategoryAdapter(activity);
                    final GridLayoutManager layoutManager = new GridLayoutManager(activity, ScreenLayout.columnCount);

                    final RecyclerView stickerGrid = stickerDialog.findViewById(R.id.image_resources_recyclerview);
                    stickerGrid.setLayoutManager(layoutManager);
                    stickerGrid.setAdapter(adapter);
                    // Taps on a sticker go to StickerDialogListener, which also receives the
                    // dialog.
                    adapter.listener = new StickerDialogListener(activity, stickerDialog);

                    PagerController pager = new PagerController(activity, stickerGrid, layoutManager, adapter, stickerDialog, true);
                    // seven rows per page
                    int totalGridItems = ScreenLayout.columnCount * 7;
                    // Pages hold seven rows of the computed column count. The pager receives the
                    // total item count and page size, and then shows the first page's start and
                    // end indices.
                    pager.items = stickerList;
                    pager.pager.setItems(stickerList.size(), totalGridItems);
                    Pager pageRange = pager.pager;
                    pager.updateItemRange(pageRange.pageStartIndex, pageRange.pageEndIndex);

                    stickerDialog.show();
                }
            }
        });

        // Button 2 opens the template list in the new-page flow. In the image flow it opens a
        // dialog of saved sketches.
        templateOrSketchChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooserDialog.dismiss();
                if (startNewPage) {
                    GreetingCardActivity.this.openTemplateList();
                } else {
                    GreetingCardActivity activity = GreetingCardActivity.this;
                    ArrayList<String> sketchPaths;
                    try {
                        // Every regular file in the sketch folder is listed by path. If listFiles
                        // gives null, for example because the folder does not exist, the exception
                        // is caught and the list is empty.
                        File dir = ImageFileUtil.getSketchFolder(activity.getApplicationContext());
                        sketchPaths = new ArrayList<>();
                        for (File file : dir.listFiles()) {
                            if (file.isFile() && file.exists() && !TextUtils.isEmpty(file.getName())
                                    && !TextUtils.isEmpty(file.getPath())) {
                                sketchPaths.add(file.getPath());
                            }
                        }
                    } catch (Exception e) {
                        sketchPaths = new ArrayList<>();
                    }

                    final Dialog sketchDialog = new Dialog(activity);
                    sketchDialog.requestWindowFeature(Window.FEATURE_ACTION_MODE_OVERLAY);
                    sketchDialog.setContentView(R.layout.dialog_picture_sticker_and_sketch);
                    sketchDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    sketchDialog.setCancelable(true);

                    sketchDialog.findViewById(R.id.dialog_btn_close).setOnClickListener(new DismissDialogClickListener(activity, sketchDialog));

                    ScreenLayout.sizeDialogView(activity, sketchDialog.findViewById(R.id.parent_view_dialog));

                    final PictureAdapter adapter = new PictureAdapter(activity);
                    // The grid uses whatever column count ScreenLayout holds at this point.
                    final GridLayoutManager layoutManager = new GridLayoutManager(activity, ScreenLayout.columnCount);

                    final RecyclerView sketchList = sketchDialog.findViewById(R.id.image_resources_recyclerview);
                    sketchList.setLayoutManager(layoutManager);
                    sketchList.setAdapter(adapter);
                    TextView emptyMessage = sketchDialog.findViewById(R.id.txt_sketch_empty);
                    // With no saved sketches, the empty-list message takes the place of the grid.
                    if (!sketchPaths.isEmpty()) {
                        adapter.paths = sketchPaths;
                        adapter.notifyDataSetChanged();
                    } else {
                        emptyMessage.setText(activity.getResources().getString(R.string.page_sketch_list_empty_message_gc));
                        emptyMessage.setVisibility(View.VISIBLE);
                    }
                    adapter.listener = new SketchDialogListener(activity, sketchDialog);

                    sketchDialog.show();
                }
            }
        });

        // Button 3 opens the bitmap brush dialog and closes the panels in the new-page flow. In
        // the image flow it goes to the device gallery through togglePhotoMode, which asks for
        // storage permission first.
        brushOrGalleryChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooserDialog.dismiss();
                if (startNewPage) {
                    GreetingCardActivity.showBitmapDrawDialog(GreetingCardActivity.this);
                    GreetingCardActivity.this.hideToolbars();
                } else {
                    GreetingCardActivity.togglePhotoMode(GreetingCardActivity.this);
                }
            }
        });

        // Buttons 4 and 5 only appear in the image flow and lead to the background and template
        // lists.
        backgroundChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooserDialog.dismiss();
                GreetingCardActivity.openBackgroundList(GreetingCardActivity.this);
            }
        });

        templateChoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                chooserDialog.dismiss();
                GreetingCardActivity.this.openTemplateList();
            }
        });

        chooserDialog.show();
    }

    /**
     * Adds bitmap as the main picture: it is sized from pictureWidth and pictureHeight, centered,
     * and given the base elevation that marks it as main.
     */
    public final void addPictureElement(Bitmap bitmap) {
        final ImageViewSyntaxia imageView = new ImageViewSyntaxia(this, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(Math.round(pictureWidth), Math.round(pictureHeight));
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bitmap);
        imageView.setBitmap(bitmap);
        imageView.setMainPicture(true);

        centerView(imageView, Math.round(pictureWidth), Math.round(pictureHeight));
        // the main picture keeps the base elevation
        imageView.setElevation(baseElevation);

        // When a main picture already exists, the new one takes over its layout params, is
        // centered at that size and replaces it in the container and list. pictureViews starts
        // over, so after the add below it holds only the new view.
        if (!pictureViews.isEmpty() && !Canvas_MainView_Syntaxia_GreetingCard.imageViewList.isEmpty()) {
            // replace the previous main picture
            for (int i = 0; i < Canvas_MainView_Syntaxia_GreetingCard.imageViewList.size(); i++) {
                ImageView imageViewChild = Canvas_MainView_Syntaxia_GreetingCard.imageViewList.get(i);
                if (imageViewChild.getElevation() == baseElevation) {
                    layoutParams = imageViewChild.getLayoutParams();
                    imageView.setLayoutParams(layoutParams);
                    centerView(imageView, layoutParams.width, layoutParams.height);
                    canvasContainer.removeView(imageViewChild);
                    Canvas_MainView_Syntaxia_GreetingCard.imageViewList.remove(i);
                    pictureViews = new ArrayList<>();
                }
            }
        }

        canvasContainer.addView(imageView);
        pictureViews.add(imageView);

        imageView.setOnLongClickListener(new MainPictureLongClickListener(this));

        // The default size comes from the layout params, which are the old main picture's params
        // when one was replaced.
        imageView.setImageDefaultWidth(layoutParams.width);
        imageView.setImageDefaultHeight(layoutParams.height);

        // Without a border, the picture panel stays closed. The base elevation also keeps
        // setupPictureSelection from raising or outlining the main picture.
        setupPictureSelection(imageView, false);
    }

    /**
     * Adds bitmap as a sticker at the size decodeBitmapFromUri last computed, centered in the
     * container. Selecting it raises it to a new elevation, outlines it and opens the picture
     * panel.
     */
    public final void addStickerElement(Bitmap bitmap) {
        final ImageViewSyntaxia imageView = new ImageViewSyntaxia(this, null);
        ViewGroup.LayoutParams layoutParams = new ViewGroup.MarginLayoutParams(Math.round(pictureWidth), Math.round(pictureHeight));
        imageView.setLayoutParams(layoutParams);
        imageView.setImageBitmap(bitmap);
        imageView.setBitmap(bitmap);
        centerView(imageView, Math.round(pictureWidth), Math.round(pictureHeight));
        canvasContainer.addView(imageView);

        // keep the shadow of one picture from being drawn on the others
        imageView.setOutlineProvider(null);

        imageView.setOnLongClickListener(new StickerLongClickListener(this));

        imageView.setImageDefaultWidth(layoutParams.width);
        imageView.setImageDefaultHeight(layoutParams.height);

        setupPictureSelection(imageView, true);
    }

    /**
     * Makes imageView the current picture. List id 0 marks a view not yet listed: it gets its
     * current size, a 5 % minimum size, and a 1-based id equal to its position after it is
     * appended, so the third picture gets id 3.
     */
    public final void setupPictureSelection(ImageViewSyntaxia imageView, boolean addBorder) {
        currentPictureView = imageView;
        if (imageView.getCurrentListId() == 0) {
            currentPictureView.setImageCurrentWidth(imageView.getImageDefaultWidth());
            currentPictureView.setImageCurrentHeight(imageView.getImageDefaultHeight());
            currentPictureView.setImageMinWidth(imageView.getImageDefaultWidth() * 0.05f);
            currentPictureView.setImageMinHeight(imageView.getImageDefaultHeight() * 0.05f);
            Canvas_MainView_Syntaxia_GreetingCard.imageViewList.add(currentPictureView);
            currentPictureView.setCurrentListId(Canvas_MainView_Syntaxia_GreetingCard.imageViewList.size());
        }

        // Only the selected sticker keeps a border. The main picture, which has the base
        // elevation, gets neither a border nor a raise.
        resetImageViewsState();
        if (currentPictureView.getElevation() != baseElevation) {
            imageViewElevation++;
            currentPictureView.setElevation(imageViewElevation);
            currentPictureView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_radius_10_current_image));
        }

        if (addBorder) {
            toolbarImageViewContainer.setVisibility(View.VISIBLE);
        }

        // Turns off sketching so that touches move or scale the picture instead of drawing.
        // hideToolbars turns it back on.
        greetingCardCanvas.setDisableSketchingTemporarily(true);
    }

    /**
     * Places view at the center of the container. A 1080 by 1920 container and a 400 by 300 view
     * give x = 340 and y = 810.
     */
    public final void centerView(View view, int width, int height) {
        float containerWidth = canvasContainer.getWidth();
        float containerHeight = canvasContainer.getHeight();

        // the container has no size yet right after creation, so use the screen size instead
        if (containerWidth < 1.0F || containerHeight < 1.0F) {
            containerWidth = ScreenLayout.dpToPx(this, getResources().getConfiguration().screenWidthDp);
            containerHeight = ScreenLayout.dpToPx(this, getResources().getConfiguration().screenHeightDp);
        }

        float centerPosY = (containerHeight - height) / 2.0F;
        view.setX((containerWidth - width) / 2.0F);
        view.setY(centerPosY);
    }

    public static void selectTextBoxFor(GreetingCardActivity activity, View view, boolean dragEnabled, boolean keepEditorClosed) {
        activity.selectTextBox(view, dragEnabled, keepEditorClosed);
    }

    /**
     * Selects view as the current text box. List id 0 marks a new box. It gets the default style
     * (24 dp, black, roboto_regular), placeholder text and a 1-based list id, and is added to the
     * container. Every call raises the box above the other texts. dragEnabled decides whether it
     * can be dragged, and keepEditorClosed true skips the editor panel.
     */
    public final void selectTextBox(View view, boolean dragEnabled, boolean keepEditorClosed) {

        // The cast requires view to be a DraggableCanvasView.
        currentTextView = (DraggableCanvasView) view;

        // set up a new text element
        if (currentTextView.getCurrentListId() == 0) {
            // A new box starts unfocused and not draggable but can take focus on touch, the same
            // state onResume gives rebuilt boxes.
            currentTextView.clearFocus();
            currentTextView.setDraggable(false);
            currentTextView.setFocusableInTouchMode(true);
            // New text gets a size of 24 dp, converted to pixels.
            int newTextSizePx = ScreenLayout.dpToPx(this, 24);

            ViewGroup.MarginLayoutParams textParams = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            currentTextView.setLayoutParams(textParams);

            // center the text horizontally
            int textViewWidthPx = view.getWidth();
            // When the container has no width yet, the screen width stands in for it. A 1080 px
            // container and a 200 px wide view give x = 440.
            float contentWidthUsed = canvasContainer.getWidth();
            // the container has no size yet, so use the screen width
            float startX = ((contentWidthUsed < 1.0F
                    ? ScreenLayout.dpToPx(this, getResources().getConfiguration().screenWidthDp)
                    : contentWidthUsed) - textViewWidthPx) / 2.0F;

            // start the text at a quarter of the screen height
            float startY = ScreenLayout.dpToPx(this, Math.round(getResources().getConfiguration().screenHeightDp / 4.0F));

            // The top edge sits at a quarter of the screen height: 800 dp gives 200 dp, converted
            // to pixels.
            currentTextView.setX(startX);
            currentTextView.setY(startY);
            currentTextView.setColor(Color.BLACK);
            currentTextView.setTxtSize(newTextSizePx);
            currentTextView.setFont("roboto_regular");

            // The default and current sizes come from the view's current measurements, and the
            // minimum is 5 % of them.
            currentTextView.setTextDefaultWidth(view.getWidth());
            currentTextView.setTextDefaultHeight(view.getHeight());
            currentTextView.setTextCurrentWidth(view.getWidth());
            currentTextView.setTextCurrentHeight(view.getHeight());
            currentTextView.setTextMinWidth(view.getWidth() * 0.05f);
            currentTextView.setTextMinHeight(view.getHeight() * 0.05f);
            currentTextView.setText(getResources().getString(R.string.new_edittext_text));
            currentTextView.setCurrentText(currentTextView.getText().toString());
            // Appended to the shared list with a 1-based list id equal to its position, then added
            // to the container.
            Canvas_MainView_Syntaxia_GreetingCard.textViewList.add(currentTextView);
            currentTextView.setCurrentListId(Canvas_MainView_Syntaxia_GreetingCard.textViewList.size());
            canvasContainer.addView(currentTextView);
        }

        // Every selection raises the box above the texts placed earlier, including boxes that
        // already exist.
        textElevation++;
        currentTextView.setElevation(textElevation);

        if (dragEnabled) {
            currentTextView.setDraggable(true);
        } else {
            currentTextView.setDraggable(false);
        }
        // Styled text and typeface are recomputed from the box's stored attributes.
        currentTextView.setText(ScreenLayout.buildStyledText(currentTextView));
        Typeface textFont = ScreenLayout.loadTypeface(getApplicationContext(), currentTextView);
        currentTextView.setTypeface(textFont);

        // Opening the editor outlines only this box and fills the panel's controls from its bold,
        // italic and underline state, size and color.
        if (!keepEditorClosed) {
            resetTextBoxState();

            currentTextView.setBackgroundDrawable(getResources().getDrawable(R.drawable.border_radius_10_current_image));

            Spinner fontSpinner = findViewById(R.id.text_font_select);
            TextView boldToggle = findViewById(R.id.text_size_bold);
            TextView italicToggle = findViewById(R.id.text_size_italic);
            TextView underlineToggle = findViewById(R.id.text_size_underline);

            if (null == currentTextView) {
                currentTextView = new DraggableCanvasView(getApplicationContext());
            }

            boldToggle.setBackground(
                    currentTextView.bold
                            ? getResources().getDrawable(R.drawable.border_radius_5_bordered_light_with_bg)
                            : getResources().getDrawable(R.drawable.border_radius_5_bordered_light)
            );

            italicToggle.setBackground(
                    currentTextView.italic
                            ? getResources().getDrawable(R.drawable.border_radius_5_bordered_light_with_bg)
                            : getResources().getDrawable(R.drawable.border_radius_5_bordered_light)
            );

            underlineToggle.setBackground(
                    currentTextView.underlined
                            ? getResources().getDrawable(R.drawable.border_radius_5_bordered_light_with_bg)
                            : getResources().getDrawable(R.drawable.border_radius_5_bordered_light)
            );

            TextView textSizeLabel = findViewById(R.id.indicator_text_size);
            // The size is shown and set on the seek bar in dp, while the box stores pixels.
            textSizeLabel.setText(String.valueOf(ScreenLayout.pxToDp(getApplicationContext(), currentTextView.getTxtSize())));
            ImageView textColorSwatch = findViewById(R.id.indicator_text_color);
            textColorSwatch.setBackgroundTintList(ColorStateList.valueOf(currentTextView.getColor()));
            LinearLayout textColorChange = findViewById(R.id.indicator_text_color_change);
            ImageView deleteTextButton = findViewById(R.id.text_edit_delete_btn);
            deleteTextButton.setVisibility(View.VISIBLE);

            ImageView closeEditorButton = findViewById(R.id.text_editor_container_close_btn);
            ImageView textSizeButton = findViewById(R.id.app_seeker_text_size_btn);

            // The size row starts hidden each time the editor opens.
            textSizeContainer.setVisibility(View.GONE);
            this.textSizeSeekBar = findViewById(R.id.app_seeker_text_size);
            this.textSizeSeekBar.setProgress(ScreenLayout.pxToDp(getApplicationContext(), currentTextView.getTxtSize()));
            // Each selection creates new listeners for the panel's controls, replacing those bound
            // to the box selected before.
            this.textSizeSeekBar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this, textSizeLabel));

            boldToggle.setOnClickListener(new BoldToggleClickListener(this, boldToggle));
            italicToggle.setOnClickListener(new ItalicToggleClickListener(this, italicToggle));
            underlineToggle.setOnClickListener(new UnderlineToggleClickListener(this, underlineToggle));
            textSizeLabel.setOnClickListener(new TextSizeLabelClickListener(this));
            textSizeButton.setOnClickListener(new TextSizeButtonClickListener(this));
            closeEditorButton.setOnClickListener(new TextEditorToggleClickListener(this));
            deleteTextButton.setOnClickListener(new DeleteLayerClickListener(this));

            ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(
                    this,
                    R.array.text_font_options,
                    android.R.layout.simple_spinner_item
            );
            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            fontSpinner.setAdapter(adapter);

            // select the current font in the spinner
            String[] fontOptions = getApplicationContext().getResources().getStringArray(R.array.text_font_options);
            // Font names are compared in lower case with underscores for spaces, so "Roboto
            // Regular" matches roboto_regular. With no match, the spinner selects position 0.
            String newFont = currentTextView.getFont().toLowerCase().replace(" ", "_");
            int selectedFontPosition = 0;
            for (int i = 0; i < fontOptions.length; i++) {
                String fontChoice = fontOptions[i].toLowerCase().replace(" ", "_");
                if (fontChoice.equals(newFont)) {
                    selectedFontPosition = i;
                    break;
                }
            }

            // The listener is set before the selection is applied.
            fontSpinner.setOnItemSelectedListener(new FontSelectedListener(this));

            fontSpinner.setSelection(selectedFontPosition);

            // A new picker each time, whose callback updates the text color and the color swatch.
            ColorPickerDialog colorPicker = new ColorPickerDialog();
            textColorChange.setOnClickListener(new TextColorClickListener(this, colorPicker));
            colorPicker.listener = new TextColorListener(this, textColorSwatch);

            textEditorContainer.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Creates a blank text box with the default style through selectTextBox and opens the editor
     * for it.
     */
    public static void addNewTextBox(GreetingCardActivity activity) {
        activity.setupTextListeners(activity.newTextView = new DraggableCanvasView(activity.getApplicationContext()), false);
        activity.selectTextBox(activity.newTextView, false, false);
    }

    /**
     * Removes the outline so the text casts no shadow on other views, and sets Done as the IME
     * action. templateBorder is handed to every listener.
     */
    public final void setupTextListeners(DraggableCanvasView textViewNew, boolean templateBorder) {

        textViewNew.setOutlineProvider(null);
        textViewNew.setImeOptions(EditorInfo.IME_ACTION_DONE);

        textViewNew.setOnLongClickListener(new FocusClearLongClickListener(this, templateBorder));

        textViewNew.setOnFocusChangeListener(new EditFocusChangeListener(this, templateBorder));

        textViewNew.setOnEditorActionListener(new EditorDoneActionListener(this, templateBorder));

        textViewNew.addTextChangedListener(new EditTextWatcher(this, textViewNew));
    }

    /**
     * Decodes uri by sourceType: 1 is a content stream copied to a mutable ARGB_8888 bitmap, 2 and
     * 4 are asset paths, 3 is a file path, and any other value gives null. It then scales the
     * picture and stores the result size in pictureWidth and pictureHeight for the add methods.
     */
    public final Bitmap decodeBitmapFromUri(Uri uri, int sourceType) {
        Bitmap outputBitmap = null;

        try {
            if (sourceType == 1) {
                outputBitmap = BitmapFactory.decodeStream(getContentResolver().openInputStream(uri));
                outputBitmap = outputBitmap == null ? null : outputBitmap.copy(Bitmap.Config.ARGB_8888, true); // must be mutable
            } else if (sourceType != 2 && sourceType != 4) {
                if (sourceType == 3) {
                    outputBitmap = ImageFileUtil.decodeBitmapFile(uri.getPath());
                } else {
                    outputBitmap = null;
                }
            } else {
                String assetImageUri = uri.getPath();
                outputBitmap = ImageFileUtil.loadAssetBitmap(getApplicationContext(), assetImageUri);
            }
            // An image that can't be decoded gives null, which the callers take as a failed pick.
            if (outputBitmap == null) {
                return null;
            }

            // From here pictureWidth and pictureHeight hold the picture's own pixel size, and the
            // steps below turn it into the target size.
            pictureWidth = outputBitmap.getWidth();
            pictureHeight = outputBitmap.getHeight();

            // Pictures under 50 px on either side are rejected with a snackbar.
            if (pictureWidth < 50.0F || pictureHeight < 50.0F) {
                SnackbarHelper.showSnackbar(this, parentView, getString(R.string.error_loading_image_to_display), getString(R.string.action_ok), BaseTransientBottomBar.LENGTH_LONG);
                return null;
            }

            int screenWidthDp = getResources().getConfiguration().screenWidthDp;
            int screenHeightDp = getResources().getConfiguration().screenHeightDp;
            int deviceOrientation = getResources().getConfiguration().orientation;

            // Cap for the shorter side of the picture, in dp: 160 by default, 240 when the primary
            // screen side is above 400 dp, and 320 above 600 dp.
            int maxSizeDp = 160;

            // For sourceType 4 the cap is the container height in dp for landscape pictures and
            // the container width for the others, and the aspect ratio is taken from the
            // container.
            if (sourceType == 4) {
                maxSizeDp = ScreenLayout.pxToDp(this, pictureWidth > pictureHeight ? canvasContainer.getHeight() : canvasContainer.getWidth());
            } else if (deviceOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                // in landscape the height is the primary screen size
                if (screenHeightDp > 600) {
                    maxSizeDp = 320;
                } else if (screenHeightDp > 400) {
                    maxSizeDp = 240;
                }
            } else {
                if (screenWidthDp > 600) {
                    maxSizeDp = 320;
                } else if (screenWidthDp > 400) {
                    maxSizeDp = 240;
                }
            }

            // Height divided by width: 0.5 for a 2000 by 1000 picture.
            float aspectRatio = pictureHeight / pictureWidth;

            if (sourceType == 4) {
                aspectRatio = ScreenLayout.aspectRatio(
                        canvasContainer.getWidth(),
                        canvasContainer.getHeight()
                );
            }

            // Landscape pictures cap the height and derive the width. A 2000 by 1000 picture on a
            // 411 dp wide portrait screen gets 240 dp high and 240 / 0.5 = 480 dp wide. For
            // sourceType 4 the cap is used even when the picture is smaller.
            if (pictureWidth > pictureHeight) {
                float maxSize = maxSizeDp;
                if (pictureHeight > maxSize) {
                    pictureHeight = maxSize;
                }
                if (sourceType == 4) {
                    pictureHeight = maxSize;
                }
                pictureWidth = pictureHeight / aspectRatio;

            } else {
                // Portrait and square pictures cap the width and derive the height. An 800 by 1200
                // picture on a 360 dp screen gets 160 dp wide and 240 dp high. A 100 by 150
                // picture stays 100 by 150, now read as dp.
                float maxSize = maxSizeDp;
                if (pictureWidth > maxSize) {
                    pictureWidth = maxSize;
                }
                if (sourceType == 4) {
                    pictureWidth = maxSize;
                }
                pictureHeight = pictureWidth * aspectRatio;
            }

            // convert from dp to pixels
            pictureWidth = ScreenLayout.dpToPx(this, Math.round(pictureWidth));
            // Both sides are converted from dp to pixels before scaling.
            pictureHeight = ScreenLayout.dpToPx(this, Math.round(pictureHeight));

            // The returned bitmap already has the size the add methods give the new view.
            outputBitmap = Bitmap.createScaledBitmap(outputBitmap, Math.round(pictureWidth), Math.round(pictureHeight), true);
        } catch (FileNotFoundException e) {
            // An unreadable stream shows a snackbar and returns the bitmap as it stood, which is
            // null when the stream could not be opened.
            SnackbarHelper.showSnackbar(this, parentView, getString(R.string.error_processing_card_maker_photo), getString(R.string.action_ok), BaseTransientBottomBar.LENGTH_LONG);
        }

        return outputBitmap;
    }

    public final int getStrokeWidth() {
        // The stored stroke width, 7 by default.
        return PreferenceStore.getInt(getApplicationContext(), "currentStrokeWidth", 7);
    }

    public static void setViewAlpha(GreetingCardActivity activity, ImageView view, int alpha) {
        // Converts 0 to 255 into the 0 to 1 alpha range, so 128 gives about 0.5.
        view.setAlpha(alpha / 255.0F);
    }

    /**
     * Renders the card the same way as showSavePreview, paints over the edges, saves it, and then
     * acts on pendingExitAction. 0 stays on the page, with the interstitial path for users who are
     * not ad-free on googlePlay. 2 closes the task. Any other value opens the new-page chooser,
     * titled with the saved notice. The action is then reset to 0 and sketching resumes.
     */
    public static void saveSketch(GreetingCardActivity activity, boolean overwriteSaved) {
        // draw every layer of the card into one bitmap
        Canvas_MainView_Syntaxia_GreetingCard canvasView = activity.greetingCardCanvas;
        // The layers are painted in the same order as in showSavePreview, so a change there must
        // be made here too.
        float elevation = baseElevation;
        String backgroundPicture = PreferenceStore.getString(canvasView.getContext(), "currentBackGroundPicture", "blank");
        Bitmap sketchBitmap = canvasView.sketchBitmap;
        Bitmap bitmap = Bitmap.createScaledBitmap(sketchBitmap, sketchBitmap.getWidth(), canvasView.sketchBitmap.getHeight(), true)
                .copy(canvasView.sketchBitmap.getConfig(), true);
        bitmap.eraseColor(canvasView.backgroundColor);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(canvasView.backgroundColor);
        // The background picture is computed once and then reused from ImageState for every save.
        if (ImageState.backgroundPictureBitmap == null) {
            ImageState.backgroundPictureBitmap = canvasView.backgroundView.getBackgroundPicture();
        }
        canvas.drawBitmap(ImageState.backgroundPictureBitmap, ImageState.offsetX, ImageState.offsetY, null);
        canvas.drawBitmap(canvasView.sketchBitmap, 0.0F, 0.0F, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            canvasView.topView.drawTopPicture(canvas);
        } else {
            Bitmap topPicture = ImageState.topPictureBitmap;
            if (topPicture != null) {
                canvas.drawBitmap(topPicture, ImageState.topPictureLeft, ImageState.topPictureTop, null);
            }
        }
        backgroundPicture.contains("blank");
        canvasView.drawSyntaxiaViews(canvas, elevation, true);
        canvasView.drawSyntaxiaViews(canvas, elevation, false);
        List<DraggableCanvasView> textViews = Canvas_MainView_Syntaxia_GreetingCard.textViewList;
        if (textViews != null && textViews.size() > 0) {
            canvasView.drawTextViews(canvas, Canvas_MainView_Syntaxia_GreetingCard.textViewList);
        }

        // paint over the edges in the background color
        float width = canvasView.getWidth();
        // The edge color is the canvas background color.
        float height = canvasView.getHeight();
        int edgeColor = canvasView.backgroundColor;
        canvasView.borderPaint.setStrokeCap(Paint.Cap.SQUARE);
        canvasView.borderPaint.setStrokeWidth(1.0F);
        canvasView.borderPaint.setColor(edgeColor);
        canvas.drawRect(0.0F, 0.0F, width, height, canvasView.borderPaint);
        canvasView.borderPaint.setColor(canvasView.backgroundColor);
        canvasView.borderPaint.setStrokeWidth(2.0F);
        // The 2 px outline is drawn along the same rectangle fourteen times, and the stroke width
        // is then set back to 1 px for later use of borderPaint.
        for (int i = 0; i < 14; i++) {
            canvas.drawRect(0.0F, 0.0F, canvasView.getWidth(), canvasView.getHeight(), canvasView.borderPaint);
        }
        canvasView.borderPaint.setStrokeWidth(1.0F);

        // The path of the last save is kept as currentSketchImageUriExists before the new save
        // replaces it.
        if (!canvasView.currentImagePath.trim().isEmpty()) {
            PreferenceStore.putString(canvasView.getContext(), "currentSketchImageUriExists", canvasView.currentImagePath);
        }
        // overwriteSaved is passed to saveCurrentSketch, and the returned path becomes the
        // canvas's current image path.
        canvasView.currentImagePath = ImageFileUtil.saveCurrentSketch(canvasView.activity.getApplicationContext(), bitmap, overwriteSaved, true);

        activity.currentSketchContainer.setVisibility(View.GONE);
        int exitAction = activity.pendingExitAction;
        if (exitAction == 0) {
            activity.currentSketchContainer.setVisibility(View.GONE);
            Window window = activity.getWindow();
            // Users who are not ad-free and came from googlePlay get the interstitial: touch is
            // blocked, an ad is loaded and shown if one is already loaded, the listener is set,
            // and touch is unblocked.
            if (!UserHelper.isAdsFreeUser && UserHelper.appStore.equals("googlePlay")) {
                activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                        WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
                PreferenceStore.putString(activity.getApplicationContext(), "pageToGoToAfterGame", "adsServedIfNeeded");
                AdManager.loadInterstitial(activity);
                boolean isAdReady = AdManager.interstitialAd.isLoaded();
                if (isAdReady) {
                    AdManager.interstitialAd.show();
                }
                AdManager.interstitialAd.setAdListener(new InterstitialAdListener(activity));
                window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
            }
        } else if (exitAction == 2) {
            activity.finishAffinity();
        } else {
            activity.showImageOrNewPageChooser(true,
                    activity.getResources().getString(R.string.dialog_sketch_saved_notification));
        }
        // The exit action is used only once, and sketching resumes whatever path was taken.
        activity.pendingExitAction = 0;
        activity.greetingCardCanvas.setDisableSketchingTemporarily(false);
    }

    /**
     * Static form of setBrushDrawingMode that the listeners call.
     */
    public static void setBrushMode(GreetingCardActivity activity, String drawingMode, int iconResource) {
        activity.setDrawingMode(drawingMode, iconResource, true);
        activity.brushToolButton.setImageDrawable(activity.getDrawable(iconResource));
    }

    /**
     * Mode change for view tools: effect decides whether panels close, and the mode icon is tinted
     * white instead of with the brush color.
     */
    public static void setScreenMode(GreetingCardActivity activity, String drawingMode, int iconResource, boolean effect) {
        activity.setDrawingMode(drawingMode, iconResource, effect);
        activity.setBrushTint(
                activity.getResources().getColor(R.color.colorWhite),
                false
        );
    }

    /**
     * Static form of setShapeDrawingMode.
     */
    public static void setShapesMode(GreetingCardActivity activity, String drawingMode, int iconResource) {
        activity.setDrawingMode(drawingMode, iconResource, true);
        activity.shapesToolButton.setImageDrawable(activity.getDrawable(iconResource));
    }

    /**
     * The color is stored and kept in the field before the canvas re-applies brush color and
     * shadow. The tint call with effect true then refreshes the current brush or shape mode.
     */
    public static void setBrushColor(GreetingCardActivity activity, int color) {
        PreferenceStore.putInt(activity.getApplicationContext(), "currentBrushColor", color);
        activity.brushColor = color;

        activity.greetingCardCanvas.applyBrushColor();
        activity.greetingCardCanvas.applyShadow();

        activity.setBrushTint(color, true);
    }

    /**
     * Only stores the alpha. Nothing else is refreshed here.
     */
    public static void setBrushAlpha(GreetingCardActivity activity, int alpha) {
        PreferenceStore.putInt(activity.getApplicationContext(), "currentBrushColorAlpha", alpha);
        activity.brushAlpha = alpha;
    }

    /**
     * The size arrives in dp and is stored and applied in pixels, then the styled text is rebuilt.
     * currentTextView must be set.
     */
    public static void setTextSize(GreetingCardActivity activity, int size) {
        int textSizePx = ScreenLayout.dpToPx(activity.getApplicationContext(), size);
        PreferenceStore.putInt(activity.getApplicationContext(), "currentTextSize1", textSizePx);
        activity.currentTextView.setTxtSize(textSizePx);
        activity.currentTextView.setText(ScreenLayout.buildStyledText(activity.currentTextView));
    }

    /**
     * Font names are normalized the same way as the spinner match in selectTextBox, so "Roboto
     * Regular" is stored as roboto_regular.
     */
    public static void setTextFont(GreetingCardActivity activity, String font) {
        String fontName = font.toLowerCase().replace(" ", "_");
        PreferenceStore.putString(activity.getApplicationContext(), "currentTextFont", fontName);
        activity.currentTextView.setFont(fontName);
        Typeface typeface = ScreenLayout.loadTypeface(activity.getApplicationContext(), activity.currentTextView);
        activity.currentTextView.setTypeface(typeface);
    }

    /**
     * Stores the color, applies it to the current text box and rebuilds its styled text.
     */
    public static void setTextColor(GreetingCardActivity activity, int color) {
        PreferenceStore.putInt(activity.getApplicationContext(), "currentTextColor", color);
        activity.currentTextView.setColor(color);
        activity.currentTextView.setText(ScreenLayout.buildStyledText(activity.currentTextView));
    }

    /**
     * These three setters only write the preference, and nothing here pushes the value to the
     * canvas.
     */
    public static void setStrokeWidth(GreetingCardActivity activity, int width) {
        PreferenceStore.putInt(activity.getApplicationContext(), "currentStrokeWidth", width);
    }

    public static void setShadowSize(GreetingCardActivity activity, int size) {
        PreferenceStore.putInt(activity.getApplicationContext(), "currentPaintShadowSize", size);
    }

    public static void setShadowColor(GreetingCardActivity activity, int color) {
        PreferenceStore.putInt(activity.getApplicationContext(), "currentPaintShadowColor", color);
    }

    public static boolean checkStoragePermissions(GreetingCardActivity activity) {
        return activity.hasStoragePermissions();
    }

    public static Bitmap decodeBitmap(GreetingCardActivity activity, Uri uri, int sourceType) {
        return activity.decodeBitmapFromUri(uri, sourceType);
    }

    /**
     * Opens a dialog that can only be closed with its close button, for choosing and sizing a
     * picture used as a brush. The picture comes back through the 747 result.
     */
    public static void showBitmapDrawDialog(GreetingCardActivity activity) {

        final Dialog bitmapBrushDialog = new Dialog(activity);
        bitmapBrushDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        bitmapBrushDialog.setContentView(R.layout.dialog_draw_bitmap);
        bitmapBrushDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bitmapBrushDialog.setCancelable(false);

        TextView dialogTitle = bitmapBrushDialog.findViewById(R.id.dialog_title);
        dialogTitle.setText(activity.getApplicationContext().getResources().getString(R.string.page_sketch_bitmap_choose_file));

        ScreenLayout.sizeDialogView(activity, bitmapBrushDialog.findViewById(R.id.parent_view_dialog));

        bitmapBrushDialog.findViewById(R.id.dialog_btn_close).setOnClickListener(new DialogDismissClickListener(activity, bitmapBrushDialog));

        PreferenceStore.getString(activity.getApplicationContext(), "drawingMode", "drawingModePaint").equals("drawingModeWrite");

        TextView brushApply = bitmapBrushDialog.findViewById(R.id.btn_bitmap_apply);
        TextView brushChoose = bitmapBrushDialog.findViewById(R.id.btn_bitmap_choose);
        // Stored in the activity so that the 747 result in onActivityResult can put the picked
        // thumbnail here.
        activity.bitmapToDrawView = bitmapBrushDialog.findViewById(R.id.bitmap_to_draw_imageview);
        TextView brushSizeIndicator = bitmapBrushDialog.findViewById(R.id.text_bitmap_current_size);
        // The size indicator shows the preview's current width in dp for both sides, for example
        // "120 x 120".
        int currentPictureSize = activity.bitmapToDrawView.currentWidthDp();
        brushSizeIndicator.setText(currentPictureSize + " x " + currentPictureSize);

        LinearLayout brushSizeDecrement = bitmapBrushDialog.findViewById(R.id.types_view_zoom_in_dialog);
        LinearLayout brushSizeIncrement = bitmapBrushDialog.findViewById(R.id.types_view_zoom_out_dialog);

        // Apply, choose and both size buttons each get a listener built with the activity; the
        // size listeners also get the size label.
        brushApply.setOnClickListener(new BitmapBrushApplyClickListener(activity, bitmapBrushDialog));

        brushChoose.setOnClickListener(new BitmapBrushChooseClickListener(activity));

        brushSizeDecrement.setOnClickListener(new SizeDecrementClickListener(activity, brushSizeIndicator));

        brushSizeIncrement.setOnClickListener(new SizeIncrementClickListener(activity, brushSizeIndicator));

        bitmapBrushDialog.show();
    }

    /**
     * Applies imageCurrentWidth and imageCurrentHeight to the current picture and stretches the
     * bitmap to fill it. With centerIt, centerView gets the picture's default size, not the new
     * one.
     */
    public static void updatePictureSize(GreetingCardActivity activity, boolean centerIt) {
        ViewGroup.LayoutParams layoutParams = activity.currentPictureView.getLayoutParams();
        layoutParams.width = Math.round(activity.imageCurrentWidth);
        layoutParams.height = Math.round(activity.imageCurrentHeight);
        activity.currentPictureView.setLayoutParams(layoutParams);
        activity.currentPictureView.setScaleType(ImageView.ScaleType.FIT_XY);
        activity.currentPictureView.setAdjustViewBounds(true);
        activity.currentPictureView.setImageCurrentWidth(activity.imageCurrentWidth);
        activity.currentPictureView.setImageCurrentHeight(activity.imageCurrentHeight);

        if (centerIt) {
            activity.centerView(activity.currentPictureView, activity.currentPictureView.getImageDefaultWidth(), activity.currentPictureView.getImageDefaultHeight());
        }
    }

    /**
     * Three answers: cancel, save first, or start a new page without saving.
     */
    public static void showNewPageDialog(GreetingCardActivity activity) {
        // ask before starting a new page
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.dialog_message_new_b4_new))
                .setTitle(activity.getString(R.string.dialog_title_new_b4_new))
                .setNeutralButton(activity.getString(R.string.action_cancel), new NoOpDialogClickListener(activity))
                .setPositiveButton(activity.getString(R.string.dialog_positive_btn_new_b4_new), new SaveBeforeNewPageListener(activity))
                .setNegativeButton(activity.getString(R.string.dialog_negative_btn_new_b4_new), new NewPageWithoutSavingListener(activity))
                .show();
    }

    /**
     * Three answers: cancel, save before leaving, or leave without saving.
     */
    public static void showExitDialog(GreetingCardActivity activity) {
        // ask whether to save before leaving
        new AlertDialog.Builder(activity)
                .setMessage(activity.getString(R.string.dialog_message_save_b4_exit))
                .setTitle(activity.getString(R.string.dialog_title_save_b4_exit))
                .setNeutralButton(activity.getString(R.string.action_cancel), new CancelDialogClickListener(activity))
                .setPositiveButton(activity.getString(R.string.dialog_positive_btn_save_b4_exit), new SaveBeforeExitListener(activity))
                .setNegativeButton(activity.getString(R.string.dialog_negative_btn_save_b4_exit), new ExitAppDialogListener(activity))
                .show();
    }

    public static void confirmExit(GreetingCardActivity activity) {
        // The keyboard is closed before the exit snackbar appears.
        activity.hideKeyboard();
        SnackbarHelper.showSnackbarFinishAffinity(activity, activity.parentView, activity.getString(R.string.app_exit_confirm), activity.getString(R.string.action_ok), BaseTransientBottomBar.LENGTH_LONG);
    }

    /**
     * Builds the stroke settings dialog from the stored width, alpha and shadow values. Its seek
     * bars are kept in activity fields, which each opening replaces.
     */
    public static void showSketchSettingsDialog(GreetingCardActivity activity) {

        final Dialog settingsDialog = new Dialog(activity);
        settingsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        settingsDialog.setContentView(R.layout.dialog_sketching_settings);
        settingsDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        settingsDialog.setCancelable(false);

        TextView dialogTitle = settingsDialog.findViewById(R.id.dialog_title);
        dialogTitle.setText(activity.getApplicationContext().getResources().getString(R.string.sketching_dialog_title));

        settingsDialog.findViewById(R.id.parent_view_dialog);

        settingsDialog.findViewById(R.id.dialog_btn_close).setOnClickListener(new DismissRefreshClickListener(activity, settingsDialog));

        // The mode is read from the preferences, so a pending erase mode set by setEraserMode gets
        // the eraser title.
        String drawingMode = PreferenceStore.getString(activity.getApplicationContext(), "drawingMode", "drawingModePaint");

        TextView brushWidthTitle = settingsDialog.findViewById(R.id.brush_size_description);
        brushWidthTitle.setText(String.valueOf(activity.getStrokeWidth()));

        String widthTitle;
        // Pencil, brush and eraser modes get their own width titles, and every other mode gets the
        // generic sketch title.
        if (drawingMode.equals("drawingModeWrite")) {
            widthTitle = activity.getApplicationContext().getResources().getString(R.string.pencil_width_dialog_title);
        } else if (drawingMode.equals("drawingModePaint")) {
            widthTitle = activity.getApplicationContext().getResources().getString(R.string.brush_width_dialog_title);
        } else if (drawingMode.equals("drawingModeErase")) {
            widthTitle = activity.getApplicationContext().getResources().getString(R.string.eraser_width_dialog_title);
        } else {
            widthTitle = activity.getApplicationContext().getResources().getString(R.string.sketch_width_dialog_title);
        }

        brushWidthTitle.setText(widthTitle);

        TextView brushWidthIndicator = settingsDialog.findViewById(R.id.indicator_brush_width);
        brushWidthIndicator.setText(String.valueOf(activity.getStrokeWidth()));
        activity.brushWidthSeekBar = settingsDialog.findViewById(R.id.app_seeker_brush_width);
        activity.brushWidthSeekBar.setProgress(activity.getStrokeWidth());
        activity.brushWidthSeekBar.setOnSeekBarChangeListener(new BrushWidthSeekBarListener(activity, brushWidthIndicator));

        TextView paintAlphaTitleView = settingsDialog.findViewById(R.id.indicator_paint_alpha);
        paintAlphaTitleView.setText(String.valueOf(PreferenceStore.getInt(activity.getApplicationContext(), "currentBrushColorAlpha", 255)));

        ImageView paintAlphaIndicatorView = settingsDialog.findViewById(R.id.indicator_paint_alpha_icon);
        // The alpha swatch shows the brush color at the stored opacity, so an alpha of 128 shows
        // it at about half strength.
        paintAlphaIndicatorView.setBackgroundTintList(ColorStateList.valueOf(activity.brushColor));
        paintAlphaIndicatorView.setAlpha(activity.brushAlpha / 255.0F);

        activity.sketchAlphaSeekBar = settingsDialog.findViewById(R.id.app_seeker_sketch_alpha);
        activity.sketchAlphaSeekBar.setProgress(PreferenceStore.getInt(activity.getApplicationContext(), "currentBrushColorAlpha", 255));
        activity.sketchAlphaSeekBar.setOnSeekBarChangeListener(new AlphaSeekBarListener(activity, paintAlphaTitleView, paintAlphaIndicatorView));

        TextView pencilModeWarning = settingsDialog.findViewById(R.id.pencil_mode_warning);
        // The pencil warning shows only in drawingModeWrite.
        if (drawingMode.equals("drawingModeWrite")) {
            pencilModeWarning.setVisibility(View.VISIBLE);
        } else {
            pencilModeWarning.setVisibility(View.GONE);
        }

        TextView shadowRadiusIndicatorView = settingsDialog.findViewById(R.id.indicator_shadow_size);
        shadowRadiusIndicatorView.setText(String.valueOf(PreferenceStore.getInt(activity.getApplicationContext(), "currentPaintShadowSize", 0)));

        ImageView shadowColorIndicator = settingsDialog.findViewById(R.id.indicator_shadow_color);
        shadowColorIndicator.setBackgroundTintList(ColorStateList.valueOf(PreferenceStore.getInt(activity.getApplicationContext(),
                "currentPaintShadowColor", AdFreeStore.GREY)));

        TextView shadowColorChangeLabel = settingsDialog.findViewById(R.id.indicator_shadow_color_change);

        LinearLayout colorShadowPaintContainer = settingsDialog.findViewById(R.id.shadow_colors_container);
        // The shadow color row stays hidden until the swatch or its label is tapped, and both get
        // listeners for that.
        colorShadowPaintContainer.setVisibility(View.GONE);

        activity.shadowSeekBar = settingsDialog.findViewById(R.id.app_seeker_shadow);
        activity.shadowSeekBar.setProgress(PreferenceStore.getInt(activity.getApplicationContext(), "currentPaintShadowSize", 0));
        activity.shadowSeekBar.setOnSeekBarChangeListener(new ShadowSizeSeekBarListener(activity, shadowRadiusIndicatorView));

        shadowColorIndicator.setOnClickListener(new ShadowSwatchClickListener(
                activity,
                shadowColorIndicator,
                colorShadowPaintContainer,
                shadowColorChangeLabel
        ));

        shadowColorChangeLabel.setOnClickListener(new ShadowLabelClickListener(
                activity,
                shadowColorIndicator,
                colorShadowPaintContainer,
                shadowColorChangeLabel
        ));

        ColorPickerDialog colorPicker = new ColorPickerDialog();
        // The color picker uses views inside the settings dialog, and its callback sets the shadow
        // color.
        colorPicker.bindDialogViews(
                activity,
                settingsDialog,
                false,
                true
        );
        colorPicker.listener = new ShadowColorListener(activity);

        settingsDialog.show();
    }

    public static void resetSketchStateFromActivity(GreetingCardActivity activity) {
        activity.resetSketchState();
    }

    public static void toggleSketchColorPanel(GreetingCardActivity activity) {
        activity.toggleSketchColorPanelVisibility();
    }

    /**
     * Closes the panels and opens the image picker. Without storage permission it asks for it
     * first, and the pending action makes the grant open the picker.
     */
    public static void togglePhotoMode(GreetingCardActivity activity) {
        activity.hideToolbars();

        if (!activity.hasStoragePermissions()) {
            activity.pendingAction = "togglePhotoToDisplayType";
            activity.requestStoragePermissions();
        } else {
            activity.openImagePicker(null);
        }
    }

    /**
     * Static form of setImageViewModeVisible.
     */
    public static void setImageViewToolsVisible(GreetingCardActivity activity, boolean templateTools) {
        activity.setImageViewModeVisible(templateTools);
    }

    /**
     * templateTools false shows the picture zoom controls. true swaps them for the change button
     * and the template heading.
     */
    public final void setImageViewModeVisible(boolean templateTools) {
        // hideToolbars also hides the picture panel, so this method only chooses which buttons the
        // panel shows the next time it opens.
        hideToolbars();

        if (!templateTools) {
            imageViewZoomInButton.setVisibility(View.VISIBLE);
            imageViewZoomOutButton.setVisibility(View.VISIBLE);
            imageViewZoomResetButton.setVisibility(View.VISIBLE);
            imageViewHeadingText.setText(getString(R.string.types_imageview_heading));
            imageViewChangeButton.setVisibility(View.GONE);
        } else {
            imageViewZoomInButton.setVisibility(View.GONE);
            imageViewZoomOutButton.setVisibility(View.GONE);
            imageViewZoomResetButton.setVisibility(View.GONE);
            imageViewHeadingText.setText(getString(R.string.types_imageview_heading_template));
            imageViewChangeButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the background list with a plain intent.
     */
    public static void openBackgroundList(GreetingCardActivity activity) {
        activity.startActivity(new Intent(activity, ListCardBackgroundActivity.class));
    }

    /**
     * Ends text editing: focus is cleared, the keyboard closes and the editor panel hides.
     * showBorder keeps the template outline on the box, and false removes its background.
     */
    public static void hideTextEditor(GreetingCardActivity activity, DraggableCanvasView textView, boolean showBorder) {
        textView.clearFocus();
        activity.hideKeyboard();

        textView.setBackgroundDrawable(showBorder
                ? activity.getResources().getDrawable(R.drawable.border_radius_template_edittext_syntaxia)
                : null);
        activity.textEditorContainer.setVisibility(View.GONE);
    }

    /**
     * Only closes the keyboard when a view has focus.
     */
    public final void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Brush modes are write, paint and bitmap. Erase and text modes match none of these three
     * checks.
     */
    public boolean isBrushMode(String drawingMode) {
        return drawingMode.equals("drawingModeWrite") ||
                drawingMode.equals("drawingModePaint") ||
                drawingMode.equals("drawingModeBitmap");
    }

    /**
     * Shape modes are line, circle, oval, arc and rectangle.
     */
    public boolean isShapeMode(String drawingMode) {
        return drawingMode.equals("drawingModeLine") ||
                drawingMode.equals("drawingModeCircle") ||
                drawingMode.equals("drawingModeOval") ||
                drawingMode.equals("drawingModeArc") ||
                drawingMode.equals("drawingModeRectangle");
    }

    /**
     * View modes are the zoom, reset, start and pan keys. onResume replaces any of them with paint
     * mode.
     */
    public boolean isViewMode(String drawingMode) {
        return drawingMode.equals("screenZoomIn") ||
                drawingMode.equals("screenZoomOut") ||
                drawingMode.equals("screenZoomRESET") ||
                drawingMode.equals("screenZoomStart") ||
                drawingMode.equals("screenPanTool");
    }

}
