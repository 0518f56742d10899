/*
 * Turns numeric error codes into the text shown to the user. The public getErrorMsg checks codes
 * in a fixed order. First come the transport codes from the network library's Error enum, then the
 * server passthrough code 99999. Every other code goes to the private switch, which returns one of
 * three things: a localized string resource, an "Error：" plus code fallback, or an empty string.
 * Resources are resolved by getString through RToString, with MyApplication.getInstance() as the
 * context. The two session codes also open the login dialog as a side effect.
 */
package com.jalvotec.systemtrailcamera.util;

import android.text.TextUtils;

import com.jalvotec.systemtrailcamera.MyApplication;
import com.jalvotec.systemtrailcamera.R;

import me.hgj.jetpackmvvm.network.Error;

/**
 * Holds server error code constants grouped by numeric range, plus the lookup that turns them into
 * text. Only codes with a case in the private switch get special text. Any other int, including
 * constants declared here without a case, ends in the default branch and becomes "Error：" followed
 * by the number.
 */
public class ErrorMsg {
    /**
     * Marks a message the server wrote itself. For this code the public getErrorMsg returns the
     * caller's message unchanged and never consults the switch. Only an empty message or the
     * literal text "null" is replaced, giving "Error：99999".
     */
    public static final int SERVER_MSG = 99999;//自定消息,服务器自己给的msg

    /**
     * Codes 1 to 3 each resolve to a generic string resource rather than one named after the
     * number, for example 1 to system_error.
     */
    public static final int ERROR_COMMON_SYSTEM_ERROR = 1;//系统出错
    public static final int ERROR_COMMON_PARAMETER_IS_EMPTY = 2;//参数为空
    public static final int ERROR_COMMON_PARAM_NOT_CORRECT = 3;//参数错误
    /**
     * The switch case for 7 breaks without assigning, so this code yields an empty string rather
     * than a message.
     */
    public static final int ERROR_REPEAT_REQUEST = 7;//重复请求

    //User(10000-19999)
    public static final int ERROR_USER_MAILBOX_IS_EMPTY = 10000;//邮箱为空
    /**
     * In this range most codes map to a resource named after the number, so 10001 resolves to
     * R.string.error_10001. Renumbering a constant without renaming its resource would therefore
     * pair it with the wrong text.
     */
    public static final int ERROR_USER_MAILBOX_FORMAT_IS_INCORRECT = 10001;//邮箱格式不正确
    public static final int ERROR_USER_USER_NAME_OR_PASSWORD = 10002;//用户名或者密码不匹配
    public static final int ERROR_USER_SENDING_MAIL_FAILED = 10003;//发送邮件失败
    public static final int ERROR_USER_HAS_BEEN_ACTIVATED = 10004;//账号已激活
    public static final int ERROR_USER_DOSE_NOT_EXIST = 10005;//该用户不存在
    public static final int ERROR_USER_MAILBOX_HAS_BEEN_REGUSTERED = 10006;//邮箱已注册，不能重复注册
    public static final int ERROR_USER_MAILBOX_DOES_NOT_EXIST = 10007;//邮箱不存在
    public static final int ERROR_USER_HAS_NOT_ACTIVATED = 10008;//账号未激活
    /**
     * Shares a switch branch with 10011. Either code calls
     * MyApplication.getInstance().showLoginDialog() and returns an empty string, so callers get a
     * dialog instead of text.
     */
    public static final int ERROR_USER_SESSION_FAILURE = 10009;//session失效，请重新登陆
    public static final int ERROR_USER_NEW_PASSWORD_ID_EMPTY = 10010;//新密码为空
    public static final int ERROR_USER_TOKEN_INVALID = 10011;//token失效，请重新登陆
    public static final int ERROR_USER_NAME_OR_PASSWORD = 10012;//用户名或者密码错误
    /**
     * Has no resource and goes to the fallback, so 10013 produces "Error：10013". The same holds
     * for 10016, 10017, 10018 and 10022 below.
     */
    public static final int ERROR_USER_THE_USER_DOES_NOT=10013;//账户不存在
    public static final int ERROR_USER_RECHARGE_IS_FAILED=10014;//充值失败
    public static final int ERROR_USER_NOT_SUFFICIENT_FUNDS=10015;//账户余额不足
    public static final int ERROR_USER_EMAIL_IS_EXIST=10016;//邮箱已经存在
    public static final int ERROR_USER_INFO_IS_EMPTY=10017;//用户信息为空
    public static final int ERROR_USER_LIST_IS_EMPTY=10018;//用户列表为空
    public static final int ERROR_USER_INTEGRAL_IS_EMPTY=10019;//用户积分为空，
    public static final int ERROR_USER_MESSAGE_ERROR=10020;//信息错误
    /**
     * Resolves to error_10021. Like 10019, 10023, 10024 and 10025, it has a dedicated resource in
     * the switch.
     */
    public static final int ERROR_UPDATE_APP_VERSION=10021;//更新版本信息错误
    public static final int ERROR_UPDATE_BALANCE_COINS=10022;//更新余额错误
    public static final int ERROR_USER_DEVICE=10023;//无设备下载
    public static final int ERROR_HD_INSUFFICIENT_BALANCE=10024;//余额不足，无法开通高清
    public static final int ERROR_HD_VIDEO_INSUFFICIENT_BALANCE=10025;//余额不足，抱歉，高清视频余额不足，无法下载

    /**
     * Unlike its neighbours, this maps to account_has_bound_tips rather than a numbered resource.
     * 10026 has no constant and so lands in the default branch.
     */
    public static final int ERROR_THIRD_ACCOUNT_BINDED = 10027;//第三方账号已经存在绑定

