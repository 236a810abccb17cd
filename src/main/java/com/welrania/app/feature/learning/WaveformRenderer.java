/*
 * Builds six-float vertices for a page bent along a fold line and writes them into buffer at
 * writeIndex. clipPolygon cuts a polygon at the line measured by toScreen. fixOrientation fans the
 * result into triangles. emitVertex places each vertex flat, mirrored across the fold, or wrapped
 * around an arc of up to 64 chained segments. The scale, origin, size, segmentLength, phaseOffset
 * and flipped fields must be set before emitting; writeIndex only advances, and the 8192-float
 * buffer fits 1365 whole vertices.
 */
package com.welrania.app.feature.learning;

public final class WaveformRenderer {

    private static final int MAX_SUBDIV = 64;
    private static final double SUBDIV_STEP = 0.0483321946706122;

    // Vertex data, six floats per vertex
    public final float[] buffer = new float[8192];

    public final double[] tileSize = new double[16];
    public final double[] clipBoundsIn = new double[8];
    public final double[] minInShader = new double[16];
    public final double[] clipBoundsOut = new double[16];

    public int writeIndex;
    public double scaleX, scaleY = 1, originX, width = 1, height = 1, segmentLength, phaseOffset;
    public boolean flipped;

    // Per-step sine/cosine tables used to wrap points around the curl
    public final double halfStepSin;
    public final double[] stepCos;
    public final double[] stepSin;
    public final double[] angleCos;
    public final double[] angleSin;

    public WaveformRenderer() {
        halfStepSin = Math.sin(SUBDIV_STEP / 2);
        stepCos = new double[MAX_SUBDIV + 1];
        stepSin = new double[MAX_SUBDIV + 1];
        angleCos = new double[MAX_SUBDIV + 1];
        angleSin = new double[MAX_SUBDIV + 1];
        // angleCos[i] and angleSin[i] are the closed form of summing cos(k·step) and sin(k·step)
        // for k from 0 to i−1, that is, the end point of i unit segments each turned one step
        // further; i = 0 gives (0, 0) and i = 1 gives (1, 0).
        for (int i = 0; i <= MAX_SUBDIV; ++i) {
            stepCos[i] = Math.cos(i * SUBDIV_STEP);
            stepSin[i] = Math.sin(i * SUBDIV_STEP);
            final double stepAngle = i * SUBDIV_STEP;
            final double normalizedSubdivision = Math.sin(stepAngle / 2) / halfStepSin;
            angleCos[i] = normalizedSubdivision * Math.cos((stepAngle - SUBDIV_STEP) / 2);
            angleSin[i] = normalizedSubdivision * Math.sin((stepAngle - SUBDIV_STEP) / 2);
        }
    }

    /**
     * Reads the vertex that starts at float x and scales its centred position by 1/(1 − ratio),
     * where ratio = 2·lift / (7·width), so raised vertices spread outward; side selects y, also
     * shifted by height·ratio/2, over x.
     */
    public static final double clipCoordinate(WaveformRenderer renderer, int x, boolean side) {
        final float[] buffer = renderer.buffer;
        final double depth = 2.0 * buffer[x + 4];
        final double ratio = depth / (7.0 * renderer.width);
        return side
                ? (buffer[x + 3] - renderer.height / 2 - renderer.height * ratio / 2)
                / (1 - ratio)
                : (buffer[x + 2] - renderer.width / 2)
                / (1 - ratio);
    }

    public final int clipPolygon(double[] in, int vertexCount, double offset, boolean isOuter, double[] out) {
        // Clips the polygon against the line toScreen(x, y) == offset
        int outCount = 0;
        for (int j = 0; j < vertexCount; j++) {
            final int k = (j + 1) % vertexCount;
            double v1x = in[j * 2];
            double v1y = in[j * 2 + 1];
            double v2x = in[k * 2];
            double v2y = in[k * 2 + 1];

            final double d1 = toScreen(v1x, v1y) - offset;
            final double d2 = toScreen(v2x, v2y) - offset;
            // Points exactly on the line count as inside for both values of isOuter. Each edge
            // adds at most its start and one crossing, so out must hold up to 2·vertexCount
            // vertices.
            final boolean inside1 = isOuter ? d1 >= 0 : d1 <= 0;
            final boolean inside2 = isOuter ? d2 >= 0 : d2 <= 0;

            if (inside1) {
                out[outCount * 2] = v1x;
                out[outCount * 2 + 1] = v1y;
                outCount++;
            }
            if (inside1 != inside2) {
                // The edge crosses the clip boundary, add the intersection point
                double t = d1 / (d1 - d2);
                out[outCount * 2] = v1x + t * (v2x - v1x);
                out[outCount * 2 + 1] = v1y + t * (v2y - v1y);
                outCount++;
            }
        }
        return outCount;
    }

