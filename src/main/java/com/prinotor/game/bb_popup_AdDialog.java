/*
 * Popup that shows a message with two choices below it: a download button and a remind label. It
 * reports them to the callback as indices 0 and 1.
 */
package com.prinotor.game;

class bb_popup_AdDialog extends bb_popup_Popup{
	bb_popup_ButtonWithShadow f_downloadButton=null;
	bb_label_Label f_pauseButton=null;
	
	public bb_popup_AdDialog g_new(float t_width,float t_height,String t_message,String t_text,bb_popup_IDialogCallback t_callback){
		super.g_new(t_width,t_height,t_message,t_callback);
		// Scale factor that makes one line of the small font one tenth of the dialog height.
		float t_s=0.1f*t_height/bb_.bb__smallFont.m_GetFontHeight();
		bb_label_Label t_messageLabel=new bb_label_Label().g_new(t_text,bb_.bb__smallFont,t_s,2,false,false,0.9f*t_width,0.0f);
		t_messageLabel.m_setPosition(0.5f*t_width,0.45f*t_height);
		t_messageLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
		m_addChild(t_messageLabel);
		f_downloadButton=new bb_popup_ButtonWithShadow().g_new(bb_textmanager_TextManager.g_install[bb_data2_Data.g_language],bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN,null);
		// Resizes the button so its height becomes 15% of the dialog's.
		f_downloadButton.m_resizeBy2(0.15f*t_height/f_downloadButton.m_height(),true,true);
		f_downloadButton.m_setPosition(0.5f*t_width,0.75f*t_height);
		m_addChild(f_downloadButton);
		f_pauseButton=new bb_label_Label().g_new(bb_textmanager_TextManager.g_remind[bb_data2_Data.g_language],bb_.bb__smallFont,t_s,2,false,false,0.9f*t_width,0.0f);
		f_pauseButton.m_setPosition(0.5f*t_width,0.92f*t_height);
		f_pauseButton.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_GREY);
		m_addChild(f_pauseButton);
		return this;
	}
	public bb_popup_AdDialog g_new2(){
		super.g_new2();
		return this;
	}
	
	public boolean m_receiveInput(){
		// The base popup handles input first; only an unclaimed first-touch hit is tested against
		// the two buttons.
		if(super.m_receiveInput()){
			return true;
		}
		if(bb_input.bb_input_TouchHit(0)!=0){
		if(f_downloadButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
			bb_director.bb_director_soundManager.m_playSound(0,-1);
			// The dialog is hidden before the callback runs, so the callback sees it already
			// hidden.
			m_show(false);
			f_callback.m_onButtonPressed(this,0);
			return true;
		}
		if(f_pauseButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
			bb_director.bb_director_soundManager.m_playSound(0,-1);
			m_show(false);
			f_callback.m_onButtonPressed(this,1);
			return true;
		}
		}
		return false;
	}
}
