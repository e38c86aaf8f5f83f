/*
 * Drives the Web activity through its public fields: the shown device code, the activate button's
 * refusals with their toast texts and colours, copying and texting the code with PR appended, the
 * dial and video intents, and the return to Home on back.
 */
package com.zendanex.photorecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** The activation screen, started directly as Home starts it. */
@RunWith(RobolectricTestRunner.class)
public class WebTest {
    /**
     * The code Web is expected to show once the device has the fixed ANDROID_ID; copy and SMS send
     * it with PR appended.
     */
    private static final String DEVICE_CODE = "567813394";
    private Web web;

    @Before
    public void start() {
        // Runs before the activity is created, so anything Web reads from ANDROID_ID during
        // creation sees the fixed value.
        StartApp.giveDeviceId();
        web = Robolectric.setupActivity(Web.class);
    }

    private static Button toastButton() {
        // The code-error toasts use a custom view, which this casts to Button so its text and
        // colour can be read.
        return (Button) ShadowToast.getLatestToast().getView();
    }

    @Test
    public void showsTheDeviceCode() {
        assertEquals(DEVICE_CODE, web.codeView.getText().toString());
    }

    @Test
    public void activateRefusesAnEmptyFieldAShortCodeAndAWrongCode() {
        web.activeLabel.performClick();
        // With both fields empty the toast text is a single space.
        assertEquals(" ", ShadowToast.getTextOfLatestToast());

        web.userInput.setText("Sara");
        web.codeInput.setText("12345");
        web.activeLabel.performClick();
        assertEquals("کۆدەکە هەڵەیە", toastButton().getText().toString());
        // A five-character code gets a white message, while the longer wrong code below gets a red
        // one, so the colour tells the two refusals apart.
        assertEquals(Color.WHITE, toastButton().getCurrentTextColor());

        web.codeInput.setText("abcdefgh1234");
        web.activeLabel.performClick();
        assertEquals("کۆدەکە هەڵەیە", toastButton().getText().toString());
        assertEquals(Color.RED, toastButton().getCurrentTextColor());

        // Three toasts were shown and the activity stays open, so none of the three attempts went
        // through.
        assertEquals(3, ShadowToast.shownToastCount());
        assertFalse(web.prefs.contains("e"));
        assertFalse(web.isFinishing());
    }

    @Test
    public void copyPutsTheCodeOnTheClipboard() {
        web.copyLabel.performClick();
        ClipboardManager clipboard = web.getSystemService(ClipboardManager.class);
        assertEquals(DEVICE_CODE + "PR", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void sendOpensTheSmsOnlyWithAName() {
        web.sendLabel.performClick();
        // Without a name no SMS screen is started and only a prompt toast appears.
        assertNull(shadowOf(web).getNextStartedActivity());
        assertEquals("تکایە ناوێک داخل بکە.", ShadowToast.getTextOfLatestToast());

        web.userInput.setText("Sara");
        web.sendLabel.performClick();
        Intent sms = shadowOf(web).getNextStartedActivity();
        // The SMS has no recipient, only a body.
        assertEquals("smsto:", sms.getDataString());
        assertEquals(DEVICE_CODE + "PR", sms.getStringExtra("sms_body"));
    }

    @Test
    public void asiaKorekAndActiveStartTheirIntents() {
        web.asia.performClick();
        // %23 is # encoded for the tel URI.
        assertEquals("tel:*123*3000*07700000001%23", shadowOf(web).getNextStartedActivity().getDataString());
        web.korek.performClick();
        assertEquals("tel:*215*07500000002*3000%23", shadowOf(web).getNextStartedActivity().getDataString());
        web.active.performClick();
        Intent video = shadowOf(web).getNextStartedActivity();
        // The intent names the YouTube app's package, so no other app is offered.
        assertEquals("com.google.android.youtube", video.getPackage());
        assertTrue(video.getDataString().startsWith("https://www.youtube.com/watch"));
    }

    @Test
    public void backReturnsHome() {
        web.onBackPressed();
        assertTrue(web.isFinishing());
        assertEquals(Home.class.getName(), shadowOf(web).getNextStartedActivity().getComponent().getClassName());
    }
}
