package com.eldator.notifications.models

/**
 * Reply to a delivered/read status update; the app reads nothing from its body.
 */
class StatusUpdateResponse
