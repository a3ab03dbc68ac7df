/*
 * A JSON array that keeps its items in insertion order in a linked list and writes them as
 * comma-separated JSON.
 */
package com.prinotor.game;

class bb_jsondata_JSONArray extends bb_jsondata_JSONDataItem
{
	bb_list_List f_values = null;
	public bb_jsondata_JSONArray g_new(){
		super.g_new();
		f_dataType = g_ARRAY;
		f_values = new bb_list_List().g_new();
		return this;
	}
	public void m_AddPrim6(int value){
		f_values.m_AddLast(new bb_jsondata_JSONInteger().g_new(value));
	}
	public String m_ToJSONString(){
		StringBuilder sb = new StringBuilder("[");
		bb_list_Enumerator items = f_values.m_ObjectEnumerator();
		while(items.m_HasNext()){
			// The builder holds only "[" before the first item, so a length above 1 means a comma
			// is due; for example, items 1 and 2 give [1,2].
			if(sb.length() > 1){
				sb.append(",");
			}
			sb.append(items.m_NextObject().m_ToJSONString());
		}
		return sb.append("]").toString();
	}
}
