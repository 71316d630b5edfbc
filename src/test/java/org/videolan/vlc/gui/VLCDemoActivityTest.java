/*
 * Tests VLCDemoActivity against Robolectric's shadowed Wi-Fi and connectivity services. After
 * setup the activity turns Wi-Fi on and later starts MainActivity. Pausing it before the wait
 * prevents that start. isWifiConnect tracks the Wi-Fi network state reported by
 * ConnectivityManager.
 */
package org.videolan.vlc.gui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class VLCDemoActivityTest {
	private final Context context = RuntimeEnvironment.getApplication();
	private final WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);

	@Test
	public void turnsWifiOnThenOpensMainActivity() throws Exception {
		// Wi-Fi starts off, so the assertion after setup shows that the activity enabled it.
		wifi.setWifiEnabled(false);
		VLCDemoActivity activity = Robolectric.buildActivity(VLCDemoActivity.class).setup().get();
		assertTrue(wifi.isWifiEnabled());
		// The start of MainActivity only appears after waiting and then running the queued
		// main-looper tasks.
		Thread.sleep(2000);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(MainActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pausedBeforeThePollStartsNothing() throws Exception {
		ActivityController<VLCDemoActivity> controller = Robolectric.buildActivity(VLCDemoActivity.class).setup();
		// The pause comes straight after setup, before the wait, so the pending start must not
		// happen; null means no activity was started.
		controller.pause();
		Thread.sleep(2000);
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(shadowOf(controller.get()).getNextStartedActivity());
	}

	@Test
	public void isWifiConnectFollowsTheHost() {
		// This calls create() only. The first assertion shows the result is false until a Wi-Fi
		// network is reported.
		VLCDemoActivity activity = Robolectric.buildActivity(VLCDemoActivity.class).create().get();
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		assertFalse(activity.isWifiConnect());
		// Network info marked CONNECTED for TYPE_WIFI is what flips isWifiConnect to true.
		shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
				NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
		assertTrue(activity.isWifiConnect());
	}
}
