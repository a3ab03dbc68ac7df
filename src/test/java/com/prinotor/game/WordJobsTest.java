/*
 * Robolectric tests that play the word game through GameDriver and check scene fields directly.
 * Each test starts from levels(), which makes a fresh driver, optionally seeds progress through
 * bb_data2_Data and saves it, then enters the level list from the title's play button. From there,
 * helpers open a level tile, dismiss the rules popup, go back with leave(), and type the current
 * word by tapping letter places. Waits are sent to the driver as "wait" commands, so the timing in
 * the assertions depends on them.
 */
package com.prinotor.game;

import static com.prinotor.game.GameDriver.scene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The level list, a word, and the progress kept, each played through MonkeyGame. */
@RunWith(RobolectricTestRunner.class)
public class WordJobsTest {
    /**
     * Assigned anew by every call to levels(), so each test drives its own game; no other helper
     * creates it.
     */
    private GameDriver game;

    @Test
    public void levelListShowsTenLevelsAndScrollsWithinItsLimits() throws Exception {
        var ls = levels(null);
        var list = ls.f_levelList;
        // A fresh save unlocks only level 1, which reads 0/20 while every other tile reads LOCKED.
        assertEquals(10, list.f_tiles.m_Size());
        for (int i = 0; i < 10; i++) {
            assertEquals(i > 0, tile(ls, i).f_isLocked);
            assertEquals(i == 0 ? "0/20" : "LOCKED", tile(ls, i).f_countLabel.m_text());
        }
        game.run("drag 270 800 270 100");
        pause(2000);
        var last = tile(ls, 9); // stops with level 10 at the end of the list
        // Converts tile 10's bottom edge to scene coordinates and compares it with the list's
        // bottom, within one pixel.
        assertEquals(list.m_bottom(), last.m_toScene(0, last.m_height()).f_y, 1);
        game.run("drag 270 100 270 900");
        pause(2000);
        // Dragging down past the top settles back at scroll position 0.
        assertEquals(0, list.m_getScrollPosition(), 0.01f);

        game.run("drag 270 140 270 100"); // quick, and on level 1: it slides, it opens nothing
        float[] at = new float[4];
        // Four samples taken 800 ms apart show the slide after a short quick flick.
        for (int i = 0; i < 4; i++, pause(800)) at[i] = list.m_getScrollPosition();
        // The list keeps moving (at[1] is at least 10 below at[0], and at[2] is lower still) but
        // stays above f_backScrollLimit.
        assertTrue(Arrays.toString(at), at[1] < at[0] - 10 && at[2] < at[1] && at[2] > list.f_backScrollLimit);
        assertEquals(at[2], at[3], 0);
        // The flick started on level 1, yet the level list is still the active scene.
        assertSame(ls, bb_director.bb_director_activeScene);

        game.touch(MotionEvent.ACTION_DOWN, 270, 500); // held still before lifting: no slide
        game.idle(40);
        game.touch(MotionEvent.ACTION_MOVE, 270, 440);
        game.idle(300);
        game.touch(MotionEvent.ACTION_UP, 270, 440);
        game.idle(1000);
        // A 60 px drag held for 300 ms before lifting moves the list by exactly 60, with no slide
        // added.
        assertEquals(at[3] - 60, list.m_getScrollPosition(), 0.01f);
    }

