package com.evdedex.infra;

/**
 * The infra configuration an init or logout is given. The messaging layer
 * only hands it on; it carries no value that the SDK reads.
 */
public class InfraConfig {
}
