// Stand-in for an obfuscated copy of AppCompat's ActionMode: extends the real androidx.appcompat.view.ActionMode.
package n;

public abstract class Mode extends androidx.appcompat.view.ActionMode {
}
