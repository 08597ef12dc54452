/*
 * Holds the single domain string, built once in the static block from HostBuilder with empty first
 * and prefix arguments and the fixed base domain.
 */
package domains;

import hosts.HostBuilder;

public final class Domains {
    private static final String domain;
    public static final Domains INSTANCE = new Domains();

    private Domains() {
    }

    static {
        // The test environment hosts are built but not kept.
        INSTANCE.buildHost("", "sit-");
        INSTANCE.buildHost("", "uat-");
        domain = INSTANCE.buildHost("", "");
    }

    private final String buildHost(String str, String str2) {
        return HostBuilder.INSTANCE.build(str, str2, "bankapp.example");
    }

    public final String getDomain() {
        return domain;
    }
}
