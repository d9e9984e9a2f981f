/*
 * Defines how a membership screen and its presenter talk. The view gets product lists and user
 * info pushed to it. The presenter loads orders and products, starts payment, receives the
 * activity, starts login and refetches user info.
 */
package app.course.category.contract;

import app.ui.callback.MarkerListener;
import app.ui.callback.PageCallback;

import android.widget.ViewFlipper;

import com.tormeto.muke.member.view.MemberActivity;
import com.galrera.framework.bean.RechageBean;
import com.galrera.framework.bean.resp.RespUserInfoBean;

import java.util.List;

public interface MemberContract {

    interface View2 extends MarkerListener {
        void showProducts(List<RechageBean> productList);

        void showUserInfo(RespUserInfoBean.UserInfo dataBean);

    }

    interface Presenter extends PageCallback {
        void loadOrders(ViewFlipper viewFlipper);

        void loadProducts();

        /**
         * The two int arguments are the payment type and the index of the chosen product in the
         * list, as MemberPresenterImpl reads them.
         */
        void pay(List<RechageBean> list, int payType, int i);

        void attachView(MemberActivity activity);

        void login();

        /* 获取一遍用户信息给最新的. */
        void getUserInfo();

    }
}
