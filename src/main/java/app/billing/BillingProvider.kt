package app.billing

import android.app.Application

/** Holds the application for the billing connection. */
class BillingProvider(val application: Application)
