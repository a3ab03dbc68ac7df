/*
 * Letter tile made of a background, an upper-cased letter label and a shadow. Sending it to a
 * Place claims that place, then moves the tile while enlarged 1.5x. When the move ends it reshapes
 * to the place's aspect and scales to the place's height, and when that scale ends the scene's
 * word area checks the word. m_sendHome expects the parent to be a TileArea.
 */
package com.prinotor.game;

class bb_scene_word_Tile extends bb_node2d_Node2d implements bb_action_IActionCallback{
	bb_label_Label f_letter=null;
	int f_index=0;
	bb_scene_word_Place f_target=null;
	public bb_scene_word_Tile g_new(float w,float h,String ltr){
		super.g_new();
		this.m_setSize(w,h,true,true);
		bb_sprite_Sprite background=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("letter_tile.png",1));
		background.m_setSize(w,h,true,true);
		background.m_setPosition(0.5f*w,0.5f*h);
		this.m_addChild2(background,1);
		this.f_letter=(new bb_label_Label().g_new(ltr.toUpperCase(),bb_.bb__letterFont,1.0f,1,false,false,0.0f,0.0f));
		// The letter is scaled to 95% of the tile height and set just below centre, at 54%.
		this.f_letter.m_resizeBy2(0.95f*h/this.f_letter.m_height(),true,true);
		this.f_letter.m_setPosition(0.5f*w,0.54f*h);
		this.m_addChild2(this.f_letter,2);
		bb_sprite_Sprite shadow=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("shadow_square.png",1));
		float margin=h*0.07f;
		shadow.m_setSize(w+margin,h+margin,true,true);
		shadow.m_setPosition(0.5f*w,0.5f*h);
		this.m_addChild(shadow);
		return this;
	}
	public bb_scene_word_Tile g_new2(){
		super.g_new();
		return this;
	}
	public void m_onActionComplete(bb_action_Action action,bb_node2d_Node2d target){
		bb_move_MoveToAction mta=((action instanceof bb_move_MoveToAction)?(bb_move_MoveToAction)action:null);
		if(mta!=null){
			this.m_setZOrder(0);
			// The width keeps the target's aspect at the current height, so the uniform scale
			// lands exactly on the target size: a 60x80 target with height 120 gives width 90,
			// then a factor of 80/120 gives 60x80.
			float w=this.f_target.m_width()*this.m_height()/this.f_target.m_height();
			this.m_setSize(w,this.m_height(),true,true);
			this.m_addAction(new bb_scale_ScaleAction().g_new(this,this.f_target.m_height()/this.m_height(),200,this,0));
			this.f_target=null;
		}else{
			bb_scale_ScaleAction sa=((action instanceof bb_scale_ScaleAction)?(bb_scale_ScaleAction)action:null);
			if(sa!=null){
				bb_scene_Scene scene=this.m_scene();
				bb_scene_word_WordScene ws=((scene instanceof bb_scene_word_WordScene)?(bb_scene_word_WordScene)scene:null);
				ws.f_wordArea.m_checkWord();
			}
		}
	}
	public void m_sendHome(boolean animated){
		bb_node2d_Node2d p=this.m_parent2();
		bb_scene_word_TileArea ta=((p instanceof bb_scene_word_TileArea)?(bb_scene_word_TileArea)p:null);
		// Home is whichever free place the tile area returns, not a fixed slot.
		bb_scene_word_Place home=ta.m_getFreePlace();
		this.f_target=home;
		if(animated){
			this.m_sendTo2(home,home.m_x(),home.m_y());
		}else{
			// Without animation the place is claimed here and the tile snaps to its size and
			// position; the animated path claims it in m_sendTo2.
			home.f_tile=this;
			this.m_setSize(home.m_width(),home.m_height(),true,true);
			this.m_setPosition(home.m_x(),home.m_y());
		}
	}
	public void m_sendTo2(bb_scene_word_Place target,float x,float y){
		target.f_tile=this;
		this.f_target=target;
		this.m_setZOrder(1);
		// It moves at twice the device width in rate; the 1.5x enlargement is undone when the move
		// completes.
		this.m_addAction(new bb_move_MoveToAction().g_new(this,x,y,bb_graphics.bb_graphics_DeviceWidth()*2.0f,this));
		this.m_resizeBy2(1.5f,true,true);
	}
}
