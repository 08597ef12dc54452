/*
 * Reads the user's inbox messages and acts on them through the base Repository's executeApiCall
 * wrapper. markAsRead and downloadAttachment each hand it a REST call plus a mapping step.
 * fetchMessages checks the permissions flag on every call and uses either REST or a GraphQL query.
 * No state is kept between calls.
 */
package uk.co.alviro.creditcard.core.repo

import app.account.AccountInboxQuery
import app.account.ApiErrorMapper
import analytics.Analytics
import app.entitlements.PermissionsProvider
import reporting.ErrorReporting
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import app.resources2.Dispatchers
import uk.co.alviro.android.ApiService
import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.core.base.Repository
import uk.co.alviro.graphql.GraphQLClientProvider

class InboxRepositoryImpl(
    private val connectionClient: ApiService,
    private val graphQLClientProvider: GraphQLClientProvider,
    private val modelMapper: ResponseMapper,
    private val userPermissions: PermissionsProvider,
    exceptionManager: ApiErrorMapper,
    analytics: Analytics,
    eventLogger: EventLogger,
    errorReporting: ErrorReporting,
    private val dispatchers: Dispatchers
) : Repository(
    exceptionManager = exceptionManager,
    analytics = analytics,
    eventLogger = eventLogger,
    errorReporting = errorReporting,
    dispatchers = dispatchers
), InboxRepository {

    /**
     * The result is true whenever executeApiCall returns normally, and the response body is never
     * read.
     */
    override suspend fun markAsRead(messageId: String): Boolean {
        return executeApiCall(
            action = { connectionClient.markMessageAsRead(messageId) },
            mapData = { true }
        )
    }

    /**
     * The bytes come from the mapper decoding the REST response.
     */
    override suspend fun downloadAttachment(request: InboxAttachmentRequest): ByteArray {
        return executeApiCall(
            action = { connectionClient.getInboxAttachmentFile(request) },
            mapData = { response -> modelMapper.decodeAttachment(response, false) }
        )
    }

    // Messages come from GraphQL when it is enabled for the user, otherwise from the REST API.
    override suspend fun fetchMessages(): List<InboxMessages> {
        return if (!userPermissions.isGraphQlEnabled()) {
            executeApiCall(
                action = { connectionClient.getInboxMessages() },
                mapData = { response -> modelMapper.mapInboxMessages(response) }
            )
        } else {
            // The GraphQL branch runs outside executeApiCall, so its results and failures skip the
            // base class's mapping.
            val inboxQuery = AccountInboxQuery()
            val apolloClient = graphQLClientProvider.getClient

            // A response with no data or no account gives an empty list, not an error.
            apolloClient.query(inboxQuery).data?.account?.toInboxMessages() ?: emptyList()
        }
    }
}
