package com.prinotor.game;

import android.graphics.Bitmap;

/**
 * A decoded image; images grabbed from it share it.
 */
class gxtkSurface{
	/**
	 * One bitmap for all images grabbed from this surface; a change to it shows in each of them.
	 */
	Bitmap f_bitmap;
	gxtkSurface(Bitmap t_bitmap){
		f_bitmap=t_bitmap;
	}
}
