/*
 * Starts the game: on create it loads resources, creates and starts the ad manager, then shows
 * either the language scene or, after loading fonts, the title scene. Suspend calls
 * GA2Nut.dispatch before the parent suspends, and exit releases the billing observer and destroys
 * the billing manager before the parent exit runs. Fonts, ad manager and billing objects are kept
 * in static fields on bb_, where other code reads them.
 */
package com.prinotor.game;

class bb__GameActivity extends bb_director_MainActivity{
	String f_gpPkey;
	public bb__GameActivity g_new(){
		super.g_new();
		return this;
	}
	public int m_OnCreate(){
		super.m_OnCreate();
		// Resources load before the language check, so the data read by g_loadData is in place
		// when g_language is tested.
		m_loadResources();
		GA2Nut.setDispatchPeriod( 300 );
		bb_.bb__adManager=new bb_admanager_AdManager().g_new( "com.prinotor.game.1" );
		bb_.bb__adManager.m_init();
		// A negative g_language goes to the language scene without loading fonts; any other value
		// loads fonts before the title scene.
		if(bb_data2_Data.g_language<0){
			bb_director.bb_director_replaceScene( (new bb_scene_language_LanguageScene().g_new()),true,true );
		}else{
			m_loadFonts();
			bb_director.bb_director_replaceScene( (new bb_scene_title_TitleScene().g_new()),true,true );
		}
		return 0;
	}
	public int m_OnSuspend(){
		GA2Nut.dispatch();
		super.m_OnSuspend();
		return 0;
	}
	public void m_exitApp(){
		bb_.bb__billingManager.releaseObserver();
		bb_.bb__billingManager.destroy();
		super.m_exitApp();
	}
	public void m_loadFonts(){
		String t_path="fonts/dejavu/dejavu_sans_mono_60_black_euro.txt";
		// Language value 2 selects the _ru letter font file instead of the _euro one.
		if(bb_data2_Data.g_language==2){
			t_path="fonts/dejavu/dejavu_sans_mono_56_black_ru.txt";
		}
		// The small and comic fonts load only once, while the letter font reloads on every call so
		// that a changed language picks the matching file.
		if(bb_.bb__smallFont==null){
			bb_.bb__smallFont=bb_bitmapfont_BitmapFont.g_Load("fonts/kartika/kartika_bold_30_white_euro_ru.txt",false);
			bb_drawingpoint_DrawingPoint t_dp=new bb_drawingpoint_DrawingPoint().g_new();
			t_dp.f_y=-12.0f;
			bb_.bb__smallFont.m_Kerning2(t_dp);
		}
		bb_.bb__letterFont=bb_bitmapfont_BitmapFont.g_Load(t_path,false);
		bb_drawingpoint_DrawingPoint t_dp2=new bb_drawingpoint_DrawingPoint().g_new();
		t_dp2.f_y=-18.0f;
		bb_.bb__letterFont.m_Kerning2(t_dp2);
		if(bb_.bb__comicFont==null){
			bb_.bb__comicFont=bb_bitmapfont_BitmapFont.g_Load("fonts/obelix/obelix_56_white_euro_ru.txt",false);
			bb_drawingpoint_DrawingPoint t_dp3=new bb_drawingpoint_DrawingPoint().g_new();
			t_dp3.f_y=-15.0f;
			bb_.bb__comicFont.m_Kerning2(t_dp3);
		}
	}
	public void m_loadResources(){
		bb_random.bb_random_Seed=nuts.nativeTimeMs();
		bb_data2_Data.g_loadData();
		bb_director.bb_director_soundManager.m_loadSound(0,"sounds/click.ogg",0);
		bb_director.bb_director_soundManager.m_loadSound(1,"sounds/chimes.ogg",1);
		bb_.bb__billingManager=new BillingManager();
		bb_.bb__billingManager.setAsConsumable( bb_data2_Data.g_getAllSkus() );
		bb_.bb__purchaseObserver=new bb_purchaseobserver_PurchaseObserver().g_new();
		bb_.bb__billingManager.setObserver( bb_.bb__purchaseObserver );
		// The observer and consumable SKUs are set first; f_gpPkey is Base64-decoded, passed
		// through XORCipher, turned into a String and given to the billing manager's init.
		bb_.bb__billingManager.init( bb_std_lang.fromChars( bb_encoders_XORCipher.g_decode( bb_encoders_Base64.g_decode( this.f_gpPkey ) ) ) );
	}

	bb__GameActivity(){
		f_gpPkey = "KSt7ditddHp1VlxJXQlfcg9HBHt2YSZwcHh6cndkD3YsfSwgIlAtd3EwJnYQewtbd1MdDlADQ0goa0VZcCt+ZHdQLE5QfFlZDUBPd0FFAUVnQVtzQDNeY3l3EgxHUgoKRABIHVtwQGwGXSFZdFcnRSlmVVV8cgBHB3oSD2VlYFpbXnFlVl4HcHxTVCYAVj59DgBiAUkVBE5ieWAiQwNEWwJ1flxUBwZzWnQ6BzUBVwJYJnwseXJbKglFXytrCFtRIW8KUixna3RDABQzf1VWMkYCb1V1Jw07FXdkdn0MNAVVaHR1e1t6GjEOVRIXAQpLVVACDgl1SzcFJ1Z8Wgx1UH4iVSc0AA56fxtBXVRCD0AGVw8NSmMUBFczXgEqYDBdZGcNREBHK1x8eGkeaHVyfFl2AEJ3VmYDbHQIcWhoR09RHn95V0JjfX9GUQZlcQJzfXhDf3B0ERpeXDJZYQQTGS1hIl1oYlgZdFgGRx1RVWlZaAoDekFYVHdUcHQDH0l4YGB4d3Rnd3I=";
	}
}
