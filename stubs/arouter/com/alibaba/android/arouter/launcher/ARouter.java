// Stand-in for ARouter (com.alibaba.android.arouter, arouter-api can't run here: it reads dex files
// for its route tables and starts screens through android.support classes): the members the app
// calls. init finds the routes from the @Route annotations of the app's classes (core.Routes);
// build gives a Postcard; inject runs the tree's own X$$ARouter$$Autowired injector.
package com.alibaba.android.arouter.launcher;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.core.Routes;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.template.ISyringe;

public final class ARouter {
    private static final ARouter INSTANCE = new ARouter();

    private ARouter() {
    }

    public static void init(Application application) {
        Routes.init(application);
    }

    public static ARouter getInstance() {
        return INSTANCE;
    }

    public Postcard build(String path) {
        return new Postcard(path);
    }

    /** The routed class that implements the service, created and initialised once; null if none. */
    @SuppressWarnings("unchecked")
    public <T> T navigation(Class<? extends T> service) {
        return (T) Routes.provider(service);
    }

    /**
     * Fills the target's @Autowired fields through the class's X$$ARouter$$Autowired injector, if it
     * has one. A failing injector is logged and the fields keep their values, so the screen still
     * opens.
     */
    public void inject(Object target) {
        String name = target.getClass().getName() + "$$ARouter$$Autowired";
        ISyringe syringe;
        try {
            syringe = (ISyringe) Class.forName(name, true, target.getClass().getClassLoader())
                    .getDeclaredConstructor().newInstance();
        } catch (ClassNotFoundException e) {
            return; // nothing to inject for this class
        } catch (ReflectiveOperationException e) {
            Log.e(Routes.TAG, "can't create " + name, e);
            return;
        }
        try {
            syringe.inject(target);
        } catch (RuntimeException e) {
            Log.e(Routes.TAG, name + " failed", e);
        }
    }
}
