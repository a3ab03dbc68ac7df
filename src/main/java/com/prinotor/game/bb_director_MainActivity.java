/*
 * Runs the app loop for the director. It registers itself as bb_director's activity, sets up sound
 * and preferences on create, passes update and render calls to the active scene, and handles
 * suspend and resume. Pausing and resuming are guarded by f__isPaused and can be refused by the
 * active scene; each also switches music state and the update rate between bb_director_NORMAL_FPS
 * and bb_director_PAUSED_FPS. Drawing is throttled: after an invalidation the scene is drawn for a
 * limited number of frames, then not again until the next invalidation.
 */
package com.prinotor.game;

class bb_director_MainActivity extends bb_app_App {
    boolean f__isPaused;
    int f__lastUpdateTime;
    float f__accelerator;
    int f__drawCount;

    bb_director_MainActivity() {
        this.f__isPaused = false;
        this.f__lastUpdateTime = 0;
        this.f__accelerator = 1.0f;
        this.f__drawCount = 0;
    }

    @Override
    public bb_director_MainActivity g_new() {
        super.g_new();
        // Registering before the layout notification lets the director reach this activity from
        // any scene code it triggers.
        bb_director.bb_director_activity = this;
        bb_director.bb_director_onLayoutChanged();
        return this;
    }

    @Override
    public int m_OnCreate() {
        bb_app.bb_app_SetUpdateRate(bb_director.bb_director_NORMAL_FPS);
        bb_director.bb_director_soundManager = new bb_soundmanager_SoundManager().g_new();
        bb_director.bb_director_sharedPreferences = bb_preferences_SharedPreferences.g_init();
        // Sound and music both default to on when no preference has been stored.
        bb_director.bb_director_soundManager.m_soundEnabled(bb_director.bb_director_sharedPreferences.m_GetItem5("sound_enabled", true));
        bb_director.bb_director_soundManager.m_musicEnabled(bb_director.bb_director_sharedPreferences.m_GetItem5("music_enabled", true));
        // The scroll threshold is 1% of the larger screen side, so a 1920 by 1080 screen gives
        // 19.2.
        bb_director.bb_director_scrollThreshold = bb_math.bb_math_Max(bb_graphics.bb_graphics_DeviceHeight(), bb_graphics.bb_graphics_DeviceWidth()) * 0.01f;
        return 0;
    }

    @Override
    public int m_OnRender() {
        if (bb_director.bb_director_activeScene != null) {
            // An invalidated frame resets the count; after that, 300 more frames are drawn, then
            // drawing stops until bb_director_invalidated is set again.
            if (bb_director.bb_director_invalidated) {
                bb_director.bb_director_activeScene.m_draw();
                bb_director.bb_director_invalidated = false;
                this.f__drawCount = 0;
            } else if (this.f__drawCount < 300) {
                bb_director.bb_director_activeScene.m_draw();
                bb_director.bb_director_invalidated = false;
                this.f__drawCount++;
            }
        }
        return 0;
    }

    @Override
    public int m_OnResume() {
        // Resetting the timestamp keeps the first update after resume from counting the time spent
        // suspended.
        this.f__lastUpdateTime = bb_app.bb_app_Millisecs();
        m_resume();
        // Forces a redraw after resume, since drawing may have stopped under the frame limit.
        bb_director.bb_director_invalidated = true;
        return 0;
    }

    @Override
    public int m_OnSuspend() {
        m_pause();
        return 0;
    }

    @Override
    public int m_OnUpdate() {
        int now = bb_app.bb_app_Millisecs();
        // Elapsed milliseconds are scaled by f__accelerator, so 16 ms at 1.0 gives a delta of 16.
        int delta = (int) ((now - this.f__lastUpdateTime) * this.f__accelerator);
        this.f__lastUpdateTime = now;
        if (bb_director.bb_director_activeScene != null) {
            // Input is still received while paused; only the time step is skipped.
            bb_director.bb_director_activeScene.m_receiveInput();
        }
        if (!this.f__isPaused && bb_director.bb_director_activeScene != null) {
            bb_director.bb_director_activeScene.m_update(delta);
        }
        return 0;
    }

    public void m_exitApp() {
        // Music is stopped before the exit call so it does not keep playing.
        bb_director.bb_director_soundManager.m_stopMusic();
        nuts.triggerExit();
    }

    public void m_pause() {
        if (!this.f__isPaused) {
            // The active scene can refuse the pause by returning false from m_onPause; with no
            // scene, pausing always goes ahead.
            boolean canPause = bb_director.bb_director_activeScene != null ? bb_director.bb_director_activeScene.m_onPause() : true;
            if (canPause) {
                this.f__isPaused = true;
                // Music state is synced before pausing so that m_resumeMusic can restore it later.
                bb_director.bb_director_soundManager.m_syncMusicState();
                bb_director.bb_director_soundManager.m_pauseMusic();
                bb_app.bb_app_SetUpdateRate(bb_director.bb_director_PAUSED_FPS);
            }
        }
    }

    public void m_resume() {
        if (this.f__isPaused) {
            // The scene can refuse to resume the same way; the update rate goes back to
            // bb_director_NORMAL_FPS only when the resume goes ahead.
            boolean canResume = bb_director.bb_director_activeScene != null ? bb_director.bb_director_activeScene.m_onResume() : true;
            if (canResume) {
                this.f__isPaused = false;
                bb_director.bb_director_soundManager.m_resumeMusic();
                bb_app.bb_app_SetUpdateRate(bb_director.bb_director_NORMAL_FPS);
            }
        }
    }
}