    //Device(20000-29999)
    public static final int ERROR_DEVICE_MODEL_DOES_NOT_EXIST = 20001;//设备型号不存在
    /**
     * Device codes 20002, 20003, 20005, 20007 and 20008 get numbered resources. 20001, 20004,
     * 20006 and 20010 through 20020 produce the "Error：" fallback instead.
     */
    public static final int ERROR_DEVICE_DOES_NOT_EXIST = 20002;//设备不存在
    public static final int ERROR_DEVICE_IS_NOT_BOUND = 20003;//设备未绑定
    public static final int ERROR_DEVICE_NO_DEVICE_INFORMATION = 20004;//设备没相机
    public static final int ERROR_DEVICE_LOCATION_INFORMATION_IS_INCORRECT = 20005;//定位信息错误
    public static final int ERROR_DEVICE_UNKNOWN_DEVICE_MODEL = 20006;//未知的设备型号
    public static final int ERROR_DEVICE_HAS_BEEN_BINDING = 20007;//设备已经被绑定
    public static final int ERROR_DEVICE_HAS_BEEN_ADDED = 20008;//设备已经被添加
    /**
     * The switch case for 20009 has no assignment, so this code yields an empty string.
     */
    public static final int ERROR_DEVICE_ADVERTISING_DOSE_NOT_EXIST = 20009;//群发上报对象不存在
    public static final int ERROR_DEVICE_USER_DO_NOT_HAVE_PERMISSION = 20010;//用户没有权限
    public static final int ERROR_DEVICE_SET_TYPE_UNDEFINED = 20011;//设置类型未定义
    public static final int ERROR_DEVICE_CONFIG_DOES_NOT_EXIST = 20012;//设备json配置未找到
    public static final int ERROR_DEVICE_OTHER_DOES_NOT_EXIST = 20013;//设备OtherCameraInfos不存在
    public static final int ERROR_DEVICE_SERVER_DOES_NOT_EXIST = 20014;//上报服务器不存在
    public static final int ERROR_DEVICE_UPLOADSORT_DOES_NOT_EXIST = 20015;//上报方式不存在
    public static final int ERROR_DEVICE_ACM_DOES_NOT_EXIST = 20016;//设备ACM不存在

    public static final int ERROR_DEVICE_CAMERA_INFO_IS_EMPTY = 20017;//相机信息为空（获取上报信息）
    public static final int ERROR_DEVICE_CAMERA_IMAGE_IS_NOT_EXIST = 20018;//相机图片不存在
    public static final int ERROR_DEVICE_CAMERA_HD_ALREADY_EXIST = 20019;//相机图片失败状态不能修改只能删除
    public static final int ERROR_DEVICE_TYPE_IS_INCORRECT = 20020;//设置类型不正确
    /**
     * Like 20009, this case assigns nothing, so 20021 returns an empty string.
     */
    public static final int ERROR_DEVICE_ADVERTISING_LIST_IS_EMPTY = 20021;//没有广告列表

    public static final int ERROR_DEVICE_IMAGE_LIST_IS_EMPTY = 20022;//相机图片列表为空
    public static final int ERROR_DEVICE_LIST_IS_EMPTY = 20023;//设备列表为空
    public static final int ERROR_DEVICE_REPAIR_APPLY_LIST_IS_EMPTY = 20024;//申请维修列表为空
    /**
     * Also breaks without assigning, so 20025 returns an empty string, while 20022 to 20024 above
     * it get resources.
     */
    public static final int ERROR_DEVICE_REPAIR_APPLY_TYPE_LIST_IS_EMPTY = 20025;//申请维修类型列表为空

    public static final int ERROR_DEVICE_QR_CODE_ERROR = 20026;//二维码错误
    public static final int ERROR_DEVICE_APPLY_REPAIR_ALREADY_EXIST = 20027;//申请维修重复提交
    public static final int ERROR_DEVICE_AND_SIM_IS_EMPTY = 20028;//设备和simka列表为空
    /**
     * Returns an empty string, because its case only breaks.
     */
    public static final int ERROR_NOTIFICATION_LIST_IS_EMPTY = 20029;//通知列表为空
    /**
     * Resolves to error_20030. The switch places these firmware and limit codes after the
     * list-empty group, but switch order does not affect the result.
     */
    public static final int ERROR_CAMERA_RESET = 20030;//恢复出厂设置中


    public static final int ERROR_VERSION_DEIFFERNT = 20031;//非常规固件，实验室版本
    public static final int ERROR_CAMERA_VERSION_LOW = 20032;//相机固件版本过低,
    /**
     * Declared between 20032 and 20033 but still matched by value. It resolves to error_20040.
     */
    public static final int ERROR_VIDEO_LIMIT = 20040;//相机本月录制视频达到上限

    public static final int ERROR_NOT_SUPPORT_TYPE = 20033; //此设备型号暂不支持该任务类型命令
    public static final int ERROR_NOT_FOUND_HD = 20034;//未检测到高/超清视频版本 ， 不具备发送定时短信任务资格
    public static final int ERROR_HAS_HD_APPOINTMENT = 20035;//设备拥有定时短信高清任务，尽快处理修改定时短信高清任务
    /**
     * Resolves to error_20041. Each constant in this block from 20033 onward has a numbered
     * resource.
     */
    public static final int ERROR_LABAL = 20041;//标签数量超过上限

    //预约照片
    public static final int ERROR_APPOINTMENT_LIMIT = 20036;//预约照片数量达到上限

    /**
     * Resolves to error_20037. The constants just above and below it, 20036, 20038 and 20039,
     * follow the same numbered-resource rule.
     */
    public static final int ERROR_NOT_CANCEL_APPOINTMENT = 20037;//告知用户取消视照片预约失败

    public static final int ERROR_CAMERA_PIC_LIMIT = 20038;//相机本月缩略图达到上限

    public static final int ERROR_NOT_CHANGE_DATA_PLAN = 20039;//您之前的Data Plan已使用，因此不可以更换


    /**
     * Its value falls inside the 50000 admin block, but unlike that block it has its own case,
     * resolving to error_50060.
     */
    public static final int ERROR_CAMERA_HAS_BEEN_UPDATED = 50060;

