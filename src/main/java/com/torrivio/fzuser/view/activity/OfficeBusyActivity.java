/*
 * Shows how busy hospital departments are, floor by floor. After binding its views it reads the
 * screen size and requests a floor list. When the floor-list store event arrives, it fills a
 * horizontal floor selector and sizes a location image from the first floor's data. Picking a
 * floor shows just one of three floor layouts and resizes the image. A search action in the text
 * box opens a department search screen with the typed name. Touch-up events are matched against
 * building rectangles to open a department screen, but only while canentrybuilding is true and
 * buildings has entries.
 */
package com.torrivio.fzuser.view.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import appframe.utils.DensityUtil;
import appframe.utils.UIUtils;

import butterknife.ButterKnife;

import com.torrivio.fzuser.R;
import com.torrivio.fzuser.actions.creator.AppointmentActionsCreator;
import com.torrivio.fzuser.annotation.Subscribe;
import com.torrivio.fzuser.base.BaseActivity;
import com.torrivio.fzuser.dispatcher.Dispatcher;
import com.torrivio.fzuser.model.BuildingBean;
import com.torrivio.fzuser.model.FloorBean;
import com.torrivio.fzuser.stores.AppointmentRegisterStore;
import com.torrivio.fzuser.stores.Store;
import com.torrivio.fzuser.view.adapter.FloorAdapter;
import com.torrivio.fzuser.view.widget.ClearEditText;
import com.torrivio.fzuser.view.widget.HeaderBar;
import com.torrivio.fzuser.view.widget.HorizontalListView;

import java.util.ArrayList;
import java.util.List;

public class OfficeBusyActivity extends BaseActivity<AppointmentActionsCreator, AppointmentRegisterStore> {
    /**
     * Building hit areas checked by onTouchEvent; each entry supplies X, Y, width and height as
     * numeric strings.
     */
    private List<BuildingBean> buildings = new ArrayList<>();
    private int screen_width = 0;
    private int screen_height = 0;
    private float thescale = 1.0f;
    /**
     * Enables building hit-testing in onTouchEvent; while false, every touch goes straight to the
     * superclass.
     */
    private boolean canentrybuilding = false;
    /**
     * Multiplier applied to building coordinates before they are halved and converted from dp to
     * pixels in onTouchEvent.
     */
    private float thezuobiaoscale = 1.125f;
    ClearEditText cetSearchDepart;
    HorizontalListView hvFloor;
    ImageView imgLocation;
    /**
     * The three floor layouts; the floor handler shows exactly one of them by index.
     */
    View layFirst;
    View laySecond;
    View layThird;
    @Override
    protected AppointmentRegisterStore createStore(Dispatcher dispatcher) {
        return new AppointmentRegisterStore(dispatcher);
    }

