/*
 * Writes a short crash report to last-crash.log in the diagnostics logger's directory, then passes
 * the crash to the handler it wraps. The report opens with the time, runtime name and update
 * source, then gives the fatal type and thread name. For the throwable and its causes it writes a
 * type line and their stack frames. For any JavascriptException it adds js_frame lines parsed from
 * the message. Class, method and thread names go through sanitize first.
 */
package app.diagnostics;

import app.tasks.IndexedLambda;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import ek.m;

import fh.j_2;

import app.text2.n_2;

import jh.i_2;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final Thread.UncaughtExceptionHandler defaultHandler;

    public CrashHandler(Thread.UncaughtExceptionHandler uncaughtExceptionHandler) {
        this.defaultHandler = uncaughtExceptionHandler;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable throwable) {
        // Read before the try block, so the wrapped handler is called whether or not writing the
        // report fails.
        Thread.UncaughtExceptionHandler uncaughtExceptionHandler = this.defaultHandler;
        DiagnosticsLogger diagnosticsLogger = DiagnosticsLogger.INSTANCE;
        try {
            File file = diagnosticsLogger.directory;
            // If the logger's directory was never set, the code throws here. The catch below
            // swallows it, so no report is written but the crash is still passed on.
            if (file == null) {
                i_2.l("directory");
                throw null;
            }
            // The result of mkdirs is ignored. If the directory cannot be created, the later file
            // write fails and the catch swallows that error too.
            file.mkdirs();
            StringBuilder report = new StringBuilder();
            report.append(System.currentTimeMillis() + " version=0.2.3 build=111 runtime=" + diagnosticsLogger.getRuntimeName() + " updateId=" + diagnosticsLogger.getUpdateSource() + "\n");
            String fatalType = diagnosticsLogger.sanitize(throwable.getClass().getName());
            String name = thread.getName();
            i_2.e("getName(...)", name);
            report.append("fatal=" + fatalType + " thread=" + diagnosticsLogger.sanitize(name) + "\n");
            // The throwable and at most two of its causes.
            for (Iterator causes = m.Y(m.U(throwable, new IndexedLambda(20)), 3).iterator(); causes.hasNext();) {
                Throwable cause = (Throwable) causes.next();
                report.append("type=" + diagnosticsLogger.sanitize(cause.getClass().getName()) + "\n");
                StackTraceElement[] stackTrace = cause.getStackTrace();
                i_2.e("getStackTrace(...)", stackTrace);
                for (StackTraceElement stackTraceElement : (List<StackTraceElement>) vg.i_2.v0(24, stackTrace)) {
                    String className = stackTraceElement.getClassName();
                    i_2.e("getClassName(...)", className);
                    String sanitizedClass = diagnosticsLogger.sanitize(className);
                    String methodName = stackTraceElement.getMethodName();
                    i_2.e("getMethodName(...)", methodName);
                    report.append(sanitizedClass + "." + diagnosticsLogger.sanitize(methodName) + ":" + stackTraceElement.getLineNumber() + "\n");
                }
                // Matched by simple class name, so a class with this name in any package gets its
                // message parsed for JavaScript frames.
                if (cause.getClass().getSimpleName().equals("JavascriptException")) {
                    String message = cause.getMessage();
                    if (message == null) {
                        // A missing message is passed to parseStackFrames as an empty string
                        // instead of null.
                        message = "";
                    }
                    Iterator it = diagnosticsLogger.parseStackFrames(message).iterator();
                    while (it.hasNext()) {
                        report.append("js_frame " + ((String) it.next()) + "\n");
                    }
                }
            }
            String reportText = report.toString();
            File file2 = diagnosticsLogger.directory;
            if (file2 == null) {
                i_2.l("directory");
                throw null;
            }
            j_2.S(new File(file2, "last-crash.log"), n_2.N0(16000, reportText));
        } catch (Throwable unused) {
        }
        // With no wrapped handler, nothing further runs after the report is written.
        if (uncaughtExceptionHandler != null) {
            uncaughtExceptionHandler.uncaughtException(thread, throwable);
        }
    }
}
