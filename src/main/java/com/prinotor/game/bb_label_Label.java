package com.prinotor.game;

import java.util.ArrayList;

/**
 * Text in a bitmap font. Its size is the text measured in its font times its scale: one line, or
 * with lineMode 2 lines wrapped to wrapWidth and centred. It draws the text stretched to its size.
 */
class bb_label_Label extends bb_node2d_Node2d{
	String f_text="";
	bb_bitmapfont_BitmapFont f_font=null;
	float f_scale=1.0f;
	int f_lineMode=1;
	float f_wrapWidth=0.0f;
	ArrayList<String> f_lines=new ArrayList<String>();
	float f_textWidth=0.0f;
	int[] f_color=new int[]{255,255,255};
	public bb_label_Label g_new(String t_text,bb_bitmapfont_BitmapFont t_font,float t_scale,int t_lineMode,boolean t_b1,boolean t_b2,float t_wrapWidth,float t_f2){
		super.g_new();
		f_font=t_font;
		f_scale=t_scale;
		f_lineMode=t_lineMode;
		// Kept in font units because wrapping measures unscaled text: wrapWidth 200 at scale 2
		// wraps at 100.
		f_wrapWidth=t_wrapWidth/t_scale;
		m_setText(t_text);
		return this;
	}
	public String m_text(){
		return f_text;
	}
	/**
	 * Lays the text out again and keeps the current scale.
	 */
	public void m_setText(String t_text){
		f_text=t_text;
		f_lines.clear();
		if(f_lineMode==2){
			// The -1 limit keeps trailing empty parts, so "a\n" gives two lines, the second one
			// empty.
			for(String t_paragraph:t_text.split("\n",-1)){
				String t_line="";
				for(String t_word:t_paragraph.split(" ")){
					String t_next=t_line.length()==0?t_word:t_line+" "+t_word;
					// A word is never split. A single word wider than wrapWidth takes a line of
					// its own, so a line can exceed wrapWidth.
					if(t_line.length()>0 && f_font.m_TextWidth(t_next)>f_wrapWidth){
						f_lines.add(t_line);
						t_next=t_word;
					}
					t_line=t_next;
				}
				// Adds each paragraph's last line, so an empty paragraph still gives an empty
				// line.
				f_lines.add(t_line);
			}
		}else{
			f_lines.add(t_text);
		}
		f_textWidth=0.0f;
		for(String t_line:f_lines){
			f_textWidth=Math.max(f_textWidth,f_font.m_TextWidth(t_line));
		}
		// Sizes the label from the new text at the current scale. m_setSize then derives the scale
		// back from the height, giving the same value.
		m_setSize(f_textWidth*f_scale,m_textHeight()*f_scale,true,true);
	}
	/**
	 * One line is the font height; each further line adds the line spacing.
	 */
	public float m_textHeight(){
		// For example, three lines with height 20 and spacing 24 give 20 + 2*24 = 68.
		return f_font.m_GetFontHeight()+(f_lines.size()-1)*f_font.m_LineSpacing();
	}
	public void m_setSize(float t_width,float t_height,boolean t_resizeChildren,boolean t_repositionChildren){
		super.m_setSize(t_width,t_height,t_resizeChildren,t_repositionChildren);
		// The scale follows the height only. The width may differ, and m_draw stretches x to fit
		// it.
		f_scale=t_height/m_textHeight();
	}
	public void m_setColor2(int[] t_color){
		f_color=t_color;
		if(m_visible()){
			// Only a visible change asks for a redraw.
			bb_director.bb_director_invalidated=true;
		}
	}
	public void m_draw(){
		// Empty text has zero width; skipping it avoids dividing by zero in the x scale.
		if(m_visible() && f_textWidth>0.0f){
			// Saved so the caller's alpha can be restored afterwards.
			float t_alpha=bb_graphics.bb_graphics_GetAlpha();
			bb_graphics.bb_graphics_SetAlpha(m_alpha());
			bb_graphics.bb_graphics_PushNode(this);
			bb_graphics.bb_graphics_Scale(m_width()/f_textWidth,m_height()/m_textHeight());
			bb_graphics.bb_graphics_SetColor(f_color);
			for(int t_i=0;t_i<f_lines.size();t_i++){
				String t_line=f_lines.get(t_i);
				// Each line is centred within the widest one: with width 100, a line of 60 starts
				// at 20.
				f_font.m_DrawText(t_line,(f_textWidth-f_font.m_TextWidth(t_line))*0.5f,t_i*f_font.m_LineSpacing());
			}
			// Leaves the drawing colour white for whatever draws next.
			bb_graphics.bb_graphics_SetColor(bb_imagemanager_ImageManager.g_COLOR_WHITE);
			bb_graphics.bb_graphics_PopMatrix();
			bb_graphics.bb_graphics_SetAlpha(t_alpha);
		}
		// Outside the check, so this runs for hidden or empty labels too.
		super.m_draw();
	}
}
