package uk.co.alviro.android.dataclasses;

import java.util.List;

/**
 * The signatures carry no nullability annotations, so callers cannot assume non-null values.
 */
public interface ConfigList {
    List<String> getEntitlements();
    String getDisplayName();
}
