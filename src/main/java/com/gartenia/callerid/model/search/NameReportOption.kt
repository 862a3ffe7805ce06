/*
 * Lists report reasons, each paired with a display label held in stringVal.
 */
package com.gartenia.callerid.model.search

import androidx.annotation.Keep

@Keep
enum class NameReportOption(val stringVal: String) {
    BankingScamAttempt("Banking scam attempt"),
    FraudAttempt("Fraud Attempt"),
    FakeDigitalNumber("Fake Digital Number"),
    ChildProtectionViolation("Child protection violation"),
    IdentityTheft("Identity theft - impersonation")
}
