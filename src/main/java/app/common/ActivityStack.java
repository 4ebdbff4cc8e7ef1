/*
 * Tracks and closes open activities through two separate sources. The finishBy methods scan the
 * list returned by AppUtils.getActivityList and finish each activity whose runtime class name
 * matches. pushActivity, finishAll and findActivity work on the shared ActivityStore, which holds
 * weak references so that a tracked activity can still be garbage collected. finishAll and
 * findActivity therefore see only activities pushed into that store.
 */
package app.common;

import android.app.Activity;

import com.ixtatix.baselibrary.utils.AppUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Stack;

public final class ActivityStack {

    /**
     * Weak-reference store behind pushActivity, finishAll and findActivity.
     */
    public static final ActivityStore activities = new ActivityStore();
    public static long lastClearTime = 0;

    public static void finishByClasses(Class<?>... clazz){

        // Matching compares fully qualified names from getName, so only the exact runtime class
        // matches, not a subclass. A null entry in the argument array throws NullPointerException
        // as soon as a non-null activity is compared.
        List<Class<?>> activityName = Arrays.asList(clazz);
        // This local list hides the static activities field, so the method scans the AppUtils list
        // and never the store.
        List<Activity> activities = AppUtils.getActivityList();

        for(int i = 0;i < activities.size();i++){

            // Null entries in the list from AppUtils are skipped.
            if(activities.get(i) == null) continue;

            for(int j = 0;j < activityName.size();j++){
                if(activities.get(i).getClass().getName().equals(activityName.get(j).getName())){
                    activities.get(i).finish();
                }
            }

        }

    }

    public static void finishByNames(String... clazz){

        List<String> activityName = Arrays.asList(clazz);
        List<Activity> activities = AppUtils.getActivityList();

        for(int i = 0;i < activities.size();i++){

            if(activities.get(i) == null) continue;

            for(int j = 0;j < activityName.size();j++){
                // Names must be given as getName reports them, with the package and with
                // Outer$Inner for nested classes; a simple name never matches.
                if(activities.get(i).getClass().getName().equals(activityName.get(j))){
                    activities.get(i).finish();
                }
            }

        }

    }

    /**
     * finish All Activities
     */
    public static void finishAll() {
        // Pops from the top, so the most recently pushed activity is finished first; every popped
        // entry leaves the store, which is empty when the loop ends.
        while (!activities.isEmpty()) {
            Activity activity = activities.popActivity();
            if (null != activity) {
                activity.finish();
            }
        }
    }


    public static void pushActivity(Activity activity){
        activities.pushActivity(activity);
    }


    public static Activity findActivity(Class<?> clazz){
        if (!activities.isEmpty()) {
            // Stack iteration runs from the bottom, so when several live instances share the class
            // the earliest pushed one is returned. The class must be equal, so subclasses don't
            // match, and cleared references are skipped.
            for (WeakReference<Activity> weakReference : activities.getActivities())
            {
                Activity activity = weakReference.get();
                if(activity != null && activity.getClass().equals(clazz)){
                    return activity;
                }
            }
        }
        return null;
    }

    public static class ActivityStore {
        public final Stack<WeakReference<Activity>> activities = new Stack<>();

        public boolean isEmpty() {
            return activities.isEmpty();
        }

        public void pushActivity(Activity activity) {
            activities.push(new WeakReference<>(activity));
        }


        public Activity popActivity() {
            // Cleared references are discarded on the way down, so null comes back only after the
            // stack has been emptied.
            while (!activities.isEmpty()) {
                Activity activity = activities.pop().get();
                if (null != activity) {
                    return activity;
                }
            }

            return null;
        }

        /**
         * Returns the live stack itself, so a caller that pushes or pops through it changes the
         * store.
         */
        public Stack<WeakReference<Activity>> getActivities() {
            return activities;
        }

    }



}
