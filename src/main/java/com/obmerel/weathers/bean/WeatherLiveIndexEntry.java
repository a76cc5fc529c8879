package com.obmerel.weathers.bean;

import java.util.List;

/**
 * A group of life indexes (dressing, UV, car washing ...).
 */
public class WeatherLiveIndexEntry {
    private List<LineBean> line;

    public List<LineBean> getLine() {
        return line;
    }

    /**
     * One index: type "2" links to a page, "3" and "4" are events, others are plain.
     */
    public static class LineBean {
        private String title;
        private String type;
        private String img;
        private String url;
        private String level;
        private String tips;

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public String getImg() {
            return img;
        }

        public String getUrl() {
            return url;
        }

        public String getLevel() {
            return level;
        }

        public String getTips() {
            return tips;
        }
    }
}
