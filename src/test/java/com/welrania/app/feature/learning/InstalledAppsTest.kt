package com.welrania.app.feature.learning

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import com.facebook.react.bridge.ReactApplicationContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class InstalledAppsTest {
    private fun launcher(packageName: String, label: String) = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply {
            this.packageName = packageName
            name = "$packageName.Main"
            nonLocalizedLabel = label
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = "$label app"
            }
        }
    }

    @Test
    fun listsLaunchableActivitiesSortedByLabel() {
        val app = RuntimeEnvironment.getApplication()
        val launcherIntent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        shadowOf(app.packageManager).addResolveInfoForIntent(launcherIntent, launcher("org.example.zeta", "Zeta"))
        shadowOf(app.packageManager).addResolveInfoForIntent(launcherIntent, launcher("org.example.alpha", "Alpha"))
        val module = AppModule(ReactApplicationContext(app))

        @Suppress("UNCHECKED_CAST")
        val body = InstalledAppsContinuation(module, null, 1) as suspend CoroutineScope.() -> Any?
        val json = runBlocking { async(block = body).await() } as String

        val entries = Json.parseToJsonElement(json).jsonArray.map { it.jsonObject }
            .filter { it["id"]!!.jsonPrimitive.content.startsWith("org.example.") }
        assertEquals(listOf("Alpha", "Zeta"), entries.map { it["label"]!!.jsonPrimitive.content })
        assertEquals("org.example.alpha/org.example.alpha.Main", entries[0]["id"]!!.jsonPrimitive.content)
        assertEquals("Alpha app", entries[0]["appName"]!!.jsonPrimitive.content)
    }
}
