/*
 * Builds the About screen: a toolbar whose title shows in its own text view, a version label, and
 * four tappable rows, each handed to a listener object that gets this activity. Listeners are
 * wired once in onCreate. Every onResume shows the footer ad, resolves the user's app store
 * through UserHelper and switches the window to full screen. Menu taps go first to
 * PreferenceStore.handleCommonMenu, and only items it leaves unhandled reach the default handling.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.ads2.AdManager;
import app.ui.listeners.AboutBackListener;
import app.ui.listeners.AboutFaqListener;
import app.ui.listeners.ContactDevListener;
import app.ui.listeners.PrivacyPolicyListener;
import app.ui.listeners.RateAppListener;
import app.ui.user.UserHelper;
import app.util.PreferenceStore;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalsanix.artist_greeting_card.R;

public class AboutActivity extends AppCompatActivity {
    /* ===============
     * Class Variables
     * =============== */

    public View parentView;
    public MaterialToolbar toolbar;
    public TextView pageTitle;
    public ActionBar actionBar;
    public TextView appVersionNumber;
    /**
     * Rows filled by findViewById in onCreate, each then given its own click listener.
     */
    public LinearLayout faqContainer, versionNumberContainer, devEmailContainer, privacyContainer;

    /* ===============
     * Override Methods
     * =============== */

    // On back press.
    @Override
    public void onBackPressed() {
        // Adds nothing to the default back behaviour.
        super.onBackPressed();
    }

    // On activity create.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Super.
        super.onCreate(savedInstanceState);

        // Set the content view.
        setContentView(R.layout.activity_about);

        // Tool bar.
        toolbar = findViewById(R.id.toolbar);
        pageTitle = findViewById(R.id.page_title);
        // The toolbar's own title is blanked so the text appears only once, in pageTitle.
        toolbar.setTitle("");
        pageTitle.setText(getString(R.string.page_title_about));
        Drawable backButton = ContextCompat.getDrawable(
                getApplicationContext(),
                R.drawable.ic_round_arrow_back_24
        );
        toolbar.setNavigationIcon(backButton);
        // setSupportActionBar has to run before getSupportActionBar; called earlier, that would
        // not return this toolbar's bar and the next line could hit null.
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        // Set after setSupportActionBar so this listener, not the one the action bar installs,
        // handles the back arrow.
        toolbar.setNavigationOnClickListener(
                new AboutBackListener(AboutActivity.this));

        // Layout & Views.
        parentView = findViewById(R.id.parent_view);
        appVersionNumber = findViewById(R.id.about_app_version_number);
        faqContainer = findViewById(R.id.about_app_faq_container);
        versionNumberContainer = findViewById(R.id.about_app_version_number_container);
        devEmailContainer = findViewById(R.id.activity_about_dev_email_container);
        privacyContainer = findViewById(R.id.about_app_privacy_container);

        // The version label shows this fixed literal as given.
        String versionName = "1.0.0.14";
        appVersionNumber.setText(versionName);

        faqContainer.setOnClickListener(new AboutFaqListener(AboutActivity.this));
        // Tapping the version row goes to the rate-app listener, not to anything version-related.
        versionNumberContainer.setOnClickListener(new RateAppListener(AboutActivity.this));
        devEmailContainer.setOnClickListener(new ContactDevListener(AboutActivity.this));
        privacyContainer.setOnClickListener(new PrivacyPolicyListener(AboutActivity.this));
    }

    // On activity resume.
    @Override
    public void onResume() {
        // Each resume repeats the ad, app store lookup and full-screen flag, so returning from
        // another screen restores them.
        super.onResume();

        // Ads.
        AdManager.showFooterAd(AboutActivity.this);

        // User.
        UserHelper.setUserAppStore(AboutActivity.this);

        // Make full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // Create options menu.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returning true makes the inflated common menu show.
        getMenuInflater().inflate(R.menu.header_menu_common, menu);
        return true;
    }

    // On options item selected.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Split the menu handler logic.
        boolean handled = PreferenceStore.handleCommonMenu(AboutActivity.this, item);
        // If PreferenceStore.handleCommonMenu does not handle the item, the default handling decides. Otherwise this returns
        // true.
        return (!handled) ? super.onOptionsItemSelected(item) : handled;
    }

}
