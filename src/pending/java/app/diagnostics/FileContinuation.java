/*
 * Holds the resumption state for the suspending FileTasks.run. When r is called, it stores the
 * result, sets the sign bit of label to mark a resume, and re-enters run with this frame.
 */
package app.diagnostics;

import app.files.FileTasks;

import java.io.File;

public final class FileContinuation extends ah.c_2 {
    public Object result;
    public int label;
    public File file;

    public FileContinuation(yg.c_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return FileTasks.run(null, null, null, this);
    }
}
