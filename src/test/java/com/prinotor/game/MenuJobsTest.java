/*
 * Drives the whole game through GameDriver under Robolectric to check the menu flows: the
 * first-start language choice, the title menu's play, sound, language and exit buttons, the reset
 * dialog, pause and resume, and click and chime sounds. Each test builds a fresh driver in launch.
 * It moves the game with text commands such as "tap x y", "wait ms", "back" and "restart", or by
 * tapping scene nodes. Results are read from the game's statics and scene fields, and "restart"
 * shows which choices outlive a relaunch.
 */
package com.prinotor.game;

import static com.prinotor.game.GameDriver.scene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** The menu jobs (language choice, title menu, reset, pause and resume, sounds). */
@RunWith(RobolectricTestRunner.class)
public class MenuJobsTest {
    /**
     * Scene y of each language button's mid-height, top to bottom. The first test checks the
     * layout against these within 3, and tapLanguage taps at x 270 on them.
     */
    private static final int[] LANG_Y = {278, 380, 480, 582, 684};
    private GameDriver game;

    @Before
    public void launch() {
        game = new GameDriver();
    }

    @Test
    public void firstStartChoosesLanguageAndBackLeaves() throws Exception {
        bb_collections_ArrayList5 buttons = scene(bb_scene_language_LanguageScene.class).f_buttons;
        assertEquals(5, buttons.m_Size());
        // The five language buttons carry ids 0, 1, 2, 3 and 5, in that order.
        int[] ids = {0, 1, 2, 3, 5};
        for (int i = 0; i < 5; i++) {
            assertEquals(ids[i], buttons.m_Get(i).f_id);
            // m_toScene maps the point on the button's left edge, half its height down, into scene
            // coordinates.
            assertEquals(LANG_Y[i], buttons.m_Get(i).m_toScene(0, buttons.m_Get(i).m_height() * 0.5f).f_y, 3);
        }
        // Back on the first-start language screen finishes the activity.
        game.run("back");
        assertTrue(MonkeyGame.activity.isFinishing());
        game.run("restart");
        // The second button sets language 1, loads the letter font at height 60 and shows the
        // French title labels.
        tapLanguage(1);
        assertEquals(1, bb_data2_Data.g_language);
        assertEquals(60, bb_.bb__letterFont.m_GetFontHeight());
        assertTrue(bb_.bb__smallFont != null && bb_.bb__comicFont != null);
        assertEquals("JOUER", title().f_playButton.f_textLabel.m_text());
        // After a restart the title shows at once in language 1, so the choice was stored.
        game.run("restart");
        assertEquals(1, bb_data2_Data.g_language);
        assertEquals("JOUER", title().f_playButton.f_textLabel.m_text());
    }

    @Test
    public void titleMenuPlaysSwitchesSoundExitsAndChangesLanguage() throws Exception {
        tapLanguage(0);
        game.tapNode(title().f_playButton);
        // The result is unused. The call serves as the check that the level scene is showing.
        scene(bb_scene_levels_LevelScene.class);
        game.run("back");
        // The sound button toggles sound, and its label names the next action, so with sound off
        // it reads SOUND ON. Both the setting and the label survive a restart.
        game.tapNode(title().f_soundButton);
        assertFalse(bb_director.bb_director_soundManager.m_soundEnabled2());
        assertEquals("SOUND ON", title().f_soundButton.f_textLabel.m_text());
        game.run("restart");
        assertFalse(bb_director.bb_director_soundManager.m_soundEnabled2());
        assertEquals("SOUND ON", title().f_soundButton.f_textLabel.m_text());
        game.tapNode(title().f_soundButton);
        assertTrue(bb_director.bb_director_soundManager.m_soundEnabled2());
        assertEquals("SOUND OFF", title().f_soundButton.f_textLabel.m_text());
        game.run("restart");
        assertTrue(bb_director.bb_director_soundManager.m_soundEnabled2());

        game.tapNode(title().f_languageButton);
        scene(bb_scene_language_LanguageScene.class);
        // Language 2 switches the letter font to height 56 and relabels the title buttons in
        // Russian.
        tapLanguage(2);
        assertEquals(56, bb_.bb__letterFont.m_GetFontHeight());
        assertEquals("ИГРАТЬ", title().f_playButton.f_textLabel.m_text());
        assertEquals("ВЫКЛЮЧИТЬ", title().f_soundButton.f_textLabel.m_text());

        // Exit on the title finishes the activity. A restart clears that state, and back on the
        // title finishes it again.
        game.tapNode(title().f_exitButton);
        assertTrue(MonkeyGame.activity.isFinishing());
        game.run("restart");
        assertFalse(MonkeyGame.activity.isFinishing());
        game.run("back");
        assertTrue(MonkeyGame.activity.isFinishing());
    }

