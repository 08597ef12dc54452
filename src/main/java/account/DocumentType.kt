package account

/**
 * A legal document of the application, fetched as `applicant/document/{name}/{format}` and kept
 * in private storage under [fileName]; each document comes as an HTML page and as a PDF.
 */
sealed class DocumentType(val name: String, val format: String) {

    val fileName: String get() = "$name.$format"

    object SummaryHtmlDocument : DocumentType("summary", "html")
    object SummaryPdfDocument : DocumentType("summary", "pdf")
    object PreSecciHtmlDocument : DocumentType("preSecci", "html")
    object PreSecciPdfDocument : DocumentType("preSecci", "pdf")
    object PreAdequateExplanationHtmlDocument : DocumentType("preAdequateExplanation", "html")
    object PreAdequateExplanationPdfDocument : DocumentType("preAdequateExplanation", "pdf")
    object Cca1to23HtmlDocument : DocumentType("cca1to23", "html")
    object Cca1to23PdfDocument : DocumentType("cca1to23", "pdf")
    object Cca1to9HtmlDocument : DocumentType("cca1to9", "html")
    object Cca1to9PdfDocument : DocumentType("cca1to9", "pdf")
    object PostSecciHtmlDocument : DocumentType("postSecci", "html")
    object PostSecciPdfDocument : DocumentType("postSecci", "pdf")
    object PostAdequateExplanationHtmlDocument : DocumentType("postAdequateExplanation", "html")
    object PostAdequateExplanationPdfDocument : DocumentType("postAdequateExplanation", "pdf")
}
