package com.prinotor.game;

class bb_jsondata_JSONFloat extends bb_jsondata_JSONDataItem
{
	float f_value = 0.0f;
	public bb_jsondata_JSONFloat g_new(float value){
		super.g_new();
		f_dataType = g_FLOAT;
		f_value = value;
		return this;
	}
	/**
	 * Truncates toward zero.
	 */
	public int m_ToInt(){
		// For example, -2.7 gives -2 and NaN gives 0. Values beyond int range clamp to the int
		// limits.
		return (int)f_value;
	}
	public boolean m_ToBool(){
		return f_value != 0.0f;
	}
	/**
	 * Java's float text, such as 0.5 or 1.0E10, is valid JSON for every finite value.
	 */
	public String m_ToJSONString(){
		return String.valueOf(f_value);
	}
}
