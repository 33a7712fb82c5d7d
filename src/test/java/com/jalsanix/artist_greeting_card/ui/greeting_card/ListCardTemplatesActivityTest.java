/*
 * Tests the template list screen under Robolectric: paging by scroll and by page buttons, locked
 * templates for users with ads, picking a template and leaving by the back arrow. Tests open a
 * fresh activity, reach bound rows through holderAt, then click rows or buttons and check the
 * adapter, the shown dialog, the stored preferences or the next started activity.
 * UserHelper.isAdsFreeUser is a static flag one test sets, so resetUser clears it after every
 * test. clickNavigation is static so the background picker's test can reuse it.
 */
package com.jalsanix.artist_greeting_card.ui.greeting_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.jalsanix.artist_greeting_card.R;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.ads.pager.PageViewer;
import app.ads2.ScreenLayout;
import app.gallery.adapter.TemplateAdapter;
import app.ui.user.UserHelper;
import app.util.PreferenceStore;

@RunWith(RobolectricTestRunner.class)
public class ListCardTemplatesActivityTest {

    @After
    public void resetUser() {
        // The flag is static and outlives each test's activity; without this reset, a test that
        // sets it would leave later tests seeing no locked templates.
        UserHelper.isAdsFreeUser = false;
    }

    static ListCardTemplatesActivity open() {
        return Robolectric.buildActivity(ListCardTemplatesActivity.class).setup().get();
    }

    static TemplateAdapter.TemplateHolder holderAt(ListCardTemplatesActivity activity, int position) {
        // Scrolling first matters because a row off screen has no view holder; after the scroll,
        // idling lets the layout bind it.
        activity.recyclerView.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return (TemplateAdapter.TemplateHolder) activity.recyclerView.findViewHolderForAdapterPosition(position);
    }

    static void clickNavigation(Toolbar toolbar) {
        // The toolbar's navigation arrow is a child ImageButton, so clicking each image-button
        // child is how the test reaches it.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) toolbar.getChildAt(i).performClick();
        }
    }

    // Job 1: seven rows of templates per page; scrolling to the end loads the next page.
    @Test
    public void listsTemplatesAPageAtATimeAndScrollingLoadsTheNext() {
        ListCardTemplatesActivity activity = open();
        // A page is seven rows of spanCount templates each; with a span of 2, that is 14
        // templates.
        int page = ScreenLayout.spanCount * 7;
        assertEquals(page, activity.adapter.getItemCount());
        assertTrue(activity.adapter.items.get(0).get(0).startsWith("greeting_card_images/templates/card_"));

        // A scroll far larger than the list reaches its end, which should make the screen append
        // the next page; the test expects 16 items after that.
        activity.recyclerView.scrollBy(0, 100000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(16, activity.adapter.getItemCount());
    }

    // Job 1: with the page buttons shown, next, previous, last and first move through the pages.
    @Test
    public void pageButtonsMoveThroughThePages() {
        ListCardTemplatesActivity activity = open();
        // The viewer is built by hand on the activity's own list, layout manager and adapter, so
        // its buttons drive the same adapter the assertions read.
        PageViewer viewer = new PageViewer(activity, activity.recyclerView, activity.gridLayoutManager, activity.adapter, null, true);
        viewer.pages = new ArrayList<>(activity.adapter.items);
        // The pages become the first page plus its first two items again. The counts 16 and 14
        // given to setItems assume the first page holds 14 templates, which gives two pages: 14
        // and 2.
        viewer.pages.addAll(activity.adapter.items.subList(0, 2));
        viewer.loader.setItems(16, 14);
        TextView current = activity.findViewById(R.id.goto_page_current);

        activity.findViewById(R.id.goto_page_next).performClick();
        assertEquals("2", current.getText().toString());
        // Page 2 holds the leftover 16 − 14 = 2 templates, and going back restores the full 14.
        assertEquals(2, activity.adapter.getItemCount());
        activity.findViewById(R.id.goto_page_previous).performClick();
        assertEquals(14, activity.adapter.getItemCount());
        activity.findViewById(R.id.goto_page_last).performClick();
        assertEquals("2", current.getText().toString());
        activity.findViewById(R.id.goto_page_first).performClick();
        assertEquals("1", current.getText().toString());
        assertEquals(14, activity.adapter.getItemCount());

        // on page 2 the list shrinks to five templates: the pager moves back to the last page
        activity.findViewById(R.id.goto_page_next).performClick();
        // The next click lands on page 2, and then the list is cut to five items. Calling
        // loadPages with the loader's current start and end is expected to move back to the last
        // real page, which is page 1 with 5 items.
        viewer.pages = viewer.pages.subList(0, 5);
        viewer.loader.setItems(5, 14);
        viewer.loadPages(viewer.loader.pageStartIndex, viewer.loader.pageEndIndex);
        assertEquals(5, activity.adapter.getItemCount());
    }

    // Job 2: for a user with ads, every third template past the limit is locked.
    @Test
    public void lockedTemplateShowsVipBadgeAndOpensUnlockDialogUnlessAdsFree() {
        // Row 9 is expected to be locked for a user with ads; holderAt scrolls to it, since it may
        // be below the first screen.
        TemplateAdapter.TemplateHolder locked = holderAt(open(), 9);
        assertEquals(View.VISIBLE, locked.vipBadge.getVisibility());
        locked.layout.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The unlock dialog's action text is matched by its opening words only.
        assertTrue(((TextView) dialog.findViewById(R.id.action_text)).getText().toString().startsWith("This template"));

        UserHelper.isAdsFreeUser = true;
        // A new activity is opened because the flag is read when rows are bound, and the earlier
        // activity's rows are already bound.
        assertEquals(View.GONE, holderAt(open(), 9).vipBadge.getVisibility());
    }

    // Job 3: picking a template stores it as the background picture and opens the card editor.
    @Test
    public void pickingATemplateStoresItAndOpensTheEditor() {
        ListCardTemplatesActivity activity = open();
        // For a template, the item's first entry, its asset path, is what gets stored as the
        // background picture.
        holderAt(activity, 0).layout.performClick();
        assertEquals(activity.adapter.items.get(0).get(0),
                PreferenceStore.getString(activity, "currentBackGroundPicture", null));
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(GreetingCardActivity.class.getName(), started.getComponent().getClassName());
    }

    // Job 6: the toolbar's back arrow leaves the screen.
    @Test
    public void backLeavesTheScreen() {
        ListCardTemplatesActivity activity = open();
        clickNavigation(activity.toolbar);
        assertTrue(activity.isFinishing());
    }
}
