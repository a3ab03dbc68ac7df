/*
 * Keeps the sound and music on/off switches, saving each change to shared preferences, and tracks
 * the music state. It plays pooled sounds by their integer name on a chosen or rotating channel.
 */
package com.prinotor.game;

class bb_soundmanager_SoundManager
{
	boolean f__soundEnabled;
	boolean f__musicEnabled;
	int f__musicState;//0=stopped,1=playing,2=paused
	bb_soundmanager_SoundPool f__soundPool;
	int f__lastUsedChannel;
	public bb_soundmanager_SoundManager() {
		f__soundEnabled=true;
		f__musicEnabled=true;
		f__musicState=0;
		f__soundPool=new bb_soundmanager_SoundPool().g_new();
		f__lastUsedChannel=0;
	}
	public bb_soundmanager_SoundManager g_new() {
		return this;
	}
	public void m_loadSound(int t__name,String t__path,int t__channel){
		f__soundPool.m_put(t__name,t__path,t__channel);
	}
	/**
	 * Preferences are written only when the value actually changes. Turning music off also stops
	 * it.
	 */
	public void m_musicEnabled(boolean t_musicEnabled){
		if(f__musicEnabled!=t_musicEnabled){
			f__musicEnabled=t_musicEnabled;
			bb_director.bb_director_sharedPreferences.m_AddPrim("music_enabled",f__musicEnabled);
			bb_director.bb_director_sharedPreferences.m_commit();
			if(!f__musicEnabled){
				m_stopMusic();
			}
		}
	}
	public boolean m_musicEnabled2(){
		return f__musicEnabled;
	}
	public void m_pauseMusic(){
		if(f__musicState==1){
			bb_audio.bb_audio_PauseMusic();
			f__musicState=2;
		}
	}
	/**
	 * Nothing plays if sound is off or the name is not in the pool. Channel -1 is replaced by the
	 * configured channel before the check for -2, so a sound configured with -2 also rotates.
	 * Channel -2 takes the channel after the last one used, passed through wrapNumber with bounds
	 * 0 and 31.
	 */
	public void m_playSound(int t_name,int t_channel){
		if(m_soundEnabled2()){
			bb_soundmanager_SoundConfig t_config=f__soundPool.m_Get(t_name);
			if(t_config!=null){
				if(t_channel==-1){
					t_channel=t_config.f_channel;
				}
				if(t_channel==-2){
					t_channel=bb_utilities.bb_utilities_wrapNumber(f__lastUsedChannel+1,0,31);
				}
				bb_audio.bb_audio_PlaySound(t_config.f_sound,t_channel,0);
				f__lastUsedChannel=t_channel;
			}
		}
	}
	/**
	 * Music resumes only from the paused state and only while music is enabled.
	 */
	public void m_resumeMusic(){
		if(m_musicEnabled2() && f__musicState==2){
			bb_audio.bb_audio_ResumeMusic();
			f__musicState=1;
		}
	}
	public void m_soundEnabled(boolean t_soundEnabled){
		if(f__soundEnabled!=t_soundEnabled){
			f__soundEnabled=t_soundEnabled;
			bb_director.bb_director_sharedPreferences.m_AddPrim("sound_enabled",f__soundEnabled);
			bb_director.bb_director_sharedPreferences.m_commit();
		}
	}
	public boolean m_soundEnabled2(){
		return f__soundEnabled;
	}
	public void m_stopMusic(){
		bb_audio.bb_audio_StopMusic();
		f__musicState=0;
	}
	/**
	 * The state is copied from the audio layer for values 0, 1 and 2, and any other value leaves
	 * the current state unchanged.
	 */
	public void m_syncMusicState(){
		int t_state=bb_audio.bb_audio_MusicState();
		if(t_state==0){
			f__musicState=0;
		}else{
			if(t_state==1){
				f__musicState=1;
			}else{
				if(t_state==2){
					f__musicState=2;
				}
			}
		}
	}
}
