/*
 * Self-comparing elements; DefaultComparator hands the second object to m_Compare4.
 */
package com.prinotor.game;

interface bb_collections_IComparable
{
	public int m_Compare4(Object o);
}
