package com.obmerel.weatheranim.cloudy;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.Log;

import com.obmerel.weatheranim.R;

import engine.Layer;
import anim.Renderable;
import anim.Anchor;

public class Balloon extends Layer implements Renderable {

	public boolean initialized;
	public Bitmap bitmap;
	public Paint paint = new Paint();
	public boolean hasAnchor = false;
	public Anchor anchor = null;
	// our bitmap's bounds
	public RectF bounds = new RectF();
	// our bitmap's bounds after the matrix is applied
	public RectF mapped = new RectF();
	public float x;
	public float y;

	public Balloon(Context context) {
		super(context);
		paint.setAntiAlias(true);
	}

	@Override
	public void setAnchor(Anchor anchor) {
		// Clearing initialized makes the next draw reload the bitmap and place it using the anchor's
		// scale and point.
		this.hasAnchor = true;
		this.initialized = false;
		this.anchor = anchor;
	}

	@Override
	public void draw(Canvas canvas, int width, int height) {

		// The first frame only places the balloon at the right edge and draws nothing.
		if (!initialized) {

			Log.d("weather", "cloud init");
			bitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.balloon);
			if (!hasAnchor) {
				x = width;
				// The bitmap's bottom rests at 70.46% of the scene height, e.g. 704.6 for a height
				// of 1000.
				y = (height * 0.7046f) - bitmap.getHeight();
				Log.d("weather", "ship init nopa   ");
				bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
				matrix.reset();
				matrix.setScale(1.0f, 1.0f);
				matrix.mapRect(mapped, bounds);
			} else {
				bounds.set(0, 0, bitmap.getWidth(), bitmap.getHeight());
				matrix.reset();
				matrix.setScale(anchor.getScaleX(), anchor.getScaleY());
				matrix.mapRect(mapped, bounds);
				Point point = anchor.getPoint(1);
				x = width;
				// The bottom of the scaled bitmap rests on the y of anchor point 1.
				y = point.y - mapped.height();
				Log.d("weather", "ship init pa   " + point.y + " >  " + y);
			}
			matrix.postTranslate(x, y);
			initialized = true;
			return;
		}

		// Moves 2 px left per frame, so speed follows the frame rate.
		matrix.postTranslate(-2, 0);

		matrix.mapRect(mapped, bounds);

		// once fully off the left edge, jump back to the right edge
		if (mapped.right <= 0) {
			// Here mapped.left is negative, so the left edge lands exactly at width, e.g. left -3
			// and width 720 shift by 723.
			matrix.postTranslate(width - mapped.left, 0);
		}

		canvas.drawBitmap(bitmap, matrix, paint);
	}

}
