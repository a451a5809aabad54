/*
 * Receives download broadcasts and passes them on to one registered IDownState listener. onReceive
 * compares the intent action with five action strings, reads that action's extras and logs them.
 * It then calls onChangedPercent, onChangedState or onErrorState on the listener. The listener
 * sits in a static field shared by every instance of the receiver, so addListener must run before
 * broadcasts arrive. While no listener is set, events are only logged.
 */
package com.skt.skaf.shared.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.skt.skaf.shared.finals.TLTrace;
import com.skt.skaf.shared.interfaces.IDownState;

/////////////////////////////////////////////////////////////////////////////////////////
/**
 * 다운로드 상태 받아오는 Receiver
 * @ingroup SHARED_RECEIVER
 */
public class TLDownStateReceiver extends BroadcastReceiver
{
	/**
	 * Holds at most one listener; being static, it outlives any single receiver instance.
	 */
	private static IDownState m_cxListener = null;
	
	public static void addListener(IDownState cxListener)
	{
		// A second call replaces the earlier listener rather than adding another.
		m_cxListener = cxListener;
	}
	
	public static void removeListener()
	{
		// Clears whatever listener is set; it takes no argument, so it cannot check which caller
		// registered it.
		m_cxListener = null;
	}

	@Override
	 public void onReceive(Context context, Intent intent)
	 {
		String strAction = intent.getAction();
		
		// An action matching none of the five strings passes every branch and nothing happens.
		if (strAction.equals("com.skt.omp.downloader.PROGRESS"))
		{
			// 다운로드 진행 상태. 이 메시지로 다운로드 진행률을 표시한다.
			 TLTrace.Debug("++ ACTION_DOWN_PROGRESS");
			 
			 Bundle bundle = intent.getExtras();
			 
			 String strPid = bundle.getString("pid");
			 String strName = bundle.getString("contentName");
			 // Bundle.getInt and getLong return 0 for an absent key, so missing numeric extras
			 // reach the listener as 0 instead of failing.
			 int nStatus = bundle.getInt("state");
			 int nPercent = bundle.getInt("percent");
			 int nType = bundle.getInt("contentType");
			 long lTotal = bundle.getLong("total");
			 long lCurrent = bundle.getLong("current");
			 
			 TLTrace.Debug("++ strPid=%s", strPid);
			 TLTrace.Debug("++ strName=%s", strName);
			 TLTrace.Debug("++ nStatus=%d", nStatus);
			 TLTrace.Debug("++ nType=%d", nType);
			 TLTrace.Debug("++ nRatio=%d", nPercent);
			 TLTrace.Debug("++ lTotal=%l", lTotal);
			 TLTrace.Debug("++ lCurrent=%l", lCurrent);
			 
			 if (m_cxListener != null)
			 {
				 // Only the pid, percent and name reach the listener; the state, type and byte
				 // counts are only logged.
				 m_cxListener.onChangedPercent(strPid, nPercent, strName);
			 }
		}
		else if (strAction.equals("com.skt.omp.downloader.COMPLETE"))
		{
			// 다운로드 완료
			TLTrace.Debug("++ ACTION_DOWN_COMPLETE");
			 
			Bundle bundle = intent.getExtras();
			 
			String strPid = bundle.getString("pid");
			int nStatus = bundle.getInt("state");
			String strPath = bundle.getString("path");
			String strNotify = bundle.getString("notify");
			long lTime = bundle.getLong("time");
			int nStorage  = bundle.getInt("storageArea");
			int nType  = bundle.getInt("contentType");
			 
			TLTrace.Debug("++ strPid=%s", strPid);
			TLTrace.Debug("++ nStatus=%d", nStatus);
			TLTrace.Debug("++ strPath=%s", strPath);
			TLTrace.Debug("++ strPath=%s", strPath);
			TLTrace.Debug("++ strNotify=%s", strNotify);
			TLTrace.Debug("++ lCompleteTime=%l", lTime);
			TLTrace.Debug("++ nStorageArea=%b", nStorage);
			TLTrace.Debug("++ nProductType=%b", nType);
			
			if (m_cxListener != null)
			{
				// Completion reaches the listener as a plain state change carrying the state
				// extra; path, time, storage area and type are only logged.
				m_cxListener.onChangedState(strPid, nStatus);
			}
		}
		else if (strAction.equals("com.skt.omp.downloader.ADDED"))
		{
			// 다운로드 매니저가 해당 컨텐츠를 큐에 등록했음을 알림
			TLTrace.Debug("++ ACTION_DOWN_ADDED");

			Bundle bundle = intent.getExtras();

			String strPid = bundle.getString("pid");
			int nStatus = bundle.getInt("state");

			TLTrace.Debug("++ strPid=%s", strPid);
			TLTrace.Debug("++ nState=%d", nStatus);
			
			if (m_cxListener != null)
			{
				// ADDED, STARTED and COMPLETE all call the same onChangedState, so the listener
				// can tell them apart only by the state value.
				m_cxListener.onChangedState(strPid, nStatus);
			}
		}
		else if (strAction.equals("com.skt.omp.downloader.STARTED"))
		{
			// 다운로드가 시작되었음을 알림
			TLTrace.Debug("++ ACTION_DOWN_STARTED");

			Bundle bundle = intent.getExtras();

			String strPid = bundle.getString("pid");
			int nStatus = bundle.getInt("state") ;
			 
			TLTrace.Debug("++ strPid=%s", strPid);
			TLTrace.Debug("++ nState=%d", nStatus);
			
			if (m_cxListener != null)
			{
				m_cxListener.onChangedState(strPid, nStatus);
			}
		}
		else if (strAction.equals("com.skt.omp.downloader.ERROR"))
		{
			 // 다운로드 에러 발생
			TLTrace.Debug("++ ACTION_ERROR");

			Bundle bundle = intent.getExtras();

			String strPid = bundle.getString("pid");
			int nStatus = bundle.getInt("state");
			int nType = bundle.getInt("errorType");
			int nCode = bundle.getInt("errorCode");

			TLTrace.Debug("++ strPid=%s", strPid);
			TLTrace.Debug("++ nState=%d", nStatus);
			TLTrace.Debug("++ nErrType=%d", nType);
			TLTrace.Debug("++ nErrCode=%d", nCode);
			
			if (m_cxListener != null)
			{
				// Error type and code are passed on together with the state, unchanged.
				m_cxListener.onErrorState(strPid, nStatus, nType, nCode);
			}
		}
	 }
}
