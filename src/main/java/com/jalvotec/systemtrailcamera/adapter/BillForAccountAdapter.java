/*
 * RecyclerView adapter for account bill rows. Each row shows the type name, content and money,
 * with the currency view always hidden. The time shown is createTime in epoch milliseconds,
 * formatted as yyyy-MM-dd HH:mm:ss, or the raw ctime text when that fails. A payment icon and its
 * size are picked from the paymentWay code. Codes 1 to 4 map to PayPal, Stripe, Apple Pay and
 * Google Pay, 0 hides the icon, and any other code hides the icon and adds a suffix to the type
 * name.
 */
package com.jalvotec.systemtrailcamera.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.entity.BillForAccountBean;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.List;
import java.util.Locale;

public class BillForAccountAdapter extends RecyclerView.Adapter<BillForAccountAdapter.ViewHolder> {
    private List<BillForAccountBean> list;
    private LayoutInflater inflater;
    private Context context;
    private DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());


    public BillForAccountAdapter(Context context, List<BillForAccountBean> list) {
        this.context = context;
        this.list = list;
        this.inflater = LayoutInflater.from(this.context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewHolder viewHolder = new ViewHolder(this.inflater.inflate(R.layout.item_bill_for_account, parent, false));
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final BillForAccountBean bean = this.list.get(position);
        holder.tvTypeName.setText(bean.getTypeName());
        holder.tvContent.setText(bean.getContent());
        holder.tvCurrency.setText(bean.getCurrency());
        // ctime is a fallback that the formatted createTime replaces. DateFormat.format accepts a
        // Number as milliseconds, and any failure, including a null or non-numeric createTime, is
        // caught and leaves ctime on screen.
        holder.tvTime.setText(bean.getCtime());
        holder.tvMoney.setText(bean.getMoney());
        holder.tvCurrency.setVisibility(View.GONE);
        try {
            holder.tvTime.setText(sdf.format(Long.parseLong(bean.getCreateTime())));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // These params are changed by each case and set back at the end. Holders are reused, so an
        // Apple Pay row's fixed size would stay on a later PayPal, Stripe or Google Pay row unless
        // those cases reset it to WRAP_CONTENT. Cases 0 and default hide the view and leave its
        // size alone.
        ViewGroup.LayoutParams layoutParams = holder.ivPaymentWay.getLayoutParams();
        switch (bean.getPaymentWay()) {
            case 0://未知
                holder.ivPaymentWay.setVisibility(View.GONE);
                break;
            case 1://  1：paypal ，2：stripe ，3：apple pay ，4：google pay
                holder.ivPaymentWay.setVisibility(View.VISIBLE);
                holder.ivPaymentWay.setImageResource(R.drawable.img_paypal2);
                layoutParams.width = layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            case 2:
                holder.ivPaymentWay.setVisibility(View.VISIBLE);
                holder.ivPaymentWay.setImageResource(R.drawable.img_stripe1);
                layoutParams.width = layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            case 3:
                holder.ivPaymentWay.setVisibility(View.VISIBLE);
                holder.ivPaymentWay.setImageResource(R.drawable.icon_apple1);
                // Only the Apple Pay icon gets a fixed square size: 18 passed through
                // ScreenUtil.dip2px for both width and height.
                layoutParams.width = layoutParams.height = ScreenUtil.dip2px(MyApplication.getInstance(), 18);
                break;
            case 4:
                holder.ivPaymentWay.setVisibility(View.VISIBLE);
                holder.ivPaymentWay.setImageResource(R.drawable.img_googlepay1);
                layoutParams.width = layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
            default:
                holder.ivPaymentWay.setVisibility(View.GONE);
                // The suffix is added to the value fresh from the bean, and tvTypeName was set
                // from the bean earlier in this bind, so rebinding a reused row does not add it
                // twice. Code 0 gets no suffix.
                String typeName = bean.getTypeName();
                typeName += context.getString(R.string.bill_account_other);
                holder.tvTypeName.setText(typeName);
                break;
        }
        holder.ivPaymentWay.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return list == null ? 0 : list.size();
    }

    public List<BillForAccountBean> getData() {
        return list;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTypeName, tvTime, tvMoney, tvContent, tvCurrency;
        private ImageView ivPaymentWay;

        public ViewHolder(View itemView) {
            super(itemView);
            this.tvTypeName = (TextView) itemView.findViewById(R.id.tvTypeName);
            this.tvTime = (TextView) itemView.findViewById(R.id.tvTime);
            this.tvMoney = (TextView) itemView.findViewById(R.id.tvMoney);
            this.tvContent = (TextView) itemView.findViewById(R.id.tvContent);
            this.tvCurrency = (TextView) itemView.findViewById(R.id.tvCurrency);
            this.ivPaymentWay = (ImageView) itemView.findViewById(R.id.ivPaymentWay);
        }
    }


}
