// Stand-in for an obfuscated copy of expo-updates' Launcher: the update it launched.
package bk;

public interface e_2 {
    xj.d_2 getLaunchedUpdate();
}
