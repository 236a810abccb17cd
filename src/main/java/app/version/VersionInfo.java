/*
 * Builds a version value once, when the class loads, by passing named major, minor, patch and
 * prerelease pairs to x_2.P.
 */
package app.version;

import kotlin.Pair;

import vg.x_2;

public abstract class VersionInfo {
    public static final Object versionInfo;

    static {
        versionInfo = x_2.P(new Pair[]{
                new Pair("major", 0),
                new Pair("minor", 86),
                new Pair("patch", 3),
                new Pair("prerelease", null)
        });
    }
}
