/*
 * Builds the title screen: a full-screen background, a two-part collage meeting at mid-screen, a
 * tilted square menu card, and a language button in the bottom-right corner. The card holds play,
 * sound-toggle and exit buttons, plus a reset button once every level is unlocked. The constructor
 * lays everything out from the scene size. m_receiveInput polls the back key and the first touch
 * on each call, and from them switches scenes, toggles sound or opens the reset dialog. The dialog
 * answers through m_onButtonPressed, which brings the card back.
 */
package com.prinotor.game;

class bb_scene_title_TitleScene extends bb_scene_Scene implements bb_popup_IDialogCallback{
	bb_node2d_Node2d f_menu;
	bb_sprite_Sprite f_exitButton;
	bb_popup_ButtonWithShadow f_playButton;
	bb_popup_ButtonWithShadow f_soundButton;
	bb_popup_ButtonWithShadow f_resetButton;
	/**
	 * f_resetButton and f_resetDialog stay null unless all levels were unlocked when the scene was
	 * built; the input code checks for that.
	 */
	bb_popup_ResetDialog f_resetDialog;
	bb_node2d_Node2d f_languageButton;
	public bb_scene_title_TitleScene g_new(){
		super.g_new();
		// Read only once, here; it decides whether the reset controls exist and where the play and
		// sound buttons sit.
		boolean allUnlocked=bb_data2_Data.g_allLevelsUnlocked();
		
		bb_sprite_Sprite bg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg.jpg",1));
		bg.m_setAnchorPoint(0, 0);
		bg.m_setSize(m_width(), m_height(),true,true);
		m_addChild(bg);
		
		// Side of the square menu card, limited by both screen axes; on a 720x1280 screen
		// min(482.4, 550.4) gives 482.4.
		float titleSize=bb_math.bb_math_Min2(m_width() * 0.67f, m_height() * 0.43f);
		bb_sprite_Sprite title1=new bb_sprite_Sprite().g_new(bb_graphics.bb_graphics_LoadImage("images/collage_top.png", 1, bb_graphics_Image.g_DefaultFlags));
		bb_sprite_Sprite title2=new bb_sprite_Sprite().g_new(bb_graphics.bb_graphics_LoadImage("images/collage_bottom.png", 1, bb_graphics_Image.g_DefaultFlags));
		// Both halves are scaled to 1.34 times titleSize wide. The top half is anchored at its
		// bottom edge and the bottom half at its top edge, so they meet exactly at the screen
		// centre.
		title1.m_resizeBy2(1.34f*titleSize/title1.m_width(),true,true);
		title2.m_resizeBy2(1.34f*titleSize/title2.m_width(),true,true);
		title1.m_setAnchorPoint(.5f, 1);
		title2.m_setAnchorPoint(.5f, 0);
		title1.m_setPosition(m_width()*.5f,m_height()*.5f);
		title2.m_setPosition(m_width()*.5f,m_height()*.5f);
		m_addChild(title1);
		m_addChild(title2);
		
		f_menu = new bb_node2d_Node2d().g_new();
		f_menu.m_setSize(titleSize, titleSize,true,true);
		
		bb_sprite_Sprite box=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
		box.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_STICKY_NOTE);
		box.m_setSize(f_menu.m_width(), f_menu.m_height(),true,true);
		box.m_setPosition(f_menu.m_width()*.5f, f_menu.m_height()*.5f);

		f_menu.m_addChild(box);
		
