/*
 * JSON null writes null and gets 0 and false from the base class.
 */
package com.prinotor.game;

class bb_jsondata_JSONNull extends bb_jsondata_JSONDataItem
{
	public bb_jsondata_JSONNull g_new(){
		super.g_new();
		f_dataType = g_NULL;
		return this;
	}
	public String m_ToJSONString(){
		return "null";
	}
}
