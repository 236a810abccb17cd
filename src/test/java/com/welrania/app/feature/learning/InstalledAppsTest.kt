/*
 * Registers two text-processing activities and an install time with the shadow package manager. It
 * then runs the app's textActions and appReviewInstallTime commands through the host's command
 * runner and searches the printed output. The zeta entry is added before alpha, so the alpha-first
 * order in the expected output comes from sorting by label rather than from insertion order.
 */
package com.welrania.app.feature.learning

import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import host.AppStart
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * textActions and appReviewInstallTime run InstalledAppsContinuation's kinds 1 and 0: the apps'
 * text actions sorted by label, with the "package/class" id openTextAction starts; the install time.
 */
@RunWith(RobolectricTestRunner::class)
class InstalledAppsTest {
    /**
     * Both labels are set as nonLocalizedLabel, so loading them needs no string resources. For
     * example, ("org.example.alpha", "Alpha") yields the id
     * org.example.alpha/org.example.alpha.Process, the label Alpha and the appName Alpha app.
     */
    private fun textAction(packageName: String, label: String) = ResolveInfo().apply {
        activityInfo = ActivityInfo().apply {
            this.packageName = packageName
            name = "$packageName.Process"
            nonLocalizedLabel = label
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = "$label app"
            }
        }
    }

    @After
    fun restoreOutput() = AppStart.restoreOutput()

    @Test
    fun textActionsAreSortedByLabelAndInstallTimeAnswers() {
        val app = RuntimeEnvironment.getApplication()
        val processText = Intent(Intent.ACTION_PROCESS_TEXT).setType("text/plain")
        shadowOf(app.packageManager).addResolveInfoForIntent(processText, textAction("org.example.zeta", "Zeta"))
        shadowOf(app.packageManager).addResolveInfoForIntent(processText, textAction("org.example.alpha", "Alpha"))
        // The install time is written into the package info the package manager returns for this
        // app. The second command reports it back as the text 1700000000000.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = 1_700_000_000_000L

        val printed = AppStart().run(
            "WelraNiaApp.command [\"0\",\"textActions\",\"{}\"]",
            "WelraNiaApp.command [\"0\",\"appReviewInstallTime\",\"{}\"]",
        )

        assertTrue(
            printed,
            printed.contains(
                "[1] resolve \"[{\\\"id\\\":\\\"org.example.alpha/org.example.alpha.Process\\\",\\\"label\\\":\\\"Alpha\\\",\\\"appName\\\":\\\"Alpha app\\\"}," +
                    "{\\\"id\\\":\\\"org.example.zeta/org.example.zeta.Process\\\",\\\"label\\\":\\\"Zeta\\\",\\\"appName\\\":\\\"Zeta app\\\"}]\"",
            ),
        )
        assertTrue(printed, printed.contains("[2] resolve \"1700000000000\""))
    }
}
