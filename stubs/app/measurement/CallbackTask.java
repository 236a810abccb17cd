// Stand-in for Cronet's JavaUrlRequest callback step run on the fallback executor (Cronet host): runs the wrapped step.
package app.measurement;

public class CallbackTask implements Runnable {
    private final Runnable step;

    public CallbackTask(Runnable step) {
        this.step = step;
    }

    @Override
    public void run() {
        step.run();
    }
}
