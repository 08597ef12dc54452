package com.evdedex.api.response.types;

/**
 * Time-to-respond a consumer asks of the agents: the normal pace or urgent.
 */
public enum TTRType {
    NORMAL, URGENT
}
