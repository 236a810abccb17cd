/*
 * Builds one of two objects depending on kind: 0 yields a fresh AppContainer, and any other value
 * yields the React host kept in app.services.ReactHostHolder. The host is assembled only while
 * that holder is empty. It is made from a fixed package list plus the host handlers that
 * HelperPackage's factories create for the application. It is then stored, so later calls return
 * the same instance. The class is itself a function, so callers get the object by invoking it.
 */
package app.bootstrap

import app.base.BasePackage
import app.host.HelperPackage
import app.host.ReactHostDelegate
import app.network.NetworkObserverHolder
import app.ui.animation.AnimationPackage
import app.util.ResultUtils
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

/**
 * Creates the application's container for [kind] 0, otherwise its shared React host.
 */
class AppDependencyFactory constructor(
    private val welraNiaApplication: WelraNiaApplication,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any {
        // Kind 0 returns a new container on every call; nothing here caches it.
        if (kind == 0) {
            return AppContainer(welraNiaApplication)
        } else {

            val mutableListOf =
                mutableListOf<ReactPackage>(
                    BasePackage(),
                    HelperPackage(),
                )
            // toMutableList copies the list after the extra packages are added, so LearningPackage
            // at the next step goes only into this copy, which is the list handed to the delegate.
            val baseReactPackages =
                mutableListOf.let {
                    it.add(NetworkObserverHolder())
                    it.add(ReanimatedPackage())
                    it.add(AnimationPackage(1))
                    it.add(AnimationPackage(0))
                    it.add(SvgPackage())
                    it.add(WorkletsPackage())
                    it.toMutableList()
                }
            baseReactPackages.add(LearningPackage())

            // The host is built only while the holder is empty; on later calls the code skips
            // straight to reading the stored instance.
            if (app.services.ReactHostHolder.instance == null) {
                val sortedPackageHandlers =
                    HelperPackage.factories.value
                val registeredModules =
                    buildList {
                        for (handler in sortedPackageHandlers) {
                            addAll(handler.createReactNativeHostHandlers(welraNiaApplication))
                        }
                    }
                val reactHostDelegate =
                    ReactHostDelegate(
                        application = WeakReference(welraNiaApplication),
                        reactPackages = baseReactPackages,
                        jsMainModuleName = "mobile/index",
                        bundleAssetName = "index.android.bundle",
                        registeredModules = registeredModules,
                    )
                val componentFactory = ComponentFactory()
                // The component registry is filled before this factory is passed to ReactHostImpl
                // below.
                DefaultComponentsRegistry.register(componentFactory)
                for (module in registeredModules) {
                    ResultUtils.registerModule(module.config)
                }
                val reactHost =
                    ReactHostImpl(welraNiaApplication, reactHostDelegate, componentFactory)
                for (module in registeredModules) {
                    ResultUtils.devSupport().register(WeakReference(reactHost))
                    val devSupportManager = reactHost.devSupportManager
                    ResultUtils.devSupport().addSupport(devSupportManager)
                }
                reactHost.r.add(ReactHostCleanup(1, registeredModules))
                // Storing the host here is what makes the null check above fail on the next call.
                app.services.ReactHostHolder.instance = reactHost
            }
            val reactHost2: ReactHost? = app.services.ReactHostHolder.instance
            // !! throws NullPointerException if the holder is still null at this point.
            return reactHost2!!

        }
    }
}
