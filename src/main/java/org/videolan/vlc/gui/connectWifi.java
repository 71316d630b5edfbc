package org.videolan.vlc.gui;

/**
 * The server connection that VLCDemoActivity holds; nothing calls a member of it yet.
 */
public class connectWifi {
}
