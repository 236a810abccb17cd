/*
 * Builds settingsDataStore once, when the class loads, from u0.a.l and a scope that combines
 * pk.d_2.m with ik.z_2.d(). settingsProperties records one property named settings, whose getter
 * takes a Context and returns an androidx DataStore.
 */
package app.storage;

import ik.r1_2;

public abstract class SettingsKt {
   public static final u0.b_2 settingsDataStore;
   public static final qh.t[] settingsProperties = new qh.t[]{jh.s_2.a.f(new jh.m(SettingsKt.class, "settings", "getSettings(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1))};

   static {
      pk.e_2 contextDispatcher = ik.k0_2.a;
      pk.d_2 holder = pk.d_2.m;
      r1_2 scopeContext = ik.z_2.d();
      nk.d_2 scope = ik.z_2.b(com.facebook.react.uimanager.b0_2.u0(holder, scopeContext));
      settingsDataStore = new u0.b_2(u0.a.l, scope);
   }
}
