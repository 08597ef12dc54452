package app.config

import app.garderio.NoOpEnvironmentReporter
import uk.co.alviro.creditcard.core.model.data.Env

/** The environment this build is for, and the backend environment the app now talks to. */
object AppEnvironment {
    val BUILD_ENVIRONMENT: Env = Env.PROD

    val env: Env get() = NoOpEnvironmentReporter.envDetails.env
}
