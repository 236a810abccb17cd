/*
 * Simulates one page turning as a curve of 65 points, driven either by drag input or by a timed
 * animation. beginDrag starts a DRAG, and updateDrag maps finger depth to a press shape through
 * applyPress or a turn shape through applyTurn. advancePage steps the PRESS, TURN, UNTURN and
 * REVERT states in slices of at most passTime seconds, until TURN or REVERT ends in COMPLETED.
 * Both shape methods feed buildCurve, which rebuilds curvePoints by integrating the tangent angle
 * from curveAngle and records curvature and motion figures measured against the previous frame.
 * writeMesh copies the points out with depth scaling, monotonic x runs and shadow values.
 */
package com.welrania.app.feature.learning;

public final class PageCurl {

    public static final PolynomialCurve shapePolynomial = new PolynomialCurve();

    public static final double polynomial_coeffs[] = {
        2.1667709839070377,
        -0.18629174453685354,
        0.02265270180455248,
        -0.0037165828681793253,
        0.0007038952663799921,
        -0.00014500246546194032,
        3.1566578791633e-05,
        -7.135535298704449e-06,
        1.6623788064225635e-06,
        -3.841457726910674e-07,
        9.309814723863693e-08,
    };

    /**
     * π minus the warped value at the minimum page fraction 0.14, less a 0.015 margin, and never
     * below zero.
     */
    public static final double maxAngle = Math.max(0.0,
            3.141592653589793 - PolynomialCurve.warpValue(shapePolynomial, 0.14) - 0.015);

    public static final double bendAngle = maxAngle * 0.4;

    /**
     * cos(bendAngle) is below 1 whenever bendAngle is positive, so minCurve is then larger than
     * 0.14.
     */
    public static final double minCurve = 0.14 / Math.cos(bendAngle);

    /**
     * 1/(2√3) ≈ 0.2887, the offset of each two-point Gauss-Legendre node from a segment's centre
     * when that segment is scaled to unit length.
     */
    public static final double solveError = 0.5 / Math.sqrt(3);

    private static final double dynamicRange = 2.147033481101353;
    private static final double minPage = 0.14;
    private static final double passTime = 0.05;
    private static final double pressDuration = 0.12;
    private static final double revertMinSpeed = 0.65;
    private static final double revertSpeedRange = 5.6499999999999995;
    private static final double revertSpeedScale = 3.0;
    private static final double edgeRadius = 4.0;
    private static final double maxGeometryScale = 1.34;
    private static final double curveAlpha = 0.28;
    private static final double hintBase = 0.018;
    private static final double hintVelocity = 0.011;
    private static final double hintEdge = 0.14;
    private static final double turnBaseSpeed = 1.15;
    private static final double releaseEnergyScale = 1.8;
    private static final double foldSpeedScale = 8.0;

    public static final double samplePoints[] = new double[128];
    static {
        /* Two-point Gauss-Legendre nodes for each of the 64 curve segments. */
        for (int i = 0; i < 128; i++) {
            final int level = i / 2;
            final int centerPair = i % 2 == 0 ? -1 : 1;
            // Example: i = 0 gives (0.5 − 0.2887)/64 ≈ 0.00330 and i = 1 gives (0.5 + 0.2887)/64 ≈
            // 0.01232, both inside the first 1/64 segment.
            samplePoints[i] = (level + 0.5 + centerPair * solveError) / 64;
        }
    }

    public AnimationState state = AnimationState.IDLE;
    public double elapsed;
    public double startDrag = 1.0;
    public double lastDrag = 1.0;
    public double targetTilt = 1.0;
    public double progress = 1.0;
    public double pressAmount;
    public double startProgress;
    public double dragDelta;
    public double startTurn = 0.72;
    public double turnTarget = 0.72;
    public double revertStartProgress = 0.72;
    public double turnAngle;
    public double turnSpeed = 1.0;
    public double foldAmount;
    public double dragScale = 1.35;
    public double massScale = 2.0;
    public double dampingFactor = 7.0;
    public double speedScale = 1.0;
    public double startBias = 0.5;
    public double shapeBlend;
    public double tipAngle;
    public double curvature;
    public double lastOffset;
    public double foldVelocity;
    public double bendVelocity;
    public double edgeVelocity;
    public double revertBeta;
    public double revertPressProgress;
    /* x, y, normal x and normal y for each of the 65 curve points. */
    public final float[] curvePoints = new float[260];
    /**
     * Previous frame's x and y for each point; reset fills it with the flat layout, so the next
     * buildCurve measures motion from a flat page.
     */
    public final float[] baseX = new float[65];
    public final float[] baseY = new float[65];
    /**
     * Set in beginDrag when the starting depth is below 0.25; such drags only call applyPress and
     * never turn the page.
     */
    public boolean lightTouchDrag;

