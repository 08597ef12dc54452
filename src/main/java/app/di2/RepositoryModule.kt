/*
 * Builds the app's data repositories and its GraphQL client from collaborators the caller
 * supplies, acting as a plain factory with no fields and no shared state. Each create method calls
 * one constructor and returns the object under an interface type, so callers depend on the
 * interface and the concrete class is chosen only here. Every call builds a fresh object, so a
 * caller that wants one shared instance must keep the first result. Two methods depend on others'
 * output: the inbox repository needs the GraphQLClientProvider from createGraphQlClient, and
 * createLimitsRepository takes an AppStateRepository such as the one createWalletRepository
 * returns, so those must be built first.
 */
package app.di2

import app.account.ApiErrorMapper
import analytics.NewDayAnalytics
import app.auth.SessionListener
import app.auth.TokenContainer
import app.garderio.BrandRemoteConfig
import app.garderio.FeatureFlagResolver
import app.entitlements.UserEntitlements
import reporting.ErrorReporting
import app.eventlog.EventLogger
import app.mapper.ResponseMapper
import app.resources2.Dispatchers
import app.ui.adapters.BuildConfigInfoProvider
import app.wallet.WalletTokenizer
import uk.co.alviro.android.ApiService
import uk.co.alviro.creditcard.core.repo.AccountRepository
import uk.co.alviro.creditcard.core.repo.AccountRepositoryImpl
import uk.co.alviro.creditcard.core.repo.AppStateRepository
import uk.co.alviro.creditcard.core.repo.AuthRepository
import uk.co.alviro.creditcard.core.repo.AuthRepositoryImp
import uk.co.alviro.creditcard.core.repo.CardRepository
import uk.co.alviro.creditcard.core.repo.CardsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.CustomerRepository
import uk.co.alviro.creditcard.core.repo.DirectDebitRepoImpl
import uk.co.alviro.creditcard.core.repo.DirectDebitRepository
import uk.co.alviro.creditcard.core.repo.FasterPaymentsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.InboxRepository
import uk.co.alviro.creditcard.core.repo.InboxRepositoryImpl
import uk.co.alviro.creditcard.core.repo.NativePaymentsRepositoryImpl
import uk.co.alviro.creditcard.core.repo.NotificationRepositoryImpl
import uk.co.alviro.creditcard.core.repo.OffersRepository
import uk.co.alviro.creditcard.core.repo.PaymentRepository
import uk.co.alviro.creditcard.core.repo.PreferenceRepositoryImpl
import uk.co.alviro.creditcard.core.repo.PreferencesStore
import uk.co.alviro.creditcard.core.repo.PreferencesStoreImpl
import uk.co.alviro.creditcard.core.repo.SessionRepositoryImpl
import uk.co.alviro.creditcard.core.repo.StatementPreferenceRepository
import uk.co.alviro.creditcard.core.repo.StatementRepository
import uk.co.alviro.creditcard.core.repo.TransactionsRepositoryImp
import uk.co.alviro.creditcard.core.repo.WalletRepository
import uk.co.alviro.creditcard.core.repo.WelcomePortalRepositoryImpl
import uk.co.alviro.creditcard.core.repo.WidgetRepository
import uk.co.alviro.creditcard.core.repo.data.local.ApplicantLocalStore
import uk.co.alviro.creditcard.feature_acquisition.repo.AMLRepositoryImpl
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepository
import uk.co.alviro.creditcard.feature_acquisition.repo.ApplicantRepositoryImpl
import uk.co.alviro.creditcard.feature_acquisition.repo.DocumentRepository
import uk.co.alviro.creditcard.feature_acquisition.repo.LegalDocumentsRepositoryImpl
import uk.co.alviro.creditcard.feature_acquisition.repo.PennyDropRepository
import uk.co.alviro.creditcard.model.AppState
import uk.co.alviro.creditcard.repo.BrandRepository
import uk.co.alviro.creditcard.repo.AlveRioRepository
import uk.co.alviro.creditcard.repo.AlveRioRepositoryImpl
import uk.co.alviro.creditcard.repo.FeatureRepositoryImpl
import uk.co.alviro.creditcard.repo.LocalStorageRepositoryImpl
import uk.co.alviro.creditcard.repo.StatusRepository
import uk.co.alviro.graphql.GraphQLClientManager
import uk.co.alviro.graphql.GraphQLClientProvider

/**
 * Has no constructor parameters and no properties, so nothing is cached between calls; two calls
 * to the same method give two separate objects that share only the arguments passed in.
 */
