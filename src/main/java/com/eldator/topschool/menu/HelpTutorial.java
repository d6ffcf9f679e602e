/*
 * Fragment that shows help pages as a scrolling Gallery of images, listed as integers, that
 * Utility supplies for the app help type.
 */
package com.eldator.topschool.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Gallery;

import androidx.fragment.app.Fragment;

import com.eldator.constants.Constants;
import com.eldator.topschool.Main;
import com.eldator.topschool.R;
import com.eldator.topschool.listadapter.GalleryViewDisplayAdapter;
import com.eldator.utility.Utility;

import java.util.ArrayList;

public class HelpTutorial extends Fragment{
	GalleryViewDisplayAdapter helpAdapter;
	Gallery helpgallery;
	ArrayList<Integer> imageList;
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		((Main)getActivity()).setActionBarTitle("Help");
		super.onCreateView(inflater, container, savedInstanceState);
		View v=inflater.inflate(R.layout.help,null);
		 helpgallery=(Gallery)v.findViewById(R.id.help_tutorial_view);
		// Arguments carrying a HELP string must be set; without arguments, getArguments returns
		// null and this line throws.
		String helpType=getArguments().getString("HELP");
		if(Constants.APP_HELP_VALUE.equals(helpType)){
				imageList=Utility.getDefaultHelpImages();
		}
		// Any other help type leaves imageList unset, so the gallery gets no adapter and stays
		// empty.
		if(imageList!=null){
			   helpAdapter=new GalleryViewDisplayAdapter(getActivity(), imageList);
			   helpgallery.setAdapter(helpAdapter);
		}
		return v;
	}

}
