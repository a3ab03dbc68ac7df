package com.prinotor.game;

class bb_random {
	static int bb_random_Seed;
	public static float bb_random_Rnd(){
	
		// Linear congruential step
		bb_random_Seed=bb_random_Seed*1664525+1013904223;
		
		// Keep 24 bits of the seed
		int value=(bb_random_Seed>>8)&0xffffff;
		
		// Divide by 2^24 to get a value in [0,1)
		return (float)value/(float)0x1000000;
	}
	public static float bb_random_Rnd2(float min,float max){
		// Returns a value in [min, max), because Rnd never returns 1.
		return bb_random_Rnd3(max-min)+min;
	}
	public static float bb_random_Rnd3(float range){
		return bb_random_Rnd()*range;
	}
}
