/*
 * Private parameterless callback whose invocation does nothing at all.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

private object PreviewDialogNoOp : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
