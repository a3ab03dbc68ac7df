/*
 * Base above ArrayList8, declaring only the Object-array view of the elements.
 */
package com.prinotor.game;

abstract class bb_collections_ICollection8
{
	public abstract Object[] m_ToArray();
}
