/*
 * Moves a node to a target over a fixed time along an easing curve chosen by an integer tween id.
 * m_init4 captures the start point and the offset to the target. Each m_doStep feeds the elapsed
 * time into bb_tweening for x and y separately, and m_isDone places the node on the target and
 * calls the optional receiver once the time has elapsed.
 */
package com.prinotor.game;

class bb_move_MoveToWithTweenAction extends bb_action_Action {
    float f__startX = 0.0f;
    float f__startY = 0.0f;
    float f__dX = 0.0f;
    float f__dY = 0.0f;
    int f__timeMs = 0;
    bb_action_IActionCallback f__callbackReceiver = null;
    int f__tween = 0;
    int f__elapsedTime = 0;

    public bb_move_MoveToWithTweenAction g_new(bb_node2d_Node2d node, float destX, float destY, int timeMs, bb_action_IActionCallback callbackReceiver, int tween) {
        super.g_new();
        m_init4(node, destX, destY, timeMs, callbackReceiver, tween);
        return this;
    }

    public bb_move_MoveToWithTweenAction g_new2() {
        super.g_new();
        return this;
    }

    @Override
    public void m_doStep(bb_node2d_Node2d node, int deltaMs) {
        this.f__elapsedTime += deltaMs;
        // Both axes use the same tween id, elapsed time and duration, so they reach their end
        // together.
        node.m_setPosition(bb_tweening.bb_tweening_Tweening(this.f__tween, this.f__elapsedTime, this.f__startX, this.f__dX, this.f__timeMs), bb_tweening.bb_tweening_Tweening(this.f__tween, this.f__elapsedTime, this.f__startY, this.f__dY, this.f__timeMs));
    }

    public void m_init4(bb_node2d_Node2d node, float destX, float destY, int timeMs, bb_action_IActionCallback callbackReceiver, int tween) {
        this.f__startX = node.m_x();
        this.f__startY = node.m_y();
        // Stores the offset rather than the target; m_isDone rebuilds the target as start plus
        // offset.
        this.f__dX = destX - this.f__startX;
        this.f__dY = destY - this.f__startY;
        this.f__timeMs = timeMs;
        this.f__callbackReceiver = callbackReceiver;
        this.f__tween = tween;
        this.f__elapsedTime = 0;
    }

    @Override
    public boolean m_isDone(bb_node2d_Node2d node, int deltaMs) {
        if (this.f__elapsedTime < this.f__timeMs) {
            return false;
        }
        // Places the node exactly on the target whatever the last tweened step produced; with a
        // timeMs of 0 or less this happens on the first update.
        node.m_setPosition(this.f__startX + this.f__dX, this.f__startY + this.f__dY);
        if (this.f__callbackReceiver == null) {
            return true;
        }
        this.f__callbackReceiver.m_onActionComplete(this, node);
        return true;
    }
}
