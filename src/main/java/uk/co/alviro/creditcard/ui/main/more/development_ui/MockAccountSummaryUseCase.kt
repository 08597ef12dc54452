/*
 * Holds only a nested enum naming two fake-data choices: banners or none.
 */
package uk.co.alviro.creditcard.ui.main.more.development_ui

class MockAccountSummaryUseCase {
    enum class FakeDataType {
        BANNERS, NO_BANNERS
    }
}
