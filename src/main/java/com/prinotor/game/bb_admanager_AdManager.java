/*
 * Fetches ad data with an HTTP GET to g_dataURL plus the data name, parses the JSON reply into a
 * list of ad objects, and picks the next ad to show. Each choice counts down the per-ad skip
 * counts kept in shared preferences. It then takes the highest-priority ad whose count is zero and
 * that has an app id, title and text for the current language. Clicking or snoozing writes a new
 * count for the chosen ad, and the getters return defaults until an ad is chosen.
 */
package com.prinotor.game;

class bb_admanager_AdManager{
	static String g_dataURL;
	String f_dataName="";
	bb_admanager_HttpHandler f_httpHandler;
	bb_jsondata_JSONObject f_rawAdData;
	bb_collections_ArrayList6 f_ads;
	boolean f_isReady;
	bb_jsondata_JSONObject f_nextAd;
	public bb_admanager_AdManager g_new( String t_dataName ){
		this.f_dataName=t_dataName;
		this.f_httpHandler=new bb_admanager_HttpHandler().g_new(this);
		return this;
	}
	public bb_admanager_AdManager g_new2(){
		return this;
	}
	public int m_adCoins(){
		if(this.f_nextAd!=null){
			return this.f_nextAd.m_GetItem3("reward",0);
		}
		return 0;
	}
	public String m_adText(){
		if(this.f_nextAd!=null){
			return this.f_nextAd.m_GetItem2("text_"+String.valueOf(bb_data2_Data.g_language),"");
		}
		return "";
	}
	public String m_adTitle(){
		if(this.f_nextAd!=null){
			return this.f_nextAd.m_GetItem2("title_"+String.valueOf(bb_data2_Data.g_language),"");
		}
		return "";
	}
	public String m_appId(){
		if(this.f_nextAd!=null){
			return this.f_nextAd.m_GetItem2("appId","");
		}
		return "";
	}
	public boolean m_chooseNextAd(){
		// f_ads stays null until parsing succeeds, so this flag guards the loop.
		if(!this.f_isReady){
			return false;
		}
		int t_bestPriority=-1;
		int t_bestIndex=-1;
		boolean t_hasChanged=false;
		for(int t_i=0;t_i<this.f_ads.m_Size();t_i=t_i+1){
			bb_jsondata_JSONObject t_adData=this.f_ads.m_Get(t_i);
			String t_adId=t_adData.m_GetItem2("adId","");
			if(t_adId.length()==0){
				continue;
			}
			// The stored value is the number of choices to skip. Example: after a snooze writes 5,
			// the next five calls lower it to 0 and skip the ad, and the sixth call can pick it.
			int t_remaining=bb_director.bb_director_sharedPreferences.m_GetItem3(t_adId,0);
			if(t_remaining>0){
				bb_director.bb_director_sharedPreferences.m_AddPrim2(t_adId,t_remaining-1);
				t_hasChanged=true;
			}else{
				int t_priority=t_adData.m_GetItem3("priority",-1);
				// Strict greater-than keeps the first ad on a priority tie. A missing priority
				// reads as -1 and can never beat the starting -1.
				if(t_priority>t_bestPriority && this.m_isValidAd(t_adData)){
					t_bestPriority=t_priority;
					t_bestIndex=t_i;
				}
			}
		}
		// Preferences are committed once after the loop, and only if some count changed.
		if(t_hasChanged){
			bb_director.bb_director_sharedPreferences.m_commit();
		}
		if(t_bestIndex>=0){
			this.f_nextAd=this.f_ads.m_Get(t_bestIndex);
			return true;
		}else{
			return false;
		}
	}
	public void m_init(){
		this.f_httpHandler.sendRequest("GET",bb_admanager_AdManager.g_dataURL+this.f_dataName,"","");
	}
	public boolean m_isValidAd( bb_jsondata_JSONObject t_ad ){
		if(t_ad.m_GetItem2("appId","").length()==0){
			return false;
		}
		if(t_ad.m_GetItem2("title_"+String.valueOf(bb_data2_Data.g_language),"").length()==0){
			return false;
		}
		return t_ad.m_GetItem2("text_"+String.valueOf(bb_data2_Data.g_language),"").length()!=0;
	}
	public void m_parseData( String t_json ){
		// Strips the character 65279, the byte-order mark, so the parser does not see it.
		t_json=bb_std_lang.replace(t_json,String.valueOf((char)(65279)),"");
		bb_jsondata_JSONDataItem t_jdi=bb_jsondata_JSONData.g_ReadJSON(t_json);
		if(t_jdi.f_dataType==bb_jsondata_JSONDataItem.g_ERROR){
			bb_std_lang.print("JSON error parsing ad data");
			return;
		}
		this.f_rawAdData=t_jdi instanceof bb_jsondata_JSONObject ? (bb_jsondata_JSONObject)t_jdi : null;
		if(this.f_rawAdData==null){
			bb_std_lang.print("No ad data found");
			return;
		}
		if(this.f_rawAdData.f_values.m_Contains("coinRating")){
			// This override runs before the ads check, so it applies even when the ads array is
			// missing; the current value is the default.
			bb_.bb__canUseCoinsForRating=this.f_rawAdData.m_GetItem5("coinRating",bb_.bb__canUseCoinsForRating);
		}
		if(!this.f_rawAdData.f_values.m_Contains("ads")){
			bb_std_lang.print("No ad data found");
			return;
		}
		bb_jsondata_JSONDataItem t_adsJDI=this.f_rawAdData.m_GetItem("ads");
		bb_jsondata_JSONArray t_adsJDA=t_adsJDI instanceof bb_jsondata_JSONArray ? (bb_jsondata_JSONArray)t_adsJDI : null;
		if(t_adsJDA==null){
			bb_std_lang.print("Cannot read ad data array");
			return;
		}
		this.f_ads=new bb_collections_ArrayList6().g_new();
		bb_list_Enumerator t_=t_adsJDA.f_values.m_ObjectEnumerator();
		while(t_.m_HasNext()){
			bb_jsondata_JSONDataItem t_jdi2=t_.m_NextObject();
			// Entries that are not objects are left out.
			if(t_jdi2 instanceof bb_jsondata_JSONObject){
				this.f_ads.m_Add4((bb_jsondata_JSONObject)t_jdi2);
			}
		}
		// The flag is set only after the whole list is built, so a failed parse leaves the manager
		// not ready.
		this.f_isReady=true;
	}
	public void m_setAdClicked(){
		if(this.f_nextAd!=null){
			// A click writes 1000, which skips this ad for the next 1000 choices. A missing adId
			// falls back to the key "ad_id".
			bb_director.bb_director_sharedPreferences.m_AddPrim2(this.f_nextAd.m_GetItem2("adId","ad_id"),1000);
			bb_director.bb_director_sharedPreferences.m_commit();
		}
	}
	public void m_snoozeAd(){
		if(this.f_nextAd!=null){
			bb_director.bb_director_sharedPreferences.m_AddPrim2(this.f_nextAd.m_GetItem2("adId","ad_id"),5);
			bb_director.bb_director_sharedPreferences.m_commit();
		}
	}
}
