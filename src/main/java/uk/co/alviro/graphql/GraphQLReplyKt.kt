package uk.co.alviro.graphql

import com.apollographql.apollo.api.o_2

fun <T> o_2<T>.fromApolloResponse(): GraphQLReply<T> {
    return GraphQLReply(
        data = b(),
        errors = c()?.map { GraphQLError(it) } ?: listOf()
    )
}

/**
 * A throwable reply never carries data or errors.
 */
fun <T> Throwable.fromThrowable(): GraphQLReply<T> =
    GraphQLReply(data = null, throwable = this)
