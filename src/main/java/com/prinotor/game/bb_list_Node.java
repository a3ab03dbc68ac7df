/*
 * One list cell; f_next stays null on the last cell.
 */
package com.prinotor.game;

class bb_list_Node
{
	bb_jsondata_JSONDataItem f_value = null;
	bb_list_Node f_next = null;
	public bb_list_Node g_new(bb_jsondata_JSONDataItem value){
		f_value = value;
		return this;
	}
}
