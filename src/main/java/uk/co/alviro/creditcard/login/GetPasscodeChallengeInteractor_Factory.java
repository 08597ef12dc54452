/*
 * Assembles a GetPasscodeChallengeInteractor from a session repository, a first-step keystore
 * session repository and a GetPasscodeMaskChallengeFetcher. The first two are both
 * SessionRepository, so the compiler cannot catch them being swapped. The order must stay
 * sessionRepository and then firstStepKeystoreSession in the field assignments, get() and
 * create().
 */
package uk.co.alviro.creditcard.login;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GetPasscodeChallengeInteractor_Factory
    implements Factory<GetPasscodeChallengeInteractor> {
  private final Provider<SessionRepository> sessionRepositoryProvider;

  private final Provider<SessionRepository> firstStepKeystoreSessionProvider;

  private final Provider<GetPasscodeMaskChallengeFetcher> getPasscodeMaskChallengeFetcherProvider;

  public GetPasscodeChallengeInteractor_Factory(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SessionRepository> firstStepKeystoreSessionProvider,
      Provider<GetPasscodeMaskChallengeFetcher> getPasscodeMaskChallengeFetcherProvider) {
    this.sessionRepositoryProvider = sessionRepositoryProvider;
    this.firstStepKeystoreSessionProvider = firstStepKeystoreSessionProvider;
    this.getPasscodeMaskChallengeFetcherProvider = getPasscodeMaskChallengeFetcherProvider;
  }

  @Override
  public GetPasscodeChallengeInteractor get() {
    // All three providers are queried on each call. Provider scoping, not this class, decides
    // whether the interactors share instances.
    return new GetPasscodeChallengeInteractor(
        sessionRepositoryProvider.get(),
        firstStepKeystoreSessionProvider.get(),
        getPasscodeMaskChallengeFetcherProvider.get());
  }

  public static GetPasscodeChallengeInteractor_Factory create(
      Provider<SessionRepository> sessionRepositoryProvider,
      Provider<SessionRepository> firstStepKeystoreSessionProvider,
      Provider<GetPasscodeMaskChallengeFetcher> getPasscodeMaskChallengeFetcherProvider) {
    return new GetPasscodeChallengeInteractor_Factory(
        sessionRepositoryProvider,
        firstStepKeystoreSessionProvider,
        getPasscodeMaskChallengeFetcherProvider);
  }
}
