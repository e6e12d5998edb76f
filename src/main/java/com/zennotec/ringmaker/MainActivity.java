/*
 * Wires three launcher buttons, each starting one screen: make opens beforeText, privacy opens p,
 * and language opens langur. Only the language button changes shared state, and it sets Files.lan
 * before starting langur so the flag is already in place when that screen opens.
 */
package com.zennotec.ringmaker;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: makes a ringtone, changes the language setting or shows the privacy policy.
 */
public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.make).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the make flow without resetting Files, so values from an earlier run stay
                // until each screen overwrites them.
                startActivity(new Intent(MainActivity.this, beforeText.class));
            }
        });
        findViewById(R.id.language).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "ok" opens langur as a setting: its button saves and closes.
                Files.lan = "ok";
                startActivity(new Intent(MainActivity.this, langur.class));
            }
        });
        findViewById(R.id.privacy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(MainActivity.this, p.class));
            }
        });
    }
}
