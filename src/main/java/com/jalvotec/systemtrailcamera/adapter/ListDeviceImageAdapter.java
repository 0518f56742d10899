/*
 * Binds a list in which each row shows up to two camera images (getData1 and getData2) under an
 * optional date label, and keeps a pair of header TextViews outside the list in step with the date
 * of the first visible row. The constructor registers the adapter as the ListView's scroll
 * listener. getView tags each row's month and day labels with the row's time string, and
 * setFirstPointPosition later finds those labels by tag while scrolling. Taps on an image are
 * reported to the Handler as messages. In selection mode, set through setSelected, a tap instead
 * adds or removes that image's URL in the shared mSelectedImage list.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.os.Handler;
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
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.BaseActivity;
import com.jalvotec.systemtrailcamera.entity.ListDeviceImage;
import com.jalvotec.systemtrailcamera.uiinterface.MarginCallBack;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the list's data source and, once the constructor has run, as its scroll listener, so a
 * single instance drives both binding and the date header.
 */
public class ListDeviceImageAdapter extends BaseAdapter implements AbsListView.OnScrollListener {


    /**
     * Selection mode switch, changed only through setSelected; when true, image taps toggle URLs
     * in mSelectedImage instead of sending an open message.
     */
    private boolean isSelected=false;

    /**
     * Last firstVisibleItem reported by onScroll.
     */
    private int mFirstVisibleItem;


    /**
     * Last visibleItemCount reported by onScroll.
     */
    private int mVisibleItemCount;

    /**
     * Stays true until onScroll sees visible rows on a non-empty list, so the header is filled
     * once even before any scroll gesture; setIsFirstEnter can re-arm it.
     */
    private boolean isFirstEnter = true;

    /**
     * True while the scroll state is anything other than idle; after the first fill it gates
     * header updates in onScroll.
     */
    private boolean isScoll = false;

    private Context mContext;

    private LayoutInflater layoutInflater;

    private List<ListDeviceImage> lists;

    /**
     * URLs of the selected entries; the click handlers add a URL only when it is absent and only
     * while fewer than 8 are held.
     */
    public ArrayList<String> mSelectedImage = new ArrayList<String>();

    private Handler handler;


    /**
     * Header label outside the list that shows the month of the first visible row.
     */
    private TextView timeMonthText;

    /**
     * Header label outside the list that shows the day, prefixed with "-", of the first visible
     * row.
     */
    private TextView timedayText;

    /**
     * Cast to MarginCallBack on every onScroll, so it must implement that interface or scrolling
     * throws ClassCastException.
     */
    private Object object;


    ListView listView;

    /**
     * The ListView must be non-null because the adapter registers itself on it here; the list is
     * kept by reference, not copied.
     */
    public ListDeviceImageAdapter(Context mContext, List<ListDeviceImage> lists, Handler handler,ListView listView,
                                  TextView timeText, TextView timedayText, Object object) {
        this.mContext = mContext;
        this.lists = lists;
        this.layoutInflater = LayoutInflater.from(mContext);
        this.timeMonthText = timeText;
        this.timedayText = timedayText;
        this.listView=listView;
        this.object = object;
        this.handler = handler;
        listView.setOnScrollListener(this);
    }



    @Override
    public int getCount() {
        return lists.size();
    }

    @Override
    public Object getItem(int position) {
        return lists.get(position);
    }

    /**
     * getItemId 则返回 position 即可
     */
    @Override
    public long getItemId(int position) {
        return position;
    }


