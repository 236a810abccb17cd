// Stand-in for an obfuscated copy of AndroidX SwipeRefreshLayout.OnRefreshListener (a is onRefresh).
package s4;

public interface j_2 {
    void a();
}
