/*
 * Shows one ringtone taken from Files.ring, plays it on demand, and can make it the device's
 * default ringtone. Each play tap builds a fresh MediaPlayer from the ringtone's path and keeps it
 * in mp so onDestroy can release it. Setting first checks the write-settings permission on API 23
 * and above, offering the system permission screen when it is missing. With permission, setRing
 * adds a media row for the file and points the default ringtone at it. Back goes through the
 * interstitial when one has loaded and finishes when it closes.
 */
package com.zennotec.ringmaker;

import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.greedygame.core.adview.modals.AdRequestErrors;
import com.greedygame.core.interstitial.general.GGInterstitialAd;
import com.greedygame.core.interstitial.general.GGInterstitialEventsListener;

import java.io.File;
import java.io.IOException;

public class ringaDetails extends AppCompatActivity {
    ringa ring;
    /**
     * rd shows the name, stng sets the ringtone and ply plays it.
     */
    TextView rd,stng,ply;
    GGInterstitialAd Ads;
    MediaPlayer mp;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ringa_details);
        ads();
        // Read once here and used by both buttons, so a change to Files.ring after onCreate is not
        // seen by this screen.
        ring = Files.ring;
        rd = findViewById(R.id.rd);
        rd.setText(ring.getName());
        stng = findViewById(R.id.stng);
        ply = findViewById(R.id.ply);
        ply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Each tap releases the previous player before a new one plays.
                    if (mp != null) mp.release();
                    mp = new MediaPlayer();
                    mp.setDataSource(ring.getPath());
                    // prepare() is synchronous, so the tap waits until the file is read; a bad
                    // path or format throws and ends in the toast below.
                    mp.prepare();
                    mp.start();
                }catch (Exception e){
                    Toast.makeText(ringaDetails.this, "Unable to play this ringtone", Toast.LENGTH_SHORT).show();
                }
            }
        });
        stng.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean permission = true;
                // Below API 23 there is no runtime check, so permission stays true.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    permission = Settings.System.canWrite(ringaDetails.this);
                }
                if (permission) {
                    try {
                        setRing(ringaDetails.this, ring.getPath());
                        Toast.makeText(ringaDetails.this, "Successfully set as a ringtone", Toast.LENGTH_SHORT).show();

                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }else {
                    // The dialog only opens the settings screen; nothing retries setRing
                    // afterwards, so the user has to tap again after granting.
                    AlertDialog.Builder builder = new AlertDialog.Builder(ringaDetails.this);
                    builder.setCancelable(false);
                    builder.setTitle("Setting Alert");
                    builder.setMessage("For set ringtone need write setting permission for this app, Are you sure want to enable...?");
                    builder.setPositiveButton("YES", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Intent intent = new Intent(Settings.ACTION_MANAGE_WRITE_SETTINGS);
                            startActivity(intent);
                        }
                    }).setNegativeButton("NO ", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    builder.create().show();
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
                Ads.loadAd();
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
    public void onBackPressed() {
        // Back defers finish() to onAdClosed when an ad is ready.
        if (Ads.isAdLoaded()){
            Ads.show();
        }else{
            finish();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Ads.destroy();
        // Stops any playback still running when the screen goes away.
        if (mp != null) mp.release();
    }

    void setRing(Context context, String ringfilepath) throws IOException {
        File file = new File(ringfilepath);
        // ringfilepath must name a file on disk. Its absolute path, its byte length and the app
        // name fill the row, and the flags mark the file as usable for ringtone, notification and
        // alarm but not music.
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        values.put(MediaStore.MediaColumns.TITLE, "ring");
        values.put(MediaStore.MediaColumns.MIME_TYPE, "audio/mp3");
        values.put(MediaStore.MediaColumns.SIZE, file.length());
        values.put(MediaStore.Audio.Media.ARTIST, context.getString(R.string.app_name));
        values.put(MediaStore.Audio.Media.IS_RINGTONE, true);
        values.put(MediaStore.Audio.Media.IS_NOTIFICATION, true);
        values.put(MediaStore.Audio.Media.IS_ALARM, true);
        values.put(MediaStore.Audio.Media.IS_MUSIC, false);
        // Chooses the audio content URI for the volume the path belongs to, internal or external.
        Uri uri = MediaStore.Audio.Media.getContentUriForPath(file.getAbsolutePath());
        Uri newUri = getContentResolver().insert(uri, values);
        // insert returns null when the provider rejects the row; turning that into an IOException
        // keeps the success toast from appearing.
        if (newUri == null) throw new IOException("No media row for " + ringfilepath);
        try {
            // A failure here reaches the caller, so no success toast appears.
            RingtoneManager.setActualDefaultRingtoneUri(context, RingtoneManager.TYPE_RINGTONE, newUri);
        } catch (Throwable e) {
            // Wrapping keeps IOException as setRing's only checked failure type, which is what the
            // stng listener catches.
            throw new IOException(e);
        }
    }

}
