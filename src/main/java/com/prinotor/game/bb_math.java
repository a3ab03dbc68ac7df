/*
 * Static absolute-value, clamp, max and min helpers, each in an int form and a float form.
 */
package com.prinotor.game;

class bb_math {
    public static int bb_math_Abs(int value) {
        return value < 0 ? -value : value;
    }

    public static float bb_math_Abs2(float value) {
        return value >= 0.0f ? value : -value;
    }

    /**
     * Min is checked first, so if min exceeds max, values below min return min and every other
     * value returns max.
     */
    public static int bb_math_Clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static float bb_math_Clamp2(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int bb_math_Max(int first, int second) {
        return first <= second ? second : first;
    }

    /**
     * Max2 and Min2 return the second argument whenever either argument is NaN, because the
     * comparison is then false.
     */
    public static float bb_math_Max2(float first, float second) {
        return first > second ? first : second;
    }

    public static int bb_math_Min(int first, int second) {
        return first >= second ? second : first;
    }

    public static float bb_math_Min2(float first, float second) {
        return first < second ? first : second;
    }
}
