/*
 * IOException subtype carrying only a message; it adds no fields or behavior.
 */
package com.eldator.notifications.helpers

import java.io.IOException

class ApiException(message: String) : IOException(message)
