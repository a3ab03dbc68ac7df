/*
 * Lays out four coin-purchase buttons in a column below the header with equal gaps, labelled from
 * per-language text and price tables. The base exit checks run first. If they decline the input, a
 * touch on an enabled button plays a sound, reports its index 0 to 3 to the callback and hides the
 * dialog.
 */
package com.prinotor.game;

class bb_popup_PurchaseDialog extends bb_popup_Popup{
	// 4 buttons
	bb_popup_MenuButtonWithCoins[] f_buttons=new bb_popup_MenuButtonWithCoins[4];
	
	public bb_popup_PurchaseDialog g_new(float width,float height,String headerTitle,bb_popup_IDialogCallback callback){
		super.g_new(width, height, headerTitle, callback);
		// Stack the buttons from top to bottom below the header
		float yCursor=height-f_headerBg.m_bottom();
		float buttonWidth=width*0.95f;
		float buttonHeight=buttonWidth*0.2f;
		// Equal spacing between the buttons and the edges
		float spacing=(yCursor-bb_std_lang.arrayLength(f_buttons)*buttonHeight)/(bb_std_lang.arrayLength(f_buttons)+1.0f);
		
		float yt=f_headerBg.m_bottom()+spacing;
		for(int i=0; i<bb_std_lang.arrayLength(f_buttons); i++){
			f_buttons[i]=new bb_popup_MenuButtonWithCoins().g_new(buttonWidth, buttonHeight, bb_textmanager_TextManager.g_pbBigText[bb_data2_Data.g_language][i], bb_textmanager_TextManager.g_pbPricePrefix[bb_data2_Data.g_language]+" "+bb_data2_Data.g_skuPrice[bb_data2_Data.g_language][i], bb_data2_Data.g_skuCoins[i], true);
			f_buttons[i].m_setAnchorPoint(0.5f, 0);
			f_buttons[i].m_setPosition(0.5f*width, yt);
			yt+=spacing+buttonHeight;
			m_addChild(f_buttons[i]);
		}
		return this;
	}
	public bb_popup_PurchaseDialog g_new2(){
		super.g_new2();
		return this;
	}
	public boolean m_receiveInput(){
		// First receive elementary input and see if we have an exit
		boolean retVal=true;
		if(!super.m_receiveInput()){
			if(bb_input.bb_input_TouchHit(0)!=0){
				for(int i=0; i<bb_std_lang.arrayLength(f_buttons); i++){
					// Disabled buttons ignore touches, and the loop moves on to the next one.
					if (f_buttons[i].f_isEnabled && f_buttons[i].m_containsPoint(bb_input.bb_input_TouchX(0), bb_input.bb_input_TouchY(0))) {
						bb_director.bb_director_soundManager.m_playSound(0, -1);
						f_callback.m_onButtonPressed(this, i);
						m_show(false);
						return retVal;
					}
				}
			}
			retVal=false;
		}
		return retVal;
	}
	
}
