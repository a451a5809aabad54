/*
 * Checks that TLDownPage, given a request type other than DL_UPGRADE, shows the no-product message
 * and then closes by itself. Phone.setUp runs first so the Downloader is bound, and the main
 * looper clock is moved forward by hand to reach the close.
 */
package com.skt.skaf.TSCINSTALL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class TLDownPageTest {

	@Before
	public void setUp() throws Exception {
		Phone.setUp();
	}

	@Test
	public void requestOtherThanUpgradeShowsNoProductAndEnds() {
		Intent intent = new Intent().putExtra("com.skt.skaf.COL.URI", "DL_SINGLE 0000012345 5".getBytes());
		ActivityController<TLDownPage> page = Robolectric.buildActivity(TLDownPage.class, intent).setup();
		// 50 ms of looper time is enough for the page to show its message popup.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));

		TextView msg = (TextView) Phone.shown(page.get(), R.id.MB_TV_MSG);
		assertEquals("다운로드를 받을 상품이 없습니다.", msg.getText().toString());

		// Moving the looper clock 3 s runs the page's delayed close, so it is finishing without
		// any user input.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertTrue(page.get().isFinishing());
	}
}
