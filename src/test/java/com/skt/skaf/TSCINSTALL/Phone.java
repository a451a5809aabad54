/*
 * Shared test host that sets Robolectric up as a phone on a mobile network and keeps one
 * StoreServer for the whole JVM. HTTP and HTTPS are sent to that server through proxy system
 * properties. setUp waits for any earlier download to end, resets the shared state, fakes the
 * telephony, Wi-Fi and storage state, and binds the Downloader service. The other helpers let a
 * test play the package installer, read broadcasts safely while a worker thread adds to them, find
 * views in popup windows and drive the main looper until a condition holds. Every test class calls
 * setUp before anything else.
 */
package com.skt.skaf.TSCINSTALL;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;

import com.skt.skaf.TSCINSTALL.downloader.Downloader;
import com.skt.skaf.TSCINSTALL.downloader.IDownloaderImpl;
import com.skt.skaf.shared.finals.TLUtility;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import store.StoreServer;

/**
 * Test host: sets Robolectric up as a phone of the app's time on the home carrier's mobile
 * network, binds the Downloader as the platform would, points the JVM's proxy at the stand-in store
 * server, and plays the package installer. The start and the tests share it.
 */
public class Phone {

	/**
	 * Set as the line-1 number in setUp; InstallTest expects it in the store's notification line.
	 */
	public static final String MDN = "01012345678";
	/**
	 * Package name of the client, used by tests with install() to make the client look installed.
	 */
	public static final String CLIENT = "com.skt.skaf.A000Z00040";

	/**
	 * Static so that one server and its port serve every test in the JVM; store() starts the
	 * server only on its first call.
	 */
	private static StoreServer s_store;
	private static int s_port;

	/** The stand-in store server on the catalogue in stubs/store, started once. */
	public static StoreServer store() throws IOException {
		if (s_store == null) {
			s_store = new StoreServer(StoreServer.CATALOGUE);
			s_port = s_store.start();
		}
		return s_store;
	}

	/** Starts a stand-in and sends every HTTP request of the app to it. */
	public static StoreServer serve(StoreServer server) throws IOException {
		// Only the proxy moves to the new server; s_port still names the shared one, so the next
		// setUp points the proxy back at it.
		proxyTo(server.start());
		return server;
	}

	/** HTTPS goes the same way, so that it too reaches nothing but this machine. */
	public static void proxyTo(int port) {
		for (String scheme : new String[] { "http", "https" }) {
			// Both schemes point at the loopback address, so no request from the app leaves the
			// machine.
			System.setProperty(scheme + ".proxyHost", "127.0.0.1");
			System.setProperty(scheme + ".proxyPort", String.valueOf(port));
		}
	}