    public PageCurl() {
        // Without reset, curvePoints would start as all zeros, with zero-length normals.
        reset();
    }

    /**
     * Returns the tangent angle at arc position t. With a positive deflection, every t up to
     * deflection returns π and the rest is rescaled to z. Otherwise z is t. The result is
     * turnAngle plus turnAngleEnd times cos(πz) blended toward 1 − 2z by tweak. With deflection
     * and tweak at 0, t = 0.5 gives exactly turnAngle, t = 0 gives turnAngle + turnAngleEnd, and t
     * = 1 gives turnAngle − turnAngleEnd.
     */
    public static double curveAngle(double t, double turnAngle, double turnAngleEnd,
                                    double tweak, double deflection) {
        final double powerT = 1 - deflection;
        // The powerT test also avoids dividing by a near-zero width when deflection is close to 1.
        if (deflection > 0 && (t <= deflection || powerT <= 1e-9)) {
            return Math.PI;
        } else {
            double z = t;
            if (deflection > 0) {
                z = (t - deflection) / powerT;
            }
            final double u = Math.PI * z;
            final double scale = Math.cos(u);
            // 1 − 2z − cos(πz) is zero at both z = 0 and z = 1, so tweak reshapes only the
            // interior of the curve.
            final double flatten = 1 - 2 * z - scale;
            final double base = scale + flatten * tweak;
            return base * turnAngleEnd + turnAngle;
        }
    }

