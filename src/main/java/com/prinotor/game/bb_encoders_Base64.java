/*
 * Converts between arrays of byte values and Base64 text using the alphabet in g_ALPHABET.
 * g_decode builds the reverse lookup table g_toInt through g_fillDime on first use, then turns
 * each group of four characters into up to three bytes. g_encode works the other way and then
 * overwrites trailing characters with '=' padding.
 */
package com.prinotor.game;

class bb_encoders_Base64 {
    static String g_ALPHABET;
    static int[] g_toInt;

    public static void g_fillDime() {
        int i = 0;
        // A table of 128 entries maps character codes back to alphabet positions, so every input
        // character must have a code below 128.
        g_toInt = new int[128];
        while (i < bb_encoders_Base64.g_ALPHABET.length()) {
            bb_encoders_Base64.g_toInt[bb_encoders_Base64.g_ALPHABET.charAt(i)] = i;
            i++;
        }
    }

    public static int[] g_decode(String input) {
        int i;
        int padding;
        int i2 = 1;
        // The lookup table is built lazily the first time it is found empty.
        if (bb_encoders_Base64.g_toInt.length == 0) {
            g_fillDime();
        }
        if (input.endsWith("==")) {
            i = 2;
        } else {
            i = 0;
        }
        if (!input.endsWith("=")) {
            i2 = 0;
        }
        if (i != 0) {
            padding = i;
        } else {
            padding = i2;
        }
        // Output size is three bytes per four characters minus the padding, so a 4-character input
        // ending in "==" yields 4*3/4-2 = 1 byte; the input length is assumed to be a multiple of
        // four.
        int[] result = new int[(((input.length() * 3) / 4) - padding)];
        i2 = 0;
        for (i = 0; i < input.length(); i += 4) {
            int c = bb_encoders_Base64.g_toInt[input.charAt(i)];
            int c2 = bb_encoders_Base64.g_toInt[input.charAt(i + 1)];
            int i3 = i2 + 1;
            result[i2] = ((c << 2) | (c2 >> 4)) & 255;
            // Stopping once the result is full keeps padding characters from being written as data
            // bytes.
            if (i3 >= bb_std_lang.arrayLength(result)) {
                break;
            }
            c = bb_encoders_Base64.g_toInt[input.charAt(i + 2)];
            i2 = i3 + 1;
            result[i3] = ((c2 << 4) | (c >> 2)) & 255;
            if (i2 >= bb_std_lang.arrayLength(result)) {
                break;
            }
            c2 = bb_encoders_Base64.g_toInt[input.charAt(i + 3)];
            i3 = i2 + 1;
            result[i2] = ((c << 6) | c2) & 255;
            i2 = i3;
        }
        return result;
    }

    public static String g_encode(int[] input) {
        int length = bb_std_lang.arrayLength(input);
        // Every started group of three bytes takes four characters, so 4 input bytes give
        // ((4+2)/3)*4 = 8 characters.
        int[] result = new int[(((length + 2) / 3) * 4)];
        int i = 0;
        int o = 0;
        while (i < length) {
            int i2 = i + 1;
            int c = input[i];
            int c2 = 0;
            // Bytes missing from the last group are treated as 0; their output characters are
            // replaced by padding below.
            if (i2 < length) {
                c2 = input[i2];
                i2++;
            }
            int c3 = 0;
            if (i2 < length) {
                c3 = input[i2];
                i2++;
            }
            int i3 = o + 1;
            result[o] = bb_encoders_Base64.g_ALPHABET.charAt((c >> 2) & 63);
            o = i3 + 1;
            result[i3] = bb_encoders_Base64.g_ALPHABET.charAt((((c & 3) << 4) | ((c2 & 255) >> 4)) & 63);
            i3 = o + 1;
            result[o] = bb_encoders_Base64.g_ALPHABET.charAt((((c2 & 15) << 2) | ((c3 & 255) >> 6)) & 63);
            o = i3 + 1;
            result[i3] = bb_encoders_Base64.g_ALPHABET.charAt(c3 & 63);
            i = i2;
        }
        // Overwrite the trailing characters with '=' padding
        switch (length % 3) {
            case 1:
                result[o - 1] = 61;
                result[o - 2] = 61;
                break;
            case 2:
                result[o - 1] = 61;
                break;
        }
        return bb_std_lang.fromChars(result);
    }
}
