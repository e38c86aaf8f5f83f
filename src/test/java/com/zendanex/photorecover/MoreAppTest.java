/*
 * Checks the links screen. Its buttons must use the bundled font, and each link button must start
 * a view intent with the expected data and target package and show a toast. The facebook button
 * must fall back to a web page when only a browser can open links, and up must finish the screen.
 */
package com.zendanex.photorecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MoreAppTest {
    private MoreApp moreApp;

    @Before
    public void start() {
        moreApp = Robolectric.setupActivity(MoreApp.class);
    }

    private static String latestToastText() {
        Button view = (Button) ShadowToast.getLatestToast().getView();
        // A toast may have a Button as its view or be plain text, so the helper reads whichever
        // the latest toast has.
        return view == null ? ShadowToast.getTextOfLatestToast() : view.getText().toString();
    }

    @Test
    public void opensWithItsButtonsInTheAssetFont() {
        int[] ids = {R.id.pzishk, R.id.xaw, R.id.eng, R.id.nawxo, R.id.archive, R.id.more, R.id.warzsh, R.id.term};
        for (int id : ids) {
            Typeface typeface = ((Button) moreApp.findViewById(id)).getTypeface();
            // The typeface shadow reports the asset path the font was created from.
            assertEquals("fonts/k24.ttf", shadowOf(typeface).getFontDescription().getFamilyName());
        }
    }

    @Test
    public void eachLinkStartsItsIntentAndShowsItsToast() {
        // Each row gives the button id, the expected data string, the expected target package
        // (null for none) and the expected toast text.
        Object[][] links = {
                {R.id.pzishk, "https://apps-portal.example", "com.android.chrome", "زۆرترین زانیاری وەربگرە لە ڕێگای ئەم سایتەوە"},
                {R.id.xaw, "https://t.me/samplepage", "org.telegram.messenger", "جۆینی کەناڵەکەمان بکەن لە تەلەگرام"},
                {R.id.eng, "https://www.youtube.com/channel/UCsampleChannel000000000", "com.google.android.youtube", "تکایە سەبسکرایبی کەناڵەکەمان بکەن لە یووتووب"},
                {R.id.archive, "http://www.apps-portal.example/p/apps.html?m=1", "com.android.chrome", "بەرنامەی زیاتر دابەزێنن بۆ موبایلەکانتان"},
                {R.id.facebook, "fb://page/100000000000001", null, "تکایە لایکی پەیجەکەمان بکەن بۆ ئاگادار بوون لە نوێترین زانیاری"},
                {R.id.more, "https://play.google.com/store/apps/developer?id=Sample+Page", null, "More App"},
                {R.id.pstore, "https://play.google.com/store/apps/developer?id=Sample+Page", null, "باشترین بەرنامە کوردیەکان دابگرە بۆ موبایلەکەت"},
        };
        for (Object[] link : links) {
            moreApp.findViewById((Integer) link[0]).performClick();
            // The next started activity is popped after each click, so each intent is paired with
            // its button.
            Intent intent = shadowOf(moreApp).getNextStartedActivity();
            assertEquals(link[1], intent.getDataString());
            assertEquals(link[2], intent.getPackage());
            assertEquals(link[3], latestToastText());
        }
        // Exactly one toast per click.
        assertEquals(links.length, ShadowToast.shownToastCount());
    }

    @Test
    public void facebookFallsBackToTheWebPageWhenNoAppTakesTheLink() {
        String page = "https://www.facebook.com/samplepage.net";
        // With activity checks on, starting an intent that nothing resolves throws. So the
        // app-scheme link has no handler, and only the web page intent, matched by the browser
        // entry below, can start.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser";
        browser.activityInfo.name = "Browser";
        shadowOf(moreApp.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(page)), browser);

        moreApp.findViewById(R.id.facebook).performClick();
        assertEquals(page, shadowOf(moreApp).getNextStartedActivity().getDataString());
        // The fallback path shows no toast.
        assertNull(ShadowToast.getLatestToast());
    }

    @Test
    public void upActsAsBack() {
        // Up must be enabled on the action bar, and clicking android.R.id.home must finish the
        // screen.
        assertTrue((moreApp.getActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        shadowOf(moreApp).clickMenuItem(android.R.id.home);
        assertTrue(moreApp.isFinishing());
    }
}
