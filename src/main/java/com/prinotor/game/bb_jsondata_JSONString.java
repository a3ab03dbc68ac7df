/*
 * A JSON string whose plain text is the raw value and whose JSON form is quoted and escaped.
 */
package com.prinotor.game;

class bb_jsondata_JSONString extends bb_jsondata_JSONDataItem
{
	String f_value = "";
	public bb_jsondata_JSONString g_new(String value){
		super.g_new();
		f_dataType = g_STRING;
		f_value = value;
		return this;
	}
	/**
	 * 0 when the text is not a whole number.
	 */
	public int m_ToInt(){
		try{
			// The text is trimmed first, so " 42 " gives 42, while "4.2" throws and gives 0.
			return Integer.parseInt(f_value.trim());
		}catch(NumberFormatException e){
			return 0;
		}
	}
	public boolean m_ToBool(){
		// Only "true" in any letter case gives true; "1" gives false.
		return f_value.trim().equalsIgnoreCase("true");
	}
	public String m_ToString(){
		return f_value;
	}
	public String m_ToJSONString(){
		return bb_jsondata_JSONData.g_EscapeString(f_value);
	}
}
