package com.prinotor.game;

/**
 * Orders IComparable elements by their own m_Compare4; any other pair compares equal.
 */
class bb_collections_DefaultComparator extends bb_collections_IComparator
{
	public bb_collections_DefaultComparator g_new(){
		super.g_new();
		return this;
	}
	public int m_Compare3(Object o1,Object o2){
		if(o1 instanceof bb_collections_IComparable){
			// Only o1 is checked, so a comparable first with a non-comparable second still calls
			// m_Compare4.
			return ((bb_collections_IComparable)o1).m_Compare4(o2);
		}
		return 0;
	}
}
