/*
 * Contract for statement data: listing statement dates, loading one statement summary by id,
 * downloading that statement's PDF, and loading transactions either in general or for a given
 * occurrence. Every method delivers its result through the Continuation passed as its last
 * argument, so callers get the list, summary or bytes only when it completes.
 */
package uk.co.alviro.creditcard.core.repo;

import java.util.List;

import account.StatementSummary;
import kotlin.coroutines.Continuation;
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo;
import uk.co.alviro.creditcard.core.model.data.StatementTransaction;

/**
 * Suspend functions; downloadStatementPdf completes with raw bytes. fetchTransactions takes no
 * occurrence id, unlike fetchStatementTransactions.
 */
public interface StatementRepository {
   Object downloadStatementPdf(String statementId, Continuation<? super byte[]> continuation);

   Object fetchStatement(String statementId, Continuation<? super StatementSummary> continuation);

   Object fetchStatementDates(Continuation<? super List<StatementDateInfo>> continuation);

   Object fetchTransactions(Continuation<? super List<StatementTransaction>> continuation);

   Object fetchStatementTransactions(String occurrenceId, Continuation<? super List<StatementTransaction>> continuation);
}
