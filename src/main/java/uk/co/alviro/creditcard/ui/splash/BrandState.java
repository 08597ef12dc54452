/*
 * Lists four brand states: BrandClosed, BrandOpen, None and APIError.
 */
package uk.co.alviro.creditcard.ui.splash;

public enum BrandState { BrandClosed, BrandOpen, None, APIError }
