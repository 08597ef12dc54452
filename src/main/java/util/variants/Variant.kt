package util.variants

/**
 * Base class for all variant definitions.
 */
sealed class Variant {
  /**
   * The default variant.
   */
  class DefaultVariant : Variant() {
    /**
     * A named companion gives DefaultVariant a fixed static handle, VariantCompanion.
     */
    companion object VariantCompanion
  }
}
