/*
 * Binds a list of rows, each holding one or two images (getData1, getData2) and an optional date
 * string, into a two-column gallery ListView, loading thumbnails with Glide and drawing a
 * month/day header on rows that carry a date. The adapter registers itself as the list's scroll
 * listener: it pauses Glide while the list moves and copies the first visible row's date into two
 * floating TextViews supplied by the caller, hiding that row's own header. Header views are found
 * again by tags built from the row date plus "month" or "day". Taps go out through the Handler,
 * either as IMAGE_CLICK_INTO with the tapped entry or, in multi-select mode, as toggles of image
 * paths in mSelectedImage capped at 8 entries. The object argument must implement MarginCallBack,
 * because every scroll event casts it and calls setMargin.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.BaseActivity;
import com.jalvotec.systemtrailcamera.entity.ListLocalDeviceImage;
import com.jalvotec.systemtrailcamera.uiinterface.MarginCallBack;
import com.jalvotec.systemtrailcamera.util.GlideRoundTransform;
import com.jalvotec.systemtrailcamera.util.ProviderUtil;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class GalleryAdapter extends BaseAdapter implements AbsListView.OnScrollListener {
    private Context mContext;
    private List<ListLocalDeviceImage> lists;
    private LayoutInflater layoutInflater;
    /**
     * Stays true until onScroll has seen visible items with a non-empty list; setIsFirstEnter can
     * set it again so the floating header is refreshed on the next scroll callback.
     */
    private boolean isFirstEnter = true;
    private int mFirstVisibleItem;
    private int mVisibleItemCount;
    private TextView timeMonthText;
    private TextView timedayText;
    private Handler handler;
    /**
     * Cast to MarginCallBack on every onScroll call, so an object of any other type throws
     * ClassCastException at the first scroll event.
     */
    private Object object;
    ListView listView;
    //存放被选中的图片
    public ArrayList<String> mSelectedImage = new ArrayList<>();
    /**
     * True from any scroll-state change until the list reaches SCROLL_STATE_IDLE; after the first
     * fill, onScroll refreshes the floating header only while this is set.
     */
    private boolean isScoll = false;
    //是否开启多选
    public boolean isSelsec = false;


    //图片多选标记
    public static final int ONLY_WEIGHT_PICTURE = 1;
    //图片点击标记
    public static final int IMAGE_CLICK_INTO = 2;
    //图片选中标记
    public static final int IMAGE_SELECT = 6;

    /**
     * Keeps a reference to the caller's list rather than a copy, so changes to it show up after
     * notifyDataSetChanged. Setting this adapter as the scroll listener replaces any listener
     * already on the ListView.
     */
    public GalleryAdapter(Context mContext, List<ListLocalDeviceImage> lists, Handler handler, ListView listView, TextView timeMonthText, TextView timedayText, Object object) {
        this.mContext = mContext;
        this.lists = lists;
        layoutInflater = LayoutInflater.from(mContext);
        this.timeMonthText = timeMonthText;
        this.timedayText = timedayText;
        this.listView = listView;
        this.object = object;
        this.handler = handler;

        listView.setOnScrollListener(this);
    }


    @Override
    public int getCount() {
        return lists.size();
    }


    @Override
    public Object getItem(int i) {
        return lists.get(i);
    }


    @Override
    public long getItemId(int i) {
        // The id is just the position, so ids are not stable when the list contents change.
        return i;
    }

    @Override
    public View getView(final int position, View view2, ViewGroup viewGroup) {
        ViewHolder holder = null;
        final View view;

        Log.e("getView", "position=" + position);
        if (null == view2) {
            Log.e("getView", "convertView==null");
            holder = new ViewHolder();
            // Inflating with a null parent means the layout_* attributes on the item root are not
            // applied as LayoutParams.
            view = layoutInflater.inflate(R.layout.fragment_list_item, null);
            holder.mImageView = view.findViewById(R.id.img);
            holder.time = view.findViewById(R.id.time);
            holder.type = view.findViewById(R.id.id_item_type);
            holder.video = view.findViewById(R.id.id_item_video);
            holder.mImageView2 = view.findViewById(R.id.img2);
            holder.time2 = view.findViewById(R.id.time2);
            holder.type2 = view.findViewById(R.id.id_item_type2);
            holder.video2 = view.findViewById(R.id.id_item_video2);
            holder.tvTime_month = view.findViewById(R.id.tvTime_month);
            holder.timedayText = view.findViewById(R.id.tvTime_day);
            holder.rel_img2 = view.findViewById(R.id.rel_img2);
            holder.rel_img1 = view.findViewById(R.id.rel_img1);
            holder.lin_time = view.findViewById(R.id.lin_time);
            holder.select = view.findViewById(R.id.select);
            holder.select2 = view.findViewById(R.id.select2);
            view.setTag(holder);
        } else {
            Log.e("getView", "convertView.getTag()");
            view = view2;
            // A recycled row keeps its ViewHolder in the tag, so every field below must be rebound
            // here or it shows the previous row's state.
            holder = (ViewHolder) view2.getTag();
        }

        // Out-of-range positions return the view unbound instead of throwing from lists.get.
        if (position < 0 || position >= lists.size())
            return view;

        //动态设置imageView的大小
        if (holder.mImageView != null)
            setImageLayout(holder.mImageView);
        if (holder.mImageView2 != null)
            setImageLayout(holder.mImageView2);

        if (holder.video != null) {
            // The video badge wins over the HD badge when both flags are 1.
            if (lists.get(position).getData1().getIsVideo() == 1) {
                holder.video.setImageResource(R.drawable.icon_a10_video);
                holder.video.setVisibility(View.VISIBLE);
            } else if (lists.get(position).getData1().getIsHighflag() == 1) {
                holder.video.setImageResource(R.drawable.icon_a10_hd);
                holder.video.setVisibility(View.VISIBLE);
            } else {
                holder.video.setVisibility(View.GONE);
            }
        }

        // A dated row gets a 20dp top gap only when its date differs from the previous row's; a
        // repeated date, an undated row or position 0 gets none. For example, rows 3 and 4 both
        // dated "A" give row 4 a zero margin.
        if (position > 0 && lists.get(position).getTime() != null && !"".equals(lists.get(position).getTime())) {
            if (lists.get(position).getTime().equals(lists.get(position - 1).getTime())) {
                if (holder.rel_img1 != null) setViewMargin(holder.rel_img1, true, 0, 0, 0, 0);
                if (holder.rel_img2 != null) setViewMargin(holder.rel_img2, true, 0, 0, 0, 0);
            } else {
                if (holder.rel_img1 != null) setViewMargin(holder.rel_img1, true, 0, 0, 20, 0);
                if (holder.rel_img2 != null) setViewMargin(holder.rel_img2, true, 0, 0, 20, 0);
            }
        } else {
            if (holder.rel_img1 != null) setViewMargin(holder.rel_img1, true, 0, 0, 0, 0);
            if (holder.rel_img2 != null) setViewMargin(holder.rel_img2, true, 0, 0, 0, 0);
        }

        if (lists.get(position).getData1() != null) {
            holder.time.setText(lists.get(position).getData1().getTime());
        }
        // A null or empty path shows the img_defult drawable with disk caching off instead of a
        // Glide request for a file.
        String path = lists.get(position).getData1().getImagePath();
        if (path != null && !"".equals(path)) {
            if (holder.mImageView != null) {
                // ProviderUtil turns the stored path into a Uri for Glide; img_defult shows while
                // loading and on error, and 5 is passed to GlideRoundTransform for the rounding.
                Uri uri = ProviderUtil.getUri(path, mContext);
                Glide.with(mContext).load(uri)
                        .placeholder(R.drawable.img_defult)
                        .error(R.drawable.img_defult)
                        .centerCrop()
                        .transform(new GlideRoundTransform(mContext, 5))
                        .into(holder.mImageView);
            }
        } else {
            //加载本地图片
            if (holder.mImageView != null) {
                Glide.with(mContext).load(R.drawable.img_defult).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().transform(new GlideRoundTransform(mContext, 5)).into(holder.mImageView);
            }
        }

        // The second slot is shown only when data2 exists, so a row holding a single image hides
        // rel_img2 entirely.
        if (lists.get(position).getData2() != null) {
            holder.rel_img2.setVisibility(View.VISIBLE);
            if (holder.video2 != null) {
                if (lists.get(position).getData2().getIsVideo() == 1) {
                    holder.video2.setImageResource(R.drawable.icon_a10_video);
                    holder.video2.setVisibility(View.VISIBLE);
                } else if (lists.get(position).getData2().getIsHighflag() == 1) {
                    holder.video2.setImageResource(R.drawable.icon_a10_hd);
                    holder.video2.setVisibility(View.VISIBLE);
                } else {
                    holder.video2.setVisibility(View.GONE);
                }
            }
            if (holder.mImageView2 != null && lists.get(position).getData2().getTime() != null) {
                holder.time2.setText(lists.get(position).getData2().getTime());
            }
            String path2 = lists.get(position).getData2().getImagePath();
            if (path2 != null && !"".equals(path2)) {
                if (holder.mImageView2 != null) {
                    Uri uri = ProviderUtil.getUri(path2, mContext);
                    Glide.with(mContext).load(uri)
                            .placeholder(R.drawable.img_defult)
                            .error(R.drawable.img_defult)
                            .centerCrop()
                            .transform(new GlideRoundTransform(mContext, 5))
                            .into(holder.mImageView2);
                }
            } else {
                //加载本地图片
                if (holder.mImageView2 != null) {
                    Glide.with(mContext).load(R.drawable.img_defult).diskCacheStrategy(DiskCacheStrategy.NONE).centerCrop().transform(new GlideRoundTransform(mContext, 5)).into(holder.mImageView2);
                }
            }
        } else {
            holder.rel_img2.setVisibility(View.GONE);
        }

        // Tags are set before the text so setFirstPointPosition can look these header views up
        // later with findViewWithTag. The date must split on "-" into exactly three parts; "A-B-C"
        // shows "B" as the month and "-C" as the day, and any other shape hides the header.
        if (holder.tvTime_month != null && holder.timedayText != null) {
            if (lists.get(position).getTime() != null && !"".equals(lists.get(position).getTime())) {
                String time = lists.get(position).getTime();
                if (time != null) {
                    //月份的标签
                    holder.tvTime_month.setTag(time
                            + "month");
                    //月份中的日标签
                    holder.timedayText.setTag(time
                            + "day");
                    String[] t = time.split("-");
                    if (t.length == 3) {
                        holder.tvTime_month.setText(t[1]);
                        holder.timedayText
                                .setText("-" + t[2]);
                        holder.tvTime_month.setVisibility(View.VISIBLE);
                        holder.timedayText.setVisibility(View.VISIBLE);
                        //第一项不留顶部间距
                        if (position > 0) {
                            // Every dated row after the first gets a 20dp top gap above its
                            // header; the first row starts flush.
                            setViewMargin(holder.lin_time, true, 10, 0, 20, 0);
                        } else {
                            setViewMargin(holder.lin_time, true, 10, 0, 0, 0);
                        }
                    } else {
                        holder.tvTime_month.setText("");
                        holder.timedayText.setText("");
                        setViewMargin(holder.lin_time, true, 10, 0, 0, 0);
                        holder.tvTime_month.setVisibility(View.GONE);
                        holder.timedayText.setVisibility(View.GONE);
                    }
                }
            } else {
                holder.tvTime_month.setText("");
                holder.timedayText.setText("");
                setViewMargin(holder.lin_time, true, 10, 0, 0, 0);
                holder.tvTime_month.setVisibility(View.GONE);
                holder.timedayText.setVisibility(View.GONE);
            }
        }
        // Listeners are reattached on every bind, so the captured position and select icons always
        // match the row being shown, not the one the view was first inflated for.
        final ImageView mImageView = holder.mImageView;
        final ImageView mImageView2 = holder.mImageView2;
        final ImageView mSelect = holder.select;
        final ImageView mSelect2 = holder.select2;
        mImageView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // In select mode a tap toggles the image path: a selected path is removed and its
                // icon reset; otherwise it is added only while fewer than 8 are held. With 8
                // already chosen, a ninth tap adds nothing and sends ONLY_WEIGHT_PICTURE.
                // Selection is keyed by path, so two entries sharing a path share one state.
                if (isSelsec) {
                    if (mSelectedImage.contains(lists.get(position).getData1().getImagePath())) {
                        mSelectedImage.remove(lists.get(position).getData1().getImagePath());
                        ((ImageView) mSelect).setImageResource(R.drawable.btn_a9_normal);
                    } else {
                        if (mSelectedImage.size() < 8) {
                            mSelectedImage.add(lists.get(position).getData1().getImagePath());
                            ((ImageView) mSelect).setVisibility(View.VISIBLE);
                            ((ImageView) mSelect).setImageResource(R.drawable.btn_common_agree_select);

                        } else {
                            GalleryAdapter.this.handler.sendEmptyMessage(ONLY_WEIGHT_PICTURE);
                        }
                    }
                } else {
                    // arg1 carries the row position, arg2 is 0 and obj is the first entry, for the
                    // Handler's IMAGE_CLICK_INTO case.
                    GalleryAdapter.this.handler.obtainMessage(IMAGE_CLICK_INTO
                            , position, 0, lists.get(position).getData1())
                            .sendToTarget();
                }
            }
        });
        mImageView2.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (isSelsec) {
                    // Same toggle and 8-image limit as the first image, with data2 checked before
                    // its path is read.
                    if (lists.get(position).getData2() != null && mSelectedImage.contains(lists.get(position).getData2().getImagePath())) {
                        mSelectedImage.remove(lists.get(position).getData2().getImagePath());
                        ((ImageView) mSelect2).setImageResource(R.drawable.btn_a9_normal);
                    } else if (lists.get(position).getData2() != null && mSelectedImage.size() < 8) {
                        mSelectedImage.add(lists.get(position).getData2().getImagePath());
                        ((ImageView) mSelect2).setVisibility(View.VISIBLE);
                        ((ImageView) mSelect2).setImageResource(R.drawable.btn_common_agree_select);
                    } else {
                        GalleryAdapter.this.handler.sendEmptyMessage(ONLY_WEIGHT_PICTURE);
                    }
                } else {
                    // obj is data2 here, so the receiver can tell which image of the row was
                    // tapped from the object rather than from arg1.
                    GalleryAdapter.this.handler.obtainMessage(IMAGE_CLICK_INTO
                            , position, 0, lists.get(position).getData2())
                            .sendToTarget();
                }
            }
        });

        //判断是否开启多选
        if (isSelsec) {
            holder.select.setVisibility(View.VISIBLE);
            //判断集合是否包含当前被选中图片的路径
            if (mSelectedImage.contains(lists.get(position).getData1().getImagePath())) {
                holder.select.setImageResource(R.drawable.btn_common_agree_select);
            } else {
                holder.select.setImageResource(R.drawable.btn_a9_normal);
            }
        } else {
            holder.select.setVisibility(View.GONE);
        }

        //判断是否开启多选
        if (isSelsec) {
            holder.select2.setVisibility(View.VISIBLE);
            //判断集合是否包含当前被选中图片的路径
            if (lists.get(position).getData2() != null && mSelectedImage.contains(lists.get(position).getData2().getImagePath())) {
                holder.select2.setImageResource(R.drawable.btn_common_agree_select);
            } else {
                holder.select2.setImageResource(R.drawable.btn_a9_normal);
            }
        } else {
            holder.select2.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * Caches the child views found at inflation so a recycled row skips the findViewById calls.
     */
    class ViewHolder {
        public ImageView mImageView, mImageView2;
        public ImageView type;
        public ImageView type2;
        public ImageView video;
        public ImageView video2;
        public TextView time;
        public TextView time2;
        public TextView tvTime_month;
        public TextView timedayText;
        private LinearLayout rel_img1;
        private RelativeLayout lin_time;
        private LinearLayout rel_img2;
        private ImageView select;
        private ImageView select2;

    }

    //动态设置imageView的大小
    private void setImageLayout(ImageView mImageView) {
        int mMnumColumn = 2;
        int mItemHeight;
        ViewGroup.LayoutParams lp;
        mItemHeight = (BaseActivity.Width - ScreenUtil.dip2px(mContext, 83.0f)) / mMnumColumn;
        lp = mImageView.getLayoutParams();
        lp.width = mItemHeight;
        if (BaseActivity.Height > 0) {
            lp.height = (int) (mItemHeight * 0.75);
        } else {
            return;
        }
        mImageView.setLayoutParams(lp);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        isScoll = true;
        switch (scrollState) {
            case SCROLL_STATE_IDLE:
                // 恢复Glide加载图片
                Glide.with(mContext).resumeRequests();
                isScoll = false;
                break;
            default:
                // 停止Glide加载图片
                Glide.with(mContext).pauseRequests();
                break;
        }
    }

    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mFirstVisibleItem = firstVisibleItem;
        mVisibleItemCount = visibleItemCount;
        ((MarginCallBack) object).setMargin();

        // On first entry the header is set as soon as any item is visible, and the flag clears
        // only once the list has data. After that, updates happen only while a scroll is in
        // progress.
        if (isFirstEnter && visibleItemCount > 0) {
            setFirstPointPosition(mFirstVisibleItem, mVisibleItemCount);
            if (lists.size() > 0 && !lists.isEmpty()) {
                isFirstEnter = false;
            }
        } else if (isScoll && visibleItemCount > 0) {
            setFirstPointPosition(mFirstVisibleItem, mVisibleItemCount);
        }
    }

    /**
     * 记录当前可见项并做相应动作
     */
    private void setFirstPointPosition(int mFirstVisibleItem, int mVisibleItemCount) {
        for (int i = mFirstVisibleItem; i < mFirstVisibleItem + mVisibleItemCount; i++) {
            if (i == mFirstVisibleItem) {
                //获取当前可见项中月份和日文本框
                TextView month = listView.findViewWithTag(lists
                        .get(mFirstVisibleItem).getTime()
                        + "month");
                TextView day = listView.findViewWithTag(lists
                        .get(mFirstVisibleItem).getTime()
                        + "day");
                if (month != null) {
     /*
      * 该项是有时间的项，应隐藏原有的时间文本框并将值传递给浮动的文本框
      */
                    month.setVisibility(View.GONE);
                    // day is used without a null check because getView tags the day view whenever
                    // it tags the month view.
                    day.setVisibility(View.GONE);
                    //获取原有时间框的高度
                    int height = month.getHeight();
                    //得到原有时间框的纵向缩放比例
                    float scaleY = month.getScaleY();
                    String time = lists.get(mFirstVisibleItem).getTime();
                    if (time != null) {
                        String[] latest_time = time.split("-");
                        if (latest_time.length == 3) {
                            Log.e("month", "month:" + month.getText().toString());
                            //说明该项有时间戳
                            timeMonthText.setText(month.getText().toString());
                            timedayText.setText(day.getText().toString());
                            timeMonthText.setVisibility(View.VISIBLE);
                            timedayText.setVisibility(View.VISIBLE);
                        } else {
                            timedayText.setText("");
                            timeMonthText.setText("");
                        }
                    }
                } else {
       /*
        * 该项无时间文本框，则取第一张图片的拍摄日期并传递给浮动的文本框
        */
                    String cameraDate = null;
                    // Without a header view, the date comes from the first image's time, split on
                    // a space and then on "-". "A-B-C D" gives month "B" and day "-C"; any other
                    // shape blanks both, and a time with no single space leaves the floating text
                    // unchanged.
                    String[] time = lists.get(mFirstVisibleItem).getData1().getTime().split(" ");
                    if (time.length == 2) {
                        cameraDate = time[0];
                    }
                    if (cameraDate != null && !"".equals(cameraDate)) {
                        String[] cameraTime = cameraDate.split("-");

                        if (cameraTime.length == 3) {
                            timeMonthText.setText(cameraTime[1]);
                            timedayText.setText("-" + cameraTime[2]);
                        } else {
                            timedayText.setText("");
                            timeMonthText.setText("");
                        }
                    }
                }
            } else {
                // Children are indexed from the first visible item, so i - mFirstVisibleItem
                // selects the matching on-screen row.
                View row = listView.getChildAt(i - mFirstVisibleItem);
                TextView month = row == null ? null : row.findViewWithTag(lists.get(i).getTime()
                        + "month");
                TextView day = row == null ? null : row.findViewWithTag(lists.get(i).getTime()
                        + "day");
                if (month != null) {
                    int total = month.getHeight();
                    if ((lists.get(i).getTime() != null && !"".equals(lists.get(i).getTime()))) {
     /*
      * 说明该条有时间值，将该条目下的时间显示
      */
                        month.setVisibility(View.VISIBLE);
                        day.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setIsFirstEnter(boolean isFirstEnter) {
        this.isFirstEnter = isFirstEnter;
    }

    /**
     * All four margins are given in dp and converted with ScreenUtil.dip2px. Params that do not
     * support margins are wrapped in new MarginLayoutParams built from them. A null view returns
     * null and changes nothing.
     */
    public ViewGroup.LayoutParams setViewMargin(View view, boolean gravity, int left, int right, int top, int bottom) {
        if (view == null) return null;
        ViewGroup.LayoutParams layout = view.getLayoutParams();
        ViewGroup.MarginLayoutParams margin;
        if (layout instanceof ViewGroup.MarginLayoutParams) {
            margin = (ViewGroup.MarginLayoutParams) layout;
        } else {
            margin = new ViewGroup.MarginLayoutParams(layout);
        }
        left = ScreenUtil.dip2px(mContext, left);
        top = ScreenUtil.dip2px(mContext, top);
        right = ScreenUtil.dip2px(mContext, right);
        bottom = ScreenUtil.dip2px(mContext, bottom);
        margin.setMargins(left, top, right, bottom);
        view.setLayoutParams(margin);
        return margin;
    }

    /**
     * Only sets the flag; visible rows show or hide their select icons after their next bind, for
     * example after notifyDataSetChanged.
     */
    public void setImageSelect(boolean select) {
        this.isSelsec = select;
    }

    /**
     * Rebinding after clearing resets every visible checkmark to the unselected icon.
     */
    public void clearSelect() {
        this.mSelectedImage.clear();
        this.notifyDataSetChanged();
    }

    /**
     * Returns the adapter's own list, so changes made by the caller change the selection itself.
     */
    public ArrayList<String> getSelectedImage() {
        return mSelectedImage;
    }
}
