package com.jalsanix.artist_greeting_card.ui;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.webkit.WebViewAssetLoader;

import app.ads2.AdManager;
import app.ui.listeners.AssetWebViewClient;
import app.ui.listeners.FaqBackListener;
import app.util.PreferenceStore;

import com.google.android.material.appbar.MaterialToolbar;
import com.jalsanix.artist_greeting_card.R;

/**
 * Shows the FAQ page as local HTML in a WebView. The page is served through WebViewAssetLoader
 * under an https host rather than through file URLs.
 */
public class FAQsActivity extends AppCompatActivity {
    /* ===============
     * Class Variables
     * =============== */

    public View parentView;
    public MaterialToolbar toolbar;
    public TextView pageTitle;
    public ActionBar actionBar;
    public WebView faqWebView;

    /* ===============
     * Override Methods
     * =============== */

    // On back press.
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // On activity create.
    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Super.
        super.onCreate(savedInstanceState);

        // Set the content view.
        setContentView(R.layout.activity_faq);

        // Tool bar.
        toolbar = findViewById(R.id.toolbar);
        pageTitle = findViewById(R.id.page_title);
        toolbar.setTitle("");
        pageTitle.setText(getString(R.string.page_title_faqs));
        Drawable backButton = ContextCompat.getDrawable(
                getApplicationContext(),
                R.drawable.ic_round_arrow_back_24
        );
        toolbar.setNavigationIcon(backButton);
        setSupportActionBar(toolbar);
        actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        toolbar.setNavigationOnClickListener(
                new FaqBackListener(FAQsActivity.this));

        // Layout & Views.
        parentView = findViewById(R.id.parent_view);
        faqWebView = findViewById(R.id.page_faqs_webview);

        // Set up a WebViewAssetLoader to serve local assets securely.
        final String publicHostName = "appassets.androidplatform.net";

        // Build the asset loader with a handler for the /assets/ path.
        WebViewAssetLoader.Builder assetLoaderBuilder = new WebViewAssetLoader.Builder().setDomain(publicHostName);

        // Create a handler for the asset files.
        WebViewAssetLoader.AssetsPathHandler assetHandler = new WebViewAssetLoader.AssetsPathHandler(this);

        // Add the path rule to the list.
        assetLoaderBuilder.addPathHandler("/assets/", assetHandler);

        // Build the asset loader.
        WebViewAssetLoader assetLoader = assetLoaderBuilder.build();

        // Set the WebViewClient to handle asset requests.
        faqWebView.setWebViewClient(new AssetWebViewClient(this, assetLoader));

        // Settings are changed before loadUrl, so the page loads with them already in effect.
        WebSettings webSettings = faqWebView.getSettings();

        // Enable JavaScript if needed
        webSettings.setJavaScriptEnabled(true);

        // Disable file and content access
        webSettings.setAllowFileAccess(false);           // Disables file:/// scheme URLs
        webSettings.setAllowContentAccess(false);        // Disables content:// scheme URLs

        // Optionally disable vulnerability risk by disabling other unneeded scheme access
        webSettings.setAllowFileAccessFromFileURLs(false); // Disable file to file access
        webSettings.setAllowUniversalAccessFromFileURLs(false); // Disable cross-origin file access

        // Load the FAQs from the assets folder using the secure AssetLoader scheme
        String faqUrl = "https://" + publicHostName + "/assets/www/faqs/index.html";
        // The host and the /assets/ prefix here must match the path rule above. The asset handler
        // then serves www/faqs/index.html from the app's assets folder. If only one side changes,
        // the request matches no rule.
        faqWebView.loadUrl(faqUrl);
    }

    // On activity resume.
    @Override
    public void onResume() {
        // Only the footer ad runs on resume. This page sets no full-screen flag and does no
        // app-store lookup.
        super.onResume();

        // Ads.
        AdManager.showFooterAd(FAQsActivity.this);
    }

    // Create options menu.
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The shared header menu has a FAQ entry, which is removed because this page is the FAQ.
        getMenuInflater().inflate(R.menu.header_menu_common, menu);
        // Remove some menu items.
        MenuItem faqItem = menu.findItem(R.id.header_menu_faq);
        // findItem returns null when the id is absent, so this line relies on header_menu_common
        // containing header_menu_faq.
        int faqItemId = faqItem.getItemId();
        menu.removeItem(faqItemId);
        return true;
    }

    // On options item selected.
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Split the menu handler logic.
        boolean handled = PreferenceStore.handleCommonMenu(FAQsActivity.this, item);
        // If PreferenceStore.handleCommonMenu does not handle the item, the default handling decides. Otherwise this returns
        // true.
        return (!handled) ? super.onOptionsItemSelected(item) : handled;
    }

}
