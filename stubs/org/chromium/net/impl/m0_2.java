// Stand-in for an obfuscated copy of Cronet's UploadDataProvider wrapper (Cronet host): closed when the upload ends.
package org.chromium.net.impl;

import java.io.Closeable;

public abstract class m0_2 implements Closeable {
}
