/*
 * Wraps the acquisition HTTP service so that each step of an applicant's journey comes back to the
 * caller as an APIResponse. Most methods turn their typed request into a JSON string with
 * JsonSerializer. They then hand it, with the authorization header and correlation id, to the
 * matching service method. The returned response goes to parseResponse along with the class the
 * body should be read as and false. getDocument is the exception: it assembles the APIResponse
 * itself so the body stays as bytes. The client keeps no state beyond the injected service, so
 * tokens and correlation ids must come from the caller on every call.
 */
package uk.co.alviro.android.acquisition_api

import uk.co.alviro.android.AcquisitionRetrofitFactory
import uk.co.alviro.android.JsonSerializer
import uk.co.alviro.android.dataclasses.APIResponse
import uk.co.alviro.android.dataclasses.AddressLookupRequest
import uk.co.alviro.android.dataclasses.AddressLookupResponse
import uk.co.alviro.android.dataclasses.ApplicantLoginResponse
import uk.co.alviro.android.dataclasses.ApplicantPostResponse
import uk.co.alviro.android.dataclasses.ApplicationRequest
import uk.co.alviro.android.dataclasses.ApplicationResponseData
import uk.co.alviro.android.dataclasses.BoardingRequest
import uk.co.alviro.android.dataclasses.BoardingResponseData
import uk.co.alviro.android.dataclasses.CodeAndPhoneNumber
import uk.co.alviro.android.dataclasses.CodeRequest
import uk.co.alviro.android.dataclasses.ContactValidationResponse
import uk.co.alviro.android.dataclasses.EligibilityEnquiryResponse
import uk.co.alviro.android.dataclasses.GetAddressRequest
import uk.co.alviro.android.dataclasses.GetAddressResponse
import uk.co.alviro.android.dataclasses.PartialApplicantData
import uk.co.alviro.android.dataclasses.PassCodeResponse
import uk.co.alviro.android.dataclasses.RefreshAcquisitionTokenRequest
import uk.co.alviro.android.dataclasses.RefreshAcquisitionTokenResponse
import uk.co.alviro.android.dataclasses.SendOTPResponse
import uk.co.alviro.android.dataclasses.SendPennyDropCodeRequest
import uk.co.alviro.android.dataclasses.SendPennyDropCodeResponse
import uk.co.alviro.android.dataclasses.ValidatePennyDropCodeRequest
import uk.co.alviro.android.dataclasses.ValidatePennyDropCodeResponse
import uk.co.alviro.android.dataclasses.VerifyAMLResponse
import uk.co.alviro.android.dataclasses.VerifyOTPRequest

/**
 * Every call goes through the single service instance given here. No header, token or id is cached
 * between calls, so each method needs them passed in again.
 */
class AcquisitionAPIClient(private val service: AcquisitionRetrofitFactory.AcquisitionApi) : AcquisitionApi {

    suspend fun applyForCredit(authorizationHeader: String, correlationId: String, applicationRequest: ApplicationRequest) =
        JsonSerializer.toJson(applicationRequest).let {
            parseResponse(service.apply(authorizationHeader, correlationId, it), ApplicationResponseData::class.java, false)
        }

    /**
     * Sends no body: eligibility is asked for with just the header and correlation id, and the
     * answer is read as EligibilityEnquiryResponse.
     */
    suspend fun checkEligibility(authorizationHeader: String, correlationId: String): APIResponse =
        parseResponse(service.getQuote(authorizationHeader, correlationId), EligibilityEnquiryResponse::class.java, false)

    /**
     * The address id is wrapped in a GetAddressRequest and serialised, so the service gets a JSON
     * body rather than the bare id string.
     */
    suspend fun getAddress(authorizationHeader: String, correlationId: String, addressId: String): APIResponse =
        parseResponse(
            service.getAddress(
                authorizationHeader,
                correlationId,
                JsonSerializer.toJson(GetAddressRequest(addressId))
            ), GetAddressResponse::class.java, false
        )

    // Returns the raw document bytes instead of a parsed body
    suspend fun getDocument(
        authorizationHeader: String,
        correlationId: String,
        documentType: String,
        documentId: String,
    ) =
        service.getDocument(
            authorizationHeader,
            correlationId,
            documentType,
            documentId
        ).let {
            // Built field by field from the Retrofit response, with no type to parse into.
            // errorBody().string() and body().bytes() each read a whole OkHttp body stream, which
            // can be read only once. On success errorBody() is null, and on failure body() is
            // null, giving null bytes.
            APIResponse(
                it.code(),
                null,
                it.isSuccessful,
                it.errorBody()?.string(),
                it.raw().request.url,
                it.body()?.bytes(),
                it.headers()
            )
        }

    /**
     * No authorization header is sent. The request carries only the correlation id and a body
     * built from passcode and mobileNumber.
     */
    suspend fun login(correlationId: String, passcode:String, mobileNumber: String) =
        parseResponse(
            service.login(
                correlationId,
                JsonSerializer.toJson(CodeAndPhoneNumber(passcode, mobileNumber))
            ), ApplicantLoginResponse::class.java, false
        )

    /**
     * The postcode is wrapped in AddressLookupRequest and the result is read as
     * AddressLookupResponse; a single address is then fetched by id through getAddress.
     */
    suspend fun lookupAddress(authorizationHeader: String, correlationId: String, postCode: String): APIResponse =
        parseResponse(
            service.addressLookup(authorizationHeader, correlationId, JsonSerializer.toJson(AddressLookupRequest(postCode))),
            AddressLookupResponse::class.java, false
        )

