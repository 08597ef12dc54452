/*
 * Read-side protobuf-lite interface: its has methods report whether a field is set, and its get
 * methods return nested Firebase Performance v1 messages.
 */
package perf.metrics;

import com.google.firebase.perf.v1.NetworkRequestMetric;
import com.google.firebase.perf.v1.ApplicationInfo;
import com.google.firebase.perf.v1.PerfSession;
import com.google.protobuf.MessageLiteOrBuilder;

public interface NetworkRequestMetricOrBuilder extends MessageLiteOrBuilder {
    boolean hasTimeToResponseInitiated();
    boolean hasResponseCode();
    PerfSession getPerfSessions();
    boolean hasCustomAttributes();
    NetworkRequestMetric getRequestMetric();
    ApplicationInfo getApplicationInfo();
}
