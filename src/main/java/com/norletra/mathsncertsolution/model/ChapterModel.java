package com.norletra.mathsncertsolution.model;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * One chapter or exercise row: its name, PDF, number, title prefix and videos. Callers pass every
 * argument with a Kotlin-style defaults mask; the defaults are the null, false and 0 they pass.
 */
public final class ChapterModel {
    private String chaptername;
    private String pdfname;
    private String chapterno;
    private String titlename;
    private String[] videosArray;

    public ChapterModel(String chaptername, String pdfname, String chapterno, boolean b3, boolean b4, boolean b5,
                        String titlename, String s7, boolean b8, String s9, int i10, int i11, int i12,
                        String[] videosArray, int defaultsMask, DefaultConstructorMarker marker) {
        this.chaptername = chaptername;
        this.pdfname = pdfname;
        this.chapterno = chapterno;
        this.titlename = titlename;
        this.videosArray = videosArray;
    }

    public String getChaptername() {
        return chaptername;
    }

    public String getPdfname() {
        return pdfname;
    }

    public void setPdfname(String pdfname) {
        this.pdfname = pdfname;
    }

    public String getChapterno() {
        return chapterno;
    }

    public void setChapterno(String chapterno) {
        this.chapterno = chapterno;
    }

    public String getTitlename() {
        return titlename;
    }

    public void setTitlename(String titlename) {
        this.titlename = titlename;
    }

    public String[] getVideosArray() {
        return videosArray;
    }

    public void setVideosArray(String[] videosArray) {
        this.videosArray = videosArray;
    }
}
