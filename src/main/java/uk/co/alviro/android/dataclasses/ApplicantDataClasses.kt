/*
 * Maps applicant text values from the API onto the app's enums. Each mapper matches exact,
 * case-sensitive strings and falls back to a default for anything else.
 */
package uk.co.alviro.android.dataclasses

const val APPLICANT_PLATFORM = "mobile"

/**
 * Any unrecognised text, including a different casing, gives OTHER.
 */
fun String.toEmploymentStatus(): EmploymentStatus = when (this) {
    "Student" -> EmploymentStatus.STUDENT
    "HomeMaker" -> EmploymentStatus.HOME_MAKER
    "SelfEmployed" -> EmploymentStatus.SELF_EMPLOYED
    "FullTime" -> EmploymentStatus.FULL_TIME_EMPLOYED
    "PartTime" -> EmploymentStatus.PART_TIME_EMPLOYED
    "Unemployed" -> EmploymentStatus.UNEMPLOYED
    "Retired" -> EmploymentStatus.RETIRED
    else -> EmploymentStatus.OTHER
}

/**
 * Only Improve and Decline signal a change; every other string maps to NO.
 */
fun String.toFinancialChangeExpected(): FinancialChangeExpected =
        if (this == "Improve")
            FinancialChangeExpected.YES_UP
        else if (this == "Decline")
            FinancialChangeExpected.YES_DOWN
        else
            FinancialChangeExpected.NO

/**
 * Only One to Three are recognised; any other value, such as a larger count, becomes NOT_GIVEN.
 */
fun String.toFinancialDependents(): FinancialDependents = when (this) {
    "One" -> FinancialDependents.ONE
    "Two" -> FinancialDependents.TWO
    "Three" -> FinancialDependents.THREE
    else -> FinancialDependents.NOT_GIVEN
}

/**
 * Unmatched values default to SINGLE, so no separate single value is checked.
 */
fun String.toMaritalStatus(): MaritalStatus = when (this) {
    "Separated" -> MaritalStatus.SEPARATED
    "Divorced" -> MaritalStatus.DIVORCED
    "Married" -> MaritalStatus.MARRIED
    "Widowed" -> MaritalStatus.WIDOWED
    "LivingTogether" -> MaritalStatus.LIVING_TOGETHER
    else -> MaritalStatus.SINGLE
}

fun String.toResidentialStatus(): ResidentialStatus = when (this) {
    "Homeowner" -> ResidentialStatus.HOME_OWNER
    "CouncilHousingAssociationTenant" -> ResidentialStatus.COUNCIL_TENANT
    "PrivateTenant" -> ResidentialStatus.PRIVATE_TENANT
    "LivingWithParents" -> ResidentialStatus.LIVING_WITH_PARENTS
    else -> ResidentialStatus.OTHER
}
