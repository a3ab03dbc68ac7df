/*
 * Moves, grows, spins and fades one particle each update using per-dt-unit rates set by its
 * emitter. It retires once its lifespan passes or its size or alpha would reach zero.
 */
package com.prinotor.game;

class bb_particles_Particle extends bb_sprite_Sprite{
	bb_particles_Emitter f_emitter=null;
	float f_growthX=.0f;
	float f_growthY=.0f;
	int f_elapsed=0;
	int f_lifeSpan=0;
	float f_angularVelocity=.0f;
	float f_fadeRate=.0f;
	float f_accelX=.0f;
	float f_accelY=.0f;
	float f_friction=.0f;
	
	public bb_particles_Particle g_new(bb_graphics_Image t_image,bb_particles_Emitter t_emitter){
		super.g_new(t_image);
		f_emitter=t_emitter;
		return this;
	}
	public bb_particles_Particle g_new2(){
		super.g_new3();
		return this;
	}
	/**
	 * Needs a non-null emitter; recycling clears that link, so a retired particle must be re-owned
	 * before it can retire again.
	 */
	public void m_retire(){
		m_visible2(false);
		f_emitter.m_recycleParticle(this);
	}
	public void m_update(int t_dt){
		super.m_update(t_dt);
		if(!m_visible()){
			return;
		}
		f_elapsed=f_elapsed+t_dt;
		if(f_elapsed>f_lifeSpan){
			m_retire();
			return;
		}
		if(f_growthX!=0.0f || f_growthY!=0.0f){
			float t_width=m_width()+f_growthX*t_dt;
			float t_height=m_height()+f_growthY*t_dt;
			if(t_width<=0.0f || t_height<=0.0f){
				m_retire();
				return;
			}
			m_setSize(t_width,t_height,true,true);
		}
		if(f_angularVelocity!=0.0f){
			m_setAngle(m_angle()+f_angularVelocity*t_dt);
		}
		if(f_fadeRate!=0.0f){
			float t_alpha=m_alpha()+f_fadeRate*t_dt;
			if(t_alpha<=0.0f){
				m_retire();
				return;
			}
			m_setAlpha(t_alpha,true);
		}
		f_speed.f_x=f_speed.f_x+f_accelX*t_dt;
		f_speed.f_y=f_speed.f_y+f_accelY*t_dt;
		// Friction scales speed by (1 - friction*dt): friction 0.01 over dt 10 removes a tenth.
		if(f_friction>0.0f){
			f_speed.f_x=f_speed.f_x-f_friction*f_speed.f_x*t_dt;
			f_speed.f_y=f_speed.f_y-f_friction*f_speed.f_y*t_dt;
		}
		m_setPosition(m_x()+f_speed.f_x*t_dt,m_y()+f_speed.f_y*t_dt);
	}
}
