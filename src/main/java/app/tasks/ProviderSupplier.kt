/*
 * Returns one of many unrelated values from invoke(), picked by the integer kind fixed at
 * construction: date formats, regex patterns, key-name tables, reflective SQLite method handles, a
 * keystore AES key, Expo module lists and view manager specs. No field caches a result, so each
 * call runs its branch again and builds a new object wherever the branch builds one. Kinds 0
 * through 27 each have their own branch, and any other kind, negative ones included, falls to the
 * else pattern. Kinds 6 and 14 always throw.
 */
package app.tasks

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteTransactionListener
import android.os.CancellationSignal
import android.security.keystore.KeyGenParameterSpec
import android.util.Log
import com.facebook.react.bridge.ModuleSpec
import com.facebook.react.bridge.UiThreadUtil
import expo.modules.kotlin.ModulesProvider
import java.lang.reflect.Method
import java.security.KeyStore
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey

class ProviderSupplier(val kind: Int) : ih.a<Any?> {

  /**
   * The extra argument is discarded, so only kind decides the result.
   */
  constructor(kind: Int, extra: Any?) : this(kind)

  /**
   * Both arguments are ignored and the kind is always 27, which returns vg.u_2.k just like kind 4.
   */
  constructor(first: y6.e_2, second: y6.d_2) : this(27)

