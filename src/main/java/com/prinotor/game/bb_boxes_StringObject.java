/*
 * Boxes one String value; g_new3 sets it and returns this box.
 */
package com.prinotor.game;

class bb_boxes_StringObject
{
	String f_value = "";
	public bb_boxes_StringObject g_new3(String value){
		f_value = value;
		return this;
	}
	public String m_ToString(){
		return f_value;
	}
}
