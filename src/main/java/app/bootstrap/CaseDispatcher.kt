/*
 * Bundles eleven small callbacks into one invocable object. The constructor's caseId picks which
 * body invoke() runs, and firstArg and secondArg are that body's two inputs. The bodies range from
 * forwarding an intent and saving a session, through building record-field converters from
 * annotated properties, to building enum and JSON name lookups and dispatching a modal close. The
 * cases share no state: each reads only its own two arguments and returns either Unit or a value
 * it builds.
 */
package app.bootstrap

import android.content.Intent
import android.graphics.Canvas
import classes.toKClass
import com.facebook.react.uimanager.events.EventDispatcher
import com.facebook.react.uimanager.l0_2
import com.facebook.react.views.modal.ReactModalHostManager
import com.welrania.app.app.MainActivity
import com.welrania.app.feature.learning.AppModule
import converters.ConverterFactory
import descriptors.EnumDescriptor
import descriptors.EnumValues
import events.CloseArgs
import holders.ModalCloseHolder
import json.JsonNames
import json.JsonParser
import modal.ModalHost
import modules.ModuleFunction
import properties.toMemberList
import properties.typeOf
import records.NullableProp
import records.RecordConverter
import records.RecordFieldBinding
import records.RecordFieldInfo
import records.ViewPropScope
import refs.WeakModuleRef
import registry.ClassRegistry
import serial.SerialDescriptor
import serial.SerialKind
import shadows.ShadowRenderer
import app.storage.Session
import suppliers.MapSupplier
import app.text2.LogTag
import text.PatternMatch
import reflect.typeinfo.LazyKType
import types.typeInfoOf
import validation.DescriptorValidator
import validation.DuplicateNameException
import java.lang.ref.WeakReference

