package com.prinotor.game;

/**
 * What bb_jsondata_JSONData.g_ReadJSON returns for text that does not parse.
 */
class bb_jsondata_JSONError extends bb_jsondata_JSONDataItem
{
	public bb_jsondata_JSONError g_new(){
		super.g_new();
		f_dataType = g_ERROR;
		return this;
	}
	public String m_ToJSONString(){
		// Written as null, so an error item never yields broken JSON text.
		return "null";
	}
}