    /**
     * Returns whether an animated state is still running after this call's time has been spent.
     */
    public final boolean advancePage(double deltaTime) {
        double remaining = a.a_2.i(deltaTime * speedScale, 0.0, 0.25);
        // A long frame of 0.12 s runs as steps of 0.05, 0.05 and 0.02; the loop ends early once
        // the state leaves the four animated states.
        while (remaining > 0.0
                && (state == AnimationState.PRESS || state == AnimationState.TURN
                || state == AnimationState.UNTURN || state == AnimationState.REVERT)) {
            final double step = Math.min(passTime, remaining);
            elapsed += step;
            switch (state) {
                case PRESS: {
                    // PRESS moves the press value linearly from 1.0 toward turnTarget over
                    // pressDuration; at elapsed 0.06 of 0.12 with turnTarget 0.72 it is 1 + (0.72
                    // − 1)·0.5 = 0.86.
                    final double visual = Math.min(1.0, elapsed / pressDuration);
                    final double visualPressure = visual;
                    applyPress(1.0 + (turnTarget - 1.0) * visualPressure, 0.0, step);
                    // When the press ends, the turn starts from the pressed value with no fold,
                    // zero angle and unit speed.
                    if (visual >= 1.0) {
                        state = AnimationState.TURN;
                        elapsed = 0.0;
                        startTurn = turnTarget;
                        foldAmount = 0.0;
                        turnAngle = 0.0;
                        turnSpeed = 1.0;
                    }
                    break;
                }
                case TURN: {
                    // TURN time grows with the angle still to cover, (π − turnAngle)/π, and with
                    // startTurn + 1, and shrinks with the speed product. With defaults the product
                    // is 1.35·2·1.15·1 = 3.105, so turnAngle 0 and startTurn 0.72 give 1.72/3.105
                    // ≈ 0.554 s, then scaled by 1 − foldAmount.
                    final double span = dragScale * massScale * turnBaseSpeed * turnSpeed;
                    double duration = 3.141592653589793 - turnAngle;
                    duration /= 3.141592653589793;
                    duration *= startTurn + 1;
                    duration /= Math.max(0.1, span);
                    duration *= 1.0 - foldAmount;
                    // The 1e-6 floor keeps elapsed/duration finite when foldAmount reaches 1.
                    duration = Math.max(1e-6, duration);
                    final double r = 1 - foldAmount;
                    final double advance = Math.min(1.0, elapsed / duration);
                    // t runs from foldAmount to 1 as advance goes from 0 to 1, so a turn resumes
                    // from a partial fold.
                    final double t = foldAmount + r * advance;
                    applyTurn(t, startTurn, turnAngle, step);
                    if (t >= 1.0) {
                        state = AnimationState.COMPLETED;
                        // Zeroing the velocities removes the motion terms from the shadow width
                        // that writeMesh computes.
                        bendVelocity = 0.0;
                        edgeVelocity = 0.0;
                        foldVelocity = 0.0;
                    }
                    break;
                }
                case REVERT: {
                    final double span = Math.max(0.0, 1.0
                            - a.a_2.i(revertStartProgress, 0.0, 1.0));
                    final double durationSpeed = revertMinSpeed
                            + revertSpeedRange * a.a_2.i(revertBeta, 0.0, 1.0);
                    // A span of 0.5 at speed 0.65 lasts 0.5·3/0.65 ≈ 2.31 s. A span at or below
                    // 1e-8 gives zero duration, so the first step resets and completes.
                    double duration = span <= 1e-8
                            ? 0.0 : span * revertSpeedScale / durationSpeed;
                    final double nominalProgress = a.a_2.i(elapsed /
                            Math.max(1e-8, duration), 0.0, 1.0);
                    // Cubic ease-out: half the time covers 1 − 0.5³ = 0.875 of the way back.
                    final double releaseProgress = 1.0 - Math.pow(1.0 - nominalProgress, 3.0);
                    final double rawProgress = (1.0 - revertStartProgress) * releaseProgress
                            + revertStartProgress;
                    // The press angle fades from revertPressProgress to zero as the release
                    // finishes.
                    applyPress(rawProgress, (1.0 - releaseProgress) * revertPressProgress, step);
                    if (elapsed >= duration) {
                        // reset sets IDLE and flattens the curve, so COMPLETED has to be assigned
                        // after it.
                        reset();
                        state = AnimationState.COMPLETED;
                    }
                    break;
                }
                case UNTURN: {
                    // UNTURN unwinds the fold over 0.8 s per unit of foldAmount, shrinking it by
                    // (1 − t)³. It then restarts the clock and hands over to a REVERT from the
                    // minimum-page shape.
                    final double t = a.a_2.i(elapsed / Math.max(1e-6, foldAmount * 0.8), 0.0, 1.0);
                    applyTurn(Math.pow(1.0 - t, 3) * foldAmount, minCurve, bendAngle, step);
                    if (t >= 1.0) {
                        elapsed = 0.0;
                        startRevert(minCurve, bendAngle);
                    }
                    break;
                }
            }
            remaining -= step;
        }
        return state == AnimationState.PRESS
                || state == AnimationState.TURN
                || state == AnimationState.UNTURN
                || state == AnimationState.REVERT;
    }

