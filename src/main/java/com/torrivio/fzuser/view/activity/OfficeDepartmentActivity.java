/*
 * Shows a floor plan image for a building floor, places a waiting-count marker at each department
 * on it, and opens that department's waiting list when its area is tapped. Startup reads building,
 * floor and index extras and requests the floor list. Store events then reach onStoreChange, which
 * picks the current floor and asks for its waiting data; that result drives showCurrentFloorInfo
 * and showFloorInfo. The image-load callback sets thescale and canselected, which the markers and
 * the hit tests in onTouchEvent both rely on, so taps do nothing until a plan image has loaded.
 * Picking a floor from the dropdown repeats the waiting query through onPopItemClick.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appframe.utils.DensityUtil;
import appframe.utils.ImageLoader.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.FloorBean;
import com.torrivio.fzuser.model.OfficeDepartmentBean;
import com.torrivio.fzuser.model.WaitPeopleBean;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.WaitingPeopleAdapter;
import com.torrivio.fzuser.view.widget.CustomerPop2Window;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.ImagewithTextView;
import com.torrivio.fzuser.view.widget.OfficePopupWindow;
import com.torrivio.fzuser.view.widget.RubblePop.BubbleLayout;

import java.util.ArrayList;
import java.util.List;

public class OfficeDepartmentActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> implements CustomerPop2Window.OnPopItemClickListener,CustomerPop2Window.OnPopDismissListener{

	
	/**
	 * Floors from the last floor-list event; the dropdown popup is built from this list.
	 */
	List<FloorBean> list;
	LayoutInflater inflater;
	@BindView(R.id.floor)
	TextView floor;
	@BindView(R.id.floor_img)
    ImageView floorImg;
	@BindView(R.id.floor_mian)
	  RelativeLayout floorMian;
	 @BindView(R.id.floor_office)
	ImageView floorOffice;
	 @BindView(R.id.floor_main_layout)
	 RelativeLayout floorMainLayout;

    private CustomerPop2Window popupWindow;

     @BindView(R.id.main_layout)
	 LinearLayout mainLayout;
    private FloorBean thecurrentFloor=null;
	private String building_id="";
	private String floor_id="";
    private String floor_index="";
	 @BindView(R.id.floor_title)
	LinearLayout floorTitle;
	private FloorBean currentFloor=null;
	private  List<OfficeDepartmentBean> departmnets=null;
	private int screen_width=0;;
	
	private int screen_height=0;;
	
	/**
	 * Converts plan coordinates to on-screen offsets for markers and tap areas; stays 1 until the
	 * first plan image loads.
	 */
	private float thescale=1;
	
	/**
	 * Set to true once a plan image has loaded and thescale is set; onTouchEvent ignores taps
	 * until then.
	 */
	private boolean canselected=false;
	
	ArrayList<WaitPeopleBean> waitingpeople=new ArrayList<WaitPeopleBean>();
	@Override
	protected void onCreate(Bundle saveInstance) {
		super.onCreate(saveInstance);
		setContentView(R.layout.activity_departmnet_busy);
		ButterKnife.bind(this);
		HeaderBar headerBar = new HeaderBar(this);
        headerBar.setTitle("科室繁忙度");
        headerBar.setDefaultBackIcon();
		initviews();
		
		// SYSTEM_UI_FLAG_LOW_PROFILE dims the status and navigation bars while this screen is
		// shown.
		Window window = getWindow();  
        WindowManager.LayoutParams params = window.getAttributes();  
        params.systemUiVisibility =View.SYSTEM_UI_FLAG_LOW_PROFILE;  
        window.setAttributes(params); 
	}
	  @Override
	    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
	        return new AppointmentRegisterStore(dispatcher);
	    }

	    @Override
	    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
	        return  new AppointmentActionsCreator(dispatcher);
	    }

	
	
	PopupWindow wait_popupWindow;
	
	
	/**
	 * The screen size read here bounds the fit of the plan image in the load callback.
	 */
	private void initviews() {
		bubbleLayout = (BubbleLayout) LayoutInflater.from(this).inflate(R.layout.office_popwindow, null);
	
		
		WindowManager wm = (WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
		 screen_width = wm.getDefaultDisplay().getWidth();
		 screen_height = wm.getDefaultDisplay().getHeight();
		
		 inflater = LayoutInflater.from(this);
		currentFloor=new FloorBean();
		
		  building_id=getIntent().getStringExtra("building_id");
		  floor_id=getIntent().getStringExtra("floor_id");
		floor_index=getIntent().getStringExtra("floor_index");
		
		// The reply arrives as a "busyness/floorList" event in onStoreChange.
		mActions.floorList(building_id);
	}

	  /**
	   * Dispatches store events by their type string; unknown types are ignored.
	   */
	  @Subscribe
	    protected void onStoreChange(Store.StoreChangeEvent changeEvent) {
		  switch (changeEvent.getEventType()) {
		  case "request_start":
			  showLoading();
			  break;
		  case "request_end":
			  hideLoading();
			  break;
		  case "busyness/floorList":
			 
			  list =(List<FloorBean>)changeEvent.getEventData();
			
				   // A null or empty list hides the floor title and plan area, and no waiting
				   // query is made.
				   if(list!=null&&list.size()>0){
					    floorTitle.setVisibility(View.VISIBLE);
					    floorMainLayout.setVisibility(View.VISIBLE);
					    // If either extra is missing or empty, the first floor is shown. Otherwise
					    // floor_index is 1-based: "3" selects list.get(2). A non-numeric index
					    // throws NumberFormatException.
					    if(floor_id==null||"".equals(floor_id)||floor_index==null||"".equals(floor_index)){
					    	 currentFloor= list.get(0);  
					    	 mActions.queryWaitingPerson(list.get(0).floor_id);
					    	
					    }else{
					    	currentFloor= list.get(Integer.valueOf(floor_index)-1); 
					    	 mActions.queryWaitingPerson(floor_id);
					    }
					   
					     // The listener is set again on every floor-list event, replacing the
					     // previous one.
					     floorMian.setOnClickListener(new View.OnClickListener(){
					    	 @Override
					    	public void onClick(View arg0) {
					    		showPopupwindow();
					    		
					    	}
					     });
				  }else{
					  floorTitle.setVisibility(View.GONE);
					  floorMainLayout.setVisibility(View.GONE);
				  }
			  break;
		  case "busyness/queryWaitingPerson":
			  // The floor object from this event replaces the one chosen above; its
			  // departmentLocationApp drives both the markers and the tap areas.
			  currentFloor=(FloorBean)changeEvent.getEventData();
			  showCurrentFloorInfo(currentFloor);
			  break;
			  case "common_fail":
			  showToast((String)changeEvent.getEventData());
			  break;
		  }
	  }

	  
	  /**
	   * Works as a toggle. A tap while the dropdown is showing closes it; otherwise a new
	   * CustomerPop2Window is built from the current list. The arrow points down while the
	   * dropdown is open and goes back up in onDismissClick, onResume and showCurrentFloorInfo.
	   */
	  private void showPopupwindow(){
			 if (popupWindow != null && popupWindow.isShowing()) {
				  popupWindow.dismiss();
					return;
			  }else{
		    	  popupWindow=new CustomerPop2Window(this, 400, 800, floorMian, 0, 3, 0, 0, this, this,list, "");
			  }
		    	if(floorMian!=null&&floorImg!=null){
		    		
		    	 floorImg.setImageResource(R.drawable.jiantou_down);
		    	}
	  
	  }
	  
	@Override
	protected void onResume()
	{
	  super.onResume();
	  floorImg.setImageResource(R.drawable.jiantou_up);
	}

	@Override
	protected void onDestroy()
	{
	  // Clears the listener set in showFloorInfo, whose anonymous callback holds a reference to
	  // this activity.
	  ImageLoader.getInstance(getApplicationContext()).setOnImageDownloadListener(null);
	  super.onDestroy();
	}
	  
	  
	    @Override
	    public void onDismissClick() {
	    	floorImg.setImageResource(R.drawable.jiantou_up);
	    }
	    
	    
	  @Override
	    public void onPopItemClick(Object object) {
		    // A null selection is ignored. Otherwise the dropdown closes, and the new floor's data
		    // comes back through the "busyness/queryWaitingPerson" event.
		    FloorBean allchoice=(FloorBean)object;
		    if(allchoice!=null){
		    	if(popupWindow!=null&&popupWindow.isShowing()){
		    		popupWindow.dismiss();
		    	}
		    	currentFloor=allchoice;
             mActions.queryWaitingPerson(currentFloor.floor_id);

                }

	   }
	

	private void showCurrentFloorInfo(FloorBean currentFloor) {
		if(currentFloor!=null){
		 floor.setText(currentFloor.floor_name);
		}  
		 if(floorImg!=null){
			 floorImg.setImageResource(R.drawable.jiantou_up);
		 }
		 
		showFloorInfo(currentFloor);
	}
	
    /**
     * Adds one marker per department, positioned by its waiting_people_position values in plan
     * pixels. It runs only from the image callback, after thescale has been set.
     */
    private void showWaitingPeople(RelativeLayout layout,FloorBean currentFloor){
    	   if(currentFloor!=null&&currentFloor.departmentLocationApp!=null&&currentFloor.departmentLocationApp.size()>0) {
    		          for(int index=0;index<currentFloor.departmentLocationApp.size();index++){
    	           		      ImagewithTextView imagewithTextView =new ImagewithTextView(this);
    		    	          imagewithTextView.setImageResource(R.drawable.zuobiao);
    		    	     imagewithTextView.setText(currentFloor.departmentLocationApp.get(index).waiting_pepple);
    		    	     
    		    	     // The 56x68 size is replaced below by 28x34 passed through dip2px.
    		    	     RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(56,68);
    		    	    // trim() on a null coordinate throws NullPointerException, and a
    		    	    // non-numeric one throws NumberFormatException.
    		    	    int x=Integer.valueOf(currentFloor.departmentLocationApp.get(index).waiting_people_position_X.trim());
    		    	    int y=Integer.valueOf(currentFloor.departmentLocationApp.get(index).waiting_people_positon_Y.trim());
    		    	    
    		    	    System.out.println("x====="+x+"y===="+y);
    		    	    
    		    	    params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
    		    	    params.addRule(RelativeLayout.ALIGN_PARENT_TOP);
    		    	    params.width=DensityUtil.dip2px(this, 28);
    		    	    params.height=DensityUtil.dip2px(this, 34);
    		    	    // x/2 is integer division, so x=301 gives 150 before dip2px, and thescale
    		    	    // is applied after rounding to whole pixels.
    		    	    params.leftMargin=(int)(DensityUtil.dip2px(OfficeDepartmentActivity.this, (x/2))*thescale);
    		    	    params.topMargin=(int)(DensityUtil.dip2px(OfficeDepartmentActivity.this,  (y/2))*thescale);
    		    	    System.out.println("x11111====="+DensityUtil.dip2px(OfficeDepartmentActivity.this, (Float)(x*thescale/2))+"y11111===="+DensityUtil.dip2px(OfficeDepartmentActivity.this, (Float)(y*thescale/2))+"x222222 ==" +DensityUtil.dip2px(OfficeDepartmentActivity.this,  x/2)*thescale+"y222222===="+DensityUtil.dip2px(OfficeDepartmentActivity.this,  y/2)*thescale);

    		    	     imagewithTextView.setLayoutParams(params);
    		    	     layout.addView(imagewithTextView);
    		            }
    		    
    		     }
    }
    
	private void showFloorInfo(final FloorBean floor) {
		
		     // Removes the previous floor's markers but keeps the plan ImageView, which is put
		     // back as the only child.
		     final RelativeLayout layout=  (RelativeLayout)findViewById(R.id.floor_main_layout);
			   if(layout.getChildCount()>0){
				   layout.removeAllViews();
				   layout.addView(floorOffice);
			   }
		
		if(floorOffice!=null&&currentFloor!=null){
			
			  // The listener is registered on the shared ImageLoader instance and replaced on each
			  // call; floor is captured so the markers belong to the floor being shown.
			  ImageLoader.getInstance(this).setOnImageDownloadListener(new ImageLoader.OnImageDownloadedListener() {

		            @Override
		            public void onImageloaded(final Bitmap bitmap, final ImageView imageView) {
		                System.out.println("image width =="+bitmap.getWidth());
		                System.out.println("image height =="+bitmap.getHeight());
		                // Fits the image to the screen. For example, a 1080x1920 screen and a
		                // 960x1600 image give width_scale 1.125 and height_scale 1.2, so the fit
		                // is 1.125.
		                float width_scale=screen_width*1.0f/bitmap.getWidth()*1.0f;
		                float height_scale=screen_height*1.0f/bitmap.getHeight()*1.0f;
		                System.out.println("screen_width =="+screen_width);
		                System.out.println("screen_height =="+screen_height);
		                System.out.println("width_scale =="+width_scale);
		                System.out.println("height_scale =="+height_scale);
		                // The bitmap is scaled by min(width_scale, height_scale). Markers and hit
		                // areas halve the plan's pixels and convert them as dips, so thescale
		                // carries the same fit: 1.125 for a fit of 1.125 at density 2.
		                float scale=Math.min(width_scale, height_scale);
		                thescale=scale*2/getResources().getDisplayMetrics().density;
		                imageView.setImageBitmap(scaleBitmap(bitmap,scale));
		                showWaitingPeople(layout,floor);
		                // Set after the markers are placed, so taps are tested only against the
		                // current scale.
		                canselected=true;
		            }

		            @Override
		            public void onDowndloadFailure(int code) {
		            }
		        });
			   
		        // Loads the URL of the field currentFloor, not of the floor parameter; in the
		        // event flow both are the same object.
		        ImageLoader.getInstance(getApplicationContext()).loadImage(currentFloor.floor_pic_url, floorOffice, false);
			
		}
	
		
	}
	
	
	 // 放大缩小图片 
    private Bitmap scaleBitmap(Bitmap origin, float ratio) {
    	Matrix m=new Matrix();
    	 
    	m.postScale(ratio, ratio);
    	// Returns a new bitmap of the original size times ratio; the filter flag gives smoother
    	// scaling.
    	return Bitmap.createBitmap(origin, 0, 0, origin.getWidth(), origin.getHeight(), m, true);
	}
    
	BubbleLayout bubbleLayout;
	
    // 点击科室区域时弹出该科室的候诊列表
    @Override
	public boolean onTouchEvent(MotionEvent event) { 
		// Acts only on ACTION_UP. Each department's box runs from (X, Y) to (X+width, Y+height) in
		// plan pixels. The box is converted as the markers are (times thescale, halved, through
		// dip2px) and compared with the tap point. The first matching department opens its popup.
		if (event.getAction() == MotionEvent.ACTION_UP&&canselected&&currentFloor!=null&&currentFloor.departmentLocationApp!=null) {
			//如果是手指离开屏幕
		    for(int index=0;index<currentFloor.departmentLocationApp.size();index++){
			float x = event.getX();
			float y = event.getY();
			float xs = event.getRawX();
			int x1 = (int) xs;
			float ys = event.getRawY();
			int y1 = (int) ys;
			System.out.println("getx1 ===" + x1 + "  gety1===" + y1);
			//起始坐标
			int x_lefttop = Integer.valueOf(currentFloor.departmentLocationApp.get(index).department_position_X.trim());
			int y_lefttop =Integer.valueOf(currentFloor.departmentLocationApp.get(index).department_position_Y.trim()) ;
			
			//右下角坐标
			int x_right_bottom = x_lefttop +Integer.valueOf(currentFloor.departmentLocationApp.get(index).department_position_width.trim());
			int y_right_bottom = y_lefttop + Integer.valueOf(currentFloor.departmentLocationApp.get(index).department_position_height.trim());
            
			if(floorOffice!=null){
            int[] arrayOfInt = new int[2];;
            floorOffice.getLocationOnScreen(arrayOfInt);

            // Makes y relative to the top of the plan image on screen; x1 stays the raw screen X.
            y1=y1-arrayOfInt[1];
			
			}

			// For example, X "100" and width "50" with thescale 1.125 give bounds of 56.25 and
			// 84.375 dips before dip2px.
			if (x1 >= (int)DensityUtil.dip2px(this, (x_lefttop*thescale/2)) && x1 <=  ((int)DensityUtil.dip2px(this, (x_right_bottom*thescale/2)))) {
				if (y1 >= (int)DensityUtil.dip2px(this, (y_lefttop*thescale/2)) && y1 <=  ((int)DensityUtil.dip2px(this, (y_right_bottom*thescale/2)))) {
					shownewofficePopupwindow(currentFloor.departmentLocationApp.get(index));
					break;
					} 
				}
		    }
		}
		return super.onTouchEvent(event);
	}
	
	private OfficePopupWindow officepopupwindow;
	private PopupWindow officepopupWindow;
	/**
	 * While a waiting popup is showing, a new tap only closes it. Otherwise a fresh popup is built
	 * with the department name and its doctorQueueList. The activity window drops to alpha 0.6
	 * with dimming, and the dismiss listener restores both.
	 */
	private void shownewofficePopupwindow(OfficeDepartmentBean thebean){
		if (wait_popupWindow != null && wait_popupWindow.isShowing()) {
			wait_popupWindow.dismiss();
			return;
		}
		if (wait_popupWindow != null && wait_popupWindow.isShowing()) {
			wait_popupWindow.dismiss();
			return;
		}
		View view=LayoutInflater.from(getApplicationContext()).inflate(R.layout.new_popupwindow, null);
		wait_popupWindow = new PopupWindow();
		wait_popupWindow.setContentView(view);
		TextView title=(TextView)view.findViewById(R.id.pop_title);
		title.setText(thebean.department_name);
		ListView listView=(ListView)view.findViewById(R.id.pop_list);
		WaitingPeopleAdapter adapter=new WaitingPeopleAdapter(OfficeDepartmentActivity.this,thebean.doctorQueueList);
		listView.setAdapter(adapter);
		// 可触，非pop区域自动dismiss
		wait_popupWindow.setOutsideTouchable(true);
		wait_popupWindow.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		wait_popupWindow.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		wait_popupWindow.setFocusable(true);
		wait_popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		
		
		WindowManager.LayoutParams lp=getWindow().getAttributes();
		lp.alpha=0.6f;
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);

		getWindow().setAttributes(lp);
		wait_popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
			@Override
			public void onDismiss() {
			WindowManager.LayoutParams lp = getWindow().getAttributes();
			lp.alpha = 1f;
			getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
			getWindow().setAttributes(lp);
			}
			});
		// Centred over mainLayout; because the popup is focusable with a background, outside taps
		// reach it and dismiss it.
		wait_popupWindow.showAtLocation(mainLayout, Gravity.CENTER, 0, 0);

	}
}
