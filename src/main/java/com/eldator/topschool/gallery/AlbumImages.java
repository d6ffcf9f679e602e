package com.eldator.topschool.gallery;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.eldator.constants.Constants;
import com.eldator.topschool.R;
import com.eldator.topschool.context.TopSchoolAppContext;
import com.eldator.utility.Utility;

import java.util.ArrayList;

/**
 * The saved images of one school album ("UserId" and "AlbumName" extras), read from
 * "<user name> Albums/<album>" in the user's storage as the album grid does. A tap shows the
 * album full-screen in GalleryViewScreen, which reads the album's images from the application
 * context (CallType CALL_FROM_ALBUMS).
 */
public class AlbumImages extends AppCompatActivity {

    String userId, albumName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.album_images_layout);
        userId = getIntent().getStringExtra("UserId");
        albumName = getIntent().getStringExtra("AlbumName");
        setTitle(albumName);
        // The folder name is built from the user's name, so it must match the name the album grid
        // uses.
        String userName = Utility.getUserNameFromUserid(this, userId);
        ArrayList<Bitmap> albumImages = Utility.getAlbumImagesFromSdcard(userName + " Albums/" + albumName, userId);
        // Past this point the list is never null. The application context and the grid share this
        // one list, and GalleryViewScreen reads it from the context.
        if (albumImages == null) {
            albumImages = new ArrayList<Bitmap>();
        }
        ((TopSchoolAppContext) getApplicationContext()).setBitMapList(albumImages);
        GridView imageGrid = (GridView) findViewById(R.id.album_images_grid);
        imageGrid.setAdapter(new AlbumGridImagesAdapter(this, albumImages));
        imageGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(AlbumImages.this, GalleryViewScreen.class);
                intent.putExtra("UserId", userId);
                // The tapped position indexes the shared list set above.
                intent.putExtra("Id", position);
                intent.putExtra("CallType", Constants.CALL_FROM_ALBUMS);
                intent.putExtra("ALBUM_NAME", albumName);
                startActivity(intent);
            }
        });
    }
}