  override fun invoke(): Any? = when (kind) {
    21 -> wk.c0_2.b
    0 -> ug.y_2.a
    1 -> true
    11 -> k0.d_2<Any>(12)
    3 -> UiThreadUtil.a()
    23 -> wk.s_2.b
    2 -> c8.b_2()
    16 -> "[RNScreens] ReactContext missing in onHostResume! This should not happen."
    15 -> {
      // The 'Z' is a literal suffix, not a zone pattern, so it is only correct because the next
      // line forces GMT; with the device zone the text would claim UTC while showing local time.
      val dateFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
      dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"))
      dateFormat
    }
    // Hidden SQLiteDatabase method, looked up reflectively; null when unavailable
    9 -> try {
      // The method is not public, so setAccessible is needed before it can be called. Any
      // Throwable, such as a missing method or blocked hidden API, yields null.
      val declaredMethod = SQLiteDatabase::class.java.getDeclaredMethod("getThreadSession")
      declaredMethod.setAccessible(true)
      declaredMethod
    } catch (e: Throwable) {
      null
    }
    10 -> try {
      // The lazy value is forced here. If it is null, the safe calls make the branch return null;
      // a failing cast or lookup is caught and also returns null.
      val m = (k4.c_2.n as Lazy<*>).value as Method?
      val returnType = m?.returnType
      // The lookup runs on the return type of that method, not on SQLiteDatabase, with parameter
      // types (int, SQLiteTransactionListener, int, CancellationSignal) in that order.
      returnType
          ?.getDeclaredMethod(
              "beginTransaction",
              Int::class.javaPrimitiveType,
              SQLiteTransactionListener::class.java,
              Int::class.javaPrimitiveType,
              CancellationSignal::class.java,
          )
    } catch (e: Throwable) {
      null
    }
    // AES/GCM key kept in the Android keystore, created on first use
    5 -> {
      // The keystore must be loaded, here with a null parameter, before getKey can be called. An
      // entry under the alias that is not a SecretKey is treated like no key.
      var secretKey = null as SecretKey?
      val load = KeyStore.getInstance("AndroidKeyStore")
        .apply { this.load(null) }
      val key = load.getKey("welrania-session", null)
      if (key is SecretKey) {
        secretKey = key as SecretKey?
      }
      if (secretKey == null) {
        // A key generated through the AndroidKeyStore provider is stored under the same alias, so
        // later calls find it instead of making a new one. Purpose 3 combines encrypt (1) and
        // decrypt (2); GCM is paired with NoPadding.
        secretKey =
            KeyGenerator.getInstance("AES", "AndroidKeyStore")
                .apply {
                  init(
                      KeyGenParameterSpec.Builder("welrania-session", 3)
                          .setBlockModes("GCM")
                          .setEncryptionPaddings("NoPadding")
                          .build()
                  )
                }
                .generateKey()
      }
      secretKey
    }
    // Android key codes mapped to key names
    13 -> vg.x_2.P(
        kotlin.Pair(66, "Enter"),
        kotlin.Pair(23, "Enter"),
        kotlin.Pair(62, " "),
        kotlin.Pair(61, "Tab"),
        kotlin.Pair(67, "Backspace"),
        kotlin.Pair(111, "Escape"),
        kotlin.Pair(59, "Shift"),
        kotlin.Pair(60, "Shift"),
        kotlin.Pair(113, "Control"),
        kotlin.Pair(114, "Control"),
        kotlin.Pair(57, "Alt"),
        kotlin.Pair(58, "Alt"),
        kotlin.Pair(117, "Meta"),
        kotlin.Pair(118, "Meta"),
        kotlin.Pair(19, "ArrowUp"),
        kotlin.Pair(20, "ArrowDown"),
        kotlin.Pair(21, "ArrowLeft"),
        kotlin.Pair(22, "ArrowRight"),
    )
    // Android key codes mapped to key codes names
    12 -> vg.x_2.P(
        kotlin.Pair(29, "KeyA"),
        kotlin.Pair(30, "KeyB"),
        kotlin.Pair(31, "KeyC"),
        kotlin.Pair(32, "KeyD"),
        kotlin.Pair(33, "KeyE"),
        kotlin.Pair(34, "KeyF"),
        kotlin.Pair(35, "KeyG"),
        kotlin.Pair(36, "KeyH"),
        kotlin.Pair(37, "KeyI"),
        kotlin.Pair(38, "KeyJ"),
        kotlin.Pair(39, "KeyK"),
        kotlin.Pair(40, "KeyL"),
        kotlin.Pair(41, "KeyM"),
        kotlin.Pair(42, "KeyN"),
        kotlin.Pair(43, "KeyO"),
        kotlin.Pair(44, "KeyP"),
        kotlin.Pair(45, "KeyQ"),
        kotlin.Pair(46, "KeyR"),
        kotlin.Pair(47, "KeyS"),
        kotlin.Pair(48, "KeyT"),
        kotlin.Pair(49, "KeyU"),
        kotlin.Pair(50, "KeyV"),
        kotlin.Pair(51, "KeyW"),
        kotlin.Pair(52, "KeyX"),
        kotlin.Pair(53, "KeyY"),
        kotlin.Pair(54, "KeyZ"),
        kotlin.Pair(7, "Digit0"),
        kotlin.Pair(8, "Digit1"),
        kotlin.Pair(9, "Digit2"),
        kotlin.Pair(10, "Digit3"),
        kotlin.Pair(11, "Digit4"),
        kotlin.Pair(12, "Digit5"),
        kotlin.Pair(13, "Digit6"),
        kotlin.Pair(14, "Digit7"),
        kotlin.Pair(15, "Digit8"),
        kotlin.Pair(16, "Digit9"),
        kotlin.Pair(66, "Enter"),
        kotlin.Pair(62, "Space"),
        kotlin.Pair(61, "Tab"),
        kotlin.Pair(67, "Backspace"),
        kotlin.Pair(111, "Escape"),
        kotlin.Pair(59, "ShiftLeft"),
        kotlin.Pair(60, "ShiftRight"),
        kotlin.Pair(113, "ControlLeft"),
        kotlin.Pair(114, "ControlRight"),
        kotlin.Pair(57, "AltLeft"),
        kotlin.Pair(58, "AltRight"),
        kotlin.Pair(117, "MetaLeft"),
        kotlin.Pair(118, "MetaRight"),
        kotlin.Pair(19, "ArrowUp"),
        kotlin.Pair(20, "ArrowDown"),
        kotlin.Pair(21, "ArrowLeft"),
        kotlin.Pair(22, "ArrowRight"),
        kotlin.Pair(23, "Enter"),
    )
    // The hyphen comes first in the class, so it is literal: each match is a single '-', '/' or
    // space.
    26 -> Pattern.compile("[-/ ]")
    // Serial descriptor for kotlin.Unit
    20 -> {
      // The name check and the kind check both throw before tk.a is called, so no builder is
      // created for rejected input.
      val serialKind = tk.j_2.g
      val typeParameters = arrayOf<tk.g_2>()
      if (fk.n_2.s0("kotlin.Unit")) {
        throw IllegalArgumentException("Blank serial names are prohibited")
      }
      if (serialKind == tk.j_2.d) {
        throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
      }
      val builder = tk.a("kotlin.Unit")
      // builder.b.size is read after tk.a returns, and the type-parameter array is empty.
      tk.h("kotlin.Unit", serialKind, builder.b.size, vg.i_2.y0(typeParameters), builder)
    }
    24 -> wk.z_2.b
    17 -> try {
      // Only Exception is caught; an Error thrown while loading or constructing ud.c_2 propagates.
      ud.c_2::class.java.getConstructor().newInstance() as ModulesProvider
    } catch (e: Exception) {
      Log.e("ExpoModulesHelper", "Couldn't get expo modules list.", e)
      null
    }
    19 -> try {
      // invoke(null) works only because getPackageList is static; on failure the error is logged
      // and vg.t.k is returned instead.
      vg.k_2.x1(
          ud.c_2::class.java.getMethod("getPackageList").invoke(null) as List<*>,
          bm.y_2(14),
      )
    } catch (e: Exception) {
      Log.e("ExpoModulesPackage", "Couldn't get expo package list.", e)
      vg.t.k
    }
    25 -> wk.g_2.b
    // Random value from 65536 up to Int.MAX_VALUE
    7 -> nh.d_2.k.a().nextInt(2147418112) + 65536
    4 -> vg.u_2.k
    22 -> wk.v_2.b
    6 -> throw IllegalStateException("CT type can't be obtain as KType")
    27 -> vg.u_2.k
    18 -> t6.d_2()
    8 -> vg.x_2.P(
        kotlin.Pair("RNGestureHandlerRootView", ModuleSpec.viewManagerSpec(d2.b_2(20))),
        kotlin.Pair("RNGestureHandlerButton", ModuleSpec.viewManagerSpec(d2.b_2(21))),
    )
    14 -> throw IllegalStateException("Star projection doesn't have type")
    else -> {
      // Group 1 is a parameter name, group 2 an unquoted value, group 3 a quoted value without its
      // quotes; for "; charset=utf-8" group 1 is charset and group 2 is utf-8. A bare ";" also
      // matches, with all groups null.
      val compile = Pattern.compile(
          ";\\s*(?:\\s*([a-zA-Z0-9-!#\$%&'*+.^_`{|}~]+)\\s*=\\s*(?:([a-zA-Z0-9-!#\$%&'*+.^_`{|}~]+)|\"([^\"]*)\"))?\\s*"
      )
      compile
    }
  }
}
