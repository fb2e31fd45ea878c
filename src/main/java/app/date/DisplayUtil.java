/*
 * Reads screen sizes in pixels. Width and reported height come from one static DisplayMetrics
 * loaded on first use, so later calls return that load's values until loadDisplayMetrics runs
 * again. The full physical height is read fresh on each call through reflection on getRealMetrics.
 */
package app.date;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DisplayUtil {

	public static DisplayMetrics displayMetrics;
	
	public static DisplayMetrics loadDisplayMetrics(Context context){
		
		// The context must be an Activity to reach its window manager; any other Context throws
		// ClassCastException.
		displayMetrics = new DisplayMetrics();
		((Activity)context).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		return displayMetrics;
	}

	/**
	 * 获取真实屏幕高度与显示区域高度的差值
	 * @param activity
	 * @return
	 */
	public static int getContentHeight(Activity activity){
		
		int realHeight = getRealScreenHeight(activity);
		
		int screenHeight = getScreenHeight(activity);
		
		// 2400 real pixels against 2280 reported gives 120; if reflection fails, the real height
		// is 0 and the result goes negative.
		return realHeight - screenHeight;
	}
	
	/**
	 * 从资源文件获取状态栏高度
	 * @param context
	 * @return
	 */
	public static int getStatusBarHeight(Context context) {   
        
        Class<?> c = null;   
        Object obj = null;   
        Field field = null;   
        int statusBarHeight = 0;   
        int x = 0;   
        try {   
            // Reads the internal status_bar_height resource id by reflection, then resolves it to
            // pixels; any failure returns 0.
            c = Class.forName("com.android.internal.R$dimen");   
            obj = c.newInstance();   
            field = c.getField("status_bar_height");   
            x = Integer.parseInt(field.get(obj).toString());   
            statusBarHeight = context.getResources().getDimensionPixelSize(x);   
        } catch (Exception e1) {   
            e1.printStackTrace();   
        }   
          
        return statusBarHeight;   
    }   

	/**
	 * 获取显示区域的高度
	 * @param context
	 * @return
	 */
	public static int getScreenHeight(Context context){
		
		if(null == displayMetrics){
		
			displayMetrics = loadDisplayMetrics(context);
		}
		
		return displayMetrics.heightPixels;
	}
	
	public static int getRealScreenHeight(Activity activity) {

		if(null == activity){
			return 0;
		}
		
		Display display = activity.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
        try {
            @SuppressWarnings("rawtypes")
            Class c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            // Any reflection failure returns 0, as a null activity does.
            method.invoke(display, dm);
            return dm.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        
        return 0;
    }

	public static int getScreenWidth(Context context){
		
		if(null == displayMetrics){
		
			displayMetrics = loadDisplayMetrics(context);
		}
		
		return displayMetrics.widthPixels;
	}
}
