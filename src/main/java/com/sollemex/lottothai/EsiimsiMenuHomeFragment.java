/*
 * Builds one pager page: an asset image picked by row position, scaled to the size given to
 * newInstance. Tapping it opens EsiimsiActivity with that row's temple id, name and description.
 * Position and scale travel in the arguments bundle, but the row list is kept in a static field,
 * so every page reads the list from the most recent newInstance call.
 */
package com.sollemex.lottothai;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.sollemex.lottothai.Imageloader.MemoryCache;
import com.sollemex.lottothai.info.EsiimsiInfo;
import com.sollemex.lottothai.sub.MyLinearLayout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class EsiimsiMenuHomeFragment extends Fragment {

	    ImageView imageView;
	    Drawable stickDrawable ;
	    int pos;
	    /**
	     * Shared by all instances and replaced on every newInstance call.
	     */
	    static ArrayList<EsiimsiInfo> arrayList;
	    MemoryCache memoryCache = new MemoryCache();
	    
	    public static Fragment newInstance(Context context, int pos,
	            float scale, ArrayList<EsiimsiInfo> arrayListInfo)
	    {
	        Bundle b = new Bundle();
	        b.putInt("pos", pos);
	        b.putFloat("scale", scale);
	        arrayList = arrayListInfo;
	        // Creates the fragment through its no-argument constructor and attaches the bundle as
	        // its arguments.
	        return Fragment.instantiate(context, EsiimsiMenuHomeFragment.class.getName(), b);
	    }

	    @Override
	    public void onCreate(Bundle savedInstanceState)
	    {
	        super.onCreate(savedInstanceState);
	    
	    }

	    
	    @Override
	    public View onCreateView(LayoutInflater inflater, ViewGroup container,
	            Bundle savedInstanceState)
	    {
	        // When there is no container to attach to, no view is built.
	        if (container == null)
	        {
	            return null;
	        }
	        
	        LinearLayout l = (LinearLayout) inflater.inflate(R.layout
	                .item_esiimsi_menu_home, container, false);	
	        
	        
	        pos=getArguments().getInt("pos");
	        
	        imageView  = (ImageView) l.findViewById(R.id.imageView);
	        imageView.setOnClickListener(new View.OnClickListener() {
					
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(getActivity(), EsiimsiActivity.class);
						// The row is looked up in the static list when the tap happens, not when
						// the page is created.
						intent.putExtra("temple_position",arrayList.get(pos).getTemple_id());
						intent.putExtra("temple_name",arrayList.get(pos).getName());
						intent.putExtra("temple_description",arrayList.get(pos).getDescription());
						getActivity().startActivity(intent);	
						
					}
				});

	        
	        // Asset numbering starts at 1, so row 0 loads img_stick/stick_1.png. An IOException
	        // leaves the image empty.
	        String path = "img_stick/stick_"+(pos+1)+".png";
		    InputStream ims = null;
			try {
				ims = getActivity().getAssets().open(path);
		    	stickDrawable = Drawable.createFromStream(ims, null);
		    	imageView.setImageDrawable(stickDrawable);
			} catch (IOException e) {
			}	     
			
			MyLinearLayout root = (MyLinearLayout) l.findViewById(R.id.root);
	        float scale = getArguments().getFloat("scale");
	        // Sets the starting size. The activity's scroll listener later finds this same root by
	        // its id and rescales it.
	        root.setScaleBoth(scale);
	        
	        return l;
	    }

	    @Override
		public void onActivityCreated(Bundle savedInstanceState) {
		   // Expects stickDrawable to have been loaded in onCreateView, which runs before this
		   // callback.
		   memoryCache.clear();
		   stickDrawable.clearColorFilter();
		super.onActivityCreated(savedInstanceState);
		}

}
