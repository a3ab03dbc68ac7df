/*
 * Stores a 2D affine transform as two basis columns (ix, iy) and (jx, jy) plus a translation (tx,
 * ty), starting as the identity. Translate, scale and rotate each build a simple matrix and pass
 * it to m_transform, which multiplies it onto the right of the current one. m_transformX and
 * m_transformY then map points through the combined result.
 */
package com.prinotor.game;

class bb_geometry_Matrix {
    float f__ix = 1.0f;
    float f__iy = 0.0f;
    float f__jx = 0.0f;
    float f__jy = 1.0f;
    float f__tx = 0.0f;
    float f__ty = 0.0f;

    public bb_geometry_Matrix g_new() {
        m_setIdentity();
        return this;
    }

    /**
     * The array must hold at least six values in the order ix, iy, jx, jy, tx, ty.
     */
    public bb_geometry_Matrix g_new2(float[] m) {
        m_setMatrix(m[0], m[1], m[2], m[3], m[4], m[5]);
        return this;
    }

    public bb_geometry_Matrix g_new3(float ix, float iy, float jx, float jy, float tx, float ty) {
        m_setMatrix(ix, iy, jx, jy, tx, ty);
        return this;
    }

    public int m_setMatrix(float ix, float iy, float jx, float jy, float tx, float ty) {
        this.f__ix = ix;
        this.f__iy = iy;
        this.f__jx = jx;
        this.f__jy = jy;
        this.f__tx = tx;
        this.f__ty = ty;
        return 0;
    }

    public int m_setMatrix2(float[] m) {
        m_setMatrix(m[0], m[1], m[2], m[3], m[4], m[5]);
        return 0;
    }

    public int m_setIdentity() {
        m_setMatrix(1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 0.0f);
        return 0;
    }

    public int m_translate(float x, float y) {
        m_transform(1.0f, 0.0f, 0.0f, 1.0f, x, y);
        return 0;
    }

    public int m_scale(float x, float y) {
        m_transform(x, 0.0f, 0.0f, y, 0.0f, 0.0f);
        return 0;
    }

    public int m_rotate(float angle) {
        // The angle is in degrees and is converted with D2R; the matrix passed on has columns
        // (cos, -sin) and (sin, cos).
        m_transform((float) Math.cos(bb_std_lang.D2R * angle), -((float) Math.sin(bb_std_lang.D2R * angle)), (float) Math.sin(bb_std_lang.D2R * angle), (float) Math.cos(bb_std_lang.D2R * angle), 0.0f, 0.0f);
        return 0;
    }

    public int m_transform(float ix, float iy, float jx, float jy, float tx, float ty) {
        // Multiplies the current matrix by the given one, so the given transform acts on points
        // first. For example, translate(10,0) followed by scale(2,2) maps (1,0) to (2,0) and then
        // to (12,0).
        m_setMatrix((this.f__ix * ix) + (this.f__jx * iy), (this.f__iy * ix) + (this.f__jy * iy), (this.f__ix * jx) + (this.f__jx * jy), (this.f__iy * jx) + (this.f__jy * jy), ((this.f__ix * tx) + (this.f__jx * ty)) + this.f__tx, ((this.f__iy * tx) + (this.f__jy * ty)) + this.f__ty);
        return 0;
    }

    public int m_transformX(float x, float y) {
        // The cast truncates toward zero, so 2.7 becomes 2 and -2.7 becomes -2; m_transformY does
        // the same.
        return (int) ((this.f__ix * x) + (this.f__jx * y) + this.f__tx);
    }

    public int m_transformY(float x, float y) {
        return (int) ((this.f__iy * x) + (this.f__jy * y) + this.f__ty);
    }
}
