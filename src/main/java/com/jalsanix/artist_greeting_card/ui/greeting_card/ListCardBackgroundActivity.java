/*
 * Shows a grid of background pictures listed from the asset folder
 * greeting_card_images/backgrounds, rebuilding every view binding in onResume while onCreate only
 * sets the layout. Screen sizes are computed first, then the toolbar, the grid with
 * ScreenLayout.spanCount columns, the colour button and the page-size spinner preset from the
 * stored preference. The asset entries go to a PageController, which loads the page range its
 * loader reports, and the footer ad is requested last.
 */
package com.jalsanix.artist_greeting_card.ui.greeting_card;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PreferenceStore;
import app.gallery.adapter.BackgroundPickerAdapter;
import app.ads.pager.PageController;
import app.colorpicker.dialog.ColorPickerDialog;
import app.greetingcard.listeners.ListBackgroundBackListener;
import app.greetingcard.listeners.ListBackgroundCallback;
import app.greetingcard.listeners.ListBackgroundColorListener;
import app.greetingcard.listeners.PageSizeSelectedListener;
import app.ads2.AdManager;
import app.ads2.ImageFileUtil;
import app.ads2.ScreenLayout;
import app.ads2.SnackbarHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalsanix.artist_greeting_card.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Grid of background pictures from the app assets, with the page-size selector and the colour
 * button that tints every row. Rebuilt on every resume, like ListCardTemplatesActivity.
 */
public class ListCardBackgroundActivity extends AppCompatActivity {

    public MaterialToolbar toolbar;
    public TextView pageTitle;
    public Spinner pageSizeSelector;

    /* Adapter */
    public BackgroundPickerAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_background);
    }

    @Override
    public void onResume() {
        super.onResume();

        // These three calls run before ScreenLayout.spanCount is read below for the grid columns
        // and for itemsPerPage.
        ScreenLayout.computeContentSize(this);
        ScreenLayout.computeGridSizes(this);
        ScreenLayout.computeColumnLayout(this);

        toolbar   = findViewById(R.id.toolbar);
        pageTitle = findViewById(R.id.page_title);
        // The toolbar's own title is emptied and the page name goes into the separate pageTitle
        // view.
        toolbar.setTitle("");
        pageTitle.setText(getString(R.string.page_title_greeting_card_background));
        toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_round_arrow_back_24));
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar set on the line above, so it is not null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(new ListBackgroundBackListener(this));

        adapter = new BackgroundPickerAdapter(this);
        recyclerView = findViewById(R.id.page_recyclerview);
        // The column count comes from ScreenLayout.spanCount, which the calls at the top of
        // onResume set.
        gridLayoutManager = new GridLayoutManager(this, ScreenLayout.spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        // The callback is assigned after setAdapter, on the adapter instance just created for this
        // resume.
        adapter.callback = new ListBackgroundCallback(this);

        // A new picker and listener pair is made on each resume, and the button's click handler
        // captures this instance.
        final ColorPickerDialog colorPicker = new ColorPickerDialog();
        colorPicker.listener = new ListBackgroundColorListener(this);
        findViewById(R.id.btn_background_color).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                colorPicker.showColorPickerDialog(ListCardBackgroundActivity.this,
                        getString(R.string.color_slider_dialog_title_change_bg), false, true, true);
            }
        });

        // The stored page size is shown selected, the first size when it is not in the list.
        pageSizeSelector = findViewById(R.id.greeting_card_page_size_selector);
        ArrayAdapter<CharSequence> pageSizeAdapter = ArrayAdapter.createFromResource(this, R.array.greeting_card_page_sizes, android.R.layout.simple_spinner_item);
        pageSizeAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        pageSizeSelector.setAdapter(pageSizeAdapter);
        // The key must match the one the page-size listener stores under; "1024 x 576 dpi (HD)" is
        // used when nothing is stored yet.
        String pageSize = PreferenceStore.getString(getApplicationContext(), "greeting_card_page_size", "1024 x 576 dpi (HD)");
        // indexOf compares with equals, so the stored text must match an array entry exactly;
        // otherwise it gives -1, which Math.max turns into 0.
        int index = Arrays.asList(getResources().getStringArray(R.array.greeting_card_page_sizes)).indexOf(pageSize);
        pageSizeSelector.setSelection(Math.max(index, 0));
        pageSizeSelector.setOnItemSelectedListener(new PageSizeSelectedListener(this));

        /* Load background images: each entry is [file name, asset path] */
        PageController backgroundPageController = new PageController(this, recyclerView, gridLayoutManager, adapter, null, false);
        // Seven rows of spanCount items make one page: with 3 columns, itemsPerPage is 21.
        int itemsPerPage = ScreenLayout.spanCount * 7;

        List<List<String>> backgroundEntries = new ArrayList<>();
        try {
            for (String item : ImageFileUtil.listAssets(getApplicationContext(), "greeting_card_images/backgrounds")) {
                List<String> data = new ArrayList<>();
                data.add(item);
                // The full asset path is the folder name, a slash and the file name.
                data.add("greeting_card_images/backgrounds/" + item);
                backgroundEntries.add(data);
            }
        } catch (Exception e) {
            // Any failure is only logged. backgroundEntries stays empty, so setItems gets a size
            // of 0.
            SnackbarHelper.logInfo("unable to locate background folder: " + e.getMessage());
        }
        // pages is assigned before setItems and loadPages, so the entries are in place when the
        // first range is loaded.
        backgroundPageController.pages = backgroundEntries;
        backgroundPageController.loader.setItems(backgroundEntries.size(), itemsPerPage);
        // loadPages takes the start and end indices that the loader holds after setItems.
        backgroundPageController.loadPages(backgroundPageController.loader.pageStartIndex, backgroundPageController.loader.pageEndIndex);

        AdManager.showFooterAd(this);
    }
}
