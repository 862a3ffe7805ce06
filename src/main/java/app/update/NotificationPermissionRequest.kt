/*
 * Suspends while requesting notification permission through appPermissions.notifications, passing
 * true.
 */
package app.update

import permissions.appPermissions

class NotificationPermissionRequest {
    suspend fun request() {
        appPermissions.notifications.requestPermission(true)
    }
}
