package app.ui.listeners;

import android.content.res.AssetManager;
import android.net.Uri;
import android.util.Log;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jalsanix.artist_greeting_card.ui.FAQsActivity;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLConnection;
import java.util.Iterator;
import java.util.zip.GZIPInputStream;

/**
 * Serves WebView requests from app assets, using the first matcher that accepts the URL.
 */
public class AssetWebViewClient extends WebViewClient {
    public final FAQsActivity activity;
    public final a.x.a_2 assetLoader;

    public AssetWebViewClient(FAQsActivity activity, a.x.a_2 assetLoader){
        this.activity = activity;
        this.assetLoader = assetLoader;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        Uri url = request.getUrl();
        Iterator<a.x.a_2.c> iterator = assetLoader.a.iterator();
        a.x.a_2.c matcher;
        a.x.a_2.b_2 handler;
        // find the first path matcher that accepts this url
        do {
            if (!iterator.hasNext()) {
                // No matcher accepted the URL. Returning null lets the WebView load it normally.
                return null;
            }
            matcher = iterator.next();
            // A matcher rejects a URL when it is non-http(s), or plain http without matcher.a. It
            // also rejects other authorities and paths outside prefix matcher.c.
            if (url.getScheme().equals("http") && !matcher.a
                    || !url.getScheme().equals("http") && !url.getScheme().equals("https")
                    || !url.getAuthority().equals(matcher.b) || !url.getPath().startsWith(matcher.c)) {
                handler = null;
            } else {
                handler = matcher.d;
            }
        } while (handler == null);
        // replaceFirst treats the prefix as a regex. Example: prefix "/assets/" turns
        // "/assets/img/a.png" into "img/a.png".
        String path = url.getPath().replaceFirst(matcher.c, "");
        // Every matched handler is assumed to be an a_3. Any other type throws ClassCastException.
        a.x.a_2.a_3 assetsHandler = (a.x.a_2.a_3) handler;
        try {
            a.x.b.a_2 assetHelper = assetsHandler.a;
            String assetPath;
            // Strips one leading slash so the asset opens relative to the assets root. A bare "/"
            // is left as is.
            if (path.length() > 1 && path.charAt(0) == '/') {
                assetPath = path.substring(1);
            } else {
                assetPath = path;
            }
            InputStream stream = assetHelper.a.getAssets().open(assetPath, AssetManager.ACCESS_STREAMING);
            // .svgz assets are gunzipped so the WebView receives plain SVG bytes.
            InputStream input = assetPath.endsWith(".svgz") ? new GZIPInputStream(stream) : stream;
            String mimeType = URLConnection.guessContentTypeFromName(path);
            // The MIME type is guessed from the name, and unknown types fall back to text/plain.
            if (mimeType == null) {
                mimeType = "text/plain";
            }
            return new WebResourceResponse(mimeType, null, input);
        } catch (IOException e) {
            Log.e("WebViewAssetLoader", "Error opening asset path: " + path, e);
            // Returns an empty response instead of null, so the WebView does not load the URL
            // itself.
            return new WebResourceResponse(null, null, null);
        }
    }
}
