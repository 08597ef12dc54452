package model

/**
 * A monitoring response: what a request that runs once the brand's service domains are known
 * delivers.
 */
open class CsdsResult
