/*
 * Holds one camera capture record (photo or video) as plain fields and turns those fields into
 * display decisions: which URL, name, size and time to show, whether HD actions or selection are
 * allowed, and which badge icon an ImageView shows. Most predicates read the same small set of
 * codes (isvideo, fileType, high_flag, hdImgFlag, videoFlag, permid and deviceTypeId), so changing
 * what one code means affects several methods at once. typeIcon depends on the order of its steps.
 * It first makes a base choice by isvideo and fileType, and then device-specific blocks overwrite
 * that choice. The nested ImgTag holds tags that are compared by name alone.
 */
package com.jalvotec.systemtrailcamera.entity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.jalvotec.systemtrailcamera.R;
import com.jalvotec.systemtrailcamera.mvvm.data.model.bean.MultiSelectEntity;
import com.jalvotec.systemtrailcamera.util.ImageCatchUtil;
import com.jalvotec.systemtrailcamera.util.ScreenUtil;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class UserDeviceImage implements Serializable {
    private String xvalue;
    private String yvalue;
    private int id;       //id
    private int booked_flag; //是否预约高清图
    private String booked_time;  //预约时间
    private String buy_high_time;   //支付时间
    private int buy_hightpic;       //是否支付
    private String ctime;           //拍照时间
    private int did;             //设备id
    private String filename;     //文件名称
    private int high_flag;       //是否有高清图片
    private int hight_picsize;   //高清图片大小
    private String hightpic_name; //高清图片名称
    private int low_picsize;    //低清图片大小
    private String upload_high_time;  //上传高清图时间
    private String url;               //图片地址
    private int isvideo;              // 1本地视频  2采集视频
    private String hdUrl;             //高清图 原图地址
    /**
     * A boxed Long, so it can be null; getFormatTime reads it as epoch milliseconds.
     */
    private Long ctimeStamp;
    private int expireDays;
    /**
     * A permid of exactly 2 is required by isCanHd, and a permid of 1 makes isCanSelect false.
     */
    private int permid;
    private int hdImgFlag;          //高清图片加载状态  1 生成中 3 生成失败
    private int videoFlag;          //高清视频加载状态  1 生成中 3 生成失败
    /**
     * Read together with isvideo: the same fileType value can pick different badges in typeIcon's
     * video and photo tables, and a value of 5 always makes isCanSelect false.
     */
    private int fileType;

    private List<ImgTag> imgTags;

    private String deviceName;

    private int isRight;// 鉴定是否正确

    public int dayNight = 0;
    private int deviceTypeId;

    private int scoreNum;

    private String dserial;

    private String accuracy;//准确率

    private String aniIcon;
    private String aniName;

    public String showTags;


    public String getAniName() {
        return aniName;
    }

    public void setAniName(String aniName) {
        this.aniName = aniName;
    }

    public String getAniIcon() {
        return aniIcon;
    }

    public void setAniIcon(String aniIcon) {
        this.aniIcon = aniIcon;
    }

    public String getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(String accuracy) {
        this.accuracy = accuracy;
    }

    public String getDserial() {
        return dserial;
    }

    public void setDserial(String dserial) {
        this.dserial = dserial;
    }

    public int getScoreNum() {
        return scoreNum;
    }

    public int getPermid() {
        return permid;
    }

    public void setPermid(int permid) {
        this.permid = permid;
    }

    public void setScoreNum(int scoreNum) {
        this.scoreNum = scoreNum;
    }

    public int getIsRight() {
        return isRight;
    }

    public void setIsRight(int isRight) {
        this.isRight = isRight;
    }

    public Long getCtimeStamp() {
        return ctimeStamp;
    }

    public void setCtimeStamp(Long ctimeStamp) {
        this.ctimeStamp = ctimeStamp;
    }

    public int getFileType() {
        return fileType;
    }

    public void setFileType(int fileType) {
        this.fileType = fileType;
    }


    public List<ImgTag> getImgTags() {
        return imgTags;
    }

    public void setImgTags(List<ImgTag> imgTags) {
        this.imgTags = imgTags;
    }

    public int getExpireDays() {
        return expireDays;
    }

    public void setExpireDays(int expireDays) {
        this.expireDays = expireDays;
    }

    public String getHdUrl() {
        return hdUrl;
    }

    public void setHdUrl(String hdUrl) {
        this.hdUrl = hdUrl;
    }

    public String getXvalue() {
        return xvalue;
    }

    public void setXvalue(String xvalue) {
        this.xvalue = xvalue;
    }

    public String getYvalue() {
        return yvalue;
    }

    public void setYvalue(String yvalue) {
        this.yvalue = yvalue;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getBooked_flag() {
        return booked_flag;
    }

    public void setBooked_flag(int booked_flag) {
        this.booked_flag = booked_flag;
    }

    public String getBooked_time() {
        return booked_time;
    }

    public void setBooked_time(String booked_time) {
        this.booked_time = booked_time;
    }

    public String getBuy_high_time() {
        return buy_high_time;
    }

    public void setBuy_high_time(String buy_high_time) {
        this.buy_high_time = buy_high_time;
    }

    public int getBuy_hightpic() {
        return buy_hightpic;
    }

    public void setBuy_hightpic(int buy_hightpic) {
        this.buy_hightpic = buy_hightpic;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public int getDid() {
        return did;
    }

    public void setDid(int did) {
        this.did = did;
    }

    public String getFilename() {
        return filename;
    }

    public void setFilename(String filename) {
        this.filename = filename;
    }

    public int getHigh_flag() {
        return high_flag;
    }

    public void setHigh_flag(int high_flag) {
        this.high_flag = high_flag;
    }

    public int getHight_picsize() {
        return hight_picsize;
    }

    public int getVideoFlag() {
        return videoFlag;
    }

    public void setVideoFlag(int videoFlag) {
        this.videoFlag = videoFlag;
    }

    public void setHight_picsize(int hight_picsize) {
        this.hight_picsize = hight_picsize;
    }

    public String getHightpic_name() {
        return hightpic_name;
    }

    public void setHightpic_name(String hightpic_name) {
        this.hightpic_name = hightpic_name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIsvideo() {
        return isvideo;
    }

    public void setIsvideo(int isvideo) {
        this.isvideo = isvideo;
    }

    public int getLow_picsize() {
        return low_picsize;
    }

    public void setLow_picsize(int low_picsize) {
        this.low_picsize = low_picsize;
    }

    public String getUpload_high_time() {
        return upload_high_time;
    }

    public void setUpload_high_time(String upload_high_time) {
        this.upload_high_time = upload_high_time;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public int getHdImgFlag() {
        return hdImgFlag;
    }

    public void setHdImgFlag(int hdImgFlag) {
        this.hdImgFlag = hdImgFlag;
    }

    public int getDeviceTypeId() {
        return deviceTypeId;
    }

    public void setDeviceTypeId(int deviceTypeId) {
        this.deviceTypeId = deviceTypeId;
    }

    /**
     * True only for isvideo codes 1 and 2. isHdResource and typeIcon treat any positive isvideo as
     * video, so a code such as 3 counts as video there but gets no video icon here.
     */
    public boolean isShowVideoIcon() {
        return getIsvideo() == 1 || getIsvideo() == 2;
    }

    /**
     * All three conditions must hold: the caller's free-HD switch, permid exactly 2, and a device
     * type outside 26, 66 and 70. For example, permid 2 with deviceTypeId 66 returns false even
     * when isFreeHd is true.
     */
    public boolean isCanHd(boolean isFreeHd) {
        return isFreeHd && permid == 2 && !isNotSupportHdDevice();
    }

    /**
     * The same three device type codes are repeated literally in typeIcon, where they force the
     * 10s video badge or hide the badge, so the two lists must be kept in step.
     */
    public boolean isNotSupportHdDevice() {
        return getDeviceTypeId() == 26 || getDeviceTypeId() == 66 || getDeviceTypeId() == 70;
    }

    /**
     * A record is selectable only when the caller's flag is on and nothing is pending or blocking.
     * That means no HD badge, neither the HD image nor the video in state 1 (generating) or 3
     * (failed), a fileType other than 5 and a permid other than 1. For example, a photo with
     * high_flag 1 is rejected because it already shows the HD badge.
     */
    public boolean isCanSelect(boolean isFreeHd) {
        return isFreeHd
                && !isShowHdIcon()
                && hdImgFlag != 1
                && hdImgFlag != 3
                && videoFlag != 1
                && videoFlag != 3
                && fileType != 5
                && permid != 1;
    }

    // 是否支持高清显示
    public boolean isHdResource() {
        // Videos (any positive isvideo) count as HD when isvideo is 2 or fileType is 4, 6 or 14,
        // and photos count when high_flag is 1 or fileType is 1. For example, isvideo 1 with
        // fileType 5 returns false.
        if (isvideo > 0) {
            return isvideo == 2 || fileType == 4 || fileType == 6 || fileType == 14;
        } else {
            return getHigh_flag() == 1 || fileType == 1;
        }
    }

    // 是否显示高清标志
    public boolean isShowHdIcon() {
        // Uses the narrower video test of isShowVideoIcon (codes 1 and 2) rather than isvideo > 0.
        return getHigh_flag() == 1 && getIsvideo() != 1 && getIsvideo() != 2;
    }

    public String getFormatTime() {
        try {
            // A new formatter is built on each call, and the pattern keeps only the time of day in
            // the default time zone, so the date part is dropped.
            SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss");
            // If ctimeStamp is null, unboxing it here throws; the catch prints the stack trace and
            // the method returns an empty string.
            Date date = new Date(getCtimeStamp());
            return formatter.format(date);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    public static void loadCameraImage(ImageView imageView, String url) {
        // A null or empty URL skips Glide and sets the default drawable directly. Otherwise the
        // same drawable serves as the placeholder while loading and as the error image.
        if (!TextUtils.isEmpty(url)) {
            // CenterCrop runs before RoundedCorners, so the 7 dp radius, converted to pixels by
            // ScreenUtil, is applied to the cropped bounds.
            Glide.with(imageView.getContext()).load(url)
                    .placeholder(R.drawable.img_defult)
                    .error(R.drawable.img_defult)
                    .transform(new CenterCrop(), new RoundedCorners(ScreenUtil.dip2px(7.0F)))
                    .into(imageView);
        } else {
            imageView.setImageResource(R.drawable.img_defult);
        }
    }

    public static void appointmentVideoType(TextView tvIcon, UserDeviceImage userDeviceImage) {
        switch (userDeviceImage.fileType) {
            case 3:
                tvIcon.setText("");
                break;
            case 5:
                tvIcon.setText("");
                break;
            default:
                tvIcon.setText("");
                break;
        }
    }


    public static void typeIcon(ImageView imageView, UserDeviceImage userDeviceImage) {

        // Visibility is reset first because branches below may set it to GONE; without this, a
        // view hidden by an earlier call would stay hidden.
        imageView.setVisibility(View.VISIBLE);
        Timber.d("UserDeviceImage typeIcon  fileName == " + userDeviceImage.getDisplayName() + ",isvideo = " + userDeviceImage.isvideo + "，fileType == " + userDeviceImage.fileType + "，videoFlag == " + userDeviceImage.videoFlag + "，hdImgFlag == " + userDeviceImage.hdImgFlag);

        // The base choice uses the video table for any positive isvideo and the photo table
        // otherwise; the three blocks after this switch can overwrite its result.
        if (userDeviceImage.isvideo > 0) {  //视频
            imageView.setVisibility(View.VISIBLE);
            switch (userDeviceImage.fileType) {
                case 0:
                    imageView.setVisibility(View.GONE);
                    break;
                case 2:
                    imageView.setImageResource(R.drawable.icon_img_video2_wvga3);  //老视频
                    break;
                // For fileTypes 3, 5, 7 and 13 the plain badge is set first and then replaced when
                // videoFlag is 1 (generating) or 3 (failed), so any other videoFlag keeps the
                // plain badge.
                case 3:

                    imageView.setImageResource(R.drawable.icon_a10_video); //新增A10视频
                    if (userDeviceImage.getVideoFlag() == 1) {
                        imageView.setImageResource(R.drawable.icon_loading_video720p);
                    } else if (userDeviceImage.getVideoFlag() == 3) {
                        imageView.setImageResource(R.drawable.icon_720p_loading_failed);
                    }
                    break;
                case 4:
                    imageView.setImageResource(R.drawable.icon_a10_video2); //老视频
                    break;
                case 5:
                    imageView.setImageResource(R.drawable.icon_img_video1_1080p1); //新增1080p视频
                    if (userDeviceImage.getVideoFlag() == 1) {
                        imageView.setImageResource(R.drawable.icon_img_loading_1080p2);
                    } else if (userDeviceImage.getVideoFlag() == 3) {
                        imageView.setImageResource(R.drawable.icon_img_error_1080p4);
                    }
                    break;
                case 6:
                    imageView.setImageResource(R.drawable.icon_img_video2_1080p3); //老视频
                    break;
                case 7:
                    imageView.setImageResource(R.drawable.icon_img_video1_wvga1);
                    if (userDeviceImage.getVideoFlag() == 1) {
                        imageView.setImageResource(R.drawable.icon_img_loading_wvga2);
                    } else if (userDeviceImage.getVideoFlag() == 3) {
                        imageView.setImageResource(R.drawable.icon_img_error_wvga4);
                    }
                    break;
                case 13:
                    imageView.setImageResource(R.drawable.icon_img_video1_1440p1); //新增1440p视频
                    if (userDeviceImage.getVideoFlag() == 1) {
                        imageView.setImageResource(R.drawable.icon_img_loading_1440p2);
                    } else if (userDeviceImage.getVideoFlag() == 3) {
                        imageView.setImageResource(R.drawable.icon_img_error_1440p4);
                    }
                    break;
                case 14:
                    imageView.setImageResource(R.drawable.icon_img_video2_1440p3); //老视频
                    break;

                // Unlisted video fileTypes, including 1, get the HD badge rather than being
                // hidden.
                default:
                    imageView.setImageResource(R.drawable.icon_a10_hd);  //老视频
                    break;
            }

        } else { //多种照片
            imageView.setVisibility(View.VISIBLE);
            switch (userDeviceImage.fileType) {
                // For fileType 0 the badge appears only while HD generation is pending (hdImgFlag
                // 1) or has failed (3); otherwise it is hidden.
                case 0:
                    if (userDeviceImage.hdImgFlag == 1) {
                        imageView.setImageResource(R.drawable.icon_loading_hd);
                    } else if (userDeviceImage.hdImgFlag == 3) {
                        imageView.setImageResource(R.drawable.icon_img_loading_failed);
                    } else {
                        imageView.setVisibility(View.GONE);
                    }
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.icon_hd_orange);
                    break;
                case 3:
                    imageView.setImageResource(R.drawable.icon_a10_video);  //A10视频
                    if (userDeviceImage.getVideoFlag() == 1) {
                        imageView.setImageResource(R.drawable.icon_loading_video720p);
                    } else if (userDeviceImage.getVideoFlag() == 3) {
                        imageView.setImageResource(R.drawable.icon_720p_loading_failed);
                    }
                    break;
                case 5:
                    imageView.setImageResource(R.drawable.icon_img_video1_1080p1);  //新增1080p照片
                    if (userDeviceImage.getVideoFlag() == 1) {
                        imageView.setImageResource(R.drawable.icon_img_loading_1080p2);
                    } else if (userDeviceImage.getVideoFlag() == 3) {
                        imageView.setImageResource(R.drawable.icon_img_error_1080p4);
                    }
                    break;
                case 7:
                    imageView.setImageResource(R.drawable.icon_img_video1_wvga1);
                    if (userDeviceImage.getVideoFlag() == 1) {
                        imageView.setImageResource(R.drawable.icon_img_loading_wvga2);
                    } else if (userDeviceImage.getVideoFlag() == 3) {
                        imageView.setImageResource(R.drawable.icon_img_error_wvga4);
                    }
                    break;
                // Unlisted photo fileTypes hide the badge, unlike the video table's default.
                default:
                    imageView.setVisibility(View.GONE);
                    break;
            }
        }


        // First override, for fileType 5 on device types 15, 65 and 69, whatever isvideo is. A
        // non-empty hdUrl with no pending or failed videoFlag switches to the 3s play badge, and
        // when none of the cases match, the base badge stays.
        if (userDeviceImage.fileType == 5
                && (userDeviceImage.deviceTypeId == 15 || userDeviceImage.deviceTypeId == 65 || userDeviceImage.deviceTypeId == 69)) {
            if (userDeviceImage.videoFlag == 1) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_img_loading_1080p2);
            } else if (userDeviceImage.videoFlag == 3) {
                // This branch leaves visibility as it was set above; for fileType 5 both tables
                // have already made the view visible.
                imageView.setImageResource(R.drawable.icon_img_error_1080p4);
            } else if (!TextUtils.isEmpty(userDeviceImage.getHdUrl())) {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_img_play3s);
            }
        }

        // Second override, for the device types that isNotSupportHdDevice reports: photos lose the
        // badge and every video gets the 10s badge, replacing anything chosen earlier.
        if (userDeviceImage.deviceTypeId == 26 || userDeviceImage.deviceTypeId == 66 || userDeviceImage.deviceTypeId == 70) {
            if (userDeviceImage.isvideo < 1) {
                imageView.setVisibility(View.GONE);
            } else {
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageResource(R.drawable.icon_img_video1_10s);
            }
        }

        // Third override, for device type 28 videos only. It sets a fixed badge per fileType
        // without the generating or failed variants, so a pending videoFlag is not shown. It
        // changes visibility only when hiding unlisted fileTypes and otherwise relies on the
        // VISIBLE set in the video branch. For example, a fileType 1 video gets icon_hd_orange
        // instead of the base table's icon_a10_hd.
        if (userDeviceImage.deviceTypeId == 28) {
            if (userDeviceImage.isvideo > 0) {
                switch (userDeviceImage.fileType) {
                    case 1:
                        imageView.setImageResource(R.drawable.icon_hd_orange);
                        break;
                    case 2:
                        imageView.setImageResource(R.drawable.icon_img_video2_wvga3);
                        break;
                    case 3:
                        imageView.setImageResource(R.drawable.icon_a10_video);
                        break;
                    case 4:
                        imageView.setImageResource(R.drawable.icon_a10_video2);
                        break;
                    case 5:  //1080p视频
                        imageView.setImageResource(R.drawable.icon_a10_video1080p);
                        break;
                    case 6:  //1080p视频
                        imageView.setImageResource(R.drawable.icon_img_video2_1080p3);
                        break;

                    case 7:
                        imageView.setImageResource(R.drawable.icon_img_video1_wvga1);
                        break;
                    case 13:
                        imageView.setImageResource(R.drawable.icon_img_video1_1440p1); //新增1440p视频
                        break;
                    case 14:
                        imageView.setImageResource(R.drawable.icon_img_video2_1440p3); //老视频
                        break;

                    default:
                        imageView.setVisibility(View.GONE);
                        break;
                }
            }
        }


    }


    /**
     * A tag attached to a record; as a MultiSelectEntity it returns tagName through getName.
     */
    public static class ImgTag extends MultiSelectEntity implements Serializable {
        private String id;
        private String tagName;
        private String tagLanguage;
        private String tagType;
        private String tagUid;
        private String createTime;
        private String updateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTagName() {
            return tagName;
        }

        public void setTagName(String tagName) {
            this.tagName = tagName;
        }

        public String getTagLanguage() {
            return tagLanguage;
        }

        public void setTagLanguage(String tagLanguage) {
            this.tagLanguage = tagLanguage;
        }

        public String getTagType() {
            return tagType;
        }

        public void setTagType(String tagType) {
            this.tagType = tagType;
        }

        public String getTagUid() {
            return tagUid;
        }

        public void setTagUid(String tagUid) {
            this.tagUid = tagUid;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            ImgTag imgTag = (ImgTag) o;
            return Objects.equals(getTagName(), imgTag.getTagName());
        }

        @Override
        public int hashCode() {
            return Objects.hash(getTagName());
        }

        @Override
        public String getName() {
            return tagName;
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UserDeviceImage images = (UserDeviceImage) o;
        return getId() == images.getId() &&
                getBooked_flag() == images.getBooked_flag() &&
                getBuy_hightpic() == images.getBuy_hightpic() &&
                getDid() == images.getDid() &&
                getHigh_flag() == images.getHigh_flag() &&
                getHight_picsize() == images.getHight_picsize() &&
                getLow_picsize() == images.getLow_picsize() &&
                Objects.equals(getBooked_time(), images.getBooked_time()) &&
                Objects.equals(getBuy_high_time(), images.getBuy_high_time()) &&
                Objects.equals(getCtime(), images.getCtime()) &&
                Objects.equals(getFilename(), images.getFilename()) &&
                Objects.equals(getHightpic_name(), images.getHightpic_name()) &&
                Objects.equals(getUpload_high_time(), images.getUpload_high_time()) &&
                Objects.equals(getUrl(), images.getUrl()) &&
                Objects.equals(getHdUrl(), images.getHdUrl()) &&
                Objects.equals(getXvalue(), images.getXvalue()) &&
                Objects.equals(getYvalue(), images.getYvalue());
    }

    @Override
    public int hashCode() {
        return Objects.hash(getId(), getBooked_flag(), getBooked_time(), getBuy_high_time(),
                getBuy_hightpic(), getCtime(), getDid(), getFilename(), getHigh_flag(),
                getHight_picsize(), getHightpic_name(), getLow_picsize(),
                getUpload_high_time(), getUrl(), getHdUrl(), getXvalue(), getYvalue());
    }

    /**
     * Uses hdUrl only for photos (isvideo 0), and only when it is non-null, non-empty and not the
     * literal text "null"; every other record uses url. A null or empty url gives an empty string
     * rather than null. For example, isvideo 2 with a valid hdUrl still returns url.
     */
    public String getDisplayUrl() {
        String lastImgUrl = "";
        //非视频直接判断
        if (hdUrl != null && !"null".equals(hdUrl) && !"".equals(hdUrl) && isvideo == 0) {
            lastImgUrl = hdUrl;
        } else {
            lastImgUrl = url;
            if (TextUtils.isEmpty(url)){
                return "";
            }
        }
        return lastImgUrl;
    }

    public String getDisplayName() {
        // Names longer than 17 characters are cut to their last 12. Then, unless isvideo is 1, the
        // last four characters are replaced with ".jpg". For example, "CAM01_PICTURE_0042.MP4" (22
        // characters) becomes "URE_0042.MP4", and for a photo it becomes "URE_0042.jpg". The
        // method expects a non-null filename at least four characters long whenever the extension
        // is swapped.
        String lastImgName = "";
        lastImgName = filename;
        if (lastImgName.length() > 17) {
            lastImgName = lastImgName.substring(lastImgName.length() - 12, lastImgName.length());
        }
        if (isvideo != 1) {
            lastImgName = lastImgName.substring(0, lastImgName.length() - 4) + ".jpg";
        }
        return lastImgName;
    }

    public String getDisplaySize() {
        // Photos report the HD size only when high_flag is 1 and hdUrl passes the same test as in
        // getDisplayUrl; otherwise they report the low size. Videos ignore that choice and use
        // hight_picsize whenever it is nonzero, else low_picsize. The chosen value is then
        // formatted by ImageCatchUtil.getFormatSize. For example, a photo with high_flag 1, an
        // empty hdUrl and sizes 500000 and 40000 formats 40000.
        String pictureSize;
        int originSize;
        if (high_flag == 1 && getHdUrl() != null && !"null".equals(getHdUrl()) && !"".equals(getHdUrl())) {
            originSize = getHight_picsize();
        } else {
            originSize = getLow_picsize();
        }
        int imgSize = isvideo != 0 ? (hight_picsize != 0 ? getHight_picsize() : getLow_picsize()) : originSize;
        pictureSize = ImageCatchUtil.getFormatSize(imgSize);
        return pictureSize;
    }
}
