/*
 * Turns Android touch input on a GLES 2.0 surface into per-pointer down, move, up and cancel calls
 * on a GpTouchRenderer, which this view creates and installs as its renderer. Each event's pointer
 * ids and coordinates are copied on the UI thread and handed over through queueEvent, so the
 * renderer handlers, and the native calls behind them, run on the GL thread in the order the
 * events arrived. A static flag picks between the multi-pointer path and a single-pointer path
 * that always reports pointer id 0.
 */
package com.cytavia.larvaheroesrenew.gptouchplus;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.lang.reflect.Method;

public class GpTouchGLSurfaceView extends GLSurfaceView {
	GpTouchRenderer mRenderer;
	private SurfaceHolder mHolder;
	public int mPointX, mPointY;
	public int mActivePointerId = -1;
	public int mMovePointerId = -1;

	public GpTouchGLSurfaceView(Context context) {
		super(context);
		// The client version has to be set before setRenderer, which starts the GL thread that
		// creates the context.
		setEGLContextClientVersion(2);
		mRenderer = new GpTouchRenderer();
		setRenderer(mRenderer);

		setFocusable(true);
		setFocusableInTouchMode(true);
		requestFocus();
		init();
	}

	private void init() {
		mHolder = getHolder();
		mHolder.setType(SurfaceHolder.SURFACE_TYPE_GPU);  
	}

	/**
	 * Static, so it is shared by every instance; when false, onTouchEvent reads only the first
	 * pointer's coordinates.
	 */
	public static boolean mIsMultiTouchSupported = true;
	private static Method mGetPointerId;
	private static Method mGetX;
	private static Method mGetY;
	private static Method mFindPointerIndex;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (mIsMultiTouchSupported) {
			
			final int action = event.getAction();
			final int pointerCount = event.getPointerCount();
			// The values are copied out now because the MotionEvent may be reused once
			// onTouchEvent returns, while the queued runnables run later on the GL thread.
			final int ids[]=new int[pointerCount];
			final float xs[]=new float[pointerCount];
			final float ys[]=new float[pointerCount];
			for (int i=0;i < pointerCount;++i){
				ids[i]=event.getPointerId(i);
				xs[i]=event.getX(i);
				ys[i]=event.getY(i);	
			}
			// The mask keeps the action code in the low byte and drops the pointer index above it;
			// for example 0x0105 masks to 5, ACTION_POINTER_DOWN, and shifts to pointer index 1.
			switch (action & MotionEvent.ACTION_MASK) {
			case MotionEvent.ACTION_DOWN: {
				// The first pointer of a gesture sits at index 0.
				final int id_pointer_down=event.getPointerId(0);
				final float x_pointer_down=xs[0];
				final float y_pointer_down=ys[0];
				queueEvent(new Runnable() {
					public void run() {
						mRenderer.handleActionDown(id_pointer_down,x_pointer_down,y_pointer_down);
					}
				});
				break;
			}
			case MotionEvent.ACTION_MOVE: {
				queueEvent(new Runnable() {
					public void run() {
						mRenderer.handleActionMove(ids, xs, ys);
					}
				});
				break;
			}
			// ACTION_UP comes for the last pointer still down, which is then at index 0.
			case MotionEvent.ACTION_UP: {
				final int id_pointer_up=event.getPointerId(0);
				final float x_pointer_up=xs[0];
				final float y_pointer_up=ys[0];
				queueEvent(new Runnable() {
					public void run() {
						mRenderer.handleActionUp(id_pointer_up,x_pointer_up,y_pointer_up);
					}
				});
				break;
			}
			case MotionEvent.ACTION_CANCEL:{
				queueEvent(new Runnable() {
					public void run() {
						mRenderer.handleActionCancel(ids, xs, ys);
					}
				});
				break;
			}
			// A non-final pointer lifting goes through handleActionUp, the same end-of-touch call
			// as the last pointer.
			case MotionEvent.ACTION_POINTER_UP: {
				final int pIndex = (action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
				final int id_pointer_clear=event.getPointerId(pIndex);
				final float x_pointer_clear=event.getX(pIndex);
				final float y_pointer_clear=event.getY(pIndex);
				queueEvent(new Runnable() {
					
				public void run() {
					mRenderer.handleActionUp(id_pointer_clear,x_pointer_clear,y_pointer_clear);
				}
			});
				break;
			}
			case MotionEvent.ACTION_POINTER_DOWN:{
				final int pIndex = (action >> MotionEvent.ACTION_POINTER_INDEX_SHIFT);
				final int id_pointer_press=event.getPointerId(pIndex);
				final float x_pointer_press=event.getX(pIndex);
				final float y_pointer_press=event.getY(pIndex);
				queueEvent(new Runnable() {	
					public void run() {
						mRenderer.handleActionDown(id_pointer_press,x_pointer_press,y_pointer_press);
					}
				});
				break;
			}
			}
		} else {
		
		final float x_pointer = event.getX();
		final float y_pointer = event.getY();
		final int ids[]=new int[1];
		final float xs[]=new float[1];
		final float ys[]=new float[1];

		// Without the mask, a pointer action carrying an index above 0 matches none of these cases
		// and nothing is queued.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: {
			queueEvent(new Runnable() {
				public void run() {
					mRenderer.handleActionDown(0,x_pointer,y_pointer);
				}
			});
			break;
		}
		case MotionEvent.ACTION_MOVE: {
			queueEvent(new Runnable() {
				public void run() {
					// The one-element arrays are filled inside the runnable, on the GL thread,
					// from the captured coordinates.
					ids[0]=0;
					xs[0]=x_pointer;
					ys[0]=y_pointer;
					mRenderer.handleActionMove(ids, xs, ys);
				}
			});
			break;
		}
		case MotionEvent.ACTION_UP: {
			queueEvent(new Runnable() {
				public void run() {
					mRenderer.handleActionUp(0,x_pointer,y_pointer);
				}
			});
			break;
		}
		case MotionEvent.ACTION_CANCEL:{
			queueEvent(new Runnable() {
				public void run() {
					ids[0]=0;
					xs[0]=x_pointer;
					ys[0]=y_pointer;
					mRenderer.handleActionCancel(ids, xs, ys);
				}
			});
			break;
		}
		}
	}
		
		// Returning true for every event, handled or not, keeps the rest of the gesture coming to
		// this view.
		return true;
	}
}