class RepositoryModule {
    /**
     * Returns an AMLRepositoryImpl under the PennyDropRepository interface; the eight arguments
     * pass through positionally, so their order here must match the constructor's parameter order.
     */
    fun createAmlRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        database: ApplicantLocalStore,
        exceptionManager: ApiErrorMapper,
        analytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): PennyDropRepository {
        return AMLRepositoryImpl(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            analytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Only factory here that takes UserEntitlements; it goes fourth, between the local store and
     * the error mapper, to match the constructor's positional order.
     */
    fun createAccountRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        database: ApplicantLocalStore,
        userEntitlements: UserEntitlements,
        exceptionManager: ApiErrorMapper,
        analytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): AccountRepository {
        return AccountRepositoryImpl(
            connectionClient,
            modelMapper,
            database,
            userEntitlements,
            exceptionManager,
            analytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Builds the PreferencesStore with no ResponseMapper, and passes the local store first and the
     * ApiService second, the reverse of most factories in this class.
     */
    fun createEntityRepository(
        database: ApplicantLocalStore,
        connectionClient: ApiService,
        exceptionManager: ApiErrorMapper,
        analytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): PreferencesStore {
        return PreferencesStoreImpl(
            database,
            connectionClient,
            exceptionManager,
            analytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Uses the common eight-collaborator shape: ApiService, response mapper, local store, error
     * mapper, analytics, event logger, error reporting and dispatchers, in that order.
     */
    fun createApplicantRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        database: ApplicantLocalStore,
        exceptionManager: ApiErrorMapper,
        analytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): ApplicantRepository {
        return ApplicantRepositoryImpl(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            analytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Builds AuthRepositoryImp from the same eight collaborators, in the same order, as the
     * applicant factory above.
     */
    fun createAuthRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        database: ApplicantLocalStore,
        exceptionManager: ApiErrorMapper,
        analytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): AuthRepository {
        return AuthRepositoryImp(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            analytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Returns CardsRepositoryImpl typed as CardRepository; the analytics parameter has a different
     * name from the applicant factory's but the same type and the same slot.
     */
    fun createCardsRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        database: ApplicantLocalStore,
        exceptionManager: ApiErrorMapper,
        newDayAnalytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): CardRepository {
        return CardsRepositoryImpl(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            newDayAnalytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Same eight-collaborator shape as the cards factory, returned under its own repository
     * interface.
     */
    fun createAlveRioRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        database: ApplicantLocalStore,
        exceptionManager: ApiErrorMapper,
        newDayAnalytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): AlveRioRepository {
        return AlveRioRepositoryImpl(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            newDayAnalytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Returns DirectDebitRepoImpl as DirectDebitRepository; when a caller hands the same
     * ApplicantLocalStore to several of these factories, all those repositories work against that
     * one local store.
     */
    fun createDirectDebitRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        database: ApplicantLocalStore,
        exceptionManager: ApiErrorMapper,
        newDayAnalytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): DirectDebitRepository {
        return DirectDebitRepoImpl(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            newDayAnalytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Returns a FasterPaymentsRepositoryImpl typed as CustomerRepository, so any caller asking for
     * a CustomerRepository through this method gets this class; swapping the implementation only
     * means changing this return.
     */
    fun createFasterPaymentsRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        database: ApplicantLocalStore,
        exceptionManager: ApiErrorMapper,
        newDayAnalytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): CustomerRepository {
        return FasterPaymentsRepositoryImpl(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            newDayAnalytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Returns FeatureRepositoryImpl typed as BrandRepository; it takes neither a response mapper
     * nor a local store, only the ApiService plus the error, logging and dispatcher collaborators.
     */
    fun createFeatureRepository(
        connectionClient: ApiService,
        exceptionManager: ApiErrorMapper,
        analytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): BrandRepository {
        return FeatureRepositoryImpl(
            connectionClient,
            exceptionManager,
            analytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Wraps an AppStateRepository, such as the one from createWalletRepository, in a
     * WalletTokenizer returned as WalletRepository; it takes no ApiService, error mapper or
     * dispatchers, and the AppState and build info are handed to the tokenizer as given.
     */
    fun createLimitsRepository(
        walletRepository: AppStateRepository,
        userPermissions: FeatureFlagResolver,
        eventLogger: EventLogger,
        appState: AppState,
        buildConfigInfoProvider: BuildConfigInfoProvider,
    ): WalletRepository {
        return WalletTokenizer(
            walletRepository,
            userPermissions,
            eventLogger,
            appState,
            buildConfigInfoProvider,
        )
    }

    /**
     * Builds the GraphQLClientProvider that createInboxRepository needs, so this has to run before
     * the inbox repository is created.
     */
    fun createGraphQlClient(
        remoteConfig: BrandRemoteConfig,
        tokenContainer: TokenContainer,
        refreshHandler: SessionListener
    ): GraphQLClientProvider {
        return GraphQLClientManager(
            defaultGraphQLConfiguration = remoteConfig.getEnvDetails().bffURL,
            tokenContainer = tokenContainer,
            refreshHandler = refreshHandler
        )
    }

    /**
     * Only factory that takes both the ApiService and the GraphQLClientProvider, plus a
     * FeatureFlagResolver; all nine arguments pass positionally in the constructor's order.
     */
    fun createInboxRepository(
        connectionClient: ApiService,
        graphQLClientProvider: GraphQLClientProvider,
        modelMapper: ResponseMapper,
        permissions: FeatureFlagResolver,
        exceptionManager: ApiErrorMapper,
        analytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): InboxRepository {
        return InboxRepositoryImpl(
            connectionClient,
            graphQLClientProvider,
            modelMapper,
            permissions,
            exceptionManager,
            analytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Builds the DocumentRepository from the ApiService and the five error, logging and dispatch
     * collaborators, with no mapper or local store.
     */
    fun createLegalDocumentsRepository(
        connectionClient: ApiService,
        exceptionManager: ApiErrorMapper,
        analytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): DocumentRepository {
        return LegalDocumentsRepositoryImpl(
            connectionClient,
            exceptionManager,
            analytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Returns NativePaymentsRepositoryImpl as PaymentRepository; it gets a response mapper but no
     * local store, unlike the cards and direct debit factories.
     */
    fun createNativePaymentsRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        exceptionManager: ApiErrorMapper,
        newDayAnalytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): PaymentRepository {
        return NativePaymentsRepositoryImpl(
            connectionClient,
            modelMapper,
            exceptionManager,
            newDayAnalytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Returns NotificationRepositoryImpl typed as OffersRepository, built from the same eight
     * collaborators, in the same order, as the cards factory.
     */
    fun createNotificationRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        database: ApplicantLocalStore,
        exceptionManager: ApiErrorMapper,
        newDayAnalytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): OffersRepository {
        return NotificationRepositoryImpl(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            newDayAnalytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Returns LocalStorageRepositoryImpl typed as StatusRepository; it takes the local store but
     * no ApiService or response mapper.
     */
    fun createCacheRepository(
        database: ApplicantLocalStore,
        exceptionManager: ApiErrorMapper,
        newDayAnalytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): StatusRepository {
        return LocalStorageRepositoryImpl(
            database,
            exceptionManager,
            newDayAnalytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Returns PreferenceRepositoryImpl as StatementPreferenceRepository, a separate object from
     * the PreferencesStore built by createEntityRepository.
     */
    fun createPreferenceRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        exceptionManager: ApiErrorMapper,
        newDayAnalytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): StatementPreferenceRepository {
        return PreferenceRepositoryImpl(
            connectionClient,
            modelMapper,
            exceptionManager,
            newDayAnalytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Returns TransactionsRepositoryImp typed as StatementRepository, with the common eight
     * collaborators in the common order.
     */
    fun createTransactionsRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        database: ApplicantLocalStore,
        exceptionManager: ApiErrorMapper,
        analytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): StatementRepository {
        return TransactionsRepositoryImp(
            connectionClient,
            modelMapper,
            database,
            exceptionManager,
            analytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }

    /**
     * Returns SessionRepositoryImpl typed as AppStateRepository, which is the type
     * createLimitsRepository expects as its first argument.
     */
    fun createWalletRepository(
        database: ApplicantLocalStore,
        exceptionManager: ApiErrorMapper,
        newDayAnalytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): AppStateRepository {
        // Arguments bind by name here rather than by position, so reordering them does not change
        // which parameter each reaches; the analytics argument binds to the constructor's
        // analytics parameter.
        return SessionRepositoryImpl(
            database = database,
            exceptionManager = exceptionManager,
            analytics = newDayAnalytics,
            eventLogger = eventLogger,
            errorReporting = errorReporting,
            dispatchers = dispatchers,
        )
    }

    /**
     * Returns WelcomePortalRepositoryImpl typed as WidgetRepository, built from the same seven
     * collaborators, in the same order, as the native payments factory.
     */
    fun createWelcomePortalRepository(
        connectionClient: ApiService,
        modelMapper: ResponseMapper,
        exceptionManager: ApiErrorMapper,
        newDayAnalytics: NewDayAnalytics,
        eventLogger: EventLogger,
        errorReporting: ErrorReporting,
        dispatchers: Dispatchers,
    ): WidgetRepository {
        return WelcomePortalRepositoryImpl(
            connectionClient,
            modelMapper,
            exceptionManager,
            newDayAnalytics,
            eventLogger,
            errorReporting,
            dispatchers,
        )
    }
}
