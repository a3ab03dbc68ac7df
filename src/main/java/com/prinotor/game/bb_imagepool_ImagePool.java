package com.prinotor.game;

/**
 * Loads each image once and keeps it under its path and frame count.
 */
class bb_imagepool_ImagePool
{
	bb_map_StringMap2 f_images = null;
	public bb_imagepool_ImagePool g_new(){
		f_images = new bb_map_StringMap2().g_new();
		return this;
	}
	/**
	 * An image that failed to load (null) is not kept, so it is tried again next time.
	 */
	public bb_graphics_Image m_getImage(String path,int frames){
		// Adding the frame count to the key gives separate entries: "images/coin.png" with 4
		// frames is kept as "images/coin.png#4".
		String key = path + "#" + String.valueOf(frames);
		bb_graphics_Image image = f_images.m_Get3(key);
		if(image == null){
			// The flags in force at the first load stay with the cached image, since they are not
			// in the key.
			image = bb_graphics.bb_graphics_LoadImage(path,frames,bb_graphics_Image.g_DefaultFlags);
			if(image != null){
				f_images.m_Set3(key,image);
			}
		}
		return image;
	}
}
