/*
 * A screen that shows R.layout.activity_main and wires a SamplePresenter: initViews injects
 * dependencies, binds views with ButterKnife, then attaches itself, so the presenter must be
 * injected first.
 */
package com.selnotec.live.ui.sample;

import butterknife.ButterKnife;

import com.selnotec.live.R;
import com.selnotec.live.base.BaseActivity;

public class SampleActivity extends BaseActivity implements SampleView {


    SamplePresenter<SampleView> presenter;


    @Override
    protected void initInjector() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        getComponent().inject(this);
        setUnbinder(ButterKnife.bind(this));
        presenter.attachView(this);
    }
}
