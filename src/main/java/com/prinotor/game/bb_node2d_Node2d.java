/*
 * Scene-graph node holding position, size, anchor, angle, alpha, visibility and z-order, with a
 * child list kept sorted by z-order and a list of actions stepped on each m_update. Drawing and
 * the coordinate conversions share one frame: position, then rotation, then an offset by width and
 * height times the anchor, so a node's local origin is the top-left corner of its box. Setters on
 * a visible node raise bb_director.bb_director_invalidated. Action adds and removals made while
 * m_update runs are deferred through f__newActions, the dead flag and f__removeAllActions, then
 * applied after the pass. g_new must run before use, since it creates the child and action lists.
 */
package com.prinotor.game;

class bb_node2d_Node2d {
    /**
     * Null until g_new runs; its comparator orders children by ascending z-order, which is also
     * the order they are drawn and updated in.
     */
    bb_collections_ArrayList4 f_children = null;
    /**
     * Velocity that move actions read and write; MoveToAction derives the node's position from it
     * on each step and zeroes it when done.
     */
    bb_geometry_Point f_speed = new bb_geometry_Point().g_new();
    boolean f__visible = true;
    float f__alpha = 1.0f;
    float f__x = 0.0f;
    float f__y = 0.0f;
    float f__angle = 0.0f;
    float f__width = 0.0f;
    /**
     * Anchors of 0.5 put the position at the centre of the box: at x 100 with width 40, m_left is
     * 80 and m_right is 120.
     */
    float f__anchorX = 0.5f;
    float f__height = 0.0f;
    float f__anchorY = 0.5f;
    bb_scene_Scene f__scene = null;
    bb_node2d_Node2d f__parent = null;
    /**
     * When true, children are appended unsorted and z-order changes on them do not re-sort this
     * list.
     */
    boolean f__skipSorting = false;
    int f__zOrder = 0;
    /**
     * Scratch list filled by m_getAncestors and cleared again by m_toLocal and m_toScene.
     */
    bb_collections_ArrayList4 f__ancestors = new bb_collections_ArrayList4().g_new();
    bb_geometry_Matrix f__matrix = new bb_geometry_Matrix().g_new();
    /**
     * Shared result of m_toLocal and m_toScene; every call, including m_containsPoint, overwrites
     * it, so callers must copy any values they keep.
     */
    bb_geometry_Point f__point = new bb_geometry_Point().g_new();
    bb_collections_ArrayList3 f__actions = null;
    /**
     * Actions added during m_update wait here and join f__actions after the pass.
     */
    bb_collections_ArrayList3 f__newActions = null;
    /**
     * True only while m_update steps actions; action add and remove calls defer their work while
     * it is set.
     */
    boolean f__isUpdating = false;
    /**
     * Set by m_removeAllActions during a pass; it makes m_update stop stepping and clear both
     * lists afterwards.
     */
    boolean f__removeAllActions = false;

    public bb_node2d_Node2d g_new() {
        this.f_children = new bb_collections_ArrayList4().g_new();
        this.f_children.m_Comparator2(new bb_node2d_NodeComparator().g_new());
        this.f__actions = new bb_collections_ArrayList3().g_new();
        this.f__newActions = new bb_collections_ArrayList3().g_new();
        return this;
    }

    /**
     * Ignores an action already in the target list. During an update it is queued in
     * f__newActions unless queued already or still alive in f__actions; a dead copy there is
     * purged after the pass and the queued one revived then. Otherwise it clears f_isDead at once.
     */
    public void m_addAction(bb_action_Action action) {
        if (this.f__isUpdating) {
            if (this.f__newActions.m_Contains2(action) || (!action.f_isDead && this.f__actions.m_Contains2(action))) {
                return;
            }
            this.f__newActions.m_Add(action);
            return;
        }
        if (this.f__actions.m_Contains2(action)) {
            return;
        }
        this.f__actions.m_Add(action);
        action.f_isDead = false;
    }

