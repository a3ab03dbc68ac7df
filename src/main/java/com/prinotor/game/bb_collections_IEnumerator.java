/*
 * Walks Node2d elements; call HasNext before each NextObject, which advances one.
 */
package com.prinotor.game;

abstract class bb_collections_IEnumerator
{
	public abstract boolean m_HasNext();
	public abstract bb_node2d_Node2d m_NextObject();
}
