/*
 * Wraps an earlier uncaught-exception handler. On a crash it builds a plain-text report from the
 * time in ms, the build line with DiagnosticLog2's runtime and updateId, the throwable's class,
 * the thread name and the full stack trace. The report goes to DiagnosticLog2.crashes while that
 * object's lock is held, and then the same thread and throwable are handed to the wrapped handler
 * when it is non-null. Any throwable raised while building or writing the report is swallowed, so
 * the handoff still happens.
 */
package app.diagnostics;

import checks.Intrinsics;

import com.google.android.gms.internal.measurement.zh_2;

import java.io.File;

import support.SqlArgs;

public final class CrashReportHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReportHandler(Thread.UncaughtExceptionHandler defaultHandler) {
        this.defaultHandler = defaultHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable error) {
        Thread.UncaughtExceptionHandler handler = this.defaultHandler;
        try {
            File directory = DiagnosticLog2.directory;
            if (directory == null) {
                Intrinsics.throwUninitialized("directory");
                throw null;
            }
            directory.mkdirs();
            String header = System.currentTimeMillis() + " version=0.2.6 build=149 runtime=" + DiagnosticLog2.runtime + " updateId="
                    + DiagnosticLog2.updateId + "\n";
            String fatal = "fatal=" + error.getClass().getName() + " thread=" + thread.getName() + "\n";
            String report = header + fatal + SqlArgs.stackTraceToString(error);
            zh_2 crashes = DiagnosticLog2.crashes;
            if (crashes == null) {
                Intrinsics.throwUninitialized("crashes");
                throw null;
            }
            // The field is read again inside the lock, and the report is passed as one string, so
            // two threads crashing together hand over their reports one at a time.
            synchronized (crashes) {
                zh_2 current = DiagnosticLog2.crashes;
                if (current == null) {
                    Intrinsics.throwUninitialized("crashes");
                    throw null;
                }
                current.h(report + "\n");
            }
        } catch (Throwable ignored) {
            // writing the crash report must never keep the previous handler from running
        }
        if (handler != null) {
            handler.uncaughtException(thread, error);
        }
    }
}
