/*
 * Chooses and runs one of seven animated wallpaper scenes from the stored weather description and
 * the stored sunrise and sunset times. The constructor maps the current weather text to a level
 * with getWeatherLevel and builds the matching Scene in updateScene. draw then renders that scene
 * onto each canvas it is given. Every so many frames draw reads the weather again and rebuilds the
 * scene only when the level has changed, and it pushes the canvas size into the scene whenever
 * that size differs from the last one seen.
 */
package com.obmerel.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;

import com.obmerel.weather.R;
import com.obmerel.weatheranim.Scene;
import com.obmerel.weatheranim.cloudy.Balloon;
import com.obmerel.weatheranim.common.RainActor;
import com.obmerel.weatheranim.fineday.Ship;
import com.obmerel.weatheranim.finenight.Light;
import com.obmerel.weatheranim.finenight.LightHouse;
import com.obmerel.weatheranim.haze.Train;
import com.obmerel.weatheranim.wind.FanBlade;
import com.obmerel.weatheranim.wind.House;

import balloon.BalloonElement;
import cloud.CloudElement;
import element.AnchoredElement;
import harbor.HarborElement;
import engine.Layer;
import util.TimeUtil;

public class DayLiveRender {

    public Context context;
    public int width;
    public int height;
    /**
     * Level from 1 to 7 produced by getWeatherLevel; it starts at -1 so the first updateScene call
     * never returns early.
     */
    public int weatherType;//天气类型
    public Scene scene;//场景

    /**
     * Counts draw calls since the last weather check and is reset to zero at each check.
     */
    public int frameCount=0;

    public DayLiveRender(Context context) {
        this.context = context;
        weatherType=-1;
        frameCount=0;
        updateScene(getWeatherLevel(UserHelper.getWeatherText(context)));
    }

    public void draw(Canvas canvas) {
        if (scene==null) return;
        // Post-increment means the test passes when the counter reads 1001, so the weather is
        // re-read on the 1002nd draw call after each reset, and counting then starts again from
        // zero.
        if (frameCount++>1000){
            frameCount=0;
            updateScene(getWeatherLevel(UserHelper.getWeatherText(context)));
        }
        if (scene==null) return;
        // Size is pushed into the scene only when the canvas dimensions differ from the stored
        // ones, so a steady canvas adds no work per frame.
        if (width!=canvas.getWidth() || height!=canvas.getHeight()){
            width=canvas.getWidth();
            height=canvas.getHeight();
            scene.setWidth(width);
            scene.setHeight(height);
        }
        scene.draw(canvas);
    }

