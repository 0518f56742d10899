/*
 * Edits one camera setting, chosen by the launching intent's resouceId: a daily report time, a
 * time-lapse interval, a video length, a maximum shot count, or a toggle-only row such as
 * R.id.set_pir_switch or R.id.set_sd_cycle_on. onCreate reads the extras, and initView sets the
 * toggle and value text from them. Tapping the value opens a picker dialog whose listeners stage a
 * new value in fields; the confirm button copies that value into the text. The toggle listener
 * swaps the text between the original value and an off or default text. Save compares against the
 * original, sends the value or "off" through DeviceHttpService, and getbackresult closes the
 * screen with RESULT_OK on success.
 */
package com.jalvotec.systemtrailcamera.activity;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup.LayoutParams;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.customview.CommonLoaddingDialog;
import com.jalvotec.systemtrailcamera.customview.NumberPicker;
import com.jalvotec.systemtrailcamera.customview.NumberPicker.OnScrollListener;
import com.jalvotec.systemtrailcamera.http.DeviceHttpService;
import com.jalvotec.systemtrailcamera.http.HttpCallBack;
import com.jalvotec.systemtrailcamera.util.ErrorMsg;
import com.jalvotec.systemtrailcamera.util.RToString;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;
import com.jalvotec.systemtrailcamera.util.StringUtils;
import com.jalvotec.systemtrailcamera.util.ToastUtil;

import java.util.Calendar;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xutils.http.RequestParams;

/**
 * Acts as its own HTTP callback, value click handler, toggle listener and picker scroll listener,
 * so each of those callbacks dispatches on a view id or on resouceId.
 */
public class SystemCameraTimeDelayActivity extends BaseActivity implements HttpCallBack, OnClickListener, OnCheckedChangeListener, OnScrollListener {
	private DeviceHttpService deviceHttpService;
	private CommonLoaddingDialog commonLoaddingDialog;
	/**
	 * Device id passed as the first argument of every setDeviceConfig request.
	 */
	private int devId;
	/**
	 * settype and setTable are passed unchanged to the save request; settype also picks the tip
	 * text.
	 */
	private String settype;
	private String setTable;
	/**
	 * Toggle state from the "index" extra: 1 means checked and 0 unchecked, except on the PIR
	 * switch row where the meaning is reversed (see isCheck).
	 */
	private int currentValue;
	/**
	 * Original value text from the extras; save compares the shown text against it to detect no
	 * change.
	 */
	private String value;
	private String title;
	private final String TAG = "SystemCameraNightMode";
	private View viewTimeLapse;
	/**
	 * Staged by OnValueChangedListener2 and copied into the text only when the time-lapse dialog
	 * is confirmed.
	 */
	private String timeLapseNewValue;
	private View viewDelay;
	/**
	 * Staged by OnValueChangedListener1 for the video dialog's confirm button.
	 */
	private String videoDelayNewValue;
	/**
	 * Staged by OnValueChangedListener3 for the max count dialog's confirm button.
	 */
	private String maxNUmNewValue;
	private String timeLapseCurrentValue;
	private String videoDelayCurrentValue;
	/**
	 * Id of the settings row that opened this screen; every per-setting branch switches on it.
	 */
	private int resouceId;
	private TextView mTitle;
	private TextView mValue;
	private View rlToggleContain;
	private ToggleButton mToggleButton;
	private ToastUtil toastUtil;
	/**
	 * Daily report time parts, seeded from the clock by initTime and overwritten when the time
	 * dialog is confirmed.
	 */
	private int hourOfDay;
	private int minute;
	private int second;
	private Calendar calendar;
	/**
	 * Time-lapse picker state, shared by initViewTimeLapse and OnValueChangedListener2.
	 */
	private int hour2;
	private int minute2;
	private int second2;
	/**
	 * Video length picker state, shared by initView(View) and OnValueChangedListener1.
	 */
	private int hour1;
	private int minute1;
	private int second1;
	/**
	 * Per-setting copies of the last non-off value, filled by initCurrentData, by dialog confirms
	 * and by the toggle listener.
	 */
	private String dailyReportCurrentValue;
	private String workTimeStartCurrentValue;
	private String workTimeEndCurrentValue;
	private String maxNUmCurrentValue;
	/**
	 * Localized no-limit label, shown in place of a max shot count of 0 and mapped back to "0" on
	 * save.
	 */
	private String no_limit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setAbContentView(R.layout.activity_system_camera_delay_setting);
		no_limit = RToString.RChangeToString(mContext, R.string.no_limit);
		toastUtil = new ToastUtil(mContext);
		deviceHttpService = new DeviceHttpService(this, mContext);
		commonLoaddingDialog = new CommonLoaddingDialog(mContext);
		calendar = Calendar.getInstance();

