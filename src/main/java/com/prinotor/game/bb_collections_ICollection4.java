/*
 * Root of ArrayList4's hierarchy, asking only for an Object array of elements.
 */
package com.prinotor.game;

abstract class bb_collections_ICollection4
{
	public abstract Object[] m_ToArray();
}
