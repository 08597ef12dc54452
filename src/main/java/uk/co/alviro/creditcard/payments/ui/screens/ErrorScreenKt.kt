package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.TextKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.text.r_2

import uk.co.alviro.creditcard.payments.Colors
import uk.co.alviro.creditcard.payments.PaymentStringIds

/**
 * Holds the four error-screen button contents as shared instances, built once when the object is
 * first loaded rather than on every recomposition.
 */
internal object `ComposableSingletons$ErrorScreenKt` {

    @JvmField
    var errorButtonLambda1: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -985537286, false,
        { _: RowScope, composer: Composer, changed: Int ->
            // Nothing to redraw when the inputs are unchanged.
            if (((changed and 0x51) xor 0x10) == 0 && composer.skipping) {
                // Skips only when bit 0 of changed (the force flag) is clear and the masked bits
                // equal 0x10. For example, changed = 0x10 skips, while 0x11 redraws.
                composer.skipToGroupEnd()
            } else {
                // In the last mask each clear bit marks a position passed explicitly. 65494
                // (0xFFD6) leaves bits 0, 3 and 5 clear, matching the label, the size 14 value and
                // j0.j_2.e.f(). Every other position keeps its default.
                TextKt.c(
                    r_2.g(
                        f0.e_2.b(PaymentStringIds.errorPrimaryButtonLabel, composer, 0),
                        k0.e_2.b.a()
                    ),
                    null,
                    0L,
                    n0.q_2.e(14),
                    null,
                    j0.j_2.e.f(),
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
                    composer, 3072, 64, 65494
                )
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Same layout as errorButtonLambda1 but reads the secondary label. The first argument is this
     * lambda's group key, distinct from each sibling's.
     */
    @JvmField
    var errorButtonLambda2: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -985536448, false,
        { _: RowScope, composer: Composer, changed: Int ->
            if (((changed and 0x51) xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextKt.c(
                    r_2.g(
                        f0.e_2.b(PaymentStringIds.errorSecondaryButtonLabel, composer, 0),
                        k0.e_2.b.a()
                    ),
                    null,
                    0L,
                    n0.q_2.e(14),
                    null,
                    j0.j_2.e.f(),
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
                    composer, 3072, 64, 65494
                )
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var errorButtonLambda3: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -985535136, false,
        { _: RowScope, composer: Composer, changed: Int ->
            if (((changed and 0x51) xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // 65490 (0xFFD2) differs from 65494 only in bit 2. That bit is clear here because
                // a colour is supplied in third position, so the colour argument and the bit must
                // change together.
                TextKt.c(
                    r_2.g(
                        f0.e_2.b(PaymentStringIds.errorHighlightedButtonLabel, composer, 0),
                        k0.e_2.b.a()
                    ),
                    null,
                    f0.b_2.a(Colors.errorHighlightedButtonColor, composer, 0),
                    n0.q_2.e(14),
                    null,
                    j0.j_2.e.f(),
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
                    composer, 3072, 64, 65490
                )
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    @JvmField
    var errorButtonLambda4: Function3<RowScope, Composer, Int, Unit> = composableLambdaInstance(
        -985534837, false,
        { _: RowScope, composer: Composer, changed: Int ->
            if (((changed and 0x51) xor 0x10) == 0 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                TextKt.c(
                    r_2.g(
                        f0.e_2.b(PaymentStringIds.errorAlternativeButtonLabel, composer, 0),
                        k0.e_2.b.a()
                    ),
                    null,
                    0L,
                    n0.q_2.e(14),
                    null,
                    j0.j_2.e.f(),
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
                    composer, 3072, 64, 65494
                )
            }
        }
    ) as Function3<RowScope, Composer, Int, Unit>

    /**
     * Returns whatever the field holds now. The field is a public var, so reassigning it changes
     * what every later caller gets.
     */
    fun getErrorButtonLambda1(): Function3<RowScope, Composer, Int, Unit> = errorButtonLambda1

    fun getErrorButtonLambda2(): Function3<RowScope, Composer, Int, Unit> = errorButtonLambda2

    fun getErrorButtonLambda3(): Function3<RowScope, Composer, Int, Unit> = errorButtonLambda3

    fun getErrorButtonLambda4(): Function3<RowScope, Composer, Int, Unit> = errorButtonLambda4

}
