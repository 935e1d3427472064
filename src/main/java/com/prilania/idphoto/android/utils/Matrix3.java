/*
 * Copies the nine floats both on the way in and on the way out, so callers cannot change a
 * Matrix3, and inverts them as the adjugate divided by the determinant.
 */
package com.prilania.idphoto.android.utils;

/**
 * A 3×3 matrix in the row-major order of android.graphics.Matrix.getValues().
 */
public class Matrix3 {

    private final float[] m;

    public Matrix3(float[] values) {
        m = values.clone();
    }

    public Matrix3 inverseMatrix() {
        // Expanded along the first row. A singular matrix gives det 0, and float division then
        // fills the result with infinities or NaN instead of throwing.
        float det = m[0] * (m[4] * m[8] - m[5] * m[7]) - m[1] * (m[3] * m[8] - m[5] * m[6])
                + m[2] * (m[3] * m[7] - m[4] * m[6]);
        float[] adjugate = {
                m[4] * m[8] - m[5] * m[7], m[2] * m[7] - m[1] * m[8], m[1] * m[5] - m[2] * m[4],
                m[5] * m[6] - m[3] * m[8], m[0] * m[8] - m[2] * m[6], m[2] * m[3] - m[0] * m[5],
                m[3] * m[7] - m[4] * m[6], m[1] * m[6] - m[0] * m[7], m[0] * m[4] - m[1] * m[3]};
        for (int i = 0; i < 9; i++) {
            adjugate[i] /= det;
        }
        return new Matrix3(adjugate);
    }

    public float[] getValues() {
        return m.clone();
    }
}