    public final void updateScene(int weather_type){
        // The same level keeps the running scene and its animation state; only a change of level
        // builds a new one.
        if (weatherType==weather_type) return;
        // Zeroing the stored size forces the next draw to pass the canvas size to the new scene.
        this.width=0;
        this.height=0;
        scene = new Scene(context);

        // Each case registers the background layer and every moving element with the scene, and
        // also parents each element under the layer or under another element. A level outside 1 to
        // 7 leaves the new scene empty, yet it is still recorded as the current type.
        switch (weather_type){
            case 1:{//晴天
                Layer mid_layer = new AnchoredElement(context, R.drawable.wallpaper_fine);
                Ship ship = new Ship(context);
                mid_layer.addChild(ship);

                scene.addActor(mid_layer);
                scene.addActor(ship);
                break;
            }
            case 2:{//夜晚

                Layer mid_layer = new HarborElement(context, R.drawable.wallpaper_night_harbour);
                LightHouse light_house = new LightHouse(context);
                Light light=new Light(context);
                com.obmerel.weatheranim.finenight.Ship ship = new com.obmerel.weatheranim.finenight.Ship(context);
                mid_layer.addChild(light_house);//添加灯塔
                mid_layer.addChild(ship);//添加渔船
                light_house.addChild(light);
                scene.addActor(mid_layer);
                scene.addActor(light_house);
                scene.addActor(light);
                scene.addActor(ship);

                break;
            }
            case 3: {//雾霾
                // The anchor ignores the index: x is the unscaled sprite width and y sits at 0.775
                // of the scaled height plus offsetY. For a sprite 800 high with scaleY 1.5 and
                // offsetY 10, y is 800 times 0.775 times 1.5 plus 10, which is 940. Without a
                // sprite the point is (0, 0).
                Layer mid_layer = new AnchoredElement(context,R.drawable.wallpaper_haze){
                    @Override
                    public Point getPosition(int index){
                        int x = 0;
                        int y = 0;
                        if (sprite != null) {
                            x = sprite.getWidth();
                            y = (int) (sprite.getHeight()* 0.775f * getScaleY() + offsetY);
                        }
                        return new Point(x, y);
                    }
                };
                Train train = new Train(context);    // 火车
                mid_layer.addChild(train);
                scene.addActor(mid_layer);
                scene.addActor(train);

                break;
            }


            case 4: {//多云
                Layer mid_layer = new BalloonElement(context,R.drawable.wallpaper_cloudy);

                Balloon balloon = new Balloon(context);
                mid_layer.addChild(balloon); // 添加热气球
                scene.addActor(mid_layer);
                scene.addActor(balloon);

                break;
            }

            case 5: {//下雨
                // Returns one anchor per index from 0 to 3, each a fraction of the scaled sprite
                // plus the layer offset. For index 1 with a 1000 by 800 sprite, scale 1 and zero
                // offsets, the point is (789, 206) after truncation. Any other index, or a missing
                // sprite, gives (0, 0).
                Layer middle_layer = new AnchoredElement(context,R.drawable.wallpaper_rain){
                    @Override
                    public Point getPosition(int index) {
                        int x = 0;//x轴
                        int y = 0;//y轴
                        switch (index) {
                            case 1:
                                if (sprite != null) {
                                    x = (int) (sprite.getWidth() * 0.7899F * getScaleX() + offsetX);
                                    y = (int) (sprite.getHeight() * 0.2585F * getScaleY() + offsetY);
                                }
                                break;
                            case 0:
                                if (sprite != null) {
                                    x = (int) (sprite.getWidth() * 0.4957F * getScaleX() + offsetX);
                                    y = (int) (sprite.getHeight() * 0.1055F * getScaleY() + offsetY);
                                }
                                break;
                            case 2:
                                if (sprite != null) {
                                    x = (int) (sprite.getWidth() * 0.5F * getScaleX() + offsetX);
                                    y = (int) (sprite.getHeight() * 0.3203F * getScaleY() + offsetY);
                                }
                                break;
                            case 3:
                                if (sprite != null) {
                                    x = (int) (sprite.getWidth() * 0.28F * getScaleX() + offsetX);
                                    y = (int) (sprite.getHeight() * 0.1906F * getScaleY() + offsetY);
                                }
                                break;
                        }
                        return new Point(x, y);
                    }

                };


                // The three clouds are built with arguments 1 to 3 and become children of the
                // layer. They are also added to the scene one by one, followed by a rain actor
                // that has no parent.
                CloudElement[] cloudGroup = new CloudElement[]{    // 云
                        new CloudElement(context, 1),
                        new CloudElement(context, 2),
                        new CloudElement(context, 3)
                };
                for (CloudElement cloud : cloudGroup) {//云叶添加
                    middle_layer.addChild(cloud);
                }
                // 将中景云添加到画面

                scene.addActor(middle_layer);

                scene.addActor(cloudGroup[0]);
                scene.addActor(cloudGroup[1]);
                scene.addActor(cloudGroup[2]);
                scene.addActor(new RainActor(context));
                break;
            }


            case 6: {//大风
                // Uses the same anchor rule as the haze layer: the point is fixed at the sprite's
                // full width and at 0.775 of its scaled height, whatever the index.
                Layer mid_layer = new AnchoredElement(context,R.drawable.wallpaper_wind) {
                    @Override
                    public Point getPosition(int index) {
                        int x = 0;
                        int y = 0;
                        if (sprite != null) {
                            x = sprite.getWidth();
                            y = (int) (sprite.getHeight() * 0.775f * getScaleY() + offsetY);
                        }
                        return new Point(x, y);
                    }
                };

                House house = new House(context);
                FanBlade fanBlade = new FanBlade(context);
                mid_layer.addChild(house); // 添加房屋
                // The fan blade hangs from the house rather than from the layer, forming a chain
                // of layer, house and blade. All three are still added to the scene separately.
                house.addChild(fanBlade); // 为房屋添加风车
                scene.addActor(mid_layer);
                scene.addActor(house);
                scene.addActor(fanBlade);
                break;
            }

            case 7: {//大雪
                // Snow has only the static background element, with no children.
                AnchoredElement snow = new AnchoredElement(context, R.drawable.wallpaper_snow);
                scene.addActor(snow);
                break;
            }

        }

        // The level is recorded last, after the new scene is complete.
        weatherType=weather_type;
    }

