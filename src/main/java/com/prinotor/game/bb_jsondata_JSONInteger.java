/*
 * A JSON integer whose int form is its value and whose boolean is true for any nonzero value,
 * written as decimal text.
 */
package com.prinotor.game;

class bb_jsondata_JSONInteger extends bb_jsondata_JSONDataItem
{
	int f_value = 0;
	public bb_jsondata_JSONInteger g_new(int value){
		super.g_new();
		f_dataType = g_INTEGER;
		f_value = value;
		return this;
	}
	public int m_ToInt(){
		return f_value;
	}
	public boolean m_ToBool(){
		return f_value != 0;
	}
	public String m_ToJSONString(){
		return String.valueOf(f_value);
	}
}
