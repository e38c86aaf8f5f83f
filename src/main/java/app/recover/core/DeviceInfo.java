/*
 * Makes a nine-character device code by rearranging substrings of the secure-settings Android ID.
 * The class also holds a static ratio float that key building reads.
 */
package app.recover.core;

import android.content.Context;
import android.provider.Settings;

public class DeviceInfo
{
	public static float ratioX=34.9847f;
	public static float ratioY=2.3455f;

	public static String getDeviceCode(Context context)
	{
		// Both halves build the same 13-character string. Characters 0-3 are the tail, 4-5 are
		// "13", 6-9 are the head, 10 is "9" and 11-12 are the middle. Keeping 0-5 and 9-11 yields
		// tail + "13" + last head character + "9" + first middle character.
		return ""+(getAndroidIdTail(context)+String.valueOf(13)+getAndroidIdHead(context)+String.valueOf(9)+getAndroidIdMiddle(context)).subSequence(0,6)+
		(getAndroidIdTail(context)+String.valueOf(13)+getAndroidIdHead(context)+String.valueOf(9)+getAndroidIdMiddle(context)).subSequence(9,12);
	}

	public static String getAndroidIdTail(Context context) {
		// Each getter reads ANDROID_ID again. An ID shorter than nine characters makes subSequence
		// throw.
		return String.valueOf(Settings.Secure.getString(context.getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID).subSequence(5,9));
	}
	public static String getAndroidIdHead(Context context) {
		return String.valueOf(Settings.Secure.getString(context.getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID).subSequence(0,4));
	}
	public static String getAndroidIdMiddle(Context context) {
		return String.valueOf(Settings.Secure.getString(context.getApplicationContext().getContentResolver(),Settings.Secure.ANDROID_ID).subSequence(4,6));
	}
}
