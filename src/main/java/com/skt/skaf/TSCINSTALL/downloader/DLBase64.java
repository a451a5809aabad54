/*
 * Encodes bytes to single-line Base64 and decodes Base64 text back to bytes, in both directions by
 * handing the work to android.util.Base64.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.util.Base64;

/**
 * Base64 for DLUtility's encrypt and decrypt, handed on to android.util.Base64.
 */
public class DLBase64
{
	// One line, no line breaks.
	public static byte[] encode( byte[] abyData )
	{
		return Base64.encode( abyData, Base64.NO_WRAP );
	}

	public static byte[] decode( String strData )
	{
		return Base64.decode( strData, Base64.DEFAULT );
	}
}
