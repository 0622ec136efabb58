/*
 * Shows the page at ApiConfig.privacyLink in a full-screen WebView with JavaScript enabled. Links
 * with http or https stay in the WebView, any other scheme is handed to an app that can open it,
 * and load errors appear as a toast.
 */
package com.syterel.spintoearn.Splash;

import api.ApiConfig;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.syterel.spintoearn.R;

import base.BaseActivity;

public class WebActivitysplash extends BaseActivity
{

    public WebView webView;

    @Override
    public void onBackPressed()
    {
        adManager.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);       setContentView(R.layout.activity_web);// Hide status bar

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
        );

        webView = findViewById(R.id.webview);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webView.setWebViewClient(new WebActivitysplash.LinkWebViewClient());

        // privacyLink may already have been replaced by StartActivity.loadSplashJson from the
        // cached JSON.
        webView.loadUrl(ApiConfig.privacyLink);

    }


    /**
     * Handle user clicks inside the WebView.
     * http(s) links load in this WebView; other schemes are handed to other apps.
     */
    class LinkWebViewClient extends WebViewClient
    {
        public LinkWebViewClient()
        {
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url)
        {
            // Example: a mailto: or market: link fails both tests and is opened with ACTION_VIEW;
            // returning true stops the WebView from loading it.
            if (!url.startsWith("http:") && !url.startsWith("https:"))
            {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try
                {
                    startActivity(intent);
                }
                catch (ActivityNotFoundException e)
                {
                    // No app can handle this scheme
                }
                return true;
            }
            // false lets the WebView load http and https pages itself.
            return false;
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl)
        {
            Toast.makeText(WebActivitysplash.this, description, Toast.LENGTH_SHORT).show();
        }

    }


}
