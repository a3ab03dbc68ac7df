/*
 * Lays out twelve letter places in two rows of six, with a tile for each, plus a hidden
 * congratulation label, an unlock label and a next button. initWith3 fills the tiles with the
 * word's letters and random fillers, then shuffles them with a seed taken from the word, so the
 * same word always gives the same layout. A tap on a place sends its tile to the scene's word area
 * through sendTileToWord. showNextButton grows the bravo label, and this object's onActionComplete
 * callback then shows the next button, whose tap starts the next word.
 */
package com.prinotor.game;

class bb_scene_word_TileArea extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver,bb_action_IActionCallback{
	bb_sprite_Sprite f_nextButton=null;
	/**
	 * Tile i starts in place i; the two arrays always have twelve slots, matching the 2×6 grid
	 * built in g_new.
	 */
	bb_scene_word_Tile  f_tiles[]=new bb_scene_word_Tile [12];
	bb_scene_word_Place f_places[]=new bb_scene_word_Place[12];
	bb_scene_word_BravoLabel f_bravoLabel=null;
	bb_label_Label f_unlockLabel=null;
	public bb_scene_word_TileArea g_new(float width,float height,float tileHeight){
		super.g_new();
		m_setSize(width,height,true,true);
		// The tile height is capped so two rows fit with gaps, e.g. height 100 gives
		// (100-20-2.5)/2 = 38.75, so a requested 50 is lowered to 38.75.
		final float tileYGap=0.10f;
		//altura máxima de un tile
		float tileHeightMaxAllowed=
			(height-2*tileYGap*height-0.25f*tileYGap*height)/2;
		//ya mandamos los tiles
		if(tileHeight>tileHeightMaxAllowed)tileHeight=tileHeightMaxAllowed;
		// The same gap separates the columns and the two rows, so layout follows from tileHeight
		// alone.
		float xGap=0.1f*tileHeight;
		//indent en y
		float yIndent=(height-2*tileHeight-xGap)/2;
		//anchura 0.75 más pequeño que la altura
		float tileWidth=0.75f*tileHeight;
		//indent en x
		float xIndent=(width-6*tileWidth-5*xGap)/2;
		for (int k=0;k<2;k+=1){
			//posición en y
		 	float y=tileHeight*0.5f+yIndent
		 		+k*(tileHeight+xGap);
			for (int j=0;j<6;j+=1){
				// Row 0 fills places 0-5 and row 1 fills places 6-11.
				int i=j+k*6;
				f_places[i]=new bb_scene_word_Place().g_new(tileWidth,tileHeight,false);
				// Each x is a tile centre, e.g. width 600 and tileHeight 40 give tileWidth 30,
				// xGap 4, xIndent (600-180-20)/2 = 200, so column 0 sits at 215; x is truncated to
				// int but y is not.
				f_places[i].m_setPosition((int)(xIndent+j*(xGap+tileWidth)+tileWidth*0.5f),y);
				m_addChild(f_places[i]);
			}
		}
		//label
		f_bravoLabel=new bb_scene_word_BravoLabel().g_new(height*0.40f);
		f_bravoLabel.m_setPosition(width*0.5f,height*0.33f);
		f_bravoLabel.m_visible2(false);
		m_addChild(f_bravoLabel);
		f_unlockLabel=new bb_label_Label().g_new(bb_textmanager_TextManager.g_nextLevelUnlocked[bb_data2_Data.g_language],bb_.bb__smallFont,1.0f,1,false,false,0,0);
		//15% del alto del área
		f_unlockLabel.m_resizeBy2(0.15f*height/f_unlockLabel.m_height(),true,true);
		f_unlockLabel.m_setAnchorPoint(0.5f,0);
		f_unlockLabel.m_setPosition(width*0.5f,0.0f);
		f_unlockLabel.m_visible2(false);
		m_addChild(f_unlockLabel);
		//botón q aparece al encontrar palabra
		f_nextButton=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bar_orange.png",1));
		f_nextButton.m_setSize(0.40f*width,0.40f*height,true,true);
		f_nextButton.m_setPosition(width*0.5f,height*0.70f);
		bb_label_Label label=new bb_label_Label().g_new(bb_textmanager_TextManager.g_nxt[bb_data2_Data.g_language],bb_.bb__comicFont,1.0f,1,false,false,0,0);
		//escala para que el texto quepa en el botón
		float labelScale=bb_math.bb_math_Min2(0.60f*f_nextButton.m_height()/label.m_height(),
			0.9f*f_nextButton.m_width()/label.m_width());
		label.m_resizeBy2(labelScale,true,true);
		label.m_setPosition(f_nextButton.m_width()*0.5f+0.05f*label.m_height(),f_nextButton.m_height()*0.53f);
		f_nextButton.m_addChild(label);
		f_nextButton.m_visible2(false);
		m_addChild(f_nextButton);
		return this;
	}
	public bb_scene_word_TileArea g_new2(){
		super.g_new();
		return this;
	}
	public bb_scene_word_Place m_getFreePlace(){
		//primer hueco sin ficha
		for(int i=0;i<bb_std_lang.arrayLength(f_places);i=i+1){
			bb_scene_word_Place t_place=f_places[i];
			// The scan stops at the first hidden place, so places after it are never offered.
			if(!t_place.m_visible()){
				return null;
			}
			if(t_place.f_tile==null){
				return t_place;
			}
		}
		return null;
	}
	public void m_hideExtraLetters(){
		for(int i=0;i<bb_std_lang.arrayLength(f_places);i=i+1){
			// Filler tiles carry a negative index from initWith3, while word letters carry their
			// position in the word.
			if(f_places[i].f_tile!=null && f_places[i].f_tile.f_index<0){
				f_places[i].f_tile.m_visible2(false);
			}
		}
	}
	public void m_hideLeftovers(){
		for(int i=0;i<bb_std_lang.arrayLength(f_places);i=i+1){
			if(f_places[i].f_tile!=null){
				f_places[i].f_tile.m_visible2(false);
			}
		}
	}
	public void m_initWith3(String word){
		bb_collections_StringArrayList t_list=new bb_collections_StringArrayList().g_new();
		bb_collections_IntArrayList t_indexes=new bb_collections_IntArrayList().g_new();
		//meter las letras q contiene la palabra
		String t_noSpaces=bb_data2_Data.g_getWordNoSpaces(word," ");
		for(int i=0;i<t_noSpaces.length();i=i+1){
			t_list.m_Add7(new bb_boxes_StringObject().g_new3(bb_std_lang.slice(t_noSpaces,i,i+1)));
			t_indexes.m_Add8(new bb_boxes_IntObject().g_new(i));
		}
		//la seed depende de la palabra
		bb_random.bb_random_Seed=bb_data2_Data.g_getSeed(t_noSpaces);
		// Indexed by the current language, so language 2 draws filler letters from the "ru" set.
		final String t_langs[]={"en","en","ru","en","en","en"};
		//rellenar con letras random
		for(int i=t_noSpaces.length();i<12;i=i+1){
			t_list.m_Add7(new bb_boxes_StringObject().g_new3(bb_utilities_Letters.g_getRandomLetter(t_langs[bb_data2_Data.g_language],true)));
			t_indexes.m_Add8(new bb_boxes_IntObject().g_new(-i));
		}
		//crear tile
		for(int i=0;i<=11;i=i+1){
			// Letter and index are removed at the same position, so each tile keeps the index of
			// its letter as both lists shrink from 12 to 1.
			int t_rnd=(int)bb_random.bb_random_Rnd3(t_list.m_Size());
			String t_nextLetter=t_list.m_RemoveAt(t_rnd).m_ToString();
			int t_index=t_indexes.m_RemoveAt(t_rnd).m_ToInt();
			//crear
			if(f_tiles[i]==null){
				f_tiles[i]=new bb_scene_word_Tile().g_new(f_places[i].m_width(),f_places[i].m_height(),t_nextLetter);
				m_addChild(f_tiles[i]);
			}else{
				// Reused tiles lose any running movement and get resized, then receive the new
				// letter in upper case.
				f_tiles[i].m_removeAllActions();
				f_tiles[i].m_setSize(f_places[i].m_width(),f_places[i].m_height(),true,true);
				//en mayúsculas
				f_tiles[i].f_letter.m_setText(t_nextLetter.toUpperCase());
			}
			f_tiles[i].f_index=t_index;
			//poner en el cubo correspondiente
			f_tiles[i].m_setPosition(f_places[i].m_x(),f_places[i].m_y());
			f_tiles[i].m_visible2(true);
			// Every place gets its tile back, even if it was sent to the word area before.
			f_places[i].f_tile=f_tiles[i];
		}
		//quitar acciones del label
		f_bravoLabel.m_removeAllActions();
		// This hides the labels and button only if the bravo label is currently visible.
		m_showNextButton(false,false);
	}
	/**
	 * Called when the ScaleAction started in showNextButton finishes, so the button appears only
	 * after the label has grown.
	 */
	public void m_onActionComplete(bb_action_Action action,bb_node2d_Node2d node){
		//mostrar botón next level
		f_nextButton.m_visible2(true);
	}
	public boolean m_receiveInput(){
		if(bb_input.bb_input_TouchHit(0)!=0){
			//si el botón next está showing
			if(f_nextButton.m_visible()){
				if(f_nextButton.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
					bb_director.bb_director_soundManager.m_playSound(0,-1);
					bb_scene_Scene t_scene=m_scene();
					bb_scene_word_WordScene t_game=t_scene instanceof bb_scene_word_WordScene?(bb_scene_word_WordScene)t_scene:null;
					t_game.m_startNextWord();
					return true;
				}
				return false;
			}
			for(int i=0;i<bb_std_lang.arrayLength(f_places);i=i+1){
				if(f_places[i].m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
					//con ficha
					if(f_places[i].f_tile!=null && f_places[i].f_tile.m_visible()){
						bb_director.bb_director_soundManager.m_playSound(0,-1);
					}
					//mandar la ficha a la palabra
					m_sendTileToWord(i,-1);
					return true;
				}
			}
		}
		return false;
	}
	public void m_revealOneLetter(){
		for(int i=0;i<bb_std_lang.arrayLength(f_places);i=i+1){
			// The first place holding a word letter sends it to its exact slot in the word.
			if(f_places[i].f_tile!=null && f_places[i].f_tile.f_index>=0){
				m_sendTileToWord(i,f_places[i].f_tile.f_index);
				break;
			}
		}
	}
	public void m_sendTileToWord(int tileIndex,int wordIndex){
		//si está en uno de los cubos
		if(f_places[tileIndex].f_tile!=null && f_places[tileIndex].f_tile.m_visible()){
			bb_scene_word_Tile t_tile=f_places[tileIndex].f_tile;
			bb_scene_word_Place t_place=null;
			//si el target es -1 va a la 1ª libre
			if(wordIndex<0){
				bb_scene_Scene t_scene=m_scene();
				bb_scene_word_WordScene t_game=t_scene instanceof bb_scene_word_WordScene?(bb_scene_word_WordScene)t_scene:null;
				t_place=t_game.f_wordArea.m_getFirstFreePlace();
			//Targetear hueco específico
			}else{
				bb_scene_Scene t_scene=m_scene();
				t_place=(t_scene instanceof bb_scene_word_WordScene?(bb_scene_word_WordScene)t_scene:null).f_wordArea.f_places.m_Get(wordIndex);
			}
			//si es == null es pq no hay sitio disponible
			if(t_place!=null){
				// The place is cleared before the move, so it can no longer be tapped as holding
				// this tile.
				f_places[tileIndex].f_tile=null;
				// The target belongs to the word area, so its position goes through scene
				// coordinates into this node's local space.
				bb_geometry_Point p=t_place.m_parent2().m_toScene(t_place.m_x(),t_place.m_y());
				p=m_toLocal(p.f_x,p.f_y);
				t_tile.m_sendTo2(t_place,(p.f_x),(p.f_y));
			}
		}
	}
	public void m_showNextButton(boolean doShow,boolean showUnlockLabel){
		//sólo si cambia el estado
		if(f_bravoLabel.m_visible()!=doShow){
			if(doShow){
				f_unlockLabel.m_visible2(showUnlockLabel);
				// Reseeding from the clock keeps the bravo text from following the word-based
				// seed.
				bb_random.bb_random_Seed=nuts.nativeTimeMs();
				//volver al tamaño estándar
				f_bravoLabel.m_resizeBy2(f_bravoLabel.f_standardHeight/f_bravoLabel.m_height(),true,true);
				f_bravoLabel.m_setText(bb_textmanager_TextManager.g_bravoText[bb_data2_Data.g_language][(int)bb_random.bb_random_Rnd3(bb_std_lang.arrayLength(bb_textmanager_TextManager.g_bravoText[bb_data2_Data.g_language]))]);
				f_bravoLabel.m_visible2(true);
				//empezar pequeño y escalar x10 en 500 ms
				f_bravoLabel.m_resizeBy2(0.1f,true,true);
				f_bravoLabel.m_addAction(new bb_scale_ScaleAction().g_new(f_bravoLabel,10.0f,500,this,23));
			}else{
				f_bravoLabel.m_visible2(false);
				f_nextButton.m_visible2(false);
				f_unlockLabel.m_visible2(false);
			}
		}
	}
}
