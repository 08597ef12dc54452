package app.garderio

import account.EnvironmentConfig
import uk.co.alviro.creditcard.core.model.data.Env

/**
 * The preset backend environments the settings screen offers; instance is the mock backend. The
 * setting `backend.url` (a system property, set by the start command and the tests) names the
 * backend on this machine that the mock and the production entry then use.
 */
object EnvironmentConfigs {
    private val backendUrl: String? = System.getProperty("backend.url")
    val sit = preset(Env.SIT, "sit")
    val uat = preset(Env.UAT, "uat")
    val prod = backendUrl?.let { local(Env.PROD, it) } ?: preset(Env.PROD, "")
    val instance = local(Env.MOCK, backendUrl ?: "http://localhost:8080/")

    private fun local(env: Env, url: String) = EnvironmentConfig(
        env,
        url, "v6/",
        "${url}web/", "",
        "${url}acquisition/", "v6/", "",
        "${url}open/", "v1/",
        "${url}graphql", "",
        "${url}web/apply/retrieve"
    )

    private fun preset(env: Env, prefix: String): EnvironmentConfig {
        val dot = if (prefix.isEmpty()) "" else "$prefix-"
        return EnvironmentConfig(
            env,
            "https://portal-mobile.${dot}lender.example/api/", "v6/",
            "https://portal.${dot}lender.example/", "",
            "https://portal-mobile.${dot}lender.example/api/", "v6/", "",
            "https://open-mobile.${dot}lender.example/api/", "v1/",
            "https://bff.${dot}lender.example/graphql", "",
            "https://www.${dot}apply.example/apply/retrieve"
        )
    }
}
