/*
 * Base fragment that fixes the order of view creation: onCreateView restores saved state when
 * there is any, asks the subclass for its content view, then runs the view, data and listener
 * hooks in that order before returning the view. On detach it sets the support Fragment's private
 * child fragment manager field to null through reflection, ignoring its absence and wrapping an
 * access failure in a RuntimeException.
 */
package com.example.windflowers.base;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.Field;

/**
 * 基类Fragment
 */
 public abstract class BaseFragment extends Fragment {
    /**
     * Set to the host activity only at the end of onCreateView, after the subclass hooks have run,
     * so it is not yet assigned the first time those hooks execute.
     */
    public Context context;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // 如果Fragment缓存非空，则读取
        if (savedInstanceState != null) {
            restoreState(savedInstanceState);
        }

        // createContentView runs after restoreState, so restored values are available when the
        // view is built.
        View contentView = createContentView(inflater, container, savedInstanceState);

        // 初始化视图
        initViews(contentView);

        // 初始化数据
        initData();

        // 设置事件监听器
        setListeners();
        context = getActivity();

        return contentView;
    }

    @Override
    public void onDetach() {
        super.onDetach();

        // 通过反射清空子Fragment管理器
        try {
            Field childFragmentManager = Fragment.class.getDeclaredField("mChildFragmentManager");

            childFragmentManager.setAccessible(true);

            childFragmentManager.set(this, null);

        } catch (NoSuchFieldException e) {
            // support-v4 r7 has no child fragment manager: nothing to clear
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    // 重写该方法并传入新的布局ID来构建主体内容视图对象
    protected abstract View createContentView(LayoutInflater inflater,
                                              ViewGroup container, Bundle savedInstanceState);

    // 重写该方法来恢复Fragment的状态
    protected abstract void restoreState(Bundle savedInstanceState);

    // 重写该方法来对视图进行初始化
    protected abstract void initViews(View contentView);

    // 重写该方法来对数据进行初始化
    protected abstract void initData();

    // 重写该方法来设置事件监听器
    protected abstract void setListeners();


}
