/*
 * Stub reporter: tag is always null, envDetails always gives EnvironmentConfigs.prod, and onStart,
 * onStop and the record calls ignore their arguments.
 */
package app.garderio

import account.EnvironmentConfig
import java.io.File

// Reporter whose recording calls intentionally do nothing.
object NoOpEnvironmentReporter {
    val tag: String?
        get() = null

    val envDetails: EnvironmentConfig
        get() = EnvironmentConfigs.prod

    fun onStart(dir: File) {}

    fun onStop(dir: File) {}

    fun recordEnvironment(dir: File, envDetails: EnvironmentConfig) {}

    fun recordEntry(dir: File, str: String?) {}
}
