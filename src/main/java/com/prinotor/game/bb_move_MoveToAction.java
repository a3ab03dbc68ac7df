/*
 * Moves a node in a straight line toward a target at a fixed speed, driven by the node's update
 * loop. m_init6 records the start point, writes a velocity into the node's f_speed and derives a
 * duration. Each m_doStep places the node at the start plus velocity times elapsed seconds, and
 * m_isDone snaps it onto the target and notifies the optional receiver once the duration has
 * passed.
 */
package com.prinotor.game;

class bb_move_MoveToAction extends bb_action_Action {
    float f__speedX = 0.0f;
    float f__speedY = 0.0f;
    float f__origX = 0.0f;
    float f__origY = 0.0f;
    float f__destX = 0.0f;
    float f__destY = 0.0f;
    int f__timeMs = 0;
    bb_action_IActionCallback f__receiver = null;
    int f__elapsedTime = 0;

    public bb_move_MoveToAction g_new(bb_node2d_Node2d node, float destX, float destY, float speed, bb_action_IActionCallback receiver) {
        super.g_new();
        m_init6(node, destX, destY, speed, receiver);
        return this;
    }

    public bb_move_MoveToAction g_new2() {
        super.g_new();
        return this;
    }

    @Override
    public void m_doStep(bb_node2d_Node2d node, int deltaMs) {
        this.f__elapsedTime += deltaMs;
        float seconds = this.f__elapsedTime / 1000.0f;
        // Reads the node's f_speed rather than f__speedX and f__speedY, so a velocity changed on
        // the node alters the path.
        node.m_setPosition(this.f__origX + (node.f_speed.f_x * seconds), this.f__origY + (seconds * node.f_speed.f_y));
    }

    public void m_init6(bb_node2d_Node2d node, float destX, float destY, float speed, bb_action_IActionCallback receiver) {
        this.f__destX = destX;
        this.f__destY = destY;
        this.f__origX = node.m_x();
        this.f__origY = node.m_y();
        float distance = bb_utilities.bb_utilities_distanceBetween(this.f__destX, this.f__destY, node.m_x(), node.m_y());
        // This is the unit direction times speed. From (0,0) to (30,40) at speed 100 the distance
        // is 50, so the velocity is (60,80) and f__timeMs is 500.
        this.f__speedX = ((destX - node.m_x()) / distance) * speed;
        this.f__speedY = ((destY - node.m_y()) / distance) * speed;
        node.f_speed.f_x = this.f__speedX;
        node.f_speed.f_y = this.f__speedY;
        // A speed of 0 makes this infinite, which the int cast caps at Integer.MAX_VALUE. A zero
        // distance gives 0, so the first update ends on the target.
        this.f__timeMs = (int) ((distance / speed) * 1000.0f);
        this.f__receiver = receiver;
        this.f__elapsedTime = 0;
    }

    @Override
    public boolean m_isDone(bb_node2d_Node2d node, int deltaMs) {
        if (this.f__elapsedTime < this.f__timeMs) {
            return false;
        }
        node.f_speed.f_x = 0.0f;
        node.f_speed.f_y = 0.0f;
        node.m_setPosition(this.f__destX, this.f__destY);
        if (this.f__receiver == null) {
            return true;
        }
        this.f__receiver.m_onActionComplete(this, node);
        return true;
    }
}
