/*
 * Empty class holding nothing but a package-private no-argument constructor.
 */
package com.prinotor.game;

class bb_monkey {
    bb_monkey() {
    }
}
