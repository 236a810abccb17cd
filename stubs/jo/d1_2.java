// Stand-in for an obfuscated copy of kotlinx.coroutines.Job.
package jo;

public interface d1_2 extends kotlinx.coroutines.Job {
}
