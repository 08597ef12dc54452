/*
 * Logging hook; log discards messages unless an implementing class overrides it.
 */
package uk.co.alviro.android

interface Logger {

  fun log(message: String) {}
}
