/*
 * IOException subtype carrying only a message; it declares no other state.
 */
package com.eldator.notifications.helpers

import java.io.IOException

class NoInternetException(message: String) : IOException(message)
