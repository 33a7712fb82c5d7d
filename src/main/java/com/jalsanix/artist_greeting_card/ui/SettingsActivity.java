package com.jalsanix.artist_greeting_card.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.core.content.ContextCompat;

import app.ads2.AdManager;
import app.ads2.AppDialogs;
import app.ui.listeners.KeepScreenOnToggleListener;
import app.ui.listeners.SettingsAdsFreeListener;
import app.ui.listeners.SettingsBackListener;
import app.ui.listeners.SettingsRateListener;
import app.ui.listeners.SettingsFeedbackListener;
import app.ui.listeners.SettingsResetAdsListener;
import app.ui.listeners.ShareAppListener;
import app.ui.user.UserHelper;
import app.user.UserViewModel;
import app.util.PreferenceStore;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalsanix.artist_greeting_card.R;

/**
 * Settings page. It has a keep-screen-awake toggle, ads-free and reset-ads rows (shown only to
 * Google Play users who are not ads-free), and rate, share and feedback rows.
 */
public class SettingsActivity extends AppCompatActivity {
    /* ===============
     * Class Variables
     * =============== */

    public View parentView;
    public MaterialToolbar toolbar;
    public TextView pageTitle;
    public ActionBar actionBar;
    public AppDialogs settingsDialogs;
    public UserViewModel settingsViewModel;
    public AdManager adsResetHelper;
    public AppCompatToggleButton keepScreenAwakeToggle;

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
        setContentView(R.layout.activity_settings);

        // Tool bar.
        toolbar = findViewById(R.id.toolbar);
        pageTitle = findViewById(R.id.page_title);
        toolbar.setTitle("");
        pageTitle.setText(getString(R.string.page_title_settings));
        Drawable backButton = ContextCompat.getDrawable(
                getApplicationContext(),
                R.drawable.ic_round_arrow_back_24
        );
        toolbar.setNavigationIcon(backButton);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationOnClickListener(
                new SettingsBackListener(SettingsActivity.this));

        // Layout & Views.
        parentView = findViewById(R.id.parent_view);

        /* Actions. */

        // Init the dialogs.
        settingsDialogs = new AppDialogs();

        // Init view model.
        settingsViewModel = new ViewModelProvider(SettingsActivity.this).get(
                UserViewModel.class
        );

        // Keep screen awake toggle.
        boolean isKeepScreenAwake = PreferenceStore.getBoolean(
                getApplicationContext(), "keepScreenOn", true
        );
        // Set toggle button state upon loading.
        keepScreenAwakeToggle = findViewById(R.id.activity_settings_keep_screen_awake_btn);
        View keepScreenAwakeContainer = findViewById(R.id.activity_settings_keep_screen_awake_container);
        // Set the toggle button state.
        if (isKeepScreenAwake) {
            keepScreenAwakeToggle.setChecked(true);
        } else {
            keepScreenAwakeToggle.setChecked(false);
            // In this branch PreferenceStore.putBoolean is called with the same key and false.
            PreferenceStore.putBoolean(getApplicationContext(), "keepScreenOn", false);
        }
        keepScreenAwakeContainer.setOnClickListener(
                new KeepScreenOnToggleListener(SettingsActivity.this)
        );
        // The toggle does not take taps, so taps land on its container and go to
        // KeepScreenOnToggleListener. The toggle only shows the state.
        keepScreenAwakeToggle.setClickable(false);

        // Go ads free.
        View adsFreeContainer = findViewById(R.id.settings_action_go_adsfree_container);
        // The stored flag is written to the static UserHelper.isAdsFreeUser, which other classes share.
        UserHelper.isAdsFreeUser = PreferenceStore.getBoolean(
                getApplicationContext(),
                "IS_ADS_FREE_USER",
                false
        );
        // appStore is read here in onCreate, before this page's onResume calls setUserAppStore, so
        // it holds the value from an earlier resolve. Any value other than "googlePlay" hides the
        // row.
        if (UserHelper.isAdsFreeUser || !UserHelper.appStore.equals("googlePlay")) {
            adsFreeContainer.setVisibility(View.GONE);
        } else {
            adsFreeContainer.setOnClickListener(new SettingsAdsFreeListener(SettingsActivity.this));
        }

        // Rate app button.
        findViewById(R.id.menu_action_rate_app_container).setOnClickListener(
                new SettingsRateListener(SettingsActivity.this)
        );

        // Share the app.
        findViewById(R.id.menu_action_share_container).setOnClickListener(
                new ShareAppListener(SettingsActivity.this)
        );

        // Feedback submit button.
        findViewById(R.id.menu_action_feedback_container).setOnClickListener(
                new SettingsFeedbackListener(SettingsActivity.this)
        );

        // Reset the ads.
        View resetAdsContainer = findViewById(R.id.menu_action_reset_ads_container);
        // The same flag and condition as the ads-free row, so the two rows always show or hide
        // together.
        UserHelper.isAdsFreeUser = PreferenceStore.getBoolean(
                getApplicationContext(),
                "IS_ADS_FREE_USER",
                false
        );
        if (UserHelper.isAdsFreeUser || !UserHelper.appStore.equals("googlePlay")) {
            resetAdsContainer.setVisibility(View.GONE);
        } else {
            // Ads.
            adsResetHelper = new AdManager();
            // adsResetHelper is created only in this branch, so it stays null when the row is
            // hidden.
            resetAdsContainer.setOnClickListener(new SettingsResetAdsListener(SettingsActivity.this));
        }

    }

    // On activity resume.
    @Override
    public void onResume() {
        super.onResume();

        // User.
        UserHelper.setUserAppStore(SettingsActivity.this);

        // Make full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Fetch the stored grade.
        String grade = PreferenceStore.getString(getApplicationContext(), "getOverallAppGrade","0|0|0|0|");
        // The brackets make | a literal, because a bare | is regex alternation. With the default
        // "0|0|0|0|", split drops the trailing empty field and gives four "0" entries, so index 1
        // parses to 0. A stored value with fewer than two fields would throw here.
        int gradeNumber = Integer.valueOf(grade.split("[|]")[1]);
        // settingsViewModel comes from ViewModelProvider in onCreate, which keeps the same
        // instance across configuration changes.
        UserHelper.updateRatedApp(SettingsActivity.this, settingsViewModel);

        // Ads.
        AdManager.showFooterAd(SettingsActivity.this);
    }

    // Create options menu.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.header_close_only, menu);
        return true;
    }

    // On options item selected.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Switch.
        switch (item.getItemId()) {
            // Close goes through onBackPressed, so it acts the same as the system back key.
            case R.id.header_menu_close:
                // Back press.
                onBackPressed();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
