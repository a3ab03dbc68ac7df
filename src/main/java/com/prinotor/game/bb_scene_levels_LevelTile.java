/*
 * Builds one level card, a sticky-note panel over a shadow. It shows a lock or the level's picture
 * at the left, a green and orange progress bar, the level number, a done/total count or a locked
 * label, and an optional category line. The lock and completion state come from level data and
 * stay in fields for the tap handler.
 */
package com.prinotor.game;

class bb_scene_levels_LevelTile extends bb_node2d_Node2d{
	int f_index=0;
	boolean f_isLocked=false;
	boolean f_isComplete=false;
	bb_label_Label f_levelLabel=null;
	bb_label_Label f_countLabel=null;
	public bb_scene_levels_LevelTile g_new(int t_level,float t_width,float t_height){
		super.g_new();
		f_index=t_level;
		m_setSize(t_width,t_height,true,true);
		float t_px=t_width*0.5f;
		float t_py=t_height*0.5f;
		bb_sprite_Sprite t_container=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
		t_container.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_STICKY_NOTE);
		// The panel is 85% of the tile height and centred, and the shadow behind it at z -1 is 5%
		// wider and 10% taller.
		t_container.m_setSize(t_width,t_height*0.85f,true,true);
		t_container.m_setPosition(t_px,t_py);
		m_addChild(t_container);
		bb_sprite_Sprite t_shadow=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("shadow_square.png",1));
		t_shadow.m_setSize(t_container.m_width()*1.05f,t_container.m_height()*1.1f,true,true);
		t_shadow.m_setPosition(t_px,t_py);
		m_addChild2(t_shadow,-1);
		// Status 0 means locked, and unlocked tiles load images/t<index>.jpg in place of the lock
		// icon.
		f_isLocked=bb_data2_Data.g_getLevelStatus(f_index)==0;
		bb_graphics_Image t_img=bb_imagemanager_ImageManager.g_getCached("lock.png",1);
		if(!f_isLocked){
			t_img=bb_graphics.bb_graphics_LoadImage("images/t"+String.valueOf(f_index)+".jpg",1,bb_graphics_Image.g_DefaultFlags);
		}
		bb_sprite_Sprite t_art=new bb_sprite_Sprite().g_new(t_img);
		if(f_isLocked){
			t_art.m_resizeBy2(t_container.m_height()*0.7f/t_art.m_height(),true,true);
		}else{
			t_art.m_resizeBy2(t_container.m_height()*0.85f/t_art.m_height(),true,true);
		}
		// Half the panel height on both axes centres the art in a square at the panel's left end,
		// which the bar layout below leaves free.
		t_art.m_setPosition(t_container.m_height()*0.5f,t_container.m_height()*0.5f);
		t_container.m_addChild(t_art);
		if(!f_isLocked){
			bb_sprite_Sprite t_arect=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_black.png",1));
			// One unit larger on each side, drawn behind the art as a border.
			t_arect.m_setSize(t_art.m_width()+2.0f,t_art.m_height()+2.0f,true,true);
			t_arect.m_setPosition(t_art.m_x(),t_art.m_y());
			t_container.m_addChild2(t_arect,-1);
		}
		int t_completeCount=bb_data2_Data.g_getDoneCount(f_index);
		f_isComplete=t_completeCount>=bb_data2_Data.g_getWordCount(f_index);
		// The bar runs from panel height plus 2.5% of the width to 97.5% of the width, so a
		// 600x100 panel gives a bar from 115 to 585, 470 wide.
		float t_barMaxWidth=t_container.m_width()*0.95f-t_container.m_height();
		float t_barHeight=t_container.m_height()*0.18f;
		float t_barStart=t_container.m_height()+t_container.m_width()*0.025f;
		float t_barY=t_container.m_height()*0.07f;
		// At 3 of 10 words the green part is 141 wide, and the orange rest starts at 256 with
		// width 329, with green skipped when it would be empty.
		float t_comPercent=(float)t_completeCount/bb_data2_Data.g_getWordCount(f_index);
		float t_comValue=t_comPercent*t_barMaxWidth;
		if(t_comValue>0.0f){
			bb_sprite_Sprite t_progress=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bar_green.png",1));
			t_progress.m_setSize(t_comValue,t_barHeight,true,true);
			t_progress.m_setAnchorPoint(0.0f,1.0f);
			// Anchored at the bottom at 93% of the panel height and 18% tall, so the bars fill the
			// panel from 75% to 93%.
			t_progress.m_setPosition(t_barStart,t_container.m_height()-t_barY);
			t_container.m_addChild(t_progress);
		}
		bb_sprite_Sprite t_remaining=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bar_orange.png",1));
		t_remaining.m_setSize(t_barMaxWidth-t_comValue,t_barHeight,true,true);
		t_remaining.m_setAnchorPoint(0.0f,1.0f);
		t_remaining.m_setPosition(t_barStart+t_comValue,t_container.m_height()-t_barY);
		t_container.m_addChild(t_remaining);
		float t_btmBarY=t_remaining.m_top()-t_barY;
		// btmBarY is the band from 7% down to the top of the bar, 68 on a 100-high panel, and the
		// labels centre on it at 41.
		float t_labelY=t_barY+t_btmBarY*0.5f;
		f_levelLabel=new bb_label_Label().g_new(bb_textmanager_TextManager.g_level[bb_data2_Data.g_language]+" "+String.valueOf(f_index+1),bb_.bb__comicFont,1.0f,1,false,false,0.0f,0.0f);
		f_levelLabel.m_resizeBy2(t_btmBarY*0.7f/f_levelLabel.m_height(),true,true);
		f_levelLabel.m_setAnchorPoint(0.0f,0.4f);
		f_levelLabel.m_setPosition(t_barStart,t_labelY);
		t_container.m_addChild(f_levelLabel);
		// Complete wins over locked for the colour, and a level that is unlocked but unfinished
		// shows red.
		if(f_isComplete){
			f_levelLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN);
		}else{
			if(f_isLocked){
				f_levelLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_GREY);
			}else{
				f_levelLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_RED);
			}
		}
		if(f_isLocked){
			f_countLabel=new bb_label_Label().g_new(bb_textmanager_TextManager.g_locked[bb_data2_Data.g_language],bb_.bb__comicFont,1.0f,1,false,false,0.0f,0.0f);
			f_countLabel.m_resizeBy2(t_btmBarY*0.43f/f_countLabel.m_height(),true,true);
			f_countLabel.m_setAnchorPoint(1.0f,0.4f);
			// Anchored at the right on the bar's end, so counts of any width line up with the bar.
			f_countLabel.m_setPosition(t_remaining.m_right(),t_labelY);
			f_countLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
			t_container.m_addChild(f_countLabel);
		}else{
			f_countLabel=new bb_label_Label().g_new(String.valueOf(t_completeCount)+"/"+String.valueOf(bb_data2_Data.g_getWordCount(f_index)),bb_.bb__comicFont,1.0f,1,false,false,0.0f,0.0f);
			f_countLabel.m_resizeBy2(t_btmBarY*0.5f/f_countLabel.m_height(),true,true);
			f_countLabel.m_setAnchorPoint(1.0f,0.4f);
			f_countLabel.m_setPosition(t_remaining.m_right(),t_labelY);
			f_countLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
			t_container.m_addChild(f_countLabel);
		}
		// Ids above 0 are one-based indexes into the category table, and any other value adds no
		// category line.
		int t_catId=bb_data2_Data.g_categoryId[f_index];
		if(t_catId>0){
			t_catId-=1;
			// The level label moves up a quarter of its height to make room for the category under
			// it.
			f_levelLabel.m_setPosition(f_levelLabel.m_x(),f_levelLabel.m_y()-f_levelLabel.m_height()*0.25f);
			bb_label_Label t_category=new bb_label_Label().g_new(bb_textmanager_TextManager.g_category[bb_data2_Data.g_language][t_catId],bb_.bb__smallFont,1.0f,1,false,false,0.0f,0.0f);
			// The scale is the smaller of 80% of the level label height and the value that fits
			// 95% of the gap between the level and count labels' left edges.
			t_category.m_resizeBy2(bb_math.bb_math_Min2(f_levelLabel.m_height()*0.8f/t_category.m_height(),(f_countLabel.m_left()-f_levelLabel.m_left())*0.95f/t_category.m_width()),true,true);
			t_category.m_setAnchorPoint(0.0f,0.0f);
			// Its top sits 28% of the level label height above that label's bottom, so the two
			// boxes overlap slightly.
			t_category.m_setPosition(f_levelLabel.m_left(),f_levelLabel.m_bottom()-f_levelLabel.m_height()*0.28f);
			t_container.m_addChild(t_category);
			if(f_isLocked){
				t_category.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_GREY);
			}else{
				t_category.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
			}
		}
		return this;
	}
	/**
	 * Bare constructor that builds no children and leaves the index, flags and labels at their
	 * defaults.
	 */
	public bb_scene_levels_LevelTile g_new2(){
		super.g_new();
		return this;
	}
}
