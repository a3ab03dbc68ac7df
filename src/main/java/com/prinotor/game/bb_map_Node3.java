/*
 * Tree node pairing a string key with an image value, linked to left, right and parent nodes and
 * carrying an integer color; g_new sets all but the child links.
 */
package com.prinotor.game;

class bb_map_Node3 {
    String f_key = "";
    bb_map_Node3 f_right = null;
    bb_map_Node3 f_left = null;
    bb_graphics_Image f_value = null;
    int f_color = 0;
    bb_map_Node3 f_parent = null;

    public bb_map_Node3 g_new(String key, bb_graphics_Image value, int color, bb_map_Node3 parent) {
        this.f_key = key;
        this.f_value = value;
        this.f_color = color;
        this.f_parent = parent;
        return this;
    }

    public bb_map_Node3 g_new2() {
        return this;
    }
}
