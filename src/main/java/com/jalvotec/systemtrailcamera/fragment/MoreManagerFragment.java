/*
 * The fragment itself is the one listener for all eight rows and branches on the view id in
 * onClick. Most rows start their activity directly, but top-up goes through the host activity, so
 * the result comes back there under MainActivity.TOP_UP. The notice state lives in haveNotice so
 * that setNotice works at any point of the lifecycle. onResume and topUp both refresh the e-mail
 * line from MyPreference.
 */
package com.jalvotec.systemtrailcamera.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.activity.HelpActivity;
import com.jalvotec.systemtrailcamera.activity.MainActivity;
import com.jalvotec.systemtrailcamera.activity.MemberRechargeActivity;
import com.jalvotec.systemtrailcamera.activity.MoresSettingActivity;
import com.jalvotec.systemtrailcamera.activity.UserAgreeActivity;
import com.jalvotec.systemtrailcamera.activity.UserSettingActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.CameraShareNotificationActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.MyBillAccountActivity;
import com.jalvotec.systemtrailcamera.mvvm.ui.activity.SubscriptionActivity;
import com.jalvotec.systemtrailcamera.util.Constant;
import com.jalvotec.systemtrailcamera.util.MyPreference;

/**
 * The account tab of MainActivity: the signed-in e-mail, and the rows that open the profile, top up,
 * subscriptions, bills, settings, help and feedback, and the terms. The bell shows the notice dot
 * that MainActivity sets through setNotice, like the bells of the other tabs.
 */
public class MoreManagerFragment extends Fragment implements View.OnClickListener {

    /**
     * Null until onCreateView runs, which is why setNotice checks it before touching the view.
     */
    private View noticeDot;
    private TextView tvUserEmail;
    /**
     * Lives on the fragment rather than on the view, so it outlasts a rebuilt view; each new view
     * is drawn from it.
     */
    private boolean haveNotice = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more_manager, container, false);
        noticeDot = view.findViewById(R.id.v_notice_dot);
        tvUserEmail = view.findViewById(R.id.tv_user_email);
        view.findViewById(R.id.iv_notice).setOnClickListener(this);
        view.findViewById(R.id.ll_user_info).setOnClickListener(this);
        view.findViewById(R.id.tv_top_up).setOnClickListener(this);
        view.findViewById(R.id.tv_subscription).setOnClickListener(this);
        view.findViewById(R.id.tv_bill).setOnClickListener(this);
        view.findViewById(R.id.tv_settings).setOnClickListener(this);
        view.findViewById(R.id.tv_help).setOnClickListener(this);
        view.findViewById(R.id.tv_terms).setOnClickListener(this);
        // For example, after setNotice(true) arrived while the tab had no view, the freshly
        // inflated dot is made visible here.
        noticeDot.setVisibility(haveNotice ? View.VISIBLE : View.GONE);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The e-mail can change on the profile screens, so it is read again on each return.
        tvUserEmail.setText(MyPreference.getInstance(requireContext()).getUserName());
    }

    /**
     * Called by MainActivity before or after this tab's view exists; the flag is kept and drawn
     * once the view is made.
     */
    public void setNotice(boolean isShowNotice) {
        haveNotice = isShowNotice;
        if (noticeDot != null) {
            noticeDot.setVisibility(haveNotice ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The notice that a top-up happened on another screen (MainPresenter.topUp, through
     * MainActivity): the account shown is read again; before the tab has a view there is nothing
     * to bring up to date.
     */
    public void topUp() {
        // getView() is null before onCreateView and after the view is torn down. tvUserEmail would
        // then be unset or stale, so the text is left for onResume to fill.
        if (getView() != null) {
            tvUserEmail.setText(MyPreference.getInstance(requireContext()).getUserName());
        }
    }

    @Override
    public void onClick(View v) {
        // Ids are compared with if/else, which works whether or not resource ids are compile-time
        // constants. An id not listed does nothing.
        int id = v.getId();
        if (id == R.id.iv_notice) {
            // Every row builds a fresh explicit Intent from requireContext(), which throws if the
            // fragment is detached; clicks only reach this method while the view is attached.
            startActivity(new Intent(requireContext(), CameraShareNotificationActivity.class));
        } else if (id == R.id.ll_user_info) {
            startActivity(new Intent(requireContext(), UserSettingActivity.class));
        } else if (id == R.id.tv_top_up) {
            // Opens the top-up screen for a result, which MainActivity hands back to the visible tab.
            requireActivity().startActivityForResult(new Intent(requireActivity(), MemberRechargeActivity.class), MainActivity.TOP_UP);
        } else if (id == R.id.tv_subscription) {
            startActivity(new Intent(requireContext(), SubscriptionActivity.class));
        } else if (id == R.id.tv_bill) {
            startActivity(new Intent(requireContext(), MyBillAccountActivity.class));
        } else if (id == R.id.tv_settings) {
            startActivity(new Intent(requireContext(), MoresSettingActivity.class));
        } else if (id == R.id.tv_help) {
            startActivity(new Intent(requireContext(), HelpActivity.class));
        } else if (id == R.id.tv_terms) {
            UserAgreeActivity.start(requireContext(), Constant.TERMS_OF_USER, R.string.account_about_terms);
        }
    }
}
