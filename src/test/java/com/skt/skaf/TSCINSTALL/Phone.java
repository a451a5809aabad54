package com.skt.skaf.TSCINSTALL;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Environment;
import android.telephony.TelephonyManager;

import com.skt.skaf.TSCINSTALL.downloader.Downloader;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowStatFs;

/**
 * Test host: sets Robolectric up as a phone of the app's time on the home carrier's mobile
 * network, and binds the Downloader as the platform would. The start and the tests share it.
 */
public class Phone {

	public static final String MDN = "01012345678";

	public static Application setUp() {
		Application app = RuntimeEnvironment.getApplication();
		ShadowBuild.setVersionRelease("4.0.4");

		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setSimOperator("45005");
		shadowOf(tm).setLine1Number(MDN);
		((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setWifiEnabled(false);

		int blocks = 1 << 20;
		ShadowStatFs.registerStats(Environment.getDataDirectory(), blocks, blocks, blocks);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), blocks, blocks, blocks);

		Downloader downloader = Robolectric.setupService(Downloader.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, Downloader.class),
				downloader.onBind(new Intent(app, Downloader.class)));
		return app;
	}
}
