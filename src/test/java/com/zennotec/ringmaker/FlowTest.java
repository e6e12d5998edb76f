/*
 * Robolectric tests that drive each screen of the ringtone flow in turn and check where it leads.
 * Each test opens a screen with open(), presses views with click() and reads the intent that
 * screen started with next(). It then asserts the target class and what was written to the static
 * fields of Files. Because Files is static and outlives a single test, tests that depend on
 * Files.lan or the ringtone parts set them first.
 */
package com.zennotec.ringmaker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.speech.tts.TextToSpeech;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTextToSpeech;
import org.robolectric.shadows.ShadowToast;

/** The screens that make a ringtone, from the launcher to ringalast, as the app joins them. */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    /**
     * Creates, starts and resumes the activity and returns it, so the listeners set in onCreate
     * are in place.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
    }

    /**
     * Takes the next started intent off the shadow's queue, so each call returns a different one
     * and null once none is left; the assertNull checks rely on that.
     */
    static Intent next(Activity a) {
        return shadowOf(a).getNextStartedActivity();
    }

    @Test
    public void launcherOpensEachScreenAndLanguageAsASetting() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity main = open(MainActivity.class);
        click(main, R.id.make);
        assertEquals(beforeText.class.getName(), next(main).getComponent().getClassName());
        click(main, R.id.privacy);
        assertEquals(p.class.getName(), next(main).getComponent().getClassName());
        click(main, R.id.language);
        assertEquals(langur.class.getName(), next(main).getComponent().getClassName());
        assertEquals("ok", Files.lan);

        // Files.lan is still "ok" from the language click above, so langur's button reads SAVE,
        // finishes the screen and starts nothing.
        langur setting = open(langur.class);
        TextView cont = setting.findViewById(R.id.cont);
        assertEquals("SAVE", cont.getText().toString());
        cont.performClick();
        assertTrue(setting.isFinishing());
        assertNull(next(setting));
    }

    @Test
    public void openingPhraseNeedsTextAndTakesASuggestion() {
        beforeText screen = open(beforeText.class);
        EditText field = screen.findViewById(R.id.beforeText);
        // A field of only spaces counts as empty, so the toast shows and nothing starts.
        field.setText("   ");
        click(screen, R.id.donwa);
        assertEquals("Enter your text", ShadowToast.getTextOfLatestToast());
        assertNull(next(screen));

        ListView lv = screen.findViewById(R.id.lv);
        // Taps suggestion 1, HELLO, passing no view.
        lv.performItemClick(null, 1, 1);
        assertEquals("HELLO", field.getText().toString());
        click(screen, R.id.donwa);
        // A valid opening phrase also sets Files.lan to "no", the value under which langur
        // continues the flow.
        assertEquals("no", Files.lan);
        assertEquals("HELLO", Files.pretext);
        assertEquals(name.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void nameIsRequired() {
        name screen = open(name.class);
        EditText field = screen.findViewById(R.id.name);
        click(screen, R.id.donwa);
        assertEquals("Enter your name", ShadowToast.getTextOfLatestToast());
        assertNull(next(screen));

        field.setText("Sam");
        click(screen, R.id.donwa);
        assertEquals("Sam", Files.name);
        assertEquals(afterText.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void closingPhraseNeedsTextAndTakesASuggestion() {
        // Set beforehand; the later check that it is still "no" shows afterText leaves it alone.
        Files.lan = "no";
        afterText screen = open(afterText.class);
        EditText field = screen.findViewById(R.id.afterText);
        click(screen, R.id.donwa);
        assertEquals("Enter your text", ShadowToast.getTextOfLatestToast());
        assertNull(next(screen));

        ListView lv = screen.findViewById(R.id.lv);
        lv.performItemClick(null, 0, 0);
        assertEquals("YOU HAVE A CALL", field.getText().toString());
        click(screen, R.id.donwa);
        assertEquals("YOU HAVE A CALL", Files.posttext);
        assertEquals("no", Files.lan);
        assertEquals(langur.class.getName(), next(screen).getComponent().getClassName());
    }

    @Test
    public void languageIsStoredAndCarriedOn() {
        // With "no", langur continues the flow instead of closing as a setting.
        Files.lan = "no";
        langur screen = open(langur.class);
        TextView label = screen.findViewById(R.id.langur);
        // With no stored choice, the label shows ENGLISH.
        assertEquals("ENGLISH", label.getText().toString());

        click(screen, R.id.French);
        assertEquals("FRENCH", label.getText().toString());
        // The choice is saved at once in the "app" preferences under "lan", before the button is
        // pressed.
        assertEquals("FRENCH", screen.getSharedPreferences("app", Context.MODE_PRIVATE).getString("lan", null));
        click(screen, R.id.cont);
        assertEquals("FRENCH", Files.lang);
        assertEquals(ringalast.class.getName(), next(screen).getComponent().getClassName());

        // A fresh langur reads the stored choice back.
        TextView reopened = open(langur.class).findViewById(R.id.langur);
        assertEquals("FRENCH", reopened.getText().toString());
    }

    @Test
    public void ringtoneIsSpokenToAFileInTheChosenLanguage() {
        Files.pretext = "HI";
        Files.name = "Sam";
        Files.posttext = "YOU HAVE A CALL";
        Files.lang = "FRENCH";
        // Marks French as available in the shadow engine before setLanguage is called.
        ShadowTextToSpeech.addLanguageAvailability(Locale.FRENCH);
        ringalast screen = open(ringalast.class);
        TextView text = screen.findViewById(R.id.ringtext);
        assertEquals("HI Sam YOU HAVE A CALL", text.getText().toString());

        TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
        // The engine's init callback is fired by hand with SUCCESS, which makes ringalast set the
        // locale from Files.lang.
        shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
        assertEquals(Locale.FRENCH, shadowOf(tts).getCurrentLanguage());

        click(screen, R.id.create);
        assertEquals("HI Sam YOU HAVE A CALL", shadowOf(tts).getLastSynthesizeToFileText());
        // The recorded path, not just the name, must point into the app's external files
        // directory.
        File file = new File(Files.ring.getPath());
        assertEquals(screen.getExternalFilesDir(null), file.getParentFile());
        assertTrue(file.isFile());
        assertEquals(ringaDetails.class.getName(), next(screen).getComponent().getClassName());
    }
}
