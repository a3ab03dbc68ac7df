package com.prinotor.game;

import android.graphics.Paint;
import android.graphics.Typeface;

/**
 * A font file loaded as a Typeface. The number in its file name is its pixel height and black or
 * white its glyph colour: white glyphs take the drawing colour, black ones stay black.
 */
class bb_bitmapfont_BitmapFont implements bb_fontinterface_Font{
	Paint f_paint=new Paint(Paint.ANTI_ALIAS_FLAG);
	int f_height;
	int f_glyph;
	float f_baseline;
	bb_drawingpoint_DrawingPoint f_kerning=new bb_drawingpoint_DrawingPoint().g_new();
	public static bb_bitmapfont_BitmapFont g_Load(String t_path,boolean t_dynamicLoad){
		bb_bitmapfont_BitmapFont t_font=new bb_bitmapfont_BitmapFont();
		t_font.f_paint.setTypeface(Typeface.createFromAsset(MonkeyGame.activity.getAssets(),bb_data.bb_data_FixDataPath(t_path)));
		String t_name=t_path.substring(t_path.lastIndexOf('/')+1);
		// The first run of digits in the file name is the height, so "font_24_white.ttf" gives 24.
		// A name with no digits throws NumberFormatException.
		t_font.f_height=Integer.parseInt(t_name.replaceAll("^\\D*(\\d+).*$","$1"));
		// Names containing "_black" get glyph colour 0 and all others 255.
		t_font.f_glyph=t_name.contains("_black")?0:255;
		t_font.m_Kerning2(t_font.f_kerning);
		return t_font;
	}
	/**
	 * The kerning's y shifts the line spacing; the text size is set so that the glyphs of one line
	 * fill that spacing.
	 */
	public void m_Kerning2(bb_drawingpoint_DrawingPoint t_kerning){
		f_kerning=t_kerning;
		// Metrics are measured at size 100 and scaled, since the ascent-to-descent span grows in
		// proportion to size.
		f_paint.setTextSize(100.0f);
		Paint.FontMetrics t_m=f_paint.getFontMetrics();
		// For example, ascent -93 and descent 24 at size 100 with a spacing of 30 give a size of
		// 100*30/117, about 25.6.
		f_paint.setTextSize(100.0f*m_LineSpacing()/(t_m.descent-t_m.ascent));
		// The baseline of a line whose glyphs are centred in the box of font height.
		f_baseline=(f_height-m_LineSpacing())*0.5f-f_paint.getFontMetrics().ascent;
	}
	/**
	 * The height of one line.
	 */
	public int m_GetFontHeight(){
		return f_height;
	}
	public float m_LineSpacing(){
		// Height plus the kerning's y. A negative y packs lines closer.
		return f_height+f_kerning.f_y;
	}
	public float m_TextWidth(String t_text){
		return f_paint.measureText(t_text);
	}
	/**
	 * Draws one line in the box of font height whose top is at y, its glyphs centred in it, in the
	 * glyph colour times the current colour and alpha.
	 */
	public void m_DrawText(String t_text,float t_x,float t_y){
		bb_graphics_GraphicsContext t_c=bb_graphics.bb_graphics_context;
		// Each channel is the current colour scaled by the glyph colour, so glyph 0 draws black.
		// Alpha 0..1 maps to 0..255.
		f_paint.setARGB((int)(t_c.f_alpha*255.0f),f_glyph*t_c.f_red/255,f_glyph*t_c.f_green/255,f_glyph*t_c.f_blue/255);
		// The baseline offset turns the box top into the baseline that drawText expects.
		t_c.f_canvas.drawText(t_text,t_x,t_y+f_baseline,f_paint);
	}
}
