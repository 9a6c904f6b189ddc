/*
 * Shows a horizontal pager of temple cards built from a JSON list fetched from the server. As the
 * user swipes, the page being left shrinks and the next page grows. onCreate starts
 * ExecuteCallCiamcee on a single background thread, and its getData call fetches the list with up
 * to six attempts. A UI-thread runnable then parses the rows into arrayList, sets FIRST_PAGE and
 * attaches a new MyPagerAdapter as both the pager's adapter and its page-change listener. The
 * adapter and every EsiimsiMenuHomeFragment read the same arrayList. Pages are scaled through the
 * MyLinearLayout with id root inside each fragment's view.
 */
package com.sollemex.lottothai;

import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sollemex.lottothai.info.EsiimsiInfo;
import com.sollemex.lottothai.sub.MyLinearLayout;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class EsiimsiMenuHome extends FragmentActivity {
	/**
	 * Set once the rows have loaded, to (rows * LOOPS) / 2; for example, 10 rows give 5000.
	 * getItem compares each requested position with it to choose the starting scale.
	 */
	public static int FIRST_PAGE ;
	public static final float BIG_SCALE = 1.0f;
	public static final float SMALL_SCALE = 0.7f;
	/**
	 * Works out to 0.3, the span the scroll listener moves each page's scale across between 0.7
	 * and 1.0.
	 */
	public static final float DIFF_SCALE = BIG_SCALE - SMALL_SCALE;

	private int width;
	ArrayList<EsiimsiInfo> arrayList = new ArrayList<EsiimsiInfo>();
	private Context mContext;
	public MyPagerAdapter adapter;
    public ViewPager pager;
    AppPreferentsLotto appPreferents;
    /**
     * Used only as the multiplier in the FIRST_PAGE formula.
     */
    public static final int LOOPS = 1000;
    private ChkInternet chkInternet = new ChkInternet(this);
	BannerShow bannerShow;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.esiimsi_menu_home);
		mContext = this;
		appPreferents = new AppPreferentsLotto(mContext);
		
		 pager = (ViewPager) findViewById(R.id.myviewpager);
		
			// Runs after the pager has been found, because the UI-thread callback attaches the
			// adapter to it.
			ExecuteCallCiamcee();
	
		setBanner();
	}
	

    /**
     * Supplies one fragment per row and also receives scroll events, so that it can rescale the
     * two pages that are visible during a swipe.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
    	
        /**
         * Hold the root views that the latest scroll event rescaled.
         */
        private MyLinearLayout cur = null;
        private MyLinearLayout next = null;
        private Context context;
        private FragmentManager fm;
        /**
         * Holds the scale chosen by the most recent getItem call, which is then passed to
         * newInstance.
         */
        private float scale;
        
        public MyPagerAdapter(Context context, FragmentManager fm) {
            super(fm);
            this.fm = fm;
            this.context = context;
        }

        @Override
        public Fragment getItem(int position) {
            // the first page is shown larger than the others
            if (position ==FIRST_PAGE){
                scale = BIG_SCALE;
            }
            else{
                scale = SMALL_SCALE;
            }     
            // Wraps the position onto a row index; for example, with 10 rows, position 13 maps to
            // row 3. The adapter is created only when arrayList holds at least one row.
            position = position % arrayList.size();            
            return EsiimsiMenuHomeFragment.newInstance(context, position, scale,arrayList);
        }
        
        @Override
        public int getCount() {
            return arrayList.size();
        }
    	
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
           
                // positionOffset is how far the swipe has moved toward page position+1. At an
                // offset of 0.5, for example, the current page goes to 1.0-0.3*0.5=0.85 and the
                // next page goes to 0.7+0.3*0.5=0.85.
                if (positionOffset >= 0f && positionOffset <= 1f) {
                	// If a page's fragment or view doesn't exist yet, the lookup throws, the
                	// exception is dropped, and that frame is simply not rescaled.
                	try{
                    cur = getRootView(position);
                    next = getRootView(position + 1);
                    cur.setScaleBoth(BIG_SCALE - DIFF_SCALE * positionOffset);
                    next.setScaleBoth(SMALL_SCALE + DIFF_SCALE * positionOffset);
                	}catch(Exception ex){
                		
                	}
                }
        }

    
        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected( int position) {
     
        }

        /**
         * Finds the fragment by the tag FragmentPagerAdapter gave it, then returns the view with
         * id root inside that fragment's view.
         */
        private MyLinearLayout getRootView(int position)
        {
        	
            return (MyLinearLayout)fm.findFragmentByTag(getFragmentTag(position))
                            .getView().findViewById(R.id.root);
        }

        private String getFragmentTag(int position)
        {
            // Rebuilds the android:switcher:viewId:itemId tag that FragmentPagerAdapter uses,
            // relying on the default item id being equal to the position.
            return "android:switcher:" + pager.getId() + ":" + position;
        }
    }

    
    private void setBanner(){
		bannerShow = new BannerShow(this, Consts.strEmei);
		bannerShow.getShowBannerSmall(8);
	}
	
    
    private void setLayout(){
		 // Width is in pixels. The negative margin makes neighbouring pages overlap so that they
		 // show beside the current one; a 720-pixel screen, for example, gets -300.
		 width=getWindowManager().getDefaultDisplay().getWidth();

	      if(width<=480){   	      
	    	  pager.setPageMargin(-250);
	      }else if(width<=720){
	    	  pager.setPageMargin(-300);     
	      }else if(width<=1080){
	    	  pager.setPageMargin(-400);
	      }else{
	    	  pager.setPageMargin(-450);
	      }	      
	}
    
    public void ExecuteCallCiamcee() {
   	 // Each call creates a new single-thread executor to run one fetch.
   	 ExecutorService taskQuery = Executors.newSingleThreadExecutor();
   	 taskQuery.execute(new Runnable() {
   			
   			 JSONObject jsonObject;
   			 JSONArray jsonArray;
   			
   			 String response;
   			 // Counts attempts across the recursive getData calls, because it is a field rather
   			 // than a local variable.
   			 int numbercheck=0;
   		 
   			 // retries the request while the server answers "False" or nothing
   			 String getData()
   			    {
   	    		  String url;
   	    		  String strResult = "";
   	    		  boolean bError = false;
   	    	
   	    		 try
   	    	        {
   	    	          //conecta e baixa os dados do servidor
   	    	        	numbercheck++;
   	    	        url = Consts.getUrlChang(appPreferents.getPortBegin(),appPreferents.getPortEnd())+"TempleALL.json";
   	    	          strResult= Consts.getHttpUrlConnection(url);
   	    	         
   	    	           if(strResult.contains("False") || strResult.equals(""))
   	    	           {
   	    	        	   
   	    	        	   // Calls 1 through 5 retry, and the sixth failed call shows the URL in a
   	    	        	   // toast and gives up, so the method returns "".
   	    	        	   if(numbercheck>5){	    
 	    	        		   Toast.makeText(mContext, url, Toast.LENGTH_SHORT).show();
   	    	        		   bError=true;
 	    	        		  
   	    	        	   }else{
   	    	        		   strResult = getData();
   	    	        	   }
   	    	        	   
   	    	        	   
   	    	           }
   	    	        } catch (Exception err)
   	    	        {
   	    	          // Any thrown error also ends in "", which run treats the same as having no
   	    	          // network.
   	    	          err.printStackTrace();
   	    	          bError = true;
   	    	        }
   	    			  if(bError==true){
   	    				  return "";
   	    			  }else{
   	    				  return strResult;
   	    			  }
   			    }
   			 

   	   @Override
   	   public void run() {
   	    
   	          // The fetch runs on the worker thread. The parsing is posted to the UI thread
   	          // because it creates the adapter and touches the pager.
   	          response = getData();
   	          runOnUiThread(new Runnable() {
                 @Override
                 public void run() {                 
                 	
                      try {  
                          if (!response.equals(""))
                          {
                       	   
 	                        	jsonObject = new JSONObject(response);
   	                        	// Only a reply whose Status field is True is turned into rows; any
   	                        	// other status leaves the pager empty and shows no message.
   	                        	if (jsonObject.getString("Status").trim().equals("True"))
   	                          {
   	                            jsonArray = jsonObject.getJSONArray("Datarow");
   	                            for (int i = 0; i < jsonArray.length(); i++)
   	                            {
   	                            
   	                              
   	                            		// getString throws when a key is missing. The catch below
   	                            		// then stops parsing, and the rows added before it remain
   	                            		// in arrayList.
   	                            		JSONObject json = jsonArray.getJSONObject(i);
   	                            		
   	                            		String temple_id = json.getString("temple_id").toString();
   	                            		String name = json.getString("name").toString();     
   	                            		String description = json.getString("description").toString();     
   	                            		String count_ciamcee = json.getString("count_ciamcee").toString();     
   	                               
   	                            		// The last argument is the row index as text, for example
   	                            		// "0" for the first row.
   	                            		arrayList.add(new EsiimsiInfo(temple_id, name,description,count_ciamcee,i+""));
   	                            
   	                            	
   	                            	// Runs inside the loop, so after each row is added, FIRST_PAGE
   	                            	// is recomputed and a fresh adapter is attached; after the
   	                            	// third row, for example, FIRST_PAGE is 1500.
   	                            	if(arrayList.size()>0){
   	                            		FIRST_PAGE = (arrayList.size()*LOOPS)/2;
   		                          	  adapter = new MyPagerAdapter(mContext,getSupportFragmentManager());
   		                          	  pager.setAdapter(adapter); 
   		                          	  pager.setOnPageChangeListener(adapter);
   		                          	  setLayout();
   	                            	}
   	                            	
   							
   	                            }
   	                          }
	                           
 	                              
                          }else{
                           // Reached when getData returned "" for any reason.
                           Toast.makeText(mContext, getString(R.string.text_nonet), Toast.LENGTH_SHORT).show();
                          }
   	                        
                      } catch (JSONException e) {
                       e.printStackTrace();
                      }catch (Exception e) {
                       e.printStackTrace();
                      }

                 }

       });
   	   
   	   }         
 });
 }    
}
