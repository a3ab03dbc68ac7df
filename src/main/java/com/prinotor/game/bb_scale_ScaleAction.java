/*
 * Animates a node from the size it has when the action is built to that size times a final scale,
 * over a fixed time with a chosen tween. m_doStep adds elapsed time and applies the tweened
 * factor. When the time has passed, m_isDone snaps to the exact final scale and notifies the
 * optional callback.
 */
package com.prinotor.game;

// Scaling action, used for example for scaling the popup up and back down
class bb_scale_ScaleAction extends bb_action_Action{
	/**
	 * Captured in m_init2, so every step scales from the starting size instead of compounding on
	 * the current one.
	 */
	float f__startWidth=.0f;
	float f__startHeight=.0f;
	float f__finalScale=.0f;
	int f__timeMs=0;
	bb_action_IActionCallback f__callbackReceiver=null;
	int f__tween=0;
	int f__elapsedTime=0;
	
	public bb_scale_ScaleAction g_new(bb_node2d_Node2d node,float finalScale,int timeMs,bb_action_IActionCallback callback,int tween){
		super.g_new();
		m_init2(node,finalScale,timeMs,callback,tween);
		return this;
	}
	public bb_scale_ScaleAction g_new2(){
		super.g_new();
		return this;
	}
	public void m_doStep(bb_node2d_Node2d node,int timeMs){
		f__elapsedTime+=timeMs;
		// The factor starts at 1 and changes by finalScale - 1, so a final scale of 10 runs from 1
		// to 10 over f__timeMs.
		float s=bb_tweening.bb_tweening_Tweening(f__tween,f__elapsedTime, 1, f__finalScale-1, f__timeMs);
		// A non-positive factor would give a zero or negative size, so it is held at 0.001.
		if (s<=.0f) s = .001f;
		m_setScale(node, s);
	}
	public void m_init2(bb_node2d_Node2d node,float finalScale,int timeMs,bb_action_IActionCallback callback,int tween){
		f__startWidth=node.m_width();
		f__startHeight=node.m_height();
		f__finalScale=finalScale;
		f__timeMs=timeMs;
		f__callbackReceiver=callback;
		f__tween=tween;
		f__elapsedTime=0;
	}
	public boolean m_isDone(bb_node2d_Node2d node,int timeMs){
		boolean retVal=false;
		if(f__elapsedTime>=f__timeMs){
			m_setScale(node, f__finalScale);
			if(f__callbackReceiver!=null) f__callbackReceiver.m_onActionComplete(this, node);
			retVal=true;

		}
		return retVal;
	}
	public void m_setScale(bb_node2d_Node2d node,float scale){
		node.m_setSize(f__startWidth*scale, f__startHeight*scale,true,true);
	}
}
