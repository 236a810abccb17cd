// Stand-in for an obfuscated copy of WorkManager's WorkSpec as a request builder fills it: e the input data, j the constraints (null: none set).
package q5;

public final class q_2 {
    public h5.h_2 e;
    public h5.d_2 j;
}
