/*
 * Square node holding one centred picture; photo setup and touch input pass straight through to
 * it.
 */
package com.prinotor.game;

class bb_scene_word_PicArea extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver{
	bb_scene_word_Picture f_picture=null;
	public bb_scene_word_PicArea g_new(float s){
		super.g_new();
		this.m_setSize(s,s,true,true);
		// The picture gets 94% of the side, leaving a 3% margin each way, so s=200 gives a
		// 188-wide picture centred at (100,100).
		float inner=s*0.94f;
		this.f_picture=(new bb_scene_word_Picture().g_new());
		this.f_picture.m_setSize(inner,inner,true,true);
		this.f_picture.m_setPosition(this.m_width()*0.5f,this.m_height()*0.5f);
		this.m_addChild(this.f_picture);
		return this;
	}
	public bb_scene_word_PicArea g_new2(){
		super.g_new();
		return this;
	}
	public void m_initWith2(String seed,String photoSrc,String author,int sliceCount){
		this.f_picture.m_setPhoto(seed,photoSrc,author,sliceCount);
	}
	public boolean m_receiveInput(){
		return this.f_picture.m_receiveInput();
	}
}
