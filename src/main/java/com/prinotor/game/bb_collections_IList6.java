/*
 * Gives ArrayList6 its on-by-default range checking and its f_modCount counter.
 */
package com.prinotor.game;

abstract class bb_collections_IList6 extends bb_collections_ICollection6
{
	boolean f_rangeChecking = true;
	int f_modCount = 0;
	public bb_collections_IList6 g_new(){
		return this;
	}
}
