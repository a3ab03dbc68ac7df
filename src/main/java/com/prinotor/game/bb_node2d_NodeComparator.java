/*
 * Orders nodes by ascending z-order for the sorted child lists.
 */
package com.prinotor.game;

class bb_node2d_NodeComparator extends bb_collections_IComparator {
    @Override
    public bb_node2d_NodeComparator g_new() {
        super.g_new();
        return this;
    }

    @Override
    public int m_Compare3(Object first, Object second) {
        // Both arguments must be Node2d instances; anything else becomes null and the call throws
        // NullPointerException.
        return (first instanceof bb_node2d_Node2d ? (bb_node2d_Node2d) first : null).m_zOrder() - (second instanceof bb_node2d_Node2d ? (bb_node2d_Node2d) second : null).m_zOrder();
    }
}
