package com.prinotor.game;

/**
 * Same shape as bb_map_Node3 but holds a JSON item; m_NextNode walks the keys in order.
 */
class bb_map_Node {
    /**
     * f_color holds the bb_map_Map colour constants set by the map; f_parent is null only at the
     * root.
     */
    String f_key = "";
    bb_map_Node f_right = null;
    bb_map_Node f_left = null;
    bb_jsondata_JSONDataItem f_value = null;
    int f_color = 0;
    bb_map_Node f_parent = null;

    public bb_map_Node g_new(String key, bb_jsondata_JSONDataItem value, int color, bb_map_Node parent) {
        this.f_key = key;
        this.f_value = value;
        this.f_color = color;
        this.f_parent = parent;
        return this;
    }

    public bb_map_Node g_new2() {
        return this;
    }

    /**
     * The in-order successor: the leftmost node of the right subtree, else the first ancestor
     * reached from its left side. Null after the last key.
     */
    public bb_map_Node m_NextNode() {
        bb_map_Node node;
        if (this.f_right != null) {
            node = this.f_right;
            while (node.f_left != null) {
                node = node.f_left;
            }
            return node;
        }
        node = this;
        bb_map_Node parent = this.f_parent;
        // While coming up from a right child, those ancestors are smaller and already visited; the
        // first one reached from the left is next.
        while (parent != null && node == parent.f_right) {
            node = parent;
            parent = parent.f_parent;
        }
        return parent;
    }
}
