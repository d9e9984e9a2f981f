/*
 * Sets up process-wide state when the app starts. onCreate stores the application context, the
 * screen size, a setup delegate, the channel name and the database, then pre-initialises the
 * analytics SDK. Other code reads that state through the static getContext, getDaoSession,
 * showToast and screen fields, so these only hold valid values after onCreate has run. A static
 * block registers default header and footer builders for SmartRefreshLayout when the class loads.
 */
package com.tormeto.muke;

import lib.common.base.util.AppConfig;
import lib.setup.base.SetupDelegate;
import lib.setup.base.GlobalSetup;
import app.ad.platform.ChannelUtil;
import lib.startup.base.init.StartupInitializer;
import app.config.UmengInit;

import android.annotation.TargetApi;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.tormeto.muke.comm.db.entity.dao.DaoSession;
import com.tormeto.muke.comm.db.greendao.DBRepository;
import com.umeng.commonsdk.UMConfigure;
import com.galrera.framework.bean.req.ReqPayConfig;
import com.galrera.framework.pay.InitPayConfig;

import java.util.List;

public class App extends Application {
    /**
     * Pixel size captured once by saveScreenMetrics during onCreate; both read 0 before that.
     */
    public static int screenHeight;
    public static int screenWidth;

    private String appName = "app";

    /**
     * Assigned first in onCreate, so getContext returns null until then.
     */
    public static Context appContext;


    public static Context getContext() {
        return App.appContext;
    }


    public static void showToast(String text){

        // Uses the application context, so no Activity is needed. Toast requires a thread with a
        // Looper, normally the main thread.
        Toast.makeText(getContext(),text,Toast.LENGTH_SHORT).show();

    }






/////----------------------数据库

    private void initDatabase() {


        DBRepository.initDatabase(getContext());

    }


    public static DaoSession getDaoSession() {


       return DBRepository.getDaoSession();
    }


    static {

        //设置全局的Header构建器
        SmartRefreshLayout.setDefaultRefreshHeaderCreator((context, layout) -> {
            // The primary color and white for the refresh header.
            layout.setPrimaryColorsId(R.color.colorPrimary, android.R.color.white);//全局设置主题颜色
            // Runs once at class load, before any refresh layout exists, so every
            // SmartRefreshLayout created later gets these builders by default.
            return new ClassicsHeader(context);//指定为经典Header
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator((context, layout) -> {
            //指定为经典Footer
            return new ClassicsFooter(context).setDrawableSize(20.0F);
        });

    }
    
    
    /**
     * 结束所有的Task
     */
    @TargetApi(21)
    public static void finishAllTasks(){
        // getAppTasks needs API 21, hence @TargetApi. Each task of this app is finished and also
        // removed from the recent-tasks list.
        ActivityManager am = (ActivityManager) getContext().getApplicationContext()
                .getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.AppTask> tasks=am.getAppTasks();
        for(ActivityManager.AppTask task:tasks){
            task.finishAndRemoveTask();
        }
    }

    public static void initPayConfig() {


        try {

            ReqPayConfig payConfig = new ReqPayConfig();

            payConfig.setAppProvider("com.tormeto.muke.fileprovider");



            payConfig.setAppId("YOUR_APP_ID");



            // Any exception here is printed and swallowed, so a failure leaves the payment config
            // unset without stopping the caller.
            InitPayConfig.initConfig(payConfig);



        } catch (Exception e) {
            e.printStackTrace();
        }



    }



    public void saveScreenMetrics(Context context) {
        DisplayMetrics displaysMetrics = context.getResources().getDisplayMetrics();
        screenWidth = displaysMetrics.widthPixels;
        screenHeight = displaysMetrics.heightPixels;


    }




    @Override
    public void onCreate() {
        super.onCreate();
        // Set before every other step, so the later steps and the static helpers can use
        // getContext.
        appContext = this;
        saveScreenMetrics(this);



        try {

            GlobalSetup.setDelegate(new SetupDelegate());

            StartupInitializer.init(this);

            // Falls back to "Umeng" when the lookup returns null or empty. For example, a lookup
            // of "" stores "Umeng" under app_channel_no, and the same value is passed to preInit.
            String appChannelNo = "Umeng";
            String channel = ChannelUtil.getUmengChannel(appContext);
            if (!TextUtils.isEmpty(channel)){
                appChannelNo = channel;
            }
            AppConfig.getInstance().putString("app_channel_no",appChannelNo);


            // Must come after appContext is set, because initDatabase passes getContext to the
            // repository.
            initDatabase();

            UMConfigure.preInit(appContext, UmengInit.appKey, appChannelNo);


        } catch (Exception e) {


            // One try covers every step, so an exception skips all later steps while the app keeps
            // starting. For example, a failing StartupInitializer.init leaves the channel unstored
            // and the database uninitialised.
            e.printStackTrace();


        }


    }




}
