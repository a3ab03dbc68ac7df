package com.prinotor.game;

class bb_preferences_SharedPreferences extends bb_jsondata_JSONObject{
	// Static 'constructor'
	public static bb_preferences_SharedPreferences g_init(){
		// Create a json object from the string we received
		String jsonStr=bb_app.bb_app_LoadState();
		bb_preferences_SharedPreferences prefs=new bb_preferences_SharedPreferences().g_new();
		// Empty saved state gives a preferences object with no values.
		if(jsonStr.length()>0){
			bb_jsondata_JSONDataItem jsd= bb_jsondata_JSONData.g_ReadJSON(jsonStr); 
			bb_jsondata_JSONObject jo=(jsd instanceof bb_jsondata_JSONObject) ? (bb_jsondata_JSONObject)jsd : null;
			// The whole value map is replaced by the one parsed from saved state.
			prefs.f_values=jo.f_values;
		}
		return prefs;
	}
	public bb_preferences_SharedPreferences g_new(){
		super.g_new();
		return this;
	}
	public String m_ToString(){
		return super.m_ToString();
	}
	// Save the data back to permanent storage
	public void m_commit(){
		// Writes the complete object each time, overwriting the earlier saved state.
		bb_app.bb_app_SaveState(m_ToJSONString());
	}
}
