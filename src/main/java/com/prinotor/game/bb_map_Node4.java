/*
 * Tree node with the same shape as the image variant but holding a string value; g_new fills key,
 * value, color and parent and leaves left and right null.
 */
package com.prinotor.game;

class bb_map_Node4 {
    String f_key = "";
    bb_map_Node4 f_right = null;
    bb_map_Node4 f_left = null;
    String f_value = "";
    int f_color = 0;
    bb_map_Node4 f_parent = null;

    public bb_map_Node4 g_new(String key, String value, int color, bb_map_Node4 parent) {
        this.f_key = key;
        this.f_value = value;
        this.f_color = color;
        this.f_parent = parent;
        return this;
    }

    public bb_map_Node4 g_new2() {
        return this;
    }
}
