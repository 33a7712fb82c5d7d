/*
 * Lists saved sketch images in a grid and lets the user delete, edit, share or open other screens
 * from the toolbar menu. onResume rebuilds the toolbar, SketchAdapter and grid each time, then
 * posts SketchListLoadTask to run 700 ms later, after the adapter and its selection listener are
 * set. loadSketchPaths is static and uses the activity only for its application context. Menu
 * actions read the adapter's selectedPaths, sketchPaths and selection label, and confirmations go
 * through AlertDialogs whose button listeners receive this activity. Editing and sharing use the
 * URI stored under "currentSketchImageUri" rather than a path from the adapter.
 */
package com.jalsanix.artist_greeting_card.ui.sketch;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.util.PreferenceStore;
import app.sketch.listeners.SketchListLoadTask;
import app.sketch.listeners.EditSelectedSketchListener;
import app.sketch.listeners.EditSelectedCancelListener;
import app.sketch.listeners.DeleteAllCancelListener;
import app.sketch.listeners.DeleteSelectedCancelListener;
import app.sketch.listeners.DeleteSelectedSketchesListener;
import app.sketch.listeners.DeleteAllSketchesListener;
import app.sketch.listeners.SketchListBackListener;
import app.sketch.listeners.SketchListSelectionListener;
import app.ads2.AdManager;
import app.ads2.AppDialogs;
import app.ads2.ImageFileUtil;
import app.ads2.ScreenLayout;
import app.ads2.SnackbarHelper;
import app.ui.gallery.SketchAdapter;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.snackbar.Snackbar;
import com.jalsanix.artist_greeting_card.R;
import com.jalsanix.artist_greeting_card.ui.AboutActivity;
import com.jalsanix.artist_greeting_card.ui.FAQsActivity;
import com.jalsanix.artist_greeting_card.ui.FeedbackActivity;
import com.jalsanix.artist_greeting_card.ui.OurAppsActivity;
import com.jalsanix.artist_greeting_card.ui.SettingsActivity;
import com.jalsanix.artist_greeting_card.ui.greeting_card.GreetingCardActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SketchListActivity extends AppCompatActivity {
    public MaterialToolbar toolbar;
    public TextView pageTitle;
    public androidx.appcompat.app.ActionBar actionBar;
    public TextView emptyText;

    /**
     * A new AppDialogs is created on every resume and is used for sharing and for the rating
     * dialog.
     */
    public AppDialogs shareHelper;

    public View parentView;

    /**
     * A null activity throws NullPointerException at once, before the try, rather than being
     * turned into an empty result.
     */
    public static List<String> loadSketchPaths(SketchListActivity sketchListActivity) {
        if (sketchListActivity == null) {
            throw new NullPointerException();
        }

        List<String> foundSketchPaths;
        try {
            File rootDirectory = ImageFileUtil.getSketchFolder(sketchListActivity.getApplicationContext());
            foundSketchPaths = new ArrayList<>();
            // listFiles returns null when the folder is missing or can't be read; the loop then
            // throws NullPointerException, which the catch turns into an empty list. The result
            // follows listFiles order, which File does not guarantee to be sorted.
            File[] all = rootDirectory.listFiles();
            for (File f : all) {
                // Only regular files are kept, so subfolders are skipped; for example, a file
                // "a.png" next to a folder "tmp" yields only the path of "a.png".
                if (f.isFile()
                        && f.exists()
                        && !TextUtils.isEmpty(f.getName())
                        && !TextUtils.isEmpty(f.getPath()))
                    foundSketchPaths.add(f.getPath());
            }

        } catch (Exception e) {
            // Any failure discards the paths gathered so far and returns an empty list, never
            // null.
            foundSketchPaths = new ArrayList<>();
        }

        return foundSketchPaths;
    }

    /* Adapter */
    public SketchAdapter sketchAdapter;
    public RecyclerView recyclerView;
    public GridLayoutManager gridLayoutManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are looked up in onResume, not here, so the view fields stay null until the first
        // resume.
        setContentView(R.layout.activity_sketch_list);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; the OnBackPressedDispatcher handles back and finishes.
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

        ScreenLayout.computeContentSize(this);
        ScreenLayout.computeGridSizes(this);

        toolbar     = findViewById(R.id.toolbar);
        pageTitle   = findViewById(R.id.page_title);
        emptyText   = findViewById(R.id.txt_sketch_empty);
        // This is hidden on every resume and stays hidden unless other code shows it.
        emptyText.setVisibility(View.GONE);
        toolbar.setTitle("");

        // The title text is shown only when the screen is wider than 480 dp; at 480 dp or less the
        // title view is hidden.
        if (getResources().getConfiguration().screenWidthDp > 480) {
            pageTitle.setText(getString(R.string.page_title_sketch_list));
        } else {
            pageTitle.setVisibility(View.GONE);
        }

        toolbar.setNavigationIcon(ContextCompat.getDrawable(getApplicationContext(), R.drawable.ic_round_arrow_back_24));
        setSupportActionBar(toolbar);

        // Get a support ActionBar corresponding to this toolbar
        actionBar = getSupportActionBar();
        // Enable the Up button
        actionBar.setDisplayHomeAsUpEnabled(true);

        // The toolbar's back arrow goes to SketchListBackListener, separate from onBackPressed.
        toolbar.setNavigationOnClickListener(new SketchListBackListener(this));

        shareHelper = new AppDialogs();

        parentView = findViewById(R.id.parent_view);

        sketchAdapter = new SketchAdapter(this);
        recyclerView = findViewById(R.id.page_recyclerview);
        // The column count comes from ScreenLayout.spanCount, read after the two compute calls
        // above.
        gridLayoutManager = new GridLayoutManager(this, ScreenLayout.spanCount);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(sketchAdapter);

        // The adapter and this listener are set before the load task is posted, so both exist when
        // SketchListLoadTask runs 700 ms later on this thread's looper. Each resume posts another
        // task.
        sketchAdapter.listener = new SketchListSelectionListener(this);

        (new Handler(Looper.myLooper())).postDelayed(new SketchListLoadTask(this), 700);

        // For Ads
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The fullscreen flag is set again on each resume, just before the footer ad is shown.
        AdManager.showFooterAd(this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.header_menu_sketch_others, menu);
        // The list and print entries are removed from the shared sketch menu, so their cases below
        // can't be reached from this menu.
        menu.removeItem(menu.findItem(R.id.header_menu_list).getItemId());
        menu.removeItem(menu.findItem(R.id.header_menu_print).getItemId());
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            // New and save break out of the switch to the final return true, so the item is
            // consumed with no action.
            case R.id.header_menu_new:
            case R.id.header_menu_save:
                break;

            case R.id.header_menu_delete:
                // The confirmation opens only when at least one sketch is selected; otherwise a
                // snackbar asks the user to select one. The deletion itself is done by
                // DeleteSelectedSketchesListener.
                if (!sketchAdapter.selectedPaths.isEmpty()) {
                    new AlertDialog.Builder(this)
                            .setMessage(getString(R.string.vip_dialog_message_delete_selected))
                            .setTitle(getString(R.string.vip_dialog_title_delete_selected))
                            .setNegativeButton(getString(R.string.action_cancel), new DeleteSelectedCancelListener(this))
                            .setPositiveButton(getString(R.string.action_delete), new DeleteSelectedSketchesListener(this)).show();
                } else {
                    SnackbarHelper.showSnackbar(this, parentView, getString(R.string.page_sketch_list_select_sketch_to_delete), getString(R.string.action_ok), Snackbar.LENGTH_LONG);
                }
                return true;

            case R.id.header_menu_delete_all:
                // A null list and an empty list are both treated as nothing to delete, and the
                // user gets a snackbar instead of the dialog.
                if (sketchAdapter.sketchPaths != null && !sketchAdapter.sketchPaths.isEmpty()) {
                    new AlertDialog.Builder(this)
                            .setMessage(getString(R.string.vip_dialog_message_delete_all))
                            .setTitle(getString(R.string.vip_dialog_title_delete_all))
                            .setNegativeButton(getString(R.string.action_cancel), new DeleteAllCancelListener(this))
                            .setPositiveButton(getString(R.string.action_delete_all), new DeleteAllSketchesListener(this)).show();
                } else {
                    SnackbarHelper.showSnackbar(this, parentView, getString(R.string.page_sketch_no_sketch_to_delete), getString(R.string.action_ok), Snackbar.LENGTH_LONG);
                }
                return true;

            case R.id.header_menu_coloring:
                PreferenceStore.openActivity(this, GreetingCardActivity.class, new Bundle());
                return true;

            case R.id.header_menu_list:
                // This opens a new instance of this same activity through
                // PreferenceStore.openActivity.
                PreferenceStore.openActivity(this, SketchListActivity.class, new Bundle());
                return true;

            case R.id.header_menu_edit:
                String selectLabel = sketchAdapter.getSelectionLabel();
                // getSelectionLabel works as a gate: the edit dialog opens only when it equals the
                // action_ok string, and any other label becomes the snackbar message.
                if (selectLabel.equals(getString(R.string.action_ok))) {
                    new AlertDialog.Builder(this)
                            .setMessage(getString(R.string.vip_dialog_message_edit_selected))
                            .setTitle(getString(R.string.vip_dialog_title_edit_selected))
                            .setNegativeButton(getString(R.string.action_cancel), new EditSelectedCancelListener(this))
                            .setPositiveButton(getString(R.string.action_continue), new EditSelectedSketchListener(this)).show();
                } else {
                    SnackbarHelper.showSnackbar(this, parentView, selectLabel, getString(R.string.action_ok), Snackbar.LENGTH_LONG);
                }
                return true;

            case R.id.header_menu_share:
                String label = sketchAdapter.getSelectionLabel();
                // This uses the same label gate as edit. The fileprovider authority string is
                // passed to shareImage with the stored URI.
                if (label.equals(getString(R.string.action_ok))) {
                    // Shares the value PreferenceStore.getString returns for "currentSketchImageUri", not a path taken
                    // directly from the adapter.
                    String sketchedImageFileUri = PreferenceStore.getString(getApplicationContext(), "currentSketchImageUri", "");
                    shareHelper.shareImage(this, sketchedImageFileUri, "com.jalsanix.artist_greeting_card.fileprovider");
                } else {
                    SnackbarHelper.showSnackbar(this, parentView, label, getString(R.string.action_ok), Snackbar.LENGTH_LONG);
                }
                return true;

            case R.id.header_menu_rate_app:
                shareHelper.showRatingDialog(this, parentView);
                return true;

            case R.id.header_menu_settings:
                // User chose the "Settings" item, show the app settings UI...
                PreferenceStore.openActivity(this, SettingsActivity.class, new Bundle());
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
                // goAdsFree receives this activity, and the item is reported as handled.
                PreferenceStore.goAdsFree(this);
                return true;

            default:
                // If we got here, the user's action was not recognized.
                // Invoke the superclass to handle it.
                return super.onOptionsItemSelected(item);
        }

        // Reached only by the new and save cases, which break out of the switch.
        return true;
    }

    /**
     * Opens GreetingCardActivity in editing mode for the value PreferenceStore.getString returns for
     * "currentSketchImageUri". That value is also passed to PreferenceStore.putString and put into the extras under
     * "currentSketchImageUriExists", with isEditingOrNewPage set to true.
     */
    public static void openSketchForEditing(SketchListActivity activity) {
        // When nothing is stored, the URI is the empty string, and GreetingCardActivity is still
        // opened with it.
        String currentImageFileUri = PreferenceStore.getString(activity.getApplicationContext(), "currentSketchImageUri", "");
        PreferenceStore.putString(activity.getApplicationContext(), "currentSketchImageUriExists", currentImageFileUri);
        Bundle args = new Bundle();
        args.putBoolean("isEditingOrNewPage", true);
        args.putString("currentSketchImageUriExists", currentImageFileUri);
        PreferenceStore.openActivity(activity, GreetingCardActivity.class, args);
    }
}
