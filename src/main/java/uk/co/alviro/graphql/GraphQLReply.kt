/*
 * Carries the outcome of one GraphQL call: data, a list of GraphQL errors, or a throwable when the
 * request itself failed.
 */
package uk.co.alviro.graphql

class GraphQLReply<T> constructor(
    val data: T?,
    private val errors: List<GraphQLError> = listOf(),
    private val throwable: Throwable? = null
) {
    /**
     * These flags are set once from constructor vals, so they stay accurate. Data and errors can
     * both be present, so hasData and hasErrors can both be true.
     */
    val hasErrors = errors.isNotEmpty()
    val hasThrowable = throwable != null
    val hasData = data != null

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is GraphQLReply<*>) return false

        if (data != other.data) return false
        if (errors != other.errors) return false
        if (throwable != other.throwable) return false

        return true
    }

    override fun hashCode(): Int {
        // A null data or throwable hashes as 0, so a reply with no data, no errors and no
        // throwable hashes to 31 * 31 * 0 plus the hash of an empty list.
        var result = data?.hashCode() ?: 0
        result = 31 * result + errors.hashCode()
        result = 31 * result + (throwable?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "GraphQLReply(data=$data, errors=$errors, throwable=$throwable)"
    }
}
