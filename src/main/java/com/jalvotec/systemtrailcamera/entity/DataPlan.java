/*
 * A read-only tree of nested types. The outer bean extends BaseBean and adds content, which holds
 * the list of combos and an untyped combo value. There are no setters, so the fields come from
 * reflective filling; without it every list and object is null and every number is 0.
 */
package com.jalvotec.systemtrailcamera.entity;

import java.util.List;

/**
 * The answer of DeviceConsumer/simCard/findCombos: the data combos a SIM card can take
 * (simCombos; flag 1 is the card's current combo, effective 1 the one that takes over next) and,
 * for a new card that may be activated free, its combo (combo, null otherwise).
 */
public class DataPlan extends BaseBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private List<SimCombosBean> simCombos;
        /**
         * combo is typed Object, so a caller must check it for null and then cast or inspect it;
         * its shape is not fixed here.
         */
        private Object combo;

        public List<SimCombosBean> getSimCombos() {
            return simCombos;
        }

        public Object getCombo() {
            return combo;
        }

        public static class SimCombosBean {
            private int id;
            private String name;
            private String price;
            /**
             * flag and effective are plain ints, and an unset one reads 0, which matches neither
             * of the markers that use 1.
             */
            private int flag;
            private int effective;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getPrice() {
                return price;
            }

            public int getFlag() {
                return flag;
            }

            public int getEffective() {
                return effective;
            }
        }
    }
}
