package reporting

/** Reports a caught error that the app carries on after. */
interface ErrorReporting {
    fun report(error: Throwable)
}
