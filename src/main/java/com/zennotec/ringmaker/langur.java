/*
 * Lets the user pick a language from seven labelled options, shows the choice in the langur view,
 * and saves an uppercase key under "lan" in the "app" preferences. The button works in one of two
 * modes. When Files.lan is "ok", the button is labelled SAVE and leaves the screen. Otherwise, it
 * copies the shown text into Files.lang and moves on to ringalast. Either path goes through the
 * interstitial when one has loaded, and onAdClosed repeats the same mode check, so the mode read
 * at tap time and at close time must agree.
 */
package com.zennotec.ringmaker;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

public class langur extends AppCompatActivity {
    TextView cont;
    TextView langur,English,Chinese,French,German,Italian,Japanese,Korean;
    SharedPreferences.Editor editor;
    GGInterstitialAd Ads;
    /**
     * Set only in the continue branch of the button; onAdClosed starts it.
     */
    Intent intent;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_langur);
        ads();
        cont = findViewById(R.id.cont);
        // The label changes only in save mode; in the other mode the layout's own text is kept.
        if (Files.lan.equals("ok")){
            cont.setText("SAVE");
        }
        cont.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Files.lan.equals("ok")){
                    // Save mode needs no intent because both this branch and onAdClosed just
                    // finish.
                    if (Ads.isAdLoaded()){
                        Ads.show();
                    }else {
                        finish();
                    }
                }else {
                    // The value comes from the view, so it is either the key restored from
                    // preferences in onCreate or the label text of the last tapped option.
                    Files.lang = langur.getText().toString();
                    // Assigned before show() so that onAdClosed has an intent to start once the ad
                    // is dismissed.
                    intent = new Intent(langur.this, ringalast.class);
                    if (Ads.isAdLoaded()) {
                        Ads.show();
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });
        // The button listener reads this view only on a tap, after onCreate has finished, so
        // finding it after the listener is registered still works.
        langur = findViewById(R.id.langur);
        SharedPreferences preferences = getSharedPreferences("app",Context.MODE_PRIVATE);
        // With nothing saved yet, the view starts as "ENGLISH".
        String lan = preferences.getString("lan","ENGLISH");
        langur.setText(lan);

        English = findViewById(R.id.English);
        Chinese = findViewById(R.id.Chinese);
        French = findViewById(R.id.French);
        German = findViewById(R.id.German);
        Italian = findViewById(R.id.Italian);
        Japanese = findViewById(R.id.Japanese);
        Korean = findViewById(R.id.Korean);
        // Each option listener shows the option's label but stores a fixed uppercase key, so the
        // next launch shows that key rather than the label; apply() writes in the background.
        English.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                langur.setText(English.getText().toString());
                editor = getSharedPreferences("app", Context.MODE_PRIVATE).edit();
                editor.putString("lan","ENGLISH");
                editor.apply();
            }
        });
        Chinese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                langur.setText(Chinese.getText().toString());
                editor = getSharedPreferences("app", Context.MODE_PRIVATE).edit();
                editor.putString("lan","CHINESE");
                editor.apply();
            }
        });
        French.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                langur.setText(French.getText().toString());
                editor = getSharedPreferences("app", Context.MODE_PRIVATE).edit();
                editor.putString("lan","FRENCH");
                editor.apply();
            }
        });
        German.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                langur.setText(German.getText().toString());
                editor = getSharedPreferences("app", Context.MODE_PRIVATE).edit();
                editor.putString("lan","GERMAN");
                editor.apply();
            }
        });
        Italian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                langur.setText(Italian.getText().toString());
                editor = getSharedPreferences("app", Context.MODE_PRIVATE).edit();
                editor.putString("lan","ITALIAN");
                editor.apply();
            }
        });
        Japanese.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                langur.setText(Japanese.getText().toString());
                editor = getSharedPreferences("app", Context.MODE_PRIVATE).edit();
                editor.putString("lan","JAPANESE");
                editor.apply();
            }
        });
        Korean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                langur.setText(Korean.getText().toString());
                editor = getSharedPreferences("app", Context.MODE_PRIVATE).edit();
                editor.putString("lan","KOREAN");
                editor.apply();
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
                Ads.loadAd();
                // Checked again at close time: "ok" returns to the previous screen, otherwise the
                // intent set by the button tap is started.
                if (Files.lan.equals("ok")){
                    finish();
                }else {
                    startActivity(intent);
                }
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
        // Releases the interstitial created by ads() in onCreate.
        Ads.destroy();
    }
}
