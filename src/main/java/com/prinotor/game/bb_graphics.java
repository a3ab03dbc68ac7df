/*
 * Static drawing calls that all work on one shared graphics context: its target bitmap is the back
 * buffer and its canvas holds the transform. Transforms stack on that canvas, so every PushMatrix
 * or PushNode needs a matching PopMatrix. Colour and alpha are fields on the context that later
 * drawing reads, and images are decoded from assets and drawn stretched with the context's image
 * paint.
 */
package com.prinotor.game;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.RectF;

import java.io.InputStream;

/**
 * Drawing onto the back buffer through the context's canvas.
 */
class bb_graphics{
	static bb_graphics_GraphicsContext bb_graphics_context;
	static Object bb_graphics_device;
	static Object bb_graphics_renderDevice;
	public static int bb_graphics_DeviceWidth(){
		// Both sizes come from the back buffer, which onSizeChanged remakes at the view's size.
		return bb_graphics_context.f_target.getWidth();
	}
	public static int bb_graphics_DeviceHeight(){
		return bb_graphics_context.f_target.getHeight();
	}
	/**
	 * Decodes an image from the game's assets; a missing file gives null.
	 */
	public static bb_graphics_Image bb_graphics_LoadImage(String t_path,int t_frames,int t_flags){
		try{
			InputStream t_in=MonkeyGame.activity.getAssets().open(bb_data.bb_data_FixDataPath(t_path));
			Bitmap t_bitmap=BitmapFactory.decodeStream(t_in);
			t_in.close();
			return new bb_graphics_Image().g_new(new gxtkSurface(t_bitmap),0,0,t_bitmap.getWidth(),t_bitmap.getHeight());
		}catch(java.io.IOException t_e){
			return null;
		}
	}
	public static int bb_graphics_PushMatrix(){
		bb_graphics_context.f_canvas.save();
		return 0;
	}
	public static int bb_graphics_PopMatrix(){
		bb_graphics_context.f_canvas.restore();
		return 0;
	}
	public static int bb_graphics_Translate(float t_x,float t_y){
		bb_graphics_context.f_canvas.translate(t_x,t_y);
		return 0;
	}
	/**
	 * Turns counter-clockwise on the screen, as bb_geometry_Matrix.m_rotate does.
	 */
	public static int bb_graphics_Rotate(float t_angle){
		bb_graphics_context.f_canvas.rotate(-t_angle);
		return 0;
	}
	public static int bb_graphics_Scale(float t_x,float t_y){
		bb_graphics_context.f_canvas.scale(t_x,t_y);
		return 0;
	}
	/**
	 * Pushes the matrix and moves into a node's local box, as bb_node2d_Node2d.m_draw does.
	 */
	public static int bb_graphics_PushNode(bb_node2d_Node2d t_node){
		bb_graphics_PushMatrix();
		bb_graphics_Translate(t_node.m_x(),t_node.m_y());
		bb_graphics_Rotate(t_node.m_angle());
		// The anchor shift puts the node's anchor point on x,y: a 100x40 node anchored at 0.5,0.5
		// shifts by -50,-20 after the rotation, so it turns about its centre.
		bb_graphics_Translate(-t_node.m_width()*t_node.m_anchorX(),-t_node.m_height()*t_node.m_anchorY());
		return 0;
	}
	public static int bb_graphics_SetColor(int[] t_color){
		// Reads only entries 0 to 2, as red, green and blue; alpha stays as SetAlpha left it.
		bb_graphics_context.f_red=t_color[0];
		bb_graphics_context.f_green=t_color[1];
		bb_graphics_context.f_blue=t_color[2];
		return 0;
	}
	public static float bb_graphics_GetAlpha(){
		return bb_graphics_context.f_alpha;
	}
	public static int bb_graphics_SetAlpha(float t_alpha){
		bb_graphics_context.f_alpha=t_alpha;
		return 0;
	}
	/**
	 * Draws the image stretched to the given box.
	 */
	public static int bb_graphics_DrawImageRect(bb_graphics_Image t_image,float t_x,float t_y,float t_width,float t_height){
		bb_graphics_context.f_canvas.drawBitmap(t_image.f_surface.f_bitmap,t_image.f_rect,new RectF(t_x,t_y,t_x+t_width,t_y+t_height),bb_graphics_context.m_ImagePaint());
		return 0;
	}
}