    public void m_addChild(bb_node2d_Node2d child) {
        if (child == null) {
            return;
        }
        // The scene is pushed down the child's whole subtree before the child joins this list.
        child.m_setScene(this.f__scene);
        child.m_parent(this);
        // The child is appended last and then moved: with z-orders [0,2,5], a child of z-order 3
        // gives [0,2,5,3], and m_sortChildren turns that into [0,2,3,5].
        this.f_children.m_Add2(child);
        if (!this.f__skipSorting) {
            m_sortChildren(child, this.f_children.m_Size() - 1);
        }
        // The redraw flag is raised only when this node is visible; the setters below follow the
        // same rule.
        if (this.f__visible) {
            bb_director.bb_director_invalidated = true;
        }
    }

    public void m_addChild2(bb_node2d_Node2d child, int zOrder) {
        if (child == null) {
            return;
        }
        // The z-order is set before attaching, so the sort in m_addChild already uses it.
        child.m_setZOrder(zOrder);
        m_addChild(child);
    }

    public float m_alpha() {
        return this.f__alpha;
    }

    public float m_anchorX() {
        return this.f__anchorX;
    }

    public float m_anchorY() {
        return this.f__anchorY;
    }

    public float m_angle() {
        return this.f__angle;
    }

    /**
     * With y 100, height 40 and anchorY 0.5 the bottom edge is 120; with anchorY 0 it is 140.
     */
    public float m_bottom() {
        return this.f__y + (this.f__height * (1.0f - this.f__anchorY));
    }

    /**
     * Equals f__y only when anchorY is 0.5.
     */
    public float m_centerY() {
        return m_top() + (this.f__height * 0.5f);
    }

    /**
     * Converts the scene point into this node's local frame, whose origin is the top-left corner
     * of the box, then tests it against the box with the edges included.
     */
    public boolean m_containsPoint(float x, float y) {
        this.f__point = m_toLocal(x, y);
        return this.f__point.f_x >= 0.0f && this.f__point.f_x <= m_width() && this.f__point.f_y >= 0.0f && this.f__point.f_y <= m_height();
    }

    /**
     * Margins widen every side: a width of 100 with marginX 10 accepts local x from -10 to 110.
     */
    public boolean m_containsPoint2(float x, float y, float marginX, float marginY) {
        this.f__point = m_toLocal(x, y);
        return this.f__point.f_x >= 0.0f - marginX && this.f__point.f_x <= m_width() + marginX && this.f__point.f_y >= 0.0f - marginY && this.f__point.f_y <= m_height() + marginY;
    }

    /**
     * An invisible node skips its whole subtree.
     */
    public void m_draw() {
        if (!this.f__visible) {
            return;
        }
        bb_graphics.bb_graphics_PushMatrix();
        float previousAlpha = bb_graphics.bb_graphics_GetAlpha();
        // The alpha replaces the current value rather than multiplying it, and the old value is
        // restored after the children draw.
        bb_graphics.bb_graphics_SetAlpha(m_alpha());
        bb_graphics.bb_graphics_Translate(m_x(), m_y());
        bb_graphics.bb_graphics_Rotate(m_angle());
        // Shifts back by the anchor so children are placed relative to the top-left corner of the
        // box; this node draws nothing itself.
        bb_graphics.bb_graphics_Translate((-m_width()) * m_anchorX(), (-m_height()) * m_anchorY());
        // Children draw in list order, so higher z-orders land on top.
        for (int i = 0; i < this.f_children.m_Size(); i++) {
            this.f_children.m_Get(i).m_draw();
        }
        bb_graphics.bb_graphics_SetAlpha(previousAlpha);
        bb_graphics.bb_graphics_PopMatrix();
    }

    /**
     * Appends this node (if asked), then its parent, grandparent and so on up to the root, without
     * clearing the list first; callers must clear f__ancestors afterwards.
     */
    public void m_getAncestors(boolean includeSelf) {
        if (includeSelf) {
            this.f__ancestors.m_Add2(this);
        }
        bb_node2d_Node2d ancestor = m_parent2();
        while (ancestor != null) {
            this.f__ancestors.m_Add2(ancestor);
            ancestor = ancestor.m_parent2();
        }
    }

    public float m_height() {
        return this.f__height;
    }

    public float m_left() {
        return this.f__x - (this.f__width * this.f__anchorX);
    }

    /**
     * Only sets the link; it neither adds to nor removes from any child list.
     */
    public void m_parent(bb_node2d_Node2d parent) {
        this.f__parent = parent;
    }

