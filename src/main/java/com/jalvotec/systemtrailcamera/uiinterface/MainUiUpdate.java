package com.jalvotec.systemtrailcamera.uiinterface;

import com.jalvotec.systemtrailcamera.entity.Notice731;

import java.util.List;

/**
 * What the main screen shows when MainPresenter learns something: the unread-notice mark, the
 * server's pop-up notices, and the results of top-ups and SIM bindings made on other screens.
 */
public interface MainUiUpdate {
    void newNotice();

    void noNewNotice(int type);

    /** A recharge reminder: the coins are running out. */
    void notice731(int type, String msg, int id);

    /** A plain notice to acknowledge. */
    void notice52(int type, String msg, int id);

    /** A SIM card's data is running out: offers to upgrade its plan. */
    void notice2MData(int type, String msg, int messageId, int simId, int simStatus);

    void binSimSuccess();

    /** SIM cards whose data plan is not worth keeping. */
    void noticeFlowsNotWorth(List<Notice731> list);

    void topUp();
}
