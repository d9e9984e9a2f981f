/*
 * A response bean for one QR code record: its id, request number, visit limit, scan and complaint
 * counts, status and delete flag. All of these are stored as Strings through plain accessors.
 */
package com.galrera.framework.bean;

import com.galrera.framework.bean.resp.RespBaseBean;

public class QrcodeRecodeBean extends RespBaseBean {
    //记录编号
    private String id;

    //请求号
    private String requestNo;

    //有效次数
    private String maxVisits;

    //已被扫描次数
    private String scanNum;

    //已被投诉次数
    private String complaintNum;

    //状态
    private String status;

    //删除标志
    private String delFlag;

    public String getComplaintNum() {
        return complaintNum;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public String getId() {
        return id;
    }

    /**
     * The counts come back as Strings, so comparing scanNum with maxVisits needs parsing first.
     * Compared as text, "10" sorts before "9", and a null or non-numeric value makes
     * Integer.parseInt throw.
     */
    public String getMaxVisits() {
        return maxVisits;
    }

    public String getRequestNo() {
        return requestNo;
    }

    public String getScanNum() {
        return scanNum;
    }

    public String getStatus() {
        return status;
    }

    public void setComplaintNum(String complaintNum) {
        this.complaintNum = complaintNum;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMaxVisits(String maxVisits) {
        this.maxVisits = maxVisits;
    }

    public void setRequestNo(String requestNo) {
        this.requestNo = requestNo;
    }

    public void setScanNum(String scanNum) {
        this.scanNum = scanNum;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
