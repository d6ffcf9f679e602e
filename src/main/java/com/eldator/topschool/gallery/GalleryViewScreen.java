/*
 * Shows a swipeable pager of bitmaps taken from one of two application-wide lists kept by
 * TopSchoolAppContext. The "CallType" extra picks the list: CALL_FROM_ALBUMS uses the bitmap list
 * and CALL_FROM_IMAGES uses the SD card list. Each bitmap is wrapped in an ImageView and handed to
 * ViewPagerAdapter. The pager opens at the "Id" position. ImagesGridView stores its SD card list
 * in the app context before it launches this screen, so the list is already there when it is read.
 */
package com.eldator.topschool.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.context.TopSchoolAppContext;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GalleryViewScreen extends AppCompatActivity {

	ArrayList<Bitmap> imageUrlsList;
	String userID;
	HashMap<String,ArrayList<Bitmap>> userSpecificList;
	HashMap<String,HashMap<String,ArrayList<Bitmap>>> userAlbumSpecifichashmap;
	int position;
	String callType,albumName;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("Gallery Images");
		getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor(Constants.ACTIONBAR_BACKGROUND)));
		setContentView(R.layout.gallery_view_pager_layout);
		imageUrlsList=new ArrayList<Bitmap>();
			// A failure reading the extras is only logged. A missing "Id" leaves position at 0,
			// and a missing CallType matches neither branch below, so imageUrlsList stays the
			// empty list created above.
			try {
				Intent in=getIntent();
				position=in.getExtras().getInt("Id");
				userID=in.getStringExtra("UserId");
				callType=in.getStringExtra("CallType");
				albumName=in.getStringExtra("ALBUM_NAME");
			} catch (Exception e) {
				e.printStackTrace();
			}
			
			// With the constant on the left, a null callType falls through both branches instead
			// of throwing.
			if(Constants.CALL_FROM_ALBUMS.equals(callType)){
				imageUrlsList=((TopSchoolAppContext)getApplicationContext()).getBitMapList();
			}else if(Constants.CALL_FROM_IMAGES.equals(callType)){
				imageUrlsList=((TopSchoolAppContext)getApplicationContext()).getSdCardBitMapList();
			}
			
			// An empty list still builds a pager, but with no pages; only a null list from the app
			// context skips it.
			if(imageUrlsList!=null){
			AlbumGridImagesAdapter adapter = new AlbumGridImagesAdapter(GalleryViewScreen.this, imageUrlsList);
			
			
			  List<ImageView> views = new ArrayList<ImageView>();
			  // Each page is a 70x70 ImageView with CENTER scale type, so the bitmap is drawn at
			  // its own size in the middle of the view, without scaling.
			  for (int i = 0; i < adapter.getCount(); i++) {
                  ImageView imageView = new ImageView(GalleryViewScreen.this);
                  imageView.setLayoutParams(new LinearLayout.LayoutParams(70, 70));
                  imageView.setImageBitmap((Bitmap)adapter.getItem(i));
                  imageView.setScaleType(ImageView.ScaleType.CENTER);
                  views.add(imageView);
              }
			  
			
			  // Create your adapter
			   ViewPagerAdapter distancePagerAdapter = new ViewPagerAdapter(views);
			  // Attach adapter to the ViewPager
			  
			  ViewPager viewPage = (ViewPager) findViewById(R.id.pager);
			  viewPage.setAdapter(distancePagerAdapter);
			  // position is the grid index the caller tapped; ViewPager clamps it to the available
			  // pages.
			  viewPage.setCurrentItem(position);
			}
		}
	
}
