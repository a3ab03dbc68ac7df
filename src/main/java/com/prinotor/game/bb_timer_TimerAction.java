package com.prinotor.game;

/**
 * Calls back after every f__timeMs of accumulated step time; without repeat it fires once and is
 * then done. m_reset starts the count again, so the same timer can be added once more.
 */
class bb_timer_TimerAction extends bb_action_Action {
    int f__timeMs = 0;
    bb_action_IActionCallback f__callback = null;
    boolean f__repeat = false;
    int f__elapsedTime = 0;
    /**
     * Set before the callback runs; with repeat it stays set but never ends the action.
     */
    boolean f__fired = false;

    /**
     * The second argument is not used; callers pass 0.
     */
    public bb_timer_TimerAction g_new(int timeMs, int unused, bb_action_IActionCallback callback, boolean repeat) {
        super.g_new();
        this.f__timeMs = timeMs;
        this.f__callback = callback;
        this.f__repeat = repeat;
        m_reset();
        return this;
    }

    /**
     * Fires at most once per step and keeps the overshoot, so a repeating timer stays on its
     * period.
     */
    @Override
    public void m_doStep(bb_node2d_Node2d node, int deltaMs) {
        // A finished one-shot ignores further steps until m_reset.
        if (this.f__fired && !this.f__repeat) {
            return;
        }
        this.f__elapsedTime += deltaMs;
        if (this.f__elapsedTime >= this.f__timeMs) {
            // Subtracts rather than zeroing: a 100 ms timer stepped by 30 ms fires at 120 and 210
            // ms. A period of 0 or less fires on every step.
            this.f__elapsedTime -= this.f__timeMs;
            this.f__fired = true;
            // f__fired is set first, so a callback that calls m_reset keeps its reset.
            this.f__callback.m_onActionComplete(this, node);
        }
    }

    @Override
    public boolean m_isDone(bb_node2d_Node2d node, int deltaMs) {
        // A repeating timer is never done.
        return this.f__fired && !this.f__repeat;
    }

    public void m_reset() {
        this.f__elapsedTime = 0;
        this.f__fired = false;
    }
}