    @Test
    public void levelListOpensTheRightWordIgnoresLockedAndGoesBack() throws Exception {
        var ls = levels(() -> {
            // Solves words 0 to 5 of level 0 except word 3, giving 5 done.
            solve(0, 6, 3);
            bb_data2_Data.g_unlockLevel(1);
            solve(1, 20);
            bb_data2_Data.g_unlockLevel(2);
        });
        checkTile(ls, 0, 5);
        checkTile(ls, 1, 20);
        checkTile(ls, 2, 0);
        // Tile 4 is still locked, so tapping it leaves the list active.
        game.tapNode(tile(ls, 3));
        assertSame(ls, bb_director.bb_director_activeScene);

        var ws = open(ls, 0);
        assertEquals(0, ws.f_level);
        assertEquals(3, ws.f_wordIndex); // the next unsolved word
        assertFalse(ws.f_isRevisiting);
        checkTile(leave(), 0, 5);

        // leave() already returned this scene; here it is fetched again through scene().
        ws = open(scene(bb_scene_levels_LevelScene.class), 1);
        assertEquals(1, ws.f_level);
        assertEquals(0, ws.f_wordIndex); // complete: replayed from the first word
        assertTrue(ws.f_isRevisiting);
        ls = leave();
        checkTile(ls, 1, 20);

        game.tapNode(ls.f_exitButton);
        // The exit button led back to the title, since play() taps the title's play button to
        // return to the list.
        play();
        game.run("back");
        scene(bb_scene_title_TitleScene.class);
    }

    @Test
    public void pictureIsShuffledTheSameWayAndTapsSwapSlicesIn() throws Exception {
        var ws = open(levels(null), 0);
        var pic = ws.f_picArea.f_picture;
        // Recorded before the rules are closed, to compare with the layout after the level is
        // reopened.
        String shuffled = layout(pic);
        assertEquals(49, pic.f_picTiles.m_Size());
        assertFalse(pic.m_allTilesAreHome());
        closeRules(ws);
        ws = open(leave(), 0);
        pic = ws.f_picArea.f_picture;
        // Reopening word 0 gives the same shuffle.
        assertEquals(shuffled, layout(pic));
        game.tapNode(outOfPlace(pic)); // the rules take the tap
        assertEquals(10, pic.f_tapsLeft);
        assertEquals(shuffled, layout(pic));
        // The popup is up again after reopening, which is why the earlier tap did nothing.
        closeRules(ws);

        var header = ws.f_headerArea;
        // Ten taps, each on the first slice not at home; tapsLeft counts down 9 to 0.
        for (int taps = 9; taps >= 0; taps--) {
            var slice = outOfPlace(pic);
            int col = slice.f_tileCol, row = slice.f_tileRow;
            game.tapNode(slice);
            pause(700);
            assertEquals(taps, pic.f_tapsLeft);
            // The tapped cell now holds the slice whose home it is, drawn at that column's x.
            var now = pic.m_getTileAt(col, row);
            assertTrue(now.m_isHome());
            assertEquals(pic.m_tileX(col), now.m_x(), 0.5f);
            // The taps label hides once the count reaches 0.
            assertEquals(taps > 0, header.f_tapsLabel.m_visible());
            if (taps > 0) assertEquals("" + taps, header.f_tapsLabel.m_text());
        }
        assertTrue(header.f_helpButton.m_visible() && header.f_qm.m_visible());
        // The top of the question mark sits at least 1.1 header heights down the scene.
        assertTrue(header.f_qm.m_toScene(0, 0).f_y >= header.m_height() * 1.1f); // the flag's sign is below the bar
        String spent = layout(pic);
        // With no taps left, tapping a slice changes neither the layout nor the count.
        game.tapNode(outOfPlace(pic));
        pause(700);
        assertEquals(spent, layout(pic));
        assertEquals(0, pic.f_tapsLeft);
    }

