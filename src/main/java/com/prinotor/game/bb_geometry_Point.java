/*
 * Declares a mutable 2D float point; g_new2 sets both coordinates and returns the same instance.
 */
package com.prinotor.game;

class bb_geometry_Point {
    float f_x = 0.0f;
    float f_y = 0.0f;

    public bb_geometry_Point g_new() {
        return this;
    }

    public bb_geometry_Point g_new2(float xpos, float ypos) {
        this.f_x = xpos;
        this.f_y = ypos;
        return this;
    }
}
