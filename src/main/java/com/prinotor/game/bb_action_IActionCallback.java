/*
 * Callback that receives the finished action and the node it ran on.
 */
package com.prinotor.game;

interface bb_action_IActionCallback{
	public abstract void m_onActionComplete( bb_action_Action t_action,bb_node2d_Node2d t_node );
}
