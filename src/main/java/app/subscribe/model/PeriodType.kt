package app.subscribe.model

/** Billing period of a subscription plan (server `period`: 3 month, 2 week, else year). */
enum class PeriodType {
    WEEK,
    MONTH,
    YEAR
}
