/*
 * Level selection screen with a header holding the title and a round back button, above a vertical
 * carousel with one tile per level. After building it scrolls so the first locked level, or an
 * unfinished last level, is visible. Tapping an unlocked tile starts a word scene for it, and the
 * back input or button returns to the title.
 */
package com.prinotor.game;

class bb_scene_levels_LevelScene extends bb_scene_Scene implements bb_carousel_ICarouselCallback{
	bb_sprite_Sprite f_exitButton=null;
	bb_carousel_Carousel f_levelList=null;
	public bb_scene_levels_LevelScene g_new(){
		super.g_new();
		bb_sprite_Sprite t_bg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg.jpg",1));
		t_bg.m_setAnchorPoint(0.0f,0.0f);
		t_bg.m_setSize(m_width(),m_height(),true,true);
		m_addChild(t_bg);
		bb_sprite_Sprite t_header=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("header_bg.png",1));
		t_header.m_setSize(m_width(),m_height()*0.0825f,true,true);
		t_header.m_setAnchorPoint(0.0f,0.0f);
		m_addChild2(t_header,2);
		bb_label_Label t_title=new bb_label_Label().g_new(bb_textmanager_TextManager.g_chooseLevel[bb_data2_Data.g_language],bb_.bb__comicFont,1.0f,1,false,false,0.0f,0.0f);
		// The title is scaled to 70% of the header height and centred in the header.
		t_title.m_resizeBy2(t_header.m_height()*0.7f/t_title.m_height(),true,true);
		t_title.m_setPosition(t_header.m_width()*0.5f,t_header.m_height()*0.5f);
		t_header.m_addChild(t_title);
		f_exitButton=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("button_round_orange.png",1));
		bb_sprite_Sprite t_arrow=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("back_triangle.png",1));
		// The arrow is sized and placed against the unscaled round button, before the button
		// itself is scaled to 80% of the header height.
		t_arrow.m_resizeBy2(f_exitButton.m_height()*0.5f/t_arrow.m_height(),true,true);
		t_arrow.m_setPosition(f_exitButton.m_width()*0.45f,f_exitButton.m_height()*0.5f);
		f_exitButton.m_addChild(t_arrow);
		f_exitButton.m_resizeBy2(t_header.m_height()*0.8f/f_exitButton.m_height(),true,true);
		f_exitButton.m_setAnchorPoint(0.0f,0.5f);
		f_exitButton.m_setPosition(t_header.m_height()*0.1f,t_header.m_height()*0.42f);
		t_header.m_addChild(f_exitButton);
		// The list is 85% of the screen wide and as tall as the screen minus 1.25 header bottoms.
		// With a 1000-high screen and the header bottom at 82.5, it starts at 92.4 and is 896.9
		// tall.
		f_levelList=new bb_carousel_Carousel().g_new(0,this,m_width()*0.85f,m_height()-t_header.m_bottom()*1.25f,true);
		f_levelList.m_setAnchorPoint(0.5f,0.0f);
		f_levelList.m_setPosition(m_width()*0.5f,t_header.m_bottom()*1.12f);
		m_addChild(f_levelList);
		// Holds the first level whose status is 0, the same test tiles use for locking, and once
		// it is set no later tile scrolls.
		int t_lastLevel=-1;
		for(int t_i=0;t_i<bb_data2_Data.g_getLevelCount();t_i=t_i+1){
			bb_scene_levels_LevelTile t_tile=new bb_scene_levels_LevelTile().g_new(t_i,f_levelList.m_width(),m_height()*0.12f);
			f_levelList.m_addTile(t_tile);
			if(t_lastLevel<0){
				if(bb_data2_Data.g_getLevelStatus(t_i)==0){
					t_lastLevel=t_i;
					m_scrollToTile(t_tile);
				}else{
					// When no level is locked, the last level still scrolls into view if its done
					// count is below its word count.
					if(t_i==bb_data2_Data.g_getLevelCount()-1 && bb_data2_Data.g_getDoneCount(t_i)<bb_data2_Data.g_getWordCount(t_i)){
						m_scrollToTile(t_tile);
					}
				}
			}
		}
		return this;
	}
	public boolean m_receiveInput(){
		// Back key or controller button returns to the title
		if(bb_input.bb_input_KeyHit(27)!=0 || bb_input.bb_input_JoyHit(6,0)!=0){
			m_exitScene2();
			return true;
		}
		// The carousel gets first claim on input, and the exit button is checked only when the
		// carousel did not take it.
		if(f_levelList.m_receiveInput()){
			return true;
		}
		if(bb_input.bb_input_TouchHit(0)!=0 && f_exitButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
			bb_director.bb_director_soundManager.m_playSound(0,-1);
			m_exitScene2();
		}
		return false;
	}
	public void m_exitScene2(){
		bb_director.bb_director_replaceScene(new bb_scene_title_TitleScene().g_new(),true,true);
	}
	public void m_onCarouselTileTap(int t_id,bb_node2d_Node2d t_tile_,float t_tx,float t_ty){
		bb_scene_levels_LevelTile t_t=(t_tile_ instanceof bb_scene_levels_LevelTile ? (bb_scene_levels_LevelTile)t_tile_ : null);
		// Locked tiles ignore taps. Complete levels start at word 0 with the flag true and an "r"
		// appended to the event label, while the others start at the word from g_getNextUnsolved.
		if(!t_t.f_isLocked){
			bb_scene_word_WordScene t_scene=new bb_scene_word_WordScene().g_new();
			if(t_t.f_isComplete){
				GA2Nut.sendEvent("UA-00000000-0","start","market 1",bb_textmanager_TextManager.g_language[bb_data2_Data.g_language]+":"+String.valueOf(t_t.f_index)+"r",1);
				t_scene.m_initWith(t_t.f_index,0,true);
			}else{
				GA2Nut.sendEvent("UA-00000000-0","start","market 1",bb_textmanager_TextManager.g_language[bb_data2_Data.g_language]+":"+String.valueOf(t_t.f_index),1);
				t_scene.m_initWith(t_t.f_index,bb_data2_Data.g_getNextUnsolved(t_t.f_index,-1),false);
			}
			bb_director.bb_director_soundManager.m_playSound(0,-1);
			bb_director.bb_director_replaceScene(t_scene,true,true);
		}
	}
	public void m_scrollToTile(bb_scene_levels_LevelTile t_t){
		bb_geometry_Point t_p=t_t.m_toScene(t_t.m_left(),t_t.m_bottom());
		// Scrolls only when the tile's bottom lies below the screen, and only by the overflow, so
		// a bottom at 1300 on a 1000-high screen lowers the scroll position by 300.
		if(t_p.f_y>m_height()){
			f_levelList.m_setScrollPosition(f_levelList.m_getScrollPosition()-(t_p.f_y-m_height()));
		}
	}
}
