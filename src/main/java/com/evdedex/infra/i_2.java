package com.evdedex.infra;

/**
 * The infra configuration an init or logout is given under its short name. The messaging layer
 * only hands it on; it carries no value that the SDK reads.
 */
public class i_2 {
}