    @Override
    protected AppointmentActionsCreator createAction(Dispatcher dispatcher) {
        return new AppointmentActionsCreator(dispatcher);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_office_busy);
        // Binds the views that init uses, so it must come before init.
        ButterKnife.bind(this);
        HeaderBar headerBar=new HeaderBar(this);
        headerBar.setTitle("科室繁忙度");
        headerBar.setDefaultBackIcon();
        init();
    }
    private void init() {
        WindowManager wm=(WindowManager) this.getSystemService(Context.WINDOW_SERVICE);
        screen_width=wm.getDefaultDisplay().getWidth();
        screen_height = wm.getDefaultDisplay().getHeight();
        cetSearchDepart.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action starts a search; returning false leaves all
                // other actions to default handling.
                if (actionId ==EditorInfo.IME_ACTION_SEARCH ) {
                    startSearch();
                    return true;
                }
                return false;
            }
        });
        // Requests the floor list with a fixed identifier; the result arrives as the
        // busyness/floorList event.
        mActions.floorList("91166f8a56724a40890adf517a14284e");
    }

    @Subscribe
    protected void onStoreChange(Store.StoreChangeEvent event){
        switch (event.getEventType()) {
            case "request_start":
                showLoading();
                break;
            case "request_end":
                hideLoading();
                break;
            case "common_fail":
                showToast((String) event.getEventData());
                break;
            case "busyness/floorList":
                // Unchecked cast that assumes the event carries a List of FloorBean.
                final List<FloorBean> floorBeen= (List<FloorBean>) event.getEventData();
                // A list of 0 floors, or more than 3, is dropped with no UI change, since only
                // three floor layouts exist. For example, 4 floors leave the screen as laid out.
                // This also keeps later indexes within 0..2.
                if(floorBeen.size()<=0||floorBeen.size()>3){
                    return;
                }
                final FloorAdapter adapter=new FloorAdapter(OfficeBusyActivity.this,floorBeen);
                hvFloor.setAdapter(adapter);
                // Index i in this array is the layout for floor i in the adapter.
                final View[] mViews={layFirst,laySecond,layThird};
                 for(View mView:mViews){
                     mView.setVisibility(View.GONE);
                 }
                mViews[0].setVisibility(View.VISIBLE);
                final ViewGroup.LayoutParams para;
                para = imgLocation.getLayoutParams();
                // The sizes are strings taken from the floor's first location entry.
                // Integer.parseInt throws NumberFormatException on non-numeric text, and get(0)
                // throws if the list is empty.
                para.width= Integer.parseInt(floorBeen.get(0).departmentLocationWeb.get(0).img_width);
                para.height= Integer.parseInt(floorBeen.get(0).departmentLocationWeb.get(0).img_height);
                imgLocation.setLayoutParams(para);
                // para is the same LayoutParams object on every tap; it is changed and then passed
                // to setLayoutParams again so the image takes the new size.
                hvFloor.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // Tells the adapter which item is selected before the image and layouts
                        // update.
                        adapter.setClickPosition(position);
                        para.width= Integer.parseInt(floorBeen.get(position).departmentLocationWeb.get(0).img_width);
                        para.height= Integer.parseInt(floorBeen.get(position).departmentLocationWeb.get(0).img_height);
                        imgLocation.setLayoutParams(para);
                        for(View mView:mViews){
                            mView.setVisibility(View.GONE);
                        }
                        // position is within 0..2, because the list size was limited to 1 to 3
                        // above.
                        mViews[position].setVisibility(View.VISIBLE);
                    }
                });
        }
    }

    /**
     * 按比例缩放图片
     */
    private Bitmap scaleBitmap(Bitmap origin, float scale) {
        // Returns a new bitmap scaled by the same factor on both axes; for example, a 200×100
        // bitmap at 0.5 becomes 100×50. The true flag applies filtering while scaling.
        int width = origin.getWidth();
        int height = origin.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix, true);
        return newBM;
    }
    /**
     * 处理点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Acts only when the finger lifts; the result of super.onTouchEvent is returned in every
        // case.
        if (event.getAction() == MotionEvent.ACTION_UP &&  canentrybuilding) {
            final int touchX = (int) event.getRawX();
            int touchY = (int) event.getRawY();
            int[] location = new int[2];
            touchY = touchY - location[1];
            if (buildings != null && buildings.size() > 0) {
                for (int i = 0; i < buildings.size(); i++) {
                    // Integer.valueOf on the trimmed strings throws NumberFormatException if any
                    // value is not a number.
                    int center_x = Integer.valueOf(buildings.get(i).getBuilding_position_X().trim());
                    int center_y = Integer.valueOf(buildings.get(i).getBuilding_position_Y().trim());
                    int width = Integer.valueOf(buildings.get(i).getBuilding_position_width().trim());
                    int height = Integer.valueOf(buildings.get(i).getBuilding_position_height().trim());
                    // A building is hit only when the touch lies strictly inside its scaled
                    // rectangle. Each value becomes coordinate × 1.125 / 2 in dp and is then
                    // converted to pixels; for example, X 200 with width 80 spans 112.5 to 157.5
                    // dp. The break means the first matching building wins.
                    if (touchX > DensityUtil.dip2px(OfficeBusyActivity.this, center_x * thezuobiaoscale / 2)
                            && touchX < DensityUtil.dip2px(OfficeBusyActivity.this, (center_x+width) * thezuobiaoscale / 2)
                            && touchY > DensityUtil.dip2px(OfficeBusyActivity.this, center_y * thezuobiaoscale / 2)
                            && touchY < DensityUtil.dip2px(OfficeBusyActivity.this, (center_y+height) * thezuobiaoscale / 2)) {
                        Intent intent = new Intent(OfficeBusyActivity.this, OfficeDepartmentActivity.class);
                        intent .putExtra("building_id", buildings.get(i).getBuilding_id());
                        startActivity(intent);
                        break;
                    }
                }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * 只显示选中的楼层布局
     */
    private void doSelectBg(View v) {
        // Hides all three floor layouts, then shows v, so passing one of them leaves it as the
        // only visible layout.
        layFirst.setVisibility(View.GONE);
        laySecond.setVisibility(View.GONE);
        layThird.setVisibility(View.GONE);
        v.setVisibility(View.VISIBLE);
    }
    /**
     * 启动搜索，跳转搜索结果界面
     */
    private void startSearch() {
        //隐藏软键盘
        UIUtils.hideSoftKeyboard();
        // The search text is trimmed; an empty box still starts the search, with an empty name.
        Intent intent = new Intent(OfficeBusyActivity.this, DepartmentSearchResultActivity.class);
        intent.putExtra("department_name", cetSearchDepart.getText().toString().trim());
        startActivity(intent);
    }
}
