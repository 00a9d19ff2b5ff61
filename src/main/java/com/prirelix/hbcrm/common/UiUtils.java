/*
 * Static Android helpers with no shared state: decoding an image file at reduced size, reading the
 * display size, building a two-image state drawable, hiding the soft keyboard, and turning a
 * response's keyResponse code into a short toast. showResponseError sends every message through
 * showToast, and getOneThirdScreenWidth derives its value from getScreenSize, so changes to those
 * two reach their callers.
 */
package com.prirelix.hbcrm.common;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.Toast;

import com.prirelix.hbcrm.R;

import java.util.HashMap;

public class UiUtils {

	/**
	 * 压缩图片
	 * 
	 * @param pathName
	 * @param reqWidth
	 * @param reqHeight
	 * @return
	 */
	public static Bitmap decodeSampledBitmap(final String pathName, final int reqWidth,
			final int reqHeight) {
		// With inJustDecodeBounds set, this first decode only fills outWidth and outHeight, so the
		// image's pixels are never loaded just to measure it.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(pathName, options);

		final int height = options.outHeight;
		final int width = options.outWidth;

		// 调节颜色
		options.inDither = false;
		// RGB_565 uses two bytes per pixel and has no alpha, so it needs half the memory of
		// ARGB_8888 but drops transparency.
		options.inPreferredConfig = Bitmap.Config.RGB_565;

		options.inSampleSize = 1;
		// Skipping the divisions when any size is zero avoids an ArithmeticException; the sample
		// size then stays 1, which is full size.
		if (width != 0 && height != 0 && reqWidth != 0 && reqHeight != 0) {
			final int heightRatio = height / reqHeight;
			final int widthRatio = width / reqWidth;
			// Integer mean of both ratios, e.g. a 4000x3000 file with a 1000x1000 request gives (4
			// + 3) / 2 = 3; a result of 0 decodes at full size, like 1.
			options.inSampleSize = (widthRatio + heightRatio) / 2;
		}

		// Must be cleared before the second decode, or it would again return no pixels.
		options.inJustDecodeBounds = false;
		return BitmapFactory.decodeFile(pathName, options);
	}

	/**
	 * 获取手机屏幕大小
	 * 
	 * @param context
	 * @return
	 */
	@SuppressWarnings("deprecation")
	public static Point getScreenSize(final Activity context) {
		Point pt = new Point();

		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);

		Display display = windowManager.getDefaultDisplay();
		// Fills pt with the default display's width in x and height in y, in pixels.
		display.getSize(pt);
		return pt;
	}

	/**
	 * drawableID needs at least two ids: index 0 for the normal and focused states and index 1 for
	 * the selected ones. StateListDrawable uses the first added state set that matches, so the
	 * order decides the image: a focused, selected view matches state_3 and shows index 0, while a
	 * selected view without focus matches only state_5 and shows index 1.
	 */
	public static Drawable createStateDrawable(Context context,
			int[] drawableID) {
		// 正常 聚焦 按下 选中
		StateListDrawable stateListDrawable = new StateListDrawable();

		int[] state_1 = new int[] { -android.R.attr.state_focused,
				-android.R.attr.state_selected, -android.R.attr.state_pressed };
		Drawable drawable_1 = context.getResources().getDrawable(
				drawableID[0]);
		stateListDrawable.addState(state_1, drawable_1);

		int[] state_2 = new int[] { android.R.attr.state_focused,
				-android.R.attr.state_selected, -android.R.attr.state_pressed };
		Drawable drawable_2 = context.getResources().getDrawable(
				drawableID[0]);
		stateListDrawable.addState(state_2, drawable_2);

		int[] state_3 = new int[] { android.R.attr.state_focused,
				android.R.attr.state_selected, -android.R.attr.state_pressed };
		Drawable drawable_3 = context.getResources().getDrawable(
				drawableID[0]);
		stateListDrawable.addState(state_3, drawable_3);

		int[] state_4 = new int[] { android.R.attr.state_selected,
				android.R.attr.state_pressed };
		Drawable drawable_4 = context.getResources().getDrawable(
				drawableID[1]);
		stateListDrawable.addState(state_4, drawable_4);

		int[] state_5 = new int[] { android.R.attr.state_selected };
		Drawable drawable_5 = context.getResources().getDrawable(
				drawableID[1]);
		stateListDrawable.addState(state_5, drawable_5);

		// Bounds are set to the reported minimum size, so the drawable can be drawn before any
		// caller sizes it.
		stateListDrawable.setBounds(0, 0,
				stateListDrawable.getMinimumWidth(),
				stateListDrawable.getMinimumHeight());
		return stateListDrawable;
	}

	/**
	 * 隐藏输入法键盘
	 * 
	 * @param activity
	 * @param editText
	 */
	public static void hideSoftInput(Activity activity, EditText editText) {

		// The keyboard is hidden, and editText cleared, only when some view has focus.
		// editText must be non-null then.
		InputMethodManager inp = (InputMethodManager) activity
				.getSystemService(Context.INPUT_METHOD_SERVICE);
		if (inp != null) {
			View v = activity.getCurrentFocus();
			if (v != null) {
				// HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
				inp.hideSoftInputFromWindow(v.getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
				// Focus is cleared on editText, which need not be the focused view whose token was
				// used above.
				editText.clearFocus();
			}
		}
	}

	/**
	 * 显示响应错误提示
	 * @param activity
	 * @param response
	 */
	public static void showResponseError(Activity activity,
			HashMap<String, Object> response) {
		// The value must be a String or null, or the cast throws; a missing key, a null value or
		// an unlisted code shows no toast.
		String keyResponse = (String) response.get("keyResponse");
		// Calling equals on the literal keeps a null code from throwing. Codes 90001 to 90004 are
		// the ones the JsonResult subclasses pass to their superclass.
		if ("0".equals(keyResponse)) {
			showToast(activity, R.string.msg_request_error);
		} else if ("10001".equals(keyResponse)) {
			showToast(activity, R.string.msg_name_empty);
		} else if ("10002".equals(keyResponse)) {
			showToast(activity, R.string.msg_password_empty);
		} else if ("10003".equals(keyResponse)) {
			showToast(activity, R.string.msg_user_not_exist);
		} else if ("10004".equals(keyResponse)) {
			showToast(activity, R.string.msg_psw_incorrect);
		} else if ("10005".equals(keyResponse)) {
			showToast(activity, R.string.msg_incorrect_three_times);
		} else if ("10006".equals(keyResponse)) {
			showToast(activity, R.string.msg_session_invalid);
		} else if ("90001".equals(keyResponse)) {
			showToast(activity, R.string.msg_server_time_out);
		} else if ("90002".equals(keyResponse)) {
			showToast(activity, R.string.msg_server_data_error);
		} else if ("90003".equals(keyResponse)) {
			showToast(activity, R.string.msg_no_network);
		} else if ("90004".equals(keyResponse)) {
			showToast(activity, R.string.msg_parse_error);
		}
	}

	/**
	 * 根据一个资源id显示短toast
	 * 
	 * @param context
	 * @param msgId
	 */
	public static void showToast(Context context, int msgId) {
		// msgId must be a string resource id.
		Toast.makeText(context, msgId, Toast.LENGTH_SHORT).show();
	}

	/**
	 * 返回3分之一屏幕宽度
	 * 
	 * @return
	 */
	public static int getOneThirdScreenWidth(Activity activity) {
		// Integer division drops the remainder: a 1080 px wide display gives 360, and so does
		// 1081.
		return getScreenSize(activity).x / 3;
	}

}
