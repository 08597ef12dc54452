/*
 * A config entry that gives its entitlement names and a display name.
 */
package uk.co.alviro.android.dataclasses

interface ConfigList {
    val entitlements: List<String>
    val displayName: String
}
