/*
 * Plain holder of a count, type, alpha value and gxtkSurface, with no behavior.
 */
package com.prinotor.game;

class RenderOp{
	int count;
	int type;
	int alpha;
	gxtkSurface surf;
}
