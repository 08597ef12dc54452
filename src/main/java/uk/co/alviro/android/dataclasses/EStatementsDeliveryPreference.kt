/*
 * How statements are delivered: electronically, on paper, or unknown.
 */
package uk.co.alviro.android.dataclasses

enum class EStatementsDeliveryPreference { eStatement, paper, unknown }
