/*
 * Parent of ArrayList4, supplying the range-check switch and the change counter.
 */
package com.prinotor.game;

abstract class bb_collections_IList4 extends bb_collections_ICollection4
{
	boolean f_rangeChecking = true;
	int f_modCount = 0;
	public bb_collections_IList4 g_new(){
		return this;
	}
}
