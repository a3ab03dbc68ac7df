/*
 * Holds the range-check switch, true at first, and a change count from zero.
 */
package com.prinotor.game;

abstract class bb_collections_IList11 extends bb_collections_ICollection11
{
	boolean f_rangeChecking = true;
	int f_modCount = 0;
	public bb_collections_IList11 g_new(){
		return this;
	}
}
