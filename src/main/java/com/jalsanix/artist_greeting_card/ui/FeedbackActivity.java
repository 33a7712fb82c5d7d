/*
 * Shows a feedback form: a toolbar with a back icon, a text field and a submit button. The submit
 * listener gets both the activity and the EditText, so the text is taken when the button is
 * clicked. Each onResume shows the footer ad, resolves the user's app store and sets full screen.
 * The menu offers only a close item, which runs the same path as the back button.
 */
package com.jalsanix.artist_greeting_card.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ads2.AdManager;
import app.ui.listeners.FeedbackBackListener;
import app.ui.listeners.FeedbackSubmitListener;
import app.ui.user.UserHelper;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalsanix.artist_greeting_card.R;

public class FeedbackActivity extends AppCompatActivity {
    /* ===============
     * Class Variables
     * =============== */

    public View parentView;
    /**
     * Fields are filled in onCreate, so they are null until it has run.
     */
    public MaterialToolbar toolbar;
    public TextView pageTitle;
    public ActionBar actionBar;
    /**
     * A TextView used as the submit button.
     */
    public TextView submitButton;

    /* ===============
     * Override Methods
     * =============== */

    // On back press.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // On activity create.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Super.
        super.onCreate(savedInstanceState);

        // Set the content view.
        setContentView(R.layout.activity_feedback);

        // Tool bar.
        toolbar = findViewById(R.id.toolbar);
        pageTitle = findViewById(R.id.page_title);
        // Cleared so the title shows only in pageTitle.
        toolbar.setTitle("");
        pageTitle.setText(getString(R.string.page_title_feedback));
        Drawable backButton = ContextCompat.getDrawable(
                getApplicationContext(),
                R.drawable.ic_round_arrow_back_24
        );
        toolbar.setNavigationIcon(backButton);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        // Unlike the About page, the home-as-up display option is turned off here, though the
        // navigation icon and its listener are still set.
        actionBar.setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationOnClickListener(
                new FeedbackBackListener(FeedbackActivity.this));

        // Layout & Views.
        parentView = findViewById(R.id.parent_view);
        submitButton = findViewById(R.id.dialog_btn_submit);
        // Kept only as a local because the submit listener holds the reference it needs.
        EditText editText = findViewById(R.id.dialog_content_edit_text);

        // Listeners
        submitButton.setOnClickListener(new FeedbackSubmitListener(FeedbackActivity.this, editText));
    }

    // On activity resume.
    @Override
    public void onResume() {
        super.onResume();

        // Ads.
        AdManager.showFooterAd(FeedbackActivity.this);

        // User.
        UserHelper.setUserAppStore(FeedbackActivity.this);

        // Make full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Create options menu.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // This page inflates the close-only header menu rather than the common one.
        getMenuInflater().inflate(R.menu.header_close_only, menu);
        return true;
    }

    // On options item selected.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Switch.
        switch (item.getItemId()) {
            // The close item is handled as a back press and returns true to mark it consumed.
            case R.id.header_menu_close:
                // Back press.
                onBackPressed();
                return true;
            default:
                // Any other item falls through to the default handling.
                return super.onOptionsItemSelected(item);
        }
    }

}
