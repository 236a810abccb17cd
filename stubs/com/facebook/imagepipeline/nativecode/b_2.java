// Stand-in for an obfuscated copy of OkHttp's TaskLogger (log of a task's progress at FINE, formatDuration).
package com.facebook.imagepipeline.nativecode;

import scheduling.ScheduledQueue;
import scheduling.ScheduledRunner;
import scheduling.ScheduledTask;

public final class b_2 {
    private b_2() {
    }

    /** log(task, queue, message) */
    public static void a(ScheduledTask task, ScheduledQueue queue, String message) {
        ScheduledRunner.logger.fine(queue.name + ' ' + String.format("%-22s", message) + ": " + task.name);
    }

    /** formatDuration(ns) */
    public static String r(long ns) {
        String s;
        if (ns <= -999_500_000L) {
            s = (ns - 500_000_000L) / 1_000_000_000L + " s ";
        } else if (ns <= -999_500L) {
            s = (ns - 500_000L) / 1_000_000L + " ms";
        } else if (ns <= 0L) {
            s = (ns - 500L) / 1_000L + " µs";
        } else if (ns < 999_500L) {
            s = (ns + 500L) / 1_000L + " µs";
        } else if (ns < 999_500_000L) {
            s = (ns + 500_000L) / 1_000_000L + " ms";
        } else {
            s = (ns + 500_000_000L) / 1_000_000_000L + " s ";
        }
        return String.format("%6s", s);
    }
}
