/*
 * Base type whose subclasses hand out their elements as an Object array.
 */
package com.prinotor.game;

abstract class bb_collections_ICollection
{
	public abstract Object[] m_ToArray();
}
