/*
 * Builds the fixed-width ringtone download request. The MDN is read once when the object is made,
 * and the song fields come through the setters. toBytes then writes every field in protocol order
 * into a buffer the caller supplies. Each field goes through writeString, which moves the shared
 * m_nOffset cursor forward by the field's full width, so each field lands at a fixed position
 * however long its value is.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.content.Context;

import com.skt.skaf.shared.protocol.TLProt;

/**
 * Ringtone download request (REQ_MUSIC_BELL_DOWNLOAD, 2100), posted to the bell server by
 * ContentDelivery.getBellContent. Layout from offset 0, 48 bytes, each field ASCII and zero-padded:
 * command "2100" (4) + MDN (12) + song type "60", "40" or empty (2) + song id (10) + bill key (20).
 * The reply is command "2100" (4) + result (4, "0000" on success) + download URL.
 */
public class DLBellProt
{
	/**
	 * Holds an empty string until the constructor runs, and then whatever DLUtility.getMDN
	 * returns.
	 */
	private String m_strMDN      = "";
	private String m_strSongID   = "";
	private String m_strSongType = "";
	private String m_strBillKey  = "";
	/**
	 * Write cursor shared by toBytes and writeString; it is only meaningful during a toBytes call.
	 */
	private int    m_nOffset     = 0;

	public DLBellProt( Context context )
	{
		m_strMDN = DLUtility.getMDN( context );
	}

	public void setSongID( String strSongID )
	{
		m_strSongID = strSongID;
	}

	public void setSongType( String strSongType )
	{
		m_strSongType = strSongType;
	}

	public void setBillKey( String strBillKey )
	{
		m_strBillKey = strBillKey;
	}

	public int toBytes( byte[] aybyBuf )
	{
		DLTrace.Debug( ">> DLBellProt::toBytes()" );

		// Reset so that a second toBytes call on the same object starts again at byte 0 instead of
		// writing past the end of the first request.
		m_nOffset = 0;
		writeString( aybyBuf, String.valueOf( TLProt.REQ_MUSIC_BELL_DOWNLOAD ), TLProt.SIZE_MUSIC_COMMAND );
		writeString( aybyBuf, m_strMDN, TLProt.SIZE_MDN );
		writeString( aybyBuf, m_strSongType, TLProt.SIZE_MUSIC_SOUND_TYPE );
		writeString( aybyBuf, m_strSongID, TLProt.SIZE_MUSIC_RN_PID );
		writeString( aybyBuf, m_strBillKey, 20 );

		// The result is the sum of all five widths, whatever the values' lengths, so the caller
		// should send exactly this many bytes.
		return m_nOffset;
	}

	// Cut at nLen; the buffer comes zeroed, so shorter values are left zero-padded.
	private void writeString( byte[] aybyBuf, String strVal, int nLen )
	{
		// A null value writes nothing but the offset still moves on. Each char keeps only its low
		// 8 bits. The buffer needs room for every field, or the write throws
		// ArrayIndexOutOfBoundsException.
		for ( int i = 0; strVal != null && i < nLen && i < strVal.length(); i++ )
			aybyBuf[ m_nOffset + i ] = (byte) strVal.charAt( i );

		// Always advances by the full width, even for an empty song type: two zero bytes are left
		// and the song id still begins at offset 18.
		m_nOffset += nLen;
	}
}
