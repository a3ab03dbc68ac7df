package com.prinotor.game;

/**
 * Base of every JSON value. f_dataType is one of the g_ types; g_ERROR (-1) marks text that did
 * not parse.
 */
abstract class bb_jsondata_JSONDataItem
{
	/**
	 * JSONObject.m_GetPrim treats g_FLOAT to g_BOOL as the primitives, so these four values must
	 * stay contiguous.
	 */
	static final int g_ERROR = -1;
	static final int g_OBJECT = 1;
	static final int g_ARRAY = 2;
	static final int g_FLOAT = 3;
	static final int g_INTEGER = 4;
	static final int g_STRING = 5;
	static final int g_BOOL = 6;
	static final int g_NULL = 7;
	/**
	 * Each subclass sets its own type in g_new.
	 */
	int f_dataType = g_NULL;
	public bb_jsondata_JSONDataItem g_new(){
		return this;
	}
	/**
	 * Numbers, numeric strings and booleans convert; anything else gives 0.
	 */
	public int m_ToInt(){
		return 0;
	}
	public boolean m_ToBool(){
		return false;
	}
	/**
	 * The plain text of a primitive; objects and arrays give their JSON.
	 */
	public String m_ToString(){
		return m_ToJSONString();
	}
	public abstract String m_ToJSONString();
}
