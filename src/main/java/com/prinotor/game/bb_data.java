package com.prinotor.game;

class bb_data
{
	/**
	 * The game's data files are Android assets under assets/monkey/.
	 */
	public static String bb_data_FixDataPath(String path){
		// For example, "gfx/a.png" becomes "monkey/gfx/a.png".
		return "monkey/" + path;
	}
}
