/*
 * Holds two small bodies in one class, chosen by mode. j() builds a fresh instance through o(),
 * bound to the argument, and runs r() on it at once. Mode 0 updates a file's modification time;
 * any other mode tests the type of the held value.
 */
package app.storage;

import java.io.File;

import kotlin.jvm.functions.Function2;

public final class CleanupContinuation extends ah.i_2 implements Function2 {
   public Object value;
   /**
    * 0 selects the file branch; every other value takes the default branch, and o() copies the
    * mode into the new instance.
    */
   public final int mode;

   public CleanupContinuation(int arity, yg.c_2 completion, int mode) {
      super(arity, completion);
      this.mode = mode;
   }

   @Override
   public final Object j(Object value, Object completion) {
      switch (this.mode) {
         case 0:
            return ((CleanupContinuation) o((File) value, (yg.c_2) completion)).r(ug.y_2.a);
         default:
            return ((CleanupContinuation) o((s0.q0_2) value, (yg.c_2) completion)).r(ug.y_2.a);
      }
   }

   @Override
   public final yg.c_2 o(Object value, yg.c_2 completion) {
      CleanupContinuation continuation;
      switch (this.mode) {
         case 0:
            continuation = new CleanupContinuation(2, completion, 0);
            continuation.value = value;
            break;
         default:
            continuation = new CleanupContinuation(2, completion, 1);
            continuation.value = value;
      }

      return continuation;
   }

   @Override
   public final Object r(Object $result) {
      switch (this.mode) {
         case 0: {
            File target = (File)this.value;
            zg.a suspended = zg.a.COROUTINE_SUSPENDED;
            zf.y_2.j0($result);
            File touched = null;
            // A directory or missing path is turned into null, so only a regular file is touched
            // and returned.
            if (!target.isFile()) {
               target = null;
            }

            if (target != null) {
               target.setLastModified(System.currentTimeMillis());
               touched = target;
            }

            return touched;
         }
         default: {
            zg.a suspended = zg.a.COROUTINE_SUSPENDED;
            zf.y_2.j0($result);
            // Returns true for any value that is not an s0.i0_2, including null.
            return !(this.value instanceof s0.i0_2);
         }
      }
   }
}
