/*
 * Turns the three stored parts into one sentence, speaks it into a WAV file and passes the result
 * on. onCreate joins Files.pretext, Files.name and Files.posttext with single spaces and shows the
 * result. It also starts a TextToSpeech engine whose init callback picks the voice through
 * locale(). The create button writes the file into the app's external files directory, records it
 * in Files.ring and moves to ringaDetails, after an interstitial when one is loaded. The engine
 * and the ad are both released in onDestroy.
 */
package com.zennotec.ringmaker;

import android.content.Intent;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

import java.io.File;
import java.util.Locale;

/**
 * Speaks the opening phrase, the name and the closing phrase into a sound file in the language of
 * Files.lang, keeps it in Files.ring and opens ringaDetails.
 */
public class ringalast extends AppCompatActivity {
    TextView ringtext, create;
    TextToSpeech tts;
    String text;
    Intent intent;
    GGInterstitialAd Ads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringalast);
        ads();
        // The parts HI, Sam and YOU HAVE A CALL give "HI Sam YOU HAVE A CALL". The text is fixed
        // here, so later changes to Files do not reach this screen.
        text = Files.pretext + " " + Files.name + " " + Files.posttext;
        ringtext = findViewById(R.id.ringtext);
        ringtext.setText(text);
        tts = new TextToSpeech(this, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                // The language is set only after a successful start; on failure the call is
                // skipped.
                if (status == TextToSpeech.SUCCESS) {
                    tts.setLanguage(locale(Files.lang));
                }
            }
        });
        create = findViewById(R.id.create);
        create.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The file is named after the entered name, so the same name gives the same path
                // each time.
                File file = new File(getExternalFilesDir(null), Files.name + ".wav");
                // Files.name also serves as the utterance id.
                tts.synthesizeToFile(text, null, file, Files.name);
                Files.ring = new ringa(file.getName(), file.getAbsolutePath());
                intent = new Intent(ringalast.this, ringaDetails.class);
                if (Ads.isAdLoaded()) {
                    Ads.show();
                } else {
                    startActivity(intent);
                }
            }
        });
    }

    // The keys that langur stores, as java.util.Locale's constants of the same names.
    static Locale locale(String lang) {
        // Matching is exact and case-sensitive; any other key, such as "french" or "SPANISH",
        // falls back to English.
        switch (lang) {
            case "CHINESE": return Locale.CHINESE;
            case "FRENCH": return Locale.FRENCH;
            case "GERMAN": return Locale.GERMAN;
            case "ITALIAN": return Locale.ITALIAN;
            case "JAPANESE": return Locale.JAPANESE;
            case "KOREAN": return Locale.KOREAN;
            default: return Locale.ENGLISH;
        }
    }

    /**
     * Follows the same pattern as afterText: closing the ad reloads it and continues to the stored
     * intent.
     */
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
        tts.shutdown();
        Ads.destroy();
    }
}
