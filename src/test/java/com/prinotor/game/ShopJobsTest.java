/*
 * Plays the coin flows of a word level through GameDriver: the four hints in the help dialog, the
 * purchase dialog and its coin packs, the rate dialog after level 1's last word, and the ad dialog
 * shown on leaving a word. Each test goes through openLevel1, which launches the game, taps a
 * language and lets the test set coins and flags through the game's data code. It then saves that
 * state and opens level 1. Coins are checked in memory, on the header label and in the saved state
 * that saved() decodes from SharedPreferences. Billing failure and the ad server are switched on
 * only in the tests that need them.
 */
package com.prinotor.game;

import static com.prinotor.game.GameDriver.scene;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;

import com.googleplay.billing_v3.util.IabHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Hints, buying coins, rating and ads, played through MonkeyGame as Android starts it. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
    private GameDriver game;

    /** Billing and proxy settings are statics that outlive a test. */
    @Before
    @After
    public void resetStatics() {
        // failSetup makes the billing helper's setup fail. Clearing it before and after keeps it
        // to the one test that sets it.
        IabHelper.failSetup = false;
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    // ---- hints ----

    @Test
    public void helpFlagOffersFourHintsAndEachTakesItsCoinsSavedAtOnce() throws Exception {
        // 500 coins cover all three paid hints: 70 + 40 + 40 = 150.
        bb_scene_word_WordScene w = openLevel1(278, () -> bb_data2_Data.g_addCoins(500));
        bb_popup_PictureHelpDialog help = openHelp(w);
        // Each row gives a hint's title, its description and its price in coins. The fourth, skip,
        // is free.
        String[][] shown = {{"REMOVE", "extra letters", "70"}, {"REVEAL", "a letter", "40"}, {"OPEN", "more tiles", "40"}, {"SKIP", "this word", "free"}};
        for (int i = 0; i < 4; i++) {
            assertEquals(shown[i][0], help.f_buttons[i].f_bigLabel.m_text());
            assertEquals(shown[i][1], help.f_buttons[i].f_smallLabel.m_text());
            assertEquals(shown[i][2], help.f_buttons[i].f_coinsLabel.m_text());
        }

        // REMOVE costs 70 (500 - 70 = 430). Afterwards a tile must be visible exactly when its
        // f_index is not negative, so tiles with no place in the word are hidden.
        pick(help, 0);
        assertCoins(w, 430);
        for (bb_scene_word_Place p : w.f_tileArea.f_places) {
            assertEquals(p.f_tile.f_index >= 0, p.f_tile.m_visible());
        }

        // REVEAL costs 40 (430 - 40 = 390). It puts exactly one tile on the word, in the place
        // whose position equals that tile's f_index.
        pick(openHelp(w), 1);
        assertCoins(w, 390);
        int placed = 0;
        for (int k = 0; k < w.f_wordArea.f_places.m_Size(); k++) {
            bb_scene_word_Tile t = w.f_wordArea.f_places.m_Get(k).f_tile;
            if (t != null) {
                assertEquals(k, t.f_index);
                placed++;
            }
        }
        assertEquals(1, placed);

        // OPEN costs 40 (390 - 40 = 350). It raises the picture's taps left to 30, which shows on
        // the header and is saved at once as tl under the first word.
        pick(openHelp(w), 2);
        assertCoins(w, 350);
        assertEquals(10 + 2 * 10, w.f_picArea.f_picture.f_tapsLeft);
        assertEquals("30", w.f_headerArea.f_tapsLabel.m_text());
        assertEquals(30, savedWord(0).m_GetItem3("tl", -1));

        // SKIP takes no coins and moves to the second of 20 words, index 1.
        pick(openHelp(w), 3);
        assertCoins(w, 350);
        assertEquals(1, w.f_wordIndex);
        assertEquals("word 2 of 20", w.f_headerArea.f_wordLabel.m_text());
    }

    @Test
    public void shortOfCoinsEachPaidHintOpensThePurchaseDialogWithFourPacks() throws Exception {
        // 39 coins are one short of the cheapest paid hints at 40. So each of the three paid hints
        // opens the purchase dialog and takes nothing.
        bb_scene_word_WordScene w = openLevel1(278, () -> bb_data2_Data.g_addCoins(39));
        for (int i = 0; i < 3; i++) {
            pick(openHelp(w), i);
            assertTrue("hint " + i, w.f_purchaseDialog.m_visible());
            assertCoins(w, 39);
            // The first two dialogs are closed so the next hint can be picked. The third stays
            // open for the pack checks below.
            if (i < 2) {
                game.tapNode(w.f_purchaseDialog.f_exitButton);
                game.run("wait 1000");
            }
        }
        String[][] packs = {{"SOME COINS", "0.99", "300"}, {"MORE COINS", "2.99", "1500"}, {"MANY COINS", "4.99", "5000"}, {"FORTUNE", "9.99", "50000"}};
        for (int i = 0; i < 4; i++) {
            bb_popup_MenuButtonWithCoins b = w.f_purchaseDialog.f_buttons[i];
            assertEquals(packs[i][0], b.f_bigLabel.m_text());
            assertEquals("for " + packs[i][1], b.f_smallLabel.m_text());
            assertEquals(packs[i][2], b.f_coinsLabel.m_text());
        }
    }

    // ---- buying coins ----

    @Test
    public void unpaidPickLeavesCoinsAndPaidPickAddsThePackWithSuccess() throws Exception {
        bb_scene_word_WordScene w = openLevel1(278, () -> { });
        pick(openHelp(w), 0);
        // No purchase was queued, so picking a pack adds no coins and shows no message, and the
        // help button is back.
        game.tapNode(w.f_purchaseDialog.f_buttons[3]);
        game.run("wait 1000");
        assertCoins(w, 0);
        assertFalse(w.f_msgPopup != null && w.f_msgPopup.m_visible());
        assertTrue(w.f_headerArea.f_helpButton.m_visible());

        pick(openHelp(w), 0);
        // Queues a purchase for the billing helper to hand back, so the next pack picked goes
        // through. Pack 1 adds 1500 to 0.
        IabHelper.deliverNextPurchase();
        game.tapNode(w.f_purchaseDialog.f_buttons[1]);
        game.run("wait 1000");
        assertCoins(w, 1500);
        assertTrue(w.f_msgPopup.m_visible());
        assertEquals("SUCCESS", w.f_msgPopup.f_headerLabel.m_text());
        // OK brings the help dialog back, so the new coins can be spent on the word
        game.tapNode(w.f_msgPopup.f_okButton);
        game.run("wait 400");
        assertTrue(w.f_helpDialog.m_visible());
    }

    @Test
    public void withoutBillingAPickSaysInAppPurchasesAreDisabled() throws Exception {
        // With billing setup made to fail, picking a pack shows a LOCKED message instead of
        // buying.
        IabHelper.failSetup = true;
        bb_scene_word_WordScene w = openLevel1(278, () -> { });
        pick(openHelp(w), 0);
        game.tapNode(w.f_purchaseDialog.f_buttons[0]);
        game.run("wait 400");
        assertTrue(w.f_msgPopup.m_visible());
        assertEquals("LOCKED", w.f_msgPopup.f_headerLabel.m_text());
        assertEquals("In-app purchases are disabled", w.f_msgPopup.f_helpLabel.m_text());
        assertCoins(w, 0);
    }

    // ---- rating ----

    @Test
    public void rateAfterTheLastWordGives100CoinsRecordsItAndOpensTheStore() throws Exception {
        // With the coin offer on, rating after the last word adds 100 to the 5 coins won for that
        // word. It saves c as 105 and r as true, opens the store page and returns to the level
        // list.
        bb_scene_word_WordScene w = finishLevel1(false, true);
        game.tapNode(w.f_rateUsDialog.f_buttons[0]);
        game.run("wait 400");
        assertEquals(5 + 100, bb_data2_Data.g_getCoinCount());
        assertEquals(5 + 100, saved().m_GetItem3("c", 0));
        assertTrue(saved().m_GetItem5("r", false));
        assertStorePage("market://details?id=com.prinotor.game");
        scene(bb_scene_levels_LevelScene.class);
    }

    @Test
    public void closeOnTheRateDialogLeavesWithoutRating() throws Exception {
        // The second rate button closes without rating. Coins stay at 5, rated stays false and no
        // activity is started.
        bb_scene_word_WordScene w = finishLevel1(false, false);
        game.tapNode(w.f_rateUsDialog.f_buttons[1]);
        game.run("wait 400");
        assertEquals(5, bb_data2_Data.g_getCoinCount());
        assertFalse(bb_data2_Data.g_hasRated());
        assertNull(shadowOf(MonkeyGame.activity).getNextStartedActivity());
        scene(bb_scene_levels_LevelScene.class);
    }

    // ---- ads ----

    @Test
    public void installOnTheAdAddsItsBonusAndOpensItsStorePage() throws Exception {
        // Tapping at y 278 picks the first language, so the ad texts are in English.
        bb_scene_word_WordScene w = openLevel1WithAds(278);
        bb_popup_AdDialog ad = leaveForAd(w);
        assertEquals("NEW PHOTO PUZZLE", ad.f_headerLabel.m_text());
        assertTrue(adText(ad), adText(ad).startsWith("Slide the tiles back into place"));
        // The ad text ends with a line giving its coin bonus, which the download button below
        // adds.
        assertTrue(adText(ad), adText(ad).endsWith("\nBONUS: 50 coins"));
        game.tapNode(ad.f_downloadButton);
        game.run("wait 400");
        assertEquals(50, bb_data2_Data.g_getCoinCount());
        assertEquals(50, saved().m_GetItem3("c", 0));
        assertStorePage("market://details?id=com.prinotor.photopuzzle");
        scene(bb_scene_levels_LevelScene.class);
        // an installed ad is not offered again, so its bonus cannot be taken twice
        assertEquals("NUMBER CROSSWORD", leaveForAd(reopenLevel1()).f_headerLabel.m_text());
    }

    @Test
    public void remindMeLaterSnoozesTheAdAndLeaves() throws Exception {
        // Tapping at y 379 picks the second language button, so the ad texts are in French.
        bb_scene_word_WordScene w = openLevel1WithAds(379);
        bb_popup_AdDialog ad = leaveForAd(w);
        assertEquals("NOUVEAU PUZZLE PHOTO", ad.f_headerLabel.m_text());
        // The pause button snoozes the ad, with no coins and no store page, and returns to the
        // level list.
        game.tapNode(ad.f_pauseButton);
        game.run("wait 400");
        assertEquals(0, bb_data2_Data.g_getCoinCount());
        assertNull(shadowOf(MonkeyGame.activity).getNextStartedActivity());
        scene(bb_scene_levels_LevelScene.class);
        // the snoozed ad gives way to the next best one
        assertEquals("MOTS CROISÉS DE CHIFFRES", leaveForAd(reopenLevel1()).f_headerLabel.m_text());
    }

    @Test
    public void anAdEntryThatIsNotAnObjectIsPassedOver() throws Exception {
        bb_scene_word_WordScene w = openLevel1(278, () -> { });
        // The list's first entry is a string, not an object. Parsing passes over it, and the
        // object after it becomes the ad shown.
        bb_.bb__adManager.m_parseData("{\"ads\":[\"soon\",{\"adId\":\"a1\",\"appId\":\"com.example.a1\",\"priority\":1,\"title_0\":\"AD ONE\",\"text_0\":\"Play it.\"}]}");
        assertEquals("AD ONE", leaveForAd(w).f_headerLabel.m_text());
    }

    // ---- rules these jobs rest on ----

    @Test
    public void aPlayerWhoHasRatedIsNotAskedAgain() throws Exception {
        // finishLevel1 already checks that no rate dialog appears for a player who has rated. Here
        // the test checks that nothing else happens either: coins stay at 5 and no activity
        // starts.
        finishLevel1(true, false);
        scene(bb_scene_levels_LevelScene.class);
        assertEquals(5, bb_data2_Data.g_getCoinCount());
        assertNull(shadowOf(MonkeyGame.activity).getNextStartedActivity());
    }

    // ---- helpers ----

    /** Launches, picks the language at (270, langY), sets state through the game's data code and saves it, opens level 1. */
    private bb_scene_word_WordScene openLevel1(int langY, Runnable state) throws Exception {
        // A fresh driver is made on each call. The state runnable runs after the language tap, and
        // g_saveData stores its changes before level play begins.
        game = new GameDriver();
        game.run("tap 270 " + langY);
        state.run();
        bb_data2_Data.g_saveData();
        game.run("tap 270 400");
        return reopenLevel1();
    }

    private bb_scene_word_WordScene reopenLevel1() throws Exception {
        game.run("wait 300");
        // The tap at (270, 140) must open a word scene of level 1, which scene() then checks for.
        game.run("tap 270 140");
        game.run("wait 400");
        bb_scene_word_WordScene w = scene(bb_scene_word_WordScene.class);
        // The first-time help popup is dismissed only when it is showing.
        if (w.f_helpPopup != null && w.f_helpPopup.m_visible()) {
            game.tapNode(w.f_helpPopup.f_okButton);
        }
        game.run("wait 3800"); // the help flag comes out 3 s after a word starts
        return w;
    }

    private bb_scene_word_WordScene openLevel1WithAds(int langY) throws Exception {
        // Starts the ad server before launch so the game can fetch ad data.
        GameDriver.startAdServer();
        bb_scene_word_WordScene w = openLevel1(langY, () -> { });
        // Loading is not tied to game time, so each round sleeps 20 ms of real time and advances
        // 100 ms of game time. This repeats for up to 100 rounds, until the ad manager reports
        // ready.
        for (int i = 0; i < 100 && !bb_.bb__adManager.f_isReady; i++) {
            Thread.sleep(20);
            game.run("wait 100");
        }
        assertTrue("ad data from the ad server", bb_.bb__adManager.f_isReady);
        return w;
    }

    /**
     * Solves the last word of level 1 (the 19 before it solved) by tapping its letters in order,
     * then NEXT; coinRating stands for the ad data's flag that offers coins for a rating.
     */
    private bb_scene_word_WordScene finishLevel1(boolean rated, boolean coinRating) throws Exception {
        // Marking words 0 to 18 as solved makes level 1 open on index 19, the last of its 20
        // words.
        bb_scene_word_WordScene w = openLevel1(278, () -> {
            bb_.bb__canUseCoinsForRating = coinRating;
            for (int i = 0; i < 19; i++) {
                bb_data2_Data.g_updateWordStatus(0, i, 1, null, 0);
            }
            if (rated) {
                bb_data2_Data.g_setRated(true);
            }
        });
        assertEquals(19, w.f_wordIndex);
        // For each position k of the word without spaces, taps the place holding the tile whose
        // f_index is k, so the letters go in in order.
        for (int k = 0; k < w.f_wordArea.f_wordNoSpaces.length(); k++) {
            for (bb_scene_word_Place p : w.f_tileArea.f_places) {
                if (p.f_tile != null && p.f_tile.f_index == k) {
                    game.tapNode(p);
                    break;
                }
            }
        }
        // 1500 ms lets the tiles land, and the solved word earns the 5 coins checked next.
        game.run("wait 1500");
        assertEquals(5, bb_data2_Data.g_getCoinCount());
        game.tapNode(w.f_tileArea.f_nextButton);
        game.run("wait 400");
        // The rate dialog must show only for a player who has not rated.
        assertEquals(!rated, w.f_rateUsDialog != null && w.f_rateUsDialog.m_visible());
        return w;
    }

    private bb_popup_PictureHelpDialog openHelp(bb_scene_word_WordScene w) throws Exception {
        // Waits 800 ms before tapping the help button, then 300 ms for the dialog to open.
        game.run("wait 800");
        game.tapNode(w.f_headerArea.f_helpButton);
        game.run("wait 300");
        assertTrue(w.f_helpDialog.m_visible());
        return w.f_helpDialog;
    }

    private void pick(bb_popup_PictureHelpDialog help, int index) throws Exception {
        game.tapNode(help.f_buttons[index]);
        game.run("wait 400");
    }

    private bb_popup_AdDialog leaveForAd(bb_scene_word_WordScene w) throws Exception {
        // Exit in the word header must show the ad dialog rather than leaving at once.
        game.tapNode(w.f_headerArea.f_exitButton);
        game.run("wait 400");
        assertTrue(w.f_adDialog.m_visible());
        return w.f_adDialog;
    }

    private static String adText(bb_popup_AdDialog ad) {
        // The ad's text is taken as the first Label child that is not the pause button.
        for (int i = 0; i < ad.f_children.m_Size(); i++) {
            bb_node2d_Node2d n = ad.f_children.m_Get(i);
            if (n instanceof bb_label_Label && n != ad.f_pauseButton) {
                return ((bb_label_Label) n).m_text();
            }
        }
        return null;
    }

    /** Coins in memory, on the header counter and in the saved state. */
    private void assertCoins(bb_scene_word_WordScene w, int coins) {
        assertEquals(coins, bb_data2_Data.g_getCoinCount());
        assertEquals(String.valueOf(coins), w.f_headerArea.f_coinCounter.f_counter.m_text());
        assertEquals(coins, saved().m_GetItem3("c", 0));
    }

    private static void assertStorePage(String uri) {
        // The store page is expected as an ACTION_VIEW intent, checked by its data URI.
        Intent intent = shadowOf(MonkeyGame.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals(uri, intent.getDataString());
    }

    /** The game's saved data as stored in SharedPreferences, decoded by the game's own code. */
    private static bb_jsondata_JSONObject saved() {
        // The state string under key state in the monkey preferences is JSON. Its data field is
        // Base64 text, which is Base64-decoded, XOR-decoded with the game's cipher and parsed as
        // JSON again.
        String state = MonkeyGame.activity.getSharedPreferences("monkey", Context.MODE_PRIVATE).getString("state", "");
        String data = ((bb_jsondata_JSONObject) bb_jsondata_JSONData.g_ReadJSON(state)).m_GetItem2("data", "");
        String json = bb_std_lang.fromChars(bb_encoders_XORCipher.g_decode(bb_encoders_Base64.g_decode(data)));
        return (bb_jsondata_JSONObject) bb_jsondata_JSONData.g_ReadJSON(json);
    }

    private static bb_jsondata_JSONObject savedWord(int index) {
        // lp_0 holds language 0's progress. Each word's entry is keyed w_ plus that word's value
        // in g_words[0].
        return (bb_jsondata_JSONObject) ((bb_jsondata_JSONObject) saved().m_GetItem("lp_0")).m_GetItem("w_" + bb_data2_Data.g_words[0][index]);
    }
}
