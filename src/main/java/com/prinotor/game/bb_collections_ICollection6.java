/*
 * Base of ArrayList6's hierarchy, requiring only ToArray of the held elements.
 */
package com.prinotor.game;

abstract class bb_collections_ICollection6
{
	public abstract Object[] m_ToArray();
}
