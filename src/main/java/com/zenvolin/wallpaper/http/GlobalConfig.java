package com.zenvolin.wallpaper.http;

public class GlobalConfig {
	
	/**
	 * This starts equal to NETWORK_STATE_IDLE. It is not final and can be changed at runtime.
	 */
	public static int CURRENT_NETWORK_STATE_TYPE = -1;
	
	public static int HTTP_SOCKET_BUFFER_SIZE = 8192;
	
	/**
	 * The connection timeout is larger than the read timeout below.
	 */
	public static int HTTP_CONNECTION_TIMEOUT = 50000;    //Time out for making a connection with server
	
	public static int HTTP_SO_TIMEOUT = 40000;   		//Time out for load data from internet
	
	public static final int NETWORK_STATE_IDLE = -1;   
	
	public static final int NETWORK_STATE_WIFI = 1;
	
	public static final int NETWORK_STATE_CMNET = 2;
	
	public static final int NETWORK_STATE_CMWAP = 3;
	
	public static final int NETWORK_STATE_CTWAP = 4;
	
}
