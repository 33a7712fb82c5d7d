/*
 * Shows greeting card templates from the app's assets in a paged grid, with an occasion selector
 * and a footer ad. onCreate only sets the layout, and onResume does all the rest each time the
 * activity comes to the front. It recomputes the ScreenLayout sizes, binds the toolbar, builds a
 * new TemplateAdapter and GridLayoutManager, and hands the asset entries to a PageViewer. The
 * entries are shuffled on every resume, so template order changes each time the user returns. The
 * public view fields are only assigned in onResume, so they stay null until the first resume.
 */
package com.jalsanix.artist_greeting_card.ui.greeting_card;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PreferenceStore;
import app.gallery.adapter.TemplateAdapter;
import app.ads.pager.PageViewer;
import app.greetingcard.listeners.TemplatesBackClickListener;
import app.greetingcard.listeners.TemplatesCallback;
import app.greetingcard.listeners.TemplateSpinnerListener;
import app.ads2.AdManager;
import app.ads2.ImageFileUtil;
import app.ads2.ScreenLayout;
import app.ads2.SnackbarHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalsanix.artist_greeting_card.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ListCardTemplatesActivity extends AppCompatActivity {

    public MaterialToolbar toolbar;
    public TextView pageTitle, occasionDesc, emptyText;
    public Spinner occasionSelector;
    public ActionBar actionBar;
    public LinearLayout occasionSelectorContainer;

    public View parentView;

    /* Adapter */
    public TemplateAdapter adapter;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_template);
    }

    /**
     * super.onBackPressed is not called, so the default finish does not happen here. Back handling
     * is left to the OnBackPressedDispatcher, which finishes.
     */
    @Override
    public void onBackPressed() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The three ScreenLayout calls run before ScreenLayout.spanCount is read for the grid
        // columns and the page size below.
        ScreenLayout.computeContentSize(this);
        ScreenLayout.computeGridSizes(this);
        ScreenLayout.computeColumnLayout(this);

        toolbar     = findViewById(R.id.toolbar);
        pageTitle   = findViewById(R.id.page_title);
        emptyText   = findViewById(R.id.txt_sketch_empty);
        // This is hidden on every resume, and nothing in this method shows it again, even when no
        // templates are found.
        emptyText.setVisibility(View.GONE);
        toolbar.setTitle("");

        pageTitle.setText(getString(R.string.page_title_greeting_card_template));

        toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_round_arrow_back_24));
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar
        actionBar = getSupportActionBar();
        // Enable the Up button
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The toolbar's back arrow goes to TemplatesBackClickListener, which is separate from
        // onBackPressed.
        toolbar.setNavigationOnClickListener(new TemplatesBackClickListener(this));

        parentView = findViewById(R.id.parent_view);

        adapter = new TemplateAdapter(this);
        recyclerView = findViewById(R.id.page_recyclerview);
        gridLayoutManager = new GridLayoutManager(this, ScreenLayout.spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.callback = new TemplatesCallback(this);

        occasionDesc       = findViewById(R.id.greeting_card_occasion_desc);
        occasionSelector   = findViewById(R.id.greeting_card_occasion_selector);
        occasionSelectorContainer = findViewById(R.id.greeting_card_occasion_selector_container);
        // Both the spinner and its container are hidden, yet the spinner still gets its adapter,
        // listener and selection below.
        occasionSelector.setVisibility(View.GONE);
        occasionSelectorContainer.setVisibility(View.GONE);

        ArrayAdapter<CharSequence> occasionAdapter = ArrayAdapter.createFromResource(this, R.array.greeting_cards_occasion, android.R.layout.simple_spinner_item);
        occasionAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        occasionSelector.setAdapter(occasionAdapter);

        String selectedOccasion = "";
        String[] occasions = getApplicationContext().getResources().getStringArray(R.array.greeting_cards_occasion);
        // The stored value and each occasion are normalized the same way: lower case, spaces
        // turned into underscores and apostrophes dropped, so "Mother's Day" becomes
        // "mothers_day". The default normalizes to "1024_x_576_dpi_(hd)".
        String value = PreferenceStore.getString(getApplicationContext(), "greeting_card_page_size","1024 x 576 dpi (HD)").toLowerCase().replace(" ", "_").replace("'", "");
        // The first match wins; with no match, index stays 0 and selectedOccasion stays empty, so
        // the first item is selected and the description text is blank.
        int index = 0;
        for (int i = 0; i < occasions.length; i++) {
            String occasion = occasions[i];
            String normalizedOccasion = occasion.toLowerCase().replace(" ", "_").replace("'", "");
            if (normalizedOccasion.equals(value)) {
                selectedOccasion = occasion;
                index = i;
                break;
            }
        }
        // The listener is attached before setSelection, so it is already in place when the spinner
        // reports the selection made here.
        occasionSelector.setOnItemSelectedListener(new TemplateSpinnerListener(this));
        occasionSelector.setSelection(index);
        occasionDesc.setText(selectedOccasion);

        /* Load template images */
        PageViewer templatePageViewer = new PageViewer(this, recyclerView, gridLayoutManager, adapter, null, false);
        // Each page holds seven grid rows; with a span count of 3, for example, a page holds 21
        // templates.
        int itemsPerPage = ScreenLayout.spanCount * 7;

        List<List<String>> templateEntries = new ArrayList<>();
        try {
            String[] items = ImageFileUtil.listAssets(getApplicationContext(), "greeting_card_images/templates");
            templateEntries = new ArrayList<>();

            // Each entry is a two-element list holding the asset path and the file name, e.g.
            // ["greeting_card_images/templates/x.png", "x.png"].
            for (String item : items) {
                List<String> data = new ArrayList<>();
                String filePath= "greeting_card_images/templates/" + item;
                data.add(filePath);
                data.add(item);
                templateEntries.add(data);
            }

            Collections.shuffle(templateEntries);
            if (templateEntries.isEmpty()) {
                templateEntries = new ArrayList<>();
            }

        } catch (Exception e) {
            // Any failure while listing the assets is logged and leaves an empty list, so the
            // viewer is given zero items instead of the activity failing.
            SnackbarHelper.logInfo("unable to locate category folders: " + e.getMessage());
            templateEntries = new ArrayList<>();
        }
        // pages is assigned before loader.setItems, and loadPages reads the start and end indices
        // that setItems has just computed.
        templatePageViewer.pages = templateEntries;
        templatePageViewer.loader.setItems(templateEntries.size(), itemsPerPage);
        templatePageViewer.loadPages(templatePageViewer.loader.pageStartIndex, templatePageViewer.loader.pageEndIndex);

        // For Ads
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The fullscreen flag is set again on every resume, just before the footer ad is
        // requested.
        AdManager.showFooterAd(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.header_menu_common, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Falls back to the default handling only when PreferenceStore.handleCommonMenu returns false for the item.
        boolean handled = PreferenceStore.handleCommonMenu(this, item);
        if (!handled) {
            return super.onOptionsItemSelected(item);
        }
        return handled;
    }
}
