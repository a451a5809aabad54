package com.skt.skaf.TSCINSTALL.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class KwacInstallerReceiver extends BroadcastReceiver {
	private final String RESULT_CODE_SUCCESS = "00";
	private final String RESULT_CODE_FAIL = "01";

	@Override
	public void onReceive(Context context, Intent intent) {

		if (intent.getAction().equals(
				"org.kwac.action.INSTALL_RESULT")) {

			Bundle bundle = intent.getExtras();

			String strPid = bundle.getString("PID");
			String strResultCode = bundle.getString("RESULT_CODE");
			String strFailReason = bundle.getString("FAIL_REASON");

			DLTrace.Debug("++ strPid : " + strPid);
			DLTrace.Debug("++ strResultCode : " + strResultCode);
			DLTrace.Debug("++ strFailReason : " + strFailReason);

			if (strResultCode.equals(RESULT_CODE_SUCCESS)) {
				reportResult(context, strPid);
			} else if (strResultCode.equals(RESULT_CODE_FAIL)) {

				int nErrCode = convertErrorCode(strFailReason);
				reportError(context, "com.skt.omp.downloader.ERROR",strPid, nErrCode);
			}
		}
	}

	private void reportResult(Context context, String strPid) {
		
		DLTrace.Debug(">> KwacInstallerReceiver::reportResult()");
		
		Intent intent = new Intent();
		intent.setAction("com.skt.omp.downloader.INSTALLED");
		intent.putExtra("pid", strPid);
		intent.putExtra("state", 6);
		intent.putExtra("time", System.currentTimeMillis());
		intent.putExtra("packageName", "");
		intent.putExtra("contentType", 8);
		context.sendBroadcast(intent);
		DLTrace.Info(">> KwacInstallerReceiver::onReceive() - content install complete.");

	}
	
	private void reportError(Context context, String strResult , String strPid, int nErrCode) {
		DLTrace.Debug(">> KwacInstallerReceiver::reportError()");

		Intent intent = new Intent();
		intent.setAction("com.skt.omp.downloader.ERROR");
		intent.putExtra("pid", strPid);
		intent.putExtra("state", 7);
		intent.putExtra("errorType", 4);
		intent.putExtra("time", System.currentTimeMillis());
		intent.putExtra("contentType", 0);
		intent.putExtra("errorCode", nErrCode);
		context.sendBroadcast(intent);
	}

	private int convertErrorCode(String strFailReason) {
		
		DLTrace.Debug(">> KwacInstallerReceiver::convertErrorCode()");

		int nFaleReason = Integer.parseInt(strFailReason);
		int nResultCode = 0;

		switch (nFaleReason) {

		case 1:
			nResultCode = -601;
			break;

		case 2:
			nResultCode = -602;
			break;

		case 3:
			nResultCode = -603;
			break;

		case 4:
			nResultCode = -604;
			break;

		case 5:
			nResultCode = -605;
			break;

		case 6:
			nResultCode = -606;
			break;

		case 7:
			nResultCode = -607;
			break;

		case 8:
			nResultCode = -608;
			break;

		case 9:
			nResultCode = -609;
			break;

		case 10:
			nResultCode = -610;
			break;

		case 11:
			nResultCode = -611;
			break;

		case 12:
			nResultCode = -612;
			break;

		case 13:
			nResultCode = -613;
			break;

		case 14:
			nResultCode = -614;
			break;

		case 15:
			nResultCode = -615;
			break;

		case 16:
			nResultCode = -616;
			break;

		case 17:
			nResultCode = -617;
			break;

		case 18:
			nResultCode = -618;
			break;

		case 19:
			nResultCode = -619;
			break;

		case 99:
			nResultCode = -699;
			break;

		default:
			break;

		}

		DLTrace.Debug("-- return( "+nResultCode+" )");

		return nResultCode;
	}
}