    @Test
    public void resetErasesCurrentLanguageOnlyOnReset() throws Exception {
        tapLanguage(1);
        // Order matters here. Level 1 is unlocked while language 1 is current. Then language 0
        // gets every level, a solved word, coins and the rated flag, and all of it is saved before
        // the restart.
        bb_data2_Data.g_unlockLevel(1);
        bb_data2_Data.g_setLanguage(0);
        for (int level = 1; level < bb_data2_Data.g_getLevelCount(); level++) {
            assertTrue(bb_data2_Data.g_unlockLevel(level));
        }
        bb_data2_Data.g_updateWordStatus(0, 0, 1, null, 0);
        bb_data2_Data.g_addCoins(50);
        bb_data2_Data.g_setRated(true);
        bb_data2_Data.g_saveData();
        game.run("restart");
        bb_popup_ResetDialog dialog = title().f_resetDialog;
        assertEquals("RESET", title().f_resetButton.f_textLabel.m_text());

        // The second dialog button and the exit button both close the dialog with nothing erased.
        // Only the first button resets.
        chooseInResetDialog(dialog.f_buttons[1]);
        assertTrue(bb_data2_Data.g_allLevelsUnlocked());
        assertTrue(title().f_menu.m_visible());
        chooseInResetDialog(dialog.f_exitButton);
        assertTrue(bb_data2_Data.g_allLevelsUnlocked());
        assertEquals(1, bb_data2_Data.g_getDoneCount(0));
        chooseInResetDialog(dialog.f_buttons[0]);
        assertTrue(title().f_menu.m_visible());

        // After the reset and a restart, the title builds no reset button and language 0's
        // progress is gone. Coins, the language choice, the rated flag and language 1's unlocked
        // level under lp_1 are all kept.
        game.run("restart");
        assertNull(title().f_resetButton);
        assertFalse(bb_data2_Data.g_allLevelsUnlocked());
        assertEquals(0, bb_data2_Data.g_getDoneCount(0));
        assertEquals(50, bb_data2_Data.g_getCoinCount());
        assertEquals(0, bb_data2_Data.g_language);
        assertTrue(bb_data2_Data.g_hasRated());
        assertEquals(1, ((bb_jsondata_JSONObject) bb_data2_Data.g_data.m_GetItem("lp_1")).m_GetItem3("l_1", 0));
    }

    @Test
    public void pauseSlowsDownAndDispatchesAndResumeGoesOn() throws Exception {
        tapLanguage(0);
        game.tapNode(title().f_playButton);
        bb_scene_Scene levels = scene(bb_scene_levels_LevelScene.class);
        // Clears earlier log lines so the dispatch check below sees only what the pause produced.
        ShadowLog.clear();
        game.run("pause");
        assertTrue(bb_director.bb_director_activity.f__isPaused);
        assertEquals(bb_director.bb_director_PAUSED_FPS, bb_app.bb_app_device.f_updateRate);
        assertTrue(ShadowLog.getLogsForTag("GAStandIn").stream().anyMatch(l -> l.msg.equals("dispatch")));
        // At the paused rate, at most 5 frames are drawn in a second of game time.
        assertTrue(framesIn(1000) <= 5);
        game.run("resume");
        assertFalse(bb_director.bb_director_activity.f__isPaused);
        assertEquals(bb_director.bb_director_NORMAL_FPS, bb_app.bb_app_device.f_updateRate);
        assertTrue(bb_director.bb_director_activeScene == levels);
        // 300 ms pass after resume before counting, and then at least 25 frames a second must be
        // drawn.
        game.run("wait 300");
        assertTrue(framesIn(1000) >= 25);
        game.run("back");
        title();
    }

