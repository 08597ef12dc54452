package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.j_2
import androidx.compose.material.TextKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.e_2
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.platform.CompositionLocalsKt

import uk.co.alviro.creditcard.payments.Drawables
import uk.co.alviro.creditcard.payments.PaymentStringIds

internal object `ComposableSingletons$SelectAmountScreenKt` {

    @JvmField
    var selectAmountLambda1: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -985535573, false,
        { composer: Composer, changed: Int ->
            // Nothing to redraw when the inputs are unchanged.
            if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
                // Masked with 0xb as in any lambda without a scope parameter. changed = 2 skips
                // here, while 3 forces a redraw.
                composer.skipToGroupEnd()
            } else {
                val modifier = Modifier
                val filledModifier = SizeKt.n(modifier, 0f, 1, null)
                val paddedModifier = PaddingKt.i(filledModifier, n0.g_2.k(16))
                val rowModifier = j_2.a(paddedModifier, IntrinsicSize.Max)
                val horizontalArrangement = Arrangement.e()
                val verticalAlignment = Alignment.l()
                // Row layout: text taking the free width, followed by an icon.
                composer.startReplaceableGroup(-1989997546)
                val measurePolicy = RowKt.b(horizontalArrangement, verticalAlignment, composer, 0)
                composer.startReplaceableGroup(1376089335)
                val density = composer.consume(CompositionLocalsKt.e())
                val layoutDirection = composer.consume(CompositionLocalsKt.i())
                val companion = ComposeUiNode.Companion
                val factory2 = companion.a()
                val materializer = LayoutKt.c(rowModifier)
                if (composer.applier !is Applier<*>) {
                    e_2.c()
                }
                composer.r()
                // On first composition a new node is created from the factory. On later passes the
                // existing node is reused, so the row keeps its identity and state.
                if (composer.inserting) {
                    composer.createNode(factory2)
                } else {
                    composer.useNode()
                }
                composer.t()
                val updater = Updater.a(composer)
                Updater.c(updater, measurePolicy, companion.d())
                Updater.c(updater, density, companion.b())
                Updater.c(updater, layoutDirection, companion.c())
                composer.i()
                // Runs only after the node is created or reused, so the row modifier is applied to
                // the node it belongs to.
                materializer.invoke(SkippableUpdater(composer), composer, 0)
                composer.startReplaceableGroup(2058660585)
                composer.startReplaceableGroup(-326682743)
                val rowScope = RowScopeInstance
                // Weight is applied to the bare Modifier, not rowModifier. This keeps the fill,
                // padding and intrinsic sizing on the row and stops them being applied a second
                // time to the text.
                TextKt.c(
                    f0.e_2.b(PaymentStringIds.selectAmountRowText, composer, 0),
                    with(rowScope) { modifier.weight(1f) },
                    0L,
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    null,
                    null,
                    composer, 0, 64, 65532
                )
                // 116 (0x74) leaves bits 0, 1 and 3 clear, so the drawable, its description and
                // the alignment are passed. Positions 2, 4, 5 and 6 keep their defaults.
                ImageKt.b(
                    f0.d_2.c(Drawables.selectAmountIcon, composer, 0),
                    f0.e_2.b(PaymentStringIds.selectAmountIconDescription, composer, 0),
                    null,
                    Alignment.f(),
                    null,
                    0f,
                    null,
                    composer, 8, 116
                )
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                composer.endNode()
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
            }
        }
    ) as Function2<Composer, Int, Unit>

    /**
     * Returns the instance held in the field, which is built once rather than per call.
     */
    fun getSelectAmountLambda1(): Function2<Composer, Int, Unit> = selectAmountLambda1
}
