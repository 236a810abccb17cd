// Stand-in for an obfuscated copy of Cronet's CallbackExceptionImpl (an exception thrown by app code, wrapped).
package org.chromium.net.impl;

public final class r_2 extends bm.f_2 {
    public r_2(String message, Throwable cause) {
        super(message, cause);
    }
}
