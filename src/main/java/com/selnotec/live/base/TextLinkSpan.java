/*
 * Abstract ClickableSpan: subclasses supply onClick, and the base changes only the underline
 * setting.
 */
package com.selnotec.live.base;

import android.text.TextPaint;
import android.text.style.ClickableSpan;

/**
 * Clickable text span whose underline can be switched off.
 */
public abstract class TextLinkSpan extends ClickableSpan {
    private final boolean underline;

    public TextLinkSpan(boolean underline) {
        this.underline = underline;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the link colour and turns the underline on, and the next line then
        // overrides the underline alone.
        super.updateDrawState(ds);
        ds.setUnderlineText(underline);
    }
}
