/*
 * Starts Alipay payments and turns each result into a listener callback. A payment either uses a
 * ready order string or builds one from order fields. The blocking PayTask call runs on a
 * SingleTaskPool thread, and its raw result is posted to a Handler. handleMessage then maps the
 * status code to one listener callback. The listener is static and shared by every instance, so
 * setListener must be called before a result arrives.
 */
package com.zenlavex.startschool.alipay;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.alipay.sdk.app.PayTask;
import com.zenlavex.common.helper.crashlog.utils.SingleTaskPool;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

public class AliPayHelper {


    /**
     * Holds the last value given to setListener and is read on each result, whichever instance
     * started the payment.
     */
    private static OnAliPayListener mListener;

    /**
     * 支付宝SDK支付标志
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Passed to every PayTask and used as the Toast context.
     */
    private Activity activity;

    // 通过Handler将支付结果按状态码分发给监听器
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        // Runs on the Looper of the thread that created this helper, because the Handler is built
        // without an explicit Looper.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    // Parses the raw string that pay placed in msg.obj into status and memo
                    // fields.
                    PayResult payResult = new PayResult((String) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        mListener.onSuccess();
                    } else if (TextUtils.equals(resultStatus, "8000")) {// 支付结果确认中
                        mListener.onWait();
                    } else if (TextUtils.equals(resultStatus, "6001")) {// 用户取消
                        mListener.onCancel();
                    } else if (TextUtils.equals(resultStatus, "4000")) {
                        // 支付失败，附带失败说明
                        mListener.onFail(payResult.getMemo());
                    } else {
                        // 其他值判断为支付失败
                        mListener.onFail();
                    }
                    break;
                }
                // Messages with any other what code are ignored.
                default:
                    break;
            }
        }
    };

    public AliPayHelper(Activity act) {

        this.activity = act;
    }

    public static void setListener(OnAliPayListener listener) {
        mListener = listener;
    }

    static OnAliPayListener getListener() {
        return mListener;
    }

    /**
     * One method is called per delivered pay result. onFail(String) is used only for status 4000
     * and carries the memo; onFail() covers every status not otherwise matched.
     */
    public interface OnAliPayListener {
        void onSuccess();

        void onFail();

        void onCancel();

        void onWait();

        void onFail(String errMsg);
    }

    /**
     * create the order info. 创建订单信息
     */
    private String buildOrderParam(String partner, String seller, String orderSubject, String orderContent,
                                   String price, String notifyUrl, String orderInfo) {
        // Builds key="value" pairs joined by &. For partner P and seller S it starts
        // partner="P"&seller_id="S", then appends the caller's fields and the fixed service,
        // payment type, charset, 30-minute timeout and return settings.
        String orderParam = "partner=" + "\"" + partner + "\"";

        // 签约卖家支付宝账号

        orderParam += "&" + "seller_id=" + "\"" + seller + "\"";

        // 商户网站唯一订单号

        orderParam += "&" + "out_trade_no=" + "\"" + orderInfo + "\"";

        // 商品名称

        orderParam += "&" + "subject=" + "\"" + orderSubject + "\"";

        // 商品详情

        orderParam += "&" + "body=" + "\"" + orderContent + "\"";

        // 商品金额

        orderParam += "&" + "total_fee=" + "\"" + price + "\"";

        // 服务器异步通知页面路径

        orderParam += "&" + "notify_url=" + "\"" + notifyUrl + "\"";

        // 服务接口名称， 固定值

        orderParam += "&" + "service=\"mobile.securitypay.pay\"";

        // 支付类型， 固定值

        orderParam += "&" + "payment_type=\"1\"";

        // 参数编码， 固定值

        orderParam += "&" + "_input_charset=\"utf-8\"";

        // 设置未付款交易的超时时间为30分钟

        orderParam += "&" + "it_b_pay=\"30m\"";

        // 支付宝处理完请求后，当前页面跳转到商户指定页面的路径

        orderParam += "&" + "return_url=\"m.alipay.com\"";

        return orderParam;
    }

    /*
     * 生成商户订单号
     */
    private String createOutTradeNo() {
        String date = new SimpleDateFormat("MMddHHmmss", Locale.getDefault()).format(new Date()) + (new Random()).nextInt();
        return date.substring(0, 15);
    }

    /**
     * 开始付款（旧版页面：由订单各字段拼出支付信息）
     */
    public void pay(String partner, String seller, String subject, String body, String price, String notifyUrl,
                    String outTradeNo) {
        // The last argument becomes out_trade_no in the built string.
        pay(buildOrderParam(partner, seller, subject, body, price, notifyUrl, outTradeNo));
    }

    /**
     * 开始付款
     */
    public void pay(String payInfo) {
        // 完整的符合支付宝参数规范的订单信息
        SingleTaskPool.execute(()-> {
            // 构造PayTask 对象
            PayTask payTask = new PayTask(activity);
            // 调用支付接口，获取支付结果
            String result = payTask.pay(payInfo, true);

            // 将支付结果发送到主线程处理
            Message msg = new Message();
            // SDK_PAY_FLAG is the only what value handleMessage acts on.
            msg.what = SDK_PAY_FLAG;
            msg.obj = result;
            // Hands the result from the pool thread to the handler's thread, where the listener
            // callbacks run.
            handler.sendMessage(msg);
        });
    }





    /**
     * Builds a PayTask only to read the SDK version and show it as a short toast.
     */
    public void getSDKVersion() {
        PayTask payTask = new PayTask(activity);
        Toast.makeText(activity, payTask.getVersion(), Toast.LENGTH_SHORT).show();
    }
}
