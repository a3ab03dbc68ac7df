/*
 * Supplies ArrayList5's range-check flag, true by default, and its change counter.
 */
package com.prinotor.game;

abstract class bb_collections_IList5 extends bb_collections_ICollection5
{
	boolean f_rangeChecking = true;
	int f_modCount = 0;
	public bb_collections_IList5 g_new(){
		return this;
	}
}
