/*
 * Action that applies a constant acceleration to a node's speed and position on each step, with
 * the step given in milliseconds. Optional speed and position rectangles clamp the new values.
 * Reaching or passing any edge sets a flag that stays set. While it is set, m_isDone reports
 * completion and calls the callback on every check. The bounds setters reuse an existing rectangle
 * instead of allocating a new one.
 */
package com.prinotor.game;

class bb_accelerate_AccelerateAction extends bb_action_Action{
	boolean f_hitBounds;
	boolean f_hasPosBounds;
	boolean f_hasSpeedBounds;
	float f_aX;
	float f_aY;
	bb_action_IActionCallback f_callback;
	bb_geometry_RectF f_speedBounds;
	bb_geometry_RectF f_posBounds;
	public bb_accelerate_AccelerateAction g_new( float t_aX,float t_aY,bb_action_IActionCallback t_callback ){
		super.g_new();
		this.m_init5(t_aX,t_aY);
		this.f_callback=t_callback;
		return this;
	}
	public bb_accelerate_AccelerateAction g_new2(){
		super.g_new();
		return this;
	}
	public void m_doStep( bb_node2d_Node2d t_node2d,int t_dt ){
		// Example: dt 16 gives s 0.016, so an aX of 500 adds 8 to the x speed.
		float t_s=(t_dt)/1000.0f;
		float t_vx=t_node2d.f_speed.f_x+this.f_aX*t_s;
		if(this.f_hasSpeedBounds){
			// Equality counts as a hit, so a speed that already sits on a bound ends the action at
			// the next check.
			if(t_vx<=this.f_speedBounds.f_left){
				this.f_hitBounds=true;
				t_vx=this.f_speedBounds.f_left;
			}
			if(t_vx>=this.f_speedBounds.f_right){
				this.f_hitBounds=true;
				t_vx=this.f_speedBounds.f_right;
			}
		}
		t_node2d.f_speed.f_x=t_vx;
		float t_vy=t_node2d.f_speed.f_y+this.f_aY*t_s;
		if(this.f_hasSpeedBounds){
			if(t_vy<=this.f_speedBounds.f_top){
				this.f_hitBounds=true;
				t_vy=this.f_speedBounds.f_top;
			}
			if(t_vy>=this.f_speedBounds.f_bottom){
				this.f_hitBounds=true;
				t_vy=this.f_speedBounds.f_bottom;
			}
		}
		t_node2d.f_speed.f_y=t_vy;
		// Position moves by the new, already clamped speed: px = x + vx*s.
		float t_px=t_node2d.m_x()+t_node2d.f_speed.f_x*t_s;
		if(this.f_hasPosBounds){
			if(t_px<=this.f_posBounds.f_left){
				this.f_hitBounds=true;
				t_px=this.f_posBounds.f_left;
			}
			if(t_px>=this.f_posBounds.f_right){
				this.f_hitBounds=true;
				t_px=this.f_posBounds.f_right;
			}
		}
		float t_py=t_node2d.m_y()+t_node2d.f_speed.f_y*t_s;
		if(this.f_hasPosBounds){
			if(t_py<=this.f_posBounds.f_top){
				this.f_hitBounds=true;
				t_py=this.f_posBounds.f_top;
			}
			if(t_py>=this.f_posBounds.f_bottom){
				this.f_hitBounds=true;
				t_py=this.f_posBounds.f_bottom;
			}
		}
		t_node2d.m_setPosition(t_px,t_py);
	}
	public void m_init5( float t_aX,float t_aY ){
		// Clears the hit flag and both bounds flags, so bounds must be set again after this runs.
		this.f_hitBounds=false;
		this.f_hasPosBounds=false;
		this.f_hasSpeedBounds=false;
		this.f_aX=t_aX;
		this.f_aY=t_aY;
	}
	public boolean m_isDone( bb_node2d_Node2d t_node2d,int t_dt ){
		// The flag is never cleared here, so the callback fires again on each later check.
		if(this.f_hitBounds && this.f_callback!=null){
			this.f_callback.m_onActionComplete(this,t_node2d);
		}
		return this.f_hitBounds;
	}
	public void m_setPositionBounds( float t_left,float t_top,float t_right,float t_bottom ){
		if(this.f_posBounds==null){
			this.f_posBounds=new bb_geometry_RectF().g_new2(t_left,t_top,t_right,t_bottom);
		}else{
			this.f_posBounds.m_set(t_left,t_top,t_right,t_bottom);
		}
		this.f_hasPosBounds=true;
	}
	public void m_setSpeedBounds( float t_left,float t_top,float t_right,float t_bottom ){
		if(this.f_speedBounds==null){
			this.f_speedBounds=new bb_geometry_RectF().g_new2(t_left,t_top,t_right,t_bottom);
		}else{
			this.f_speedBounds.m_set(t_left,t_top,t_right,t_bottom);
		}
		this.f_hasSpeedBounds=true;
	}
}
