package uk.co.alviro.android.dataclasses

data class CardActivationRequest(
    val cardNumber: String
)
