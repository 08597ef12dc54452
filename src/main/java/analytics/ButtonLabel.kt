package analytics

/** A button name as analytics reports it; str() is the reported text. */
interface ButtonLabel {
    fun str(): String
}
