/*
 * Callback contract reporting a download's state, percent-with-path and errors, each keyed by a
 * PID string.
 */
package com.skt.skaf.shared.interfaces;

public interface IDownState
{
	void onChangedState( String strPID, int nState );
	void onChangedPercent( String strPID, int nPercent, String strPath );
	void onErrorState( String strPID, int nState, int nErrorType, int nErrorCode );
}
