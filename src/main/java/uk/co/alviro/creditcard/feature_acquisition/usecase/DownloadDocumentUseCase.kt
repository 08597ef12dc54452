/*
 * The suspending invoke asks DocumentRepository for the document of the given DocumentType and
 * returns its raw bytes unchanged.
 */
package uk.co.alviro.creditcard.feature_acquisition.usecase

import account.DocumentType
import uk.co.alviro.creditcard.feature_acquisition.repo.DocumentRepository

class DownloadDocumentUseCase(private val repository: DocumentRepository) {

    suspend operator fun invoke(param: DocumentType): ByteArray {
        return repository.downloadDocument(param)
    }
}