    /**
     * Each row position holds two entries: getData1 counts as item index position*2 and getData2
     * as position*2+1 in the messages sent by the click handlers.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view=null;
        final ViewHolder holder ;
        // Standard holder reuse: the holder is built once per inflated view and kept in its tag,
        // so recycled rows skip the findViewById calls.
        if (convertView == null) {
            holder=new ViewHolder();
             view = layoutInflater.inflate(R.layout.fragment_list_item, parent, false);
            holder.mImageView = (ImageView) view.findViewById(R.id.img);
            holder.time = (TextView)view.findViewById(R.id.time);
            holder.type= (ImageView) view.findViewById(R.id.id_item_type);
            holder.video = (ImageView) view.findViewById(R.id.id_item_video);
            holder.mImageView2 = (ImageView) view.findViewById(R.id.img2);
            holder.time2 = (TextView)view.findViewById(R.id.time2);
            holder.type2= (ImageView) view.findViewById(R.id.id_item_type2);
            holder.video2 = (ImageView) view.findViewById(R.id.id_item_video2);
            holder.tvTime_month = (TextView)view.findViewById(R.id.tvTime_month);
            holder.timedayText = (TextView)view.findViewById(R.id.tvTime_day);
            holder.rel_img2 = (LinearLayout)view.findViewById(R.id.rel_img2);
            holder.rel_img1 = (LinearLayout)view.findViewById(R.id.rel_img1);
            holder.lin_time = (RelativeLayout) view.findViewById(R.id.lin_time);
            holder.select = (ImageView) view.findViewById(R.id.select);
            holder.select2 = (ImageView) view.findViewById(R.id.select2);
            view.setTag(holder);
        }else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }


        // Guards against a position that is outside the list by returning the view without binding
        // it.
        if(!(position >= 0 && position < lists.size())){
            return view;
        }

        // The HD badge appears only on entries flagged high quality that are not videos; isvideo
        // values 1 and 2 both count as video.
        if(lists.get(position).getData1().getHigh_flag()==1 && lists.get(position).getData1().getIsvideo()!=1 && lists.get(position).getData1().getIsvideo()!=2){
            holder.type.setImageResource(R.drawable.icon_a10_hd);
            holder.type.setVisibility(View.VISIBLE);
        }else {
            holder.type.setVisibility(View.GONE);
        }

        if(holder.video!=null){
            if(lists.get(position).getData1().getIsvideo()==1||lists.get(position).getData1().getIsvideo()==2){
                holder.video.setImageResource(R.drawable.icon_a10_video);
                holder.video.setVisibility(View.VISIBLE);
            }else {
                holder.video.setVisibility(View.GONE);
            }
        }

        // A row whose time equals the previous row's time gets no top gap, and a row with a new
        // time gets 20dp, so each date group starts with space. For times A, A, B, row 1 gets 0
        // and row 2 gets 20dp. The first row and rows with an empty time always get 0.
        if(position>0){
            if(lists.get(position).getTime()!=null&& !"".equals(lists.get(position).getTime())){
                if(lists.get(position).getTime().equals(lists.get(position-1).getTime())){
                    if(holder.rel_img1!=null){
                        setViewMargin(holder.rel_img1,true, 0, 0, 0, 0);
                    }
                    if(holder.rel_img2!=null){
                        setViewMargin(holder.rel_img2,true, 0, 0, 0, 0);
                    }
                }else {
                    if(holder.rel_img1!=null){
                        setViewMargin(holder.rel_img1,true, 0, 0, 20, 0);
                    }
                    if(holder.rel_img2!=null){
                        setViewMargin(holder.rel_img2,true, 0, 0, 20, 0);
                    }

                }

            }else {

                if(holder.rel_img1!=null){
                    setViewMargin(holder.rel_img1,true, 0, 0, 0, 0);
                }
                if(holder.rel_img2!=null){
                    setViewMargin(holder.rel_img2,true, 0, 0, 0, 0);
                }
            }

        }else {
            if(holder.rel_img1!=null){
                setViewMargin(holder.rel_img1,true, 0, 0, 0, 0);
            }
            if(holder.rel_img2!=null){
                setViewMargin(holder.rel_img2,true, 0, 0, 0, 0);
            }
        }

        // Both image cells are resized on every bind.
        if(holder.mImageView!=null){
            setImageLayout(holder.mImageView);
        }

        if(holder.mImageView2!=null){
            setImageLayout(holder.mImageView2);
        }

        // Only a ctime made of exactly two space-separated parts sets the label, to the second
        // part ("x y" shows "y"); any other form leaves the label's existing text in place.
        if(lists.get(position).getData1().getCtime()!=null){
            String[] s=lists.get(position).getData1().getCtime().split(" ");
            if(s.length==2){
                holder.time.setText(s[1]);
            }
        }
        holder.mImageView.setColorFilter(null);
        // An empty or null URL still loads the default drawable, which replaces whatever image a
        // recycled view was showing.
        String url1=lists.get(position).getData1().getUrl();
        if(url1!=null&&!"".equals(url1)){
            if(holder.mImageView!=null){
                Glide.with(mContext).load(url1).placeholder(R.drawable.img_defult).error(R.drawable.img_defult).into(holder.mImageView);
            }
        }
        else {
            if(holder.mImageView!=null){
                Glide.with(mContext).load(R.drawable.img_defult).placeholder(R.drawable.img_defult)
                        .error(R.drawable.img_defult).into(holder.mImageView);
            }
        }

        // The second cell is shown only when getData2 is present; otherwise its container and HD
        // badge are hidden.
        if(lists.get(position).getData2()!=null){
            holder.rel_img2.setVisibility(View.VISIBLE);

            /*标识位  1--高清*/
            if(holder.type2!=null){
                if(lists.get(position).getData2().getHigh_flag()==1  && lists.get(position).getData2().getIsvideo()!=1&& lists.get(position).getData2().getIsvideo()!=2){
                    holder.type2.setImageResource(R.drawable.icon_a10_hd);
                    holder.type2.setVisibility(View.VISIBLE);
                }else {
                    holder.type2.setVisibility(View.GONE);
                }

            }else {
                holder.type2.setVisibility(View.GONE);
            }


