package com.prinotor.game;

/**
 * A sound loaded into the audio device's sound pool.
 */
class bb_audio_Sound{
	/**
	 * The sample id from SoundPool.load that play uses.
	 */
	int f_id;
	bb_audio_Sound(int t_id){
		f_id=t_id;
	}
}
