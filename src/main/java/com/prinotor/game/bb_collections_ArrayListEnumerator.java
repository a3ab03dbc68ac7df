package com.prinotor.game;

/**
 * Walks an ArrayList4 by index, so it sees later changes to the list.
 */
class bb_collections_ArrayListEnumerator extends bb_collections_IEnumerator
{
	bb_collections_ArrayList4 f_list = null;
	int f_index = 0;
	public bb_collections_ArrayListEnumerator g_new(bb_collections_ArrayList4 list){
		f_list = list;
		f_index = 0;
		return this;
	}
	public boolean m_HasNext(){
		return f_index < f_list.m_Size();
	}
	public bb_node2d_Node2d m_NextObject(){
		// Advances first and then reads the old index. Past the end, the list's range check
		// throws.
		f_index += 1;
		return f_list.m_Get(f_index - 1);
	}
}
