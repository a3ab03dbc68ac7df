/*
 * Adds a wrapped orange message and a green OK button to the base popup. A touch on OK plays a
 * sound, hides the popup and reports index 0 to the callback if one is set. m_setMsg lets one
 * instance be reused with a new title and message.
 */
package com.prinotor.game;

// Popup with a header, help text and an OK button
class bb_popup_TextPopup extends bb_popup_Popup{
	bb_label_Label f_helpLabel=null;
	bb_popup_ButtonWithShadow f_okButton=null;
	
	public bb_popup_TextPopup g_new(float width,float height,String headerTitle,String helpText,bb_popup_IDialogCallback callback,float helpFontScale){
		super.g_new(width, height, headerTitle, callback);
		// helpFontScale is the fraction of the popup height one text line takes; 0.1 at height 600
		// with font height 30 gives 2.
		float h=helpFontScale*height / bb_.bb__smallFont.m_GetFontHeight();

		// Add msg label
		f_helpLabel=new bb_label_Label().g_new(helpText,bb_.bb__smallFont, h, 2, false, false, width*0.9f, 0);
		f_helpLabel.m_setPosition(0.5f*width,0.53f*height);
		f_helpLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
		m_addChild(f_helpLabel);
		// Add positive button
		f_okButton=new bb_popup_ButtonWithShadow().g_new(bb_textmanager_TextManager.g_ok[bb_data2_Data.g_language], bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN, null);
		// The OK button's height becomes 18% of the popup height, placed at 85% of that height.
		f_okButton.m_resizeBy2(0.18f*height / f_okButton.m_height(), true,true);
		f_okButton.m_setPosition(0.5f*width, 0.85f*height);
		m_addChild(f_okButton);
		return this;
	}
	public bb_popup_TextPopup g_new2(){
		super.g_new2();
		return this;
	}
	public boolean m_receiveInput(){
		boolean retVal = true;
		// First receive elementary input and see if we have an exit
		if (!super.m_receiveInput()){
			if(bb_input.bb_input_TouchHit(0)!=0 && f_okButton.m_containsPoint(bb_input.bb_input_TouchX(0), bb_input.bb_input_TouchY(0))){
				bb_director.bb_director_soundManager.m_playSound(0, -1);
				m_show(false);
				if(f_callback!=null) f_callback.m_onButtonPressed(this, 0);
			}
			else{
				retVal = false;
			}
		}
		return retVal;

	}
	public void m_setMsg(String headerTitle,String helpText){
		f_helpLabel.m_setText(helpText);
		f_headerLabel.m_setText(headerTitle);
	}
}
