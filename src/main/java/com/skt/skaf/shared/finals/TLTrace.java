/*
 * Static trace front end. Error, Warning, Debug, Info, Dump and Check each pass their varargs,
 * with a private level number, to one synchronized Log method. dumpBytes and dumpString split a
 * buffer or string into one Dump call per element, so they reach output only through Log.
 * dumpStack is the exception: it writes to the standard error stream directly.
 */
package com.skt.skaf.shared.finals;

public class TLTrace
{
	/**
	 * The levels run from 0 (error) to 5 (check). No method here ever passes LEVEL_UNKNOWN.
	 */
	private static final int LEVEL_UNKNOWN = -1;		//	레벨별 Trace 참조 상수 ( private 로 사용에 주의바람 )
	private static final int LEVEL_ERROR   = 0;			//	레벨별 Trace 참조 상수 ( private 로 사용에 주의바람 )
	private static final int LEVEL_WARNING = 1;			//	레벨별 Trace 참조 상수 ( private 로 사용에 주의바람 )
	private static final int LEVEL_DEBUG   = 2;			//	레벨별 Trace 참조 상수 ( private 로 사용에 주의바람 )
	private static final int LEVEL_INFO    = 3;			//	레벨별 Trace 참조 상수 ( private 로 사용에 주의바람 )
	private static final int LEVEL_DUMP    = 4;			//	레벨별 Trace 참조 상수 ( private 로 사용에 주의바람 )
	/**
	 * 체크용 Message Format 을 위한 상수입니다. ( private 로 사용에 주의바람 )
	 */
	private static final int LEVEL_CHECK    = 5;
	
	public static void Error( Object... oErrMsgArray )
	{
		Log( LEVEL_ERROR, oErrMsgArray );
	}

	public static void Warning( Object... oErrMsgArray )
	{
		Log( LEVEL_WARNING, oErrMsgArray );
	}
	
	public static void Debug( Object... oDebugMsgArray )
	{
		Log( LEVEL_DEBUG, oDebugMsgArray );
	}
	
	public static void Info( Object... oInfoMsgArray )
	{
		Log( LEVEL_INFO, oInfoMsgArray );
	}

	public static void Dump( Object... oDumpMsgArray )
	{
		Log( LEVEL_DUMP, oDumpMsgArray );
	}

	public static void Check( Object... oMsgArray )
	{
		Log( LEVEL_CHECK, oMsgArray );
	}
	
	// Log 출력은 비활성화되어 있음
	private static synchronized void Log( int nLevel, Object[] oMsgArray )
	{
		// Log is static synchronized, so every trace call from any thread takes the class lock,
		// even with an empty body.
		;
	}

	public static void dumpBytes( byte[] pbyBuf )
	{
		dumpBytes( pbyBuf, 0, pbyBuf.length );
	}

	public static void dumpBytes( byte[] pbyBuf, int nCount )
	{
		dumpBytes( pbyBuf, 0, nCount );
	}

	public static void dumpBytes( byte[] pbyBuf, int nOffset, int nCount )
	{
		// The loop stops at nCount items or at the array end, whichever comes first. For example,
		// a length of 5, an offset of 3 and a count of 10 dump only indices 3 and 4.
		for( int h=0; ( h < nCount ) && ( h+nOffset < pbyBuf.length ); h++ )
		{
			int i = h + nOffset;
			// The branches differ only in padding, so the "=" lines up for indices of one to four
			// digits.
			if( i < 10 )
				Dump( "++       pbyBuf[%d]    = 0x%s; // '%c'", i, TLUtility.byte2hexstr( pbyBuf[ i ] ), (char)pbyBuf[ i ] );
			else if( i < 100 )
				Dump( "++       pbyBuf[%d]   = 0x%s; // '%c'", i, TLUtility.byte2hexstr( pbyBuf[ i ] ), (char)pbyBuf[ i ] );
			else if( i < 1000 )
				Dump( "++       pbyBuf[%d]  = 0x%s; // '%c'", i, TLUtility.byte2hexstr( pbyBuf[ i ] ), (char)pbyBuf[ i ] );
			else
				Dump( "++       pbyBuf[%d] = 0x%s; // '%c'", i, TLUtility.byte2hexstr( pbyBuf[ i ] ), (char)pbyBuf[ i ] );
		}
	}

	public static void dumpString( String str )
	{
		// Each character is emitted with its numeric code; for example, "A" yields code 65.
		for( int i = 0; i < str.length(); i++ )
		Dump( "++ str[%d]=%d // '%c'", i, "" + (int)str.charAt( i ), str.charAt( i ) );
	}
	
	public static void dumpStack()
	{
		// The Exception is created only to capture the current stack. It is printed to System.err,
		// bypassing Log.
		Exception e = new Exception();
		e.printStackTrace();	
	}
}
