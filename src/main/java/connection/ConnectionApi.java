package connection;

import java.util.List;
import java.util.Map;

/**
 * Where and how a socket connects: its URL, the headers of the upgrade request and the certificate
 * pins (null for no pinning).
 */
public interface ConnectionApi {
    String getUrl();

    Map<String, String> getHeaders();

    List<String> getPinningKeys();
}
