/*
 * Tracks a SurfaceHolder through its callbacks and draws DayLiveRender's scene on it whenever
 * draw() is called. surfaceCreated records the holder and its frame size, surfaceChanged updates
 * the width and height, and surfaceDestroyed clears the holder so later draw calls do nothing.
 * Nothing here schedules frames; the caller decides when to draw.
 */
package com.obmerel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.SurfaceHolder;

/**
 * Draws the wallpaper's frames on the engine's surface holder: DayLiveRender's scene of the stored
 * weather.
 */
public class DayLiveWallpaperView implements SurfaceHolder.Callback {
    public Context context;
    public SurfaceHolder surfaceHolder;
    public DayLiveRender render;
    public int width;
    public int height;

    public DayLiveWallpaperView(Context context) {
        this.context = context;
        render = new DayLiveRender(context);
    }

    public void setSurfaceHolder(SurfaceHolder holder) {
        surfaceHolder = holder;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceHolder = holder;
        Rect frame = holder.getSurfaceFrame();
        // Routing through surfaceChanged with the frame's size makes both callbacks store width
        // and height the same way; -1 only fills the format argument, which is not used.
        surfaceChanged(holder, -1, frame.width(), frame.height());
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceHolder = null;
    }

    /**
     * Draws one frame; without a holder or a canvas (no surface) the frame is skipped.
     */
    public void draw() {
        if (surfaceHolder == null) return;
        Canvas canvas = surfaceHolder.lockCanvas();
        if (canvas == null) return;
        try {
            render.draw(canvas);
        } finally {
            // Unlocking in finally posts the canvas even when render.draw throws, so the surface
            // is not left locked for the next frame.
            surfaceHolder.unlockCanvasAndPost(canvas);
        }
    }
}
