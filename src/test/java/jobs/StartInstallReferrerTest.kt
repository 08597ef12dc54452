package jobs

import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.content.pm.ServiceInfo
import android.os.Bundle
import com.google.android.finsky.externalreferrer.IGetInstallReferrerService
import host.Backend
import host.Onboarding
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubbackend.StubState

/** P3: the install referrer read when onboarding opens becomes the new application's source code at the backend. */
@RunWith(RobolectricTestRunner::class)
class StartInstallReferrerTest {
    companion object {
        lateinit var stub: StubState
        @BeforeClass @JvmStatic
        fun host() { stub = Backend.start() }
    }

    @Test
    fun referrerFromTheStoreTravelsWithTheApplication() {
        // the store's referrer service on the device: a plain stand-in answering this install's referrer
        val app = RuntimeEnvironment.getApplication()
        val store = ComponentName("com.android.vending", "com.google.android.finsky.externalreferrer.GetInstallReferrerService")
        val packages = shadowOf(app.packageManager)
        packages.installPackage(PackageInfo().apply { packageName = store.packageName; @Suppress("DEPRECATION") versionCode = 80837300 })
        packages.addResolveInfoForIntent(Intent("com.google.android.finsky.BIND_GET_INSTALL_REFERRER_SERVICE").setComponent(store),
            ResolveInfo().apply { serviceInfo = ServiceInfo().apply { packageName = store.packageName; name = store.className } })
        shadowOf(app).setComponentNameAndServiceForBindService(store, object : IGetInstallReferrerService.Stub() {
            override fun c(request: Bundle) = Bundle().apply { putString("install_referrer", "utm_source=1000475AA000DDS01000&utm_medium=cpc") }
        })
        Onboarding.toForm()                         // onboarding opens, reads the referrer; the form saves the applicant
        assertEquals("1000475AA000DDS01000", stub.lastApplication().applicant["sourceCode"])
    }
}
