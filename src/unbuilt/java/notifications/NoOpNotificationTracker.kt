/*
 * Implements NotificationTracker with empty bodies, so every opened, influence-open and received
 * event is accepted and dropped without effect.
 */
package notifications

import tracking.NotificationTracker

// ═══════════════════════════════════════════════════════════
// NOOP NOTIFICATION TRACKER
// ═══════════════════════════════════════════════════════════

class NoOpNotificationTracker : NotificationTracker {
    override fun trackOpenedEvent(notificationId: String, campaign: String) {}
    override fun trackInfluenceOpenEvent() {}
    override fun trackReceivedEvent(notificationId: String, campaign: String) {}
}