    //守望函数
    public static final int ERROR_CAMERA_WATCH_PARTY_LIMIT = 70029;//超过守望邀请上限

    /**
     * Also in the 50000 block by value, with its own case, so 50046 resolves to error_50046.
     */
    public static final int ERROR_CAMERA_SOFTWARE_LATEST_VERSION = 50046;//不需要更新


    //Simcard(30000-39000)
    public static final int ERROR_SIM_CARD_DOES_NOT_EXIST = 30001;//Simcard不存在
    /**
     * 30002 and 30003 produce the "Error：" fallback. 30001 and 30004 to 30007 resolve to numbered
     * resources.
     */
    public static final int ERROR_SIM_MSISDN_IS_EMPTY = 30002;//msisdn为空
    public static final int ERROR_SIM_INTERFACE_CONNECT_FAIL = 30003;//接口请求失败
    public static final int ERROR_SIM_DEVICE_AND_SIM_NOT_BINDING = 30004;//SIM与设备未绑定
    public static final int ERROR_SIM_SIMCARD_IS_ACTIVE = 30005;//SIM卡已结激活
    public static final int ERROR_SIM_HAS_BEEN_REGISTERED = 30006;//该SIM卡已经注册
    public static final int ERROR_SIM_HAS_BEEN_CANCELED = 30007;//该硬件账号已经被注销
    /**
     * Produces "Error：30009". 30008 has no constant and reaches the same fallback through the
     * default branch.
     */
    public static final int ERROR_SIM_FIND_DATA_IS_EMPTY = 30009;//未获取到该卡使用的数据
    public static final int ERROR_SIM_PACKAGE_HAS_BEEN_ORDERED=30010;//套餐已经开通
    /**
     * Produces the fallback "Error：30011", while its neighbour 30010 has a resource.
     */
    public static final int ERROR_SIM_PACKAGE_NOT_HAS_BEEN_ORDERED=30011;//套餐不存在

    public static final int ERROR_SIM_SIMCARD_NOT_ACTIVE=30012;//SIM卡未激活
    public static final int ERROR_SIM_ACTIVATE_IS_FAID=30013;//SIM卡激活失败
    public static final int ERROR_SIM_THIS_STATE_DOES_NOT_SUPPORT=30014;//不支持该状态转换
    public static final int ERROR_SIM_THE_PACKAGE_HAS_BEEN_CHANGED=30015;//SIM卡开通的不支持更换套餐
    /**
     * Breaks without assigning, so 30016 yields an empty string, as do 30018 and 30019.
     */
    public static final int ERROR_SIM_MAVOCODATA_IS_EMPTY = 30016;//查询不到Mavocodata数据
    public static final int ERROR_SIM_OR_DEVICE_DOES_NOT_EXIST=30017;//SIM卡或设备不存在
    public static final int ERROR_SIM_BILL_LIST_IS_EMPTY = 30018;//Bill列表为空

    public static final int ERROR_SIM_HAS_BEEN_DRAWN = 30019;//该月份已提现,提现失败
    /**
     * Produces "Error：30020" rather than a localized resource.
     */
    public static final int ERROR_SIM_NETWORK_NOT_OPEN=30020;//未写入生效日期或者生效日期前，不允许开启"网络下载设置"。
    /**
     * Its case sets an empty string explicitly, which gives the same result as not assigning.
     * 30023 and 30025 do the same.
     */
    public static final int ERROR_SIM_SIMCONSUMES_LIST_IS_EMPTY=30021;//simcard消费情况列表为空

    /**
     * Resolves to error_30022, unlike the list codes around it that return empty strings.
     */
    public static final int ERROR_SIM_TRAFFICPACKETS_LIST_IS_EMPTY=30022;//流量包套餐列表为空
    public static final int ERROR_SIM_SIMCARD_LIST_IS_EMPTY=30023;//simcard套餐列表为空
    public static final int ERROR_SIM_APP_TYPE_ERROR=30024;//申请状态type错误

    public static final int ERROR_SIM_NOTSUSPEND = 30025;//SIM卡不可以停机，只有使用中才可以停机

    /**
     * Resolves to error_30026 even though it is declared apart from the other SIM codes.
     */
    public static final int ERROR_SETTLEMENT = 30026;//提现失败，请检查您的paypal设置，再次尝试提现




    /**
     * Declared out of numeric order. 30034, 30035, 30032 and 30037 each resolve to their numbered
     * resource.
     */
    public static final int ERROR_SIM_FLOW_OVER = 30034;//流量超量，需要先加流量包


    public static final int ERROR_SIM_HAS_UNBAND=30035;//设备已经解绑


    public static final int ERROR_SIM_WAS_BOUNED_BY_OTHERS = 30032;//该sim卡已被其他人绑定，无法绑定,遇到这种情况直接删除sim卡即可


    public static final int ERROR_SIM_NOT_SUPPORT = 30037;//因该分区暂不支持此sim卡增加的限制逻辑,请启用其他sim卡



    //SIM Combo  (50000-59999)  （管理员）

    public static final int ERROR_MANAGER_ADMIN_SESSION_FAILURE = 50001; //Session 失效， 请重新登录
    /**
     * No constant in this admin group has a case in the switch, so every one of them falls to the
     * default branch. For example, 50002 produces "Error：50002".
     */
    public static final int ERROR_MANAGER_ADMIN_HAS_NOT_LOGIN = 50002;//未登录
    public static final int ERROR_MANAGER_ADMIN_HAS_KICKOUT = 50003; //账号出现在其他设备?，被踢出


    public static final int ERROR_MANAGER_ADMIN_IS_EMPTY = 50004;//管理员 不存在
    public static final int ERROR_ADMIN_NAME_OR_PASSWORD = 50005;  //账号或密码错误

    public static final int ERROR_ADMIN_ALREADY_EXISTS = 50006; //账号已经存在

    public static final int ERROR_SIM_COMBO_DOES_NOT_EXIST = 50007; //Simcombo不存在
    public static final int ERROR_SIM_COMBO_ALREADY_EXIST = 50008; //Simcombo已经存在


