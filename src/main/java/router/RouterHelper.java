package router;

import android.app.Application;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * The app's router: ARouter with the route groups of com.alibaba.android.arouter.routes loaded by
 * name. ARouter finds its route roots by scanning dex files, which a JVM host has none of, so the
 * groups are added here, the router's own ("arouter", its interceptor service) before it starts;
 * a group whose class is not in the build is skipped.
 */
public final class RouterHelper {
    private static final String[] GROUPS = {
            "arouter", "album", "common", "dynamic", "home", "main", "message", "mine", "organization", "publish", "student", "task"
    };

    private RouterHelper() {
    }

    public static void init(Application application) {
        for (String group : GROUPS) {
            try {
                Class<?> type = Class.forName("com.alibaba.android.arouter.routes.ARouter$$Group$$" + group);
                LogisticsCenter.addRouteGroupDynamic(group, (IRouteGroup) type.getDeclaredConstructor().newInstance());
            } catch (ClassNotFoundException e) {
                // This group's screens are not in the build.
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("route group " + group, e);
            }
        }
        ARouter.init(application);
    }

    public static ARouter getInstance() {
        return ARouter.getInstance();
    }
}
