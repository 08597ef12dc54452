/*
 * Runs GraphQL queries through a GraphqlClient built from the given configuration and returns them
 * as GraphQLReply values. query hands executeCall a lambda that performs the request. executeCall
 * runs that lambda on the IO dispatcher, then switches to Main to map the response, pass it to the
 * optional callback and return it. Any throwable takes the same path to Main, where it also goes
 * to globalFailureHandler.
 */
package uk.co.alviro.graphql

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import graphql.client.GraphqlClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GraphQLClient(
    configuration: GraphQLConfiguration,
    private val globalFailureHandler: OnboardingNavigator = object : OnboardingNavigator {
        override fun onFailure(cause: Throwable) {}
    },
) {
    private val client: GraphqlClient = GraphqlClient.create(configuration)

    suspend fun <D : Operation.Data, T, V : Operation.Variables> query(
        query: Query<D, T, V>,
        code: (suspend (GraphQLReply<T>) -> Unit)? = null,
    ): GraphQLReply<T> = executeCall(
        { client.query(query) },
        query,
        code,
    )

    // Runs the call on IO, then maps the result and notifies the callback on Main.
    private suspend fun <D : Operation.Data, T, V : Operation.Variables> executeCall(
        callCode: suspend () -> Response<T>,
        operation: Operation<D, T, V>,
        code: (suspend (GraphQLReply<T>) -> Unit)?,
    ): GraphQLReply<T> {
        return withContext(Dispatchers.IO) {
            try {
                val apolloReply = callCode()

                withContext(Dispatchers.Main) {
                    val mappedReply = apolloReply.fromApolloResponse()
                    code?.invoke(mappedReply)
                    mappedReply
                }
            } catch (throwable: Throwable) {
                withContext(Dispatchers.Main) {
                    // On failure the callback runs before the global handler, and the returned
                    // reply comes from a second fromThrowable call.
                    code?.invoke(throwable.fromThrowable())
                    globalFailureHandler.onFailure(throwable)
                    throwable.fromThrowable()
                }
            }
        }
    }

    private suspend fun mutateCall(
        mutation: Mutation<Operation.Data, Any?, Operation.Variables>,
        operationNames: Array<out OperationName>,
    ): Response<Any?> =
        client.mutate(mutation, *operationNames)
}
