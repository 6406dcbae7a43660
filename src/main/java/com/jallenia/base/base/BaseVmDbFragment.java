package com.jallenia.base.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;


import unnamed.BaseViewModel;

/**
 * The fragments' base, as BaseActivity is the screens': binds getLayoutId() through data binding,
 * creates the view model named by the first type argument and runs initView, initData and
 * observeData once the view is made.
 */
public abstract class BaseVmDbFragment<VM extends BaseViewModel<?>, DB extends ViewDataBinding> extends Fragment {
    protected DB mDataBinding;
    protected VM mViewModel;

    public abstract int getLayoutId();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        mDataBinding.setLifecycleOwner(getViewLifecycleOwner());
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mViewModel = new ViewModelProvider(this).get(BaseActivity.<VM>viewModelClass(getClass(), BaseVmDbFragment.class));
        initView();
        initData();
        observeData();
    }

    public void initView() {
    }

    public void initData() {
    }

    public void observeData() {
    }
}
