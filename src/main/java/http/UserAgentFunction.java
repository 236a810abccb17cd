package http;

import intrinsics.Intrinsics;

import kotlin.jvm.functions.Function1;

/** Returns the value of the http.agent system property. */
public final class UserAgentFunction implements Function1 {

  @Override
  public final Object invoke(Object arguments) {
    // The argument must be an Object array; any other type throws ClassCastException.
    Intrinsics.checkNotNullParameter("it", (Object[]) arguments);
    // Returns null when the property is not set.
    return System.getProperty("http.agent");
  }
}
