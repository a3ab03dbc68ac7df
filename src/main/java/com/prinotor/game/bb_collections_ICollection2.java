/*
 * Abstract base whose only demand is an Object array of the elements.
 */
package com.prinotor.game;

abstract class bb_collections_ICollection2
{
	public abstract Object[] m_ToArray();
}
