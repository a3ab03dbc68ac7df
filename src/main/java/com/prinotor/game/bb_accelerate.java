/*
 * Empty class that declares only its name, with no members.
 */
package com.prinotor.game;

class bb_accelerate{
}
