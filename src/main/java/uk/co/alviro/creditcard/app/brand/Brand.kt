/*
 * Value type for a brand; equality and hashing depend only on the name.
 */
package uk.co.alviro.creditcard.app.brand

data class Brand(val name: String)
