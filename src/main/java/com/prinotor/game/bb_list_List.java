package com.prinotor.game;

/**
 * Singly linked list of JSON items, appended at the end.
 */
class bb_list_List
{
	bb_list_Node f_first = null;
	bb_list_Node f_last = null;
	public bb_list_List g_new(){
		return this;
	}
	public void m_AddLast(bb_jsondata_JSONDataItem value){
		bb_list_Node node = new bb_list_Node().g_new(value);
		// f_last is null only while the list is empty; then both ends point at the new node.
		if(f_last == null){
			f_first = node;
		}else{
			f_last.f_next = node;
		}
		f_last = node;
	}
	public bb_list_Enumerator m_ObjectEnumerator(){
		return new bb_list_Enumerator().g_new(f_first);
	}
}
