/*
 * Collects the closing phrase of the ringtone text. A tap on donwa checks the field, stores its
 * text in Files.posttext and moves to langur. The move happens at once, or after the ad closes
 * when an interstitial is loaded, through the listener built in ads(). The ad is created and
 * loaded in onCreate before any tap can reach the check, reloaded after each close and destroyed
 * with the activity. Tapping a suggestion only fills the field; the user still confirms with
 * donwa.
 */
package com.zennotec.ringmaker;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

/**
 * Screen for the closing phrase: the user types it or picks a suggestion, it is stored in
 * Files.posttext, and the flow moves on to the language screen.
 */
public class afterText extends AppCompatActivity {
    EditText afterText;
    TextView donwa;
    Intent intent;
    ListView lv;
    /**
     * Created in ads(); the click handler and onDestroy assume it is non-null, so ads() must run
     * before either.
     */
    GGInterstitialAd Ads;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_after_text);
        // The keyboard overlays the layout instead of resizing or panning it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        ads();
        afterText = findViewById(R.id.afterText);
        donwa = findViewById(R.id.donwa);
        donwa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only spaces are stripped, and only for this check, so "   " is rejected while "
                // HI" is stored with its spaces.
                if (afterText.getText().toString().replace(" ","").equals("")){
                    Toast.makeText(afterText.this, "Enter your text", Toast.LENGTH_SHORT).show();
                }else {
                    // Files.lan stays as beforeText set it, so langur continues the flow.
                    Files.posttext = afterText.getText().toString();
                    // Kept in a field because onAdClosed starts this intent once the ad is
                    // dismissed.
                    intent = new Intent(afterText.this, langur.class);
                    // When an ad is ready, navigation is deferred to onAdClosed; otherwise it
                    // happens at once.
                    if (Ads.isAdLoaded()) {
                        Ads.show();
                    } else {
                        startActivity(intent);
                    }
                }
            }
        });
        // Each row is inflated from R.layout.listview with its suggestion put into R.id.tv; the
        // variable is final because the item listener reads from it.
        final ArrayAdapter<String> adapter = new ArrayAdapter<String>(
                this,R.layout.listview,R.id.tv,prepostText.LastTexts
        );
        lv = findViewById(R.id.lv);
        lv.setAdapter(adapter);
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tapped suggestion replaces the field's content rather than appending to it.
                String msg = adapter.getItem(position);
                afterText.setText(msg);
            }
        });
    }

    /**
     * Builds the interstitial and its listener. Only onAdClosed acts: it reloads and continues to
     * the intent stored by the last valid tap. The other callbacks only log under the GGADS tag,
     * so a failed load leaves isAdLoaded false and taps navigate directly.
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
                // Reloading lets the next tap show an ad again.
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
        // The listener is attached before loadAd so that no callback of the load is missed.
        Ads.setListener(listener);
        Ads.loadAd();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ads is set here because onCreate calls ads() right after setting the layout.
        Ads.destroy();
    }
}
