/*
 * Tests the background picker screen under Robolectric. Each test builds a resumed activity with
 * open(), then either reads a bound row through holderAt or clicks the colour button, the
 * page-size spinner or the toolbar. It then checks the preferences the screen writes, the
 * adapter's tint and the next activity the screen starts. The back-arrow test borrows the toolbar
 * helper from ListCardTemplatesActivityTest.
 */
package com.jalsanix.artist_greeting_card.ui.greeting_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.ColorDrawable;
import android.os.Looper;

import com.jalsanix.artist_greeting_card.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.gallery.adapter.BackgroundPickerAdapter;
import app.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ListCardBackgroundActivityTest {

    /**
     * setup() takes the activity from create through resume and makes it visible, so the adapter
     * and recycler view are ready to read; each call builds a new, separate activity.
     */
    static ListCardBackgroundActivity open() {
        return Robolectric.buildActivity(ListCardBackgroundActivity.class).setup().get();
    }

    static BackgroundPickerAdapter.BackgroundHolder holderAt(ListCardBackgroundActivity activity, int position) {
        // Idling first runs any layout pass still queued on the main looper. Without it,
        // findViewHolderForAdapterPosition can return null for a row that is not yet bound, and
        // the cast then yields null too.
        shadowOf(Looper.getMainLooper()).idle();
        return (BackgroundPickerAdapter.BackgroundHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    // Job 4: the backgrounds are listed; picking one stores picture and colour and opens the editor.
    @Test
    public void pickingABackgroundStoresPictureAndColourAndOpensTheEditor() {
        ListCardBackgroundActivity activity = open();
        // The picker is expected to list exactly four backgrounds.
        assertEquals(4, activity.adapter.getItemCount());
        BackgroundPickerAdapter.BackgroundHolder holder = holderAt(activity, 1);
        // Each item is a list whose first entry is a file name; the row title drops .png and turns
        // underscores into spaces, so blue_sky.png would show as blue sky.
        assertEquals(activity.adapter.items.get(1).get(0).replace(".png", "").replace("_", " "), holder.title.getText().toString());

        holder.layout.performClick();
        // A pick stores the item's second entry as the picture, not the file name shown in the
        // title, along with the adapter's current tint as the colour.
        assertEquals(activity.adapter.items.get(1).get(1), PreferenceStore.getString(activity, "currentBackGroundPicture", null));
        assertEquals(activity.adapter.backgroundColor, PreferenceStore.getInt(activity, "currentBackGroundColor", 0));
        assertEquals(GreetingCardActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    // Job 5: the colour button's picker tints the rows; the page-size spinner stores the size.
    @Test
    public void colourButtonAndPageSizeSpinner() {
        ListCardBackgroundActivity activity = open();
        activity.findViewById(R.id.btn_background_color).performClick();
        // The apply icon in the colour dialog accepts the shown colour. The test then reads that
        // colour back from cSArgbLatestValue and expects the adapter's tint and row 0's plain
        // colour background to match it.
        ShadowDialog.getLatestDialog().findViewById(R.id.hex_color_apply_icon).performClick();
        int picked = PreferenceStore.getInt(activity, "cSArgbLatestValue", 0);
        assertEquals(picked, activity.adapter.backgroundColor);
        assertEquals(picked, ((ColorDrawable) holderAt(activity, 0).layout.getBackground()).getColor());

        activity.pageSizeSelector.setSelection(2);
        // Idling lets the spinner's pending selection callback run before the stored size is read;
        // index 2 is expected to be the Full HD entry.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1920 x 1080 dpi (Full HD)", PreferenceStore.getString(activity, "greeting_card_page_size", null));
    }

    // Job 6: the toolbar's back arrow leaves the screen.
    @Test
    public void backLeavesTheScreen() {
        ListCardBackgroundActivity activity = open();
        // The shared helper clicks every image-button child of the toolbar, and the navigation
        // arrow is one of them.
        ListCardTemplatesActivityTest.clickNavigation(activity.toolbar);
        assertTrue(activity.isFinishing());
    }
}
