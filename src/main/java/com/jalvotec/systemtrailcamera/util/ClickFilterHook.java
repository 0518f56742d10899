/*
 * Throttles view clicks across the app by wrapping click handlers. It covers plain
 * OnClickListener.onClick, lambdas in com packages that take one View, and XML-declared onClick
 * handlers from both the support and androidx inflaters. For each click, the around advice skips
 * methods marked Except and reports the clicked view. It then lets the handler run only if that
 * view was not clicked within the last 200 ms. Last-click times live in a small map shared by all
 * views through one instance, which the static initializer creates and aspectOf returns.
 */
package com.jalvotec.systemtrailcamera.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.lang.reflect.Method;
import java.util.LinkedHashMap;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.NoAspectBoundException;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.lang.Signature;
import org.aspectj.lang.annotation.Around;
import org.aspectj.lang.annotation.Aspect;
import org.aspectj.lang.annotation.Before;
import org.aspectj.lang.annotation.Pointcut;
import org.aspectj.lang.reflect.MethodSignature;

@Aspect
public class ClickFilterHook {

    private static final String TAG = "ClickFilterHook";

    /**
     * Keyed by the view's hashCode as a string. removeEldestEntry caps the map at 10 entries and
     * drops the earliest-inserted one, so an eleventh distinct view evicts the oldest, and that
     * view's next click counts as a first click.
     */
    private LinkedHashMap<String, Long> map = new LinkedHashMap<String, Long>() {
        @Override
        protected boolean removeEldestEntry(Map.Entry<String, Long> eldest) {
            return size() > 10;
        }
    };

    @Pointcut("execution(void android.view.View.OnClickListener.onClick(..))")
    public void dealWithNormal() {
    }

    /**
     * Matches any void method whose name starts with lambda and takes one View, in classes under
     * com packages.
     */
    @Pointcut("execution(void com..lambda*(android.view.View))")
    public void dealWithLambda() {
    }

    @Pointcut("execution(* android.support.v7.app.AppCompatViewInflater.DeclaredOnClickListener.onClick(..))")
    public void onClickInXmlPointcuts() {
    }

    @Pointcut("execution(* androidx.appcompat.app.AppCompatViewInflater.DeclaredOnClickListener.onClick(..))")
    public void onClickInXmlPointcutsAndroidx() {
    }


    /**
     * Runs before each matched click but does nothing; all filtering happens in the around advice.
     */
    @Before("dealWithNormal()||dealWithLambda()||onClickInXmlPointcuts()||onClickInXmlPointcutsAndroidx()")
    public void beforePoint(JoinPoint joinPoint) {

    }

    @Around("dealWithNormal()||dealWithLambda()||onClickInXmlPointcuts()||onClickInXmlPointcutsAndroidx()")
    public void onViewClicked(ProceedingJoinPoint joinPoint) throws Throwable {
        boolean isExcept = false;
        Signature signature = joinPoint.getSignature();
        if (signature instanceof MethodSignature) {
            Method method = ((MethodSignature) signature).getMethod();
            if (method != null && method.isAnnotationPresent(Except.class)) {
                isExcept = true;
            }
        }
        if (isExcept) {
            joinPoint.proceed();
            return;
        }
        // Without a View as the first argument there is nothing to key on, so the handler runs
        // unfiltered.
        View view = getViewFromArgs(joinPoint.getArgs());
        if (view == null) {
            joinPoint.proceed();
            return;
        }

        // Reporting happens before throttling, so dropped clicks are reported too.
        logViewInfo(view);

        Long timeLeack = getTimeLeack(view);
        if (timeLeack == null) {
            setTime(view);
            joinPoint.proceed();
            return;
        }
        // Example: the last click was at 1,000 ms elapsed and now it is 1,150, giving 150 < 200,
        // so the click is dropped and the stored time stays 1,000; at 1,200 it passes and the time
        // updates.
        boolean result = canClick(timeLeack);
        if (result) {
            setTime(view);
            joinPoint.proceed();
            return;
        }
    }

