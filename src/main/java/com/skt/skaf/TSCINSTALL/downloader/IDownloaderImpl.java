package com.skt.skaf.TSCINSTALL.downloader;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.RemoteException;
import android.telephony.PhoneStateListener;
import android.telephony.ServiceState;
import android.util.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Singleton Binder stub that is also the Runnable of its own worker thread. Request methods create
 * a Thread only while m_thread is null, and run() clears m_thread in its finally block, so each
 * drain of the queue has one worker.
 */
public class IDownloaderImpl extends IDownloader.Stub implements Runnable {
	/**
	 * Created on the first getInstance call and shared by every Binder call and by the worker
	 * thread.
	 */
	private static IDownloaderImpl m_instance = null;

	/**
	 * Used for broadcasts, activity launches and app paths; it stays null until setContext, so any
	 * call that touches it earlier throws NullPointerException.
	 */
	private Context m_context = null;
	/**
	 * Icon resource id of the host application, captured by setInfo; it is 0 until setInfo runs.
	 */
	private int m_nIcon = 0;

	/**
	 * Values given by setInfo; while they are null, getMdn and getDeviceInfo fall back to the
	 * cached m_wild* values read from the device.
	 */
	private String m_mdn = null;
	private String m_deviceInfo = null;
	/**
	 * Session values given by setSessionInfo; getUid and getSessionKey return "0" while they are
	 * null.
	 */
	private String m_uid = null;
	private String m_session = null;
	/**
	 * When true, install() reports ERROR_ANOTHER_BINDING instead of installing, and run() does the
	 * same for auto-install items.
	 */
	private boolean m_anotherBinding = false;

	/**
	 * Worker thread running this object's run(); non-null from the first request until the queue
	 * drains.
	 */
	private Thread m_thread = null;

	/**
	 * Created by the first request or start call; run() is only started after such a call, so it
	 * can use the queue without a null check.
	 */
	private DownloadQueue m_queue = null;
	/**
	 * Created on the worker's first run and kept across later runs; its context is set only at
	 * creation.
	 */
	private ContentDelivery m_delivery = null;

	/**
	 * Storage area for normal (installable) content; start() refuses requests while it is -1.
	 */
	private int m_installerStorageArea = DLCONSTS.STORAGE_MAIN;
	/**
	 * Storage area for all other content; startRm (RMS and ebook types), startBTV and the BTV/RM
	 * retries refuse requests while it is -1.
	 */
	private int m_contentStorageArea = DLCONSTS.STORAGE_SUB;

	/**
	 * Raised by requestDownload and start, lowered when a normal item finishes or a CONTENT_NORMAL
	 * item is stopped, and reset to 0 when the worker exits.
	 */
	private int m_normalContentCount = 0;
	/**
	 * Multi-download mode: after an install, run() waits for the installer while more items are
	 * queued, and clears the flag once the queue is empty.
	 */
	private boolean m_bMultiDown = false;

	/**
	 * Item the worker is processing now, or null while idle; Binder calls read it to find
	 * duplicates, report state and stop downloads.
	 */
	private DownloadItem m_runningItem = null;

	/**
	 * Lazily cached device values used when the caller never supplied them.
	 */
	private String m_wildMdn;
	private String m_wildDeviceInfo;

	/**
	 * Last telephony state seen by m_phoneStateListener; it only changes once that listener is
	 * registered.
	 */
	private int m_nCurSvcState;
	private boolean m_bCurRoaming;

	/**
	 * Listener exposed for registration; each service-state callback records the state, then
	 * passes the call to the base class.
	 */
	public PhoneStateListener m_phoneStateListener = new PhoneStateListener() {
		@Override
		public void onServiceStateChanged(ServiceState serviceState) {
			m_nCurSvcState = serviceState.getState();

			switch (m_nCurSvcState) {
			case ServiceState.STATE_IN_SERVICE:
				// Roaming is refreshed only while in service, so in any other state it keeps the
				// last in-service value.
				m_bCurRoaming = serviceState.getRoaming();
				break;
			default:
				break;
			}
			super.onServiceStateChanged(serviceState);
		}
	};

	/**
	 * Returns the shared instance, creating it on first use; the private constructor leaves this
	 * as the only way to obtain one.
	 */
	public static IDownloaderImpl getInstance() {
		if (m_instance == null) {
			m_instance = new IDownloaderImpl();
		}

		return m_instance;
	}

	private IDownloaderImpl() {
	}

	public void setContext(Context context) {
		m_context = context;
	}

	public Context getContext() {
		return m_context;
	}

	/**
	 * Install-wait flag of the running item; false while idle, so sleepForPackageInstall stops
	 * polling at once when nothing is running.
	 */
	public boolean isRequestInstall() {
		return m_runningItem != null ? m_runningItem.bRequestInstall : false;
	}

	/**
	 * Does nothing while no item is running; sleepForPackageInstall ends its wait once this flag
	 * goes false.
	 */
	public void setRequestInstall(boolean bInstallManager) {
		if (m_runningItem != null) {
			m_runningItem.bRequestInstall = bInstallManager;
		}
	}

	public boolean isMultiDown() {
		return m_bMultiDown;
	}

	public void setMultiDown(boolean bMutiDown) {
		m_bMultiDown = bMutiDown;
	}
	
	public DownloadQueue getDownloadQueue() {
		return m_queue;
	}

	/**
	 * Queues a fresh copy of the request fields at the head, so the queued entry does not share
	 * the caller's object; progress fields such as nState, strFilepath and lCurrentSize are not
	 * copied, and m_queue must already exist.
	 */
	public void pushTopItem(DownloadItem item) {
		DownloadItem newItem = new DownloadItem();

		newItem.strPid = item.strPid;
		newItem.strScid = item.strScid;
		newItem.strCid = item.strCid;
		newItem.strVersion = item.strVersion;
		newItem.nContentType = item.nContentType;
		newItem.strTitle = item.strTitle;
		newItem.n3gDownState = item.n3gDownState;
		newItem.strQuality = item.strQuality;
		newItem.bAlwaysHttp = item.bAlwaysHttp;
		newItem.strClientId = item.strClientId;
		newItem.strBillKey = item.strBillKey;
		newItem.strBillType = item.strBillType;
		newItem.strPackageName = item.strPackageName;
		newItem.strReqType = item.strReqType;
		newItem.lTotalSize = item.lTotalSize;

		m_queue.pushTop(newItem);
	}

	public DownloadItem getRunningItem() {
		return m_runningItem;
	}

	/**
	 * Falls back to Build.MODEL, cached by getWildDeviceInfo, when setInfo has not supplied a
	 * value.
	 */
	@Override
	public String getDeviceInfo() {
		return (m_deviceInfo == null ? getWildDeviceInfo() : m_deviceInfo);
	}

	public int getCurSvcState() {
		return m_nCurSvcState;
	}

	public boolean getCurRoaming() {
		return m_bCurRoaming;
	}

	/**
	 * Falls back to the number read by DLUtility.getMDN, cached by getWildMdn, when setInfo has
	 * not supplied one.
	 */
	@Override
	public String getMdn() {
		return (m_mdn == null ? getWildMdn() : m_mdn);
	}

	@Override
	public String getUid() {
		return m_uid == null ? "0" : m_uid;
	}

	@Override
	public String getSessionKey() {
		return m_session == null ? "0" : m_session;
	}

	public int getIcon() {
		return m_nIcon;
	}

	/**
	 * Also records the host application's icon, so m_context must be set before this call.
	 */
	@Override
	public void setInfo(String mdn, String device) {
		m_mdn = mdn;
		m_deviceInfo = device;
		m_nIcon = m_context.getApplicationInfo().icon;
	}

	@Override
	public void setSessionInfo(String sessionKey, String uid){
		m_session = sessionKey;
		m_uid = uid;
	}

	@Override
	public void setInstallerStorageArea(int storage) {
		m_installerStorageArea = storage;
	}

	@Override
	public void setSessionState(boolean bSessionState) {
		DLTrace.Debug(">> IDownloaderImpl::setSessionState");
		DLTrace.Debug("++ bSessionState : " + bSessionState);
		// Static flag, so the value is shared by everything that reads DLCONSTS, not just this
		// instance.
		DLCONSTS.VOD_SESSION_IS_VALID = bSessionState;
	}

	@Override
	public void setUsingSKTSeedService() {
		DLTrace.Debug(">> IDownloaderImpl::setUsingSKTSeedService");
		// Set once here; install() also sets it on its own when its package check finds the seed
		// service.
		DLCONSTS.SKT_SEED_SERVICE_INSTALLED = true;
	}

	/**
	 * Returns one state per comma-separated pid, in input order: the running or queued item's
	 * nState, or -1 when neither holds that pid. For example, "A, B" with A queued in state s and
	 * B unknown gives [s, -1]. A trailing comma adds a lookup for an empty pid.
	 */
	@Override
	public List checkState(String pids) {
		ArrayList<Integer> list = new ArrayList<Integer>();

		int lastIndex = 0;
		int index = pids.indexOf(',');
		String pid;
		DownloadItem item;

		// Each pass takes the text between the previous comma and the next one; surrounding spaces
		// are trimmed before the lookup.
		while (index != -1) {
			pid = pids.substring(lastIndex, index);
			item = findItem(pid.trim());
			list.add(item != null ? item.nState : -1);
			lastIndex = index + 1;
			index = pids.indexOf(',', lastIndex);
		}

		// The part after the last comma, or the whole string when it has no comma, still needs its
		// own lookup.
		pid = pids.substring(lastIndex);
		item = findItem(pid.trim());
		list.add(item != null ? item.nState : -1);

		return list;
	}

	/** The running item or the queued item of that pid, or null. */
	private DownloadItem findItem(String pid) {
		// Reads the field once into a local, so the worker clearing m_runningItem cannot null it
		// between the check and the return.
		DownloadItem running = m_runningItem;
		if (running != null && running.strPid.equals(pid))
			return running;
		return (m_queue != null ? m_queue.findItem(pid) : null);
	}

