/*
 * Spawns sprite particles as siblings of the emitter node, under the emitter's parent, and reuses
 * them through a pool that can be shared between emitters. Each update adds dt to a timer, turns
 * it into a whole particle count through the emission rate, and takes particles from the pool or
 * creates new ones before randomizing each in prepareParticle. A particle retires itself through
 * recycleParticle, which lowers the live count that update raises. A parent must be set before
 * caching or emitting, because new particles are added to that parent.
 */
package com.prinotor.game;

class bb_particles_Emitter extends bb_node2d_Node2d{
	bb_graphics_Image f_particleImage=null;
	float f_particleWidth=.0f;
	float f_particleHeight=.0f;
	int f__particleLife=0;
	float f_particleAlpha=.0f;
	float f__emissionRate=.0f;
	bb_collections_ArrayList11 f__particlePool=null;
	bb_node2d_Node2d f_pinToNode=null;
	float f_sizeVarRelative=.0f;
	float f__fadeRate=.0f;
	float f__fadeRateVar=.0f;
	float f__emissionRateVar=.0f;
	int f_maxEmittedParticles=0;
	float f_emissionAngleVar=.0f;
	float f__particleSpeed=.0f;
	float f__speedVar=.0f;
	float f__particleAngularVelocity=.0f;
	float f__angularVelocityVar=.0f;
	float f__particleGrowthX=.0f;
	float f__particleGrowthY=.0f;
	int f__lifeVar=0;
	float f_particleAngleVar=.0f;
	int f_emittedParticleCount=0;
	boolean f_emitting=false;
	int f_maxLiveParticles=0;
	int f_liveParticleCount=0;
	int f__timeSinceLastEmittedParticle=0;
	float f_particleAngle=.0f;
	float f_alphaVar=.0f;
	float f_emissionAngle=.0f;
	float f__gravityX=.0f;
	float f__gravityY=.0f;
	float f__friction=.0f;
	float f_emissionDistance=.0f;
	float f_distanceVar=.0f;
	
	/**
	 * Returns a random offset around zero: value times one minus a draw from Rnd3(2.0), so a draw
	 * in [0,2) gives a result between -value and value; a value of 0 always gives 0.
	 */
	public static float g_getVar(float t_value){
		return (1.0f-bb_random.bb_random_Rnd3(2.0f))*t_value;
	}
	
	/**
	 * The emitter node itself starts hidden. The defaults are a 10000-unit lifespan, full alpha
	 * and a rate of 0.01 particles per dt unit, the same as setEmissionRate(10,0).
	 */
	public bb_particles_Emitter g_new(bb_graphics_Image t_particleImage,bb_collections_ArrayList11 t_pool,bb_node2d_Node2d t_pinNode){
		super.g_new();
		m_visible2(false);
		f_particleImage=t_particleImage;
		f_particleWidth=f_particleImage.m_Width();
		f_particleHeight=f_particleImage.m_Height();
		f__particleLife=10000;
		f_particleAlpha=1.0f;
		f__emissionRate=0.01f;
		if(t_pool!=null){
			f__particlePool=t_pool;
		}else{
			f__particlePool=new bb_collections_ArrayList11().g_new();
		}
		f_pinToNode=t_pinNode;
		return this;
	}
	public bb_particles_Emitter g_new2(){
		super.g_new();
		return this;
	}
	
