/*
 * Abstract base for node actions: subclasses advance a node by a millisecond step and report
 * completion; f_isDead starts false.
 */
package com.prinotor.game;

abstract class bb_action_Action{
	boolean f_isDead;
	public bb_action_Action g_new(){
		return this;
	}
	public abstract void m_doStep( bb_node2d_Node2d t_node,int t_dt );
	public abstract boolean m_isDone( bb_node2d_Node2d t_node,int t_dt );

	bb_action_Action(){
		f_isDead = false;
	}
}
