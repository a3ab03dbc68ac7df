package com.prinotor.game;

/**
 * Sound configs indexed by their non-negative int id.
 */
class bb_soundmanager_SoundPool
{
	/**
	 * Grows on demand; slots between the ids that were put stay null.
	 */
	bb_soundmanager_SoundConfig[] f_configs = new bb_soundmanager_SoundConfig[0];
	public bb_soundmanager_SoundPool g_new(){
		return this;
	}
	/**
	 * Null for an id that was never put.
	 */
	public bb_soundmanager_SoundConfig m_Get(int id){
		if(id < 0 || id >= f_configs.length){
			return null;
		}
		return f_configs[id];
	}
	/**
	 * Loads the sound now and replaces any config stored under the id.
	 */
	public void m_put(int id,String path,int channel){
		if(id >= f_configs.length){
			// Grows to exactly id + 1: putting id 5 into an empty pool gives six slots, 0 to 4
			// null.
			f_configs = (bb_soundmanager_SoundConfig[])bb_std_lang.resizeArray(f_configs, id + 1);
		}
		f_configs[id] = new bb_soundmanager_SoundConfig().g_new(bb_audio.bb_audio_LoadSound(path),channel);
	}
}
