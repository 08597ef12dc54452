/*
 * Marker interface declaring no members; implementing it only tags a type.
 */
package uk.co.alviro.creditcard.app.ui

interface SecureActivity
