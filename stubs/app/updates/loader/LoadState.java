// Stand-in for an obfuscated copy of expo-updates' embedded loader state, which the load frame keeps between steps.
package app.updates.loader;

public final class LoadState {
}
