/*
 * Builds a top bar with level and word progress, a back button, the coin count, and a flag-shaped
 * help button that drops in below the bar. Two timer actions drive the flag. m_init3 starts a
 * delay timer, and its completion, seen in m_onActionComplete, shows the flag. Showing the flag
 * starts a pulse timer, and each pulse completion nudges the flag and tweens it back.
 * m_receiveInput handles taps on the back button and the flag, and relies on the header being
 * inside a WordScene, whose m_exitScene and f_helpDialog it uses.
 */
package com.prinotor.game;

class bb_scene_word_HeaderArea extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver,bb_action_IActionCallback{
	bb_sprite_Sprite f_helpButton;
	float f_hiddenHelpButtonY;
	float f_finalHelpButtonY;
	boolean f_helpEnabled;
	bb_timer_TimerAction f_pulseTimer;
	bb_coincounter_CoinCounter f_coinCounter;
	bb_sprite_Sprite f_exitButton;
	bb_label_Label f_tapsLabel;
	bb_sprite_Sprite f_qm;
	bb_label_Label f_levelLabel;
	bb_label_Label f_wordLabel;
	bb_timer_TimerAction f_initialDelayTimer;
	public bb_scene_word_HeaderArea g_new(float w,float h){
		super.g_new();
		
		m_setSize(w,h,true,true);

		bb_sprite_Sprite bg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("header_bg.png",1));
		// The background is 10% taller than the bar.
		bg.m_setSize(w,1.1f*h,true,true);
		bg.m_setAnchorPoint(0, 0);
		
		m_addChild(bg);
		
		f_levelLabel=new bb_label_Label().g_new("LEVEL",bb_.bb__comicFont ,1,1,false,false,0,0);

		f_levelLabel.m_resizeBy2(0.55f*h/f_levelLabel.m_height(),true,true);
		f_levelLabel.m_setAnchorPoint(.5f, 0);
		f_levelLabel.m_setPosition(0.5f*w,0.1f*h);
		
		m_addChild(f_levelLabel);

