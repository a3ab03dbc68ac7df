/*
 * Base scene that fills the device screen, acts as its own scene root and owns a viewport child
 * whose position scrolls everything it draws.
 */
package com.prinotor.game;

class bb_scene_Scene extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver{
	bb_collections_ArrayList2 f__inputReceiverStack=new bb_collections_ArrayList2().g_new();
	bb_scene_Viewport f_viewport=null;
	/**
	 * These are the viewport clamp bounds, and the defaults leave it practically unclamped.
	 */
	float f_minViewportX=-999999.0f;
	float f_maxViewportX=999999.0f;
	float f_minViewportY=-999999.0f;
	float f_maxViewportY=999999.0f;
	public bb_scene_Scene g_new(){
		super.g_new();
		m_setSize(bb_graphics.bb_graphics_DeviceWidth(),bb_graphics.bb_graphics_DeviceHeight(),false,true);
		m_setAnchorPoint(0.0f,0.0f);
		m_setPosition(0.0f,0.0f);
		m_setScene(this);
		f_viewport=new bb_scene_Viewport().g_new();
		m_addChild2(f_viewport,999999);
		f_viewport.m_setPosition(0.0f,0.0f);
		return this;
	}
	public void m_init(){}
	public boolean m_onPause(){
		return true;
	}
	public boolean m_onResume(){
		return true;
	}
	public void m_onLayoutChanged(){
	}
	public void m_onDestroy(){
	}
	public void m_draw(){
		// Negating the viewport position moves content against the viewport, and the second
		// translate puts the matrix back for later drawing.
		bb_graphics.bb_graphics_Translate(-f_viewport.m_x(),-f_viewport.m_y());
		super.m_draw();
		bb_graphics.bb_graphics_Translate(f_viewport.m_x(),f_viewport.m_y());
	}
	public boolean m_receiveInput(){
		boolean t_captured=false;
		if(f__inputReceiverStack.m_Size()>0){
			// Returns true whenever any receiver exists, whatever that receiver itself returns.
			f__inputReceiverStack.m_GetLast().m_receiveInput();
			t_captured=true;
		}
		return t_captured;
	}
}
