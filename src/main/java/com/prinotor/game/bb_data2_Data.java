/*
 * Keeps the player's progress in one JSON object, g_data. g_loadData reads it from shared
 * preferences, undoing Base64 and then the XOR cipher, and g_saveData writes it back by applying
 * the two steps in reverse order. Top-level keys hold the coin count "c", the rated flag "r", the
 * language "l" and one pack "lp_<language>" per language. The current language's pack is cached in
 * g_langPack and holds level unlocks "l_<n>" and word records "w_<word>" with status "g", tiles
 * "t" and taps left "tl". g_loadData must run first, and a language must be chosen before any
 * level or word method runs, because those methods read g_langPack. Changes stay in memory until
 * g_saveData is called.
 */
package com.prinotor.game;

class bb_data2_Data {
    static String[] g_sku;
    static int[] g_skuCoins;
    static String[][] g_skuPrice;
    static int g_language;
    /**
     * Holds per-word asset data (folder, word, image, "c") that g_loadWordData rebuilds from
     * scratch on each call.
     */
    static bb_map_StringMap3 g_wordData;
    /**
     * Word names indexed by level and then by position; the "w_" keys in the language pack are
     * built from these names.
     */
    static String[][] g_words;
    static String[] g_levelFolder;
    /**
     * Category of each level, used as an index into g_levelFolder and g_MAX_TAPS.
     */
    static int[] g_categoryId;
    static int[] g_MAX_TAPS;
    static int[] g_SLICE_COUNT;
    static int[] g_UNLOCK_THRESHOLD;
    /**
     * Category names whose seed comes from their second character instead of their first.
     */
    static String[] g_seedExceptions;
    static bb_jsondata_JSONObject g_data;
    /**
     * Pack for the current language inside g_data; it is only set once a language is known,
     * through g_loadData or g_setLanguage.
     */
    static bb_jsondata_JSONObject g_langPack;
    static String[] g_langKey;
    static int[] g_langActive;
    static int[] g_points;
    static int[] g_removeCost;
    static int[] g_revealCost;
    static int[] g_addTapsCost;

    public static void g_addCoins(int i) {
        // Reads the stored count (0 if absent) and writes the sum back, so a negative argument
        // subtracts coins.
        bb_data2_Data.g_data.m_AddPrim2("c", bb_data2_Data.g_getCoinCount() + i);
    }

    public static boolean g_allLevelsUnlocked() {
        // Level 0 always counts as unlocked, so only levels 1 and up can make this return false.
        for (int i = 0; i < bb_std_lang.arrayLength(bb_data2_Data.g_words); i++) {
            if (bb_data2_Data.g_getLevelStatus(i) == 0) {
                return false;
            }
        }
        return true;
    }

    public static void g_eraseData() {
        // Replaces only the current language's pack with an empty object and saves at once; coins,
        // language and rated flag are kept.
        bb_data2_Data.g_langPack = new bb_jsondata_JSONObject().g_new();
        bb_data2_Data.g_data.m_AddItem("lp_" + String.valueOf(bb_data2_Data.g_language), bb_data2_Data.g_langPack);
        bb_data2_Data.g_saveData();
    }

    public static String[] g_getAllSkus() {
        // The array is sized by g_skuCoins but filled from g_sku, so g_sku must have at least as
        // many entries.
        String[] skus = bb_std_lang.stringArray(bb_std_lang.arrayLength(bb_data2_Data.g_skuCoins));
        for (int i = 0; i < bb_std_lang.arrayLength(bb_data2_Data.g_skuCoins); i++) {
            skus[i] = bb_data2_Data.g_getSku(i);
        }
        return skus;
    }

    public static int g_getCoinCount() {
        return bb_data2_Data.g_data.m_GetItem3("c", 0);
    }

    public static int g_getDoneCount(int level) {
        int count = 0;
        // A locked level reports 0 without looking at its words; words with no record are skipped
        // rather than counted.
        if (bb_data2_Data.g_getLevelStatus(level) == 0) {
            return 0;
        }
        for (int i = 0; i < bb_std_lang.arrayLength(bb_data2_Data.g_words[level]); i++) {
            bb_jsondata_JSONObject wordData = bb_data2_Data.g_getWordData(level, i);
            if (wordData != null) {
                if (bb_data2_Data.g_getWordStatus(wordData) == 1) {
                    count++;
                }
            }
        }
        return count;
    }

