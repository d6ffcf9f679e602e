/*
 * Shows a list of server image paths as swipeable banner pages and turns a tap on a banner into a
 * browser launch. instantiateItem inflates one page per position, loads its image with Glide and
 * attaches a click listener, and destroyItem detaches the page again. A tap starts an
 * ImageHyperlink task that downloads the same image and scans its embedded metadata for a tag
 * description containing "http". Back on the UI thread, that text is opened as a link only when
 * its scheme is http or https.
 */
package com.eldator.topschool.bottom_nav_menu;

import com.eldator.services.WebService;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.drew.imaging.ImageMetadataReader;
import com.drew.imaging.ImageProcessingException;
import com.drew.metadata.Directory;
import com.drew.metadata.Tag;
import com.eldator.topschool.R;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
    private final Context context;

    /**
     * The caller's list, held as given; its size is the page count and each position indexes one
     * path.
     */
    ArrayList<String> arrayList;
    private LayoutInflater layoutInflater;

    public ViewPagerAdapter(Context context, ArrayList<String> advertiseMailAttachements) {
        this.context = context;
        arrayList = advertiseMailAttachements;
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // instantiateItem returns the inflated page view itself as the key object, so identity
        // comparison is enough.
        return view == o;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = layoutInflater.inflate(R.layout.custom_banner_ad, null);
        final ImageView imageView =  view.findViewById(R.id.ad_imageView);
        // Glide loads asynchronously, and the path goes through WebService.serverUrl, the same
        // call the click task uses to download the image for its metadata.
        Glide.with(this.context).load(WebService.serverUrl(arrayList.get(position))).into(imageView);
        ((ViewPager) container).addView(view, 0);

        //listening to image click
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new task is created per click, since an AsyncTask instance can be executed
                // only once.
                new ImageHyperlink(arrayList.get(position)).execute();
            }

        });

        // This view is the object later handed to destroyItem and isViewFromObject.
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * Background fetch of one image's metadata; the link it finds is kept in the description field
     * for onPostExecute.
     */
    class ImageHyperlink extends AsyncTask<String, Void, String> {
        String iamgeUrl;
        /**
         * Starts empty, and onPostExecute treats a blank value as "no link found".
         */
        String description = "";
        private Exception exception;

        public ImageHyperlink(String strUrl) {
            this.iamgeUrl = strUrl;
        }

        /**
         * The varargs are ignored; the path comes from the constructor field.
         */
        @Override
        protected String doInBackground(String... strUrl) { {
            InputStream in = null;
            try {
                in = new  URL(WebService.serverUrl(iamgeUrl)).openStream();
                com.drew.metadata.Metadata metadata = ImageMetadataReader.readMetadata(new BufferedInputStream(in));
                // the last tag whose description holds a link wins
                for (Directory directory : metadata.getDirectories()) {
                    for (Tag tag : directory.getTags()) {
                        // Any description containing "http" anywhere qualifies, including "https";
                        // onPostExecute later rejects text whose scheme is not http or https.
                        if(tag.getDescription() != null && tag.getDescription().contains("http")){
                            description = tag.getDescription();
                        }
                    }
                }

            } catch (ImageProcessingException e) {
                // unreadable metadata: keep what was found so far
            } catch (Exception e) {
                // The null result is not consulted, because onPostExecute reads the description
                // field rather than this return value.
                exception = e;
                return null;
            } finally {
                // Runs on every exit, including the early return, so the stream is closed; a
                // failed close is only printed.
                try {
                    if (in != null) {
                        in.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
            return description;
        }

        protected void onPostExecute(String result) {
            // Blank or whitespace-only descriptions open nothing.
            if (!description.trim().equalsIgnoreCase("")) {
                Uri uri = Uri.parse(description.trim());
                String scheme = uri.getScheme();
                if (scheme == null
                        || !("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // Limits the launch to activities that declare they can be opened from a browsable
                // link.
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                context.startActivity(intent);
            }
        }
    }
}
