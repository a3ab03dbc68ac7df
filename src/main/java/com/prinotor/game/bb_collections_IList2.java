/*
 * Shared list state: a range-checking flag, initially true, and a modification count.
 */
package com.prinotor.game;

abstract class bb_collections_IList2 extends bb_collections_ICollection2
{
	boolean f_rangeChecking = true;
	int f_modCount = 0;
	public bb_collections_IList2 g_new(){
		return this;
	}
}