    public final void updateDrag(double depth, double deltaTime) {
        if (lightTouchDrag) {
            progress = 1.0;
            // Light drags only dent the page: pulling back 0.1 gives 1 − 0.02 = 0.98, and pulls of
            // 0.2 or more stop at 0.96.
            targetTilt = 1 - Math.min(0.04,
                    Math.max(0.0, startDrag - depth) * 0.2);
            tipAngle = 0.0;
            shapeBlend = 0.0;
            applyPress(targetTilt, 0.0, deltaTime);
            return;
        }

        // progress starts from 1 + depth − startDrag, so a finger 0.3 behind its starting depth
        // gives 0.7.
        progress = a.a_2.i(1 + depth - startDrag, -1.0, 1.0);

        if (progress <= minPage) {
            tipAngle = bendAngle;
        } else {
            // (0.36 − progress)/0.22 is 0 at progress 0.36 and 1 at 0.14, and maxAngle·0.4 equals
            // bendAngle, so this branch meets the value used below 0.14.
            final double p = maxAngle * 0.4
                    * a.a_2.i((0.36 - progress) / 0.21999999999999997, 0.0, 1.0);
            tipAngle = p;
        }
        if (progress <= minPage) {
            targetTilt = minCurve;
        } else {
            final double safeProgress = a.a_2.i(progress, minPage, 1.0);
            // Dividing by cos(tipAngle) raises the tilt for a tilted tip; progress 0.3 with a
            // cosine of 0.9 gives about 0.333.
            final double denom = Math.max(1e-6, Math.cos(tipAngle));
            targetTilt = a.a_2.i(safeProgress / denom, minPage, 1.0);
        }
        final double flip = a.a_2.i(startDrag, 0.0, 1.0);
        final double turn = minPage + flip;
        // The numerator is zero at progress 0.14 and positive only below it, measured against
        // minPage plus the starting depth.
        double t = a.a_2.i((minPage - a.a_2.i(progress, -1.0, 1.0)) / turn, 0.0, 1.0);
        // Only values strictly between 0 and 1 are remapped.
        if (t <= 0 || t >= 1) {
            shapeBlend = t;
        } else {
            final double angle = (3.141592653589793 - bendAngle) * t + bendAngle;
            final double vel = Math.max(0.0, 3.141592653589793 - (bendAngle + 2.1266855842119465));
            final double dY = vel / 3.141592653589793;
            final double softT = dY / (dY + 1);
            final double out;
            // Piecewise remap: small angles grow linearly up to the softT share, and larger angles
            // ease toward 1 with exponent 1/(dampingFactor/14 + 1), which is 1/1.5 ≈ 0.667 at the
            // default 7.
            if (angle <= 1.0149070693778466 && vel > 1e-9) {
                final double hardT = (angle - bendAngle) / vel;
                out = (hardT * softT);
            } else {
                final double u_soft = (3.141592653589793 - angle) / 2.1266855842119465;
                final double exp = 1 / (dampingFactor / 14 + 1);
                final double eased = Math.pow(a.a_2.i(u_soft, 0.0, 1.0), exp);
                final double blend = 1 - eased;
                out = ((1 - softT) * blend + softT);
            }
            t = out;
            shapeBlend = out;
        }
        // Any positive blend turns the page from the minimum-page shape; otherwise the page is
        // only pressed.
        if (t > 0.0) {
            applyTurn(t, minCurve, bendAngle, deltaTime);
        } else {
            applyPress(targetTilt, tipAngle, deltaTime);
        }
    }

    /**
     * Resets the curve and the tuning values, records the starting depth, and builds the first
     * frame with zero time, so buildCurve measures no velocities.
     */
    public final void beginDrag(double physicalDepth, double bias, double resistance) {
        reset();
        turnTarget = .72;
        dragScale = 1.35;
        massScale = 2.00;
        dampingFactor = 7.00;
        speedScale = 1.00;
        state = AnimationState.DRAG;
        startDrag = physicalDepth;
        lastDrag = physicalDepth;
        startBias = bias;
        pressAmount = resistance;
        startProgress = 0;
        dragDelta = 0;
        progress = 1;
        targetTilt = 1;
        tipAngle = 0;
        lightTouchDrag = physicalDepth < 0.25;
        updateDrag(physicalDepth, 0.0);
    }

    /**
     * Records where the revert starts and how much press angle to fade out. revertBeta compares
     * the warped start value with the warped minimum page, and is zero for a start of 0.999999 or
     * more.
     */
    public final void startRevert(double targetTilt, double biasTarget) {
        // The parameter shadows the field of the same name, so this assignment changes only the
        // local value.
        targetTilt = a.a_2.i(targetTilt, minPage, 1.0);
        state = AnimationState.REVERT;
        revertStartProgress = targetTilt;
        final double startProgress = a.a_2.i(targetTilt, minPage, 1.0);
        revertBeta = startProgress >= 0.999999 ? 0.0
                : a.a_2.i(PolynomialCurve.warpValue(shapePolynomial, startProgress)
                        / PolynomialCurve.warpValue(shapePolynomial, minPage), 0.0, 1.0);
        revertPressProgress = biasTarget;
    }

