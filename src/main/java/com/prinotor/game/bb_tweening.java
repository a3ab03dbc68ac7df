package com.prinotor.game;

/**
 * Easing functions by id: 0 linear, then in, out and in-out of quad (1-3), cubic (4-6), quart
 * (7-9), quint (10-12), sine (13-15), expo (16-18), circ (19-21), back (22-24), elastic (25-27)
 * and bounce (28-30). Each family is written once as its "in" curve; "out" is that curve turned
 * around (1 - in(1 - p)) and "in-out" is two halves of it.
 */
class bb_tweening
{
	/**
	 * Back overshoot; 1.70158 gives about 10%.
	 */
	static float bb_tweening_Bounce;
	/**
	 * Elastic amplitude, as a fraction of the change; values below 1 count as 1.
	 */
	static float bb_tweening_Amplitude;
	/**
	 * Elastic oscillation: the period is 0.3 of the duration divided by this.
	 */
	static float bb_tweening_Power;
	/**
	 * 31 curves built by bb_tweening_Init; a type outside 0..30 throws.
	 */
	static bb_tweening_Tweener[] bb_tweening_TweenFunc;
	static boolean bb_tweening_initialized;
	/**
	 * Value of a tween from start by delta over durationMs after elapsedMs; at or past the
	 * duration it is exactly start+delta.
	 */
	public static float bb_tweening_Tweening(int type,int elapsedMs,float start,float delta,int durationMs){
		// Built on first use.
		if(!bb_tweening_initialized){
			bb_tweening_Init();
		}
		// Also covers a duration of 0 or less, which would otherwise divide by zero.
		if(elapsedMs >= durationMs){
			return start + delta;
		}
		return start + delta * bb_tweening_TweenFunc[type].m_Ease((float)elapsedMs / (float)durationMs);
	}
	public static void bb_tweening_Init(){
		bb_tweening_Tweener[] ins = new bb_tweening_Tweener[11];
		ins[0] = new bb_tweening_Tweener(){
			public float m_Ease(float p){
				return p;
			}
		};
		// ins[1] to ins[4] are p squared to p to the fifth: quad gives 0.25 at p = 0.5.
		for(int n=2;n <= 5;n=n + 1){
			final int power = n;
			ins[n - 1] = new bb_tweening_Tweener(){
				public float m_Ease(float p){
					return (float)Math.pow(p, power);
				}
			};
		}
		ins[5] = new bb_tweening_Tweener(){
			public float m_Ease(float p){
				return 1.0f - (float)Math.cos(p * Math.PI / 2.0);
			}
		};
		ins[6] = new bb_tweening_Tweener(){
			public float m_Ease(float p){
				// The formula gives 2^-10, about 0.001, at p = 0, so 0 is returned there exactly.
				return p <= 0.0f ? 0.0f : (float)Math.pow(2.0, 10.0 * (p - 1.0));
			}
		};
		ins[7] = new bb_tweening_Tweener(){
			public float m_Ease(float p){
				return 1.0f - (float)Math.sqrt(1.0 - p * p);
			}
		};
		ins[8] = new bb_tweening_Tweener(){
			public float m_Ease(float p){
				float s = bb_tweening_Bounce;
				// Dips below 0 before rising: with s = 1.70158 it bottoms near -0.1 at p ≈ 0.42.
				return p * p * ((s + 1.0f) * p - s);
			}
		};
		ins[9] = new bb_tweening_Tweener(){
			public float m_Ease(float p){
				if(p <= 0.0f){
					return 0.0f;
				}
				if(p >= 1.0f){
					return 1.0f;
				}
				// A power of 0 or less falls back to 1, giving a period of 0.3.
				double period = 0.3 / (bb_tweening_Power > 0.0f ? bb_tweening_Power : 1.0f);
				// asin needs 1/a within [-1, 1], hence the floor of 1.
				double a = Math.max(bb_tweening_Amplitude, 1.0f);
				// This phase shift makes the curve reach 1 at p = 1, since a·sin(asin(1/a)) = 1.
				double s = period / (2.0 * Math.PI) * Math.asin(1.0 / a);
				return (float)(-a * Math.pow(2.0, 10.0 * (p - 1.0)) * Math.sin((p - 1.0 - s) * 2.0 * Math.PI / period));
			}
		};
		ins[10] = new bb_tweening_Tweener(){
			public float m_Ease(float p){
				// Bounce in is bounce out turned around.
				return 1.0f - bb_tweening_BounceOut(1.0f - p);
			}
		};
		bb_tweening_TweenFunc = new bb_tweening_Tweener[31];
		bb_tweening_TweenFunc[0] = ins[0];
		for(int i=1;i < 11;i=i + 1){
			final bb_tweening_Tweener in = ins[i];
			// Family i fills ids 3i-2 (in), 3i-1 (out) and 3i (in-out): i = 1 gives 1, 2 and 3.
			bb_tweening_TweenFunc[i * 3 - 2] = in;
			bb_tweening_TweenFunc[i * 3 - 1] = new bb_tweening_Tweener(){
				public float m_Ease(float p){
					return 1.0f - in.m_Ease(1.0f - p);
				}
			};
			bb_tweening_TweenFunc[i * 3] = new bb_tweening_Tweener(){
				public float m_Ease(float p){
					if(p < 0.5f){
						return in.m_Ease(p * 2.0f) * 0.5f;
					}
					// The second half mirrors the first; they meet at 0.5 when m_Ease(1) is 1.
					return 1.0f - in.m_Ease(2.0f - p * 2.0f) * 0.5f;
				}
			};
		}
		bb_tweening_initialized = true;
	}
	/**
	 * Four falling bounces, landing on 1.
	 */
	public static float bb_tweening_BounceOut(float p){
		// 7.5625 is 2.75 squared, so the first arc reaches 1 at p = 1/2.75; the later arcs dip
		// only to 0.75, 0.9375 and 0.984375 before landing on 1 again.
		if(p < 1.0f / 2.75f){
			return 7.5625f * p * p;
		}
		if(p < 2.0f / 2.75f){
			p -= 1.5f / 2.75f;
			return 7.5625f * p * p + 0.75f;
		}
		if(p < 2.5f / 2.75f){
			p -= 2.25f / 2.75f;
			return 7.5625f * p * p + 0.9375f;
		}
		p -= 2.625f / 2.75f;
		return 7.5625f * p * p + 0.984375f;
	}
}
