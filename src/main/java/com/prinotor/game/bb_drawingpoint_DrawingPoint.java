/*
 * Declares a class holding x and y float coordinates, starting at zero.
 */
package com.prinotor.game;

class bb_drawingpoint_DrawingPoint {
    float f_x = 0.0f;
    float f_y = 0.0f;

    public bb_drawingpoint_DrawingPoint g_new() {
        return this;
    }
}
