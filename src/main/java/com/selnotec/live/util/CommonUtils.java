/*
 * Static helpers for rounding, for formatting milliseconds and dates, for checking a URL's
 * extension, for reading the device's Android ID, for showing a blocking progress dialog, and for
 * building JavaScript that hides page elements by class or id. The methods share no state.
 */
package com.selnotec.live.util;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.Settings;

import androidx.annotation.NonNull;

import com.selnotec.live.R;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;

public final class CommonUtils {

  //region Constants
  private static final String TAG = "c";
  //endregion

  //region Fields
  private static final DecimalFormat NUMBER_FORMAT = new DecimalFormat("###,###,###,##0");
  //endregion

  //region Constructors
  private CommonUtils() {

  }
  //endregion

  //region Public functions
  public static double roundTo(double value, int decimalPlaces) {
    // Negative places throw; e.g. roundTo(3.14159, 2) scales by 100 to 314.159, rounds to 314 and
    // divides back to 3.14.
    if (decimalPlaces < 0) throw new IllegalArgumentException();

    long factor = (long) Math.pow(10, decimalPlaces);

    value *= factor;

    long tmp = Math.round(value);

    return (double) tmp / factor;
  }

  @NonNull
  public static Dialog createProgressDialog(Context context) {
    ProgressDialog dialog = new ProgressDialog(context);

    // setContentView comes after show() because showing runs ProgressDialog's own onCreate layout,
    // which would otherwise replace the custom one.
    dialog.show();

    if (dialog.getWindow() != null) {
      dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    dialog.setContentView(R.layout.progress_dialog);
    dialog.setIndeterminate(true);
    // Neither back nor an outside touch closes it, so the caller must dismiss the returned dialog.
    dialog.setCancelable(false);
    dialog.setCanceledOnTouchOutside(false);

    return dialog;
  }

  public static String formatDuration(long milliseconds) {
    // Minutes are not wrapped at an hour: 125000 ms gives "02:05", while 3600000 gives "60:00".
    long minutes = milliseconds / 60_000;

    long seconds = (milliseconds % 60_000) / 1_000;

    return String.format("%02d:%02d", minutes, seconds);
  }

  public static String formatDate(Calendar calendar) {
    if (calendar == null) {
      return "";
    }
    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
    return sdf.format(calendar.getTime());
  }

  public static boolean isM3u8Url(String liveUrl) {
    // Compares the text after the last dot, case-sensitively: "a/b.m3u8" is true, while "a/b.M3U8"
    // or "a/b.m3u8?t=1" is false.
    int idx = liveUrl.lastIndexOf(".");
    if (idx == -1) {
      return false;
    }
    String extension = liveUrl.substring(idx);
    if (extension.equals(".m3u8")) {
      return true;
    }
    return false;
  }

  @SuppressLint({"HardwareIds"})
  public static String getAndroidId(Context context) {
    return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
  }

  public static String buildHideByClassScript(String className) {
    // className is spliced into a quoted JavaScript string and every matching element gets display
    // none; the javascript: prefix lets it load as a URL.
    return  "javascript: (\n" +
            "function() {\n" +
            "var header = document.getElementsByClassName('" + className + "');\n" +
            "for (i = 0; i < header.length; i++){\n" +
            "header[i].style.display='none';\n" +
            "}\n" +
            "}\n" +
            ")()";
  }

  public static String buildHideByIdScript(String id) {
    // Hides the one element with that id; if none exists, getElementById returns null and the
    // script fails inside the page.
    return "javascript: (function() {\n" +
                    "var footer = document.getElementById('" + id + "').style.display='none';\n" +
                    "})()";
  }
  //endregion
}
