/*
 * Converts between JSON objects and DiscoveryEndpoints values with Moshi, treating each of the
 * fourteen properties as a required, non-null string. fromJson reads the object's keys once,
 * matches each against the options table by index, and keeps each value in a local. Only after the
 * closing brace does it check that all fourteen were seen, and then it builds the result. toJson
 * writes the same fourteen keys in a fixed order through the one shared String adapter. The option
 * order, the index branches in fromJson and the key spellings in toJson must stay in step, so a
 * new property needs an option, a branch, a missing-key check and a write.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DiscoveryEndpointsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DiscoveryEndpoints>() {

    /**
     * Each name's position in this list is the index that selectName returns, so 0 is
     * GetAccountUrl and 13 is RegisterAccountUrl. Reordering the list without renumbering the
     * branches in fromJson would put values into the wrong properties. Matching is exact, so a
     * payload key spelled getAccountUrl matches nothing here and is skipped.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("GetAccountUrl", "ValidateCardAccountForRegistrationUrl",
            "ValidateCardAccountUrl", "SignInByUsernamePasswordUrl", "SignInByTokenPasscodeUrl",
            "GetPasscodeDigitsUrl", "RefreshTokenUrl", "SignInBiometric", "AuthorizationCode",
            "IdTokenByAuthorizationCode", "CreateDeviceUrl", "UserStatusUrl", "CheckUsernameUrl",
            "RegisterAccountUrl")

    /**
     * One String adapter serves all fourteen properties for both reading and writing, and the
     * empty set means no qualifier annotations are applied.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "getAccountUrl")

    override fun toString(): String {
        // The capacity of 40 is exactly the length of the result: 21 characters for the prefix, 18
        // for the type name and 1 for the closing parenthesis.
        return buildString(40) {
            append("GeneratedJsonAdapter(")
            append("DiscoveryEndpoints")
            append(')')
        }
    }

    /**
     * The suppression only silences an IDE inspection about blocking calls and has no effect at
     * run time.
     */
    @Suppress("BlockingMethodInNonBlockingContext")
    override fun fromJson(reader: JsonReader): DiscoveryEndpoints? {
        // beginObject requires an object start at this position, so an array, string or JSON null
        // here fails instead of giving a null result, and this method never returns null.
        reader.beginObject()
        // Each local starts as null, which also marks a key as not yet seen for the checks after
        // the loop, and a repeated key simply overwrites the earlier value.
        var getAccountUrl: String? = null
        var validateCardAccountForRegistrationUrl: String? = null
        var validateCardAccountUrl: String? = null
        var signInByUsernamePasswordUrl: String? = null
        var signInByTokenPasscodeUrl: String? = null
        var getPasscodeDigitsUrl: String? = null
        var refreshTokenUrl: String? = null
        var signInBiometric: String? = null
        var authorizationCode: String? = null
        var idTokenByAuthorizationCode: String? = null
        var createDeviceUrl: String? = null
        var userStatusUrl: String? = null
        var checkUsernameUrl: String? = null
        var registerAccountUrl: String? = null
        while (reader.hasNext()) {
            // selectName consumes a matching name and returns its index. When nothing matches it
            // returns -1 without consuming the name, which is why the -1 branch skips the name
            // first and then its value.
            when (reader.selectName(options)) {
                0 -> {
                    getAccountUrl = stringAdapter.fromJson(reader)
                    // A key that is present but holds a JSON null is rejected at once. The error
                    // names both the property and the JSON key, which keeps it separate from the
                    // missing-key failure after the loop.
                    if (getAccountUrl == null) {
                        throw Util.unexpectedNull("getAccountUrl", "GetAccountUrl", reader)
                    }
                }
                1 -> {
                    validateCardAccountForRegistrationUrl = stringAdapter.fromJson(reader)
                    if (validateCardAccountForRegistrationUrl == null) {
                        throw
                                Util.unexpectedNull("validateCardAccountForRegistrationUrl", "ValidateCardAccountForRegistrationUrl", reader)
                    }
                }
                2 -> {
                    validateCardAccountUrl = stringAdapter.fromJson(reader)
                    if (validateCardAccountUrl == null) {
                        throw Util.unexpectedNull("validateCardAccountUrl",
                                "ValidateCardAccountUrl", reader)
                    }
                }
                3 -> {
                    signInByUsernamePasswordUrl = stringAdapter.fromJson(reader)
                    if (signInByUsernamePasswordUrl == null) {
                        throw Util.unexpectedNull("signInByUsernamePasswordUrl",
                                "SignInByUsernamePasswordUrl", reader)
                    }
                }
                4 -> {
                    signInByTokenPasscodeUrl = stringAdapter.fromJson(reader)
                    if (signInByTokenPasscodeUrl == null) {
                        throw Util.unexpectedNull("signInByTokenPasscodeUrl",
                                "SignInByTokenPasscodeUrl", reader)
                    }
                }
                5 -> {
                    getPasscodeDigitsUrl = stringAdapter.fromJson(reader)
                    if (getPasscodeDigitsUrl == null) {
                        throw Util.unexpectedNull("getPasscodeDigitsUrl", "GetPasscodeDigitsUrl", reader)
                    }
                }
                6 -> {
                    refreshTokenUrl = stringAdapter.fromJson(reader)
                    if (refreshTokenUrl == null) {
                        throw Util.unexpectedNull("refreshTokenUrl", "RefreshTokenUrl", reader)
                    }
                }
                7 -> {
                    signInBiometric = stringAdapter.fromJson(reader)
                    if (signInBiometric == null) {
                        throw Util.unexpectedNull("signInBiometric", "SignInBiometric", reader)
                    }
                }
                8 -> {
                    authorizationCode = stringAdapter.fromJson(reader)
                    if (authorizationCode == null) {
                        throw Util.unexpectedNull("authorizationCode", "AuthorizationCode", reader)
                    }
                }
                9 -> {
                    idTokenByAuthorizationCode = stringAdapter.fromJson(reader)
                    if (idTokenByAuthorizationCode == null) {
                        throw Util.unexpectedNull("idTokenByAuthorizationCode",
                                "IdTokenByAuthorizationCode", reader)
                    }
                }
                10 -> {
                    createDeviceUrl = stringAdapter.fromJson(reader)
                    if (createDeviceUrl == null) {
                        throw Util.unexpectedNull("createDeviceUrl", "CreateDeviceUrl", reader)
                    }
                }
                11 -> {
                    userStatusUrl = stringAdapter.fromJson(reader)
                    if (userStatusUrl == null) {
                        throw Util.unexpectedNull("userStatusUrl", "UserStatusUrl", reader)
                    }
                }
                12 -> {
                    checkUsernameUrl = stringAdapter.fromJson(reader)
                    if (checkUsernameUrl == null) {
                        throw Util.unexpectedNull("checkUsernameUrl", "CheckUsernameUrl", reader)
                    }
                }
                13 -> {
                    registerAccountUrl = stringAdapter.fromJson(reader)
                    if (registerAccountUrl == null) {
                        throw Util.unexpectedNull("registerAccountUrl", "RegisterAccountUrl", reader)
                    }
                }
                -1 -> {
                    // Unknown keys, including wrong-case spellings of known ones, are dropped
                    // together with their whole value, nested objects and arrays included.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys may arrive in any order, so a key can only be called absent once the object is
        // closed. For example, an object holding thirteen keys but no UserStatusUrl gets through
        // the loop and fails at the userStatusUrl check. When several keys are missing, the first
        // one in this order is the one reported.
        if (getAccountUrl == null) {
            throw Util.missingProperty("getAccountUrl", "GetAccountUrl", reader)
        }
        if (validateCardAccountForRegistrationUrl == null) {
            throw Util.missingProperty("validateCardAccountForRegistrationUrl",
                    "ValidateCardAccountForRegistrationUrl", reader)
        }
        if (validateCardAccountUrl == null) {
            throw Util.missingProperty("validateCardAccountUrl", "ValidateCardAccountUrl",
                    reader)
        }
        if (signInByUsernamePasswordUrl == null) {
            throw Util.missingProperty("signInByUsernamePasswordUrl",
                    "SignInByUsernamePasswordUrl", reader)
        }
        if (signInByTokenPasscodeUrl == null) {
            throw Util.missingProperty("signInByTokenPasscodeUrl",
                    "SignInByTokenPasscodeUrl", reader)
        }
        if (getPasscodeDigitsUrl == null) {
            throw Util.missingProperty("getPasscodeDigitsUrl", "GetPasscodeDigitsUrl",
                    reader)
        }
        if (refreshTokenUrl == null) {
            throw Util.missingProperty("refreshTokenUrl", "RefreshTokenUrl", reader)
        }
        if (signInBiometric == null) {
            throw Util.missingProperty("signInBiometric", "SignInBiometric", reader)
        }
        if (authorizationCode == null) {
            throw Util.missingProperty("authorizationCode", "AuthorizationCode", reader)
        }
        if (idTokenByAuthorizationCode == null) {
            throw Util.missingProperty("idTokenByAuthorizationCode",
                    "IdTokenByAuthorizationCode", reader)
        }
        if (createDeviceUrl == null) {
            throw Util.missingProperty("createDeviceUrl", "CreateDeviceUrl", reader)
        }
        if (userStatusUrl == null) {
            throw Util.missingProperty("userStatusUrl", "UserStatusUrl", reader)
        }
        if (checkUsernameUrl == null) {
            throw Util.missingProperty("checkUsernameUrl", "CheckUsernameUrl", reader)
        }
        if (registerAccountUrl == null) {
            throw Util.missingProperty("registerAccountUrl", "RegisterAccountUrl", reader)
        }
        // Every local has passed its null check by this point, so smart casts let each one be
        // passed as a non-null argument.
        return DiscoveryEndpoints(
                getAccountUrl = getAccountUrl,
                validateCardAccountForRegistrationUrl = validateCardAccountForRegistrationUrl,
                validateCardAccountUrl = validateCardAccountUrl,
                signInByUsernamePasswordUrl = signInByUsernamePasswordUrl,
                signInByTokenPasscodeUrl = signInByTokenPasscodeUrl,
                getPasscodeDigitsUrl = getPasscodeDigitsUrl,
                refreshTokenUrl = refreshTokenUrl,
                signInBiometric = signInBiometric,
                authorizationCode = authorizationCode,
                idTokenByAuthorizationCode = idTokenByAuthorizationCode,
                createDeviceUrl = createDeviceUrl, userStatusUrl = userStatusUrl,
                checkUsernameUrl = checkUsernameUrl, registerAccountUrl = registerAccountUrl
        )
    }

    @Suppress("BlockingMethodInNonBlockingContext")
    override fun toJson(writer: JsonWriter, value_: DiscoveryEndpoints?) {
        // A null value is refused rather than written as JSON null. As the message says, callers
        // who want null output must use the nullSafe() wrapper.
        if (value_ == null) {
            throw NullPointerException(
                    "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written with the same spellings as the options table, so the output of toJson
        // reads back through fromJson into the same fourteen strings.
        writer.beginObject()
        writer.name("GetAccountUrl")
        stringAdapter.toJson(writer, value_.getAccountUrl)
        writer.name("ValidateCardAccountForRegistrationUrl")
        stringAdapter.toJson(writer, value_.validateCardAccountForRegistrationUrl)
        writer.name("ValidateCardAccountUrl")
        stringAdapter.toJson(writer, value_.validateCardAccountUrl)
        writer.name("SignInByUsernamePasswordUrl")
        stringAdapter.toJson(writer, value_.signInByUsernamePasswordUrl)
        writer.name("SignInByTokenPasscodeUrl")
        stringAdapter.toJson(writer, value_.signInByTokenPasscodeUrl)
        writer.name("GetPasscodeDigitsUrl")
        stringAdapter.toJson(writer, value_.getPasscodeDigitsUrl)
        writer.name("RefreshTokenUrl")
        stringAdapter.toJson(writer, value_.refreshTokenUrl)
        writer.name("SignInBiometric")
        stringAdapter.toJson(writer, value_.signInBiometric)
        writer.name("AuthorizationCode")
        stringAdapter.toJson(writer, value_.authorizationCode)
        writer.name("IdTokenByAuthorizationCode")
        stringAdapter.toJson(writer, value_.idTokenByAuthorizationCode)
        writer.name("CreateDeviceUrl")
        stringAdapter.toJson(writer, value_.createDeviceUrl)
        writer.name("UserStatusUrl")
        stringAdapter.toJson(writer, value_.userStatusUrl)
        writer.name("CheckUsernameUrl")
        stringAdapter.toJson(writer, value_.checkUsernameUrl)
        writer.name("RegisterAccountUrl")
        stringAdapter.toJson(writer, value_.registerAccountUrl)
        writer.endObject()
    }
}
