/*
 * Builds a modal panel from a tinted background, a slightly larger shadow, a header strip with a
 * fitted title and a round exit button, and scales it open and shut. Escape, a joystick hit or a
 * touch on the exit button close it and report index -1 to the callback. Any other input returns
 * false, so subclasses can test their own buttons. The hide action calls back into
 * m_onActionComplete, which hides the node and restores its standard size.
 */
package com.prinotor.game;

class bb_popup_Popup extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver,bb_action_IActionCallback{
	bb_popup_IDialogCallback f_callback=null;
	/**
	 * Construction size, restored after each finished hide so a later show grows back to it.
	 */
	float f_standardWidth=.0f;
	float f_standardHeight=.0f;
	bb_sprite_Sprite f_headerBg=null;
	bb_label_Label f_headerLabel=null;
	bb_sprite_Sprite f_exitButton=null;
	bb_scale_ScaleAction f_scaleAction=null;
	
	public bb_popup_Popup g_new(float width,float height,String headerTitle,bb_popup_IDialogCallback callback){
		super.g_new();
		f_callback = callback;
		m_setSize(width,height,true,true);
		f_standardWidth = width;
		f_standardHeight = height;
		bb_sprite_Sprite bg =new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png", 1));
		bg.m_setSize(width, height, true,true);
		bg.m_setPosition(0.5f * width, 0.5f * height);
		bg.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_STICKY_NOTE);
		m_addChild(bg);
		bb_sprite_Sprite shadow= new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("shadow_square.png", 1));
		shadow.m_setSize(width * 1.05f, height * 1.05f, true,true);
		shadow.m_setPosition(0.5f * width, 0.5f * height);
		m_addChild2(shadow,-1);
		
		// Add head bg
		f_headerBg = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png", 1));
		// The header is sized from the width only: at width 400 it is 380 wide and 45.6 tall,
		// placed at y 4.
		f_headerBg.m_setSize(width * 0.95f, width * 0.95f * 0.12f,true,true);
		f_headerBg.m_setAnchorPoint(0.5f, 0);
		f_headerBg.m_setPosition(width * 0.5f, width * 0.01f);
		m_addChild(f_headerBg);
		// Header text
		f_headerLabel = new bb_label_Label().g_new(headerTitle, bb_.bb__comicFont, 1, 1, false, false, 0, 0);
		// The smaller of two ratios keeps the title within 90% of the header height and 70% of its
		// width.
		f_headerLabel.m_resizeBy2(bb_math.bb_math_Min2((f_headerBg.m_height() *0.9f / f_headerLabel.m_height()),(f_headerBg.m_width()*0.7f / f_headerLabel.m_width())), true, true);
		f_headerLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
		f_headerLabel.m_setPosition(f_headerBg.m_width() * 0.5f, f_headerBg.m_height() * 0.55f);
		f_headerBg.m_addChild(f_headerLabel);
		
		// Add exit button
		f_exitButton = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("button_round_orange.png", 1));
		bb_sprite_Sprite cross= new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("cross.png", 1));
		cross.m_resizeBy2((f_exitButton.m_height() * 0.4f / cross.m_height()),true,true);
		cross.m_setPosition(f_exitButton.m_width() * 0.5f, f_exitButton.m_height() * 0.5f);
		f_exitButton.m_addChild(cross);
		// The cross is sized against the button's unscaled image first; then the button is scaled
		// to 1.7 times the header height.
		f_exitButton.m_resizeBy2(f_headerBg.m_height() * 1.7f / f_exitButton.m_height(), true, true);
		f_exitButton.m_setPosition(f_headerBg.m_height() * 0.5f, f_headerBg.m_centerY());
		m_addChild(f_exitButton);
		return this;
	}
	public bb_popup_Popup g_new2(){
		super.g_new();
		return this;
	}
	// Exit the popup
	public void m_exitPopup(){
		bb_director.bb_director_soundManager.m_playSound(0, -1);
		m_show(false);
		if(f_callback != null) f_callback.m_onButtonPressed(this, -1);
	}
	// Action complete
	public void m_onActionComplete(bb_action_Action action,bb_node2d_Node2d node){
		// Only the hide action names this popup as its callback, so this runs after a close, not
		// after a show.
		if(action==f_scaleAction){
			// Reset the action and hide
			m_visible2(false);
			// Without this reset the node would stay at a tenth of its size, and the next show
			// (times 0.1, then 10) would end there.
			m_setSize(f_standardWidth,f_standardHeight,true,true);
		}
	}
	// Check touch for exit button
	public boolean m_receiveInput(){
		boolean retVal=true;
		// Key and joystick closes are checked before touches; a touch outside the exit button
		// returns false.
		if(bb_input.bb_input_KeyHit(27)!=0 || bb_input.bb_input_JoyHit(6, 0) != 0){
			m_exitPopup();
		}else if(bb_input.bb_input_TouchHit(0)!=0){
			if (f_exitButton.m_containsPoint(bb_input.bb_input_TouchX(0), bb_input.bb_input_TouchY(0))){
				m_exitPopup();
			}else{
				retVal=false;
			}
		}else{
			retVal=false;
		}
		return retVal;
	}
	// Show does scaling of the popup window
	public void m_show(boolean isShown){
		// remove action if existing
		if(f_scaleAction!=null){
			m_removeAction(f_scaleAction);
		}
		if(isShown){
			m_visible2(true);
			// Shrinks to a tenth; the action captures this size and scales it by 10, so 400 wide
			// becomes 40 and grows back to 400.
			m_resizeBy2(0.1f, true,true);
			f_scaleAction=new bb_scale_ScaleAction().g_new(this, 10,250, null, 23);
			m_addAction(f_scaleAction);
		}else{
			f_scaleAction=new bb_scale_ScaleAction().g_new(this, 0.1f,250, this, 22);
			m_addAction(f_scaleAction);
		}
	}
}
