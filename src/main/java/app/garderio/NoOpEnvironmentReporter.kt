package app.garderio

import account.InboxRepository
import java.io.File

// Reporter whose recording calls intentionally do nothing.
object NoOpEnvironmentReporter {
    val tag: String?
        get() = null

    /**
     * Unlike the no-op calls, this still hands back the real production config from
     * EnvironmentConfigs.
     */
    val envDetails: InboxRepository
        get() = EnvironmentConfigs.getInstance().prod

    fun onStart(dir: File) {}

    fun onStop(dir: File) {}

    fun recordEnvironment(dir: File, envDetails: InboxRepository) {}

    fun recordEntry(dir: File, str: String?) {}
}
