/*
 * Declares an empty class that has no fields or methods.
 */
package com.prinotor.game;

class bb_edrawalign {
}
