// Stand-in for an obfuscated copy of expo-file-system's legacy DownloadResumableTask parameters: a the options, b the call, c the file, d whether to append, e the promise.
package me;

import com.facebook.react.bridge.Promise;

import expo.modules.filesystem.legacy.DownloadOptionsLegacy;

import java.io.File;

public final class e_2 {
    public final DownloadOptionsLegacy a;
    public final dl.i_2 b;
    public final File c;
    public final boolean d;
    public final Promise e;

    public e_2(DownloadOptionsLegacy a, dl.i_2 b, File c, boolean d, Promise e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }
}
