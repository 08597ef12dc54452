/*
 * A mutable spend-cap setting with an amount, a hard or soft type, a period and an on/off switch.
 * While the cap is disabled its type reads as "none", but the stored type is kept, so enabling it
 * again restores that type.
 */
package account

class SpendCap(
  private var enabled: Boolean,
  private var amount: Float,
  private var typeOfCap: String,
  val period: Int,
) {

  /**
   * The default cap is disabled, with a zero amount, type "none" and period 1.
   */
  constructor() : this(false, 0f, ANY, 1)

  fun getAmount(): Float {
    return amount
  }

  fun getCapType(): String {
    return when {
      !enabled -> ANY
      else -> typeOfCap
    }
  }

  fun disable() {
    enabled = false
  }

  fun enable() {
    enabled = true
  }

  fun getWholeAmount(): Int {
    // Truncates toward zero, so 99.9 becomes 99.
    return amount.toInt()
  }

  fun isEnabled(): Boolean {
    return enabled
  }

  fun isHardCap(): Boolean {
    // The check ignores case and uses the stored type even while the cap is disabled.
    return typeOfCap.equals(HARD, true)
  }

  fun setAmount(amount: Float) {
    this.amount = amount
  }

  fun setHardCap(shouldBe: Boolean) {
    this.typeOfCap = when {
      shouldBe -> HARD
      else -> SOFT
    }
  }

  companion object {
    private const val ANY = "none"

    private const val HARD = "hard"
    private const val SOFT = "soft"
  }
}
