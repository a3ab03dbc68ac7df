/*
 * Applies a repeating-key XOR to an array of character codes. Because XOR is its own inverse, each
 * decode method just calls the encode path with the same key; g_encode2 and g_decode use the
 * default key g_keyq.
 */
package com.prinotor.game;

class bb_encoders_XORCipher {
    static String g_keyq;

    public static int[] g_encode(int[] input, String key) {
        int i = 0;
        int[] result = new int[bb_std_lang.arrayLength(input)];
        int k = key.length();
        // The key is applied back to front, wrapping around when exhausted
        while (i < bb_std_lang.arrayLength(input)) {
            k--;
            result[i] = input[i] ^ key.charAt(k);
            i++;
            if (k == 0) {
                k = key.length();
            }
        }
        return result;
    }

    public static int[] g_encode2(int[] input) {
        return g_encode(input, g_keyq);
    }

    public static int[] g_decode(int[] input) {
        return g_encode2(input);
    }

    public static int[] g_decode2(int[] input, String key) {
        return g_encode(input, key);
    }
}
