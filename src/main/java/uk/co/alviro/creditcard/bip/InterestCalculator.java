package uk.co.alviro.creditcard.bip;

import java.util.HashMap;

/**
 * Interest and repayment calculations for a card balance.
 **/
public final class InterestCalculator {
    // weight of the 1% balance part of the monthly charge
    private final double multiplier = 1;
    /**
     * The key is built from rate, balance and repayment. Entries are never removed, and the map
     * has no locking.
     */
    private HashMap<String, Integer> monthsCache = new HashMap<>();

    /**
     * Calculates one month of interest on a balance.
     *
     * @param balance the balance the interest is charged on
     * @param nominalAnnualRate the annual rate, as a fraction or as a percentage
     *
     * @return the interest for one month, rounded to pence
     */
    public final double interestForPeriod(double balance, double nominalAnnualRate) {
        // rates above 1 are taken as percentages
        double rate = nominalAnnualRate;
        //Rates can be given as fractions 1.0% = 0.01
        if (rate > 1.0) {
            // For example, 24.9 becomes 0.249. A rate of exactly 1.0 is not divided, so it is read
            // as 100% a year.
            rate = rate / 100;
        }

        // The monthly rate is compounded from the annual rate, not annual / 12. At 12%, a balance
        // of 1000 accrues 9.49, not 10.
        double accrued = balance * monthlyRate(rate);

        return roundToPence(accrued);
    }

    /**
     * Sums the interest charged while the balance is repaid by a fixed
     * monthly payment, for at most 13 months.
     *
     * @return the total interest charged
     */
    public final double accumulateInterest(double balance, double rate, double monthlyPayment) {
        // The check counter <= 12 passes for 0 through 12, so at most 13 months are summed.
        double months = 12;
        // The sign is dropped, so a negative balance is handled like the same positive balance.
        double increment = Math.abs(balance);
        double totalPaidInterest = 0.0;
        double totalRepaidAmount = 0.0;
        int counter = 0;
        while (increment > 0.0 && counter <= months) {
            counter++;
            double interestCharge = interestForPeriod(increment, rate);
            double newBalance = roundToPence(increment + interestCharge);

            totalPaidInterest = roundToPence(totalPaidInterest + interestCharge);
            totalRepaidAmount = roundToPence(totalRepaidAmount + monthlyPayment);

            // When the grown balance is below the payment it is cleared, but that month's full
            // interest has already been counted.
            if (newBalance >= monthlyPayment) {
                increment = roundToPence(newBalance - monthlyPayment);
            } else {
                increment = 0.0;
            }
        }
        return totalPaidInterest;
    }

    /**
     * Returns the monthly charge: 1% of the balance plus one month of
     * interest, at least 5, or the whole balance when it is 5 or less.
     *
     * @return the monthly charge, rounded to pence
     */
    public final double monthlyInterestCharge(double balance, double rate) {
        double mClaimedAmount = interestForPeriod(balance, rate);
        // At 12% a year, 1000 gives 9.49 + 10 = 19.49. 100 gives 0.95 + 1 = 1.95, which is raised
        // to 5. 4 gives 4.
        return calculateCappedInterest(balance, mClaimedAmount);
    }

    /**
     * Returns the interest on the balance that is left after one month of
     * interest is added and the payment is taken off.
     */
    public final double balanceAfterPeriod(double balance, double nominalRate,
                                           double monthlyRequiredPaymentAmount) {
        double claimedInterest = interestForPeriod(balance, nominalRate);
        double netBalance = calculateAdjustedAmount(balance, monthlyRequiredPaymentAmount,
                claimedInterest);

        // Interest is taken on the net balance rounded to pence. A payment larger than the grown
        // balance gives a negative base and negative interest.
        return interestForPeriod(netBalance, nominalRate);
    }

    /**
     * This is the balance + interest on the balance, less the payment.
     */
    private final double calculateAdjustedAmount(double balance,
                                                 double monthlyRequiredPaymentAmount, double claimedInterest) {
        double netBalance = balance + claimedInterest - monthlyRequiredPaymentAmount;

        //all prices are `rounded` to pence
        netBalance = roundToPence(netBalance);

        return netBalance;
    }

    /**
     * Sums the interest charged while the balance is repaid by its monthly
     * charge, for at most 13 months.
     *
     * @return the total interest charged, or 0 for a zero balance
     */
    public final double sumInterestCharges(double balance, double nominalRate) {
        // Only an exact zero returns early. A negative balance gets a capped charge of 0, so
        // accumulateInterest repays nothing.
        boolean interestToPay = balance == 0.0;
        if (interestToPay) {
            return 0.0;
        }

        double balanceAfterPeriod = balance;

        double rate = nominalRate;

        // The payment is fixed at the first month's capped charge and is not recalculated as the
        // balance falls.
        double claimedInterest = interestForPeriod(balanceAfterPeriod, rate);
        double capAdjustedInterest = calculateCappedInterest(balanceAfterPeriod, claimedInterest);

        return accumulateInterest(balance, nominalRate, capAdjustedInterest);
    }

    private final double calculateCappedInterest(double balance, double cappedCharge) {
        double monthlyInterestAmount = cappedCharge;

        // 1% of the balance on top of the interest
        double adjustment = (balance / 100) * this.multiplier;
        double monthlyFloatCharge = monthlyInterestAmount + adjustment;

        // Negative balances return 0 before the minimum rule applies; the adjustment above is
        // ignored for them.
        if (balance < 0.0) {
            return 0.0;
        }

        // a balance of 5 or less is charged in full
        double charge = balance;
        // A balance of 5 or less is charged in full. Above 5, the charge is the larger of 5 and
        // interest plus 1% of the balance.
        if (balance > 5.0) {
            if (monthlyFloatCharge > 5.0) {
                charge = monthlyFloatCharge;
            } else {
                charge = 5.0;
            }
        }

        //all prices are `rounded` to pence
        return roundToPence(charge);
    }

