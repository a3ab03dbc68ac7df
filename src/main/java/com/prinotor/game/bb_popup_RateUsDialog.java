/*
 * Invites the player to rate the game with a wrapped orange message and two buttons, rate at index
 * 0 and close at index 1. The message ends with the coins or the free text depending on
 * bb__canUseCoinsForRating, and the free text also retitles the header. A touch on either button
 * hides the dialog and then reports the index; the base popup's exit paths report -1.
 */
package com.prinotor.game;

class bb_popup_RateUsDialog extends bb_popup_Popup{
	bb_popup_ButtonWithShadow[] f_buttons=new bb_popup_ButtonWithShadow[2];
	bb_label_Label f_helpLabel=null;
	
	public bb_popup_RateUsDialog g_new(float width,float height,String headerTitle,bb_popup_IDialogCallback callback){
		super.g_new(width, height, headerTitle, callback);
		// Ratio of 10% of the popup height to the small font's line height; at height 600 and font
		// height 30 it is 2.
		float h=0.1f*height / bb_.bb__smallFont.m_GetFontHeight();

		String helpText=bb_textmanager_TextManager.g_rateInvitationStart[bb_data2_Data.g_language];
		if(bb_.bb__canUseCoinsForRating){
			helpText+=bb_textmanager_TextManager.g_rateInvitationWithCoins[bb_data2_Data.g_language];
		}else{
			helpText+=bb_textmanager_TextManager.g_rateInvitationFree[bb_data2_Data.g_language];
			// Only the free variant replaces the header title given by the caller.
			f_headerLabel.m_setText(bb_textmanager_TextManager.g_rate[bb_data2_Data.g_language]);
		}
		
		
		// Add msg label
		f_helpLabel=new bb_label_Label().g_new(helpText,bb_.bb__smallFont, h, 2, false, false, 0.9f*width, 0);
		f_helpLabel.m_setPosition(0.5f*width,0.4f*height);
		f_helpLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
		m_addChild(f_helpLabel);
		// Parallel arrays indexed like f_buttons: a green rate button at 67% of the height and a
		// grey close button at 87%.
		float[] yPos=new float[]{0.67f,0.87f};
		int[][] btnColors=new int[][]{bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN,bb_imagemanager_ImageManager.g_COLOR_GREY};
		String[] btnTxts=new String[]{bb_textmanager_TextManager.g_rate[bb_data2_Data.g_language],bb_textmanager_TextManager.g_close[bb_data2_Data.g_language]};
		for(int i=0; i<bb_std_lang.arrayLength(f_buttons); i++){
			f_buttons[i]=new bb_popup_ButtonWithShadow().g_new(btnTxts[i], btnColors[i], null);
			// Each button's height becomes 15% of the popup height, whatever the image size.
			f_buttons[i].m_resizeBy2(0.15f*height / f_buttons[i].m_height(), true,true);
			f_buttons[i].m_setPosition(0.5f*width, yPos[i] * height);
			m_addChild(f_buttons[i]);
		}
		return this;
	}
	public bb_popup_RateUsDialog g_new2(){
		super.g_new2();
		return this;
	}
	public boolean m_receiveInput(){
		boolean retVal=true;
		// First receive elementary input and see if we have an exit
		if (!super.m_receiveInput()){
			if (bb_input.bb_input_TouchHit(0) != 0){
				// Now check buttons
				for (int i = 0; i < bb_std_lang.arrayLength(f_buttons); i++){
					if (f_buttons[i].m_containsPoint(bb_input.bb_input_TouchX(0), bb_input.bb_input_TouchY(0))){
						bb_director.bb_director_soundManager.m_playSound(0, -1);
						m_show(false);
						f_callback.m_onButtonPressed(this, i);
						return retVal;
					}
				}
			}
			retVal=false;
		}
	
		return retVal;
	
	}

}
