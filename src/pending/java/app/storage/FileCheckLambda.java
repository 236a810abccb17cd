/*
 * Suspend lambda with two behaviours chosen by kind. Kind 0 takes a File and refreshes its
 * modification time if it is a regular file; any other kind reports whether its value is not an
 * s0.i0_2. invoke builds a fresh instance through create and runs it at once with Unit.
 */
package app.storage;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class FileCheckLambda extends zk.SuspendLambda implements Function2 {
    public Object value;
    public final int kind;

    /**
     * create passes 0 for kind 0 and 1 for any other kind, so the branch that invoke and
     * invokeSuspend pick never changes.
     */
    public FileCheckLambda(int arity, xk.Continuation completion, int kind) {
        super(arity, completion);
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (kind) {
            case 0:
                return ((FileCheckLambda) create((File) p1, (xk.Continuation) p2)).invokeSuspend(tk.Unit.INSTANCE);
            default:
                return ((FileCheckLambda) create((s0.q0_2) p1, (xk.Continuation) p2)).invokeSuspend(tk.Unit.INSTANCE);
        }
    }

    @Override
    public final xk.Continuation create(Object value, xk.Continuation completion) {
        switch (kind) {
            case 0: {
                FileCheckLambda lambda = new FileCheckLambda(2, completion, 0);
                lambda.value = value;
                return lambda;
            }
            default: {
                FileCheckLambda lambda = new FileCheckLambda(2, completion, 1);
                lambda.value = value;
                return lambda;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        switch (kind) {
            case 0: {
                File file = (File) this.value;
                yk.CoroutineSingletons suspended = yk.CoroutineSingletons.COROUTINE_SUSPENDED;
                g.ResultKt.throwOnFailure(result);
                // Directories and missing paths return null without any change. For a regular
                // file, the time is set to the current clock, and the file is returned whatever
                // setLastModified reports.
                boolean isFile = file.isFile();
                File touched = null;
                if (!isFile) {
                    file = null;
                }
                if (file != null) {
                    file.setLastModified(System.currentTimeMillis());
                    touched = file;
                }
                return touched;
            }
            default: {
                yk.CoroutineSingletons suspended = yk.CoroutineSingletons.COROUTINE_SUSPENDED;
                g.ResultKt.throwOnFailure(result);
                // Returns false only when the value is an s0.i0_2 or a subclass of it, and true
                // otherwise, including for null.
                return !(this.value instanceof s0.i0_2);
            }
        }
    }
}