    public static bb_jsondata_JSONObject g_getLangPack() {
        String key = "lp_" + String.valueOf(bb_data2_Data.g_language);
        // Creates and stores an empty pack for a language seen for the first time; an existing
        // entry that is not an object yields null.
        if (bb_data2_Data.g_data.f_values.m_Contains(key)) {
            bb_jsondata_JSONDataItem obj = bb_data2_Data.g_data.m_GetItem(key);
            if (obj instanceof bb_jsondata_JSONObject) {
                return (bb_jsondata_JSONObject) obj;
            }
            return null;
        }
        bb_jsondata_JSONObject pack = new bb_jsondata_JSONObject().g_new();
        bb_data2_Data.g_data.m_AddItem(key, pack);
        return pack;
    }

    public static int g_getLevelCount() {
        return bb_std_lang.arrayLength(bb_data2_Data.g_words);
    }

    public static int g_getLevelStatus(int level) {
        // The first level is unlocked by definition; other levels read "l_<level>" from the pack,
        // which defaults to 0 (locked).
        if (level == 0) {
            return 1;
        }
        return bb_data2_Data.g_langPack.m_GetItem3("l_" + String.valueOf(level), 0);
    }

    public static int g_getMaxTaps(int level) {
        // The first level allows twice as many taps
        int factor = level == 0 ? 2 : 1;
        // The per-category limit is looked up through the level's category, so with a limit of 10,
        // level 0 gets 20 and later levels get 10.
        return bb_data2_Data.g_MAX_TAPS[bb_data2_Data.g_categoryId[level]] * factor;
    }

    /**
     * Finds the first word after index that has no record or has status 0; for a level of 5 words
     * where words 2 and 3 are solved and word 4 has no record, index 1 gives 4.
     */
    public static int g_getNextUnsolved(int level, int index) {
        for (int i = index + 1; i < bb_std_lang.arrayLength(bb_data2_Data.g_words[level]); i++) {
            bb_jsondata_JSONObject data = bb_data2_Data.g_getWordData(level, i);
            if (data == null || bb_data2_Data.g_getWordStatus(data) == 0) {
                return i;
            }
        }
        // Returning the word count signals that no unsolved word follows.
        return bb_std_lang.arrayLength(bb_data2_Data.g_words[level]);
    }

    public static bb_jsondata_JSONArray g_getRevealedTiles(int level, int index) {
        bb_jsondata_JSONObject data = bb_data2_Data.g_getWordData(level, index);
        // Tiles are only reported for words not yet solved; solved words have their "t" entry
        // removed in g_updateWordStatus.
        if (data != null && bb_data2_Data.g_getWordStatus(data) != 1 && data.f_values.m_Contains("t")) {
            bb_jsondata_JSONDataItem obj = data.m_GetItem("t");
            if (obj instanceof bb_jsondata_JSONArray) {
                return (bb_jsondata_JSONArray) obj;
            }
            return null;
        }
        return null;
    }

    /**
     * Returns a character code, so the category must be non-empty and each exception must be at
     * least two characters long; for example, a category "abc" not in the list yields 97 ('a').
     */
    public static int g_getSeed(String category) {
        for (int i = 0; i < bb_std_lang.arrayLength(bb_data2_Data.g_seedExceptions); i++) {
            if (category.compareTo(bb_data2_Data.g_seedExceptions[i]) == 0) {
                return category.charAt(1);
            }
        }
        return category.charAt(0);
    }

    public static String g_getSku(int index) {
        return bb_data2_Data.g_sku[index];
    }

    public static int g_getSkuCoins(String sku) {
        int index = bb_data2_Data.g_getSkuIndex(sku);
        // Unknown SKUs, for which g_getSkuIndex returns -1, are worth 0 coins.
        if (index >= 0) {
            return bb_data2_Data.g_skuCoins[index];
        }
        return 0;
    }

