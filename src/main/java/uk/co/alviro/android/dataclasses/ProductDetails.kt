/*
 * Product fields, all nullable, that Moshi reads from and writes to JSON through a generated
 * adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetails (
    val apr: String?,
    val customerServiceNo: Any?,
    val description: String?,
    val fullName: String?,
    val isOwnBrand: Boolean?,
    val logoName: Any?
)
