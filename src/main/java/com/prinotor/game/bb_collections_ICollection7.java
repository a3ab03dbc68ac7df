/*
 * Root of ArrayList7's hierarchy; its one member returns the elements as an array.
 */
package com.prinotor.game;

abstract class bb_collections_ICollection7
{
	public abstract Object[] m_ToArray();
}
