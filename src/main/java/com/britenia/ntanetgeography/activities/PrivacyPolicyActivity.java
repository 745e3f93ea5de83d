/*
 * Loads the hosted privacy policy page into the layout's WebView when the activity is created. No
 * other settings are applied to the view.
 */
package com.britenia.ntanetgeography.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.britenia.ntanetgeography.R;

public class PrivacyPolicyActivity extends BaseActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_privacy);

        WebView webView=(WebView)findViewById(R.id.webview);
        webView.loadUrl("https://docs.example/p/privacy-policy.html");

    }
}