    /* Writes the 65 points to dst[0..259], up to four runs of monotonic x
     * (start, end, direction, enabled) to dst[260..275], and the maximum x,
     * shadow width and shadow strength to dst[276..278]. */
    public final boolean writeMesh(float[] dst, boolean flipX) {
        double maxX = Double.NEGATIVE_INFINITY;
        final float flip = flipX ? -1 : 1;
        for (int i = 0; i < 65; i++) {
            final int o = i * 4;
            final double depth = Math.max(0.0, curvePoints[o + 1]);
            // Deeper points spread outward in x around 0.5 by edgeRadius/(edgeRadius − depth),
            // capped at maxGeometryScale. Depth 0.5 gives 4/3.5 ≈ 1.143, and depths from about
            // 1.015 reach the cap of 1.34.
            final double scale = Math.min(maxGeometryScale,
                    edgeRadius / Math.max(0.001, edgeRadius - depth));
            // Example: x 0.8 at scale 1.143 becomes 0.5 + 0.3·1.143 ≈ 0.843.
            final double expandedX = (curvePoints[o] * flip - 0.5) * scale + 0.5;
            dst[o] = (float) expandedX;
            dst[o + 1] = curvePoints[o + 1];
            dst[o + 2] = curvePoints[o + 2] * flip;
            dst[o + 3] = curvePoints[o + 3];
            maxX = Math.max(maxX, expandedX);
        }

        // Clears all four run slots, so unused slots stay disabled.
        for (int i = 0; i < 4 * 4; i++) dst[260 + i] = 0;
        int quadCount = 0;
        int runStart = 0;
        int direction = 0;
        for (int i = 0; i < 64; i++) {
            final float delta = dst[(i + 1) * 4] - dst[i * 4];
            // Near-zero x steps are skipped, so flat stretches never split a run.
            if (Math.abs(delta) < 1e-6f) continue;
            final int sign = delta > 0 ? 1 : -1;
            if (direction == 0) {
                direction = sign;
            } else if (sign != direction && quadCount < 3) {
                dst[260 + quadCount * 4] = runStart;
                dst[261 + quadCount * 4] = i;
                dst[262 + quadCount * 4] = direction;
                dst[263 + quadCount * 4] = 1;
                quadCount++;
                runStart = i;
                direction = sign;
            }
        }
        // The final run always ends at point 64; when x never changes, its direction is 1.
        dst[260 + quadCount * 4] = runStart;
        dst[261 + quadCount * 4] = 64;
        dst[262 + quadCount * 4] = direction == 0 ? 1 : direction;
        dst[263 + quadCount * 4] = 1;

        final double curve = a.a_2.i(lastOffset / dynamicRange, 0.0, 1.0);
        // Non-negative speeds map through 1 − e^(−v/scale); a fold speed of 8 gives 1 − e⁻¹ ≈
        // 0.632.
        final double foldEnergy = 1 - Math.exp(-Math.max(0.0, foldVelocity) / foldSpeedScale);
        final double edgeEnergy = 1 - Math.exp(-Math.max(0.0, edgeVelocity) / releaseEnergyScale);
        final double retreat = Math.max(0.0, -edgeVelocity);
        final double frontNorm = a.a_2.i(((double) flip * curvePoints[256] + 0.035) / 0.135, 0.0, 1.0);
        // Smoothstep 3n² − 2n³ of the last point's flipped x, shifted by 0.035 and divided by
        // 0.135; n = 0.5 gives 0.5.
        final double frontGate = frontNorm * frontNorm * (3 - 2 * frontNorm);
        final double edgeBoost = 0.62 + 0.38 * edgeEnergy;
        final double hintEnergy = edgeBoost * (curve * foldEnergy);
        double strength;
        // COMPLETED always has no shadow strength. Otherwise strength grows with curvature, bend
        // speed and hint energy, is scaled by frontGate, and is divided by 1 + hintEdge·retreat
        // when the edge moves back.
        if (state == AnimationState.COMPLETED) {
            strength = 0.0;
        } else {
            final double strengthSignal = hintBase
                    + curveAlpha * curvature
                    + hintVelocity * bendVelocity
                    + 0.12 * hintEnergy;
            strength = a.a_2.i(
                    strengthSignal * frontGate / (1 + hintEdge * retreat),
                    0.0,
                    0.34);
        }

        final double releaseShadowWidth = a.a_2.i(0.045 + 0.12 * curvature + 0.035 * curve
                + 0.045 * hintEnergy, 0.045, 0.28);

        dst[276] = (float) maxX;
        dst[277] = (float) releaseShadowWidth;
        // Strengths under 0.0005 are written as zero, which also lets the return value report no
        // shadow.
        final float shadowStrength = strength < 0.0005 ? 0.0f : (float) strength;
        dst[278] = shadowStrength;
        dst[279] = 0.0f;
        // False only when every x is at most zero and the shadow strength is zero.
        return maxX > 0 || shadowStrength > 0.0f;
    }

