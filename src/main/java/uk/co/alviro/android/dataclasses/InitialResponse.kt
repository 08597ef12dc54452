/*
 * A response whose payload is exposed as untyped, possibly null data.
 */
package uk.co.alviro.android.dataclasses

interface InitialResponse {
   val data: Any?
}
