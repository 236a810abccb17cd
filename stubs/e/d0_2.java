// Stand-in for an obfuscated copy of AndroidX Activity's OnBackPressedDispatcherOwner (a is getOnBackPressedDispatcher).
package e;

public interface d0_2 {
    c0_2 a();
}
