/*
 * Stores JSON items under string keys in a balanced search tree ordered by the subclass's
 * comparison. Lookups descend from the root. Inserting adds a red leaf that m_InsertFixup repairs
 * by recolouring and rotations. Removing unlinks a node with at most one child, and m_DeleteFixup
 * restores a lost black. Rotations keep parent links and f_root in step, which both fixups rely
 * on.
 */
package com.prinotor.game;

/**
 * Ordered map from String to JSON item, ordered by the subclass's m_Compare and kept as a
 * red-black tree with parent links. A null key is not supported.
 */
abstract class bb_map_Map {
    static final int g_RED = 0;
    static final int g_BLACK = 1;
    bb_map_Node f_root = null;

    public bb_map_Map g_new() {
        return this;
    }

    /**
     * Negative, zero or positive as first sorts before, equal to or after second; search, insert
     * and removal all follow its sign.
     */
    public abstract int m_Compare(String first, String second);

    public boolean m_Contains(String key) {
        return m_FindNode(key) != null;
    }

    public bb_map_Node m_FindNode(String key) {
        bb_map_Node node = this.f_root;
        while (node != null) {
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
    public boolean m_Set(String key, bb_jsondata_JSONDataItem value) {
        // parent and cmp keep the last node visited and its comparison, so the new leaf can be
        // hung on the correct side.
        bb_map_Node parent = null;
        bb_map_Node node = this.f_root;
        int cmp = 0;
        while (node != null) {
            parent = node;
            cmp = m_Compare(key, node.f_key);
            if (cmp > 0) {
                node = node.f_right;
            } else if (cmp < 0) {
                node = node.f_left;
            } else {
                // An equal key keeps its node, so the tree's shape and colours stay valid.
                node.f_value = value;
                return false;
            }
        }
        // A red node leaves every path's black count unchanged, so only a red parent under it can
        // break the rules.
        node = new bb_map_Node().g_new(key, value, bb_map_Map.g_RED, parent);
        if (parent == null) {
            this.f_root = node;
        } else if (cmp > 0) {
            parent.f_right = node;
        } else {
            parent.f_left = node;
        }
        m_InsertFixup(node);
        return true;
    }

    /**
     * A red node under a red parent is fixed by recolouring when the uncle is red, otherwise by
     * one or two rotations; the root ends black.
     */
    public void m_InsertFixup(bb_map_Node node) {
        // A red parent with no grandparent is the root; the loop then stops, and the root is
        // blackened below.
        while (node.f_parent != null && node.f_parent.f_color == bb_map_Map.g_RED && node.f_parent.f_parent != null) {
            bb_map_Node parent = node.f_parent;
            bb_map_Node grand = parent.f_parent;
            if (parent == grand.f_left) {
                bb_map_Node uncle = grand.f_right;
                // Red uncle: move the grandparent's black down to both children, then continue two
                // levels up, since the grandparent may now clash.
                if (uncle != null && uncle.f_color == bb_map_Map.g_RED) {
                    parent.f_color = bb_map_Map.g_BLACK;
                    uncle.f_color = bb_map_Map.g_BLACK;
                    grand.f_color = bb_map_Map.g_RED;
                    node = grand;
                } else {
                    // Inner child: rotating at the parent turns this into the outer case, with
                    // node now the lower of the two.
                    if (node == parent.f_right) {
                        node = parent;
                        m_RotateLeft(node);
                        parent = node.f_parent;
                    }
                    // Outer case: after the rotation, parent is the black top of the subtree.
                    // Inserting a, b, c in order ends with b black at the root and a, c red.
                    parent.f_color = bb_map_Map.g_BLACK;
                    grand.f_color = bb_map_Map.g_RED;
                    m_RotateRight(grand);
                }
            } else {
                bb_map_Node uncle = grand.f_left;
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
        // Upward recolouring or a first insert can leave the root red; blackening it never breaks
        // a rule.
        this.f_root.f_color = bb_map_Map.g_BLACK;
    }

    /**
     * Lifts the right child into node's place, and the child's left subtree becomes node's right,
     * so key order is kept. node needs a non-null right child.
     */
    public void m_RotateLeft(bb_map_Node node) {
        bb_map_Node child = node.f_right;
        node.f_right = child.f_left;
        if (child.f_left != null) {
            child.f_left.f_parent = node;
        }
        child.f_parent = node.f_parent;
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

    /**
     * Mirror of m_RotateLeft; node needs a non-null left child.
     */
    public void m_RotateRight(bb_map_Node node) {
        bb_map_Node child = node.f_left;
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

    /**
     * The smallest key, or null when empty.
     */
    public bb_map_Node m_FirstNode() {
        bb_map_Node node = this.f_root;
        if (node == null) {
            return null;
        }
        while (node.f_left != null) {
            node = node.f_left;
        }
        return node;
    }

    /**
     * Null when the key is absent.
     */
    public bb_jsondata_JSONDataItem m_Get(String key) {
        bb_map_Node node = m_FindNode(key);
        if (node == null) {
            return null;
        }
        return node.f_value;
    }

    /**
     * Walks the nodes in key order.
     */
    public bb_map_NodeEnumerator m_ObjectEnumerator() {
        return new bb_map_NodeEnumerator().g_new(m_FirstNode());
    }

    /**
     * Returns false when the key is absent.
     */
    public boolean m_Remove(String key) {
        bb_map_Node node = m_FindNode(key);
        if (node == null) {
            return false;
        }
        m_RemoveNode(node);
        return true;
    }

    /**
     * A node with two children takes its successor's entry, and the successor, which has at most
     * one child, is unlinked instead. Unlinking a black node needs the fixup.
     */
    public void m_RemoveNode(bb_map_Node node) {
        if (node.f_left != null && node.f_right != null) {
            // The successor is the leftmost node of the right subtree, so it has no left child.
            // For example, with root b and children a and c, removing b copies c into the root
            // node and unlinks c's old node instead.
            bb_map_Node next = node.m_NextNode();
            node.f_key = next.f_key;
            node.f_value = next.f_value;
            node = next;
        }
        // At most one child is left here; it takes node's place and may be null.
        bb_map_Node child = node.f_left != null ? node.f_left : node.f_right;
        bb_map_Node parent = node.f_parent;
        if (child != null) {
            child.f_parent = parent;
        }
        if (parent == null) {
            this.f_root = child;
        } else if (node == parent.f_left) {
            parent.f_left = child;
        } else {
            parent.f_right = child;
        }
        // Unlinking a red node changes no black count, but a black one leaves this side one short.
        if (node.f_color == g_BLACK) {
            // parent is passed because a null child has no link back up.
            m_DeleteFixup(child, parent);
        }
    }

    /**
     * node (maybe null) carries an extra black; parent is its parent. Its sibling cannot be null,
     * since the sibling's side holds at least one black node more.
     */
    public void m_DeleteFixup(bb_map_Node node, bb_map_Node parent) {
        // Loops while the short side is black or empty and not the root; a red node just turns
        // black at the end instead.
        while (node != this.f_root && (node == null || node.f_color == g_BLACK)) {
            if (node == parent.f_left) {
                bb_map_Node sibling = parent.f_right;
                // Red sibling: a rotation at parent leaves a black sibling for the cases below.
                if (sibling.f_color == g_RED) {
                    sibling.f_color = g_BLACK;
                    parent.f_color = g_RED;
                    m_RotateLeft(parent);
                    sibling = parent.f_right;
                }
                // Both nephews black: reddening the sibling evens the sides and moves the shortage
                // up to parent; a red parent ends the loop.
                if ((sibling.f_left == null || sibling.f_left.f_color == g_BLACK) && (sibling.f_right == null || sibling.f_right.f_color == g_BLACK)) {
                    sibling.f_color = g_RED;
                    node = parent;
                    parent = node.f_parent;
                } else {
                    // Only the near nephew is red, so it is non-null; the rotation makes the far
                    // nephew red.
                    if (sibling.f_right == null || sibling.f_right.f_color == g_BLACK) {
                        sibling.f_left.f_color = g_BLACK;
                        sibling.f_color = g_RED;
                        m_RotateRight(sibling);
                        sibling = parent.f_right;
                    }
                    // The far nephew is red: one rotation at parent adds the missing black on
                    // node's side, and node becomes the root to end the loop.
                    sibling.f_color = parent.f_color;
                    parent.f_color = g_BLACK;
                    sibling.f_right.f_color = g_BLACK;
                    m_RotateLeft(parent);
                    node = this.f_root;
                }
            } else {
                // Mirror of the branch above, with left and right swapped.
                bb_map_Node sibling = parent.f_left;
                if (sibling.f_color == g_RED) {
                    sibling.f_color = g_BLACK;
                    parent.f_color = g_RED;
                    m_RotateRight(parent);
                    sibling = parent.f_left;
                }
                if ((sibling.f_left == null || sibling.f_left.f_color == g_BLACK) && (sibling.f_right == null || sibling.f_right.f_color == g_BLACK)) {
                    sibling.f_color = g_RED;
                    node = parent;
                    parent = node.f_parent;
                } else {
                    if (sibling.f_left == null || sibling.f_left.f_color == g_BLACK) {
                        sibling.f_right.f_color = g_BLACK;
                        sibling.f_color = g_RED;
                        m_RotateLeft(sibling);
                        sibling = parent.f_left;
                    }
                    sibling.f_color = parent.f_color;
                    parent.f_color = g_BLACK;
                    sibling.f_left.f_color = g_BLACK;
                    m_RotateRight(parent);
                    node = this.f_root;
                }
            }
        }
        // node and the root are both null when the only node was removed; the loop is skipped, and
        // this check avoids the dereference.
        if (node != null) {
            node.f_color = g_BLACK;
        }
    }
}
