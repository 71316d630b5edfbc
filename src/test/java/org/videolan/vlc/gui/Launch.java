/*
 * Simulates a device boot under Robolectric. It sets Wi-Fi from the wifi system property, opens
 * the activity named by the package's launch intent, and then follows each activity that the
 * previous one started, until none is started.
 */
package org.videolan.vlc.gui;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The start: does the device's part, here with Robolectric as the host. Run it with
 * mvn -B test -Dtest=Launch (-Dwifi=on starts with Wi-Fi on).
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void launch() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
		// When the property is unset, "on".equals is false and Wi-Fi starts off.
		wifi.setWifiEnabled("on".equals(System.getProperty("wifi")));
		System.out.println("Wi-Fi " + (wifi.isWifiEnabled() ? "on" : "off"));
		Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		while (intent != null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			Activity activity = Robolectric.buildActivity(type, intent).setup().get();
			System.out.println(type.getSimpleName() + " opened, Wi-Fi " + (wifi.isWifiEnabled() ? "on" : "off"));
			// The real-time wait lets work on other threads post to the main looper. idle() then
			// runs what is queued, which may start the next activity.
			Thread.sleep(3000);
			shadowOf(Looper.getMainLooper()).idle();
			// This returns null when nothing was started, which ends the loop.
			intent = shadowOf(activity).getNextStartedActivity();
		}
	}
}
