package com.prinotor.game;

/**
 * JSON object with its members kept in key order. The typed getters return the default when the
 * key is missing or holds an object, array or null, and otherwise convert the stored number,
 * string or boolean.
 */
class bb_jsondata_JSONObject extends bb_jsondata_JSONDataItem
{
	bb_map_StringMap f_values = null;
	public bb_jsondata_JSONObject g_new(){
		super.g_new();
		f_dataType = g_OBJECT;
		f_values = new bb_map_StringMap().g_new();
		return this;
	}
	/**
	 * A null item is stored as JSON null.
	 */
	public void m_AddItem(String key,bb_jsondata_JSONDataItem item){
		if(item == null){
			item = new bb_jsondata_JSONNull().g_new();
		}
		// A repeated key replaces the earlier item in place. Members stay in key order, not
		// insertion order.
		f_values.m_Set(key,item);
	}
	public void m_AddPrim(String key,boolean value){
		m_AddItem(key,new bb_jsondata_JSONBool().g_new(value));
	}
	public void m_AddPrim2(String key,int value){
		m_AddItem(key,new bb_jsondata_JSONInteger().g_new(value));
	}
	public void m_AddPrim4(String key,String value){
		m_AddItem(key,new bb_jsondata_JSONString().g_new(value));
	}
	/**
	 * Null when the key is missing.
	 */
	public bb_jsondata_JSONDataItem m_GetItem(String key){
		return f_values.m_Get(key);
	}
	public String m_GetItem2(String key,String defaultValue){
		bb_jsondata_JSONDataItem item = m_GetPrim(key);
		// A string gives its raw text, while a number or boolean gives its JSON text: 3 gives "3"
		// and true gives "true".
		return item == null ? defaultValue : item.m_ToString();
	}
	public int m_GetItem3(String key,int defaultValue){
		bb_jsondata_JSONDataItem item = m_GetPrim(key);
		return item == null ? defaultValue : item.m_ToInt();
	}
	public boolean m_GetItem5(String key,boolean defaultValue){
		bb_jsondata_JSONDataItem item = m_GetPrim(key);
		return item == null ? defaultValue : item.m_ToBool();
	}
	/**
	 * The stored number, string or boolean, else null.
	 */
	public bb_jsondata_JSONDataItem m_GetPrim(String key){
		bb_jsondata_JSONDataItem item = f_values.m_Get(key);
		// This range covers float, integer, string and bool, and relies on the order of the type
		// constants.
		if(item != null && item.f_dataType >= g_FLOAT && item.f_dataType <= g_BOOL){
			return item;
		}
		return null;
	}
	public void m_RemoveItem(String key){
		// A missing key leaves the object unchanged.
		f_values.m_Remove(key);
	}
	public String m_ToJSONString(){
		StringBuilder sb = new StringBuilder("{");
		bb_map_NodeEnumerator nodes = f_values.m_ObjectEnumerator();
		while(nodes.m_HasNext()){
			bb_map_Node node = nodes.m_NextObject();
			// A length above 1 means a member is already written after the brace.
			if(sb.length() > 1){
				sb.append(",");
			}
			// Keys are quoted and escaped exactly like string values.
			sb.append(bb_jsondata_JSONData.g_EscapeString(node.f_key)).append(":").append(node.f_value.m_ToJSONString());
		}
		return sb.append("}").toString();
	}
	public String m_ToString(){
		return m_ToJSONString();
	}
}
