/*
 * Shows toasts through one shared CustomToast whose layout holds a message TextView and an
 * IconTextView. init or getInstance must store that instance first; before then the static show
 * methods and cancelShow return without showing anything. Each show call cancels the current
 * instance, builds a new one from its stored context, sets gravity, duration, text and icon, and
 * shows it. On API 25 only, applyApi25Fix first uses the reflection helpers to wrap the toast's
 * internal show path, so a Throwable thrown there is caught and printed.
 */
package com.zenlavex.lib_base.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zenlavex.lib_base.R;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

public class CustomToast extends Toast  {

    private static final String TAG = "CustomToast";
    /**
     * A new instance always starts with this null, so the constructor always stores the given
     * context; show methods read it from the old instance to build the next one.
     */
    public Context mContext;
    private final TextView messageView;
    private final IconTextView iconView;
    public CustomToast(Context context) {
        super(context);
        if (mContext==null) {
            mContext=context;
        }
        // Inflated with no parent and passed to setView, so this layout replaces the platform
        // toast view.
        LinearLayout layout = (LinearLayout)LayoutInflater.from(context).inflate(
                R.layout.layout_custom_toast, null);
        messageView = (TextView) layout.findViewById(R.id.tv_toast);
        iconView = (IconTextView) layout.findViewById(R.id.itv_tips);
        setView(layout);
    }


    //临时修复7.1的bug
    private void applyApi25Fix() {
        // Wraps the internal TN object's mShow runnable, and only if that fails installs a
        // Handler.Callback on its mHandler; any reflection error is printed and the caller still
        // shows the toast.
        try {
            // getFieldValue starts at CustomToast, misses there (printing the
            // NoSuchFieldException), then finds mTN one level up in Toast.
            Object mTN = getFieldValue(this, "mTN");
            if (mTN != null) {
                boolean fixed = false;

                // 解决方案一
                Object mShow = getFieldValue(mTN, "mShow");
                if (mShow instanceof Runnable) {
                    fixed = setFieldValue(mTN, "mShow", new InternalRunnable((Runnable) mShow));
                }

                // 解决方案二
                if (!fixed) {
                    Object mHandler = getFieldValue(mTN, "mHandler");
                    if (mHandler instanceof Handler) {
                        // Handler.dispatchMessage calls mCallback first and skips the Handler's
                        // own handleMessage when it returns true, so each message is handled once,
                        // inside the try block.
                        fixed = setFieldValue(mHandler, "mCallback", new InternalHandlerCallback((Handler) mHandler));
                    }
                }

                if (!fixed) {
                    Log.e(TAG, "tryToHack error.");
                }
            }
        } catch (Throwable tr) {
            tr.printStackTrace();
        }
    }

    /**
     * No-op until init or getInstance has created the shared instance.
     */
    public static void cancelShow(){
        if (sInstance==null) {
            return;
        }
        sInstance.cancel();
    }

