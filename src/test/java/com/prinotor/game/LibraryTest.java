/*
 * Tests the game's own library classes directly, without an Android runner: JSON writing and
 * parsing, an ordered string map, a growable node list, the tween curves, and timer actions on a
 * node. Some of these classes keep their settings in statics, such as the Unicode escape flag and
 * the tween parameters, so each test sets the ones it depends on first. The timer tests move time
 * only through Node2d.m_update, so every firing count follows from the milliseconds passed in.
 */
package com.prinotor.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

/**
 * Plain JUnit checks of the library classes: JSON, map, list, tweening and timer.
 */
public class LibraryTest {

    @Test
    public void jsonWrittenReadsBackEqualAndBadTextFails() {
        bb_jsondata_JSONData.g_escapeUnicode = true;
        // Holds a quote, a backslash, a newline and a non-ASCII letter, so the round trip covers
        // each escape the writer must produce.
        String text = "say \"hi\" \\ back\nnext é";
        bb_jsondata_JSONObject inner = new bb_jsondata_JSONObject().g_new();
        inner.m_AddPrim4("s", text);
        inner.m_AddPrim("b", true);
        bb_jsondata_JSONArray array = new bb_jsondata_JSONArray().g_new();
        array.m_AddPrim6(3);
        array.m_AddPrim6(-7);
        bb_jsondata_JSONObject root = new bb_jsondata_JSONObject().g_new();
        root.m_AddItem("o", inner);
        root.m_AddItem("a", array);
        root.m_AddPrim2("n", 42);

        String json = root.m_ToJSONString();
        assertTrue(json, json.contains("\\u00e9") && !json.contains("é"));
        bb_jsondata_JSONObject back = (bb_jsondata_JSONObject) bb_jsondata_JSONData.g_ReadJSON(json);
        // Reading the written text and writing it again must give the same string, which also
        // shows that the object's key order survives the trip.
        assertEquals(json, back.m_ToJSONString());
        assertEquals(text, ((bb_jsondata_JSONObject) back.m_GetItem("o")).m_GetItem2("s", ""));
        // m_GetItem3 returns the stored int, or the given default when the key is absent, as the 5
        // for "missing" shows.
        assertEquals(42, back.m_GetItem3("n", 0));
        assertEquals(5, back.m_GetItem3("missing", 5));

        bb_jsondata_JSONDataItem spaced = bb_jsondata_JSONData.g_ReadJSON(" {\"x\" : [ 1.5e1, null, false, \"\\u0041\\/\" ] }\n");
        assertEquals("{\"x\":[15.0,null,false,\"A/\"]}", spaced.m_ToJSONString());

        // Parse errors do not throw. Each bad text yields an item whose f_dataType is -1: empty
        // input, an unclosed brace, a trailing comma, a missing colon, a partial literal, an
        // unclosed string, text after the value, a leading zero, single quotes or an unknown
        // escape.
        for (String bad : new String[] {"", "{", "[1,]", "{\"a\" 1}", "tru", "\"abc", "1 2", "01", "{'a':1}", "\"\\x\""}) {
            assertEquals(bad, -1, bb_jsondata_JSONData.g_ReadJSON(bad).f_dataType);
        }
    }

    @Test
    public void mapKeepsKeyOrderThroughReplaceAndRemove() {
        bb_map_StringMap map = new bb_map_StringMap().g_new();
        for (int i = 0; i < 100; i++) {
            // 37 and 100 share no factor, so i*37 % 100 visits every key from 0 to 99 exactly
            // once, in scrambled order. Each m_Set therefore adds a new key and returns true.
            int k = (i * 37) % 100;
            assertTrue(map.m_Set(String.format("k%02d", k), new bb_jsondata_JSONInteger().g_new(k)));
        }
        // Setting an existing key replaces its value and returns false.
        assertFalse(map.m_Set("k05", new bb_jsondata_JSONInteger().g_new(-5)));
        for (int k = 0; k < 100; k += 2) {
            // Removes the 50 even keys. The second removal of k00 below then returns false.
            assertTrue(map.m_Remove(String.format("k%02d", k)));
        }
        assertFalse(map.m_Remove("k00"));

        // Lists the odd keys in ascending order. The %02d padding makes string order match number
        // order, so k05 sits between k03 and k07 with its replaced value -5.
        StringBuilder expected = new StringBuilder();
        for (int k = 1; k < 100; k += 2) {
            expected.append(String.format("k%02d=%d,", k, k == 5 ? -5 : k));
        }
        StringBuilder actual = new StringBuilder();
        // The enumerator walks nodes in key order, not in the scrambled insertion order.
        bb_map_NodeEnumerator nodes = map.m_ObjectEnumerator();
        while (nodes.m_HasNext()) {
            bb_map_Node node = nodes.m_NextObject();
            actual.append(node.f_key).append('=').append(node.f_value.m_ToInt()).append(',');
        }
        assertEquals(expected.toString(), actual.toString());
    }

