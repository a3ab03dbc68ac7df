package com.prinotor.game;

//------------------------------- word scene ---------------------------

class bb_scene_word{
	
}
