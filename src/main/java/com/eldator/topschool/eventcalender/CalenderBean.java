package com.eldator.topschool.eventcalender;

/**
 * A calendar of the event calendar screen.
 */
public class CalenderBean {
}
