/*
 * Calls the Downloader's interface as another app would: a ringtone, a coupon, serviceability
 * checks, bought and single app downloads, the queue's state, delete and stop calls, and a direct
 * install. setUp binds through MediaDownloadTest.bind and sets the storage area before any
 * request. Results are read from the broadcasts, which carry the pid, so actions() can tell
 * products apart, and from the activities the Downloader starts. The Downloader is one object for
 * the process, so tests that stop or run downloads wait until it has no running item.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import static com.skt.skaf.TSCINSTALL.downloader.MediaDownloadTest.assertDownloaded;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import com.skt.skaf.TSCINSTALL.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

/** Ringtone, coupon, serviceability, app requests and the queue, as another caller uses them. */
@RunWith(RobolectricTestRunner.class)
public class DownloaderApiTest {

	private static final String CLIENT_PID = "0000057340";
	/**
	 * A product that downloads only after Phone.store().markBought; without that it ends in -301,
	 * as InstallTest shows.
	 */
	private static final String PAID_PID = "0000061001";

	private Application app;
	private IDownloader downloader;

	@Before
	public void setUp() throws Exception {
		app = Phone.setUp();
		downloader = MediaDownloadTest.bind(app);
		downloader.setContentStorageArea(2);
	}

	private List<String> actions(String pid) {
		// Keeps only the broadcasts for that pid, in sending order, and cuts each action to its
		// last segment: com.skt.omp.downloader.ADDED becomes ADDED.
		return Phone.broadcasts().stream().filter(i -> pid.equals(i.getStringExtra("pid")))
				.map(i -> i.getAction().substring(i.getAction().lastIndexOf('.') + 1)).collect(Collectors.toList());
	}

	private Intent last(String action) {
		List<Intent> sent = Phone.broadcasts().stream().filter(i -> action.equals(i.getAction()))
				.collect(Collectors.toList());
		// The most recent broadcast with that action, or null if none has been sent yet.
		return sent.isEmpty() ? null : sent.get(sent.size() - 1);
	}

	@Test
	public void ringtoneDownloads() throws Exception {
		assertTrue(downloader.requestBellDownload("0000110013", "종소리", "FREE1000000000000000", 1, 13, "60", false));
		assertTrue(assertDownloaded(app, "0000110013", "/Tstore/ringtones/", "bell.dcf").getStringExtra("path").endsWith(".dcf"));
	}

	@Test
	public void couponIsAddedAndComplete() throws Exception {
		assertTrue(downloader.requestCouponDownload("0000120001", 9));
		// A coupon sends exactly ADDED and then COMPLETE, with no PROGRESS in between.
		assertEquals(Arrays.asList("ADDED", "COMPLETE"), actions("0000120001"));
	}

	@Test
	public void serviceableProductGetsZeroAndOtherGetsConvertedCode() throws Exception {
		downloader.isServiceable(CLIENT_PID);
		Phone.idleUntil(() -> last("com.skt.omp.downloader.SERVICEABLE") != null, 10000);
		assertEquals(0, last("com.skt.omp.downloader.SERVICEABLE").getIntExtra("resultCode", 1));

		downloader.isServiceable("0000999999");
		// The earlier SERVICEABLE broadcast is still in the list, so the wait is keyed on this pid
		// rather than on any broadcast.
		Phone.idleUntil(() -> "0000999999".equals(last("com.skt.omp.downloader.SERVICEABLE").getStringExtra("pid")), 10000);
		// A product the store does not know gets -500 instead of 0.
		assertEquals(-500, last("com.skt.omp.downloader.SERVICEABLE").getIntExtra("resultCode", 1));
	}

	@Test
	public void startDownloadsABoughtApp() throws Exception {
		Phone.store().markBought(PAID_PID);
		downloader.start("SHOPCL", PAID_PID, "BILL0001", "M", 0);
		assertDownloaded(app, PAID_PID, "/app_apps/", "paid.apk");
	}

	@Test
	public void widgetWhosePlayerTheDescriptorLacksEndsInError() throws Exception {
		downloader.requestDownload("SHOPCL", "0000100014", "FREE1000000000000000", "M", "com.example.clockwidget", 0);
		// The widget's descriptor has no player entry for it, and the request ends with errorCode
		// -301.
		assertEquals(-301, MediaDownloadTest.end(app, "0000100014").getIntExtra("errorCode", 0));
	}

	@Test
	public void singleDownloadDownloadsAndStartsTheInstaller() throws Exception {
		downloader.requestSingleDownload("SHOPCL", CLIENT_PID, "FREE1000000000000000", "M");
		Intent complete = assertDownloaded(app, CLIENT_PID, "/app_apps/", "client.apk");
		// The VIEW intent is read only after the Downloader has no running item, so the installer
		// has been started by then.
		Phone.idleUntil(() -> IDownloaderImpl.getInstance().getRunningItem() == null, 5000);
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Uri.fromFile(new File(complete.getStringExtra("path"))), view.getData());
	}

	@Test
	public void queueReportsDeletesAndStops() throws Exception {
		Phone.store().markBought(PAID_PID);
		// The client is requested first and so runs first; the bought product waits behind it.
		downloader.requestDownload("SHOPCL", CLIENT_PID, "FREE1000000000000000", "M", "com.skt.skaf.A000Z00040", 30);
		downloader.requestDownload("SHOPCL", PAID_PID, "BILL0001", "M", "com.example.paidgame", 0);
		Phone.idleUntil(() -> actions(CLIENT_PID).contains("PROGRESS"), 10000);

		// checkState takes a comma-separated list of pids and returns one state per pid, in the
		// same order.
		assertEquals(Arrays.asList(1, 0), downloader.checkState(CLIENT_PID + "," + PAID_PID)); // running, waiting
		// getItems lists the waiting PAID_PID at index 0, while the count of 2 includes the
		// running item.
		assertEquals(PAID_PID, ((DownloadItem) downloader.getItems().get(0)).strPid);
		assertEquals(2, downloader.getItemsCount());

		// Deleting the waiting item drops the count to 1 and broadcasts DELETED for that pid.
		downloader.delete(PAID_PID, "", 0);
		assertEquals(1, downloader.getItemsCount());
		assertTrue(actions(PAID_PID).contains("DELETED"));

		downloader.stop(CLIENT_PID, "");
		// The STOPPED broadcast carries state 3.
		assertEquals(3, last("com.skt.omp.downloader.STOPPED").getIntExtra("state", 0));
		assertTrue(Phone.idleUntil(() -> IDownloaderImpl.getInstance().getRunningItem() == null, 5000));
		// After the stop, neither product completes: the stopped one ends and the deleted one
		// never starts.
		assertTrue(!actions(CLIENT_PID).contains("COMPLETE") && !actions(PAID_PID).contains("COMPLETE"));
	}

	@Test
	public void installOfADownloadedFileStartsTheInstaller() throws Exception {
		File file = new File(app.getFilesDir(), "game.apk");
		Files.write(file.toPath(), new byte[] { 1, 2, 3 });
		// install starts the installer for any given file, here three bytes written by the test,
		// with no download before it.
		downloader.install(PAID_PID, file.getPath(), "com.example.paidgame", 0);
		Intent view = shadowOf(app).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals(Uri.fromFile(file), view.getData());
	}
}
