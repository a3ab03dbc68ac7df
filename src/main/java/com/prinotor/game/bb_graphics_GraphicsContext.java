package com.prinotor.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;

/**
 * Drawing state: the back buffer and its canvas, the current colour and alpha.
 */
class bb_graphics_GraphicsContext{
	Bitmap f_target;
	Canvas f_canvas;
	Paint f_paint=new Paint(Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG);
	int f_red=255;
	int f_green=255;
	int f_blue=255;
	float f_alpha=1.0f;
	public bb_graphics_GraphicsContext g_new(){
		return this;
	}
	public void m_SetTarget(Bitmap t_target){
		f_target=t_target;
		f_canvas=new Canvas(t_target);
	}
	/**
	 * A paint that multiplies an image's colours by the current colour and its alpha by the
	 * current alpha.
	 */
	public Paint m_ImagePaint(){
		// Full white needs no filter. Otherwise each channel is scaled by colour/255, so red 128
		// roughly halves an image's red.
		f_paint.setColorFilter(f_red==255 && f_green==255 && f_blue==255?null:new LightingColorFilter(0xff000000|(f_red<<16)|(f_green<<8)|f_blue,0));
		// The cast truncates, so alpha 0.5 gives 127.
		f_paint.setAlpha((int)(f_alpha*255.0f));
		return f_paint;
	}
}