    /**
     * Rebuilds the 65 points from curveAngle starting at the origin. It then sets the normals and
     * the figures writeMesh reads: curvature, bendVelocity, edgeVelocity, lastOffset and
     * foldVelocity.
     */
    public final void buildCurve(double fixedTurnAngle, double turnAngleEnd,
                                 double tweak, double deflection,
                                 double deltaTime) {
        /* Keep the previous frame's positions for the velocity estimates. */
        final double offsetEnd = lastOffset;
        for (int i = 0; i < 65; i++) {
            final int rest = i * 4;
            baseX[i] = curvePoints[rest];
            baseY[i] = curvePoints[rest + 1];
        }

        final double A = a.a_2.i(turnAngleEnd, 0.0, dynamicRange);
        final double nu = a.a_2.i(tweak, 0.0, 1.0);
        final double delta = a.a_2.i(deflection, 0.0, 1.0);
        curvePoints[0] = 0;
        curvePoints[1] = 0;
        double X = 0, Y = 0;
        double maxY = 0.0;
        for (int i = 0; i < 64; i++) {
            /* Integrate the tangent angle over each segment with two sample nodes. */
            final int sourceLevel = i * 2;
            final double angle1 = curveAngle(samplePoints[sourceLevel], fixedTurnAngle, A, nu, delta);
            final double angle2 = curveAngle(
                    samplePoints[sourceLevel + 1], fixedTurnAngle, A, nu, delta
            );
            // Each step adds the mean direction of the segment's two nodes times the segment
            // length 1/64. With both angles 0 it adds 2/128 = 1/64 to X, so an unbent page spans x
            // 0 to 1, like the layout from reset.
            X += (Math.cos(angle1) + Math.cos(angle2)) * (1.0 / 128.0);
            Y += (Math.sin(angle1) + Math.sin(angle2)) * (1.0 / 128.0);
            final int o = (i + 1) * 4;
            curvePoints[o] = Math.abs(X) < 1e-10 ? 0f : (float) X;
            curvePoints[o + 1] = Math.abs(Y) < 1e-10 ? 0f : (float) Y;
            maxY = Math.max(maxY, Y);
        }

        double velocitySum = 0.0;
        for (int i = 0; i < 65; i++) {
            /* Normal from the central difference of the neighbouring points. */
            final int previous = Math.max(0, i - 1) * 4;
            final int next = Math.min(64, i + 1) * 4;
            final float tangentX = curvePoints[next] - curvePoints[previous];
            final float tangentY = curvePoints[next + 1] - curvePoints[previous + 1];
            final float tangentLength = Math.max(1e-7f,
                    (float) Math.hypot(tangentX, tangentY));
            // The normal is the tangent turned 90° counterclockwise; a flat page gives (0, 1),
            // matching reset.
            curvePoints[i * 4 + 2] = -tangentY / tangentLength;
            curvePoints[i * 4 + 3] = tangentX / tangentLength;
            // With zero time, as on the first drag frame, nothing is added and every velocity
            // stays 0.
            if (deltaTime > 0.0) {
                final int base = i * 4;
                final double dx = curvePoints[base] - baseX[i];
                final double dy = curvePoints[base + 1] - baseY[i];
                velocitySum += (float) Math.hypot(dx, dy) / deltaTime;
            }
        }

        // The highest y reached, never below 0 because maxY starts at 0.
        curvature = maxY;
        bendVelocity = deltaTime > 0.0 ? velocitySum / 65 : 0.0;
        // Speed of the last point in x; negative while the edge moves back, which writeMesh reads
        // as retreat.
        edgeVelocity = deltaTime > 0.0
                ? (curvePoints[256] - baseX[64]) / deltaTime
                : 0.0;
        lastOffset = Math.abs(turnAngleEnd);
        // Counts only a shrinking turnAngleEnd magnitude; growth gives 0.
        foldVelocity = deltaTime > 0.0 ? Math.max(0.0, (offsetEnd - lastOffset) / deltaTime) : 0.0;
    }

