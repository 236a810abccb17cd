// Stand-in for the other build's obfuscated androidx.core.view.z_2 (SoftwareKeyboardControllerCompat.Impl30), which shares its name with the z_2 interface here: z_2(view) builds it.
package androidx.core.view

import android.view.View
import insets.KeyboardControllerApi30

fun z_2(view: View): KeyboardControllerApi30 = KeyboardControllerApi30(view)
