/*
 * Stand-in for com.github.tibolte.agendacalendarview.models.CalendarEvent (AgendaCalendarView,
 * not served here): what the agenda view reads from an event to list it.
 */
package com.github.tibolte.agendacalendarview.models;

import java.util.Calendar;

public interface CalendarEvent {
    String getTitle();

    String getDescription();

    String getLocation();

    int getColor();

    Calendar getStartTime();

    Calendar getEndTime();

    boolean isAllDay();
}
