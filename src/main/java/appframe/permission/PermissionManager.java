package appframe.permission;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限：申请权限，并把结果交给界面上对应请求码的 @PermissionGranted / @PermissionDenied 方法
 */
public class PermissionManager {

    private static final int REQUEST_CODE_CALL_PHONE = 2;
    private static final int REQUEST_CODE_EXTERNAL = 3;

    //读写外部存储（Android 11 起应用目录以外的写权限不再授予，也不再需要）
    public static void requestExternalPermission(Activity activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            invokeAnnotatedMethod(activity, REQUEST_CODE_EXTERNAL, true);
            return;
        }
        request(activity, REQUEST_CODE_EXTERNAL,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    //拨打电话
    public static void requestCallPhonePermission(Activity activity) {
        request(activity, REQUEST_CODE_CALL_PHONE, Manifest.permission.CALL_PHONE);
    }

    /**
     * 已全部授予时直接调用通过的方法，否则向系统申请
     */
    private static void request(Activity activity, int requestCode, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            invokeAnnotatedMethod(activity, requestCode, true);
        } else {
            ActivityCompat.requestPermissions(activity, missing.toArray(new String[0]), requestCode);
        }
    }

    /**
     * 在界面的 onRequestPermissionsResult 中调用：全部授予调用 @PermissionGranted，否则调用 @PermissionDenied
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        boolean granted = grantResults != null && grantResults.length > 0;
        if (granted) {
            for (int result : grantResults) {
                if (result != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                    break;
                }
            }
        }
        invokeAnnotatedMethod(activity, requestCode, granted);
    }

    private static void invokeAnnotatedMethod(Object target, int requestCode, boolean granted) {
        for (Class<?> clazz = target.getClass(); clazz != null && clazz != Object.class; clazz = clazz.getSuperclass()) {
            for (Method method : clazz.getDeclaredMethods()) {
                int code;
                if (granted && method.isAnnotationPresent(PermissionGranted.class)) {
                    code = method.getAnnotation(PermissionGranted.class).requestCode();
                } else if (!granted && method.isAnnotationPresent(PermissionDenied.class)) {
                    code = method.getAnnotation(PermissionDenied.class).requestCode();
                } else {
                    continue;
                }
                if (code != requestCode || method.getParameterTypes().length != 0) {
                    continue;
                }
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                } catch (InvocationTargetException e) {
                    Throwable cause = e.getCause();
                    if (cause instanceof RuntimeException) {
                        throw (RuntimeException) cause;
                    }
                    throw new IllegalStateException(cause);
                }
                return;
            }
        }
    }
}
