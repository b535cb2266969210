/*
 * Describes a single paper entry as a flat set of forty-two values, with one getter and one setter
 * per field and no other logic. The fields come in three kinds: Strings, ints, and Object slots
 * whose type is left open. It implements Serializable, which lets PaperListBean.DataBean, itself
 * Serializable, hold a list of these entries. Nothing in the class computes, converts or validates
 * a value.
 */
package com.zalronix.anquan.httpbean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * retyping any field changes it, and data written before such a change then fails to read back
 * with InvalidClassException.
 */
public class PaperListInfo implements Serializable {
    /**
     * Int fields such as SubjectId default to 0 when never set, while the String and Object fields
     * default to null; a caller cannot tell an unset int from a real 0.
     */
    private int SubjectId;
    /**
     * Object fields like SubjectName accept any value, but whatever runtime object is stored must
     * itself be Serializable, otherwise writing the entry throws NotSerializableException.
     */
    private Object SubjectName;
    private String UpdateDate;
    private String PaperName;
    private Object PaperOriginalName;
    private String PaperId;
    private String Time;
    /**
     * Flags such as IsTrue, Isrem and IsBaoCun are Strings, while IsBaoMing and IsBuKao further
     * down are ints. A String flag needs equals, since == compares references.
     */
    private String IsTrue;
    private String LeiXingName;
    /**
     * KaoShiTiShu, KaoShiTime, ManFen and HeGeFen hold numbers as text; any arithmetic on them
     * needs parsing first, and nothing here guards against null or non-numeric text.
     */
    private String KaoShiTiShu;
    private String KaoShiTime;
    private String ManFen;
    private String HeGeFen;
    /**
     * YiZuoShiTiShu is an Object while YiZuoTiMuShu below is a String; both are kept separately
     * and neither is derived from the other.
     */
    private Object YiZuoShiTiShu;
    private String Isrem;
    private String IsBaoCun;
    private String ZuoTiMoShi;
    private String YiZuoTiMuShu;
    private String PaperStar;
    private String PaperCiShu;
    /**
     * StratTime, EndTime and CurrentDate are Object, and TimeLimit and UpdateDate are Strings, so
     * no time value here is parsed or compared; any ordering of start before end is left to the
     * caller.
     */
    private Object StratTime;
    private Object EndTime;
    private String TimeLimit;
    private String PaperDec;
    private String PaperYiZuo;
    /**
     * These DirectoryName and DirectoryId fields are Object, whereas the DataBean that groups
     * these entries types its own pair as String; the two sets are not linked, so an entry can
     * carry values that differ from its group.
     */
    private Object DirectoryName;
    private Object DirectoryId;
    private String ShengYuShiJian;
    private Object YiZuoRenShu;
    /**
     * From here the counts and scores are int, except task_id and DeFen, which stay Object.
     */
    private int GongYouTiShuCont;
    private int IsBaoMing;
    private int RId;
    private Object task_id;
    private int IsBuKao;
    private Object DeFen;
    /**
     * ZhengQueLv can hold only whole numbers, so a fractional value has to be rounded or scaled by
     * whoever calls the setter.
     */
    private int ZhengQueLv;
    private int KaoShiYongShi;
    private int QunZhanPingJunFen;
    /**
     * Years is a single int here, whereas DataBean keeps a List<Integer> of years for the whole
     * group.
     */
    private int Years;
    private int EnlistNumber;
    private int KaoShiShiJianXianZhi;
    private Object CurrentDate;

    public int getSubjectId() {
        return SubjectId;
    }

    public void setSubjectId(int SubjectId) {
        this.SubjectId = SubjectId;
    }

    public Object getSubjectName() {
        return SubjectName;
    }

    public void setSubjectName(Object SubjectName) {
        this.SubjectName = SubjectName;
    }

    public String getUpdateDate() {
        return UpdateDate;
    }

    public void setUpdateDate(String UpdateDate) {
        this.UpdateDate = UpdateDate;
    }

    public String getPaperName() {
        return PaperName;
    }

    public void setPaperName(String PaperName) {
        this.PaperName = PaperName;
    }

    public Object getPaperOriginalName() {
        return PaperOriginalName;
    }

    public void setPaperOriginalName(Object PaperOriginalName) {
        this.PaperOriginalName = PaperOriginalName;
    }

    public String getPaperId() {
        return PaperId;
    }

    public void setPaperId(String PaperId) {
        this.PaperId = PaperId;
    }

    public String getTime() {
        return Time;
    }

    public void setTime(String Time) {
        this.Time = Time;
    }

    public String getIsTrue() {
        return IsTrue;
    }

    public void setIsTrue(String IsTrue) {
        this.IsTrue = IsTrue;
    }

    public String getLeiXingName() {
        return LeiXingName;
    }

    public void setLeiXingName(String LeiXingName) {
        this.LeiXingName = LeiXingName;
    }

    public String getKaoShiTiShu() {
        return KaoShiTiShu;
    }

    public void setKaoShiTiShu(String KaoShiTiShu) {
        this.KaoShiTiShu = KaoShiTiShu;
    }

    public String getKaoShiTime() {
        return KaoShiTime;
    }

    public void setKaoShiTime(String KaoShiTime) {
        this.KaoShiTime = KaoShiTime;
    }

    public String getManFen() {
        return ManFen;
    }

    public void setManFen(String ManFen) {
        this.ManFen = ManFen;
    }

    public String getHeGeFen() {
        return HeGeFen;
    }

