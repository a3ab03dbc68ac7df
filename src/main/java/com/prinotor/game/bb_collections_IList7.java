/*
 * ArrayList7's parent: range checking starts on and f_modCount starts at zero.
 */
package com.prinotor.game;

abstract class bb_collections_IList7 extends bb_collections_ICollection7
{
	boolean f_rangeChecking = true;
	int f_modCount = 0;
	public bb_collections_IList7 g_new(){
		return this;
	}
}
