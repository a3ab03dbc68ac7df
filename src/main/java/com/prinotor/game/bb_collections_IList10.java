/*
 * List base with range checking enabled by default and a modification counter at zero.
 */
package com.prinotor.game;

abstract class bb_collections_IList10 extends bb_collections_ICollection10
{
	boolean f_rangeChecking = true;
	int f_modCount = 0;
	public bb_collections_IList10 g_new(){
		return this;
	}
}
