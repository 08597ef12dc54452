/*
 * Contract for applicant data during acquisition. Synchronous methods read, save, cache and clear
 * locally held values such as the partial and completed applicant, credit offer, eligibility and
 * applicant id. Methods taking a Continuation are Kotlin suspend functions seen from Java: each
 * returns either its result or the coroutine suspension marker, and the result type is the
 * Continuation's type argument.
 */
package uk.co.alviro.creditcard.feature_acquisition.repo;

import account.ApplicationOutcome;
import account.ContactValidationResult;
import account.BoardingState;

import java.util.List;

import kotlin.coroutines.Continuation;

import uk.co.alviro.android.dataclasses.AddressSummary;
import uk.co.alviro.android.dataclasses.ApplicationRequest;
import uk.co.alviro.android.dataclasses.CodeAndPhoneNumber;
import uk.co.alviro.android.dataclasses.PassCodeResponse;
import uk.co.alviro.android.dataclasses.SetPasscodeRequest;
import uk.co.alviro.creditcard.core.model.data.ApplicantAddress;
import uk.co.alviro.creditcard.core.model.data.ApplicationEligibility;
import uk.co.alviro.creditcard.core.model.data.CompletedApplicant;
import uk.co.alviro.creditcard.core.model.data.CreditOffer;
import uk.co.alviro.creditcard.core.model.data.PartialApplicant;
import uk.co.alviro.creditcard.core.model.data.RetrievedApplicantLogin;

public interface ApplicantRepository {
    /**
     * This is synchronous, unlike savePartialApplicant and updatePartialApplicant, which suspend
     * and resume with a PartialApplicant.
     */
    void cachePartialApplicant(PartialApplicant partialApplicant);

    void clearCompletedApplicant();

    void clearPartialApplicant();

    void clearCreditOffer();

    void clearSavedApplicant();

    Object validateContactDetails(Continuation<? super ContactValidationResult> continuation);

    Object fetchApplicationStatus(Continuation<? super BoardingState> continuation);

    /**
     * The AddressSummary parameter has the element type that searchAddresses resumes with, so one
     * search result can be passed straight in.
     */
    Object fetchApplicantAddress(AddressSummary addressSummary, Continuation<? super ApplicantAddress> continuation);

    Object fetchEligibility(Continuation<? super ApplicationEligibility> continuation);

    String getApplicantId();

    String getApplicantReference();

    CompletedApplicant getCompletedApplicant();

    CreditOffer getCreditOffer();

    ApplicationEligibility getEligibility();

    PartialApplicant getPartialApplicant();

    boolean isApplicationSubmitted();

    Object loginApplicant(CodeAndPhoneNumber codeAndPhoneNumber, Continuation<? super RetrievedApplicantLogin> continuation);

    boolean hasCreditOffer();

    void saveCompletedApplicant(CompletedApplicant completedApplicant);

    void saveCreditOffer(CreditOffer creditOffer);

    void saveEligibility(ApplicationEligibility applicationEligibility);

    Object savePartialApplicant(PartialApplicant partialApplicant, Continuation<? super PartialApplicant> continuation);

    void setApplicantId(String applicantId);

    void setEligibilityChecked(boolean eligibilityChecked);

    void setMarketingConsent(boolean marketing);

    /**
     * This is the only setter here that suspends; the other set methods take a plain value and
     * return nothing.
     */
    Object setPasscode(SetPasscodeRequest setPasscodeRequest, Continuation<? super PassCodeResponse> continuation);

    Object searchAddresses(String query, Continuation<? super List<AddressSummary>> continuation);

    Object submitApplication(ApplicationRequest applicationRequest, Continuation<? super ApplicationOutcome> continuation);

    Object updatePartialApplicant(PartialApplicant partialApplicant, Continuation<? super PartialApplicant> continuation);
}
