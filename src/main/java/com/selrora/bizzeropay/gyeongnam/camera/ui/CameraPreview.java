/*
 * A SurfaceView that registers itself as its own holder callback and maps the surface lifecycle
 * onto abstract camera hooks. When the surface appears, startCamera gets its holder; when it goes
 * away, stopCamera runs. Size and format changes are ignored. releaseCamera is left for subclasses
 * or callers to invoke.
 */
package com.selrora.bizzeropay.gyeongnam.camera.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 카메라 미리보기 화면.
 * 화면(Surface)이 만들어지면 카메라를 시작하고, 없어지면 멈춘다. 카메라를 다루는 일은 하위 클래스가 한다.
 */
public abstract class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

	protected Context context;

	public CameraPreview(Context context) {
		super(context);
		init(context);
	}

	public CameraPreview(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public CameraPreview(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	/**
	 * All three constructors go through here, so the callback is registered however the view is
	 * created; the context is kept for subclasses.
	 */
	private void init(Context context) {
		this.context = context;
		getHolder().addCallback(this);
	}

	/** 미리보기 화면에 카메라를 연결하여 시작한다. */
	public abstract void startCamera(SurfaceHolder holder);

	/** 카메라를 멈춘다. */
	public abstract void stopCamera();

	/** 카메라를 놓는다. */
	public abstract void releaseCamera();

	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		startCamera(holder);
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
		stopCamera();
	}
}
