/*
 * Checks that OurAppsActivity lists one row per entry in page_texts_1, and that tapping a row
 * opens the matching link from page_destinations_1. The close button must finish the screen. A
 * second test checks that background music plays and loops after two seconds of looper time.
 */
package com.jalsanix.artist_greeting_card.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalsanix.artist_greeting_card.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class OurAppsActivityTest {

    @Test
    public void listsTheAppsOpensATappedOneAndClosesOnTheCloseButton() {
        OurAppsActivity activity = Robolectric.buildActivity(OurAppsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.page_recyclerview);
        List<String> names = Arrays.asList(activity.getResources().getStringArray(R.array.page_texts_1));
        List<String> links = Arrays.asList(activity.getResources().getStringArray(R.array.page_destinations_1));
        // One list row per name in the string array.
        assertEquals(names.size(), list.getAdapter().getItemCount());

        // The row at position 0 exists because setup has already laid out the list.
        RecyclerView.ViewHolder row = list.findViewHolderForAdapterPosition(0);
        // The name is read from the row instead of assumed, then looked up in the names array.
        String name = ((TextView) row.itemView.findViewById(R.id.page_text_1)).getText().toString();
        row.itemView.findViewById(R.id.grand_layout).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The two arrays run in parallel: if the first row shows the name at index 3, the intent
        // must carry the link at index 3.
        assertEquals(links.get(names.indexOf(name)), opened.getDataString());

        activity.findViewById(R.id.header_menu_close).performClick();
        // isFinishing shows that finish was called on the activity.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backgroundMusicLoopsTwoSecondsAfterOpening() {
        // Every data source gets an empty MediaInfo, so the shadow player can prepare without real
        // media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        OurAppsActivity activity = Robolectric.buildActivity(OurAppsActivity.class).setup().get();
        // The music is expected to start only after a delay, so two seconds of looper time run
        // first.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(activity.backgroundMusic.isPlaying());
        assertTrue(activity.backgroundMusic.isLooping());
    }
}
