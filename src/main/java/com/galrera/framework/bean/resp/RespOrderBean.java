/*
 * Response envelope for an order request: a code and message, rows and total as Strings, and a
 * nested DataBean holding the order's payment values. Every field is a plain String passed through
 * unchanged, with no parsing, validation or defaults, so each getter returns exactly the text last
 * set, or null.
 */
package com.galrera.framework.bean.resp;

public class RespOrderBean {

    private String code;

    private String msg;

    /**
     * data stays null until setData runs, so chained calls such as getData().getPrepayid() need a
     * null check when no order data was supplied.
     */
    private DataBean data;

    private String rows;

    private String total;

    public String getCode()
    {
        return code;
    }

    public DataBean getData()
    {
        return data;
    }

    public String getMsg()
    {
        return msg;
    }

    public String getRows()
    {
        return rows;
    }

    public String getTotal()
    {
        return total;
    }

    public void setCode(String code)
    {
        this.code = code;
    }

    public void setData(DataBean data)
    {
        this.data = data;
    }

    public void setMsg(String msg)
    {
        this.msg = msg;
    }

    public void setRows(String rows)
    {
        this.rows = rows;
    }

    public void setTotal(String total)
    {
        this.total = total;
    }

    /**
     * Static nested class, so it can be built and filled without an enclosing RespOrderBean and
     * attached afterwards through setData.
     */
    public static class DataBean {
        /**
         * Nine String fields, each with a plain getter and setter; none is checked or converted,
         * so an unset one reads as null.
         */
        private String agreementNo;
        private String appid;
        private String mwebUrl;
        private String outTradeNo;
        private String partnerid;
        private String payDomain;
        private String paykey;
        private String prepayid;
        /**
         * totalFee is held as text rather than a number; any arithmetic on it requires parsing,
         * which this class never does.
         */
        private String totalFee;

        public String getAgreementNo()
        {
            return agreementNo;
        }

        public String getAppid()
        {
            return appid;
        }

        public String getMwebUrl()
        {
            return mwebUrl;
        }

        public String getOutTradeNo()
        {
            return outTradeNo;
        }

        public String getPartnerid()
        {
            return partnerid;
        }

        public String getPayDomain()
        {
            return payDomain;
        }

        public String getPaykey()
        {
            return paykey;
        }

        public String getPrepayid()
        {
            return prepayid;
        }

        public String getTotalFee()
        {
            return totalFee;
        }

        public void setAgreementNo(String agreementNo)
        {
            this.agreementNo = agreementNo;
        }

        public void setAppid(String appid)
        {
            this.appid = appid;
        }

        public void setMwebUrl(String mwebUrl)
        {
            this.mwebUrl = mwebUrl;
        }

        public void setOutTradeNo(String outTradeNo)
        {
            this.outTradeNo = outTradeNo;
        }

        public void setPartnerid(String partnerid)
        {
            this.partnerid = partnerid;
        }

        public void setPayDomain(String payDomain)
        {
            this.payDomain = payDomain;
        }

        public void setPaykey(String paykey)
        {
            this.paykey = paykey;
        }

        public void setPrepayid(String prepayid)
        {
            this.prepayid = prepayid;
        }

        public void setTotalFee(String totalFee)
        {
            this.totalFee = totalFee;
        }
    }
}
