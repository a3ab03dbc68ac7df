/*
 * Declares an empty abstract class that has no members and cannot be instantiated.
 */
package com.prinotor.game;

abstract class bb_edrawmode_eDrawMode {
}