    @Test
    public void lettersFillTheWordAndTheRightWordPaysAndGoesNext() throws Exception {
        // Level 0 has words 0 and 2 solved, so the word scene opens at word 1.
        var ws = open(levels(() -> solve(0, 3, 1)), 0);
        assertEquals(1, ws.f_wordIndex);
        var tiles = ws.f_tileArea;
        var slots = ws.f_wordArea;
        game.tapNode(tiles.f_places[0]);
        game.tapNode(tiles.f_places[1]);
        pause(600);
        // Letters fill the slots in tap order.
        assertSame(tiles.f_tiles[0], slot(slots, 0).f_tile);
        assertSame(tiles.f_tiles[1], slot(slots, 1).f_tile);
        game.tapNode(slot(slots, 0));
        pause(600);
        // Tapping a filled slot empties it and sends the tile back to the place it came from.
        assertSame(null, slot(slots, 0).f_tile);
        assertSame(tiles.f_tiles[0], tiles.f_places[0].f_tile);
        game.tapNode(tiles.f_places[2]); // to the first free slot
        game.tapNode(tiles.f_places[3]);
        pause(300);
        assertSame(tiles.f_tiles[2], slot(slots, 0).f_tile); // now a full wrong word: the bar blinks
        int changes = 0;
        // Samples the bar every 50 ms for 2 s and counts colour flips: it must blink at least 4
        // times and end not green.
        for (int t = 0; t < 40; t++) {
            boolean green = slots.f_isBarGreen;
            pause(50);
            changes += slots.f_isBarGreen != green ? 1 : 0;
        }
        assertTrue("bar changes " + changes, changes >= 4);
        assertFalse(slots.f_isBarGreen);
        game.tapNode(tiles.f_places[4]); // no free slot: the letter stays
        assertSame(tiles.f_tiles[4], tiles.f_places[4].f_tile);
        // Clears the three slots so that type() finds every letter back in its place.
        for (int i = 0; i < 3; i++) game.tapNode(slot(slots, i));
        pause(600);

        type(ws);
        int stars = 0;
        // Tracks the most star particles seen at once over 1.5 s.
        for (int t = 0; t < 30; t++, pause(50)) stars = Math.max(stars, visibleStars(ws));
        assertEquals(1, slots.f_status);
        assertTrue("stars " + stars, stars > 5);
        // Coins start at 0, so the count equals the points for a level 0 word.
        assertEquals(bb_data2_Data.g_points[0], bb_data2_Data.g_getCoinCount());
        assertEquals("" + bb_data2_Data.g_points[0], ws.f_headerArea.f_coinCounter.f_counter.m_text());
        assertTrue(tiles.f_bravoLabel.m_visible());
        assertTrue(Arrays.asList(bb_textmanager_TextManager.g_bravoText[0]).contains(tiles.f_bravoLabel.f_label.m_text()));
        assertTrue(tiles.f_nextButton.m_visible());
        // After word 1, level 0 has words 0 to 2 solved, leaving 17 unsolved.
        assertFalse(tiles.f_unlockLabel.m_visible()); // 17 unsolved, above the threshold

        game.tapNode(tiles.f_nextButton);
        assertEquals(3, ws.f_wordIndex); // word 2 is solved already
        assertFalse(tiles.f_bravoLabel.m_visible() || tiles.f_nextButton.m_visible());
    }

    @Test
    public void solvingDownToTheThresholdOpensTheNextLevel() throws Exception {
        var ws = open(levels(() -> {
            bb_data2_Data.g_unlockLevel(1);
            // Solves words 0 to 16 except 13, leaving 13, 17, 18 and 19; solving 13 brings the
            // count down to 3.
            solve(1, 17, 13); // 4 unsolved, threshold 3
        }), 1);
        assertEquals(13, ws.f_wordIndex);
        // Status 0 before the word is solved and 1 afterward, so level 3 is open.
        assertEquals(0, bb_data2_Data.g_getLevelStatus(2));
        type(ws);
        pause(1500);
        assertTrue(ws.f_tileArea.f_unlockLabel.m_visible());
        assertEquals(1, bb_data2_Data.g_getLevelStatus(2));
        assertEquals(bb_data2_Data.g_points[1], bb_data2_Data.g_getCoinCount());
        game.tapNode(ws.f_tileArea.f_nextButton);
        // Next moves to word 17, the next unsolved word.
        assertEquals(17, ws.f_wordIndex);
        var ls = leave();
        checkTile(ls, 1, 17);
        checkTile(ls, 2, 0);
    }

