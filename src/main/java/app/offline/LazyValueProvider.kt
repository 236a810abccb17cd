/*
 * Runs one deferred action whose result is chosen by caseIndex, with input cast to the type that
 * case expects. The cases build a network call with a configured timeout, parse JSON, restore a
 * saved Bundle, create a persistent client id, validate a code-signing certificate chain, and
 * check window extension classes by reflection. No state is kept between calls apart from what
 * input reaches, such as shared preferences. If input has the wrong type for the chosen index, the
 * cast fails with ClassCastException.
 */
package app.offline

import a.MathUtil
import app.assets.DataBlock
import android.content.Context
import android.os.Bundle
import android.os.Parcel
import android.util.Base64
import app.api.JsonUtils
import app.host.OfflineDownloader
import app.media.MediaSessionCallback
import app.media.ReaderAudioSession
import app.util3.CrossProcessLock
import ap.CallFactory
import ap.ClientCallPair
import app.animated.SwitchCallback
import com.facebook.react.modules.appearance.AppearanceModule
import com.welrania.app.core.playback.WelraNiaPlaybackService
import em.ClassLoaderHolder
import expo.modules.kotlin.jni.JavaScriptTypedArray
import il.PendingAction
import java.io.ByteArrayInputStream
import java.lang.reflect.Modifier
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit
import jp.CertificateUtils
import mi.ModuleHolder
import app.activityresult.BundleStore
import app.core.ContextHolder
import rh.EventEmitterService
import si.ModuleEventEmitter
import so.PolymorphicSerializer
import so.SerializationException
import app.updates.tasks.TaskContext
import app.updates.tasks.TaskState
import uj.ProjectInfo
import uo.ContextDescriptor
import uo.Descriptor
import uo.PolymorphicKind
import uo.SerialDescriptor
import wo.CacheRepository
import xf.Payload
import xh.ClientHolder
import xo.w_2 as JsonObject
import ya.Bridge
import ya.BridgeSource
import yf.Wrapper
import yi.ModuleRef

