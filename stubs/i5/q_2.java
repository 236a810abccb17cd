// Stand-in for an obfuscated copy of WorkManager's WorkSpec (the same spec app.dispatch2.q_2 stands for): e is the input, j the constraints.
package i5;

public class q_2 extends app.dispatch2.q_2 {
    public q_2(String workerClassName) {
        super(workerClassName);
    }
}