    @Test
    public void leftWordAndSolvedWordsComeBackAfterRestart() throws Exception {
        var ws = open(levels(null), 0);
        closeRules(ws);
        type(ws);
        pause(1500);
        game.tapNode(ws.f_tileArea.f_nextButton);
        var pic = ws.f_picArea.f_picture;
        // Three reveal taps on word 1's picture take tapsLeft from 10 to 7.
        for (int i = 0; i < 3; i++, pause(700)) game.tapNode(outOfPlace(pic));
        String revealed = pic.f_revealed.m_ToJSONString(), shown = layout(pic);
        assertEquals(7, pic.f_tapsLeft);
        checkTile(leave(), 0, 1);

        // After the restart, the revealed set, the layout, the tap count and its label must all
        // come back for word 1.
        game.run("restart");
        var ls = play();
        checkTile(ls, 0, 1);
        ws = open(ls, 0);
        pic = ws.f_picArea.f_picture;
        assertEquals(1, ws.f_wordIndex);
        assertEquals(revealed, pic.f_revealed.m_ToJSONString());
        assertEquals(shown, layout(pic));
        assertEquals(7, pic.f_tapsLeft);
        assertEquals("7", ws.f_headerArea.f_tapsLabel.m_text());
    }

    @Test
    public void rulesReplayPaysNothingAndTheLastLevelAnnouncesNoUnlock() throws Exception {
        var ls = levels(() -> {
            solve(0, 20);
            for (int l = 1; l < 10; l++) bb_data2_Data.g_unlockLevel(l);
            // Words 0 to 18 of the last level are solved, so it opens at word 19.
            solve(9, 19);
        });
        var ws = open(ls, 9); // the list opens scrolled to the unfinished last level
        assertEquals(19, ws.f_wordIndex);
        type(ws);
        pause(1500);
        assertTrue(ws.f_tileArea.f_nextButton.m_visible());
        // Solving the last level shows Next but no unlock label.
        assertFalse(ws.f_tileArea.f_unlockLabel.m_visible());
        assertEquals(bb_data2_Data.g_points[9], bb_data2_Data.g_getCoinCount());

        ws = open(leave(), 0);
        closeRules(ws);
        type(ws);
        pause(1500);
        // Replaying a solved word in level 0 leaves the coin count unchanged.
        assertEquals(bb_data2_Data.g_points[9], bb_data2_Data.g_getCoinCount());
        game.tapNode(ws.f_tileArea.f_nextButton);
        // In a replay, Next goes to word 1 even though it is solved.
        assertEquals(1, ws.f_wordIndex); // a replay goes in order
    }

    private void pause(int ms) throws Exception {
        game.run("wait " + ms);
    }

    private bb_scene_levels_LevelScene levels(Runnable setup) throws Exception {
        // Made before setup runs, so that setup can write through bb_data2_Data; g_saveData() then
        // stores it before the list is entered.
        game = new GameDriver();
        game.run("tap 270 278");
        if (setup != null) {
            setup.run();
            bb_data2_Data.g_saveData();
        }
        return play();
    }

    private bb_scene_levels_LevelScene play() throws Exception {
        // Taps the title's play button and returns the level list scene.
        game.tapNode(scene(bb_scene_title_TitleScene.class).f_playButton);
        return scene(bb_scene_levels_LevelScene.class);
    }

    private bb_scene_word_WordScene open(bb_scene_levels_LevelScene ls, int level) throws Exception {
        // Taps the level's tile and waits 300 ms before fetching the word scene.
        game.tapNode(tile(ls, level));
        pause(300);
        return scene(bb_scene_word_WordScene.class);
    }

    private void closeRules(bb_scene_word_WordScene ws) throws Exception {
        // Fails unless the rules popup is showing; after OK and a 400 ms wait it must be hidden.
        assertTrue(ws.f_helpPopup.m_visible());
        game.tapNode(ws.f_helpPopup.f_okButton);
        pause(400);
        assertFalse(ws.f_helpPopup.m_visible());
    }

    private bb_scene_levels_LevelScene leave() throws Exception {
        game.run("back"); // and again if an ad came up, as it does when a proxy is left set in this JVM
        if (bb_director.bb_director_activeScene instanceof bb_scene_word_WordScene) game.run("back");
        return scene(bb_scene_levels_LevelScene.class);
    }