class LazyValueProvider(
    val caseIndex: Int,
    val input: Any?,
) : PendingAction {
    /**
     * Indexes 0 to 20 each have their own branch; any other value, including a negative one, goes
     * to the reflection check at the end.
     */
    override fun invoke(): Any? {
        when (caseIndex) {
            0 -> {
                val downloader = input as OfflineDownloader
                val builder = downloader.services.network.httpClient.newBuilder()
                // The timeout comes from speechTimeoutMs inside the "network" object of the
                // downloader's JSON config, with 0 passed as the fallback, and is applied in
                // milliseconds to a builder from the shared client.
                builder.callTimeout(JsonUtils.getJsonLong(JsonUtils.getJsonObject("network", downloader.config.json), "speechTimeoutMs", 0L), TimeUnit.MILLISECONDS)
                return ClientCallPair(builder)
            }
            1 -> {
                return input as JsonObject
            }
            2 -> {
                val payload = input as String
                // A payload that parses to a JSON object is returned as is; one that parses to
                // something else, such as "[1]", or throws SerializationException, such as "abc",
                // is wrapped as {"payload": "abc"}.
                return try {
                    (JsonUtils.prettyJson.parseElement(payload) as? JsonObject)
                } catch (_: SerializationException) {
                    null
                } ?: JsonUtils.jsonObjectOf(
                    "payload" to payload,
                )
            }
            3 -> {
                val store = input as BundleStore
                var bundle = Bundle()
                val preferences = store.preferences
                // The saved bundle is used only while the stored expire time in epoch milliseconds
                // is later than now; with no expire key the default 0 counts as expired, and an
                // empty Bundle is returned.
                if (preferences.getLong("expire", 0L) > Date().time) {
                    val encoded = preferences.getString("bundle", null)
                    if (encoded != null) {
                        // The string holds Base64 of raw Parcel bytes; setDataPosition(0) rewinds
                        // after unmarshall so readBundle starts at the first byte, and the
                        // BundleStore class loader is used to resolve classes inside.
                        val bytes = Base64.decode(encoded, 0)
                        val parcel = Parcel.obtain()
                        parcel.unmarshall(bytes, 0, bytes.size)
                        parcel.setDataPosition(0)
                        val restored = parcel.readBundle(BundleStore::class.java.classLoader)
                        parcel.recycle()
                        if (restored != null) {
                            bundle = restored
                        }
                    }
                }
                // The stored bundle is read only once
                val editor = preferences.edit()
                // Clearing runs whether or not a bundle was restored, and commit writes
                // synchronously, so the next call returns an empty Bundle unless the store is
                // written again in between.
                editor.clear()
                editor.commit()
                return bundle
            }
            4 -> {
                val service = input as WelraNiaPlaybackService
                val i = WelraNiaPlaybackService.NO_FLAGS
                service.updateNotification()
                return Unit
            }
            5 -> {
                return MediaSessionCallback(input as ReaderAudioSession)
            }
            6 -> {
                val serializer = input as PolymorphicSerializer
                // An open polymorphic descriptor with no element descriptors is built under the
                // fixed name kotlinx.serialization.Polymorphic, and ContextDescriptor then ties it
                // to the serializer's base class.
                val descriptor = MathUtil.buildSerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    PolymorphicKind.OPEN,
                    emptyArray<SerialDescriptor>(),
                    SwitchCallback(19, serializer),
                )
                val baseClass = serializer.baseClass
                return ContextDescriptor(descriptor, baseClass)
            }
            7 -> {
                return AppearanceModule.b(input as AppearanceModule)
            }
            8 -> {
                // If the handle is null, the !! throws NullPointerException instead of returning
                // null.
                return (input as TaskContext).engine.handle!!
            }
            9 -> {
                val taskState = input as TaskState
                val key = taskState.key
                return if (key != null) {
                    val properties = taskState.properties
                    val enabled = taskState.enabled
                    val required = taskState.required
                    ProjectInfo(key, properties, enabled, required)
                } else {
                    null
                }
            }
            10 -> {
                @Suppress("UNCHECKED_CAST")
                val encodedCertificates = (input as CrossProcessLock).delegate as List<String>
                // An empty list is rejected first, because the checks below call chain.last() and
                // chain[0].
                if (encodedCertificates.isEmpty()) {
                    throw CertificateException("No code signing certificates provided")
                }
                // Each entry is parsed as X.509 from its string bytes, and checkValidity throws if
                // the current time is outside its validity period; list order is kept, so index 0
                // is the leaf and the last entry is the root.
                val chain = encodedCertificates.map { encoded ->
                    val factory = CertificateFactory.getInstance("X.509")
                    val bytes = encoded.toByteArray()
                    val certificate = factory.generateCertificate(ByteArrayInputStream(bytes)) as X509Certificate
                    certificate.checkValidity()
                    certificate
                }
                val lastIndex = chain.size - 1
                var i = 0
                // For a three-entry chain, i=0 checks that entry 0's issuer equals entry 1's
                // subject and that entry 1's key verifies entry 0; i=1 does the same for entries 1
                // and 2, and the loop stops at lastIndex 2.
                while (i < lastIndex) {
                    val cert = chain[i]
                    i++
                    val issuerCert = chain[i]
                    if (cert.issuerX500Principal != issuerCert.subjectX500Principal) {
                        throw CertificateException("Certificates do not chain")
                    }
                    cert.verify(issuerCert.publicKey)
                }
                // The last certificate must name itself as issuer and verify with its own key, so
                // in a one-entry chain the leaf is also its own root.
                if (chain.last().issuerX500Principal != chain.last().subjectX500Principal) {
                    throw CertificateException("Root certificate not self-signed")
                }
                chain.last().verify(chain.last().publicKey)
                if (chain.size > 1) {
                    val root = chain.last()
                    if (!CertificateUtils.isCa(root)) {
                        throw CertificateException("Root certificate subject must be a Certificate Authority")
                    }
                    var parentInfo = CertificateUtils.projectInfo(root)
                    // getBasicConstraints returns the path length allowed below a CA, -1 for a
                    // non-CA and Integer.MAX_VALUE when there is no limit.
                    var pathLenConstraint = root.basicConstraints
                    var index = chain.size - 2
                    // Walks the intermediates from just below the root down to index 1, skipping
                    // both root and leaf; a two-entry chain runs no iterations.
                    while (index > 0) {
                        val cert = chain[index]
                        if (!CertificateUtils.isCa(cert)) {
                            throw CertificateException("Non-leaf certificate subject must be a Certificate Authority")
                        }
                        val projectInfo = CertificateUtils.projectInfo(cert)
                        // A null project info at one level skips the comparison for the next
                        // level; otherwise each level must equal its parent's.
                        if (parentInfo != null && parentInfo != projectInfo) {
                            throw CertificateException("Expo project information must be a subset or equal of that of parent certificates")
                        }
                        if (pathLenConstraint <= 0) {
                            throw CertificateException("pathLenConstraint violated by intermediate certificate")
                        }
                        // For example, a root allowing path length 1 lets one intermediate pass (1
                        // > 0), after which the limit becomes min(its own value, 0) = 0, so a
                        // second intermediate is rejected.
                        pathLenConstraint = Math.min(cert.basicConstraints, pathLenConstraint - 1)
                        index--
                        parentInfo = projectInfo
                    }
                    // The leaf is compared with the last project info kept, which is the root's
                    // when the chain has two entries.
                    if (parentInfo != null && parentInfo != CertificateUtils.projectInfo(chain.first())) {
                        throw CertificateException("Expo project information must be a subset of or equal to that of parent certificates")
                    }
                }
                val leafCert = chain[0]
                // keyUsage[0] is the digitalSignature bit, and the OID is the code-signing
                // extended key usage named in the error below; the leaf is returned only when both
                // are present.
                if (leafCert.keyUsage != null && leafCert.keyUsage.size != 0 && leafCert.keyUsage[0] && leafCert.extendedKeyUsage != null && leafCert.extendedKeyUsage.contains("1.3.6.1.5.5.7.3.3")) {
                    return leafCert
                }
                throw CertificateException("First certificate in chain is not a code signing certificate. Must have X509v3 Key Usage: Digital Signature and X509v3 Extended Key Usage: Code Signing")
            }
            11 -> {
                return (input as Array<*>).iterator()
            }
            12 -> {
                return (input as Iterable<*>).iterator()
            }
            13 -> {
                val descriptor = input as Descriptor
                return CacheRepository.lookup(descriptor, descriptor.typeParameterDescriptors)
            }
            14 -> {
                // The id is stored in its own preferences file, opened in private mode (0), so it
                // persists across restarts.
                val sharedPreferences = ((input as ContextHolder).context as Context).getSharedPreferences("dev.expo.EASSharedPreferences", 0)
                var clientId = sharedPreferences.getString("eas-client-id", null)
                // On first use a random UUID is generated and saved with apply, which writes
                // asynchronously; later calls read the same value back.
                if (clientId == null) {
                    clientId = UUID.randomUUID().toString()
                    sharedPreferences.edit().putString("eas-client-id", clientId).apply()
                }
                return UUID.fromString(clientId)
            }
            15 -> {
                val typedArray = input as JavaScriptTypedArray
                val length = typedArray.getProperty("length")
                // The JavaScript length arrives as a double and toInt truncates it toward zero.
                return length.getDouble().toInt()
            }
            16 -> {
                val payload = input as Payload
                return Wrapper(payload)
            }
            17 -> {
                return ((input as ClientHolder).client as CallFactory).create()
            }
            18 -> {
                return (input as DataBlock).length()
            }
            19 -> {
                val source = input as BridgeSource
                return Bridge(source)
            }
            20 -> {
                val moduleRef = input as ModuleRef
                val appContext = moduleRef.appContext()
                val moduleRegistry = appContext.moduleRegistry
                var invoke: Any? = null
                try {
                    // If the legacy registry lookup throws, invoke stays null, the same as when no
                    // service is registered.
                    invoke = appContext.legacyModules.registry.get(EventEmitterService::class.java)
                } catch (_: Exception) {
                }
                val emitterService = invoke as EventEmitterService?
                if (emitterService != null) {
                    val holders = moduleRegistry.holders
                    // A holder matches only if its module is the same instance as moduleRef; when
                    // none matches, the error lists the registry keys.
                    val firstOrNull = holders.values.firstOrNull { (it as ModuleHolder).module === moduleRef }
                    val holder = (firstOrNull as? ModuleHolder)
                    if (holder == null) {
                        throw IllegalArgumentException("Cannot create an event emitter for module ${moduleRef.javaClass} that isn't present in the module registry. Available modules: [${holders.keys.joinToString(", ")}].")
                    }
                    return ModuleEventEmitter(holder, emitterService, appContext.host.reference)
                }
                // Reached only when no emitter service was found, so this returns null.
                return invoke
            }
            else -> {
                val holder = input as ClassLoaderHolder
                // If either class or the method cannot be found, loadClass or getDeclaredMethod
                // throws, and the exception reaches the caller.
                val methodGetWindowExtensions = holder.loader.loadClass("androidx.window.extensions.WindowExtensionsProvider").getDeclaredMethod("getWindowExtensions")
                val classWindowExtensions = holder.loader.loadClass("androidx.window.extensions.WindowExtensions")
                // True only if getWindowExtensions is public and its declared return type is
                // exactly the WindowExtensions class from the same loader.
                return (methodGetWindowExtensions.getReturnType() == classWindowExtensions && Modifier.isPublic(methodGetWindowExtensions.getModifiers()))
            }
        }
    }

}
