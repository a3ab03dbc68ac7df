/*
 * Holds a rectangle as four edge coordinates; g_new2 and m_set store them as given, unordered and
 * unchecked.
 */
package com.prinotor.game;

class bb_geometry_RectF
{
	float f_left = 0.0f;
	float f_top = 0.0f;
	float f_right = 0.0f;
	float f_bottom = 0.0f;
	public bb_geometry_RectF g_new2(float left,float top,float right,float bottom){
		m_set(left,top,right,bottom);
		return this;
	}
	public void m_set(float left,float top,float right,float bottom){
		f_left = left;
		f_top = top;
		f_right = right;
		f_bottom = bottom;
	}
}
