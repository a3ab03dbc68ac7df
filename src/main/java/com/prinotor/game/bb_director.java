/*
 * Holds state shared by the scenes and the main activity: the active scene, a scene stack,
 * preferences, the sound manager and frame-rate settings. Layout changes go to the active scene
 * and every stacked scene, and replacing a scene happens between a pause and a resume of the
 * activity.
 */
package com.prinotor.game;

class bb_director {
    static bb_collections_ArrayList bb_director_sceneStack;
    static bb_preferences_SharedPreferences bb_director_sharedPreferences;
    static float bb_director_scrollThreshold;
    static bb_soundmanager_SoundManager bb_director_soundManager;
    static bb_scene_Scene bb_director_activeScene;
    static bb_director_MainActivity bb_director_activity;
    static int bb_director_NORMAL_FPS;
    static int bb_director_PAUSED_FPS;
    /**
     * Set to force the next render to draw; m_OnRender clears it and restarts its frame count.
     */
    static boolean bb_director_invalidated;

    public static void bb_director_onLayoutChanged() {
        if (bb_director.bb_director_activeScene != null) {
            bb_director.bb_director_activeScene.m_onLayoutChanged();
        }
        if (bb_director.bb_director_sceneStack != null) {
            // Stacked scenes are notified as well as the active one, so they already have the
            // current layout when they come back.
            for (int i = 0; i < bb_director.bb_director_sceneStack.m_Size(); i++) {
                bb_director.bb_director_sceneStack.m_Get(i).m_onLayoutChanged();
            }
        }
    }

    public static void bb_director_replaceScene(bb_scene_Scene scene, boolean init, boolean destroyExisting) {
        if (bb_director.bb_director_activity != null) {
            // Pausing first lets the outgoing scene see m_onPause; resuming after the swap sends
            // m_onResume to the new scene.
            bb_director.bb_director_activity.m_pause();
        }
        // If destroyExisting is false, the old scene is simply dropped from activeScene without
        // being destroyed or pushed on the stack.
        if (destroyExisting && bb_director.bb_director_activeScene != null) {
            bb_director.bb_director_activeScene.m_onDestroy();
        }
        bb_director.bb_director_activeScene = scene;
        if (init) {
            bb_director.bb_director_activeScene.m_init();
        }
        if (bb_director.bb_director_activity != null) {
            bb_director.bb_director_activity.m_resume();
        }
    }
}
