// Stand-in for the shrunk member names of appcompat's Toolbar and RecyclerView that PickerDelegate reads, as extensions over the real widgets.
package app.picker

import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.ToolbarFields
import androidx.core.view.MenuHostHelper
import androidx.core.view.MenuProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerViewFields
import fragment.MenuProviderEntry
import java.util.concurrent.CopyOnWriteArrayList

/** Toolbar.mMenuHostHelper: its registered menu providers, each as a MenuProviderEntry. */
internal class ToolbarMenuHost(private val helper: MenuHostHelper) {
    val menuProviders: CopyOnWriteArrayList<MenuProviderEntry>
        get() {
            val field = MenuHostHelper::class.java.getDeclaredField("mMenuProviders")
            field.isAccessible = true
            @Suppress("UNCHECKED_CAST")
            val providers = field.get(helper) as Collection<MenuProvider>
            return CopyOnWriteArrayList(providers.map { MenuProviderEntry(it) })
        }
}

internal val Toolbar.j0: ToolbarMenuHost
    get() = ToolbarMenuHost(ToolbarFields.menuHostHelper(this))

internal val Toolbar.r0: MenuBuilder.Callback?
    get() = ToolbarFields.menuBuilderCallback(this)

/** RecyclerView.mItemAnimator. */
internal val RecyclerView.m0: RecyclerView.ItemAnimator?
    get() = itemAnimator

/** RecyclerView.postAnimationRunner. */
internal fun RecyclerView.O() {
    RecyclerViewFields.postAnimationRunner(this)
}

/**
 * RecyclerView.mRecycler for the stand-in holders the animations use: such a holder never sits in
 * the real recycler's scrap, so there is nothing to take out of it.
 */
internal class RecyclerScrap {
    @Suppress("UNUSED_PARAMETER")
    fun unscrapView(holder: recycler.ViewHolder) {
    }
}

internal val RecyclerView.C: RecyclerScrap
    get() = RecyclerScrap()

/** RecyclerView.addAnimatingView: keeps the holder's view attached while it animates out. */
internal fun RecyclerView.e(holder: recycler.ViewHolder) {
    if (holder.itemView.parent == null) {
        addView(holder.itemView)
    }
}
