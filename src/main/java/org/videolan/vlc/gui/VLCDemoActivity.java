/*
 * Startup screen that switches Wi-Fi on if it is off, then waits for it to come up before opening
 * MainActivity. Each resume starts a background thread that checks Wi-Fi once a second and, when
 * it is enabled, posts message 1 to a handler built in onCreate; the handler runs on the main
 * thread and starts MainActivity. The activityTimer field names the current polling thread, so
 * threads and messages from an earlier resume stop mattering. Message 2 shows a toast and finishes
 * the screen.
 */
package org.videolan.vlc.gui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.widget.Toast;

import org.prirelio.bullethd.R;

public class VLCDemoActivity extends Activity {
	public final static String TAG = "VLC/VideoPlayerActivity";
	private Handler mHandler_Activity = null;
	ConnectivityManager connManager;
	public static VLCDemoActivity instance = null;
	volatile boolean ActivityRuning;
	volatile Thread activityTimer;
	WifiManager wifiManager;
	connectWifi connectToServer;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main2);
		instance = VLCDemoActivity.this;
		wifiManager = (WifiManager) getSystemService(Context.WIFI_SERVICE);
		if (!wifiManager.isWifiEnabled()) {
			wifiManager.setWifiEnabled(true);
		}
		// The no-argument Handler binds to the looper of the calling thread, so building it here
		// in onCreate makes handleMessage run on the main thread.
		CreatMessageHander();

	}

	@Override
	protected void onResume() {
		super.onResume();
		StartActivityTimer();
		Log.i("tag", "VLCDemo onResume:");
	}

	@Override
	protected void onPause() {

		super.onPause();
		// Stops the polling loop and drops queued and later messages, so MainActivity is not
		// started after this activity has left the foreground.
		ActivityRuning = false;
		activityTimer = null;
		if (mHandler_Activity != null) {
			mHandler_Activity.removeCallbacksAndMessages(null);
		}
		Log.i("tag", "VLCDemo onPause:");
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		Log.i("tag", "onDestroy:");
	}

	public void StartActivityTimer() {
		ActivityRuning = true;
		activityTimer = new Thread(new Runnable() {
			public void run() {
				int num = 0;
				// Both checks are needed: a pause clears the flag, but a later resume sets it true
				// again, so only the thread identity test stops an older thread from running on.
				while (ActivityRuning && activityTimer == Thread.currentThread()) {
					num++;
					// Requiring num > 1 forces at least one sleep, even if Wi-Fi is already on:
					// pass one has num 1 and sleeps for a second, and pass two, with num 2, sends
					// the message.
					if (wifiManager.isWifiEnabled() && num > 1) {
						// Leaving the loop here sends message 1 at most once per resume; it carries
						// this thread, so the handler drops it once a pause or a later resume has
						// replaced the thread.
						Message msge = new Message();
						msge.what = 1;
						msge.obj = Thread.currentThread();
						if (mHandler_Activity != null) {
							mHandler_Activity.sendMessage(msge);
						}
						break;
					}
					try {
						// An interrupt is swallowed, so the loop just re-checks its conditions on
						// the next pass.
						Thread.sleep(1000);
					} catch (InterruptedException e) {

					}

				}
			}
		});
		activityTimer.start();
	}

	public void CreatMessageHander() {
		mHandler_Activity = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				switch (msg.what) {

				case 1:
					// Ignores a message whose sending thread is no longer the current timer.
					if (msg.obj != activityTimer)
						break;
					Intent intent = new Intent();
					intent.setClass(getApplicationContext(), MainActivity.class);
					startActivity(intent);
					break;

				case 2:
					Toast.makeText(VLCDemoActivity.this, getString(R.string.nofindserves),
							Toast.LENGTH_SHORT).show();
					VLCDemoActivity.this.finish();
					break;

				default:
					break;
				}

			}

		};
	}

	/**
	 * Reports whether Wi-Fi is connected to a network, which is not the same as enabled;
	 * ConnectivityManager is looked up again on each call.
	 */
	public boolean isWifiConnect() {
		NetworkInfo mWifi = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
				.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
		return mWifi.isConnected();
	}
}