		// The extras are read before the init calls because initTop and initView depend on title,
		// resouceId, value and settype.
		Bundle bundle = this.getIntent().getExtras();
		devId = bundle.getInt("id");
		resouceId = bundle.getInt("resouceId");
		currentValue = bundle.getInt("index");
		value = bundle.getString("value");
		title = bundle.getString("title");
		settype = bundle.getString("settype");
		this.setTable = bundle.getString("setTable");

		initTop();
		initTime();
		initView();
		initDailog();
	}

	private void initView() {
		mTitle = (TextView) findViewById(R.id.set_title); // title
		mValue = (TextView) findViewById(R.id.set_value); // 值
		mToggleButton = (ToggleButton) findViewById(R.id.set_toggle_button); // 开关
		rlToggleContain = findViewById(R.id.rl_toggle_contain);

		if (title != null) {
			mTitle.setText(title);
		}
		if (value != null) {
			mValue.setText(value);
		}

		// hideTextValue and isCheck run before the listeners are attached below, so the setChecked
		// calls in isCheck do not trigger onCheckedChanged or overwrite the value text.
		hideTextValue();
		isCheck();

		initCurrentData();

		mToggleButton.setOnCheckedChangeListener(this);
		mValue.setOnClickListener(this);

		// 增加提示文案
		TextView tvTip = (TextView) findViewById(R.id.tvTip);
		// Settings without a tip text hide the tip view entirely.
		String tip = StringUtils.getSettingTip(settype);
		if (TextUtils.isEmpty(tip)) {
			tvTip.setVisibility(View.GONE);
		} else {
			tvTip.setText(tip);
			tvTip.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Maps currentValue onto the toggle: on the PIR switch row 0 means checked, on other rows 1
	 * means checked, and any other value leaves the toggle in its layout state. The max count row
	 * has no toggle, so its container is hidden.
	 */
	private void isCheck() {

		if (resouceId == R.id.set_pir_switch) {
			if (currentValue == 1) {
				mToggleButton.setChecked(false);
			} else if (currentValue == 0) {
				mToggleButton.setChecked(true);
			}
		} else if (resouceId == R.id.set_max_num) {
			mToggleButton.setVisibility(View.GONE);
			rlToggleContain.setVisibility(View.GONE);
		} else {
			if (currentValue == 0) {
				mToggleButton.setChecked(false);
			} else if (currentValue == 1) {
				mToggleButton.setChecked(true);
			}
		}
	}

	/**
	 * The set_sd_cycle_on and set_pir_switch rows are toggle-only, so their value text is hidden.
	 */
	private void hideTextValue() {
		if (resouceId == R.id.set_sd_cycle_on || resouceId == R.id.set_pir_switch) {
			mValue.setVisibility(View.GONE);
		} else {
			mValue.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * Remembers the incoming value as the current value unless it is empty or the all-zero text
	 * that means off: for a video row "00:00:05" is kept but "00:00:00" is not. A max shot count
	 * of "0" is still remembered, but the text shows the no-limit label.
	 */
	private void initCurrentData() {

		switch (resouceId) {

		case R.id.set_daily_repport_delay:

			if (value != null && !"".equals(value) && !"00:00".equals(value)) {
				dailyReportCurrentValue = value;
			}
			break;
		case R.id.set_time_lapse_delay:

			if (value != null && !"".equals(value) && !"00:00:00".equals(value)) {
				timeLapseCurrentValue = value;
			}
			break;
		case R.id.set_video_delay:

			if (value != null && !"".equals(value) && !"00:00:00".equals(value)) {
				videoDelayCurrentValue = value;
			}
			break;
		case R.id.set_max_num:// 最大拍摄张数

			if (value != null && !"".equals(value)) {
				if ("0".equals(value)) {
					mValue.setText(no_limit);
				}
				maxNUmCurrentValue = value;
			}
			break;

		}

	}

	/**
	 * Puts a save action in the right side of the title bar; every save goes through
	 * setDeviceConfig.
	 */
	private void initTop() {
		TextView rightTxt = getTitleBar2().getTvTitleRight();
		getTitleBar2().setTitleText(title);
		rightTxt.setVisibility(View.VISIBLE);
		rightTxt.setText(R.string.public_save);
		rightTxt.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				setDeviceConfig();
			}
		});
	}

	/**
	 * These fields start at the current clock time; the daily report dialog itself starts from the
	 * shown text, not from these fields.
	 */
	private void initTime() {
		Calendar c = Calendar.getInstance();
		hourOfDay = c.get(Calendar.HOUR_OF_DAY);
		minute = c.get(Calendar.MINUTE);
		second = c.get(Calendar.SECOND);
	}

	/**
	 * Shows either a no-change toast or sends one save request. The max count row compares value
	 * with maxNUmCurrentValue and sends "0" for the no-limit label. A toggle row counts as
	 * unchanged only when the text equals value and currentValue is 1 (checked) or 0 (unchecked).
	 * A checked row sends the text without colons, e.g. "00:00:05" becomes "000005"; an unchecked
	 * row sends "off". getbackresult hides the loading dialog shown here.
	 */
	private void setDeviceConfig() {
		if (resouceId == R.id.set_max_num) {
			if (value.equals(maxNUmCurrentValue)) {
				toastUtil.showToast(mContext, R.string.value_no_change);
			} else if (no_limit.equals(mValue.getText().toString())) {
				commonLoaddingDialog.showDailog();
				deviceHttpService.setDeviceConfig(devId, settype, "0", setTable);
			} else {
				commonLoaddingDialog.showDailog();
				deviceHttpService.setDeviceConfig(devId, settype, mValue.getText().toString(), setTable);
			}
		} else {
			if (mToggleButton.isChecked()) {
				if (value.equals(mValue.getText().toString()) && this.currentValue == 1) {
					toastUtil.showToast(mContext, R.string.value_no_change);
				} else {
					commonLoaddingDialog.showDailog();
					deviceHttpService.setDeviceConfig(devId, settype, mValue.getText().toString().replaceAll(":", ""), setTable);
				}
			} else {
				if (value.equals(mValue.getText().toString()) && this.currentValue == 0) {
					toastUtil.showToast(mContext, R.string.value_no_change);
				} else {
					commonLoaddingDialog.showDailog();
					deviceHttpService.setDeviceConfig(devId, settype, "off", setTable);
				}
			}
		}
	}

	/**
	 * Builds a request with the device id as uid, the row id as id, settype, and the value as
	 * setvalue, all as query string parameters.
	 */
	private RequestParams initParam(String url, int deviceId, int resouceId, String settype, String value) {
		RequestParams params = new RequestParams(url);
		params.addQueryStringParameter("uid", String.valueOf(deviceId));
		params.addQueryStringParameter("id", String.valueOf(resouceId));
		params.addQueryStringParameter("settype", settype);
		params.addQueryStringParameter("setvalue", value);
		return params;
	}

	/**
	 * Handles only responses for the setDeviceConfig path. statecode 0 means a body arrived: a
	 * "statu" of "0" closes the screen with RESULT_OK, and any other status shows the ErrorMsg
	 * text for errCode and msg when that text is non-empty. Any other statecode shows the timeout
	 * toast.
	 */
	@Override
	public void getbackresult(int statecode, String info, String method) {
		if ("DeviceConsumer/device/setDeviceConfig".equals(method)) {
			commonLoaddingDialog.hideDailog();
			if (statecode == 0) {
				try {
					JSONObject mJson = new JSONObject(info);
					if ("0".equals(mJson.getString("statu"))) {
						setResult(RESULT_OK);
						finish();
					} else {
						int errcode = mJson.getInt("errCode");
						String mesg = mJson.getString("msg");
						String error = ErrorMsg.getErrorMsg(errcode, mesg);
						if (error != null && !"".equals(error)) {
							toastUtil.showToast(mContext, error);
						}
					}
				} catch (Exception e) {
					// A body that is not JSON or lacks these fields is only logged; the screen
					// stays open and the loading dialog is already hidden.
					e.printStackTrace();
				}
			} else {
				toastUtil.showToast(mContext, R.string.public_requesttimeout);
			}
		}
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onClick(View v) {
		// Only the value text opens a picker; the toggle has its own listener.
		if (v.getId() == R.id.set_value) {
			onTextClick();
		}
	}

	/**
	 * Opens the editor for resouceId. The three time rows do nothing while the toggle is off, so
	 * an off setting cannot be edited; the max count row has no toggle and always opens.
	 */
	private void onTextClick() {
		switch (resouceId) {
		case R.id.set_daily_repport_delay: // 每日报告
			if (!mToggleButton.isChecked()) {
				return;
			}
			Builder dialogBuilder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
			View view = getLayoutInflater().inflate(R.layout.time_dialog, null); // 获取对话框布局
		final TimePicker timePicker = (TimePicker) view.findViewById(R.id.time_picker); // 获取时间选择器

			// Splits the shown "HH:mm" text, e.g. "07:30" becomes hour 7 and minute 30. A part
			// that is missing, empty or fails isInteger starts the picker at 0.
			String time = mValue.getText().toString();
			String[] split = time.split(":");
			if (!TextUtils.isEmpty(split[0]) && isInteger(split[0])) {
				timePicker.setCurrentHour(Integer.parseInt(split[0]));
			} else {
				timePicker.setCurrentHour(0);
			}
			if (split.length > 1 && !TextUtils.isEmpty(split[1]) && isInteger(split[1])) {
				timePicker.setCurrentMinute(Integer.parseInt(split[1]));
			} else {
				timePicker.setCurrentMinute(0);
			}
			calendar.setTimeInMillis(System.currentTimeMillis());
			timePicker.setIs24HourView(true);
			dialogBuilder.setView(view);
			dialogBuilder.setPositiveButton(R.string.public_confirm, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					hourOfDay = timePicker.getCurrentHour();
					minute = timePicker.getCurrentMinute();
					// Pads each part to two digits, e.g. hour 7 and minute 5 become "07:05", and
					// stores the result as the daily report's current value.
					mValue.setText(new StringBuilder().append(hourOfDay < 10 ? "0" + hourOfDay : hourOfDay).append(":").append(minute < 10 ? "0" + minute : minute));
					dailyReportCurrentValue = mValue.getText().toString();
					dialog.cancel();
				}
			});
			dialogBuilder.setNegativeButton(R.string.public_cancel, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					dialog.cancel();
				}
			});


			Dialog dailog = dialogBuilder.create();
			dailog.show();
			try {
				Window dialogWindow = dailog.getWindow();
				// Widens the dialog to 90% of Width; a failure here is only logged and the dialog
				// keeps its default size.
				dialogWindow.setLayout((int) (Width * 0.9), LayoutParams.WRAP_CONTENT);
			} catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.set_time_lapse_delay: // 延时摄影
			if (!mToggleButton.isChecked()) {
				return;
			}

			Builder builder = new Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
		    // Kept in a field because OnValueChangedListener2 looks up the seconds picker in it.
		    viewTimeLapse = LayoutInflater.from(mContext).inflate(R.layout.activity_camera_setting_timepicker_dialog, null);

			// 初始化当前值
			initViewTimeLapse(viewTimeLapse);

			builder.setView(viewTimeLapse);
			builder.setPositiveButton(R.string.public_confirm, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					// Until a picker has settled on a value, timeLapseNewValue stays empty and
					// confirming keeps the current text.
					if(timeLapseNewValue != null && !"".equals(timeLapseNewValue)){
						mValue.setText(timeLapseNewValue);
						timeLapseCurrentValue = mValue.getText().toString();
					}

				}
			});
			builder.setNegativeButton(R.string.public_cancel, null);

			AlertDialog dialog = builder.show();
			if (dialog != null) {
				try {
					int screenWidth = ScreenUtil.getScreenWidth(mContext);
					// BUTTON1 to BUTTON3 are the positive, negative and neutral buttons. Any
					// exception in this block skips the remaining steps, including the square
					// layout of 90% of the screen width.
					dialog.getButton(AlertDialog.BUTTON1).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					dialog.getButton(AlertDialog.BUTTON2).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					dialog.getButton(AlertDialog.BUTTON3).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					Window dialogWindow = dialog.getWindow();
					dialogWindow.setLayout((int) (screenWidth * 0.9), (int) (screenWidth * 0.9));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;

		case R.id.set_video_delay: // 视频时长
			if (!mToggleButton.isChecked()) {
				return;
			}
			Builder builder2 = new Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
		    // Kept in a field because OnValueChangedListener1 looks up the seconds picker in it.
		    viewDelay = LayoutInflater.from(mContext).inflate(R.layout.activity_camera_setting_timepicker_dialog, null);

			// 初始化当前值
			initView(viewDelay);

			builder2.setView(viewDelay);
			builder2.setPositiveButton(R.string.public_confirm, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {
					
					if(videoDelayNewValue != null && !"".equals(videoDelayNewValue)){
						mValue.setText(videoDelayNewValue);
						videoDelayCurrentValue = mValue.getText().toString();
					}
				}
			});
			builder2.setNegativeButton(R.string.public_cancel, null);

			AlertDialog dialog2 = builder2.show();
			if (dialog2 != null) {
				try {
					int screenWidth = ScreenUtil.getScreenWidth(mContext);
					// Same button sizing and square layout as the time-lapse dialog.
					dialog2.getButton(AlertDialog.BUTTON1).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					dialog2.getButton(AlertDialog.BUTTON2).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					dialog2.getButton(AlertDialog.BUTTON3).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					Window dialogWindow = dialog2.getWindow();
					dialogWindow.setLayout((int) (screenWidth * 0.9), (int) (screenWidth * 0.9));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			break;

		case R.id.set_max_num:

			Builder builder3 = new Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
			View view2 = LayoutInflater.from(mContext).inflate(R.layout.activity_camera_setting_maxnum_dialog, null);
			initMaxNum(view2);

			builder3.setView(view2);
			builder3.setPositiveButton(R.string.public_confirm, new DialogInterface.OnClickListener() {
				@Override
				public void onClick(DialogInterface dialog, int which) {

					// maxNUmNewValue holds either the label or a number, so the text can become
					// the no-limit label; setDeviceConfig maps that back to "0".
					if (maxNUmNewValue != null && !"".equals(maxNUmNewValue)) {
						mValue.setText(maxNUmNewValue);
						maxNUmCurrentValue = mValue.getText().toString();
					}
				}
			});
			builder3.setNegativeButton(R.string.public_cancel, null);

			AlertDialog dialog3 = builder3.show();
			if (dialog3 != null) {
				try {
					int screenWidth = ScreenUtil.getScreenWidth(mContext);
					dialog3.getButton(AlertDialog.BUTTON1).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					dialog3.getButton(AlertDialog.BUTTON2).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					dialog3.getButton(AlertDialog.BUTTON3).setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
					Window dialogWindow = dialog3.getWindow();
					dialogWindow.setLayout((int) (screenWidth * 0.9), (int) (screenWidth * 0.9));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}

			break;

		default:
			break;
		}
	}

	/**
	 * Index 0 shows the no-limit label and indexes 1 to 99 show their own number, so the picker
	 * index equals the shot count. The shown text must be the label or a whole number from 0 to 99
	 * for the parse and setValue below; e.g. "25" selects index 25.
	 */
	private void initMaxNum(View view2) {
		NumberPicker numberPicker5 = (NumberPicker) view2.findViewById(R.id.numberPicker);
		String[] maxNums = new String[100];
		maxNums[0] = no_limit;
		for (int i = 1; i < maxNums.length; i++) {
			maxNums[i] = "" + i;
		}
		String currNuM = mValue.getText().toString();
		int indexCurr = no_limit.equals(currNuM) ? 0 : Integer.parseInt(currNuM);
		numberPicker5.setDisplayedValues(maxNums);
		numberPicker5.setMaxValue(99);
		numberPicker5.setMinValue(0);
		numberPicker5.setValue(indexCurr);
		numberPicker5.setFocusable(true);
		numberPicker5.setFocusableInTouchMode(true);
		numberPicker5.setOnValueChangedListener(new OnValueChangedListener3());
	}
	/**
	 * Set by onScrollStateChange while a picker is moving; the value listeners record a new value
	 * only while it is false.
	 */
	private boolean isScoll = false;

	// 时间间隔
	private void initViewTimeLapse(View timeLapse) {

		// Starts the pickers from the shown "HH:mm:ss" text. If any of the three parts is missing
		// or not a number, all three fall back to 0 rather than keeping the parts that parsed.
		String time = mValue.getText().toString();
		String[] times = time.split(":"); // 00:00:05

		try {
			hour2 = Integer.parseInt(times[0]);
			minute2 = Integer.parseInt(times[1]);
			second2 = Integer.parseInt(times[2]);
		} catch (Exception e) {
			e.printStackTrace();
			hour2 = 0;
			minute2 = 0;
			second2 = 0;
		}

		// The ranges 0 to 23 and 0 to 59 cap the interval at 23:59:59.
		NumberPicker numberPicker1 = (NumberPicker) timeLapse.findViewById(R.id.numberPicker1);
		numberPicker1.setMaxValue(23);
		numberPicker1.setMinValue(0);
		numberPicker1.setValue(hour2);
		numberPicker1.setFocusable(true);
		numberPicker1.setFocusableInTouchMode(true);

		NumberPicker numberPicker2 = (NumberPicker) timeLapse.findViewById(R.id.numberPicker2);
		numberPicker2.setMaxValue(59);
		numberPicker2.setMinValue(0);
		numberPicker2.setValue(minute2);
		numberPicker2.setFocusable(true);
		numberPicker2.setFocusableInTouchMode(true);

		NumberPicker numberPicker3 = (NumberPicker) timeLapse.findViewById(R.id.numberPicker3);
		numberPicker3.setMaxValue(59);
		numberPicker3.setMinValue(0);
		numberPicker3.setValue(second2);
		numberPicker3.setFocusable(true);
		numberPicker3.setFocusableInTouchMode(true);

		// All three pickers share one listener class, which reads hour2, minute2 and second2 to
		// enforce the 5 second minimum.
		numberPicker1.setOnValueChangedListener(new OnValueChangedListener2());
		numberPicker2.setOnValueChangedListener(new OnValueChangedListener2());
		numberPicker3.setOnValueChangedListener(new OnValueChangedListener2());

	}

	// 视频时长
	private void initView(View view_delay) {

		// Same parsing and fallback as initViewTimeLapse, but for the video fields hour1, minute1
		// and second1 and with OnValueChangedListener1.
		String time = mValue.getText().toString();
		String[] times = time.split(":"); // 00:00:05

		try {
			hour1 = Integer.parseInt(times[0]);
			minute1 = Integer.parseInt(times[1]);
			second1 = Integer.parseInt(times[2]);
		} catch (Exception e) {
			e.printStackTrace();
			hour1 = 0;
			minute1 = 0;
			second1 = 0;
		}

		NumberPicker numberPicker1 = (NumberPicker) view_delay.findViewById(R.id.numberPicker1);
		numberPicker1.setMaxValue(23);
		numberPicker1.setMinValue(0);
		numberPicker1.setValue(hour1);
		numberPicker1.setFocusable(true);
		numberPicker1.setFocusableInTouchMode(true);

		NumberPicker numberPicker2 = (NumberPicker) view_delay.findViewById(R.id.numberPicker2);
		numberPicker2.setMaxValue(59);
		numberPicker2.setMinValue(0);
		numberPicker2.setValue(minute1);
		numberPicker2.setFocusable(true);
		numberPicker2.setFocusableInTouchMode(true);

		NumberPicker numberPicker3 = (NumberPicker) view_delay.findViewById(R.id.numberPicker3);
		numberPicker3.setMaxValue(59);
		numberPicker3.setMinValue(0);
		numberPicker3.setValue(second1);
		numberPicker3.setFocusable(true);
		numberPicker3.setFocusableInTouchMode(true);

		numberPicker1.setOnValueChangedListener(new OnValueChangedListener1());
		numberPicker2.setOnValueChangedListener(new OnValueChangedListener1());
		numberPicker3.setOnValueChangedListener(new OnValueChangedListener1());

	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecket) {
		if (buttonView.getId() == R.id.set_toggle_button) {
			switch (resouceId) {

			case R.id.set_daily_repport_delay: // 每日报告设置

				// Turning the toggle on restores the original value; turning it off shows "00:00",
				// though setDeviceConfig sends "off" for any unchecked row.
				if (isChecket) {
					if (value != null && !"".equals(value)) {
						mValue.setText(value);
						dailyReportCurrentValue = value;
					}
				} else {
					mValue.setText("00:00");
				}
				break;

			case R.id.set_video_delay: // 视频时长

				// An original value of "00:00:00" counts as off, so switching on shows the 5
				// second default instead.
				if (isChecket) {
					if (value != null && !"".equals(value) && !"00:00:00".equals(value)) {
						mValue.setText(value);
						videoDelayCurrentValue = value;
					} else {
						mValue.setText("00:00:05");
					}
				} else {
					mValue.setText("00:00:00");
				}
				break;

			case R.id.set_time_lapse_delay: // 延时摄影

				// The text finally shown is the original value when it is set and not all zero,
				// otherwise "00:00:05".
				if (isChecket) {
					if (timeLapseCurrentValue != null && !"".equals(timeLapseCurrentValue)) {
						mValue.setText(timeLapseCurrentValue);
					} else {
						mValue.setText("00:00:05");
					}
					if (value != null && !"".equals(value) && !"00:00:00".equals(value)) {
						mValue.setText(value);
						timeLapseCurrentValue = value;
					} else {
						mValue.setText("00:00:05");
					}
				} else {
					mValue.setText("00:00:00");
				}
				break;

			case R.id.set_max_num: // 最大拍摄

				// Turning the toggle on restores a remembered nonzero count, otherwise the
				// no-limit label; turning it off always shows the label.
				if (isChecket) { // on
					if (maxNUmCurrentValue != null && !"".equals(maxNUmCurrentValue) && !"0".equals(maxNUmCurrentValue)) {
						mValue.setText(maxNUmCurrentValue);
					} else {
						mValue.setText(no_limit);
					}
				} else { // off
					mValue.setText(no_limit);
				}
				break;

			default:
				break;
			}
		}
	}

	@Override
	public void onScrollStateChange(NumberPicker view, int scrollState) {

		// 0 is idle; 1 and 2 mean the picker is still scrolling
		switch (scrollState) {
		case 2:
			isScoll = true;
			break;
		case 0:
			isScoll = false;
			break;
		case 1:
			isScoll = true;
			break;

		default:
		}

	}

	/**
	 * Keeps the time-lapse interval at 5 seconds or more. When hours and minutes both become 0
	 * with fewer than 6 seconds, the seconds jump to 5, and a seconds choice under 5 at 0:0 snaps
	 * back to 5. E.g. 00:01:02 with the minutes scrolled to 0 becomes 00:00:05.
	 */
	class OnValueChangedListener2 implements NumberPicker.OnValueChangeListener {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

			if (picker.getId() == R.id.numberPicker1) { // 小时
				Log.e(TAG, "numberPicker1  newVal:" + newVal);
				hour2 = newVal;
				if (minute2 == 0 && hour2 == 0 && second2 < 6) {
					NumberPicker numberPicker3 = (NumberPicker) viewTimeLapse.findViewById(R.id.numberPicker3);
					numberPicker3.setValue(5);
					second2 = 5;
				}
			}

			if (picker.getId() == R.id.numberPicker2) { // 分
				Log.e(TAG, "numberPicker2  newVal:" + newVal);

				minute2 = newVal;

				if (minute2 == 0 && hour2 == 0 && second2 < 6) {
					NumberPicker numberPicker3 = (NumberPicker) viewTimeLapse.findViewById(R.id.numberPicker3);
					numberPicker3.setValue(5);
					second2 = 5;
				}
			}

			if (picker.getId() == R.id.numberPicker3) { // 秒
				Log.e(TAG, "numberPicker3  newVal:" + newVal);

				if (minute2 == 0 && hour2 == 0 && newVal < 5) {
					picker.setValue(5);
					second2 = 5;
				} else {
					second2 = newVal;
				}
			}

			// Only a settled change is formatted, zero-padded as "HH:mm:ss"; e.g. 0 h, 2 min and
			// 30 s give "00:02:30".
			if (!isScoll) {
				if (second2 == 0 && minute2 == 0 && hour2 == 0 && second2 == 0) {
					NumberPicker numberPicker3 = (NumberPicker) viewTimeLapse.findViewById(R.id.numberPicker3);
					numberPicker3.setValue(5);
					second2 = 5;
				}
				timeLapseNewValue = new StringBuilder().append(hour2 < 10 ? "0" + hour2 : hour2).append(":").append(minute2 < 10 ? "0" + minute2 : minute2).append(":").append(second2 < 10 ? "0" + second2 : second2).toString();
			}

		}

	}

	/**
	 * Same rules for the video length, using hour1, minute1, second1 and the viewDelay pickers;
	 * here the hour and minute checks use fewer than 5 seconds.
	 */
	class OnValueChangedListener1 implements NumberPicker.OnValueChangeListener {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

			if (picker.getId() == R.id.numberPicker1) { // 小时
				Log.e(TAG, "numberPicker1  newVal:" + newVal);
				hour1 = newVal;
				if (minute1 == 0 && hour1 == 0 && second1 < 5) {
					NumberPicker numberPicker3 = (NumberPicker) viewDelay.findViewById(R.id.numberPicker3);
					numberPicker3.setValue(5);
					second1 = 5;
				}
			}

			if (picker.getId() == R.id.numberPicker2) { // 分
				Log.e(TAG, "numberPicker2  newVal:" + newVal);

				minute1 = newVal;

				if (minute1 == 0 && hour1 == 0 && second1 < 5) {
					NumberPicker numberPicker3 = (NumberPicker) viewDelay.findViewById(R.id.numberPicker3);
					numberPicker3.setValue(5);
					second1 = 5;
				}
			}

			if (picker.getId() == R.id.numberPicker3) { // 秒
				Log.e(TAG, "numberPicker3  newVal:" + newVal);

				if (minute1 == 0 && hour1 == 0 && newVal < 5) {
					picker.setValue(5);
					second1 = 5;
				} else {
					second1 = newVal;
				}
			}

			if (!isScoll) {
				if (second1 == 0 && minute1 == 0 && hour1 == 0 && second1 == 0) {
					NumberPicker numberPicker3 = (NumberPicker) viewDelay.findViewById(R.id.numberPicker3);
					numberPicker3.setValue(5);
					second1 = 5;
				}
				videoDelayNewValue = new StringBuilder().append(hour1 < 10 ? "0" + hour1 : hour1).append(":").append(minute1 < 10 ? "0" + minute1 : minute1).append(":").append(second1 < 10 ? "0" + second1 : second1).toString();
			}

		}

	}

	private AlertDialog dialog;

	/**
	 * Builds the non-cancelable send dialog once; the dialog == null check stops later calls from
	 * rebuilding it, and its close button dismisses it.
	 */
	private void initDailog(){

		if(dialog == null){
			AlertDialog.Builder builder = new AlertDialog.Builder(mContext, AlertDialog.THEME_HOLO_LIGHT);
			builder.setCancelable(false);

			final View sendView = mInflater.inflate(R.layout.fragment_camera_location_setting_send, null);
			builder.setView(sendView);
			builder.setNegativeButton(R.string.public_close, (dialog1, which) ->{
				if (dialog1 != null) {
					dialog1.dismiss();
				}
			});
			dialog = builder.create();
		}
	}
	
	/**
	 * Matches an optional sign followed by digits: "07" and "-3" match, while "7a" and "1.5" do
	 * not. The daily report dialog uses it to guard Integer.parseInt.
	 */
	public boolean isInteger(String input) {  
	    Matcher mer = Pattern.compile("^[-\\+]?[\\d]*$").matcher(input);  
	    return mer.matches();  
	}  

	/**
	 * Maps picker index 0 to the no-limit label and any other index to its number text, e.g. index
	 * 12 gives "12"; like the time listeners, it ignores changes while a picker is scrolling.
	 */
	class OnValueChangedListener3 implements NumberPicker.OnValueChangeListener {

		@Override
		public void onValueChange(NumberPicker picker, int oldVal, int newVal) {

			if (!isScoll) {
				if (newVal == 0) {
					maxNUmNewValue = no_limit;
				} else {
					maxNUmNewValue = "" + newVal;
				}
			}

		}

	}

}
