/*
 * Animates falling white rain streaks as a layer. The first draw only creates the drops, each at a
 * random x across the width, and paints nothing. Each later draw advances every drop in turn,
 * loads its position, length, colour and width into one shared RainStreak, and draws that streak
 * before the next drop overwrites it.
 */
package com.obmerel.weatheranim.common;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.ArrayList;

import engine.Layer;

public class RainActor extends Layer {

	public boolean initialized;
	public ArrayList<RainDrop> drops = new ArrayList<RainDrop>();
	/**
	 * Read only on the first draw, so changing it afterwards adds or removes no drops.
	 */
	public int dropCount = 30;
	public RainStreak streak = new RainStreak();

	public RainActor(Context context) {
		super(context);
	}

	@Override
	public void draw(Canvas canvas, int width, int height) {

		if (!initialized) {
			float strokeWidth = dp(2);
			float lowLength = dp(8);
			float highLength = dp(14);
			float fallHeight = height;
			float speed = dp(400);
			for (int i = 0; i < dropCount; i++) {
				drops.add(new RainDrop(random(0, width), strokeWidth,
						lowLength, highLength, fallHeight, speed));
			}
			initialized = true;
		} else {
			for (RainDrop rainDrop : drops) {
				rainDrop.draw(streak, 1.0f);
				streak.draw(canvas);
			}
		}

	}

	public static class RainDrop {
		public final int color;
		public final float height;
		public final float length;
		public final float size;

		public float x;
		public final float travel;
		public float progress;

		public RainDrop(float x, float size, float minLength, float maxLength,
				float height, float speed) {
			this.x = x;
			this.size = size;
			this.length = random(minLength, maxLength);
			this.color = Color.argb((int) (random(0.1f, 0.5f) * 255), 255, 255,
					255);
			this.height = height;
			// Distance covered per unit of progress, varied by up to 10% per drop.
			this.travel = speed * random(0.9f, 1.1f);
			// Drops start spread over the whole fall. For example, with height 800 and travel 400,
			// progress starts between 0 and 2, so y starts between 0 and 800.
			this.progress = random(0, height / this.travel);
		}

		public void draw(RainStreak rainStreak, float alpha) {
			// The step is fixed per call, not per elapsed time. With travel 400, y moves 10 pixels
			// each frame.
			this.progress += 0.025f;
			float y = this.progress * this.travel;
			// restart from the top once the whole streak has left the screen
			if (y - this.length > this.height) {
				// The reset comes after y is computed, so this frame still draws the old position,
				// and the next frame restarts near the top.
				this.progress = 0.0f;
			}
			// Scales the drop's own random alpha, about 25 to 127. RainActor passes 1.0, which
			// leaves it unchanged.
			int argb = Color.argb((int) (Color.alpha(this.color) * alpha),
					255, 255, 255);
			rainStreak.setColor(argb);
			rainStreak.setStrokeWidth(this.size);
			rainStreak.set(this.x, y, this.length);
		}

	}

	public static class RainStreak {
		public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		public float x;
		public float y;
		public float length;

		public RainStreak() {
			this.paint.setStyle(Paint.Style.STROKE);
		}

		public void draw(Canvas canvas) {
			// The streak runs from y minus length down to y, so y is its lower end.
			canvas.drawLine(this.x, this.y - this.length, this.x, this.y,
					this.paint);
		}

		public void setStrokeWidth(float width) {
			this.paint.setStrokeWidth(width);
		}

		public void set(float x, float y, float length) {
			this.x = x;
			this.y = y;
			this.length = length;
		}

		public void setColor(int color) {
			this.paint.setColor(color);
		}
	}

}
