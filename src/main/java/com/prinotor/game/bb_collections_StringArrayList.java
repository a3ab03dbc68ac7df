/*
 * An ArrayList9 of StringObject boxes whose g_new returns the subtype.
 */
package com.prinotor.game;

class bb_collections_StringArrayList extends bb_collections_ArrayList9
{
	public bb_collections_StringArrayList g_new(){
		super.g_new();
		return this;
	}
}
