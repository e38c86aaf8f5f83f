/*
 * Checks, through the push-service stub's static fields, that starting the application registered
 * it with these sender and app ids and set the init builder's display option to Notification.
 */
package com.zendanex.photorecover;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.onesignal.OneSignal;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startRegistersWithThePushServiceUsingTheManifestIds() {
        // assertSame requires the very application instance Robolectric created, not merely an
        // equal context.
        assertSame(RuntimeEnvironment.getApplication(), OneSignal.context);
        assertEquals("123456789012", OneSignal.senderId);
        assertEquals("photo-recover-app", OneSignal.appId);
        assertEquals(OneSignal.OSInFocusDisplayOption.Notification, OneSignal.mInitBuilder.mDisplayOption);
    }
}
