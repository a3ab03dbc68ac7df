/*
 * Shows a coin image followed by a number label in one row, scaled to a given height. The node
 * widens itself to fit the text whenever the value is set.
 */
package com.prinotor.game;

class bb_coincounter_CoinCounter extends bb_node2d_Node2d
{
	bb_label_Label f_counter = null;
	int f__value = 0;
	bb_sprite_Sprite f_coin = null;
	public bb_coincounter_CoinCounter g_new(float height,int[] textcolor){
		super.g_new();
		// The width of 1.0 is only a placeholder; m_value(0) at the end resizes the node to its
		// content.
		m_setSize(1.0f,height,true,true);
		f_coin = (new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("coin.png",1)));
		// Scales the coin uniformly so its height equals the node height.
		f_coin.m_resizeBy2(height/f_coin.m_height(),true,true);
		f_coin.m_setAnchorPoint(.0f,0.5f);
		f_coin.m_setPosition(.0f,height*0.5f);
		m_addChild(f_coin);
		f_counter = (new bb_label_Label().g_new("",bb_.bb__comicFont,1.0f,1,false,false,.0f,.0f));
		f_counter.m_resizeBy2(0.8f*height/f_counter.m_height(),true,true);
		f_counter.m_setAnchorPoint(.0f,0.5f);
		// The label starts 2% of a coin width past the coin; 0.56 puts the text slightly below the
		// vertical centre.
		f_counter.m_setPosition(f_coin.m_width()*(1.0f+0.02f),0.56f*height);
		f_counter.m_setColor2(textcolor);
		m_addChild(f_counter);
		m_value(0);
		return this;
	}
	public bb_coincounter_CoinCounter g_new2(){
		super.g_new();
		return this;
	}
	public void m_value(int v){
		f_counter.m_setText(String.valueOf(v));
		f__value = v;
		// The new width is coin width times 1.02 plus label width, ending at the label's right
		// edge; the height is kept.
		m_setSize(f_coin.m_width()*(1.0f+0.02f)+f_counter.m_width(),m_height(),false,false);
	}
	public int m_value2(){
		return f__value;
	}
}
