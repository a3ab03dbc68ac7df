/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.prinotor.game;

class bb_purchaseobserver {
}
