/*
 * Hosts the Unity player and connects it to the vivo union SDK and the vivo ad SDK for account
 * login, payment, real-name checks, the exit dialog, and banner, interstitial and reward-video
 * ads. Login starts in onCreate, and the account callback stores the uid in mUid; that field
 * blocks a repeat login and gates the payAfterLogin variants, and each successful login also
 * queries missed orders. Reward video runs as a cycle: initRewardVideo loads, onAdLoad stores the
 * response, ShowRewardVideo plays and clears it, and the close callbacks start the next load. The
 * reward reaches the game through UnityPlayer.UnitySendMessage only after a completed view. Each
 * payment builds an order with getOrderBean, turns it into pay info through VivoSign, and handles
 * the outcome in mVivoPayCallback.
 */
package com.ixtevan.mbh.vivo;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.ixtevan.mbh.vivo.bean.OrderBean;
import com.ixtevan.mbh.vivo.bean.RoleInfoBean;
import com.ixtevan.mbh.vivo.util.VivoUnionHelper;
import com.unity3d.player.UnityPlayer;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;
import com.vivo.unionsdk.open.FillRealNameCallback;
import com.vivo.unionsdk.open.OrderResultInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoExitCallback;
import com.vivo.unionsdk.open.VivoPayCallback;
import com.vivo.unionsdk.open.VivoPayInfo;
import com.vivo.unionsdk.open.VivoUnionSDK;

public class MainActivity extends com.unity3d.player.UnityPlayerActivity {
    private static final String TAG = "MainActivity";

    /**
     * Holds the loaded reward-video ad until it is played. Null means nothing is ready; onAdLoad
     * sets it and ShowRewardVideo clears it after starting playback.
     */
    private VideoAdResponse mVideoAdResponse;
    /**
     * Set only when a reward video starts playing, and not reset afterwards in this class. Once it
     * is non-null, onResume, onPause and onBackPressed forward to the last bridge taken.
     */
    private ActivityBridge mActivityBridge;

    //保存用户登录成功后的uid
    private String mUid = "";

    /**
     * Target and arguments for the reward message. Every ShowRewardVideo call overwrites them, so
     * the message goes to whatever the latest call stored when a video completes.
     */
    private String GameObjName;
    private String MethodName;
    private String Parameter;

    private static final int WX_PAY = 1;
    private static final int AL_PAY = 2;

    /**
     * Number and amount of the most recent order built by getOrderBean. The pay callback logs
     * cpPayOrderNumber, so it shows the latest order built rather than one matched to the result.
     */
    private String cpPayOrderNumber;
    private String cpOrderAmount;

    /**
     * The same object as this, assigned in onCreate; the error toast inside the reward-video
     * Runnable uses it.
     */
    private Context mContext;
    private VivoBannerAd mVivoBanner;
    private VivoVideoAd mVivoVideoAd;
    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The account callback is registered before loginVivoAccount runs, so it is already in
        // place when the login result arrives.
        super.onCreate(savedInstanceState);

        mContext = this;
        //登录回调，监听用户的登录状态变化
        VivoUnionSDK.registerAccountCallback(MainActivity.this, mAcccountCallback);

