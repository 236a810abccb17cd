/*
 * Checks that the converter built for a record class fills only the fields marked with
 * ViewPropScope, from either a JS map or a Kotlin map.
 */
package records

import app.filesystem.task.FileSystemException
import com.facebook.react.bridge.JavaOnlyMap
import module.ModuleFunction
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import reflect.typeinfo.LazyKType
import reflect.typeinfo.SimpleTypeInfo
import registry.ConverterRegistry
import tg.g_2

class RecordConverterTest {
    class Options : ConvertibleRecord {
        @field:ViewPropScope @field:NullableProp var title: String = ""
        @field:ViewPropScope var count: Int = 1
        var ignored: String = "kept"
    }

    @Test
    fun convertsJsObjectsIntoRecordFields() {
        val type = LazyKType(SimpleTypeInfo(Options::class.java, false, g_2.of(Options::class.java))) { null }
        val converter = ConverterRegistry().converterFor(type)
        // An empty ModuleFunction is enough as the context argument here.
        val context = object : ModuleFunction {}

        val fromJs = converter.convert(JavaOnlyMap.of("title", "Hi", "count", 3.0, "ignored", "x"), context, false) as Options
        // Count arrives as 3.0 and becomes Int 3, while ignored keeps its default because it lacks
        // ViewPropScope.
        assertEquals(listOf("Hi", 3, "kept"), listOf(fromJs.title, fromJs.count, fromJs.ignored))

        val fromMap = converter.convert(mapOf("title" to "A", "count" to 3.7), context, false) as Options
        // 3.7 becomes 3, so the fraction is cut off.
        assertEquals(3, fromMap.count)

        // Without title, the conversion throws FileSystemException.
        assertThrows(FileSystemException::class.java) { converter.convert(JavaOnlyMap.of("count", 2.0), context, false) }
    }
}
