/*
 * Walks a list from a given first node, handing out each item once, in list order, until the end.
 */
package com.prinotor.game;

class bb_list_Enumerator
{
	bb_list_Node f_node = null;
	public bb_list_Enumerator g_new(bb_list_Node first){
		f_node = first;
		return this;
	}
	public boolean m_HasNext(){
		return f_node != null;
	}
	/**
	 * Call only after m_HasNext returns true.
	 */
	public bb_jsondata_JSONDataItem m_NextObject(){
		bb_jsondata_JSONDataItem value = f_node.f_value;
		f_node = f_node.f_next;
		return value;
	}
}
