/*
 * Fetches a list of successful orders and fills a ViewFlipper with rolling pages of buyer entries.
 * getSuccOrderList issues the request, and a successful non-empty reply goes to updateData.
 * updateData builds one page per order, and each page holds that order plus the next four,
 * wrapping to the start of the list via addNextData. getNameString masks buyer names before
 * display.
 */
package com.galrera.framework.component;

import com.bumptech.glide.Glide;
import lib.common.base.util.StringUtils2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.galrera.framework.R;
import com.galrera.framework.bean.ResponseBaseUtils;
import com.galrera.framework.bean.SuccOrderBean;
import com.galrera.framework.bean.SuccOrderDataBean;
import com.galrera.framework.bean.req.ReqOrderBean;
import com.galrera.framework.request.RequestGetOrderInfo;
import com.galrera.framework.util.EmptyUtils;

import java.util.List;

import okhttp3.Call;

public class SuccOrderUtils {

    /**
     * Request failures are swallowed: onError is empty, and any exception thrown while sending is
     * caught and ignored. In those cases the flipper is left untouched.
     */
    public static void getSuccOrderList(ReqOrderBean reqOrderBean, Context mcontext, ViewFlipper flipper) {
        try {
            RequestGetOrderInfo.getSuccListData(reqOrderBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {}

                @Override
                public void onResponse(String response, int id) {
                    // The body is first unwrapped by ResponseBaseUtils.getRealResponse, then
                    // checked for success, and only then parsed with Gson into SuccOrderDataBean.
                    String result = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseBaseUtils.isSuccess(result)){
                        Gson gson = new Gson();
                        SuccOrderDataBean adc = gson.fromJson(result, SuccOrderDataBean.class);
                        if(adc.getRows() != null && adc.getRows().size() > 0){
                            List<SuccOrderBean> list = adc.getRows();
                            updateData(list, mcontext, flipper);
                        }
                    }
                }
            });
        }catch (Exception e){

        }
    }

    /**
     * Each call appends pages to the flipper and never removes existing ones. The flipper is made
     * visible and starts flipping before its pages are added.
     */
    private static void updateData(List<SuccOrderBean> datas, Context mcontext, ViewFlipper flipper){
        try {
            if(datas != null && datas.size() > 0){
                flipper.setVisibility(View.VISIBLE);
                flipper.startFlipping();
                for(int i = 0; i < datas.size(); i++) {
                    SuccOrderBean adc = datas.get(i);
                    View flipperView = View.inflate(mcontext, R.layout.item_flipper_base, null);
                    LinearLayout contentLinear = flipperView.findViewById(R.id.item_container);
                    View contentView = View.inflate(mcontext, R.layout.item_flipper_child_base, null);
                    // Each row reads as: masked name, the order's times value, then the word for
                    // "purchased" followed by the product name, separated by three spaces.
                    String content = getNameString(adc.getUserName()) + "   " + adc.getTimes() + "   购买" + adc.getName();
                    ImageView item_avatar = contentView.findViewById(R.id.item_avatar);
                    TextView item_content = contentView.findViewById(R.id.item_content);
                    item_content.setText(content);
                    if(!StringUtils2.isEmpty(adc.getAvatar())){
                        Glide.with(mcontext).load(adc.getAvatar()).into(item_avatar);
                    }
                    contentLinear.addView(contentView);
                    // j runs from 1 to 4, giving four following entries after the page's own, so
                    // each page has up to five rows. Example with 3 orders: page 0 shows orders 0,
                    // 1, 2, 0, 1.
                    for(int j = 1; j < 5; j++){
                        addNextData(datas, i + j, contentLinear, mcontext);
                    }
                    flipper.addView(flipperView);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void addNextData(List<SuccOrderBean> datas, int nextPosition, LinearLayout contentLinear, Context mcontext){
        if(datas != null && datas.size() > 0){
            SuccOrderBean nextAdc;
            // This test is the same as nextPosition >= size. Only out-of-range indexes wrap;
            // in-range ones are read directly. Example with size 3: index 3 becomes 0 and index 4
            // becomes 1.
            if(nextPosition + 1 > datas.size()){
                // wrap around to the start of the list
                int k = nextPosition % datas.size();
                nextAdc = datas.get(k);
            }else {
                nextAdc = datas.get(nextPosition);
            }
            // A null list entry is skipped, so that page ends up with fewer than five rows.
            if(nextAdc != null){
                View nextFlipper = View.inflate(mcontext, R.layout.item_flipper_child_base, null);
                String nextContent = getNameString(nextAdc.getUserName()) + "   " + nextAdc.getTimes() + "   购买" + nextAdc.getName();
                ImageView next_avatar = nextFlipper.findViewById(R.id.item_avatar);
                TextView next_content = nextFlipper.findViewById(R.id.item_content);
                next_content.setText(nextContent);
                if(!StringUtils2.isEmpty(nextAdc.getAvatar())){
                    Glide.with(mcontext).load(nextAdc.getAvatar()).into(next_avatar);
                }
                contentLinear.addView(nextFlipper);
            }
        }
    }

    /**
     * Names of three or more characters keep their first character and last two, with exactly five
     * asterisks in between. For example, "abcdef" becomes "a*****ef", and "abc" becomes
     * "a*****bc". Shorter or empty names are returned unchanged.
     */
    private static String getNameString(String nameStr){
        String tempName = nameStr;
        if(EmptyUtils.isNotEmpty(nameStr)){
            if(nameStr.length() >= 3){
                String suffix = nameStr.substring(nameStr.length() - 2);
                String prefix = nameStr.substring(0, 1);
                tempName = prefix + "*****" + suffix;
            }
        }
        return tempName;
    }

}
