/*
 * Supplies two application-wide objects on demand. Kind 0 builds a new OfflineDownloader on every
 * call, and any other kind returns a React host that is built once and then kept in a shared slot.
 * To build the host, the React packages are collected, host handlers are gathered from each module
 * package, and these are wrapped in a delegate with the bundle entry and asset names. Then the
 * default Fabric components are registered and ReactHostImpl is created. Later calls skip all of
 * this and return the stored host as ReactHost.
 */
package app.host

import com.facebook.react.ReactHost
import com.facebook.react.ReactPackage
import com.facebook.react.defaults.DefaultComponentsRegistry
import com.facebook.react.fabric.ComponentFactory
import com.facebook.react.runtime.ReactHostImpl
import com.horcrux.svg.SvgPackage
import com.welrania.app.app.WelraNiaApplication
import com.welrania.app.feature.learning.LearningPackage
import com.swmansion.reanimated.ReanimatedPackage
import com.swmansion.worklets.WorkletsPackage
import java.lang.ref.WeakReference

class ReactHostProvider(
    val application: WelraNiaApplication,
    val kind: Int
) : () -> Any {

    // Kind 0 creates the downloader, any other kind returns the shared React host.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): Any {
        return when (kind) {
            0 -> OfflineDownloader(application)
            else -> {
                val packages = ArrayList<ReactPackage>(
                    listOf(
                        ua.b_2(), ok.b_2(0), ok.b_2(1), fh.a_2(),
                        sf.b_2(), ReanimatedPackage(), dh.e_2(0), dh.e_2(1), SvgPackage(),
                        WorkletsPackage()
                    )
                )
                packages.add(LearningPackage())
                // The slot is null only before the first build, so after that every step in this
                // block is skipped.
                if (fq.b_2.a == null) {
                    val hostHandlers = ArrayList<tj.i0_2>()
                    for (modulePackage in fh.a_2.b.value as List<qh.b_2>) {
                        hostHandlers.addAll(modulePackage.createReactNativeHostHandlers(application))
                    }
                    val delegate = fh.d_2(
                        WeakReference(application),
                        packages,
                        "mobile/index",
                        "index.android.bundle",
                        hostHandlers
                    )
                    val componentFactory = ComponentFactory()
                    // The components are registered on the factory before ReactHostImpl receives
                    // it.
                    DefaultComponentsRegistry.register(componentFactory)
                    for (handler in hostHandlers) {
                        g.f_2.q(handler.a)
                    }
                    val host = ReactHostImpl(application, delegate, componentFactory)
                    hostHandlers.forEach { _ ->
                        g.f_2.n().r(WeakReference(host))
                        g.f_2.n().q(host.devSupportManager)
                    }
                    host.r.add(fh.e_2(0, hostHandlers))
                    // The host is stored only after its listener has been added, so later calls
                    // get a host that is fully set up.
                    fq.b_2.a = host
                }
                fq.b_2.a as ReactHost
            }
        }
    }
}