    public final double toScreen(double x, double y) {
        // Signed distance along the direction (scaleY, scaleX), measured from the point (originX,
        // height/2).
        return (x - originX) * scaleY + (y - height / 2) * scaleX;
    }

    /**
     * A vertexCount of n gives n − 2 fan triangles (0, j, j+1), so fewer than three vertices emit
     * nothing.
     */
    public final void fixOrientation(double[] poly, int vertexCount, boolean isOuter) {
        // Emits the polygon as a fan of triangles around its first vertex
        for (int j = 1, n = vertexCount - 1; j < n; j++) {
            emitVertex(poly[0], poly[1], isOuter);
            emitVertex(poly[j * 2], poly[j * 2 + 1], isOuter);
            emitVertex(poly[(j + 1) * 2], poly[(j + 1) * 2 + 1], isOuter);

            // The three vertices just written start 18, 12 and 6 floats back; the floats 13, 7 and
            // 1 back are their sixth float, grad.
            final double x1 = clipCoordinate(this, writeIndex - 18, false);
            final double y1 = clipCoordinate(this, writeIndex - 18, true);
            final double x2 = clipCoordinate(this, writeIndex - 12, false);
            final double y2 = clipCoordinate(this, writeIndex - 12, true);
            final double x3 = clipCoordinate(this, writeIndex - 6, false);
            final double y3 = clipCoordinate(this, writeIndex - 6, true);

            // Triangles winding the wrong way (mirrored when flipped) get their last attribute raised by one
            final double area = (x2 - x1) * (y3 - y1) - (x3 - x1) * (y2 - y1);
            if (area * (flipped ? -1 : 1) < 0) {
                buffer[writeIndex - 13] += 1;
                buffer[writeIndex - 7] += 1;
                buffer[writeIndex - 1] += 1;
            }
        }
    }

    public final void emitVertex(double rawX, double rawY, boolean isOuter) {
        double dx = phaseOffset + rawX;
        final double scaled = toScreen(rawX, rawY);
        double lift = 0;
        double foldedX;
        double foldedY;
        double grad;

        // A segmentLength below 1e-6 takes the flat mirror, which also keeps the curled branch
        // from dividing by a near-zero length.
        if (isOuter && scaled > 0 && segmentLength < 1e-6) {
            // Flat fold: mirror the point across the fold line
            double twice = 2 * scaled;
            foldedX = dx - scaleY * twice;
            foldedY = rawY - twice * scaleX;
            grad = 0;
        } else if (isOuter && scaled > 0) {
            // Curled fold: wrap the point around the arc
            int codeLength = Math.min(MAX_SUBDIV, (int) Math.floor(scaled / segmentLength + 1e-7));
            double distanceToLastAnchor = scaled - codeLength * segmentLength;
            double along = stepCos[codeLength] * distanceToLastAnchor + angleCos[codeLength] * segmentLength;
            lift = distanceToLastAnchor * stepSin[codeLength] + angleSin[codeLength] * segmentLength;
            double d = scaled - along;
            foldedX = dx - scaleY * d;
            foldedY = rawY - d * scaleX;
            // grad rises from 0 at the fold to 0.25 at 32 segments and falls back to 0 at 64; 16
            // segments gives 0.125.
            grad = Math.max(0.0, 0.25 - Math.abs(0.25 - Math.min(64.0, scaled / segmentLength) / 128));
        } else {
            foldedY = rawY;
            lift = 0;
            grad = 0;
            foldedX = dx;
        }

        buffer[writeIndex++] = (float) ((flipped ? width - dx : dx) / width);
        buffer[writeIndex++] = (float) (rawY / height);
        buffer[writeIndex++] = (float) (flipped ? width - foldedX : foldedX);
        buffer[writeIndex++] = (float) foldedY;
        buffer[writeIndex++] = (float) lift;
        buffer[writeIndex++] = (float) grad;
    }
}
