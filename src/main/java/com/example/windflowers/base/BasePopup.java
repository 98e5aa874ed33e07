/*
 * Base for popups built on a PopupWindow: construction runs a fixed sequence that makes the window
 * and content view, lets the subclass find views, installs the dismiss listener and click
 * listeners, loads data and applies an optional animation. show positions the window from
 * createLocation, notifies a PopupHost activity, and posts onShown after display. Clicks first
 * change the clicked view's background, then reach handleClick 100 ms later through
 * PostClickRunnable, which by default dismisses the window first.
 */
package com.example.windflowers.base;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.example.windflowers.R;
import com.example.windflowers.view.PopupHost;

import java.util.HashMap;
import java.util.Map;

/**
 * popup基类
 */
@SuppressLint("UseSparseArrays")
public abstract class BasePopup implements OnClickListener {

	public FragmentActivity activity;
	protected PopupWindow popupWindow;
	protected View contentView;
	// 宽高
	protected int width = WindowManager.LayoutParams.WRAP_CONTENT;
	protected int height = WindowManager.LayoutParams.WRAP_CONTENT;
	// 点击一个item的背景资源
	protected Map<Integer, Integer> backgroundResMap;
	// 弹出动画
	protected boolean hasAnimation;
	protected String title;
	// 点击事件分发前，是否先将弹窗dismiss
	protected boolean dismissBeforeClick = true;
	
	private String tagName;

	protected BasePopup(FragmentActivity context) {
		this.activity = context;
		initPopup();
	}

	public BasePopup(FragmentActivity context, int width, int height) {
		this.activity = context;
		this.width = width;
		this.height = height;
		initPopup();
	}
	
	public BasePopup(FragmentActivity context, int width, int height, String title) {
		this.activity = context;
		this.width = width;
		this.height = height;
		this.title = title;
		initPopup();
	}

	protected BasePopup(FragmentActivity context, View contentView) {
		this.activity = context;
		this.contentView = contentView;
		this.width = ViewGroup.LayoutParams.WRAP_CONTENT;
		this.height = ViewGroup.LayoutParams.WRAP_CONTENT;
		initPopup();
	}

	/**
	 * The 100 ms delay keeps the background change from onClick visible before the window is
	 * dismissed and the subclass handles the click.
	 */
	private void handleClickDelayed(final View v) {
		v.postDelayed(new PostClickRunnable(this, v), 100);
	}

	/**
	 * Called from every constructor, so each abstract hook runs before any subclass field
	 * initializer or constructor body, and subclass fields set there are still unset inside these
	 * hooks. configureWindow must come first because it creates contentView and popupWindow, which
	 * the later steps use.
	 */
	private void initPopup() {
		configureWindow();
		initViews();
		setupPopup();
		initData();
		afterInit();
		applyAnimation();
	}

	private void setupPopup() {
		popupWindow.setOnDismissListener(new PopupDismissListener(this));
		initListeners();
	}
	
	
	private String getTagName() {
		if (TextUtils.isEmpty(tagName)) {
			tagName = this.getClass().getCanonicalName();
		}
		return tagName;
	}
	
	protected ViewGroup inflateLayout(int id, ViewGroup parent, boolean hasParent) {
		return (ViewGroup)activity.getLayoutInflater().inflate(id, parent, hasParent);
	}
	
	@SuppressWarnings("unchecked")
	protected <T> T findView(int id) {
		return (T)contentView.findViewById(id);
	}

	/** 初始化所有监听器 */
	protected abstract void initListeners();

	/** 处理按钮点击事件 */
	protected abstract void handleClick(View v, PopupWindow popupWindow);

	/** 展示之前调用，用于处理弹窗预设内容 */
	protected void onPreShow() {
	}

	/** 找到并初始化所有视图 */
	protected abstract void initViews();

	/** 获取布局ID */
	protected abstract int getLayoutId();

	/** 初始化数据 */
	protected abstract void initData();

	protected void applyAnimation() {
		if (hasAnimation) {
			popupWindow.setAnimationStyle(R.style.listPopAnimation);
		}
	}

	/** 初始化完成后调用的方法 */
	protected void afterInit() {
	}

	/** 需要配置window时，子类需要重写该方法 */
	protected void configureWindow() {
		// Starts empty; onClick applies a background resource only for view ids a subclass puts
		// here.
		this.backgroundResMap = new HashMap<Integer, Integer>();
		popupWindow = buildPopupWindow();
		popupWindow.setAnimationStyle(R.style.basepop); // 设置动画
		popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));  
		popupWindow.setFocusable(true);  
		popupWindow.setTouchable(true); // 设置可触摸弹出框  
		popupWindow.setOutsideTouchable(true);  
	}

	protected PopupWindow buildPopupWindow() {
		// A content view passed to the constructor is kept; otherwise the layout from getLayoutId
		// is inflated here, before initViews runs.
		if (null == contentView) {
			contentView = inflateLayout(getLayoutId(), null, true);
		}
		return new PopupWindow(contentView, this.width,
				this.height);
	}
	
	public View getContentView() {
		return contentView;
	}
	
	public boolean isShowing() {
		return popupWindow.isShowing();
	}

	protected int getBackgroundColor() {
		return Color.WHITE;
	}

	public void show() {
		onPreShow();
		PopupLocation location = createLocation();
		if (activity instanceof PopupHost)
			((PopupHost) activity).beforePopupShow();
		if (null == location.anchorView)
			location.anchorView = activity.getWindow().getDecorView();
		PopupWindow popupWindow = this.popupWindow;
		popupWindow.showAtLocation(location.anchorView, location.gravity,
				location.xOffset, location.yOffset);
		// The window is shown while focusable, then made non-focusable; update applies that change
		// to the already shown window.
		popupWindow.setFocusable(false);
		popupWindow.update();
		// Posting to the anchor runs onShown after the current message completes, not inside show.
		location.anchorView.post(new PopupShownRunnable(this));
	}

	protected void onShown() {
	}

	public void dismiss() {
		dismissWindow();
	}

	@Override
	public void onClick(View v) {
		Integer resource = backgroundResMap.get(v.getId());
		if (resource != null) {
			v.setBackgroundResource(resource);
		} else {
			int backgroundColor = getBackgroundColor();
			// White is the default, so with neither a map entry nor an overridden color the
			// background is left unchanged.
			if (backgroundColor != Color.WHITE) {
				v.setBackgroundColor(backgroundColor);
			}
		}
		handleClickDelayed(v);
	}

	protected void dismissWindow() {
		popupWindow.dismiss();
	}

	protected void dispatchShown() {
		onShown();
	}

	protected PopupLocation createLocation() {
		return new PopupLocation(this, activity.getWindow().getDecorView(),
				Gravity.CENTER, 0, 0);
	}
}
