package graphql.client

import com.apollographql.apollo.api.Mutation
import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.OperationName
import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.Response
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import uk.co.alviro.graphql.GraphQLConfiguration

/**
 * Posts an Apollo operation to the configured server with the configured OkHttp client and parses
 * the reply with the operation's own parser.
 */
class GraphqlClient private constructor(private val configuration: GraphQLConfiguration) {

    fun <D : Operation.Data, T, V : Operation.Variables> query(query: Query<D, T, V>): Response<T> =
        execute(query)

    /** The refetch names are accepted for the caller's sake; this client keeps no cache to refetch. */
    fun <D : Operation.Data, T, V : Operation.Variables> mutate(
        mutation: Mutation<D, T, V>,
        vararg refetchQueries: OperationName,
    ): Response<T> = execute(mutation)

    private fun <D : Operation.Data, T, V : Operation.Variables> execute(operation: Operation<D, T, V>): Response<T> {
        val request = Request.Builder()
            .url(configuration.getServerUrl)
            .post(operation.composeRequestBody().toByteArray().toRequestBody("application/json".toMediaType()))
            .build()
        configuration.getOkHttpClient.newCall(request).execute().use { reply ->
            if (!reply.isSuccessful) throw IOException("GraphQL HTTP ${reply.code}")
            return operation.parse(reply.body!!.source())
        }
    }

    companion object {
        fun create(configuration: GraphQLConfiguration) = GraphqlClient(configuration)
    }
}
