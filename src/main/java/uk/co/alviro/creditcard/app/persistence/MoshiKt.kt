/*
 * Private Moshi.Builder extension that registers a ThreeTen adapter under the reified type
 * parameter's class.
 */
@file:JvmName("MoshiKt")

package uk.co.alviro.creditcard.app.persistence

import com.squareup.moshi.Moshi
import org.threeten.bp.temporal.TemporalAccessor

private inline fun<reified T : TemporalAccessor>
    Moshi.Builder.addThreeTenJsonAdapter(adapter: ThreeTenJsonAdapter<T>): Moshi.Builder
        = this.add(T::class.java, adapter)
