/*
 * Stand-in for com.github.tibolte.agendacalendarview.models.DayItem (AgendaCalendarView, not
 * served here): the day handed to CalendarPickerController.onDaySelected.
 */
package com.github.tibolte.agendacalendarview.models;

import java.util.Calendar;

public class DayItem {
    private final Calendar date;

    public DayItem(Calendar date) {
        this.date = date;
    }

    public Calendar getDate() {
        return date;
    }
}