    public static final int ERROR_REPAIR_APPLY_TYPE_ALREADY_EXIST = 50009;//维修类型已存在
    public static final int ERROR_REPAIR_APPLY_TYPE_DOES_NOT_EXIST = 50010;//维修类型不存在
    public static final int ERROR_REPAIR_APPLY_DOES_NOT_EXIST = 50011;//维修申请不存在


    public static final int ERROR_TEMPORARY_TRAFFIC_ALREADY_EXIST = 500012; //  临时流量包套餐管理 已存在同样规格的套餐
    public static final int ERROR_TEMPORARY_TRAFFIC_DOES_NOT_EXIST = 50013; //  临时流量包套餐管理 数据不存在

    public static final int ERROR_OPERATOR_ALREADY_EXIST = 500014; //  运营商客户端 已经存在
    public static final int ERROR_OPERATOR_DOES_NOT_EXIST = 50015;//运营商客户端 不存在


    public static final int ERROR_FEEDBACK_IS_NOT_EXIST = 50016;//用户反馈信息未找到


    public static final int ERROR_OP_LOG_IS_NOT_EXIST = 50017;//操作日志不存在

    public static final int ERROR_OP_CAMERA_LOG_IS_NOT_EXIST = 50018;//抽查数据不存在

    public static final int ERROR_OP_OSS_ALREADY_EXISTS = 50019; //终端 OSS 已经存在此连接
    public static final int ERROR_OP_OSS_DOES_NOT_EXIST = 50020;//终端 OSS 连接信息不存在

    //Share camera
    public static final int ERROR_SHARE_CAMERA_NO_SUPPORT = 70016;
    /**
     * Each share-camera code from 70016 to 70028 maps one to one onto the resource of the same
     * number, for example 70021 to error_70021.
     */
    public static final int ERROR_SHARE_CAMERA_NO_SELF_CAMERA = 70017;
    public static final int ERROR_SHARE_CAMERA_NO_SUPPORT_APP = 70018;
    public static final int ERROR_SHARE_CAMERA_QR_CODE = 70019;
    public static final int ERROR_SHARE_CAMERA_STOP_SHARE = 70020;
    public static final int ERROR_SHARE_CAMERA_REPEAT = 70021;
    public static final int ERROR_SHARE_CAMERA_SHARE_LIMIT = 70022;
    public static final int ERROR_SHARE_CAMERA_GROUP_NAME_EXIST = 70023;
    public static final int ERROR_SHARE_CAMERA_GROUP_LIMIT = 70024;
    public static final int ERROR_SHARE_CAMERA_NOT_INVITE_SELF = 70025;
    public static final int ERROR_SHARE_CAMERA_APPLY_AGAIN = 70026;
    public static final int ERROR_SHARE_CAMERA_INVITE_AGAIN = 70027;
    public static final int ERROR_SHARE_CAMERA_GROUP_NOT_EXIST = 70028;

    /**
     * Has an explicit case that builds the same "Error：70008" text the default branch would give.
     */
    public static final int ERROR_IM_RETURN_ERROR = 70008;
    //用户权限（60000-69999）
    public static final int AUTHENTICATION_FAILURE = 60001;//授权失败

    //支付(40000-4999)
    public static final int ERROR_PAY_STRIPE_CARD_ERROR = 40001; //支付出现catch错误
    /**
     * Of the payment codes, only 40001 has a resource. 40002 through 40008 each produce "Error："
     * plus the code, for example "Error：40005". 60001 just above has no case and reaches the
     * default branch.
     */
    public static final int ERROR_PAY_STRIPE_RATELIMIT_ERROR = 40002; //请求超过速率限制
    public static final int ERROR_PAY_STRIPE_INVALIDREQUEST_ERROR = 40003; //传递给API的参数无效
    public static final int ERROR_PAY_STRIPE_AUTHENTICATION_ERROR = 40004; //身份验证的信息不正确
    public static final int ERROR_PAY_STRIPE_APICONNECTION_ERROR = 40005; //与Stripe的API通信时出现网络问题
    public static final int ERROR_PAY_STRIPE_ERROR = 40006; //失败，出现意外错误-服务器网络问题
    public static final int ERROR_PAY_RECHARGE_AMOUNT_IS_BIG = 40007; //充值金额有误
    public static final int ERROR_PAY_RECHARGE_LIST_IS_EMPTY = 40008; //充值套餐为空


    //第三方账号信息登陆成功,跳转邮件绑定
    public static final int ERROR_THIRD_EMAIL_INFORMATION=80016;

    //硬件账号有其他账号托管
    public static final int ERROR_NO_EAMIL = 80001;
    //第三方账号有其他未删除托管硬件账号
    public static final int ERROR_NO_OTHER_CG_CAMERA = 80002;
    //积分或流量不足
    public static final int ERROR_INSUFFICIENT_USER_POINTS_OR_FREE_QUOTA = 80003;
    //托管邮箱已经绑定其他cg设备
    public static final int ERROR_BAND_DING_OTHER_CG_CAMERA = 80004;
    //托管邮箱未托管业务
    public static final int ERROR_DELETE_CG_DEVICE = 80005;
    //托管邮箱还有非最后一个第三方添加的绑定硬件设备
    public static final int ERROR_DELETE_CG_DEVICE_BANGDING = 80006;
    //定时器还有待处理的任务
    public static final int ERROR_QUARTZ_TIMER_WORKING = 80007;
    //更换的邮箱不符合要求
    public static final int ERROR_REPLACE_WU_YUAN_EMAIL = 80008;
    //更换的邮箱是相机票证发送邮箱
    public static final int ERROR_REPLACE_SEND_EMAIL = 80009;
    //密码，邮箱，授权码有一个为空
    public static final int ERROR_MODIFY_EMAIL_PASSWORD_OR_AUTHORIZATION_CODE = 80010;
    //修改定时任务等待时间异常
    public static final int ERROR_MODIFY_TIMER_TIME = 800011;
    //保存积分消费明细失败
    public static final int ERROR_SAVE_INTEGRAL_CONSUMPTION_DETAILS = 800012;
    //清除积分消费明细失败
    public static final int ERROR_DELETE_INTEGRAL_CONSUMPTION_DETAILS = 800013;
    //清除其他邮箱数据信息，新建定时器失败
    public static final int ERROR_DELETE_OTHER_CAMERA_INFO = 800014;
    //清除其他邮箱相机缩略图信息，新建定时器失败
    public static final int ERROR_DELETE_CG_DEVICE_CAMERA_IMAGE  = 800015;



