package uk.co.alviro.creditcard.feature_acquisition.utils

import android.widget.ScrollView

// Determines whether the current ScrollView content is considered 'short' relative to the size of the ScrollView.
// If the content height is less than or equal to the height of the ScrollView itself, it indicates that no scrolling
// is necessary or possible.
//
// This is useful for deciding if there's additional content that needs to be visible through scrolling.
fun ScrollView.isContentShorterThanScroll(): Boolean {
    val scrollViewHeight = measuredHeight
    // Assumes the ScrollView already has its child. Measured heights are 0 before the first
    // measure pass, so this returns true then.
    val contentHeight = getChildAt(0).measuredHeight
    return contentHeight <= scrollViewHeight
}

// Return true if the scroll view cannot scroll any further down
// ScrollView.canScrollVertically(direction). Positive values indicate downwards.
fun ScrollView.isScrolledToBottom(): Boolean = !canScrollVertically(1)

// The same check in the property and plain-function forms that some screens call.
val ScrollView.isScrolledToBottom: Boolean @JvmName("scrolledToBottom") get() = isScrolledToBottom()

@JvmName("isScrollViewAtBottom")
fun isScrolledToBottom(scrollView: ScrollView): Boolean = scrollView.isScrolledToBottom()


/**
 * Only a one-character string that parses as an Int qualifies, so "-" and "+" fail.
 */
fun String.isSingleDigit(): Boolean {
    return this.length == 1 && this.toIntOrNull() != null
}
