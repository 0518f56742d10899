/*
 * A read-only reply holder: status, an error code, a message and a content block with a total and
 * a list of per-type rows. There are no setters, so values come from reflective filling; unfilled
 * numbers read 0 and the list stays null.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.util.List;

/**
 * The answer of integral/queryIntegralBy30day: a camera's credits of the last 30 days, in all
 * (integralTolal, as the server spells it) and per file type (0 thumbnail, 1 picture, 2 WVGA
 * video, 4 HD) with the number of files.
 */
public class QueryIntegralBean {
    private String statu;
    private int errCode;
    private String msg;
    private ContentBean content;

    public String getStatu() {
        return statu;
    }

    public int getErrCode() {
        return errCode;
    }

    public String getMsg() {
        return msg;
    }

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        /**
         * The field and its getter both keep the spelling integralTolal. If the reply is mapped by
         * field name, renaming the field would stop it matching the reply's key.
         */
        private int integralTolal;
        private List<ListBean> list;

        public int getIntegralTolal() {
            return integralTolal;
        }

        /**
         * Returns the field as it is, with no empty-list fallback, unlike IntegralDetailBean's
         * getList.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int fileType;
            /**
             * imgTotal counts files and integral holds the credits for them; the total above is a
             * separate field and is not summed here.
             */
            private int imgTotal;
            private int integral;

            public int getFileType() {
                return fileType;
            }

            public int getImgTotal() {
                return imgTotal;
            }

            public int getIntegral() {
                return integral;
            }
        }
    }
}
