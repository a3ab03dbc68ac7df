package com.prinotor.game;

/**
 * Base of the game's app: creating it hands it to a new device, which the activity drives.
 */
class bb_app_App{
	/**
	 * Creating an app replaces the device, so the last app created is the one the activity drives.
	 */
	public bb_app_App g_new(){
		bb_app.bb_app_device=new bb_app_AppDevice().g_new(this);
		return this;
	}
	public int m_OnCreate(){
		return 0;
	}
	public int m_OnUpdate(){
		return 0;
	}
	public int m_OnRender(){
		return 0;
	}
	public int m_OnSuspend(){
		return 0;
	}
	public int m_OnResume(){
		return 0;
	}
}
