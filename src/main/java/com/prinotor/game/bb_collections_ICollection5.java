/*
 * Root above ArrayList5; ToArray must return the elements as an Object array.
 */
package com.prinotor.game;

abstract class bb_collections_ICollection5
{
	public abstract Object[] m_ToArray();
}
