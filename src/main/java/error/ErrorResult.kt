package error

/**
 * Details of a failed task, handed with its error to TaskCallback.onErrorResult.
 */
open class ErrorResult