	public static Application setUp() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// The Downloader is one object for the process: let a download of an earlier run end, and
		// its worker thread with it.
		for (int i = 0; i < 200 && IDownloaderImpl.getInstance().getRunningItem() != null; i++)
			Thread.sleep(50);
		// A short extra pause after the item clears, to let the worker thread itself end.
		Thread.sleep(50);
		store();
		// Points the proxy at the shared store again on every setUp, undoing any serve() call from
		// an earlier test.
		proxyTo(s_port);
		// Clears the UA profile data kept in a static field of TLUtility, so it is not carried
		// over from an earlier test.
		TLUtility.m_strUAProfileData = "";
		ShadowBuild.setVersionRelease("4.0.4");

		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		// The SIM operator and line number give the app a subscriber; Wi-Fi is switched off.
		shadowOf(tm).setSimOperator("45005");
		shadowOf(tm).setLine1Number(MDN);
		((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);

		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// 1 << 20 = 1,048,576 blocks, registered as total, free and available for both the data
		// and the external storage, so space checks pass.
		int blocks = 1 << 20;
		ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, blocks, blocks);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, blocks, blocks);

		// bindService from the app returns this service's binder, so every caller gets the same
		// running Downloader.
		Downloader downloader = Robolectric.setupService(Downloader.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, Downloader.class),
				downloader.onBind(new Intent(app, Downloader.class)));
		return app;
	}

	/** Adds a package with a launcher activity named after it, as an installed app. */
	public static void install(String strPackage, String strVersion) {
		Application app = RuntimeEnvironment.getApplication();
		PackageInfo info = new PackageInfo();
		info.packageName = strPackage;
		info.versionName = strVersion;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = strPackage;
		shadowOf(app.getPackageManager()).installPackage(info);
		shadowOf(app.getPackageManager()).setApplicationIcon(strPackage,
				new BitmapDrawable(app.getResources(), Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888)));
		// The activity is named after the last package segment, for example
		// com.skt.skaf.A000Z00040 becomes com.skt.skaf.A000Z00040.A000Z00040, as
		// runStartsTheClient expects.
		ComponentName launcher = new ComponentName(strPackage, strPackage + "." + strPackage.substring(strPackage.lastIndexOf('.') + 1));
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, filter);
	}

	/**
	 * The package installer: takes the ACTION_VIEW of a downloaded file that the app started,
	 * installs the product of that file and sends ACTION_PACKAGE_ADDED. Returns the intent, or null.
	 */
	public static Intent playInstaller() {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent;
		// Drains started activities in order; any that is not a VIEW of a file URI is consumed and
		// dropped.
		while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
			Uri data = intent.getData();
			if (Intent.ACTION_VIEW.equals(intent.getAction()) && data != null && "file".equals(data.getScheme())) {
				// The file name picks the product; entries 2 and 4 of the returned array are used
				// as the package and the version.
				String[] product = s_store.product(data.getLastPathSegment());
				packageAdded(product[2], product[4]);
				return intent;
			}
		}
		return null;
	}

	/** Installs the package and sends ACTION_PACKAGE_ADDED, as the installer does. */
	public static void packageAdded(String strPackage, String strVersion) {
		Application app = RuntimeEnvironment.getApplication();
		install(strPackage, strVersion);
		// Robolectric registers manifest receivers by action alone, so it would drop this intent
		// with data: deliver it to the receivers whose manifest filter the platform matches.
		Intent added = new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + strPackage));
		// Each matching receiver gets a new instance, and onReceive is called directly on the test
		// thread.
		for (ResolveInfo receiver : app.getPackageManager().queryBroadcastReceivers(added, 0))
			newReceiver(receiver.activityInfo.name).onReceive(app, added);
		// Runs the work the receivers posted to the main looper.
		idle();
	}

	private static BroadcastReceiver newReceiver(String strClass) {
		try {
			// The receiver class needs a no-argument constructor; any reflection failure is
			// rethrown as IllegalStateException.
			return (BroadcastReceiver) Class.forName(strClass).getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The broadcasts sent so far. The Downloader's worker thread adds to Robolectric's list while
	 * the test reads it, so this copies the list under its lock.
	 */
	public static List<Intent> broadcasts() {
		List<Intent> sent = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
		// Robolectric's list is locked while it is copied, so an add from another thread cannot
		// break the copy.
		synchronized (sent) {
			return new ArrayList<>(sent);
		}
	}

	/** The view of that id in a window that shows now (a popup's or the activity's), or null. */
	public static View shown(Activity activity, int id) {
		// Searches every root view the window manager holds, popups included, and returns the
		// first match.
		for (View root : ((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews())
			if (root.findViewById(id) != null)
				return root.findViewById(id);
		return null;
	}

	public static void idle() {
		// Runs tasks that are already due, without moving the looper clock forward.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Runs the main looper, with its clock, until the condition holds or the time is up. */
	public static boolean idleUntil(BooleanSupplier condition, long timeoutMillis) throws InterruptedException {
		// The timeout is wall-clock time. Each round moves the looper clock forward 50 ms and then
		// sleeps 20 ms of real time so worker threads can progress. Looper time therefore runs
		// ahead of real time, and delayed posts fire sooner than they would in real time.
		long end = System.currentTimeMillis() + timeoutMillis;
		while (System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			if (condition.getAsBoolean())
				return true;
			Thread.sleep(20);
		}
		return false;
	}
}