    public bb_node2d_Node2d m_parent2() {
        return this.f__parent;
    }

    public void m_removeAction(bb_action_Action action) {
        // A queued action is dropped at once. An action in f__actions is only flagged dead while a
        // pass runs, so the loop skips it and the cleanup after the pass deletes it.
        this.f__newActions.m_Remove2(action);
        if (this.f__isUpdating) {
            action.f_isDead = true;
        } else {
            this.f__actions.m_Remove2(action);
        }
    }

    public void m_removeAllActions() {
        if (this.f__isUpdating) {
            // Deferred so the list being stepped is not cleared under the running loop.
            this.f__removeAllActions = true;
        } else {
            this.f__actions.m_Clear();
            this.f__newActions.m_Clear();
        }
    }

    public void m_removeChild(bb_node2d_Node2d child) {
        if (child == null) {
            return;
        }
        // The link is cleared only if it points here, and the child keeps its scene.
        if (child.m_parent2() == this) {
            child.m_parent(null);
        }
        this.f_children.m_Remove3(child);
        if (this.f__visible) {
            bb_director.bb_director_invalidated = true;
        }
    }

    public void m_resizeBy(float scaleX, float scaleY, boolean resizeChildren, boolean repositionChildren) {
        // Scales the current size, so m_resizeBy2 with 2 on a 50 by 20 node gives 100 by 40.
        m_setSize(this.f__width * scaleX, this.f__height * scaleY, resizeChildren, repositionChildren);
    }

    public void m_resizeBy2(float scale, boolean resizeChildren, boolean repositionChildren) {
        m_resizeBy(scale, scale, resizeChildren, repositionChildren);
    }

    public float m_right() {
        return this.f__x + (this.f__width * (1.0f - this.f__anchorX));
    }

    /**
     * Fixed at 1 here; m_toLocal and m_toScene still apply these factors.
     */
    public float m_scaleX() {
        return 1.0f;
    }

    public float m_scaleY() {
        return 1.0f;
    }

    public bb_scene_Scene m_scene() {
        return this.f__scene;
    }

    public void m_setAlpha(float alpha, boolean recursive) {
        this.f__alpha = alpha;
        // The recursion sets every descendant to the same value rather than scaling each one's own
        // alpha.
        if (recursive) {
            bb_collections_IEnumerator enumerator = this.f_children.m_ObjectEnumerator();
            while (enumerator.m_HasNext()) {
                enumerator.m_NextObject().m_setAlpha(alpha, true);
            }
        }
        if (this.f__visible) {
            bb_director.bb_director_invalidated = true;
        }
    }

    public void m_setAnchorPoint(float anchorX, float anchorY) {
        this.f__anchorX = anchorX;
        this.f__anchorY = anchorY;
        if (this.f__visible) {
            bb_director.bb_director_invalidated = true;
        }
    }

    public void m_setAngle(float angle) {
        this.f__angle = bb_utilities.bb_utilities_normalizeAngle(angle);
        if (this.f__visible) {
            bb_director.bb_director_invalidated = true;
        }
    }

    public void m_setPosition(float x, float y) {
        this.f__x = x;
        this.f__y = y;
        if (this.f__visible) {
            bb_director.bb_director_invalidated = true;
        }
    }

    public void m_setScene(bb_scene_Scene scene) {
        this.f__scene = scene;
        // Every descendant gets the same scene.
        bb_collections_IEnumerator enumerator = this.f_children.m_ObjectEnumerator();
        while (enumerator.m_HasNext()) {
            enumerator.m_NextObject().m_setScene(scene);
        }
        if (this.f__visible) {
            bb_director.bb_director_invalidated = true;
        }
    }

