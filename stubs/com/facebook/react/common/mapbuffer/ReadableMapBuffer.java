// Stand-in for React Native's ReadableMapBuffer: D is its cached DataType table.
package com.facebook.react.common.mapbuffer;

public class ReadableMapBuffer {
    /** DataType.values(), cached */
    public static final h9.b_2[] D = h9.b_2.values();
}
