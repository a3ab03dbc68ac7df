/*
 * Shows one button for each active language over a background, stacked around the screen centre. A
 * tap stores the chosen language and opens the title scene, and the back input exits the app.
 */
package com.prinotor.game;

class bb_scene_language_LanguageScene extends bb_scene_Scene{
	bb_collections_ArrayList5 f_buttons=new bb_collections_ArrayList5().g_new();
	public bb_scene_language_LanguageScene g_new(){
		super.g_new();
		bb_sprite_Sprite t_bg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg.jpg",1));
		t_bg.m_setAnchorPoint(0.0f,0.0f);
		t_bg.m_setSize(m_width(),m_height(),true,true);
		m_addChild(t_bg);
		bb_bitmapfont_BitmapFont t_font=bb_bitmapfont_BitmapFont.g_Load("fonts/russo/russo_65_white_lang.txt",false);
		for(int t_i=0;t_i<6;t_i=t_i+1){
			if(bb_data2_Data.g_langActive[t_i]!=0){
				// Each button is 75% of the screen width wide and a fifth of that tall, and its id
				// keeps the language index for the tap handler.
				bb_popup_SimpleButton t_button=new bb_popup_SimpleButton().g_new(m_width()*0.75f,m_width()*0.75f*0.2f,bb_textmanager_TextManager.g_language[t_i],t_font,bb_imagemanager_ImageManager.g_COLOR_WHITE);
				t_button.f_id=t_i;
				f_buttons.m_Add3(t_button);
				m_addChild(t_button);
			}
		}
		int t_len=f_buttons.m_Size();
		// The offsets centre the column. With three buttons selectY is 1, so the rows sit at -1, 0
		// and +1 times 1.25 button heights from the middle.
		float t_selectY=(t_len-1)*0.5f;
		for(int t_i2=0;t_i2<t_len;t_i2=t_i2+1){
			bb_popup_SimpleButton t_b=f_buttons.m_Get(t_i2);
			t_b.m_setPosition(m_width()*0.5f,m_height()*0.5f+(t_i2-t_selectY)*t_b.m_height()*1.25f);
		}
		return this;
	}
	public boolean m_receiveInput(){
		// Back key or controller button leaves the app
		if(bb_input.bb_input_KeyHit(27)!=0 || bb_input.bb_input_JoyHit(6,0)!=0){
			bb_director.bb_director_activity.m_exitApp();
			return true;
		}
		if(bb_input.bb_input_TouchHit(0)!=0){
			int t_i=0;
			while(t_i<f_buttons.m_Size()){
				bb_popup_SimpleButton t_button=f_buttons.m_Get(t_i);
				if(t_button.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
					bb_director.bb_director_soundManager.m_playSound(0,-1);
					// Saving and reloading the fonts happen only on a change, so tapping the
					// current language just goes to the title.
					if(t_button.f_id!=bb_data2_Data.g_language){
						bb_data2_Data.g_setLanguage(t_button.f_id);
						bb_data2_Data.g_saveData();
						bb_director_MainActivity t_activity=bb_director.bb_director_activity;
						(t_activity instanceof bb__GameActivity ? (bb__GameActivity)t_activity : null).m_loadFonts();
					}
					bb_director.bb_director_replaceScene(new bb_scene_title_TitleScene().g_new(),true,true);
					return true;
				}
				t_i=t_i+1;
			}
		}
		return false;
	}
}
