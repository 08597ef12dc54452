package uk.co.alviro.creditcard.usecase

import uk.co.alviro.creditcard.core.repo.AccountRepository

/** Built by the DI graph for the tabs screen's view model from the account repository. */
class AccountCheckThirdUseCase(private val repository: AccountRepository)
