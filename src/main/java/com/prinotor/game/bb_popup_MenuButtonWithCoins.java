/*
 * Menu row with a half-transparent background, a large title, a smaller caption and a coin icon
 * with a price label near the right edge. All positions and text heights are fractions of the
 * given width and height. setCostText picks the price text and shrinks it to fit.
 */
package com.prinotor.game;

class bb_popup_MenuButtonWithCoins extends bb_node2d_Node2d{
	bb_label_Label f_coinsLabel=null;
	bb_label_Label f_smallLabel=null;
	boolean f_isEnabled=true;
	bb_label_Label f_bigLabel=null;
	bb_sprite_Sprite f_coin=null;
	
	public bb_popup_MenuButtonWithCoins g_new(float t_width,float t_height,String t_bigText,String t_smallText,int t_cost,boolean t_isEnabled){
		super.g_new();
		m_setSize(t_width,t_height,true,true);
		bb_sprite_Sprite t_bg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_white.png",1));
		t_bg.m_setSize(t_width,t_height,true,true);
		t_bg.m_setPosition(t_width*0.5f,t_height*0.5f);
		t_bg.m_setAlpha(0.5f,true);
		m_addChild(t_bg);
		f_bigLabel=new bb_label_Label().g_new(t_bigText,bb_.bb__comicFont,1.0f,1,false,false,0.0f,0.0f);
		f_bigLabel.m_resizeBy2(t_height*0.53f/f_bigLabel.m_height(),true,true);
		f_bigLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_ORANGE);
		f_bigLabel.m_setAnchorPoint(0.0f,1.0f);
		f_bigLabel.m_setPosition(t_width*0.04f,t_height*0.65f);
		m_addChild(f_bigLabel);
		f_smallLabel=new bb_label_Label().g_new(t_smallText,bb_.bb__smallFont,1.0f,1,false,false,0.0f,0.0f);
		f_smallLabel.m_resizeBy2(t_height*0.42f/f_smallLabel.m_height(),true,true);
		f_smallLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
		f_smallLabel.m_setAnchorPoint(0.0f,0.0f);
		f_smallLabel.m_setPosition(t_width*0.05f,t_height*0.55f);
		m_addChild(f_smallLabel);
		// The coin's center sits 5% of the width from the right edge, less half of the coin's
		// size, which is 0.56 of the height.
		float t_coinX=t_width*0.95f-t_height*0.28f;
		f_coin=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("coin.png",1));
		f_coin.m_resizeBy2(t_height*0.56f/f_coin.m_height(),true,true);
		f_coin.m_setAnchorPoint(0.5f,1.0f);
		f_coin.m_setPosition(t_coinX,t_height*0.62f);
		m_addChild(f_coin);
		f_coinsLabel=new bb_label_Label().g_new(" ",bb_.bb__smallFont,1.0f,1,false,false,0.0f,0.0f);
		f_coinsLabel.m_resizeBy2(f_smallLabel.m_height()*1.1f/f_coinsLabel.m_height(),true,true);
		f_coinsLabel.m_setAnchorPoint(0.5f,0.0f);
		f_coinsLabel.m_setPosition(t_coinX,0.58f*t_height);
		f_coinsLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_GREEN);
		// Runs before addChild, once the small label's height and the button width are set,
		// because it needs both.
		m_setCostText(t_cost,t_isEnabled);
		m_addChild(f_coinsLabel);
		return this;
	}
	public bb_popup_MenuButtonWithCoins g_new2(){
		super.g_new();
		return this;
	}
	public void m_setCostText(int t_cost,boolean t_isEnabled){
		// A cost of 0 or less shows the free text. A positive cost shows the number, or the get
		// text when not enabled and the coin count is below the cost.
		String t_text=bb_textmanager_TextManager.g_free[bb_data2_Data.g_language];
		if(t_cost>0){
			t_text=String.valueOf(t_cost);
			if(!t_isEnabled && t_cost>bb_data2_Data.g_getCoinCount()){
				t_text=bb_textmanager_TextManager.g_get[bb_data2_Data.g_language];
			}
		}
		f_coinsLabel.m_setText(t_text);
		f_coinsLabel.m_resizeBy2(f_smallLabel.m_height()*1.1f/f_coinsLabel.m_height(),true,true);
		// The label is centered on its x, so scaling by (width - x) / labelWidth * 2 puts its
		// right edge on the button edge: width 200, x 170 and label width 80 give 0.75, a new
		// width of 60 and a right edge at 200.
		if(f_coinsLabel.m_right()>m_width()){
			f_coinsLabel.m_resizeBy2((m_width()-f_coinsLabel.m_x())/f_coinsLabel.m_width()*2.0f,true,true);
		}
	}
}
