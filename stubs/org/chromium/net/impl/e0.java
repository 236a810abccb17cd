// Stand-in for an obfuscated copy of Cronet's JavaUrlRequestUtils.CheckedRunnable as the upload executor runs it (a = run).
package org.chromium.net.impl;

public interface e0 {
    void a() throws Exception;
}
