/*
 * Drives the Downloader service through its IDownloader binder the way an outside caller would.
 * Each test queues an e-book (RM), BTV video or MP3 request, then polls the broadcasts recorded by
 * Phone until one for that pid ends in COMPLETE or ERROR. It then checks either the saved file
 * against the same-named file in StoreServer.CATALOGUE or the errorCode extra. setUp binds once
 * per test and sets the session and storage area before any request is made.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.net.ConnectivityManager;
import android.os.IBinder;

import com.skt.skaf.TSCINSTALL.Phone;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;

import store.StoreServer;

/** E-book/RM, BTV video and MP3 content through the bound Downloader, as another caller uses it. */
@RunWith(RobolectricTestRunner.class)
public class MediaDownloadTest {

	private Application app;
	private IDownloader downloader;

	@Before
	public void setUp() throws Exception {
		app = Phone.setUp();
		downloader = bind(app);
		downloader.setSessionInfo("SESSION-1", "uid-1");
		downloader.setContentStorageArea(2); // the SD card; 1 is a second memory that this phone has not
	}

	static IDownloader bind(Application app) {
		// A one-element array holds the result because the anonymous ServiceConnection can only
		// capture effectively final locals; the callback writes into it.
		IDownloader[] bound = new IDownloader[1];
		app.bindService(new Intent(app, Downloader.class), new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				bound[0] = IDownloader.Stub.asInterface(binder);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		}, Context.BIND_AUTO_CREATE);
		// bound[0] is read only after Phone.idle, so onServiceConnected must have been delivered
		// by then, or bind returns null and every later call fails.
		Phone.idle();
		return bound[0];
	}

	/** Waits for the COMPLETE or ERROR of that product and returns it. */
	static Intent end(Application app, String pid) throws InterruptedException {
		Intent[] end = new Intent[1];
		// Each poll rescans every recorded broadcast, and the last match wins. A match needs both
		// the pid extra and an action ending in .COMPLETE or .ERROR, so other broadcasts for the
		// same pid are skipped.
		Phone.idleUntil(() -> {
			for (Intent i : Phone.broadcasts())
				if (pid.equals(i.getStringExtra("pid")) && (i.getAction().endsWith(".COMPLETE") || i.getAction().endsWith(".ERROR")))
					end[0] = i;
			return end[0] != null;
		}, 20000);
		return end[0];
	}

	static void assertSameFile(String strCatalogueFile, String strPath) throws Exception {
		// Compares byte for byte; a missing file makes readAllBytes throw, which also fails the
		// test.
		assertArrayEquals(Files.readAllBytes(new File(StoreServer.CATALOGUE, strCatalogueFile).toPath()),
				Files.readAllBytes(new File(strPath).toPath()));
	}

	/** Waits for the product's end: COMPLETE, with a copy of the catalogue file in that folder. */
	static Intent assertDownloaded(Application app, String pid, String strFolder, String strCatalogueFile) throws Exception {
		Intent complete = end(app, pid);
		assertEquals("com.skt.omp.downloader.COMPLETE", complete.getAction());
		String path = complete.getStringExtra("path");
		// The path itself is the failure message, so a wrong folder shows where the file landed.
		assertTrue(path, path.contains(strFolder));
		assertSameFile(strCatalogueFile, path);
		return complete;
	}

	@Test
	public void ebookDownloadsMetaCoverAndBook() throws Exception {
		assertTrue(downloader.requestRmDownload("0000070003", "SC01", "1", "봄날의 책", 1, 3, "HD"));
		// Here the folder argument is the full expected path, so contains also pins the file name
		// to the pid plus .epub.
		Intent complete = assertDownloaded(app, "0000070003", "/Tstore/Ebook/0000070003.epub", "ebook.epub");
		// The cover is expected beside the book, named pid + ".cov", with the bytes of the
		// catalogue's cover.png.
		assertSameFile("cover.png", new File(new File(complete.getStringExtra("path")).getParent(), "0000070003.cov").getPath());
		// Only the presence of the <IMG_URL> tag in the saved meta file is checked, not its value.
		assertTrue(new String(Files.readAllBytes(new File(complete.getStringExtra("metaFilePath")).toPath())).contains("<IMG_URL>"));
	}

	@Test
	public void unknownRmProductEndsInDescriptorError() throws Exception {
		downloader.requestRmDownload("0000070099", "SC01", "1", "없는 영상", 1, 1, "HD");
		Intent error = end(app, "0000070099");
		assertEquals("com.skt.omp.downloader.ERROR", error.getAction());
		// The default 0 of getIntExtra means a missing errorCode fails the test instead of
		// matching.
		assertEquals(-118, error.getIntExtra("errorCode", 0));
	}

	@Test
	public void mobileOnlyRequestOnADeviceWithoutMobileRadioEndsInError() throws Exception {
		ConnectivityManager cm = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
		// Setting the mobile network info to null leaves the device with no mobile network entry.
		shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, null); // a Wi-Fi-only tablet
		// Same request as the e-book test except for the fifth argument, 2 instead of 1; with no
		// mobile network, the expected end is errorCode -111.
		downloader.requestRmDownload("0000070003", "SC01", "1", "봄날의 책", 2, 3, "HD");
		assertEquals(-111, end(app, "0000070003").getIntExtra("errorCode", 0));
	}

	@Test
	public void btvVideoDownloadsWithItsType() throws Exception {
		assertTrue(downloader.requestBTVDownload("0000080006", "SC02", "CID6", "1", "바다 영상", 1, 6, "HD", "D", 40960));
		// The saved path must sit under /Tstore/Video/ and end in mp4.
		assertTrue(assertDownloaded(app, "0000080006", "/Tstore/Video/", "video.mp4").getStringExtra("path").endsWith("mp4"));
	}

	@Test
	public void btvResultOtherThanSuccessEndsInError() throws Exception {
		downloader.requestBTVDownload("0000080099", "SC02", "CID6", "1", "없는 영상", 1, 6, "HD", "D", 0);
		// The expected errorCode for this pid's BTV request is -119; compare -122 for the MP3 case
		// below.
		assertEquals(-119, end(app, "0000080099").getIntExtra("errorCode", 0));
	}

	@Test
	public void mp3Downloads() throws Exception {
		assertTrue(downloader.requestMP3Download("0000090012", "아침 노래", 1, 12, "192", 20480));
		assertDownloaded(app, "0000090012", "/Tstore/Music/", "song.mp3");
	}

	@Test
	public void mp3ResultOtherThanSuccessEndsInError() throws Exception {
		downloader.requestMP3Download("0000090099", "없는 노래", 1, 12, "192", 0);
		assertEquals(-122, end(app, "0000090099").getIntExtra("errorCode", 0));
	}
}
