/*
 * Always returns null as the chat auth code and takes no input.
 */
package uk.co.alviro.creditcard.core.repo

internal val ChatAuthCodeDefault : () -> String? = {null}
