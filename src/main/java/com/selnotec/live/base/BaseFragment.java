/*
 * Base for screen fragments: onCreateView inflates getLayoutId and calls bindViews on the root,
 * then onViewCreated calls initView, so bindings exist before initialisation. The host
 * BaseActivity is cached from onAttach to onDetach and used for toasts, the keyboard, injector
 * access and UI-thread posting. The fragment keeps its own progress dialog and can open a date
 * picker whose result goes to a caller-supplied listener.
 */
package com.selnotec.live.base;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import butterknife.Unbinder;

import com.selnotec.live.di.UiInjector;
import com.selnotec.live.util.CommonUtils;

import java.util.Calendar;

public abstract class BaseFragment extends Fragment implements MvpView {

    private Unbinder unbinder;
    private BaseActivity activity;
    private View rootView;
    /**
     * Separate from the host activity's dialog, so a loading state shown through this fragment
     * must be hidden through this fragment too.
     */
    private Dialog loadingDialog;
    private DatePickerDialog datePickerDialog;

    protected abstract int getLayoutId();

    protected abstract void initView(View view);

    protected abstract void bindViews(View view);

    @Override
    public void onDestroyView() {
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    public void setUnbinder(Unbinder unbinder) {
        this.unbinder = unbinder;
    }

    public void hideKeyboard() {
        if (activity != null) {
            activity.hideKeyboard();
        }
    }

    @Override
    public void showToast(String message) {
        if (activity != null) {
            activity.showToast(message);
        }
    }

    @Override
    public void showToastResource(@StringRes int id) {
        if (activity != null) {
            activity.showToastResource(id);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        rootView = inflater.inflate(getLayoutId(), container, false);
        bindViews(rootView);
        return rootView;
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    public UiInjector getComponent() {
        if (activity != null) {
            return activity.getComponent();
        }
        return null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView(view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The host is dropped on detach, so forwarding calls after this are no-ops and the
        // activity is not held.
        activity = null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Works only while attached: with no host the request is dropped and nothing is posted.
     */
    @Override
    public void showLoading() {
        if (getBaseActivity() != null)
            getBaseActivity().runOnUiThread(this::showLoadingDialog);
    }

    @Override
    public void hideLoading() {
        if (getBaseActivity() != null)
            getBaseActivity().runOnUiThread(this::dismissLoadingDialog);
    }

    private void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    private void showLoadingDialog() {
        hideLoading();
        // Skipped when getContext() returns null, so no dialog is created then.
        if (getContext() != null) {
            loadingDialog = CommonUtils.createProgressDialog(getContext());
        }
    }

    /**
     * Preselects the date read from inputCalendar; Calendar.MONTH is zero-based like
     * DatePickerDialog's month, so it is passed without an offset. Needs an attached host, which
     * serves as the dialog's context, and the latest dialog is kept in datePickerDialog.
     */
    public void showDatePicker(BaseActivity.OnDateSelectedListener listener, TextView resultTextView,
                               Calendar inputCalendar) {
        int year = inputCalendar.get(Calendar.YEAR);
        int month = inputCalendar.get(Calendar.MONTH);
        int day = inputCalendar.get(Calendar.DAY_OF_MONTH);

        datePickerDialog = new DatePickerDialog(activity, (picker, pickedYear, pickedMonth, dayOfMonth) ->
                dispatchDateSelected(listener, resultTextView, picker, pickedYear, pickedMonth, dayOfMonth),
                year, month, day);
        datePickerDialog.show();
    }

    /**
     * Passes the picked values through unchanged, month still zero-based; writing into
     * resultTextView is left to the listener, which must be non-null.
     */
    private static void dispatchDateSelected(BaseActivity.OnDateSelectedListener listener,
                                             TextView resultTextView, DatePicker datePicker, int year,
                                             int month, int dayOfMonth) {
        listener.onDateSelected(datePicker, year, month, dayOfMonth, resultTextView);
    }
}
