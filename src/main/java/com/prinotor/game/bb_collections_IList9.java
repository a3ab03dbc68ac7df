/*
 * Parent of ArrayList9, holding range checking, default on, and the change counter.
 */
package com.prinotor.game;

abstract class bb_collections_IList9 extends bb_collections_ICollection9
{
	boolean f_rangeChecking = true;
	int f_modCount = 0;
	public bb_collections_IList9 g_new(){
		return this;
	}
}
