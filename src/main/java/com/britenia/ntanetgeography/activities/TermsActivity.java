/*
 * Loads the hosted terms and conditions page into the layout's WebView when the activity is
 * created, and sets nothing else on it.
 */
package com.britenia.ntanetgeography.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.britenia.ntanetgeography.R;

public class TermsActivity extends BaseActivity {
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_terms);

        WebView webView=(WebView)findViewById(R.id.webview);
        webView.loadUrl("https://docs.example/p/terms-conditions.html");

    }
}
