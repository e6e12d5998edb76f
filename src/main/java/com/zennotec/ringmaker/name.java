/*
 * Asks for the user's name and refuses, with a toast, an entry that is empty once spaces are
 * removed. A valid name goes into Files.name, and the afterText screen opens. It opens directly,
 * or after the interstitial closes if one has loaded. The intent field is filled in the tap
 * handler before show(), because onAdClosed reloads the ad and starts that same intent.
 */
package com.zennotec.ringmaker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class name extends AppCompatActivity {
    EditText name;
    TextView donwa;
    Intent intent;
    GGInterstitialAd Ads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_name);
        ads();
        name = findViewById(R.id.name);
        donwa = findViewById(R.id.donwa);

        donwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only spaces are stripped for this test; the saved name is the raw text, with any
                // leading or trailing spaces kept.
                if (name.getText().toString().replace(" ","").equals("")){
                    Toast.makeText(name.this, "Enter your name", Toast.LENGTH_SHORT).show();
                }else {
                    Files.name = name.getText().toString();
                    intent = new Intent(name.this, afterText.class);
                    if (Ads.isAdLoaded()) {
                        Ads.show();
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });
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
                // Reloads so that a later tap on this screen, after the user comes back, can show
                // another ad.
                Ads.loadAd();
                startActivity(intent);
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
        // Frees the interstitial created by ads() in onCreate.
        Ads.destroy();
    }
}
