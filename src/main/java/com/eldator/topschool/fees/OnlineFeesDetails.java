/*
 * Shows an online fee page in a WebView inside a fragment. onCreateView takes the user id,
 * academic id and fee URL from the arguments, starts a shimmer placeholder, configures the WebView
 * and then checks connectivity. Only when mobile or Wi-Fi is connected or connecting does openURL
 * load the page; otherwise a dialog may offer network settings. When a page finishes loading, the
 * shimmer is stopped and hidden and the WebView is shown. A key listener maps Back to the page's
 * own history and asks for confirmation on other keys.
 */
package com.eldator.topschool.fees;

import com.eldator.services.WebService;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eldator.topschool.R;

public class OnlineFeesDetails extends Fragment {

    WebView webView;
    String feeUrl, userId, acadId;
    ShimmerFrameLayout shimmerContainer;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view=inflater.inflate(R.layout.fragment_online_fees_details, null);
        Bundle bundle = this.getArguments();
        // Without arguments all three fields stay null, and openURL then hands a null feeUrl to
        // WebService.serverUrl.
        if(bundle != null) {
            userId=bundle.getString("USERID");
            acadId=bundle.getString("ACADID");
            feeUrl=bundle.getString("FEES_URL");
            Log.e("feeUrl"," : "+ feeUrl);
        }

        shimmerContainer = (ShimmerFrameLayout) view.findViewById(R.id.shimmer_view_container);
        shimmerContainer.startShimmer();

        webView=(WebView)view.findViewById(R.id.yourwebview);
        webView.setWebChromeClient(new WebChromeClient());
        // onPageFinished is the one place the placeholder is removed, so the shimmer keeps running
        // until a page finishes.
        webView.setWebViewClient(new WebViewClient(){

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                shimmerContainer.stopShimmer();
                shimmerContainer.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);

            }
        });
        WebSettings webSettings=webView.getSettings();
        // JavaScript is enabled, so scripts on the loaded fee page run.
        webSettings.setJavaScriptEnabled(true);

        // Passing true drops the disk cache as well as memory. Clearing history here means Back
        // has nothing to return to until the user follows a link inside the page.
        webView.clearCache(true);
        webView.clearHistory();


        webView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {

                // Back with no page to go back to is left to the screen, down and up alike, so it
                // closes as usual.
                if(keyCode==KeyEvent.KEYCODE_BACK && !webView.canGoBack())
                    return false;
                // Past this point only ACTION_DOWN does work; any other action, such as the key-up
                // of the same press, is consumed and ignored, so each press acts once.
                if(event.getAction()!=KeyEvent.ACTION_DOWN)
                    return true;
                else if(keyCode==KeyEvent.KEYCODE_BACK){
                    // Back with history steps the WebView back one page instead of closing the
                    // screen.
                    webView.goBack();
                    return true;
                }
                else if(webView.getHitTestResult().getType()!=WebView.HitTestResult.EDIT_TEXT_TYPE){

                    // Any other key on ACTION_DOWN, unless it is typed into a form field of the
                    // page, asks for confirmation and then returns false, letting the key also
                    // reach other handlers.
                    final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("Do You Want To Go Back.. ?");
                    builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                            // "Yes" calls the fragment's own onDestroy override, which delegates
                            // to Fragment.onDestroy; "No" only closes the dialog.
                            onDestroy();
                        }
                    });

                    builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
                        public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {

                        }
                    });

                    final AlertDialog alert = builder.create();
                    alert.show();
                }
                return false;
            }
        });
        // Runs last, after the WebView client and settings are in place, so any load it starts
        // uses them.
        checkInternetConenction();
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater menuInflater) {
        super.onCreateOptionsMenu(menu, menuInflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }

    private void openURL(){
        Toast.makeText(getContext(),"Please Wait...",Toast.LENGTH_SHORT).show();
        // The toast appears before the load starts; the URL given to the WebView is what
        // WebService.serverUrl returns for feeUrl.
        webView.loadUrl(WebService.serverUrl(feeUrl));

    }

    /**
     * Indexes 0 and 1 are the legacy mobile and Wi-Fi network types; getNetworkInfo returns null
     * for a type the device lacks (mobile data on a Wi-Fi-only tablet), whose state is then
     * unknown.
     */
    private boolean checkInternetConenction() {
        ConnectivityManager connec = (ConnectivityManager) getActivity().getSystemService(getActivity().getBaseContext().CONNECTIVITY_SERVICE);
        NetworkInfo.State mobile = connec.getNetworkInfo(0) != null ? connec.getNetworkInfo(0).getState() : NetworkInfo.State.UNKNOWN;
        NetworkInfo.State wifi = connec.getNetworkInfo(1) != null ? connec.getNetworkInfo(1).getState() : NetworkInfo.State.UNKNOWN;
        // Connecting counts as online, so the page load starts without waiting for the link to
        // finish coming up.
        if (mobile == NetworkInfo.State.CONNECTED ||
                mobile == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTING ||
                wifi == NetworkInfo.State.CONNECTED ) {
            openURL();
            return true;
        } else if (
                mobile == NetworkInfo.State.DISCONNECTED ||
                        wifi == NetworkInfo.State.DISCONNECTED  ) {
            final AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setMessage("Internet Is Not Available. Go to Settings?");
            builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // Opens the phone app's network settings activity by explicit package and
                    // class name rather than by an action.
                    intent.setClassName("com.android.phone", "com.android.phone.NetworkSetting");
                    startActivity(intent);
                }
            });

            builder.setNegativeButton("Exit", new DialogInterface.OnClickListener() {
                public void onClick(@SuppressWarnings("unused") final DialogInterface dialog, @SuppressWarnings("unused") final int id) {
                    onDestroy();
                }
            });

            final AlertDialog alert = builder.create();
            alert.show();

            return false;
        }
        return false;
    }
}