    /**
     * Resolves to error_90001. The 80000-range codes above, apart from 80016, share one switch
     * branch that returns an empty string. 80016 has no case and gets "Error：80016".
     */
    public static final int ERROR_SALES_GROUP_EXISTS = 90001; // 群组已存在

    /**
     * Entry point. It takes the code and the message the server sent, and returns the text to
     * display. The incoming message is kept only for the passthrough code. For every other code it
     * is replaced, so getErrorMsg(20002, "x") returns the error_20002 text and getErrorMsg(12345,
     * "x") returns "Error：12345".
     */
    public static String getErrorMsg(int errorCode, String errorMsg) {

        // The transport codes are tested before anything else. A transport key that equals a
        // switch constant would therefore get the timeout text instead of that constant's message.
        if (errorCode == Error.NETWORK_ERROR.getKey()
                || errorCode == Error.PARSE_ERROR.getKey()
                || errorCode == Error.UNKNOWN.getKey()
                || errorCode == Error.SSL_ERROR.getKey()
                || errorCode == Error.TIMEOUT_ERROR.getKey()) {
            // All five transport failures, whether network, parse, unknown, SSL or timeout, share
            // the single public_requesttimeout resource.
            errorMsg = getString(R.string.public_requesttimeout);
        } else if (errorCode == SERVER_MSG) {
            //服务器自己给的msg
            if (TextUtils.isEmpty(errorMsg) || "null".equals(errorMsg)) {
                // The literal string "null" is treated like an empty message, so a server value
                // serialized as the word null does not reach the user.
                errorMsg = "Error：" + errorCode;
            }
        } else {
            // The caller's message is discarded here. The result may be an empty string for codes
            // whose switch case assigns nothing.
            errorMsg = getErrorMsg(errorCode);
        }
        // The result is never null on these paths. It is either resource text, a passthrough
        // message, "Error：" plus the code, or "".
        return errorMsg;
    }

    /**
     * Resolves a string resource id through RToString, using the application instance as the
     * context. Every localized message in both lookup methods goes through here.
     */
    private static String getString(int resId) {
        return RToString.RChangeToString(MyApplication.getInstance(), resId);
    }

