/*
 * Iterates map nodes by following each node's m_NextNode from a start node until it yields null.
 */
package com.prinotor.game;

class bb_map_NodeEnumerator {
    bb_map_Node f_node = null;

    public bb_map_NodeEnumerator g_new(bb_map_Node node) {
        this.f_node = node;
        return this;
    }

    public bb_map_NodeEnumerator g_new2() {
        return this;
    }

    public boolean m_HasNext() {
        return this.f_node != null;
    }

    /**
     * Call only while m_HasNext is true, because otherwise f_node is null and this throws.
     */
    public bb_map_Node m_NextObject() {
        bb_map_Node current = this.f_node;
        this.f_node = this.f_node.m_NextNode();
        return current;
    }
}
