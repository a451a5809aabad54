package com.skt.skaf.TSCINSTALL;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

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
		showLauncherScreen();
	}

	/** Opens the manifest's MAIN/LAUNCHER activity and prints it once the query has ended. */
	private Activity showLauncherScreen() throws Exception {
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
		Class<? extends Activity> cls = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
		Activity screen = Robolectric.buildActivity(cls, launch).setup().get();
		System.out.println("Launcher screen: " + launch.getComponent().getShortClassName());
		Phone.idleUntil(() -> screen.findViewById(R.id.TI_LL_PROT).getVisibility() != View.VISIBLE
				|| ShadowAlertDialog.getLatestAlertDialog() != null, 20000);
		print(screen);
		return screen;
	}

	private static void print(Activity screen) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			TextView message = dialog.findViewById(android.R.id.message);
			System.out.println("Dialog: " + ((TextView) dialog.findViewById(
					screen.getResources().getIdentifier("alertTitle", "id", "android"))).getText()
					+ " / " + message.getText());
		}
		int[][] panels = { { R.id.TI_LL_PROT, 0 }, { R.id.TI_LL_INSTALL, R.id.TI_BT_INSTALL }, { R.id.TI_LL_RUN, R.id.TI_BT_RUN } };
		String[] names = { "query", "install", "run" };
		for (int i = 0; i < panels.length; i++)
			if (screen.findViewById(panels[i][0]).getVisibility() == View.VISIBLE)
				System.out.println("Panel: " + names[i] + (panels[i][1] == 0 ? ""
						: ", button \"" + ((Button) screen.findViewById(panels[i][1])).getText() + "\""));
	}
}
