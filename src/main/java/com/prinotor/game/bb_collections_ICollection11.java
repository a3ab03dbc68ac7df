/*
 * Requires subclasses to give their elements back as an Object array.
 */
package com.prinotor.game;

abstract class bb_collections_ICollection11
{
	public abstract Object[] m_ToArray();
}
