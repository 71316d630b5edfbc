/*
 * Fetches a URL with HTTP GET and searches the returned text for tagged values. getInput does the
 * request and returns the body as a string, or null on error. Both sendCmd overloads and
 * getTheStateValue call it once per call, so every check makes a new request. No state is kept
 * between calls.
 */
package org.videolan.vlc.gui;

import android.util.Log;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

public class explorer_define_main {
	/*send a ex cmd*/
	public boolean sendCmd(String order,String cmd) {
		boolean state = false;
		String command = getInput(order);
		if (command != null) {
			int startCmdIndex = command.indexOf("<Cmd>");
			int endCmdIndex = command.indexOf("</Cmd>");
			if ((startCmdIndex >= 0) && (endCmdIndex >= 0)) {
				// Only the first Cmd block is searched, and the match is a plain substring test,
				// so cmd "Play" also matches "<Cmd>PlayAll</Cmd>".
				String sub_command = command.substring(startCmdIndex,endCmdIndex);
				if (sub_command.contains(cmd))
					state = true;
			}
		}
		return state;
	}

	/**
	 * True when the fetch worked and the body holds both Cmd markers; what the block contains is
	 * not checked.
	 */
	public boolean sendCmd(String order) {
		boolean state = false;
		String command = getInput(order);
		if (command != null) {
			int startCmdIndex = command.indexOf("<Cmd>");
			int endCmdIndex = command.indexOf("</Cmd>");
			if ((startCmdIndex >= 0) && (endCmdIndex >= 0))
				state = true;
		}
		return state;
	}

	/*get the value from the order cmd*/
	public double getTheStateValue(String order,String cmd,String state) {
		// 255.1 comes back when the fetch fails, the Cmd block or the state tag is missing, or the
		// value is empty, and callers cannot tell these cases apart.
		double theValue = 255.1;
		String command = getInput(order);
		String cmdFlagStart = "<Cmd>"+cmd+"</Cmd>";
		String tempState = "<"+state+">";
		if((command!=null) && (command.indexOf(cmdFlagStart)>=0)){
			// Cutting the text at the Cmd block means the state tag found next is the first one
			// after that block.
			command = command.substring(command.indexOf(cmdFlagStart), command.length());
			if(command.indexOf(tempState)>=0){
				command = command.substring(command.indexOf(tempState), command.length());
				if((command.indexOf(">")>=0)&&(command.indexOf("</"+state+">")>=0)){
					// Example: with "<Cmd>X</Cmd><Vol>42</Vol>" and state "Vol", this keeps ">42",
					// and the next step keeps "42" and parses it to 42.0. Text that is not a
					// number throws NumberFormatException, which is not caught here.
					command = command.substring(command.indexOf(">"), command.indexOf("</"+state+">"));
					if((command.lastIndexOf(">")>=0)&&((command.lastIndexOf(">")+1)<command.length())){
						command = command.substring(command.lastIndexOf(">")+1, command.length());
						theValue = Double.valueOf(command);
					}
				}
			}
		}
		return theValue;
	}

	/**
	 * Issues a GET and returns the whole body, or null on any exception. Only a 5 s connect
	 * timeout is set. The body is decoded with the platform default charset.
	 */
	public String getInput(String order){
	    String totalString; 
	    HttpURLConnection conn = null;
	    try {
			Log.i("tag","getInput start1");
	    	URL url = new URL(order);
			Log.i("tag","getInput start2");
	        conn = (HttpURLConnection)url.openConnection();
	        if(conn == null){
				Log.i("tag","getInput str null");
	            totalString = null;
	        }else{
				Log.i("tag","getInput str not null");
	            conn.setDoInput(true);
	            conn.setConnectTimeout(5000);
	            conn.setRequestMethod("GET");
	            conn.setRequestProperty("accept", "*/*");
	            conn.getRequestProperty("location");
	            conn.getResponseCode();
	            conn.connect();
	            InputStream inputStream = conn.getInputStream();
	            /*Read content form the inputstream*/
	            InputStreamReader reader = new InputStreamReader(inputStream);
	            char[] buffer= new char[1024];
	            totalString = "";
	            int bytesRead = 0;
	            // Reads up to 1024 chars at a time and appends each chunk; read returns -1 at the
	            // end of the stream, which ends the loop.
	            while((bytesRead = reader.read(buffer,0,buffer.length)) > 0){
	                totalString += new String(buffer,0,bytesRead);
	                try {
	                    // Pauses 1 ms between chunks; an interrupt is ignored.
	                    Thread.sleep(1);
	                } catch (InterruptedException e) {

	                }
	            }
	            conn.disconnect();
	            inputStream.close();
	        }
	    } catch (Exception e) {
			Log.i("tag","getInput str error");
			// Disconnecting also releases the input stream, if it was opened.
			if (conn != null)
				conn.disconnect();
	        return null;
	    }
	    return totalString;
	}
}