    @Test
    public void listGrowsRemovesAndChecksRange() {
        bb_collections_ArrayList4 list = new bb_collections_ArrayList4().g_new();
        bb_node2d_Node2d[] nodes = new bb_node2d_Node2d[25];
        for (int i = 0; i < nodes.length; i++) {
            nodes[i] = new bb_node2d_Node2d();
            list.m_Add2(nodes[i]);
        }
        assertTrue(list.m_Remove3(nodes[3]));
        // Removing nodes[3] shifts later items left, so index 3 now holds nodes[4], which
        // m_RemoveAt returns.
        assertSame(nodes[4], list.m_RemoveAt(3));
        // After this the list has 25 - 2 + 1 = 24 items: nodes[4], nodes[0], nodes[1], nodes[2],
        // then nodes[5] to nodes[24]. So index 4 is nodes[5] and index 23 is nodes[24].
        list.m_Insert(0, nodes[4]);
        assertEquals(24, list.m_Size());
        assertEquals(-1, list.m_IndexOf(nodes[3]));
        assertSame(nodes[4], list.m_Get(0));
        assertSame(nodes[5], list.m_Get(4));
        assertSame(nodes[24], list.m_Get(23));
        try {
            // Index 24 equals the size, one past the last item, and must raise
            // IllegalStateException.
            list.m_Get(24);
            fail("index past the size was accepted");
        } catch (IllegalStateException expected) {
            // range check
        }
    }

    @Test
    public void tweensStartAndEndOnTheirValues() {
        // The tween parameters are shared statics, so they are pinned, and the initialized flag
        // cleared, before any curve is evaluated.
        bb_tweening.bb_tweening_Bounce = 1.70158f;
        bb_tweening.bb_tweening_Power = 1.0f;
        bb_tweening.bb_tweening_Amplitude = 1.0f;
        bb_tweening.bb_tweening_initialized = false;
        // Each of the 31 curve types runs from 10 by a change of 5 over 400 ms. Time 0 must give
        // 10 within 1e-4, while time 400 and any later time such as 900 must give exactly 15.
        for (int type = 0; type < 31; type++) {
            assertEquals("type " + type, 10.0f, bb_tweening.bb_tweening_Tweening(type, 0, 10.0f, 5.0f, 400), 1e-4f);
            assertEquals("type " + type, 15.0f, bb_tweening.bb_tweening_Tweening(type, 400, 10.0f, 5.0f, 400), 0.0f);
            assertEquals("type " + type, 15.0f, bb_tweening.bb_tweening_Tweening(type, 900, 10.0f, 5.0f, 400), 0.0f);
        }
        // Back-out (23) overshoots the end, back-in (22) first dips below the start.
        assertTrue(bb_tweening.bb_tweening_Tweening(23, 300, 10.0f, 5.0f, 400) > 15.0f);
        assertTrue(bb_tweening.bb_tweening_Tweening(22, 100, 10.0f, 5.0f, 400) < 10.0f);
    }

    /**
     * Counts m_onActionComplete calls so the tests can check how often a timer fired.
     */
    static class Counter implements bb_action_IActionCallback {
        int calls;

        public void m_onActionComplete(bb_action_Action action, bb_node2d_Node2d node) {
            calls++;
        }
    }

    @Test
    public void timersFireOnceOrRepeat() {
        Counter onceCalls = new Counter();
        Counter repeatCalls = new Counter();
        bb_timer_TimerAction once = new bb_timer_TimerAction().g_new(100, 0, onceCalls, false);
        bb_node2d_Node2d node = new bb_node2d_Node2d().g_new();
        node.m_addAction(once);
        node.m_addAction(new bb_timer_TimerAction().g_new(100, 0, repeatCalls, true));
        // Ten updates of 50 ms make 500 ms. The one-shot timer fires once and leaves the node,
        // while the repeating one fires 500 / 100 = 5 times and stays, so one action remains.
        for (int i = 0; i < 10; i++) {
            node.m_update(50);
        }
        assertEquals(1, onceCalls.calls);
        assertEquals(5, repeatCalls.calls);
        assertEquals(1, node.f__actions.m_Size());

        // After m_reset and re-adding, the one-shot timer counts from zero again. The first 50 ms
        // is not enough, and the second reaches its 100 ms period, so it fires a second time.
        once.m_reset();
        node.m_addAction(once);
        node.m_update(50);
        assertEquals(1, onceCalls.calls);
        node.m_update(50);
        assertEquals(2, onceCalls.calls);

        // A timer taken off and put back from inside an update pass, as WordArea.m_blinkBar does,
        // stays on the node once and keeps firing once per period.
        Counter blinkCalls = new Counter();
        bb_timer_TimerAction blink = new bb_timer_TimerAction().g_new(100, 0, blinkCalls, true);
        bb_node2d_Node2d bar = new bb_node2d_Node2d().g_new();
        bar.m_addAction(blink);
        // This 50 ms one-shot timer removes blink, resets it and adds it back from inside its own
        // callback, so the node's action list changes during an update pass.
        bar.m_addAction(new bb_timer_TimerAction().g_new(50, 0, (action, n) -> {
            bar.m_removeAction(blink);
            blink.m_reset();
            bar.m_addAction(blink);
        }, false));
        bar.m_update(50);
        // After 50 ms the one-shot timer is gone and blink is on the list once, not twice.
        assertEquals(1, bar.f__actions.m_Size());
        // blink restarted at 50 ms, so the next 100 ms fires it exactly once.
        bar.m_update(100);
        assertEquals(1, blinkCalls.calls);
    }
}
