/*
 * Text button drawn as two copies of one label: the front copy takes the given color, and a dark
 * grey copy sits behind it, offset on both axes by 2% of the button height.
 */
package com.prinotor.game;

class bb_popup_ButtonWithShadow extends bb_node2d_Node2d{
	bb_label_Label f_textLabel=null;
	bb_label_Label f_shadowLabel=null;
	
	public bb_popup_ButtonWithShadow g_new(String t_text,int t_color[],bb_bitmapfont_BitmapFont t_font){
		super.g_new();
		if(t_font==null){
			t_font=bb_.bb__comicFont;
		}
		f_textLabel=new bb_label_Label().g_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f);
		// The node takes the label's size, so the shadow offset below is based on the text height.
		m_setSize(f_textLabel.m_width(),f_textLabel.m_height(),true,true);
		f_textLabel.m_setAnchorPoint(0.0f,0.0f);
		m_addChild(f_textLabel);
		f_textLabel.m_setColor2(t_color);
		f_shadowLabel=new bb_label_Label().g_new(t_text,t_font,1.0f,1,false,false,0.0f,0.0f);
		f_shadowLabel.m_setAnchorPoint(0.0f,0.0f);
		f_shadowLabel.m_setPosition(m_height()*0.02f,m_height()*0.02f);
		// Z order -1 keeps the shadow beneath the front label.
		m_addChild2(f_shadowLabel,-1);
		f_shadowLabel.m_setColor2(bb_imagemanager_ImageManager.g_COLOR_DARK_GREY);
		return this;
	}
	public bb_popup_ButtonWithShadow g_new2(){
		super.g_new();
		return this;
	}
	public void m_setText(String t_text){
		f_textLabel.m_setText(t_text);
		f_shadowLabel.m_setText(t_text);
		m_setSize(f_textLabel.m_width(),f_textLabel.m_height(),false,false);
	}
}
