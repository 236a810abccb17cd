// Stand-in for Chromium base's org.chromium.base.task.PostTask (a is the pre-native task runner lock).
package org.chromium.base.task;

public final class PostTask {
    public static final Object a = new Object();

    private PostTask() {}
}
