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

    /** appendPlaceholders(builder, count): count question marks separated by commas. */
    public static void b(int count, StringBuilder builder) {
        for (int i = 0; i < count; i++) {
            builder.append('?');
            if (i < count - 1) {
                builder.append(',');
            }
        }
    }

    /** checkKey: a structured-field key is lcalpha or '*', then lcalpha, digits, '_', '-', '.', '*'. */
    public static String f(String key) {
        if (key == null || key.isEmpty()) {
            throw new IllegalArgumentException("Key can not be empty");
        }
        for (int i = 0; i < key.length(); i++) {
            char c = key.charAt(i);
            boolean lower = c >= 'a' && c <= 'z';
            boolean valid = i == 0 ? lower || c == '*' : lower || (c >= '0' && c <= '9') || c == '_' || c == '-' || c == '.' || c == '*';
            if (!valid) {
                throw new IllegalArgumentException("Invalid character in key at position " + i + ": '" + c + "'");
            }
        }
        return key;
    }
}
