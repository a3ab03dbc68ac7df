/*
 * Keeps String keys with String values in a binary search tree ordered by the subclass's
 * m_Compare, using red-black colouring so the tree stays balanced. m_Set4 walks down to a leaf
 * position, links a new node, then calls m_InsertFixup, which recolours and uses the two rotations
 * to restore the colour rules. Rotations rewrite parent links and may replace f_root. m_FindNode
 * uses the same descent, and m_Contains and m_Get2 are thin wrappers over it.
 */
package com.prinotor.game;

/**
 * Ordered map from String to String, a red-black tree like bb_map_Map but without removal.
 */
abstract class bb_map_Map4 {
    /**
     * Null means the map is empty; every node below it links back through f_parent, which the
     * rotations and the fixup rely on.
     */
    bb_map_Node4 f_root = null;

    public bb_map_Map4 g_new() {
        return this;
    }

    /**
     * Must be a consistent total order: positive when first sorts after second, negative when
     * before, zero for the same key, and equal keys share one node.
     */
    public abstract int m_Compare(String first, String second);

    public boolean m_Contains(String key) {
        return m_FindNode(key) != null;
    }

    public bb_map_Node4 m_FindNode(String key) {
        bb_map_Node4 node = this.f_root;
        while (node != null) {
            // The search key goes first, as in m_Set4, so both methods take the same path down the
            // tree.
            int cmp = m_Compare(key, node.f_key);
            if (cmp > 0) {
                node = node.f_right;
            } else if (cmp < 0) {
                node = node.f_left;
            } else {
                return node;
            }
        }
        return null;
    }

    /**
     * Replaces the value of an existing key and returns false, or adds a red leaf, rebalances
     * and returns true.
     */
    public boolean m_Set4(String key, String value) {
        bb_map_Node4 parent = null;
        bb_map_Node4 node = this.f_root;
        // Holds the last comparison after the loop, so the new node goes on the correct side of
        // parent; it is still 0 only for an empty tree, where parent is null.
        int cmp = 0;
        while (node != null) {
            parent = node;
            cmp = m_Compare(key, node.f_key);
            if (cmp > 0) {
                node = node.f_right;
            } else if (cmp < 0) {
                node = node.f_left;
            } else {
                node.f_value = value;
                return false;
            }
        }
        // A red node leaves every path's black count unchanged, so only the red-under-red rule can
        // break.
        node = new bb_map_Node4().g_new(key, value, bb_map_Map.g_RED, parent);
        if (parent == null) {
            this.f_root = node;
        } else if (cmp > 0) {
            parent.f_right = node;
        } else {
            parent.f_left = node;
        }
        // Example with ordinary string order: after "a" and "b", inserting "c" makes it a red
        // right child of red "b" with no uncle, so "b" turns black, "a" turns red and a left
        // rotation at "a" makes "b" the root.
        m_InsertFixup(node);
        return true;
    }

    /**
     * A red node under a red parent is fixed by recolouring when the uncle is red, otherwise by
     * one or two rotations; the root ends black.
     */
    public void m_InsertFixup(bb_map_Node4 node) {
        // The grandparent check stops at a red node directly under the root, which the last line
        // of the method turns black.
        while (node.f_parent != null && node.f_parent.f_color == bb_map_Map.g_RED && node.f_parent.f_parent != null) {
            bb_map_Node4 parent = node.f_parent;
            bb_map_Node4 grand = parent.f_parent;
            if (parent == grand.f_left) {
                bb_map_Node4 uncle = grand.f_right;
                if (uncle != null && uncle.f_color == bb_map_Map.g_RED) {
                    parent.f_color = bb_map_Map.g_BLACK;
                    uncle.f_color = bb_map_Map.g_BLACK;
                    grand.f_color = bb_map_Map.g_RED;
                    // Recolouring can move the red-under-red problem two levels up, so the loop
                    // carries on from the grandparent.
                    node = grand;
                } else {
                    if (node == parent.f_right) {
                        // The zig-zag case is first turned into the straight case by rotating at
                        // the parent, after which the old parent is the lower node.
                        node = parent;
                        m_RotateLeft(node);
                        parent = node.f_parent;
                    }
                    parent.f_color = bb_map_Map.g_BLACK;
                    grand.f_color = bb_map_Map.g_RED;
                    m_RotateRight(grand);
                }
            } else {
                bb_map_Node4 uncle = grand.f_left;
                if (uncle != null && uncle.f_color == bb_map_Map.g_RED) {
                    parent.f_color = bb_map_Map.g_BLACK;
                    uncle.f_color = bb_map_Map.g_BLACK;
                    grand.f_color = bb_map_Map.g_RED;
                    node = grand;
                } else {
                    if (node == parent.f_left) {
                        node = parent;
                        m_RotateRight(node);
                        parent = node.f_parent;
                    }
                    parent.f_color = bb_map_Map.g_BLACK;
                    grand.f_color = bb_map_Map.g_RED;
                    m_RotateLeft(grand);
                }
            }
        }
        // Covers both the first insert and a recolouring that turned the root red.
        this.f_root.f_color = bb_map_Map.g_BLACK;
    }

    public void m_RotateLeft(bb_map_Node4 node) {
        bb_map_Node4 child = node.f_right;
        // The child's inner subtree moves under node before the child takes node's place, and each
        // moved node's f_parent is updated to match.
        node.f_right = child.f_left;
        if (child.f_left != null) {
            child.f_left.f_parent = node;
        }
        child.f_parent = node.f_parent;
        // Only the root has no parent, so the tree's entry point moves to the child.
        if (node.f_parent == null) {
            this.f_root = child;
        } else if (node == node.f_parent.f_left) {
            node.f_parent.f_left = child;
        } else {
            node.f_parent.f_right = child;
        }
        child.f_left = node;
        node.f_parent = child;
    }

    public void m_RotateRight(bb_map_Node4 node) {
        bb_map_Node4 child = node.f_left;
        node.f_left = child.f_right;
        if (child.f_right != null) {
            child.f_right.f_parent = node;
        }
        child.f_parent = node.f_parent;
        if (node.f_parent == null) {
            this.f_root = child;
        } else if (node == node.f_parent.f_right) {
            node.f_parent.f_right = child;
        } else {
            node.f_parent.f_left = child;
        }
        child.f_right = node;
        node.f_parent = child;
    }

    public int m_Clear() {
        // Drops every entry by releasing the root; the return value is always 0.
        this.f_root = null;
        return 0;
    }

    /**
     * The empty string when the key is absent.
     */
    public String m_Get2(String key) {
        bb_map_Node4 node = m_FindNode(key);
        if (node == null) {
            return "";
        }
        return node.f_value;
    }
}
