// Stand-in for an obfuscated copy of Cronet's UrlResponseInfoImpl (Cronet host); R8 reused the name for CronetLogger, whose f logs a finished request's traffic info (the no-op logger Cronet uses by default: nothing is sent).
package org.chromium.net.impl;

public class a {
    /** logCronetTrafficInfo */
    public void f(long requestId, e_2 trafficInfo) {
    }
}
