package org.videolan.vlc.gui;

import android.app.Activity;

/**
 * The screen that VLCDemoActivity opens once Wi-Fi is on.
 */
public class MainActivity extends Activity {
}
