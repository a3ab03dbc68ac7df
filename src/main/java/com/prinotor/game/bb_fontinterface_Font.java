/*
 * Declares an empty interface that has no methods.
 */
package com.prinotor.game;

interface bb_fontinterface_Font {
}
