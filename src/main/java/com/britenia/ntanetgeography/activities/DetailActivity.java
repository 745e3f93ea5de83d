/*
 * Displays one web page in a WebView, with a toolbar and a banner ad. The page's URL arrives as
 * the "id" string extra of the launching intent. onCreate checks connectivity with isConnected
 * and, when offline, shows the dialog from buildDialog, whose Ok button closes the screen. Setup
 * then continues either way. loadHomePage loads the URL only when the active network reports
 * connected. The WebViewClient drives the progress bar and title while pages load, back presses
 * walk the WebView history before closing, and the banner is destroyed with the activity.
 */
package com.britenia.ntanetgeography.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.britenia.ntanetgeography.R;

public class DetailActivity extends AppCompatActivity {

    public ProgressBar progressBar;
    public WebView webView;
    public AdView adView;


    /**
     * Only builds the dialog; the caller must call show(). Tapping Ok finishes this activity, so
     * an offline user who confirms leaves the screen.
     */
    public AlertDialog.Builder buildDialog(Context c) {

        AlertDialog.Builder builder = new AlertDialog.Builder(c);
        builder.setTitle("No Internet Connection");
        builder.setMessage("You need to have Mobile Data or wifi to access this.");

        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {

                finish();
            }
        };
        builder.setPositiveButton("Ok", listener);

        return builder;
    }

    public void loadHomePage() {

        // isConnected() here is stricter than the isConnectedOrConnecting() test in
        // isConnected(Context), so a network that is still connecting passes the dialog check but
        // loads nothing.
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();

        if (activeNetworkInfo != null && activeNetworkInfo.isConnected()) {

            // getExtras() is used without a null check, so the launching intent must carry a
            // string extra named id; its value goes to loadUrl unchanged.
            String id = getIntent().getExtras().getString("id");

            webView.loadUrl(id);

        }
    }

    /**
     * Returns true only when an active network exists and is connected or connecting, and the
     * Wi-Fi or mobile network info also reports connected or connecting. An active network of any
     * other type yields false unless Wi-Fi or mobile is also up.
     */
    public boolean isConnected (Context context) {

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {

            NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

            NetworkInfo mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

            if ((mobile != null && mobile.isConnectedOrConnecting()) || (wifi != null && wifi.isConnectedOrConnecting())) {
                return true;
            }

        } else {

            return false;

        }

        return false;


    }

    public void loadbanner(){
        // The placement id comes from the banner string resource. The 50 dp banner is added to
        // banner_container before loadAd, so the layout must contain that LinearLayout.
        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The ad SDK is initialised before loadbanner creates the AdView further down this method.
        AudienceNetworkAds.initialize(this);

        setContentView(R.layout.activity_webview);
        Toolbar toolbar = (Toolbar)findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // The offline dialog is shown without returning, so the banner and WebView below are still
        // set up while offline; nothing extra happens when online.
        if (isConnected(this)) {

        } else {

            buildDialog(this).show();


        }

        loadbanner();

        webView = (WebView) findViewById(R.id.webView);

        webView.getSettings().setJavaScriptEnabled(true);

        loadHomePage();

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // onPageStarted shows the bar and sets the title to Loading...; this hides the bar
                // and puts the page's own title in its place once loading ends.
                progressBar.setVisibility(View.GONE);

                setTitle(view.getTitle());

            }



            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);

                setTitle("Loading...");

            }

            @Override
            public void onReceivedError(WebView view, int rcode, String rdesc, String failingUrl) {

                // Any load error replaces the page with the bundled error.html. That load goes
                // through this same client, so it also shows and then hides the progress bar.
                webView.loadUrl("file:///android_asset/error.html");

            }


        });


    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only the key-down half of a back press is handled. Returning true consumes it, so the
        // default back handling does not also run.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            if (webView.canGoBack()) {

                webView.goBack();
            } else {

                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {


        super.onResume();
    }

    @Override
    public void onDestroy() {
        // adView is null only if loadbanner never ran. It is released before super.onDestroy().
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }


}
