/*
 * Declares an empty final class with no constants or methods.
 */
package uk.co.alviro.creditcard.usecase;

public final class UseCaseConstants {

}
