/*
 * Drives the app end to end under Robolectric against the StoreServer that Phone starts. It covers
 * installing from the main page, cancelling with No and then Yes, resuming a stopped download, and
 * an unpaid product ending in an error. Each test builds TLDownPage from an intent and waits on
 * the main looper with Phone.idleUntil. Outcomes are read from the broadcasts the Downloader
 * sends, the files it leaves behind and the activities it starts. setUp must run first, because it
 * binds the Downloader and points HTTP at the local server.
 */
package com.skt.skaf.TSCINSTALL;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.skt.skaf.TSCINSTALL.downloader.IDownloaderImpl;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowBuild;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.attribute.PosixFilePermission;
import java.util.List;
import java.util.stream.Collectors;

import store.StoreServer;

/** From the Install button to the installed client: TLDownPage, the Downloader and the receivers. */
@RunWith(RobolectricTestRunner.class)
public class InstallTest {

	/**
	 * Product id of the client in the catalogue; INSTALLED and the store's notification are
	 * matched against it.
	 */
	private static final String CLIENT_PID = "0000057340";

	private Application app;

	@Before
	public void setUp() throws Exception {
		app = Phone.setUp();
	}

	/**
	 * Works on a copy of the broadcasts list, so results from the Downloader's worker thread can
	 * be filtered while it keeps sending.
	 */
	private List<Intent> broadcasts(String action) {
		return Phone.broadcasts().stream().filter(i -> action.equals(i.getAction()))
				.collect(Collectors.toList());
	}

	private ActivityController<TLDownPage> openPage(String pid) {
		// TLDownPage reads its request as bytes from this extra: a request type, the product id
		// and a trailing field. DL_UPGRADE is the type that downloads, while TLDownPageTest shows
		// that DL_SINGLE finds no product.
		Intent intent = new Intent().putExtra("com.skt.skaf.COL.URI", ("DL_UPGRADE " + pid + " 5").getBytes());
		return Robolectric.buildActivity(TLDownPage.class, intent).setup();
	}

	private static String shownText(Activity page, int id) {
		return ((TextView) Phone.shown(page, id)).getText().toString();
	}

	/**
	 * A PROGRESS broadcast marks the download as under way; the cancel and resume tests wait for
	 * it before they stop anything.
	 */
	private boolean downloading() {
		return !broadcasts("com.skt.omp.downloader.PROGRESS").isEmpty();
	}

	@Test
	public void installButtonDownloadsAndInstallsTheClient() throws Exception {
		ShadowBuild.setVersionRelease("4.1.2"); // the installer is let read the file on 4.1
		TLMainPage main = Robolectric.buildActivity(TLMainPage.class).setup().get();
		Phone.idleUntil(() -> main.findViewById(R.id.TI_LL_INSTALL).isShown(), 20000);
		main.findViewById(R.id.TI_BT_INSTALL).performClick();
		// The page is built from the exact intent the Install button started, so it gets the
		// request the main page made.
		TLDownPage page = Robolectric.buildActivity(TLDownPage.class, shadowOf(main).getNextStartedActivity()).setup().get();
		assertTrue(Phone.idleUntil(() -> Phone.shown(page, R.id.SD_TV_PERCENT) != null, 5000));
		TextView percent = (TextView) Phone.shown(page, R.id.SD_TV_PERCENT);

		// The page finishes by itself once the download ends; the percent view taken earlier must
		// then read 100%.
		assertTrue(Phone.idleUntil(page::isFinishing, 20000));
		assertEquals("100%", percent.getText().toString());

		assertTrue(Phone.idleUntil(() -> shadowOf(app).peekNextStartedActivity() != null, 10000));
		// The installer was started with a file URI. The file must lie under the app's data
		// directory and must not be writable by other users.
		File file = new File(shadowOf(app).peekNextStartedActivity().getData().getPath());
		assertTrue(file.getPath().startsWith(app.getApplicationInfo().dataDir));
		assertFalse(Files.getPosixFilePermissions(file.toPath()).contains(PosixFilePermission.OTHERS_WRITE));

		// A PACKAGE_ADDED for an unrelated package must neither delete the file nor report the
		// client as installed.
		Phone.packageAdded("com.example.otherapp", "1.0"); // another app's install leaves this one pending
		assertTrue(file.exists());
		assertTrue(broadcasts("com.skt.omp.downloader.INSTALLED").isEmpty());

		// playInstaller consumes the VIEW intent and installs the product named by the file. Only
		// after that is the file deleted, and INSTALLED, JOIN_CHANNEL and the shortcut are each
		// broadcast once.
		assertEquals(Uri.fromFile(file), Phone.playInstaller().getData());
		assertFalse(file.exists());
		assertEquals(CLIENT_PID, broadcasts("com.skt.omp.downloader.INSTALLED").get(0).getStringExtra("pid"));
		assertEquals(1, broadcasts("com.skt.skaf.A000Z00040.JOIN_CHANNEL").size());
		assertEquals(1, broadcasts("com.android.launcher.action.INSTALL_SHORTCUT").size());
		List<String> notified = Phone.store().notified();
		// The store's notification arrives later than the receivers, so the test waits up to 5 s
		// for this exact line.
		assertTrue(Phone.idleUntil(() -> notified.contains(CLIENT_PID + " " + Phone.MDN + " 900 SUCCESS"), 5000));
	}

