/*
 * Evaluates a curve by mapping the value to x, summing an 11-term Chebyshev series from
 * PageCurl.polynomial_coeffs with Clenshaw's recurrence, and scaling by sqrt(1 - value).
 */
package com.welrania.app.feature.learning;

import a.a_2;

public final class PolynomialCurve {
    public static final double warpValue(PolynomialCurve polynomialCurve, double value) {
        if (value >= 0.999999d) {
            return 0.0d;
        }
        double clamp = a_2.i(value, 0.14d, 0.999999d);
        PolynomialCurve spline = PageCurl.shapePolynomial;
        // Maps 0.035 to 0 and 1.0 to 2, so x = scaled - 1 lies near [-1, 1]. For example, 0.5175
        // gives scaled 1 and x 0.
        double scaled = ((clamp - 0.035d) * 2.0d) / 0.965d;
        double x = scaled - 1.0d;
        // Clenshaw recurrence over the Chebyshev coefficients.
        double current = 0.0d;
        double previous = 0.0d;
        for (int index = 10; index > 0; index--) {
            double next = ((x * 2.0d) * current) - previous + PageCurl.polynomial_coeffs[index];
            previous = current;
            current = next;
        }
        // The last Clenshaw step multiplies by x, not 2x, for coefficient 0. The max keeps the
        // root argument non-negative.
        return Math.sqrt(Math.max(0.0d, 1.0d - clamp)) * ((x * current) - previous + PageCurl.polynomial_coeffs[0]);
    }
}
