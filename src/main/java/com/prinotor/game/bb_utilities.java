package com.prinotor.game;

class bb_utilities
{
	public static float bb_utilities_distanceBetween(float x1,float y1,float x2,float y2){
		float dx = x2 - x1;
		float dy = y2 - y1;
		return (float)Math.sqrt(dx * dx + dy * dy);
	}
	/**
	 * Into [0,360): -90 gives 270 and 720 gives 0.
	 */
	public static float bb_utilities_normalizeAngle(float angle){
		// Java's % keeps the sign of the dividend: -90 % 360 is -90.
		angle = angle % 360.0f;
		if(angle < 0.0f){
			angle += 360.0f;
		}
		// A tiny negative angle plus 360 rounds to 360 in float.
		if(angle >= 360.0f){
			angle = 0.0f;
		}
		return angle;
	}
	/**
	 * Wraps value into min..max, both included: wrapNumber(32,0,31) gives 0 and -1 gives 31.
	 */
	public static int bb_utilities_wrapNumber(int value,int min,int max){
		// max must be at least min; both ends count, so 0..31 gives a range of 32.
		int range = max - min + 1;
		// Negative for values below min, hence the correction.
		int offset = (value - min) % range;
		if(offset < 0){
			offset += range;
		}
		return min + offset;
	}
}
