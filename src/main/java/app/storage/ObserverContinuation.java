/*
 * Saves a resumed result and hands control back to FlowTransform.n, with this object as the second
 * argument.
 */
package app.storage;

public final class ObserverContinuation extends ah.c_2 {
   public Object value;
   public int label;
   public final FlowTransform observer;

   public ObserverContinuation(FlowTransform observer, yg.c_2 completion) {
      super(completion);
      this.observer = observer;
   }

   @Override
   public final Object r(Object result) {
      this.value = result;
      this.label |= Integer.MIN_VALUE;
      // Passes null as the first argument and this object as the second.
      return this.observer.n(null, this);
   }
}
