/*
 * Checks ringaDetails against a ringtone file made before each test: the play button's media
 * players, the set button's MediaStore row and default ringtone, its two failure paths, and the
 * screen p. madeRingtone creates an empty .wav file in the external files directory and stores it
 * in Files.ring, as ringalast does. The failure paths are forced before the screen opens, either
 * by replacing the shadow's media provider or by denying the write-settings app op.
 */
package com.zennotec.ringmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.os.Process;
import android.provider.MediaStore;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** Playing and setting the made ringtone, and the privacy page. */
@RunWith(RobolectricTestRunner.class)
public class RingaDetailsTest {
    /**
     * This is the application context; its external files directory matches the activities'.
     */
    Context app = RuntimeEnvironment.getApplication();
    File file;

    @Before
    public void madeRingtone() throws Exception {
        file = new File(app.getExternalFilesDir(null), "Sam.wav");
        // The file stays empty; the tests only need it to exist at that path.
        file.createNewFile();
        Files.ring = new ringa(file.getName(), file.getAbsolutePath());
    }

    @Test
    public void playPlaysTheFile() {
        // Declares the file to the media shadow as 1000 ms long with no preparation delay; the
        // shadow needs such info for a source before it can play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(file.getAbsolutePath()), new ShadowMediaPlayer.MediaInfo(1000, 0));
        final List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects each player's shadow as it is created, so the order of creation tells the first
        // tap's player from the second's.
        ShadowMediaPlayer.setCreateListener((MediaPlayer mp, ShadowMediaPlayer shadow) -> players.add(shadow));
        ActivityController<ringaDetails> controller = Robolectric.buildActivity(ringaDetails.class).setup();
        ringaDetails screen = controller.get();
        assertEquals("Sam.wav", ((TextView) screen.findViewById(R.id.rd)).getText().toString());

        FlowTest.click(screen, R.id.ply);
        // The first tap plays the file recorded in Files.ring.
        assertEquals(DataSource.toDataSource(file.getAbsolutePath()), players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());

        // A second tap replaces the first player, and leaving the screen releases the last one.
        FlowTest.click(screen, R.id.ply);
        assertEquals(ShadowMediaPlayer.State.END, players.get(0).getState());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(1).getState());
        // Destroying the activity is what ends the second player.
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, players.get(1).getState());
    }

    @Test
    public void setMakesItTheDefaultRingtone() {
        ringaDetails screen = FlowTest.open(ringaDetails.class);
        FlowTest.click(screen, R.id.stng);
        assertEquals("Successfully set as a ringtone", ShadowToast.getTextOfLatestToast());

        // The first insert the screen sends through the content resolver must carry the file path
        // and the ringtone flag.
        ShadowContentResolver.InsertStatement row = shadowOf(app.getContentResolver()).getInsertStatements().get(0);
        assertEquals(file.getAbsolutePath(), row.getContentValues().getAsString(MediaStore.MediaColumns.DATA));
        assertTrue(row.getContentValues().getAsBoolean(MediaStore.Audio.Media.IS_RINGTONE));
        assertNotNull(RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));
    }

    @Test
    public void setFailsWithoutSuccessWhenTheMediaInsertGivesNoRow() {
        // A media provider whose insert returns null replaces the default one, so the screen gets
        // no row back.
        ShadowContentResolver.registerProviderInternal("media", new ContentProvider() {
            public boolean onCreate() { return true; }
            public Cursor query(Uri u, String[] p, String s, String[] a, String o) { return null; }
            public String getType(Uri u) { return null; }
            public Uri insert(Uri u, ContentValues v) { return null; }
            public int delete(Uri u, String s, String[] a) { return 0; }
            public int update(Uri u, ContentValues v, String s, String[] a) { return 0; }
        });
        ringaDetails screen = FlowTest.open(ringaDetails.class);
        FlowTest.click(screen, R.id.stng);
        // No toast at all is shown here, neither the success message nor any other.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void setWithoutPermissionAsksForIt() {
        // Denies the write-settings app op for this app, so the screen finds it cannot change
        // system settings.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ERRORED);
        ringaDetails screen = FlowTest.open(ringaDetails.class);
        FlowTest.click(screen, R.id.stng);
        assertEquals(null, RingtoneManager.getActualDefaultRingtoneUri(app, RingtoneManager.TYPE_RINGTONE));

        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Setting Alert", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // AlertDialog delivers button clicks through a handler message, so the looper is idled
        // before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button opens the system screen for granting write-settings access.
        assertEquals("android.settings.action.MANAGE_WRITE_SETTINGS", FlowTest.next(screen).getAction());
    }

    @Test
    public void privacyPageLoadsThePolicyAndBackLeavesThroughTheAd() {
        p screen = FlowTest.open(p.class);
        WebView site = screen.findViewById(R.id.psite);
        assertTrue(site.getSettings().getJavaScriptEnabled());
        assertEquals("https://policy.example/home", shadowOf(site).getLastLoadedUrl());

        screen.onBackPressed();
        assertTrue(screen.isFinishing());
    }
}
