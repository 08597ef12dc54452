/*
 * Suspending document access: download one DocumentType as bytes, or clear everything and resume
 * with Unit.
 */
package uk.co.alviro.creditcard.feature_acquisition.repo;

import account.DocumentType;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface DocumentRepository {
    Object clearAll(Continuation<? super Unit> continuation);

    Object downloadDocument(DocumentType documentType, Continuation<? super byte[]> continuation);
}
