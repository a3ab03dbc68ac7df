/*
 * Holds a row or column of tiles on a child scroll layer and turns touch input into dragging,
 * flinging or tile taps. m_addTile places each new tile after the earlier ones and recomputes the
 * scroll limits. m_setScrollPosition clamps the layer to those limits and updates the arrows.
 * m_receiveInput keeps the touch state between frames from the first hit to release. On release it
 * either starts the decelerating friction action on the layer or reports a tapped tile to the
 * callback. The friction action calls back into m_onActionComplete when it ends, so the arrows
 * refresh once a fling stops.
 */
package com.prinotor.game;

class bb_carousel_Carousel extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver, bb_action_IActionCallback
{
	boolean f_isVertical = false;
	int f_id = 0;
	bb_carousel_ICarouselCallback f_callback = null;
	bb_node2d_Node2d f_scrollLayer = null;
	bb_accelerate_AccelerateAction f_friction = null;
	/**
	 * Release speed, in pixels per second, above which a fling starts; g_new sets it to 5% of the
	 * device diagonal.
	 */
	float f_speedThreshold = .0f;
	bb_collections_ArrayList4 f_tiles = (new bb_collections_ArrayList4()).g_new();
	/**
	 * Extra distance added past both ends of the scroll range by m_updateScrollLimits.
	 */
	float f_scrollLimitExtension = .0f;
	/**
	 * Largest allowed layer position, reached when the first tile is at the carousel's start; the
	 * back limit is the smallest position, negative when the content is longer than the view.
	 */
	float f_forwardScrollLimit = .0f;
	float f_backScrollLimit = .0f;
	bb_sprite_Sprite f_backArrow = null;
	bb_sprite_Sprite f_forwardArrow = null;
	boolean f_enabled = true;
	//Touch input
	boolean f_hadTouch = false;
	float f_downX = .0f;
	float f_downY = .0f;
	int f_downMs = 0;
	float f_lastDownX = .0f;
	float f_lastDownY = .0f;
	float f_prevDownX = .0f;
	float f_prevDownY = .0f;
	int f_lastDownMs = 0;
	int f_prevDownMs = 0;
	boolean f_moveDetected = false;
	float f_scrollLayerPos = .0f;
	float f_slowdownTime = 1.5f;//Time it takes for the scroller to stop in seconds
	public bb_carousel_Carousel g_new(int id,bb_carousel_ICarouselCallback callback,float width,float height,boolean isVertical){
		super.g_new();
		f_isVertical = isVertical;
		f_id = id;
		f_callback = callback;
		m_setSize(width,height,true,true);
		f_scrollLayer = new bb_node2d_Node2d().g_new();
		f_scrollLayer.m_setSize(.0f,.0f,true,true);//Size shall be determined by the content of it
		f_scrollLayer.m_setAnchorPoint(.0f,.0f);
		f_scrollLayer.m_setPosition(.0f,.0f);
		m_addChild(f_scrollLayer);
		//
		f_friction = (new bb_accelerate_AccelerateAction().g_new(.0f,.0f,this));
		// On an 800x480 device the diagonal is sqrt(640000+230400), about 933, so the threshold is
		// about 46.6.
		f_speedThreshold = ((float)Math.sqrt((float)(bb_graphics.bb_graphics_DeviceHeight() * bb_graphics.bb_graphics_DeviceHeight() + bb_graphics.bb_graphics_DeviceWidth() * bb_graphics.bb_graphics_DeviceWidth()))) * 0.05f;
		return this;
	}
	public bb_carousel_Carousel g_new2(){
		super.g_new();
		return this;
	}
	public void m_addTile(bb_node2d_Node2d tile){
		tile.m_setAnchorPoint(.0f,.0f);
		if(f_isVertical){
			// The count is read before the tile is added, so the first tile sits at 0 and the
			// second one tile size further on. This assumes all tiles share the new tile's size.
			tile.m_setPosition(.0f,f_tiles.m_Size() * tile.m_height());
		}else{
			tile.m_setPosition(f_tiles.m_Size() * tile.m_width(),.0f);
		}
		f_tiles.m_Add2(tile);
		f_scrollLayer.m_addChild(tile);
		if(f_isVertical){
			// The limits are recomputed after the add so the tile count includes the new tile.
			m_updateScrollLimits(tile.m_height());
		}else{
			m_updateScrollLimits(tile.m_width());
		}
	}
	public float m_getScrollPosition(){
		if(f_isVertical){
			return f_scrollLayer.m_y();
		}else{
			return f_scrollLayer.m_x();
		}
	}
	/**
	 * Runs when the friction action finishes, so the arrows match where the fling left the layer.
	 */
	public void m_onActionComplete(bb_action_Action action,bb_node2d_Node2d target){
		float scrollPosition = f_scrollLayer.m_x();
		if(f_isVertical){
			scrollPosition = f_scrollLayer.m_y();
		}
		m_setArrowVisibility(scrollPosition);
	}
	/**
	 * Returns true when the touch is consumed. A hit inside the bounds starts a gesture, holding
	 * drags the layer, and release flings it or taps a tile.
	 */
	public boolean m_receiveInput(){
		if(!m_visible()){
			return false;
		}
		if(!f_enabled){
			return false;
		}
		float x = bb_input.bb_input_TouchX(0);
		float y = bb_input.bb_input_TouchY(0);
		if(bb_input.bb_input_TouchHit(0)!=0){
			// Presses outside are left unconsumed and f_hadTouch stays false, so later frames
			// ignore that gesture.
			if(!m_containsPoint(x,y)){
				return false;
			}
			f_hadTouch = true;
			f_downX = x;
			f_downY = y;
			f_downMs = bb_app.bb_app_Millisecs();
			//
			f_lastDownX = f_downX;
			f_lastDownY = f_downY;
			f_prevDownX = f_downX;
			f_prevDownY = f_downY;
			f_lastDownMs = f_downMs;
			f_prevDownMs = f_downMs;
			f_moveDetected = false;
			// Stops any running fling so the finger picks up the layer where it currently is.
			f_scrollLayer.m_removeAction(f_friction);
			if(f_isVertical){
				f_scrollLayerPos = f_scrollLayer.m_y();
			}else{
				f_scrollLayerPos = f_scrollLayer.m_x();
			}
			return true;
		}
		if(f_hadTouch){
			if(bb_input.bb_input_TouchDown(0)!=0){
				float dx = x - f_downX;
				float dy = y - f_downY;
				if(!f_moveDetected){
					// Only movement along the scroll axis counts, so small jitter or a cross-axis
					// swipe stays a tap.
					if((!f_isVertical && bb_math.bb_math_Abs2(dx)>bb_director.bb_director_scrollThreshold) || (f_isVertical && bb_math.bb_math_Abs2(dy)>bb_director.bb_director_scrollThreshold)){
						f_moveDetected = true;
					}
				}
				if(f_moveDetected){
					if(f_isVertical){
						// The new position is press-time layer position plus total finger travel
						// rather than a per-frame step, so clamping at a limit never builds up
						// drift.
						m_setScrollPosition(f_scrollLayerPos + dy);
						//
						f_prevDownY = f_lastDownY;
						f_prevDownMs = f_lastDownMs;
						f_lastDownY = y;
						f_lastDownMs = bb_app.bb_app_Millisecs();
					}else{
						m_setScrollPosition(f_scrollLayerPos + dx);
						//
						f_prevDownX = f_lastDownX;
						f_prevDownMs = f_lastDownMs;
						f_lastDownX = x;
						f_lastDownMs = bb_app.bb_app_Millisecs();
					}
				}
				return true;
			}
			if(f_moveDetected){
				//Physics scrolling and stuff
				float speed = .0f;
				// secsDown spans the whole gesture and is used for the fling speed; secsLast spans
				// only the latest movement and decides whether to fling. Example: 300 px over 0.5
				// s gives 600 px/s and a deceleration of 600/1.5 = 400 px/s², so the layer stops
				// after 1.5 s.
				float secsDown = (bb_app.bb_app_Millisecs()-f_downMs)/1000.0f;
				float secsLast = (bb_app.bb_app_Millisecs()-f_prevDownMs)/1000.0f;
				if(f_isVertical){
					speed = bb_math.bb_math_Abs2(y-f_prevDownY)/secsLast;
				}else{
					speed = bb_math.bb_math_Abs2(x-f_prevDownX)/secsLast;
				}
				if(speed>f_speedThreshold){
					if(f_isVertical){
						f_scrollLayer.f_speed.f_x = .0f;
						f_scrollLayer.f_speed.f_y = (y - f_downY) / secsDown;
						// The deceleration opposes the speed so the speed reaches zero after
						// f_slowdownTime seconds.
						f_friction.m_init5(.0f,-f_scrollLayer.f_speed.f_y / f_slowdownTime);
						float maxSpeedLower = .0f;
						float maxSpeedUpper = .0f;
						// Only one speed bound is widened, to 2000000 on the side of the starting
						// speed, while the other stays 0. The speed can slow to zero but not cross
						// it, and 2000000 acts as no limit.
						if(f_scrollLayer.f_speed.f_y<=.0f){
							maxSpeedLower = -2000000.0f;
						}
						if(f_scrollLayer.f_speed.f_y>.0f){
							maxSpeedUpper = 2000000.0f;
						}
						f_friction.m_setSpeedBounds(-2000000.0f,maxSpeedLower,2000000.0f,maxSpeedUpper);
						// Keeps the fling within the same limits that m_setScrollPosition clamps
						// to.
						f_friction.m_setPositionBounds(-2000000.0f,f_backScrollLimit,2000000.0f,f_forwardScrollLimit);
						f_scrollLayer.m_addAction(f_friction);
					}else{
						f_scrollLayer.f_speed.f_x = (x - f_downX) / secsDown;
						f_scrollLayer.f_speed.f_y = .0f;
						f_friction.m_init5(-f_scrollLayer.f_speed.f_x / f_slowdownTime,.0f);
						float minSpeedLower = .0f;
						float minSpeedUpper = .0f;
						if(f_scrollLayer.f_speed.f_x<=.0f){
							minSpeedLower = -2000000.0f;
						}
						if(f_scrollLayer.f_speed.f_x>.0f){
							minSpeedUpper = 2000000.0f;
						}
						f_friction.m_setSpeedBounds(minSpeedLower,-2000000.0f,minSpeedUpper,2000000.0f);
						f_friction.m_setPositionBounds(f_backScrollLimit,-2000000.0f,f_forwardScrollLimit,2000000.0f);
						f_scrollLayer.m_addAction(f_friction);
					}
				}
			}else{
				//A tap inside the carousel. Check if they hit a tile
				if(m_containsPoint(f_downX,f_downY)){
					for(int i=0;i < f_tiles.m_Size();i+=1){
						bb_node2d_Node2d node = f_tiles.m_Get(i);
						if(node.m_containsPoint(x,y)){
							m_returnTileTap(node,x,y);
							f_hadTouch = false;
							return true;
						}
					}
				}
			}
			// The gesture ends here; after a fling or a missed tap the input is not reported as
			// consumed.
			f_hadTouch = false;
		}
		return false;
	}
	public void m_returnTileTap(bb_node2d_Node2d node,float x,float y){
		f_callback.m_onCarouselTileTap(f_id,node,x,y);
	}
	public void m_setArrowVisibility(float scrollPosition){
		if(f_backArrow!=null){
			// Example: a view 480 wide with three 200-wide tiles gives limits -120 and 0. At 0
			// only the forward arrow shows; at -120 only the back arrow shows.
			f_backArrow.m_visible2(scrollPosition<f_forwardScrollLimit);
		}
		if(f_forwardArrow!=null){
			f_forwardArrow.m_visible2(scrollPosition>f_backScrollLimit);
		}
	}
	public void m_setScrollPosition(float pos){
		// Both manual drags and this clamp keep the layer between the back and forward limits.
		pos = bb_math.bb_math_Clamp2(pos,f_backScrollLimit,f_forwardScrollLimit);
		//Check bounds and then set position
		if(f_isVertical){
			f_scrollLayer.m_setPosition(f_scrollLayer.m_x(),pos);
		}else{
			f_scrollLayer.m_setPosition(pos,f_scrollLayer.m_y());
		}
		m_setArrowVisibility(pos);
	}
	/**
	 * tileSize comes from the latest tile, so the total length assumes equal tiles.
	 */
	public void m_updateScrollLimits(float tileSize){
		f_forwardScrollLimit = f_scrollLimitExtension;
		if(f_isVertical){
			f_backScrollLimit = m_height() - f_tiles.m_Size() * tileSize - f_scrollLimitExtension;
		}else{
			f_backScrollLimit = m_width() - f_tiles.m_Size() * tileSize - f_scrollLimitExtension;
		}
		// When the content is shorter than the view, e.g. 480 wide with two 200 tiles gives 80,
		// both limits become 0 and nothing scrolls.
		if(f_backScrollLimit>f_forwardScrollLimit){
			f_backScrollLimit = f_forwardScrollLimit;
		}
	}
}
