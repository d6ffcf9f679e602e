package com.eldator.topschool.eventcalender;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out a fresh id for each notification (and its PendingIntent request code).
 */
public class NotificationID {

	private static final AtomicInteger counter = new AtomicInteger(0);

	public static int getID() {
		// Starts at 1 and is unique within the process. A new process starts again at 1.
		return counter.incrementAndGet();
	}
}