            if(holder.video2!=null){
                if(lists.get(position).getData2().getIsvideo()==1||lists.get(position).getData2().getIsvideo()==2){
                    holder.video2.setImageResource(R.drawable.icon_a10_video);
                    holder.video2.setVisibility(View.VISIBLE);
                }else {
                    holder.video2.setVisibility(View.GONE);
                }
            }


            if(holder.mImageView2!=null){
                if(lists.get(position).getData2().getCtime()!=null){
                    String[] s=lists.get(position).getData2().getCtime().split(" ");
                    if(s.length==2){
                        holder.time2.setText(s[1]);
                    }
                }
            }
            holder.mImageView.setColorFilter(null);
            String url2=lists.get(position).getData2().getUrl();
            if(url2!=null&&!"".equals(url2)){
                if(holder.mImageView2!=null){
                    Glide.with(mContext).load(url2).placeholder(R.drawable.img_defult).error(R.drawable.img_defult).into(holder.mImageView2);
                }
            }
            else {
                if(holder.mImageView2!=null){
                    Glide.with(mContext).load(R.drawable.img_defult).placeholder(R.drawable.img_defult).error(R.drawable.img_defult).into(holder.mImageView2);
                }
            }

        }else {
            holder.rel_img2.setVisibility(View.GONE);
            holder.type2.setVisibility(View.GONE);

        }
        // The tags time+"month" and time+"day" are how setFirstPointPosition finds these labels
        // later. A time "a-b-c" splits into three parts and shows "b" as the month and "-c" as the
        // day; any other shape hides both labels.
        if(holder.tvTime_month!=null&&holder.timedayText!=null){
            if(lists.get(position).getTime()!=null&& !"".equals(lists.get(position).getTime())){
                String conten=lists.get(position).getTime();
                if(conten!=null){
                    holder.tvTime_month.setTag(conten+"month");
                    holder.timedayText.setTag(conten+"day");
                    String[] str = conten.split("-");
                    if(str.length==3){
                        holder.tvTime_month.setText(str[1]);
                        holder.timedayText.setText("-"+str[2]);
                        holder.tvTime_month.setVisibility(View.VISIBLE);
                        holder.timedayText.setVisibility(View.VISIBLE);
                        if(position>0){
                            // Rows after the first get a 20dp top margin on the date block,
                            // because setViewMargin's fifth argument is the top margin.
                            setViewMargin(holder.lin_time,true, 10, 0, 20, 0);
                        }else {
                            setViewMargin(holder.lin_time,true, 10, 0, 0, 0);
                        }
                    }else {
                        holder.tvTime_month.setText("");
                        holder.timedayText.setText("");
                        setViewMargin(holder.lin_time,true, 10, 0, 0, 0);
                        holder.tvTime_month.setVisibility(View.GONE);
                        holder.timedayText.setVisibility(View.GONE);
                    }
                }else {
                    holder.tvTime_month.setText("");
                    holder.timedayText.setText("");
                    setViewMargin(holder.lin_time,true, 10, 0, 0, 0);
                    holder.tvTime_month.setVisibility(View.GONE);
                    holder.timedayText.setVisibility(View.GONE);

                }

            }else {
                holder.tvTime_month.setText("");
                holder.timedayText.setText("");
                setViewMargin(holder.lin_time,true, 10, 0, 0, 0);
                holder.tvTime_month.setVisibility(View.GONE);
                holder.timedayText.setVisibility(View.GONE);
            }
        }

        // In selection mode the tap toggles the data1 URL and then sends message 6 with the
        // selection count as obj; when 8 are already selected it sends message 1 instead of
        // adding. Outside selection mode it sends message 2 with arg1 = position*2 and the entry
        // as obj, so row 3 reports index 6.
        holder.mImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(isSelected){
                    if(mSelectedImage.contains(lists.get(position).getData1().getUrl())){
                        mSelectedImage.remove(lists.get(position).getData1().getUrl());
                        holder.select.setImageResource(R.drawable.btn_a9_normal);
                    }else{
                        if(mSelectedImage.size()<8){
                            mSelectedImage.add(lists.get(position).getData1().getUrl());
                            holder.select.setImageResource(R.drawable.btn_common_agree_select);
                        }else{
                            handler.sendEmptyMessage(1);
                        }

                    }
                    handler.obtainMessage(6,mSelectedImage.size()).sendToTarget();
                }else{
                    handler.obtainMessage(2,position*2,0,lists.get(position).getData1()).sendToTarget();
                }
            }
        });

        // Mirrors the first cell for getData2, reporting index position*2+1 (row 3 gives 7). In
        // selection mode a null getData2 falls through to message 1.
        holder.mImageView2.setOnClickListener(view1 -> {
            if(isSelected){
                if(lists.get(position).getData2()!=null&&mSelectedImage.contains(lists.get(position).getData2().getUrl())){
                    mSelectedImage.remove(lists.get(position).getData2().getUrl());
                    holder.select2.setImageResource(R.drawable.btn_a9_normal);
                }else{
                    if(lists.get(position).getData2()!=null&&mSelectedImage.size()<8){
                        mSelectedImage.add(lists.get(position).getData2().getUrl());
                        holder.select2.setImageResource(R.drawable.btn_common_agree_select);
                    }else{
                        handler.sendEmptyMessage(1);
                    }

                }
                handler.obtainMessage(6,mSelectedImage.size()).sendToTarget();
            }else{
                handler.obtainMessage(2,position*2+1,0,lists.get(position).getData2()).sendToTarget();
            }

        });

        // The check marks are recomputed on every bind because views are recycled between rows
        // with different selection state.
        if(isSelected ){
            holder.select.setVisibility(View.VISIBLE);
            if(mSelectedImage.contains(lists.get(position).getData1().getUrl())){
                holder.select.setImageResource(R.drawable.btn_common_agree_select);
            }else{
                holder.select.setImageResource(R.drawable.btn_a9_normal);
            }


        }else {
            holder.mImageView.setColorFilter(null);
            holder.select.setVisibility(View.GONE);
        }

        if(isSelected ){
            holder.select2.setVisibility(View.VISIBLE);
            if(lists.get(position).getData2()!=null&&mSelectedImage.contains(lists.get(position).getData2().getUrl())){
                holder.select2.setImageResource(R.drawable.btn_common_agree_select);
            }else{
                holder.mImageView2.setColorFilter(null);
                holder.select2.setImageResource(R.drawable.btn_a9_normal);
            }


        }else {
            holder.mImageView2.setColorFilter(null);
            holder.select2.setVisibility(View.GONE);
        }

      return view;
    }

    /**
     * Splits the width left after 90dp into two columns and gives each a 4:3 box. With
     * BaseActivity.Width 1080 and 90dp equal to 270px, the width is 405 and the height is 303.
     * When BaseActivity.Height is 0 or less, the width is written into the existing params object
     * but setLayoutParams is not called.
     */
    private void  setImageLayout(ImageView imageView){
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        int w = (BaseActivity.Width -ScreenUtil.dip2px(mContext,90))/2;
        int h = BaseActivity.Height;

        layoutParams.width =w;
        if(h<=0){
            return;
        }
        layoutParams.height = (int)(w*0.75);
        imageView.setLayoutParams(layoutParams);
    }

    /**
     * Any non-idle state, whether touch scrolling or fling, counts as scrolling.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        isScoll = true ;

        if (scrollState == SCROLL_STATE_IDLE) {
            isScoll  = false ;
        }

    }

    /**
     * setMargin on the callback runs for every scroll event. The header is refreshed on the first
     * event that has visible rows, and after that only while isScoll is true. isFirstEnter is
     * cleared only once the list has items.
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        mFirstVisibleItem = firstVisibleItem ;
        mVisibleItemCount = visibleItemCount ;
        ((MarginCallBack) object).setMargin();
        if(isFirstEnter && visibleItemCount > 0) {
            setFirstPointPosition(mFirstVisibleItem ,mVisibleItemCount);

            if(lists.size()> 0 ){
                isFirstEnter = false ;
            }

        } else if(isScoll && visibleItemCount > 0) {
            setFirstPointPosition( mFirstVisibleItem ,mVisibleItemCount);
        }

    }


    /**
     * For the first visible row, hides that row's own date labels and copies their text into the
     * header labels. If those labels cannot be found by tag, it derives the date from the date
     * part of getData1's ctime. For the other visible rows it shows their date labels again when
     * their time is non-empty.
     */
    private void  setFirstPointPosition(int firstVisibleItem ,int visibleItemCount ){
        for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
            if(i == firstVisibleItem){
                // Every row with the same time carries the same tag, so this search of the whole
                // list returns whichever matching label it reaches first.
                TextView textView = listView.findViewWithTag(lists.get(firstVisibleItem).getTime() + "month");
                TextView textView2 = listView.findViewWithTag(lists.get(firstVisibleItem).getTime() + "day");
                if(textView != null ) {
                    textView.setVisibility(View.GONE);
                    textView2.setVisibility(View.GONE);
                    textView.getHeight();
                    textView.getScaleY();
                    String time = lists.get(firstVisibleItem).getTime();
                    if(time != null ){
                        String[] str = time.split("-");
                        if(str.length==3) {
                            timeMonthText.setText(textView.getText().toString());
                            timedayText.setText(textView2.getText().toString());

                        }else {
                            timedayText.setText("");
                            timeMonthText.setText("");
                    }
                 }

                }else{
                    // ctime "a-b-c d" gives the date part "a-b-c", so the header shows month "b"
                    // and day "-c".
                    if(lists.get(firstVisibleItem).getData1().getCtime()!=null){
                        String[] str = lists.get(firstVisibleItem).getData1().getCtime().split(" ");
                        String time=null;
                        if(str.length==2){
                            time=str[0];
                        }
                        if(time != null  && !"".equals(time)){
                            String[]str1 = time.split("-");
                            if(str1.length==3) {
                                timeMonthText.setText(str1[1]);
                                timedayText.setText("-" + str1[2]);

                            }else {
                                timedayText.setText("");
                                timeMonthText.setText("");
                            }
                        }
                    }

                }
            }else{
                // ListView children are only the rows on screen, so the child index is the offset
                // from the first visible item.
                View row = listView.getChildAt(i - firstVisibleItem);
                TextView textView = row == null ? null : row.findViewWithTag(lists.get(i).getTime() + "month");
                TextView textView2 = row == null ? null : row.findViewWithTag(lists.get(i).getTime() + "day");
                if(textView != null){
                    textView.getHeight();
                    if(lists.get(i).getTime() != null && !"".equals(lists.get(i).getTime())){
                        textView.setVisibility(View.VISIBLE);
                        textView2.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }


    /**
     * Setting this to true makes the next onScroll with visible rows refresh the header whatever
     * the scroll state.
     */
    public void setIsFirstEnter (boolean isFirstEnter) {
        this.isFirstEnter = isFirstEnter ;
    }


    /**
     * Arguments come in the order left, right, top, bottom, but setMargins takes left, top, right,
     * bottom, so (0, 0, 20, 0) sets a 20dp top margin. Each value goes through ScreenUtil.dip2px.
     * Existing MarginLayoutParams are reused; other params are wrapped in new ones. Returns null
     * for a null view.
     */
    public ViewGroup.LayoutParams setViewMargin(View view , boolean isDip, int left , int right, int top, int bottom){
        if(view == null ){
            return  null ;
        }

        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        android.view.ViewGroup.MarginLayoutParams marginParams = null;
        if (layoutParams instanceof android.view.ViewGroup.MarginLayoutParams) {
            marginParams = (android.view.ViewGroup.MarginLayoutParams) layoutParams;
        } else {

            marginParams = new android.view.ViewGroup.MarginLayoutParams(layoutParams);
        }

        left = ScreenUtil.dip2px(mContext ,left);
        right = ScreenUtil.dip2px(mContext ,right);
        top = ScreenUtil.dip2px(mContext ,top);
        bottom = ScreenUtil.dip2px(mContext ,bottom);
        marginParams.setMargins(left, top, right, bottom);
        view.setLayoutParams(marginParams);
        return  marginParams ;
    }

    /**
     * Holds the views of both cells of one row plus the shared date block.
     */
    class ViewHolder{
        public ImageView mImageView,mImageView2;
        public TextView time,time2,tvTime_month,timedayText;
        public ImageView type,type2,video,video2;
        private LinearLayout rel_img2,rel_img1;
        private RelativeLayout lin_time;
        private ImageView select,select2;
    }

    /**
     * Returns the list the adapter reads from, not a copy.
     */
    public List<ListDeviceImage> getLists() {
        return lists;
    }

    /**
     * Shown or hidden check marks appear only as rows are next bound by getView.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }
}
