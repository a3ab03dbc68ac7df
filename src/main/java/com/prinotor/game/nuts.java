/*
 * Wrappers over platform calls: wall-clock time truncated to int, opening a URL in a browser, and
 * finishing the game activity.
 */
package com.prinotor.game;

import android.content.Intent;
import android.net.Uri;

/**
 * Small native helpers the game calls directly.
 */
class nuts{
	static int nativeTimeMs(){
		return (int)System.currentTimeMillis();
	}
	static void launchBrowser(String url){
		MonkeyGame.activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
	}
	static void triggerExit(){
		MonkeyGame.activity.finish();
	}
}
