/*
 * Checks that FAQsActivity serves its FAQ page from the app's assets through a virtual https
 * address, and that its menu leaves out the FAQ item. The first test takes the last URL the
 * WebView was asked to load. It builds a GET request for that URL, passes it to the WebView
 * client's shouldInterceptRequest and reads the page that comes back.
 */
package com.jalsanix.artist_greeting_card.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.appcompat.view.menu.MenuBuilder;

import com.jalsanix.artist_greeting_card.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class FAQsActivityTest {

    @Test
    public void opensAndShowsItsAssetPageThroughTheAssetLoader() throws IOException {
        FAQsActivity activity = Robolectric.buildActivity(FAQsActivity.class).setup().get();
        WebView webView = activity.findViewById(R.id.page_faqs_webview);
        String url = shadowOf(webView).getLastLoadedUrl();

        // With no real WebView engine, calling the client directly is what produces the page
        // content.
        WebResourceResponse page = shadowOf(webView).getWebViewClient().shouldInterceptRequest(webView, get(url));

        // The host and /assets/ path are the defaults of androidx WebViewAssetLoader, which maps
        // them to the assets folder, here www/faqs/index.html.
        assertEquals("https://appassets.androidplatform.net/assets/www/faqs/index.html", url);
        assertEquals("text/html", page.getMimeType());
        // The body is decoded as UTF-8 and must contain a known question from the page.
        assertTrue(new String(page.getData().readAllBytes(), StandardCharsets.UTF_8).contains("What does this app do?"));
    }

    @Test
    public void menuLeavesOutTheFaqItem() {
        FAQsActivity activity = Robolectric.buildActivity(FAQsActivity.class).setup().get();
        MenuBuilder menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        // Null means the FAQ item is absent from the filled menu.
        assertNull(menu.findItem(R.id.header_menu_faq));
    }

    /**
     * A main-frame GET with no headers, like the request for a first page load.
     */
    private static WebResourceRequest get(final String url) {
        return new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return Collections.emptyMap(); }
        };
    }
}
