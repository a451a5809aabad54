/*
 * Runs the app as if opened from the launcher and prints each screen state to standard output
 * instead of asserting anything. It opens the manifest's launcher activity and, if Install is
 * offered, clicks it. It then follows the started download page, printing state and percent
 * changes until the page closes. Next it plays the installer and shows the launcher screen again.
 * Phone.setUp must come first, and the store's smaller chunk size is set before any download
 * starts.
 */
package com.skt.skaf.TSCINSTALL;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import static org.robolectric.Shadows.shadowOf;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start: runs the app under Robolectric against the stand-in store server, as the launcher
 * opens it, and prints what the screen shows. Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		Phone.setUp();
		Phone.store().setChunk(2048); // slow enough to watch the progress
		Activity screen = showLauncherScreen();
		// When the Install button is not shown, for example because a run panel or an alert
		// appeared instead, the run ends after the first printout.
		if (!screen.findViewById(R.id.TI_BT_INSTALL).isShown())
			return;

		System.out.println("Click: " + ((Button) screen.findViewById(R.id.TI_BT_INSTALL)).getText());
		screen.findViewById(R.id.TI_BT_INSTALL).performClick();
		Intent open = shadowOf(screen).getNextStartedActivity();
		// Whatever activity the click started is built from its class name, without assuming which
		// page it is.
		Class<? extends Activity> cls = Class.forName(open.getComponent().getClassName()).asSubclass(Activity.class);
		Activity page = Robolectric.buildActivity(cls, open).setup().get();
		System.out.println("Download page: " + open.getComponent().getShortClassName());
		Phone.idleUntil(() -> Phone.shown(page, R.id.SD_TV_STATE) != null, 5000);
		TextView state = (TextView) Phone.shown(page, R.id.SD_TV_STATE);
		TextView percent = (TextView) Phone.shown(page, R.id.SD_TV_PERCENT);
		// A one-element array, because the lambda can only capture effectively final variables. It
		// holds the last printed line so that only changes are printed.
		String[] last = { "" };
		Phone.idleUntil(() -> {
			TextView message = (TextView) Phone.shown(page, R.id.MB_TV_MSG);
			// The state, the percent and any popup message are joined into one line, so a change
			// in any of them prints once.
			String now = state.getText() + " " + percent.getText() + " " + (message == null ? "" : message.getText());
			if (!now.trim().isEmpty() && !now.equals(last[0]))
				System.out.println("  " + (last[0] = now).trim());
			return page.isFinishing();
		}, 60000);
		System.out.println("Download page closed");

		Intent[] view = new Intent[1];
		// The installer may start a moment after the page closes, so the test waits up to 10 s for
		// its VIEW intent.
		Phone.idleUntil(() -> (view[0] = Phone.playInstaller()) != null, 10000);
		System.out.println("Installer: " + (view[0] == null ? "not started" : "installed " + view[0].getData().getLastPathSegment()));
		// Prints the launcher screen again, so the panel shown after installation can be seen.
		showLauncherScreen();
	}


	/** Opens the manifest's MAIN/LAUNCHER activity and prints it once the query has ended. */
	private Activity showLauncherScreen() throws Exception {
		// The launch intent is resolved from the manifest, so this follows whichever activity the
		// manifest marks as the launcher.
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(cls, launch).setup().get();
		System.out.println("Launcher screen: " + launch.getComponent().getShortClassName());
		// The query is over once its panel is hidden or an alert has appeared; a 20 s limit stops
		// the wait.
		Phone.idleUntil(() -> screen.findViewById(R.id.TI_LL_PROT).getVisibility() != View.VISIBLE
				|| ShadowAlertDialog.getLatestAlertDialog() != null, 20000);
		print(screen);
		return screen;
	}

	private static void print(Activity screen) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			TextView message = dialog.findViewById(android.R.id.message);
			// The title view is looked up by the platform's alertTitle id, because AlertDialog
			// exposes no public id for it.
			System.out.println("Dialog: " + ((TextView) dialog.findViewById(
					screen.getResources().getIdentifier("alertTitle", "id", "android"))).getText()
					+ " / " + message.getText());
		}
		// Each row pairs a panel id with its button id, where 0 means the panel has no button, as
		// the query panel does.
		int[][] panels = { { R.id.TI_LL_PROT, 0 }, { R.id.TI_LL_INSTALL, R.id.TI_BT_INSTALL }, { R.id.TI_LL_RUN, R.id.TI_BT_RUN } };
		String[] names = { "query", "install", "run" };
		for (int i = 0; i < panels.length; i++)
			if (screen.findViewById(panels[i][0]).getVisibility() == View.VISIBLE)
				System.out.println("Panel: " + names[i] + (panels[i][1] == 0 ? ""
						: ", button \"" + ((Button) screen.findViewById(panels[i][1])).getText() + "\""));
	}
}
