/*
 * Child of a scene that takes the scene's size and clamps its position to the scene's viewport
 * bounds.
 */
package com.prinotor.game;

class bb_scene_Viewport extends bb_node2d_Node2d{
	public bb_scene_Viewport g_new(){
		super.g_new();
		m_setAnchorPoint(0.0f,0.0f);
		return this;
	}
	public void m_setPosition(float t_px,float t_py){
		// Reads the bounds through m_scene(), so a scene must be set before positioning.
		super.m_setPosition(bb_math.bb_math_Clamp2(t_px,m_scene().f_minViewportX,m_scene().f_maxViewportX),bb_math.bb_math_Clamp2(t_py,m_scene().f_minViewportY,m_scene().f_maxViewportY));
	}
	public void m_setScene(bb_scene_Scene t_scene_){
		super.m_setScene(t_scene_);
		m_setSize(t_scene_.m_width(),t_scene_.m_height(),true,true);
	}
}