    public static int g_getSkuIndex(String sku) {
        // Linear search by exact string match; the first match wins and -1 means not found.
        for (int i = 0; i < bb_std_lang.arrayLength(bb_data2_Data.g_sku); i++) {
            if (bb_data2_Data.g_sku[i].compareTo(sku) == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Counts characters of s that occur anywhere in the set space; for s "A B-C" and space " -"
     * the result is 2.
     */
    public static int g_getSpaceCount(String s, String space) {
        int count = 0;
        for (int i = 0; i < s.length(); i++) {
            for (int j = 0; j < space.length(); j++) {
                if (s.charAt(i) == space.charAt(j)) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    public static int g_getTapsLeft(int level, int index) {
        // Returns -1 when the word has no record, is solved, or has no "tl" entry.
        bb_jsondata_JSONObject data = bb_data2_Data.g_getWordData(level, index);
        if (data != null) {
            if (bb_data2_Data.g_getWordStatus(data) != 1) {
                return data.m_GetItem3("tl", -1);
            }
            return -1;
        }
        return -1;
    }

    public static int g_getWordCount(int level) {
        return bb_std_lang.arrayLength(bb_data2_Data.g_words[level]);
    }

    public static bb_jsondata_JSONObject g_getWordData(int level, int index) {
        // Returns null both when the word has no record and when the stored value is not an
        // object.
        String key = "w_" + bb_data2_Data.g_words[level][index];
        if (bb_data2_Data.g_langPack.f_values.m_Contains(key)) {
            bb_jsondata_JSONDataItem obj = bb_data2_Data.g_langPack.m_GetItem(key);
            if (obj instanceof bb_jsondata_JSONObject) {
                return (bb_jsondata_JSONObject) obj;
            }
            return null;
        }
        return null;
    }

    /**
     * Drops every character of s that occurs in space and keeps the rest in order, so "A B-C" with
     * " -" becomes "ABC".
     */
    public static String g_getWordNoSpaces(String s, String space) {
        String word = "";
        for (int i = 0; i < s.length(); i++) {
            boolean found = false;
            for (int j = 0; j < space.length(); j++) {
                if (s.charAt(i) == space.charAt(j)) {
                    found = true;
                    break;
                }
            }
            if (!found) {
                word = word + bb_std_lang.slice(s, i, i + 1);
            }
        }
        return word;
    }

    public static int g_getWordStatus(bb_jsondata_JSONObject data) {
        return data.m_GetItem3("g", 0);
    }

    public static boolean g_hasRated() {
        return bb_data2_Data.g_data.m_GetItem5("r", false);
    }

    public static void g_loadData() {
        String str = bb_director.bb_director_sharedPreferences.m_GetItem2("data", "");
        // Base64 is undone first and the XOR cipher second, the reverse of the order g_saveData
        // uses.
        String json = bb_std_lang.fromChars(bb_encoders_XORCipher.g_decode(bb_encoders_Base64.g_decode(str)));
        // Nothing stored yet decodes to an empty string, which is parsed as an empty object so
        // that all getters fall back to their defaults.
        if (json.length() == 0) {
            json = "{}";
        }
        bb_jsondata_JSONDataItem obj = bb_jsondata_JSONData.g_ReadJSON(json);
        bb_data2_Data.g_data = (obj instanceof bb_jsondata_JSONObject) ? (bb_jsondata_JSONObject) obj : null;
        // A language of -1 means none has been chosen; g_langPack stays unset until g_setLanguage
        // is called.
        bb_data2_Data.g_language = bb_data2_Data.g_data.m_GetItem3("l", -1);
        if (bb_data2_Data.g_language >= 0) {
            bb_data2_Data.g_langPack = bb_data2_Data.g_getLangPack();
        }
    }

    public static void g_loadWordData(int level, int index) {
        // Clearing first keeps entries such as "image" from leaking over from the previous word.
        bb_data2_Data.g_wordData.m_Clear();
        String word = bb_data2_Data.g_words[level][index];
        String folder = "images/pics/" + bb_data2_Data.g_levelFolder[bb_data2_Data.g_categoryId[level]] + "/" + word + "/";
        bb_data2_Data.g_wordData.m_Set4("folder", folder);
        // Each line of data.txt has the form key:value or key:value:image; lines with fewer than
        // two or more than three fields are ignored.
        String[] rows = bb_std_lang.split(bb_app.bb_app_LoadString(folder + "data.txt"), "\n");
        for (int i = 0; i < bb_std_lang.arrayLength(rows); i++) {
            String[] data = bb_std_lang.split(rows[i], ":");
            if (bb_std_lang.arrayLength(data) >= 2 && bb_std_lang.arrayLength(data) <= 3) {
                String key = data[0].trim().toLowerCase();
                // A row whose key matches g_langKey for the current language, such as one of the
                // form key: cat : 2, sets word "CAT" and image "2". Without a third field the
                // image is "1", and a later matching row overwrites an earlier one.
                if (key.compareTo(bb_data2_Data.g_langKey[bb_data2_Data.g_language]) == 0) {
                    bb_data2_Data.g_wordData.m_Set4("word", data[1].trim().toUpperCase());
                    if (bb_std_lang.arrayLength(data) == 3) {
                        bb_data2_Data.g_wordData.m_Set4("image", data[2].trim().toLowerCase());
                    } else {
                        bb_data2_Data.g_wordData.m_Set4("image", "1");
                    }
                } else if (key.compareTo("1") == 0) {
                    bb_data2_Data.g_wordData.m_Set4("c", data[1].trim());
                }
            }
        }
    }

    public static void g_saveData() {
        // Serialises g_data, applies the XOR cipher, then Base64-encodes so the result can be
        // stored as a preference string.
        String str = bb_encoders_Base64.g_encode(bb_encoders_XORCipher.g_encode2(bb_std_lang.toChars(bb_data2_Data.g_data.m_ToJSONString())));
        bb_director.bb_director_sharedPreferences.m_AddPrim4("data", str);
        // Committing after each save keeps the stored copy in step with memory.
        bb_director.bb_director_sharedPreferences.m_commit();
    }

    public static void g_setLanguage(int language) {
        // Values outside 0 to 5 are ignored silently; a valid choice updates "l" in g_data and
        // switches g_langPack, but nothing is saved here.
        if (language >= 0 && language <= 5) {
            bb_data2_Data.g_language = language;
            bb_data2_Data.g_data.m_AddPrim2("l", language);
            bb_data2_Data.g_langPack = bb_data2_Data.g_getLangPack();
        }
    }

    public static void g_setRated(boolean rated) {
        bb_data2_Data.g_data.m_AddPrim("r", rated);
    }

    public static boolean g_unlockLevel(int level) {
        // Returns true only if this call changed the level from locked to unlocked; level 0 always
        // gives false, and the change is not saved here.
        if (bb_data2_Data.g_getLevelStatus(level) == 1) {
            return false;
        }
        bb_data2_Data.g_langPack.m_AddPrim2("l_" + String.valueOf(level), 1);
        return true;
    }

    public static void g_updateWordStatus(int level, int index, int status, bb_jsondata_JSONArray tiles, int tapsLeft) {
        String key = "w_" + bb_data2_Data.g_words[level][index];
        bb_jsondata_JSONObject data = bb_data2_Data.g_getWordData(level, index);
        if (data == null) {
            data = new bb_jsondata_JSONObject().g_new();
        }
        // A solved word stays solved: if the record already has status 1, any new status is
        // replaced by 1.
        if (data.m_GetItem3("g", 0) == 1) {
            status = 1;
        }
        data.m_AddPrim2("g", status);
        // Status 0 keeps the in-progress tiles and taps; any other status removes them. For
        // example, calling with status 0 on a solved word still removes "t" and "tl".
        if (status == 0) {
            data.m_AddItem("t", tiles);
            data.m_AddPrim2("tl", tapsLeft);
        } else {
            data.m_RemoveItem("t");
            data.m_RemoveItem("tl");
        }
        // Stores the record under "w_<word>", adding it for a new word or replacing the existing
        // entry.
        bb_data2_Data.g_langPack.m_AddItem(key, data);
    }
}
