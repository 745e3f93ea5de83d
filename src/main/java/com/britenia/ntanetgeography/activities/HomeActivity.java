/*
 * Home screen with three buttons that open NETHomeActivity, SETActivity and ItemActivity, all
 * handled by this activity's onClick. Before navigating, onClick checks the static AdCounter.count
 * and loads a full-screen interstitial ad on one click in four.
 */
package com.britenia.ntanetgeography.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import app.ads.AdCounter;
import app.ads.InterstitialAdCallback;

import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.britenia.ntanetgeography.R;

public class HomeActivity extends BaseActivity implements View.OnClickListener{

    public Button netButton, setButton, recycleButton;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AudienceNetworkAds.initialize(this);

        setContentView(R.layout.activity_home);
        getSupportActionBar().setTitle("Home");

        netButton = (Button) findViewById(R.id.net);
        setButton = (Button) findViewById(R.id.set);
        recycleButton = (Button) findViewById(R.id.recyle);

        netButton.setOnClickListener(this);
        setButton.setOnClickListener(this);
        recycleButton.setOnClickListener(this);


    }

    @Override
    public void onClick(View v) {

        // Load an interstitial ad on every fourth click
        if ((AdCounter.count)%4==0) {
            try {
                InterstitialAd interstitialAd = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
                InterstitialAdCallback interstitialAdCallback = new InterstitialAdCallback(interstitialAd);
                interstitialAd.setAdListener(interstitialAdCallback);
                interstitialAd.loadAd();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // Incremented on every click, whether or not an ad was loaded. Being static, the count
        // carries over between HomeActivity instances.
        AdCounter.count++;

        Intent intent;

        switch (v.getId()) {
            case R.id.net:
                intent = new Intent(this, NETHomeActivity.class);
                startActivity(intent);
                break;

            case R.id.set:
                intent = new Intent(this, SETActivity.class);
                startActivity(intent);
                break;

            // As the last case, it needs no break.
            case  R.id.recyle:
                intent = new Intent(this, ItemActivity.class);
                startActivity(intent);

        }


    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
