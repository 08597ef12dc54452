package perf.metrics;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.f_2;
import com.google.firebase.perf.v1.i_2;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its builder; the has* methods tell a set field from its
 * default.
 */
public interface NetworkRequestMetricOrBuilder extends MessageLiteOrBuilder {
    boolean hasTimeToResponseInitiated();
    boolean hasResponseCode();
    i_2 getPerfSessions();
    boolean hasCustomAttributes();
    NetworkRequestMetric getRequestMetric();
    f_2 getApplicationInfo();
}
