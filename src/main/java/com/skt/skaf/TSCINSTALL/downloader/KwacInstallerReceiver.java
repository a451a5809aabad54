/*
 * Turns an install result broadcast from an external installer into this downloader's own
 * installed or error broadcasts. onReceive() reads the PID, RESULT_CODE and FAIL_REASON extras.
 * Result code 00 leads to reportResult(), and 01 leads to convertErrorCode() and then
 * reportError(). Nothing is kept between broadcasts.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class KwacInstallerReceiver extends BroadcastReceiver {
	/**
	 * Result codes are compared as strings, so 0 or 1 without the leading zero match neither
	 * constant.
	 */
	private final String RESULT_CODE_SUCCESS = "00";
	private final String RESULT_CODE_FAIL = "01";

	@Override
	public void onReceive(Context context, Intent intent) {

		// Broadcasts with any other action are ignored.
		if (intent.getAction().equals(
				"org.kwac.action.INSTALL_RESULT")) {

			Bundle bundle = intent.getExtras();

			String strPid = bundle.getString("PID");
			String strResultCode = bundle.getString("RESULT_CODE");
			String strFailReason = bundle.getString("FAIL_REASON");

			DLTrace.Debug("++ strPid : " + strPid);
			DLTrace.Debug("++ strResultCode : " + strResultCode);
			DLTrace.Debug("++ strFailReason : " + strFailReason);

			// A result code that matches neither constant produces no broadcast at all.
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
		intent.putExtra("state", DLCONSTS.STATE_INSTALL_COMPLETE);
		intent.putExtra("time", System.currentTimeMillis());
		// This path knows no package name, so an empty string is sent, and the content type is
		// always the KWAC type.
		intent.putExtra("packageName", "");
		intent.putExtra("contentType", DLCONSTS.CONTENT_KWAC);
		context.sendBroadcast(intent);
		DLTrace.Info(">> KwacInstallerReceiver::onReceive() - content install complete.");

	}
	
	private void reportError(Context context, String strResult , String strPid, int nErrCode) {
		DLTrace.Debug(">> KwacInstallerReceiver::reportError()");

		Intent intent = new Intent();
		intent.setAction("com.skt.omp.downloader.ERROR");
		intent.putExtra("pid", strPid);
		intent.putExtra("state", DLCONSTS.STATE_ERROR);
		intent.putExtra("errorType", DLCONSTS.ERROR_TYPE_INSTALL);
		intent.putExtra("time", System.currentTimeMillis());
		// The error broadcast marks the content as CONTENT_NORMAL with ERROR_TYPE_INSTALL, unlike
		// the success broadcast, which uses the KWAC type.
		intent.putExtra("contentType", DLCONSTS.CONTENT_NORMAL);
		intent.putExtra("errorCode", nErrCode);
		context.sendBroadcast(intent);
	}

	/**
	 * Maps the numeric fail reason onto DLCONSTS error codes. Reasons 1 to 19 each have their own
	 * code and 99 maps to ERROR_KWAC; any other number leaves 0. Example: "8" parses to 8 and
	 * returns ERROR_NOT_ENOUGH_MEMORY, while "20" returns 0.
	 */
	private int convertErrorCode(String strFailReason) {
		
		DLTrace.Debug(">> KwacInstallerReceiver::convertErrorCode()");

		int nFaleReason = Integer.parseInt(strFailReason);
		int nResultCode = 0;

		switch (nFaleReason) {

		case 1:
			nResultCode = DLCONSTS.ERROR_CANCEL_INSTALL_BY_USER;
			break;

		case 2:
			nResultCode = DLCONSTS.ERROR_EXPIRED_CERTIFICATE;
			break;

		case 3:
			nResultCode = DLCONSTS.ERROR_INVALID_SIGN;
			break;

		case 4:
			nResultCode = DLCONSTS.ERROR_DAMAGED_FILE;
			break;

		case 5:
			nResultCode = DLCONSTS.ERROR_ALREADY_INSTALL_REQUEST;
			break;

		case 6:
			nResultCode = DLCONSTS.ERROR_NOT_SUPPORT_SIDELOADING;
			break;

		case 7:
			nResultCode = DLCONSTS.ERROR_FAIL_BY_PARENTALMODE;
			break;

		case 8:
			nResultCode = DLCONSTS.ERROR_NOT_ENOUGH_MEMORY;
			break;

		case 9:
			nResultCode = DLCONSTS.ERROR_WRONG_FILE_PATH;
			break;

		case 10:
			nResultCode = DLCONSTS.ERROR_NOT_SUPPORT_FEATURE;
			break;

		case 11:
			nResultCode = DLCONSTS.ERROR_FILE_DELETE;
			break;

		case 12:
			nResultCode = DLCONSTS.ERROR_SECURITY_MODULE;
			break;

		case 13:
			nResultCode = DLCONSTS.ERROR_THREAD_KILL;
			break;

		case 14:
			nResultCode = DLCONSTS.ERROR_HANDLER_MESSAGE;
			break;

		case 15:
			nResultCode = DLCONSTS.ERROR_DEFAULT_POLICY;
			break;

		case 16:
			nResultCode = DLCONSTS.ERROR_TEST_SIGN;
			break;

		case 17:
			nResultCode = DLCONSTS.ERROR_SETTING_DEVELOPER_MODE;
			break;

		case 18:
			nResultCode = DLCONSTS.ERROR_NOT_DISTRIBUTE_APP;
			break;

		case 19:
			nResultCode = DLCONSTS.ERROR_NOT_SUPPORT_PROVIDER;
			break;

		case 99:
			nResultCode = DLCONSTS.ERROR_KWAC;
			break;

		default:
			break;

		}

		DLTrace.Debug("-- return( "+nResultCode+" )");

		return nResultCode;
	}
}
