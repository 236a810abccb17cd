// Stand-in for an obfuscated library adapter built over a merged holder (identity unsure: only constructed).
package app.util3;

public class TaskAdapter {
    public final Object holder;

    public TaskAdapter(Object holder) {
        this.holder = holder;
    }
}