    public void m_setSize(float width, float height, boolean resizeChildren, boolean repositionChildren) {
        float scaleX;
        float scaleY;
        // A zero or negative old size gives a factor of 1, so children are left alone on that
        // axis.
        if (this.f__width > 0.0f) {
            scaleX = width / this.f__width;
        } else {
            scaleX = 1.0f;
        }
        if (this.f__height > 0.0f) {
            scaleY = height / this.f__height;
        } else {
            scaleY = 1.0f;
        }
        this.f__width = width;
        this.f__height = height;
        // Example: changing the width from 100 to 200 with the height unchanged gives factors 2
        // and 1, so a child at (10,20) sized 30 by 10 moves to (20,20) and grows to 60 by 10.
        // Children are resized with resizeChildren true at every depth.
        if (scaleX != 1.0f || scaleY != 1.0f) {
            for (int i = 0; i < this.f_children.m_Size(); i++) {
                bb_node2d_Node2d child = this.f_children.m_Get(i);
                if (repositionChildren) {
                    child.m_setPosition(child.m_x() * scaleX, child.m_y() * scaleY);
                }
                if (resizeChildren) {
                    child.m_setSize(child.m_width() * scaleX, child.m_height() * scaleY, true, repositionChildren);
                }
            }
        }
        if (this.f__visible) {
            bb_director.bb_director_invalidated = true;
        }
    }

    public void m_setZOrder(int zOrder) {
        // An unchanged value means no re-sort and no redraw.
        if (this.f__zOrder == zOrder) {
            return;
        }
        this.f__zOrder = zOrder;
        // Only this child is moved within the parent's list.
        if (m_parent2() != null && !m_parent2().f__skipSorting) {
            m_parent2().m_sortChildren2(this);
        }
        if (this.f__visible) {
            bb_director.bb_director_invalidated = true;
        }
    }

    /**
     * Assumes the rest of the list is sorted and that only the child at index may be out of place.
     */
    public void m_sortChildren(bb_node2d_Node2d child, int index) {
        boolean inOrder = true;
        if (index > 0) {
            if (this.f_children.m_Comparator().m_Compare3(this.f_children.m_Get(index - 1), child) > 0) {
                inOrder = false;
            }
        }
        // The second neighbour check runs only if the first one passed.
        if (inOrder && index < this.f_children.m_Size() - 1) {
            if (this.f_children.m_Comparator().m_Compare3(this.f_children.m_Get(index + 1), child) < 0) {
                inOrder = false;
            }
        }
        // A child already in order returns here without raising the redraw flag.
        if (inOrder) {
            return;
        }
        this.f_children.m_RemoveAt(index);
        int count = this.f_children.m_Size();
        int insertAt = count;
        int j = 0;
        while (true) {
            if (j >= count) {
                break;
            }
            // Inserts before the first strictly greater z-order, so the moved child goes after any
            // equal ones.
            if (this.f_children.m_Comparator().m_Compare3(this.f_children.m_Get(j), child) > 0) {
                insertAt = j;
                break;
            }
            j++;
        }
        this.f_children.m_Insert(insertAt, child);
        if (this.f__visible) {
            bb_director.bb_director_invalidated = true;
        }
    }

    public void m_sortChildren2(bb_node2d_Node2d child) {
        // Does nothing when the node is not a child here.
        int index = this.f_children.m_IndexOf(child);
        if (index >= 0) {
            m_sortChildren(child, index);
        }
    }

    public bb_geometry_Point m_toLocal(float x, float y) {
        // Walks from this node up to the root, applying each node's draw steps inverted: the
        // anchor offset, the negative angle, the reciprocal scale, then the negative position.
        m_getAncestors(true);
        this.f__matrix.m_setIdentity();
        for (int i = 0; i <= this.f__ancestors.m_Size() - 1; i++) {
            bb_node2d_Node2d ancestor = this.f__ancestors.m_Get(i);
            this.f__matrix.m_translate(ancestor.m_width() * ancestor.m_anchorX(), ancestor.m_height() * ancestor.m_anchorY());
            this.f__matrix.m_rotate(-ancestor.m_angle());
            this.f__matrix.m_scale(1.0f / ancestor.m_scaleX(), 1.0f / ancestor.m_scaleY());
            this.f__matrix.m_translate(-ancestor.m_x(), -ancestor.m_y());
        }
        this.f__ancestors.m_Clear();
        // For a parentless node at (100,50) sized 40 by 20 with anchor 0.5 and angle 0, the scene
        // point (80,40) maps to local (0,0).
        this.f__point.f_x = this.f__matrix.m_transformX(x, y);
        this.f__point.f_y = this.f__matrix.m_transformY(x, y);
        return this.f__point;
    }

