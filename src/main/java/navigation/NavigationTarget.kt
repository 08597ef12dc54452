package navigation

/**
 * Sealed, so the when in navigateTo is exhaustive without an else branch.
 */
internal sealed class NavigationTarget {
    /**
     * Navigate by starting the activity
     */
    object ActivityTarget : NavigationTarget()

    /**
     * Navigate by adding a (nested) fragment into a container
     */
    object FragmentTarget : NavigationTarget()
}
