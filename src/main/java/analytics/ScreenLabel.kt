package analytics

/** A screen name as analytics reports it; str() is the reported text. */
interface ScreenLabel {
    fun str(): String
}
