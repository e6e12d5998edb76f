/*
 * Shows a web page in a WebView with JavaScript enabled and places an interstitial ad in front of
 * leaving. Pressing back shows the ad when one has loaded and finishes the activity from
 * onAdClosed; with no ad ready, it finishes at once.
 */
package com.zennotec.ringmaker;

import android.os.Bundle;
import android.util.Log;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class p extends AppCompatActivity {
    GGInterstitialAd Ads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_p);
        ads();
        WebView psite = findViewById(R.id.psite);
        // JavaScript is off by default in a WebView, so the page's scripts run only because of
        // this setting.
        psite.getSettings().setJavaScriptEnabled(true);
        psite.loadUrl("https://policy.example/home");
    }
    void ads(){
        Ads = new GGInterstitialAd(this, greedyAds.aID);
        GGInterstitialEventsListener listener = new GGInterstitialEventsListener() {
            @Override
            public void onAdLoaded() {
                Log.d("GGADS","Ad Loaded");
            }

            @Override
            public void onAdLeftApplication() {
                Log.d("GGADS","Ad Left Application");
            }

            @Override
            public void onAdClosed() {
                Ads.loadAd();
                // Completes the back press that was deferred while the ad was showing.
                finish();
                Log.d("GGADS","Ad Closed");
            }

            @Override
            public void onAdOpened() {
                Log.d("GGADS","Ad Opened");
            }

            @Override
            public void onAdLoadFailed(AdRequestErrors adRequestError) {
                Log.d("GGADS","Ad Load Failed "+adRequestError);
            }
        };
        Ads.setListener(listener);
        Ads.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ads.destroy();
    }

    @Override
    public void onBackPressed() {

        // Back never walks the WebView's page history; it always leaves the screen, through the ad
        // when one is ready.
        if (Ads.isAdLoaded()){
            Ads.show();
        }else{
            finish();
        }
    }
}
