/*
 * Slot of size w by h that records its assigned letter tile in f_tile; with background set it adds
 * an empty-tile image at z-order 1 and a centred shadow.
 */
package com.prinotor.game;

class bb_scene_word_Place extends bb_node2d_Node2d{
	bb_scene_word_Tile f_tile=null;
	public bb_scene_word_Place g_new(float w,float h,boolean background){
		super.g_new();
		this.m_setSize(w,h,true,true);
		if(background){
			bb_sprite_Sprite empty=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("empty_tile.png",1));
			empty.m_setSize(w,h,true,true);
			empty.m_setPosition(w*0.5f,h*0.5f);
			this.m_addChild2(empty,1);
			bb_sprite_Sprite shadow=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("shadow_square.png",1));
			// The shadow grows by 7% of the width on both axes, so a 100x80 slot gets a 107x87
			// shadow.
			float margin=w*0.07f;
			shadow.m_setSize(w+margin,h+margin,true,true);
			shadow.m_setPosition(w*0.5f,h*0.5f);
			this.m_addChild(shadow);
		}
		return this;
	}
	public bb_scene_word_Place g_new2(){
		super.g_new();
		return this;
	}
}
