/*
 * Acts as the GL renderer that drives the native game: the first surface size it receives starts
 * the native side and records the screen size, each frame calls the native render, and touch and
 * purchase calls are forwarded to native methods.
 */
package com.cytavia.larvaheroesrenew.gptouchplus;

import android.opengl.GLSurfaceView;

import com.cytavia.larvaheroesrenew.Natives;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class GpTouchRenderer implements GLSurfaceView.Renderer {

    /**
     * Points at the most recently constructed renderer, set in the constructor.
     */
    public static GpTouchRenderer mRenderer = null;
	private GL10 mGL = null;
	public boolean bfirstNativeInit = false;

	public void handleActionDown(int id,float x,float y){
		Natives.nativeTouchesBegin(id,x,y);
	}
	public void handleActionUp(int id,float x,float y){
		Natives.nativeTouchesEnd(id,x,y);
	}
	
	public void handleAtcionClear(int id,float x,float y){
		
		Natives.nativeTouchesClear(id,x, y);
	}

	public void handleActionMove(int ids[], float xs[], float ys[])
	{
		Natives.nativeTouchesMove(ids, xs, ys);
	}
	// A cancelled gesture ends the touch of every pointer still down.
	public void handleActionCancel(int ids[], float xs[], float ys[])
	{
		for (int i = 0; i < ids.length; i++) {
			Natives.nativeTouchesEnd(ids[i], xs[i], ys[i]);
		}
	}

	public void handlePurchaseState(int id, int state){
		Natives.nativePurchaseState(id, state);
	}

	public GpTouchRenderer() {
		mRenderer = this;
	}
	
	public static void setAnimationInterval(double animationInterval) {
	}

	public void onSurfaceCreated(GL10 gl, EGLConfig config) {}
	public void onSurfaceChanged(GL10 gl, int w, int h) {
		// Only the first size change initializes native code; later changes leave screenWidth and
		// screenHeight at the first values.
		if (!bfirstNativeInit)
		{
			bfirstNativeInit = true;
			Natives.nativeInit(w, h);
			Natives.screenWidth  = w;
			Natives.screenHeight = h;
		}
	}

	public void onDrawFrame(GL10 gl) {
		Natives.nativeRender();
	}

}
