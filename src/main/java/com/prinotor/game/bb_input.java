/*
 * Keeps one touch point and per-key hit counts in statics that the view callbacks write and game
 * code reads. bb_input_EndUpdate must run after each update so that hits count only that update's
 * presses.
 */
package com.prinotor.game;

import android.view.MotionEvent;

/**
 * Touch and key state from the view; hits count the presses since the last update.
 */
class bb_input{
	static Object bb_input_device;
	static int bb_input_touchHit;
	static int bb_input_touchDown;
	static float bb_input_touchX;
	static float bb_input_touchY;
	static int[] bb_input_keyHit=new int[256];
	public static void bb_input_OnTouch(int t_action,float t_x,float t_y){
		bb_input_touchX=t_x;
		bb_input_touchY=t_y;
		if(t_action==MotionEvent.ACTION_DOWN){
			bb_input_touchDown=1;
			bb_input_touchHit+=1;
		}else if(t_action==MotionEvent.ACTION_UP || t_action==MotionEvent.ACTION_CANCEL){
			bb_input_touchDown=0;
		}
	}
	public static void bb_input_OnKey(int t_key){
		// t_key must be 0..255, or indexing the 256-slot array throws.
		bb_input_keyHit[t_key]+=1;
	}
	public static void bb_input_EndUpdate(){
		bb_input_touchHit=0;
		java.util.Arrays.fill(bb_input_keyHit,0);
	}
	public static int bb_input_JoyHit(int t_button,int t_unit){
		return 0;
	}
	public static int bb_input_KeyHit(int t_key){
		return bb_input_keyHit[t_key];
	}
	public static int bb_input_TouchDown(int t_index){
		// Only touch index 0 is tracked; any other index reads as not down and not hit.
		return t_index==0?bb_input_touchDown:0;
	}
	public static int bb_input_TouchHit(int t_index){
		return t_index==0?bb_input_touchHit:0;
	}
	public static float bb_input_TouchX(int t_index){
		// The index is ignored, and the last position is kept after release.
		return bb_input_touchX;
	}
	public static float bb_input_TouchY(int t_index){
		return bb_input_touchY;
	}
}
