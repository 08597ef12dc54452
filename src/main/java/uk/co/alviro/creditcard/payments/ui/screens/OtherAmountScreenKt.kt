package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

import java.util.Locale

import app.theme.AppColors

import uk.co.alviro.creditcard.payments.Colors
import uk.co.alviro.creditcard.payments.PaymentStringIds

/**
 * Shared content for the other-amount screen, created once on first access of the object and
 * reused across recompositions.
 */
internal object `ComposableSingletons$OtherAmountScreenKt` {

    @JvmField
    var otherAmountLambda1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -985536199, false,
        { _: RowScope, composer: Composer, changed: Int ->
            // Nothing to redraw when the inputs are unchanged.
            if (((changed and 0x51) xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // 65530 (0xFFFA) clears bits 0 and 2, so only the label and the colour are passed.
                // Unlike the error-screen labels, no size argument is given here.
                TextKt.c(
                    f0.e_2.b(PaymentStringIds.otherAmountHighlightedButtonLabel, composer, 0),
                    null,
                    f0.b_2.a(Colors.otherAmountHighlightedButtonColor, composer, 0),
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
                    composer, 0, 64, 65530
                )
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var otherAmountLambda2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -985536338, false,
        { _: RowScope, composer: Composer, changed: Int ->
            if (((changed and 0x51) xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // Uppercasing with Locale.ENGLISH fixes the casing rules, so the label is the same
                // whatever the device locale. Under a Turkish locale, "i" would otherwise become a
                // dotted capital.
                TextKt.c(
                    f0.e_2.b(PaymentStringIds.otherAmountButtonLabel, composer, 0)
                        .uppercase(Locale.ENGLISH),
                    null,
                    AppColors.getButtonTextColor(),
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
                    composer, 384, 64, 65530
                )
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var otherAmountLambda3: Function2<Composer, Int, Unit> = composableLambdaInstance(
        -985537878, false,
        { composer: Composer, changed: Int ->
            if (((changed and 0xb) xor 2) == 0 && composer.skipping) {
                // This lambda has no RowScope parameter, so its flags are masked with 0xb and
                // compared against 2. For example, changed = 2 skips, while 3 (force bit set)
                // redraws.
                composer.skipToGroupEnd()
            } else {
                // 65502 (0xFFDE) clears bits 0 and 5, matching the label and the j0.j_2.e.a()
                // argument.
                TextKt.c(
                    f0.e_2.b(PaymentStringIds.otherAmountLabel, composer, 0),
                    null,
                    0L,
                    0L,
                    null,
                    j0.j_2.e.a(),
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
                    composer, 0, 64, 65502
                )
            }
        }
    ) as Function2<Composer, Int, Unit>

    fun getOtherAmountLambda1(): Function3<RowScope, Composer, Int, Unit> = otherAmountLambda1

    fun getOtherAmountLambda2(): Function3<RowScope, Composer, Int, Unit> = otherAmountLambda2

    fun getOtherAmountLambda3(): Function2<Composer, Int, Unit> = otherAmountLambda3

}
