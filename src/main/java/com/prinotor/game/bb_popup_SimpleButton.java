/*
 * Builds a button node from an orange bar sprite stretched to the given size and a coloured text
 * label scaled to fit; it handles no input itself.
 */
package com.prinotor.game;

// Simple button with text on a standard background image, no callback
class bb_popup_SimpleButton extends bb_node2d_Node2d{
	// ID to tell buttons apart
	int f_id=0;
	public bb_popup_SimpleButton g_new(float width,float height,String txt,bb_bitmapfont_BitmapFont font,int[] color){
		super.g_new();
		m_setSize(width, height,true,true);
		bb_sprite_Sprite btnBg = new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bar_orange.png", 1));
		btnBg.m_setSize(width, height, true,true);
		btnBg.m_setPosition(0.5f * width, 0.5f * height);
		m_addChild(btnBg);
		bb_label_Label textLabel=new bb_label_Label().g_new(txt, font, 1, 1, false, false, 0, 0);
		// A 100 by 20 label on a 200 by 50 button gets min(1.5, 1.8) = 1.5, keeping it within 60%
		// of the height and 90% of the width.
		textLabel.m_resizeBy2(bb_math.bb_math_Min2(0.6f*height/textLabel.m_height(),0.9f*width/textLabel.m_width()),true,true);
		textLabel.m_setPosition(0.5f*width,0.52f*height);
		textLabel.m_setColor2(color);
		m_addChild(textLabel);
		return this;
	}
	public bb_popup_SimpleButton g_new2(){
		super.g_new();
		return this;
	}
}
