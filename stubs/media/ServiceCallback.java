// Stand-in for Media3's ConditionVariable as AudioManagerCompat uses it: opened once the audio manager is ready.
package media;

public final class ServiceCallback {
    private boolean open;

    public synchronized void notifyReady() {
        open = true;
        notifyAll();
    }

    public synchronized void block() throws InterruptedException {
        while (!open)
            wait();
    }
}