    public void setHeGeFen(String HeGeFen) {
        this.HeGeFen = HeGeFen;
    }

    public Object getYiZuoShiTiShu() {
        return YiZuoShiTiShu;
    }

    public void setYiZuoShiTiShu(Object YiZuoShiTiShu) {
        this.YiZuoShiTiShu = YiZuoShiTiShu;
    }

    public String getIsrem() {
        return Isrem;
    }

    public void setIsrem(String Isrem) {
        this.Isrem = Isrem;
    }

    public String getIsBaoCun() {
        return IsBaoCun;
    }

    public void setIsBaoCun(String IsBaoCun) {
        this.IsBaoCun = IsBaoCun;
    }

    public String getZuoTiMoShi() {
        return ZuoTiMoShi;
    }

    public void setZuoTiMoShi(String ZuoTiMoShi) {
        this.ZuoTiMoShi = ZuoTiMoShi;
    }

    public String getYiZuoTiMuShu() {
        return YiZuoTiMuShu;
    }

    public void setYiZuoTiMuShu(String YiZuoTiMuShu) {
        this.YiZuoTiMuShu = YiZuoTiMuShu;
    }

    public String getPaperStar() {
        return PaperStar;
    }

    public void setPaperStar(String PaperStar) {
        this.PaperStar = PaperStar;
    }

    public String getPaperCiShu() {
        return PaperCiShu;
    }

    public void setPaperCiShu(String PaperCiShu) {
        this.PaperCiShu = PaperCiShu;
    }

    public Object getStratTime() {
        return StratTime;
    }

    public void setStratTime(Object StratTime) {
        this.StratTime = StratTime;
    }

    public Object getEndTime() {
        return EndTime;
    }

    public void setEndTime(Object EndTime) {
        this.EndTime = EndTime;
    }

    public String getTimeLimit() {
        return TimeLimit;
    }

    public void setTimeLimit(String TimeLimit) {
        this.TimeLimit = TimeLimit;
    }

    public String getPaperDec() {
        return PaperDec;
    }

    public void setPaperDec(String PaperDec) {
        this.PaperDec = PaperDec;
    }

    public String getPaperYiZuo() {
        return PaperYiZuo;
    }

    public void setPaperYiZuo(String PaperYiZuo) {
        this.PaperYiZuo = PaperYiZuo;
    }

    public Object getDirectoryName() {
        return DirectoryName;
    }

    public void setDirectoryName(Object DirectoryName) {
        this.DirectoryName = DirectoryName;
    }

    public Object getDirectoryId() {
        return DirectoryId;
    }

    public void setDirectoryId(Object DirectoryId) {
        this.DirectoryId = DirectoryId;
    }

    public String getShengYuShiJian() {
        return ShengYuShiJian;
    }

    public void setShengYuShiJian(String ShengYuShiJian) {
        this.ShengYuShiJian = ShengYuShiJian;
    }

    public Object getYiZuoRenShu() {
        return YiZuoRenShu;
    }

    public void setYiZuoRenShu(Object YiZuoRenShu) {
        this.YiZuoRenShu = YiZuoRenShu;
    }

    public int getGongYouTiShuCont() {
        return GongYouTiShuCont;
    }

    public void setGongYouTiShuCont(int GongYouTiShuCont) {
        this.GongYouTiShuCont = GongYouTiShuCont;
    }

    public int getIsBaoMing() {
        return IsBaoMing;
    }

    public void setIsBaoMing(int IsBaoMing) {
        this.IsBaoMing = IsBaoMing;
    }

    public int getRId() {
        return RId;
    }

    public void setRId(int RId) {
        this.RId = RId;
    }

    public Object getTask_id() {
        return task_id;
    }

    public void setTask_id(Object task_id) {
        this.task_id = task_id;
    }

    public int getIsBuKao() {
        return IsBuKao;
    }

    public void setIsBuKao(int IsBuKao) {
        this.IsBuKao = IsBuKao;
    }

    public Object getDeFen() {
        return DeFen;
    }

    public void setDeFen(Object DeFen) {
        this.DeFen = DeFen;
    }

    public int getZhengQueLv() {
        return ZhengQueLv;
    }

    public void setZhengQueLv(int ZhengQueLv) {
        this.ZhengQueLv = ZhengQueLv;
    }

    public int getKaoShiYongShi() {
        return KaoShiYongShi;
    }

    public void setKaoShiYongShi(int KaoShiYongShi) {
        this.KaoShiYongShi = KaoShiYongShi;
    }

    public int getQunZhanPingJunFen() {
        return QunZhanPingJunFen;
    }

    public void setQunZhanPingJunFen(int QunZhanPingJunFen) {
        this.QunZhanPingJunFen = QunZhanPingJunFen;
    }

    public int getYears() {
        return Years;
    }

    public void setYears(int Years) {
        this.Years = Years;
    }

    public int getEnlistNumber() {
        return EnlistNumber;
    }

    public void setEnlistNumber(int EnlistNumber) {
        this.EnlistNumber = EnlistNumber;
    }

    public int getKaoShiShiJianXianZhi() {
        return KaoShiShiJianXianZhi;
    }

    public void setKaoShiShiJianXianZhi(int KaoShiShiJianXianZhi) {
        this.KaoShiShiJianXianZhi = KaoShiShiJianXianZhi;
    }

    public Object getCurrentDate() {
        return CurrentDate;
    }

    public void setCurrentDate(Object CurrentDate) {
        this.CurrentDate = CurrentDate;
    }
}
