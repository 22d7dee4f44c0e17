/*
 * Launches this app's activities from a Uri. Each jump method asks isUriEnable for a VIEW Intent
 * that some installed activity can handle. It then adds extras, flags or a request code, pins the
 * Intent to this app's package, and checks again that it resolves before starting it. Success
 * returns null and a failure returns the text of R.string.jumpWithOptions_Log, so callers test the
 * result against null. jumpNeedTop instead starts EmptyJumpActivity, which calls jumpWithFlags
 * from a fresh activity.
 */
package com.selvero.xyxpos.router;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;

import java.util.List;

/**
 * description:跳转中心
 */
public class JumpCenter {

    /**
     * 普通跳转
     *
     * @param context context
     * @param uri     目标地址
     * @param bundle  参数
     * @return 失败异常信息
     */
    public static String jump(Context context, Uri uri, Bundle bundle) {
        // Passing null makes the varargs array itself null, which jumpWithFlags checks before
        // looping.
        return jumpWithFlags(context, uri, bundle, null);
    }


    /**
     * 拥有flag的跳转
     *
     * @param context context
     * @param uri     目标地址
     * @param bundle  参数
     * @return 失败异常信息
     */
    public static String jumpWithFlags(Context context, Uri uri, Bundle bundle, int... flags) {
        if (context == null) {
            throw new IllegalArgumentException("context can not be null");
        }
        if (uri == null) {
            return context.getString(R.string.jumpWithOptions_Log);
        }
        // Null here means no installed activity answers a VIEW Intent for this Uri.
        Intent intent = isUriEnable(context, uri);
        if (intent != null) {
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            if (flags != null) {
                // Each flag is ORed in with addFlags, so flags already on the Intent stay set.
                for (int i = 0; i < flags.length; i++) {
                    intent.addFlags(flags[i]);
                }
            }
            // The query in isUriEnable covers every installed package. After the package is
            // pinned, this second resolve keeps the launch inside this app and avoids the
            // ActivityNotFoundException that startActivity throws when nothing matches.
            intent.setPackage(context.getPackageName());
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return context.getString(R.string.jumpWithOptions_Log);
            }
            context.startActivity(intent);
            return null;
        } else {
            return context.getString(R.string.jumpWithOptions_Log);
        }
    }


    /**
     * 必带请求码的的跳转
     *
     * @param activity    activity
     * @param uri         目标地址
     * @param bundle      参数
     * @param requestCode 自定义请求码
     * @return 失败异常信息
     */
    public static String jumpWithResult(Activity activity, Uri uri, Bundle bundle, int requestCode) {
        if (activity == null) {
            throw new IllegalArgumentException("Activity can not be null");
        }
        Intent intent = isUriEnable(activity, uri);
        if (intent != null) {
            if (bundle != null) {
                intent.putExtras(bundle);
            }
            intent.setPackage(activity.getPackageName());
            if (intent.resolveActivity(activity.getPackageManager()) == null) {
                return activity.getString(R.string.jumpWithOptions_Log);
            }
            activity.startActivityForResult(intent, requestCode);
            return null;
        } else {
            return activity.getString(R.string.jumpWithOptions_Log);
        }
    }

    /**
     * 拥有共享元素的跳转 用在跳转的转场动画
     *
     * @param context 上下文
     * @param uri     Uri
     * @param options ActivityOptions.makeSceneTransitionAnimation(activity, 元素, "元素名").toBundle()
     * @return 失败异常信息
     */
    public static String jumpWithOptions(Context context, Uri uri, Bundle options) {
        Intent intent = isUriEnable(context, uri);
        if (intent != null) {
            // The same bundle is added as extras and is also passed as the start options below.
            if (options != null) {
                intent.putExtras(options);
            }
            intent.setPackage(context.getPackageName());
            if (intent.resolveActivity(context.getPackageManager()) == null) {
                return context.getString(R.string.jumpWithOptions_Log);
            }
            context.startActivity(intent, options);
            return null;
        } else {
            return context.getString(R.string.jumpWithOptions_Log);
        }
    }

    /**
     * 带参数的直接跳转
     *
     * @param context 上下文
     * @param uri     Uri
     * @param bundle  参数
     */
    public static void jumpNeedTop(Context context, Uri uri, Bundle bundle, int flags) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, EmptyJumpActivity.class);
        intent.setData(uri);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        // Zero leaves the new Intent's flags untouched; any other value replaces them through
        // setFlags rather than adding to them.
        if (flags != 0) {
            intent.setFlags(flags);
        }
        intent.setPackage(context.getPackageName());
        context.startActivity(intent);
    }

    /**
     * Builds an ACTION_VIEW Intent for the Uri and returns it only if queryIntentActivities finds
     * at least one match; otherwise it returns null.
     */
    public static Intent isUriEnable(Context context, Uri uri) {
        PackageManager manager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        List<ResolveInfo> activities = manager.queryIntentActivities(intent, 0);
        boolean isValid = !activities.isEmpty();
        return isValid ? intent : null;
    }
}
