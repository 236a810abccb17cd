// Stand-in for Cronet's ImplVersion (Cronet host): the version string of the Java implementation.
package org.chromium.net.impl;

public final class ImplVersion {
    private static final String CRONET_VERSION = "119.0.6045.31";
    private static final int API_LEVEL = 20;

    private ImplVersion() {
    }

    public static String getCronetVersion() {
        return CRONET_VERSION;
    }
}
