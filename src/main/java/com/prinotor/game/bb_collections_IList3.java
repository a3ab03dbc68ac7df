/*
 * Parent of ArrayList3, giving it f_rangeChecking, default true, and f_modCount.
 */
package com.prinotor.game;

abstract class bb_collections_IList3 extends bb_collections_ICollection3
{
	boolean f_rangeChecking = true;
	int f_modCount = 0;
	public bb_collections_IList3 g_new(){
		return this;
	}
}