    public bb_geometry_Point m_toScene(float x, float y) {
        m_getAncestors(true);
        this.f__matrix.m_setIdentity();
        // Goes from the root down to this node, applying the same steps as m_draw: position,
        // scale, angle, anchor offset. For the node above, local (0,0) maps back to scene (80,40).
        for (int i = this.f__ancestors.m_Size() - 1; i >= 0; i--) {
            bb_node2d_Node2d ancestor = this.f__ancestors.m_Get(i);
            this.f__matrix.m_translate(ancestor.m_x(), ancestor.m_y());
            this.f__matrix.m_scale(ancestor.m_scaleX(), ancestor.m_scaleY());
            this.f__matrix.m_rotate(ancestor.m_angle());
            this.f__matrix.m_translate((-ancestor.m_width()) * ancestor.m_anchorX(), (-ancestor.m_height()) * ancestor.m_anchorY());
        }
        this.f__ancestors.m_Clear();
        this.f__point.f_x = this.f__matrix.m_transformX(x, y);
        this.f__point.f_y = this.f__matrix.m_transformY(x, y);
        return this.f__point;
    }

    public float m_top() {
        return this.f__y - (this.f__height * this.f__anchorY);
    }

    public void m_update(int deltaMs) {
        // While this is set, action changes made by steps or callbacks are deferred.
        this.f__isUpdating = true;
        int index = 0;
        while (true) {
            if (index >= this.f__actions.m_Size()) {
                break;
            }
            bb_action_Action action = this.f__actions.m_Get(index);
            // Dead actions stay in the list until the cleanup below removes them.
            if (action.f_isDead) {
                index++;
            } else {
                // The step runs before the done check, so an action gets its last step and its
                // finishing snap in the same update.
                action.m_doStep(this, deltaMs);
                if (action.m_isDone(this, deltaMs)) {
                    action.f_isDead = true;
                }
                // A remove-all from a step or callback stops the pass after the current action.
                if (this.f__removeAllActions) {
                    break;
                } else {
                    index++;
                }
            }
        }
        // Cleared before the cleanup, so the m_removeAllActions call below clears at once.
        this.f__isUpdating = false;
        if (!this.f__removeAllActions) {
            int next = 0;
            while (true) {
                int current = next;
                if (current >= this.f__actions.m_Size()) {
                    break;
                }
                bb_action_Action action = this.f__actions.m_Get(current);
                if (action.f_isDead) {
                    // Removal shifts later items down, so the index steps back to recheck the same
                    // slot.
                    this.f__actions.m_Remove2(action);
                    current--;
                }
                next = current + 1;
            }
            int nextNew = 0;
            while (true) {
                int currentNew = nextNew;
                if (currentNew >= this.f__newActions.m_Size()) {
                    break;
                }
                bb_action_Action newAction = this.f__newActions.m_Get(currentNew);
                // Queued actions come back alive and get their first step on the next update.
                newAction.f_isDead = false;
                this.f__actions.m_Add(newAction);
                nextNew = currentNew + 1;
            }
            this.f__newActions.m_Clear();
        } else {
            // The flag is reset first; the call then clears both lists immediately, since the pass
            // is over.
            this.f__removeAllActions = false;
            m_removeAllActions();
        }
        // Children update after this node's actions, in z-order, whether or not this node is
        // visible.
        for (int i = 0; i < this.f_children.m_Size(); i++) {
            this.f_children.m_Get(i).m_update(deltaMs);
        }
    }

    public boolean m_visible() {
        return this.f__visible;
    }

    public void m_visible2(boolean visible) {
        // Raises the redraw flag on any change, hiding included.
        if (this.f__visible != visible) {
            bb_director.bb_director_invalidated = true;
        }
        this.f__visible = visible;
    }

    public float m_width() {
        return this.f__width;
    }

    public float m_x() {
        return this.f__x;
    }

    public void m_x2(float x) {
        this.f__x = x;
        if (this.f__visible) {
            bb_director.bb_director_invalidated = true;
        }
    }

    public float m_y() {
        return this.f__y;
    }

    public void m_y2(float y) {
        this.f__y = y;
        if (this.f__visible) {
            bb_director.bb_director_invalidated = true;
        }
    }

    public int m_zOrder() {
        return this.f__zOrder;
    }
}
