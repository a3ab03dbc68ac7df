/*
 * Pairs a sound with the channel it plays on by default. g_new fills both fields, while g_new2
 * keeps null and channel 0.
 */
package com.prinotor.game;

class bb_soundmanager_SoundConfig
{
	bb_audio_Sound f_sound;
	int f_channel;
	public bb_soundmanager_SoundConfig() {
		f_sound=null;
		f_channel=0;
	}
	public bb_soundmanager_SoundConfig g_new(bb_audio_Sound t_sound,int t_channel) {
		this.f_sound=t_sound;
		this.f_channel=t_channel;
		return this;
	}
	public bb_soundmanager_SoundConfig g_new2() {
		return this;
	}
}