    public final int getWeatherLevel(String weatherDesc) {
        // A missing description falls back to level 1.
        if (weatherDesc==null){
            return 1;
        }
        String sunrise = UserHelper.getSunrise(context);
        String sunset = UserHelper.getSunset(context);
        // This is plain string comparison, so daytime is detected correctly only when the sunrise,
        // sunset and current time strings share one fixed-width format. A current time equal to
        // sunrise or sunset counts as night.
        boolean is_day = sunrise.compareTo(TimeUtil.getCurrentTime()) < 0 && sunset.compareTo(TimeUtil.getCurrentTime()) > 0;
        //判断是否是白天
        if (!is_day) {
            // Night overrides every description, so any text outside daytime yields level 2.
            return 2;
        }
        // Exact matches are tried first. The levels returned are 5 for rain, 4 for cloud, 3 for
        // haze, 7 for snow and 1 for fine.
        switch (weatherDesc) {
            case "雷阵雨伴有冰雹":
            case "暴雨到大暴雨":
            case "中雨":
            case "冻雨":
            case "冻雾":
            case "大雨":
            case "小雨":
            case "暴雨":
            case "雷暴":
            case "雷电":
            case "阵雨":
            case "大暴雨":
            case "小阵雨":
            case "强阵雨":
            case "雨夹雪":
            case "雷阵雨":
            case "中到大雨":
            case "大到暴雨":
            case "小到中雨":
            case "局部阵雨":
            case "特大暴雨":
            case "大暴雨到特大暴雨":
                return 5;
            case "晴":
            case "大部晴朗":
                // Execution reaches this point only in daytime, so this branch returns 1.
                if (is_day) {
                    return 1;
                }
                return 2;
            case "阴":
            case "多云":
            case "少云":
                return 4;
            case "雾":
            case "霾":
            case "扬沙":
            case "浮尘":
            case "沙尘暴":
            case "强沙尘暴":
                return 3;
            case "中雪":
            case "冰粒":
            case "冰针":
            case "冰雹":
            case "大雪":
            case "小雪":
            case "暴雪":
            case "阵雪":
            case "小阵雪":
            case "中到大雪":
            case "大到暴雪":
            case "小到中雪":
                return 7;
            default:
                // Unlisted descriptions are classified by substring in a fixed order: dust, sand,
                // fog or haze first, then rain, then snow. A text containing both a fog and a rain
                // character therefore gives 3, and a text matching none of them gives 1.
                if (weatherDesc.contains("尘") || weatherDesc.contains("沙") ||
                        weatherDesc.contains("雾") || weatherDesc.contains("霾"))
                    return 3;
                if (weatherDesc.contains("雨"))
                    return 5;
                if (weatherDesc.contains("雪"))
                    return 7;
                return 1;
        }
    }

}
