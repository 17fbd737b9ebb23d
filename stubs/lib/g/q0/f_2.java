// Stand-in for EasyPermissions under its shrunk name: checks permissions and runs @k.a.a.a_2 methods once granted.
package g.q0;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class f_2 {
    public static boolean e(Context context, String... perms) {
        for (String perm : perms) {
            if (ContextCompat.checkSelfPermission(context, perm) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static void h(int code, String[] perms, int[] results, Object... receivers) {
        if (results.length == 0) {
            return;
        }
        for (int result : results) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return;
            }
        }
        for (Object receiver : receivers) {
            for (Class<?> c = receiver.getClass(); c != null; c = c.getSuperclass()) {
                for (Method method : c.getDeclaredMethods()) {
                    k.a.a.a_2 mark = method.getAnnotation(k.a.a.a_2.class);
                    if (mark != null && mark.value() == code) {
                        run(method, receiver);
                    }
                }
            }
        }
    }

    private static void run(Method method, Object receiver) {
        try {
            method.setAccessible(true);
            method.invoke(receiver);
        } catch (InvocationTargetException e) {
            throw new RuntimeException(e.getCause());
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
