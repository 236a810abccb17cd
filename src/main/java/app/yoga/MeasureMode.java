/*
 * Lists the three modes a size measurement can be given.
 */
package app.yoga;

public enum MeasureMode {
    UNDEFINED,
    EXACTLY,
    AT_MOST
}
