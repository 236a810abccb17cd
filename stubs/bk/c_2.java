// Stand-in for an obfuscated copy of expo-updates' Loader result (the update and assets a loader produced), which the loader frames keep between steps.
package bk;

public final class c_2 {
}
