/*
 * Tracks open activities in a static Stack with the newest last, behind a lazily created
 * singleton. The stack is only created in addActivity, so addActivity must run before getStack's
 * callers, getTopActivity, getActivity or findTopActivity read it; finishAll alone checks for
 * null. finishAll repeatedly takes the top entry and finishes it through finishActivity.
 */
package app.util;

import android.app.Activity;

import java.util.Stack;

/**
 *     管理Activity的栈
 */

public class ActivityStack {

   public static Stack<Activity> stack;

   public static ActivityStack instance;

   public static ActivityStack getInstance() {

      if (instance == null) {
         synchronized (ActivityStack.class) {
            instance = new ActivityStack();
         }
      }
      return instance;
   }

   /**
    * The activity is removed from the stack in either case, but finish is only called when isAnim
    * is true, so false just stops tracking it.
    */
   public void finishActivity(Activity activity, boolean isAnim) {
      if (activity != null) {
         if (isAnim) {
            activity.finish();
         }
         stack.remove(activity);
      }
   }

   public Stack<Activity> getStack() {
      return stack;
   }

   public Activity findTopActivity() {
      if (!stack.isEmpty() && stack.size() > 0) {
         for (int i = 0; i < stack.size(); i++) {

         }
      }

      return null;
   }

   public void finishAll() {
      while (stack != null && stack.size() > 0) {
         // Works from the newest activity downward, finishing and removing one entry per pass.
         Activity activity = this.getTopActivity();
         if (activity != null) {
            this.finishActivity(activity, true);
         }
      }
   }

   public Activity getTopActivity() {

      if (!stack.isEmpty()) {
         return stack.lastElement();
      } else {
         return null;
      }
   }

   public Activity getActivity(int index) {

      // Only the upper bound is checked. For example, with size 3, index 2 returns the newest
      // entry and index 3 returns null.
      if (index < stack.size()) {

         return stack.get(index);

      } else {

         return null;

      }
   }

   public void addActivity(Activity activity) {

      if (stack == null) {
         stack = new Stack<Activity>();

      }

      stack.add(activity);
   }



}