    /**
     * Walks from the runtime class up through its superclasses, excluding Object, and returns the
     * first declared field with that name, or null.
     */
    private static Field getDeclaredField(Object obj, String fieldName) {
        Field field;
        Class<?> cls = obj.getClass();
        while (cls != Object.class) {
            try {
                field = cls.getDeclaredField(fieldName);
                return field;
            } catch (NoSuchFieldException e) {
                cls = cls.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Same upward walk, but makes the field accessible and returns its value; a null object, empty
     * name, missing field or null field value all give null, and each class lacking the field
     * prints a stack trace.
     */
    public static Object getFieldValue(Object obj, String fieldName) {
        if (obj==null||TextUtils.isEmpty(fieldName)) {
            return null;
        }
        Field field ;
        Class<?> cls = obj.getClass();
        while (cls != Object.class) {
            try {
                field = cls != null ? cls.getDeclaredField(fieldName) : null;
                field.setAccessible(true);
                return field.get(obj);
            } catch (Exception e) {
                e.printStackTrace();
                cls = cls.getSuperclass();
            }
        }
        return null;
    }

    /**
     * Delegates to the toast's original show runnable, catching and printing any Throwable it
     * throws.
     */
    private class InternalRunnable implements Runnable {
        private final Runnable mTarget;

        public InternalRunnable(Runnable target) {
            mTarget = target;
        }

        @Override
        public void run() {
            try {
                mTarget.run();
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
        }

    }

    private class InternalHandlerCallback implements Handler.Callback {
        private final Handler mTarget;

        public InternalHandlerCallback(Handler target) {
            mTarget = target;
        }

        @Override
        public boolean handleMessage(Message msg) {
            try {
                mTarget.handleMessage(msg);
            } catch (Throwable tr) {
                tr.printStackTrace();
            }
            return true;
        }

    }



    /**
     * Finds the field through the class hierarchy and writes the value; returns true only when the
     * write succeeded, false when the field is missing or any step throws.
     */
    private static boolean setFieldValue(Object obj, String fieldName, Object fieldValue) {
        Field field = getDeclaredField(obj, fieldName);
        if (field != null) {
            try {
                // 去掉 final 修饰，使字段可写
                if (Modifier.isFinal(field.getModifiers())) {
                    Field accessFlags = Field.class.getDeclaredField("accessFlags");
                    accessFlags.setAccessible(true);
                    // Clears the FINAL bit in the Field's accessFlags so set can write it; for a
                    // private final field, 0x12 & ~0x10 leaves 0x02.
                    accessFlags.setInt(field, field.getModifiers() & ~Modifier.FINAL);
                }

                if (!field.isAccessible()) {
                    field.setAccessible(true);
                }
                field.set(obj, fieldValue);
                return true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    public void setIconText(boolean isVisiable ,String iconTip){
        if (iconView !=null) {
            iconView.setVisibility(isVisiable?View.VISIBLE:View.GONE);
            iconView.setText(iconTip);
        }
    }
    public void setNormalGravity(boolean isCenter){
        if (isCenter){
            setGravity(Gravity.CENTER,0,0);
        }else{
            setGravity(Gravity.BOTTOM, 0, 126);
        }
    }

    public void setShowIcon(boolean isShow){
        if (iconView != null) {
            iconView.setVisibility(isShow ? View.VISIBLE:View.GONE);
        }
    }

    public void setTextStr(String str){

            // A null or empty string leaves whatever text the freshly inflated layout already has.
            if(!TextUtils.isEmpty(str)) messageView.setText(str);
    }
    /**
     * The single shared toast; each show call replaces it, so a reference taken from getInstance
     * stops being the shared one after the next show.
     */
    @SuppressLint("StaticFieldLeak")
    private static CustomToast sInstance;
    /**
     * Uses the application context so the static instance does not hold an Activity. init also
     * uses the application context, and replaces any existing instance.
     */
    public static synchronized CustomToast getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new CustomToast(context.getApplicationContext());
        }
        return sInstance;
    }
    /**
     * Unlike getInstance this is not synchronized and always creates a fresh instance.
     */
    public static void init(Context context) {
        sInstance=new CustomToast(context.getApplicationContext());
    }

    public static void showShortLong(String msg){
        if (sInstance==null) {
            return ;
        }
        sInstance.cancel();
        // The right side reads the old instance's context before the field is reassigned.
        sInstance=new CustomToast(sInstance.mContext);
        sInstance.setNormalGravity(true);
        sInstance.setDuration(Toast.LENGTH_LONG);
        sInstance.setTextStr(msg);
        sInstance.setShowIcon(false);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            sInstance.applyApi25Fix();
        }
        sInstance.show();
    }
    public static void showShort(int resId){
        if (sInstance==null) {
            return ;
        }
        showShort(sInstance.mContext.getString(resId));
    }
    public static void showShort(Context context,int resId){
        showShort(context.getString(resId));
    }

    public static void showShort(CharSequence cs){
        if (sInstance==null) {
            return ;
        }
        sInstance.cancel();
        sInstance=new CustomToast(sInstance.mContext);
        sInstance.setNormalGravity(true);
        sInstance.setDuration(Toast.LENGTH_SHORT);
        // Passes the CharSequence straight to the TextView instead of through setTextStr, so
        // styled text keeps its spans.
        if (!TextUtils.isEmpty(cs)) sInstance.messageView.setText(cs);
        sInstance.setShowIcon(false);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            sInstance.applyApi25Fix();
        }
        sInstance.show();
    }

    public static void showShort(String msg){
        if (sInstance==null) {
            return ;
        }
        sInstance.cancel();
        sInstance=new CustomToast(sInstance.mContext);
        sInstance.setNormalGravity(true);
        sInstance.setDuration(Toast.LENGTH_SHORT);
        sInstance.setTextStr(msg);
        sInstance.setShowIcon(false);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            sInstance.applyApi25Fix();
        }
        sInstance.show();
    }

    public static void showIconShort(String msg,String IconStr){
        showIconShort(msg,IconStr,13);
    }
    public static void showIconShort(String msg,String IconStr,int breakCount){
        // Unlike the other show methods, an empty message shows nothing at all.
        if (sInstance==null || TextUtils.isEmpty(msg)) {
            return ;
        }
        sInstance.cancel();
        sInstance=new CustomToast(sInstance.mContext);
        sInstance.setNormalGravity(true);
        sInstance.setDuration(Toast.LENGTH_LONG);
        // 过长自动折行
        if (!msg.contains("\n")) {
            if ( msg.length() > breakCount) {
                int breaks = msg.length() / breakCount;
                StringBuilder sb = new StringBuilder(msg);
                for (int i = 0; i < breaks; i++) {
                    // The + i offsets for newlines already inserted; for 30 characters and
                    // breakCount 13, breaks is 2 and inserts land at 13 and 27, giving lines of
                    // 13, 13 and 4 characters.
                    sb = sb.insert(breakCount * (i+1)+ i, "\n");
                }
                msg = sb.toString();
            }
        }

        sInstance.setTextStr(msg);
        sInstance.setIconText(true, IconStr);
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N_MR1) {
            sInstance.applyApi25Fix();
        }
        sInstance.show();
    }
}
