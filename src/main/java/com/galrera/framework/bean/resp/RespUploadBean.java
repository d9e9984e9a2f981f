/*
 * Response to an upload: a code, a message and a nested DataBean describing the uploaded item.
 * Unlike the list envelopes, it has no rows or total fields. Each getter returns what its setter
 * stored, or null before any set.
 */
package com.galrera.framework.bean.resp;

public class RespUploadBean {

    private String code;

    private String msg;

    /**
     * Null until setData is called, so callers reading upload details from getData must check for
     * null first.
     */
    private DataBean data;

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

    /**
     * Static nested holder for url, requestNo, coverImage, callBackMethod and fileName, all
     * Strings with paired getters and setters. It can be built on its own and attached with
     * setData.
     */
    public static class DataBean {
        private String url;
        private String requestNo;
        private String coverImage;
        private String callBackMethod;
        private String fileName;

        public String getUrl()
        {
            return url;
        }

        public void setUrl(String url)
        {
            this.url = url;
        }

        public String getRequestNo()
        {
            return requestNo;
        }

        public void setRequestNo(String requestNo)
        {
            this.requestNo = requestNo;
        }

        public String getCoverImage()
        {
            return coverImage;
        }

        public void setCoverImage(String coverImage)
        {
            this.coverImage = coverImage;
        }

        public String getCallBackMethod()
        {
            return callBackMethod;
        }

        public void setCallBackMethod(String callBackMethod)
        {
            this.callBackMethod = callBackMethod;
        }

        public String getFileName()
        {
            return fileName;
        }

        public void setFileName(String fileName)
        {
            this.fileName = fileName;
        }
    }
}