    /**
     * Returns null both for a null view and for a view with no stored time, and onViewClicked
     * treats either as a first click.
     */
    private Long getTimeLeack(View view) {
        if (view == null) {
            return null;
        }
        if (map.containsKey(String.valueOf(view.hashCode()))) {
            Long time = map.get(String.valueOf(view.hashCode()));
            return time;
        }
        return null;
    }

    private void setTime(View view) {
        if (view == null) {
            return;
        }
        // Uses elapsedRealtime, so changes to the wall clock do not affect the measured interval.
        map.put(String.valueOf(view.hashCode()), SystemClock.elapsedRealtime());
    }

    private View getViewFromArgs(Object[] args) {
        if (null != args && args.length > 0) {
            Object object = args[0];
            if (object instanceof View) {
                View v = (View) args[0];
                return v;
            }
        }
        return null;
    }

    private void logViewInfo(View view) {
        Context context = view.getContext();
        try {
            // getResourceEntryName throws when the view's id cannot be resolved; the catch
            // swallows that and any other lookup failure, so no report is sent.
            String resourcesIds = context.getResources().getResourceEntryName(view.getId());
            Activity activity = getActivityByContext(context);
            String activityName = "";
            String fragmentName = "";
            if (activity != null) {
                activityName = activity.getClass().getName();
                if (activity instanceof FragmentActivity) {
                    Fragment fragment = getFragmentByActivity((FragmentActivity) activity);
                    if (fragment != null) {
                        fragmentName = fragment.getClass().getName();
                    }
                }
                MobclickAgentUtils.click(resourcesIds, activity.getClass().getName());
            }
        } catch (Exception e) {

        }
    }


    /**
     * Unwraps ContextWrapper layers until it finds an Activity, and returns null if the chain
     * reaches a context that is not a wrapper.
     */
    public static Activity getActivityByContext(Context context) {
        Activity activity = null;
        try {
            while (context instanceof ContextWrapper) {
                if (context instanceof Activity) {
                    return (Activity) context;
                }
                context = ((ContextWrapper) context).getBaseContext();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return activity;
    }

    /**
     * Returns the first visible fragment in the manager's list order, or null if none is visible
     * or the lookup throws.
     */
    public static Fragment getFragmentByActivity(FragmentActivity fragmentActivity) {
        Fragment fragmentTemp = null;
        try {
            for (Fragment fragment : fragmentActivity.getSupportFragmentManager().getFragments()) {
                if (fragment != null && fragment.isVisible()) {
                    fragmentTemp = fragment;
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return fragmentTemp;
    }

    /**
     * 是否可以点击
     */
    private boolean canClick(long lastTime) {
        //点击间隔时间 ms
        int clickDelay = 200;
        // The boundary is included: a click exactly 200 ms after the last one is allowed.
        if (SystemClock.elapsedRealtime() - lastTime >= clickDelay) {
            return true;
        }
        return false;
    }


    /**
     * Set once by the static initializer; aspectOf throws if it is still null.
     */
    public static ClickFilterHook ajc$perSingletonInstance;

    public static ClickFilterHook aspectOf() {
        if (ajc$perSingletonInstance == null) {
            throw new NoAspectBoundException("com.jalvotec.systemtrailcamera.util.ClickFilterHook", ajc$initFailureCause);

        }
        return ajc$perSingletonInstance;

    }

    public static boolean hasAspect() {
        return ajc$perSingletonInstance != null;

    }

    /**
     * Holds whatever the static initializer's creation step threw, and aspectOf passes it into its
     * exception.
     */
    private static Throwable ajc$initFailureCause;

    static {
        try {

            ajc$postClinit();
        } catch (Throwable e) {
            ajc$initFailureCause = e;
        }

    }

    private static void ajc$postClinit() {
        ajc$perSingletonInstance = new ClickFilterHook();
    }
}
