/*
 * TextView helpers for dp-to-pixel conversion, drawable tinting and a toggling truncation link.
 * makeExpandable waits for layout, cuts the text at a line limit and appends a suffix.
 * buildExpandableSpan then turns that suffix into a clickable span. A click restores the full text
 * and calls makeExpandable again with the opposite state.
 */
package com.selnotec.live.util;

import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.selnotec.live.base.TextLinkSpan;

public final class TextViewUtils {

  public static int dpToPx(float dp) {
    // Uses system density; e.g. 16 dp at density 2.75 gives 44 px.
    return Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
  }

  public static Drawable tintDrawable(Drawable drawable, int color) {
    if (drawable != null) {
      // mutate() keeps the tint off other drawables sharing this resource's state; null passes
      // straight through.
      drawable.mutate();
      drawable.setColorFilter(color, PorterDuff.Mode.SRC_ATOP);
    }
    return drawable;
  }

  public static void makeExpandable(final TextView textView, final int maxLines, final String suffix, final boolean expanded) {
    if (textView.getTag() == null) {
      // Only the first call stores the untruncated text in the tag, so later toggles always start
      // from it.
      textView.setTag(textView.getText());
    }
    ViewTreeObserver vto = textView.getViewTreeObserver();
    vto.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @SuppressWarnings("deprecation")
      @Override
      public void onGlobalLayout() {
        ViewTreeObserver obs = textView.getViewTreeObserver();
        // The listener removes itself so it runs once; it waits for layout because getLayout is
        // null before then.
        obs.removeGlobalOnLayoutListener(this);
        int endIndex;
        if(maxLines == 0) {
          endIndex = textView.getLayout().getLineEnd(0);
          String text = "" + textView.getText().subSequence(0, endIndex - suffix.length() + 1) + " " + suffix;
          textView.setText(text);
        }
        else if (maxLines > 0 && textView.getLineCount() >= maxLines) {
          // E.g. maxLines 3, a third line ending at 120 and a 9-char suffix keep 112 chars, then a
          // space and the suffix; endIndex must be at least the suffix length minus one.
          endIndex = textView.getLayout().getLineEnd(maxLines - 1);
          String text = "" + textView.getText().subSequence(0, endIndex - suffix.length() + 1) + " " + suffix;
          textView.setText(text);
        }
        else {
          // Reached when the text has fewer lines than the limit, or maxLines is negative or
          // Integer.MAX_VALUE; the whole text is kept and the suffix appended.
          endIndex = textView.getLayout().getLineEnd(textView.getLayout().getLineCount() - 1);
          String text = "" + textView.getText().subSequence(0, endIndex) + " " + suffix;
          textView.setText(text);
        }
        textView.setMovementMethod(LinkMovementMethod.getInstance());
        textView.setText(
                buildExpandableSpan(Html.fromHtml(textView.getText().toString()),
                        textView, endIndex, suffix, expanded), TextView.BufferType.SPANNABLE);
      }
    });
  }

  private static SpannableStringBuilder buildExpandableSpan(
          final Spanned html, final TextView textView,
          final int endIndex, final String suffix, final boolean expanded) {
    String plainTxt = html.toString();
    SpannableStringBuilder ssb = new SpannableStringBuilder(html);
    if (plainTxt.contains(suffix)) {
      TextLinkSpan clickableSpan = new TextLinkSpan(false) {
        public void onClick(View widget) {
          // Re-setting the same layout params requests a layout, which fires the listener that the
          // next makeExpandable call registers.
          textView.setLayoutParams(textView.getLayoutParams());
          textView.setText(textView.getTag().toString(), TextView.BufferType.SPANNABLE);
          textView.invalidate();
          // A true flag expands to all lines with one fixed label, while false collapses to three
          // lines with the other, so the flag flips on each click.
          if (expanded) {
            makeExpandable(textView, Integer.MAX_VALUE, "Thu g\u1ecdn", false);
          } else {
            makeExpandable(textView, 3, "Xem th\u00eam", true);
          }
        }
      };
      ssb.setSpan(clickableSpan, plainTxt.indexOf(suffix), plainTxt.indexOf(suffix) + suffix.length(), 0);
    }
    return ssb;
  }
}
