/*
 * Shows the signed-in user's gallery types in a list where a row can be swiped to delete it, with
 * a footer button to add a type and a dialog to rename one. Create, resume, unhide, pull-down,
 * add, a RESULT_OK reply from the picture screen and one EventBus tag all call initData. initData
 * reloads the shared data list from HxgalleryTypeService and fills in each type's picture count
 * and last image path, and then notifyDataSetChanged redraws GalleryHomeAdapter, which holds that
 * same list. Rename rebuilds the list the same way but inline. The handler is given to the adapter
 * and opens a row or its rename dialog from the row position in arg1. The parent
 * GalleryManagerFragment swaps this screen for its camera fragment when the title-bar menu asks.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.ab.view.CustomTitleBar;
import com.ab.view.pullview.AbPullToRefreshView;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.GalleryHomePictureActivity;
import com.jalvotec.systemtrailcamera.activity.MainActivity;
import com.jalvotec.systemtrailcamera.adapter.GalleryHomeAdapter;
import com.jalvotec.systemtrailcamera.customview.CommonDialog;
import com.jalvotec.systemtrailcamera.customview.GalleryTypePopupWindow;
import com.jalvotec.systemtrailcamera.customview.SwipeMenu;
import com.jalvotec.systemtrailcamera.customview.SwipeMenuCreator;
import com.jalvotec.systemtrailcamera.customview.SwipeMenuItem;
import com.jalvotec.systemtrailcamera.customview.SwipeMenuListView;
import com.jalvotec.systemtrailcamera.database.HxgalleryTypeService;
import com.jalvotec.systemtrailcamera.entity.EventBusTag;
import com.jalvotec.systemtrailcamera.entity.HxgalleryType;
import com.jalvotec.systemtrailcamera.util.GalleryTextWatcher;
import com.jalvotec.systemtrailcamera.util.MyPreference;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GalleryHomeFragment extends BaseFragment implements View.OnClickListener, AdapterView.OnItemClickListener, AbPullToRefreshView.OnHeaderRefreshListener {
    /**
     * Message what codes read by handler; for both, arg1 carries the row position in data.
     */
    public static final int MODIFY_CAMERA_NAME = 1;
    public static final int FIRST_ITEM_CLICK = 2;

    private String TAG = "GalleryHomeFragment";
    /**
     * Shared with GalleryHomeAdapter by reference. It is created once in initData and afterwards
     * only cleared and refilled in place, so notifyDataSetChanged is enough to redraw.
     */
    private List<HxgalleryType> data;
    private ImageView mAddGallery;
    private SwipeMenuListView listView;
    private View footView;
    private Context mContext;
    private GalleryHomeAdapter adapter;
    private AbPullToRefreshView mAbPullToRefreshView = null;
    private HxgalleryTypeService service;
    /**
     * Re-read from MyPreference on each initData and used for every service query, insert and
     * duplicate check.
     */
    private int uid;
    /**
     * Parent container, cast in onCreateView; used to switch to its camera fragment.
     */
    private GalleryManagerFragment fragment;

    /**
     * Request code for GalleryHomePictureActivity; a RESULT_OK reply with it reloads the list in
     * onActivityResult.
     */
    private static final int PITURE_CHANGE = 3;

    /**
     * Built during field initialization with no Looper argument, so it uses the Looper of the
     * thread that constructs the fragment.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            int which = msg.what;
            switch (which) {
                case FIRST_ITEM_CLICK:
                    int position2 = msg.arg1;
                    int id = -1;
                    // An out-of-range position leaves id at -1, and that value is what gets sent
                    // as the gallery id.
                    if (position2 >= 0 && position2 < data.size()) {
                        id = data.get(position2).getId();
                    }
                    Intent intent2 = new Intent(getActivity(), GalleryHomePictureActivity.class);
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("id", id);
                    bundle2.putString("title", data.get(position2).getName());
                    intent2.putExtras(bundle2);

                    // Uses the same request code as onItemClick, so a RESULT_OK return from the
                    // picture screen triggers the reload in onActivityResult.
                    startActivityForResult(intent2, PITURE_CHANGE);
                    break;
                case MODIFY_CAMERA_NAME:
                    final int position = msg.arg1;
                    // Positions outside data are ignored and no dialog is shown.
                    if (position >= 0 && position < data.size()) {
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
                        View view1 = getActivity().getLayoutInflater().inflate(R.layout.fragment_gallery_home_add, null);
                        final EditText etDevName = (EditText) view1.findViewById(R.id.modify_name);
                        etDevName.addTextChangedListener(new GalleryTextWatcher(etDevName, 20));
                        // Prefills the field with the current name so the user edits it rather
                        // than retyping it.
                        etDevName.setText(data.get(position).getName());
                        etDevName.setFocusable(true);
                        etDevName.setFocusableInTouchMode(true);
                        etDevName.requestFocus();

                        builder.setView(view1);
                        builder.setTitle(R.string.gallery_changename);

                        builder.setPositiveButton(R.string.public_ok,
                                new android.content.DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // A name that is empty after trimming is rejected with a
                                        // tip dialog and nothing is written.
                                        if ("".equals(etDevName.getText().toString().trim())) {
                                            CommonDialog confirmDialog
                                                    = new CommonDialog(getContext());
                                            confirmDialog.creteDialog(R.string.gallery_namenull);
                                            confirmDialog.setPositiveOnClickListener(R.string.public_ok,null);
                                            confirmDialog.showTipDialog();
                                            return;
                                        }
                                        // The name is trimmed before storing, so "  Deer " is
                                        // saved as "Deer"; the list is rebuilt only when update
                                        // reports success.
                                        if (service.update(etDevName.getText().toString().trim(),
                                                data.get(position).getId())) {
                                            // Repeats initData's count and thumbnail fill, but
                                            // into a temporary list so data is touched only once
                                            // the reload is complete.
                                            List<HxgalleryType> listtmp = service.findAllHxgalleryType(uid);
                                            for (int i = 0; i < listtmp.size(); i++) {
                                                int num = service.getSystemPictureNumber(uid, listtmp.get(i).getId());
                                                // A type with pictures gets its count and, if the
                                                // service returns one, its last image path; a type
                                                // with none gets count 0 and keeps the path it was
                                                // loaded with.
                                                if (num > 0) {
                                                    listtmp.get(i).setPictureNumber(num);
                                                    String lastUrl = service.getSystemPictureLastUrl(uid, listtmp.get(i).getId());
                                                    if (lastUrl != null) {
                                                        listtmp.get(i).setImagePath(lastUrl);
                                                    }
                                                } else {
                                                    listtmp.get(i).setPictureNumber(0);
                                                }
                                            }
                                            // data is replaced only when the reload returned at
                                            // least one type; an empty result leaves the old rows
                                            // on screen.
                                            if (listtmp != null && listtmp.size() > 0) {
                                                data.clear();
                                                data.addAll(listtmp);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                    }
                                });
                        builder.setNegativeButton(R.string.public_cancel,
                                new android.content.DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int whichButton) {
                                    }
                                });
                        // show() creates and displays the dialog, and its buttons and window exist
                        // only after that, so the styling below must follow this call.
                        AlertDialog alertDialog = builder.show();
                        if (alertDialog != null) {
                            // Any exception while styling is printed and the dialog stays up with
                            // its default look.
                            try {
                                // 获取屏幕的宽度
                                int screenWidth = ScreenUtil.getScreenWidth(mContext);

                                Button pBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                                pBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                Button pBtn1 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                                pBtn1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                Button pBtn2 = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                                pBtn2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                                // 设置AlertDialog的宽度
                                Window window = alertDialog.getWindow();
                                // Truncated to int: on a 1080 px wide screen, 1080 * 0.90 = 972
                                // px.
                                int width = (int) (screenWidth * 0.90);// 屏幕宽度的90%
                                // Width is passed for both dimensions, so the dialog is square,
                                // 972 x 972 px in that example.
                                window.setLayout(width, width); // 设置生效
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    break;
            }
            // Returning false lets Handler fall through to its own handleMessage, which this
            // anonymous Handler does not override.
            return false;
        }
    });

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        Log.e(TAG, "onCreateView");
        // The order below matters: mContext, fragment and service must be set before initTop and
        // initData use them, and initData must create data before initView passes it to the
        // adapter.
        View view = inflater.inflate(R.layout.fragment_gallery_home, container, false);
        // Inflated without a parent so initView can attach it as the list footer.
        footView = inflater.inflate(R.layout.fragment_gallery_home_bottom, null);
        mContext = getActivity();
        // Expects this fragment to be a child of GalleryManagerFragment; any other parent makes
        // the cast throw.
        fragment = (GalleryManagerFragment) GalleryHomeFragment.this
                .getParentFragment();
        service = HxgalleryTypeService.getInstance(mContext);
        // Registered here and unregistered in onDestroyView, so events are received only while the
        // view exists.
        EventBus.getDefault().register(this);

        initTop();
        initData();
        initView(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // adapter is non-null here because onCreateView, which builds it, runs before onResume.
        initData();
        adapter.notifyDataSetChanged();
    }

    private void initTop() {
        // The host activity must be MainActivity or the cast throws. The shared second title bar
        // is set up for this screen: gallery title, side views hidden, a down arrow shown, and a
        // tap on the title opening the type popup.
        CustomTitleBar customTitleBar2 = ((MainActivity) mContext).getTitleBar2();
        customTitleBar2.setTitleText(R.string.gallery_gallery);
        customTitleBar2.getRlLeftView().setVisibility(View.GONE);
        customTitleBar2.getIvTitleRight().setVisibility(View.GONE);
        customTitleBar2.getIvTitle().setVisibility(View.VISIBLE);
        customTitleBar2.getIvTitle().setImageResource(R.drawable.btn_down);
        customTitleBar2.getTvTitle().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTitleBarPopWin();
            }
        });
    }

    private void showTitleBarPopWin() {
        GalleryTypePopupWindow gpw = new GalleryTypePopupWindow(getContext(), new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Row 0 stays on this screen and restores its title bar; any other row retitles
                // the bar and asks the parent to hide this fragment and show its camera fragment.
                if (position == 0) {
                    initTop();
                    ((MainActivity) mContext).getTitleBar2().setTitleText(R.string.gallery_gallery);

                } else {
                    ((MainActivity) mContext).getTitleBar2().setTitleText(R.string.gallery_camera);
                    fragment.switchFragment(GalleryHomeFragment.this, fragment.camera);

                }
            }
        });

        // Anchored directly below the title bar with no offset.
        gpw.showAsDropDown(((MainActivity) mContext).getTitleBar2(), 0, 0);
    }

    private void initView(View view) {
        mAbPullToRefreshView = (AbPullToRefreshView) view.findViewById(R.id.mPullRefreshView);
        mAbPullToRefreshView.setOnHeaderRefreshListener(this);
        // Only pull-down refresh is used, so load-more and its footer are turned off.
        mAbPullToRefreshView.setLoadMoreEnable(false);
        mAbPullToRefreshView.getFooterView().setVisibility(View.GONE);
        mAddGallery = (ImageView) footView.findViewById(R.id.add_gallery);
        listView = (SwipeMenuListView) view.findViewById(R.id.listview);
        // Footer rows sit at positions past data.size(), which onItemClick's bounds check turns
        // away.
        listView.addFooterView(footView);
        adapter = new GalleryHomeAdapter(mContext, data, handler, listView);
        listView.setAdapter(adapter);
        mAddGallery.setOnClickListener(this);
        listView.setOnItemClickListener(this);

        initSwipeMenuCreator();
        listView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                switch (index) {
                    case 0:
                        // Index 0 is the only item added by initSwipeMenuCreator, the delete item.
                        // The row leaves data only if the service delete succeeds, so the list and
                        // the database stay in step.
                        if (service.delete(data.get(position).getId())) {
                            data.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                }
                return false;
            }
        });
        footView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                // Returning true consumes the touches that reach the footer view itself.
                return true;
            }
        });
    }

    private void initSwipeMenuCreator() {
        // step 1. create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                // create delete item;
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        mContext);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xf9, 0x3f, 0x25)));
                deleteItem.setWidth(dp2px(90));
                deleteItem.setTitle(getString(R.string.public_delete));
                deleteItem.setTitleSize(18);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        listView.setMenuCreator(creator);
    }

    /**
     * Converts dp to whole pixels using the display density, truncated: at density 3.0, dp2px(90)
     * = 270.
     */
    private int dp2px(int dp) {
        return (int) TypedValue
                .applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources()
                        .getDisplayMetrics());
    }

    private void initData() {
        // uid is read again on each call, so a change of user shows up on the next refresh.
        uid = MyPreference.getInstance(mContext).getUserID();
        List<HxgalleryType> listtmp = service.findAllHxgalleryType(uid);
        // data is created only on the first call, then cleared and refilled so the adapter's
        // reference stays valid; a null result from findAllHxgalleryType leaves it empty.
        if (data == null) {
            data = new ArrayList<HxgalleryType>();
        }
        data.clear();
        if (listtmp != null) {
            data.addAll(listtmp);
        }
        // Example: a type whose count is 5 gets pictureNumber 5 and the last picture's path as its
        // thumbnail, unless that path is null; a count of 0 sets pictureNumber to 0.
        for (int i = 0; i < data.size(); i++) {
            int num = service.getSystemPictureNumber(uid, data.get(i).getId());
            if (num > 0) {
                data.get(i).setPictureNumber(num);
                String lastUrl = service.getSystemPictureLastUrl(uid, data.get(i).getId());
                if (lastUrl != 	null) {
                    data.get(i).setImagePath(lastUrl);
                }
            } else {
                data.get(i).setPictureNumber(0);
            }
        }

        // Null on the first call from onCreateView, before initView runs; afterwards it ends any
        // pull-down refresh in progress.
        if (mAbPullToRefreshView != null) {
            mAbPullToRefreshView.onHeaderRefreshFinish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.add_gallery:
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), AlertDialog.THEME_HOLO_LIGHT);
                // The dialog can be closed only through its buttons, not by back or an outside
                // tap.
                builder.setCancelable(false);
                View view1 = getActivity().getLayoutInflater().inflate(R.layout.fragment_gallery_home_add, null);
                final EditText etDevName = (EditText) view1.findViewById(R.id.modify_name);
                etDevName.addTextChangedListener(new GalleryTextWatcher(etDevName, 20));
                etDevName.setFocusable(true);
                etDevName.setFocusableInTouchMode(true);
                etDevName.requestFocus();

                builder.setView(view1);
                builder.setTitle(R.string.gallery_addgallery);

                builder.setPositiveButton(R.string.public_add,
                        new android.content.DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // A name that is empty after trimming is rejected with a tip
                                // dialog before anything is built or stored.
                                if ("".equals(etDevName.getText().toString().trim())) {
                                    CommonDialog confirmDialog
                                            = new CommonDialog(getActivity());
                                    confirmDialog.creteDialog(R.string.gallery_namenull);
                                    confirmDialog.setPositiveOnClickListener(R.string.public_ok,null);
                                    confirmDialog.showTipDialog();
                                    return;
                                }
                                HxgalleryType hxgalleryType = new HxgalleryType();
                                hxgalleryType.setName(etDevName.getText().toString().trim());
                                hxgalleryType.setUid(uid);
                                hxgalleryType.setIsDefaultType(1);
                                // A name this uid already uses, compared after trimming, is
                                // rejected with a tip dialog and nothing is inserted.
                                if (service.isHxgalleryTypeExist(uid, etDevName.getText().toString().trim())) {
                                    CommonDialog confirmDialog
                                            = new CommonDialog(getActivity());
                                    confirmDialog.creteDialog(R.string.gallery_galleryexits);
                                    confirmDialog.setPositiveOnClickListener(R.string.public_ok,null);
                                    confirmDialog.showTipDialog();
                                    return;
                                }
                                service.insert(hxgalleryType);
                                // Reloads from the database so the new type appears along with its
                                // stored id and picture count.
                                initData();
                                adapter.notifyDataSetChanged();
                            }
                        });
                builder.setNegativeButton(R.string.public_cancel,
                        new android.content.DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int whichButton) {
                            }
                        });
                // Same styling after show as the rename dialog: 14 dip button text and a square
                // window 90% of the screen width.
                AlertDialog alertDialog = builder.show();
                if (alertDialog != null) {
                    try {
                        // 获取屏幕的宽度
                        int screenWidth = ScreenUtil.getScreenWidth(mContext);

                        Button pBtn = alertDialog.getButton(AlertDialog.BUTTON_POSITIVE);
                        pBtn.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        Button pBtn1 = alertDialog.getButton(AlertDialog.BUTTON_NEGATIVE);
                        pBtn1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        Button pBtn2 = alertDialog.getButton(AlertDialog.BUTTON_NEUTRAL);
                        pBtn2.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                        // 设置AlertDialog的宽度
                        Window window = alertDialog.getWindow();
                        int width = (int) (screenWidth * 0.90);// 屏幕宽度的90%
                        window.setLayout(width, width); // 设置生效
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs when the parent shows this fragment again, through switchFragment or the manager's
        // own onHiddenChanged. The shared title bar is restored because switching to the camera
        // view retitles it.
        if (!hidden) {
            initTop();
            initData();
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        int galleryid = -1;
        // Positions outside data, including the footer row, return without opening anything.
        if (position >= 0 && position < data.size()) {
            galleryid = data.get(position).getId();
        } else {
            return;
        }
        Intent intent = new Intent(getActivity(), GalleryHomePictureActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("id", galleryid);
        bundle.putString("title", data.get(position).getName());
        intent.putExtras(bundle);

        startActivityForResult(intent, PITURE_CHANGE);
    }

    @Override
    public void onHeaderRefresh(AbPullToRefreshView view) {
        initData();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to PITURE_CHANGE reloads; any other result leaves the list as it
        // is.
        if (requestCode == PITURE_CHANGE && resultCode == Activity.RESULT_OK) {
            initData();
            adapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshAiGallery(EventBusTag tag) {
        // Delivered on the main thread, so the adapter may be touched here. Only the tag
        // TAG_REFRESH_AI_GALLERY reloads, and adapter is checked because registration happens
        // before initView creates it.
        if (tag != null) {
            if ("TAG_REFRESH_AI_GALLERY".equals(tag.getTag())) {
                initData();
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard keeps unregister from being called when this fragment is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
