// Stand-in for the shrunk member names of appcompat's Toolbar that DelegateHolder reads (k = mMenuView, Q = mMenuHostHelper, b0 = mMenuBuilderCallback), as extensions over the real widget.
package app.dispatch

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.ToolbarFields
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import java.util.concurrent.CopyOnWriteArrayList

/** Toolbar.mMenuView; its presenter D answers i() = isOverflowMenuShowing. */
internal class ToolbarMenuView(private val toolbar: Toolbar) {
    val D: ToolbarMenuView? get() = this

    fun i(): Boolean = toolbar.isOverflowMenuShowing
}

/** Toolbar.mMenuHostHelper: its menu providers (m_2), each as an f1.j0_2. */
internal class ToolbarMenuHost(private val helper: MenuHostHelper) {
    val m_2: CopyOnWriteArrayList<f1.j0_2>
        get() {
            val field = MenuHostHelper::class.java.getDeclaredField("mMenuProviders")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val providers = field.get(helper) as Collection<MenuProvider>
            return CopyOnWriteArrayList(providers.map { f1.j0_2(it) })
        }
}

/** Toolbar.mMenuBuilderCallback as a p.j_2. */
internal class ToolbarMenuCallback(private val real: MenuBuilder.Callback) : p.j_2 {
    override fun m(menu: p.l, item: MenuItem): Boolean = real.onMenuItemSelected(menu, item)

    override fun C(menu: p.l) = real.onMenuModeChange(menu)
}

internal val Toolbar.k: ToolbarMenuView
    get() = ToolbarMenuView(this)

internal val Toolbar.Q: ToolbarMenuHost
    get() = ToolbarMenuHost(ToolbarFields.menuHostHelper(this))

internal val Toolbar.b0: p.j_2?
    get() = ToolbarFields.menuBuilderCallback(this)?.let { ToolbarMenuCallback(it) }