    /**
     * Maps a code that is neither a transport code nor the passthrough code to display text. There
     * are three outcomes: a numbered or named resource, the "Error：" plus code fallback, or an
     * empty string when the case breaks without assignment.
     */
    private static String getErrorMsg(int errorCode) {

        // Starting from an empty string is what makes cases that only break return "". Changing
        // this initial value would change the result for all of those codes.
        String errorMsg = "";
        // Java rejects duplicate case labels, so each constant listed here must keep a value
        // distinct from every other listed constant.
        switch (errorCode) {


            case ERROR_COMMON_SYSTEM_ERROR:
                errorMsg = getString(R.string.system_error);
                break;
            case ERROR_COMMON_PARAMETER_IS_EMPTY:
                errorMsg = getString(R.string.parameters_null);
                break;

            case ERROR_COMMON_PARAM_NOT_CORRECT:
                errorMsg = getString(R.string.parameters_at_error);
                break;


            //USER
            case ERROR_USER_MAILBOX_IS_EMPTY:
                //邮箱为空
                errorMsg = getString(R.string.error_10000);
                break;
            case ERROR_USER_MESSAGE_ERROR:
                //信息错误
                errorMsg =getString( R.string.error_10020);
                break;
            case ERROR_USER_USER_NAME_OR_PASSWORD:
                //用户名或者密码不匹配
                errorMsg = getString(R.string.error_10002);
                break;
            case ERROR_USER_SENDING_MAIL_FAILED:
                //发送邮件失败
                errorMsg = getString(R.string.error_10003);
                break;
            case ERROR_USER_MAILBOX_FORMAT_IS_INCORRECT:
                //邮箱格式不正确
                errorMsg = getString(R.string.error_10001);
                break;
            case ERROR_USER_HAS_BEEN_ACTIVATED:
                //账号已激活
                errorMsg = getString(R.string.error_10004);

                break;

            // Deliberate fall-through: 10009 and 10011 run the same branch and leave the message
            // empty.
            case ERROR_USER_SESSION_FAILURE:
            case ERROR_USER_TOKEN_INVALID:
                MyApplication.getInstance().showLoginDialog();
                break;

            case ERROR_USER_DOSE_NOT_EXIST:
                //该用户不存在
                errorMsg = getString(R.string.error_10005);
                break;
            case ERROR_USER_MAILBOX_HAS_BEEN_REGUSTERED:
                //邮箱已注册，不能重复注册
                errorMsg =getString( R.string.error_10006);
                break;
            case ERROR_USER_MAILBOX_DOES_NOT_EXIST:
                //邮箱不存在
                errorMsg = getString(R.string.error_10007);
                break;

            case ERROR_USER_HAS_NOT_ACTIVATED:
                //账号未激活
                errorMsg =getString(R.string.error_10008);
                break;
            case ERROR_USER_NEW_PASSWORD_ID_EMPTY:
                //新密码为空
                errorMsg = getString(R.string.error_10010);
                break;
            // The account-missing case has no resource and builds the fallback text from the code
            // itself.
            case ERROR_USER_THE_USER_DOES_NOT:
                //账户不存在
                errorMsg ="Error：" + errorCode;
                break;

            case ERROR_USER_NAME_OR_PASSWORD:
                //用户名或者密码错误
                errorMsg = getString(R.string.error_10012);
                break;
            case ERROR_USER_RECHARGE_IS_FAILED:
                //充值失败
                 errorMsg = getString(R.string.error_10014);
                break;

            case ERROR_USER_NOT_SUFFICIENT_FUNDS:
                //账户余额不足
                errorMsg = getString(R.string.error_10015);
                break;
            case ERROR_USER_EMAIL_IS_EXIST:
                //邮箱已经存在

                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_USER_INFO_IS_EMPTY:
                //用户信息为空
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_USER_LIST_IS_EMPTY:
                //用户列表为空
                errorMsg ="Error：" + errorCode;
                break;

            case ERROR_USER_INTEGRAL_IS_EMPTY:
                //用户积分为空
                errorMsg = getString(R.string.error_10019);
                break;

            case ERROR_UPDATE_APP_VERSION:
                //更新版本信息错误
                errorMsg = getString(R.string.error_10021);
                break;

            case ERROR_UPDATE_BALANCE_COINS:
                //更新余额错误
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_USER_DEVICE:
                //账号下没有设备
                errorMsg = getString(R.string.error_10023);
                break;
            case ERROR_HD_INSUFFICIENT_BALANCE:
                //余额不足，无法开通高清
                errorMsg = getString(R.string.error_10024);
                break;
            case ERROR_HD_VIDEO_INSUFFICIENT_BALANCE:
                //抱歉，高清视频余额不足，无法下载
                errorMsg = getString(R.string.error_10025);
                break;
            // The only user-range code that maps to a resource not named by its number.
            case ERROR_THIRD_ACCOUNT_BINDED:
                errorMsg = getString(R.string.account_has_bound_tips);
                break;



            //Device
            case ERROR_DEVICE_MODEL_DOES_NOT_EXIST:
                //设备型号不存在
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_DEVICE_DOES_NOT_EXIST:
                //设备不存在
                errorMsg = getString(R.string.error_20002);
                break;
            case ERROR_DEVICE_IS_NOT_BOUND:
                //设备未绑定
                errorMsg =getString(R.string.error_20003);
                break;
            case ERROR_DEVICE_NO_DEVICE_INFORMATION:
                //设备没相机
                errorMsg ="Error：" + errorCode;
                break;

            case ERROR_DEVICE_LOCATION_INFORMATION_IS_INCORRECT:
                //定位信息错误
                errorMsg = getString(R.string.error_20005);
                break;

            case ERROR_DEVICE_UNKNOWN_DEVICE_MODEL:
                //未知的设备型号
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_DEVICE_HAS_BEEN_BINDING:
                //设备已经被绑定
                errorMsg = getString(R.string.error_20007);
                break;
            case ERROR_DEVICE_HAS_BEEN_ADDED:
                //设备已经被添加
                errorMsg =getString(R.string.error_20008);
                break;
            case ERROR_DEVICE_USER_DO_NOT_HAVE_PERMISSION:
                //用户没有权限
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_DEVICE_SET_TYPE_UNDEFINED:
                //设置类型未定义
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_DEVICE_CONFIG_DOES_NOT_EXIST:
                //设备json配置未找到
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_DEVICE_OTHER_DOES_NOT_EXIST:
                //设备OtherCameraInfos不存在
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_DEVICE_SERVER_DOES_NOT_EXIST:
                //上报服务器不存在
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_DEVICE_UPLOADSORT_DOES_NOT_EXIST:
                //上报方式不存在
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_DEVICE_ACM_DOES_NOT_EXIST:
                //设备ACM不存在
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_DEVICE_CAMERA_INFO_IS_EMPTY:
                //相机信息为空
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_DEVICE_CAMERA_IMAGE_IS_NOT_EXIST:
                //相机图片不存在
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_DEVICE_CAMERA_HD_ALREADY_EXIST:
                //相机图片失败状态不能修改只能删除
                errorMsg ="Error：" + errorCode;
                break;
            case ERROR_DEVICE_TYPE_IS_INCORRECT:
                //设置类型不正确
                errorMsg ="Error：" + errorCode;
                break;
            // Assigns nothing and returns the initial empty string.
            case ERROR_DEVICE_ADVERTISING_DOSE_NOT_EXIST:
                break;
            case ERROR_DEVICE_ADVERTISING_LIST_IS_EMPTY:
                //没有广告列表
                break;
            case ERROR_DEVICE_IMAGE_LIST_IS_EMPTY:
                //相机图片列表为空
                errorMsg = getString(R.string.error_20022);
                break;
            case ERROR_DEVICE_LIST_IS_EMPTY:
                //设备列表为空
                errorMsg = getString(R.string.error_20023);
                break;
            case ERROR_DEVICE_REPAIR_APPLY_LIST_IS_EMPTY:
                //申请维修列表为空
                errorMsg = getString(R.string.error_20024);
                break;
            case ERROR_DEVICE_REPAIR_APPLY_TYPE_LIST_IS_EMPTY:
                //申请维修类型列表为空
                break;
            case ERROR_DEVICE_QR_CODE_ERROR:
                //二维码错误
                errorMsg = getString(R.string.error_20026);
                break;
            case ERROR_DEVICE_APPLY_REPAIR_ALREADY_EXIST:
                //申请维修重复提交

                errorMsg = getString(R.string.error_20027);
                break;
            case ERROR_DEVICE_AND_SIM_IS_EMPTY:
                //设备和simka列表为空
                errorMsg = getString(R.string.error_20028);

                break;

            case ERROR_NOTIFICATION_LIST_IS_EMPTY:
                //通知列表为空
                break;


            // Resolves to error_20030. The remaining camera cases down to 20041 follow the same
            // numbered pattern.
            case ERROR_CAMERA_RESET:
                errorMsg = getString(R.string.error_20030);
                break;

            case ERROR_VERSION_DEIFFERNT:
                //非常规固件
                errorMsg = getString(R.string.error_20031);
                break;

            case ERROR_CAMERA_VERSION_LOW:
                //相机固件版本过低，
                errorMsg = getString(R.string.error_20032);
                break;


            // Handled here even though its value lies in the admin range, which otherwise has no
            // cases.
            case ERROR_CAMERA_HAS_BEEN_UPDATED:
                errorMsg = getString(R.string.error_50060);
                break;

            // Resolves to error_70029, the watch-party invite limit message.
            case ERROR_CAMERA_WATCH_PARTY_LIMIT:
                errorMsg = getString(R.string.error_70029);
                break;

            case ERROR_NOT_SUPPORT_TYPE:
                errorMsg = getString(R.string.error_20033);
                break;

            case ERROR_NOT_FOUND_HD:
                errorMsg = getString(R.string.error_20034);
                break;

            case ERROR_HAS_HD_APPOINTMENT:
                errorMsg = getString(R.string.error_20035);
                break;

            case ERROR_APPOINTMENT_LIMIT:
                errorMsg = getString(R.string.error_20036);
                break;

            case ERROR_NOT_CANCEL_APPOINTMENT:
                errorMsg = getString(R.string.error_20037);
                break;

            case ERROR_CAMERA_PIC_LIMIT:
                errorMsg = getString(R.string.error_20038);
                break;

            case ERROR_NOT_CHANGE_DATA_PLAN:
                errorMsg = getString(R.string.error_20039);
                break;

            case ERROR_VIDEO_LIMIT:
                errorMsg = getString(R.string.error_20040);
                break;
            case ERROR_LABAL:
                errorMsg = getString(R.string.error_20041);
                break;



            //SIM
            case ERROR_SIM_CARD_DOES_NOT_EXIST:
                //Simcard不存在
                errorMsg = getString(R.string.error_30001);
                break;
            case ERROR_SIM_MSISDN_IS_EMPTY:
                //msisdn为空
                errorMsg =  "Error：" + errorCode;
                break;
            case ERROR_SIM_INTERFACE_CONNECT_FAIL:
                //接口请求失败
                errorMsg = "Error：" + errorCode;
                break;
            case ERROR_SIM_DEVICE_AND_SIM_NOT_BINDING:
                //SIM与设备未绑定
                errorMsg = getString(R.string.error_30004);

                break;
            case ERROR_SIM_SIMCARD_IS_ACTIVE:
                //SIM卡已结激活
                errorMsg = getString(R.string.error_30005);

                break;

            case ERROR_SIM_HAS_BEEN_REGISTERED:
                //该SIM卡已经注册
                errorMsg = getString(R.string.error_30006);
                break;
            case ERROR_SIM_HAS_BEEN_CANCELED:
                //该硬件账号已经被注销
                errorMsg = getString(R.string.error_30007);
                break;


            case ERROR_SIM_FIND_DATA_IS_EMPTY:
                //未获取到该卡使用的数据
                errorMsg = "Error：" + errorCode;
                break;
            case ERROR_SIM_PACKAGE_HAS_BEEN_ORDERED:
                //开通套餐失败，卡已开通套餐
                errorMsg = getString(R.string.error_30010);
                break;
            case ERROR_SIM_PACKAGE_NOT_HAS_BEEN_ORDERED:
                //开通套餐失败，卡未开通套餐
                errorMsg = "Error：" + errorCode;
                break;
            case ERROR_SIM_SIMCARD_NOT_ACTIVE:
                //SIM卡未激活
                errorMsg = getString(R.string.error_30012);
                break;

            case ERROR_SIM_ACTIVATE_IS_FAID:
                //SIM卡激活失败
                errorMsg = getString(R.string.error_30013);
                break;
            case ERROR_SIM_THIS_STATE_DOES_NOT_SUPPORT:
                //不支持该状态转换
                errorMsg = getString(R.string.error_30014);
                break;

            case ERROR_SIM_THE_PACKAGE_HAS_BEEN_CHANGED:
                //SIM卡开通的不支持更换套餐
                errorMsg =  getString(R.string.error_30015);
                break;

            case ERROR_SIM_MAVOCODATA_IS_EMPTY:
                //查询不到Mavocodata数据
                break;
            case ERROR_SIM_OR_DEVICE_DOES_NOT_EXIST:
                //SIM卡或设备不存在
               errorMsg =  getString(R.string.error_30017);
                break;
            case ERROR_SIM_BILL_LIST_IS_EMPTY:
                //Bill列表为空
                break;

            case ERROR_SIM_APP_TYPE_ERROR:
                //申请状态type错误
                errorMsg =  getString(R.string.error_30024);
                break;



            // Breaks without assigning, so 30019 returns an empty string.
            case ERROR_SIM_HAS_BEEN_DRAWN:
                //该月份已提现,提现失败
                break;

            case ERROR_SIM_NETWORK_NOT_OPEN:
                //未写入生效日期或者生效日期前，不允许开启"网络下载设置"。
                errorMsg = "Error：" + errorCode;
                break;
            // Sets "" explicitly, the same outcome as a case that only breaks.
            case ERROR_SIM_SIMCONSUMES_LIST_IS_EMPTY:
                //simcard消费情况列表为空
                errorMsg = "";
                break;

            case ERROR_SIM_TRAFFICPACKETS_LIST_IS_EMPTY:
                //流量包套餐列表为空
                errorMsg =  getString(R.string.error_30022);
                break;
            case ERROR_SIM_NOTSUSPEND :
                //simcard不可以停机，只有使用中才可以停机
                errorMsg =  "";
                break;
            case ERROR_SIM_SIMCARD_LIST_IS_EMPTY:
                //simcard套餐列表为空
                errorMsg =  "";
                break;


            case ERROR_SIM_WAS_BOUNED_BY_OTHERS:
                //该sim卡已被其他人绑定，无法绑定,遇到这种情况直接删除sim卡即可
                errorMsg =  getString(R.string.error_30032);
                break;

            case ERROR_SIM_NOT_SUPPORT:
                //因该分区暂不支持该sim卡该限制逻辑,请启用其他sim卡
                errorMsg =  getString(R.string.error_30037);
                break;



            //支付
            case ERROR_PAY_STRIPE_CARD_ERROR:
                //失败，出现catch错误
                errorMsg =  getString(R.string.error_40001);
                break;
            case ERROR_PAY_STRIPE_RATELIMIT_ERROR:
                //失败，请求过于频繁
                errorMsg =  "Error：" + errorCode;
                break;
            case ERROR_PAY_STRIPE_INVALIDREQUEST_ERROR:
                //失败，参数无效
                errorMsg =  "Error：" + errorCode;
                break;
            case ERROR_PAY_STRIPE_AUTHENTICATION_ERROR:
                //失败，身份验证的信息不正确
                errorMsg =  "Error：" + errorCode;
                break;
            case ERROR_PAY_STRIPE_APICONNECTION_ERROR:
                //失败，与Stripe的API通信时出现网络问题
                errorMsg =  "Error：" + errorCode;
                break;
            case ERROR_PAY_STRIPE_ERROR:
                //失败，出现意外错误-服务器网络问题
                errorMsg =  "Error：" + errorCode;
                break;
            case ERROR_PAY_RECHARGE_AMOUNT_IS_BIG:
                //充值金额有误
                errorMsg =  "Error：" + errorCode;
                break;

            case ERROR_PAY_RECHARGE_LIST_IS_EMPTY:
                //充值套餐为空
                errorMsg =  "Error：" + errorCode;
                break;


            // Duplicate-request code 7 returns an empty string.
            case ERROR_REPEAT_REQUEST:
                break;

            case ERROR_SIM_FLOW_OVER:
                //流量超过，需要添加流量包
                errorMsg =  getString(R.string.error_30034);
                break;

            case ERROR_SIM_HAS_UNBAND:
                //设备已经解绑
                errorMsg =  getString(R.string.error_30035);
                break;

            case ERROR_SHARE_CAMERA_NO_SUPPORT:
                errorMsg =  getString(R.string.error_70016);
                break;
            case ERROR_SHARE_CAMERA_NO_SELF_CAMERA:
                errorMsg =  getString(R.string.error_70017);
                break;
            case ERROR_SHARE_CAMERA_NO_SUPPORT_APP:
                errorMsg =  getString(R.string.error_70018);
                break;
            case ERROR_SHARE_CAMERA_QR_CODE:
                errorMsg =  getString(R.string.error_70019);
                break;
            case ERROR_SHARE_CAMERA_STOP_SHARE:
                errorMsg =  getString(R.string.error_70020);
                break;
            case ERROR_SHARE_CAMERA_REPEAT:
                errorMsg =  getString(R.string.error_70021);
                break;
            case ERROR_SHARE_CAMERA_SHARE_LIMIT:
                errorMsg =  getString(R.string.error_70022);
                break;
            case ERROR_SHARE_CAMERA_GROUP_NAME_EXIST:
                errorMsg =  getString(R.string.error_70023);
                break;
            case ERROR_SHARE_CAMERA_GROUP_LIMIT:
                errorMsg =  getString(R.string.error_70024);
                break;
            case ERROR_SHARE_CAMERA_NOT_INVITE_SELF:
                errorMsg =  getString(R.string.error_70025);
                break;
            case ERROR_SHARE_CAMERA_APPLY_AGAIN:
                errorMsg =  getString(R.string.error_70026);
                break;
            case ERROR_SHARE_CAMERA_INVITE_AGAIN:
                errorMsg =  getString(R.string.error_70027);
                break;
            case ERROR_SHARE_CAMERA_GROUP_NOT_EXIST:
                errorMsg =  getString(R.string.error_70028);
                break;

            case ERROR_IM_RETURN_ERROR:
                errorMsg =  "Error：" + errorCode;
                break;

            case ERROR_SETTLEMENT:
                errorMsg =  getString(R.string.error_30026);
                break;

            case ERROR_CAMERA_SOFTWARE_LATEST_VERSION:
                errorMsg =  getString(R.string.error_50046);
                break;

            // Fall-through group. All fifteen codes listed down to 800012 reach the single break
            // below, so each returns the initial empty string.
            case ERROR_NO_EAMIL:
            case ERROR_NO_OTHER_CG_CAMERA:
            case ERROR_INSUFFICIENT_USER_POINTS_OR_FREE_QUOTA:
            case ERROR_BAND_DING_OTHER_CG_CAMERA:
            case ERROR_DELETE_CG_DEVICE:
            case ERROR_DELETE_CG_DEVICE_BANGDING:
            case ERROR_QUARTZ_TIMER_WORKING:
            case ERROR_REPLACE_WU_YUAN_EMAIL:
            case ERROR_REPLACE_SEND_EMAIL:
            case ERROR_MODIFY_EMAIL_PASSWORD_OR_AUTHORIZATION_CODE:
            case ERROR_MODIFY_TIMER_TIME:
            case ERROR_DELETE_CG_DEVICE_CAMERA_IMAGE  :
            case ERROR_DELETE_OTHER_CAMERA_INFO       :
            case ERROR_DELETE_INTEGRAL_CONSUMPTION_DETAILS :
            // Last label of the group, which shares the empty-string result.
            case  ERROR_SAVE_INTEGRAL_CONSUMPTION_DETAILS: //错误提示关闭
                break;

            // The sales-group code maps to its numbered resource.
            case ERROR_SALES_GROUP_EXISTS:
                errorMsg =  getString(R.string.error_90001);
                break;

            // Catches every code without a case, including declared constants such as 50001 and
            // 60001. For example, 60001 produces "Error：60001".
            default://其他
                errorMsg =  "Error：" + errorCode;
                break;
        }


        // Returns the text chosen by the switch, or the initial empty string when the case
        // assigned nothing.
        return errorMsg;
    }
}
