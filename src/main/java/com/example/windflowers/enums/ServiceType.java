/*
 * Maps service product codes "1", "3" and "4" to Chinese display labels. getType scans values()
 * and returns null for any other code, including "2" and null.
 */
package com.example.windflowers.enums;

/**
 * 业务产品
 */
public enum  ServiceType {


        FOR_THE_PAYMENT("风信子单词图文", "1"),

        IN_THE_APPLICATION("风信子包月", "3"),

        HAS_BEEN_COMPLETED("风信子赞赏", "4");

        private ServiceType(String type, String num) {
                this.type = type;
                this.num = num;
        }

        /**
         * 说明: 获取类型name 按参数num
         */
        public static String getType(String num) {
                for (ServiceType status : ServiceType.values()) {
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
         * The setters mutate a shared constant, so a changed code also changes what getType
         * matches everywhere.
         */
        public void setNum(String num) {
                this.num = num;
        }

        public void setType(String type) {
                this.type = type;
        }
}
