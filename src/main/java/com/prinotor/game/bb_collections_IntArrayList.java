/*
 * Adds only a constructor that runs the parent's and returns this subtype.
 */
package com.prinotor.game;

class bb_collections_IntArrayList extends bb_collections_ArrayList10
{
	public bb_collections_IntArrayList g_new(){
		super.g_new();
		return this;
	}
}
