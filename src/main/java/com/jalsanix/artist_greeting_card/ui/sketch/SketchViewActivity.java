/*
 * Shows one saved sketch and offers toolbar actions on it: new, delete, edit, share, print and the
 * common navigation items. onCreate reads the URI once from PreferenceStore, sets it on the
 * ImageView and builds the toolbar. onResume only applies the fullscreen flag and shows the footer
 * ad. Edit stores the URI under the same keys that SketchListActivity.openSketchForEditing uses
 * and opens GreetingCardActivity with matching extras, while delete and print are carried out by
 * dialog listeners that receive this activity.
 */
package com.jalsanix.artist_greeting_card.ui.sketch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.PreferenceStore;
import app.sketch.listeners.SketchViewBackListener;
import app.sketch.listeners.PrintSketchListener;
import app.sketch.listeners.PrintSketchCancelListener;
import app.sketch.listeners.DeleteSketchFromViewListener;
import app.sketch.listeners.DeleteSketchCancelListener;
import app.sketch.listeners.SketchUriSet;
import app.ads2.AdManager;
import app.ads2.AppDialogs;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.AboutActivity;
import com.jalsanix.artist_greeting_card.ui.FAQsActivity;
import com.jalsanix.artist_greeting_card.ui.FeedbackActivity;
import com.jalsanix.artist_greeting_card.ui.OurAppsActivity;
import com.jalsanix.artist_greeting_card.ui.SettingsActivity;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

public class SketchViewActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public TextView pageTitle;
    public androidx.appcompat.app.ActionBar actionBar;
    public LinearLayout adContainer;

    public AppDialogs shareHelper;

    public View parentView;

    public ImageView sketchImage;
    public String sketchImageUri;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sketch_view);

        // Read once, in onCreate. The image and every menu action use this value, so a later
        // result from PreferenceStore.getString is not seen until the activity is recreated.
        sketchImageUri = PreferenceStore.getString(getApplicationContext(), "currentSketchImageUri", "");

        toolbar     = findViewById(R.id.toolbar);
        pageTitle   = findViewById(R.id.page_title);
        toolbar.setTitle("");
        // The title text is shown only when the screen is wider than 480 dp; at 480 dp or less the
        // title view is hidden.
        if (getResources().getConfiguration().screenWidthDp > 480) {
            pageTitle.setText(getString(R.string.page_title_sketch_view));
        } else {
            pageTitle.setVisibility(View.GONE);
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_round_arrow_back_24));
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar
        actionBar = getSupportActionBar();
        // Enable the Up button
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The toolbar's back arrow goes to SketchViewBackListener, separate from onBackPressed.
        toolbar.setNavigationOnClickListener(new SketchViewBackListener(this));

        shareHelper = new AppDialogs();

        parentView = findViewById(R.id.parent_view);

        sketchImage     = findViewById(R.id.sketch_imaged);
        adContainer     = findViewById(R.id.footer_adView_container);

        // The stored string is parsed as it is, with no check that it is non-empty or that the
        // file still exists.
        Uri parsedImageUri = Uri.parse(sketchImageUri);
        sketchImage.setImageURI(parsedImageUri);
    }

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

        // For Ads
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Only the fullscreen flag and the ad are applied here; the image is not reloaded on
        // resume.
        AdManager.showFooterAd(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.header_menu_sketch_others, menu);
        // Only delete-all is removed from the shared menu; unlike the list screen, the print and
        // list entries stay.
        menu.removeItem(menu.findItem(R.id.header_menu_delete_all).getItemId());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case R.id.header_menu_new:
                // New and coloring both open GreetingCardActivity with an empty Bundle, so
                // isEditingOrNewPage is not set.
                PreferenceStore.openActivity(this, GreetingCardActivity.class, new Bundle());
                return true;

            case R.id.header_menu_delete:
                // show() returns at once, so the PreferenceStore.putStringSet call below runs before the user answers the
                // dialog, whichever button is chosen.
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.vip_dialog_message_delete_current))
                        .setTitle(getString(R.string.vip_dialog_title_delete_current))
                        .setNegativeButton(getString(R.string.action_cancel), new DeleteSketchCancelListener(this))
                        .setPositiveButton(getString(R.string.action_delete), new DeleteSketchFromViewListener(this)).show();

                // Store the selection under "selectedSketchImageUris"
                SketchUriSet selectedSketchImageUris = new SketchUriSet(this);
                PreferenceStore.putStringSet(this.getApplicationContext(), "selectedSketchImageUris", selectedSketchImageUris);
                return true;

            case R.id.header_menu_coloring:
                PreferenceStore.openActivity(this, GreetingCardActivity.class, new Bundle());
                return true;

            case R.id.header_menu_list:
                PreferenceStore.openActivity(this, SketchListActivity.class, new Bundle());
                return true;

            case R.id.header_menu_edit:
                // This writes the URI read in onCreate back under both keys, then passes the same
                // extras as SketchListActivity.openSketchForEditing: isEditingOrNewPage set to
                // true and the URI.
                PreferenceStore.putString(getApplicationContext(), "currentSketchImageUri", sketchImageUri);
                PreferenceStore.putString(getApplicationContext(), "currentSketchImageUriExists", sketchImageUri);
                Bundle args = new Bundle();
                args.putBoolean("isEditingOrNewPage", true);
                args.putString("currentSketchImageUriExists", sketchImageUri);
                PreferenceStore.openActivity(this, GreetingCardActivity.class, args);
                return true;

            case R.id.header_menu_share:
                // This shares sketchImageUri as read in onCreate, through the given fileprovider
                // authority.
                shareHelper.shareImage(SketchViewActivity.this,sketchImageUri, "com.jalsanix.artist_greeting_card.fileprovider");
                return true;

            case R.id.header_menu_print:
                // Printing starts only through the positive button's listener. Cancel goes to
                // PrintSketchCancelListener.
                new AlertDialog.Builder(this)
                        .setMessage(getString(R.string.vip_dialog_message_print_current))
                        .setTitle(getString(R.string.vip_dialog_title_print_current))
                        .setNegativeButton(getString(R.string.action_cancel), new PrintSketchCancelListener(this))
                        .setPositiveButton(getString(R.string.action_print), new PrintSketchListener(this)).show();
                return true;

            case R.id.header_menu_rate_app:
                // The rating dialog is shown by the AppDialogs helper, anchored to parentView.
                shareHelper.showRatingDialog(this, parentView);
                return true;

            case R.id.header_menu_our_apps:
                PreferenceStore.openActivity(this, OurAppsActivity.class, new Bundle());
                return true;

            case R.id.header_menu_about:
                PreferenceStore.openActivity(this, AboutActivity.class, new Bundle());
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

            case R.id.header_menu_settings:
                // User chose the "Settings" item, show the app settings UI...
                PreferenceStore.openActivity(this, SettingsActivity.class, new Bundle());
                return true;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }
    }
}
