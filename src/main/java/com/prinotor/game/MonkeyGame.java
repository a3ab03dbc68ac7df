/*
 * Connects the activity's lifecycle and input to the game's shared static state. The activity and
 * view sit in static fields, through which the device, audio, font and graphics code reach assets,
 * preferences and the cache. Touches and the back key go straight to bb_input.
 */
package com.prinotor.game;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.googleplay.billing_v3.util.IabHelper;

/**
 * The Android start: runs bbInit and bbMain, creates the app once the view has its size, then
 * updates and renders it on the main thread at the app's update rate into a back buffer that the
 * view shows.
 */
public class MonkeyGame extends Activity {
	static MonkeyGame activity;
	static View view;
	IabHelper mIabHelper;
	Handler mHandler;
	boolean mCreated;
	boolean mRunning;

	Runnable mFrame=new Runnable(){
		public void run(){
			// After onDestroy clears mRunning, a frame already due neither runs nor posts another.
			if(!mRunning) return;
			bb_app.bb_app_device.f_app.m_OnUpdate();
			bb_input.bb_input_EndUpdate();
			// The save and restore drop any transform the render leaves behind.
			bb_graphics.bb_graphics_context.f_canvas.save();
			bb_app.bb_app_device.f_app.m_OnRender();
			bb_graphics.bb_graphics_context.f_canvas.restore();
			view.invalidate();
			// The delay is in whole milliseconds: 60 Hz gives 1000/60 = 16 ms, slightly faster
			// than the rate, and a rate of 0 throws ArithmeticException.
			mHandler.postDelayed(this,1000/bb_app.bb_app_device.f_updateRate);
		}
	};

	class GameView extends View {
		GameView(Context context){
			super(context);
		}
		protected void onSizeChanged(int w,int h,int oldw,int oldh){
			bb_graphics.bb_graphics_context.m_SetTarget(Bitmap.createBitmap(w,h,Bitmap.Config.ARGB_8888));
			// Only the first size creates the app and starts the loop, so OnCreate already sees a
			// real size.
			if(!mCreated){
				mCreated=true;
				bb_app.bb_app_device.f_app.m_OnCreate();
				mRunning=true;
				mHandler.post(mFrame);
			}
		}
		protected void onDraw(Canvas canvas){
			canvas.drawBitmap(bb_graphics.bb_graphics_context.f_target,0,0,null);
		}
		public boolean onTouchEvent(MotionEvent event){
			bb_input.bb_input_OnTouch(event.getActionMasked(),event.getX(),event.getY());
			return true;
		}
	}

	protected void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		activity=this;
		mHandler=new Handler(Looper.getMainLooper());
		view=new GameView(this);
		setContentView(view);
		// Touches and keys of an earlier activity are dropped.
		bb_input.bb_input_touchDown=0;
		bb_input.bb_input_EndUpdate();
		bb_.bbInit();
		bb_.bbMain();
	}

	protected void onPause(){
		super.onPause();
		// Before creation, pause and resume reach no app.
		if(mCreated) bb_app.bb_app_device.f_app.m_OnSuspend();
	}

	protected void onResume(){
		super.onResume();
		if(mCreated) bb_app.bb_app_device.f_app.m_OnResume();
	}

	protected void onDestroy(){
		mRunning=false;
		mHandler.removeCallbacks(mFrame);
		super.onDestroy();
	}

	public boolean onKeyDown(int keyCode,KeyEvent event){
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// Back becomes key code 27 and is consumed, so the activity stays open.
			bb_input.bb_input_OnKey(27);
			return true;
		}
		return super.onKeyDown(keyCode,event);
	}
}