		f_wordLabel=new bb_label_Label().g_new("word",bb_.bb__smallFont ,1,1,false,false,0,0);
		f_wordLabel.m_resizeBy2(0.45f*h/f_wordLabel.m_height(),true,true);
		f_wordLabel.m_setAnchorPoint(.5f, 0);
		// The word label starts 20% of the level label's height above that label's bottom, tucking
		// it close underneath.
		f_wordLabel.m_setPosition(w*.5f,f_levelLabel.m_bottom()-f_levelLabel.m_height()*.2f);
		f_wordLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW);
		m_addChild(f_wordLabel);
		
				
		f_exitButton=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("button_round_orange.png",1));
		bb_sprite_Sprite arrow=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("back_triangle.png",1));
		arrow.m_resizeBy2(0.5f*f_exitButton.m_height()/arrow.m_height(),true,true);
		arrow.m_setPosition(0.45f*f_exitButton.m_width(),0.5f*f_exitButton.m_height());
		f_exitButton.m_addChild(arrow);
		f_exitButton.m_resizeBy2(0.9f*h/f_exitButton.m_height(),true,true);
		f_exitButton.m_setAnchorPoint(0, 0.5f);
		f_exitButton.m_setPosition(0.1f*h,0.45f*h);
		
		m_addChild(f_exitButton);
		
		f_coinCounter=new bb_coincounter_CoinCounter().g_new(0.7f*h,bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW);
		f_coinCounter.m_setAnchorPoint(1, 0.5f);
		f_coinCounter.m_setPosition(w-0.1f*h,0.45f*h);
		f_coinCounter.m_value(bb_data2_Data.g_getCoinCount());
		
		m_addChild(f_coinCounter);
		
		f_helpButton=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("flag.png",1));

		f_helpButton.m_resizeBy2(1.1f*h/f_helpButton.m_width(),true,true);
		f_helpButton.m_setAnchorPoint(1,0);
		// With the flag anchored at its top, a bar height of 100 and a flag 120 tall, the final y
		// is 88 and the hidden y is -20, so showing slides it down 108.
		f_finalHelpButtonY=m_height()-f_helpButton.m_height()*0.1f;
		f_hiddenHelpButtonY=m_height()-f_helpButton.m_height();
		// The flag's top-right anchor lines its right edge up with the coin counter's x, which is
		// the counter's right edge given its anchor.
		f_helpButton.m_setPosition(f_coinCounter.m_x(), f_hiddenHelpButtonY);
		m_addChild2(f_helpButton,-1);
		
		f_qm=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("question.png",1));
		f_qm.m_resizeBy2(0.5f*f_helpButton.m_width()/f_qm.m_width(),true,true);
		f_qm.m_setAnchorPoint(.5f, 1);
		f_qm.m_setPosition(0.52f*f_helpButton.m_width(),0.68f*f_helpButton.m_height());
		f_qm.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_RED);
		f_helpButton.m_addChild(f_qm);
		f_helpButton.m_visible2(false);
		
		// Both timers report to this header through m_onActionComplete; only the fourth argument
		// differs, true for the pulse and false for the delay.
		f_pulseTimer=new bb_timer_TimerAction().g_new(5000, 0, this, true);
		
		f_initialDelayTimer=new bb_timer_TimerAction().g_new(3000, 0, this, false);
		
		// The count label and the question mark are both children of the flag, centred at 52% of
		// its width, so they move with it; m_setTapsLeft keeps exactly one visible.
		f_tapsLabel=new bb_label_Label().g_new("0",bb_.bb__comicFont , 1, 1, false, false, 0, 0);
		f_tapsLabel.m_resizeBy2(0.5f*f_helpButton.m_width()/f_tapsLabel.m_width(),true,true);
		f_tapsLabel.m_setAnchorPoint(0.5f, 1);
		f_tapsLabel.m_setPosition(0.52f*f_helpButton.m_width(), 0.72f*f_helpButton.m_height());
		f_tapsLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_RED);
		f_helpButton.m_addChild(f_tapsLabel);
		f_tapsLabel.m_visible2(false);
		
		return this;
	}
	public bb_scene_word_HeaderArea g_new2(){
		super.g_new();
		return this;
	}
	/**
	 * Takes a zero-based level and word: level 0, word 2 of a 5-word level reads as level 1, word
	 * 3 of 5. Clearing actions and hiding the flag first drops any timer left from the previous
	 * word before the delay restarts.
	 */
	public void m_init3(int level,int word){
		m_removeAllActions();
		m_showHelpButton(false);
		f_levelLabel.m_setText(bb_textmanager_TextManager.g_level[bb_data2_Data.g_language]+" "+String.valueOf(level+1));
		f_wordLabel.m_setText(bb_textmanager_TextManager.g_word[bb_data2_Data.g_language]+" "+String.valueOf(word+1)+" "+bb_textmanager_TextManager.g_of[bb_data2_Data.g_language]+" "+String.valueOf(bb_data2_Data.g_getWordCount(level)));
		f_coinCounter.m_value(bb_data2_Data.g_getCoinCount());
		f_initialDelayTimer.m_reset();
		m_addAction(f_initialDelayTimer);
	}
	public void m_onActionComplete(bb_action_Action a, bb_node2d_Node2d n){
		if(a==f_pulseTimer){
			// Each pulse drops the flag 7% of its height below its resting y, then tweens it back
			// up over 500.
			f_helpButton.m_setPosition(f_helpButton.m_x(),f_finalHelpButtonY+0.07f*f_helpButton.m_height());
			f_helpButton.m_addAction(new bb_move_MoveToWithTweenAction().g_new(f_helpButton, f_helpButton.m_x(), f_finalHelpButtonY, 500, null, 23));
		}else if(a==f_initialDelayTimer){
			m_showHelpButton(true);
		}
	}
	public boolean m_receiveInput(){
		if(bb_input.bb_input_TouchHit(0)!=0){
			// A back tap calls the scene's m_exitScene(true) but does not return, so the flag test
			// still runs for the same touch.
			if(f_exitButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				bb_director.bb_director_soundManager.m_playSound(0,-1);
				bb_scene_Scene scene=m_scene();
				((scene instanceof bb_scene_word_WordScene)?(bb_scene_word_WordScene)scene:null).m_exitScene(true);
			}
			// The flag reacts only while visible; a tap opens the scene's help dialog and hides
			// the flag, which also stops the pulse timer.
			if(f_helpButton.m_visible() && f_helpButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
				bb_scene_Scene scene=m_scene();
				((scene instanceof bb_scene_word_WordScene)?(bb_scene_word_WordScene)scene:null).f_helpDialog.m_show(true);
				m_showHelpButton(false);
				return true;
			}
		}
		return false;
	}
	public void m_setTapsLeft(int taps){
		// Counts of zero or below show the question mark instead of a number.
		if(taps>0){
			f_tapsLabel.m_visible2(true);
			f_qm.m_visible2(false);
			f_tapsLabel.m_setText(String.valueOf(taps));
		}else{
			f_tapsLabel.m_visible2(false);
			f_qm.m_visible2(true);
		}
	}
	public void m_showHelpButton(boolean isShown){
		if(isShown){
			f_helpButton.m_visible2(true);
			// Jumping back to the hidden y first makes every showing replay the full drop, even if
			// an earlier tween stopped part way.
			f_helpButton.m_setPosition(f_helpButton.m_x(),f_hiddenHelpButtonY);
			f_helpButton.m_addAction(new bb_move_MoveToWithTweenAction().g_new(f_helpButton, f_helpButton.m_x(), f_finalHelpButtonY, 750, null, 23));
			f_helpEnabled=true;
			f_pulseTimer.m_reset();
			m_addAction(f_pulseTimer);
		}else{
			f_helpButton.m_visible2(false);
			// Hiding cancels any running tween on the flag and removes the pulse timer, so no
			// pulses arrive while it is hidden.
			f_helpButton.m_removeAllActions();
			f_helpEnabled=false;
			m_removeAction(f_pulseTimer);
		}
	}
}
