package com.prinotor.game;

abstract class bb_collections_IComparator
{
	/**
	 * Returns itself, so construction chains as new X().g_new().
	 */
	public bb_collections_IComparator g_new(){
		return this;
	}
	/**
	 * Negative, zero or positive as the first argument sorts before, with or after the second.
	 */
	public abstract int m_Compare3(Object o1,Object o2);
}
