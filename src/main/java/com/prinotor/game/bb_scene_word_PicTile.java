/*
 * Picture tile sprite cut from one square slice of a source image, tracking both its home cell and
 * its current cell. A move enlarges it 1.5 times and, once the move finishes, a scale action
 * shrinks it back to normal size. When that scale finishes, the tile drops its z-order and
 * unlocks.
 */
package com.prinotor.game;

class bb_scene_word_PicTile extends bb_sprite_Sprite implements bb_action_IActionCallback{
	boolean f_isLocked=false;
	int f_homeCol=0;
	int f_tileCol=0;
	int f_homeRow=0;
	int f_tileRow=0;
	bb_move_MoveToAction f_moveAction=null;
	float f_normalSize=.0f;
	bb_scale_ScaleAction f_scaleAction=null;
	public bb_scene_word_PicTile g_new(bb_graphics_Image i,int row,int col,float slicesize){
		super.g_new(i.m_GrabImage((int)(col*slicesize),(int)(row*slicesize),(int)slicesize,(int)slicesize,1,bb_graphics_Image.g_DefaultFlags));
		this.f_homeRow=row;
		this.f_homeCol=col;
		return this;
	}
	public bb_scene_word_PicTile g_new2(){
		super.g_new3();
		return this;
	}
	public boolean m_isHome(){
		// A locked tile, one still animating, never counts as home even when its cells match.
		return !this.f_isLocked && this.f_homeCol==this.f_tileCol && this.f_homeRow==this.f_tileRow;
	}
	public void m_onActionComplete(bb_action_Action action,bb_node2d_Node2d target){
		if(action==this.f_moveAction){
			// The factor is target over current width, so the 1.5x enlarged tile shrinks exactly
			// back to f_normalSize.
			this.f_scaleAction=(new bb_scale_ScaleAction().g_new(this,this.f_normalSize/this.m_width(),250,this,0));
			this.m_addAction(this.f_scaleAction);
		}else if(action==this.f_scaleAction){
			this.m_setSize(this.f_normalSize,this.f_normalSize,true,true);
			this.m_setZOrder(0);
			this.f_isLocked=false;
		}
	}
	public void m_sendTo(float toX,float toY){
		// Any earlier move is removed first so two moves never drive the tile at once; z-order 1
		// draws it above resting tiles during flight.
		this.m_removeAction(this.f_moveAction);
		this.m_setZOrder(1);
		float rate=bb_graphics.bb_graphics_DeviceWidth()*1.5f;
		this.f_moveAction=(new bb_move_MoveToAction().g_new(this,toX,toY,rate,this));
		this.m_addAction(this.f_moveAction);
		this.m_setSize(this.f_normalSize*1.5f,this.f_normalSize*1.5f,true,true);
	}
}
