// Stand-in for AndroidX savedstate's SynchronizedObject: the monitor guarding the registry's provider map.
package locks;

public final class RegistryLock {
}
