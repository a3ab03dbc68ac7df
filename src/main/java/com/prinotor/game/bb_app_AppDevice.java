package com.prinotor.game;

import android.content.Context;
import android.os.SystemClock;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

/**
 * The app's device: clock, update rate, saved state in the activity's SharedPreferences and text
 * assets.
 */
class bb_app_AppDevice{
	bb_app_App f_app;
	int f_updateRate=60;
	public bb_app_AppDevice g_new(bb_app_App t_app){
		f_app=t_app;
		return this;
	}
	public String LoadState(){
		// The state is one string under "state". It reads as empty when nothing has been saved.
		return MonkeyGame.activity.getSharedPreferences("monkey",Context.MODE_PRIVATE).getString("state","");
	}
	public int SaveState(String t_state){
		// commit() writes synchronously, so the state is stored before this returns.
		MonkeyGame.activity.getSharedPreferences("monkey",Context.MODE_PRIVATE).edit().putString("state",t_state).commit();
		return 0;
	}
	/**
	 * Reads a UTF-8 asset; a missing one reads as an empty string.
	 */
	public String LoadString(String t_path){
		try{
			InputStream t_in=MonkeyGame.activity.getAssets().open(t_path);
			ByteArrayOutputStream t_out=new ByteArrayOutputStream();
			byte[] t_buf=new byte[4096];
			// read gives -1 at the end of the stream, which ends the loop.
			for(int t_n=t_in.read(t_buf);t_n>=0;t_n=t_in.read(t_buf)){
				t_out.write(t_buf,0,t_n);
			}
			t_in.close();
			return t_out.toString("UTF-8");
		}catch(java.io.IOException t_e){
			return "";
		}
	}
	public int MilliSecs(){
		// Uptime in milliseconds cut to int. It wraps after about 24.8 days, so compare
		// differences rather than raw values.
		return (int)SystemClock.uptimeMillis();
	}
	public int SetUpdateRate(int t_hertz){
		// This rate is the divisor of the frame delay, so it must be positive.
		f_updateRate=t_hertz;
		return 0;
	}
}
