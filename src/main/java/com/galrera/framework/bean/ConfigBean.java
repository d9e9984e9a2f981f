/*
 * Reply envelope with code, msg and a list of DataBean rows. Unlike the row beans, it does not
 * extend RespBaseBean, and it has no logic.
 */
package com.galrera.framework.bean;

import java.util.List;

/**
 * Config list reply: data holds the config rows of the requested key.
 */
public class ConfigBean {

    private String code;
    private String msg;
    /**
     * Null until setData runs; no empty list is created here, so readers must handle null before
     * iterating.
     */
    private List<DataBean> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One config row. configKey and configValue form the key/value pair, and remark, adType and
     * payType are carried as Strings with no parsing here.
     */
    public static class DataBean {

        private String configKey;
        private String configValue;
        private String remark;
        private String adType;
        private String payType;

        public String getConfigKey() {
            return configKey;
        }

        public void setConfigKey(String configKey) {
            this.configKey = configKey;
        }

        public String getConfigValue() {
            return configValue;
        }

        public void setConfigValue(String configValue) {
            this.configValue = configValue;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAdType() {
            return adType;
        }

        public void setAdType(String adType) {
            this.adType = adType;
        }

        public String getPayType() {
            return payType;
        }

        public void setPayType(String payType) {
            this.payType = payType;
        }
    }
}
