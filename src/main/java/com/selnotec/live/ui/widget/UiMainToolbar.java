/*
 * A top bar with menu, search-or-share and play icons and an inline search field. It switches
 * between a normal and a search state by toggling two ConstraintLayout groups. Taps arrive through
 * the generated binding and go to a MainToolbarListener: the menu tap reports back mode, the
 * search icon reports a share tap or opens search, and the keyboard's search action submits
 * non-empty text. The dark-theme, back and share flags choose the icons and tints the setters
 * apply.
 */
package com.selnotec.live.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotec.live.MainApp;
import com.selnotec.live.R;
import com.selnotec.live.util.KeyboardUtils;
import com.selnotec.live.util.TextViewUtils;

public class UiMainToolbar extends ConstraintLayout implements TextView.OnEditorActionListener {

    public interface MainToolbarListener {
        void onSearchSubmitted(String content);

        void onMenuToggled(boolean isBack);

        void onShareClick();
    }

    @BindView(R.id.ivMenu)
    ImageView ivMenu;
    @BindView(R.id.edtSearch)
    EditText edtSearch;
    @BindView(R.id.ivCloseSearch)
    ImageView ivCloseSearch;
    @BindView(R.id.ivPlayNews)
    ImageView ivPlayNews;
    @BindView(R.id.ctlMainToolbar)
    ConstraintLayout ctlMainToolbar;
    @BindView(R.id.groupNormal)
    Group groupNormal;
    @BindView(R.id.groupSearch)
    Group groupSearch;
    @BindView(R.id.ivSearch)
    ImageView ivSearch;

    private View root;
    /**
     * menuBack is reported by onMenuClick, darkTheme picks white or color484848 tints, and
     * shareMode turns the search icon's tap into onShareClick.
     */
    private boolean menuBack = false, darkTheme = false, shareMode = false;
    private MainToolbarListener actionListener;

    public UiMainToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, -1);
    }

    public void init(Context context, AttributeSet attrs, int defStyle) {
        root = LayoutInflater.from(context).inflate(R.layout.ui_main_toolbar, this, true);
        ButterKnife.bind(this, root);
        // Routes keyboard actions of the search field to onEditorAction below.
        edtSearch.setOnEditorActionListener(this);
    }

    /**
     * The tint follows darkTheme at call time, and setDarkTheme later resets the icon to ic_menu,
     * so call this after setDarkTheme.
     */
    public void setMenuBack(boolean isBack) {
        menuBack = isBack;
        ivMenu.setImageDrawable(TextViewUtils.tintDrawable(ResourcesCompat.getDrawable(getResources(), isBack ? R.drawable.ic_back
              : R.drawable.ic_menu, null), ResourcesCompat.getColor(getResources(), darkTheme ? android.R.color.white : R.color.color484848, null)));
    }

    public void setPlayNewsVisibility(int visibility) {
        ivPlayNews.setVisibility(visibility);
    }

    /**
     * As with setMenuBack, the tint follows the current darkTheme and a later setDarkTheme puts
     * ic_search back.
     */
    public void setShareMode(boolean isShareMode) {
        shareMode = isShareMode;
        ivSearch.setImageDrawable(TextViewUtils.tintDrawable(ResourcesCompat.getDrawable(getResources(), isShareMode ? R.drawable.ic_share
                : R.drawable.ic_search, null), ResourcesCompat.getColor(getResources(), darkTheme ? android.R.color.white : R.color.color484848, null)));
    }

    public void setSearchVisible(boolean visible) {
        ivSearch.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Recolors the background (color011F2A in dark, white otherwise), every icon and the search
     * field's text, hint, border and leading icon; the menu and search icons are reset to ic_menu
     * and ic_search.
     */
    public void setDarkTheme(boolean isDarkTheme) {
        darkTheme = isDarkTheme;
        ctlMainToolbar.setBackgroundColor(ResourcesCompat.getColor(getResources(), isDarkTheme ? R.color.color011F2A : android.R.color.white, null));
        ivMenu.setImageDrawable(TextViewUtils.tintDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_menu, null),
                ResourcesCompat.getColor(getResources(), isDarkTheme ? android.R.color.white : R.color.color484848, null)));
        ivSearch.setImageDrawable(TextViewUtils.tintDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_search, null),
                ResourcesCompat.getColor(getResources(), isDarkTheme ? android.R.color.white : R.color.color484848, null)));
        ivCloseSearch.setImageDrawable(TextViewUtils.tintDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_baseline_close, null),
                ResourcesCompat.getColor(getResources(), isDarkTheme ? android.R.color.white : R.color.color484848, null)));
        edtSearch.setHintTextColor(ResourcesCompat.getColor(getResources(), isDarkTheme ? android.R.color.white : R.color.color484848, null));
        edtSearch.setTextColor(ResourcesCompat.getColor(getResources(), isDarkTheme ? android.R.color.white : android.R.color.black, null));
        edtSearch.setBackground(ResourcesCompat.getDrawable(getResources(), isDarkTheme ? R.drawable.bkg_button_stoke_search_white
                : R.drawable.bkg_button_stoke, null));
        edtSearch.setCompoundDrawablesWithIntrinsicBounds(
                TextViewUtils.tintDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.ic_search, null), ResourcesCompat.getColor(getResources(), isDarkTheme
                        ? android.R.color.white : R.color.color484848, null)), null, null, null);
    }

    public ImageView getIvPlayNews() {
        return ivPlayNews;
    }


    @OnClick
    public void onCloseSearchClick() {
        groupSearch.setVisibility(GONE);
        ivSearch.setVisibility(VISIBLE);
        groupNormal.setVisibility(VISIBLE);
        KeyboardUtils.hideKeyboard(MainApp.getInstance().getCurrentActivity());
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Action id 10000 is handled like IME_ACTION_SEARCH. Search closes first, then non-empty
        // text goes to the listener and the field is cleared; the action is consumed even when the
        // text is empty.
        switch (actionId) {
            // Other action ids fall through and are not consumed.
            case EditorInfo.IME_ACTION_SEARCH:
            case 10000:
                onCloseSearchClick();
                if (!TextUtils.isEmpty(edtSearch.getText().toString())) {
                    if (actionListener != null) {
                        actionListener.onSearchSubmitted(edtSearch.getText().toString());
                    }
                    edtSearch.setText("");
                }
                return true;
        }
        return false;
    }

    @OnClick
    public void onMenuClick() {
        if (actionListener != null) {
            actionListener.onMenuToggled(menuBack);
        }
    }

    @OnClick
    public void onSearchClick() {
        if (shareMode) {
            if (actionListener != null) {
                actionListener.onShareClick();
            }
        } else {
            groupSearch.setVisibility(VISIBLE);
            ivSearch.setVisibility(GONE);
            groupNormal.setVisibility(GONE);
        }
    }

    public void setOnActionToolbarListener(MainToolbarListener listener) {
        actionListener = listener;
    }
}