	@Test
	public void cancelThenNoBringsProgressBackAndYesStopsAndEnds() throws Exception {
		TLDownPage page = openPage(CLIENT_PID).get();
		assertTrue(Phone.idleUntil(this::downloading, 10000));

		// Cancel replaces the cancel button with a message popup, so the test waits until the
		// button is no longer shown before reading the prompt.
		Phone.shown(page, R.id.SB_BT_CANCEL).performClick();
		Phone.idleUntil(() -> Phone.shown(page, R.id.SB_BT_CANCEL) == null, 1000);
		assertEquals("다운로드를 취소 하시겠습니까?", shownText(page, R.id.MB_TV_MSG));
		Phone.shown(page, R.id.MB_BT_NO).performClick();
		Phone.idleUntil(() -> Phone.shown(page, R.id.MB_TV_MSG) == null, 1000);
		// No closes the prompt and brings back the progress popup with its cancel button.
		assertNotNull(Phone.shown(page, R.id.SB_BT_CANCEL));

		Phone.shown(page, R.id.SB_BT_CANCEL).performClick();
		Phone.shown(page, R.id.MB_BT_YES).performClick();
		// Yes finishes the page at once, but STOPPED comes from the worker thread, so it is
		// awaited separately.
		assertTrue(page.isFinishing());
		assertTrue(Phone.idleUntil(() -> !broadcasts("com.skt.omp.downloader.STOPPED").isEmpty(), 1000));
		assertTrue(broadcasts("com.skt.omp.downloader.COMPLETE").isEmpty());
	}

	@Test
	public void stoppedDownloadResumesWithRangeAndEndsWhole() throws Exception {
		TLDownPage page = openPage(CLIENT_PID).get();
		assertTrue(Phone.idleUntil(this::downloading, 10000));
		// The Back key leads to the same confirmation as the cancel button.
		page.onKeyDown(KeyEvent.KEYCODE_BACK, null);
		Phone.shown(page, R.id.MB_BT_YES).performClick();
		Intent stopped = broadcasts("com.skt.omp.downloader.STOPPED").get(0);
		// The Downloader is one object for the process, so the test waits until it has no running
		// item before the partial file's size is read.
		assertTrue(Phone.idleUntil(() -> IDownloaderImpl.getInstance().getRunningItem() == null, 5000));
		long partial = new File(stopped.getStringExtra("path")).length();

		// Clearing the broadcasts makes the first PROGRESS read below come from the second run.
		shadowOf(app).clearBroadcastIntents();
		TLDownPage again = openPage(CLIENT_PID).get();
		assertTrue(Phone.idleUntil(again::isFinishing, 20000));
		long firstReported = broadcasts("com.skt.omp.downloader.PROGRESS").get(0).getLongExtra("current", 0);
		// If the first reported size is larger than the partial file, the download resumed from
		// where it stopped rather than starting again at zero.
		assertTrue(partial > 0 && firstReported > partial);
		Intent complete = broadcasts("com.skt.omp.downloader.COMPLETE").get(0);
		// The resumed file must match the catalogue's client.apk byte for byte, so no part was
		// lost or repeated at the seam.
		assertArrayEquals(Files.readAllBytes(new File(StoreServer.CATALOGUE, "client.apk").toPath()),
				Files.readAllBytes(new File(complete.getStringExtra("path")).toPath()));
	}

	@Test
	public void unpaidProductShowsFailureAndEnds() throws Exception {
		TLDownPage page = openPage("0000061001").get();
		assertTrue(Phone.idleUntil(() -> !broadcasts("com.skt.omp.downloader.ERROR").isEmpty(), 10000));
		// An unpaid product ends with errorCode -301.
		assertEquals(-301, broadcasts("com.skt.omp.downloader.ERROR").get(0).getIntExtra("errorCode", 0));
		Phone.idle(); // the receiver gets the broadcast on the main looper
		assertEquals("다운로드를 실패 하였습니다.", shownText(page, R.id.MB_TV_MSG));
		// The failure message stays on screen for a while first; the page then closes by itself
		// within 4 s.
		assertFalse(page.isFinishing());
		assertTrue(Phone.idleUntil(page::isFinishing, 4000));
	}
}
