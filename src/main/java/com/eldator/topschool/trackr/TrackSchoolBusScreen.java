package com.eldator.topschool.trackr;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldator.services.WebService;
import com.eldator.topschool.R;

/**
 * Live position of the school bus for the trip in the "TASK_ID" argument (the bus-tracking task
 * id the server gives for the user): the trip's tracking page on the school portal.
 */
public class TrackSchoolBusScreen extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.track_school_bus_layout, container, false);
        getActivity().setTitle("Track Bus");
        // With no arguments the task id is null, so the label and the page address both carry the
        // text "null".
        String taskId = getArguments() != null ? getArguments().getString("TASK_ID") : null;
        ((TextView) view.findViewById(R.id.track_bus_trip_text)).setText("Trip : " + taskId);
        WebView webView = (WebView) view.findViewById(R.id.track_bus_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps links followed inside this WebView instead of handing them
        // to a browser app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(WebService.serverUrl("https://www.schoolportal.example/bus_tracking?task_id=" + taskId));
        return view;
    }
}
