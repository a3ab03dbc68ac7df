/*
 * Handles billing results. On status 0 it adds the SKU's coins, saves, sends a statistics event
 * and notifies the active word scene. On other statuses it asks the word scene to show a failure
 * dialog. When another scene is active, a success still grants coins and is logged as out of
 * scene, but a failure shows nothing.
 */
package com.prinotor.game;

class bb_purchaseobserver_PurchaseObserver extends BillingObserver{
	public bb_purchaseobserver_PurchaseObserver g_new(){
		return this;
	}
	//onPurchaseResult
	public void onPurchaseResult(int statusCode,String sku,int purchaseTime,String developerPayload){
	
		// Get filtered language and word
		bb_scene_word_WordScene wordScene=null;
		if(bb_director.bb_director_activeScene!=null){
			wordScene=(bb_director.bb_director_activeScene instanceof bb_scene_word_WordScene) ? ((bb_scene_word_WordScene)bb_director.bb_director_activeScene ) : null;
		}
		String lang="?";
		// The language key falls back to ? when the language index is negative.
		if(bb_data2_Data.g_language>=0) lang=bb_data2_Data.g_langKey[bb_data2_Data.g_language];
		if(statusCode==0){
			// Add the coins, save the data
			bb_data2_Data.g_addCoins(bb_data2_Data.g_getSkuCoins(sku));
			bb_data2_Data.g_saveData();
			// Send statistics
			if(wordScene!=null){
				// The label joins language key, level, word index and word with colons, like
				// key:3:7:word; the value is the coin total after adding.
				GA2Nut.sendEvent("UA-00000000-0", "purchase 1", sku, (lang+":"+String.valueOf(wordScene.f_level)+":"+String.valueOf(wordScene.f_wordIndex)+":"+wordScene.f_word), bb_data2_Data.g_getCoinCount());
			}else{
				GA2Nut.sendEvent("UA-00000000-0", "purchase 1", sku, (lang+":out of scene"), bb_data2_Data.g_getCoinCount());
			}
			
			if(wordScene!=null){
				wordScene.m_onPurchaseSuccess(sku, purchaseTime, developerPayload);
			}		
		}else{
		
			// Only the word scene shows a failure dialog
			if(wordScene!=null){
				// Statuses 1 and 3 get the cancelled title and false, all others the error title
				// and true; the message is looked up by status, so the status must index g_iapMsg.
				if(statusCode==1 || statusCode == 3){
					wordScene.m_onPurchaseFailure(bb_textmanager_TextManager.g_cancelled[bb_data2_Data.g_language], bb_textmanager_TextManager.g_iapMsg[bb_data2_Data.g_language][statusCode], false);
				}else{
					wordScene.m_onPurchaseFailure(bb_textmanager_TextManager.g_error[bb_data2_Data.g_language], bb_textmanager_TextManager.g_iapMsg[bb_data2_Data.g_language][statusCode], true);
				}
			}
		}
	}
}