	/**
	 * Pre-creates hidden pooled particles at the emitter's z order, so that later emission reuses
	 * them instead of allocating.
	 */
	public void m_cacheParticles(int t_amount){
		for(int t_i=0;t_i<t_amount;t_i=t_i+1){
			bb_particles_Particle t_newParticle=new bb_particles_Particle().g_new(f_particleImage,this);
			t_newParticle.m_visible2(false);
			m_parent2().m_addChild2(t_newParticle,m_zOrder());
			f__particlePool.m_Add9(t_newParticle);
		}
	}
	/**
	 * Before moving, detaches every particle this emitter owns from the old parent and from the
	 * pool; the index steps back after each removal because the list shifts left.
	 */
	public void m_parent(bb_node2d_Node2d t_parent){
		if(m_parent2()!=null){
			for(int t_i=0;t_i<m_parent2().f_children.m_Size();t_i=t_i+1){
				bb_node2d_Node2d t_sib=m_parent2().f_children.m_Get(t_i);
				bb_particles_Particle t_particle=t_sib instanceof bb_particles_Particle ? (bb_particles_Particle)t_sib : null;
				if(t_particle!=null){
					if(t_particle.f_emitter==this){
						m_parent2().m_removeChild(t_particle);
						f__particlePool.m_Remove4(t_particle);
						t_particle.f_emitter=null;
						t_i=t_i-1;
					}
				}
			}
		}
		super.m_parent(t_parent);
	}
	public bb_node2d_Node2d m_parent2(){
		return super.m_parent2();
	}
	public void m_prepareParticle(bb_particles_Particle t_p){
		// Size variance is relative: with sizeVarRelative 0.2 the scale lies between 0.8 and 1.2
		// of the base size.
		float t_scale=1.0f+g_getVar(f_sizeVarRelative);
		t_p.m_setSize(f_particleWidth*t_scale,f_particleHeight*t_scale,true,true);
		t_p.f_growthX=f__particleGrowthX;
		t_p.f_growthY=f__particleGrowthY;
		t_p.f_elapsed=0;
		t_p.f_lifeSpan=(int)(f__particleLife+g_getVar(f__lifeVar));
		t_p.m_setAngle(m_angle()+f_particleAngle+g_getVar(f_particleAngleVar));
		t_p.f_angularVelocity=f__particleAngularVelocity+g_getVar(f__angularVelocityVar);
		t_p.m_setAlpha(f_particleAlpha+g_getVar(f_alphaVar),true);
		t_p.f_fadeRate=f__fadeRate+g_getVar(f__fadeRateVar);
		float t_a=m_angle()+f_emissionAngle+g_getVar(f_emissionAngleVar);
		float t_s=f__particleSpeed+g_getVar(f__speedVar);
		// Angles are in degrees and y is negated, so angle 90 with speed 0.2 gives speed (0,
		// -0.2), toward smaller y.
		t_p.f_speed.f_x=(float)Math.cos((bb_std_lang.D2R)*t_a)*t_s;
		t_p.f_speed.f_y=-t_s*(float)Math.sin((bb_std_lang.D2R)*t_a);
		t_p.f_accelX=f__gravityX;
		t_p.f_accelY=f__gravityY;
		t_p.f_friction=f__friction;
	}
	public void m_recycleParticle(bb_particles_Particle t_particle){
		f__particlePool.m_Add9(t_particle);
		f_liveParticleCount=f_liveParticleCount-1;
		t_particle.f_emitter=null;
	}
	public void m_setEmissionRate(float t_amount,float t_var){
		f__emissionRate=t_amount*0.001f;
		f__emissionRateVar=t_var*0.001f;
	}
	public void m_setFadeRate(float t_rate,float t_var){
		f__fadeRate=t_rate*0.001f;
		f__fadeRateVar=t_var*0.001f;
	}
	public void m_setParticleAngularVelocity(float t_velocity,float t_var){
		f__particleAngularVelocity=t_velocity*0.001f;
		f__angularVelocityVar=t_var*0.001f;
	}
	public void m_setParticleGrowthRate(float t_x,float t_y){
		f__particleGrowthX=t_x*0.001f;
		f__particleGrowthY=t_y*0.001f;
	}
	public void m_setParticleGrowthRate2(float t_growthRate){
		m_setParticleGrowthRate(t_growthRate,t_growthRate);
	}
	/**
	 * Scales by 1000, so 2.5 becomes 2500, in the same integer units that Particle.update adds to
	 * elapsed.
	 */
	public void m_setParticleLifespan(float t_life,float t_lifeVar){
		f__particleLife=(int)(t_life*1000.0f);
		f__lifeVar=(int)(t_lifeVar*1000.0f);
	}
	public void m_setParticleSize(float t_size,float t_relativeVar){
		f_particleWidth=t_size;
		f_particleHeight=t_size;
		f_sizeVarRelative=t_relativeVar;
	}
	public void m_setParticleSpeed(float t_speed,float t_var){
		f__particleSpeed=t_speed*0.001f;
		f__speedVar=t_var*0.001f;
	}
	public void m_update(int t_dt){
		super.m_update(t_dt);
		if(!f_emitting){
			return;
		}
		// Hitting the live cap pauses emission without accumulating time, so no burst follows when
		// particles retire; a cap of 0 disables it.
		if(f_maxLiveParticles>0 && f_liveParticleCount>=f_maxLiveParticles){
			return;
		}
		if(f_maxEmittedParticles>0 && f_emittedParticleCount>=f_maxEmittedParticles){
			f_emitting=false;
			return;
		}
		f__timeSinceLastEmittedParticle=f__timeSinceLastEmittedParticle+t_dt;
		float t_rate=f__emissionRate+g_getVar(f__emissionRateVar);
		// Only whole particles are emitted. At rate 0.05 and dt 16, the first frame gives 0.8 and
		// emits nothing while time keeps adding. The next frame gives 1.6, emits one and resets
		// the timer to 0, dropping the fraction.
		int t_n=(int)(f__timeSinceLastEmittedParticle*t_rate);
		if(t_n>0){
			f__timeSinceLastEmittedParticle=0;
			for(int t_i=0;t_i<t_n;t_i=t_i+1){
				bb_particles_Particle t_particle=null;
				if(f__particlePool.m_Size()>0){
					// Pooled particles are hidden and have a null emitter, so ownership and
					// visibility are restored before reuse.
					t_particle=f__particlePool.m_RemoveLast();
					t_particle.f_emitter=this;
					t_particle.m_visible2(true);
				}else{
					t_particle=new bb_particles_Particle().g_new(f_particleImage,this);
					m_parent2().m_addChild2(t_particle,m_zOrder());
				}
				m_prepareParticle(t_particle);
				if(f_emissionDistance==0.0f){
					t_particle.m_setPosition(m_x(),m_y());
				}else{
					float t_dist=f_emissionDistance+g_getVar(f_distanceVar);
					float t_a=f_emissionAngle+g_getVar(f_emissionAngleVar);
					t_particle.m_setPosition(m_x()+(float)Math.cos((bb_std_lang.D2R)*t_a)*t_dist,m_y()-(float)Math.sin((bb_std_lang.D2R)*t_a)*t_dist);
				}
				if(f_maxEmittedParticles>0){
					f_emittedParticleCount=f_emittedParticleCount+1;
					// The particle that reaches the limit is already placed, so it is counted as
					// live before emission stops.
					if(f_emittedParticleCount>=f_maxEmittedParticles){
						f_liveParticleCount=f_liveParticleCount+1;
						f_emitting=false;
						return;
					}
				}
				f_liveParticleCount=f_liveParticleCount+1;
				if(f_maxLiveParticles>0 && f_liveParticleCount>=f_maxLiveParticles){
					return;
				}
			}
		}
	}
}
