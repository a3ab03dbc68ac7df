package com.prinotor.game;

/**
 * A node that draws its image stretched to its size, tinted by its colour and faded by its alpha,
 * under its children.
 */
class bb_sprite_Sprite extends bb_node2d_Node2d{
	bb_graphics_Image f_image=null;
	int[] f_color=new int[]{255,255,255};
	public bb_sprite_Sprite g_new(bb_graphics_Image t_image){
		super.g_new();
		m_setImage(t_image,true,true);
		return this;
	}
	public bb_sprite_Sprite g_new3(){
		super.g_new();
		return this;
	}
	/**
	 * With t_resize the node takes the image's size, resizing its children too when
	 * t_resizeChildren is set.
	 */
	public void m_setImage(bb_graphics_Image t_image,boolean t_resize,boolean t_resizeChildren){
		f_image=t_image;
		if(t_resize){
			// The image must be non-null when resizing.
			m_setSize(t_image.m_Width(),t_image.m_Height(),t_resizeChildren,t_resizeChildren);
		}
		// A redraw is requested only when the change can be seen.
		if(m_visible()){
			bb_director.bb_director_invalidated=true;
		}
	}
	public void m_setColor2(int[] t_color){
		f_color=t_color;
		if(m_visible()){
			bb_director.bb_director_invalidated=true;
		}
	}
	public void m_draw(){
		if(m_visible() && f_image!=null){
			// Saves the global alpha so nodes drawn later are not faded by this one.
			float t_alpha=bb_graphics.bb_graphics_GetAlpha();
			bb_graphics.bb_graphics_SetAlpha(m_alpha());
			// PushNode is undone by PopMatrix below; the two must stay paired.
			bb_graphics.bb_graphics_PushNode(this);
			bb_graphics.bb_graphics_SetColor(f_color);
			bb_graphics.bb_graphics_DrawImageRect(f_image,0.0f,0.0f,m_width(),m_height());
			// Colour is global state, so it goes back to white for whatever draws next.
			bb_graphics.bb_graphics_SetColor(bb_imagemanager_ImageManager.g_COLOR_WHITE);
			bb_graphics.bb_graphics_PopMatrix();
			bb_graphics.bb_graphics_SetAlpha(t_alpha);
		}
		// Children draw after the image, so on top of it, and are drawn even when there is no
		// image.
		super.m_draw();
	}
}
