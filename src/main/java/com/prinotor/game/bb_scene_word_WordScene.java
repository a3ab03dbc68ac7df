/*
 * Runs one word-guessing round: it shows a picture area, a word area and a tile area, lets the
 * player spend coins on hints, and saves progress through bb_data2_Data. m_initWith loads a word
 * into the three areas and can run again on the same scene when m_startNextWord moves on. Overlay
 * dialogs and popups send their button presses back to m_onButtonPressed, and while one is visible
 * m_receiveInput passes touches only to it. f_isRevisiting and f_wordStatusSaved together decide
 * whether m_exitScene still writes the word's status, so that a status already saved is not
 * written twice.
 */
package com.prinotor.game;

class bb_scene_word_WordScene extends bb_scene_Scene implements bb_popup_IDialogCallback
{
	int f_level;
	int f_wordIndex;
	String f_word;
	bb_popup_TextPopup f_msgPopup;
	bb_scene_word_PicArea f_picArea;
	bb_scene_word_HeaderArea f_headerArea;
	bb_popup_PictureHelpDialog f_helpDialog;
	bb_popup_TextPopup f_helpPopup;
	bb_popup_PurchaseDialog f_purchaseDialog;
	bb_popup_RateUsDialog f_rateUsDialog;
	bb_popup_AdDialog f_adDialog;
	boolean f_isRevisiting;
	boolean f_wordStatusSaved;
	bb_scene_word_WordArea f_wordArea;
	bb_scene_word_TileArea f_tileArea;
	bb_particles_Emitter[] f_starEmitters;
	public bb_scene_word_WordScene() {
		f_level=0;
		f_wordIndex=0;
		f_word="";
		f_msgPopup=null;
		f_picArea=null;
		f_headerArea=null;
		f_helpDialog=null;
		f_helpPopup=null;
		f_purchaseDialog=null;
		f_rateUsDialog=null;
		f_adDialog=null;
		f_isRevisiting=false;
		f_wordStatusSaved=false;
		f_wordArea=null;
		f_tileArea=null;
		// One slot, so the loop in g_new builds one star emitter, and m_onWordFound fires it at
		// index 0.
		f_starEmitters=new bb_particles_Emitter[1];
	}
	/**
	 * The layout stacks four bands from the top. For example, with a 600x1000 screen the header is
	 * 75 high, the picture band is 550 (the picture is min(550,600)=550, centred at y=350), the
	 * word area starts at y=625 and is 120 high, and the tile area fills the last 255 from y=745.
	 */
	public bb_scene_word_WordScene g_new() {
		super.g_new();
		int i=0;
		bb_sprite_Sprite t_bg=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg.jpg",1));
		t_bg.m_setAnchorPoint(0.0f,0.0f);
		t_bg.m_setSize(m_width(),m_height(),true,true);
		m_addChild(t_bg);
		f_headerArea=new bb_scene_word_HeaderArea().g_new(m_width(),m_height()*0.075f);
		f_headerArea.m_setAnchorPoint(0.0f,0.0f);
		m_addChild2(f_headerArea,1);
		float t_areaHeight=m_height()*0.55f;
		float t_picSize=bb_math.bb_math_Min2(t_areaHeight,m_width());
		f_picArea=new bb_scene_word_PicArea().g_new(t_picSize);
		f_picArea.m_setPosition(m_width()*0.5f,f_headerArea.m_bottom()+t_areaHeight*0.5f);
		m_addChild(f_picArea);
		f_wordArea=new bb_scene_word_WordArea().g_new(m_width(),m_height()*0.12f);
		f_wordArea.m_setAnchorPoint(0.0f,0.0f);
		f_wordArea.m_setPosition(0.0f,f_headerArea.m_bottom()+t_areaHeight);
		m_addChild(f_wordArea);
		// The tile area gets the word area's tile height, so tiles in both areas are the same
		// size.
		f_tileArea=new bb_scene_word_TileArea().g_new(m_width(),m_height()-f_wordArea.m_bottom(),f_wordArea.f_tileHeight);
		f_tileArea.m_setAnchorPoint(0.0f,0.0f);
		f_tileArea.m_setPosition(0.0f,f_wordArea.m_bottom());
		m_addChild(f_tileArea);
		i=0;
		while(i<bb_std_lang.arrayLength(f_starEmitters)){
			f_starEmitters[i]=new bb_particles_Emitter().g_new(bb_imagemanager_ImageManager.g_getCached("star.png",1),null,null);
			// The star settings are all scaled from the header height, so the burst looks the same
			// on any screen size.
			f_starEmitters[i].m_setParticleSize(f_headerArea.m_height()*0.4f,0.5f);
			f_starEmitters[i].m_setFadeRate(-0.5f,0.1f);
			f_starEmitters[i].m_setEmissionRate(2000.0f,0.0f);
			f_starEmitters[i].f_maxEmittedParticles=15;
			f_starEmitters[i].f_emissionAngleVar=180.0f;
			f_starEmitters[i].m_setParticleSpeed(f_headerArea.m_height()*2.0f,f_headerArea.m_height());
			f_starEmitters[i].m_setParticleAngularVelocity(180.0f,180.0f);
			f_starEmitters[i].m_setParticleGrowthRate2(-f_headerArea.m_height()*0.4f);
			f_starEmitters[i].m_setParticleLifespan(1.0f,0.0f);
			f_starEmitters[i].f_particleAngleVar=180.0f;
			m_addChild2(f_starEmitters[i],10);
			// Fifteen particles are cached, the same as f_maxEmittedParticles, so a full burst
			// never needs new particles.
			f_starEmitters[i].m_cacheParticles(15);
			i=i+1;
		}
		// Both dialogs start hidden and sit on layer 2 above the play areas. They are built once
		// here and shown again on demand, unlike the ad and rating dialogs, which are made when
		// needed.
		f_helpDialog=new bb_popup_PictureHelpDialog().g_new(f_picArea.m_height()*0.85f*0.9f,f_picArea.m_height(),bb_textmanager_TextManager.g_help[bb_data2_Data.g_language],this);
		f_helpDialog.m_setPosition(m_width()*0.5f,f_picArea.m_centerY());
		f_helpDialog.m_visible2(false);
		m_addChild2(f_helpDialog,2);
		f_purchaseDialog=new bb_popup_PurchaseDialog().g_new(f_picArea.m_height()*0.85f*0.9f,f_picArea.m_height(),bb_textmanager_TextManager.g_getCoins[bb_data2_Data.g_language],this);
		f_purchaseDialog.m_setPosition(m_width()*0.5f,f_picArea.m_centerY());
		f_purchaseDialog.m_visible2(false);
		m_addChild2(f_purchaseDialog,2);
		return this;
	}
	/**
	 * t_c changes the stored balance, while t_countUp is what the header counter adds on screen.
	 * Callers can therefore change the real balance without the display counting up by the same
	 * amount. The help dialog's buttons are refreshed after the balance changes.
	 */
	public void m_addCoins(int t_c,int t_countUp){
		bb_data2_Data.g_addCoins(t_c);
		f_headerArea.f_coinCounter.m_value(f_headerArea.f_coinCounter.m_value2()+t_countUp);
		f_helpDialog.m_updateButtonStatus();
	}
	public void m_addCoins2(int t_c){
		m_addCoins(t_c,t_c);
	}
	/**
	 * If t_tryAd is true and an ad dialog opens, the scene stays. The real exit then comes later,
	 * when the ad dialog's button calls this again with false. Status is saved only for a first
	 * visit that has not already saved, such as after m_onWordFound or a skip.
	 */
	public void m_exitScene(boolean t_tryAd){
		if(!t_tryAd || !m_showAdDialog()){
			if(!f_isRevisiting && !f_wordStatusSaved){
				bb_data2_Data.g_updateWordStatus(f_level,f_wordIndex,f_wordArea.f_status,f_picArea.f_picture.f_revealed,f_picArea.f_picture.f_tapsLeft);
				bb_data2_Data.g_saveData();
			}
			bb_director.bb_director_replaceScene(new bb_scene_levels_LevelScene().g_new(),true,true);
		}
	}
	/**
	 * The emitter is moved, its emitted count is set back to zero and emitting is turned on, which
	 * starts a new burst from the same emitter.
	 */
	public void m_fireEmitter(int t_index,float t_x0,float t_y0){
		f_starEmitters[t_index].m_setPosition(t_x0,t_y0);
		f_starEmitters[t_index].f_emittedParticleCount=0;
		f_starEmitters[t_index].f_emitting=true;
	}
	/**
	 * A true result only means the purchase request was issued to the billing manager, not that it
	 * went through. When in-app billing is not supported, a "locked" message popup is shown
	 * instead.
	 */
	public boolean m_initPurchaseRequest(int t__purchaseIndex){
		boolean t_success=false;
		if(bb_.bb__billingManager.isInAppBillingSupported()){
			String t_sku=bb_data2_Data.g_getSku(t__purchaseIndex);
			bb_.bb__billingManager.requestPurchase(t_sku);
			t_success=true;
		}else{
			m_showPopup(bb_textmanager_TextManager.g_locked[bb_data2_Data.g_language],bb_textmanager_TextManager.g_inAppDisabled[bb_data2_Data.g_language]);
		}
		return t_success;
	}
	/**
	 * Slice count: the category's default is used unless the word data has a "slices" entry. Taps:
	 * a negative stored value means none was saved, so the level maximum is used, or the word's
	 * "taps" entry if it has one. For example, stored -1, level max 10 and "taps"=6 give 6.
	 * Integer.parseInt throws on text that is not a number.
	 */
	public void m_initWith(int t_level,int t_wordIndex,boolean t_isRevisiting){
		f_level=t_level;
		f_wordIndex=t_wordIndex;
		f_isRevisiting=t_isRevisiting;
		bb_data2_Data.g_loadWordData(t_level,t_wordIndex);
		f_word=bb_data2_Data.g_wordData.m_Get2("word");
		int t_partCount=bb_data2_Data.g_SLICE_COUNT[bb_data2_Data.g_categoryId[t_level]];
		if(bb_data2_Data.g_wordData.m_Contains("slices")){
			t_partCount=Integer.parseInt(bb_data2_Data.g_wordData.m_Get2("slices").trim());
		}
		String t_imageName=bb_data2_Data.g_wordData.m_Get2("image");
		String t_image=t_imageName+".jpg";
		f_picArea.m_initWith2(f_word,bb_data2_Data.g_wordData.m_Get2("folder")+t_image,bb_data2_Data.g_wordData.m_Get2("c"),t_partCount);
		f_picArea.f_picture.m_setRevealed(bb_data2_Data.g_getRevealedTiles(t_level,t_wordIndex));
		int t_taps=bb_data2_Data.g_getTapsLeft(t_level,t_wordIndex);
		if(t_taps<0){
			t_taps=bb_data2_Data.g_getMaxTaps(t_level);
			if(bb_data2_Data.g_wordData.m_Contains("taps")){
				t_taps=Integer.parseInt(bb_data2_Data.g_wordData.m_Get2("taps").trim());
			}
		}
		f_picArea.f_picture.f_tapsLeft=t_taps;
		f_wordArea.m_initWith3(f_word);
		f_tileArea.m_initWith3(f_word);
		f_headerArea.m_init3(t_level,t_wordIndex);
		f_headerArea.m_setTapsLeft(t_taps);
		// This is cleared for each new word so that the exit or skip logic can save the new word's
		// status.
		f_wordStatusSaved=false;
		// Only the first three slots are set, in the order the help dialog's buttons 0 to 2 use:
		// remove letters, reveal a letter, add taps.
		int[] t_costs=new int[4];
		t_costs[0]=bb_data2_Data.g_removeCost[t_level];
		t_costs[1]=bb_data2_Data.g_revealCost[t_level];
		t_costs[2]=bb_data2_Data.g_addTapsCost[t_level];
		f_helpDialog.m_setItemCosts(t_costs);
		f_helpDialog.m_updateButtonStatus();
		// The rules popup appears only for the very first word of the first level, and it is shown
		// straight away.
		if(t_level==0 && t_wordIndex==0){
			f_helpPopup=new bb_popup_TextPopup().g_new(f_picArea.m_height()*0.8f,f_picArea.m_height()*0.8f,bb_textmanager_TextManager.g_rules[bb_data2_Data.g_language],bb_textmanager_TextManager.g_helpText[bb_data2_Data.g_language],null,0.1f);
			f_helpPopup.m_setPosition(m_width()*0.5f,f_picArea.m_centerY());
			f_helpPopup.m_visible2(true);
			f_helpPopup.m_setAngle(-1.0f);
			m_addChild2(f_helpPopup,2);
			f_helpPopup.m_show(true);
		}
	}
	/**
	 * Calls are routed by which popup sent them. For the help dialog, -1 means it was closed, 0 to
	 * 2 are paid hints and 3 skips the word. A paid hint runs only when the coin balance is at
	 * least the level's cost; otherwise the purchase dialog opens instead.
	 */
	public void m_onButtonPressed(bb_popup_Popup t_popup,int t_index){
		if(t_popup==f_helpDialog){
			if(t_index==-1){
				f_headerArea.m_showHelpButton(true);
			}else{
				if(t_index==0){
					if(bb_data2_Data.g_getCoinCount()>=bb_data2_Data.g_removeCost[f_level]){
						m_addCoins2(-bb_data2_Data.g_removeCost[f_level]);
						bb_data2_Data.g_saveData();
						f_tileArea.m_hideExtraLetters();
						GA2Nut.sendEvent("UA-00000000-0","cheat",String.valueOf(f_level)+":"+f_word,"hide extra",bb_data2_Data.g_getCoinCount());
						f_headerArea.m_showHelpButton(true);
					}else{
						f_purchaseDialog.m_show(true);
					}
				}else{
					if(t_index==1){
						if(bb_data2_Data.g_getCoinCount()>=bb_data2_Data.g_revealCost[f_level]){
							m_addCoins2(-bb_data2_Data.g_revealCost[f_level]);
							bb_data2_Data.g_saveData();
							// Tiles placed wrongly are sent back first, so that the revealed
							// letter has a free spot.
							f_wordArea.m_sendWrongTilesHome();
							f_tileArea.m_revealOneLetter();
							GA2Nut.sendEvent("UA-00000000-0","cheat",String.valueOf(f_level)+":"+f_word,"reveal one",bb_data2_Data.g_getCoinCount());
							f_headerArea.m_showHelpButton(true);
						}else{
							f_purchaseDialog.m_show(true);
						}
					}else{
						if(t_index==2){
							if(bb_data2_Data.g_getCoinCount()>=bb_data2_Data.g_addTapsCost[f_level]){
								m_addCoins2(-bb_data2_Data.g_addTapsCost[f_level]);
								// Each purchase adds twice the level's maximum taps. For example,
								// with a maximum of 10 and 3 taps left, the player ends with 23.
								f_picArea.f_picture.f_tapsLeft+=bb_data2_Data.g_getMaxTaps(f_level)*2;
								f_headerArea.m_setTapsLeft(f_picArea.f_picture.f_tapsLeft);
								// The status is saved at once because the tap count is part of the
								// stored word status.
								bb_data2_Data.g_updateWordStatus(f_level,f_wordIndex,f_wordArea.f_status,f_picArea.f_picture.f_revealed,f_picArea.f_picture.f_tapsLeft);
								bb_data2_Data.g_saveData();
								GA2Nut.sendEvent("UA-00000000-0","cheat",String.valueOf(f_level)+":"+f_word,"add tiles",bb_data2_Data.g_getCoinCount());
								f_headerArea.m_showHelpButton(true);
							}else{
								f_purchaseDialog.m_show(true);
							}
						}else{
							if(t_index==3){
								if(!f_isRevisiting){
									bb_data2_Data.g_updateWordStatus(f_level,f_wordIndex,f_wordArea.f_status,f_picArea.f_picture.f_revealed,f_picArea.f_picture.f_tapsLeft);
									bb_data2_Data.g_saveData();
									// Setting this flag keeps m_exitScene from saving this word
									// again after the scene has moved on.
									f_wordStatusSaved=true;
								}
								m_startNextWord();
							}
						}
					}
				}
			}
		}else{
			if(t_popup==f_rateUsDialog){
				if(t_index==0){
					bb_data2_Data.g_setRated(true);
					// The prompt promises coins only while rating earns them.
					if(bb_.bb__canUseCoinsForRating){
						m_addCoins2(100);
					}
					bb_data2_Data.g_saveData();
					if(bb_.bb__marketUriBase[1].length()>0 && bb_.bb__packageId[1].length()>0){
						nuts.launchBrowser(bb_.bb__marketUriBase[1]+bb_.bb__packageId[1]);
					}
					// The exit skips the ad, because the player has just been sent to the store.
					m_exitScene(false);
				}else{
					m_exitScene(true);
				}
			}else{
				if(t_popup==f_adDialog){
					if(t_index==0){
						bb_.bb__adManager.m_setAdClicked();
						if(bb_.bb__adManager.m_adCoins()>0){
							m_addCoins2(bb_.bb__adManager.m_adCoins());
							bb_data2_Data.g_saveData();
						}
						nuts.launchBrowser(bb_.bb__marketUriBase[1]+bb_.bb__adManager.m_appId());
					}else{
						if(t_index==1){
							bb_.bb__adManager.m_snoozeAd();
						}
					}
					// Whether the ad was clicked, snoozed or closed, the exit skips the ad, so no
					// second ad follows.
					m_exitScene(false);
				}else{
					if(t_popup==f_purchaseDialog){
						if(t_index>=0){
							// A non-negative index chooses the purchase item, which is turned into
							// a SKU.
							m_initPurchaseRequest(t_index);
						}else{
							f_headerArea.m_showHelpButton(true);
						}
					}else{
						if(t_popup==f_msgPopup){
							// Dismissing a message popup takes the player back to the help dialog.
							f_helpDialog.m_show(true);
						}
					}
				}
			}
		}
	}
	/**
	 * With no message, the help button is only restored, because m_showPopup is what normally
	 * hides it.
	 */
	public void m_onPurchaseFailure(String t_title,String t_msg,boolean t_showMessage){
		if(t_showMessage){
			m_showPopup(t_title,t_msg);
		}else{
			f_headerArea.m_showHelpButton(true);
		}
	}
	public void m_onPurchaseSuccess(String t_itemId,int t_coins,String t_receipt){
		// The counter is set directly to the stored balance instead of counting up.
		m_showPopup(bb_textmanager_TextManager.g_success[bb_data2_Data.g_language],bb_textmanager_TextManager.g_iapMsg[bb_data2_Data.g_language][0]);
		f_headerArea.f_coinCounter.m_value(bb_data2_Data.g_getCoinCount());
		f_helpDialog.m_updateButtonStatus();
	}
	/**
	 * When revisiting, only the visual finish runs: tiles go home, leftovers are hidden and the
	 * next button appears. The reward, the unlock and the save happen only on a first solve.
	 */
	public void m_onWordFound(){
		boolean t_activated=false;
		f_picArea.f_picture.m_sendAllTilesHome();
		f_headerArea.m_showHelpButton(false);
		if(!f_isRevisiting){
			// The revealed tiles are passed as null and the taps as 0 when a solved word is saved.
			bb_data2_Data.g_updateWordStatus(f_level,f_wordIndex,f_wordArea.f_status,null,0);
			m_addCoins(bb_data2_Data.g_points[f_level],bb_data2_Data.g_points[f_level]);
			// The coin counter's centre is converted to scene coordinates, so the star burst
			// starts over the counter.
			bb_geometry_Point t_pos=f_headerArea.f_coinCounter.m_toScene(f_headerArea.f_coinCounter.m_width()*0.5f,f_headerArea.f_coinCounter.m_height()*0.5f);
			m_fireEmitter(0,t_pos.f_x,t_pos.f_y);
			// The next level unlocks once the unsolved count is at or below the threshold. For
			// example, with 20 words, 17 done and a threshold of 3, it unlocks because 3 <= 3. On
			// the last level t_activated is forced to false.
			if(bb_data2_Data.g_getWordCount(f_level)-bb_data2_Data.g_getDoneCount(f_level)<=bb_data2_Data.g_UNLOCK_THRESHOLD[f_level]){
				t_activated=bb_data2_Data.g_unlockLevel(f_level+1);
				if(f_level>=bb_data2_Data.g_getLevelCount()-1){
					t_activated=false;
				}
			}
			bb_data2_Data.g_saveData();
			f_wordStatusSaved=true;
		}
		f_tileArea.m_hideLeftovers();
		f_tileArea.m_showNextButton(true,t_activated);
		bb_director.bb_director_soundManager.m_playSound(1,-1);
	}
	/**
	 * The visible overlays are checked in a fixed order, and only the first one visible gets
	 * input. Without any overlay, key 27 (Escape) or the joystick check leads to an exit with an
	 * ad attempt. A touch goes to the areas in turn, and || stops at the first area that uses it.
	 * The result is false when nothing used the input.
	 */
	public boolean m_receiveInput(){
		boolean t_processed=true;
		if(f_msgPopup!=null && f_msgPopup.m_visible()){
			t_processed=f_msgPopup.m_receiveInput();
		}else{
			if(f_helpPopup!=null && f_helpPopup.m_visible()){
				t_processed=f_helpPopup.m_receiveInput();
			}else{
				if(f_helpDialog.m_visible()){
					t_processed=f_helpDialog.m_receiveInput();
				}else{
					if(f_purchaseDialog!=null && f_purchaseDialog.m_visible()){
						t_processed=f_purchaseDialog.m_receiveInput();
					}else{
						if(f_rateUsDialog!=null && f_rateUsDialog.m_visible()){
							t_processed=f_rateUsDialog.m_receiveInput();
						}else{
							if(f_adDialog!=null && f_adDialog.m_visible()){
								t_processed=f_adDialog.m_receiveInput();
							}else{
								if(bb_input.bb_input_KeyHit(27)!=0 || bb_input.bb_input_JoyHit(6,0)!=0){
									m_exitScene(true);
								}else{
									if(bb_input.bb_input_TouchHit(0)!=0){
										if(f_headerArea.m_receiveInput() || f_picArea.m_receiveInput() || f_tileArea.m_receiveInput() || f_wordArea.m_receiveInput()){
										}else{
											t_processed=false;
										}
									}else{
										t_processed=false;
									}
								}
							}
						}
					}
				}
			}
		}
		return t_processed;
	}
	/**
	 * The ad dialog is built anew each time an ad is chosen. When ad coins are offered, a bonus
	 * line with the amount is added to the text. A true result tells m_exitScene to wait.
	 */
	public boolean m_showAdDialog(){
		boolean t_result=false;
		if(bb_.bb__adManager.m_chooseNextAd()){
			String t_text=bb_.bb__adManager.m_adText();
			if(bb_.bb__adManager.m_adCoins()>0){
				t_text+="\n"+bb_textmanager_TextManager.g_bonus[bb_data2_Data.g_language]+": "+String.valueOf(bb_.bb__adManager.m_adCoins())+" "+bb_textmanager_TextManager.g_coins[bb_data2_Data.g_language];
			}
			f_adDialog=new bb_popup_AdDialog().g_new(f_picArea.m_height()*0.85f,f_picArea.m_height()*0.85f,bb_.bb__adManager.m_adTitle(),t_text,this);
			f_adDialog.m_setPosition(m_width()*0.5f,f_picArea.m_centerY());
			m_addChild2(f_adDialog,2);
			f_adDialog.m_show(true);
			t_result=true;
		}
		return t_result;
	}
	/**
	 * A single message popup is reused: later calls only replace its title and message. The help
	 * button stays hidden while the popup is shown.
	 */
	public void m_showPopup(String t_title,String t_msg){
		if(f_msgPopup!=null){
			f_msgPopup.m_setMsg(t_title,t_msg);
		}else{
			f_msgPopup=new bb_popup_TextPopup().g_new(f_picArea.m_height()*0.8f,f_picArea.m_height()*0.6f,t_title,t_msg,this,0.15f);
			f_msgPopup.m_setPosition(m_width()*0.5f,f_picArea.m_centerY());
			f_msgPopup.m_visible2(false);
			m_addChild2(f_msgPopup,2);
		}
		f_msgPopup.m_show(true);
		f_headerArea.m_showHelpButton(false);
	}
	/**
	 * When revisiting, the scene steps to the next index in order. Otherwise it jumps to the next
	 * unsolved word. Past the last word, a rating prompt appears if a store link is set and the
	 * player has not rated yet; if not, the scene exits and tries an ad.
	 */
	public void m_startNextWord(){
		int t_nextIndex=f_wordIndex+1;
		if(!f_isRevisiting){
			t_nextIndex=bb_data2_Data.g_getNextUnsolved(f_level,f_wordIndex);
		}
		if(t_nextIndex<bb_data2_Data.g_getWordCount(f_level)){
			m_initWith(f_level,t_nextIndex,f_isRevisiting);
		}else{
			if(bb_.bb__marketUriBase[1].length()>0 && bb_.bb__packageId[1].length()>0 && !bb_data2_Data.g_hasRated()){
				String t_text=bb_textmanager_TextManager.g_rate[bb_data2_Data.g_language];
				// When rating earns coins, the bonus text replaces the plain rate text.
				if(bb_.bb__canUseCoinsForRating){
					t_text=bb_textmanager_TextManager.g_bonus[bb_data2_Data.g_language];
				}
				f_rateUsDialog=new bb_popup_RateUsDialog().g_new(f_picArea.m_height()*0.85f*0.9f,f_picArea.m_height()*0.85f,t_text,this);
				f_rateUsDialog.m_setPosition(m_width()*0.5f,f_picArea.m_centerY());
				f_rateUsDialog.m_visible2(false);
				m_addChild2(f_rateUsDialog,2);
				f_rateUsDialog.m_show(true);
			}else{
				m_exitScene(true);
			}
		}
	}
}
