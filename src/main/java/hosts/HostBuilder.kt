package hosts

/**
 * Builds a host name from an optional subdomain, an environment prefix and the base domain, e.g.
 * ("", "sit-", "bank.example") gives "sit-bank.example" and ("api", "", "bank.example") gives
 * "api.bank.example".
 */
object HostBuilder {
    fun build(subdomain: String, environmentPrefix: String, baseDomain: String): String =
        if (subdomain.isEmpty()) environmentPrefix + baseDomain else "$subdomain.$environmentPrefix$baseDomain"
}
