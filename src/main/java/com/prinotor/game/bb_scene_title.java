/*
 * Declares an empty class with no fields or methods.
 */
package com.prinotor.game;

class bb_scene_title{
}
