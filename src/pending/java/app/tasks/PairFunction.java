/*
 * Bound two-argument function whose kind selects the work done with the receiver l: running a
 * Database call with a block and continuation, setting a property, comparing two ranges, or
 * testing a row cell and recording the result.
 */
package app.tasks;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class PairFunction extends jh.g_2 implements Function2 {
  public final int kind;

  public PairFunction(int value, Object obj, Class cls, String str, String str2, int value2, int value3, int value4) {
    super(value, obj, cls, str, str2, value2, value3);
    this.kind = value4;
  }

  @Override
  public final Object j(Object generic, Object generic2) {
    switch (kind) {
      case 0: {

        Function1 function1 = (Function1)generic;
        yg.c_2 continuation = (yg.c_2)generic2;

        return gf.a.e((Database) l, function1, continuation);
      }

      // Makes exactly the same call as kind 0.
      case 1: {

        Function1 function1 = (Function1)generic;
        yg.c_2 continuation = (yg.c_2)generic2;

        return gf.a.e((Database) l, function1, continuation);
      }
      case 2: {

        jh.i_2.f("p0", generic);


        tg.i_2 propertyDefinition = (tg.i_2) l;

        propertyDefinition.e.b(propertyDefinition.d, generic, generic2);

        return ug.y_2.a;
      }
      case 3: {

        tj.w_2 range = (tj.w_2)generic;
        tj.w_2 range2 = (tj.w_2)generic2;

        jh.i_2.f("p0", range);
        jh.i_2.f("p1", range2);
        uj.s_2 ordering = (uj.s_2) l;

        // These getClass calls only throw NullPointerException when the receivers are null.
        ordering.getClass();

        uj.k_2.b.getClass();


        uj.l comparisonFactory = uj.j_2.b;

        // Strictly-before test: true only if b holds one way and not the other, so two ranges
        // where b holds both ways give false.
        return comparisonFactory.b(range, range2) && !comparisonFactory.b(range2, range);
      }
      case 4: {

        tj.w_2 range = (tj.w_2)generic;
        tj.w_2 range2 = (tj.w_2)generic2;

        jh.i_2.f("p0", range);
        jh.i_2.f("p1", range2);

        return ((uj.l) l).a(range, range2);
      }
      default: {
        tk.g_2 row = (tk.g_2)generic;
        int index = ((Number)generic2).intValue();

        jh.i_2.f("p0", row);

        xk.h valueFilter = (xk.h) l;
        valueFilter.getClass();

        // True only when row.u(index) is false and the cell's a() is true; the result is also left
        // in valueFilter.b.
        boolean match = !row.u(index) && row.t(index).a();
        valueFilter.b = match;

        return match;
      }
    }
  }
}
