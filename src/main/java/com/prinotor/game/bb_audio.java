package com.prinotor.game;

import android.media.AudioAttributes;
import android.media.SoundPool;

import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Sounds play through the device, an android.media.SoundPool that each run makes anew; the game
 * plays no music.
 */
class bb_audio{
	static SoundPool bb_audio_device;
	public static bb_audio_Sound bb_audio_LoadSound(String t_path){
		if(bb_audio_device==null){
			// The pool is made on the first load and plays up to 32 sounds at once.
			bb_audio_device=new SoundPool.Builder().setMaxStreams(32).setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_GAME).build()).build();
		}
		// The pool loads from a file, so the asset is copied into the cache first.
		File t_file=new File(MonkeyGame.activity.getCacheDir(),t_path.replace('/','_'));
		try(InputStream t_in=MonkeyGame.activity.getAssets().open(bb_data.bb_data_FixDataPath(t_path))){
			// Slashes become underscores, so "sfx/a.wav" is cached as "sfx_a.wav". An earlier copy
			// is overwritten.
			Files.copy(t_in,t_file.toPath(),StandardCopyOption.REPLACE_EXISTING);
			// The pool's sample id is kept for play.
			return new bb_audio_Sound(bb_audio_device.load(t_file.getPath(),1));
		}catch(java.io.IOException t_e){
			// A missing asset gives null, which PlaySound ignores.
			return null;
		}
	}
	public static int bb_audio_PlaySound(bb_audio_Sound t_sound,int t_channel,int t_flags){
		if(t_sound!=null){
			// Channel and flags are ignored: full volume on both sides, priority 1, no loop,
			// normal rate.
			bb_audio_device.play(t_sound.f_id,1.0f,1.0f,1,0,1.0f);
		}
		return 0;
	}
	/**
	 * There is no music. The state is always 0 and these calls do nothing.
	 */
	public static int bb_audio_MusicState(){
		return 0;
	}
	public static int bb_audio_PauseMusic(){
		return 0;
	}
	public static int bb_audio_ResumeMusic(){
		return 0;
	}
	public static int bb_audio_StopMusic(){
		return 0;
	}
}