        // Android 6.0以上手机
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // On API 23 and above, the phone-state permission is requested at runtime with request
            // code 0. Login continues without waiting for the answer, and a denial is handled
            // later in onRequestPermissionsResult.
            int result = checkSelfPermission(Manifest.permission.READ_PHONE_STATE);
            if(result != PackageManager.PERMISSION_GRANTED){
                requestPermissions(new String[]{Manifest.permission.READ_PHONE_STATE}, 0);
            }
        }
        //调用登录接口
        loginVivoAccount();

        // Sets the hardware-acceleration window flag for this activity's window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
        // Starts the first reward-video load here, so a response can already be stored by the time
        // ShowRewardVideo is first called.
        initRewardVideo();
    }

    public void ShowInterstitialVideo(){
        ShowInterstitial();
    }

    /**
     * Builds banner parameters from the position id and refresh interval in Config; ShowBanner
     * builds a new set on every call.
     */
    private BannerAdParams.Builder getBuilder() {
        // 广告位id留空，接入前请更换成您的广告位id
        BannerAdParams.Builder builder = new BannerAdParams.Builder(Config.BANNER_POSITION_ID);
        // 设置轮播频率
        builder.setRefreshIntervalSeconds(Config.BANNER_AD_TIME);
        return builder;
    }

    public void ShowBanner(){
        // Each call creates a new VivoBannerAd, and mVivoBanner keeps only the newest one. All
        // listener callbacks are empty, so load failures and closes get no response here.
        mVivoBanner = new VivoBannerAd(this, getBuilder().build(), new IAdListener() {
            @Override
            public void onAdReady() {
                // 可以展示广告
            }

            @Override
            public void onAdShow() {
                // 广告曝光回调
            }

            @Override
            public void onAdClick() {
                // 广告被点击
            }

            @Override
            public void onAdFailed(VivoAdError vivoAdError) {
                // 广告被拉取失败
            }

            @Override
            public void onAdClosed() {
                // 广告被关闭
            }
        });
        //此view即为广告view，添加到底部居中显示
        View view = mVivoBanner.getAdView();
        // If no ad view comes back, nothing is added to the layout.
        if (view != null) {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            // The view spans the full width with wrapped height and sits at the bottom centre.
            // bringChildToFront keeps it above views that were added to the same parent earlier.
            layoutParams.gravity = Gravity.BOTTOM|Gravity.CENTER;
            this.addContentView(view, layoutParams);
            view.getParent().bringChildToFront(view);
        }


    }

    /**
     * Opens InterstitialActivity on top of this activity; this activity does no other work for it.
     */
    public void ShowInterstitial(){
        Intent i = new Intent(this, InterstitialActivity.class);
        startActivity(i);
    }

    /**
     * Stores the reward target first, then posts the rest with runOnUiThread, so toasts and
     * playback run on the UI thread whichever thread calls this method.
     */
    public void ShowRewardVideo(String gameObjName, String methodName, String parameter) {
        GameObjName = gameObjName;
        MethodName = methodName;
        Parameter = parameter;

        runOnUiThread(new Runnable() {

            @Override
            public void run() {
                try {
                    // With a stored response, playback starts. Without one, only a new load begins
                    // and no reward is sent, so the caller has to call again once onAdLoad has
                    // delivered.
                    if (mVideoAdResponse != null) {
                        showTip("播放视频广告");
                        // 播放视频广告
                        mActivityBridge = mVivoVideoAd.getActivityBridge();
                        mVideoAdResponse.playVideoAD(MainActivity.this);
                        // A response plays once; the next call waits for a fresh one from onAdLoad.
                        mVideoAdResponse = null;
                    } else {
                        showTip("本地没有广告");
                        initRewardVideo();
                    }
                } catch (Exception e){
                    // If playVideoAD throws, the line that clears mVideoAdResponse is skipped, so
                    // the same response is kept and the error text is shown in a toast.
                    Toast.makeText(mContext, "出错重新LOAD:"+e.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Each call replaces mVivoVideoAd with a new loader; mVideoAdResponse stays empty after a
     * playback until onAdLoad delivers a new one.
     */
    public void initRewardVideo() {
        // The reward position id is a fixed literal here, while the banner reads its id from
        // Config.
        VideoAdParams.Builder builder = new VideoAdParams.Builder("114d0291c0b1454fb4845c44a0833324");
        // Replacing mVivoVideoAd drops the reference to the previous loader. Every loader shares
        // mVideoAdListener, so callbacks from any load write to the same fields.
        mVivoVideoAd = new VivoVideoAd(MainActivity.this, builder.build(), mVideoAdListener);
        mVivoVideoAd.loadAd();
    }

    /**
     * Drives the reload cycle: onAdLoad fills mVideoAdResponse, and both close callbacks call
     * initRewardVideo, so a fresh load starts after every playback that ends in a close.
     */
    private VideoAdListener mVideoAdListener = new VideoAdListener() {
        @Override
        public void onAdLoad(VideoAdResponse videoADResponse) {
            // 广告拉取成功
            mVideoAdResponse = videoADResponse;
        }

        // A failed load only shows a toast and starts no retry. The next ShowRewardVideo call
        // finds no response and starts a load itself.
        @Override
        public void onAdFailed(String message) {
            // 广告请求失败
            showTip("广告请求失败：" + message);
        }

        @Override
        public void onVideoStart() {
            // 视频播放开始回调
        }

        @Override
        public void onVideoCompletion() {
            //播放完成
        }

        // Closing before completion only reloads and sends no reward message.
        @Override
        public void onVideoClose(int position) {
            //关闭广告
            initRewardVideo();
        }

        @Override
        public void onVideoCloseAfterComplete() {
            // 播放完成关闭广告
            showTip("视频播放完成，回到游戏界面, 开始发放奖励");
            // This is the only place the reward goes to the game. It uses the target stored by the
            // most recent ShowRewardVideo, then a reload follows.
            UnityPlayer.UnitySendMessage(GameObjName, MethodName, Parameter);
            initRewardVideo();
        }

        // A playback error only shows a toast. mVideoAdResponse was already cleared when playback
        // began, so the next ShowRewardVideo starts a new load.
        @Override
        public void onVideoError(String message) {
            // 播放过程出错
            showTip("视频播放错误：" + message);
        }

        @Override
        public void onFrequency() {
            // 广告请求过于频繁
            showTip("广告请求过于频繁");
        }

        @Override
        public void onNetError(String message) {
            // 提示网络错误
            showTip(message);
        }

        // Reaching the request limit gives no toast and starts no reload.
        @Override
        public void onRequestLimit() {
            // day request limit reached
        }
    };

    /**
     * 用户登录监听回调
     */
    private VivoAccountCallback mAcccountCallback = new VivoAccountCallback() {
        @Override
        public void onVivoAccountLogin(String userName, String uid, String authToken) {
            // A non-empty uid marks the user as logged in for loginVivoAccount and payAfterLogin.
            // The missed-order query that follows uses this uid.
            mUid = uid;
            Toast.makeText(MainActivity.this, "登录成功", Toast.LENGTH_SHORT).show();

            VivoUnionHelper.queryMissOrderResult(mUid);
        }

        // mUid is not cleared here, so the activity still treats the user as logged in after this
        // callback.
        @Override
        public void onVivoAccountLogout(int reponse) {

        }

        @Override
        public void onVivoAccountLoginCancel() {

        }
    };

    /**
     * 监听Home键和返回键，弹出退出窗口
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Home and back both open the exit dialog, and the event is then still passed to
        // super.onKeyDown.
        switch (keyCode){
            case KeyEvent.KEYCODE_HOME:
                ExitGame();
                break;
            case KeyEvent.KEYCODE_BACK:
                ExitGame();
                break;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Only onExitConfirm finishes the activity; cancelling leaves the game running.
     */
    public void ExitGame(){
        //调起退出弹窗
            VivoUnionSDK.exit(this, new VivoExitCallback() {
                @Override
                public void onExitCancel() {
                    //取消退出（继续游戏）
                }

                @Override
                public void onExitConfirm() {
                    //确认退出
                    finish();
                }
            });
    }

    public void privacy(){
        // The dialog cannot be cancelled, so it closes only through its single button, which
        // dismisses it and records nothing.
        AlertDialog privacy = new AlertDialog.Builder(this).
                setCancelable(false).
                setTitle("隐私政策").
                setMessage("尊敬的用户:\n" +
                        "欢迎您选择由示例游戏工作室(以下简称“我公司”)为您提供的产" +
                        "品服务。\n" +
                        "本产品是由我公司为您提供的一款游戏产品。本游戏软件尊重并保护所" +
                        "有使用服务用户的个人隐私权。为了给您提供更准确、更有个性化的服" +
                        "务，本游戏软件会按照本隐私权政策的规定使用和披露您的个人信息。" +
                        "但本游戏软件将以高度的勤勉、审慎义务对待这些信息。除本隐私权政" +
                        "策另有规定外，在未征得您事先许可的情况下，本游戏软件不会将这些" +
                        "信息对外披露或向第三方提供。本游戏软件会不时更新本隐私权政策。 " +
                        "您在同意本游戏软件服务使用协议之时，即视为您已经同意本隐私权政" +
                        "策全部内容。本隐私权政策属于本游戏软件服务使用协议不可分割的一部分。\n" +
                        "\n" +
                        "1. 适用范围\n" +
                        "a) 在您注册本游戏软件帐号时，您根据本游戏软件要求提供的个人注册信息；\n" +
                        "b) 在您使用本游戏软件网络服务，或访问本游戏软件平台网页时，本游戏软件自动接收并记录" +
                        "的您的浏览器和计算机上的信息，包括但不限于您的IP地址、浏览器的类型、使用的语言、访" +
                        "问日期和时间、软硬件特征信息及您需求的网页记录等数据；\n" +
                        "c) 本游戏软件通过合法途径从商业伙伴处取得的用户个人数据。\n" +
                        "您了解并同意，以下信息不适用本隐私权政策：\n" +
                        "a) 您在使用本游戏软件平台提供的搜索服务时输入的关键字信息；" +
                        " b) 本游戏软件收集到的您在本游戏软件发布的有关信息数据，包括但不限于参与活动、成交" +
                        "信息及评价详情；\n" +
                        "c) 违反法律规定或违反本游戏软件规则行为及本游戏软件已对您采取的措施。\n" +
                        "\n" +
                        "2. 信息使用\n" +
                        "a) 本游戏软件不会向任何无关第三方提供、出售、出租、分享或交易您的个人信息，除非事先" +
                        "得到您的许可，或该第三方和本游戏软件（含本游戏软件关联公司）单独或共同为您提供服务" +
                        "，且在该服务结束后，其将被禁止访问包括其以前能够访问的所有这些资料。\n" +
                        "b) 本游戏软件亦不允许任何第三方以任何手段收集、编辑、出售或者无偿传播您的个人信息" +
                        "。任何本游戏软件平台用户如从事上述活动，一经发现，本游戏软件有权立即终止与该用户的" +
                        "服务协议。\n" +
                        "c) 为服务用户的目的，本游戏软件可能通过使用您的个人信息，向您提供您感兴趣的信息，" +
                        "包括但不限于向您发出产品和服务信息，或者与本游戏软件合作伙伴共享信息以便他们向您发" +
                        "送有关其产品和服务的信息（后者需要您的事先同意）。\n" +
                        "\n" +
                        "3. 信息披露 " +
                        "在如下情况下，本游戏软件将依据您的个人意愿或法律的规定全部或部分的披露您的个人信息：\n" +
                        "a) 经您事先同意，向第三方披露；\n" +
                        "b) 为提供您所要求的产品和服务，而必须和第三方分享您的个人信息；\n" +
                        "c) 根据法律的有关规定，或者行政或司法机构的要求，向第三方或者行政、司法机构披露；\n" +
                        "d) 如您出现违反中国有关法律、法规或者本游戏软件服务协议或相关规则的情况，需要向第" +
                        "三方披露；\n" +
                        "e) 如您是适格的知识产权投诉人并已提起投诉，应被投诉人要求，向被投诉人披露，以便双" +
                        "方处理可能的权利纠纷；\n" +
                        "f) 在本游戏软件平台上创建的某一交易中，如交易任何一方履行或部分履行了交易义务并提" +
                        "出信息披露请求的，本游戏软件有权决定向该用户提供其交易对方的联系方式等必要信息，以" +
                        "促成交易的完成或纠纷的解决。\n" +
                        "g) 其它本游戏软件根据法律、法规或者网站政策认为合适的披露。\n" +
                        "\n" +
                        "4. 信息存储和交换 " +
                        "本游戏软件收集的有关您的信息和资料将保存在本游戏软件及（或）其关联公司的服务器上，这些信息和资料可能传送至您所在国家、地区或本游戏软件收集信息和资料所在地的境外并在境外被访问、存储和展示。\n" +
                        "\n" +
                        "5. Cookie的使用\n" +
                        "a) 在您未拒绝接受cookies的情况下，本游戏软件会在您的计算机上设定或取用cookies ，以便您能登录或使用依赖于cookies的本游戏软件平台服务或功能。本游戏软件使用cookies可为您提供更加周到的个性化服务，包括推广服务。\n" +
                        "b) 您有权选择接受或拒绝接受cookies。您可以通过修改浏览器设置的方式拒绝接受cookies。但如果您选择拒绝接受cookies，则您可能无法登录或使用依赖于cookies的本游戏软件网络服务或功能。\n" +
                        "c) 通过本游戏软件所设cookies所取得的有关信息，将适用本政策。" +
                        " 6. 信息安全\n" +
                        "a) 本游戏软件帐号均有安全保护功能，请妥善保管您的用户名及密码信息。本游戏软件将通过对用户密码进行加密等安全措施确保您的信息不丢失，不被滥用和变造。尽管有前述安全措施，但同时也请您注意在信息网络上不存在“完善的安全措施”。\n" +
                        "b) 在使用本游戏软件网络服务进行网上交易时，您不可避免的要向交易对方或潜在的交易对方披露自己的个人信息，如联络方式或者邮政地址。请您妥善保护自己的个人信息，仅在必要的情形下向他人提供。如您发现自己的个人信息泄密，尤其是本游戏软件用户名及密码发生泄露，请您立即联络本游戏软件客服，以便本游戏软件采取相应措施。\n" +
                        "\n" +
                        "本声明自更新之日起生效。最近的更新日期:2020 年 11 月13 日\n" +
                        "示例游戏工作室").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
        privacy.show();

    }

    public void feedback(){
        // Same pattern as privacy: a dialog that cannot be cancelled and whose only button
        // dismisses it.
        AlertDialog feedback = new AlertDialog.Builder(this).
                setCancelable(false).
                setTitle("意见反馈").
                setMessage("如果您有任何的建议或意见，请通过邮件反馈给我们：\nfeedback@mail.example").setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        }).create();
        feedback.show();

    }

    /**
     * 登录按钮，调用登录接口
     */
    public void loginVivoAccount() {

        // A null or empty mUid counts as not logged in. A non-empty one stops a second login
        // attempt with a toast.
        if (!TextUtils.isEmpty(mUid)) {
            Toast.makeText(MainActivity.this, "已登录成功，禁止重复登录", Toast.LENGTH_SHORT).show();
            return;
        }
        VivoUnionHelper.login(MainActivity.this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only request code 0, the phone-state request from onCreate, is handled. An empty result
        // array is treated like a denial and finishes the activity.
        if(requestCode == 0){
            if ((grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

            } else {
                finish();
            }
        }
    }

    /**
     * 请确保用户登录后，才能调用本接口，否则支付失败
     */
    public void payAfterLogin() {
        // Without a uid from a successful login, payment stops here with a toast.
        if (TextUtils.isEmpty(mUid)) {
            Toast.makeText(this, "支付失败，请先登录", Toast.LENGTH_SHORT).show();
            return;
        }

        // Every attempt builds a new order with a fresh timestamp number, and payV2 reports the
        // outcome to mVivoPayCallback.
        VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(mUid, getOrderBean());
        VivoUnionHelper.payV2(this, vivoPayInfo, mVivoPayCallback);
    }

    /**
     * 指定支付方式支付，请确保用户登录后，才能调用本接口，否则支付失败
     */
    public void payAfterLogin(int payType) {
        if (TextUtils.isEmpty(mUid)) {
            Toast.makeText(this, "支付失败，请先登录", Toast.LENGTH_SHORT).show();
            return;
        }

        VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(mUid, getOrderBean());
        // Same flow as the no-argument version, except payType is passed through to payNowV2.
        VivoUnionHelper.payNowV2(this, vivoPayInfo, mVivoPayCallback, payType);
    }

    /**
     * 不检查登录状态直接支付
     */
    public void payWithoutLogin() {
        // No login check here, so mUid may still be empty and is passed to VivoSign unchanged.
        VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(mUid, getOrderBean());
        VivoUnionHelper.payV2(this, vivoPayInfo, mVivoPayCallback);
    }

    /**
     * 不检查登录状态，以指定支付方式直接支付
     */
    public void payWithoutLogin(int payType) {
        // Same as payWithoutLogin() with payType passed through to payNowV2; mUid may be empty
        // here too.
        VivoPayInfo vivoPayInfo = VivoSign.createPayInfo(mUid, getOrderBean());
        VivoUnionHelper.payNowV2(this, vivoPayInfo, mVivoPayCallback, payType);
    }

    /**
     * 查询支付成功但订单没有送达的数据
     */
    public void queryMissOrder(){
        // Passes null rather than mUid, unlike the query made from the login callback.
        VivoUnionHelper.queryMissOrderResult(null);
    }


    /**
     * 生成订单信息，订单号取当前时间戳
     * @return
     */
    public OrderBean getOrderBean() {
        // The order number is the current time in milliseconds as decimal text; for example, 1234
        // ms gives "1234". Two orders built in the same millisecond get the same number.
        String cpOrderNumber = String.valueOf(System.currentTimeMillis());
        // Also kept in the field so mVivoPayCallback can log it next to the result code.
        cpPayOrderNumber = cpOrderNumber;
        String cpOrderExtInfo = "扩展参数";
        String orderNotifyUrl = "http://urlurlurl";
        // The amount is the fixed string "1" for every order, also copied to the field of the same
        // name.
        String cpOrderAmount = "1";
        this.cpOrderAmount = cpOrderAmount;
        String orderProductName = "商品名称";
        String orderProductDesc = "商品描述";
        return new OrderBean(cpOrderNumber, cpOrderExtInfo,
                orderNotifyUrl, cpOrderAmount, orderProductName, orderProductDesc, getRoleInfoBean());
    }


    /**
     * 角色信息
     * @return
     */
    public RoleInfoBean getRoleInfoBean() {
        // Every role field is a fixed literal string, so each order carries the same role info.
        String userBalance = "用户余额";
        String userVip = "用户vip等级";
        String userLevel = "用户角色等级";
        String partyName = "工会";
        String roleId = "角色ID";
        String roleName = "角色名";
        String serverName = "区服信息";
        return new RoleInfoBean(userBalance, userVip, userLevel, partyName, roleId, roleName, serverName);
    }

    /**
     * 调起实名制接口，并提示实名状态
     */
    public void fillRealName() {
        // The result arrives asynchronously in onRealNameStatus; this method returns without
        // waiting for it.
        VivoUnionSDK.fillRealNameInfo(MainActivity.this, new FillRealNameCallback() {
            /**
             * 实名状态
             * @param result 0表示用户已实名制；1表示实名制成功；2表示实名制失败；3表示实名状态未知；
             *          4表示apk版本不支持，请去应用商店更新vivo服务安全插件；
             *          5表示非vivo手机不支持。
             */
            @Override
            public void onRealNameStatus(int result) {
                // Codes 0 to 5 each show their own toast, and any other value is ignored.
                switch (result) {
                    case 0: {
                        Toast.makeText(MainActivity.this, "用户已实名制", Toast.LENGTH_SHORT).show();
                    }break;
                    case 1: {
                        Toast.makeText(MainActivity.this, "实名制成功", Toast.LENGTH_SHORT).show();
                    }break;
                    case 2: {
                        Toast.makeText(MainActivity.this, "实名制失败", Toast.LENGTH_SHORT).show();
                    }break;
                    case 3: {
                        Toast.makeText(MainActivity.this, "实名状态未知", Toast.LENGTH_SHORT).show();
                    }break;
                    case 4: {
                        Toast.makeText(MainActivity.this, "apk版本不支持，请去应用商店更新vivo服务安全插件", Toast.LENGTH_SHORT).show();
                    }break;
                    case 5: {
                        Toast.makeText(MainActivity.this, "非vivo手机不支持", Toast.LENGTH_SHORT).show();
                    }break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * 支付回调
     */
    private VivoPayCallback mVivoPayCallback = new VivoPayCallback() {
        @Override
        public void onVivoPayResult(int resultCode, OrderResultInfo info) {
            // The transaction number is read from info before resultCode is checked, so this line
            // runs for every result.
            Log.i(TAG,"onVivoPayResult: " + info.getTransNo());
            Log.i(TAG,"CpOrderNumber: " + cpPayOrderNumber + " resultCode = " + resultCode);
            // 0 means success, -1 cancel and -100 an unknown state; any other code is shown as a
            // failure.
            if(resultCode == 0){
                Toast.makeText(MainActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                // Only the success branch reports order completion, using the transaction number
                // from info.
                VivoUnionHelper.reportOrderComplete(info.getTransNo());
                Log.i(TAG,"sendCompleteOrderNotification: " + info.getTransNo());
            } else if(resultCode == -1){
                Toast.makeText(MainActivity.this, "取消支付", Toast.LENGTH_SHORT).show();
            } else if(resultCode == -100){
                Toast.makeText(MainActivity.this, "未知状态，请查询订单", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainActivity.this, "支付失败", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Short toast helper used by the reward-video flow and its listener.
     */
    protected void showTip(String tip) {
        Toast.makeText(this, tip, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Forwards only after a reward video has started at least once; before that the bridge is
        // null.
        if (mActivityBridge != null) {
            mActivityBridge.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mActivityBridge != null) {
            mActivityBridge.onPause();
        }
    }

    @Override
    public void onBackPressed() {
        // When the bridge handles the back press and returns true, the activity skips its own back
        // handling; otherwise the default behaviour runs.
        if (mActivityBridge != null && mActivityBridge.onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }
}
