/*
 * Empty class with no members, holding no state or behavior.
 */
package com.prinotor.game;

class bb_popup{
}
