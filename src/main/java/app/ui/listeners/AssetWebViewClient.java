/*
 * Routes every request from the FAQ web view through a WebViewAssetLoader, so URLs on its
 * registered paths are answered with bundled content.
 */
package app.ui.listeners;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.WebViewAssetLoader;

import com.jalsanix.artist_greeting_card.ui.FAQsActivity;

public class AssetWebViewClient extends WebViewClient {
    public final FAQsActivity activity;
    public final WebViewAssetLoader assetLoader;

    public AssetWebViewClient(FAQsActivity activity, WebViewAssetLoader assetLoader){
        this.activity = activity;
        this.assetLoader = assetLoader;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        // For URLs outside the loader's paths it returns null, and the WebView then fetches the
        // request normally.
        Uri url = request.getUrl();
        return assetLoader.shouldInterceptRequest(url);
    }
}
