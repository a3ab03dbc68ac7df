package com.prinotor.game;

/**
 * Shows the word's letter places on a bar; letters placed here are checked against the word
 * without spaces.
 */
class bb_scene_word_WordArea extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver,bb_action_IActionCallback{
	int f_status=0;
	String f_wordNoSpaces="";
	float f_tileHeight=0.0f;
	bb_collections_ArrayList8 f_places=null;
	boolean f_isLocked=false;
	boolean f_isBarGreen=false;
	bb_sprite_Sprite f_bar=null;
	//parpadeo color barra
	bb_timer_TimerAction f_blinkTimer=null;
	int f_blinkCount=0;
	public bb_scene_word_WordArea g_new(float width,float height){
		super.g_new();
		m_setSize(width,height,true,true);
		f_tileHeight=0.8f*height;
		f_bar=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bar_orange_curved.png",1));
		f_bar.m_resizeBy2(width/f_bar.m_width(),true,true);
		f_bar.m_setAnchorPoint(0,1);
		f_bar.m_setPosition(0,height);
		m_addChild(f_bar);
		f_places=new bb_collections_ArrayList8().g_new();
		return this;
	}
	public bb_scene_word_WordArea g_new2(){
		super.g_new();
		return this;
	}
	/**
	 * The timer fires every 200 ms; the bar starts green and toggles until the count passes 5,
	 * ending orange.
	 */
	public void m_blinkBar(){
		//cambiar color 3 veces // acum: 0;1;2(verde);3;4;5
		//ya había sido creado en algún momento?
		if(f_blinkTimer!=null){
			// The running timer is removed and reset so a new blink restarts instead of stacking.
			m_removeAction(f_blinkTimer);
			f_blinkTimer.m_reset();
		//crear
		}else{
			f_blinkTimer=new bb_timer_TimerAction().g_new(200,0,this,true);
		}
		f_blinkCount=0;
		m_makeBarGreen(true);
		m_addAction(f_blinkTimer);
	}
	public void m_checkWord(){
		//bloq
		if(f_status==1){
			return;
		}
		String t_word="";
		for(int i=0;i<f_places.m_Size();i=i+1){
			bb_scene_word_Place t_place=f_places.m_Get(i);
			if(t_place.m_visible()){
				//si no tiene tile
				if(t_place.f_tile==null){
					return;
				}else{
					t_word=t_word+t_place.f_tile.f_letter.m_text();
					//correcta?
					if(t_word.compareTo(f_wordNoSpaces)==0){
						f_isLocked=true;
						f_status=1;
						bb_scene_Scene t_scene=m_scene();
						bb_scene_word_WordScene t_game=t_scene instanceof bb_scene_word_WordScene?(bb_scene_word_WordScene)t_scene:null;
						t_game.m_onWordFound();
						return;
					}
				}
			}
		}
		//parpadeo de la barra al intentar meter una mala palabra
		if(t_word.length()==f_wordNoSpaces.length()){
			m_blinkBar();
		}
	}
	/**
	 * Stops at the first hidden place, since places past the word's length are hidden.
	 */
	public bb_scene_word_Place m_getFirstFreePlace(){
		//primer hueco sin ficha
		for(int i=0;i<f_places.m_Size();i=i+1){
			bb_scene_word_Place t_place=f_places.m_Get(i);
			if(!t_place.m_visible()){
				return null;
			}
			if(t_place.f_tile==null){
				return t_place;
			}
		}
		return null;
	}
	public void m_initWith3(String word){
		m_removeAllActions();
		f_wordNoSpaces=bb_data2_Data.g_getWordNoSpaces(word," ");
		//número de espacios en el texto original
		int spaceCount=bb_data2_Data.g_getSpaceCount(word," ");
		float yIndent=f_tileHeight*0.05f;
		//gap entre palabras: 5X el gap entre letras
		float xIndent=yIndent*5;
		//anchura para que entren a lo ancho
		float tileWidth=(m_width()-(f_wordNoSpaces.length()-spaceCount+1)*yIndent-spaceCount*xIndent)/word.length();
		//la altura mantiene tamaño a meno q la pala sea tan grande q se vean muy pequeñas las letras
		tileWidth=bb_math.bb_math_Min2(f_tileHeight*0.75f,tileWidth);
		//el -spaceCount*xIndent compensa los espacios originales de la pal
		float x=(	( m_width() - f_wordNoSpaces.length()*tileWidth -
			(f_wordNoSpaces.length() - spaceCount - 1)*yIndent -
			spaceCount*xIndent )
			)/2 + 0.5f*tileWidth;
		float y=m_height()-0.6f*f_tileHeight;
		boolean isSpaceBefore=false;
		int i=0;
		for(int j=0;j<word.length();j=j+1){
			// Character 32 is a space: it adds the word gap and skips the letter gap before the
			// next letter.
			if(word.charAt(j)==32){
				x+=xIndent;
				isSpaceBefore=false;
			}else{
				bb_scene_word_Place t_place=null;
				// Existing places are reused and new ones added only when the word is longer than
				// any before.
				if(i<f_places.m_Size()){
					t_place=f_places.m_Get(i);
					t_place.m_visible2(true);
					t_place.f_tile=null;
					t_place.m_setSize(tileWidth,f_tileHeight,true,true);
				}else{
					t_place=new bb_scene_word_Place().g_new(tileWidth,f_tileHeight,true);
					m_addChild(t_place);
					f_places.m_Add6(t_place);
				}
				if(isSpaceBefore){
					x+=yIndent;
				}else{
					isSpaceBefore=true;
				}
				t_place.m_setPosition(x,y);
				x+=tileWidth;
				i=i+1;
			}
		}
		//ocultar places q no se usan
		for(int k=f_wordNoSpaces.length();k<f_places.m_Size();k=k+1){
			bb_scene_word_Place t_p=f_places.m_Get(k);
			t_p.m_visible2(false);
			t_p.f_tile=null;
		}
		f_isLocked=false;
		f_status=0;
		m_makeBarGreen(false);
	}
	public void m_makeBarGreen(boolean yes){
		f_isBarGreen=yes;
		if(yes){
			f_bar.m_setImage(bb_imagemanager_ImageManager.g_getCached("bar_green_curved.png",1),true,true);
		}else{
			f_bar.m_setImage(bb_imagemanager_ImageManager.g_getCached("bar_orange_curved.png",1),true,true);
		}
		f_bar.m_resizeBy2(m_width()/f_bar.m_width(),true,true);
	}
	public void m_onActionComplete(bb_action_Action action,bb_node2d_Node2d node){
		//oh, es el parpadeo de la barra
		if(action==f_blinkTimer){
			f_blinkCount+=1;
			//3 parpadeos
			if(f_blinkCount>5){
				m_makeBarGreen(false);
				m_removeAction(action);
			}else{
				m_makeBarGreen(!f_isBarGreen);
			}
		}
	}
	public boolean m_receiveInput(){
		if(f_isLocked){
			return false;
		}
		if(bb_input.bb_input_TouchHit(0)!=0){
			for(int i=0;i<f_places.m_Size();i=i+1){
				bb_scene_word_Place t_p=f_places.m_Get(i);
				if(t_p.m_visible() && t_p.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
					//con ficha
					if(t_p.f_tile!=null){
						bb_director.bb_director_soundManager.m_playSound(0,-1);
					}
					m_sendTileHome(t_p,true);
					return true;
				}
			}
		}
		return false;
	}
	public void m_sendTileHome(bb_scene_word_Place place,boolean checkWord){
		if(place.f_tile!=null){
			place.f_tile.m_sendHome(checkWord);
			place.f_tile=null;
		}
	}
	public void m_sendWrongTilesHome(){
		for(int i=0;i<f_places.m_Size();i=i+1){
			bb_scene_word_Place t_place=f_places.m_Get(i);
			if(t_place.m_visible() && t_place.f_tile!=null){
				//la ficha no corresponde a este hueco
				if(t_place.f_tile.f_index!=i){
					//no avisar a checkWord
					m_sendTileHome(t_place,false);
				}
			}
		}
	}
}
