package app.garderio

import account.EnvironmentConfig
import uk.co.alviro.creditcard.core.model.data.Env

/** The preset backend environments the settings screen offers; instance is the mock backend. */
object EnvironmentConfigs {
    val sit = preset(Env.SIT, "sit")
    val uat = preset(Env.UAT, "uat")
    val prod = preset(Env.PROD, "")
    val instance = EnvironmentConfig(
        Env.MOCK,
        "http://localhost:8080/mobile/", "v6/",
        "http://localhost:8080/web/", "",
        "http://localhost:8080/acquisition/", "v6/", "",
        "http://localhost:8080/open/", "v1/",
        "http://localhost:8080/graphql/", "",
        "http://localhost:8080/apply/retrieve"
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
