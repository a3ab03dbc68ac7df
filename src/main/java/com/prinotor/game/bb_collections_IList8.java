/*
 * Parent of ArrayList8, holding the range-check switch and the modification counter.
 */
package com.prinotor.game;

abstract class bb_collections_IList8 extends bb_collections_ICollection8
{
	boolean f_rangeChecking = true;
	int f_modCount = 0;
	public bb_collections_IList8 g_new(){
		return this;
	}
}
