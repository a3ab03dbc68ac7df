/*
 * Wraps one int in an object; the value starts at zero.
 */
package com.prinotor.game;

class bb_boxes_IntObject
{
	int f_value = 0;
	public bb_boxes_IntObject g_new(int value){
		f_value = value;
		return this;
	}
	public int m_ToInt(){
		return f_value;
	}
}
