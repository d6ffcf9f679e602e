package com.eldator.topschool.attendence;

/**
 * The attendance screen opened once the attendance summary has been fetched and stored in the
 * application context: the table and chart views of AttendanceList for the "USER_ID" extra.
 */
public class AttendanceMainScreen extends AttendanceList {
}
