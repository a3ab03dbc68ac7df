package com.prinotor.game;

/**
 * Random letters weighted by letter frequency; the tables are cumulative bounds set in bbInit.
 */
class bb_utilities_Letters
{
	/**
	 * Cumulative lower bounds per letter; only entries 1 to the letter count minus one are read.
	 */
	static float[] g_freqEN;
	static float[] g_freqRU;
	/**
	 * "ru" draws one of the 33 Cyrillic letters, anything else one of the 26 Latin ones. Letter i
	 * is picked when the random value falls in [freq[i], freq[i+1]).
	 */
	public static String g_getRandomLetter(String lang,boolean upperCase){
		String letters;
		float[] freq;
		if(lang.compareTo("ru") == 0){
			// The bands of g_freqRU fit the alphabet with Ё last (О gets 11%, Ё 0.04%).
			letters = "АБВГДЕЖЗИЙКЛМНОПРСТУФХЦЧШЩЪЫЬЭЮЯЁ";
			freq = g_freqRU;
		}else{
			letters = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
			freq = g_freqEN;
		}
		float rnd = bb_random.bb_random_Rnd();
		int i = 0;
		// The last letter takes any value above its lower bound, so the table need not end at 1.
		while(i < letters.length() - 1 && rnd >= freq[i + 1]){
			i += 1;
		}
		String letter = letters.substring(i, i + 1);
		// toLowerCase uses the default locale.
		return upperCase ? letter : letter.toLowerCase();
	}
}
