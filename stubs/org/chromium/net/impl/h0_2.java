// Stand-in for an obfuscated copy of Cronet's JavaUrlRequestUtils.CheckedRunnable (Cronet host): a is run.
package org.chromium.net.impl;

import java.io.IOException;

public interface h0_2 {
    void a() throws IOException;
}
