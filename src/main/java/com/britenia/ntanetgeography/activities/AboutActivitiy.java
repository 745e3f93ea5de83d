/*
 * Shows a fixed remote about page: when the screen is created, it inflates the about layout and
 * loads one hard-coded web address into its WebView.
 */
package com.britenia.ntanetgeography.activities;

import android.os.Bundle;
import android.webkit.WebView;

import com.britenia.ntanetgeography.R;

public class AboutActivitiy extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about);
        WebView webview_about = (WebView) findViewById(R.id.webview);
        webview_about.loadUrl("https://app-info.example/p/about-us_1.html");
    }
}