    /**
     * Press shape: a fixed base angle with the warped finger value as the cosine amplitude, and no
     * tweak or deflection.
     */
    public final void applyPress(double fingerProgress, double turnAngle, double deltaTime) {
        final double span = a.a_2.i(turnAngle, 0.0, maxAngle);
        final double p = a.a_2.i(fingerProgress, minPage, 1.0);
        buildCurve(span, PolynomialCurve.warpValue(shapePolynomial, p), 0.0, 0.0, deltaTime);
    }

    /**
     * Two phases split at foldThreshold = b/(b + 1), where b comes from R/π. Below it the base
     * angle rises linearly from arcEnd. Past it the base angle is π − reverse, the warped value is
     * scaled by e with exponent dampingFactor/14 + 1, and local becomes the deflection. A budget
     * of 0.5 puts the threshold at 1/3, and raw 2/3 then gives local (2/3 − 1/3)/(2/3) = 0.5.
     */
    public final void applyTurn(double fingerProgress, double turnAngle,
                                double arcEnd, double deltaTime) {
        final double raw = a.a_2.i(fingerProgress, 0.0, 1.0);
        final double angle = a.a_2.i(turnAngle, minPage, 1.0);
        final double c_max = PolynomialCurve.warpValue(shapePolynomial, angle);
        final double R = 3.141592653589793 - (arcEnd + c_max);
        final double softBudget = a.a_2.i(R / 3.141592653589793, 0.0, 1.0);
        final double foldThreshold = softBudget / (softBudget + 1);
        final boolean folding = raw > foldThreshold;
        final double local = folding ? (raw - foldThreshold) / (1.0 - foldThreshold) : 0.0;
        final double e = Math.pow(a.a_2.i(1.0 - local, 0.0, 1.0), dampingFactor / 14 + 1);
        final double reverse = c_max * e;
        final double angleValue;
        if (folding) {
            angleValue = 3.141592653589793 - reverse;
        } else if (foldThreshold > 0.0) {
            angleValue = raw / foldThreshold * R + arcEnd;
        } else {
            angleValue = 3.141592653589793 - reverse;
        }
        buildCurve(angleValue, reverse, 1 - e * e * e, local, deltaTime);
    }

    /**
     * Returns to IDLE with 65 points evenly spaced from x 0 to 1 at y 0 with (0, 1) normals,
     * copies that layout into baseX and baseY, and zeroes the motion figures. Tuning values such
     * as speedScale and turnTarget are left unchanged.
     */
    public final void reset() {
        state = AnimationState.IDLE;
        shapeBlend = 0.0;
        elapsed = 0.0;
        for (int i = 0; i < 65; i++) {
            final float x = (float) i / 64;
            final int base = i * 4;
            curvePoints[base] = x;
            curvePoints[base + 1] = 0f;
            curvePoints[base + 2] = 0f;
            curvePoints[base + 3] = 1f;
            baseX[i] = x;
            baseY[i] = 0f;
        }
        curvature = 0.0;
        bendVelocity = 0.0;
        edgeVelocity = 0.0;
        lastOffset = 0.0;
        foldVelocity = 0.0;
    }
}
