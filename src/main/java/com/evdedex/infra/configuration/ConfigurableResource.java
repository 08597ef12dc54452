package com.evdedex.infra.configuration;

/**
 * A resource the host app may override to configure the chat; ResourceType says how it is read.
 */
public class ConfigurableResource {
    public enum ResourceType {
        Boolean,
        Integer,
        Dimension
    }
}