    /**
     * Returns the fixed payment that repays the balance over the given months,
     * never below the monthly charge. The balance itself is returned when only
     * one month is given or the balance is no more than the monthly charge.
     */
    public final double monthlyPayment(double targetRate, double balance, int months) {
        //convert annual rate to monthly
        double monthlyRate = Math.pow(1 + (targetRate / 100), 1.0 / 12.0) - 1;

        // The pow line above always divides targetRate by 100, but monthlyInterestCharge divides
        // only rates above 1.
        double monthlyInterest = monthlyInterestCharge(balance, targetRate);
        // This is an annuity payment over months - 1 periods. With months == 1 the denominator is
        // 0, giving Infinity or NaN, and the early return below skips that value.
        double payment = balance * monthlyRate / (1 - Math.pow(1 + monthlyRate, -(months - 1)));
        boolean noRepaymentRequired =
                ((months - 1) == 0) || (balance <= monthlyInterest);

        if (noRepaymentRequired) {
            return balance;
        }
        // The payment is rounded up so it never falls short, e.g. 12.341 becomes 12.35. A payment
        // below the monthly charge is raised to that charge.
        return payment < monthlyInterest ? monthlyInterest : roundUpToCents(payment);

    }

    private final double roundUpToCents(double value) {
        double VALUE = value * 100;
        double ceil = Math.ceil(VALUE) / 100;
        return ceil;
    }

    /**
     * Returns the interest paid while the balance is repaid with the given
     * monthly payment, for at most 1000 months.
     */
    public final double totalInterestPaid(double balance, double rate, double targetMonthlyRepayment) {
        // The absolute balance is subtracted at the end. The result equals interest only when the
        // balance clears within 1000 months.
        double remainingBalance = Math.abs(balance);
        double totalPaidAmount = 0.0;
        long months = 1000;

        for (int counter = 0; remainingBalance > 0.0 && counter < months; counter++) {
            double interestCharge = interestForPeriod(remainingBalance, rate);
            //this is the amount at the end of the payment month
            double newBalance = roundToPence(remainingBalance + interestCharge);

            // Because of clampToLimit, a grown balance of 5 or less is paid off in full that
            // month.
            double payment = clampToLimit(newBalance, targetMonthlyRepayment);

            totalPaidAmount = roundToPence(totalPaidAmount + payment);

            if (newBalance >= payment) {
                remainingBalance = roundToPence(newBalance - payment);
            } else {
                remainingBalance = 0.0;
            }
        }

        return roundToPence(totalPaidAmount - Math.abs(balance));
    }

    /**
     * Converts an annual rate, given as a fraction, to the equivalent
     * monthly rate.
     *
     * @param nominalRate the annual rate as a fraction
     *
     * @return the monthly rate
     */
    public final double monthlyRate(double nominalRate) {
        double raise = 1 + nominalRate;
        double howMuch = 1.0 / 12.0;

        return Math.pow(raise, howMuch) - 1.0;
    }

    /**
     * Limits a value above 5 to the larger of the cap and 5; smaller values
     * are returned unchanged.
     */
    public final double clampToLimit(double value, double cap) {
        // For example, value 100 with cap 20 gives 20, and with cap 3 gives 5. A value of 4 gives
        // 4 whatever the cap.
        return  value > 5.0 ? Math.min(value, cap > 5.0 ? cap : 5.0) : value;
    }

    /**
     * Counts the months of repayment until the balance is repaid, up to 1000.
     * Results are cached per rate, balance and repayment.
     *
     * @param rate the interest rate that is applied on the balance
     * @param repaymentValue the monthly payment
     * @param balance the `starting` balance that has to be repaid
     *
     * @return the month count reached when the balance is repaid
     */
    public final int monthsToRepay(double rate, double repaymentValue, double balance) {
        // The key order is rate, balance, repayment, each in Double.toString form.
        String cacheKey = rate + "-" + balance + "-" + repaymentValue;
        int months;
        if (monthsCache.containsKey(cacheKey)) {
            Integer cachedMonths = monthsCache.get(cacheKey);
            if (cachedMonths == null) {
                throw new IllegalStateException("Cannot get months for cacheKey " + cacheKey);
            }
            months = cachedMonths;
        } else {
            double remainingBalance = Math.abs(balance);
            double totalPaidAmount = 0.0;

            // months is incremented after each paid month, so the result is months paid plus 1. A
            // zero balance gives 1, one payment gives 2, and hitting the cap gives 1000 after 999
            // months.
            months = 1;

            for (; remainingBalance > 0.0 && months < 1000; months++) {
                double interestCharge = interestForPeriod(remainingBalance, rate);
                //this is the amount at the end of the payment month
                double newBalance = roundToPence(remainingBalance + interestCharge);

                double payment = clampToLimit(newBalance, repaymentValue);

                //the total amount repaid does not affect the schedule here
                totalPaidAmount = roundToPence(totalPaidAmount + payment);

                if (newBalance >= payment) {
                    remainingBalance = roundToPence(newBalance - payment);
                } else {
                    remainingBalance = 0.0;
                }
            }
            monthsCache.put(cacheKey, months);
        }
        return months;
    }

    // rounds to two decimal places
    public final double roundToPence(double value) {
        // The result is the text printed by formatTwoDecimals, parsed back. Every stored amount in
        // this class passes through here.
        double newValue = Double.parseDouble(uk.co.alviro.creditcard.core.utils.ViewUtilsKt.formatTwoDecimals(value));
        return newValue;
    }

    public InterestCalculator() {
    }
}
