/*
 * Both helpers go through BigDecimal.valueOf, which keeps a double's shortest decimal form, so
 * mul(0.1, 3, 2) gives 0.3 where 0.1 * 3 gives 0.30000000000000004.
 */
package com.prilania.idphoto.android.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Exact decimal arithmetic, rounded half-up to scale places.
 */
public class MathUtil {

    public static double mul(double v1, double v2, int scale) {
        return BigDecimal.valueOf(v1).multiply(BigDecimal.valueOf(v2)).setScale(scale, RoundingMode.HALF_UP).doubleValue();
    }

    public static double div(double v1, double v2, int scale) {
        // A zero v2 throws ArithmeticException.
        return BigDecimal.valueOf(v1).divide(BigDecimal.valueOf(v2), scale, RoundingMode.HALF_UP).doubleValue();
    }
}
