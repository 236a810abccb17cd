// Stand-in for an obfuscated copy of kotlinx.coroutines' Job.Key holder under the other build's name (the same key as JobKey.KEY).
package coroutines;

public final class JobKeys {
    private JobKeys() {
    }

    public static final JobKey jobKey = JobKey.KEY;
}
