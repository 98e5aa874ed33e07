/*
 * Maps the order status codes "0" to "7" to Chinese display labels. getType finds the label for a
 * code by scanning values() in declaration order, and returns null for an unknown or null code.
 */
package com.example.windflowers.enums;

/**
 * 订单状态
 */
public enum OrderStatus {

        ZERO("已取消", "0"),
        ONE("待支付", "1"),
        TWO("已支付","2"),
        THREE("生效", "3"),
        FOUR("结束","4"),
        FIVE("退款中", "5"),
        SIX("已退款","6"),
        SEVEN("退款失败", "7");

        private OrderStatus(String type, String num) {
                this.type = type;
                this.num = num;
        }

        /**
         * 说明: 获取类型name 按参数num
         */
        public static String getType(String num) {
                for (OrderStatus status : OrderStatus.values()) {
                        // Comparing getNum() against num keeps a null num from throwing; for
                        // example "5" returns the FIVE label and "9" falls through to null.
                        if (status.getNum().equals(num)) {
                                return status.getType();
                        }
                }
                return null;
        }

        private String type;
        private String num;

        public String getNum() {
                return num;
        }

        public String getType() {
                return type;
        }

        /**
         * Enum constants are shared, so these setters change the label or code for the whole
         * process, and getType then matches the new code.
         */
        public void setNum(String num) {
                this.num = num;
        }

        public void setType(String type) {
                this.type = type;
        }
}
