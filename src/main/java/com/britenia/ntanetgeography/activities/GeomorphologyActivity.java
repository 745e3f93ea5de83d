/*
 * Shows a web page whose URL is stored as a string in the egeomorphology node of the Firebase
 * Realtime Database, together with a banner ad. onCreate checks connectivity, shows a dialog
 * handled by GeomorphologyDialogDismissListener when offline, adds the banner and sets up the
 * WebView and its client. Each onStart registers a value listener that loads the stored URL and
 * reloads it whenever the node changes. onStop removes that listener, so the page follows the
 * database only while the screen is visible. A failed read or a failed page load shows the bundled
 * error.html.
 */
package com.britenia.ntanetgeography.activities;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import app.listeners.GeomorphologyDialogDismissListener;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.AudienceNetworkAds;
import com.britenia.ntanetgeography.R;

public class GeomorphologyActivity extends BaseActivity {

    public FirebaseDatabase database;
    public DatabaseReference rootReference;
    /**
     * Field initialisers run at construction, before onCreate. database and rootReference are
     * therefore assigned here as a side effect of building geomorphologyReference.
     */
    public DatabaseReference geomorphologyReference = (rootReference = (database = FirebaseDatabase.getInstance()).getReference()).child("egeomorphology");
    public ProgressBar progressBar;
    public WebView webView;
    public AdView adView;
    public ValueEventListener valueEventListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AudienceNetworkAds.initialize(this);

        setContentView(R.layout.activity_egeomorphology);
        getSupportActionBar().setTitle("Geomorphology");

        progressBar = (ProgressBar) findViewById(R.id.prg);
        boolean isConnected = false;
        ConnectivityManager connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // True only when an active network is connected or connecting and the Wi-Fi or mobile info
        // agrees. Any other case sets false.
        if (activeNetwork != null && activeNetwork.isConnectedOrConnecting()) {
            NetworkInfo wifi, mobile;
            wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            mobile = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            if ((mobile != null && mobile.isConnectedOrConnecting()) || ( wifi != null && wifi.isConnectedOrConnecting()) ) {
                isConnected = true;
            } else {
                isConnected = false;
            }
        } else {
            isConnected = false;
        }

        // Nothing extra happens online. The offline dialog does not stop the rest of onCreate, so
        // the banner and WebView are still prepared.
        if (isConnected) {


        } else {

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("No Internet Connection");
            builder.setMessage("You need to have Mobile Data or wifi to access this.");
            GeomorphologyDialogDismissListener listener = new GeomorphologyDialogDismissListener(this);
            builder.setPositiveButton("Ok", listener);
            builder.show();

        }

        // The placement id comes from the banner string resource. The banner is attached to
        // banner_container before loadAd requests content.
        adView = new AdView(this, getResources().getString(R.string.banner), AdSize.BANNER_HEIGHT_50);

        // Find the Ad Container
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.banner_container);

        // Add the ad view to your activity layout
        adContainer.addView(adView);

        // Request an ad
        adView.loadAd();

        webView = (WebView) findViewById(R.id.webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // With a wide viewport, the page's viewport meta tag decides the layout width rather than
        // the WebView's own width.
        webView.getSettings().setUseWideViewPort(true);

        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                // The WebView is made visible here, so it appears only after a page finishes
                // loading, whether that is the database URL or error.html.
                webView.setVisibility(View.VISIBLE);
                setTitle(view.getTitle());

            }

            @Override
            public void onReceivedError(WebView view, int rcode, String rdesc, String failingUrl) {

                webView.loadUrl("file:///android_asset/error.html");

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {

                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);

                setTitle("Loading...");

            }



        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // A new listener is created on each onStart and stored in the field, and onStop removes
        // that stored one, so registrations do not pile up across restarts.
        valueEventListener = new ValueEventListener() {


            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {

                // The node's value is read as a String and used directly as the URL. This runs
                // once when the listener is registered and again each time the value changes.
                String url = dataSnapshot.getValue(String.class);
                webView.loadUrl(url);
            }

            // A failed read shows the bundled error.html.
            @Override
            public void onCancelled(DatabaseError databaseError) {
                webView.loadUrl("file:///android_asset/error.html");

            }
        };

        // Register the value listener on the reference
        geomorphologyReference.addValueEventListener(valueEventListener);


    }

    @Override
    public void onStop() {
        super.onStop();
        // Removes the listener stored by the latest onStart, which stops further page reloads from
        // the database.
        geomorphologyReference.removeEventListener(valueEventListener);
    }

    @Override
    public void onDestroy() {
        // adView is set in onCreate; the null check covers an activity destroyed before that
        // point.
        if (adView != null) {
            adView.destroy();
        }
        super.onDestroy();
    }

}
