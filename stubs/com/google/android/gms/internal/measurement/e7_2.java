// Stand-in for an obfuscated Play services measurement script declaration (host): e declares its value in the scope it is given and returns that scope.
package com.google.android.gms.internal.measurement;

public interface e7_2 {
    y8 e(x6 config);
}
