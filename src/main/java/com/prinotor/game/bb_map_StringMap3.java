/*
 * Map whose string keys are ordered by String.compareTo, so case matters.
 */
package com.prinotor.game;

class bb_map_StringMap3 extends bb_map_Map4 {
    @Override
    public bb_map_StringMap3 g_new() {
        super.g_new();
        return this;
    }

    @Override
    public int m_Compare(String first, String second) {
        return first.compareTo(second);
    }
}
