/*
 * HashSet subclass, built empty or filled from a given collection's elements.
 */
package com.facebook.soloader;

import java.util.Collection;
import java.util.HashSet;

public final class r_2 extends HashSet {
   public static final int x = 0;

   public r_2() {
   }

   public r_2(Collection collection) {
      super(collection);
   }
}
