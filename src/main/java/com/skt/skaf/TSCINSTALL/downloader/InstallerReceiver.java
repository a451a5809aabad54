/*
 * Reacts to package add and replace broadcasts by finishing one pending install that another part
 * of the downloader recorded through the static setters. The setters record the expected package,
 * its downloaded file, the product id and the content type. onReceive() compares the broadcast's
 * package with them, removes the downloaded file, broadcasts an installed notice carrying the
 * saved values, and then clears all of them. Some content types are left to other handlers. One
 * fixed package id instead triggers a shortcut and a channel-join broadcast, or removal of a
 * player file.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;

public class InstallerReceiver extends BroadcastReceiver {
	
	/**
	 * Static, so the pending install survives between receiver instances. The setters write it
	 * before the install starts, and it is reset to empty values after a matching broadcast is
	 * handled.
	 */
	private static String m_strContentFilePath = "";
	private static String m_strPid = "";
	private static String m_strPackageName = "";
	/**
	 * 0 after a reset. onReceive() compares it with DLCONSTS content types to pick its path.
	 */
	private static int m_nContentType = 0;
	
	public static void setContentFilePath(String contentFilePath) {
		m_strContentFilePath = contentFilePath;
	}
	
	public static void setPid(String pid) {
		m_strPid = pid;
	}

	public static void setPackageName(String strPackageName) {
		m_strPackageName = strPackageName;
	}

	public static void setContentType(int nType) {
		m_nContentType = nType;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		DLTrace.Info(">> InstallerReceiver::onReceive");
		DLTrace.Info("++ intent.getAction() = " + intent.getAction());
		DLTrace.Info("++ packageName = " + intent.getData().getSchemeSpecificPart());

		String action = intent.getAction();
		// The package name is the scheme-specific part of the intent's data, so
		// package:com.example.app gives com.example.app.
		String strPackageName = intent.getData().getSchemeSpecificPart();

		// Runs for every added or replaced package, before the package filter below, so any
		// install clears the downloader's request-install flag.
		if( Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action))
		{
			IDownloaderImpl iDown = IDownloaderImpl.getInstance();
			iDown.setRequestInstall(false);
			DLTrace.Info("++ iDown.isRequestInstall()" + iDown.isRequestInstall());
		}

		// another app's install leaves the pending one alone
		if (m_strPackageName != null && m_strPackageName.length() > 0 && !m_strPackageName.equals(strPackageName))
			return;
		
		// Only a fresh install of this fixed package, with a pending file of the launcher content
		// type, adds a shortcut and sends the join broadcast. Processing then continues to the
		// checks below.
		if( Intent.ACTION_PACKAGE_ADDED.equals(action) && 
				strPackageName.equals("com.skt.skaf.A000Z00040") && 
				m_strContentFilePath != null &&
				m_strContentFilePath.length() > 0 &&
				m_nContentType == DLCONSTS.CONTENT_TSTORE_DOWNLOAD_LAUNCHER ){
			DLUtility.addShortCut(context, strPackageName);
			
			Intent intentJoin = new Intent();
			intentJoin.setAction("com.skt.skaf.A000Z00040.JOIN_CHANNEL");
			intentJoin.putExtra("com.skt.skaf.A000Z00040.JOIN_TYPE", "US002903");
			// FLAG_INCLUDE_STOPPED_PACKAGES lets the broadcast reach receivers in apps that are in
			// the stopped state.
			intentJoin.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			context.sendBroadcast(intentJoin);		
			
		}
		
		// Any content type other than normal install returns here when auto-install is available,
		// and the KWAC type always returns here. In both cases the static state is kept, not
		// reset.
		if ( m_nContentType != DLCONSTS.CONTENT_NORMAL_INSTALL &&
			(DLUtility.isAbleToAutoInstall() ||
			m_nContentType == DLCONSTS.CONTENT_KWAC)) {
			DLTrace.Info(">> InstallerReceiver - No operation. seed service is running now");
			return;
		}

		if( Intent.ACTION_PACKAGE_ADDED.equals(action) || Intent.ACTION_PACKAGE_REPLACED.equals(action)) {

			try {
				DLTrace.Debug(m_strContentFilePath);
				// When the id appears anywhere in the package name and the install is not a normal
				// one, a player file is removed instead of the recorded content file, and no
				// installed broadcast is sent.
				if (strPackageName.indexOf("OA00018158") != -1 && m_nContentType != DLCONSTS.CONTENT_NORMAL_INSTALL) {
					PackageManager pm = context.getPackageManager();
					String playerPath = null;
					try {
						ApplicationInfo appInfo = pm.getApplicationInfo("com.skt.skaf.A000Z00040", 0);
						playerPath  = appInfo.dataDir;
						DLTrace.Debug(playerPath);
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
					}
					playerPath += "/app_apps/" + "widgetPlayer.apk";
					File deleteFile = new File(playerPath);
					// The file under the fixed package's data directory is tried first, then the
					// same file name under external memory.
					if(!deleteFile.exists()) {
						deleteFile = new File(DLUtility.getExternalMemoryPath()+"/"+"widgetPlayer.apk");
						if(!deleteFile.exists()){
							String strFilePath = DLUtility.getExternalMemoryPath()+"/"+"widgetPlayer.apk";
							deleteFile = new File(strFilePath);
						}
					}
					deleteFile.delete();
					DLTrace.Info(">> InstallerReceiver::onReceive - content player apk file is removed.");
				}
				else
				{
					// With no recorded file path nothing is deleted or broadcast, though the
					// finally block still resets the state.
					if (m_strContentFilePath != null && m_strContentFilePath.length() > 0) {
						File deleteFile = new File(m_strContentFilePath);
						deleteFile.delete();
						DLTrace.Info(">> InstallerReceiver::onReceive - content apk file is removed.");
			
						m_strContentFilePath = null;
						// Built before the finally block runs, so the pid and content type are
						// still the recorded values.
						Intent broadcastIntent = new Intent();
						broadcastIntent.setAction("com.skt.omp.downloader.INSTALLED");
						broadcastIntent.putExtra("pid", m_strPid);
						broadcastIntent.putExtra("state", DLCONSTS.STATE_INSTALL_COMPLETE);
						broadcastIntent.putExtra("time", System.currentTimeMillis());
						broadcastIntent.putExtra("packageName", strPackageName);
						broadcastIntent.putExtra("contentType", m_nContentType);
						context.sendBroadcast(broadcastIntent);
						DLTrace.Info(">> InstallerReceiver::onReceive() - content install complete.");
						m_strPid = "";
					}
				}
			}catch (Exception e) {
				e.printStackTrace();
			}finally {
				// Runs for every added or replaced broadcast that gets this far, so a pending
				// install is consumed once even when deletion or the broadcast throws.
				m_strContentFilePath = "";
				m_strPid = "";
				m_strPackageName = "";
				m_nContentType = 0;
			}
		}
	}
}
