// Stand-in for an obfuscated copy of WorkManager's Processor: wraps the real androidx.work.impl.Processor.
package app.work;

import androidx.work.impl.Processor;

public class WorkProcessor {
    public final Processor real;

    public WorkProcessor(Processor real) {
        this.real = real;
    }
}
