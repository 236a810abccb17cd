// Stand-in for an obfuscated copy of Cronet's JavaUrlRequestUtils.CheckedRunnable (Cronet host), the second build's name: a is run and may throw.
package org.chromium.net.impl;

public interface e0 {
    void a() throws Exception;
}
