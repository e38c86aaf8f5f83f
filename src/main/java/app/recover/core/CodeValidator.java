/*
 * Builds the unlock code that the list adapter compares with a stored value. It joins an
 * eight-character part, derived by DES from the device code, with a four-character suffix that
 * setKeySuffix derives earlier from a saved tool key.
 */
package app.recover.core;

import android.content.Context;

public class CodeValidator{
	public String signature="";
	public String keySuffix="";
    public String token="";

	public String deriveKey(Context context, String key)
	{
		try {
			key = CryptoUtil.encryptDes(FileListAdapter.buildKey(), DeviceInfo.getDeviceCode(context));
		}catch (Exception ignored){}
		// Only the first eight encoded characters are kept, lowercased. keySuffix is appended as
		// it stands, so it stays empty until setKeySuffix has run.
		return String.valueOf(key.subSequence(0,8)).toLowerCase()+keySuffix;
	}
	
	public void setKeySuffix(String toolKey)
	{
		try {
			// The suffix is the first four characters of the encrypted tool key, lowercased. The
			// adapter checks it against characters 8 to 11 of the stored code.
			keySuffix = String.valueOf(CryptoUtil.encryptDes(FileListAdapter.buildKey(), toolKey).subSequence(0,4)).toLowerCase();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
