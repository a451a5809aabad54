/*
 * Checks how the Downloader turns an external install-result broadcast into its own: result "00"
 * becomes INSTALLED and "01" becomes ERROR with a converted code. The test sends the broadcast,
 * idles the main looper so the receiver runs, and reads the last broadcast sent.
 */
package com.skt.skaf.TSCINSTALL.downloader;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import com.skt.skaf.TSCINSTALL.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KwacInstallerReceiverTest {

	/**
	 * Each call runs Phone.setUp and sends one result broadcast; after idling, the last broadcast
	 * in the list is the receiver's reply.
	 */
	private Intent lastBroadcastAfter(String strResultCode) throws Exception {
		Application app = Phone.setUp();
		app.sendBroadcast(new Intent("org.kwac.action.INSTALL_RESULT").putExtra("PID", "0000012345")
				.putExtra("RESULT_CODE", strResultCode).putExtra("FAIL_REASON", "7"));
		Phone.idle();
		List<Intent> sent = Phone.broadcasts();
		return sent.get(sent.size() - 1);
	}

	@Test
	public void successBecomesInstalled() throws Exception {
		Intent intent = lastBroadcastAfter("00");
		assertEquals("com.skt.omp.downloader.INSTALLED", intent.getAction());
		assertEquals("0000012345", intent.getStringExtra("pid"));
		// On success the INSTALLED broadcast carries the same pid and state 6.
		assertEquals(6, intent.getIntExtra("state", 0));
	}

	@Test
	public void failureBecomesErrorWithConvertedCode() throws Exception {
		Intent intent = lastBroadcastAfter("01");
		assertEquals("com.skt.omp.downloader.ERROR", intent.getAction());
		// A failure comes back as errorCode -607 with errorType 4.
		assertEquals(-607, intent.getIntExtra("errorCode", 0));
		assertEquals(4, intent.getIntExtra("errorType", 0));
	}
}
