/*
 * Describes one paper: counts, scores, name, description, time and several state values. It is
 * Serializable, and since every field is an int, boolean or String, the whole object serializes.
 * Every field has a setter, but only seven have getters.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;

public class PaperBean implements Serializable {
    private int AllCount;
    /**
     * HegeFen and ManFen are strings, so comparing a score with them needs parsing; AllCount and
     * PaperId are int.
     */
    private String HegeFen;
    private String ManFen;
    private String PaperDec;
    private int PaperId;
    private String PaperName;
    private String Time;
    /**
     * Done, IsBaoCun, TuiJian, YiZuoTiMuShu and ZuoTiMoShi have setters but no getters, so nothing
     * in this class reads them back.
     */
    private boolean Done;
    private String IsBaoCun;
    private boolean TuiJian;
    private String YiZuoTiMuShu;
    private String ZuoTiMoShi;

    public int getAllCount() {
        return AllCount;
    }

    public String getHegeFen() {
        return HegeFen;
    }

    public String getManFen() {
        return ManFen;
    }

    public String getPaperDec() {
        return PaperDec;
    }

    public int getPaperId() {
        return PaperId;
    }

    public String getPaperName() {
        return PaperName;
    }

    public String getTime() {
        return Time;
    }

    /**
     * Setters assign without checks; a negative count or a null string is stored as given.
     */
    public void setAllCount(int allCount) {
        this.AllCount = allCount;
    }

    public void setDone(boolean done) {
        this.Done = done;
    }

    public void setHegeFen(String hegeFen) {
        this.HegeFen = hegeFen;
    }

    public void setIsBaoCun(String isBaoCun) {
        this.IsBaoCun = isBaoCun;
    }

    public void setManFen(String manFen) {
        this.ManFen = manFen;
    }

    public void setPaperDec(String paperDec) {
        this.PaperDec = paperDec;
    }

    public void setPaperId(int paperId) {
        this.PaperId = paperId;
    }

    public void setPaperName(String paperName) {
        this.PaperName = paperName;
    }

    public void setTime(String time) {
        this.Time = time;
    }

    public void setTuiJian(boolean tuiJian) {
        this.TuiJian = tuiJian;
    }

    public void setYiZuoTiMuShu(String yiZuoTiMuShu) {
        this.YiZuoTiMuShu = yiZuoTiMuShu;
    }

    public void setZuoTiMoShi(String zuoTiMoShi) {
        this.ZuoTiMoShi = zuoTiMoShi;
    }
}
