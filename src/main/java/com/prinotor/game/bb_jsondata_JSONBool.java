/*
 * A JSON boolean that converts to 1 or 0 as an integer and writes the literal true or false.
 */
package com.prinotor.game;

class bb_jsondata_JSONBool extends bb_jsondata_JSONDataItem
{
	boolean f_value = false;
	public bb_jsondata_JSONBool g_new(boolean value){
		super.g_new();
		f_dataType = g_BOOL;
		f_value = value;
		return this;
	}
	public int m_ToInt(){
		return f_value ? 1 : 0;
	}
	public boolean m_ToBool(){
		return f_value;
	}
	public String m_ToJSONString(){
		return f_value ? "true" : "false";
	}
}
