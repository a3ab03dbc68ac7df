/*
 * Describes an image as a sub-rectangle of a shared surface, so grabbing a part makes a new
 * rectangle on the same surface.
 */
package com.prinotor.game;

import android.graphics.Rect;

/**
 * A rectangle of a surface.
 */
class bb_graphics_Image{
	static int g_DefaultFlags;
	gxtkSurface f_surface;
	Rect f_rect;
	public bb_graphics_Image g_new(gxtkSurface t_surface,int t_x,int t_y,int t_width,int t_height){
		f_surface=t_surface;
		f_rect=new Rect(t_x,t_y,t_x+t_width,t_y+t_height);
		return this;
	}
	public int m_Width(){
		return f_rect.width();
	}
	public int m_Height(){
		return f_rect.height();
	}
	public bb_graphics_Image m_GrabImage(int t_x,int t_y,int t_width,int t_height,int t_frames,int t_flags){
		// Offsets count from this image's corner. For example, grabbing at (2,3) from an image at
		// (10,20) starts at (12,23). t_frames and t_flags do not change the result.
		return new bb_graphics_Image().g_new(f_surface,f_rect.left+t_x,f_rect.top+t_y,t_width,t_height);
	}
}
