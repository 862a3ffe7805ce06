package app.di

/** The subscriptions client that SubscriptionsRepository calls through. */
class SubscriptionsProvider