    @Test
    public void tapsClickWordsChimeAndSoundOffIsSilent() throws Exception {
        tapLanguage(0);
        assertTrue(played("click"));
        game.tapNode(title().f_playButton);
        openFirstLevel();
        bb_scene_word_WordScene word = scene(bb_scene_word_WordScene.class);
        game.tapNode(word.f_helpPopup.f_okButton);
        game.run("wait 400");
        // Clears the audio record so only sounds from solving the word count.
        shadowOf(bb_audio.bb_audio_device).clearPlayed();
        solveWord(word);
        assertEquals(1, word.f_wordArea.f_status);
        assertTrue(played("click") && played("chimes"));

        game.run("restart");
        // Turns sound off on the title, so the taps and the solved word below must play nothing.
        game.tapNode(title().f_soundButton);
        shadowOf(bb_audio.bb_audio_device).clearPlayed();
        game.tapNode(title().f_playButton);
        openFirstLevel();
        word = scene(bb_scene_word_WordScene.class);
        solveWord(word);
        assertEquals(1, word.f_wordArea.f_status);
        assertFalse(played("click") || played("chimes"));
    }

    /** Frames rendered in MS of game time, read from the director's draw count. */
    private int framesIn(int ms) throws Exception {
        // f__drawCount rises with each drawn frame, so its difference across the wait is the frame
        // count.
        int before = bb_director.bb_director_activity.f__drawCount;
        game.run("wait " + ms);
        return bb_director.bb_director_activity.f__drawCount - before;
    }

    private void tapLanguage(int button) throws Exception {
        // x 270 with the LANG_Y entry lands on the chosen button, and the wait lets the tap take
        // effect.
        game.run("tap 270 " + LANG_Y[button]);
        game.run("wait 100");
    }

    private void openFirstLevel() throws Exception {
        game.tapNode(scene(bb_scene_levels_LevelScene.class).f_levelList.f_tiles.m_Get(0));
        game.run("wait 400");
    }

    /**
     * Opens the reset dialog from the title, checks that the menu hides and the dialog shows, taps
     * the given button, and checks that the dialog closes. Each 400 ms wait covers a dialog
     * change.
     */
    private void chooseInResetDialog(bb_node2d_Node2d button) throws Exception {
        bb_scene_title_TitleScene title = title();
        game.tapNode(title.f_resetButton);
        assertFalse(title.f_menu.m_visible());
        game.run("wait 400");
        assertTrue(title.f_resetDialog.m_visible());
        game.tapNode(button);
        game.run("wait 400");
        assertFalse(title.f_resetDialog.m_visible());
    }

    /** Taps the letter tiles in the word's order, then waits for them to land. */
    private void solveWord(bb_scene_word_WordScene scene) throws Exception {
        // used marks tiles already tapped, so a letter that appears twice in the word takes two
        // different tiles out of the 12.
        boolean[] used = new boolean[12];
        for (char c : bb_data2_Data.g_wordData.m_Get2("word").replace(" ", "").toCharArray()) {
            for (int i = 0; i < 12; i++) {
                bb_scene_word_Tile tile = scene.f_tileArea.f_tiles[i];
                if (!used[i] && tile.f_letter.m_text().equals(String.valueOf(c))) {
                    used[i] = true;
                    game.tapNode(tile);
                    break;
                }
            }
        }
        // 1500 ms lets the tapped tiles land and the word be judged before its status is read.
        game.run("wait 1500");
    }

    private static boolean played(String sound) {
        // A sound counts as played if the audio device played the file sounds_<name>.ogg in the
        // activity's cache directory.
        return shadowOf(bb_audio.bb_audio_device).wasPathPlayed(new File(MonkeyGame.activity.getCacheDir(), "sounds_" + sound + ".ogg").getPath());
    }

    private bb_scene_title_TitleScene title() {
        return scene(bb_scene_title_TitleScene.class);
    }
}
