/*
 * Draws a centred yellow caption over a black copy, offset by 2 right and down as a drop shadow.
 * m_setText updates both copies together and rescales them so the text fits.
 */
package com.prinotor.game;

class bb_scene_word_BravoLabel extends bb_node2d_Node2d{
	float f_standardHeight;
	bb_label_Label f_label;
	bb_label_Label f_shadow;
	/**
	 * A screen-wide caption whose text is kept within height tall and 90% of the width.
	 */
	public bb_scene_word_BravoLabel g_new(float height){
		super.g_new();
	
		f_standardHeight=height;
		
		m_setSize(bb_graphics.bb_graphics_DeviceWidth(),height, true,true);
		f_label=new bb_label_Label().g_new(" ", bb_.bb__comicFont, 1.0f, 1, false, false, 0.0f, 0.0f);
		
		f_label.m_resizeBy2(m_height()/f_label.m_height(), true, true);
		f_label.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BRIGHTS_YELLOW);
		f_label.m_setPosition(0.5f*m_width(),0.5f*m_height());
		
		f_shadow=new bb_label_Label().g_new(" ", bb_.bb__comicFont, 1.0f, 1, false, false, 0.0f, 0.0f);
		
		f_shadow.m_resizeBy2(f_label.m_height()/f_shadow.m_height(), true, true);
		// The shadow copy is sized to match the label and is added before it.
		f_shadow.m_setPosition(f_label.m_x()+2,f_label.m_y()+2);
		f_shadow.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_BLACK);
		
		m_addChild(f_shadow);
		m_addChild(f_label);
		return this;
	}
	public bb_scene_word_BravoLabel g_new2(){
		super.g_new();
		return this;
	}

public void m_setText(String txt){
	f_label.m_setText(txt);
	f_shadow.m_setText(txt);
	// The scale is the smaller of standardHeight over the current height and 90% of the width over
	// the current width. Height 100, width 1000 and text 100 tall by 1200 wide give min(1, 0.75) =
	// 0.75; both copies take it so the shadow keeps matching.
	float scale=bb_math.bb_math_Min2(f_standardHeight/f_label.m_height(),(0.9f*m_width())/f_label.m_width());
	f_label.m_resizeBy2(scale,true,true);
	f_shadow.m_resizeBy2(scale,true,true);
}

	
}
