/*
 * Adds list state: index checking, on by default, and a structural-change counter.
 */
package com.prinotor.game;

abstract class bb_collections_IList extends bb_collections_ICollection
{
	boolean f_rangeChecking = true;
	int f_modCount = 0;
	public bb_collections_IList g_new(){
		return this;
	}
}
