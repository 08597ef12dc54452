/*
 * Turns an Apollo response or a caught throwable into a GraphQLReply, and a null Apollo error list
 * becomes an empty one.
 */
package uk.co.alviro.graphql

import com.apollographql.apollo.api.Response

fun <T> Response<T>.fromApolloResponse(): GraphQLReply<T> {
    return GraphQLReply(
        data = data,
        errors = errors?.map { GraphQLError(it) } ?: listOf()
    )
}

fun <T> Throwable.fromThrowable(): GraphQLReply<T> =
    GraphQLReply(data = null, throwable = this)
