/*
 * Help dialog that stacks four priced options evenly under the header. A touch on an enabled
 * button reports its index to the callback and then hides the dialog. Costs start at zero, so the
 * free text shows until setItemCosts supplies prices.
 */
package com.prinotor.game;

class bb_popup_PictureHelpDialog extends bb_popup_Popup{
	bb_popup_MenuButtonWithCoins f_buttons[]=new bb_popup_MenuButtonWithCoins[4];
	int f_cost[]=new int[4];
	
	public bb_popup_PictureHelpDialog g_new(float t_width,float t_height,String t_message,bb_popup_IDialogCallback t_callback){
		super.g_new(t_width,t_height,t_message,t_callback);
		float t_spaceH=t_height-f_headerBg.m_bottom();
		float t_b=t_width*0.95f;
		float t_h=0.25f*t_b;
		// Equal gaps above, between and below the four buttons: height 1000, header bottom 200 and
		// width 400 give a button height of 95 and padding of 84. The tops land at 284, 463, 642
		// and 821, leaving 84 below the last.
		float t_padding=(t_spaceH-bb_std_lang.arrayLength(f_buttons)*t_h)/(bb_std_lang.arrayLength(f_buttons)+1);
		float t_y=f_headerBg.m_bottom()+t_padding;
		for(int t_i=0;t_i<bb_std_lang.arrayLength(f_buttons);t_i=t_i+1){
			f_buttons[t_i]=new bb_popup_MenuButtonWithCoins().g_new(t_b,t_h,bb_textmanager_TextManager.g_hbBigText[bb_data2_Data.g_language][t_i],bb_textmanager_TextManager.g_hbSmallText[bb_data2_Data.g_language][t_i],f_cost[t_i],false);
			f_buttons[t_i].m_setAnchorPoint(0.5f,0.0f);
			f_buttons[t_i].m_setPosition(t_width*0.5f,t_y);
			t_y=t_y+t_padding+t_h;
			m_addChild(f_buttons[t_i]);
		}
		return this;
	}
	public bb_popup_PictureHelpDialog g_new2(){
		super.g_new2();
		return this;
	}
	public boolean m_receiveInput(){
		if(super.m_receiveInput()){
			return true;
		}
		if(bb_input.bb_input_TouchHit(0)!=0){
		for(int t_i=0;t_i<bb_std_lang.arrayLength(f_buttons);t_i=t_i+1){
			if(f_buttons[t_i].f_isEnabled && f_buttons[t_i].m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				f_callback.m_onButtonPressed(this,t_i);
				m_show(false);
				return true;
			}
		}
		}
		return false;
	}
	public void m_setItemCosts(int t_costs[]){
		// Keeps the caller's array, which needs at least four entries; updateButtonStatus reads it
		// again to refresh the texts.
		f_cost=t_costs;
		for(int t_i=0;t_i<bb_std_lang.arrayLength(f_buttons);t_i=t_i+1){
			f_buttons[t_i].m_setCostText(t_costs[t_i],false);
		}
	}
	public void m_updateButtonStatus(){
		bb_data2_Data.g_getCoinCount();
		for(int t_i=0;t_i<bb_std_lang.arrayLength(f_buttons);t_i=t_i+1){
			f_buttons[t_i].m_setCostText(f_cost[t_i],false);
		}
	}
}
