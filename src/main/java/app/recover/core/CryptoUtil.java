/*
 * DES-encrypts text under an eight-character key and writes each cipher byte as two symbols from a
 * sixteen-symbol alphabet. The class also holds the static item lists that the adapter fills and
 * reads. Loading the class copies the home strings into Globals.
 */
package app.recover.core;

import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil
{
	public static List<CodeValidator> selectedItems;
	public static List<CodeValidator> items;
	/**
	 * The class initializer also assigns this same array to Globals.strings, so both fields refer
	 * to one array.
	 */
	public static String[] homeStrings = Globals.strings = FileListAdapter.getHomeStrings();

	public static String buildNumericKey()
	{
		// The result depends only on the static floats in DeviceInfo and Globals.
		// FileListAdapter.buildKey uses it as the front of the DES key.
		return String.valueOf(4*Math.round(DeviceInfo.ratioY)-1+2*Math.round(Globals.scaleFactor));
	}

	public static String encryptDes(String key_, String text)
	{
		String metex = "0123456789RECOVE";
		try
		{
			// DES needs an 8-byte key. key_.getBytes() uses the default charset, so the length is
			// checked on characters, not bytes.
			if (key_ == null || key_.length() != 8)
				throw new Exception("Invalid key length - 8 bytes key needed!");

			SecretKeySpec key = new SecretKeySpec(key_.getBytes(), "DES");
			// The plain "DES" name leaves the mode and padding to the provider's default.
			Cipher cipher = Cipher.getInstance("DES");

			cipher.init(Cipher.ENCRYPT_MODE, key);

			byte[] buffer= cipher.doFinal(text.getBytes());
			StringBuffer strBuff = new StringBuffer(buffer.length * 2);
			for (int i = 0; i < buffer.length; i++) {
				// The high nibble comes first, then the low one. The & 0xf keeps the sign-extended
				// shift in range 0 to 15. Byte 0x3A gives metex.charAt(3) followed by
				// metex.charAt(10), so the output is twice the cipher length.
				strBuff.append(metex.charAt((int) (buffer[i] >> 4 & 0xf)));
				strBuff.append(metex.charAt((int) (buffer[i] & 0xf)));
			}	
			return strBuff.toString();

		} catch (Throwable e) {
			// Every failure, including the key-length check, reaches the caller with its original
			// type and is not wrapped.
			throw rethrow(e);
		}
	}

	// Rethrows any throwable, checked ones included, without wrapping it.
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
