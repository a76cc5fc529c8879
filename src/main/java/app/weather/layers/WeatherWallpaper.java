/*
 * Fills the engine's scene with a background decoded from resources and five layer instances. Each
 * layer sizes and places itself on its own first draw call, so nothing here depends on the surface
 * size.
 */
package app.weather.layers;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.SurfaceHolder;

import com.obmerel.weatheranim.Scene;
import engine.AnimationEngine;

public class WeatherWallpaper extends AnimationEngine {

    public WeatherWallpaper(SurfaceHolder holder, Context context) {
        super(holder, context);
    }

    @Override
    public void buildScene(Scene scene) {
        scene.setBackground(BitmapFactory.decodeResource(context.getResources(), R.drawable.bg1));

        // Every layer gets the same context and uses it to decode its own bitmaps.
        scene.add(new SlowFrameCloudLayer(context));
        scene.add(new StaticCloudLayerLeft(context));
        scene.add(new StaticCloudLayerRight(context));
        scene.add(new FastFrameCloudLayer(context));
        scene.add(new PulsingSpriteLayer(context));
    }
}
