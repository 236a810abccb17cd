// Stand-in for an obfuscated copy of Fresco's JobScheduler: g/h are the pending image and status, i marks a queued job, j a running one; the job runs as kind 11 of the merged runnable on k.d.
package com.facebook.imagepipeline.producers;

import java.util.concurrent.Executor;

import imaging.EncodedImageRef;

public class q0_2 {
    /** The work done on each image. */
    public interface JobRunnable {
        void run(EncodedImageRef image, int status);
    }

    /** Holds the executor the job runs on. */
    public static final class ExecutorHolder {
        public final Object d;

        public ExecutorHolder(Executor executor) {
            this.d = executor;
        }
    }

    public final ExecutorHolder k;
    private final JobRunnable job;
    public EncodedImageRef g;
    public int h;
    public boolean i;
    public boolean j;

    public q0_2(Executor executor, JobRunnable job) {
        this.k = new ExecutorHolder(executor);
        this.job = job;
    }

    /** updateJob: replaces the pending image; the previous one is closed. */
    public boolean updateJob(EncodedImageRef image, int status) {
        if (!EncodedImageRef.isValid(image)) {
            return false;
        }
        EncodedImageRef previous;
        synchronized (this) {
            previous = g;
            g = image;
            h = status;
        }
        EncodedImageRef.closeQuietly(previous);
        return true;
    }

    /** scheduleJob: starts the job unless one is running or nothing is pending. */
    public boolean scheduleJob() {
        synchronized (this) {
            if (j || !EncodedImageRef.isValid(g)) {
                return false;
            }
            j = true;
            i = true;
        }
        ((Executor) k.d).execute(new app.measurement.DeferredTask(11, this));
        return true;
    }

    /** doJob: runs the job on the image. */
    public static void m(q0_2 scheduler, EncodedImageRef image, int status) {
        scheduler.job.run(image, status);
    }

    /** doJob for a reference read as the second build's CloseableRef. */
    public static void m(q0_2 scheduler, references.CloseableRef image, int status) {
        m(scheduler, (EncodedImageRef) image, status);
    }

    /** onJobFinished, called holding the lock: whether another image arrived and the job runs again. */
    public boolean q() {
        if (EncodedImageRef.isValid(g)) {
            j = true;
            i = true;
            return true;
        }
        return false;
    }
}
