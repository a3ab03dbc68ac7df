/*
 * Base above ArrayList9 and so StringArrayList; declares only ToArray of the elements.
 */
package com.prinotor.game;

abstract class bb_collections_ICollection9
{
	public abstract Object[] m_ToArray();
}
