// Stand-in for an obfuscated copy of React Native's MapBuffer.Entry (f bool, d int, b double, c string, e map, a long value).
package h9;

public interface c_2 {
    int getKey();

    b_2 getType();

    boolean f();

    int d();

    double b();

    String c();

    Object e();

    long a();
}
