/*
 * A static layer that draws a house bitmap resting on a ground line and reports a point on the
 * house. The first draw after construction or setAnchor decodes the bitmap and places it with a
 * pure translation, without drawing; later draws just blit it with the stored matrix.
 */
package com.obmerel.weatheranim.wind;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.Log;

import com.obmerel.weatheranim.R;

import anim.Anchor;
import anim.Renderable;
import engine.Layer;

public class House extends Layer implements Renderable {
    //画笔
    public Paint paint = new Paint();

    //初始位置坐标
    public float posX;
    public float posY;

    //是否初始化
    public boolean initialized;
    //图片
    public Bitmap bitmap;

    public boolean anchored=false;
    public Anchor anchor=null;

    public House(Context context) {
        super(context);
        paint.setAntiAlias(true);
        paint.setDither(true);
    }

    @Override
    public void setAnchor(Anchor anchor) {
        anchored = true;
        initialized = false;
        this.anchor=anchor;
    }

    @Override
    public void draw(final Canvas canvas, int width, int height) {
        //第一次绘制时初始化bitmap与matrix
        if (!initialized){
            this.bitmap= BitmapFactory.decodeResource(context.getResources()
                    , R.drawable.house);

            if (!anchored) {
                this.posX=0;
                // Same ground line as the unanchored train: the bottom edge sits at 0.7046 of the
                // view height.
                this.posY=0.7046F*height-bitmap.getHeight();
                Log.d("weather","house init nopa   ");

            } else {
                Point b=anchor.getPoint(0);
                this.posX=b.x;
                // Left edge at anchor point 0's x, bottom edge on its y.
                this.posY=b.y-this.bitmap.getHeight();

                Log.d("weather","house init pa   "+this.posY);
            }
            Log.d("weather","house init "+ this.posY+"   "+bitmap.getHeight());
            super.matrix.reset();
            super.matrix.postTranslate(this.posX,this.posY);
            initialized=true;
            updatePaint();
        }else {
            canvas.drawBitmap(this.bitmap, matrix, paint);
        }
    }

    /**
     * Reads bitmap and posX/posY, which are set during the first draw, so it is valid only after
     * that; the index is ignored. The offsets are the fractions FanBlade uses of the view when
     * unanchored, here applied to the bitmap: a 400 by 300 bitmap at (0, 504) gives (107, 550).
     */
    @Override
    public Point getPoint(int index) {
        int w=bitmap.getWidth();
        int h=bitmap.getHeight();
        int l=(int)(w*0.268F+this.posX);
        int t=(int)(h*0.1534F+this.posY);
        return new Point(l,t);
    }
}
