/*
 * The three outcomes an approval can have.
 */
package uk.co.alviro.android.dataclasses

enum class ApprovalStatus { APPROVED, DECLINED, FAILED }
