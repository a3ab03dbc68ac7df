package com.prinotor.game;

/**
 * Shared RGB colours and the image cache; bbInit fills the statics.
 */
class bb_imagemanager_ImageManager
{
	static int[] g_COLOR_BLACK;
	static int[] g_COLOR_BRIGHTS_GREEN;
	static int[] g_COLOR_BRIGHTS_ORANGE;
	static int[] g_COLOR_BRIGHTS_RED;
	static int[] g_COLOR_BRIGHTS_YELLOW;
	static int[] g_COLOR_DARK_GREY;
	static int[] g_COLOR_GREY;
	static int[] g_COLOR_STICKY_NOTE;
	static int[] g_COLOR_WHITE;
	static bb_imagepool_ImagePool g_imagePool;
	/**
	 * Takes a bare file name such as "coin.png" from the images folder.
	 */
	public static bb_graphics_Image g_getCached(String name,int frames){
		// Needs g_imagePool set first. The pool keys on the frame count too, so a file asked for
		// with another count loads again.
		return g_imagePool.m_getImage("images/" + name,frames);
	}
}
