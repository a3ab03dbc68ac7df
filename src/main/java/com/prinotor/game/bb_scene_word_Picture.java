/*
 * Cuts a photo into a sliceCount by sliceCount grid of tiles and lays them out in a seeded random
 * order. Each tap on a misplaced tile spends one tap and swaps in the tile that belongs in that
 * cell. The cell index of each fixed cell is stored in a JSON array, which m_setRevealed replays
 * without animation to restore progress. Once all tiles are home, a tap toggles a shade bar that
 * shows the photo credit. m_setPhoto must run first, since it sets f_sliceCount, f_revealed and
 * the tiles.
 */
package com.prinotor.game;

class bb_scene_word_Picture extends bb_node2d_Node2d implements bb_scene_IUserInputReceiver{
	/**
	 * Indices row*sliceCount+col of cells already fixed; m_setPhoto replaces it with an empty
	 * array.
	 */
	bb_jsondata_JSONArray f_revealed=null;
	/**
	 * Only a value above zero lets a tap fix a tile, and each fix takes one.
	 */
	int f_tapsLeft=0;
	bb_collections_ArrayList7 f_picTiles=null;
	/**
	 * Set when the author string yields no credit text, so the credit shade is never toggled.
	 */
	boolean f_noAuthorInfo=false;
	bb_sprite_Sprite f_shade=null;
	int f_sliceCount=0;
	/**
	 * Area at 95% of the frame where the tiles live; m_tileX and m_tileY measure cell centres from
	 * its origin.
	 */
	bb_node2d_Node2d f_tileSpace=null;
	bb_label_Label f_authorLabel=null;
	bb_graphics_Image f_sourceImg=null;
	bb_sprite_Sprite f_frame=null;
	public bb_scene_word_Picture g_new(){
		super.g_new();
		this.f_frame=(new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("frame.png",1)));
		this.m_setSize(this.f_frame.m_width(),this.f_frame.m_height(),true,true);
		this.f_frame.m_setPosition(this.m_width()*0.5f,this.m_height()*0.5f);
		bb_sprite_Sprite shadow=new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("shadow_square.png",1));
		// The shadow is 3% larger than the frame and is added first, before the frame.
		shadow.m_setSize(this.m_width()*1.03f,this.m_height()*1.03f,true,true);
		shadow.m_setPosition(this.m_width()*0.5f,this.m_height()*0.5f);
		this.m_addChild(shadow);
		this.m_addChild(this.f_frame);
		this.f_tileSpace=(new bb_node2d_Node2d().g_new());
		this.f_tileSpace.m_setSize(this.f_frame.m_width()*0.95f,this.f_frame.m_height()*0.95f,true,true);
		this.f_tileSpace.m_setPosition(this.f_frame.m_width()*0.5f,this.f_frame.m_height()*0.5f);
		this.f_frame.m_addChild(this.f_tileSpace);
		this.f_shade=(new bb_sprite_Sprite().g_new(bb_imagemanager_ImageManager.g_getCached("bg_tile_black.png",1)));
		this.f_shade.m_setAlpha(0.25f,true);
		// The bar spans the full width at 8% of the tile-space height, bottom-centre anchored on
		// the bottom edge; z-order 10 keeps it above the tiles.
		this.f_shade.m_setSize(this.f_tileSpace.m_width(),this.f_tileSpace.m_height()*0.08f,true,true);
		this.f_shade.m_setAnchorPoint(0.5f,1.0f);
		this.f_shade.m_setPosition(this.f_tileSpace.m_width()*0.5f,this.f_tileSpace.m_height());
		this.f_tileSpace.m_addChild2(this.f_shade,10);
		this.f_authorLabel=(new bb_label_Label().g_new(" ",bb_.bb__smallFont,1.0f,1,false,false,0.0f,0.0f));
		// The label is scaled to 90% of the shade height, right-anchored, with a gap of 20% of its
		// height from the shade's right end.
		this.f_authorLabel.m_resizeBy2(this.f_shade.m_height()*0.9f/this.f_authorLabel.m_height(),true,true);
		this.f_authorLabel.m_setAnchorPoint(1.0f,0.4f);
		this.f_authorLabel.m_setPosition(this.f_shade.m_width()-this.f_authorLabel.m_height()*0.2f,this.f_shade.m_height()*0.5f);
		this.f_shade.m_addChild(this.f_authorLabel);
		this.f_shade.m_visible2(false);
		this.f_picTiles=(new bb_collections_ArrayList7().g_new());
		return this;
	}
	/**
	 * An empty tile list returns true; a tile that is still locked makes it false.
	 */
	public boolean m_allTilesAreHome(){
		for(int i=0;i<this.f_picTiles.m_Size();i++){
			if(!this.f_picTiles.m_Get(i).m_isHome()){
				return false;
			}
		}
		return true;
	}
	/**
	 * Finds by home cell, while m_getTileAt finds by current cell; both scan linearly and return
	 * null on no match.
	 */
	public bb_scene_word_PicTile m_getHomeTile(int col,int row){
		for(int i=0;i<this.f_picTiles.m_Size();i++){
			bb_scene_word_PicTile tile=this.f_picTiles.m_Get(i);
			if(tile.f_homeCol==col && tile.f_homeRow==row){
				return tile;
			}
		}
		return null;
	}
	public bb_scene_word_PicTile m_getTileAt(int col,int row){
		for(int i=0;i<this.f_picTiles.m_Size();i++){
			bb_scene_word_PicTile tile=this.f_picTiles.m_Get(i);
			if(tile.f_tileCol==col && tile.f_tileRow==row){
				return tile;
			}
		}
		return null;
	}
	/**
	 * Only the first tile under the touch is handled, and any hit consumes the input even when
	 * nothing changes; a miss or no touch returns false.
	 */
	public boolean m_receiveInput(){
		if(bb_input.bb_input_TouchHit(0)!=0){
			for(int i=0;i<this.f_picTiles.m_Size();i++){
				bb_scene_word_PicTile pt=this.f_picTiles.m_Get(i);
				if(pt.m_containsPoint(bb_input.bb_input_TouchX(0),bb_input.bb_input_TouchY(0))){
					if(pt.m_isHome()){
						if(this.m_allTilesAreHome() && !this.f_noAuthorInfo){
							this.f_shade.m_visible2(!this.f_shade.m_visible());
						}
					}else if(this.f_tapsLeft>0){
						this.m_replaceByHomeTile(pt);
					}
					return true;
				}
			}
		}
		return false;
	}
	public void m_replaceByHomeTile(bb_scene_word_PicTile tile){
		if(tile.f_isLocked)return;
		if(tile.f_homeRow==tile.f_tileRow && tile.f_homeCol==tile.f_tileCol)return;
		// The tile that belongs in the tapped cell swaps with the tapped tile, so it lands home;
		// the swap is refused while either tile is locked.
		bb_scene_word_PicTile home=this.m_getHomeTile(tile.f_tileCol,tile.f_tileRow);
		if(home==null || home.f_isLocked)return;
		// The tapped cell is recorded before the swap rewrites the cells, e.g. sliceCount 4, row
		// 2, col 1 stores 9.
		this.f_revealed.m_AddPrim6(tile.f_tileRow*this.f_sliceCount+tile.f_tileCol);
		this.f_tapsLeft-=1;
		bb_scene_Scene scene=this.m_scene();
		bb_scene_word_WordScene ws=((scene instanceof bb_scene_word_WordScene)?(bb_scene_word_WordScene)scene:null);
		ws.f_headerArea.m_setTapsLeft(this.f_tapsLeft);
		this.m_swapTiles(tile,home,true);
		bb_director.bb_director_soundManager.m_playSound(0,-1);
	}
	/**
	 * Logical cells are set at once, then each misplaced tile animates to its home cell centre.
	 */
	public void m_sendAllTilesHome(){
		for(int i=0;i<this.f_picTiles.m_Size();i++){
			bb_scene_word_PicTile tile=this.f_picTiles.m_Get(i);
			if(tile.f_homeCol!=tile.f_tileCol || tile.f_homeRow!=tile.f_tileRow){
				tile.f_tileCol=tile.f_homeCol;
				tile.f_tileRow=tile.f_homeRow;
				tile.m_sendTo(this.m_tileX(tile.f_homeCol),this.m_tileY(tile.f_homeRow));
			}
		}
	}
	public void m_setPhoto(String seed,String src,String author,int sliceCount){
		this.f_sliceCount=sliceCount;
		this.f_shade.m_visible2(false);
		// Old tiles are detached from the tile space before the list is cleared further down.
		for(int i=0;i<this.f_picTiles.m_Size();i++){
			this.f_tileSpace.m_removeChild(this.f_picTiles.m_Get(i));
		}
		this.f_revealed=(new bb_jsondata_JSONArray().g_new());
		this.f_noAuthorInfo=false;
		String authorInfo="";
		if(author.indexOf("Pixel Perfect")!=-1){
			authorInfo=bb_textmanager_TextManager.g_photo[bb_data2_Data.g_language]+" \u00a9 pixelperfectdigital.com";
		}else if(author.toUpperCase().indexOf("PUBLIC")!=-1){
			authorInfo=bb_textmanager_TextManager.g_publicDomain[bb_data2_Data.g_language];
		}else if(author.trim().length()!=0){
			authorInfo=bb_textmanager_TextManager.g_photo[bb_data2_Data.g_language]+" \u00a9 "+author;
		}else{
			this.f_noAuthorInfo=true;
		}
		this.f_authorLabel.m_setText(authorInfo);
		this.f_sourceImg=bb_graphics.bb_graphics_LoadImage(src,1,bb_graphics_Image.g_DefaultFlags);
		this.f_picTiles.m_Clear();
		// The slice is the smaller cell side so the squares fit; an 800x600 image with 4 slices
		// gives 150, using only a 600x600 area.
		float slice=bb_math.bb_math_Min(this.f_sourceImg.m_Width()/sliceCount,this.f_sourceImg.m_Height()/sliceCount);
		bb_collections_ArrayList7 tmp=(new bb_collections_ArrayList7().g_new());
		// Each tile is one cell minus 1 unit wide, leaving a small gap between neighbours.
		float newSize=this.f_tileSpace.m_width()/sliceCount-1.0f;
		for(int col=0;col<sliceCount;col=col+1){
			for(int row=0;row<sliceCount;row=row+1){
				bb_scene_word_PicTile pt=(new bb_scene_word_PicTile().g_new(this.f_sourceImg,row,col,slice));
				this.f_picTiles.m_Add5(pt);
				// tmp holds the same tiles as a pool for the shuffle below.
				tmp.m_Add5(pt);
				this.f_tileSpace.m_addChild(pt);
				pt.m_setSize(newSize,newSize,true,true);
				pt.f_normalSize=newSize;
			}
		}
		// Seed from the puzzle key so the shuffle is the same every time for this photo
		bb_random.bb_random_Seed=seed.charAt(0);
		for(int col2=0;col2<sliceCount;col2=col2+1){
			for(int row2=0;row2<sliceCount;row2=row2+1){
				// Each cell removes a random tile from the pool, so every tile gets exactly one
				// cell.
				bb_scene_word_PicTile pt2=tmp.m_RemoveAt((int)bb_random.bb_random_Rnd3(tmp.m_Size()));
				pt2.m_setPosition(this.m_tileX(col2),this.m_tileY(row2));
				pt2.f_tileCol=col2;
				pt2.f_tileRow=row2;
			}
		}
	}
	/**
	 * Restores fixed cells without animation or tap cost; index 9 with sliceCount 4 decodes to row
	 * 2, col 1. Cells that are already correct or hold no tile are skipped and not re-recorded.
	 */
	public void m_setRevealed(bb_jsondata_JSONArray rev){
		if(rev==null)return;
		bb_list_Enumerator tmp=rev.f_values.m_ObjectEnumerator();
		while(tmp.m_HasNext()){
			int revInt=tmp.m_NextObject().m_ToInt();
			int revRow=revInt/this.f_sliceCount;
			int revCol=revInt-this.f_sliceCount*revRow;
			bb_scene_word_PicTile pt=this.m_getTileAt(revCol,revRow);
			if(pt==null)continue;
			if(pt.f_homeCol==revCol && pt.f_homeRow==revRow)continue;
			bb_scene_word_PicTile home=this.m_getHomeTile(revCol,revRow);
			if(home==null)continue;
			this.m_swapTiles(pt,home,false);
			this.f_revealed.m_AddPrim6(revInt);
		}
	}
	/**
	 * Logical cells swap first; the animated path then locks both tiles and sends each toward the
	 * other's position, while the instant path saves tile1's position before overwriting it.
	 */
	public void m_swapTiles(bb_scene_word_PicTile tile1,bb_scene_word_PicTile tile2,boolean animated){
		int t=tile1.f_tileCol;
		tile1.f_tileCol=tile2.f_tileCol;
		tile2.f_tileCol=t;
		t=tile1.f_tileRow;
		tile1.f_tileRow=tile2.f_tileRow;
		tile2.f_tileRow=t;
		if(animated){
			tile1.f_isLocked=true;
			tile2.f_isLocked=true;
			tile1.m_sendTo(tile2.m_x(),tile2.m_y());
			tile2.m_sendTo(tile1.m_x(),tile1.m_y());
		}else{
			float x=tile1.m_x();
			float y=tile1.m_y();
			tile1.m_setPosition(tile2.m_x(),tile2.m_y());
			tile2.m_setPosition(x,y);
		}
	}
	public float m_tileX(int col){
		// Cell centre; with 4 slices in a 400-wide space, col 0 gives 50 and col 3 gives 350.
		return (0.5f+col)*(this.f_tileSpace.m_width()/this.f_sliceCount);
	}
	public float m_tileY(int row){
		return (0.5f+row)*(this.f_tileSpace.m_height()/this.f_sliceCount);
	}
}
