/*
 * Stand-in for com.github.tibolte.agendacalendarview.AgendaCalendarView (AgendaCalendarView, not
 * served here). Only what NewCalendarViewClass calls: the view inflated from a layout, and
 * init(events, minDate, maxDate, locale, controller). It lists the events that start between
 * minDate and maxDate in time order, one row each (the day in the given locale, the title and the
 * calendar's name, beside a bar in the event's colour). A tap on a row reports its day and event
 * to the controller; scrolling reports the day of the first row shown.
 */
package com.github.tibolte.agendacalendarview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.github.tibolte.agendacalendarview.models.CalendarEvent;
import com.github.tibolte.agendacalendarview.models.DayItem;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * This stub shows only a list of the events in range, while the library's AgendaCalendarView also
 * shows a scrolling week calendar above its agenda list.
 */
public class AgendaCalendarView extends FrameLayout {
    private final ListView listView;
    private final List<CalendarEvent> events = new ArrayList<>();
    private final EventAdapter adapter = new EventAdapter();
    private SimpleDateFormat dayFormat = new SimpleDateFormat("EEE, d MMM yyyy", Locale.getDefault());
    private CalendarPickerController controller;
    private int firstShown = -1;

    public AgendaCalendarView(Context context) {
        this(context, null);
    }

    public AgendaCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        listView = new ListView(context);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener((parent, view, position, id) -> {
            CalendarEvent event = events.get(position);
            if (controller != null) {
                controller.onDaySelected(new DayItem(event.getStartTime()));
                controller.onEventSelected(event);
            }
        });
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                    int totalItemCount) {
                if (controller != null && firstVisibleItem != firstShown
                        && firstVisibleItem < events.size()) {
                    firstShown = firstVisibleItem;
                    controller.onScrollToDate(events.get(firstVisibleItem).getStartTime());
                }
            }
        });
        addView(listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void init(List<CalendarEvent> eventList, Calendar minDate, Calendar maxDate,
            Locale locale, CalendarPickerController calendarPickerController) {
        controller = calendarPickerController;
        dayFormat = new SimpleDateFormat("EEE, d MMM yyyy", locale);
        events.clear();
        for (CalendarEvent event : eventList) {
            Calendar start = event.getStartTime();
            if (!start.before(minDate) && !start.after(maxDate)) {
                events.add(event);
            }
        }
        Collections.sort(events, (a, b) -> a.getStartTime().compareTo(b.getStartTime()));
        firstShown = -1;
        adapter.notifyDataSetChanged();
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    private class EventAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return events.size();
        }

        @Override
        public CalendarEvent getItem(int position) {
            return events.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LinearLayout row = (LinearLayout) convertView;
            if (row == null) {
                row = new LinearLayout(parent.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setPadding(dp(12), dp(8), dp(12), dp(8));
                View bar = new View(parent.getContext());
                row.addView(bar, new LinearLayout.LayoutParams(dp(6),
                        LinearLayout.LayoutParams.MATCH_PARENT));
                TextView text = new TextView(parent.getContext());
                text.setTextColor(Color.BLACK);
                text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                text.setPadding(dp(10), 0, 0, 0);
                row.addView(text, new LinearLayout.LayoutParams(0,
                        LinearLayout.LayoutParams.WRAP_CONTENT, 1f));
            }
            CalendarEvent event = events.get(position);
            row.getChildAt(0).setBackgroundColor(event.getColor());
            StringBuilder text = new StringBuilder(dayFormat.format(event.getStartTime().getTime()))
                    .append('\n').append(event.getTitle());
            if (event.getLocation() != null && !event.getLocation().isEmpty()) {
                text.append('\n').append(event.getLocation());
            }
            ((TextView) row.getChildAt(1)).setText(text);
            return row;
        }
    }
}