// Several small callbacks in one class; caseId selects which one invoke() runs.
class CaseDispatcher(
    val caseId: Int,
    val firstArg: Any?,
    val secondArg: Any?
) : () -> Any? {
    /**
     * Each branch first casts firstArg and secondArg to the types it expects, so a mismatched
     * pairing throws ClassCastException before any work starts. Cases 0, 1, 6 and 9 and the
     * fallback return Unit, and the other cases return the value they build.
     */
    override fun invoke(): Any? = when (caseId) {
        0 -> {
            val main = firstArg as MainActivity
            val intent = secondArg as Intent
            MainActivity.performNewIntent(main, intent)
            Unit
        }
        1 -> {
            val module = firstArg as AppModule
            val session = secondArg as Session

            module.graph.sessions.save(session, false)
            Unit
        }
        // Merges the two supplied maps, and on a shared key the child's value wins: {a=1, b=2}
        // plus {b=3} gives {a=1, b=3}. Both suppliers are invoked on every call.
        2 -> {
            val parent = firstArg as MapSupplier
            val child = secondArg as MapSupplier

            (parent.supplier.invoke() as Map<*, *>) + (child.supplier.invoke() as Map<*, *>)
        }
        3 -> {
            val lazyType = firstArg as RecordConverter
            val factory = secondArg as ConverterFactory
            // Throws IllegalArgumentException when the type carries no introspection data, so this
            // case handles only introspectable record types.
            val iType = (lazyType.lazyType as LazyKType).typeInfo.introspection
                ?: throw IllegalArgumentException("Introspectable data is required for IntrospectableRecordConversionStrategy")

            // A property without a ViewPropScope annotation maps to null and is dropped, so only
            // annotated properties become bindings. A property that also carries NullableProp gets
            // isNullable set to true.
            iType.properties.mapNotNull ij@{
                val propAnnotations = it.annotations

                val propJName = it.name
                propAnnotations.firstOrNull {
                    it.annotationType == ViewPropScope::class.java
                } ?: return@ij null
                // the attribute map is empty, so this yields the property's own name
                val propView = emptyMap<String, Any>().getOrDefault("key", propJName) as String
                val propName = if (propView.isNotEmpty()) propView else propJName
                val nullable = propAnnotations.any { it.annotationType == NullableProp::class.java }

                val typeInfo = it.type.typeInfoOf()
                // Each binding gets its own lazy type wrapper, and its converter is looked up from
                // the factory for that wrapper, once per property each time this case runs.
                val propLazyType = LazyKType(typeInfo) { null }
                RecordFieldBinding(
                    name = propName,
                    lazyType = propLazyType,
                    property = it::set,
                    converter = factory.converterFor(propLazyType),
                    isNullable = nullable
                )
            }
        }
        4 -> {
            val clazz = firstArg as LazyKType
            val factory = secondArg as ConverterFactory
            // Filters the same way as case 3 but works from the class's Kotlin members.
            // Unannotated members are skipped, and the result maps each annotated property to its
            // field info.
            clazz.typeInfo.jClass.toKClass().toMemberList()
                .mapNotNull { kProp ->
                    val propName = kProp.annotations.filterIsInstance<ViewPropScope>().firstOrNull() ?: return@mapNotNull null

                    kProp to RecordFieldInfo(
                        factory.converterFor(kProp.type.typeOf()),
                        propName,
                        kProp.annotations.any { it is NullableProp }
                    )
                }
                .toMap()
        }
        5 -> {
            val regex = firstArg as LogTag
            val string = secondArg as String
            val matcher = regex.pattern.matcher(string)
            // find(0) resets the matcher and searches from the start of the string, so earlier use
            // of the matcher has no effect. When nothing matches, the result is null instead of a
            // match object.
            if (matcher.find(0)) PatternMatch(matcher,string) else null
        }
        6 -> {
            val map = firstArg as ClassRegistry
            val key = secondArg as Class<*>
            map.entries.remove(key);
            Unit
        }
        7 -> {
            val module = firstArg as ModuleFunction
            val ref = secondArg as WeakReference<*>
            WeakModuleRef(module,ref)
        }
        8 -> {
            val clazz = firstArg as EnumValues
            val serialName = secondArg as String
            EnumDescriptor(serialName, clazz.values.size).apply {
                clazz.values.forEach {
                    // registers the element: its name, not optional, no annotations
                    val index = ++added
                    names[index] = it.name
                    optionalFlags[index] = false
                    elementAnnotations[index] = null
                    // once the last element is registered, build the name-to-index lookup
                    if (index == elementsCount - 1) {
                        val lookup = HashMap<String, Int>()
                        // When two values share a name, the later position overwrites the earlier
                        // one in the lookup.
                        for (position in names.indices) {
                            lookup[names[position]] = position
                        }
                        indexByName = lookup
                    }
                }
            }
        }
        9 -> {
            val renderer = firstArg as ShadowRenderer
            val canvas = secondArg as Canvas
            renderer.draw(canvas);
            Unit
        }
        10 -> {
            val descriptor = firstArg as SerialDescriptor
            val lexer = secondArg as JsonParser
            val builder = LinkedHashMap<String, Int>();
            val jsonConfig = lexer.configuration;
            // Validation runs before any names are collected, so an invalid descriptor fails
            // before the map is built.
            DescriptorValidator.validate(descriptor, lexer);
            for (i in 0 until descriptor.elementCount) {
                val jsonNames = descriptor.getElementAnnotations(i).filterIsInstance<JsonNames>().firstOrNull()
                // Elements without a JsonNames annotation add nothing. For example, element 0 with
                // names ["a","b"] and element 1 with ["c"] give {a=0, b=0, c=1}. If element 1 also
                // listed "a", a DuplicateNameException would name both elements.
                val names = jsonNames?.names ?: continue
                for (name in names) {
                    val type = if (descriptor.kind == SerialKind.ENUM) "enum value" else "property";
                    if (builder.containsKey(name)) throw DuplicateNameException("The suggested name '$name' for $type ${descriptor.getElementName(i)} is already one of the names for $type ${descriptor.getElementName(builder.getValue(name))} in $descriptor")
                    builder[name] = i;
                }
            }
            // When no element has alternative names, an empty map is returned instead of the
            // builder. Otherwise the entries keep the order of the elements.
            if (builder.isEmpty()) emptyMap<String, Int>() else builder
        }
        else -> {
            // Every caseId other than 0 to 10 lands here, negative ones included.
            val modalHost = firstArg as ModalHost
            val args = secondArg as CloseArgs

            // A missing close listener raises IllegalStateException through error(). A listener
            // that is not a ModalCloseHolder fails the cast two lines below.
            val listener = modalHost.closeListener
                ?: error("onRequestClose callback must be set if back key is expected to close the modal")
            val holder = listener as ModalCloseHolder
            // Passes the holder's dispatcher, view and host, together with the close arguments, to
            // the manager's static handler, which does the dispatch.
            ReactModalHostManager.b(
                holder.dispatcher as EventDispatcher,
                holder.view as l0_2,
                holder.host as ModalHost,
                args
            )
            Unit
        }
    }
}
