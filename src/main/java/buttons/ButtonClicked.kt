package buttons

/**
 * Which button of a two-button dialog was pressed, as the dialog reports it to its target
 * fragment under OnboardingConstants' button-clicked key.
 */
object ButtonClicked {
    const val BUTTON_1 = 1
}
