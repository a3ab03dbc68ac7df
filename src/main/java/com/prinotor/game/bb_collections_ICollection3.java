/*
 * Root of ArrayList3's hierarchy; subclasses return their elements as Object arrays.
 */
package com.prinotor.game;

abstract class bb_collections_ICollection3
{
	public abstract Object[] m_ToArray();
}
