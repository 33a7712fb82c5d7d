/*
 * Lists apps read from parallel resource arrays, shuffled into a vertical RecyclerView, and plays
 * looping background music. backgroundMusic is the shared state: null means no player exists. A
 * delayed task starts the music 2 seconds after creation if the page is still started and no
 * player exists yet. onStop and onDestroy release and null the player, and onRestart creates a new
 * one, so music plays only while the page is visible.
 */
package com.jalsanix.artist_greeting_card.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import app.model.AppItem;
import app.ui.gallery.OurAppsAdapter;
import app.ui.listeners.OurAppsBackListener;
import app.ui.listeners.OurAppsListener;
import app.ui.listeners.OurAppsNavListener;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalsanix.artist_greeting_card.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OurAppsActivity extends AppCompatActivity {
    /* ===============
     * Class Variables
     * =============== */

    public View parentView;
    public MaterialToolbar toolbar;
    public TextView pageTitle;
    public ActionBar actionBar;
    public OurAppsAdapter appsAdapter;
    public RecyclerView appsRecyclerView;
    public LinearLayoutManager layoutManager;
    public List<AppItem> apps;
    /**
     * Null whenever no player is held; releaseMediaPlayer restores null and the delayed start
     * checks it.
     */
    public MediaPlayer backgroundMusic;

    /* ===============
     * Override Methods
     * =============== */

    // On activity create.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Super.
        super.onCreate(savedInstanceState);

        // Set the content view.
        setContentView(R.layout.activity_our_apps);

        // Tool bar.
        toolbar = findViewById(R.id.toolbar);
        pageTitle = findViewById(R.id.page_title);
        toolbar.setTitle("");
        pageTitle.setText(getString(R.string.page_title_our_apps));
        Drawable backButton = ContextCompat.getDrawable(
                getApplicationContext(),
                R.drawable.ic_round_arrow_back_24
        );
        toolbar.setNavigationIcon(backButton);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        toolbar.setNavigationOnClickListener(
                new OurAppsBackListener(OurAppsActivity.this));

        // Layout & Views.
        parentView = findViewById(R.id.parent_view);
        appsRecyclerView = findViewById(R.id.page_recyclerview);
        // Vertical and not reversed; position 0 is the top item.
        layoutManager = new LinearLayoutManager(OurAppsActivity.this, LinearLayoutManager.VERTICAL, false);
        layoutManager.scrollToPosition(0);
        appsRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty; its items and listener are assigned further down.
        appsAdapter = new OurAppsAdapter(OurAppsActivity.this, "ourAppsPage");
        appsRecyclerView.setAdapter(appsAdapter);

        /* Get data. */
        apps = new ArrayList<AppItem>();
        // Texts, destinations, icons and buttons are parallel arrays read with the same index i,
        // so each must hold at least appCount entries.
        String[] textArray = getApplicationContext().getResources().getStringArray(R.array.page_texts_1);
        String[] destinationArray = getApplicationContext().getResources().getStringArray(R.array.page_destinations_1);
        TypedArray iconsArray = getApplicationContext().getResources().obtainTypedArray(R.array.page_icons);
        TypedArray buttonsArray = getApplicationContext().getResources().obtainTypedArray(R.array.page_buttons_1);
        // Integer.valueOf throws NumberFormatException if this string is not a whole number.
        int appCount = Integer.valueOf(getString(R.string.page_app_count));
        // Loop through.
        for (int i = 0 ; i < appCount ; i++) {
            // Only the text array is checked: if it is empty nothing is added, but if it is
            // non-empty yet shorter than appCount, textArray[i] throws once i passes its length.
            if (textArray != null && textArray.length > 0) {
                // Add to list.
                AppItem appItem = new AppItem();
                appItem.label = textArray[i];
                appItem.icon = iconsArray.getDrawable(i);
                appItem.selectedIcon = buttonsArray.getDrawable(i);
                appItem.packageName = destinationArray[i];
                apps.add(appItem);
            }
        }
        // Recycled after the loop because the drawables are already taken and a TypedArray must
        // not be used after recycle.
        iconsArray.recycle();
        buttonsArray.recycle();
        // Randomize list.
        Collections.shuffle(apps);
        // Bind to adapter, and notify changed.
        appsAdapter.items = apps;
        // Needed because the item list was swapped directly rather than through an adapter method.
        appsAdapter.notifyDataSetChanged();
        // Set listener.
        appsAdapter.listener = new OurAppsListener(OurAppsActivity.this);

        // More Button Listeners.
        ImageButton closeButton = findViewById(R.id.header_menu_close);
        // The close button is a view in this layout, not a menu item, so it gets its own listener.
        closeButton.setOnClickListener(new OurAppsNavListener(OurAppsActivity.this));

        // Play background music.
        new android.os.Handler(
                Looper.myLooper()
        ).postDelayed(new Runnable() {
            // Fires 2000 ms after creation. The checks keep the music from starting if the page was
            // stopped during that delay, or twice if onRestart already started it.
            @Override
            public void run() {
                // Play sound only while the page is still visible.
                if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED) && backgroundMusic == null) {
                    // The static helper assigns the new player to the activity's field, which is
                    // what later null checks see.
                    playBackgroundMusic(OurAppsActivity.this);
                }
            }
        }, 2000);

    }

    // On activity resume.
    @Override
    public void onResume() {
        // Full screen is reapplied on each resume, since this page has no other resume work.
        super.onResume();

        // Make full screen.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    // On activity destroy.
    @Override
    public void onDestroy() {
        // Usually a no-op after onStop, which already nulled the player; releaseMediaPlayer
        // tolerates null.
        super.onDestroy();
        // Release player.
        releaseMediaPlayer();
    }

    // On activity stop.
    @Override
    public void onStop() {
        // Releasing here stops the music whenever the page is no longer visible.
        super.onStop();
        // Release player.
        releaseMediaPlayer();
    }

    // On activity restart, play again what onStop released.
    @Override
    public void onRestart() {
        super.onRestart();
        // This runs before onStart, so a still-pending delayed task finds the player already set
        // and skips.
        playBackgroundMusic(OurAppsActivity.this);
    }

    /* ===============
     * Methods
     * =============== */

    // Media Player.
    public final void releaseMediaPlayer() {
        // A non-null player is stopped only if it is playing, then released.
        if (backgroundMusic != null) {
            if (backgroundMusic.isPlaying()) {
                backgroundMusic.stop();
            }
            backgroundMusic.release();
        }
        // Cleared outside the check so the field ends up null on every path.
        backgroundMusic = null;
    }

    // Background music.
    public static void playBackgroundMusic(final OurAppsActivity activity) {
        // MediaPlayer.create returns null if it fails, and the lines below need a player, so the
        // raw resource must be playable.
        activity.backgroundMusic = MediaPlayer.create(
                activity.getApplicationContext(), R.raw.our_apps_background);
        activity.backgroundMusic.setLooping(true);
        // Each channel plays at 0.4 of full volume.
        activity.backgroundMusic.setVolume(0.4f, 0.4f);
        // create returns an already-prepared player, so start can be called directly.
        activity.backgroundMusic.start();
    }

}
