// Stand-in for expo-updates' Launcher under the other build's invented name (getCurrent = launchedUpdate).
package policy;

public interface ReaperPolicy {
    xj.UpdateEntity getCurrent();
}
