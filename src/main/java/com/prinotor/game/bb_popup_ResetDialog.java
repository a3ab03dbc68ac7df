/*
 * Shows the localized text from g_eraseWarning in dark grey, with a red reset button at index 0
 * and a green cancel button at index 1. Input goes to the base popup first, so Escape or the exit
 * button report -1. A touch on either button plays a sound, hides the dialog and then passes the
 * button index to the callback.
 */
package com.prinotor.game;

class bb_popup_ResetDialog extends bb_popup_Popup{
	// 2 buttons
	bb_popup_ButtonWithShadow[] f_buttons=new bb_popup_ButtonWithShadow[2];
	
	public bb_popup_ResetDialog g_new(float width,float height,String headerTitle,bb_popup_IDialogCallback callback){
		super.g_new(width, height, headerTitle, callback);
		// Ratio of 10% of the popup height to the comic font's line height, passed to the label.
		float h=0.1f*height / bb_.bb__comicFont.m_GetFontHeight();
		// Generate text
		String helpText=bb_textmanager_TextManager.g_eraseWarning[bb_data2_Data.g_language];
		// Add msg label
		bb_label_Label l=new bb_label_Label().g_new(helpText, bb_.bb__comicFont, h, 2, false, false, 0.9f*width, 0);
		l.m_setPosition(0.5f*width,0.35f*height);
		l.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
		m_addChild(l);
		
		// Buttons
		String btnTxt1=bb_textmanager_TextManager.g_reset[bb_data2_Data.g_language];
		String btnTxt2 = bb_textmanager_TextManager.g_cancel[bb_data2_Data.g_language];
		// Add buttons
		f_buttons[0] = new bb_popup_ButtonWithShadow().g_new(btnTxt1, bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_RED, null);
		f_buttons[1] = new bb_popup_ButtonWithShadow().g_new(btnTxt2, bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN, null);
		// Both buttons get a height of 12% of the popup height and sit at 62% and 82% of it, so at
		// height 600 they are 72 tall and placed at 372 and 492.
		f_buttons[0].m_resizeBy2(0.12f * height / f_buttons[0].m_height(), true, true);
		f_buttons[0].m_setPosition(0.5f * width, 0.62f * height);
		m_addChild(f_buttons[0]);
		f_buttons[1].m_resizeBy2(0.12f * height / f_buttons[1].m_height(), true, true);
		f_buttons[1].m_setPosition(0.5f * width, 0.82f * height);
		m_addChild(f_buttons[1]);
		return this;
	}
	public bb_popup_ResetDialog g_new2(){
		super.g_new2();
		return this;
	}
	public boolean m_receiveInput(){
		// First receive elementary input and see if we have an exit
		boolean retVal=true;
		if(!super.m_receiveInput()){
			if(bb_input.bb_input_TouchHit(0)!=0){
				for(int i=0; i<bb_std_lang.arrayLength(f_buttons); i++){
					if(f_buttons[i].m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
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