    /**
     * Unlike the other calls, this one sends no authorization header, only the correlation id and
     * the serialised applicant data.
     */
    suspend fun postApplication(correlationId: String, partialApplicantData: PartialApplicantData) =
        parseResponse(
            service.createApplicant(
                correlationId,
                JsonSerializer.toJson(partialApplicantData)
            ), ApplicantPostResponse::class.java, false
        )

    /**
     * Not a suspend function: it calls refreshTokenSync and returns only once that call has a
     * result. It can be used outside a coroutine but holds its thread for the whole request.
     * refreshAcquisitionTokenAsync sends the same serialised body through the suspending
     * refreshToken instead.
     */
    fun refreshAcquisitionToken(
        authToken: String,
        correlationID: String,
        refreshAcquisitionTokenRequest: RefreshAcquisitionTokenRequest
    ): APIResponse =
        JsonSerializer.toJson(refreshAcquisitionTokenRequest).let {
            parseResponse(
                service.refreshTokenSync(authToken, correlationID, it),
                RefreshAcquisitionTokenResponse::class.java, false
            )
        }

    suspend fun refreshAcquisitionTokenAsync(
        authorizationHeader: String,
        correlationId: String,
        refreshAcquisitionTokenRequest: RefreshAcquisitionTokenRequest
    ): APIResponse =
        JsonSerializer.toJson(refreshAcquisitionTokenRequest).let {
            parseResponse(
                service.refreshToken(authorizationHeader, correlationId, it),
                RefreshAcquisitionTokenResponse::class.java, false
            )
        }

    /**
     * Takes no body: the AML SMS code is requested with the header and correlation id alone, and
     * the answer is read as SendOTPResponse.
     */
    suspend fun requestSMSCodeForAML(authorizationHeader: String, correlationId: String) =
        parseResponse(
            service.requestSmsCodeForAml(authorizationHeader, correlationId),
            SendOTPResponse::class.java, false
        )

    /**
     * Account details come before the header and correlation id here, the reverse of the order
     * passed on to sendPennyDropCode. With four String parameters a swapped call still compiles,
     * so named arguments keep callers from mixing them up.
     */
    suspend fun sendPenny(accountNumber: String,
                   sortCode: String,
                   authorizationHeader: String,
                   correlationId: String) =
        parseResponse(
            service.sendPennyDropCode(
                authorizationHeader,
                correlationId,
                JsonSerializer.toJson(SendPennyDropCodeRequest(accountNumber, sortCode))
            ),
            SendPennyDropCodeResponse::class.java, false
        )

    /**
     * passcode and userId come first, ahead of the header and correlation id. Callers must keep this
     * order because every parameter is a String.
     */
    suspend fun setPasscode(
        passcode: String,
        userId: String,
        authorizationHeader: String,
        correlationId: String
    ) =
        parseResponse(
            service.registerApplicant(
                authorizationHeader,
                correlationId,
                JsonSerializer.toJson(CodeRequest(passcode, userId))
            ), PassCodeResponse::class.java, false
        )

    /**
     * applicationId travels as its own argument to updateBoard, separate from the serialised
     * BoardingRequest body.
     */
    suspend fun signBoardAndRegister(
        authorizationHeader: String,
        correlationId: String,
        applicationId: String,
        boardingRequest: BoardingRequest
    ) =
        parseResponse(
            service.updateBoard(
                authorizationHeader,
                correlationId,
                applicationId,
                JsonSerializer.toJson(boardingRequest)
            ), BoardingResponseData::class.java, false
        )

    /**
     * Uses the same PartialApplicantData body and ApplicantPostResponse type as postApplication.
     * The difference is that it sends the authorization header and calls updateApplicant rather
     * than createApplicant.
     */
    suspend fun updateApplicant(authorizationHeader: String, correlationId: String, partialApplicantData: PartialApplicantData) =
        parseResponse(
            service.updateApplicant(
                authorizationHeader,
                correlationId,
                JsonSerializer.toJson(partialApplicantData)
            ), ApplicantPostResponse::class.java, false
        )

    /**
     * No body is sent: contact details are checked with just the header and correlation id, and
     * the result is read as ContactValidationResponse.
     */
    suspend fun validateContactDetails(authorizationHeader: String, correlationId: String) =
        parseResponse(service.validateContact(authorizationHeader, correlationId), ContactValidationResponse::class.java, false)

    /**
     * The VerifyOTPRequest is serialised as given, while requestSMSCodeForAML sends no body at
     * all; the result is read as VerifyAMLResponse.
     */
    suspend fun verifyOTPForAML(authorizationHeader: String, correlationId: String, verifyOTPRequest: VerifyOTPRequest) =
        parseResponse(
            service.verifySmsCodeForAml(
                authorizationHeader,
                correlationId,
                JsonSerializer.toJson(verifyOTPRequest)
            ), VerifyAMLResponse::class.java, false
        )

    /**
     * The code comes first, ahead of the header and correlation id, and is wrapped in
     * ValidatePennyDropCodeRequest. With three String parameters a wrong order still compiles.
     */
    suspend fun verifyPennyDropTransactionCode(code: String,
                                        authorizationHeader: String,
                                        correlationId: String) =
        parseResponse(
            service.validatePennyDropCode(
                authorizationHeader,
                correlationId,
                JsonSerializer.toJson(ValidatePennyDropCodeRequest(code))
            ),
            ValidatePennyDropCodeResponse::class.java, false
        )
}
