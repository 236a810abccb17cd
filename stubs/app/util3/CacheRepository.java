// Stand-in for Media3's legacy MediaSessionManager.RemoteUserInfo: the package, pid and uid of a remote controller.
package app.util3;

public class CacheRepository {
    public final String packageName;
    public final int pid;
    public final int uid;

    public CacheRepository(String packageName, int pid, int uid) {
        this.packageName = packageName;
        this.pid = pid;
        this.uid = uid;
    }
}
