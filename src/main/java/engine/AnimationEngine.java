package engine;

import android.content.Context;
import android.graphics.Canvas;
import android.view.SurfaceHolder;

import com.obmerel.weatheranim.Scene;

/**
 * Builds one Scene (buildScene) and draws it on a surface holder, sized to the holder's canvas.
 */
public abstract class AnimationEngine {
    public SurfaceHolder holder;
    public Context context;
    public Scene scene;

    public AnimationEngine(SurfaceHolder holder, Context context) {
        this.holder = holder;
        this.context = context;
        scene = new Scene(context);
        buildScene(scene);
    }

    public abstract void buildScene(Scene scene);

    /**
     * Draws one frame; a holder without a canvas (no surface yet) is skipped.
     */
    public void draw() {
        if (holder == null) return;
        Canvas canvas = holder.lockCanvas();
        if (canvas == null) return;
        try {
            scene.setWidth(canvas.getWidth());
            scene.setHeight(canvas.getHeight());
            scene.draw(canvas);
        } finally {
            holder.unlockCanvasAndPost(canvas);
        }
    }
}
