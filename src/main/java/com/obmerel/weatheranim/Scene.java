/*
 * Paints a scene: a background bitmap stretched to the scene's width and height, then every added
 * layer in the order it was added. Width and height keep Java's default of zero until their
 * setters run, so they should be set before draw.
 */
package com.obmerel.weatheranim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import engine.Layer;

public class Scene {
	public int width;

	public int height;

	public Bitmap background;
	public Paint paint;
	public List<Layer> actors = new ArrayList<Layer>();
	public Context context;

	public Scene(Context context) {
		this.context = context;
		paint = new Paint();
		paint.setAntiAlias(true);
		paint.setDither(true);
	}

	public void setBackground(Bitmap bitmap) {
		this.background = bitmap;
	}

	public void addActor(Layer layer) {
		actors.add(layer);
	}

	public void add(Layer layer) {
		addActor(layer);
	}

	public int getWidth() {
		return width;
	}

	public void setHeight(int height) {
		this.height = height;
	}

	public int getHeight() {
		return height;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void draw(Canvas canvas) {
		if (background != null) {
			// The whole source bitmap is scaled into the 0,0,width,height rectangle. For example,
			// a 100x50 bitmap with width 400 and height 200 is stretched four times both ways, and
			// zero sizes draw nothing.
			canvas.drawBitmap(this.background, new Rect(0, 0,
					background.getWidth(), background.getHeight()), new Rect(0,
					0, width, height), paint);
		}

		// Each layer draws after the background and after earlier layers, so later layers cover
		// earlier ones.
		for (Layer layer : actors) {
			layer.draw(canvas, width, height);
		}
	}

}
