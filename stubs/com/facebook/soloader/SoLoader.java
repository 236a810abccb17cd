// Stand-in for Facebook's SoLoader: the app's native libraries are a host here, so loading one only records its name.
package com.facebook.soloader;

import android.content.Context;

import java.io.IOException;
import java.util.LinkedHashSet;
import java.util.Set;

public class SoLoader {
    /** Whether init has run. */
    public static volatile boolean a;
    /** The mapping of merged libraries set before init (ExternalSoMapping). */
    public static Object o;

    private static final Set<String> loaded = new LinkedHashSet<>();

    public static synchronized void init(Context context, int flags) throws IOException {
        a = true;
    }

    public static synchronized boolean isInitialized() {
        return a;
    }

    /** Returns true when the library was loaded by this call, false when it was loaded before. */
    public static synchronized boolean loadLibrary(String shortName) {
        return loaded.add(shortName);
    }

    public static synchronized boolean loadLibrary(String shortName, int loadFlags) {
        return loadLibrary(shortName);
    }

    public static synchronized Set<String> loadedLibraries() {
        return new LinkedHashSet<>(loaded);
    }
}
