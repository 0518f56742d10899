/*
 * Models a nested result. FlowBean extends BaseBean and adds one ContentBean. ContentBean holds an
 * int activation flag, count and remaining as text, two untyped Object slots and one
 * ComboCardBean. ComboCardBean holds ids, double amounts and price, text times and an int status.
 * Every accessor stores or returns its field unchanged, so any checking or arithmetic on these
 * values is left to callers.
 */
package com.jalvotec.systemtrailcamera.entity;

    public class FlowBean extends BaseBean{
        /**
         * Java serialization uses this as the class version when a FlowBean is serialized;
         * changing it makes data written under the old value fail to deserialize.
         */
        private static final long serialVersionUID = 6047248112848382606L;

        /**
         * Null until setContent is called; callers reading nested fields must handle that.
         */
        private ContentBean content;



        public ContentBean getContent() {
            return content;
        }

        public void setContent(ContentBean content) {
            this.content = content;
        }

        /**
         * Static nested, so it can be created without a FlowBean instance.
         */
        public static class ContentBean {

            private int activateFlag;
            private ComboCardBean comboCard;
            /**
             * count and remaining are Strings; any numeric use requires the caller to parse them,
             * and a non-numeric value would make that parse fail.
             */
            private String count;
            private String remaining;
            /**
             * testFlows and trafficCards are typed Object, so whatever is assigned is kept as-is;
             * callers must check the type before casting.
             */
            private Object testFlows;
            private Object trafficCards;


            public Object getTrafficCards() {
                return trafficCards;
            }

            public void setTrafficCards(Object trafficCards) {
                this.trafficCards = trafficCards;
            }

            public String getRemaining() {
                return remaining;
            }

            public void setRemaining(String remaining) {
                this.remaining = remaining;
            }

            public String getCount() {
                return count;
            }

            public void setCount(String count) {
                this.count = count;
            }

            public Object getTestFlows() {
                return testFlows;
            }

            public void setTestFlows(Object testFlows) {
                this.testFlows = testFlows;
            }

            public ComboCardBean getComboCard() {
                return comboCard;
            }

            public void setComboCard(ComboCardBean comboCard) {
                this.comboCard = comboCard;
            }

            public int getActivateFlag() {
                return activateFlag;
            }

            public void setActivateFlag(int activateFlag) {
                this.activateFlag = activateFlag;
            }

            /**
             * Static nested plan record; a ContentBean reference to it stays null until
             * setComboCard is called.
             */
            public static class ComboCardBean {

                private int comboId;
                private String comboName;
                /**
                 * flows and surplusFlows are independent doubles; nothing keeps surplusFlows at or
                 * below flows, and negative values are accepted.
                 */
                private double flows;
                private int id;
                private int message;
                /**
                 * Reads 0 until set, the same as a real id of 0.
                 */
                private int nextComboId;
                /**
                 * orderTime, overTime and startTime are text with no enforced format; this class
                 * never compares them.
                 */
                private String orderTime;
                private String overTime;
                /**
                 * A binary double, so decimal amounts are not exact; 0.1 + 0.2 gives
                 * 0.30000000000000004 unless the caller rounds.
                 */
                private double price;
                private int simId;
                private String startTime;
                private int status;
                private double surplusFlows;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public int getComboId() {
                    return comboId;
                }

                public void setComboId(int comboId) {
                    this.comboId = comboId;
                }

                public int getSimId() {
                    return simId;
                }

                public void setSimId(int simId) {
                    this.simId = simId;
                }

                public double getFlows() {
                    return flows;
                }

                public void setFlows(double flows) {
                    this.flows = flows;
                }

                public int getMessage() {
                    return message;
                }

                public void setMessage(int message) {
                    this.message = message;
                }

                public String getStartTime() {
                    return startTime;
                }

                public void setStartTime(String startTime) {
                    this.startTime = startTime;
                }

                public String getOverTime() {
                    return overTime;
                }

                public void setOverTime(String overTime) {
                    this.overTime = overTime;
                }

                public String getOrderTime() {
                    return orderTime;
                }

                public void setOrderTime(String orderTime) {
                    this.orderTime = orderTime;
                }

                public int getNextComboId() {
                    return nextComboId;
                }

                public void setNextComboId(int nextComboId) {
                    this.nextComboId = nextComboId;
                }

                public double getPrice() {
                    return price;
                }

                public void setPrice(double price) {
                    this.price = price;
                }

                public int getStatus() {
                    return status;
                }

                public void setStatus(int status) {
                    this.status = status;
                }

                public double getSurplusFlows() {
                    return surplusFlows;
                }

                public void setSurplusFlows(double surplusFlows) {
                    this.surplusFlows = surplusFlows;
                }

                public String getComboName() {
                    return comboName;
                }

                public void setComboName(String comboName) {
                    this.comboName = comboName;
                }
            }
        }
    
}
