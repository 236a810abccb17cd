// Stand-in for an obfuscated copy of expo-updates' NoUpdateAvailableUpdateDirective.
package app.updates.loader;

public class w0_2 extends a6.a_2 {
}
