/*
 * Four decline reasons, each a final class whose private constructor leaves one shared INSTANCE.
 * Because the interface is Serializable, deserializing a reason yields a new object rather than
 * INSTANCE, so match reasons with instanceof, not ==.
 */
package uk.co.alviro.creditcard.feature_acquisition.ui.boarding;

import java.io.Serializable;

public interface DeclineReason extends Serializable {
    final class Ineligible implements DeclineReason {
        public static final Ineligible INSTANCE = new Ineligible();
        private Ineligible(){}
    }
    final class DocRequired implements DeclineReason {
        public static final DocRequired INSTANCE = new DocRequired();
        private DocRequired(){}
    }
    final class Complex implements DeclineReason {
        public static final Complex INSTANCE = new Complex();
        private Complex(){}
    }
    final class AerNull implements DeclineReason {
        public static final AerNull INSTANCE = new AerNull();
        private AerNull(){}
    }
}
