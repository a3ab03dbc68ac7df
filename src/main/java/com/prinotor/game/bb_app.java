/*
 * Static wrappers that forward to the shared bb_app_device, which must be set before any call;
 * LoadString first passes the path through bb_data_FixDataPath.
 */
package com.prinotor.game;

class bb_app{
	static bb_app_AppDevice bb_app_device;
	public static String bb_app_LoadState(){
		return bb_app_device.LoadState();
	}
	public static String bb_app_LoadString( String t_path ){
		return bb_app_device.LoadString(bb_data.bb_data_FixDataPath(t_path));
	}
	public static int bb_app_Millisecs(){
		return bb_app_device.MilliSecs();
	}
	public static int bb_app_SaveState( String t_state ){
		return bb_app_device.SaveState(t_state);
	}
	public static int bb_app_SetUpdateRate( int t_hertz ){
		return bb_app_device.SetUpdateRate(t_hertz);
	}
}
