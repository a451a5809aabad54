/*
 * Checks which panel TLMainPage shows after asking the store whether the device and the client are
 * supported. It covers a missing or older client against a same or newer one, leaving mid-query,
 * the run button, a catalogue without the client, and a server error. open() builds the page and
 * drives the main looper until the query panel is hidden or an alert appears. Tests that change
 * the server swap it with Phone.serve or set failWith, and restore it in finally, because the
 * server is shared.
 */
package com.skt.skaf.TSCINSTALL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.skt.skaf.shared.finals.TLUtility;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowProcess;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;

import store.StoreServer;

@RunWith(RobolectricTestRunner.class)
public class TLMainPageTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
	}

	/** Opens the launcher screen and waits until the query panel is gone or an alert shows. */
	private TLMainPage open() throws Exception {
		TLMainPage page = Robolectric.buildActivity(TLMainPage.class).setup().get();
		// Right after setup the query panel is showing, because the answer comes back
		// asynchronously.
		assertEquals(View.VISIBLE, page.findViewById(R.id.TI_LL_PROT).getVisibility());
		Phone.idleUntil(() -> page.findViewById(R.id.TI_LL_PROT).getVisibility() != View.VISIBLE
				|| ShadowAlertDialog.getLatestAlertDialog() != null, 20000);
		return page;
	}

	private static String visiblePanel(TLMainPage page) {
		// The install panel is checked before run; when neither panel shows, the page is still in
		// its query state.
		if (page.findViewById(R.id.TI_LL_INSTALL).getVisibility() == View.VISIBLE)
			return "install";
		if (page.findViewById(R.id.TI_LL_RUN).getVisibility() == View.VISIBLE)
			return "run";
		return "query";
	}

	private static String alertMessage() {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
	}

	@Test
	public void clientNotInstalledOffersInstallAndKeepsTheDeviceCode() throws Exception {
		assertEquals("install", visiblePanel(open()));
		assertEquals("RB01", TLUtility.getModelCode()); // models.txt: robolectric -> RB01
	}

	@Test
	public void olderClientOffersInstallAndSameOrNewerOffersRun() throws Exception {
		// Each open() builds a new page that reads the installed version again: 3.9 offers
		// install, while 4.0 and 5.0 offer run.
		Phone.install(Phone.CLIENT, "3.9");
		assertEquals("install", visiblePanel(open()));

		Phone.install(Phone.CLIENT, "4.0");
		assertEquals("run", visiblePanel(open()));

		Phone.install(Phone.CLIENT, "5.0");
		assertEquals("run", visiblePanel(open()));
	}

	@Test
	public void leavingDuringTheQueryShowsNothingAfterwards() throws Exception {
		// The page is destroyed before the answer arrives; after 3 s of looping, no alert may
		// appear.
		Robolectric.buildActivity(TLMainPage.class).setup().pause().stop().destroy();
		Phone.idleUntil(() -> false, 3000); // the query ends and its answer is posted
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void runStartsTheClient() throws Exception {
		Phone.install(Phone.CLIENT, "4.0");
		TLMainPage page = open();
		page.findViewById(R.id.TI_BT_RUN).performClick();

		Intent started = shadowOf(page).getNextStartedActivity();
		assertEquals(Phone.CLIENT, started.getComponent().getPackageName());
		// The run button starts the launcher activity that Phone.install registered for the
		// client.
		assertEquals(Phone.CLIENT + ".A000Z00040", started.getComponent().getClassName());
	}

	@Test
	public void catalogueWithoutClientSaysNotSupportedAndEnds() throws Exception {
		// A temporary catalogue: the same files, but products.txt without the client's line.
		Path dir = Files.createTempDirectory("catalogue");
		for (String name : new String[] { "models.txt", "client.apk", "paid.apk" })
			Files.copy(new File(StoreServer.CATALOGUE, name).toPath(), dir.resolve(name));
		List<String> products = Files.readAllLines(new File(StoreServer.CATALOGUE, "products.txt").toPath()).stream()
				.filter(line -> !line.contains("A000Z00040")).collect(Collectors.toList());
		Files.write(dir.resolve("products.txt"), products);
		// serve points the proxy at this server; the next test's setUp points it back to the
		// shared store.
		StoreServer server = Phone.serve(new StoreServer(dir.toFile()));
		try {
			open();
			assertEquals("아직 Tstore를 지원하는 모델이 아닙니다.", alertMessage());
			// After the alert has been shown for 1.7 s of looping, the app must have killed its
			// own process.
			Phone.idleUntil(() -> false, 1700);
			assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
		} finally {
			server.stop();
		}
	}

	@Test
	public void failingServerSaysQueryFailed() throws Exception {
		// failWith(500) makes the shared store fail every request, and it is reset in finally so
		// later tests get normal answers.
		Phone.store().failWith(500);
		try {
			open();
			assertEquals("Tstore 지원 여부 조회에 실패하였습니다.", alertMessage());
		} finally {
			Phone.store().failWith(0);
		}
	}
}
