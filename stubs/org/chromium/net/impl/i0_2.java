// Stand-in for an obfuscated Cronet impl singleton handed to the init-thread setup step with the context (Cronet host; its exact role is not visible from the caller).
package org.chromium.net.impl;

public final class i0_2 {
    public static final i0_2 o = new i0_2();

    private i0_2() {}
}
