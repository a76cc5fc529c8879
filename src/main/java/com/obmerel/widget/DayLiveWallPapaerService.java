/*
 * Runs the weather wallpaper as an Android live wallpaper whose engine draws through a
 * DayLiveWallpaperView on a Handler-driven loop. The engine constructor hands the view the
 * engine's surface holder and posts the first frame. While the wallpaper is visible, each frame
 * then schedules the next one 50 milliseconds later. Visibility and surface callbacks start or
 * cancel the pending frame.
 */
package com.obmerel.widget;

import android.content.Context;
import android.os.Handler;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class DayLiveWallPapaerService extends WallpaperService {
    /**
     * Holds the most recently created engine; each onCreateEngine call replaces it.
     */
    public DayLiveWallPapaerService.DayLiveEngine engine;
    public Context context;

    @Override
    public Engine onCreateEngine() {
        context=this;
        engine = new DayLiveEngine();
        return engine;
    }

    public class DayLiveEngine extends  Engine {
        public DayLiveWallpaperView view;
        public final SurfaceHolder surfaceHolder = getSurfaceHolder();
        public Handler handler;
        public Runnable drawRunnable;

        public DayLiveEngine() {
            view = new DayLiveWallpaperView(getBaseContext());
            view.setSurfaceHolder(surfaceHolder);
            // The handler is bound to the thread that constructs the engine, and every frame runs
            // on that thread.
            handler = new Handler();
            createRunnable();
            handler.post(drawRunnable);
            setOffsetNotificationsEnabled(true);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            if (handler != null) {
                handler.removeCallbacks(drawRunnable);
            }
        }

        @Override
        public void onSurfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            super.onSurfaceChanged(holder, format, width, height);
            drawFrame();
        }

        @Override
        public void onSurfaceCreated(SurfaceHolder holder) {
            super.onSurfaceCreated(holder);
            drawFrame();
            if (view != null) {
                view.surfaceCreated(holder);
            }
        }


        @Override
        public void onSurfaceDestroyed(SurfaceHolder holder) {
            super.onSurfaceDestroyed(holder);
            if (handler != null) {
                handler.removeCallbacks(drawRunnable);
            }
            if (view != null) {
                view.surfaceDestroyed(holder);
            }
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            super.onVisibilityChanged(visible);
            if (handler != null) {
                if (visible) {
                    handler.post(drawRunnable);
                } else {
                    handler.removeCallbacks(drawRunnable);
                }
            }
        }

        public final void createRunnable() {
            drawRunnable = new Runnable() {
                @Override
                public void run() {
                    DayLiveEngine.runDraw(DayLiveEngine.this);
                }
            };
        }

        /**
         * 绘制一帧
         */
        public final void drawFrame() {
            if (view==null) return;
            // Removing the queued frame before any new post stops surface callbacks and visibility
            // changes from starting a parallel loop.
            handler.removeCallbacks(drawRunnable);
            view.surfaceChanged(surfaceHolder,-1,view.getWidth(),view.getHeight());
            // An invisible wallpaper still gets the surfaceChanged call, but no draw and no next
            // frame. The loop stays stopped until a callback posts or draws again while the
            // wallpaper is visible.
            if (!isVisible()) {
                return;
            }
            // Scheduling the next frame before drawing keeps the 50 ms cadence, so frames start at
            // most about 20 times a second.
            handler.postDelayed(drawRunnable, 50L);
            view.draw();

        }

        public static void runDraw(  DayLiveEngine instance) {
            instance.drawFrame();
        }


    }
}
