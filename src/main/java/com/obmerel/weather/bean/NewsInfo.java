/*
 * Holds news feed settings with plain accessors: a name, urls, type codes, a scenario string, a
 * page size, a search type and channel data.
 */
package com.obmerel.weather.bean;

import java.util.ArrayList;

public class NewsInfo {

    private String name;
    private String url;
    private int type;
    private String urlFC;
    private int typeFC;
    private String mainscenario;
    private int rowsPerPage;
    private int searchType;

    /**
     * These two fields are package-private, unlike the fields above, so same-package code can
     * reach them directly as well as through the accessors.
     */
    ArrayList<YwnNewsChannel> ywnchs;
    YwnNewsChannel ywnChannel;

    /**
     * The only constructor takes type, so there is no no-argument constructor, and every other
     * field starts as null or 0 until its setter runs.
     */
    public NewsInfo(int type) {
        this.type = type;
    }

    public String getMainscenario() {
        return mainscenario;
    }

    public String getName() {
        return name;
    }

    public int getRowsPerPage() {
        return rowsPerPage;
    }

    public int getSearchType() {
        return searchType;
    }

    public int getType() {
        return type;
    }

    public int getTypeFC() {
        return typeFC;
    }

    public String getUrl() {
        return url;
    }

    public String getUrlFC() {
        return urlFC;
    }

    public YwnNewsChannel getYwnChannel() {
        return ywnChannel;
    }

    /**
     * Returns the stored list itself, so changes to it show up in this object.
     */
    public ArrayList<YwnNewsChannel> getYwnchs() {
        return ywnchs;
    }

    public void setMainscenario(String mainscenario) {
        this.mainscenario = mainscenario;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRowsPerPage(int rowsPerPage) {
        this.rowsPerPage = rowsPerPage;
    }

    public void setSearchType(int searchType) {
        this.searchType = searchType;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeFC(int typeFC) {
        this.typeFC = typeFC;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlFC(String urlFC) {
        this.urlFC = urlFC;
    }

    public void setYwnChannel(YwnNewsChannel ywnChannel) {
        this.ywnChannel = ywnChannel;
    }

    public void setYwnchs(ArrayList<YwnNewsChannel> ywnchs) {
        this.ywnchs = ywnchs;
    }

}