	/**
	 * Removes an ebook and its sidecar files. It deletes the app-private pid.prog, then pid.xml,
	 * pid.cov and pid.prog beside the content file, then the content file itself. For example, pid
	 * 7 at /sd/eb/x.epub removes /sd/eb/7.xml, /sd/eb/7.cov, /sd/eb/7.prog and /sd/eb/x.epub. Each
	 * pid-derived name is checked with isWithin, so a pid with path segments cannot reach outside
	 * its directory. The content path itself is checked by the callers against the ebook root.
	 */
	private void deleteEbook(String strPid, String strPath) {
		DLTrace.Debug("++ strPid : " + strPid);
		DLTrace.Debug("++ strPath : " + strPath);

		String strAppFilesPath = DLUtility.getAppPath(m_context) + "/files";
		String strAppProgPath = strAppFilesPath + "/" + strPid + ".prog";
		// The pid comes from a Binder caller, so the built path must stay inside the app's files
		// directory before removal.
		if (isWithin(strAppFilesPath, strAppProgPath)) {
			DLUtility.removeFile(m_context, strAppProgPath);
		}

		File dir = new File(strPath);
		String strParentPath = dir.getParent();
		DLTrace.Debug("++ strParentPath : " + strParentPath);

		File metaFile = new File(strParentPath + "/" + strPid + ".xml");
		File imgFile = new File(strParentPath + "/" + strPid + ".cov");
		File progressFile = new File(strParentPath + "/" + strPid + ".prog");
		File ebookFile = new File(strPath);

		// Any exception stops the remaining deletions but is only logged, so delete() still sends
		// its broadcast.
		try {
			if (metaFile.exists() && isWithin(strParentPath, metaFile.getPath())) {
				DLTrace.Debug("++ metaFile is Exist");
				metaFile.delete();
			}

			if (imgFile.exists() && isWithin(strParentPath, imgFile.getPath())) {
				DLTrace.Debug("++ imgFile is Exist");
				imgFile.delete();
			}

			if (ebookFile.exists()) {
				DLTrace.Debug("++ ebookFile is Exist");
				ebookFile.delete();
			}

			if (progressFile.exists() && isWithin(strParentPath, progressFile.getPath())) {
				DLTrace.Debug("++ progressFile is Exist");
				progressFile.delete();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Tells whether strPath resolves to a location strictly below strBasePath. Both paths are
	 * canonicalized, which removes ".." and symlinks, and a separator is added to the base so that
	 * "/a/files" does not match "/a/files2/x". For example, base /d/files and target /d/files/../x
	 * canonicalize to /d/files/ and /d/x, giving false. A null argument, an IOException, or a
	 * target equal to the base also gives false.
	 */
	private static boolean isWithin(String strBasePath, String strPath) {
		if (strBasePath == null || strPath == null) {
			return false;
		}
		try {
			String strBase = new File(strBasePath).getCanonicalPath();
			String strTarget = new File(strPath).getCanonicalPath();
			if (!strBase.endsWith(File.separator)) {
				strBase = strBase + File.separator;
			}
			return strTarget.startsWith(strBase);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Removes a download by pid. It deletes the app's progress marker, then either stops the
	 * running item and deletes its file, or removes the ebook sidecars and the queue entry.
	 * DELETED is broadcast in every case, even when the pid was neither running nor queued.
	 */
	@Override
	public void delete(String pid, String path, int nContentType) {
		DLTrace.Debug("++ IDownloaderImpl::delete()");
		DLTrace.Debug("++ strPid : " + pid);
		DLTrace.Debug("++ strPath : " + path);

		String strAppPath = DLUtility.getAppPath(m_context);
		DLTrace.Debug("++ strAppPath : " + strAppPath);
		String strProgFilePath = strAppPath + "/files/" + pid + ".prog";
		DLTrace.Debug("++ strProgFilePath : " + strProgFilePath);
		// The marker path is built from the caller's pid, so it is deleted only when it stays
		// under the files directory.
		if (isWithin(strAppPath + "/files", strProgFilePath)) {
			DLUtility.removeFile(m_context, strProgFilePath);
		}

		if (m_runningItem != null && pid.equals(m_runningItem.strPid)) {
			DLTrace.Debug("++ running item is not null");
			// For non-ebook content the file removed is the running item's own strFilepath, not
			// the caller's path argument.
			String strPath = m_runningItem.strFilepath;

			// stop() only flags the transfer to end, so the file may still be open until the
			// worker reacts; the sleep below covers that.
			stop(pid, strPath);
			try {
				// give the download thread time to exit
				sleep(800L);

				// Ebook files are removed only when the caller's path lies under the ebook root
				// for the current content storage area and type.
				if (DLUtility.isEbookContent(nContentType)) {
					if (isWithin(DLUtility.makeEBookContentPath(
							m_contentStorageArea, nContentType), path)) {
						deleteEbook(pid, path);
					}

				} else {
					File file = new File(strPath);
					if (file.exists()) {
						file.delete();
					}
				}
			} catch (Exception e) {
			}

		} else if (m_queue != null) {
			DLTrace.Debug("++ running item is null");
			// With no running match, ebook sidecars are cleared before the queue entry is dropped,
			// so a queued ebook leaves no xml, cov or prog files behind.
			if (DLUtility.isEbookContent(nContentType)
					&& isWithin(DLUtility.makeEBookContentPath(
							m_contentStorageArea, nContentType), path)) {
				deleteEbook(pid, path);
			}
			m_queue.delete(pid, path);
		}

		// Exceptions in the running branch are swallowed above, so this broadcast goes out even
		// when file removal failed.
		Intent intent = new Intent();
		intent.setAction("com.skt.omp.downloader.DELETED");
		intent.putExtra("pid", pid);
		intent.putExtra("path", path);
		intent.putExtra("contentType", nContentType);

		m_context.sendBroadcast(intent);
		DLTrace.Debug("REPORT : BROADCAST_ACTION_DELETED");
	}

	@Override
	public int getContentStorageArea() {
		return m_contentStorageArea;
	}

	@Override
	public int getInstallerStorageArea() {
		return m_installerStorageArea;
	}

	/**
	 * Returns the queue's list, which never includes the running item because run() pops it;
	 * returns null before any request has created the queue.
	 */
	@Override
	public List getItems() {
		return (m_queue != null ? m_queue.getList() : null);
	}

	/**
	 * Queued items plus one when an item is running; for example, 3 queued and one downloading
	 * gives 4.
	 */
	@Override
	public int getItemsCount() {
		int nSize = 0;
		if (m_queue != null) {
			nSize += m_queue.size();
		}

		if (m_runningItem != null) {
			nSize += 1;
		}

		return nSize;
	}

	/**
	 * Binder entry point; always reports a missing file, unlike the five-argument form, which lets
	 * internal callers stay silent.
	 */
	@Override
	public void install(String strPid, String strPath, String strPackageName,
			int nContentType) {

		DLTrace.Debug(">>IDownloaderImpl::install()");
		DLTrace.Debug("++ file strPid : " + strPid);
		DLTrace.Debug("++ file strPath : " + strPath);
		DLTrace.Debug("++ file strPackageName : " + strPackageName);
		DLTrace.Debug("++ file nContentType : " + nContentType);

		install(strPid, strPath, strPackageName, nContentType, true);
	}

	/**
	 * Chooses an install path in order. Another binding reports ERROR_ANOTHER_BINDING. A missing
	 * file reports an error only when report is true. CONTENT_KWAC goes to installKWACContent.
	 * Anything else gets an optional memory check and then an installer activity.
	 * InstallerReceiver is staged with CONTENT_NORMAL here whatever nContentType was passed.
	 */
	public void install(String strPid, String strPath, String strPackageName,
			int nContentType, boolean report) {

		if (m_anotherBinding) {
			DLTrace.Debug("++ Tstore has been binded to SEED SERVICE.");
			reportError(strPid, DLCONSTS.ERROR_TYPE_INSTALL, DLCONSTS.ERROR_ANOTHER_BINDING);

		} else {
			File f = new File(strPath);
			if (!f.exists()) {
				if (report) {
					reportError(strPid, DLCONSTS.ERROR_TYPE_INSTALL, DLCONSTS.ERROR_FILE_NOT_EXIST, "file is not exist.");
				}
			} else {
				if (nContentType == DLCONSTS.CONTENT_KWAC) {
					installKWACContent(strPid, strPath, strPackageName,
							nContentType);

				} else {
					// The seed-service flag is only re-checked while false; once a check finds the
					// package, later installs skip the lookup.
					if (!DLCONSTS.SKT_SEED_SERVICE_INSTALLED) {
						DLCONSTS.SKT_SEED_SERVICE_INSTALLED = DLUtility
								.checkSeedInstalled(getContext(),
										"com.skt.skaf.Z0000TSEED");
					}

					DLTrace.Debug("++ DownloaderConstant.SKT_SEED_SERVICE_INSTALLED : "
							+ DLCONSTS.SKT_SEED_SERVICE_INSTALLED);

					File file = new File(strPath);

					// With the feature off, no space check is made and the installer is launched
					// whatever the free space.
					if (DLFEATURES.SUPPORT_CHECK_INTALLABLE_MEMORY) {
						long lInternalMemSize;
						try {
							// A failure to read free space is treated like too little space: the
							// error is reported and the installer is never launched.
							lInternalMemSize = FileManager
									.getAvailableSize(DLCONSTS.STORAGE_MAIN);
						} catch (DownloaderException e1) {
							e1.printStackTrace();
							reportError(strPid, DLCONSTS.ERROR_TYPE_INSTALL, DLCONSTS.ERROR_FILE_SHORT_STORAGE_DOWN,
									"not enough internal memmory");
							return;
						}

						// installing needs about four times the package size
						long lFileSize = file.length();
						// For example, a 25 MB package needs 100 MB free; with 80 MB available the
						// error is reported and the method returns before InstallerReceiver is
						// touched.
						long lNeedMem = lFileSize * 4;

						DLTrace.Debug("++ lFileSize : " + lFileSize);
						DLTrace.Debug("++ lNeedMem : " + lNeedMem);

						if (lNeedMem > lInternalMemSize) {
							reportError(strPid, DLCONSTS.ERROR_TYPE_INSTALL, DLCONSTS.ERROR_FILE_SHORT_STORAGE_DOWN,
									"not enough internal memmory");
							return;
						}
					}

					// Static InstallerReceiver fields record the pid, path, package and type of
					// this install before the installer starts.
					InstallerReceiver.setContentFilePath(strPath);
					InstallerReceiver.setPid(strPid);
					InstallerReceiver.setPackageName(strPackageName);
					InstallerReceiver.setContentType(DLCONSTS.CONTENT_NORMAL);

					// When the older installer package is present, the file is opened with its
					// custom MIME type; otherwise the standard package-archive VIEW intent is
					// used.
					if (DLUtility.isInstallApp(m_context,
							"com.skt.skaf.installer")) {
						DLTrace.Error("++ OLD SKT Installer");

						Intent intent = new Intent(
								"android.intent.action.VIEW");
						// FLAG_ACTIVITY_NEW_TASK is required because m_context may be a
						// non-Activity context, which cannot start an activity without it.
						intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
						intent.setDataAndType(Uri.fromFile(file),
								"application/x-skaf-app");
						m_context.startActivity(intent);

					} else {
						DLTrace.Error("++ Android Installer");

						Intent intent = new Intent(
								"android.intent.action.VIEW");
						Uri uri = Uri.fromFile(new File(strPath));
						intent.setDataAndType(uri,
								"application/vnd.android.package-archive");
						intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
								| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
						m_context.startActivity(intent);
					}
				}
			}
		}
	}

	/**
	 * Install path used for launcher downloads. Unlike install(), it makes no binding or KWAC
	 * check, stages the real nContentType in InstallerReceiver, and broadcasts INSTALL_START
	 * before launching the installer.
	 */
	public void installSingleContent(String pid, String path,
			String strPackageName, int nContentType) {

		DLTrace.Debug(">>IDownloaderImpl::installSingleContent()");
		DLTrace.Debug("++ INSTALL PATH : " + path);
		DLTrace.Debug("++ INSTALL nContentType : " + nContentType);

		File file = new File(path);

		if (!file.exists()) {
			reportError(pid, DLCONSTS.ERROR_TYPE_INSTALL, DLCONSTS.ERROR_FILE_NOT_EXIST, "file is not exist.");

		} else {
			// Only an OS version string exactly equal to "4.1" gets these permission changes:
			// readable by everyone and writable by the owner only, so the installer process can
			// read the file.
			if ("4.1".equals(DLUtility.getOSVersion())) {
				file.setReadable(true, false);
				file.setWritable(true, true);
			}

			if (DLFEATURES.SUPPORT_CHECK_INTALLABLE_MEMORY) {
				long lInternalMemSize;
				try {
					lInternalMemSize = FileManager.getAvailableSize(DLCONSTS.STORAGE_MAIN);
				} catch (DownloaderException e1) {
					e1.printStackTrace();
					reportError(pid, DLCONSTS.ERROR_TYPE_INSTALL, DLCONSTS.ERROR_FILE_SHORT_STORAGE_DOWN, "not enough internal memmory");
					return;
				}

				// Same rule as install(): four times the file length must be free on main storage,
				// e.g. a 10 MB file needs 40 MB.
				long lFileSize = file.length();
				long lNeedMem = lFileSize * 4;

				DLTrace.Debug("++ lFileSize : " + lFileSize);
				DLTrace.Debug("++ lNeedMem : " + lNeedMem);

				if (lNeedMem > lInternalMemSize) {
					reportError(pid, DLCONSTS.ERROR_TYPE_INSTALL, DLCONSTS.ERROR_FILE_SHORT_STORAGE_DOWN, "not enough internal memmory");
					return;
				}
			}

			InstallerReceiver.setContentFilePath(path);
			InstallerReceiver.setPid(pid);
			InstallerReceiver.setPackageName(strPackageName);
			InstallerReceiver.setContentType(nContentType);

			// INSTALL_START is sent only after the file and memory checks pass, so the failure
			// paths send only ERROR.
			Intent in = new Intent();
			in.setAction("com.skt.omp.downloader.INSTALL_START");
			in.putExtra("pid", pid);
			in.putExtra("state", DLCONSTS.STATE_INSTALL_START);
			m_context.sendBroadcast(in);
			DLTrace.Debug("REPORT : BROADCAST_ACTION_INSTALL_START");

			if (DLUtility.isInstallApp(m_context, "com.skt.skaf.installer")) {
				DLTrace.Error("++ OLD SKT Installer");
				Intent installIntent = new Intent("android.intent.action.VIEW");
				installIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				installIntent.setDataAndType(Uri.fromFile(file),
						"application/x-skaf-app");
				m_context.startActivity(installIntent);

			} else {
				DLTrace.Error("++ Android Installer");
				Intent installIntent = new Intent("android.intent.action.VIEW");
				Uri uri = Uri.fromFile(new File(path));
				installIntent.setDataAndType(uri,
						"application/vnd.android.package-archive");
				installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
						| Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
				m_context.startActivity(installIntent);
			}
		}
	}

	/**
	 * Installs CONTENT_KWAC content through a broadcast instead of an activity. It announces
	 * INSTALL_START, waits for a pending install on non-foreign devices, and checks that the
	 * widget manager package is installed. It then stages InstallerReceiver with CONTENT_KWAC and
	 * broadcasts the install action with path, pid, provider and a fixed package name.
	 */
	public void installKWACContent(String strPid, String strPath,
			String strPackageName, int nContentType) {

		DLTrace.Debug(">>IDownloaderImpl::installKWACContent()");
		DLTrace.Debug("++ INSTALL strPid : " + strPid);
		DLTrace.Debug("++ INSTALL PATH : " + strPath);
		DLTrace.Debug("++ INSTALL strPackageName : " + strPackageName);

		Intent in = new Intent();
		in.setAction("com.skt.omp.downloader.INSTALL_START");
		in.putExtra("pid", strPid);
		in.putExtra("state", DLCONSTS.STATE_INSTALL_START);
		sendBroadcast(in);
		DLTrace.Debug("REPORT : BROADCAST_ACTION_INSTALL_START");

		// Blocks the calling thread for at least two seconds and up to about a minute; when
		// reached from the Binder install() call, that blocks the Binder thread.
		if (!DLUtility.isForeignDevice()) {
			sleepForPackageInstall();
		}

		if (!DLUtility.isInstallApp(m_context, "org.kwac.widgetmanager")) {
			DLTrace.Debug("-- return( KWAC installer is not installed");
			reportError(strPid, DLCONSTS.ERROR_TYPE_INSTALL, DLCONSTS.ERROR_NOT_EXIST_KWAC_INSTALLER, "not exist kwac installer");

		} else {
			InstallerReceiver.setContentFilePath(strPath);
			InstallerReceiver.setPid(strPid);
			InstallerReceiver.setPackageName(strPackageName);
			InstallerReceiver.setContentType(DLCONSTS.CONTENT_KWAC);

			// Carrier codes from DLUtility.getCarrier map to provider labels; an unmatched code
			// leaves the label empty, and isKCTDevice overrides the result.
			String strProvider = "";
			if (DLUtility.getCarrier().equals("SKT")) {
				strProvider = "SKT";

			} else if (DLUtility.getCarrier().equals("KTF")) {
				strProvider = "KT";

			} else if (DLUtility.getCarrier().equals("LGT")) {
				strProvider = "LGU+";
			}

			if (DLUtility.isKCTDevice()) {
				strProvider = "SKT";
			}


			Intent kwacIntent = new Intent();

			kwacIntent.setAction("org.kwac.action.INSTALL_WIDGET");
			// FLAG_INCLUDE_STOPPED_PACKAGES is added only when the OS version is later than 3.0,
			// so a receiver in a stopped package still gets the intent; e.g. "4.1" adds it, "3.0"
			// does not.
			if (needStoppedFlag("3.0", DLUtility.getOSVersion())) {
				kwacIntent.setFlags(Intent.FLAG_INCLUDE_STOPPED_PACKAGES);
			}
			kwacIntent.putExtra("KWAC_PATH", strPath);
			kwacIntent.putExtra("PID", strPid);
			kwacIntent.putExtra("PROVIDER", strProvider);
			kwacIntent.putExtra("PACKAGENAME", "com.skt.skaf.A000Z00040");

			// Goes through the instance wrapper, so it uses m_context like the other broadcasts.
			sendBroadcast(kwacIntent);
			Log.d("Tstore", "setAction() = org.kwac.action.INSTALL_WIDGET");
			Log.d("Tstore", "KWAC_PATH = " + strPath);
			Log.d("Tstore", "PID = " + strPid);
			Log.d("Tstore", "PROVIDER = " + strProvider);
			Log.d("Tstore", "PACKAGENAME = com.skt.skaf.A000Z00040");
			Log.d("Tstore", "SendBroadcast!!");
		}
	}

	// true when strNewVersion ("major.minor") is later than strOldVersion
	private boolean needStoppedFlag(String strOldVersion, String strNewVersion) {
		// Compares the major parts first, then the minor parts. For example, old "3.0" and new
		// "3.1" gives equal majors and 0 < 1, so true. New "2.3" gives 3 > 2, so false. Equal
		// versions give false.
		boolean bNeedFlag = true;
		if ((strOldVersion == null) || (strNewVersion == null)) {
			return false;
		}

		DLTrace.Debug("++ strOldVersion=" + strOldVersion);
		int nOldVerIndex = strOldVersion.indexOf('.');
		int nNewVerIndex = strNewVersion.indexOf('.');

		// A null or dotless version on either side returns false before any number is parsed.
		if ((nNewVerIndex <= -1) || (nOldVerIndex <= -1)) {
			return false;
		}

		// Each part must parse as an integer, so the input must be exactly "major.minor" with
		// digits on both sides of the first dot.
		int nOldFront = Integer
				.valueOf(strOldVersion.substring(0, nOldVerIndex));
		int nOldRear = Integer.valueOf(strOldVersion.substring(nOldVerIndex + 1,
				strOldVersion.length()));

		DLTrace.Debug("++ nOldFront=" + nOldFront);
		DLTrace.Debug("++ nOldRear=" + nOldRear);

		int nNewFront = Integer
				.valueOf(strNewVersion.substring(0, nNewVerIndex));
		int nNewRear = Integer.valueOf(strNewVersion.substring(nNewVerIndex + 1,
				strNewVersion.length()));

		DLTrace.Debug("++ nNewFront=" + nNewFront);
		DLTrace.Debug("++ nNewRear=" + nNewRear);

		if ((nOldFront < nNewFront)
				|| ((nOldFront == nNewFront) && (nOldRear < nNewRear))) {
			return bNeedFlag;
		}

		return false;
	}

	/**
	 * Waits for a pending install. It sleeps 1 s, then polls isRequestInstall once per second,
	 * breaking once sleepCount reaches 59 (59 > 58), then sleeps 1 s more: about 61 s at most.
	 * Clearing the running item's flag ends the poll early, and with no running item the wait is
	 * just the two fixed seconds.
	 */
	protected void sleepForPackageInstall() {
		DLTrace.Debug(">> sleepForPackageInstall()");

		int sleepCount = 0;

		sleep(1000L);

		while (isRequestInstall()) {
			DLTrace.Info("++ isRequestInstall()" + isRequestInstall());
			sleepCount++;
			DLTrace.Debug("++ sleepCount : " + sleepCount);
			sleep(1000L);
			if (sleepCount > 58) {
				break;
			}
		}

		sleep(1000L);
	}

	@Override
	public void isServiceable(String pid) {
		// A separate checker thread is started per call; this method returns at once and the
		// checker produces the result.
		ServiceableChecker checker = new ServiceableChecker(this);
		checker.setProductID(pid);
		checker.start();
	}

	/**
	 * Queues an installable download at the tail. It returns false, with no broadcast, when the
	 * pid is already running or queued. Otherwise it appends the item, broadcasts ADDED with an
	 * empty scid and STATE_READY, counts it as normal content, and starts the worker if none
	 * exists. Synchronization keeps the duplicate check and the push together with respect to the
	 * other synchronized request and start methods.
	 */
	@Override
	synchronized public boolean requestDownload(String strClientId,
			String strPid, String strBillKey, String strBillType,
			String strPackageName, int nContentType) {

		if ((m_runningItem != null) && m_runningItem.strPid.equals(strPid)) {
			return false;
		}

		if (m_queue == null) {
			m_queue = new DownloadQueue();
		}

		DownloadItem item = m_queue.findItem(strPid);
		if (item != null) {
			return false;
		}

		DLTrace.Debug(">> IDownloaderImpl::requestDownload");

		item = new DownloadItem();

		item.strPid = strPid;
		item.strClientId = strClientId;
		item.strBillKey = strBillKey;
		item.strBillType = strBillType;
		item.strPackageName = strPackageName;
		// Requests from this entry point always carry PD_VOD_SUPPORT_DOWNLOAD as their 3G state
		// instead of a caller value.
		item.n3gDownState = DLCONSTS.PD_VOD_SUPPORT_DOWNLOAD;
		item.nContentType = nContentType;

		DLTrace.Debug("++ pid : " + strPid);
		DLTrace.Debug("++ clientID : " + strClientId);
		DLTrace.Debug("++ billKey : " + strBillKey);
		DLTrace.Debug("++ nContentType : " + nContentType);
		DLTrace.Debug("++ billType : " + strBillType);
		DLTrace.Debug("++ strPackageName : " + strPackageName);

		// push appends, so this item waits behind everything already queued, unlike the start
		// methods, which use pushTop.
		m_queue.push(item);

		Intent intent = new Intent();
		intent.setAction("com.skt.omp.downloader.ADDED");
		intent.putExtra("pid", strPid);
		intent.putExtra("scid", "");
		intent.putExtra("contentType", item.nContentType);
		intent.putExtra("state", DLCONSTS.STATE_READY);
		m_context.sendBroadcast(intent);
		DLTrace.Debug("REPORT : BROADCAST_ACTION_ADDED");

		m_normalContentCount++;

		// A null m_thread means no worker is draining the queue, so one is started; an existing
		// worker picks the item up when it reaches it.
		if (m_thread == null) {
			m_thread = new Thread(this);
			m_thread.start();
		}

		return true;
	}

	/**
	 * Queues an RM download at the tail with the same duplicate rules as requestDownload. For
	 * ebook types it also creates the item's progress file in the ebook root, with the fixed text
	 * "prog", and passes its path as the progFilePath extra. Unlike requestDownload, it does not
	 * count normal content.
	 */
	@Override
	synchronized public boolean requestRmDownload(String strPid,
			String strScid, String strVersion, String strTitle,
			int n3gDownState, int nContentType, String strQuality) {

		if ((m_runningItem != null) && m_runningItem.strPid.equals(strPid)) {
			return false;
		}

		if (m_queue == null) {
			m_queue = new DownloadQueue();
		}

		DownloadItem item = m_queue.findItem(strPid);
		if (item != null) {
			return false;
		}

		DLTrace.Debug(">> IDownloaderImpl::requestRmDownload()");

		item = new DownloadItem();
		item.strPid = strPid;
		item.strScid = strScid;
		item.strVersion = strVersion;
		item.nContentType = nContentType;
		item.strTitle = strTitle;
		item.n3gDownState = n3gDownState;
		item.strQuality = strQuality;

		DLTrace.Debug("++ pid : " + strPid);
		DLTrace.Debug("++ scid : " + strScid);
		DLTrace.Debug("++ version : " + strVersion);
		DLTrace.Debug("++ nContentType : " + nContentType);
		DLTrace.Debug("++ title : " + strTitle);
		DLTrace.Debug("++ n3gDownState : " + n3gDownState);
		DLTrace.Debug("++ strQuality : " + strQuality);

		m_queue.push(item);

		Intent intent = new Intent();

		if (DLUtility.isEbookContent(nContentType)) {
			String strRootPath = DLUtility.makeEBookContentPath(
					m_contentStorageArea, nContentType);

			// The root and pid are joined with no separator, so the progress file sits in the root
			// directory only when makeEBookContentPath ends with one.
			String strProgPath = strRootPath + strPid + ".prog";
			DLTrace.Info("++ create progress file path : " + strProgPath);
			FileManager.writeString(strProgPath, "prog");
			intent.putExtra("progFilePath", strProgPath);
		}

		intent.setAction("com.skt.omp.downloader.ADDED");
		intent.putExtra("pid", strPid);
		intent.putExtra("scid", strScid);
		intent.putExtra("title", item.strTitle);
		intent.putExtra("contentType", item.nContentType);
		intent.putExtra("state", DLCONSTS.STATE_READY);

		m_context.sendBroadcast(intent);
		DLTrace.Debug("REPORT : BROADCAST_ACTION_ADDED");

		if (m_thread == null) {
			m_thread = new Thread(this);
			m_thread.start();
		}

		return true;
	}

	/**
	 * BTV form of the tail-queue request: same duplicate rules, also storing cid, request type and
	 * total size, and adding cid to the ADDED broadcast.
	 */
	@Override
	synchronized public boolean requestBTVDownload(String strPid,
			String strScid, String strCid, String strVersion, String strTitle,
			int n3gDownState, int nContentType, String strQuality,
			String strReqType, long lTotalSize) {

		if ((m_runningItem != null) && m_runningItem.strPid.equals(strPid)) {
			return false;
		}

		if (m_queue == null) {
			m_queue = new DownloadQueue();
		}

		DownloadItem item = m_queue.findItem(strPid);
		if (item != null) {
			return false;
		}

		DLTrace.Debug(">> IDownloaderImpl::requestBTVDownload()");

		item = new DownloadItem();
		item.strPid = strPid;
		item.strScid = strScid;
		item.strCid = strCid;
		item.strVersion = strVersion;
		item.nContentType = nContentType;
		item.strTitle = strTitle;
		item.n3gDownState = n3gDownState;
		item.strQuality = strQuality;
		item.strReqType = strReqType;
		item.lTotalSize = lTotalSize;

		DLTrace.Debug("++ pid : " + strPid);
		DLTrace.Debug("++ scid : " + strScid);
		DLTrace.Debug("++ strCid : " + strCid);
		DLTrace.Debug("++ version : " + strVersion);
		DLTrace.Debug("++ nContentType : " + nContentType);
		DLTrace.Debug("++ title : " + strTitle);
		DLTrace.Debug("++ n3gDownState : " + n3gDownState);
		DLTrace.Debug("++ strQuality : " + strQuality);
		DLTrace.Debug("++ strReqType : " + strReqType);
		DLTrace.Debug("++ lTotalSize : " + lTotalSize);

		m_queue.push(item);

		Intent intent = new Intent();

		intent.setAction("com.skt.omp.downloader.ADDED");
		intent.putExtra("pid", strPid);
		intent.putExtra("scid", strScid);
		intent.putExtra("cid", strCid);
		intent.putExtra("title", item.strTitle);
		intent.putExtra("contentType", item.nContentType);
		intent.putExtra("state", DLCONSTS.STATE_READY);
		m_context.sendBroadcast(intent);
		DLTrace.Debug("REPORT : BROADCAST_ACTION_ADDED");

		if (m_thread == null) {
			m_thread = new Thread(this);
			m_thread.start();
		}

		return true;
	}

	/**
	 * MP3 form of the tail-queue request: no scid, no billing fields, and the caller's total size
	 * stored on the item.
	 */
	@Override
	synchronized public boolean requestMP3Download(String strPid,
			String strTitle, int n3gDownState, int nContentType,
			String strQuality, long lTotalSize) throws RemoteException {

		if ((m_runningItem != null) && m_runningItem.strPid.equals(strPid)) {
			return false;
		}

		if (m_queue == null) {
			m_queue = new DownloadQueue();
		}

		DownloadItem item = m_queue.findItem(strPid);
		if (item != null) {
			return false;
		}

		DLTrace.Debug(">> IDownloaderImpl::requestMP3Download()");

		item = new DownloadItem();
		item.strPid = strPid;
		item.nContentType = nContentType;
		item.strTitle = strTitle;
		item.n3gDownState = n3gDownState;
		item.strQuality = strQuality;
		item.lTotalSize = lTotalSize;

		DLTrace.Debug("++ pid : " + strPid);
		DLTrace.Debug("++ nContentType : " + nContentType);
		DLTrace.Debug("++ title : " + strTitle);
		DLTrace.Debug("++ n3gDownState : " + n3gDownState);
		DLTrace.Debug("++ strQuality : " + strQuality);
		DLTrace.Debug("++ lTotalSize : " + lTotalSize);
		m_queue.push(item);

		Intent intent = new Intent();

		intent.setAction("com.skt.omp.downloader.ADDED");
		intent.putExtra("pid", strPid);
		intent.putExtra("title", item.strTitle);
		intent.putExtra("contentType", item.nContentType);
		intent.putExtra("state", DLCONSTS.STATE_READY);
		m_context.sendBroadcast(intent);
		DLTrace.Debug("REPORT : BROADCAST_ACTION_ADDED");

		if (m_thread == null) {
			m_thread = new Thread(this);
			m_thread.start();
		}

		return true;
	}

	/**
	 * Ring-tone form of the tail-queue request; it also stores the bill key and the bBellSetting
	 * choice on the item.
	 */
	@Override
	synchronized public boolean requestBellDownload(String strPid,
			String strTitle, String strBillKey, int n3gDownState,
			int nContentType, String strQuality, boolean bBellSetting)
			throws RemoteException {

		if ((m_runningItem != null) && m_runningItem.strPid.equals(strPid)) {
			return false;
		}

		if (m_queue == null) {
			m_queue = new DownloadQueue();
		}

		DownloadItem item = m_queue.findItem(strPid);
		if (item != null) {
			return false;
		}

		DLTrace.Debug(">> IDownloaderImpl::requestBellDownload()");

		item = new DownloadItem();
		item.strPid = strPid;
		item.nContentType = nContentType;
		item.strTitle = strTitle;
		item.strBillKey = strBillKey;
		item.n3gDownState = n3gDownState;
		item.strQuality = strQuality;
		item.bBellSetting = bBellSetting;

		DLTrace.Debug("++ pid : " + strPid);
		DLTrace.Debug("++ nContentType : " + nContentType);
		DLTrace.Debug("++ title : " + strTitle);
		DLTrace.Debug("++ strBillKey : " + strBillKey);
		DLTrace.Debug("++ n3gDownState : " + n3gDownState);
		DLTrace.Debug("++ strQuality : " + strQuality);
		DLTrace.Debug("++ bBellSetting : " + bBellSetting);

		m_queue.push(item);

		Intent intent = new Intent();

		intent.setAction("com.skt.omp.downloader.ADDED");
		intent.putExtra("pid", strPid);
		intent.putExtra("title", item.strTitle);
		intent.putExtra("contentType", item.nContentType);
		intent.putExtra("state", DLCONSTS.STATE_READY);
		m_context.sendBroadcast(intent);
		DLTrace.Debug("REPORT : BROADCAST_ACTION_ADDED");

		if (m_thread == null) {
			m_thread = new Thread(this);
			m_thread.start();
		}

		return true;
	}

	/**
	 * Queues nothing and starts no thread: it broadcasts ADDED and then COMPLETE for the pid at
	 * once and always returns true.
	 */
	@Override
	synchronized public boolean requestCouponDownload(String pid,
			int nContentType) throws RemoteException {

		DLTrace.Debug(">> IDownloaderImpl::requestCouponDownload()");

		Intent intent = new Intent();

		intent.setAction("com.skt.omp.downloader.ADDED");
		intent.putExtra("pid", pid);
		intent.putExtra("scid", "");
		intent.putExtra("contentType", nContentType);
		intent.putExtra("state", DLCONSTS.STATE_READY);

		m_context.sendBroadcast(intent);
		DLTrace.Debug("REPORT : BROADCAST_ACTION_ADDED");

		Intent completeIntent = new Intent();
		completeIntent.setAction("com.skt.omp.downloader.COMPLETE");
		completeIntent.putExtra("pid", pid);
		completeIntent.putExtra("scid", "");
		completeIntent.putExtra("state", DLCONSTS.STATE_COMPLETE);
		completeIntent.putExtra("contentType", nContentType);
		m_context.sendBroadcast(completeIntent);
		DLTrace.Debug("REPORT : BROADCAST_ACTION_COMPLETE");

		return true;
	}

	/**
	 * Runs an installable download next, ahead of everything. The running item goes back to the
	 * head, then the new item goes in front of it, and the running item is stopped so the worker
	 * moves on. For example, running A with queue [B, C] becomes [S, A, B, C]. The item type is
	 * always CONTENT_NORMAL_INSTALL, and a request for the pid already running is ignored.
	 */
	@Override
	public void requestSingleDownload(String strClientId, String strPid,
			String strBellKey, String strBillType) {

		if ((m_runningItem != null) && m_runningItem.strPid.equals(strPid)) {
			return;
		}

		if (m_queue == null) {
			m_queue = new DownloadQueue();
		}

		if (m_runningItem != null) {
			m_queue.pushTop(m_runningItem);
		}

		DLTrace.Debug(">> IDownloaderImpl::requestSingleDownload");

		DownloadItem item = new DownloadItem();
		item.strPid = strPid;
		item.strClientId = strClientId;
		item.strBillKey = strBellKey;
		item.strBillType = strBillType;
		item.nContentType = DLCONSTS.CONTENT_NORMAL_INSTALL;

		// A queued copy of the same pid is removed first, so the pid appears only once, at the
		// head.
		DownloadItem existItem = m_queue.findItem(strPid);
		if (existItem != null) {
			m_queue.delete(strPid);
		}

		m_queue.pushTop(item);

		Intent intent = new Intent();

		intent.setAction("com.skt.omp.downloader.ADDED");
		intent.putExtra("pid", strPid);
		intent.putExtra("scid", "");
		intent.putExtra("contentType", item.nContentType);
		intent.putExtra("state", DLCONSTS.STATE_READY);
		m_context.sendBroadcast(intent);
		DLTrace.Debug("REPORT : BROADCAST_ACTION_ADDED");

		// The stop comes after the new item is at the head, so when the current transfer ends the
		// worker pops the new request.
		if (m_runningItem != null) {
			stop(m_runningItem.strPid, m_runningItem.strFilepath);
		}

		if (m_thread == null) {
			m_thread = new Thread(this);
			m_thread.start();
		}
	}

	/**
	 * Makes this download run next: an active download of the same pid is kept, and no installer
	 * storage (-1) reports ERROR_FILE_NOT_SUPPORT_SD_CARD. Otherwise any queued copy is replaced
	 * at the head, the running item is stopped, and the worker starts if needed. Unlike
	 * requestDownload, no ADDED broadcast is sent.
	 */
	@Override
	synchronized public void start(String strClientId, String strPid,
			String strBillKey, String strBillType, int nContentType) {

		DLTrace.Debug(">> IDownloaderImpl::start()");

		if ((m_runningItem != null) && m_runningItem.strPid.equals(strPid)) {
			DLTrace.Debug("-- return ( request Product is already exist! )");
			return;

		} else if (getInstallerStorageArea() == -1) {
			reportError(strPid, DLCONSTS.ERROR_TYPE_START, DLCONSTS.ERROR_FILE_NOT_SUPPORT_SD_CARD, "not exist SD card");

		} else {
			DownloadItem item = new DownloadItem();

			item.strPid = strPid;
			item.strClientId = strClientId;
			item.strBillKey = strBillKey;
			item.strBillType = strBillType;

			item.nContentType = nContentType;

			DLTrace.Debug("++ pid : " + strPid);
			DLTrace.Debug("++ clientID : " + strClientId);
			DLTrace.Debug("++ billKey : " + strBillKey);
			DLTrace.Debug("++ billType : " + strBillType);

			if (m_queue == null) {
				m_queue = new DownloadQueue();
			}

			DownloadItem existItem = m_queue.findItem(strPid);
			if (existItem != null) {
				m_queue.delete(strPid);
			}

			// The push must come before stop(): stop sets ContentDelivery.m_bTerminate, and the
			// worker's next pop must already find this item at the head.
			m_queue.pushTop(item);

			if (m_runningItem != null) {
				stop(m_runningItem.strPid, m_runningItem.strFilepath);
			}

			m_normalContentCount++;

			if (m_thread == null) {
				m_thread = new Thread(this);
				m_thread.start();
			}
		}
	}

	/**
	 * Head-of-queue form for RM content; only RMS and ebook types need a content storage area, so
	 * other types go ahead while it is -1.
	 */
	@Override
	synchronized public void startRm(String strPid, String strScid,
			String strVersion, String strTitle, int n3gDownState,
			int nContentType, String strQuality) {

		DLTrace.Debug(">> IDownloaderImpl::startRm()");

		if ((m_runningItem != null) && m_runningItem.strPid.equals(strPid)) {
			DLTrace.Debug("-- return ( request VOD Product is already exist! )");
			return;

		} else if ((DLUtility.isRMSContent(nContentType) || DLUtility
				.isEbookContent(nContentType))
				&& (getContentStorageArea() == -1)) {
			reportError(strPid, DLCONSTS.ERROR_TYPE_START, DLCONSTS.ERROR_FILE_NOT_SUPPORT_SD_CARD, "not exist SD card");

		} else {
			DownloadItem item = new DownloadItem();

			item.strPid = strPid;
			item.strScid = strScid;
			item.strVersion = strVersion;
			item.nContentType = nContentType;
			item.strTitle = strTitle;
			item.n3gDownState = n3gDownState;
			item.strQuality = strQuality;

			DLTrace.Debug("++ pid : " + strPid);
			DLTrace.Debug("++ scid : " + strScid);
			DLTrace.Debug("++ version : " + strVersion);
			DLTrace.Debug("++ nContentType : " + nContentType);
			DLTrace.Debug("++ title : " + strTitle);
			DLTrace.Debug("++ n3gDownState : " + n3gDownState);
			DLTrace.Debug("++ strQuality : " + strQuality);

			if (m_queue == null) {
				m_queue = new DownloadQueue();
			}

			DownloadItem existItem = m_queue.findItem(strPid);
			if (existItem != null) {
				m_queue.delete(strPid);
			}

			m_queue.pushTop(item);

			if (m_runningItem != null) {
				stop(m_runningItem.strPid, m_runningItem.strFilepath);
			}

			if (m_thread == null) {
				m_thread = new Thread(this);
				m_thread.start();
			}
		}
	}

	/**
	 * Head-of-queue form for BTV content; it always needs a content storage area, whatever the
	 * type.
	 */
	@Override
	synchronized public void startBTV(String strPid, String strScid,
			String strCid, String strVersion, String strTitle,
			int n3gDownState, int nContentType, String strQuality,
			String strReqType, long lTotalSize) {

		DLTrace.Debug(">> IDownloaderImpl::startBTV()");

		if ((m_runningItem != null) && m_runningItem.strPid.equals(strPid)) {
			DLTrace.Debug("-- return ( request VOD Product is already exist! )");
			return;

		} else if (getContentStorageArea() == -1) {
			reportError(strPid, DLCONSTS.ERROR_TYPE_START, DLCONSTS.ERROR_FILE_NOT_SUPPORT_SD_CARD, "not exist SD card");

		} else {
			DownloadItem item = new DownloadItem();

			item.strPid = strPid;
			item.strScid = strScid;
			item.strCid = strCid;
			item.strVersion = strVersion;
			item.nContentType = nContentType;
			item.strTitle = strTitle;
			item.n3gDownState = n3gDownState;
			item.strQuality = strQuality;
			item.strReqType = strReqType;
			item.lTotalSize = lTotalSize;

			DLTrace.Debug("++ pid : " + strPid);
			DLTrace.Debug("++ scid : " + strScid);
			DLTrace.Debug("++ strCid : " + strCid);
			DLTrace.Debug("++ version : " + strVersion);
			DLTrace.Debug("++ nContentType : " + nContentType);
			DLTrace.Debug("++ title : " + strTitle);
			DLTrace.Debug("++ n3gDownState : " + n3gDownState);
			DLTrace.Debug("++ strQuality : " + strQuality);
			DLTrace.Debug("++ strReqType : " + strReqType);
			DLTrace.Debug("++ lTotalSize : " + lTotalSize);

			if (m_queue == null) {
				m_queue = new DownloadQueue();
			}

			DownloadItem existItem = m_queue.findItem(strPid);
			if (existItem != null) {
				m_queue.delete(strPid);
			}

			m_queue.pushTop(item);

			if (m_runningItem != null) {
				stop(m_runningItem.strPid, m_runningItem.strFilepath);
			}

			if (m_thread == null) {
				m_thread = new Thread(this);
				m_thread.start();
			}
		}
	}

	/**
	 * Head-of-queue form for MP3 content with no storage check and no ADDED broadcast.
	 */
	@Override
	synchronized public void startMP3(String strPid, String strTitle,
			int n3gDownState, int nContentType, String strQuality,
			long lTotalSize) throws RemoteException {

		DLTrace.Debug(">> IDownloaderImpl::startMP3()");

		if ((m_runningItem != null) && m_runningItem.strPid.equals(strPid)) {
			DLTrace.Debug("-- return ( request MP3 Product is already exist! )");
			return;

		} else {
			DownloadItem item = new DownloadItem();

			item.strPid = strPid;
			item.nContentType = nContentType;
			item.strTitle = strTitle;
			item.n3gDownState = n3gDownState;
			item.strQuality = strQuality;
			item.lTotalSize = lTotalSize;

			DLTrace.Debug("++ pid : " + strPid);
			DLTrace.Debug("++ nContentType : " + nContentType);
			DLTrace.Debug("++ title : " + strTitle);
			DLTrace.Debug("++ n3gDownState : " + n3gDownState);
			DLTrace.Debug("++ strQuality : " + strQuality);
			DLTrace.Debug("++ lTotalSize : " + lTotalSize);

			if (m_queue == null) {
				m_queue = new DownloadQueue();
			}

			DownloadItem existItem = m_queue.findItem(strPid);
			if (existItem != null) {
				m_queue.delete(strPid);
			}

			m_queue.pushTop(item);

			if (m_runningItem != null) {
				stop(m_runningItem.strPid, m_runningItem.strFilepath);
			}

			if (m_thread == null) {
				m_thread = new Thread(this);
				m_thread.start();
			}
		}
	}

	/**
	 * Head-of-queue form for ring tones; among the start methods it is the only one that
	 * broadcasts ADDED.
	 */
	@Override
	synchronized public void startBell(String strPid, String strTitle,
			String strBillKey, int n3gDownState, int nContentType,
			String strQuality, long lTotalSize, boolean bBellSetting)
			throws RemoteException {

		DLTrace.Debug(">> IDownloaderImpl::startBellDownload()");

		if ((m_runningItem != null) && m_runningItem.strPid.equals(strPid)) {
			DLTrace.Debug("-- return ( request MP3 Product is already exist! )");
			return;

		} else {
			DownloadItem item = new DownloadItem();

			item.strPid = strPid;
			item.nContentType = nContentType;
			item.strTitle = strTitle;
			item.strBillKey = strBillKey;
			item.n3gDownState = n3gDownState;
			item.strQuality = strQuality;
			item.lTotalSize = lTotalSize;
			item.bBellSetting = bBellSetting;

			DLTrace.Debug("++ pid : " + strPid);
			DLTrace.Debug("++ nContentType : " + nContentType);
			DLTrace.Debug("++ title : " + strTitle);
			DLTrace.Debug("++ strBillKey : " + strBillKey);
			DLTrace.Debug("++ n3gDownState : " + n3gDownState);
			DLTrace.Debug("++ strQuality : " + strQuality);
			DLTrace.Debug("++ lTotalSize : " + lTotalSize);
			DLTrace.Debug("++ bBellSetting : " + bBellSetting);

			if (m_queue == null) {
				m_queue = new DownloadQueue();
			}

			DownloadItem existItem = m_queue.findItem(strPid);
			if (existItem != null) {
				m_queue.delete(strPid);
			}

			m_queue.pushTop(item);

			if (m_runningItem != null) {
				stop(m_runningItem.strPid, m_runningItem.strFilepath);
			}

			Intent intent = new Intent();
			intent.setAction("com.skt.omp.downloader.ADDED");
			intent.putExtra("pid", strPid);
			intent.putExtra("title", item.strTitle);
			intent.putExtra("contentType", item.nContentType);
			intent.putExtra("state", DLCONSTS.STATE_READY);
			m_context.sendBroadcast(intent);
			DLTrace.Debug("REPORT : BROADCAST_ACTION_ADDED");

			if (m_thread == null) {
				m_thread = new Thread(this);
				m_thread.start();
			}
		}
	}

	/**
	 * Retry form of startRm without the running-pid check: if the pid is running, a new copy is
	 * queued at the head and the running one is stopped, which restarts it. Unlike startRm, the
	 * storage check applies to every type.
	 */
	@Override
	synchronized public void retryStartRm(String strPid, String strScid,
			String strVersion, String strTitle, int n3gDownState,
			int nContentType, String strQuality) {

		DLTrace.Debug(">> IDownloaderImpl::retryStartRm()");

		if (getContentStorageArea() == -1) {
			reportError(strPid, DLCONSTS.ERROR_TYPE_START, DLCONSTS.ERROR_FILE_NOT_SUPPORT_SD_CARD, "not exist SD card");

		} else {
			DownloadItem item = new DownloadItem();

			item.strPid = strPid;
			item.strScid = strScid;
			item.strVersion = strVersion;
			item.nContentType = nContentType;
			item.strTitle = strTitle;
			item.n3gDownState = n3gDownState;
			item.strQuality = strQuality;

			DLTrace.Debug("++ strPid : " + strPid);
			DLTrace.Debug("++ strScid : " + strScid);
			DLTrace.Debug("++ version : " + strVersion);
			DLTrace.Debug("++ title : " + strTitle);
			DLTrace.Debug("++ nContentType : " + nContentType);
			DLTrace.Debug("++ strQuality : " + strQuality);
			DLTrace.Debug("++ n3gDownState : " + n3gDownState);

			if (m_queue == null) {
				m_queue = new DownloadQueue();
			}

			DownloadItem existItem = m_queue.findItem(strPid);
			if (existItem != null) {
				m_queue.delete(strPid);
			}

			m_queue.pushTop(item);

			if (m_runningItem != null) {
				stop(m_runningItem.strPid, m_runningItem.strFilepath);
			}

			if (m_thread == null) {
				m_thread = new Thread(this);
				m_thread.start();
			}
		}
	}

	/**
	 * Retry form of startBTV; like retryStartRm it restarts a running item of the same pid instead
	 * of ignoring the call.
	 */
	@Override
	synchronized public void retryStartBTV(String strPid, String strScid,
			String strCid, String strVersion, String strTitle,
			int n3gDownState, int nContentType, String strQuality,
			String strReqType, long lTotalSize) {

		DLTrace.Debug(">> IDownloaderImpl::retryStartBTV()");

		if (getContentStorageArea() == -1) {
			reportError(strPid, DLCONSTS.ERROR_TYPE_START, DLCONSTS.ERROR_FILE_NOT_SUPPORT_SD_CARD, "not exist SD card");

		} else {
			DownloadItem item = new DownloadItem();

			item.strPid = strPid;
			item.strScid = strScid;
			item.strCid = strCid;
			item.strVersion = strVersion;
			item.nContentType = nContentType;
			item.strTitle = strTitle;
			item.n3gDownState = n3gDownState;
			item.strQuality = strQuality;
			item.strReqType = strReqType;
			item.lTotalSize = lTotalSize;

			DLTrace.Debug("++ strPid : " + strPid);
			DLTrace.Debug("++ strScid : " + strScid);
			DLTrace.Debug("++ strCid : " + strCid);
			DLTrace.Debug("++ version : " + strVersion);
			DLTrace.Debug("++ title : " + strTitle);
			DLTrace.Debug("++ nContentType : " + nContentType);
			DLTrace.Debug("++ strQuality : " + strQuality);
			DLTrace.Debug("++ n3gDownState : " + n3gDownState);
			DLTrace.Debug("++ strReqType : " + strReqType);
			DLTrace.Debug("++ lTotalSize : " + lTotalSize);

			if (m_queue == null) {
				m_queue = new DownloadQueue();
			}

			DownloadItem existItem = m_queue.findItem(strPid);
			if (existItem != null) {
				m_queue.delete(strPid);
			}

			m_queue.pushTop(item);

			if (m_runningItem != null) {
				stop(m_runningItem.strPid, m_runningItem.strFilepath);
			}

			if (m_thread == null) {
				m_thread = new Thread(this);
				m_thread.start();
			}
		}
	}

	/**
	 * Retry form of startMP3 with no running-pid check and no storage check, so it always queues
	 * at the head and preempts the running item.
	 */
	@Override
	synchronized public void retryStartMP3(String strPid, String strTitle,
			int n3gDownState, int nContentType, String strQuality,
			long lTotalSize) throws RemoteException {

		DLTrace.Debug(">> IDownloaderImpl::retryStartMP3()");

		DownloadItem item = new DownloadItem();

		item.strPid = strPid;
		item.nContentType = nContentType;
		item.strTitle = strTitle;
		item.n3gDownState = n3gDownState;
		item.strQuality = strQuality;
		item.lTotalSize = lTotalSize;

		DLTrace.Debug("++ pid : " + strPid);
		DLTrace.Debug("++ nContentType : " + nContentType);
		DLTrace.Debug("++ title : " + strTitle);
		DLTrace.Debug("++ n3gDownState : " + n3gDownState);
		DLTrace.Debug("++ strQuality : " + strQuality);
		DLTrace.Debug("++ lTotalSize : " + lTotalSize);

		if (m_queue == null) {
			m_queue = new DownloadQueue();
		}

		DownloadItem existItem = m_queue.findItem(strPid);
		if (existItem != null) {
			m_queue.delete(strPid);
		}

		m_queue.pushTop(item);

		if (m_runningItem != null) {
			stop(m_runningItem.strPid, m_runningItem.strFilepath);
		}

		if (m_thread == null) {
			m_thread = new Thread(this);
			m_thread.start();
		}
	}

	@Override
	public void setContentStorageArea(int storage) {
		m_contentStorageArea = storage;
	}

	/**
	 * Handles a stop request in one of five ways. The pid "WHOLE_STOP" empties the queue and ends
	 * the current transfer without a broadcast. With nothing running, STOPPED is broadcast with
	 * zero progress. A running item that has finished or reached 100 is left alone. Another pid
	 * gets STOPPED and is dropped from the queue. The running pid is marked stopped, reported with
	 * its progress, and its transfer ended. A null strPid throws NullPointerException.
	 */
	@Override
	public void stop(String strPid, String strPath) {
		DLTrace.Debug(">> IDownloaderImpl::stop()");
		DLTrace.Debug("++ strPid : " + strPid);
		DLTrace.Debug("++ strPath : " + strPath);

		if (strPid.equals("WHOLE_STOP")) {
			if (m_queue != null) {
				m_queue.removeAll();
			}

			// Static flag read by ContentDelivery and by run()'s retry loop; run() resets it
			// before each new item.
			ContentDelivery.m_bTerminate = true;

		} else if (m_runningItem == null) {
			DLTrace.Debug(">> IDownloaderImpl::stop() - m_runningItem is null.");

			Intent intent = new Intent();

			intent.setAction("com.skt.omp.downloader.STOPPED");
			intent.putExtra("pid", strPid);
			intent.putExtra("state", DLCONSTS.STATE_STOP);
			intent.putExtra("contentType", DLCONSTS.CONTENT_NORMAL);
			intent.putExtra("percent", 0);
			intent.putExtra("total", 0);
			intent.putExtra("current", 0);
			intent.putExtra("path", strPath);
			intent.putExtra("time", System.currentTimeMillis());

			sendBroadcast(intent);
			DLTrace.Debug("REPORT : BROADCAST_ACTION_STOPPED");

		} else {
			// Once the item has completed or entered install, a stop request is ignored, so an
			// install already under way is never reported as stopped.
			if ((m_runningItem.nState == DLCONSTS.STATE_COMPLETE)
					|| (m_runningItem.nState == DLCONSTS.STATE_INSTALL_START)
					|| (m_runningItem.nState == DLCONSTS.STATE_INSTALL_COMPLETE)) {
				DLTrace.Debug("REPORT : runningItem has already completed.");

			} else if (m_runningItem.lPresentCurrent == 100) {
				DLTrace.Debug("REPORT : runningItem percent is 100");

			} else if (!m_runningItem.strPid.equals(strPid)) {
				// The pid is not the one downloading, so it is treated as queued: a STOPPED report
				// is sent and its queue entry removed, and the running transfer goes on.
				DLTrace.Debug(">> IDownloaderImpl::stop() - wrong pid. the item is not running now.");

				Intent intent = new Intent();
				intent.setAction("com.skt.omp.downloader.STOPPED");
				intent.putExtra("pid", strPid);
				intent.putExtra("state", DLCONSTS.STATE_STOP);
				intent.putExtra("contentType", DLCONSTS.CONTENT_NORMAL);
				intent.putExtra("percent", 0);
				intent.putExtra("total", 0L);
				intent.putExtra("current", 0L);
				intent.putExtra("path", strPath);
				intent.putExtra("time", System.currentTimeMillis());

				sendBroadcast(intent);

				if (m_queue != null) {
					m_queue.delete(strPid);
				}

				DLTrace.Debug("REPORT : BROADCAST_ACTION_STOPPED");

			} else {

				// CONTENT_NORMAL items and items with no bytes yet become STATE_READY_STOP, and
				// the normal-content count is lowered for the former; items with partial data
				// become STATE_STOP.
				if (m_runningItem.nContentType == DLCONSTS.CONTENT_NORMAL) {
					m_runningItem.nState = DLCONSTS.STATE_READY_STOP;
					m_normalContentCount--;

				} else if (m_runningItem.lCurrentSize <= 0) {
					m_runningItem.nState = DLCONSTS.STATE_READY_STOP;
				} else {
					m_runningItem.nState = DLCONSTS.STATE_STOP;
				}
				m_runningItem.stampTimeNow();

				Intent intent = new Intent();
				intent.setAction("com.skt.omp.downloader.STOPPED");
				intent.putExtra("pid", strPid);
				intent.putExtra("state", m_runningItem.nState);
				intent.putExtra("contentType", m_runningItem.nContentType);

				// Percent shown: -1 for RMS content of unknown total size, 0 for other unknown
				// sizes or a zero present total, otherwise lPresentCurrent*100/lPresentTotal
				// truncated; e.g. 350 of 1000 gives 35. The product is computed in long before the
				// int cast.
				if (m_runningItem.lTotalSize <= 0) {
					if (DLUtility.isRMSContent(m_runningItem.nContentType)) {
						intent.putExtra("percent", -1);
					} else {
						intent.putExtra("percent", 0);
					}

				} else if (m_runningItem.lPresentTotal <= 0) {
					intent.putExtra("percent", 0);

				} else {
					intent.putExtra("percent", (int) (m_runningItem.lPresentCurrent * 100 / m_runningItem.lPresentTotal));
				}

				intent.putExtra("total", m_runningItem.lTotalSize);
				intent.putExtra("current", m_runningItem.lCurrentSize);
				// The running item's own path is preferred; the caller's path is used only when
				// that is null or empty.
				if ((m_runningItem.strFilepath != null)
						&& !m_runningItem.strFilepath.equals("")) {
					intent.putExtra("path", m_runningItem.strFilepath);

				} else {
					intent.putExtra("path", strPath);
				}
				intent.putExtra("time", m_runningItem.lTimeStamp);

				sendBroadcast(intent);
				// The terminate flag is set after the broadcast, so listeners hear the stop before
				// the transfer loop sees the flag.
				ContentDelivery.m_bTerminate = true;
				DLTrace.Debug("REPORT : BROADCAST_ACTION_STOPPED");
			}
		}
	}

	@Override
	public void setAnotherBinding(boolean isBinded) {
		DLTrace.Debug(">> setAnotherBinding()");
		DLTrace.Debug("++ isBinded = " + isBinded);
		m_anotherBinding = isBinded;
	}

	/**
	 * Cached after the first successful read; a null result is not cached, so the lookup runs
	 * again on the next call.
	 */
	private String getWildMdn() {
		if (m_wildMdn == null) {
			m_wildMdn = DLUtility.getMDN(m_context);
			DLTrace.Info("Wild MDN : " + m_wildMdn);
		}

		return m_wildMdn;
	}

	private String getWildDeviceInfo() {
		if (m_wildDeviceInfo == null) {
			m_wildDeviceInfo = Build.MODEL;
		}

		return m_wildDeviceInfo;
	}

	/**
	 * Worker loop. It pops each queued item, skips any not in STATE_READY, and sets its storage
	 * area and progress marker. It then retries the download, removes the marker on success and
	 * chooses an install path by content type. It runs until the queue is empty, and the finally
	 * block always resets the shared state and releases Wi-Fi.
	 */
	@Override
	public void run() {
		DLTrace.Debug(">> IDownloaderImpl::run() - Thread start");

		if (m_delivery == null) {
			m_delivery = new ContentDelivery();
			m_delivery.setContext(getContext());
		}

		// The Wi-Fi lock is held across the whole queue and released in the finally block, even if
		// a download throws.
		DLUtility.acquireLockWifi(m_context);
		try {
			// One downloader serves every item in this pass of the loop.
			ContentDownloader downloader = new ContentDownloader(this);

			// isEmpty is checked again after each item, so items added while the worker runs are
			// processed in the same pass.
			while (!m_queue.isEmpty()) {
				m_runningItem = m_queue.pop();

				// Items stopped or retried while queued carry a non-ready state and are skipped;
				// for example, a stopped running item put back by requestSingleDownload is dropped
				// here.
				if (m_runningItem.nState != DLCONSTS.STATE_READY) {
					Thread.yield();
					continue;
				}

				// Normal (installable) content goes to the installer storage area and all other
				// content to the content storage area, using the values current at pop time.
				if (DLUtility.isNormalContent(m_runningItem.nContentType)) {
					m_runningItem.nStorageArea = getInstallerStorageArea();

				} else {
					m_runningItem.nStorageArea = getContentStorageArea();
				}

				// Marker named pid.prog in the app's files; delete() and the success branch below
				// remove the same name, so a marker left behind means the download did not finish.
				DLUtility.writeStringWorldReadable(m_context,
						m_runningItem.strPid + ".prog", "TSTORE");

				// Cleared for each item so a stop aimed at the previous item does not abort this
				// one.
				ContentDelivery.m_bTerminate = false;

				boolean bSuccess = false;

				m_runningItem.nTryCount = 0;

				// Runs up to DOWNLOAD_RETRY_COUNT attempts, stopping after a success, after a
				// failure that did not set bNeedRetry, or once a stop set the terminate flag. With
				// a limit of 3, two retryable failures lead to a third attempt whose result is
				// final.
				while (m_runningItem.nTryCount < DLCONSTS.DOWNLOAD_RETRY_COUNT) {

					// Reset before each attempt so only the latest attempt decides whether to
					// retry; reportError stays silent while this is true and attempts remain.
					m_runningItem.bNeedRetry = false;
					m_runningItem.nTryCount++;

					bSuccess = downloader.startDownload(m_runningItem);

					DLTrace.Error("++ nTryCount = " + m_runningItem.nTryCount);
					DLTrace.Error("++ bSuccess = " + bSuccess);
					DLTrace.Error("++ bNeedRetry = " + m_runningItem.bNeedRetry);

					if ((bSuccess == true) || (m_runningItem.bNeedRetry == false)
							|| ContentDelivery.m_bTerminate) {
						break;
					}
				}

				// Failed or stopped downloads keep their marker; only success removes it.
				if (bSuccess) {
					DLUtility.removeFile(m_context, DLUtility.getAppPath(m_context)
							+ "/files/" + m_runningItem.strPid + ".prog");
				}

				if (m_runningItem != null) {
					if (DLUtility.isNormalContent(m_runningItem.nContentType)) {
						m_normalContentCount--;
					}

					// Launcher downloads always go straight to installSingleContent once
					// downloaded.
					if (bSuccess && (m_runningItem.nContentType == DLCONSTS.CONTENT_TSTORE_DOWNLOAD_LAUNCHER)) {
						installSingleContent(m_runningItem.strPid,
								m_runningItem.strFilepath,
								m_runningItem.strPackageName,
								m_runningItem.nContentType);

					} else if (bSuccess && (m_runningItem.nContentType == DLCONSTS.CONTENT_KWAC)) {
						// KWAC content is installed only on devices that are neither foreign nor
						// unsupported, and is passed as CONTENT_NORMAL_INSTALL.
						if (!DLUtility.isForeignDevice()
								&& !DLUtility.isUnsupportedDevice()) {
							installKWACContent(m_runningItem.strPid,
									m_runningItem.strFilepath,
									m_runningItem.strPackageName, DLCONSTS.CONTENT_NORMAL_INSTALL);
						}

					} else if (bSuccess
							&& DLUtility
									.isNormalContent(m_runningItem.nContentType)) {

						// CONTENT_COMPONENT and CONTENT_NORMAL_INSTALL items install directly
						// (else branch below); other normal items need auto-install permission and
						// no other binding.
						if (m_runningItem.nContentType != DLCONSTS.CONTENT_COMPONENT
								&& m_runningItem.nContentType != DLCONSTS.CONTENT_NORMAL_INSTALL) {

							if (DLUtility.isAbleToAutoInstall()) {
								DLTrace.Debug("++ m_anotherBinding = "
										+ m_anotherBinding);

								if (!m_anotherBinding) {
									install(m_runningItem.strPid,
											m_runningItem.strFilepath,
											m_runningItem.strPackageName,
											m_runningItem.nContentType);

									// Precedence groups this as (queue not empty and
									// multi-download) or one of three listed package names. In
									// either case the worker marks an install pending and blocks
									// in sleepForPackageInstall until the flag clears or about a
									// minute passes, before taking the next item.
									if ((m_queue.size() > 0) && m_bMultiDown
											|| m_runningItem.strPackageName.equals("com.skt.skaf.OA00050017")
											|| m_runningItem.strPackageName.equals("org.kwac.widgetmanager")
											|| m_runningItem.strPackageName.equals("com.skt.skaf.A000VODBOX")) {

										DLTrace.Debug("++ check install waiting...");
										setRequestInstall(true);
										sleepForPackageInstall();

									} else if ((m_queue.size() <= 0) && m_bMultiDown) {
										m_bMultiDown = false;
									}

								} else {
									reportError(m_runningItem.strPid, DLCONSTS.ERROR_TYPE_INSTALL, DLCONSTS.ERROR_ANOTHER_BINDING,
											"another app is binding seed");
								}
							}
						} else {
							install(m_runningItem.strPid,
									m_runningItem.strFilepath,
									m_runningItem.strPackageName,
									m_runningItem.nContentType);
						
							// Same wait rule as the auto-install branch, applied to the
							// direct-install types.
							if ((m_queue.size() > 0) && m_bMultiDown
									|| m_runningItem.strPackageName.equals("com.skt.skaf.OA00050017")
									|| m_runningItem.strPackageName.equals("org.kwac.widgetmanager")
									|| m_runningItem.strPackageName.equals("com.skt.skaf.A000VODBOX")) {

								DLTrace.Debug("++ check install waiting...");
								setRequestInstall(true);
								sleepForPackageInstall();

							} else if ((m_queue.size() <= 0) && m_bMultiDown) {
								m_bMultiDown = false;
							}
						}
					}
				}

				Thread.yield();
			}
		} finally {
			// Clearing m_thread lets the next request start a fresh worker, and m_runningItem
			// returns to null so Binder calls see an idle service.
			m_runningItem = null;
			m_thread = null;
			m_normalContentCount = 0;
			DLUtility.releaseWifi();
		}

		DLTrace.Debug("-- IDownloaderImpl::run() - Thread end");
	}

	public void sendBroadcast(Intent intent) {
		m_context.sendBroadcast(intent);
	}

	/**
	 * Two-argument form: STATE_ERROR with an empty message.
	 */
	public void reportError(String pid, int errorType, int errorCode) {
		reportError(pid, DLCONSTS.STATE_ERROR, errorType, errorCode, "");
	}

	/**
	 * Message form: state is fixed to STATE_ERROR.
	 */
	public void reportError(String pid, int errorType, int errorCode,
			String message) {
		reportError(pid, DLCONSTS.STATE_ERROR, errorType, errorCode, message);
	}

	public void reportError(String pid, int state, int errorType,
			int errorCode, String message) {
		// ERROR is broadcast only when nothing is running, the running item is not flagged for
		// retry, or its attempts are used up. For example, with a limit of 3 an error raised
		// during a retryable second attempt is suppressed, and the third attempt's error is sent.
		// The check uses the running item's flags even when pid names another item.
		if ((m_runningItem == null) || (m_runningItem.bNeedRetry == false) || 
				(m_runningItem.nTryCount >= DLCONSTS.DOWNLOAD_RETRY_COUNT) ) {
			Intent intent = new Intent();

			intent.setAction("com.skt.omp.downloader.ERROR");
			intent.putExtra("pid", pid);
			intent.putExtra("state", state);
			intent.putExtra("errorType", errorType);
			intent.putExtra("errorCode", errorCode);
			intent.putExtra("errorMessage", message);

			sendBroadcast(intent);
			DLTrace.Debug("REPORT : BROADCAST_ACTION_ERROR (" + message + ")");
		}
	}

	/**
	 * Interruptions are caught and logged, so the sleep ends early but the caller carries on;
	 * Thread.sleep clears the interrupted status when it throws.
	 */
	public void sleep(long ms) {
		try {
			Thread.sleep(ms);
			Thread.yield();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Always reports false, whatever has been bound.
	 */
	@Override
	public boolean isBinded() throws RemoteException {
		return false;
	}
}
