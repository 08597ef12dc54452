/*
 * Wraps one Apollo error so that equality, hashing and text all come from the wrapped error alone;
 * its locations and custom attributes are copied into private fields that nothing here reads.
 */
package uk.co.alviro.graphql

class GraphQLError(
    private val apolloError: com.apollographql.apollo.api.Error
) {
    init {
        apolloError.message
    }
    private val locations = apolloError.locations
    private val extensions = apolloError.customAttributes

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GraphQLError) return false

        if (apolloError != other.apolloError) return false

        return true
    }

    override fun hashCode(): Int {
        return apolloError.hashCode()
    }

    override fun toString(): String {
        return "GraphQLError(error=$apolloError)"
    }
}
