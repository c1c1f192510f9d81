/*
 * Common base for fragments. mContext is taken in onAttach, so it is already set when onCreateView
 * asks the subclass for its view. onCreateView then binds @BindView fields against that view and
 * runs initData. lifecycleSubject carries CREATE, RESUME, STOP and DESTROY for requests to follow.
 */
package com.dorvavel.sxk.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import io.reactivex.subjects.PublishSubject;

/**
 * Base for fragments: onCreateView takes the view from initView, binds it, then runs initData, and
 * lifecycle steps go to lifecycleSubject.
 */
public abstract class BaseFragment extends Fragment {

    public String TAG = getClass().getSimpleName();
    public final PublishSubject<ActivityLifeCycleEvent> lifecycleSubject = PublishSubject.create();
    public Context mContext;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Set here so that mContext is ready when onCreateView calls initView.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.CREATE);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = initView(mContext, container);
        // initData runs after binding but before onCreateView returns. It may fill bound views,
        // but getView() is still null at that point.
        ButterKnife.bind(this, view);
        initData();
        return view;
    }

    /**
     * Returns the fragment's root view. It is reached only through the two-argument initView.
     */
    public abstract View initView(Context context);

    /**
     * Fragments that inflate against the container override this one.
     */
    public View initView(Context context, ViewGroup container) {
        // The default ignores container and delegates to the abstract one-argument form. Every
        // subclass must still implement that form, even if it overrides this one.
        return initView(context);
    }

    protected void initData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.RESUME);
    }

    @Override
    public void onStop() {
        lifecycleSubject.onNext(ActivityLifeCycleEvent.STOP);
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        lifecycleSubject.onNext(ActivityLifeCycleEvent.DESTROY);
    }
}
