/*
 * Runs one device-profiling session through the TMXProfiling singleton and keeps its outcome.
 * initProfiling uses two flags to prevent a restart, initialises the library with a config and
 * then starts profiling with the inner listener. When a result arrives, the listener marks
 * completion, stores the session id and starts a package scan. resetProfiling clears the flags and
 * the id so that a later initProfiling call starts a new session.
 */
package app.profiling

import android.content.Context
import app.logging.MultiLogger
import com.dalsalio.TrustDefender.TMXConfig
import com.dalsalio.TrustDefender.TMXEndNotifier
import com.dalsalio.TrustDefender.TMXProfiling
import com.dalsalio.TrustDefender.TMXProfilingHandle
import com.dalsalio.TrustDefender.TMXProfilingOptions

class DeviceProfiler(
    private val context: Context
) {
    /**
     * Set only by the listener and by resetProfiling; it blocks initProfiling until a reset.
     */
    var isProfilingComplete = false
        private set
    private var profilingStarted = false
    private val orgId = "YOUR_ORG_ID"
    private val fpServer = "profiling.example"
    private val DEFAULT_SESSION_ID = "NOT_PROFILED_YET"
    /**
     * Stays at DEFAULT_SESSION_ID until a result arrives; a result with a null sessionID stores an
     * empty string.
     */
    var sessionId: String = DEFAULT_SESSION_ID
        private set
    private val listener = ProfilingEndListener(this)

    inner class ProfilingEndListener(private val caller: DeviceProfiler) : TMXEndNotifier {
        override fun complete(result: TMXProfilingHandle.Result?) {
            // A null result changes nothing, so profilingStarted stays true and initProfiling
            // keeps returning early until resetProfiling is called.
            result?.let {
                caller.isProfilingComplete = true
                caller.profilingStarted = false
                caller.sessionId = it.sessionID ?: ""
                MultiLogger.e("Dalsalio profiling complete. Starting Package scan")
                TMXProfiling.getInstance().scanPackages()
            }
        }
    }

    private fun startProfiling() {
        val customAttributes = ArrayList<String>()
        val options = TMXProfilingOptions()
            .setCustomAttributes(customAttributes)
        MultiLogger.e("Starting Dalsalio device profiling")
        TMXProfiling.getInstance().profile(options, listener)
    }

    fun initProfiling() {
        // Proceeds only when neither flag is set; the flag is raised before init so that a
        // repeated call cannot start a second session.
        if (!profilingStarted && !isProfilingComplete) {
            profilingStarted = true
            val config: TMXConfig = TMXConfig()
                .setOrgId(orgId)
                .setFPServer(fpServer)
                .setContext(context)
                .setRegisterForLocationServices(true)
            try {
                TMXProfiling.getInstance().init(config)
                startProfiling()
            } catch (e: IllegalArgumentException) {
                profilingStarted = false
            }
        } else {
            MultiLogger.e("Dalsalio profiling was already started. Returning...")
        }
    }

    fun resetProfiling() {
        sessionId = DEFAULT_SESSION_ID
        isProfilingComplete = false
        profilingStarted = false
        MultiLogger.e("Dalsalio profiling sessions were reset")
    }
}