		bb_sprite_Sprite shadow=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("shadow_square.png",1));
		shadow.m_setSize(f_menu.m_width()*1.05f, f_menu.m_height()*1.05f,true,true);
		shadow.m_setPosition(f_menu.m_width()*.5f, f_menu.m_height()*.5f);
		// The shadow is 5% larger than the card on each side and is added through m_addChild2 with
		// -1 rather than m_addChild.
		f_menu.m_addChild2(shadow,-1);
	
		f_exitButton = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("button_round_orange.png",1));
		bb_sprite_Sprite ex = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("cross.png",1));
		// The cross is sized to 40% of the round button's unscaled height before the button itself
		// is resized to 15% of the screen width.
		ex.m_resizeBy2(f_exitButton.m_height() * 0.4f / ex.m_height(),true,true);
		ex.m_setPosition(f_exitButton.m_width() * 0.5f, f_exitButton.m_height() * 0.5f);
		f_exitButton.m_addChild(ex);
		f_exitButton.m_resizeBy2(m_width() * 0.15f / f_exitButton.m_width(),true,true);
		f_exitButton.m_setPosition(f_menu.m_width() * 0.92f, f_menu.m_height() * 0.08f);
		f_menu.m_addChild(f_exitButton);

		f_playButton = new bb_popup_ButtonWithShadow().g_new(bb_textmanager_TextManager.g_play[bb_data2_Data.g_language],bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE,null);
		f_soundButton = new bb_popup_ButtonWithShadow().g_new(bb_textmanager_TextManager.g_soundOff[bb_data2_Data.g_language],bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN,null);
		bb_label_Label turnOn=new bb_label_Label().g_new(bb_textmanager_TextManager.g_turn[bb_data2_Data.g_language],bb_.bb__smallFont ,1,1,false,false,0,0);


		// The smaller ratio is used, so the play button fits within both 30% of the card height
		// and 80% of its width.
		float scale = bb_math.bb_math_Min2(f_menu.m_height() * 0.3f / f_playButton.m_height(), f_menu.m_width() * 0.8f / f_playButton.m_width());
		f_playButton.m_resizeBy2(scale,true,true);
		// Without a reset button, play and sound move lower (0.38 and 0.77 of card height) into
		// the room the reset button takes at 0.85.
		if (allUnlocked) {
			f_playButton.m_setPosition(f_menu.m_width() * 0.5f, f_menu.m_height() * 0.3f);
		} else {
			f_playButton.m_setPosition(f_menu.m_width() * 0.5f, f_menu.m_height() * 0.38f);
		}
		f_menu.m_addChild(f_playButton);
		
		f_soundButton.m_resizeBy2(f_playButton.m_height()*0.5f/f_soundButton.m_height(),true,true);
		if (allUnlocked) {
			f_soundButton.m_setPosition(f_menu.m_width() * 0.5f, f_menu.m_height() * 0.65f);
		} else {
			f_soundButton.m_setPosition(f_menu.m_width() * 0.5f, f_menu.m_height() * 0.77f);
		}

		f_menu.m_addChild(f_soundButton);
		
		// Replaces the soundOff text given at construction with the text that matches the current
		// sound state.
		m_setSoundLabel(bb_director.bb_director_soundManager.m_soundEnabled2());
		
		// This must run after the sound button is placed. Anchored at its bottom centre on the
		// sound button's top edge, the caption sits just above that button at 80% of its height.
		turnOn.m_resizeBy2(f_soundButton.m_height()*.8f/turnOn.m_height(),true,true);
		turnOn.m_setAnchorPoint(.5f, 1);
		turnOn.m_setPosition(f_menu.m_width()*.5f,f_soundButton.m_top());
		turnOn.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);		
		f_menu.m_addChild(turnOn);
		
		f_menu.m_setPosition(m_width()*.5f,0.48f*m_height());
		f_menu.m_setAngle(2);
		
		m_addChild(f_menu);
		
		if(allUnlocked){
			f_resetButton=new bb_popup_ButtonWithShadow().g_new(bb_textmanager_TextManager.g_reset[bb_data2_Data.g_language],bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_RED,null);
			f_resetButton.m_resizeBy2(f_soundButton.m_height()/f_resetButton.m_height(),true,true);
			f_resetButton.m_setPosition(f_menu.m_width()*.5f, f_menu.m_height()*.85f);
			f_menu.m_addChild(f_resetButton);
			// The dialog is square, 0.7 of the screen width on each side, and is centred on the
			// card's position with the same angle 2. It starts hidden and gets this scene as its
			// callback.
			f_resetDialog=new bb_popup_ResetDialog().g_new(0.7f* m_width(),0.7f* m_width(),bb_textmanager_TextManager.g_reset[bb_data2_Data.g_language]+"?",this);
			f_resetDialog.m_setPosition(f_menu.m_x(),f_menu.m_y());
			f_resetDialog.m_visible2(false);
			f_resetDialog.m_setAngle(2);
			m_addChild(f_resetDialog);
		}
				
		f_languageButton=new bb_node2d_Node2d().g_new();
		bb_sprite_Sprite globe=new bb_sprite_Sprite().g_new(bb_graphics.bb_graphics_LoadImage("images/globe.png",1,bb_graphics_Image.g_DefaultFlags));
		// The globe is 80% of the exit button's height, so the exit button must already be
		// resized.
		globe.m_resizeBy2(0.8f*f_exitButton.m_height()/globe.m_height(),true,true);
		globe.m_setAnchorPoint(1,0);

		bb_popup_ButtonWithShadow btnLabel=new bb_popup_ButtonWithShadow().g_new(bb_textmanager_TextManager.g_languageLabel[bb_data2_Data.g_language],bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW,null);
		btnLabel.m_resizeBy2(0.5f*globe.m_height()/btnLabel.m_height(),true,true);
		btnLabel.m_setAnchorPoint(0, 0.5f);
		// The node is as wide as label plus globe and as tall as the globe. The globe's top-right
		// anchor goes at the node's right edge and the label's left-middle anchor at its left
		// edge, placing them side by side.
		f_languageButton.m_setSize(btnLabel.m_width()+globe.m_width(), globe.m_height(),true,true);
		globe.m_setPosition(f_languageButton.m_width(), 0);
		f_languageButton.m_addChild(globe);
		btnLabel.m_setPosition(0, f_languageButton.m_height()*.55f);
		f_languageButton.m_addChild(btnLabel);
		
		f_languageButton.m_setAnchorPoint(1, 1);
		// Anchored bottom-right; both margins are 2% of the screen width.
		f_languageButton.m_setPosition(m_width()*.98f, m_height()-m_width()*.02f);
		
		m_addChild(f_languageButton);		
		
		return this;
	}
	/**
	 * Index 0 is the yes answer and wipes saved data; any other index only closes. In every case
	 * the dialog closes and the card reappears, undoing the hiding done when reset was tapped.
	 */
	public void m_onButtonPressed(bb_popup_Popup p, int i){
		if(i==0){//yes
			bb_data2_Data.g_eraseData();//erase player data
		}
		f_resetDialog.m_show(false);
		f_menu.m_visible2(true);
		
	}
	public boolean m_receiveInput(){
		boolean msg=false;
		// Key 27 or joystick button 6 on pad 0 quits at once, before any touch is handled.
		if(bb_input.bb_input_KeyHit(27)!=0 || bb_input.bb_input_JoyHit(6, 0)!=0){//back button
			bb_director.bb_director_activity.m_exitApp();
			return true;
		}
		if(bb_input.bb_input_TouchHit(0)!=0){
			// While the reset dialog is open it takes the whole touch and its result is returned,
			// so the card's buttons cannot fire.
			if(f_resetDialog!=null && f_resetDialog.m_visible()){
				return f_resetDialog.m_receiveInput();
			}

			// The card's buttons are tested in order, and only the first hit acts; play, exit and
			// sound return true at once.
			if(f_playButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				bb_director.bb_director_replaceScene(new bb_scene_levels_LevelScene().g_new(),true,true);
				return true;
			}else if(f_exitButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				bb_director.bb_director_activity.m_exitApp();
				return true;
			}else if(f_soundButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				// Flips the sound state and then reads it back to refresh the label.
				bb_director.bb_director_soundManager.m_soundEnabled(!bb_director.bb_director_soundManager.m_soundEnabled2());
				m_setSoundLabel(bb_director.bb_director_soundManager.m_soundEnabled2());
				return true;
			}else if(f_resetButton!=null && f_resetButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				// This branch hides the card and opens the dialog but does not return, so the same
				// touch is still tested against the language button.
				f_menu.m_visible2(false);
				f_resetDialog.m_show(true);
			}
			// This test sits outside the else-if chain, and msg becomes true only here.
			if(f_languageButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				bb_director.bb_director_replaceScene(new bb_scene_language_LanguageScene().g_new(),true,true);
				msg=true;
			}		
		}
		return msg;
	}
	public void m_setSoundLabel(boolean soundEnabled){
		// The text names what a tap will do: with sound enabled it shows the soundOff text,
		// otherwise soundOn, under the "turn" caption.
		if(soundEnabled){
			f_soundButton.m_setText(bb_textmanager_TextManager.g_soundOff[bb_data2_Data.g_language]);
		}else{
			f_soundButton.m_setText(bb_textmanager_TextManager.g_soundOn[bb_data2_Data.g_language]);
		}
	}
}