    private static bb_scene_levels_LevelTile tile(bb_scene_levels_LevelScene ls, int i) {
        // Casts the level list's tile at index i, counting from 0.
        return (bb_scene_levels_LevelTile) ls.f_levelList.f_tiles.m_Get(i);
    }

    private static bb_scene_word_Place slot(bb_scene_word_WordArea slots, int i) {
        return slots.f_places.m_Get(i);
    }

    /** Marks words 0..count-1 of a level solved, but for the ones left out. */
    private static void solve(int level, int count, int... left) {
        // Arrays.binarySearch needs `left` in ascending order; a negative result means word w is
        // not among the ones left out, so it is marked solved.
        for (int w = 0; w < count; w++) {
            if (Arrays.binarySearch(left, w) < 0) bb_data2_Data.g_updateWordStatus(level, w, 1, null, 0);
        }
    }

    /** An open level shows done/total, and the green part of its bar in proportion. */
    private static void checkTile(bb_scene_levels_LevelScene ls, int i, int done) {
        var t = tile(ls, i);
        assertFalse(t.f_isLocked);
        // For example, done 5 must read 5/20 and make the green bar a quarter of the green plus
        // orange width.
        assertEquals(done + "/20", t.f_countLabel.m_text());
        float green = bar(t, "bar_green.png"), orange = bar(t, "bar_orange.png");
        // Combined width over 100 shows that the bar is drawn at all.
        assertTrue(green + orange > 100);
        assertEquals(done / 20f, green / (green + orange), 0.01f);
    }

    private static float bar(bb_node2d_Node2d node, String image) {
        // Counts a node only if it is a visible Sprite whose image is the very object cached for
        // that file name.
        float w = node instanceof bb_sprite_Sprite && node.m_visible()
                && ((bb_sprite_Sprite) node).f_image == bb_imagemanager_ImageManager.g_getCached(image, 1) ? node.m_width() : 0;
        // Adds the matches found among all descendants, depth first.
        for (int i = 0; i < node.f_children.m_Size(); i++) w += bar(node.f_children.m_Get(i), image);
        return w;
    }

    private void type(bb_scene_word_WordScene ws) throws Exception {
        // Spaces are dropped; each letter goes to the first place, in order, whose visible tile
        // shows that letter.
        for (char c : ws.f_word.replace(" ", "").toCharArray()) {
            bb_scene_word_Place from = null;
            for (var p : ws.f_tileArea.f_places) {
                if (from == null && p.f_tile != null && p.f_tile.m_visible() && p.f_tile.f_letter.m_text().equals("" + c)) from = p;
            }
            game.tapNode(from);
        }
    }

    private static bb_scene_word_PicTile outOfPlace(bb_scene_word_Picture pic) {
        // Returns the first slice in f_picTiles order that is not at its home cell.
        int i = 0;
        while (pic.f_picTiles.m_Get(i).m_isHome()) i++;
        return pic.f_picTiles.m_Get(i);
    }

    /** Which slice each cell holds, and where it is drawn. */
    private static String layout(bb_scene_word_Picture pic) {
        StringBuilder sb = new StringBuilder();
        // Walks the cells row by row; with 7 slices a side, i = 9 is column 2, row 1.
        for (int i = 0; i < pic.f_sliceCount * pic.f_sliceCount; i++) {
            var t = pic.m_getTileAt(i % pic.f_sliceCount, i / pic.f_sliceCount);
            // Each entry is the home column and row, then "@", then the rounded x,y where the
            // slice is drawn.
            sb.append(t.f_homeCol).append(t.f_homeRow).append('@').append(Math.round(t.m_x())).append(',').append(Math.round(t.m_y())).append(' ');
        }
        return sb.toString();
    }

    private static int visibleStars(bb_scene_word_WordScene ws) {
        int n = 0;
        // Counts the visible Particle children of the scene, which the solve test reads as stars.
        for (int i = 0; i < ws.f_children.m_Size(); i++) n += ws.f_children.m_Get(i) instanceof bb_particles_Particle && ws.f_children.m_Get(i).m_visible() ? 1 : 0;
        return n;
    }
}
